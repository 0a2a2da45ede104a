/*
 * Connects a PerfectMeDataActivity to its inflated layout. Text views and containers are looked up
 * by resource id and stored in the activity's fields. Every clickable view, whether an image, the
 * commit button, the privacy text or the back row, gets a debounced listener that forwards to the
 * activity's single onClick method. The binder stores those clickable views itself so that unbind
 * can detach the listeners after nulling the activity's fields. The layout must already be in
 * place when the binder is built, and unbind works exactly once.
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

/**
 * Implements Unbinder, so whoever owns this object can release all view references through one
 * unbind call.
 */
public class PerfectMeDataActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null after construction, null once unbind has run.
   */
  private PerfectMeDataActivity target;

  /**
   * Fifteen views receive click listeners and each is remembered here. unbind nulls the activity's
   * fields before it removes the listeners, so it cannot reach these views through the activity.
   */
  private View ivShenfenzhengzhuView;
  private View ivShenfenzhengfuView;
  private View ivJiashizhengzhuView;
  private View ivJiashizhengfuView;
  private View ivCongyezhuView;
  private View ivCongyefuView;
  private View ivDelSfz1View;
  private View ivDelSfz2View;
  private View ivDelJsz1View;
  private View ivDelJsz2View;
  private View ivDelCyzgz1View;
  private View ivDelCyzgz2View;
  private View btCommitView;
  private View tvPrivacyView;
  private View llBackView;

  /**
   * Uses the window's decor view as the search root. It only works after the activity's content
   * view is set; otherwise every required lookup below throws.
   */
  @UiThread
  public PerfectMeDataActivity_ViewBinding(PerfectMeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are strict. A missing id or a view of an unexpected class raises an exception whose
   * message includes the field or method description passed alongside, rather than leaving a field
   * null.
   */
  @UiThread
  public PerfectMeDataActivity_ViewBinding(final PerfectMeDataActivity target, View source) {
    this.target = target;

    // Holds the most recent clickable view just long enough to cast it, save it and attach its
    // listener. The next lookup then reuses the variable.
    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_driver_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A view that is both a field and a click source is found untyped once. That single reference
    // feeds the cast into the activity field and the copy kept in this binder.
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_zhuye, "field 'ivShenfenzhengzhu' and method 'onClick'");
    target.ivShenfenzhengzhu = Utils.castView(view, R.id.iv_shenfenzheng_zhuye, "field 'ivShenfenzhengzhu'", ImageView.class);
    ivShenfenzhengzhuView = view;
    // The debouncing wrapper discards a second click that comes in before the first click's
    // pending re-enable has run, so quick repeated taps do not trigger onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All listeners share this one call. The activity receives only the tapped View and must
        // work out which control was pressed from it.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_fuye, "field 'ivShenfenzhengfu' and method 'onClick'");
    target.ivShenfenzhengfu = Utils.castView(view, R.id.iv_shenfenzheng_fuye, "field 'ivShenfenzhengfu'", ImageView.class);
    ivShenfenzhengfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng_zhuye, "field 'ivJiashizhengzhu' and method 'onClick'");
    target.ivJiashizhengzhu = Utils.castView(view, R.id.iv_jiashizheng_zhuye, "field 'ivJiashizhengzhu'", ImageView.class);
    ivJiashizhengzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng_fuye, "field 'ivJiashizhengfu' and method 'onClick'");
    target.ivJiashizhengfu = Utils.castView(view, R.id.iv_jiashizheng_fuye, "field 'ivJiashizhengfu'", ImageView.class);
    ivJiashizhengfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_congyezige_zhuye, "field 'ivCongyezhu' and method 'onClick'");
    target.ivCongyezhu = Utils.castView(view, R.id.iv_congyezige_zhuye, "field 'ivCongyezhu'", ImageView.class);
    ivCongyezhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_congyezige_fuye, "field 'ivCongyefu' and method 'onClick'");
    target.ivCongyefu = Utils.castView(view, R.id.iv_congyezige_fuye, "field 'ivCongyefu'", ImageView.class);
    ivCongyefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_sfz1, "field 'ivDelSfz1' and method 'onClick'");
    target.ivDelSfz1 = Utils.castView(view, R.id.iv_del_sfz1, "field 'ivDelSfz1'", ImageView.class);
    ivDelSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_sfz2, "field 'ivDelSfz2' and method 'onClick'");
    target.ivDelSfz2 = Utils.castView(view, R.id.iv_del_sfz2, "field 'ivDelSfz2'", ImageView.class);
    ivDelSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_jsz1, "field 'ivDelJsz1' and method 'onClick'");
    target.ivDelJsz1 = Utils.castView(view, R.id.iv_del_jsz1, "field 'ivDelJsz1'", ImageView.class);
    ivDelJsz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_jsz2, "field 'ivDelJsz2' and method 'onClick'");
    target.ivDelJsz2 = Utils.castView(view, R.id.iv_del_jsz2, "field 'ivDelJsz2'", ImageView.class);
    ivDelJsz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_cyzgz1, "field 'ivDelCyzgz1' and method 'onClick'");
    target.ivDelCyzgz1 = Utils.castView(view, R.id.iv_del_cyzgz1, "field 'ivDelCyzgz1'", ImageView.class);
    ivDelCyzgz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_cyzgz2, "field 'ivDelCyzgz2' and method 'onClick'");
    target.ivDelCyzgz2 = Utils.castView(view, R.id.iv_del_cyzgz2, "field 'ivDelCyzgz2'", ImageView.class);
    ivDelCyzgz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The six RelativeLayout containers and the LinearLayout are plain fields with no click
    // handling. They are nulled on unbind but have no listener to remove.
    target.rlShenfenzhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_shenfenzheng_zhuye, "field 'rlShenfenzhengzhu'", RelativeLayout.class);
    target.rlShenfenzhengfu = Utils.findRequiredViewAsType(source, R.id.rl_shenfenzheng_fuye, "field 'rlShenfenzhengfu'", RelativeLayout.class);
    target.rlJiashizhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_jiashizheng_zhuye, "field 'rlJiashizhengzhu'", RelativeLayout.class);
    target.rlJiashizhengfu = Utils.findRequiredViewAsType(source, R.id.rl_jiashizheng_fuye, "field 'rlJiashizhengfu'", RelativeLayout.class);
    target.rlCongyezhu = Utils.findRequiredViewAsType(source, R.id.rl_congyezige_zhuye, "field 'rlCongyezhu'", RelativeLayout.class);
    target.rlCongyefu = Utils.findRequiredViewAsType(source, R.id.rl_congyezige_fuye, "field 'rlCongyefu'", RelativeLayout.class);
    target.llNoDriver = Utils.findRequiredViewAsType(source, R.id.ll_no_driver, "field 'llNoDriver'", LinearLayout.class);
    // Unlike in the car-info binder, the commit button is bound after the containers. Lookup order
    // does not change the result, since each id is found independently.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The privacy text and the back row are click sources with no activity field. The binder's
    // stored reference is the only handle used to clear their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The order is fixed: capture the target, reject a repeat call, mark the binder unbound, clear
   * the activity's fields, then detach the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PerfectMeDataActivity target = this.target;
    // A second unbind finds target already null and throws. Callers must make sure unbind runs
    // once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the rest of the work means any repeat call is rejected, even if a
    // later step fails.
    this.target = null;

    // After this block every view field on the activity is null, so activity code that runs after
    // unbind must not assume these views exist.
    target.tvtitle = null;
    target.tvBack = null;
    target.tvIdNo = null;
    target.tvReason = null;
    target.tvState = null;
    target.tvType = null;
    target.tvName = null;
    target.ivShenfenzhengzhu = null;
    target.ivShenfenzhengfu = null;
    target.ivJiashizhengzhu = null;
    target.ivJiashizhengfu = null;
    target.ivCongyezhu = null;
    target.ivCongyefu = null;
    target.ivDelSfz1 = null;
    target.ivDelSfz2 = null;
    target.ivDelJsz1 = null;
    target.ivDelJsz2 = null;
    target.ivDelCyzgz1 = null;
    target.ivDelCyzgz2 = null;
    target.rlShenfenzhengzhu = null;
    target.rlShenfenzhengfu = null;
    target.rlJiashizhengzhu = null;
    target.rlJiashizhengfu = null;
    target.rlCongyezhu = null;
    target.rlCongyefu = null;
    target.llNoDriver = null;
    target.btCommit = null;

    // Each anonymous listener captured the activity through the final constructor parameter.
    // Setting the listener to null removes that path from the view to the activity before the
    // binder forgets the view.
    ivShenfenzhengzhuView.setOnClickListener(null);
    ivShenfenzhengzhuView = null;
    ivShenfenzhengfuView.setOnClickListener(null);
    ivShenfenzhengfuView = null;
    ivJiashizhengzhuView.setOnClickListener(null);
    ivJiashizhengzhuView = null;
    ivJiashizhengfuView.setOnClickListener(null);
    ivJiashizhengfuView = null;
    ivCongyezhuView.setOnClickListener(null);
    ivCongyezhuView = null;
    ivCongyefuView.setOnClickListener(null);
    ivCongyefuView = null;
    ivDelSfz1View.setOnClickListener(null);
    ivDelSfz1View = null;
    ivDelSfz2View.setOnClickListener(null);
    ivDelSfz2View = null;
    ivDelJsz1View.setOnClickListener(null);
    ivDelJsz1View = null;
    ivDelJsz2View.setOnClickListener(null);
    ivDelJsz2View = null;
    ivDelCyzgz1View.setOnClickListener(null);
    ivDelCyzgz1View = null;
    ivDelCyzgz2View.setOnClickListener(null);
    ivDelCyzgz2View = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    // The privacy text and the back row appear only here, because unbind never had activity fields
    // of theirs to clear.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
