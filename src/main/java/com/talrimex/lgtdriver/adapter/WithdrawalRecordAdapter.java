/*
 * Binds a withdrawal record to a row, picking the status icon, amount and card line from the
 * status text. A failed withdrawal ("提现失败") shows the returned amount and the error message. An
 * in-progress status ("提现中") or any other non-empty status shows the total payment and the
 * receiving bank card number.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.WithdrawalRecordBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.Data, BaseViewHolder> {

    public WithdrawalRecordAdapter(int layoutResId, List<WithdrawalRecordBean.Data> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.Data item) {
        helper.setText(R.id.tv_withdrawal_status, item.getOrderPayStatusStr());
        helper.setText(R.id.tv_date, item.getDate());
        // With an empty or null status only the status text and date are bound, so the icon,
        // amount and card views keep whatever they held before.
        if (!TextUtils.isEmpty(item.getOrderPayStatusStr())) {
            if (item.getOrderPayStatusStr().equals("提现失败")) {
                helper.setBackgroundRes(R.id.iv_status, R.drawable.tixianshibai);
                //退回余额
                helper.setText(R.id.tv_amount, "退回余额 " + TextFormatUtils.parseDecPoint(null, item.getReturnAmount(), true) + "元");
                helper.setText(R.id.tv_card_no, "失败原因：" + item.getErrorMsg());
            } else {
                // Any non-empty status other than failed or in progress gets the success icon.
                if (item.getOrderPayStatusStr().equals("提现中")) {
                    helper.setBackgroundRes(R.id.iv_status, R.drawable.tixianzhong);
                } else {
                    helper.setBackgroundRes(R.id.iv_status, R.drawable.tixianchenggong);
                }
                helper.setText(R.id.tv_amount, TextFormatUtils.parseDecPoint(null, item.getOrderTotalPayment(), true) + "元");
                helper.setText(R.id.tv_card_no, "收款银行卡  " + item.getBankNo());
            }
        }
    }
}
