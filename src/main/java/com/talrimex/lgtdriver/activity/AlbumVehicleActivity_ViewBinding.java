/*
 * Connects AlbumVehicleActivity to its layout through Butter Knife. The constructor looks up ten
 * views by resource id into the activity's fields and attaches click listeners to four views, and
 * unbind() undoes both. Every listener passes the clicked view to the activity's single onClick,
 * so the activity tells the four apart only by that view. The click views are also kept in this
 * object's own fields, because unbind() needs them to detach listeners after the activity's fields
 * have been cleared. Binding has to run on the UI thread after the layout exists, and unbind() is
 * allowed only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AlbumVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(); a second call detects that null and throws.
   */
  private AlbumVehicleActivity target;

  private View frontBgClick;

  private View backBgClick;

  private View endClick;

  private View backClick;

  @UiThread
  public AlbumVehicleActivity_ViewBinding(AlbumVehicleActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumVehicleActivity_ViewBinding(final AlbumVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivSelectFront = Utils.findRequiredViewAsType(source, R.id.iv_select_front, "field 'ivSelectFront'", ImageView.class);
    target.ivSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    // Found untyped first so the same View object can be cast into the field and also kept for its
    // listener; the description string goes into the error raised if the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_front_bg, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_front_bg, "field 'ivFrontBg'", ImageView.class);
    frontBgClick = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onClick'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    backBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
    target.btEnd = Utils.castView(view, R.id.bt_end, "field 'btEnd'", Button.class);
    endClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    // ll_back has no field in the activity and is bound only for clicks, so backClick is this
    // object's only handle on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumVehicleActivity target = this.target;
    // this.target is cleared first, so a repeated unbind() ends here instead of touching null
    // click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvTips = null;
    target.ivSelectFront = null;
    target.ivSelectBack = null;
    target.ivFrontBg = null;
    target.ivBackBg = null;
    target.btEnd = null;
    target.ivPass1 = null;
    target.ivPass2 = null;

    // The anonymous listeners capture the activity through the constructor's final parameter, so
    // clearing this.target does not release it; removing each listener from its view does.
    frontBgClick.setOnClickListener(null);
    frontBgClick = null;
    backBgClick.setOnClickListener(null);
    backBgClick = null;
    endClick.setOnClickListener(null);
    endClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
