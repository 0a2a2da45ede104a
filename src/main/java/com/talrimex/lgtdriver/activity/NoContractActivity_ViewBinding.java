/*
 * Looks up the five view-only fields by id, then bt_sign, which is both a field and a click
 * target, and ll_back, which is only a click target. Both clicks go through debouncing listeners
 * to the activity's single onClick, which tells them apart by id. unbind sets the fields to null
 * and removes both listeners.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds NoContractActivity's seal state, waybill list, empty text and sign button, and routes
 * ll_back and bt_sign to onClick. The rows use item_no_sign_order_layout (NoSignOrderListAdapter).
 */
public class NoContractActivity_ViewBinding implements Unbinder {
  private NoContractActivity target;

  /**
   * btSignView and llBackView keep the clicked views so that unbind can remove their listeners.
   */
  private View btSignView;

  private View llBackView;

  public NoContractActivity_ViewBinding(NoContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoContractActivity_ViewBinding(final NoContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSealState = Utils.findRequiredViewAsType(source, R.id.tv_seal_state, "field 'tvSealState'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_no_contract, "field 'mRecycler'", RecyclerView.class);
    // bt_sign is found once as a plain View and cast to Button for the field, so the same view
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_sign, "field 'btSign' and method 'onClick'");
    target.btSign = Utils.castView(view, R.id.bt_sign, "field 'btSign'", Button.class);
    btSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back has no field; its view is stored only in llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoContractActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvSealState = null;
    target.tvNoData = null;
    target.mRecycler = null;
    target.btSign = null;

    // Listeners are removed last; each one held a reference to the activity through target.
    btSignView.setOnClickListener(null);
    btSignView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
