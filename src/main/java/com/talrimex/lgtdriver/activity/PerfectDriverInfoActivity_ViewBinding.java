/*
 * Connects PerfectDriverInfoActivity's fields and handlers to its layout in one constructor pass.
 * Thirteen views are only looked up by id, while fourteen views get debounced click listeners that
 * call the activity's onClick. Six of those, the iv_shenfenzheng, iv_jiashizheng and iv_congyezige
 * images, also get long-click listeners that call onLongClick. Each clicked view is kept in a
 * view_ field, so that unbind can remove its listeners after setting the activity's fields to
 * null, and any id missing from the layout makes the lookup throw during construction.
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

public class PerfectDriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-unbound flag.
   */
  private PerfectDriverInfoActivity target;

  /**
   * One slot per view that has a listener; for ll_back this slot is the only reference, since the
   * activity has no field for it.
   */
  private View view_iv_shenfenzheng_zhuye;
  private View view_iv_shenfenzheng_fuye;
  private View view_iv_jiashizheng_zhuye;
  private View view_iv_jiashizheng_fuye;
  private View view_iv_congyezige_zhuye;
  private View view_iv_congyezige_fuye;
  private View view_bt_commit;
  private View view_ll_back;
  private View view_iv_del_sfz1;
  private View view_iv_del_sfz2;
  private View view_iv_del_jsz1;
  private View view_iv_del_jsz2;
  private View view_iv_del_cyzgz1;
  private View view_iv_del_cyzgz2;

  /**
   * Used when binding to the activity itself; the root is the window's decor view.
   */
  @UiThread
  public PerfectDriverInfoActivity_ViewBinding(PerfectDriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, as the UiThread annotation states, since it sets listeners on
   * views.
   */
  @UiThread
  public PerfectDriverInfoActivity_ViewBinding(final PerfectDriverInfoActivity target, View source) {
    this.target = target;

    View view;
    // The plain lookups come first, and each fails with the quoted field name if its id is absent
    // or the view has another type.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_driver_state, "field 'tvState'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rlShenfenzhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_shenfenzheng_zhuye, "field 'rlShenfenzhengzhu'", RelativeLayout.class);
    target.rlShenfenzhengfu = Utils.findRequiredViewAsType(source, R.id.rl_shenfenzheng_fuye, "field 'rlShenfenzhengfu'", RelativeLayout.class);
    target.rlJiashizhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_jiashizheng_zhuye, "field 'rlJiashizhengzhu'", RelativeLayout.class);
    target.rlJiashizhengfu = Utils.findRequiredViewAsType(source, R.id.rl_jiashizheng_fuye, "field 'rlJiashizhengfu'", RelativeLayout.class);
    target.rlCongyezhu = Utils.findRequiredViewAsType(source, R.id.rl_congyezige_zhuye, "field 'rlCongyezhu'", RelativeLayout.class);
    target.rlCongyefu = Utils.findRequiredViewAsType(source, R.id.rl_congyezige_fuye, "field 'rlCongyefu'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvPhone'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // For each image the view is found once, cast to ImageView for the field, stored for unbind,
    // and then given both listeners.
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_zhuye, "field 'ivShenfenzhengzhu' and method 'onClick'");
    target.ivShenfenzhengzhu = Utils.castView(view, R.id.iv_shenfenzheng_zhuye, "field 'ivShenfenzhengzhu'", ImageView.class);
    view_iv_shenfenzheng_zhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Long clicks use a plain OnLongClickListener without debouncing. The activity's onLongClick
    // result decides whether the press is consumed; when it returns false, the release can also
    // deliver an ordinary click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // The same pattern is used for iv_shenfenzheng_fuye, and the four blocks after it repeat it
    // for the iv_jiashizheng and iv_congyezige pairs.
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_fuye, "field 'ivShenfenzhengfu' and method 'onClick'");
    target.ivShenfenzhengfu = Utils.castView(view, R.id.iv_shenfenzheng_fuye, "field 'ivShenfenzhengfu'", ImageView.class);
    view_iv_shenfenzheng_fuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng_zhuye, "field 'ivJiashizhengzhu' and method 'onClick'");
    target.ivJiashizhengzhu = Utils.castView(view, R.id.iv_jiashizheng_zhuye, "field 'ivJiashizhengzhu'", ImageView.class);
    view_iv_jiashizheng_zhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng_fuye, "field 'ivJiashizhengfu' and method 'onClick'");
    target.ivJiashizhengfu = Utils.castView(view, R.id.iv_jiashizheng_fuye, "field 'ivJiashizhengfu'", ImageView.class);
    view_iv_jiashizheng_fuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_congyezige_zhuye, "field 'ivCongyezhu' and method 'onClick'");
    target.ivCongyezhu = Utils.castView(view, R.id.iv_congyezige_zhuye, "field 'ivCongyezhu'", ImageView.class);
    view_iv_congyezige_zhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_congyezige_fuye, "field 'ivCongyefu' and method 'onClick'");
    target.ivCongyefu = Utils.castView(view, R.id.iv_congyezige_fuye, "field 'ivCongyefu'", ImageView.class);
    view_iv_congyezige_fuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // bt_commit and the six delete images get a click listener only, with no long-click handling.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view_bt_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is bound for its click only, so there is no cast and no activity field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view_ll_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The iv_del views are cast to ImageView for their fields and all route to the same onClick,
    // which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_del_sfz1, "field 'ivDelSfz1' and method 'onClick'");
    target.ivDelSfz1 = Utils.castView(view, R.id.iv_del_sfz1, "field 'ivDelSfz1'", ImageView.class);
    view_iv_del_sfz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_sfz2, "field 'ivDelSfz2' and method 'onClick'");
    target.ivDelSfz2 = Utils.castView(view, R.id.iv_del_sfz2, "field 'ivDelSfz2'", ImageView.class);
    view_iv_del_sfz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_jsz1, "field 'ivDelJsz1' and method 'onClick'");
    target.ivDelJsz1 = Utils.castView(view, R.id.iv_del_jsz1, "field 'ivDelJsz1'", ImageView.class);
    view_iv_del_jsz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_jsz2, "field 'ivDelJsz2' and method 'onClick'");
    target.ivDelJsz2 = Utils.castView(view, R.id.iv_del_jsz2, "field 'ivDelJsz2'", ImageView.class);
    view_iv_del_jsz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_cyzgz1, "field 'ivDelCyzgz1' and method 'onClick'");
    target.ivDelCyzgz1 = Utils.castView(view, R.id.iv_del_cyzgz1, "field 'ivDelCyzgz1'", ImageView.class);
    view_iv_del_cyzgz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; once the constructor returns, every bound field is set and stays
    // non-null until unbind.
    view = Utils.findRequiredView(source, R.id.iv_del_cyzgz2, "field 'ivDelCyzgz2' and method 'onClick'");
    target.ivDelCyzgz2 = Utils.castView(view, R.id.iv_del_cyzgz2, "field 'ivDelCyzgz2'", ImageView.class);
    view_iv_del_cyzgz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The CallSuper annotation asks any subclass that overrides unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    PerfectDriverInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all 26 bound fields to null: the 13 lookup-only views and the 13 clicked views that
    // have fields.
    target.tvState = null;
    target.ivShenfenzhengzhu = null;
    target.ivShenfenzhengfu = null;
    target.ivJiashizhengzhu = null;
    target.ivJiashizhengfu = null;
    target.ivCongyezhu = null;
    target.ivCongyefu = null;
    target.tvReason = null;
    target.btCommit = null;
    target.rlShenfenzhengzhu = null;
    target.rlShenfenzhengfu = null;
    target.rlJiashizhengzhu = null;
    target.rlJiashizhengfu = null;
    target.rlCongyezhu = null;
    target.rlCongyefu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdNo = null;
    target.ivDelSfz1 = null;
    target.ivDelSfz2 = null;
    target.ivDelJsz1 = null;
    target.ivDelJsz2 = null;
    target.ivDelCyzgz1 = null;
    target.ivDelCyzgz2 = null;
    target.tvtitle = null;
    target.tvBack = null;

    // The six image views lose both listeners, since the debounced listener and the long-click
    // listener each hold the activity through target.
    view_iv_shenfenzheng_zhuye.setOnClickListener(null);
    view_iv_shenfenzheng_zhuye.setOnLongClickListener(null);
    view_iv_shenfenzheng_zhuye = null;
    view_iv_shenfenzheng_fuye.setOnClickListener(null);
    view_iv_shenfenzheng_fuye.setOnLongClickListener(null);
    view_iv_shenfenzheng_fuye = null;
    view_iv_jiashizheng_zhuye.setOnClickListener(null);
    view_iv_jiashizheng_zhuye.setOnLongClickListener(null);
    view_iv_jiashizheng_zhuye = null;
    view_iv_jiashizheng_fuye.setOnClickListener(null);
    view_iv_jiashizheng_fuye.setOnLongClickListener(null);
    view_iv_jiashizheng_fuye = null;
    view_iv_congyezige_zhuye.setOnClickListener(null);
    view_iv_congyezige_zhuye.setOnLongClickListener(null);
    view_iv_congyezige_zhuye = null;
    view_iv_congyezige_fuye.setOnClickListener(null);
    view_iv_congyezige_fuye.setOnLongClickListener(null);
    view_iv_congyezige_fuye = null;
    // The remaining eight views had a click listener only, so one removal each is enough.
    view_bt_commit.setOnClickListener(null);
    view_bt_commit = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
    view_iv_del_sfz1.setOnClickListener(null);
    view_iv_del_sfz1 = null;
    view_iv_del_sfz2.setOnClickListener(null);
    view_iv_del_sfz2 = null;
    view_iv_del_jsz1.setOnClickListener(null);
    view_iv_del_jsz1 = null;
    view_iv_del_jsz2.setOnClickListener(null);
    view_iv_del_jsz2 = null;
    view_iv_del_cyzgz1.setOnClickListener(null);
    view_iv_del_cyzgz1 = null;
    // After this last removal, no listener set by this binding still references the activity.
    view_iv_del_cyzgz2.setOnClickListener(null);
    view_iv_del_cyzgz2 = null;
  }
}
