/*
 * Binds the success screen's five text views and two click targets to a WithDrawalSuccessActivity.
 * Clicks on both the back area and the end button go to the activity's OnClick, and unbind undoes
 * all of it. The constructor must run after the activity's content view is set, because a missing
 * id makes the lookups throw. unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class WithDrawalSuccessActivity_ViewBinding implements Unbinder {
  private WithDrawalSuccessActivity target;

  /**
   * Keeps the back area view so unbind can remove the listener it was given here.
   */
  private View view2131296822;

  /**
   * Keeps the end button view so unbind can remove its listener.
   */
  private View view2131296313;

  public WithDrawalSuccessActivity_ViewBinding(WithDrawalSuccessActivity target) {
    // With only an activity given, the window's decor view is the root for every id lookup, so it
    // covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawalSuccessActivity_ViewBinding(final WithDrawalSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvCardNo'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_card_owner, "field 'tvOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_end, "method 'OnClick'");
    view2131296313 = view;
    // Both listeners pass the clicked view through, so the activity's OnClick tells the two
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawalSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above instead of
    // nulling fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvMoney = null;
    target.tvCardNo = null;
    target.tvOwnerName = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
