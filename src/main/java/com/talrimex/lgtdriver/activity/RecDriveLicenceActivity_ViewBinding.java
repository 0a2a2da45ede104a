/*
 * Binds RecDriveLicenceActivity's views and click handlers through Butter Knife. The constructor
 * looks each id up under a source view, stores nine views straight into the activity's fields, and
 * for ten clickable ids also keeps the view in a private field and attaches a debouncing listener
 * that forwards to target.onClick. Eight of those clickable views also fill an activity field,
 * while ll_back and bt_return only get a listener. unbind undoes all of it: it nulls the
 * activity's fields, detaches every listener and may run only once per binding.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class RecDriveLicenceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RecDriveLicenceActivity target;

  /**
   * Each view_* field keeps a clickable view so unbind can remove its listener later; ll_back and
   * bt_return have no activity field, so these are the only references to them.
   */
  private View view_ll_back;
  private View view_bt_return;
  private View view_iv_del_drive_front;
  private View view_iv_drive_front;
  private View view_iv_del_drive_back;
  private View view_iv_drive_back;
  private View view_bt_save;
  private View view_tv_end_date;
  private View view_tv_again_upload1;
  private View view_tv_again_upload2;

  @UiThread
  public RecDriveLicenceActivity_ViewBinding(RecDriveLicenceActivity target) {
    // Binds against the window's decor view, so setContentView must have inflated the layout first
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecDriveLicenceActivity_ViewBinding(final RecDriveLicenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etCanDriverType = Utils.findRequiredViewAsType(source, R.id.et_canDriverType, "field 'etCanDriverType'", EditText.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.llShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'llShowInfo'", LinearLayout.class);
    // The field etDabh is filled from id et_drive_num, so a layout change must keep this id, not
    // the field name, in step.
    target.etDabh = Utils.findRequiredViewAsType(source, R.id.et_drive_num, "field 'etDabh'", EditText.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    // DebouncingOnClickListener ignores a further click that comes before its re-enable runs on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick with the clicked view, so the activity has to
        // tell them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_return, "method 'onClick'");
    view_bt_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_drive_front, "field 'ivDelFrontBg' and method 'onClick'");
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    target.ivDelFrontBg = Utils.castView(view, R.id.iv_del_drive_front, "field 'ivDelFrontBg'", ImageView.class);
    view_iv_del_drive_front = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_front, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_drive_front, "field 'ivFrontBg'", ImageView.class);
    view_iv_drive_front = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_drive_back, "field 'ivDelBackBg' and method 'onClick'");
    target.ivDelBackBg = Utils.castView(view, R.id.iv_del_drive_back, "field 'ivDelBackBg'", ImageView.class);
    view_iv_del_drive_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_back, "field 'ivBackBg' and method 'onClick'");
    target.ivBackBg = Utils.castView(view, R.id.iv_drive_back, "field 'ivBackBg'", ImageView.class);
    view_iv_drive_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    // Unlike plain fields, tvEndDate also takes clicks on this screen.
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view_tv_end_date = view;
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
    RecDriveLicenceActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.tvBack = null;
    target.ivFrontBg = null;
    target.ivDelFrontBg = null;
    target.tvAgainUpLoad1 = null;
    target.ivLogo = null;
    target.tvState = null;
    target.etCanDriverType = null;
    target.tvEndDate = null;
    target.btSave = null;
    target.ivDelBackBg = null;
    target.tvAgainUpLoad2 = null;
    target.ivBackBg = null;
    target.llPass = null;
    target.llShowInfo = null;
    target.etDabh = null;
    target.llNoPass = null;

    // Each listener captures the final target, so a view that outlives the activity would keep it
    // reachable until its listener is removed here.
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_bt_return.setOnClickListener(null);
    view_bt_return = null;
    view_iv_del_drive_front.setOnClickListener(null);
    view_iv_del_drive_front = null;
    view_iv_drive_front.setOnClickListener(null);
    view_iv_drive_front = null;
    view_iv_del_drive_back.setOnClickListener(null);
    view_iv_del_drive_back = null;
    view_iv_drive_back.setOnClickListener(null);
    view_iv_drive_back = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
    view_tv_end_date.setOnClickListener(null);
    view_tv_end_date = null;
    view_tv_again_upload1.setOnClickListener(null);
    view_tv_again_upload1 = null;
    view_tv_again_upload2.setOnClickListener(null);
    view_tv_again_upload2 = null;
  }
}
