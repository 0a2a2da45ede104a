/*
 * Binds each KouKuanBean to a row: its formatted money with a 元 suffix, and its formatted
 * explanation as a label ending in a colon.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.KouKuanBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class YunFeiMingXiAdapter extends BaseQuickAdapter<KouKuanBean, BaseViewHolder> {
    public YunFeiMingXiAdapter(int layoutResId, List<KouKuanBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, KouKuanBean bean) {
        holder.setText(R.id.tv_money, TextFormatUtils.parseDecPoint(null, bean.getMoney(),true) + "元");
        // An empty explanation sets an empty label rather than a lone colon, which also clears
        // text a reused row held.
        if (TextUtils.isEmpty(bean.getExplain())) {
            holder.setText(R.id.tv_kkname, "");
        } else {
            holder.setText(R.id.tv_kkname, TextFormatUtils.formatText(bean.getExplain()) + ":");
        }
    }
}
