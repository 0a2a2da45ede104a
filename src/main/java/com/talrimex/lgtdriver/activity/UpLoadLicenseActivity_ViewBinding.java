/*
 * Connects UpLoadLicenseActivity's annotated fields and click handler to the views of its layout,
 * and later undoes that. The constructor looks up each required view by id, stores it in the
 * activity's fields and attaches a listener to five clickable views that routes every tap to the
 * activity's onClick. It keeps those five views so that unbind can detach their listeners and
 * clear every field, which may happen only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class UpLoadLicenseActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null means the bindings have already been cleared.
   */
  private UpLoadLicenseActivity target;

  /**
   * References to the five clickable views are kept so that unbind can remove their listeners
   * without searching the layout again.
   */
  private View view2131231135;

  private View view2131231158;

  private View view2131231097;

  private View view2131230765;

  private View view2131230763;

  @UiThread
  public UpLoadLicenseActivity_ViewBinding(UpLoadLicenseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadLicenseActivity_ViewBinding(final UpLoadLicenseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvFixIC = Utils.findRequiredViewAsType(source, R.id.tv_fix_ic, "field 'tvFixIC'", TextView.class);
    target.tvFixPaper = Utils.findRequiredViewAsType(source, R.id.tv_fix_paper, "field 'tvFixPaper'", TextView.class);
    target.viewFixIC = Utils.findRequiredView(source, R.id.view_ic, "field 'viewFixIC'");
    target.viewFixPaper = Utils.findRequiredView(source, R.id.view_paper, "field 'viewFixPaper'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivBg2 = Utils.findRequiredViewAsType(source, R.id.iv_bg2, "field 'ivBg2'", ImageView.class);
    target.llRoadTransport = Utils.findRequiredViewAsType(source, R.id.ll_road_transport, "field 'llRoadTransport'", LinearLayout.class);
    target.viewRoadTransport = Utils.findRequiredView(source, R.id.view_road_transport, "field 'viewRoadTransport'");
    view = Utils.findRequiredView(source, R.id.ll_ic, "method 'onClick'");
    view2131231135 = view;
    // The debouncing listener ignores further taps until it re-enables itself after the current
    // one, so a quick double tap does not start two capture screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paper, "method 'onClick'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_camera, "method 'onClick'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_album, "method 'onClick'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadLicenseActivity target = this.target;
    // A second call fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvFixIC = null;
    target.tvFixPaper = null;
    target.viewFixIC = null;
    target.viewFixPaper = null;
    target.ivBg = null;
    target.ivBg2 = null;
    target.llRoadTransport = null;
    target.viewRoadTransport = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it alive.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
  }
}
