/*
 * Connects ESealActivity's view fields to its layout and routes ten clickable views to its single
 * onClick, which receives the tapped view as its argument. Sixteen views are bound only as fields,
 * five as both field and click target (bt_button, bt_get_code, iv_seal, ll_phone_auth,
 * ll_face_auth), and five only as click targets. Each lookup throws if the id is missing or the
 * view has another type, so the layout must contain all these ids. unbind nulls all twenty-one
 * fields, detaches all ten listeners and throws when called a second time.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class ESealActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value shows the bindings were already cleared.
   */
  private ESealActivity target;

  /**
   * One field per clicked view, kept only so unbind can detach its listener later.
   */
  private View view_ll_back;
  private View view_bt_button;
  private View view_bt_get_code;
  private View view_iv_seal;
  private View view_bt_return;
  private View view_bt_face_auth;
  private View view_bt_state_return;
  private View view_bt_reauth;
  private View view_ll_phone_auth;
  private View view_ll_face_auth;

  @UiThread
  public ESealActivity_ViewBinding(ESealActivity target) {
    // Uses the window decor view as the search root, so ESealActivity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ESealActivity_ViewBinding(final ESealActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and is used in the exception thrown when the view is
    // missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rlFail'", RelativeLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.ivSealState = Utils.findRequiredViewAsType(source, R.id.iv_seal_state, "field 'ivSealState'", ImageView.class);
    target.tvSealState = Utils.findRequiredViewAsType(source, R.id.tv_seal_state, "field 'tvSealState'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llSealShow = Utils.findRequiredViewAsType(source, R.id.ll_seal_show, "field 'llSealShow'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llRecFail = Utils.findRequiredViewAsType(source, R.id.ll_rec_fail, "field 'llRecFail'", LinearLayout.class);
    target.tvRecTips = Utils.findRequiredViewAsType(source, R.id.tv_rec_tips, "field 'tvRecTips'", TextView.class);
    // ll_back is a click target only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    // Every listener is debouncing, so a tap arriving before the previous one re-enables the
    // listener is ignored, across rapid repeats on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both roles: the view becomes the button field and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.bt_button, "field 'button'", Button.class);
    view_bt_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    view_bt_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_seal is an ImageView, yet taps on it go to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.iv_seal, "field 'ivSeal' and method 'onClick'");
    target.ivSeal = Utils.castView(view, R.id.iv_seal, "field 'ivSeal'", ImageView.class);
    view_iv_seal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_return, bt_face_auth, bt_state_return and bt_reauth are click-only and need no field.
    view = Utils.findRequiredView(source, R.id.bt_return, "method 'onClick'");
    view_bt_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_face_auth, "method 'onClick'");
    view_bt_face_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_state_return, "method 'onClick'");
    view_bt_state_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reauth, "method 'onClick'");
    view_bt_reauth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_phone_auth and ll_face_auth are LinearLayouts used as tappable areas, and are bound both
    // as fields and as click targets.
    view = Utils.findRequiredView(source, R.id.ll_phone_auth, "field 'llPhoneAuth' and method 'onClick'");
    target.llPhoneAuth = Utils.castView(view, R.id.ll_phone_auth, "field 'llPhoneAuth'", LinearLayout.class);
    view_ll_phone_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_auth, "field 'llFaceAuth' and method 'onClick'");
    target.llFaceAuth = Utils.castView(view, R.id.ll_face_auth, "field 'llFaceAuth'", LinearLayout.class);
    view_ll_face_auth = view;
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
    ESealActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields are nulled, including the five that also have listeners.
    target.tvTitle = null;
    target.tvBack = null;
    target.llSelectType = null;
    target.rlFail = null;
    target.llState = null;
    target.ivSealState = null;
    target.tvSealState = null;
    target.button = null;
    target.llInfo = null;
    target.ivSeal = null;
    target.llSealShow = null;
    target.etCode = null;
    target.btGetCode = null;
    target.llCode = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.tvPhone = null;
    target.llRecFail = null;
    target.tvRecTips = null;
    target.llPhoneAuth = null;
    target.llFaceAuth = null;

    // Each of the ten listeners is removed and its view reference dropped, in the order the
    // listeners were set.
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_bt_button.setOnClickListener(null);
    view_bt_button = null;
    view_bt_get_code.setOnClickListener(null);
    view_bt_get_code = null;
    view_iv_seal.setOnClickListener(null);
    view_iv_seal = null;
    view_bt_return.setOnClickListener(null);
    view_bt_return = null;
    view_bt_face_auth.setOnClickListener(null);
    view_bt_face_auth = null;
    view_bt_state_return.setOnClickListener(null);
    view_bt_state_return = null;
    view_bt_reauth.setOnClickListener(null);
    view_bt_reauth = null;
    view_ll_phone_auth.setOnClickListener(null);
    view_ll_phone_auth = null;
    view_ll_face_auth.setOnClickListener(null);
    view_ll_face_auth = null;
  }
}
