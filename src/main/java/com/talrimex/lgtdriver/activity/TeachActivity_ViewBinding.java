/*
 * Connects five clickable rows in a TeachActivity view tree to the activity's onClick method, and
 * later disconnects them. The constructor finds each row by id, keeps it in a field and gives it a
 * debouncing listener that passes the clicked view on. unbind must be called exactly once
 * afterwards to clear the listeners and references.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class TeachActivity_ViewBinding implements Unbinder {
  private TeachActivity target;

  private View regView;

  private View orderView;

  private View cardView;

  private View privateView;

  private View indiviView;

  public TeachActivity_ViewBinding(TeachActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TeachActivity_ViewBinding(final TeachActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so a layout without any one of
    // these rows fails when binding rather than later.
    view = Utils.findRequiredView(source, R.id.rl_reg, "method 'onClick'");
    regView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onClick'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_indivi, "method 'onClick'");
    indiviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled just below, so it doubles as the already-unbound flag and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listeners, and with them the views' references to
    // the activity.
    regView.setOnClickListener(null);
    regView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    indiviView.setOnClickListener(null);
    indiviView = null;
  }
}
