/*
 * Binds AddBankCardActivity's views and click handlers through ButterKnife. The constructor finds
 * each required view in the given root, assigns it to the activity's package-private field and,
 * for each clickable view, keeps a reference and sets a debouncing listener that forwards to the
 * activity's onClick. unbind() reverses this: it nulls the activity's fields and detaches every
 * listener. It works only once, and a second call throws.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a null target marks the bindings as already released.
   */
  private AddBankCardActivity target;

  /**
   * Each of these view fields keeps a clickable view, such as the iv_open view here, so unbind()
   * can remove its listener.
   */
  private View view2131296678;

  private View view2131296547;

  private View view2131296326;

  private View view2131296822;

  private View view2131297421;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The default root is the window's decor view, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, using
    // the quoted description in the message, so a layout mismatch fails at bind time.
    target.etLeavePhoneNum = Utils.findRequiredViewAsType(source, R.id.et_leave_phone_num, "field 'etLeavePhoneNum'", EditText.class);
    target.etSaveCardNo = Utils.findRequiredViewAsType(source, R.id.et_savecard_no, "field 'etSaveCardNo'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // The view is found and cast in two steps because the raw view is also needed to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view2131296678 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_next, "field 'btCommit'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAddNewCard = Utils.findRequiredViewAsType(source, R.id.rl_add_new_card, "field 'rlAddNewCard'", RelativeLayout.class);
    // ll_back has no field on the activity; it is bound only to route its clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_change_owner clicks are forwarded to the same onClick switch as the others.
    view = Utils.findRequiredView(source, R.id.tv_change_owner, "method 'onClick'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind() fails fast here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLeavePhoneNum = null;
    target.etSaveCardNo = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvUserName = null;
    target.tvIdNo = null;
    target.ivOpen = null;
    target.ivClose = null;
    target.btCommit = null;
    target.rlAddNewCard = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer keep the activity reachable.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
