/*
 * Connects a WriteInfoActivity's fields to the views in its layout and sends clicks on 23 of those
 * views to the activity's single onClick method. The constructor looks up each view by id under a
 * root view, casts it where a typed field needs it, and stores it on the activity. For each
 * clickable view it also keeps a private reference here and attaches a debouncing listener. unbind
 * undoes all of this: it clears the activity's fields, detaches every listener and drops the
 * private references. The activity's fields are usable only between construction and unbind, and
 * unbind may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.EditText;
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
 * Holds the activity and the clickable views only so that unbind can later undo what the
 * constructor set up. The binding reads no other state.
 */
public class WriteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its "already cleared"
   * marker.
   */
  private WriteInfoActivity target;

  /**
   * This field and the 22 like it each keep one clickable view found in the constructor. They
   * exist so unbind can call setOnClickListener(null) on exactly the views that got listeners,
   * including the five views that have no matching activity field.
   */
  private View view2131296782;

  private View view2131296783;

  private View view2131296745;

  private View view2131296746;

  private View view2131296590;

  private View view2131296591;

  private View view2131296574;

  private View view2131296575;

  private View view2131296784;

  private View view2131296747;

  private View view2131296592;

  private View view2131296576;

  private View view2131296726;

  private View view2131296721;

  private View view2131296728;

  private View view2131296723;

  private View view2131296722;

  private View view2131296724;

  private View view2131296953;

  private View view2131296951;

  private View view2131296822;

  private View view2131296952;

  private View view2131296950;

  /**
   * Convenience form that takes the window's decor view as the search root, so every id is looked
   * up across the whole activity window. The window must already hold the inflated content, or the
   * required lookups fail.
   */
  public WriteInfoActivity_ViewBinding(WriteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is "required": a missing id makes the library throw, with the quoted
   * description naming the field or method in the message. Binding therefore either completes
   * fully or fails on the first absent view.
   */
  public WriteInfoActivity_ViewBinding(final WriteInfoActivity target, View source) {
    this.target = target;

    // A single local variable is reused for each clickable view in turn. Each listener reads its
    // view from p0, not from this variable, so reassigning it is harmless.
    View view;
    // The typed lookup finds the view and casts it to the given class in one step. A view with the
    // right id but the wrong widget class also raises an exception rather than giving a bad cast
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlZhbd = Utils.findRequiredViewAsType(source, R.id.rl_zhbd, "field 'rlZhbd'", RelativeLayout.class);
    target.rlZhbdBox2 = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_box2, "field 'rlZhbdBox2'", RelativeLayout.class);
    target.rlXhbd = Utils.findRequiredViewAsType(source, R.id.rl_xhbd, "field 'rlXhbd'", RelativeLayout.class);
    target.rlXhbdBox2 = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_box2, "field 'rlXhbdBox2'", RelativeLayout.class);
    // Clickable views use a two-step form: find the untyped view, then cast it for the activity
    // field. The same reference is then saved in the binding field and given a listener, so the
    // field, the stored reference and the listener all point at one view.
    view = Utils.findRequiredView(source, R.id.iv_zhbd, "field 'ivZhbd' and method 'onClick'");
    target.ivZhbd = Utils.castView(view, R.id.iv_zhbd, "field 'ivZhbd'", ImageView.class);
    view2131296782 = view;
    // DebouncingOnClickListener from the library shares one enabled flag across all such listeners
    // and re-enables it on a posted callback. Two taps arriving before that callback runs, even on
    // different views here, produce only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding forwards to the same target.onClick. The activity must
        // tell the sources apart from the clicked view p0, typically by its id. A new clickable
        // view needs a matching branch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhbd_box2, "field 'ivZhbdBox2' and method 'onClick'");
    target.ivZhbdBox2 = Utils.castView(view, R.id.iv_zhbd_box2, "field 'ivZhbdBox2'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhbd, "field 'ivXhbd' and method 'onClick'");
    target.ivXhbd = Utils.castView(view, R.id.iv_xhbd, "field 'ivXhbd'", ImageView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhbd_box2, "field 'ivXhbdBox2' and method 'onClick'");
    target.ivXhbdBox2 = Utils.castView(view, R.id.iv_xhbd_box2, "field 'ivXhbdBox2'", ImageView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_zh, "field 'ivDelZH' and method 'onClick'");
    target.ivDelZH = Utils.castView(view, R.id.iv_del_zh, "field 'ivDelZH'", ImageView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_zh_box2, "field 'ivDelZHBox2' and method 'onClick'");
    target.ivDelZHBox2 = Utils.castView(view, R.id.iv_del_zh_box2, "field 'ivDelZHBox2'", ImageView.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xh, "field 'ivDelXH' and method 'onClick'");
    target.ivDelXH = Utils.castView(view, R.id.iv_del_xh, "field 'ivDelXH'", ImageView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xh_box2, "field 'ivDelXHBox2' and method 'onClick'");
    target.ivDelXHBox2 = Utils.castView(view, R.id.iv_del_xh_box2, "field 'ivDelXHBox2'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layouts for the car-related section are bound as plain RelativeLayouts without
    // listeners. Only the image and delete views below them react to clicks.
    target.rlZhbdCar = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_car, "field 'rlZhbdCar'", RelativeLayout.class);
    target.rlXhbdCar = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_car, "field 'rlXhbdCar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhbd_car, "field 'ivZhbdCar' and method 'onClick'");
    target.ivZhbdCar = Utils.castView(view, R.id.iv_zhbd_car, "field 'ivZhbdCar'", ImageView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhbd_car, "field 'ivXhbdCar' and method 'onClick'");
    target.ivXhbdCar = Utils.castView(view, R.id.iv_xhbd_car, "field 'ivXhbdCar'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_zh_car, "field 'ivDelZHCar' and method 'onClick'");
    target.ivDelZHCar = Utils.castView(view, R.id.iv_del_zh_car, "field 'ivDelZHCar'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xh_car, "field 'ivDelXHCar' and method 'onClick'");
    target.ivDelXHCar = Utils.castView(view, R.id.iv_del_xh_car, "field 'ivDelXHCar'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the next listener, views are bound for display or input only. They get no
    // private reference because unbind has no listener to clear on them.
    target.tvZhtime = Utils.findRequiredViewAsType(source, R.id.tv_zhbdccrq, "field 'tvZhtime'", TextView.class);
    target.tvZhtimeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zhbdccrq_box2, "field 'tvZhtimeBox2'", TextView.class);
    target.tvXhtime = Utils.findRequiredViewAsType(source, R.id.tv_xhbdccrq, "field 'tvXhtime'", TextView.class);
    target.tvXhtimeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_xhbdccrq_box2, "field 'tvXhtimeBox2'", TextView.class);
    target.tvYfzl = Utils.findRequiredViewAsType(source, R.id.tv_yfzl, "field 'tvYfzl'", TextView.class);
    target.tvYfzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_yfzl_box2, "field 'tvYfzlBox2'", TextView.class);
    // EditText fields are bound directly. Reading and validating their text is left to the
    // activity, and nothing here checks their content.
    target.etYfzl = Utils.findRequiredViewAsType(source, R.id.et_yfzl, "field 'etYfzl'", EditText.class);
    target.tvZhzl = Utils.findRequiredViewAsType(source, R.id.tv_zhzl, "field 'tvZhzl'", TextView.class);
    target.tvZhzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zhzl_box2, "field 'tvZhzlBox2'", TextView.class);
    target.etYfzlBox2 = Utils.findRequiredViewAsType(source, R.id.et_yfzl_box2, "field 'etYfzlBox2'", EditText.class);
    target.etGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_gross_weight, "field 'etGrossWeight'", EditText.class);
    target.etGrossWeightBox2 = Utils.findRequiredViewAsType(source, R.id.et_gross_weight_box2, "field 'etGrossWeightBox2'", EditText.class);
    target.etSszl = Utils.findRequiredViewAsType(source, R.id.et_sszl, "field 'etSszl'", EditText.class);
    target.etSszlBox2 = Utils.findRequiredViewAsType(source, R.id.et_sszl_box2, "field 'etSszlBox2'", EditText.class);
    target.llZhBox2 = Utils.findRequiredViewAsType(source, R.id.ll_zhbd_box2, "field 'llZhBox2'", LinearLayout.class);
    target.llXhBox2 = Utils.findRequiredViewAsType(source, R.id.ll_xhbd_box2, "field 'llXhBox2'", LinearLayout.class);
    target.rlYfzl = Utils.findRequiredViewAsType(source, R.id.rl_yfzl, "field 'rlYfzl'", RelativeLayout.class);
    target.rlYfzlBox2 = Utils.findRequiredViewAsType(source, R.id.rl_yfzl_box2, "field 'rlYfzlBox2'", RelativeLayout.class);
    // These spacer and divider views are found without a cast, so they are typed as plain View.
    // Any widget class in the layout is accepted for these ids.
    target.viewYfzl = Utils.findRequiredView(source, R.id.view_yfzl, "field 'viewYfzl'");
    target.viewYfzlBox2 = Utils.findRequiredView(source, R.id.view_yfzl_box2, "field 'viewYfzlBox2'");
    target.tvZhtitle = Utils.findRequiredViewAsType(source, R.id.tv_zh_title, "field 'tvZhtitle'", TextView.class);
    target.tvXhtitle = Utils.findRequiredViewAsType(source, R.id.tv_xh_title, "field 'tvXhtitle'", TextView.class);
    target.ivXhFlag = Utils.findRequiredViewAsType(source, R.id.iv_xh_flag, "field 'ivXhFlag'", ImageView.class);
    // The flag images and their spacer views come in matching pairs (vSpace, vWeightSpace,
    // vWeightSpaceBox2). The activity presumably toggles them together, but this binding only
    // looks them up.
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.ivXhWeightFlag = Utils.findRequiredViewAsType(source, R.id.iv_xh_weight_flag, "field 'ivXhWeightFlag'", ImageView.class);
    target.vWeightSpace = Utils.findRequiredView(source, R.id.v_weight_space, "field 'vWeightSpace'");
    target.ivXhWeightFlagBox2 = Utils.findRequiredViewAsType(source, R.id.iv_xh_weight_flag_box2, "field 'ivXhWeightFlagBox2'", ImageView.class);
    target.vWeightSpaceBox2 = Utils.findRequiredView(source, R.id.v_weight_space_box2, "field 'vWeightSpaceBox2'");
    // rlOld and llThird are separate layout containers found in the same pass. Both must exist in
    // the layout even if the activity shows only one of them at a time.
    target.rlOld = Utils.findRequiredViewAsType(source, R.id.rl_old, "field 'rlOld'", RelativeLayout.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.rlFront = Utils.findRequiredViewAsType(source, R.id.rl_third_front, "field 'rlFront'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_third_back, "field 'rlBack'", RelativeLayout.class);
    target.rlSide = Utils.findRequiredViewAsType(source, R.id.rl_third_side, "field 'rlSide'", RelativeLayout.class);
    // The three photo views and their three delete views in the third section follow the same
    // find, cast, store and listen pattern as the earlier image views. All six route to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_third_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_third_front, "field 'ivFront'", ImageView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_third_back, "field 'ivBack'", ImageView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third_side, "field 'ivSide' and method 'onClick'");
    target.ivSide = Utils.castView(view, R.id.iv_third_side, "field 'ivSide'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third_del_front, "field 'ivDelFront' and method 'onClick'");
    target.ivDelFront = Utils.castView(view, R.id.iv_third_del_front, "field 'ivDelFront'", ImageView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third_del_back, "field 'ivDelBack' and method 'onClick'");
    target.ivDelBack = Utils.castView(view, R.id.iv_third_del_back, "field 'ivDelBack'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third_del_side, "field 'ivDelSide' and method 'onClick'");
    target.ivDelSide = Utils.castView(view, R.id.iv_third_del_side, "field 'ivDelSide'", ImageView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These marker images are looked up for display only, with no listener attached.
    target.ivThirdXing = Utils.findRequiredViewAsType(source, R.id.iv_third_xing, "field 'ivThirdXing'", ImageView.class);
    target.ivThirdReceiveXing = Utils.findRequiredViewAsType(source, R.id.iv_third_receiver_xing, "field 'ivThirdReceiveXing'", ImageView.class);
    target.ivThirdUnloadXing = Utils.findRequiredViewAsType(source, R.id.iv_third_unload_xing, "field 'ivThirdUnloadXing'", ImageView.class);
    // The GridView is bound as-is. Its adapter and item clicks are not set up here, so the
    // activity must attach them itself after binding.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    target.llThirdGRoss = Utils.findRequiredViewAsType(source, R.id.ll_third_gross, "field 'llThirdGRoss'", LinearLayout.class);
    target.etDeliverGrossWeight = Utils.findRequiredViewAsType(source, R.id.et_deliver_gross_weight, "field 'etDeliverGrossWeight'", EditText.class);
    // The last five views are bound only for their click handling, as the "method 'onClick'"
    // description shows. The activity gets no field for them, so the private binding fields are
    // the only place their listeners can be cleared from.
    view = Utils.findRequiredView(source, R.id.ll_shoudan_zhbdccrq_box2, "method 'onClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoudan_xhbdccrq_box2, "method 'onClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container's click also goes to the shared onClick, not to a separate handler. The
    // activity must handle the back action by checking this view's id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoudan_zhbdccrq, "method 'onClick'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoudan_xhbdccrq, "method 'onClick'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the views and listeners no longer hold
   * references into the activity after it is torn down.
   */
  @Override
  public void unbind() {
    WriteInfoActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, a repeat call is
    // still rejected instead of running half the cleanup twice.
    this.target = null;

    // The activity's view fields are set to null, so any use of them after unbind fails with a
    // NullPointerException instead of touching detached views. This list must match every field
    // the constructor assigned.
    target.tvTitle = null;
    target.tvBack = null;
    target.rlZhbd = null;
    target.rlZhbdBox2 = null;
    target.rlXhbd = null;
    target.rlXhbdBox2 = null;
    target.ivZhbd = null;
    target.ivZhbdBox2 = null;
    target.ivXhbd = null;
    target.ivXhbdBox2 = null;
    target.ivDelZH = null;
    target.ivDelZHBox2 = null;
    target.ivDelXH = null;
    target.ivDelXHBox2 = null;
    target.rlZhbdCar = null;
    target.rlXhbdCar = null;
    target.ivZhbdCar = null;
    target.ivXhbdCar = null;
    target.ivDelZHCar = null;
    target.ivDelXHCar = null;
    target.tvZhtime = null;
    target.tvZhtimeBox2 = null;
    target.tvXhtime = null;
    target.tvXhtimeBox2 = null;
    target.tvYfzl = null;
    target.tvYfzlBox2 = null;
    target.etYfzl = null;
    target.tvZhzl = null;
    target.tvZhzlBox2 = null;
    target.etYfzlBox2 = null;
    target.etGrossWeight = null;
    target.etGrossWeightBox2 = null;
    target.etSszl = null;
    target.etSszlBox2 = null;
    target.llZhBox2 = null;
    target.llXhBox2 = null;
    target.rlYfzl = null;
    target.rlYfzlBox2 = null;
    target.viewYfzl = null;
    target.viewYfzlBox2 = null;
    target.tvZhtitle = null;
    target.tvXhtitle = null;
    target.ivXhFlag = null;
    target.vSpace = null;
    target.ivXhWeightFlag = null;
    target.vWeightSpace = null;
    target.ivXhWeightFlagBox2 = null;
    target.vWeightSpaceBox2 = null;
    target.rlOld = null;
    target.llThird = null;
    target.rlFront = null;
    target.rlBack = null;
    target.rlSide = null;
    target.ivFront = null;
    target.ivBack = null;
    target.ivSide = null;
    target.ivDelFront = null;
    target.ivDelBack = null;
    target.ivDelSide = null;
    target.ivThirdXing = null;
    target.ivThirdReceiveXing = null;
    target.ivThirdUnloadXing = null;
    target.mGridView = null;
    target.llThirdGRoss = null;
    target.etDeliverGrossWeight = null;

    // Each anonymous listener captures the activity through target, so detaching it cuts the
    // reference from the view back to the activity. Each stored field is then nulled too. All 23
    // views that got a listener in the constructor are cleared here, and a newly bound clickable
    // view needs its own pair of lines.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
