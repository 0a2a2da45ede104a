/*
 * Connects ResetPwdSuccessActivity's annotated fields to views in its layout and forwards clicks
 * to its onClick. The constructor does all the lookups, and unbind undoes them, after which this
 * instance can't be used again.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds ResetPwdSuccessActivity's texts and routes ll_back and bt_complete to its onClick.
 */
public class ResetPwdSuccessActivity_ViewBinding implements Unbinder {
  private ResetPwdSuccessActivity target;

  private View llBackView;

  private View btCompleteView;

  public ResetPwdSuccessActivity_ViewBinding(ResetPwdSuccessActivity target) {
    // Searching from the window's decor view reaches the whole content, so the layout must already
    // be set. Otherwise each required lookup fails with an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdSuccessActivity_ViewBinding(final ResetPwdSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // ll_back gets only a click listener because the activity has no field for it. The view is
    // kept here just so the listener can be detached later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdSuccessActivity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvTips = null;
    target.btComplete = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
