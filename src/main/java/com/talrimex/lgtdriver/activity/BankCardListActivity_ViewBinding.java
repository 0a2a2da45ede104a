/*
 * Looks up the activity's views by id under a root view, assigns them to its fields, and installs
 * debounced listeners that call onClick. unbind reverses this and throws on a second call.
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
 * Binds BankCardListActivity's title bar, card list, empty text and add button, and routes ll_back and
 * bt_add_card to onClick. The rows use item_bank_card_layout (BankCardListAdapter).
 */
public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  /**
   * Kept only so unbind can remove the listener. ll_back has no field on the activity, so
   * llBackView is the only reference to it.
   */
  private View btAddCardView;

  private View llBackView;

  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // The decor view is the root, so the layout must already be set for the required lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onClick'");
    target.btAddCard = Utils.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    btAddCardView = view;
    // Debounced, so a rapid double tap opens AddBankCardActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    BankCardListActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvNoData = null;
    target.mRecycler = null;
    target.btAddCard = null;

    // The listeners capture the activity, so removing them drops that reference from the views.
    btAddCardView.setOnClickListener(null);
    btAddCardView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
