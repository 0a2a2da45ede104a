/*
 * Looks up the three view fields by id and attaches a debouncing click listener to ll_back that
 * calls the activity's onClick. unbind clears the fields and removes that listener.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * Binds MeWebViewActivity's title bar and web view, and routes ll_back to its onClick. Every
 * listed id must exist in the layout or binding throws.
 */
public class MeWebViewActivity_ViewBinding implements Unbinder {
  private MeWebViewActivity target;

  /**
   * Held only so that unbind can remove the listener from ll_back, which has no field in the
   * activity.
   */
  private View llBackView;

  public MeWebViewActivity_ViewBinding(MeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeWebViewActivity_ViewBinding(final MeWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another too quickly, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.mWebView = null;

    // Removing the listener drops its reference to the activity, which the listener holds through
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
