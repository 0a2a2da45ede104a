/*
 * Binds RecIDActivity's views and click handlers through Butter Knife. The constructor fills
 * twelve activity fields straight from ids under a source view, then for nine clickable ids
 * attaches a debouncing listener that forwards to target.onClick and keeps the view in a private
 * field. Of those nine, seven also fill an activity field; bt_return and ll_back only get a
 * listener. unbind nulls the fields, detaches every listener and throws if called again.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class RecIDActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks bindings already cleared.
   */
  private RecIDActivity target;

  /**
   * Kept only so unbind can detach each listener; bt_return and ll_back are not otherwise
   * referenced.
   */
  private View view_bt_return;
  private View view_bt_save;
  private View view_iv_del_id_back;
  private View view_iv_del_id_front;
  private View view_iv_id_back;
  private View view_iv_id_front;
  private View view_ll_back;
  private View view_tv_again_upload1;
  private View view_tv_again_upload2;

  @UiThread
  public RecIDActivity_ViewBinding(RecIDActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecIDActivity_ViewBinding(final RecIDActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is of another class, naming
    // the field from the quoted text.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIDNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIDNo'", TextView.class);
    // tvEndDate is a plain field here, with no click handler, unlike the driving licence screen.
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvFzjg = Utils.findRequiredViewAsType(source, R.id.tv_fzjg, "field 'tvFzjg'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'llShowInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_return, "method 'onClick'");
    view_bt_return = view;
    // The debouncing listener lets only the first of quick repeated clicks through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches the same onClick, which must branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    // The view found for the click binding is also cast to Button for btSave; a view of another
    // type makes castView throw.
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_id_back, "field 'ivDelIDBack' and method 'onClick'");
    target.ivDelIDBack = Utils.castView(view, R.id.iv_del_id_back, "field 'ivDelIDBack'", ImageView.class);
    view_iv_del_id_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_id_front, "field 'ivDelIDFront' and method 'onClick'");
    target.ivDelIDFront = Utils.castView(view, R.id.iv_del_id_front, "field 'ivDelIDFront'", ImageView.class);
    view_iv_del_id_front = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'ivBackBg' and method 'onClick'");
    // ivBackBg is filled from id iv_id_back, and ivFrontBg below from iv_id_front.
    target.ivBackBg = Utils.castView(view, R.id.iv_id_back, "field 'ivBackBg'", ImageView.class);
    view_iv_id_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_id_front, "field 'ivFrontBg'", ImageView.class);
    view_iv_id_front = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back has no activity field; its only reference is view_ll_back.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload1, "field 'tvAgainUpLoad1' and method 'onClick'");
    target.tvAgainUpLoad1 = Utils.castView(view, R.id.tv_again_upload1, "field 'tvAgainUpLoad1'", TextView.class);
    view_tv_again_upload1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload2, "field 'tvAgainUpLoad2' and method 'onClick'");
    target.tvAgainUpLoad2 = Utils.castView(view, R.id.tv_again_upload2, "field 'tvAgainUpLoad2'", TextView.class);
    view_tv_again_upload2 = view;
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
    RecIDActivity target = this.target;
    // Stops a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbinding.
    target.ivDelIDBack = null;
    target.ivLogo = null;
    target.llNoPass = null;
    target.llPass = null;
    target.tvTitle = null;
    target.tvIDNo = null;
    target.tvEndDate = null;
    target.ivDelIDFront = null;
    target.tvFzjg = null;
    target.tvBack = null;
    target.llShowInfo = null;
    target.btSave = null;
    target.tvName = null;
    target.tvState = null;
    target.ivFrontBg = null;
    target.ivBackBg = null;
    target.tvStartDate = null;
    target.tvAgainUpLoad1 = null;
    target.tvAgainUpLoad2 = null;

    // The listeners hold the final target, so removing them keeps long-lived views from pinning
    // the activity.
    view_bt_return.setOnClickListener(null);
    view_bt_return = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
    view_iv_del_id_back.setOnClickListener(null);
    view_iv_del_id_back = null;
    view_iv_del_id_front.setOnClickListener(null);
    view_iv_del_id_front = null;
    view_iv_id_back.setOnClickListener(null);
    view_iv_id_back = null;
    view_iv_id_front.setOnClickListener(null);
    view_iv_id_front = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_tv_again_upload1.setOnClickListener(null);
    view_tv_again_upload1 = null;
    view_tv_again_upload2.setOnClickListener(null);
    view_tv_again_upload2 = null;
  }
}
