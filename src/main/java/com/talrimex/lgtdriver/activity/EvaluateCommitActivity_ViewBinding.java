/*
 * Attaches the views of EvaluateCommitActivity's layout to its fields and sends clicks on seven
 * views to its one onClick method, then undoes this in unbind. The constructor looks each view up
 * by id under a source view and casts it where the field has a type. It wraps every click in a
 * DebouncingOnClickListener that calls target.onClick. Views that get a listener are also kept in
 * private fields, because unbind needs them to remove the listeners after the activity's fields
 * are nulled; unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here marks the bindings as
   * already cleared.
   */
  private EvaluateCommitActivity target;

  /**
   * This and the six View fields below keep each view that was given a click listener, so unbind
   * can detach it; none of them is visible to the activity.
   */
  private View view2131297254;

  private View view2131297255;

  private View view2131297256;

  private View view2131297257;

  private View view2131296311;

  private View view2131296822;

  private View view2131297253;

  public EvaluateCommitActivity_ViewBinding(EvaluateCommitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateCommitActivity_ViewBinding(final EvaluateCommitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is not found or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_order_time, "field 'tvCreatTime'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // Stars 2 to 5 are both fields and click sources, so each is found once, cast for the field,
    // stored for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.star_2, "field 'ivStar2' and method 'onClick'");
    target.ivStar2 = Utils.castView(view, R.id.star_2, "field 'ivStar2'", ImageView.class);
    view2131297254 = view;
    // Every listener here calls the same target.onClick, so that method has to tell the views
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_3, "field 'ivStar3' and method 'onClick'");
    target.ivStar3 = Utils.castView(view, R.id.star_3, "field 'ivStar3'", ImageView.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_4, "field 'ivStar4' and method 'onClick'");
    target.ivStar4 = Utils.castView(view, R.id.star_4, "field 'ivStar4'", ImageView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_5, "field 'ivStar5' and method 'onClick'");
    target.ivStar5 = Utils.castView(view, R.id.star_5, "field 'ivStar5'", ImageView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.gvItem = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", TagFlowLayout.class);
    // The commit button, the back area and the first star get only a listener; the activity holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_1, "method 'onClick'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateCommitActivity target = this.target;
    // Because target is cleared before anything else, a second unbind throws here instead of
    // touching state that is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.tvtitle = null;
    target.tvBack = null;
    target.tvOrderNo = null;
    target.tvCreatTime = null;
    target.tvLine = null;
    target.tvCarNo = null;
    target.tvNamePhone = null;
    target.tvShow = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.cbAnonymous = null;
    target.gvItem = null;

    // Each listener holds the activity, so removing it from the view also drops that reference.
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
  }
}
