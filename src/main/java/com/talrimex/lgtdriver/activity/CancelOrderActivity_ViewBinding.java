/*
 * Looks up CancelOrderActivity's views under source, stores them in its fields, and attaches
 * debounced listeners to three ids, all calling onClick(View). unbind() may be called once, after
 * which the fields are null. The three listener views are also kept here, since ll_back has no
 * field in the activity.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds CancelOrderActivity's phone, SMS code field and buttons, and routes ll_back,
 * bt_get_code and bt_commit to onClick.
 */
public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a second unbind() throws.
   */
  private CancelOrderActivity target;

  private View btGetCodeView;

  private View btCommitView;

  private View llBackView;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so a layout without one of these views fails at binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // The debounced listener drops a second tap that arrives before the main thread's next
    // message, so bt_get_code cannot start two sends at once.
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
    // No field for ll_back; the view is kept only so its listener can be cleared later.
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
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvPhone = null;
    target.etCode = null;
    target.btGetCode = null;
    target.btCommit = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
