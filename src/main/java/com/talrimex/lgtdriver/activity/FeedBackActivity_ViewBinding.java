/*
 * Wires the feedback screen's views to the fields of a FeedBackActivity and routes their clicks to
 * it. The constructor looks up every view by id in a source view, assigns it to the matching
 * activity field, and attaches a DebouncingOnClickListener that forwards clicks to the activity's
 * single onClick method. The clickable views are also kept in private fields, because one of them
 * (ll_back) has no activity field at all. unbind must run at most once: it nulls the activity's
 * view fields, removes every listener it attached, and drops its own references.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is nulled by unbind, and a null value is how a second unbind call is
   * detected.
   */
  private FeedBackActivity target;

  /**
   * Each view that got a click listener is kept here so that unbind can detach that listener
   * again.
   */
  private View viewIvLeft5;

  private View viewIvLeft6;

  private View viewIvLeft5Check;

  private View viewIvLeft6Check;

  private View viewIvScreen1;

  private View viewIvScreen2;

  private View viewIvDel1;

  private View viewIvDel2;

  private View viewBtAbandon;

  private View viewBtCommit;

  /**
   * ll_back gets a listener but no activity field, so this field is the only reference unbind has
   * to it.
   */
  private View viewLlBack;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field of the activity must be visible to this class, which lives in the same package,
   * because it is assigned directly.
   */
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error message.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvServerQbye = Utils.findRequiredViewAsType(source, R.id.tv_zhzl, "field 'tvServerQbye'", TextView.class);
    target.tvServerTxje = Utils.findRequiredViewAsType(source, R.id.tv_xhzl, "field 'tvServerTxje'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.etQbye = Utils.findRequiredViewAsType(source, R.id.et_qbye, "field 'etQbye'", EditText.class);
    target.etTxje = Utils.findRequiredViewAsType(source, R.id.et_txje, "field 'etTxje'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describ, "field 'etDescribe'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Finding the view and casting it are separate steps because the untyped view is also needed
    // to store and attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_left5, "field 'ivLeft5' and method 'onClick'");
    target.ivLeft5 = Utils.castView(view, R.id.iv_left5, "field 'ivLeft5'", ImageView.class);
    viewIvLeft5 = view;
    // The debouncing listener drops a click that comes in while an earlier click is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same onClick, which tells them apart by the clicked
        // view's id; target is final so that this anonymous listener can capture it.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left6, "field 'ivLeft6' and method 'onClick'");
    target.ivLeft6 = Utils.castView(view, R.id.iv_left6, "field 'ivLeft6'", ImageView.class);
    viewIvLeft6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left5_check, "field 'ivLeft5Check' and method 'onClick'");
    target.ivLeft5Check = Utils.castView(view, R.id.iv_left5_check, "field 'ivLeft5Check'", ImageView.class);
    viewIvLeft5Check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left6_check, "field 'ivLeft6Check' and method 'onClick'");
    target.ivLeft6Check = Utils.castView(view, R.id.iv_left6_check, "field 'ivLeft6Check'", ImageView.class);
    viewIvLeft6Check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field name ivBg1 differs from the layout id iv_screen1; the quoted description uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.iv_screen1, "field 'ivBg1' and method 'onClick'");
    target.ivBg1 = Utils.castView(view, R.id.iv_screen1, "field 'ivBg1'", ImageView.class);
    viewIvScreen1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen2, "field 'ivBg2' and method 'onClick'");
    target.ivBg2 = Utils.castView(view, R.id.iv_screen2, "field 'ivBg2'", ImageView.class);
    viewIvScreen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onClick'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    viewIvDel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onClick'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    viewIvDel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Buttons are bound the same way as the image views; only the class passed to castView
    // differs.
    view = Utils.findRequiredView(source, R.id.bt_abandon, "field 'btAbandon' and method 'onClick'");
    target.btAbandon = Utils.castView(view, R.id.bt_abandon, "field 'btAbandon'", Button.class);
    viewBtAbandon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    viewBtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These layouts are looked up only for their fields and get no click listener.
    target.rlBg1 = Utils.findRequiredViewAsType(source, R.id.rl_bg1, "field 'rlBg1'", RelativeLayout.class);
    target.rlBg2 = Utils.findRequiredViewAsType(source, R.id.rl_bg2, "field 'rlBg2'", RelativeLayout.class);
    target.rlRightXh = Utils.findRequiredViewAsType(source, R.id.rl_right_xhzl, "field 'rlRightXh'", RelativeLayout.class);
    target.rlRightZh = Utils.findRequiredViewAsType(source, R.id.rl_right_zhzl, "field 'rlRightZh'", RelativeLayout.class);
    // The quoted description mentions only the method, because ll_back has no matching activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the target first, then its view fields, then the listeners, so the activity can no
   * longer be reached from the views or from this object.
   */
  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbinding.
    target.tvtitle = null;
    target.tvBack = null;
    target.tvServerQbye = null;
    target.tvServerTxje = null;
    target.tvOrderInfo = null;
    target.etQbye = null;
    target.etTxje = null;
    target.etDescribe = null;
    target.etPhone = null;
    target.ivLeft5 = null;
    target.ivLeft6 = null;
    target.ivLeft5Check = null;
    target.ivLeft6Check = null;
    target.ivBg1 = null;
    target.ivBg2 = null;
    target.ivDel1 = null;
    target.ivDel2 = null;
    target.btAbandon = null;
    target.btCommit = null;
    target.rlBg1 = null;
    target.rlBg2 = null;
    target.rlRightXh = null;
    target.rlRightZh = null;

    // Removing the listener matters because each anonymous listener captured target; a view that
    // outlives the activity would otherwise keep it alive.
    viewIvLeft5.setOnClickListener(null);
    viewIvLeft5 = null;
    viewIvLeft6.setOnClickListener(null);
    viewIvLeft6 = null;
    viewIvLeft5Check.setOnClickListener(null);
    viewIvLeft5Check = null;
    viewIvLeft6Check.setOnClickListener(null);
    viewIvLeft6Check = null;
    viewIvScreen1.setOnClickListener(null);
    viewIvScreen1 = null;
    viewIvScreen2.setOnClickListener(null);
    viewIvScreen2 = null;
    viewIvDel1.setOnClickListener(null);
    viewIvDel1 = null;
    viewIvDel2.setOnClickListener(null);
    viewIvDel2 = null;
    viewBtAbandon.setOnClickListener(null);
    viewBtAbandon = null;
    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
