/*
 * Lists client names for selection, in the same way as the entrust list. The row shows the
 * formatted client name, plus the contact phone in parentheses when one exists. The check icon
 * appears only on the row whose id equals the static SignedActivity.mKhmcId, so that activity
 * field is the source of truth for the current choice, and the list must be refreshed after it
 * changes.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.SignedActivity;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class ChooseCustomerNameAdapter extends BaseQuickAdapter<ChooseClientBean.Data, BaseViewHolder> {

  int myId;
  public ChooseCustomerNameAdapter(int layoutResId, List<ChooseClientBean.Data> data, Context context, int clientId) {
    super(layoutResId, data);
    mContext = context;
    myId  = clientId;
  }

  @Override
  protected void convert(BaseViewHolder helper, ChooseClientBean.Data item) {
    if (TextUtils.isEmpty(item.getClientContactPhone())) {
      helper.setText(R.id.tv_name, TextFormatUtils.formatText(item.getClientName()));
    } else {
      helper.setText(R.id.tv_name, TextFormatUtils.formatText(item.getClientName())+"("+item.getClientContactPhone()+")");
    }
    helper.setVisible(R.id.iv_company_check_status,item.getId() == SignedActivity.mKhmcId);
  }
}
