/*
 * Binds the HwysxyActivity's views to its fields and wires its back row to the activity's onClick,
 * then undoes both in unbind. The constructor looks up each id under a root view and stores the
 * result straight into the activity's fields. A missing id or a view of the wrong class therefore
 * fails during construction, not later. Only ll_back gets a click handler; its view is kept in a
 * field so unbind can detach the listener. After unbind the activity's bound fields are null and
 * the binding cannot be unbound again.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class HwysxyActivity_ViewBinding implements Unbinder {
  private HwysxyActivity target;

  private View view2131296822;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups below find nothing and throw.
   */
  public HwysxyActivity_ViewBinding(HwysxyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; target is final so the anonymous listener can call back into the
   * activity. Each id is looked up on its own, so the order of lookups does not change the result.
   */
  public HwysxyActivity_ViewBinding(final HwysxyActivity target, View source) {
    this.target = target;

    View view;
    // Each description string, e.g. "field 'tvTitle'", only names the field in the exception
    // raised when the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.t1_mc, "field 'tvJia'", TextView.class);
    target.tvBusinessLisenceNo = Utils.findRequiredViewAsType(source, R.id.t1_yyzz, "field 'tvBusinessLisenceNo'", TextView.class);
    target.tvNameYi = Utils.findRequiredViewAsType(source, R.id.t1_name_yi, "field 'tvNameYi'", TextView.class);
    target.tvAccYi = Utils.findRequiredViewAsType(source, R.id.t1_acc_yi, "field 'tvAccYi'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.t1_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarNoColor = Utils.findRequiredViewAsType(source, R.id.t1_car_no_color, "field 'tvCarNoColor'", TextView.class);
    target.tvIdNoYi = Utils.findRequiredViewAsType(source, R.id.t1_id_no_yi, "field 'tvIdNoYi'", TextView.class);
    target.tvNameBing = Utils.findRequiredViewAsType(source, R.id.t1_name_bing, "field 'tvNameBing'", TextView.class);
    target.tvAccBing = Utils.findRequiredViewAsType(source, R.id.t1_acc_bing, "field 'tvAccBing'", TextView.class);
    target.tvIdNoBing = Utils.findRequiredViewAsType(source, R.id.t1_id_no_bing, "field 'tvIdNoBing'", TextView.class);
    target.tvNameDing = Utils.findRequiredViewAsType(source, R.id.t1_name_ding, "field 'tvNameDing'", TextView.class);
    target.tvAccDing = Utils.findRequiredViewAsType(source, R.id.t1_acc_ding, "field 'tvAccDing'", TextView.class);
    target.tvIdNoDing = Utils.findRequiredViewAsType(source, R.id.t1_id_no_ding, "field 'tvIdNoDing'", TextView.class);
    target.tvYdh = Utils.findRequiredViewAsType(source, R.id.t1_ydh, "field 'tvYdh'", TextView.class);
    target.tvHwzl = Utils.findRequiredViewAsType(source, R.id.t1_hwzl, "field 'tvHwzl'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.t1_sl, "field 'tvSl'", TextView.class);
    target.tvFhf = Utils.findRequiredViewAsType(source, R.id.t1_fhf, "field 'tvFhf'", TextView.class);
    target.tvHuozhi = Utils.findRequiredViewAsType(source, R.id.t1_huozhi, "field 'tvHuozhi'", TextView.class);
    target.tvYslx = Utils.findRequiredViewAsType(source, R.id.t1_yslx, "field 'tvYslx'", TextView.class);
    target.tvZhdd = Utils.findRequiredViewAsType(source, R.id.t1_zhdd, "field 'tvZhdd'", TextView.class);
    target.tvZhlxr = Utils.findRequiredViewAsType(source, R.id.t1_zhlxr, "field 'tvZhlxr'", TextView.class);
    target.tvZhlxrdh = Utils.findRequiredViewAsType(source, R.id.t1_zhlxrdh, "field 'tvZhlxrdh'", TextView.class);
    target.tvShdd = Utils.findRequiredViewAsType(source, R.id.t1_shdd, "field 'tvShdd'", TextView.class);
    target.tvShlxr = Utils.findRequiredViewAsType(source, R.id.t1_shlxr, "field 'tvShlxr'", TextView.class);
    target.tvShlxrdh = Utils.findRequiredViewAsType(source, R.id.t1_shlxrdh, "field 'tvShlxrdh'", TextView.class);
    target.tvCfsj = Utils.findRequiredViewAsType(source, R.id.t1_cfsj, "field 'tvCfsj'", TextView.class);
    target.tvDdsj = Utils.findRequiredViewAsType(source, R.id.t1_ddsj, "field 'tvDdsj'", TextView.class);
    target.tvYqdhsx = Utils.findRequiredViewAsType(source, R.id.t1_yqdhsx, "field 'tvYqdhsx'", TextView.class);
    target.tvZyf = Utils.findRequiredViewAsType(source, R.id.t1_zyf, "field 'tvZyf'", TextView.class);
    target.tvFwf = Utils.findRequiredViewAsType(source, R.id.t1_fwf, "field 'tvFwf'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvYfzedx = Utils.findRequiredViewAsType(source, R.id.tv_yfzedx, "field 'tvYfzedx'", TextView.class);
    target.tvYfze = Utils.findRequiredViewAsType(source, R.id.tv_yfze, "field 'tvYfze'", TextView.class);
    target.tvYfkdx = Utils.findRequiredViewAsType(source, R.id.tv_yfkdx, "field 'tvYfkdx'", TextView.class);
    target.tvYfk = Utils.findRequiredViewAsType(source, R.id.tv_yfk, "field 'tvYfk'", TextView.class);
    target.tvYedx = Utils.findRequiredViewAsType(source, R.id.tv_yedx, "field 'tvYedx'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    // These three are fetched as plain View with no cast, so no type is checked and the activity's
    // fields for them must accept a bare View.
    target.vBing = Utils.findRequiredView(source, R.id.view_bing, "field 'vBing'");
    target.vBing1 = Utils.findRequiredView(source, R.id.view_bing1, "field 'vBing1'");
    target.llBing = Utils.findRequiredViewAsType(source, R.id.ll_bing, "field 'llBing'", LinearLayout.class);
    target.vDing = Utils.findRequiredView(source, R.id.view_ding, "field 'vDing'");
    target.llDing = Utils.findRequiredViewAsType(source, R.id.ll_ding, "field 'llDing'", LinearLayout.class);
    target.llServicrFee = Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field 'llServicrFee'", LinearLayout.class);
    // ll_back is found only to attach a handler; the activity has no field for it, so
    // view2131296822 is the sole holder unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296822 = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its posted
    // re-enable, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity can branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second unbind sees null and throws;
    // callers must unbind exactly once.
    HwysxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views even if the activity object outlives its
    // layout; any later use of these fields in the activity throws a NullPointerException.
    target.tvTitle = null;
    target.tvBack = null;
    target.tvJia = null;
    target.tvBusinessLisenceNo = null;
    target.tvNameYi = null;
    target.tvAccYi = null;
    target.tvCarNo = null;
    target.tvCarNoColor = null;
    target.tvIdNoYi = null;
    target.tvNameBing = null;
    target.tvAccBing = null;
    target.tvIdNoBing = null;
    target.tvNameDing = null;
    target.tvAccDing = null;
    target.tvIdNoDing = null;
    target.tvYdh = null;
    target.tvHwzl = null;
    target.tvSl = null;
    target.tvFhf = null;
    target.tvHuozhi = null;
    target.tvYslx = null;
    target.tvZhdd = null;
    target.tvZhlxr = null;
    target.tvZhlxrdh = null;
    target.tvShdd = null;
    target.tvShlxr = null;
    target.tvShlxrdh = null;
    target.tvCfsj = null;
    target.tvDdsj = null;
    target.tvYqdhsx = null;
    target.tvZyf = null;
    target.tvFwf = null;
    target.tvIntro = null;
    target.tvTips = null;
    target.tvOther = null;
    target.tvYfzedx = null;
    target.tvYfze = null;
    target.tvYfkdx = null;
    target.tvYfk = null;
    target.tvYedx = null;
    target.tvYe = null;
    target.vBing = null;
    target.vBing1 = null;
    target.llBing = null;
    target.vDing = null;
    target.llDing = null;
    target.llServicrFee = null;

    // Detaching the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
