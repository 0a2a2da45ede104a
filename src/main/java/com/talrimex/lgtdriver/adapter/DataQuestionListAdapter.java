/*
 * Renders each data-feedback record as a card that can be expanded or collapsed. Every row shows a
 * state icon and the feedback date. openList holds the positions of expanded rows as strings, and
 * the host changes it through setOpenListAdd, setOpenListDes and setOpenListClear when rl_zhankai
 * or ll_shouqi are tapped, then refreshes. When a row is expanded, Gson parses handleProblemInfo
 * into the platform's reply and problemDescription into the user's claim. The card then fills
 * amounts, descriptions and picture grids whose taps open a full-size image viewer.
 */
package com.talrimex.lgtdriver.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.DataQuestionAnswerStringBean;
import com.talrimex.lgtdriver.bean.DataQuestionStringBean;
import com.talrimex.lgtdriver.bean.FeedBackRecordBean;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据反馈列表适配器
 */

public class DataQuestionListAdapter extends BaseQuickAdapter<FeedBackRecordBean.Data, BaseViewHolder> {
  /**
   * The Activity used to build picture-grid adapters and to launch the large-image viewer.
   */
  private Activity mCon;
  /**
   * One Gson instance is reused for every bind instead of being created per row.
   */
  Gson mGson = new Gson();
  /**
   * Expanded row positions as decimal strings, for example row 3 is stored as "3". remove drops
   * only one occurrence, so a position added twice stays expanded after one removal.
   */
  private List<String> openList = new ArrayList<>();

  public DataQuestionListAdapter(Activity activity, int layoutResId, List<FeedBackRecordBean.Data> data) {
    super(layoutResId, data);
    mCon = activity;
  }

  @Override
  protected void convert(BaseViewHolder helper, FeedBackRecordBean.Data item) {
    // A null reply selects the weijiejue drawable; any reply string, even an empty one, selects
    // yijiejue.
    if(item.getHandleProblemInfo() == null){
      helper.setBackgroundRes(R.id.iv_data_question_state, R. drawable.weijiejue);//图片
    }else{
      helper.setBackgroundRes(R.id.iv_data_question_state, R. drawable.yijiejue);//图片
    }
    // The label means feedback time; the timestamp is turned into a date string by
    // DateSelectUtil.stampToDateOnlyYY.
    helper.setText(R.id.tv_abb_title, "反馈时间")
            .setText(R.id.tv_abb_time, TextFormatUtils.formatText(DateSelectUtil.stampToDateOnlyYY(item.getFeedbackTime())));

    // The expanded branch first sets every optional part to GONE, so a recycled view starts blank
    // and only the parts backed by this record's data are switched back on below.
    if(openList.contains(""+helper.getPosition())){//已展开
      helper.setGone(R.id.rl_right_zhzl, false)
              .setGone(R.id.rl_right_xhzl, false)
              .setGone(R.id.iv_left5,false)
              .setGone(R.id.iv_left6,false)
              .setGone(R.id.iv_left5_check,false)
              .setGone(R.id.iv_left6_check,false)
              .setGone(R.id.rl_right_zhzl,false)
              .setGone(R.id.rl_right_xhzl,false)
              .setGone(R.id.ll_default,false)
              .setGone(R.id.ll_default_ask,false);

      //回答
      if(item.getHandleProblemInfo() == null){
        // With no reply, the whole answer block stays gone.
        helper.setGone(R.id.ll_answer, false);//未处理
      }else{
        helper.setGone(R.id.ll_answer, true);//处理
        // The reply JSON is parsed again on each bind; pye, ptx, ppa and pyy are read from it
        // below.
        DataQuestionAnswerStringBean mAnswerBean = mGson.fromJson(item.getHandleProblemInfo(), DataQuestionAnswerStringBean.class);//处理后的bean
        if(!TextUtils.isEmpty(mAnswerBean.getPye())){
          // pye is the wallet balance the platform considers correct, formatted by
          // TextFormatUtils.parseDecPoint; an empty value hides its row.
          helper.setVisible(R.id.rl_answer_zh, true).setText(R.id.tv_answer_zh, "平台认为正确的钱包余额："+TextFormatUtils.parseDecPoint(null, mAnswerBean.getPye(), true));
        }else{
          helper.setGone(R.id.rl_answer_zh, false);
        }
        if(!TextUtils.isEmpty(mAnswerBean.getPtx())){
          // ptx is the withdrawal amount the platform considers correct, with the same formatting
          // and hiding rule.
          helper.setVisible(R.id.rl_answer_xh, true).setText(R.id.tv_answer_xh, "平台认为正确的提现金额："+TextFormatUtils.parseDecPoint(null, mAnswerBean.getPtx(), true));
        }else{
          helper.setGone(R.id.rl_answer_xh, false);
        }

        // A non-empty ppa list gets a new grid adapter on each bind; tapping a picture opens the
        // viewer at that index over the whole list.
        if(mAnswerBean.getPpa() != null && mAnswerBean.getPpa().size()>0){//答案
          GridView view = helper.getView(R.id.gv_answer);
          view.setVisibility(View.VISIBLE);
          SinglePicArrayAdapter meAdapter = new SinglePicArrayAdapter(mCon, R.layout.item_small_pic_layout, mAnswerBean.getPpa());
          view.setAdapter(meAdapter);
          view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              MyImageUtils.showBigImageList( mCon, mAnswerBean.getPpa(), position);
            }
          });
        }else{
          // With no reply pictures, the grid is hidden and the ll_default placeholder is shown
          // instead.
          helper.setGone(R.id.gv_answer, false);//图片
          helper.setGone(R.id.ll_default, true);
        }
        helper.setText(R.id.tv_answer_describ, mAnswerBean.getPyy());
      }

      //问题
      final DataQuestionStringBean bean = mGson.fromJson(item.getProblemDescription(), DataQuestionStringBean.class);
      // The question section is filled only when wi is present; otherwise the views hidden above
      // stay hidden and ll_detail is not touched.
      if(bean.getWi() != null){
        // Three cases: both wye and wtx present shows both check icons and both claim rows; only
        // wtx present shows iv_left6_check and rl_right_xhzl; otherwise the balance side is used
        // with iv_left5_check and rl_right_zhzl.
        if(!TextUtils.isEmpty(bean.getWi().getWye()) && !TextUtils.isEmpty(bean.getWi().getWtx())){
          helper.setVisible(R.id.iv_left5_check, true).setVisible(R.id.iv_left6_check, true)
            .setVisible(R.id.rl_right_zhzl, true).setVisible(R.id.rl_right_xhzl, true);
        }else if(!TextUtils.isEmpty(bean.getWi().getWtx())){
          helper.setVisible(R.id.iv_left5, false).setVisible(R.id.iv_left6_check, true)
            .setVisible(R.id.rl_right_xhzl, true);
        }else{
          helper.setGone(R.id.iv_left5_check, true).setVisible(R.id.iv_left6, false)
            .setVisible(R.id.rl_right_zhzl, true);
        }
        // zye and ztx are shown as they come, without decimal formatting.
        helper.setText(R. id.tv_zhzl, bean.getWi().getZye())
                .setText(R. id.tv_xhzl, bean.getWi().getZtx());
        // An expanded card shows its detail block and hides the expand button.
        helper.setGone(R.id.rl_zhankai, false).setGone(R.id.ll_detail, true);

          // Both claim texts are always set, even for a row hidden in the case above; the labels
          // mean the wallet balance and the withdrawal amount you consider correct.
          helper.setText(R.id.tv_right_zhzl, TextFormatUtils.formatText("您认为正确的钱包余额："+TextFormatUtils.parseDecPoint(null, bean.getWi().getWye(), true)))
          .setText(R.id.tv_right_xhzl, TextFormatUtils.formatText("您认为正确的提现金额："+TextFormatUtils.parseDecPoint(null, bean.getWi().getWtx(), true)));
          // An empty reason shows the text for not filled in.
          if(TextUtils.isEmpty(bean.getWi().getWyy())){
            helper.setText(R.id.tv_ask_describ, "未填写");
          }else{
            helper.setText(R.id.tv_ask_describ, bean.getWi().getWyy());
          }
        // The grid is made visible first and hidden again below if no pictures exist.
        helper.setGone(R.id.gv_ask, true);//图片
        GridView view = helper.getView(R.id.gv_ask);
        List<String> picLists = new ArrayList<>();
        // wpa and wpb are merged into one list and empty entries are skipped; for example, wpa
        // "a.jpg" with an empty wpb gives a list of one.
        getPicList(picLists, bean.getWi().getWpa());
        getPicList(picLists, bean.getWi().getWpb());

        // With no claim pictures, the grid is hidden and the ll_default_ask placeholder is shown.
        if(picLists.size() == 0){
          helper.setGone(R.id.gv_ask, false);//图片
          helper.setGone(R.id.ll_default_ask, true);
        }else{
          view.setVisibility(View.VISIBLE);
          SinglePicArrayAdapter meAdapter = new SinglePicArrayAdapter(mCon, R.layout.item_small_pic_layout, picLists);
          view.setAdapter(meAdapter);
          view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              MyImageUtils.showBigImageList( mCon, picLists, position);
            }
          });
        }
      }
    }else{//未展开
      // A collapsed card hides its detail block and shows only the expand button.
      helper.setGone(R.id.ll_detail, false).setGone(R.id.rl_zhankai, true);
    }
    // Registers the two taps as child clicks on every bind, so the host's item-child click
    // listener receives them and can update openList.
    helper.addOnClickListener(R.id.rl_zhankai);
    helper.addOnClickListener(R.id.ll_shouqi);
  }

  /**
   * The argument is already a String, so concatenating it with an empty string changes nothing;
   * the caller must refresh the adapter for the row to redraw.
   */
  public void setOpenListAdd(String pos){
    openList.add(""+pos);
  }
  public void setOpenListDes(String pos){
    openList.remove(""+pos);
  }
  /**
   * Collapses every card once the adapter is refreshed.
   */
  public void setOpenListClear(){
    if (openList != null) {
      openList.clear();
    }
  }


  /**
   * Appends pic only when it is non-empty and returns the same list it was given.
   */
  private List<String> getPicList(List<String> picArray, String pic) {
    if (!TextUtils.isEmpty(pic)) {
      picArray.add(pic);
    }
    return picArray;
  }
}
