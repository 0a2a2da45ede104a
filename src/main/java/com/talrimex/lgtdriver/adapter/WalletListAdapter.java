/*
 * Shows wallet transactions, each with its type label, trade date and amount.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.WalletListBean;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class WalletListAdapter extends BaseQuickAdapter<WalletListBean.Data.ListPage,BaseViewHolder> {

    public WalletListAdapter(int layoutResId, List<WalletListBean.Data.ListPage> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBean.Data.ListPage item) {
        // The date comes from DateSelectUtil.stampToDateYY applied to the trade time. The amount
        // text is param1 (or nothing when empty) followed by formatDec of the amount, so a param1
        // of + puts that sign in front of the formatted number.
        helper.setText(R.id.tv_type_name,item.getItem_value())
                .setText(R.id.tv_date, DateSelectUtil.stampToDateYY(item.getTradeTime()))
                .setText(R.id.tv_money, new StringBuilder().append(TextUtils.isEmpty(item.getParam1())?"":item.getParam1()).append(TextFormatUtils.formatDec(item.getAmount())).toString());

    }
}
