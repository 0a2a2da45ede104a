/*
 * Connects SelectAuthRoleActivity's fields to its layout and sends clicks on four views to its
 * onClick, where the id picks the action. rl_driver, rl_captain and bt_next are both fields and
 * click targets, while ll_back is only a click target. unbind clears the fields and listeners and
 * can run once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds SelectAuthRoleActivity's role rows, their check marks and the next button. ll_back,
 * rl_driver, rl_captain and bt_next all route to onClick.
 */
public class SelectAuthRoleActivity_ViewBinding implements Unbinder {
  private SelectAuthRoleActivity target;

  /**
   * These four references exist only so unbind can remove the listeners added here.
   */
  private View rlDriverView;

  private View rlCaptainView;

  private View btNextView;

  private View llBackView;

  public SelectAuthRoleActivity_ViewBinding(SelectAuthRoleActivity target) {
    // The decor view covers the whole window, so this form needs setContentView to have run. The
    // two-argument form lets a caller pass a narrower root.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAuthRoleActivity_ViewBinding(final SelectAuthRoleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The view is fetched once and cast separately, so one lookup serves both the field and the
    // listener. A wrong class throws with the field name in the message.
    view = Utils.findRequiredView(source, R.id.rl_driver, "field 'rlDriver' and method 'onClick'");
    target.rlDriver = Utils.castView(view, R.id.rl_driver, "field 'rlDriver'", RelativeLayout.class);
    rlDriverView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the next main-thread pass, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_captain, "field 'rlCaptain' and method 'onClick'");
    target.rlCaptain = Utils.castView(view, R.id.rl_captain, "field 'rlCaptain'", RelativeLayout.class);
    rlCaptainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label and check-mark views are plain fields with no listeners, and selectRole toggles
    // the check marks.
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.ivDriverCheck = Utils.findRequiredViewAsType(source, R.id.iv_driver_check, "field 'ivDriverCheck'", ImageView.class);
    target.ivCaptainCheck = Utils.findRequiredViewAsType(source, R.id.iv_captain_check, "field 'ivCaptainCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SelectAuthRoleActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.rlDriver = null;
    target.rlCaptain = null;
    target.tvDriver = null;
    target.tvCaptain = null;
    target.ivDriverCheck = null;
    target.ivCaptainCheck = null;
    target.btNext = null;

    // Detaching the listeners releases their captured reference to the activity.
    rlDriverView.setOnClickListener(null);
    rlDriverView = null;
    rlCaptainView.setOnClickListener(null);
    rlCaptainView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
