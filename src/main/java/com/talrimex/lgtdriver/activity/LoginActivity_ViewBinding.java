/*
 * Binds LoginActivity's input, button, image, layout and agreement fields and routes nine
 * clickable views to its one onClick method. The constructor finds each view under the root and
 * casts it where the field has a specific type. A view that is both a field and a click source is
 * looked up once and shared. Each listener view is kept in its own holder so unbind can detach it.
 * After unbind the activity's fields are null.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297624;

  private View view2131297616;

  private View view2131297474;

  private View view2131296325;

  private View view2131296317;

  private View view2131296692;

  private View view2131296691;

  private View view2131297560;

  private View view2131297559;

  /**
   * Uses the decor view, so it has to run once setContentView has put the login layout in the
   * window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails first if the id is missing, then castView fails if the view is not a
    // TextView; both errors name the field from the description string.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name tvQUickLogin is used as it stands; renaming it in the activity requires the
    // same change here and in unbind.
    view = Utils.findRequiredView(source, R.id.tv_quick_login, "field 'tvQUickLogin' and method 'onClick'");
    target.tvQUickLogin = Utils.castView(view, R.id.tv_quick_login, "field 'tvQUickLogin'", TextView.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check-status images and the phone, password and code inputs are bound without a click
    // listener; this binding reacts to none of them.
    target.ivPwdCheck = Utils.findRequiredViewAsType(source, R.id.iv_pwd_check_status, "field 'ivPwdCheck'", ImageView.class);
    target.ivCodeCheck = Utils.findRequiredViewAsType(source, R.id.iv_code_check_status, "field 'ivCodeCheck'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    target.etLoginByPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginByPwd'", EditText.class);
    target.etLoginByYzm = Utils.findRequiredViewAsType(source, R.id.et_login_yzm, "field 'etLoginByYzm'", EditText.class);
    // The login and get-code buttons both go through the shared onClick; the debouncing listener
    // drops a tap that arrives before the previous one is handled, so a fast double tap on login
    // runs its branch once.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlYanZhengMa = Utils.findRequiredViewAsType(source, R.id.rl_yzm, "field 'rlYanZhengMa'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both password-visibility images get their own listener, and onClick receives whichever one
    // was tapped and tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdCanSee' and method 'onClick'");
    target.ivPwdCanSee = Utils.castView(view, R.id.iv_pwd_see, "field 'ivPwdCanSee'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_no_see, "field 'ivPwdNoSee' and method 'onClick'");
    target.ivPwdNoSee = Utils.castView(view, R.id.iv_pwd_no_see, "field 'ivPwdNoSee'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The two login-mode switches are click-only: no activity field refers to them, so
    // view2131297560 and view2131297559 are the only holders unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_login_by_pwd, "method 'onClick'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "method 'onClick'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; target is cleared before any field, so the check trips on
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
    target.tvQUickLogin = null;
    target.tvForgetPwd = null;
    target.ivPwdCheck = null;
    target.ivCodeCheck = null;
    target.etPhone = null;
    target.etLoginByPwd = null;
    target.etLoginByYzm = null;
    target.btLogin = null;
    target.rlYanZhengMa = null;
    target.btGetCode = null;
    target.ivPwdCanSee = null;
    target.ivPwdNoSee = null;
    target.llMain = null;
    target.tvAgreement = null;
    target.cbAgreement = null;

    // Listeners are removed in the order they were attached, and each holder is nulled afterwards
    // so the binding also releases the view.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
  }
}
