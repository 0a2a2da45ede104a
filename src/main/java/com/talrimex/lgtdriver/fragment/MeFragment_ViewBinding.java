/*
 * Binds MeFragment to its layout through ButterKnife. The constructor looks up each view by id and
 * fills eight MeFragment view fields. It also puts a DebouncingOnClickListener on thirteen views,
 * each forwarding the click to target.onClick, which picks the action by view id. unbind reverses
 * this: it clears those fields and listeners and can run only once per binding.
 */
package com.talrimex.lgtdriver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MeFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener without searching the layout
   * again.
   */
  private View tvCarInfoView;
  private View llPiccView;
  private View tvPersonalInfoView;
  private View llToWalletView;
  private View llMyEvaView;
  private View llExitView;
  private View llCExitView;
  private View llResetPwdView;
  private View llCResetPwdView;
  private View llServiceView;
  private View llCServiceView;
  private View llTeachView;
  private View llCTeachView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * from source. The quoted description names the field or method for that message.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPersonalInfo = Utils.findRequiredViewAsType(source, R.id.iv_personal_info, "field 'ivPersonalInfo'", ImageView.class);
    target.ivCarInfo = Utils.findRequiredViewAsType(source, R.id.iv_car_info, "field 'ivCarInfo'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvCarInfo is both a field and a click source, so it is found once, cast to TextView for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo' and method 'onClick'");
    target.tvCarInfo = Utils.castView(view, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    tvCarInfoView = view;
    // ButterKnife's debouncing listener drops repeated rapid clicks before doClick runs, so a
    // double tap opens a screen or popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.llCaptain = Utils.findRequiredViewAsType(source, R.id.ll_captain, "field 'llCaptain'", LinearLayout.class);
    // Views bound only to onClick get no MeFragment field; the binding keeps the sole reference.
    view = Utils.findRequiredView(source, R.id.ll_picc, "method 'onClick'");
    llPiccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onClick'");
    tvPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wallet, "method 'onClick'");
    llToWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_eva, "method 'onClick'");
    llMyEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onClick'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_exit, "method 'onClick'");
    llCExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_pwd, "method 'onClick'");
    llResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_reset_pwd, "method 'onClick'");
    llCResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_service, "method 'onClick'");
    llCServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teach, "method 'onClick'");
    llTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_teach, "method 'onClick'");
    llCTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call throws instead of nulling
    // fields on a fragment that is already unbound.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPersonalInfo = null;
    target.ivCarInfo = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvCarInfo = null;
    target.llDriver = null;
    target.llCaptain = null;

    // Removing each listener drops the view's link to the fragment through target.onClick, and
    // nulling the field releases the binding's own reference to the view.
    tvCarInfoView.setOnClickListener(null);
    tvCarInfoView = null;
    llPiccView.setOnClickListener(null);
    llPiccView = null;
    tvPersonalInfoView.setOnClickListener(null);
    tvPersonalInfoView = null;
    llToWalletView.setOnClickListener(null);
    llToWalletView = null;
    llMyEvaView.setOnClickListener(null);
    llMyEvaView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    llCExitView.setOnClickListener(null);
    llCExitView = null;
    llResetPwdView.setOnClickListener(null);
    llResetPwdView = null;
    llCResetPwdView.setOnClickListener(null);
    llCResetPwdView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llCServiceView.setOnClickListener(null);
    llCServiceView = null;
    llTeachView.setOnClickListener(null);
    llTeachView = null;
    llCTeachView.setOnClickListener(null);
    llCTeachView = null;
  }
}
