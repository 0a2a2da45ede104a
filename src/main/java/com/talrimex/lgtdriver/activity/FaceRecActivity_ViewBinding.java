/*
 * Binds four views of FaceRecActivity from a root view and sends clicks on the back container to
 * the activity's onClick through Butter Knife's debouncing listener. The bindings live until
 * unbind clears the activity's fields and detaches that listener; a second unbind throws
 * IllegalStateException.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class FaceRecActivity_ViewBinding implements Unbinder {
  private FaceRecActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View llBackView;

  public FaceRecActivity_ViewBinding(FaceRecActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecActivity_ViewBinding(final FaceRecActivity target, View source) {
    this.target = target;

    View view;
    target.wvMyWv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wvMyWv'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceRecActivity target = this.target;
    // A null target means unbind already ran; this guard makes it a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMyWv = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tvBack = null;

    // The anonymous listener captures target, so it is cleared here so the view no longer refers
    // to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
