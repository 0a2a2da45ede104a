/*
 * Binds MainActivity's view pager, its two radio buttons and their radio group to the activity's
 * fields, looking each one up by id in the given root view. No click listeners are attached, so
 * unbind only clears the four fields.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;


  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.mRbYunDan = Utils.findRequiredViewAsType(source, R.id.rb_yundan, "field 'mRbYunDan'", RadioButton.class);
    target.mRbSource = Utils.findRequiredViewAsType(source, R.id.rb_source, "field 'mRbSource'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRbYunDan = null;
    target.mRbSource = null;
    target.mRadioGroup = null;

  }
}
