/*
 * Connects OrderGoodsSourseDetailActivity to its layout by assigning its eleven view fields from
 * lookups by ID under a source view. Taps on ll_go_rule and ll_back go to the activity's onClick.
 * unbind nulls the fields, detaches both listeners and clears target, so it works only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class OrderGoodsSourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call throws IllegalStateException.
   */
  private OrderGoodsSourseDetailActivity target;

  /**
   * Kept only so unbind can detach the rule row's click listener.
   */
  private View viewLlGoRule;

  private View viewLlBack;

  public OrderGoodsSourseDetailActivity_ViewBinding(OrderGoodsSourseDetailActivity target) {
    // Looks views up under the window's decor view, which needs the content layout set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsSourseDetailActivity_ViewBinding(final OrderGoodsSourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has another type, so the
    // layout must contain each of these views.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvCompany'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_xianlu, "field 'tvLine'", TextView.class);
    target.tvStartName = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.tvHwlx = Utils.findRequiredViewAsType(source, R.id.tv_hwlx, "field 'tvHwlx'", TextView.class);
    target.tvYfdj = Utils.findRequiredViewAsType(source, R.id.tv_yfdj, "field 'tvYfdj'", TextView.class);
    target.tvFdzl = Utils.findRequiredViewAsType(source, R.id.tv_fdzl, "field 'tvFdzl'", TextView.class);
    target.tvJsgz = Utils.findRequiredViewAsType(source, R.id.tv_jsgz, "field 'tvJsgz'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // One lookup of ll_go_rule serves as both the llRule field and the click source. This is why
    // hiding llRule in the activity also disables the rule tap.
    view = Utils.findRequiredView(source, R.id.ll_go_rule, "field 'llRule' and method 'onClick'");
    target.llRule = Utils.castView(view, R.id.ll_go_rule, "field 'llRule'", LinearLayout.class);
    viewLlGoRule = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not open the
    // rule screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is looked up only for its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderGoodsSourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvLine = null;
    target.tvStartName = null;
    target.tvEndName = null;
    target.tvHwlx = null;
    target.tvYfdj = null;
    target.tvFdzl = null;
    target.tvJsgz = null;
    target.tvtitle = null;
    target.tvBack = null;
    target.llRule = null;

    // Detaching the listeners drops the anonymous listeners, which would otherwise keep referring
    // to the activity after unbind.
    viewLlGoRule.setOnClickListener(null);
    viewLlGoRule = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
