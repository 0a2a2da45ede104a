/*
 * Connects FlowingWaterDetailActivity's annotated view fields and its OnClick handler to views
 * found under a root view, and undoes that in unbind. The constructor looks up each required view
 * by id and assigns it to the activity. It also gives the filter area and the back area a
 * debouncing listener that forwards taps to OnClick. Those two views are kept in fields so unbind
 * can remove their listeners, and unbind works once only: a second call throws.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class FlowingWaterDetailActivity_ViewBinding implements Unbinder {
  private FlowingWaterDetailActivity target;

  private View view2131296822;

  private View view2131297136;

  @UiThread
  public FlowingWaterDetailActivity_ViewBinding(FlowingWaterDetailActivity target) {
    // With no root given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowingWaterDetailActivity_ViewBinding(final FlowingWaterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_yzj1, "field 'mRecycle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The filter area is both a field and a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.rl_show_dlg, "field 'showDlg' and method 'OnClick'");
    target.showDlg = Utils.castView(view, R.id.rl_show_dlg, "field 'showDlg'", RelativeLayout.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowingWaterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mRecycle = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.showDlg = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // forwarding callbacks.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
