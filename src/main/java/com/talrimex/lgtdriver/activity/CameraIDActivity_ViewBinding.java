/*
 * Binds the ID-card camera screen's views to CameraIDActivity fields and forwards clicks from nine
 * controls to that activity's onClick. Construction must happen on the UI thread after the layout
 * exists, because each lookup is required and fails on a missing or wrongly typed view. The
 * binding keeps the activity and every clickable view in private fields, and unbind uses them to
 * reset the activity's fields and remove the listeners. After one unbind the object cannot be
 * reused.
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

public class CameraIDActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CameraIDActivity target;

  /**
   * Clickable views retained solely so their listeners can be detached in unbind; several, like
   * flash_button, exist nowhere else in the activity.
   */
  private View view_bt_end;
  private View view_cancle_button;
  private View view_cancle_save_button;
  private View view_flash_button;
  private View view_iv_id_back;
  private View view_iv_id_front;
  private View view_ll_back;
  private View view_save_button;
  private View view_take_photo_button;

  @UiThread
  public CameraIDActivity_ViewBinding(CameraIDActivity target) {
    // Convenience form that binds against the whole window through its decor view rather than a
    // narrower subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraIDActivity_ViewBinding(final CameraIDActivity target, View source) {
    this.target = target;

    View view;
    // llPortrait is bound on this screen but not in the driver-licence or road-transport bindings;
    // a layout lacking ll_portrait makes this constructor throw.
    target.llPortrait = Utils.findRequiredViewAsType(source, R.id.ll_portrait, "field 'llPortrait'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    target.llOcrCam = Utils.findRequiredViewAsType(source, R.id.include_cam, "field 'llOcrCam'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.include_bg, "field 'llBg'", LinearLayout.class);
    // The fetched view serves two roles: it is cast to Button for the btEnd field and stored in
    // view_bt_end so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
    target.btEnd = Utils.castView(view, R.id.bt_end, "field 'btEnd'", Button.class);
    view_bt_end = view;
    // Clicks are debounced, so a click arriving before the previous one has been handled is
    // ignored; the view passed on is what lets onClick distinguish bt_end from the other controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, with no activity field, so this view is reachable only
    // through view_cancle_button.
    view = Utils.findRequiredView(source, R.id.cancle_button, "method 'onClick'");
    view_cancle_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_save_button, "method 'onClick'");
    view_cancle_save_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_button, "method 'onClick'");
    view_flash_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_id_back and iv_id_front are image fields as well as click targets, and they are cast to
    // ImageView before storage.
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_id_back, "field 'ivBack'", ImageView.class);
    view_iv_id_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_id_front, "field 'ivFront'", ImageView.class);
    view_iv_id_front = view;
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
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClick'");
    view_save_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_button, "method 'onClick'");
    view_take_photo_button = view;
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
    CameraIDActivity target = this.target;
    // Throws on a second unbind instead of dereferencing the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails fast at the check above.
    this.target = null;

    // Resets all eleven fields the constructor assigned; an activity field left behind would keep
    // pointing at a view from the old window.
    target.llPortrait = null;
    target.btEnd = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.ivFront = null;
    target.ivBack = null;
    target.tvScanType = null;
    target.ivPass1 = null;
    target.ivPass2 = null;
    target.llOcrCam = null;
    target.llBg = null;

    // Removing each listener breaks the link from view to listener to activity, and nulling the
    // field lets the view itself be released.
    view_bt_end.setOnClickListener(null);
    view_bt_end = null;
    view_cancle_button.setOnClickListener(null);
    view_cancle_button = null;
    view_cancle_save_button.setOnClickListener(null);
    view_cancle_save_button = null;
    view_flash_button.setOnClickListener(null);
    view_flash_button = null;
    view_iv_id_back.setOnClickListener(null);
    view_iv_id_back = null;
    view_iv_id_front.setOnClickListener(null);
    view_iv_id_front = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_save_button.setOnClickListener(null);
    view_save_button = null;
    view_take_photo_button.setOnClickListener(null);
    view_take_photo_button = null;
  }
}
