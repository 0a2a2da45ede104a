/*
 * Connects AlbumDriverLicenseActivity's ButterKnife fields and click handler to views in its
 * layout, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it into the target's field. For the two image areas, the end button and ll_back, it installs a
 * debouncing listener that forwards to target.onClick. Those four views are also kept in this
 * object's own fields so unbind can remove their listeners.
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

public class AlbumDriverLicenseActivity_ViewBinding implements Unbinder {
  private AlbumDriverLicenseActivity target;

  private View view2131230965;

  private View view2131230903;

  private View view2131230767;

  private View view2131231097;

  @UiThread
  public AlbumDriverLicenseActivity_ViewBinding(AlbumDriverLicenseActivity target) {
    // Binds against the window's decor view, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumDriverLicenseActivity_ViewBinding(final AlbumDriverLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or has the
    // wrong type, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivSelectFront = Utils.findRequiredViewAsType(source, R.id.iv_select_front, "field 'ivSelectFront'", ImageView.class);
    target.ivSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_front_bg, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_front_bg, "field 'ivFrontBg'", ImageView.class);
    view2131230965 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap does not open the album twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_bg, "field 'ivBackBg' and method 'onClick'");
    target.ivBackBg = Utils.castView(view, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
    target.btEnd = Utils.castView(view, R.id.bt_end, "field 'btEnd'", Button.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    // ll_back has no matching field; only its listener is bound, and the view is kept so unbind
    // can clear it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131231097 = view;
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
    AlbumDriverLicenseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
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

    // Clearing each listener drops its reference back to target.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
