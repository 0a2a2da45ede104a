/*
 * Connects AccountCancelActivity's annotated fields and its back-row click to real views, and
 * undoes that in unbind. The constructor must run after setContentView, since it looks the views
 * up by id.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  private View llBackView;

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout change fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_agreement1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_agreement2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_agreement3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_agreement4, "field 'tvContent4'", TextView.class);
    target.tvAgreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_agreement_title, "field 'tvAgreeTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is finished, so
    // double taps call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    // A second unbind throws rather than failing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvAgreeTitle = null;

    // Detaching the listener drops its reference to target, so the view no longer holds on to the
    // finished activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
