/*
 * Binds each withdrawal-list entry to a row, showing its formatted amount and date and a line-name
 * text whose content depends on the entry type.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.WithdrawalListBean;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class WithdrawalListAdapter extends BaseQuickAdapter<WithdrawalListBean.Data, BaseViewHolder> {

    public WithdrawalListAdapter(int layoutResId, List<WithdrawalListBean.Data> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalListBean.Data item) {
        // tv_time starts as the creation date; types 5 and 6 overwrite it with the withdrawal time
        // below.
        helper.setText(R.id.tv_money, TextFormatUtils.parseDecPoint(null, item.getMoney(), true) + "元")
                .setText(R.id.tv_time, DateSelectUtil.stampToDateYY(item.getCreateTime()));
        // Type 2 shows only the remark. Types 5 and 6 hide the rl_go view and show the withdrawal
        // time. Every other type shows goods name, remark and delivery time. A reused row shows
        // rl_go again first.
        helper.setVisible(R.id.rl_go, true);
        if (item.getType() == 2) {
            helper.setText(R.id.tv_line_name, item.getRemark());
        } else if (item.getType() == 5) {
            // setVisible(false) makes rl_go INVISIBLE rather than GONE, so the row keeps its
            // space.
            helper.setVisible(R.id.rl_go, false);
            // Two trailing spaces follow the remark, and types 5 and 6 bind in exactly the same
            // way.
            helper.setText(R.id.tv_line_name, item.getRemark() + "  ").setText(R.id.tv_time, DateSelectUtil.stampToDateYY(item.getWithdrawalTime()));
        } else if (item.getType() == 6) {
            helper.setVisible(R.id.rl_go, false);
            helper.setText(R.id.tv_line_name, item.getRemark() + "  ").setText(R.id.tv_time, DateSelectUtil.stampToDateYY(item.getWithdrawalTime()));
        } else {
            // Example: goods name "Coal" and remark "A-B" give "[Coal] A-B   " followed by the
            // formatted delivery time.
            helper.setText(R.id.tv_line_name, "[" + item.getGoodsName() + "] " + item.getRemark() + "   " + DateSelectUtil.stampToDateYY(item.getDeliverOrderTime()));
        }

    }
}
