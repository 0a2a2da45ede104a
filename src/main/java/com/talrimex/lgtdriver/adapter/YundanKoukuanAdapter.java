/*
 * Binds each KouKuanBean to a row as a formatted explanation beside its formatted money, without
 * the 元 suffix or colon that YunFeiMingXiAdapter adds.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.KouKuanBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class YundanKoukuanAdapter extends BaseQuickAdapter<KouKuanBean, BaseViewHolder> {

    public List<KouKuanBean> mBeans = new ArrayList<KouKuanBean>();

    public YundanKoukuanAdapter(int layoutResId, List<KouKuanBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, KouKuanBean bean) {
        // Unlike YunFeiMingXiAdapter, this passes an empty explanation to formatText as it is,
        // with no empty check.
        holder.setText(R.id.tv_koukuanxiang, TextFormatUtils.formatText(bean.getExplain()));
        holder.setText(R.id.tv_koukuanjine, TextFormatUtils.parseDecPoint(null, bean.getMoney(), true));
    }
}
