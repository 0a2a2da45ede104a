/*
 * Binds each vehicle insurance record to a row with plate number, policy number and an audit
 * status. The status label, its text colour, the row background and the status image are all
 * looked up from the same audit status code through CarAndDriverStateUtils. The audit-opinion
 * block appears only for a NOTPASSNODE record that carries an opinion.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.CarInsureListBean;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class CarInsureListAdapter extends BaseQuickAdapter<CarInsureListBean.Data, BaseViewHolder> {

  public CarInsureListAdapter(int layoutResId, List<CarInsureListBean.Data> data, Context context) {
    super(layoutResId, data);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, CarInsureListBean.Data item) {
    helper.setText(R.id.tv_car_no, TextFormatUtils.formatText(item.getVehicleNumber()))
                    .setText(R.id.tv_picc_no, item.getPolicyNumber());
    helper.setText(R.id.tv_car_status, CarAndDriverStateUtils.getCnByCode3(item.getAuditStatus()))
                    .setTextColor(R.id.tv_car_status,CarAndDriverStateUtils.getColorByCode(item.getAuditStatus()));
    helper.setBackgroundRes(R.id.rl_insure, CarAndDriverStateUtils.getBackGroundByCode(item.getAuditStatus()));//背景
    helper.setBackgroundRes(R.id.iv_insure_state, CarAndDriverStateUtils.getImageViewByCode(item.getAuditStatus()));//单子图片
    // The empty-opinion test runs first, so records without an opinion never reach the status
    // comparison.
    if(!TextUtils.isEmpty(item.getAuditOpinion()) && item.getAuditStatus().equals("NOTPASSNODE")){
      helper.setVisible(R.id.ll_option, true);
      helper.setText(R.id.tv_audit_option, item.getAuditOpinion());
    }else{
      // setVisible(false) leaves the block INVISIBLE rather than GONE, so it keeps its space in
      // the row and a recycled row shows no stale opinion.
      helper.setVisible(R.id.ll_option, false);
    }
  }
}
