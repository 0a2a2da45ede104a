/*
 * Binds CarInsureDetailActivity's view fields to layout IDs and sends clicks to its OnClick
 * method. The constructor looks each view up under a source view, which defaults to the window's
 * decor view, casts it and assigns the field. For the five clickable views (start date, end date,
 * tv_save, back, commit) it installs a DebouncingOnClickListener that forwards to OnClick. unbind
 * undoes all of this and may run only once per instance.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class CarInsureDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CarInsureDetailActivity target;

  /**
   * This field and the four below hold the views that got click listeners, so unbind can remove
   * those listeners.
   */
  private View view2131296822;

  private View view2131297457;

  private View view2131297673;

  private View view2131297640;

  private View view2131296311;

  public CarInsureDetailActivity_ViewBinding(CarInsureDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public CarInsureDetailActivity_ViewBinding(final CarInsureDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field text is the description used in the failure when a required view is not
    // found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'OnClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131297673 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to OnClick,
    // which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'OnClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    // The tv_save view is stored as tvDel, which is why OnClick's tv_save case runs the delete
    // confirmation.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvDel' and method 'OnClick'");
    target.tvDel = Utils.castView(view, R.id.tv_save, "field 'tvDel'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPiccNo = Utils.findRequiredViewAsType(source, R.id.et_picc_no, "field 'etPiccNo'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    // ll_back and bt_commit get only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarInsureDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes the references between the views and the activity.
    target.tvTitle = null;
    target.tvBack = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCarNo = null;
    target.tvDel = null;
    target.etPiccNo = null;
    target.mGridView = null;

    view2131297673.setOnClickListener(null);
    view2131297673 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
