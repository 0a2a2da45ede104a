/*
 * Connects SecVerifiActivity's annotated fields and its click handler to views under a root view.
 * It finds each required view by id, casts it where a typed field needs one, and routes clicks on
 * get-code, back and commit to target.OnClick. unbind nulls those fields and detaches the three
 * listeners, and it may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class SecVerifiActivity_ViewBinding implements Unbinder {
  private SecVerifiActivity target;

  /**
   * Held so unbind can remove the get-code button's listener; the two fields below do the same for
   * back and commit.
   */
  private View view2131296317;

  private View view2131296822;

  private View view2131296311;

  public SecVerifiActivity_ViewBinding(SecVerifiActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public SecVerifiActivity_ViewBinding(final SecVerifiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYzm'", EditText.class);
    // ButterKnife throws if the id is missing; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'OnClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    view2131296317 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecVerifiActivity target = this.target;
    // target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvPhone = null;
    target.etYzm = null;
    target.btGetCode = null;

    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
