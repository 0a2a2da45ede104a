/*
 * Connects AuthDriverResultActivity to its layout. The two-argument constructor looks up each
 * required view by id and casts it into the activity's fields. It also attaches debounced click
 * listeners that forward every click to the activity's single onClick method. Each clickable view
 * is kept in its own field so unbind can later detach its listener. unbind may run only once,
 * after binding; it clears the activity's view fields and drops the listeners, which capture the
 * activity.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AuthDriverResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared, which unbind
   * checks.
   */
  private AuthDriverResultActivity target;

  /**
   * Each view field below keeps one clickable view so unbind can remove its listener; this first
   * one is bt_button, which is also stored in the activity's btButton field.
   */
  private View view2131230762;

  private View view2131231033;

  private View view2131230998;

  private View view2131230954;

  private View view2131231126;

  private View view2131231125;

  private View view2131231127;

  private View view2131231124;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run or the
   * required lookups fail.
   */
  public AuthDriverResultActivity_ViewBinding(AuthDriverResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves every view under source; a missing id or a view of the wrong type makes the required
   * lookup throw, naming the field from the description string passed with each call.
   */
  public AuthDriverResultActivity_ViewBinding(final AuthDriverResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_tips, "field 'tvTips'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_auth_result_logo, "field 'ivLogo'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvSfzStateNew = Utils.findRequiredViewAsType(source, R.id.tv_sfz_state_new, "field 'tvSfzStateNew'", TextView.class);
    target.tvSfzOptionsNew = Utils.findRequiredViewAsType(source, R.id.tv_sfz_options_new, "field 'tvSfzOptionsNew'", TextView.class);
    target.tvJszStateNew = Utils.findRequiredViewAsType(source, R.id.tv_jsz_state_new, "field 'tvJszStateNew'", TextView.class);
    target.tvJszOptionsNew = Utils.findRequiredViewAsType(source, R.id.tv_jsz_options_new, "field 'tvJszOptionsNew'", TextView.class);
    target.tvZgzStateNew = Utils.findRequiredViewAsType(source, R.id.tv_zgz_state_new, "field 'tvZgzStateNew'", TextView.class);
    target.tvZgzOptionsNew = Utils.findRequiredViewAsType(source, R.id.tv_zgz_options_new, "field 'tvZgzOptionsNew'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvUpLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_upload_tips, "field 'tvUpLoadTips'", TextView.class);
    // bt_button is needed both as the btButton field and as a click source, so it is found once as
    // a plain View, cast separately, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'btButton' and method 'onClick'");
    target.btButton = Utils.castView(view, R.id.bt_button, "field 'btButton'", Button.class);
    view2131230762 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap reaches onClick once; every listener below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPerfect = Utils.findRequiredViewAsType(source, R.id.ll_perfect, "field 'llPerfect'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.llDriverNew = Utils.findRequiredViewAsType(source, R.id.ll_driver_new, "field 'llDriverNew'", LinearLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
    // The rl_* views and ll_back are bound only for clicks and get no activity field; all of them
    // share onClick, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_id_new, "method 'onClick'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drive_licence_new, "method 'onClick'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cyzgz_new, "method 'onClick'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id, "method 'onClick'");
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drive_licence, "method 'onClick'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cyzgz, "method 'onClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthDriverResultActivity target = this.target;
    // A second call to unbind throws here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind gets null instead of a stale view.
    target.tvState = null;
    target.tvTips = null;
    target.ivLogo = null;
    target.tvtitle = null;
    target.tvSfzStateNew = null;
    target.tvSfzOptionsNew = null;
    target.tvJszStateNew = null;
    target.tvJszOptionsNew = null;
    target.tvZgzStateNew = null;
    target.tvZgzOptionsNew = null;
    target.tvBack = null;
    target.tvUpLoadTips = null;
    target.btButton = null;
    target.llPerfect = null;
    target.llDriver = null;
    target.llDriverNew = null;
    target.llStatus = null;
    target.llNew = null;
    target.llOld = null;

    // The listeners capture the activity, so each one is removed before the view reference is
    // dropped.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
