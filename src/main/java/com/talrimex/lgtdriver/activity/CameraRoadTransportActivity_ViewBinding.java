/*
 * Attaches the road-transport camera screen's views to CameraRoadTransportActivity and directs
 * clicks from ten controls to its one onClick method. Besides the shared camera widgets, it binds
 * a third pass image, an rl_ic RelativeLayout, a paper layout and a clickable iv_ic_bg image. The
 * constructor performs lookups against a root view that must contain every id. unbind clears the
 * fourteen activity fields and removes each listener. The target reference is nulled so a second
 * unbind throws.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class CameraRoadTransportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null exactly between construction and the first unbind.
   */
  private CameraRoadTransportActivity target;

  /**
   * Ten retained click targets, one per listener set below, so unbind can detach each listener
   * without a new lookup.
   */
  private View view_save_button;
  private View view_take_photo_button;
  private View view_cancle_button;
  private View view_cancle_save_button;
  private View view_ll_back;
  private View view_flash_button;
  private View view_iv_ic_bg;
  private View view_iv_id_back;
  private View view_iv_id_front;
  private View view_bt_end;

  @UiThread
  public CameraRoadTransportActivity_ViewBinding(CameraRoadTransportActivity target) {
    // The decor view covers the whole window, so ids from included layouts such as include_cam and
    // include_bg are found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraRoadTransportActivity_ViewBinding(final CameraRoadTransportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvScanType'", TextView.class);
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    // ivPass3 exists only in this binding, so the layout must define iv_pass3 or construction
    // throws.
    target.ivPass3 = Utils.findRequiredViewAsType(source, R.id.iv_pass3, "field 'ivPass3'", ImageView.class);
    // rlIC must be a RelativeLayout; a different container type for rl_ic makes the typed lookup
    // fail.
    target.rlIC = Utils.findRequiredViewAsType(source, R.id.rl_ic, "field 'rlIC'", RelativeLayout.class);
    target.llPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.include_bg, "field 'llBg'", LinearLayout.class);
    target.llOcrCam = Utils.findRequiredViewAsType(source, R.id.include_cam, "field 'llOcrCam'", LinearLayout.class);
    // Lookup order matters only for which missing id is reported first, since the first failure
    // aborts the constructor.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClick'");
    view_save_button = view;
    // Debouncing lets a click through only if no earlier click is still pending, which stops
    // repeated saves from a double tap; the clicked view goes to onClick.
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
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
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
    // ivICBg is the one image here that is both a field and a click target besides the front and
    // back images, and it is stored in view_iv_ic_bg for unbind.
    view = Utils.findRequiredView(source, R.id.iv_ic_bg, "field 'ivICBg' and method 'onClick'");
    target.ivICBg = Utils.castView(view, R.id.iv_ic_bg, "field 'ivICBg'", ImageView.class);
    view_iv_ic_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The end button is cast to Button; every other clickable control is typed only as View.
    view = Utils.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
    target.btEnd = Utils.castView(view, R.id.bt_end, "field 'btEnd'", Button.class);
    view_bt_end = view;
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
    CameraRoadTransportActivity target = this.target;
    // If bindings were already cleared, this throws before touching any view fields, which are
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before any other cleanup happens.
    this.target = null;

    // All fourteen activity fields from the constructor are reset here, including ivICBg, rlIC and
    // llPaper.
    target.tvTitle = null;
    target.tvBack = null;
    target.tvScanType = null;
    target.ivICBg = null;
    target.ivPass1 = null;
    target.ivPass2 = null;
    target.ivPass3 = null;
    target.btEnd = null;
    target.rlIC = null;
    target.llPaper = null;
    target.ivFront = null;
    target.ivBack = null;
    target.llBg = null;
    target.llOcrCam = null;

    // Each listener holds the captured target, so detaching all ten listeners ends the views' hold
    // on the activity; each stored view is then set to null.
    view_save_button.setOnClickListener(null);
    view_save_button = null;
    view_take_photo_button.setOnClickListener(null);
    view_take_photo_button = null;
    view_cancle_button.setOnClickListener(null);
    view_cancle_button = null;
    view_cancle_save_button.setOnClickListener(null);
    view_cancle_save_button = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_flash_button.setOnClickListener(null);
    view_flash_button = null;
    view_iv_ic_bg.setOnClickListener(null);
    view_iv_ic_bg = null;
    view_iv_id_back.setOnClickListener(null);
    view_iv_id_back = null;
    view_iv_id_front.setOnClickListener(null);
    view_iv_id_front = null;
    view_bt_end.setOnClickListener(null);
    view_bt_end = null;
  }
}
