/*
 * Binds the record screen's recycler view, title, back text and filter bar to a
 * WithdrawalRecordActivity. Clicks on the filter bar and back area are debounced and forwarded to
 * its OnClick. The filter bar is both a field and a click target, so it is looked up once and then
 * cast for the field. unbind reverses all of this once and throws on a second call.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  /**
   * Filter bar view, kept so unbind can detach its listener.
   */
  private View view2131297136;

  /**
   * Back area view, kept for the same reason.
   */
  private View view2131296822;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_dlg, "field 'showDlg' and method 'OnClick'");
    // castView checks that the view already found is a RelativeLayout, so no second lookup is
    // needed.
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
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw.
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.showDlg = null;

    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
