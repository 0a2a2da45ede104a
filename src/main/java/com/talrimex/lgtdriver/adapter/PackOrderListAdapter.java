/*
 * Fills each packed-order row with its amount, bill code and remark; the rows keep no selection or
 * click state.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.PackOrderBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class PackOrderListAdapter extends BaseQuickAdapter<PackOrderBean.Data, BaseViewHolder> {


    public PackOrderListAdapter(int layoutResId, List<PackOrderBean.Data> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackOrderBean.Data item) {
        // The amount goes through parseDecPoint with the flag true and gets 元 appended; the bill
        // code and remark are passed to setText exactly as the bean returns them.
        helper.setText(R.id.tv_money, TextFormatUtils.parseDecPoint(null, item.getMoney(),true) + "元")
                .setText(R.id.tv_order_no, item.getBcode())
                .setText(R.id.tv_line_name, item.getRemark());
    }
}
