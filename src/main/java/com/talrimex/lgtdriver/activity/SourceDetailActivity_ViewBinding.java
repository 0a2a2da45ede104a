/*
 * Wires SourceDetailActivity to its layout. The constructor looks up the ten text views by id and
 * stores them in the activity's fields. It then attaches a debouncing click listener to the back
 * area, the call and grab buttons and the two city icons, each forwarding to the activity's
 * onClick. The binding keeps the five clickable views so unbind can detach their listeners; unbind
 * clears the activity's fields and its own references and may run only once. The one-argument
 * constructor searches the window's decor view, so it needs the content view to be set first.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  private SourceDetailActivity target;

  private View llBackView;
  private View btCallView;
  private View btGrabView;
  private View ivFromCityView;
  private View ivEndCityView;

  public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // quoted name identifies the field in that failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvLeaveWeight = Utils.findRequiredViewAsType(source, R.id.tv_leave_weight, "field 'tvLeaveWeight'", TextView.class);
    target.tvOverDueTime = Utils.findRequiredViewAsType(source, R.id.tv_overdue_time, "field 'tvOverDueTime'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    // One local variable is reused for each clickable view; the field it is copied into is what
    // unbind later needs.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one across all
    // bound views, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_call, "method 'onClick'");
    btCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_grab, "method 'onClick'");
    btGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_from_city, "method 'onClick'");
    ivFromCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_city, "method 'onClick'");
    ivEndCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SourceDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvFromAddress = null;
    target.tvEndAddress = null;
    target.tvDistance = null;
    target.tvType = null;
    target.tvUnitPrice = null;
    target.tvLeaveWeight = null;
    target.tvOverDueTime = null;
    target.tvNotes = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // activity through them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btCallView.setOnClickListener(null);
    btCallView = null;
    btGrabView.setOnClickListener(null);
    btGrabView = null;
    ivFromCityView.setOnClickListener(null);
    ivFromCityView = null;
    ivEndCityView.setOnClickListener(null);
    ivEndCityView = null;
  }
}
