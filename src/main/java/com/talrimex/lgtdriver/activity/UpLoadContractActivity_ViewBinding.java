/*
 * Wires the views of an UpLoadContractActivity layout to the activity's fields, sends taps to its
 * onClick and long presses to its onLongClick, and undoes all of this in unbind. The constructor
 * finds each view by resource id under a source view, casting it when the activity keeps a field
 * for it, and keeps every view that gets a listener in a private field. unbind uses those fields
 * to detach the listeners. The expected order is one constructor call followed by one unbind call;
 * a second unbind throws.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class UpLoadContractActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how a repeated
   * unbind is detected.
   */
  private UpLoadContractActivity target;

  /**
   * This field and the other View fields below exist only so unbind can remove the listener the
   * constructor set on that view.
   */
  private View ivBgView;

  private View ivBg2View;

  private View ivDelHt1View;

  private View ivDelHt2View;

  private View ivDelHt3View;

  private View ivDelHt4View;

  private View llBackView;

  private View btCommitView;

  private View llChangeContractView;

  private View llChangeContract2View;

  private View llChangeContract3View;

  private View llChangeContract4View;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public UpLoadContractActivity_ViewBinding(UpLoadContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadContractActivity_ViewBinding(final UpLoadContractActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source tree or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProject'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsource_name, "field 'tvGoodsName'", TextView.class);
    // The view is looked up once and used twice: cast for the activity field, and kept as the
    // click source whose listener unbind removes later.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before doClick runs, and every
    // bound click forwards the tapped view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg2, "field 'ivBg2' and method 'onClick'");
    target.ivBg2 = Utils.castView(view, R.id.iv_bg2, "field 'ivBg2'", ImageView.class);
    ivBg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These image and layout views have no listeners, so no private field keeps them; unbind only
    // nulls the activity's fields for them.
    target.ivBg3 = Utils.findRequiredViewAsType(source, R.id.iv_bg3, "field 'ivBg3'", ImageView.class);
    target.ivBg4 = Utils.findRequiredViewAsType(source, R.id.iv_bg4, "field 'ivBg4'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.rlBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'rlBg2'", RelativeLayout.class);
    target.rlBg3 = Utils.findRequiredViewAsType(source, R.id.rl_bg3, "field 'rlBg3'", RelativeLayout.class);
    target.rlBg4 = Utils.findRequiredViewAsType(source, R.id.rl_bg4, "field 'rlBg4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del_ht1, "field 'ivDelHt1' and method 'onClick'");
    target.ivDelHt1 = Utils.castView(view, R.id.iv_del_ht1, "field 'ivDelHt1'", ImageView.class);
    ivDelHt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ht2, "field 'ivDelHt2' and method 'onClick'");
    target.ivDelHt2 = Utils.castView(view, R.id.iv_del_ht2, "field 'ivDelHt2'", ImageView.class);
    ivDelHt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ht3, "field 'ivDelHt3' and method 'onClick'");
    target.ivDelHt3 = Utils.castView(view, R.id.iv_del_ht3, "field 'ivDelHt3'", ImageView.class);
    ivDelHt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ht4, "field 'ivDelHt4' and method 'onClick'");
    target.ivDelHt4 = Utils.castView(view, R.id.iv_del_ht4, "field 'ivDelHt4'", ImageView.class);
    ivDelHt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and commit views are bound only for their click handler, so the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Long presses use a plain View.OnLongClickListener with no debouncing, and
    // target.onLongClick's result is passed back; returning true consumes the press, so no click
    // follows it.
    view = Utils.findRequiredView(source, R.id.ll_change_contract, "method 'onLongClick'");
    llChangeContractView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_contract2, "method 'onLongClick'");
    llChangeContract2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_contract3, "method 'onLongClick'");
    llChangeContract3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_contract4, "method 'onLongClick'");
    llChangeContract4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // call reaches the throw instead of touching views again.
    UpLoadContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.tvTitle = null;
    target.tvBack = null;
    target.tvOrderNo = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvCarNo = null;
    target.tvCompany = null;
    target.tvProject = null;
    target.tvGoodsName = null;
    target.ivBg = null;
    target.ivBg2 = null;
    target.ivBg3 = null;
    target.ivBg4 = null;
    target.rlBg = null;
    target.rlBg2 = null;
    target.rlBg3 = null;
    target.rlBg4 = null;
    target.ivDelHt1 = null;
    target.ivDelHt2 = null;
    target.ivDelHt3 = null;
    target.ivDelHt4 = null;

    // Each anonymous listener captured the activity, so detaching it keeps the views from holding
    // the activity after unbind.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    ivBg2View.setOnClickListener(null);
    ivBg2View = null;
    ivDelHt1View.setOnClickListener(null);
    ivDelHt1View = null;
    ivDelHt2View.setOnClickListener(null);
    ivDelHt2View = null;
    ivDelHt3View.setOnClickListener(null);
    ivDelHt3View = null;
    ivDelHt4View.setOnClickListener(null);
    ivDelHt4View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    // The four contract views had long-click listeners, so unbind clears them with
    // setOnLongClickListener rather than setOnClickListener.
    llChangeContractView.setOnLongClickListener(null);
    llChangeContractView = null;
    llChangeContract2View.setOnLongClickListener(null);
    llChangeContract2View = null;
    llChangeContract3View.setOnLongClickListener(null);
    llChangeContract3View = null;
    llChangeContract4View.setOnLongClickListener(null);
    llChangeContract4View = null;
  }
}
