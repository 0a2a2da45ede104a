/*
 * Binds each vehicle record to a row showing the formatted plate number and a readable audit
 * status from CarAndDriverStateUtils.getCnByCode. It also shows a tag when the vehicle's separate
 * car audit status text reports that something is about to expire. Colour and tag visibility are
 * reset on every bind, so recycled rows stay correct.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.CarListBean;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListBean.Data, BaseViewHolder> {

  public CarListAdapter(int layoutResId, List<CarListBean.Data> data, Context context) {
    super(layoutResId, data);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, CarListBean.Data item) {
    // PAPERNEEDUPDATE and NOTPASSNODE turn the status red; an empty status or any other code falls
    // to grey #999999.
    if(!TextUtils.isEmpty(item.getAuditStatus()) && (item.getAuditStatus().equals("PAPERNEEDUPDATE") || item.getAuditStatus().equals("NOTPASSNODE"))){
      helper.setTextColor(R.id.tv_car_status, Color.RED);
    }else{
      helper.setTextColor(R.id.tv_car_status, Color.parseColor("#999999"));
    }
    // The text means about to expire; a substring match is used, so any status containing it shows
    // the overdue tag.
    if(!TextUtils.isEmpty(item.getCarAuditStatus()) && item.getCarAuditStatus().contains("即将过期")){
      helper.setGone(R.id.tv_overdue, true);
    }else{
      helper.setGone(R.id.tv_overdue, false);
    }
    helper.setText(R.id.tv_car_num, TextFormatUtils.formatText(item.getVehicleNumber()))
                    .setText(R.id.tv_car_status, CarAndDriverStateUtils.getCnByCode(item.getAuditStatus()));
  }
}
