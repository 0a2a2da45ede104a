/*
 * Connects RecQualifiActivity's view fields and click handling to its layout, and later undoes
 * that link. The constructor looks up 18 views by id and stores them in the activity's fields. It
 * then finds 11 clickable views and gives each a debounced listener that forwards to the
 * activity's single onClick. The binder keeps its own references to those 11 views so that unbind
 * can detach their listeners, and unbind may run only once.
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

public class RecQualifiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind; a null value marks the
   * binding as already released.
   */
  private RecQualifiActivity target;

  private View view_iv_zgz_front;
  private View view_iv_zgz_back;
  private View view_tv_again_upload1;
  private View view_tv_again_upload2;
  private View view_bt_save;
  private View view_iv_del_zgz_front;
  private View view_iv_del_zgz_back;
  private View view_ll_back;
  private View view_bt_return;
  private View view_rl_end_date;
  private View view_rl_address;


  @UiThread
  public RecQualifiActivity_ViewBinding(RecQualifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups below find no matching id and throw.
   */
  @UiThread
  public RecQualifiActivity_ViewBinding(final RecQualifiActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType searches source for the id and casts the view to the given
    // class; the quoted text names the field in the exception message when the view is absent or
    // of another type.
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.etQuatifiNo = Utils.findRequiredViewAsType(source, R.id.et_quatifi_no, "field 'etQuatifiNo'", EditText.class);
    // The same iv_zgz_front view is looked up again further down for its click listener, so the
    // field and the click target are one view found twice.
    target.ivFrontBg = Utils.findRequiredViewAsType(source, R.id.iv_zgz_front, "field 'ivFrontBg'", ImageView.class);
    target.ivBackBg = Utils.findRequiredViewAsType(source, R.id.iv_zgz_back, "field 'ivBackBg'", ImageView.class);
    target.tvAgainUpLoad1 = Utils.findRequiredViewAsType(source, R.id.tv_again_upload1, "field 'tvAgainUpLoad1'", TextView.class);
    target.tvAgainUpLoad2 = Utils.findRequiredViewAsType(source, R.id.tv_again_upload2, "field 'tvAgainUpLoad2'", TextView.class);
    target.ivDelFront = Utils.findRequiredViewAsType(source, R.id.iv_del_zgz_front, "field 'ivDelFront'", ImageView.class);
    target.ivDelBack = Utils.findRequiredViewAsType(source, R.id.iv_del_zgz_back, "field 'ivDelBack'", ImageView.class);
    target.llShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'llShowInfo'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
    // The ivLogo field is filled from the iv_auth_bg id, not from an id named after the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_auth_bg, "field 'ivLogo'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // From here each clickable view gets its own listener object, but every one calls the same
    // target.onClick with the tapped view, so onClick has to tell the sources apart from that
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_zgz_front, "method 'onClick'");
    view_iv_zgz_front = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A tap disables
    // the flag and posts its re-enable to the view, so a second tap on any of these views before
    // that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zgz_back, "method 'onClick'");
    view_iv_zgz_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload1, "method 'onClick'");
    view_tv_again_upload1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_upload2, "method 'onClick'");
    view_tv_again_upload2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_zgz_front, "method 'onClick'");
    view_iv_del_zgz_front = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_zgz_back, "method 'onClick'");
    view_iv_del_zgz_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.rl_end_date, "method 'onClick'");
    view_rl_end_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view_rl_address = view;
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
    RecQualifiActivity target = this.target;
    // A second call finds target already null and throws; for example, bind, unbind, unbind fails
    // on the last step instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind.
    target.btSave = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvEndDate = null;
    target.etQuatifiNo = null;
    target.ivFrontBg = null;
    target.ivBackBg = null;
    target.tvAgainUpLoad1 = null;
    target.tvAgainUpLoad2 = null;
    target.ivDelFront = null;
    target.ivDelBack = null;
    target.llShowInfo = null;
    target.llPass = null;
    target.llNoPass = null;
    target.ivLogo = null;
    target.tvAddress = null;
    target.tvState = null;
    target.llTitle = null;

    // All 11 view references are non-null here because the constructor either assigned every one
    // or threw before a binder existed. Removing each listener drops the view's link to the
    // listener that captures the activity.
    view_iv_zgz_front.setOnClickListener(null);
    view_iv_zgz_front = null;
    view_iv_zgz_back.setOnClickListener(null);
    view_iv_zgz_back = null;
    view_tv_again_upload1.setOnClickListener(null);
    view_tv_again_upload1 = null;
    view_tv_again_upload2.setOnClickListener(null);
    view_tv_again_upload2 = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
    view_iv_del_zgz_front.setOnClickListener(null);
    view_iv_del_zgz_front = null;
    view_iv_del_zgz_back.setOnClickListener(null);
    view_iv_del_zgz_back = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_bt_return.setOnClickListener(null);
    view_bt_return = null;
    view_rl_end_date.setOnClickListener(null);
    view_rl_end_date = null;
    view_rl_address.setOnClickListener(null);
    view_rl_address = null;
  }
}
