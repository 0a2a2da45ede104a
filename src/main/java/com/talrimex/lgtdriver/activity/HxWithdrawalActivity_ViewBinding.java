/*
 * Binds the withdrawal screen's text and input views to HxWithdrawalActivity and routes clicks on
 * the back row, the withdraw button and the bank-card row to its single OnClick method. Views are
 * looked up under the given root during construction. Each clickable view is stored in its own
 * field so unbind can remove its listener. Unbind then nulls the activity's fields and refuses a
 * second call.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class HxWithdrawalActivity_ViewBinding implements Unbinder {
  private HxWithdrawalActivity target;

  private View view2131296822;

  private View view2131297717;

  private View view2131296854;

  /**
   * Searches the whole window, so the content view must already be set when this runs.
   */
  public HxWithdrawalActivity_ViewBinding(HxWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HxWithdrawalActivity_ViewBinding(final HxWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvCardNo'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvMostMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_most_money, "field 'tvMostMoney'", TextView.class);
    target.tvwithDrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvwithDrawalMoney'", TextView.class);
    // The amount entry is bound as an EditText; if et_withdrawal_money is declared as another
    // widget type in the layout, this lookup throws.
    target.etWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'etWithdrawalMoney'", EditText.class);
    // All three click targets share OnClick, which has to tell them apart by view id; the
    // debouncing listeners drop a second tap that lands before the first is handled.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'OnClick'");
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_bank_card, "method 'OnClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HxWithdrawalActivity target = this.target;
    // Clearing target before resetting fields makes a repeated unbind throw instead of writing to
    // an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvOwnerName = null;
    target.tvMostMoney = null;
    target.tvwithDrawalMoney = null;
    target.etWithdrawalMoney = null;

    // Each listener is detached and its holder nulled, so no view keeps the activity reachable
    // through an anonymous listener.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
