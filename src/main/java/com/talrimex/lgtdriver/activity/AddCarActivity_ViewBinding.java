/*
 * Wires an AddCarActivity instance to the views of its inflated layout, storing each found view in
 * the activity's fields and sending clicks on many of them to the activity's single onClick(View)
 * method. The constructor does all the lookups and listener setup in one pass. unbind() reverses
 * that work: it clears the activity's view fields, detaches every listener and releases the views
 * this object kept. The instance is single-use, because unbind() may run only once and a second
 * call throws.
 */
package com.talrimex.lgtdriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(), so a null value means the bindings
   * are already gone and a repeat unbind() must fail.
   */
  private AddCarActivity target;

  /**
   * Views that get a click listener are also held here, so unbind() can remove those listeners
   * even after it has nulled the activity's fields.
   */
  private View viewYunshuxukeZhuye;

  private View viewYunshuxukeFuye;

  private View viewXingshizhengZhuye;

  private View viewXingshizhengFuye;

  private View viewYearAuth;

  private View viewDelXszzy;

  private View viewDelXszfy;

  private View viewDelXszYearCheck;

  private View viewDelYsxkzy;

  private View viewDelYsxkfy;

  private View viewLoadXszz;

  private View viewLoadXszf;

  private View viewLoadXszYear;

  private View viewLoadTransz;

  private View viewLoadTransf;

  /**
   * The views from here down have no matching field in the activity and receive only a click
   * listener, so this object's reference is the only way unbind() can reach them.
   */
  private View viewCarNoColor;

  private View viewEndDate;

  private View viewIssueDate;

  private View viewCommit;

  private View viewBack;

  private View viewSelectCarNo;

  private View viewBusinessIssueDate;

  /**
   * Looks up views under the window's decor view, so the activity's content layout must already be
   * set, or the first required lookup fails.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id missing from the source hierarchy raises an exception, and the
   * quoted description names the field or method involved. Binding therefore succeeds completely
   * or not at all.
   */
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // A plain typed lookup with no listener, used for views the activity only reads or updates.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // A view that serves as both a field and a click target is found once with the untyped lookup,
    // so the same instance can be cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_yunshuxuke_zhuye, "field 'ivYunshuxukezhu' and method 'onClick'");
    // The cast checks the view against ImageView and fails with the field description if the
    // layout holds some other widget type under this id.
    target.ivYunshuxukezhu = Utils.castView(view, R.id.iv_yunshuxuke_zhuye, "field 'ivYunshuxukezhu'", ImageView.class);
    // Kept so unbind() can detach the listener set on the next line.
    viewYunshuxukeZhuye = view;
    // The debouncing listener ignores a second click that arrives before the previous one has been
    // allowed through. It then forwards to target.onClick(v), so the activity must tell the
    // sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yunshuxuke_fuye, "field 'ivYunshuxukefu' and method 'onClick'");
    target.ivYunshuxukefu = Utils.castView(view, R.id.iv_yunshuxuke_fuye, "field 'ivYunshuxukefu'", ImageView.class);
    viewYunshuxukeFuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_zhuye, "field 'ivXingshizhengzhu' and method 'onClick'");
    target.ivXingshizhengzhu = Utils.castView(view, R.id.iv_xingshizheng_zhuye, "field 'ivXingshizhengzhu'", ImageView.class);
    viewXingshizhengZhuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_fuye, "field 'ivXingshizhengfu' and method 'onClick'");
    target.ivXingshizhengfu = Utils.castView(view, R.id.iv_xingshizheng_fuye, "field 'ivXingshizhengfu'", ImageView.class);
    viewXingshizhengFuye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_auth, "field 'ivYearCheck' and method 'onClick'");
    target.ivYearCheck = Utils.castView(view, R.id.iv_year_auth, "field 'ivYearCheck'", ImageView.class);
    viewYearAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xszzy, "field 'ivDelXingshizhengzhu' and method 'onClick'");
    target.ivDelXingshizhengzhu = Utils.castView(view, R.id.iv_del_xszzy, "field 'ivDelXingshizhengzhu'", ImageView.class);
    viewDelXszzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xszfy, "field 'ivDelXingshizhengfu' and method 'onClick'");
    target.ivDelXingshizhengfu = Utils.castView(view, R.id.iv_del_xszfy, "field 'ivDelXingshizhengfu'", ImageView.class);
    viewDelXszfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xsz_year_check, "field 'ivDelYearCheck' and method 'onClick'");
    target.ivDelYearCheck = Utils.castView(view, R.id.iv_del_xsz_year_check, "field 'ivDelYearCheck'", ImageView.class);
    viewDelXszYearCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ysxkzy, "field 'ivDekYunshuxukezhu' and method 'onClick'");
    target.ivDekYunshuxukezhu = Utils.castView(view, R.id.iv_del_ysxkzy, "field 'ivDekYunshuxukezhu'", ImageView.class);
    viewDelYsxkzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ysxkfy, "field 'ivDekYunshuxukefu' and method 'onClick'");
    target.ivDekYunshuxukefu = Utils.castView(view, R.id.iv_del_ysxkfy, "field 'ivDekYunshuxukefu'", ImageView.class);
    viewDelYsxkfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views get no listener, so there is nothing for unbind() to detach and this object
    // keeps no reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvBusinessIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_business_issue_date, "field 'tvBusinessIssueDate'", TextView.class);
    target.tvDrivingIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvDrivingIssueDate'", TextView.class);
    target.tvDrivingEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvDrivingEndDate'", TextView.class);
    target.tvCarNoColor = Utils.findRequiredViewAsType(source, R.id.tv_car_no_color, "field 'tvCarNoColor'", TextView.class);
    // These TextViews are stored as fields and also act as click targets, so a change to either
    // the field type or the listener must keep both the cast and the kept reference in step.
    view = Utils.findRequiredView(source, R.id.tv_load_xszz, "field 'tvXszFront' and method 'onClick'");
    target.tvXszFront = Utils.castView(view, R.id.tv_load_xszz, "field 'tvXszFront'", TextView.class);
    viewLoadXszz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_xszf, "field 'tvXszBack' and method 'onClick'");
    target.tvXszBack = Utils.castView(view, R.id.tv_load_xszf, "field 'tvXszBack'", TextView.class);
    viewLoadXszf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_xsz_year, "field 'tvXszYear' and method 'onClick'");
    target.tvXszYear = Utils.castView(view, R.id.tv_load_xsz_year, "field 'tvXszYear'", TextView.class);
    viewLoadXszYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_transz, "field 'tvTransFront' and method 'onClick'");
    target.tvTransFront = Utils.castView(view, R.id.tv_load_transz, "field 'tvTransFront'", TextView.class);
    viewLoadTransz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_transf, "field 'tvTransBack' and method 'onClick'");
    target.tvTransBack = Utils.castView(view, R.id.tv_load_transf, "field 'tvTransBack'", TextView.class);
    viewLoadTransf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Input fields and layouts are only assigned to the activity. Changes to their contents are
    // not observed here, so the activity reads their values itself.
    target.etYunshuxuke = Utils.findRequiredViewAsType(source, R.id.et_transport_no, "field 'etYunshuxuke'", EditText.class);
    target.etTransCertifiNo = Utils.findRequiredViewAsType(source, R.id.et_business_no, "field 'etTransCertifiNo'", EditText.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.etClsbdm = Utils.findRequiredViewAsType(source, R.id.et_clsbdm, "field 'etClsbdm'", EditText.class);
    target.llXszInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_xsz_info, "field 'llXszInfo'", LinearLayout.class);
    target.llTransportInfo = Utils.findRequiredViewAsType(source, R.id.ll_show_transport_info, "field 'llTransportInfo'", LinearLayout.class);
    // The "method 'onClick'" description alone shows that no field in the activity receives this
    // view. Only the listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_car_no_color, "method 'onClick'");
    viewCarNoColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_date, "method 'onClick'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_issue_date, "method 'onClick'");
    viewIssueDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The commit button and the back row go through the same onClick as the image and date rows,
    // so any new id must be handled in the activity's onClick, or clicks on it do nothing.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the rows above, this view is kept only in the binder's own field for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_car_no, "method 'onClick'");
    viewSelectCarNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_issue_date, "method 'onClick'");
    viewBusinessIssueDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target to a local, clears the field before doing any other work, then nulls each view
   * field in the activity and removes each listener. This breaks the link from the views back to
   * the activity, which every anonymous listener holds through the captured final target
   * parameter.
   */
  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // A second call finds target already null and throws at once, before touching any view field.
    // This keeps the cleanup below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup means that even if a later step throws, the binder is
    // still marked as unbound.
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that uses them
    // after unbinding would throw a NullPointerException.
    target.tvProvince = null;
    target.ivYunshuxukezhu = null;
    target.ivYunshuxukefu = null;
    target.ivXingshizhengzhu = null;
    target.ivXingshizhengfu = null;
    target.ivYearCheck = null;
    target.ivDelXingshizhengzhu = null;
    target.ivDelXingshizhengfu = null;
    target.ivDelYearCheck = null;
    target.ivDekYunshuxukezhu = null;
    target.ivDekYunshuxukefu = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvBusinessIssueDate = null;
    target.tvDrivingIssueDate = null;
    target.tvDrivingEndDate = null;
    target.tvCarNoColor = null;
    target.tvXszFront = null;
    target.tvXszBack = null;
    target.tvXszYear = null;
    target.tvTransFront = null;
    target.tvTransBack = null;
    target.etYunshuxuke = null;
    target.etTransCertifiNo = null;
    target.etCarNo = null;
    target.etClsbdm = null;
    target.llXszInfo = null;
    target.llTransportInfo = null;

    // Each kept view has its listener set to null before the binder drops its own reference. After
    // that, a click on a view that still exists no longer reaches the activity.
    viewYunshuxukeZhuye.setOnClickListener(null);
    viewYunshuxukeZhuye = null;
    viewYunshuxukeFuye.setOnClickListener(null);
    viewYunshuxukeFuye = null;
    viewXingshizhengZhuye.setOnClickListener(null);
    viewXingshizhengZhuye = null;
    viewXingshizhengFuye.setOnClickListener(null);
    viewXingshizhengFuye = null;
    viewYearAuth.setOnClickListener(null);
    viewYearAuth = null;
    viewDelXszzy.setOnClickListener(null);
    viewDelXszzy = null;
    viewDelXszfy.setOnClickListener(null);
    viewDelXszfy = null;
    viewDelXszYearCheck.setOnClickListener(null);
    viewDelXszYearCheck = null;
    viewDelYsxkzy.setOnClickListener(null);
    viewDelYsxkzy = null;
    viewDelYsxkfy.setOnClickListener(null);
    viewDelYsxkfy = null;
    viewLoadXszz.setOnClickListener(null);
    viewLoadXszz = null;
    viewLoadXszf.setOnClickListener(null);
    viewLoadXszf = null;
    viewLoadXszYear.setOnClickListener(null);
    viewLoadXszYear = null;
    viewLoadTransz.setOnClickListener(null);
    viewLoadTransz = null;
    viewLoadTransf.setOnClickListener(null);
    viewLoadTransf = null;
    // The click-only rows are detached the same way, and this binder field is the only path to
    // them here.
    viewCarNoColor.setOnClickListener(null);
    viewCarNoColor = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewIssueDate.setOnClickListener(null);
    viewIssueDate = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectCarNo.setOnClickListener(null);
    viewSelectCarNo = null;
    // Once the last kept view is cleared, this object holds no reference to the activity or to any
    // of its views.
    viewBusinessIssueDate.setOnClickListener(null);
    viewBusinessIssueDate = null;
  }
}
