/*
 * Binds each goods-source record to a row showing the formatted origin detail, destination detail
 * and goods name. The check icon is set invisible for every row, so this adapter never marks a
 * selection itself. Invisible rather than gone keeps the icon's space, so the text layout matches
 * the other pick lists built from the same row pattern.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.ChooseGoodsSourceBean;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.List;

public class ChooseGoodsSourseAdapter extends BaseQuickAdapter<ChooseGoodsSourceBean.Data, BaseViewHolder> {

  public ChooseGoodsSourseAdapter(int layoutResId, List<ChooseGoodsSourceBean.Data> data, Context context) {
    super(layoutResId, data);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, ChooseGoodsSourceBean.Data item) {
    helper.setText(R.id.tv_qidian,TextFormatUtils.formatText(item.getFromDetailName()));
    helper.setText(R.id.tv_zhongdian,TextFormatUtils.formatText(item.getEndDetailName()));
    helper.setText(R.id.tv_biaoqian,TextFormatUtils.formatText(item.getGoodsName()));
    helper.setVisible(R.id.iv_huoyuan_check_status,false);
  }
}
