/*
 * Connects BankCardDetailActivity to its layout. The constructor fills the activity's eight view
 * fields from source and routes clicks on iv_close, ll_back and tv_delete through debounced
 * listeners to the activity's OnClick. The three clickable views are kept here so that unbind can
 * detach their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
  private BankCardDetailActivity target;

  private View view2131231064;

  private View view2131231126;

  private View view2131231239;

  /**
   * Uses the window decor view, so the content view must already be set or the required lookups
   * fail.
   */
  public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvID'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    // iv_close is both the ivClose field and a click source, so it is found once as a plain View
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // ll_back and tv_delete get listeners only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'OnClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardDetailActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvBankName = null;
    target.tvAccount = null;
    target.tvName = null;
    target.tvID = null;
    target.ivOpen = null;
    target.ivClose = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
