/*
 * Binds a FeedBackFeeDetailActivity's views by resource id into its fields, routes taps on the
 * back row and the service text to the activity's onClick, and undoes all of it in unbind. The
 * constructor runs every lookup once against a root view, so the activity's layout must already be
 * set. unbind must come after that, and only once. The two clickable views are kept in fields only
 * so that unbind can remove their listeners later.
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

/**
 * As a ButterKnife Unbinder, its unbind method releases everything the constructor assigns.
 */
public class FeedBackFeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private FeedBackFeeDetailActivity target;

  /**
   * The back row (ll_back), held only so unbind can clear its click listener.
   */
  private View view2131296822;

  /**
   * The service text (tv_service), held for the same reason as the back row.
   */
  private View view2131297651;

  /**
   * Searches the window's decor view, which contains the content layout, so this only works after
   * setContentView has run on the target.
   */
  public FeedBackFeeDetailActivity_ViewBinding(FeedBackFeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup either returns a view of the requested class or throws IllegalStateException with
   * the quoted field named in its message. A layout that lacks one of these ids, or holds a
   * different widget type, therefore fails here rather than later with a null field.
   */
  public FeedBackFeeDetailActivity_ViewBinding(final FeedBackFeeDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the two click targets below. They are looked up untyped because
    // only setOnClickListener is called on them.
    View view;
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_ydh, "field 'tvOrderNo'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvCompany'", TextView.class);
    target.tvGoodsSource = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tvGoodsSource'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_yfdj, "field 'tvUnitPrice'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_gxsj, "field 'tvUpdateTime'", TextView.class);
    target.tvZhWeight = Utils.findRequiredViewAsType(source, R.id.tv_zhzl, "field 'tvZhWeight'", TextView.class);
    target.tvXhWeight = Utils.findRequiredViewAsType(source, R.id.tv_xhzl, "field 'tvXhWeight'", TextView.class);
    target.tvJsyf = Utils.findRequiredViewAsType(source, R.id.tv_jsyf, "field 'tvJsyf'", TextView.class);
    target.tvRightZh = Utils.findRequiredViewAsType(source, R.id.tv_right_yfzl, "field 'tvRightZh'", TextView.class);
    target.tvRightDj = Utils.findRequiredViewAsType(source, R.id.tv_right_yfdj, "field 'tvRightDj'", TextView.class);
    target.tvRightJsyf = Utils.findRequiredViewAsType(source, R.id.tv_right_jsyf, "field 'tvRightJsyf'", TextView.class);
    target.tvRightXh = Utils.findRequiredViewAsType(source, R.id.tv_right_sszl, "field 'tvRightXh'", TextView.class);
    target.tvAnswerZh = Utils.findRequiredViewAsType(source, R.id.tv_answer_zhzl, "field 'tvAnswerZh'", TextView.class);
    target.tvAnswerXh = Utils.findRequiredViewAsType(source, R.id.tv_answer_xhzl, "field 'tvAnswerXh'", TextView.class);
    target.tvAnswerYfdj = Utils.findRequiredViewAsType(source, R.id.tv_answer_yfdj, "field 'tvAnswerYfdj'", TextView.class);
    target.tvAnswerJsyf = Utils.findRequiredViewAsType(source, R.id.tv_answer_jsyf, "field 'tvAnswerJsyf'", TextView.class);
    target.tvAskDescrib = Utils.findRequiredViewAsType(source, R.id.tv_ask_describ, "field 'tvAskDescrib'", TextView.class);
    target.tvAnswerDescrib = Utils.findRequiredViewAsType(source, R.id.tv_answer_describ, "field 'tvAnswerDescrib'", TextView.class);
    target.rlRightZh = Utils.findRequiredViewAsType(source, R.id.rl_right_yfzl, "field 'rlRightZh'", RelativeLayout.class);
    target.rlRightXh = Utils.findRequiredViewAsType(source, R.id.rl_right_sszl, "field 'rlRightXh'", RelativeLayout.class);
    target.rlRightYfdj = Utils.findRequiredViewAsType(source, R.id.rl_right_yfdj, "field 'rlRightYfdj'", RelativeLayout.class);
    target.rlRightJsyf = Utils.findRequiredViewAsType(source, R.id.rl_right_jsyf, "field 'rlRightJsyf'", RelativeLayout.class);
    target.rlAnswerZh = Utils.findRequiredViewAsType(source, R.id.rl_answer_zhzl, "field 'rlAnswerZh'", RelativeLayout.class);
    target.rlAnswerXh = Utils.findRequiredViewAsType(source, R.id.rl_answer_xhzl, "field 'rlAnswerXh'", RelativeLayout.class);
    target.rlAnswerYfdj = Utils.findRequiredViewAsType(source, R.id.rl_answer_yfdj, "field 'rlAnswerYfdj'", RelativeLayout.class);
    target.rlAnswerJsyf = Utils.findRequiredViewAsType(source, R.id.rl_answer_jsyf, "field 'rlAnswerJsyf'", RelativeLayout.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", ImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.ivLeft3 = Utils.findRequiredViewAsType(source, R.id.iv_left3, "field 'ivLeft3'", ImageView.class);
    target.ivLeft4 = Utils.findRequiredViewAsType(source, R.id.iv_left4, "field 'ivLeft4'", ImageView.class);
    target.ivLeft5 = Utils.findRequiredViewAsType(source, R.id.iv_left5, "field 'ivLeft5'", ImageView.class);
    target.ivLeft6 = Utils.findRequiredViewAsType(source, R.id.iv_left6, "field 'ivLeft6'", ImageView.class);
    target.ivLeft7 = Utils.findRequiredViewAsType(source, R.id.iv_left7, "field 'ivLeft7'", ImageView.class);
    target.ivLeft4Check = Utils.findRequiredViewAsType(source, R.id.iv_left4_check, "field 'ivLeft4Check'", ImageView.class);
    target.ivLeft5Check = Utils.findRequiredViewAsType(source, R.id.iv_left5_check, "field 'ivLeft5Check'", ImageView.class);
    target.ivLeft6Check = Utils.findRequiredViewAsType(source, R.id.iv_left6_check, "field 'ivLeft6Check'", ImageView.class);
    target.ivLeft7Check = Utils.findRequiredViewAsType(source, R.id.iv_left7_check, "field 'ivLeft7Check'", ImageView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llDefaultAsk = Utils.findRequiredViewAsType(source, R.id.ll_default_ask, "field 'llDefaultAsk'", LinearLayout.class);
    target.llDefaultAnswer = Utils.findRequiredViewAsType(source, R.id.ll_default_answer, "field 'llDefaultAnswer'", LinearLayout.class);
    target.llXhzl = Utils.findRequiredViewAsType(source, R.id.ll_xhzl, "field 'llXhzl'", LinearLayout.class);
    target.gvAsk = Utils.findRequiredViewAsType(source, R.id.gv_ask, "field 'gvAsk'", GridView.class);
    target.gvAnswer = Utils.findRequiredViewAsType(source, R.id.gv_answer, "field 'gvAnswer'", GridView.class);
    // The description string "method 'onClick'" is used only in the error text when ll_back is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap does not call onClick twice. The clicked view is passed through so onClick can tell the
    // two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view2131297651 = view;
    // Same routing for tv_service. Both listeners end in the same onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackFeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity outlive its views without keeping the old view
    // hierarchy reachable through them.
    target.tvtitle = null;
    target.tvBack = null;
    target.tvOrderNo = null;
    target.tvCompany = null;
    target.tvGoodsSource = null;
    target.tvUnitPrice = null;
    target.tvUpdateTime = null;
    target.tvZhWeight = null;
    target.tvXhWeight = null;
    target.tvJsyf = null;
    target.tvRightZh = null;
    target.tvRightDj = null;
    target.tvRightJsyf = null;
    target.tvRightXh = null;
    target.tvAnswerZh = null;
    target.tvAnswerXh = null;
    target.tvAnswerYfdj = null;
    target.tvAnswerJsyf = null;
    target.tvAskDescrib = null;
    target.tvAnswerDescrib = null;
    target.rlRightZh = null;
    target.rlRightXh = null;
    target.rlRightYfdj = null;
    target.rlRightJsyf = null;
    target.rlAnswerZh = null;
    target.rlAnswerXh = null;
    target.rlAnswerYfdj = null;
    target.rlAnswerJsyf = null;
    target.ivLeft1 = null;
    target.ivLeft2 = null;
    target.ivLeft3 = null;
    target.ivLeft4 = null;
    target.ivLeft5 = null;
    target.ivLeft6 = null;
    target.ivLeft7 = null;
    target.ivLeft4Check = null;
    target.ivLeft5Check = null;
    target.ivLeft6Check = null;
    target.ivLeft7Check = null;
    target.llAnswer = null;
    target.llDefaultAsk = null;
    target.llDefaultAnswer = null;
    target.llXhzl = null;
    target.gvAsk = null;
    target.gvAnswer = null;

    // The anonymous listeners captured target, so clearing them breaks the reference from each
    // view back to the activity. The held view fields are then dropped too.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
  }
}
