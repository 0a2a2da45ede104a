/*
 * Binds the views of FeedBackDetailActivity's layout to that activity's fields, and sends clicks
 * on the back row and the service text to the activity's onClick, using ButterKnife's binding
 * helpers. The constructor looks up each view by id under a root view. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind then nulls every bound field and rejects
 * a second call.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null here means the bindings were already cleared.
   */
  private FeedBackDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewLlBack;

  private View viewTvService;

  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvZhWeight = Utils.findRequiredViewAsType(source, R.id.tv_zhzl, "field 'tvZhWeight'", TextView.class);
    target.tvXhWeight = Utils.findRequiredViewAsType(source, R.id.tv_xhzl, "field 'tvXhWeight'", TextView.class);
    target.tvRightZh = Utils.findRequiredViewAsType(source, R.id.tv_right_zhzl, "field 'tvRightZh'", TextView.class);
    target.tvRightXh = Utils.findRequiredViewAsType(source, R.id.tv_right_xhzl, "field 'tvRightXh'", TextView.class);
    target.tvAnswerZh = Utils.findRequiredViewAsType(source, R.id.tv_answer_zhzl, "field 'tvAnswerZh'", TextView.class);
    target.tvAnswerXh = Utils.findRequiredViewAsType(source, R.id.tv_answer_xhzl, "field 'tvAnswerXh'", TextView.class);
    target.tvAskDescrib = Utils.findRequiredViewAsType(source, R.id.tv_ask_describ, "field 'tvAskDescrib'", TextView.class);
    target.tvAnswerDescrib = Utils.findRequiredViewAsType(source, R.id.tv_answer_describ, "field 'tvAnswerDescrib'", TextView.class);
    target.rlRightZh = Utils.findRequiredViewAsType(source, R.id.rl_right_zhzl, "field 'rlRightZh'", RelativeLayout.class);
    target.rlRightXh = Utils.findRequiredViewAsType(source, R.id.rl_right_xhzl, "field 'rlRightXh'", RelativeLayout.class);
    target.rlAnswerZh = Utils.findRequiredViewAsType(source, R.id.rl_answer_zhzl, "field 'rlAnswerZh'", RelativeLayout.class);
    target.rlAnswerXh = Utils.findRequiredViewAsType(source, R.id.rl_answer_xhzl, "field 'rlAnswerXh'", RelativeLayout.class);
    target.ivLeft5Check = Utils.findRequiredViewAsType(source, R.id.iv_left5_check, "field 'ivLeft5Check'", ImageView.class);
    target.ivLeft6Check = Utils.findRequiredViewAsType(source, R.id.iv_left6_check, "field 'ivLeft6Check'", ImageView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llDefaultAsk = Utils.findRequiredViewAsType(source, R.id.ll_default_ask, "field 'llDefaultAsk'", LinearLayout.class);
    target.llDefaultAnswer = Utils.findRequiredViewAsType(source, R.id.ll_default_answer, "field 'llDefaultAnswer'", LinearLayout.class);
    target.llXhzl = Utils.findRequiredViewAsType(source, R.id.ll_xhzl, "field 'llXhzl'", LinearLayout.class);
    target.gvAsk = Utils.findRequiredViewAsType(source, R.id.gv_ask, "field 'gvAsk'", GridView.class);
    target.gvAnswer = Utils.findRequiredViewAsType(source, R.id.gv_answer, "field 'gvAnswer'", GridView.class);
    // Looked up without a cast because only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same target.onClick, which must tell the views apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // Calling unbind twice fails here, with a clear message, instead of failing later on the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.tvBack = null;
    target.tvZhWeight = null;
    target.tvXhWeight = null;
    target.tvRightZh = null;
    target.tvRightXh = null;
    target.tvAnswerZh = null;
    target.tvAnswerXh = null;
    target.tvAskDescrib = null;
    target.tvAnswerDescrib = null;
    target.rlRightZh = null;
    target.rlRightXh = null;
    target.rlAnswerZh = null;
    target.rlAnswerXh = null;
    target.ivLeft5Check = null;
    target.ivLeft6Check = null;
    target.llAnswer = null;
    target.llDefaultAsk = null;
    target.llDefaultAnswer = null;
    target.llXhzl = null;
    target.gvAsk = null;
    target.gvAnswer = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
