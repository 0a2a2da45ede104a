/*
 * Binds a waybill fragment to its layout and wires eleven clickable views to its single onClick
 * method. The constructor looks up every view by id in the root view and assigns it to a fragment
 * field. Three of the clickable views are also stored in fragment fields, so one lookup serves
 * both purposes. unbind() reverses all of this once, in the same grouping: fragment fields first,
 * then listeners, then the references held here.
 */
package com.talrimex.lgtdriver.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;

/**
 * <p>功能描述: 运单fragment注解</p>
 */
public class WayBillFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind(), which then serves as the guard against unbinding
   * twice.
   */
  private WayBillFragment target;

  /**
   * References kept only so unbind() can clear their click listeners. Eleven views are clickable,
   * and three of them (llAdd, tvNormalOrderView, tvGsHallView) are also fragment fields.
   */
  private View llAdd;
  private View tvNormalOrderView;
  private View tvGsHallView;
  private View llGxpx;
  private View llScreen;
  private View llDijian;
  private View llDizeng;
  private View llJdsjsx;
  private View llYdztsx;
  private View llXlsx;
  private View ivZhengtishaixuan;

  public WayBillFragment_ViewBinding(final WayBillFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvOrderTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_yundanzongshu, "field 'tvOrderTotalNum'", TextView.class);
    target.tvGoodsSourceTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_hyzzl, "field 'tvGoodsSourceTotalWeight'", TextView.class);
    target.ivJiandanshijian = Utils.findRequiredViewAsType(source, R.id.iv_jdsj, "field 'ivJiandanshijian'", ImageView.class);
    target.ivYundanzhuangtai = Utils.findRequiredViewAsType(source, R.id.iv_ydzt, "field 'ivYundanzhuangtai'", ImageView.class);
    target.ivXianlu = Utils.findRequiredViewAsType(source, R.id.iv_xlsx, "field 'ivXianlu'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // The local view is found once and reused. castView throws unless the view with id ll_add is a
    // Button. The same object then becomes both the fragment's btAdd and the click source kept in
    // llAdd.
    View view = Utils.findRequiredView(source, R.id.ll_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.ll_add, "field 'btAdd'", Button.class);
    llAdd = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before its
    // previous click has been re-enabled on the main thread, so a fast double tap reaches onClick
    // once.
    llAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJiandanshijian = Utils.findRequiredViewAsType(source, R.id.tv_jdsj, "field 'tvJiandanshijian'", TextView.class);
    target.tvYundanzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_ydzt, "field 'tvYundanzhuangtai'", TextView.class);
    target.tvXianlu = Utils.findRequiredViewAsType(source, R.id.tv_xlsx, "field 'tvXianlu'", TextView.class);
    // Same find, cast, then listen pattern as ll_add. This view must be a TextView or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_normal_order, "field 'tvNormalOrder' and method 'onClick'");
    target.tvNormalOrder = Utils.castView(view, R.id.tv_normal_order, "field 'tvNormalOrder'", TextView.class);
    tvNormalOrderView = view;
    tvNormalOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern for the second tab-like TextView. Both tabs, like every other clickable view
    // here, report to the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_gs_hall, "field 'tvGsHall' and method 'onClick'");
    target.tvGsHall = Utils.castView(view, R.id.tv_gs_hall, "field 'tvGsHall'", TextView.class);
    tvGsHallView = view;
    tvGsHallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are bound as plain View with no type check, so any view class in the layout is
    // accepted.
    target.vNormalOrder = Utils.findRequiredView(source, R.id.v_normal_order, "field 'vNormalOrder'");
    target.vGsHall = Utils.findRequiredView(source, R.id.v_gs_hall, "field 'vGsHall'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mHallSrl = Utils.findRequiredViewAsType(source, R.id.srl_hall, "field 'mHallSrl'", SwipeRefreshLayout.class);
    target.mHallRecyclerView = Utils.findRequiredViewAsType(source, R.id.hall_recycler, "field 'mHallRecyclerView'", RecyclerView.class);
    // From here on the views are bound only for clicks. The fragment has no field for them, so it
    // can identify them only through the View passed to onClick.
    llGxpx = Utils.findRequiredView(source, R.id.ll_gxpx, "method 'onClick'");
    llGxpx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llScreen = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    llScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llDijian = Utils.findRequiredView(source, R.id.ll_dijian, "method 'onClick'");
    llDijian.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llDizeng = Utils.findRequiredView(source, R.id.ll_dizeng, "method 'onClick'");
    llDizeng.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llJdsjsx = Utils.findRequiredView(source, R.id.ll_jdsjsx, "method 'onClick'");
    llJdsjsx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llYdztsx = Utils.findRequiredView(source, R.id.ll_ydztsx, "method 'onClick'");
    llYdztsx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llXlsx = Utils.findRequiredView(source, R.id.ll_xlsx, "method 'onClick'");
    llXlsx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although the id has an image prefix, it is bound as a plain View. Only its click matters
    // here, so its actual class is never checked.
    ivZhengtishaixuan = Utils.findRequiredView(source, R.id.iv_zhengtishaixuan, "method 'onClick'");
    ivZhengtishaixuan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WayBillFragment target = this.target;
    // Guards against a second unbind(). Because the fragment reference is cleared first, a
    // repeated call always fails here rather than touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is reset here. A field added to the constructor
    // needs a matching line here, or the fragment keeps holding that view.
    target.mRecyclerView = null;
    target.etSearch = null;
    target.tvTips = null;
    target.tvOrderTotalNum = null;
    target.tvGoodsSourceTotalWeight = null;
    target.ivJiandanshijian = null;
    target.ivYundanzhuangtai = null;
    target.ivXianlu = null;
    target.ivAdd = null;
    target.btAdd = null;
    target.tvJiandanshijian = null;
    target.tvYundanzhuangtai = null;
    target.tvXianlu = null;
    target.tvNormalOrder = null;
    target.tvGsHall = null;
    target.vNormalOrder = null;
    target.vGsHall = null;
    target.llTitle = null;
    target.llParent = null;
    target.mSrl = null;
    target.mHallSrl = null;
    target.mHallRecyclerView = null;

    // Each stored clickable view has its listener removed before its reference is dropped. After
    // that, no view still holds an anonymous listener that captures the fragment.
    llAdd.setOnClickListener(null);
    llAdd = null;
    tvNormalOrderView.setOnClickListener(null);
    tvNormalOrderView = null;
    tvGsHallView.setOnClickListener(null);
    tvGsHallView = null;
    llGxpx.setOnClickListener(null);
    llGxpx = null;
    llScreen.setOnClickListener(null);
    llScreen = null;
    llDijian.setOnClickListener(null);
    llDijian = null;
    llDizeng.setOnClickListener(null);
    llDizeng = null;
    llJdsjsx.setOnClickListener(null);
    llJdsjsx = null;
    llYdztsx.setOnClickListener(null);
    llYdztsx = null;
    llXlsx.setOnClickListener(null);
    llXlsx = null;
    ivZhengtishaixuan.setOnClickListener(null);
    ivZhengtishaixuan = null;
  }
}
