/*
 * Connects IndiviActivity's title, back text and two switch images to its fields, and routes
 * clicks on both images and the back row to its OnClick. Each image is found once as a plain view,
 * cast to ImageView for its field and reused as the click source. Unbind nulls the fields and
 * detaches all three listeners, and it can run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class IndiviActivity_ViewBinding implements Unbinder {
  private IndiviActivity target;

  private View view2131296678;

  private View view2131296547;

  private View view2131296822;

  public IndiviActivity_ViewBinding(IndiviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndiviActivity_ViewBinding(final IndiviActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The same view serves as field and click source; castView throws if iv_open is not an
    // ImageView, naming ivOpen in the message.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'OnClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The activity has no field for ll_back, so this holder is the only reference unbind has to
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndiviActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.ivOpen = null;
    target.ivClose = null;

    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
