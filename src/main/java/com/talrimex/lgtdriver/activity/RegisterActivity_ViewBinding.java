/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on the code button, the login button and
 * both eye icons to target.onClick through debouncing listeners. It keeps its own references to
 * those four clickable views so that unbind can detach their listeners and clear every field.
 * unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btGetCodeView;
  private View btLoginView;
  private View ivPwdSeeView;
  private View ivPwdNoSeeView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing from the layout, the lookup throws, and the quoted text names
    // the field in the error message.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_login_yzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdCanSee' and method 'onClick'");
    target.ivPwdCanSee = Utils.castView(view, R.id.iv_pwd_see, "field 'ivPwdCanSee'", ImageView.class);
    ivPwdSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_no_see, "field 'ivPwdNoSee' and method 'onClick'");
    target.ivPwdNoSee = Utils.castView(view, R.id.iv_pwd_no_see, "field 'ivPwdNoSee'", ImageView.class);
    ivPwdNoSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.btGetCode = null;
    target.cbAgreement = null;
    target.btLogin = null;
    target.etPhone = null;
    target.etYzm = null;
    target.etPwd = null;
    target.ivPwdCanSee = null;
    target.ivPwdNoSee = null;

    // Removing the listeners means these views no longer hold listeners that call back into the
    // activity.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivPwdSeeView.setOnClickListener(null);
    ivPwdSeeView = null;
    ivPwdNoSeeView.setOnClickListener(null);
    ivPwdNoSeeView = null;
  }
}
