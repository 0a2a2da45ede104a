package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class RecVechileLicenceActivity_ViewBinding implements Unbinder {
  private RecVechileLicenceActivity target;

  private View view_iv_del_xszfy;
  private View view_iv_del_xszzy;
  private View view_iv_del_xsz_year_check;
  private View view_tv_again_upload1;
  private View view_iv_year_check;
  private View view_tv_again_upload2;
  private View view_tv_again_upload3;
  private View view_bt_return;
  private View view_ll_back;
  private View view_bt_save;
  private View view_ll_select_car_no;
  private View view_rl_issue_date;
  private View view_rl_end_date;
  private View view_iv_xingshizheng_zhuye;
  private View view_iv_xingshizheng_fuye;

  @UiThread
  public RecVechileLicenceActivity_ViewBinding(RecVechileLicenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecVechileLicenceActivity_ViewBinding(final RecVechileLicenceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.etClsbdm = Utils.findRequiredViewAsType(source, R.id.et_clsbdm, "field 'etClsbdm'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvDrivingIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvDrivingIssueDate'", TextView.class);
    target.tvDrivingEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvDrivingEndDate'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.llShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'llShowInfo'", LinearLayout.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", ScrollView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_xszfy, "field 'ivDelBack' and method 'onClick'");
    target.ivDelBack = Utils.castView(view, R.id.iv_del_xszfy, "field 'ivDelBack'", ImageView.class);
    view_iv_del_xszfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xszzy, "field 'ivDelFront' and method 'onClick'");
    target.ivDelFront = Utils.castView(view, R.id.iv_del_xszzy, "field 'ivDelFront'", ImageView.class);
    view_iv_del_xszzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xsz_year_check, "field 'ivDelYear' and method 'onClick'");
    target.ivDelYear = Utils.castView(view, R.id.iv_del_xsz_year_check, "field 'ivDelYear'", ImageView.class);
    view_iv_del_xsz_year_check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload1, "field 'tvAgainUpLoad1' and method 'onClick'");
    target.tvAgainUpLoad1 = Utils.castView(view, R.id.tv_again_upload1, "field 'tvAgainUpLoad1'", TextView.class);
    view_tv_again_upload1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_check, "field 'ivYearCheck' and method 'onClick'");
    target.ivYearCheck = Utils.castView(view, R.id.iv_year_check, "field 'ivYearCheck'", ImageView.class);
    view_iv_year_check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload2, "field 'tvAgainUpLoad2' and method 'onClick'");
    target.tvAgainUpLoad2 = Utils.castView(view, R.id.tv_again_upload2, "field 'tvAgainUpLoad2'", TextView.class);
    view_tv_again_upload2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload3, "field 'tvAgainUpLoad3' and method 'onClick'");
    target.tvAgainUpLoad3 = Utils.castView(view, R.id.tv_again_upload3, "field 'tvAgainUpLoad3'", TextView.class);
    view_tv_again_upload3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_return, "method 'onClick'");
    view_bt_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_car_no, "method 'onClick'");
    view_ll_select_car_no = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_issue_date, "method 'onClick'");
    view_rl_issue_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "method 'onClick'");
    view_rl_end_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_zhuye, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_xingshizheng_zhuye, "field 'ivFrontBg'", ImageView.class);
    view_iv_xingshizheng_zhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_fuye, "field 'ivBackBg' and method 'onClick'");
    target.ivBackBg = Utils.castView(view, R.id.iv_xingshizheng_fuye, "field 'ivBackBg'", ImageView.class);
    view_iv_xingshizheng_fuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecVechileLicenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btSave = null;
    target.tvAgainUpLoad1 = null;
    target.ivFrontBg = null;
    target.ivDelFront = null;
    target.tvAgainUpLoad2 = null;
    target.ivBackBg = null;
    target.etCarNo = null;
    target.etClsbdm = null;
    target.tvProvince = null;
    target.tvDrivingIssueDate = null;
    target.tvDrivingEndDate = null;
    target.ivDelBack = null;
    target.ivLogo = null;
    target.tvState = null;
    target.llPass = null;
    target.llShowInfo = null;
    target.llNoPass = null;
    target.tvBack = null;
    target.ivYearCheck = null;
    target.tvAgainUpLoad3 = null;
    target.ivDelYear = null;

    view_iv_del_xszfy.setOnClickListener(null);
    view_iv_del_xszfy = null;
    view_iv_del_xszzy.setOnClickListener(null);
    view_iv_del_xszzy = null;
    view_iv_del_xsz_year_check.setOnClickListener(null);
    view_iv_del_xsz_year_check = null;
    view_tv_again_upload1.setOnClickListener(null);
    view_tv_again_upload1 = null;
    view_iv_year_check.setOnClickListener(null);
    view_iv_year_check = null;
    view_tv_again_upload2.setOnClickListener(null);
    view_tv_again_upload2 = null;
    view_tv_again_upload3.setOnClickListener(null);
    view_tv_again_upload3 = null;
    view_bt_return.setOnClickListener(null);
    view_bt_return = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
    view_ll_select_car_no.setOnClickListener(null);
    view_ll_select_car_no = null;
    view_rl_issue_date.setOnClickListener(null);
    view_rl_issue_date = null;
    view_rl_end_date.setOnClickListener(null);
    view_rl_end_date = null;
    view_iv_xingshizheng_zhuye.setOnClickListener(null);
    view_iv_xingshizheng_zhuye = null;
    view_iv_xingshizheng_fuye.setOnClickListener(null);
    view_iv_xingshizheng_fuye = null;
  }
}
