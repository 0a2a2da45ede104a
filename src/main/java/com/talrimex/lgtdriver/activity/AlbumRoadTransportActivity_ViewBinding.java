/*
 * Binds the views of an AlbumRoadTransportActivity layout to that activity's fields, sends clicks
 * on five views to its onClick method, and undoes all of it in unbind. The constructor finds each
 * id under a root view and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field, so unbind can later clear that view's listener. unbind may run only
 * once: it clears target first, so a second call throws, and then nulls every bound field and
 * listener, releasing the activity's views.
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

public class AlbumRoadTransportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private AlbumRoadTransportActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ivICBg view; the other four view
   * fields below do the same for iv_front_bg, iv_back_bg, bt_end and ll_back.
   */
  private View view2131230986;

  private View view2131230965;

  private View view2131230903;

  private View view2131230767;

  private View view2131231097;

  @UiThread
  public AlbumRoadTransportActivity_ViewBinding(AlbumRoadTransportActivity target) {
    // With only an activity, the window's decor view is the search root, so every id below must be
    // found somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumRoadTransportActivity_ViewBinding(final AlbumRoadTransportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivSelectFront = Utils.findRequiredViewAsType(source, R.id.iv_select_front, "field 'ivSelectFront'", ImageView.class);
    target.ivSelectBack = Utils.findRequiredViewAsType(source, R.id.iv_select_back, "field 'ivSelectBack'", ImageView.class);
    target.ivICSelect = Utils.findRequiredViewAsType(source, R.id.iv_ic_select_front, "field 'ivICSelect'", ImageView.class);
    // Found once as a plain View so that the same object can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_ic_bg, "field 'ivICBg' and method 'onClick'");
    target.ivICBg = Utils.castView(view, R.id.iv_ic_bg, "field 'ivICBg'", ImageView.class);
    view2131230986 = view;
    // The debouncing listener drops rapid repeat clicks before it passes the click on to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front_bg, "field 'ivFrontBg' and method 'onClick'");
    target.ivFrontBg = Utils.castView(view, R.id.iv_front_bg, "field 'ivFrontBg'", ImageView.class);
    view2131230965 = view;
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
    target.rlIC = Utils.findRequiredViewAsType(source, R.id.rl_ic, "field 'rlIC'", RelativeLayout.class);
    target.llPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    target.ivPass3 = Utils.findRequiredViewAsType(source, R.id.iv_pass3, "field 'ivPass3'", ImageView.class);
    // ll_back has no field in the activity; it is looked up only to connect its click to onClick.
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
    AlbumRoadTransportActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here, rather than touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvTips = null;
    target.ivSelectFront = null;
    target.ivSelectBack = null;
    target.ivICSelect = null;
    target.ivICBg = null;
    target.ivFrontBg = null;
    target.ivBackBg = null;
    target.btEnd = null;
    target.rlIC = null;
    target.llPaper = null;
    target.ivPass1 = null;
    target.ivPass2 = null;
    target.ivPass3 = null;

    // Each listener is removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through these views.
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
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
