/*
 * Binds AlbumIDActivity's views from a root view: it looks up each id, stores the view in the
 * activity's field, and routes clicks on the front and back photo backgrounds, bt_end and ll_back
 * to target.onClick. unbind undoes this: it clears the fields, removes the four listeners, and
 * forgets the target, so it can run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AlbumIDActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target is how a second unbind call is
   * detected.
   */
  private AlbumIDActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners. ll_back has no field
   * on the activity, so view_ll_back is the only reference to it.
   */
  private View view_iv_front_bg;
  private View view_iv_back_bg;
  private View view_bt_end;
  private View view_ll_back;

  @UiThread
  public AlbumIDActivity_ViewBinding(AlbumIDActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    // The layout must already be set, because every required lookup fails when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumIDActivity_ViewBinding(final AlbumIDActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has the wrong view type, and the quoted
    // field name appears in that error.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelectFront = Utils.findRequiredViewAsType(source, R.id.iv_select_front, "field 'ivSelectFront'", ImageView.class);
    target.ivSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    target.rlIdBack = Utils.findRequiredViewAsType(source, R.id.rl_id_back, "field 'rlIdBack'", RelativeLayout.class);
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    // One lookup serves both the field and the click listener. The description names both so an
    // error points at either use.
    view = Utils.findRequiredView(source, R.id.iv_front_bg, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_front_bg, "field 'ivFrontBg'", ImageView.class);
    view_iv_front_bg = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onClick'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    view_iv_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
    target.btEnd = Utils.castView(view, R.id.bt_end, "field 'btEnd'", Button.class);
    view_bt_end = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is bound only to the method, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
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
    AlbumIDActivity target = this.target;
    // Calling unbind twice throws instead of failing later on the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.ivSelectFront = null;
    target.ivFrontBg = null;
    target.ivSelectBack = null;
    target.ivBackBg = null;
    target.rlIdBack = null;
    target.ivPass1 = null;
    target.ivPass2 = null;
    target.btEnd = null;

    // Each listener captures the activity through target, so removing it drops that reference from
    // the view.
    view_iv_front_bg.setOnClickListener(null);
    view_iv_front_bg = null;
    view_iv_back_bg.setOnClickListener(null);
    view_iv_back_bg = null;
    view_bt_end.setOnClickListener(null);
    view_bt_end = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
  }
}
