/*
 * Binds FeedBackRecordActivity's list, refresh layout and title views by id, routes ll_back taps
 * to its OnClick, and releases them all in unbind. Each lookup throws if an id is missing or holds
 * the wrong widget type, and unbind throws if called a second time.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class FeedBackRecordActivity_ViewBinding implements Unbinder {
  private FeedBackRecordActivity target;

  private View view2131296822;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set.
   */
  public FeedBackRecordActivity_ViewBinding(FeedBackRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackRecordActivity_ViewBinding(final FeedBackRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    // The debouncing listener ignores a tap that follows another immediately, so back is not
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrl = null;
    target.tvTitle = null;
    target.tvBack = null;

    // Clearing the listener drops its captured reference to the activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
