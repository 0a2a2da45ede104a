/*
 * Connects a PerfectCarInfoActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. Tappable views also get a debounced click
 * listener that forwards to the activity's single onClick handler. The binder keeps its own
 * references to every view that got a listener, so unbind can still detach the listeners after the
 * activity's fields are cleared. Construction must happen once the layout exists, and unbind may
 * run only once, since a second call throws.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views should
 * be released.
 */
public class PerfectCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and non-null until unbind, which sets it to null and then treats that
   * null as the sign that bindings are already gone.
   */
  private PerfectCarInfoActivity target;

  /**
   * These twelve fields hold the views that receive click listeners. They are kept apart from the
   * activity's fields because unbind nulls those first and still needs the views to remove their
   * listeners.
   */
  private View ivXukezhengzhuView;
  private View ivXukezhengfuView;
  private View ivXingshizhengzhuView;
  private View ivXingshizhengfuView;
  private View ivZhengmingzhuView;
  private View ivZhengmingfuView;
  private View ivDelYsxk1View;
  private View ivDelYsxk2View;
  private View ivDelXsz1View;
  private View ivDelXsz2View;
  private View btCommitView;
  private View llBackView;

  /**
   * Searches the whole window. If the activity has not yet set its content view, the required ids
   * are absent and the lookups in the other constructor throw.
   */
  @UiThread
  public PerfectCarInfoActivity_ViewBinding(PerfectCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string that the helper uses in its exception message when the
   * id is not found or the view has the wrong class. So a layout missing any of these ids fails
   * here, not later with a null field.
   */
  @UiThread
  public PerfectCarInfoActivity_ViewBinding(final PerfectCarInfoActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Its
    // value is copied into a dedicated field before the next lookup overwrites it.
    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etXukezhengNo = Utils.findRequiredViewAsType(source, R.id.et_xukezheng_no, "field 'etXukezhengNo'", EditText.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvXukezhengNo = Utils.findRequiredViewAsType(source, R.id.tv_xukezheng_no, "field 'tvXukezhengNo'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_car_state, "field 'tvState'", TextView.class);
    target.tvOwnerCertify = Utils.findRequiredViewAsType(source, R.id.tv_owner_certify, "field 'tvOwnerCertify'", TextView.class);
    // A view with a click handler is first fetched as a plain View. The same reference can then be
    // cast into the typed activity field and also kept untyped in this binder.
    view = Utils.findRequiredView(source, R.id.iv_xukezheng_zhuye, "field 'ivXukezhengzhu' and method 'onClick'");
    target.ivXukezhengzhu = Utils.castView(view, R.id.iv_xukezheng_zhuye, "field 'ivXukezhengzhu'", ImageView.class);
    ivXukezhengzhuView = view;
    // The debouncing listener ignores a click that arrives before an earlier click's re-enable
    // step has run on the main thread, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this class calls the same onClick. The View argument is the only thing
        // that tells the tapped sources apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xukezheng_fuye, "field 'ivXukezhengfu' and method 'onClick'");
    target.ivXukezhengfu = Utils.castView(view, R.id.iv_xukezheng_fuye, "field 'ivXukezhengfu'", ImageView.class);
    ivXukezhengfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_zhuye, "field 'ivXingshizhengzhu' and method 'onClick'");
    target.ivXingshizhengzhu = Utils.castView(view, R.id.iv_xingshizheng_zhuye, "field 'ivXingshizhengzhu'", ImageView.class);
    ivXingshizhengzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_fuye, "field 'ivXingshizhengfu' and method 'onClick'");
    target.ivXingshizhengfu = Utils.castView(view, R.id.iv_xingshizheng_fuye, "field 'ivXingshizhengfu'", ImageView.class);
    ivXingshizhengfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chezhuzhengming_zhuye, "field 'ivZhengmingzhu' and method 'onClick'");
    target.ivZhengmingzhu = Utils.castView(view, R.id.iv_chezhuzhengming_zhuye, "field 'ivZhengmingzhu'", ImageView.class);
    ivZhengmingzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chezhuzhengming_fuye, "field 'ivZhengmingfu' and method 'onClick'");
    target.ivZhengmingfu = Utils.castView(view, R.id.iv_chezhuzhengming_fuye, "field 'ivZhengmingfu'", ImageView.class);
    ivZhengmingfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ysxkz1, "field 'ivDelYsxk1' and method 'onClick'");
    target.ivDelYsxk1 = Utils.castView(view, R.id.iv_del_ysxkz1, "field 'ivDelYsxk1'", ImageView.class);
    ivDelYsxk1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ysxkz2, "field 'ivDelYsxk2' and method 'onClick'");
    target.ivDelYsxk2 = Utils.castView(view, R.id.iv_del_ysxkz2, "field 'ivDelYsxk2'", ImageView.class);
    ivDelYsxk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xsz1, "field 'ivDelXsz1' and method 'onClick'");
    target.ivDelXsz1 = Utils.castView(view, R.id.iv_del_xsz1, "field 'ivDelXsz1'", ImageView.class);
    ivDelXsz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xsz2, "field 'ivDelXsz2' and method 'onClick'");
    target.ivDelXsz2 = Utils.castView(view, R.id.iv_del_xsz2, "field 'ivDelXsz2'", ImageView.class);
    ivDelXsz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The commit button is bound like the image views: a typed field plus a stored reference,
    // using the shared onClick.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The layout containers get fields but no listener. Unbind clears them from the activity but
    // has nothing to detach for them.
    target.rlXukezhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_xukezheng_zhuye, "field 'rlXukezhengzhu'", RelativeLayout.class);
    target.rlXukezhengfu = Utils.findRequiredViewAsType(source, R.id.rl_xukezheng_fuye, "field 'rlXukezhengfu'", RelativeLayout.class);
    target.rlXingshizhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_xingshizheng_zhuye, "field 'rlXingshizhengzhu'", RelativeLayout.class);
    target.rlXingshizhengfu = Utils.findRequiredViewAsType(source, R.id.rl_xingshizheng_fuye, "field 'rlXingshizhengfu'", RelativeLayout.class);
    target.rlZhengmingzhu = Utils.findRequiredViewAsType(source, R.id.rl_chezhuzhengming_zhuye, "field 'rlZhengmingzhu'", RelativeLayout.class);
    target.rlZhengmingfu = Utils.findRequiredViewAsType(source, R.id.rl_chezhuzhengming_fuye, "field 'rlZhengmingfu'", RelativeLayout.class);
    target.llOwnerInfo = Utils.findRequiredViewAsType(source, R.id.ll_owner_info, "field 'llOwnerInfo'", LinearLayout.class);
    // The back row gets a listener but no activity field. llBackView is therefore the binder's
    // only reference to it, and the description names just the method.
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
   * The target is read and cleared before anything else. If a later step throws, a repeat call
   * still reports that the bindings are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PerfectCarInfoActivity target = this.target;
    // Guards against unbinding twice, because with target already null there is no activity left
    // whose fields could be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the view hierarchy. Code
    // that reads these fields after unbind sees null.
    target.tvtitle = null;
    target.tvBack = null;
    target.etXukezhengNo = null;
    target.tvIdNo = null;
    target.tvName = null;
    target.tvXukezhengNo = null;
    target.tvReason = null;
    target.tvCarNo = null;
    target.tvState = null;
    target.tvOwnerCertify = null;
    target.ivXukezhengzhu = null;
    target.ivXukezhengfu = null;
    target.ivXingshizhengzhu = null;
    target.ivXingshizhengfu = null;
    target.ivZhengmingzhu = null;
    target.ivZhengmingfu = null;
    target.ivDelYsxk1 = null;
    target.ivDelYsxk2 = null;
    target.ivDelXsz1 = null;
    target.ivDelXsz2 = null;
    target.btCommit = null;
    target.rlXukezhengzhu = null;
    target.rlXukezhengfu = null;
    target.rlXingshizhengzhu = null;
    target.rlXingshizhengfu = null;
    target.rlZhengmingzhu = null;
    target.rlZhengmingfu = null;
    target.llOwnerInfo = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // anonymous listener above captured the final target parameter. The binder's own reference is
    // dropped right after.
    ivXukezhengzhuView.setOnClickListener(null);
    ivXukezhengzhuView = null;
    ivXukezhengfuView.setOnClickListener(null);
    ivXukezhengfuView = null;
    ivXingshizhengzhuView.setOnClickListener(null);
    ivXingshizhengzhuView = null;
    ivXingshizhengfuView.setOnClickListener(null);
    ivXingshizhengfuView = null;
    ivZhengmingzhuView.setOnClickListener(null);
    ivZhengmingzhuView = null;
    ivZhengmingfuView.setOnClickListener(null);
    ivZhengmingfuView = null;
    ivDelYsxk1View.setOnClickListener(null);
    ivDelYsxk1View = null;
    ivDelYsxk2View.setOnClickListener(null);
    ivDelYsxk2View = null;
    ivDelXsz1View.setOnClickListener(null);
    ivDelXsz1View = null;
    ivDelXsz2View.setOnClickListener(null);
    ivDelXsz2View = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    // The back row is cleared here as well, even though it never had an activity field.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
