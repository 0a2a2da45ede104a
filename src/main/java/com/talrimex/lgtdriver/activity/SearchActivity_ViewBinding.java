/*
 * Wires SearchActivity to its layout. Ten views are bound by type into fields, iv_clear and
 * tv_complete are bound and made clickable, and ll_back, iv_clear_record and rl_search_logo only
 * get click listeners. Every listener calls the same target.onClick, which tells the views apart
 * by id. The constructor must run once the layout exists, and unbind reverses it and may be called
 * only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds SearchActivity's search box, result and history lists, selection grid and header views,
 * and routes iv_clear, ll_back, tv_complete, iv_clear_record and rl_search_logo to onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can detach
   * their listeners even for views the activity never stores.
   */
  private View ivClearView;

  private View llBackView;

  private View tvCompleteView;

  private View ivClearRecordView;

  private View rlSearchLogoView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the search root, so lookups cover everything under the window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts. A missing id or a view of another class
    // throws an exception naming the field, so the layout and the field types must match.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecordRecycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'mRecordRecycler'", RecyclerView.class);
    target.ivSerchFlag = Utils.findRequiredViewAsType(source, R.id.iv_search_flag, "field 'ivSerchFlag'", ImageView.class);
    target.tvCaptainTips = Utils.findRequiredViewAsType(source, R.id.tv_captain_tips, "field 'tvCaptainTips'", TextView.class);
    target.tvSearchFlag = Utils.findRequiredViewAsType(source, R.id.tv_search_flag, "field 'tvSearchFlag'", TextView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.llRecycle = Utils.findRequiredViewAsType(source, R.id.ll_recycle, "field 'llRecycle'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.gvChecked = Utils.findRequiredViewAsType(source, R.id.gv_checked, "field 'gvChecked'", GridView.class);
    // A view that is both a field and a click target is found once and then cast, and the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending, so a very fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_record, "method 'onClick'");
    ivClearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_logo, "method 'onClick'");
    rlSearchLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a repeat unbind fail at this check instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecycler = null;
    target.mRecordRecycler = null;
    target.ivSerchFlag = null;
    target.tvCaptainTips = null;
    target.tvSearchFlag = null;
    target.mSrl = null;
    target.llRecycle = null;
    target.llSearch = null;
    target.gvChecked = null;
    target.ivClear = null;
    target.tvComplete = null;

    // Each stored view loses its listener and its reference, so nothing left here keeps
    // SearchActivity reachable.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivClearRecordView.setOnClickListener(null);
    ivClearRecordView = null;
    rlSearchLogoView.setOnClickListener(null);
    rlSearchLogoView = null;
  }
}
