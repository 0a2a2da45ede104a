/*
 * Connects BindCarActivity to its layout through Butter Knife. The constructor fills 28 view
 * fields on the activity and sets click listeners on 18 views, five of which have no field in the
 * activity. Every listener forwards the clicked view to one onClick, so the activity tells a
 * document image, a delete icon, the commit button and the rest apart by that view alone. The
 * clickable views are also kept in this object's own fields so unbind() can detach their listeners
 * after the activity's fields are cleared. Binding must run on the UI thread once the layout is in
 * place, and unbind() may run only once.
 */
package com.talrimex.lgtdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

public class BindCarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is the only guard against unbinding twice.
   */
  private BindCarActivity target;

  /**
   * Each of the eighteen click fields holds a view whose listener unbind() must remove; for
   * camCarNo, unbind, commit, back and selectCarNo this field is the only reference, since the
   * activity has no field for those views.
   */
  private View yunshuxukeZhuyeClick;

  private View yunshuxukeFuyeClick;

  private View xingshizhengZhuyeClick;

  private View xingshizhengFuyeClick;

  private View chezhuzhengmingZhuyeClick;

  private View chezhuzhengmingFuyeClick;

  private View delYsxkz1Click;

  private View delYsxkz2Click;

  private View delXsz1Click;

  private View delXsz2Click;

  private View delQyzm1Click;

  private View delQyzm2Click;

  private View shouyiquanClick;

  private View camCarNoClick;

  private View unbindClick;

  private View commitClick;

  private View backClick;

  private View selectCarNoClick;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // Searches the whole window through the decor view, which finds nothing until the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    // Assigned before any lookup, so even a partly finished constructor has already set it.
    this.target = target;

    // Reused for each view that needs both a field and a listener; each click field copies the
    // reference before view is reassigned, so no listener view is lost.
    View view;
    // findRequiredViewAsType looks up and casts in one call, and reports the quoted field name if
    // the id is absent or the type differs.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The six document image views are each found untyped, cast into the activity, stored for
    // unbind() and then given a listener, always in that order, so field and listener refer to the
    // same View.
    view = Utils.findRequiredView(source, R.id.iv_yunshuxuke_zhuye, "field 'ivYunshuxukezhu' and method 'onClick'");
    target.ivYunshuxukezhu = Utils.castView(view, R.id.iv_yunshuxuke_zhuye, "field 'ivYunshuxukezhu'", ImageView.class);
    yunshuxukeZhuyeClick = view;
    // Forwards to the activity's shared onClick; the debouncing base class drops quick repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yunshuxuke_fuye, "field 'ivYunshuxukefu' and method 'onClick'");
    target.ivYunshuxukefu = Utils.castView(view, R.id.iv_yunshuxuke_fuye, "field 'ivYunshuxukefu'", ImageView.class);
    yunshuxukeFuyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_zhuye, "field 'ivXingshizhengzhu' and method 'onClick'");
    target.ivXingshizhengzhu = Utils.castView(view, R.id.iv_xingshizheng_zhuye, "field 'ivXingshizhengzhu'", ImageView.class);
    xingshizhengZhuyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xingshizheng_fuye, "field 'ivXingshizhengfu' and method 'onClick'");
    target.ivXingshizhengfu = Utils.castView(view, R.id.iv_xingshizheng_fuye, "field 'ivXingshizhengfu'", ImageView.class);
    xingshizhengFuyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chezhuzhengming_zhuye, "field 'ivChezhuzhengmingzhu' and method 'onClick'");
    target.ivChezhuzhengmingzhu = Utils.castView(view, R.id.iv_chezhuzhengming_zhuye, "field 'ivChezhuzhengmingzhu'", ImageView.class);
    chezhuzhengmingZhuyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chezhuzhengming_fuye, "field 'ivChezhuzhengmingfu' and method 'onClick'");
    target.ivChezhuzhengmingfu = Utils.castView(view, R.id.iv_chezhuzhengming_fuye, "field 'ivChezhuzhengmingfu'", ImageView.class);
    chezhuzhengmingFuyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The six ivDel views follow the same four steps, so a tap on a delete icon reaches the same
    // onClick as a tap on the image it belongs with.
    view = Utils.findRequiredView(source, R.id.iv_del_ysxkz1, "field 'ivDelYsxkz1' and method 'onClick'");
    target.ivDelYsxkz1 = Utils.castView(view, R.id.iv_del_ysxkz1, "field 'ivDelYsxkz1'", ImageView.class);
    delYsxkz1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_ysxkz2, "field 'ivDelYsxkz2' and method 'onClick'");
    target.ivDelYsxkz2 = Utils.castView(view, R.id.iv_del_ysxkz2, "field 'ivDelYsxkz2'", ImageView.class);
    delYsxkz2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xsz1, "field 'ivDelXsz1' and method 'onClick'");
    target.ivDelXsz1 = Utils.castView(view, R.id.iv_del_xsz1, "field 'ivDelXsz1'", ImageView.class);
    delXsz1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_xsz2, "field 'ivDelXsz2' and method 'onClick'");
    target.ivDelXsz2 = Utils.castView(view, R.id.iv_del_xsz2, "field 'ivDelXsz2'", ImageView.class);
    delXsz2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_qyzm1, "field 'ivDelQyzm1' and method 'onClick'");
    target.ivDelQyzm1 = Utils.castView(view, R.id.iv_del_qyzm1, "field 'ivDelQyzm1'", ImageView.class);
    delQyzm1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_qyzm2, "field 'ivDelQyzm2' and method 'onClick'");
    target.ivDelQyzm2 = Utils.castView(view, R.id.iv_del_qyzm2, "field 'ivDelQyzm2'", ImageView.class);
    delQyzm2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The six RelativeLayouts are fields only, with no listener, so unbind() just nulls them.
    target.rlYunshuxukezhu = Utils.findRequiredViewAsType(source, R.id.rl_yunshuxuke_zhuye, "field 'rlYunshuxukezhu'", RelativeLayout.class);
    target.rlYunshuxukefu = Utils.findRequiredViewAsType(source, R.id.rl_yunshuxuke_fuye, "field 'rlYunshuxukefu'", RelativeLayout.class);
    target.rlXingshizhengzhu = Utils.findRequiredViewAsType(source, R.id.rl_xingshizheng_zhuye, "field 'rlXingshizhengzhu'", RelativeLayout.class);
    target.rlXingshizhengfu = Utils.findRequiredViewAsType(source, R.id.rl_xingshizheng_fuye, "field 'rlXingshizhengfu'", RelativeLayout.class);
    target.rlChezhuzhengmingzhu = Utils.findRequiredViewAsType(source, R.id.rl_chezhuzhengming_zhuye, "field 'rlChezhuzhengmingzhu'", RelativeLayout.class);
    target.rlChezhuzhengmingfu = Utils.findRequiredViewAsType(source, R.id.rl_chezhuzhengming_fuye, "field 'rlChezhuzhengmingfu'", RelativeLayout.class);
    // These ids are resolved only inside source, so other activities binding the same ids to their
    // own views do not clash with this lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvOwnerIdNo = Utils.findRequiredViewAsType(source, R.id.tv_owner_id_no, "field 'tvOwnerIdNo'", TextView.class);
    // A TextView that is both a field and a click target, handled like the image views above.
    view = Utils.findRequiredView(source, R.id.tv_shouyiquan, "field 'tvShouyiquan' and method 'onClick'");
    target.tvShouyiquan = Utils.castView(view, R.id.tv_shouyiquan, "field 'tvShouyiquan'", TextView.class);
    shouyiquanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    // The class token decides the cast; if the layout gives et_yunshuxuke or et_car_no a view that
    // is not an EditText, binding fails here.
    target.etYunshuxuke = Utils.findRequiredViewAsType(source, R.id.et_yunshuxuke, "field 'etYunshuxuke'", EditText.class);
    target.tvYunshuxuke = Utils.findRequiredViewAsType(source, R.id.tv_yunshuxuke, "field 'tvYunshuxuke'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    // Bound by method only, so the description names no field and the view is kept nowhere but
    // camCarNoClick.
    view = Utils.findRequiredView(source, R.id.iv_cam_car_no, "method 'onClick'");
    camCarNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like camCarNo, tv_unbind, bt_commit, ll_back and ll_select_car_no below have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
    unbindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last lookup; if any required lookup throws, the assignments and listeners made before it
    // stay in place, and no binding object is returned whose unbind() could undo them.
    view = Utils.findRequiredView(source, R.id.ll_select_car_no, "method 'onClick'");
    selectCarNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so this.target can be cleared before the activity's fields are touched.
    BindCarActivity target = this.target;
    // A repeated call throws here rather than dereferencing click fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 28 fields drops the activity's references to the view tree; any later use of a
    // view field shows up as a null.
    target.tvProvince = null;
    target.ivYunshuxukezhu = null;
    target.ivYunshuxukefu = null;
    target.ivXingshizhengzhu = null;
    target.ivXingshizhengfu = null;
    target.ivChezhuzhengmingzhu = null;
    target.ivChezhuzhengmingfu = null;
    target.ivDelYsxkz1 = null;
    target.ivDelYsxkz2 = null;
    target.ivDelXsz1 = null;
    target.ivDelXsz2 = null;
    target.ivDelQyzm1 = null;
    target.ivDelQyzm2 = null;
    target.rlYunshuxukezhu = null;
    target.rlYunshuxukefu = null;
    target.rlXingshizhengzhu = null;
    target.rlXingshizhengfu = null;
    target.rlChezhuzhengmingzhu = null;
    target.rlChezhuzhengmingfu = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvOwnerIdNo = null;
    target.tvShouyiquan = null;
    target.tvOwnerName = null;
    target.etYunshuxuke = null;
    target.tvYunshuxuke = null;
    target.tvCarNo = null;
    target.etCarNo = null;

    // The anonymous listeners capture the activity through the constructor's final parameter, so
    // removing each listener from its view is what breaks the view-to-activity chain.
    yunshuxukeZhuyeClick.setOnClickListener(null);
    yunshuxukeZhuyeClick = null;
    yunshuxukeFuyeClick.setOnClickListener(null);
    yunshuxukeFuyeClick = null;
    xingshizhengZhuyeClick.setOnClickListener(null);
    xingshizhengZhuyeClick = null;
    xingshizhengFuyeClick.setOnClickListener(null);
    xingshizhengFuyeClick = null;
    chezhuzhengmingZhuyeClick.setOnClickListener(null);
    chezhuzhengmingZhuyeClick = null;
    chezhuzhengmingFuyeClick.setOnClickListener(null);
    chezhuzhengmingFuyeClick = null;
    delYsxkz1Click.setOnClickListener(null);
    delYsxkz1Click = null;
    delYsxkz2Click.setOnClickListener(null);
    delYsxkz2Click = null;
    delXsz1Click.setOnClickListener(null);
    delXsz1Click = null;
    delXsz2Click.setOnClickListener(null);
    delXsz2Click = null;
    delQyzm1Click.setOnClickListener(null);
    delQyzm1Click = null;
    delQyzm2Click.setOnClickListener(null);
    delQyzm2Click = null;
    // The tvShouyiquan listener is detached here even though its field in the activity was nulled
    // above, which is why this object kept its own reference.
    shouyiquanClick.setOnClickListener(null);
    shouyiquanClick = null;
    // The five click-only views are reachable at this point only through these fields.
    camCarNoClick.setOnClickListener(null);
    camCarNoClick = null;
    unbindClick.setOnClickListener(null);
    unbindClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    selectCarNoClick.setOnClickListener(null);
    // The final click field is cleared, so after unbind() this object holds no view or activity
    // references.
    selectCarNoClick = null;
  }
}
