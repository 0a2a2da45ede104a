/*
 * Wires a CreatUserActivity to its layout. The constructor looks up each required view by id,
 * stores it into the activity's fields, and attaches click listeners that all forward to the
 * activity's single onClick(View). Each clickable view is also held in one of this object's own
 * View fields, and unbind later uses those handles. unbind reverses the work: it nulls the
 * activity's view fields and detaches every listener, and it can succeed only once per binding.
 * The lookups run against the layout present at construction, and any missing id or wrong view
 * type makes the constructor throw.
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

public class CreatUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CreatUserActivity target;

  /**
   * There is one field per view that received a click listener, 18 in all, and unbind uses them to
   * detach each listener. For the five listener-only views (privacyView through backView) these
   * fields are the only references kept, since the activity gets no field for them.
   */
  private View shenfenzhengZhuView;
  private View shenfenzhengFuView;
  private View jiashizhengZhuView;
  private View jiashizhengFuView;
  private View congyezigeZhuView;
  private View congyezigeFuView;
  private View delSfz1View;
  private View delSfz2View;
  private View delJsz1View;
  private View delJsz2View;
  private View delCyzgz1View;
  private View delCyzgz2View;
  private View getCodeView;
  private View privacyView;
  private View addOwnerView;
  private View addDriverView;
  private View bindCarView;
  private View backView;

  @UiThread
  public CreatUserActivity_ViewBinding(CreatUserActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window's view tree
    // can be found. Views from the activity's content layout are only there once the activity has
    // set that layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatUserActivity_ViewBinding(final CreatUserActivity target, View source) {
    this.target = target;

    // A reused scratch reference. Each clickable lookup is held here long enough to cast it into
    // the activity field, keep it in a listener field and attach its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type. The quoted description names the field in the failure message.
    target.ivDriverUncheck = Utils.findRequiredViewAsType(source, R.id.iv_uncheck_driver_status, "field 'ivDriverUncheck'", ImageView.class);
    target.ivDriverchecked = Utils.findRequiredViewAsType(source, R.id.iv_check_driver_status, "field 'ivDriverchecked'", ImageView.class);
    target.ivOwnerUncheck = Utils.findRequiredViewAsType(source, R.id.iv_uncheck_owner_status, "field 'ivOwnerUncheck'", ImageView.class);
    target.ivOwnerchecked = Utils.findRequiredViewAsType(source, R.id.iv_check_owner_status, "field 'ivOwnerchecked'", ImageView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llJiashizheng = Utils.findRequiredViewAsType(source, R.id.ll_jiashizheng, "field 'llJiashizheng'", LinearLayout.class);
    target.llCongyezige = Utils.findRequiredViewAsType(source, R.id.ll_congyezigezheng, "field 'llCongyezige'", LinearLayout.class);
    target.rlShenfenzhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_shenfenzheng_zhuye, "field 'rlShenfenzhengzhu'", RelativeLayout.class);
    target.rlShenfenzhengfu = Utils.findRequiredViewAsType(source, R.id.rl_shenfenzheng_fuye, "field 'rlShenfenzhengfu'", RelativeLayout.class);
    target.rlJiashizhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_jiashizheng_zhuye, "field 'rlJiashizhengzhu'", RelativeLayout.class);
    target.rlJiashizhengfu = Utils.findRequiredViewAsType(source, R.id.rl_jiashizheng_fuye, "field 'rlJiashizhengfu'", RelativeLayout.class);
    target.rlCongyezhu = Utils.findRequiredViewAsType(source, R.id.rl_congyezige_zhuye, "field 'rlCongyezhu'", RelativeLayout.class);
    target.rlCongyefu = Utils.findRequiredViewAsType(source, R.id.rl_congyezige_fuye, "field 'rlCongyefu'", RelativeLayout.class);
    // Clickable views are found untyped first, so the same View can be cast into the activity
    // field and also given a listener. The description mentions both uses, so a failure message
    // says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_zhuye, "field 'ivShenfenzhengzhu' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch.
    target.ivShenfenzhengzhu = Utils.castView(view, R.id.iv_shenfenzheng_zhuye, "field 'ivShenfenzhengzhu'", ImageView.class);
    shenfenzhengZhuView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so rapid
    // repeat taps reach doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onClick. The View passed in is
        // therefore the only thing that tells an image tap apart from a delete, code, privacy or
        // navigation tap.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_fuye, "field 'ivShenfenzhengfu' and method 'onClick'");
    target.ivShenfenzhengfu = Utils.castView(view, R.id.iv_shenfenzheng_fuye, "field 'ivShenfenzhengfu'", ImageView.class);
    shenfenzhengFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng_zhuye, "field 'ivjiashizhengzhu' and method 'onClick'");
    target.ivjiashizhengzhu = Utils.castView(view, R.id.iv_jiashizheng_zhuye, "field 'ivjiashizhengzhu'", ImageView.class);
    jiashizhengZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashizheng_fuye, "field 'ivjiashizhengfu' and method 'onClick'");
    target.ivjiashizhengfu = Utils.castView(view, R.id.iv_jiashizheng_fuye, "field 'ivjiashizhengfu'", ImageView.class);
    jiashizhengFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_congyezige_zhuye, "field 'ivcongyezigezhu' and method 'onClick'");
    target.ivcongyezigezhu = Utils.castView(view, R.id.iv_congyezige_zhuye, "field 'ivcongyezigezhu'", ImageView.class);
    congyezigeZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_congyezige_fuye, "field 'ivcongyezigefu' and method 'onClick'");
    target.ivcongyezigefu = Utils.castView(view, R.id.iv_congyezige_fuye, "field 'ivcongyezigefu'", ImageView.class);
    congyezigeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six delete icons, ivDelSfz1 through ivDelCyzgz2, repeat the pattern of the six image
    // views above. Each one is cast to ImageView, kept in its own listener field and forwarded to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_del_sfz1, "field 'ivDelSfz1' and method 'onClick'");
    target.ivDelSfz1 = Utils.castView(view, R.id.iv_del_sfz1, "field 'ivDelSfz1'", ImageView.class);
    delSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_sfz2, "field 'ivDelSfz2' and method 'onClick'");
    target.ivDelSfz2 = Utils.castView(view, R.id.iv_del_sfz2, "field 'ivDelSfz2'", ImageView.class);
    delSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_jsz1, "field 'ivDelJsz1' and method 'onClick'");
    target.ivDelJsz1 = Utils.castView(view, R.id.iv_del_jsz1, "field 'ivDelJsz1'", ImageView.class);
    delJsz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_jsz2, "field 'ivDelJsz2' and method 'onClick'");
    target.ivDelJsz2 = Utils.castView(view, R.id.iv_del_jsz2, "field 'ivDelJsz2'", ImageView.class);
    delJsz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_cyzgz1, "field 'ivDelCyzgz1' and method 'onClick'");
    target.ivDelCyzgz1 = Utils.castView(view, R.id.iv_del_cyzgz1, "field 'ivDelCyzgz1'", ImageView.class);
    delCyzgz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_cyzgz2, "field 'ivDelCyzgz2' and method 'onClick'");
    target.ivDelCyzgz2 = Utils.castView(view, R.id.iv_del_cyzgz2, "field 'ivDelCyzgz2'", ImageView.class);
    delCyzgz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener. The activity field is the only reference to them, and unbind
    // only has to null that field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // This lookup has no type check, so any kind of view with id view_sfz is accepted.
    target.fengexian = Utils.findRequiredView(source, R.id.view_sfz, "field 'fengexian'");
    target.llFromOCR = Utils.findRequiredViewAsType(source, R.id.ll_from_ocr, "field 'llFromOCR'", LinearLayout.class);
    // bt_get_code is the one view cast to Button while also getting a listener. If the layout uses
    // another widget type for this id, the cast throws.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views have no activity field. The description names only the method, and the
    // listener field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_owner, "method 'onClick'");
    addOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_driver, "method 'onClick'");
    addDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_car, "method 'onClick'");
    bindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. Like the other listener-only views, ll_back is detached in unbind
    // through its own field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the null check, so the activity's fields below can still
    // be cleared after this.target is reset.
    CreatUserActivity target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any clearing, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Each activity field the constructor assigned is nulled here, so the activity no longer holds
    // views after unbind. When a binding is added to or removed from the constructor, this list
    // has to change with it.
    target.ivDriverUncheck = null;
    target.ivDriverchecked = null;
    target.ivOwnerUncheck = null;
    target.ivOwnerchecked = null;
    target.tvDriver = null;
    target.tvOwner = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.llJiashizheng = null;
    target.llCongyezige = null;
    target.rlShenfenzhengzhu = null;
    target.rlShenfenzhengfu = null;
    target.rlJiashizhengzhu = null;
    target.rlJiashizhengfu = null;
    target.rlCongyezhu = null;
    target.rlCongyefu = null;
    target.ivShenfenzhengzhu = null;
    target.ivShenfenzhengfu = null;
    target.ivjiashizhengzhu = null;
    target.ivjiashizhengfu = null;
    target.ivcongyezigezhu = null;
    target.ivcongyezigefu = null;
    target.ivDelSfz1 = null;
    target.ivDelSfz2 = null;
    target.ivDelJsz1 = null;
    target.ivDelJsz2 = null;
    target.ivDelCyzgz1 = null;
    target.ivDelCyzgz2 = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.etPwd = null;
    target.etPhone = null;
    target.etYzm = null;
    target.fengexian = null;
    target.llFromOCR = null;
    target.btGetCode = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target. The views then no longer keep the activity reachable through it, and the field
    // itself is nulled next.
    shenfenzhengZhuView.setOnClickListener(null);
    shenfenzhengZhuView = null;
    shenfenzhengFuView.setOnClickListener(null);
    shenfenzhengFuView = null;
    jiashizhengZhuView.setOnClickListener(null);
    jiashizhengZhuView = null;
    jiashizhengFuView.setOnClickListener(null);
    jiashizhengFuView = null;
    congyezigeZhuView.setOnClickListener(null);
    congyezigeZhuView = null;
    congyezigeFuView.setOnClickListener(null);
    congyezigeFuView = null;
    delSfz1View.setOnClickListener(null);
    delSfz1View = null;
    delSfz2View.setOnClickListener(null);
    delSfz2View = null;
    delJsz1View.setOnClickListener(null);
    delJsz1View = null;
    delJsz2View.setOnClickListener(null);
    delJsz2View = null;
    delCyzgz1View.setOnClickListener(null);
    delCyzgz1View = null;
    delCyzgz2View.setOnClickListener(null);
    delCyzgz2View = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    addOwnerView.setOnClickListener(null);
    addOwnerView = null;
    addDriverView.setOnClickListener(null);
    addDriverView = null;
    bindCarView.setOnClickListener(null);
    bindCarView = null;
    // Every listener field is non-null here. The constructor either assigns all 18 or throws
    // before any binding object exists.
    backView.setOnClickListener(null);
    backView = null;
  }
}
