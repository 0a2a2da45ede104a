/*
 * Connects SeleceReasonActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and routes clicks on the six reason icons, the sign button and both
 * back controls to the activity's onClick. unbind undoes this: it clears the fields, detaches
 * every listener it attached and refuses a second call.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class SeleceReasonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it to detect a repeated call.
   */
  private SeleceReasonActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View ivReason1View;
  private View ivReason2View;
  private View ivReason3View;
  private View ivReason4View;
  private View ivReason5View;
  private View ivReason6View;
  private View btSignView;
  private View llBackView;
  private View tvGoBackView;

  /**
   * Uses the window's decor view as the search root, so binding has to happen after
   * setContentView, or the required lookups fail on missing ids.
   */
  public SeleceReasonActivity_ViewBinding(SeleceReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeleceReasonActivity_ViewBinding(final SeleceReasonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_reason1, "field 'ivReason1' and method 'onClick'");
    target.ivReason1 = Utils.castView(view, R.id.iv_reason1, "field 'ivReason1'", ImageView.class);
    ivReason1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason2, "field 'ivReason2' and method 'onClick'");
    target.ivReason2 = Utils.castView(view, R.id.iv_reason2, "field 'ivReason2'", ImageView.class);
    ivReason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason3, "field 'ivReason3' and method 'onClick'");
    target.ivReason3 = Utils.castView(view, R.id.iv_reason3, "field 'ivReason3'", ImageView.class);
    ivReason3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason4, "field 'ivReason4' and method 'onClick'");
    target.ivReason4 = Utils.castView(view, R.id.iv_reason4, "field 'ivReason4'", ImageView.class);
    ivReason4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason5, "field 'ivReason5' and method 'onClick'");
    target.ivReason5 = Utils.castView(view, R.id.iv_reason5, "field 'ivReason5'", ImageView.class);
    ivReason5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason6, "field 'ivReason6' and method 'onClick'");
    target.ivReason6 = Utils.castView(view, R.id.iv_reason6, "field 'ivReason6'", ImageView.class);
    ivReason6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views with no click handler get no listener and no saved view.
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sign, "field 'btSign' and method 'onClick'");
    target.btSign = Utils.castView(view, R.id.bt_sign, "field 'btSign'", Button.class);
    btSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // ll_back and tv_go_back are bound only for clicks, with no activity field; onClick finishes
    // the activity for both.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_back, "method 'onClick'");
    tvGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeleceReasonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvBack = null;
    target.ivReason1 = null;
    target.ivReason2 = null;
    target.ivReason3 = null;
    target.ivReason4 = null;
    target.ivReason5 = null;
    target.ivReason6 = null;
    target.tvReason1 = null;
    target.tvReason2 = null;
    target.btSign = null;
    target.etReason = null;

    // Each listener is removed before its saved view is released, so the views no longer reach
    // back to the activity.
    ivReason1View.setOnClickListener(null);
    ivReason1View = null;
    ivReason2View.setOnClickListener(null);
    ivReason2View = null;
    ivReason3View.setOnClickListener(null);
    ivReason3View = null;
    ivReason4View.setOnClickListener(null);
    ivReason4View = null;
    ivReason5View.setOnClickListener(null);
    ivReason5View = null;
    ivReason6View.setOnClickListener(null);
    ivReason6View = null;
    btSignView.setOnClickListener(null);
    btSignView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvGoBackView.setOnClickListener(null);
    tvGoBackView = null;
  }
}
