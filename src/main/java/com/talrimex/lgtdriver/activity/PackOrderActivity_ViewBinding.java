/*
 * Binds PackOrderActivity's list and its two title views from the layout, and routes back-row
 * clicks to its OnClick. unbind clears them and throws if called a second time.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class PackOrderActivity_ViewBinding implements Unbinder {
  private PackOrderActivity target;

  /**
   * Kept so unbind can detach the listener from the ll_back view.
   */
  private View view2131296822;

  public PackOrderActivity_ViewBinding(PackOrderActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PackOrderActivity_ViewBinding(final PackOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this throw at bind time, naming the field.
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
    PackOrderActivity target = this.target;
    // Guards against a repeat unbind by checking whether the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvBack = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
