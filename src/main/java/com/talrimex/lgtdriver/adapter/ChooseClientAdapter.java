/*
 * Lists entrust parties for the user to pick one. Each row shows the formatted entrust name, with
 * the contact phone appended in parentheses when present. For example, name X with phone 123 gives
 * "X(123)". The check mark follows the static SignedActivity.mWtfID, so changing the selection
 * means updating that field and then refreshing this adapter.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.SignedActivity;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class ChooseClientAdapter extends BaseQuickAdapter<ChooseTrustBean.Data, BaseViewHolder> {

  public ChooseClientAdapter(int layoutResId, List<ChooseTrustBean.Data> data, Context context) {
    super(layoutResId, data);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, ChooseTrustBean.Data item) {
    if (TextUtils.isEmpty(item.getEntrustContactPhone())) {
      helper.setText(R.id.tv_name, TextFormatUtils.formatText(item.getEntrustName()));
    } else {
      helper.setText(R.id.tv_name, TextFormatUtils.formatText(item.getEntrustName())+"("+item.getEntrustContactPhone()+")");
    }
    // setVisible(false) keeps the icon's space, so names stay aligned whether or not a row is
    // checked.
    helper.setVisible(R.id.iv_company_check_status,item.getId() ==  SignedActivity.mWtfID);
  }
}
