/*
 * Wires a PICCActivity to its layout. The constructor looks up thirteen text views by id and
 * stores them in the activity's fields. It also hooks the back row so its clicks reach the
 * activity's OnClick. unbind reverses all of this by clearing every field and the click listener,
 * and it may be called only once per binding object.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class PICCActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private PICCActivity target;

  /**
   * The ll_back view, kept so unbind can remove the listener attached to it.
   */
  private View view2131296822;

  public PICCActivity_ViewBinding(PICCActivity target) {
    // With no source given, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PICCActivity_ViewBinding(final PICCActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout has no view with that id or
    // the view has another type. A layout change therefore shows up at bind time rather than as a
    // later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLoadingWeight = Utils.findRequiredViewAsType(source, R.id.tv_loading_weight, "field 'tvLoadingWeight'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvStartCarryTime = Utils.findRequiredViewAsType(source, R.id.tv_start_carry_time, "field 'tvStartCarryTime'", TextView.class);
    target.tvInsureAmount = Utils.findRequiredViewAsType(source, R.id.tv_insure_amount, "field 'tvInsureAmount'", TextView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so a
    // fast double tap on back does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PICCActivity target = this.target;
    // Blocks a second unbind. The target is read into a local first so the field can be cleared
    // before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvCompanyName = null;
    target.tvDriverName = null;
    target.tvIdNo = null;
    target.tvPhone = null;
    target.tvLoadingWeight = null;
    target.tvCarNo = null;
    target.tvStartCarryTime = null;
    target.tvInsureAmount = null;
    target.tvGoodsAmount = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
