/*
 * Connects a source fragment to its layout by looking up each view by id in the given root and
 * storing it in a field of that fragment. It also routes clicks on four containers to that
 * fragment's single onClick method. The constructor does all the binding at once. unbind() undoes
 * it exactly once: it clears every fragment field, detaches the click listeners and drops the
 * fragment reference.
 */
package com.talrimex.lgtdriver.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * <p>功能描述：货源fragment注解</p>
 */
public class SourceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(), which sets it to null; a null value marks the
   * bindings as already cleared.
   */
  private SourceFragment target;

  /**
   * These four containers are kept here only so unbind() can remove their click listeners; the
   * fragment gets no field for them.
   */
  private View llLoad;
  private View llUnload;
  private View llNear;
  private View llFilter;

  public SourceFragment_ViewBinding(final SourceFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not of the given class, so the layout must provide every one of these views.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvNear = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tvNear'", TextView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tv_unload, "field 'tvUnload'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivNear = Utils.findRequiredViewAsType(source, R.id.iv_near, "field 'ivNear'", ImageView.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    target.ivUnload = Utils.findRequiredViewAsType(source, R.id.iv_unload, "field 'ivUnload'", ImageView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // All four containers call the same target.onClick(v), so the fragment tells them apart by the
    // clicked view, for example by its id.
    llLoad = Utils.findRequiredView(source, R.id.ll_load, "method 'onClick'");
    llLoad.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llUnload = Utils.findRequiredView(source, R.id.ll_unload, "method 'onClick'");
    llUnload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llNear = Utils.findRequiredView(source, R.id.ll_near, "method 'onClick'");
    llNear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llFilter = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SourceFragment target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind()
    // must not use them.
    target.mSrl = null;
    target.mRecyclerView = null;
    target.llTitle = null;
    target.tvNear = null;
    target.tvLoad = null;
    target.tvUnload = null;
    target.tvFilter = null;
    target.ivNear = null;
    target.ivLoad = null;
    target.ivUnload = null;
    target.ivFilter = null;
    target.llParent = null;

    // Removing the listeners means the views no longer reference anonymous listeners that hold the
    // fragment.
    llLoad.setOnClickListener(null);
    llLoad = null;
    llUnload.setOnClickListener(null);
    llUnload = null;
    llNear.setOnClickListener(null);
    llNear = null;
    llFilter.setOnClickListener(null);
    llFilter = null;
  }
}
