/*
 * Links RecTransportActivity's view fields and click handling to its layout and releases them
 * again. The constructor first fills 11 fields that take no clicks, then handles 11 clickable
 * views. Seven of these also become fields, taken from the same lookup that receives the listener.
 * Every listener forwards to the activity's one onClick, and the binder keeps each clickable view
 * so unbind can remove its listener after clearing all 18 activity fields.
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

public class RecTransportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a repeated call.
   */
  private RecTransportActivity target;

  /**
   * One slot per view that got a click listener, including those also stored on the activity, so
   * unbind can detach listeners without reading the activity's fields.
   */
  private View view_ll_back;
  private View view_bt_return;
  private View view_bt_save;
  private View view_rl_car_no_color;
  private View view_iv_del_yunshuxuke_zhuye;
  private View view_iv_del_yunshuxuke_fuye;
  private View view_iv_yunshuxuke_zhuye;
  private View view_iv_yunshuxuke_fuye;
  private View view_tv_again_upload1;
  private View view_tv_again_upload2;
  private View view_rl_business_issue_date;

  /**
   * Uses the decor view as the search root, which finds these ids only once the activity's content
   * layout has been set.
   */
  @UiThread
  public RecTransportActivity_ViewBinding(RecTransportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is missing, or of a different class than requested, throws
   * IllegalStateException and aborts construction at that point.
   */
  @UiThread
  public RecTransportActivity_ViewBinding(final RecTransportActivity target, View source) {
    this.target = target;

    View view;
    // These views need no listener, so a typed lookup alone fills each field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etTransNo = Utils.findRequiredViewAsType(source, R.id.et_transport_no, "field 'etTransNo'", EditText.class);
    target.etBusiniessNo = Utils.findRequiredViewAsType(source, R.id.et_business_no, "field 'etBusiniessNo'", EditText.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_car_no_color, "field 'tvColor'", TextView.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_business_issue_date, "field 'tvIssueDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llNoPass = Utils.findRequiredViewAsType(source, R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.llShowInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_info, "field 'llShowInfo'", LinearLayout.class);
    // ll_back and bt_return only forward clicks and are not stored on the activity.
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
    // When a view is both a field and a click target, it is found once with findRequiredView and
    // then cast with castView. The field and the listener's view are therefore the same object,
    // and the description names both uses for the exception text.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    // castView throws IllegalStateException if bt_save is not a Button, even though the lookup
    // itself has already succeeded.
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view_bt_save = view;
    // Because the listener is debounced, a quick second tap on this or any other debounced view is
    // ignored until the re-enable posted by the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_no_color, "method 'onClick'");
    view_rl_car_no_color = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two delete icons and the two image views below follow the same pattern: each is cast
    // into an ImageView field and routed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_del_yunshuxuke_zhuye, "field 'ivDelFront' and method 'onClick'");
    target.ivDelFront = Utils.castView(view, R.id.iv_del_yunshuxuke_zhuye, "field 'ivDelFront'", ImageView.class);
    view_iv_del_yunshuxuke_zhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_yunshuxuke_fuye, "field 'ivDelBack' and method 'onClick'");
    target.ivDelBack = Utils.castView(view, R.id.iv_del_yunshuxuke_fuye, "field 'ivDelBack'", ImageView.class);
    view_iv_del_yunshuxuke_fuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yunshuxuke_zhuye, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_yunshuxuke_zhuye, "field 'ivFrontBg'", ImageView.class);
    view_iv_yunshuxuke_zhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yunshuxuke_fuye, "field 'ivBackBg' and method 'onClick'");
    target.ivBackBg = Utils.castView(view, R.id.iv_yunshuxuke_fuye, "field 'ivBackBg'", ImageView.class);
    view_iv_yunshuxuke_fuye = view;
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
    // rl_business_issue_date is click-only; it has no field and is the last view bound.
    view = Utils.findRequiredView(source, R.id.rl_business_issue_date, "method 'onClick'");
    view_rl_business_issue_date = view;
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
    RecTransportActivity target = this.target;
    // Clearing target before anything else makes a repeated call hit this check and throw, rather
    // than touch the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 18 activity fields, including the seven that share a view with a click binding.
    target.tvTitle = null;
    target.tvBack = null;
    target.etTransNo = null;
    target.etBusiniessNo = null;
    target.tvColor = null;
    target.tvIssueDate = null;
    target.ivFrontBg = null;
    target.ivBackBg = null;
    target.tvAgainUpLoad1 = null;
    target.tvAgainUpLoad2 = null;
    target.ivDelFront = null;
    target.ivDelBack = null;
    target.btSave = null;
    target.tvState = null;
    target.ivLogo = null;
    target.llNoPass = null;
    target.llPass = null;
    target.llShowInfo = null;

    // Removing each listener breaks the link from the view to the listener, which holds the
    // activity through target; the slot is then nulled too.
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_bt_return.setOnClickListener(null);
    view_bt_return = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
    view_rl_car_no_color.setOnClickListener(null);
    view_rl_car_no_color = null;
    view_iv_del_yunshuxuke_zhuye.setOnClickListener(null);
    view_iv_del_yunshuxuke_zhuye = null;
    view_iv_del_yunshuxuke_fuye.setOnClickListener(null);
    view_iv_del_yunshuxuke_fuye = null;
    view_iv_yunshuxuke_zhuye.setOnClickListener(null);
    view_iv_yunshuxuke_zhuye = null;
    view_iv_yunshuxuke_fuye.setOnClickListener(null);
    view_iv_yunshuxuke_fuye = null;
    view_tv_again_upload1.setOnClickListener(null);
    view_tv_again_upload1 = null;
    view_tv_again_upload2.setOnClickListener(null);
    view_tv_again_upload2 = null;
    view_rl_business_issue_date.setOnClickListener(null);
    view_rl_business_issue_date = null;
  }
}
