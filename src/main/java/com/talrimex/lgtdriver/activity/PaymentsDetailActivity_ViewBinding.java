/*
 * Binds PaymentsDetailActivity's twelve views by id and attaches a debounced listener to the back
 * row and another to the go row. Both forward to the same OnClick, which tells them apart by view
 * id. unbind nulls every field, removes both listeners, and throws if the binding was already
 * cleared.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class PaymentsDetailActivity_ViewBinding implements Unbinder {
  private PaymentsDetailActivity target;

  /**
   * The ll_back view, kept for unbind.
   */
  private View view2131296822;

  /**
   * The rl_go view, kept for unbind.
   */
  private View view2131297102;

  public PaymentsDetailActivity_ViewBinding(PaymentsDetailActivity target) {
    // Looks in the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsDetailActivity_ViewBinding(final PaymentsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Field and id names differ here: tvNo is bound to tv_trade_no, and tvWithdrawalTime to
    // tv_trade_time.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvType'", TextView.class);
    target.tvWithdrawalTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvWithdrawalTime'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_trade_card, "field 'tvCard'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    // Every lookup throws, naming the field, if the id is missing or the view has another type.
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Reuses the local view variable; the field keeps the reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.rl_go, "method 'OnClick'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvNo = null;
    target.tvType = null;
    target.tvWithdrawalTime = null;
    target.tvCard = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.tvTimeType = null;
    target.ivGo = null;
    target.llCard = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
  }
}
