/*
 * Connects OpenJDAccountActivity to its layout by assigning each view field from a lookup by ID
 * under a source view, and sends taps on bt_next and ll_back to the activity's OnClick. unbind
 * reverses this by nulling the fields and detaching both listeners, so it can run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class OpenJDAccountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws IllegalStateException.
   */
  private OpenJDAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener from the Next button.
   */
  private View viewBtNext;

  private View viewLlBack;

  public OpenJDAccountActivity_ViewBinding(OpenJDAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OpenJDAccountActivity_ViewBinding(final OpenJDAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has a different type, so each
    // of these views must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_savecard_no, "field 'etCardNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_leave_phone_num, "field 'etPhoneNo'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // A single lookup serves both the btNext field and its click listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'OnClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not start the
    // flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_back gets a listener but no field, since the activity only needs its click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenJDAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvAgreement = null;
    target.tvUserName = null;
    target.etCardNo = null;
    target.etPhoneNo = null;
    target.cbAgreement = null;
    target.btNext = null;

    // Detaching listeners releases the anonymous listeners, which hold the activity as target.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
