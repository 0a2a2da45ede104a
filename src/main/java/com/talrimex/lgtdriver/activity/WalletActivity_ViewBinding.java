/*
 * Finds WalletActivity's views by id in a given root and routes clicks on eight of them to its
 * OnClick. Each clicked view is kept in its own field so that unbind can detach its listener.
 * unbind also nulls the activity's view fields and drops the target, so any later call throws
 * instead of acting twice.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Holds the activity and the clicked views between binding and unbind.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view7f0900c5;

  private View view7f090165;

  private View view7f0901bb;

  private View view7f0901c2;

  private View view7f0901c7;

  private View view7f0901c8;

  private View view7f09034b;

  private View view7f0901c0;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvWithDrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithDrawal'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tvBankCardNo'", TextView.class);
    // This id is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_go_withdrawal, "field 'tvGoWithDrawal' and method 'OnClick'");
    target.tvGoWithDrawal = Utils.castView(view, R.id.tv_go_withdrawal, "field 'tvGoWithDrawal'", TextView.class);
    view7f0900c5 = view;
    // Debounced so that a quick repeated tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Views bound only for clicks are kept here and not set on the activity.
    view = Utils.findRequiredView(source, R.id.rl_flow_detail, "method 'OnClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawl_list, "method 'OnClick'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'OnClick'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "method 'OnClick'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback_record, "method 'OnClick'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'OnClick'");
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Detaches everything set up by the constructor; it can run only once.
   */
  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvBalance = null;
    target.tvTips = null;
    target.tvWithDrawal = null;
    target.tvBankCardNo = null;
    target.tvGoWithDrawal = null;
    target.tvCollect = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // click callbacks.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
