/*
 * Binds a WithDrawalActivity to its layout through ButterKnife. The constructor looks up eleven
 * required views and assigns them to the activity's fields. It then attaches debounced click
 * listeners to four more views, each of which routes to the activity's OnClick. Those four views
 * are kept in fields so that unbind can detach their listeners later. unbind may run only once; it
 * nulls the activity's view fields and the listeners.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class WithDrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private WithDrawalActivity target;

  /**
   * Each of these four fields holds one clickable view, so that unbind can reach it and remove its
   * listener.
   */
  private View view2131231097;

  private View view2131231699;

  private View view2131231111;

  private View view2131231112;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvCardNo'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money_list, "field 'rvMoney'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSelectTips = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'tvSelectTips'", TextView.class);
    target.ivSelectTips = Utils.findRequiredViewAsType(source, R.id.iv_select_tips, "field 'ivSelectTips'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivNoCheck = Utils.findRequiredViewAsType(source, R.id.iv_uncheck, "field 'ivNoCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131231097 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share this one handler and pass in the tapped view, so OnClick must tell
        // them apart by id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'OnClick'");
    view2131231699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_all, "method 'OnClick'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_bank_card, "method 'OnClick'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalActivity target = this.target;
    // A second call fails here, before it would touch view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvOwnerName = null;
    target.rvMoney = null;
    target.tvTotalMoney = null;
    target.tvSelectTips = null;
    target.ivSelectTips = null;
    target.ivCheck = null;
    target.ivNoCheck = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // at the activity through the anonymous listener.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231699.setOnClickListener(null);
    view2131231699 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
  }
}
