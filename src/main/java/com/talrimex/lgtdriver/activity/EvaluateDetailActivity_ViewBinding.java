/*
 * Sets ten fields of EvaluateDetailActivity from its view tree and sends clicks on the back area
 * to its onClick through a debouncing listener; unbind nulls those fields and removes the
 * listener. Here the star images are looked up by the iv_star2 to iv_star5 ids and get no
 * listener, so they only display the score.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  private EvaluateDetailActivity target;

  private View view2131296822;

  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this runs or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
    // llScore and llNoEva are the two panels that setView switches between when a score arrives.
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_eva_score, "field 'llScore'", LinearLayout.class);
    target.llNoEva = Utils.findRequiredViewAsType(source, R.id.ll_no_eva, "field 'llNoEva'", LinearLayout.class);
    target.gvItem = Utils.findRequiredViewAsType(source, R.id.gv_item, "field 'gvItem'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.tvBack = null;
    target.tvShow = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.llScore = null;
    target.llNoEva = null;
    target.gvItem = null;

    // The listener captures the activity, so detaching it drops that reference.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
