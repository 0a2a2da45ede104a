/*
 * Looks up ChooseClientActivity's four views by id and forwards ll_back taps to its onClick. A
 * lookup throws if the view is absent or of the wrong type. unbind reverses both steps and may run
 * only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds ChooseClientActivity's title bar, list and empty text, and routes ll_back to onClick.
 * The rows use item_choose_company_layout.
 */
public class ChooseClientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChooseClientActivity target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View llBackView;

  public ChooseClientActivity_ViewBinding(ChooseClientActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseClientActivity_ViewBinding(final ChooseClientActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops further taps until it re-enables, so a quick double tap on
    // back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseClientActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvNoData = null;
    target.mRecycler = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
