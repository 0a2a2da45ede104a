/*
 * Binds the list screen's recycler view and its title and back text views to a
 * WithdrawalListActivity. Back-area clicks are debounced and sent to its OnClick. unbind reverses
 * this once and throws on a second call.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class WithdrawalListActivity_ViewBinding implements Unbinder {
  private WithdrawalListActivity target;

  /**
   * Held only so unbind can detach the back area's listener.
   */
  private View view2131296822;

  public WithdrawalListActivity_ViewBinding(WithdrawalListActivity target) {
    // The activity's decor view serves as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalListActivity_ViewBinding(final WithdrawalListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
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
  public void unbind() {
    WithdrawalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind throw.
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvBack = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
