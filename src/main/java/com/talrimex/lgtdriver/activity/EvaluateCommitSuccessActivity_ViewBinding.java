/*
 * Sends clicks on the bt_go_order view to EvaluateCommitSuccessActivity.onClick through a
 * debouncing listener and removes that listener in unbind; no field of the activity is set. The
 * view is kept only so unbind can reach it, and a second unbind throws because target is already
 * null.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class EvaluateCommitSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateCommitSuccessActivity target;

  private View view2131296319;

  public EvaluateCommitSuccessActivity_ViewBinding(EvaluateCommitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateCommitSuccessActivity_ViewBinding(final EvaluateCommitSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_go_order, "method 'onClick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateCommitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
