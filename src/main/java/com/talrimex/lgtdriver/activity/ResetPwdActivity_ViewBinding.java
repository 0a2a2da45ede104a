/*
 * Binds ResetPwdActivity's 13 view fields and 7 click handlers to its layout and releases them in
 * unbind. Seven input and text views are found by typed lookup alone. Six clickable buttons and
 * icons are cast from the same lookup that receives the listener, and ll_back is click-only. All
 * listeners forward to the activity's one onClick.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what a second unbind call detects.
   */
  private ResetPwdActivity target;

  /**
   * Seven slots for the views with listeners, kept so unbind can remove them.
   */
  private View view_bt_get_code;
  private View view_bt_reset_pwd;
  private View view_ll_back;
  private View view_iv_pwd_see;
  private View view_iv_again_pwd_see;
  private View view_iv_pwd_no_see;
  private View view_iv_again_pwd_no_see;

  /**
   * Searches the window's decor view, which holds these ids only after the activity has set its
   * layout.
   */
  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any absent or mistyped view throws IllegalStateException and stops binding at that view.
   */
  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // etPhone, etYzm, etPwd and etAgainPwd must be EditTexts in the layout, or the cast in
    // findRequiredViewAsType fails.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // bt_get_code is found once, cast into btGetCode and given the listener, so the field and the
    // click source are one object.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    view_bt_get_code = view;
    // The debounced listener shares one enabled flag with every other debounced listener, so a
    // second tap on any of these views is dropped if it comes before the first tap's posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset_pwd, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.bt_reset_pwd, "field 'btReset'", Button.class);
    view_bt_reset_pwd = view;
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
    // The four icons below are each both an ImageView field and a click target; all reach the same
    // onClick, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdCanSee' and method 'onClick'");
    target.ivPwdCanSee = Utils.castView(view, R.id.iv_pwd_see, "field 'ivPwdCanSee'", ImageView.class);
    view_iv_pwd_see = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_again_pwd_see, "field 'ivAgainPwdCanSee' and method 'onClick'");
    target.ivAgainPwdCanSee = Utils.castView(view, R.id.iv_again_pwd_see, "field 'ivAgainPwdCanSee'", ImageView.class);
    view_iv_again_pwd_see = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_no_see, "field 'ivPwdNoSee' and method 'onClick'");
    target.ivPwdNoSee = Utils.castView(view, R.id.iv_pwd_no_see, "field 'ivPwdNoSee'", ImageView.class);
    view_iv_pwd_no_see = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_again_pwd_no_see, "field 'ivAgainPwdNoSee' and method 'onClick'");
    target.ivAgainPwdNoSee = Utils.castView(view, R.id.iv_again_pwd_no_see, "field 'ivAgainPwdNoSee'", ImageView.class);
    view_iv_again_pwd_no_see = view;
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
    ResetPwdActivity target = this.target;
    // For example, when unbind is called twice, the first call nulls target and the second reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 13 activity fields, including the six also held as listener views below.
    target.etPhone = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.btGetCode = null;
    target.btReset = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.ivPwdCanSee = null;
    target.ivPwdNoSee = null;
    target.ivAgainPwdCanSee = null;
    target.ivAgainPwdNoSee = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which
    // captures the activity.
    view_bt_get_code.setOnClickListener(null);
    view_bt_get_code = null;
    view_bt_reset_pwd.setOnClickListener(null);
    view_bt_reset_pwd = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_iv_pwd_see.setOnClickListener(null);
    view_iv_pwd_see = null;
    view_iv_again_pwd_see.setOnClickListener(null);
    view_iv_again_pwd_see = null;
    view_iv_pwd_no_see.setOnClickListener(null);
    view_iv_pwd_no_see = null;
    view_iv_again_pwd_no_see.setOnClickListener(null);
    view_iv_again_pwd_no_see = null;
  }
}
