/*
 * Binds ChangePhoneAuthActivity's views under source into its fields and attaches one debounced
 * listener per clickable id, all calling onClick(View), which picks the action by id. Views of
 * both steps are bound at once, so the layout must hold the old and new phone panels together even
 * though only one is visible at a time. unbind() clears the fields and listeners and may run only
 * once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds ChangePhoneAuthActivity's two steps (current phone with its code, new phone with its
 * code) and routes ll_back, bt_get_code, bt_next, bt_get_new_code and bt_commit to onClick.
 */
public class ChangePhoneAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is caught.
   */
  private ChangePhoneAuthActivity target;

  /**
   * Listener views kept here so unbind() can detach them. llBackView has no matching field in the
   * activity.
   */
  private View btGetCodeView;

  private View btNextView;

  private View btGetNewCodeView;

  private View btCommitView;

  private View llBackView;

  public ChangePhoneAuthActivity_ViewBinding(ChangePhoneAuthActivity target) {
    // The decor view is the root, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneAuthActivity_ViewBinding(final ChangePhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException here, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llOldPhone = Utils.findRequiredViewAsType(source, R.id.ll_old_phone, "field 'llOldPhone'", LinearLayout.class);
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread's next message, so
    // a double tap on a send button starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The new phone panel is bound now too, although it stays hidden until step two.
    target.llNewPhone = Utils.findRequiredViewAsType(source, R.id.ll_new_phone, "field 'llNewPhone'", LinearLayout.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_new_code, "field 'btGetNewCode' and method 'onClick'");
    target.btGetNewCode = Utils.castView(view, R.id.bt_get_new_code, "field 'btGetNewCode'", Button.class);
    btGetNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back gets only a listener; onClick finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneAuthActivity target = this.target;
    // A repeated call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so callbacks that use them, such as the
    // timers' onTick, must not run afterwards.
    target.tvTitle = null;
    target.tvBack = null;
    target.llOldPhone = null;
    target.tvOldPhone = null;
    target.etCode = null;
    target.btGetCode = null;
    target.btNext = null;
    target.llNewPhone = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.btGetNewCode = null;
    target.btCommit = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    btGetNewCodeView.setOnClickListener(null);
    btGetNewCodeView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
