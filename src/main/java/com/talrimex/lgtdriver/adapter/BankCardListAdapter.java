/*
 * Binds each bank card record to a list row. The row shows the formatted bank name, the account
 * holder, a masked card number built from the last four characters that StrUtils.getLast returns
 * for the account number, a default-card flag, and an optional status line. The status line
 * tv_info is hidden or shown on every branch, so a recycled row never keeps an earlier card's
 * message.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.BankCardListBean;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListBean.Data, BaseViewHolder> {

  public BankCardListAdapter(int layoutResId, List<BankCardListBean.Data> data, Context context) {
    super(layoutResId, data);
    // mContext is the context field of BaseQuickAdapter, filled from the caller here.
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, BankCardListBean.Data item) {
    helper.setText(R.id.tv_bank_name, TextFormatUtils.formatText(item.getBankName()))
                    .setText(R.id.tv_ower_name, item.getAcctName())
                    .setText(R.id.tv_bank_card_no,"**** **** **** "+ StrUtils.getLast(item.getAcctNo(),4));
    helper.setVisible(R.id.iv_flag, item.getIsDefault());
    // Rows whose perfectState is NOPERFECT skip this block and have tv_info hidden.
    if(TextUtils.isEmpty(item.getPerfectState()) || !item.getPerfectState().equals("NOPERFECT")){
      // The two texts mean card binding in progress and unbinding in progress; only those statuses
      // earn a visible tag.
      if(item.getBindStatusStr().contains("绑卡处理中") || item.getBindStatusStr().contains("解绑处理中")){//添加标记
        // In BaseQuickAdapter's holder, setGone(id, true) makes the view VISIBLE and setGone(id,
        // false) makes it GONE.
        helper.setGone(R.id.tv_info, true).setText(R.id.tv_info, item.getBindStatusStr());
      }else{
        helper.setGone(R.id.tv_info, false);
      }
    }else{
      helper.setGone(R.id.tv_info, false);
    }
  }
}
