/*
 * Connects OrderProcessActivity to its layout. The constructor looks up each view by ID, stores it
 * in the activity's fields and routes clicks on the back row and the collapse row to the
 * activity's onClick. unbind reverses all of this. A required view that is missing makes the
 * lookup throw, and unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class OrderProcessActivity_ViewBinding implements Unbinder {
  private OrderProcessActivity target;

  private View viewBack;

  private View viewShouqijindu;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public OrderProcessActivity_ViewBinding(OrderProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderProcessActivity_ViewBinding(final OrderProcessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the ID is absent or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvLatestStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvLatestStatus'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOprateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'tvOprateTime'", TextView.class);
    target.tvShouqizhankai = Utils.findRequiredViewAsType(source, R.id.tv_sq_zk_jindu, "field 'tvShouqizhankai'", TextView.class);
    target.ivShouqizhankai = Utils.findRequiredViewAsType(source, R.id.iv_sq_zk_jindu, "field 'ivShouqizhankai'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click's reset,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouqijindu, "method 'onClick'");
    viewShouqijindu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderProcessActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvLatestStatus = null;
    target.tvPhone = null;
    target.tvOprateTime = null;
    target.tvShouqizhankai = null;
    target.ivShouqizhankai = null;
    target.mRecycler = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShouqijindu.setOnClickListener(null);
    viewShouqijindu = null;
  }
}
