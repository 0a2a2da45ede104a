/*
 * Binds the views of AuthCarResultActivity's layout to fields on that activity and routes clicks
 * on seven views to the activity's single onClick method. The constructor looks up each view under
 * a root view, casts it and assigns it. Views that get a listener are also kept here so unbind can
 * detach them. unbind clears the target reference, nulls every bound field and removes every
 * listener, and a second call throws.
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

public class AuthCarResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private AuthCarResultActivity target;

  /**
   * These keep the views that carry click listeners so unbind can remove them. For ll_back and the
   * four rl_ views they are the only references, because the activity has no field for those.
   */
  private View tvUnBindView;
  private View btButtonView;
  private View llBackView;
  private View rlXszView;
  private View rlTransportView;
  private View rlXszNewView;
  private View rlXkzNewView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public AuthCarResultActivity_ViewBinding(AuthCarResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent or the view has the
   * wrong type. The quoted description names the field or method in that message.
   */
  public AuthCarResultActivity_ViewBinding(final AuthCarResultActivity target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_tips, "field 'tvTips'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_auth_result_logo, "field 'ivLogo'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    View view;
    // For views that are both a field and a click target, the raw view is found once and then
    // cast, so the listener goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnBind' and method 'onClick'");
    target.tvUnBind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnBind'", TextView.class);
    tvUnBindView = view;
    // Every listener forwards the clicked view to target.onClick, which tells them apart by id.
    // The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'btButton' and method 'onClick'");
    target.btButton = Utils.castView(view, R.id.bt_button, "field 'btButton'", Button.class);
    btButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPerfect = Utils.findRequiredViewAsType(source, R.id.ll_perfect, "field 'llPerfect'", LinearLayout.class);
    target.tvXszStateNew = Utils.findRequiredViewAsType(source, R.id.tv_xsz_state_new, "field 'tvXszStateNew'", TextView.class);
    target.tvXszOptionsNew = Utils.findRequiredViewAsType(source, R.id.tv_xsz_options_new, "field 'tvXszOptionsNew'", TextView.class);
    target.tvXkzStateNew = Utils.findRequiredViewAsType(source, R.id.tv_xkz_state_new, "field 'tvXkzStateNew'", TextView.class);
    target.tvXkzOptionsNew = Utils.findRequiredViewAsType(source, R.id.tv_xkz_options_new, "field 'tvXkzOptionsNew'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
    // From here on the views are click-only: they get a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xsz, "method 'onClick'");
    rlXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transport, "method 'onClick'");
    rlTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xsz_new, "method 'onClick'");
    rlXszNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xkz_new, "method 'onClick'");
    rlXkzNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable before clearing the field, so the activity's fields
    // can still be nulled through it.
    AuthCarResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at these views after unbinding.
    target.tvState = null;
    target.tvTips = null;
    target.ivLogo = null;
    target.tvtitle = null;
    target.tvBack = null;
    target.tvUnBind = null;
    target.btButton = null;
    target.llPerfect = null;
    target.tvXszStateNew = null;
    target.tvXszOptionsNew = null;
    target.tvXkzStateNew = null;
    target.tvXkzOptionsNew = null;
    target.tvCarNo = null;
    target.llNew = null;
    target.llOld = null;

    // Removing the listeners stops later clicks from reaching the activity's onClick once the
    // bindings are cleared.
    tvUnBindView.setOnClickListener(null);
    tvUnBindView = null;
    btButtonView.setOnClickListener(null);
    btButtonView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlXszView.setOnClickListener(null);
    rlXszView = null;
    rlTransportView.setOnClickListener(null);
    rlTransportView = null;
    rlXszNewView.setOnClickListener(null);
    rlXszNewView = null;
    rlXkzNewView.setOnClickListener(null);
    rlXkzNewView = null;
  }
}
