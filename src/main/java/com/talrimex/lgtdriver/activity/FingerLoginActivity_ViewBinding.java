/*
 * Binds the greeting TextView into the activity and routes clicks on the mode row and the
 * fingerprint icon to its onClick; unbind undoes all of this once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class FingerLoginActivity_ViewBinding implements Unbinder {
  private FingerLoginActivity target;

  private View llChangeModeView;
  private View ivFingerTipsView;

  public FingerLoginActivity_ViewBinding(FingerLoginActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FingerLoginActivity_ViewBinding(final FingerLoginActivity target, View source) {
    this.target = target;

    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_change_mode, "method 'onClick'");
    llChangeModeView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finger_tips, "method 'onClick'");
    ivFingerTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FingerLoginActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    llChangeModeView.setOnClickListener(null);
    llChangeModeView = null;
    ivFingerTipsView.setOnClickListener(null);
    ivFingerTipsView = null;
  }
}
