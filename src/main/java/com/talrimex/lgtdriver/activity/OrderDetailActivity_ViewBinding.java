/*
 * Binds the views of an order-detail screen to fields of an OrderDetailActivity and routes their
 * clicks back to it, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id under a root view, casts it to the field's declared type and stores it on the
 * activity. Thirty of those views also get a debouncing click listener that forwards to the
 * activity's single onClick method. The binding keeps its own untyped references to those thirty
 * clickable views so that unbind can detach their listeners later. Construction must come after
 * the layout is inflated, and unbind may run once; a second call throws.
 */
package com.talrimex.lgtdriver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.MarqueeTextView;

/**
 * Each instance serves one activity and one inflated view tree; after unbind it cannot be used
 * again, because unbind rejects any further call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared first thing in unbind, so a non-null value means the
   * bindings are live; unbind tests it to reject a second call.
   */
  private OrderDetailActivity target;

  /**
   * Untyped references to the sixteen clickable views that also have a typed field on the
   * activity. They are kept here because unbind nulls the activity fields before it detaches
   * listeners, so it needs its own handle on each view.
   */
  private View btPayViewRef;
  private View btSignFromViewRef;
  private View tvCancelOrderViewRef;
  private View btEvaViewRef;
  private View ivyfmxPhoto1ViewRef;
  private View ivyfmxPhoto2ViewRef;
  private View ivyfmxPhoto1CarViewRef;
  private View ivyfmxPhoto2CarViewRef;
  private View ivyfmxPhoto1Box2ViewRef;
  private View ivyfmxPhoto2Box2ViewRef;
  private View ivZhbdViewRef;
  private View ivXhbdViewRef;
  private View ivZhbdCarViewRef;
  private View ivXhbdCarViewRef;
  private View ivZhbdBox2ViewRef;
  private View ivXhbdBox2ViewRef;
  /**
   * References to the fourteen clickable views that the activity has no field for. These are the
   * binding's only handles on them, so dropping one would leave its listener attached after
   * unbind.
   */
  private View tvGoInfoView;
  private View tvNoResponseZxh2View;
  private View tvNoResponseZhView;
  private View tvNoResponseZxhView;
  private View tvResponseZhView;
  private View tvResponseZxhView;
  private View tvAgainShoudanView;
  private View rlGoYunshuxieyiView;
  private View rlYdjdView;
  private View llShouqiyfmxView;
  private View llGoRuleView;
  private View btSignEndView;
  private View rlHuoyuanInfoView;
  private View llBackView;

  /**
   * Convenience entry that binds against the whole window, so every id below must resolve
   * somewhere under the decor view. Calling it before the activity's content is in place fails on
   * the first required lookup with an IllegalStateException.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Delegating means both entry points share the one lookup sequence below, so a new binding
    // needs to be added only to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in source order and aborts on the first id that is missing or of the
   * wrong class. That leaves the activity with the fields assigned so far and no binding object to
   * unbind. The parameter is final because each anonymous click listener captures it.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each block reassigns it, copies it into a reference field
    // and then registers the listener, so the copy must happen before the next block overwrites
    // it.
    View view;
    // Each lookup searches source for the id, throws IllegalStateException naming the quoted field
    // if the id is absent, and casts the result to the given class; the quoted text only feeds
    // that error message.
    target.tvYunDanHao = Utils.findRequiredViewAsType(source, R.id.tv_yundanhao, "field 'tvYunDanHao'", TextView.class);
    // Because the first failing id stops binding, a broken id near the top hides any later broken
    // ids until it is resolved.
    target.tvJianDanShiJian = Utils.findRequiredViewAsType(source, R.id.tv_jiandanshijian, "field 'tvJianDanShiJian'", TextView.class);
    target.tvQiYe = Utils.findRequiredViewAsType(source, R.id.tv_qiye, "field 'tvQiYe'", TextView.class);
    target.tvExectedTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_time, "field 'tvExectedTime'", TextView.class);
    target.tvExectedWeight = Utils.findRequiredViewAsType(source, R.id.tv_expected_weight, "field 'tvExectedWeight'", TextView.class);
    target.tvGoodsSource = Utils.findRequiredViewAsType(source, R.id.tv_goods_source, "field 'tvGoodsSource'", TextView.class);
    target.tvYunFeiDanJia = Utils.findRequiredViewAsType(source, R.id.tv_yunfeidanjia, "field 'tvYunFeiDanJia'", TextView.class);
    target.tvJieSuanGuiZe = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanguize, "field 'tvJieSuanGuiZe'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvPhone'", TextView.class);
    // The layout element under this id must be a MarqueeTextView or a subclass of it; a plain
    // TextView there fails the cast at bind time rather than later.
    target.tvJingjiren = Utils.findRequiredViewAsType(source, R.id.tv_jingjiren, "field 'tvJingjiren'", MarqueeTextView.class);
    target.tvXieYiStatus = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_status, "field 'tvXieYiStatus'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'tvOperateTime'", TextView.class);
    target.tvYuanfazl = Utils.findRequiredViewAsType(source, R.id.tv_yuanfazl, "field 'tvYuanfazl'", TextView.class);
    target.tvShishouzl = Utils.findRequiredViewAsType(source, R.id.tv_shishouzl, "field 'tvShishouzl'", TextView.class);
    target.tvZhbdccrq = Utils.findRequiredViewAsType(source, R.id.tv_zh_bangdanccrq, "field 'tvZhbdccrq'", TextView.class);
    target.tvXhbdccrq = Utils.findRequiredViewAsType(source, R.id.tv_xh_bangdanccrq, "field 'tvXhbdccrq'", TextView.class);
    // The Box2 fields mirror the fields just above, with ids that add _box2. Every one is
    // required, so a layout without the second set of elements fails to bind.
    target.tvYuanfazlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_yuanfazl_box2, "field 'tvYuanfazlBox2'", TextView.class);
    target.tvShishouzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_shishouzl_box2, "field 'tvShishouzlBox2'", TextView.class);
    target.tvZhbdccrqBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zh_bangdanccrq_box2, "field 'tvZhbdccrqBox2'", TextView.class);
    target.tvXhbdccrqBox2 = Utils.findRequiredViewAsType(source, R.id.tv_xh_bangdanccrq_box2, "field 'tvXhbdccrqBox2'", TextView.class);
    // The field name and the id name differ here and in the next line, so searching the layout for
    // the field name will not find the element; only the id ties them together.
    target.tvYfmxZhbdccrq = Utils.findRequiredViewAsType(source, R.id.tv_fhbdccrq_time, "field 'tvYfmxZhbdccrq'", TextView.class);
    target.tvYfmxXhbdccrq = Utils.findRequiredViewAsType(source, R.id.tv_shbdccrq_time, "field 'tvYfmxXhbdccrq'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Bound by the id tv7, which shares no part with the field name; renaming that id in the
    // layout breaks this lookup.
    target.tvWusunUnit = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tvWusunUnit'", TextView.class);
    target.tvFhbdtime = Utils.findRequiredViewAsType(source, R.id.tv_fhbd_time, "field 'tvFhbdtime'", TextView.class);
    target.tvFhbdtimeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_fhbd_time_box2, "field 'tvFhbdtimeBox2'", TextView.class);
    target.tvXhbdtimeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_xhbd_time_box2, "field 'tvXhbdtimeBox2'", TextView.class);
    target.tvShbdtime = Utils.findRequiredViewAsType(source, R.id.tv_shbd_time, "field 'tvShbdtime'", TextView.class);
    target.tvKzStatus = Utils.findRequiredViewAsType(source, R.id.tv_kouza_status, "field 'tvKzStatus'", TextView.class);
    target.tvKsStatus = Utils.findRequiredViewAsType(source, R.id.tv_koushui_status, "field 'tvKsStatus'", TextView.class);
    // The Hywc fields and their Box2 partners bind paired ids where the second adds _box2. Both
    // elements must exist in the layout, even if one is hidden at run time, because each lookup is
    // required.
    target.tvHywcYfdj = Utils.findRequiredViewAsType(source, R.id.tv_yfdj, "field 'tvHywcYfdj'", TextView.class);
    target.tvHywcYfdjBox2 = Utils.findRequiredViewAsType(source, R.id.tv_yfdj_box2, "field 'tvHywcYfdjBox2'", TextView.class);
    target.tvHywcYuanfazl = Utils.findRequiredViewAsType(source, R.id.tv_yuanfazhongliang, "field 'tvHywcYuanfazl'", TextView.class);
    target.tvHywcYuanfazlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_yuanfazhongliang_box2, "field 'tvHywcYuanfazlBox2'", TextView.class);
    target.tvHywcShishouzl = Utils.findRequiredViewAsType(source, R.id.tv_shishouzhongliang, "field 'tvHywcShishouzl'", TextView.class);
    target.tvHywcShishouzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_shishouzhongliang_box2, "field 'tvHywcShishouzlBox2'", TextView.class);
    target.tvZhuanghuoZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuozhongliang, "field 'tvZhuanghuoZhongliang'", TextView.class);
    target.tvZhuanghuoZhongliangBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanghuozhongliang_box2, "field 'tvZhuanghuoZhongliangBox2'", TextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight, "field 'tvGrossWeight'", TextView.class);
    target.tvGrossWeightBox2 = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight_box2, "field 'tvGrossWeightBox2'", TextView.class);
    target.tvGrossWeightFeeBox2 = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight_fee_box2, "field 'tvGrossWeightFeeBox2'", TextView.class);
    target.tvGrossWeightFee = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight_fee, "field 'tvGrossWeightFee'", TextView.class);
    target.tvXiehuoZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_xiehuozhongliang, "field 'tvXiehuoZhongliang'", TextView.class);
    target.tvXiehuoZhongliangBox2 = Utils.findRequiredViewAsType(source, R.id.tv_xiehuozhongliang_box2, "field 'tvXiehuoZhongliangBox2'", TextView.class);
    target.tvzhxhZhzl = Utils.findRequiredViewAsType(source, R.id.tv_zhzl, "field 'tvzhxhZhzl'", TextView.class);
    target.tvzhxhXhzl = Utils.findRequiredViewAsType(source, R.id.tv_xhzl, "field 'tvzhxhXhzl'", TextView.class);
    target.tvzhxhZhzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_zhzl_box2, "field 'tvzhxhZhzlBox2'", TextView.class);
    target.tvzhxhXhzlBox2 = Utils.findRequiredViewAsType(source, R.id.tv_xhzl_box2, "field 'tvzhxhXhzlBox2'", TextView.class);
    target.tvKouzazl = Utils.findRequiredViewAsType(source, R.id.tv_kouzazl, "field 'tvKouzazl'", TextView.class);
    target.tvKoushuizl = Utils.findRequiredViewAsType(source, R.id.tv_koushuizl, "field 'tvKoushuizl'", TextView.class);
    target.tvJiesuanzl = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanzl, "field 'tvJiesuanzl'", TextView.class);
    target.tvYunfeixiaoji = Utils.findRequiredViewAsType(source, R.id.tv_yunfeixiaoji, "field 'tvYunfeixiaoji'", TextView.class);
    target.tvHuozhidj = Utils.findRequiredViewAsType(source, R.id.tv_huozhidj, "field 'tvHuozhidj'", TextView.class);
    target.tvZhangsunzl = Utils.findRequiredViewAsType(source, R.id.tv_zhangsunzl, "field 'tvZhangsunzl'", TextView.class);
    target.tvYuedingws = Utils.findRequiredViewAsType(source, R.id.tv_yuedingws, "field 'tvYuedingws'", TextView.class);
    target.tvKuisunzl = Utils.findRequiredViewAsType(source, R.id.tv_kuisunzl, "field 'tvKuisunzl'", TextView.class);
    target.tvKuisunkk = Utils.findRequiredViewAsType(source, R.id.tv_kuisunkk, "field 'tvKuisunkk'", TextView.class);
    target.tvMolingrulename = Utils.findRequiredViewAsType(source, R.id.tv_molingrule_name, "field 'tvMolingrulename'", TextView.class);
    target.tvMolingjine = Utils.findRequiredViewAsType(source, R.id.tv_molingjine, "field 'tvMolingjine'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvYingfuyunfei = Utils.findRequiredViewAsType(source, R.id.tv_yingfuyunfei, "field 'tvYingfuyunfei'", TextView.class);
    target.tvFixCutFee = Utils.findRequiredViewAsType(source, R.id.tv_fixcutfee, "field 'tvFixCutFee'", TextView.class);
    // A container rather than a text view; the cast requires the element to be a LinearLayout or a
    // subclass, so swapping it for another layout type in the XML fails binding.
    target.llFixCutFee = Utils.findRequiredViewAsType(source, R.id.ll_fixcutfee, "field 'llFixCutFee'", LinearLayout.class);
    // Bound as EditText, so the element under this id must be an EditText or a subclass; the
    // TextView and RelativeLayout with matching names below are separate ids and separate
    // elements.
    target.etQuerenYingfuyunfei = Utils.findRequiredViewAsType(source, R.id.et_querenyingfuyunfei, "field 'etQuerenYingfuyunfei'", EditText.class);
    target.tvQuerenYingfuyunfei = Utils.findRequiredViewAsType(source, R.id.tv_querenyingfuyunfei, "field 'tvQuerenYingfuyunfei'", TextView.class);
    target.rlQuerenYingfuyunfei = Utils.findRequiredViewAsType(source, R.id.rl_querenyingfuyunfei, "field 'rlQuerenYingfuyunfei'", RelativeLayout.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    target.tvJiesuanbeizhu = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanbeizhu, "field 'tvJiesuanbeizhu'", TextView.class);
    target.tvRecallReason = Utils.findRequiredViewAsType(source, R.id.tv_recall_reason, "field 'tvRecallReason'", TextView.class);
    target.llSignEnd = Utils.findRequiredViewAsType(source, R.id.ll_sign_end, "field 'llSignEnd'", LinearLayout.class);
    target.llYfdj = Utils.findRequiredViewAsType(source, R.id.ll_yfdj, "field 'llYfdj'", LinearLayout.class);
    // Clickable views with a typed field take two steps. The untyped lookup comes first, so the
    // same View can be kept for listener registration and later clearing; the cast for the
    // activity field follows. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    // castView throws IllegalStateException naming the field when the found element is not a
    // Button, rather than letting a bare ClassCastException escape.
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    // Kept separately because unbind clears target.btPay before it reaches the listener cleanup.
    btPayViewRef = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has been released by the next main-thread post. The gate is shared by all such
    // listeners, so a second tap on another control in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method and passes the clicked
        // view; that view is its only way to tell which of the thirty controls fired.
        target.onClick(p0);
      }
    });
    // Same find, cast, keep and listen steps as the pay button; the cast here also expects a
    // Button.
    view = Utils.findRequiredView(source, R.id.bt_sign_from, "field 'btSignFrom' and method 'onClick'");
    target.btSignFrom = Utils.castView(view, R.id.bt_sign_from, "field 'btSignFrom'", Button.class);
    btSignFromViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This control is cast to TextView, not Button; the cast follows the layout element's class,
    // and any view can take a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the four action controls before the image views; like the others, it ends up both in
    // the activity field and in its own reference field.
    view = Utils.findRequiredView(source, R.id.bt_eva, "field 'btEva' and method 'onClick'");
    target.btEva = Utils.castView(view, R.id.bt_eva, "field 'btEva'", Button.class);
    btEvaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three images are bound without listeners, so this class gives them no click handling.
    // Their ids follow iv_go numbering while the fields carry other names, so the layout must be
    // searched by id.
    target.ivPerfectDriver = Utils.findRequiredViewAsType(source, R.id.iv_go2, "field 'ivPerfectDriver'", ImageView.class);
    target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_go3, "field 'ivXieyi'", ImageView.class);
    target.ivPerfectCar = Utils.findRequiredViewAsType(source, R.id.iv_go4, "field 'ivPerfectCar'", ImageView.class);
    // Six photo images in three pairs (plain, Car and Box2) follow with the same find, cast, keep
    // and listen steps; their ids use bdphoto while the fields use yfmxPhoto.
    view = Utils.findRequiredView(source, R.id.iv_bdphoto1, "field 'ivyfmxPhoto1' and method 'onClick'");
    target.ivyfmxPhoto1 = Utils.castView(view, R.id.iv_bdphoto1, "field 'ivyfmxPhoto1'", ImageView.class);
    ivyfmxPhoto1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bdphoto2, "field 'ivyfmxPhoto2' and method 'onClick'");
    target.ivyfmxPhoto2 = Utils.castView(view, R.id.iv_bdphoto2, "field 'ivyfmxPhoto2'", ImageView.class);
    ivyfmxPhoto2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bdphoto1_car, "field 'ivyfmxPhoto1Car' and method 'onClick'");
    target.ivyfmxPhoto1Car = Utils.castView(view, R.id.iv_bdphoto1_car, "field 'ivyfmxPhoto1Car'", ImageView.class);
    ivyfmxPhoto1CarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bdphoto2_car, "field 'ivyfmxPhoto2Car' and method 'onClick'");
    target.ivyfmxPhoto2Car = Utils.castView(view, R.id.iv_bdphoto2_car, "field 'ivyfmxPhoto2Car'", ImageView.class);
    ivyfmxPhoto2CarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Box2 pair of photo images; like the rest, these ids are required even when that box is
    // not shown.
    view = Utils.findRequiredView(source, R.id.iv_bdphoto1_box2, "field 'ivyfmxPhoto1Box2' and method 'onClick'");
    target.ivyfmxPhoto1Box2 = Utils.castView(view, R.id.iv_bdphoto1_box2, "field 'ivyfmxPhoto1Box2'", ImageView.class);
    ivyfmxPhoto1Box2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bdphoto2_box2, "field 'ivyfmxPhoto2Box2' and method 'onClick'");
    target.ivyfmxPhoto2Box2 = Utils.castView(view, R.id.iv_bdphoto2_box2, "field 'ivyfmxPhoto2Box2'", ImageView.class);
    ivyfmxPhoto2Box2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each photo's enclosing RelativeLayout is bound without a listener. Only the inner ImageView
    // has a listener from this class, so a tap on the container outside the image reaches no
    // handler set here.
    target.rlyfmxPhoto1 = Utils.findRequiredViewAsType(source, R.id.rl_bdphoto1, "field 'rlyfmxPhoto1'", RelativeLayout.class);
    target.rlyfmxPhoto2 = Utils.findRequiredViewAsType(source, R.id.rl_bdphoto2, "field 'rlyfmxPhoto2'", RelativeLayout.class);
    target.rlyfmxPhoto1Car = Utils.findRequiredViewAsType(source, R.id.rl_bdphoto1_car, "field 'rlyfmxPhoto1Car'", RelativeLayout.class);
    target.rlyfmxPhoto2Car = Utils.findRequiredViewAsType(source, R.id.rl_bdphoto2_car, "field 'rlyfmxPhoto2Car'", RelativeLayout.class);
    target.rlyfmxPhoto1Box2 = Utils.findRequiredViewAsType(source, R.id.rl_bdphoto1_box2, "field 'rlyfmxPhoto1Box2'", RelativeLayout.class);
    target.rlyfmxPhoto2Box2 = Utils.findRequiredViewAsType(source, R.id.rl_bdphoto2_box2, "field 'rlyfmxPhoto2Box2'", RelativeLayout.class);
    // rlJszl, llYfxj and llZxc are containers bound as fields only; none receives a listener here.
    target.rlJszl = Utils.findRequiredViewAsType(source, R.id.rl_jszl, "field 'rlJszl'", RelativeLayout.class);
    target.llYfxj = Utils.findRequiredViewAsType(source, R.id.ll_yfxj, "field 'llYfxj'", LinearLayout.class);
    target.llZxc = Utils.findRequiredViewAsType(source, R.id.ll_zxc, "field 'llZxc'", LinearLayout.class);
    // A second set of six clickable images, again as plain, Car and Box2 pairs, bound like the
    // photo images above; their containers are bound right after the set.
    view = Utils.findRequiredView(source, R.id.iv_zhbd, "field 'ivZhbd' and method 'onClick'");
    target.ivZhbd = Utils.castView(view, R.id.iv_zhbd, "field 'ivZhbd'", ImageView.class);
    ivZhbdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhbd, "field 'ivXhbd' and method 'onClick'");
    target.ivXhbd = Utils.castView(view, R.id.iv_xhbd, "field 'ivXhbd'", ImageView.class);
    ivXhbdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhbd_car, "field 'ivZhbdCar' and method 'onClick'");
    target.ivZhbdCar = Utils.castView(view, R.id.iv_zhbd_car, "field 'ivZhbdCar'", ImageView.class);
    ivZhbdCarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhbd_car, "field 'ivXhbdCar' and method 'onClick'");
    target.ivXhbdCar = Utils.castView(view, R.id.iv_xhbd_car, "field 'ivXhbdCar'", ImageView.class);
    ivXhbdCarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhbd_box2, "field 'ivZhbdBox2' and method 'onClick'");
    target.ivZhbdBox2 = Utils.castView(view, R.id.iv_zhbd_box2, "field 'ivZhbdBox2'", ImageView.class);
    ivZhbdBox2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhbd_box2, "field 'ivXhbdBox2' and method 'onClick'");
    target.ivXhbdBox2 = Utils.castView(view, R.id.iv_xhbd_box2, "field 'ivXhbdBox2'", ImageView.class);
    ivXhbdBox2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers for the six images just above, matched by the same id stems with rl_ in place of
    // iv_ and bound without listeners.
    target.rlZhbd = Utils.findRequiredViewAsType(source, R.id.rl_zhbd, "field 'rlZhbd'", RelativeLayout.class);
    target.rlXhbd = Utils.findRequiredViewAsType(source, R.id.rl_xhbd, "field 'rlXhbd'", RelativeLayout.class);
    target.rlZhbdCar = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_car, "field 'rlZhbdCar'", RelativeLayout.class);
    target.rlXhbdCar = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_car, "field 'rlXhbdCar'", RelativeLayout.class);
    target.rlZhbdBox2 = Utils.findRequiredViewAsType(source, R.id.rl_zhbd_box2, "field 'rlZhbdBox2'", RelativeLayout.class);
    target.rlXhbdBox2 = Utils.findRequiredViewAsType(source, R.id.rl_xhbd_box2, "field 'rlXhbdBox2'", RelativeLayout.class);
    // The id is layout_zh_xh while the field is llZhxh; the element must still be a LinearLayout
    // for the cast to pass.
    target.llZhxh = Utils.findRequiredViewAsType(source, R.id.layout_zh_xh, "field 'llZhxh'", LinearLayout.class);
    target.llXhbd = Utils.findRequiredViewAsType(source, R.id.ll_xhbd, "field 'llXhbd'", LinearLayout.class);
    target.llCxsd = Utils.findRequiredViewAsType(source, R.id.ll_cxsd, "field 'llCxsd'", LinearLayout.class);
    // noRule1 to noRule3 are typed as LinearLayout, while noRule4 and noRule5 further down are
    // bound as plain View, so those two may be any element type in the layout.
    target.noRule1 = Utils.findRequiredViewAsType(source, R.id.ll_no_rule1, "field 'noRule1'", LinearLayout.class);
    target.noRule2 = Utils.findRequiredViewAsType(source, R.id.ll_no_rule2, "field 'noRule2'", LinearLayout.class);
    target.noRule3 = Utils.findRequiredViewAsType(source, R.id.ll_no_rule3, "field 'noRule3'", LinearLayout.class);
    target.llAgent1 = Utils.findRequiredViewAsType(source, R.id.ll_agent1, "field 'llAgent1'", LinearLayout.class);
    target.llAgent2 = Utils.findRequiredViewAsType(source, R.id.ll_agent2, "field 'llAgent2'", LinearLayout.class);
    target.llGrabInfo = Utils.findRequiredViewAsType(source, R.id.ll_grab_info, "field 'llGrabInfo'", LinearLayout.class);
    target.llBox2 = Utils.findRequiredViewAsType(source, R.id.ll_box2, "field 'llBox2'", LinearLayout.class);
    target.rlEtMoney = Utils.findRequiredViewAsType(source, R.id.rl_agent_money, "field 'rlEtMoney'", RelativeLayout.class);
    // Untyped lookup: findRequiredView does no cast, so any View subclass under this id binds, and
    // the field must be declared as View or a supertype for the assignment to compile.
    target.viewAgent = Utils.findRequiredView(source, R.id.view_agent, "field 'viewAgent'");
    // rl_go_rule is bound here only as a container; the similarly named ll_go_rule further down is
    // a separate element and is the one that gets a click listener.
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_go_rule, "field 'rlRule'", RelativeLayout.class);
    target.llKoushui = Utils.findRequiredViewAsType(source, R.id.ll_koushui, "field 'llKoushui'", LinearLayout.class);
    target.llKouza = Utils.findRequiredViewAsType(source, R.id.ll_kouza, "field 'llKouza'", LinearLayout.class);
    target.rlSszl = Utils.findRequiredViewAsType(source, R.id.rl_sszl, "field 'rlSszl'", RelativeLayout.class);
    target.rlSszlBox2 = Utils.findRequiredViewAsType(source, R.id.rl_sszl_box2, "field 'rlSszlBox2'", RelativeLayout.class);
    target.viewSszl = Utils.findRequiredView(source, R.id.view_sszl, "field 'viewSszl'");
    target.llYfmx = Utils.findRequiredViewAsType(source, R.id.layout_yfmx, "field 'llYfmx'", LinearLayout.class);
    target.llYfmxzkDetail = Utils.findRequiredViewAsType(source, R.id.ll_yfmx_zk_detail, "field 'llYfmxzkDetail'", LinearLayout.class);
    // tvSqzkYfmx and ivSqzkYfmx are a text and an image under sq_zk ids. Neither gets a listener;
    // the ll_shouqiyfmx row bound later is the clickable element.
    target.tvSqzkYfmx = Utils.findRequiredViewAsType(source, R.id.tv_sq_zk_yfmx, "field 'tvSqzkYfmx'", TextView.class);
    target.tvBdzpTitle = Utils.findRequiredViewAsType(source, R.id.tv_bdzp_title, "field 'tvBdzpTitle'", TextView.class);
    target.tvBdzpTitleCar = Utils.findRequiredViewAsType(source, R.id.tv_bdzp_title_car, "field 'tvBdzpTitleCar'", TextView.class);
    target.ivSqzkYfmx = Utils.findRequiredViewAsType(source, R.id.iv_sq_zk_yfmx, "field 'ivSqzkYfmx'", ImageView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is attached here, so it
    // shows nothing until other code sets them.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_yfmx, "field 'mRecycle'", RecyclerView.class);
    target.llKoukuanmingxi = Utils.findRequiredViewAsType(source, R.id.ll_koukuanmingxi, "field 'llKoukuanmingxi'", LinearLayout.class);
    target.llBuchangmingxi = Utils.findRequiredViewAsType(source, R.id.ll_buchangmingxi, "field 'llBuchangmingxi'", LinearLayout.class);
    target.tvBcxiang = Utils.findRequiredViewAsType(source, R.id.tv_bcxiang, "field 'tvBcxiang'", TextView.class);
    target.tvBcjine = Utils.findRequiredViewAsType(source, R.id.tv_bcjine, "field 'tvBcjine'", TextView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.tvAgentRuleFee = Utils.findRequiredViewAsType(source, R.id.tv_rule_agent_money, "field 'tvAgentRuleFee'", TextView.class);
    target.tvAgentConfirmFee = Utils.findRequiredViewAsType(source, R.id.tv_agent_money, "field 'tvAgentConfirmFee'", TextView.class);
    target.etAgentConfirmFee = Utils.findRequiredViewAsType(source, R.id.et_agent_money, "field 'etAgentConfirmFee'", EditText.class);
    // view_no_rule4 and view_norule5 use different underscore patterns; each must match the layout
    // id exactly, or binding fails on the missing one.
    target.noRule4 = Utils.findRequiredView(source, R.id.view_no_rule4, "field 'noRule4'");
    target.noRule5 = Utils.findRequiredView(source, R.id.view_norule5, "field 'noRule5'");
    target.viewFadanbeizhu = Utils.findRequiredView(source, R.id.view_fadanbeizhu, "field 'viewFadanbeizhu'");
    // The element must be android.widget.ScrollView or a subclass; a layout element of another
    // scrolling class fails the cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
    // Four payment blocks follow with the suffixes ZH, XH, SD and WK; the text and container
    // fields after them reuse those suffixes in both their names and their ids.
    target.llNodePayZH = Utils.findRequiredViewAsType(source, R.id.ll_node_pay_zh, "field 'llNodePayZH'", LinearLayout.class);
    target.llNodePayXH = Utils.findRequiredViewAsType(source, R.id.ll_node_pay_xh, "field 'llNodePayXH'", LinearLayout.class);
    target.llNodePaySD = Utils.findRequiredViewAsType(source, R.id.ll_node_pay_sd, "field 'llNodePaySD'", LinearLayout.class);
    target.llNodePayWK = Utils.findRequiredViewAsType(source, R.id.ll_node_pay_wk, "field 'llNodePayWK'", LinearLayout.class);
    target.tvZhyf = Utils.findRequiredViewAsType(source, R.id.tv_zhyf, "field 'tvZhyf'", TextView.class);
    target.tvXhyf = Utils.findRequiredViewAsType(source, R.id.tv_xhyf, "field 'tvXhyf'", TextView.class);
    target.tvZhpaytimeSD = Utils.findRequiredViewAsType(source, R.id.tv_zhpay_time_sd, "field 'tvZhpaytimeSD'", TextView.class);
    target.tvXhpaytimeSD = Utils.findRequiredViewAsType(source, R.id.tv_xhpay_time_sd, "field 'tvXhpaytimeSD'", TextView.class);
    target.tvZhpaytimeWK = Utils.findRequiredViewAsType(source, R.id.tv_zhpay_time_wk, "field 'tvZhpaytimeWK'", TextView.class);
    target.tvXhpaytimeWK = Utils.findRequiredViewAsType(source, R.id.tv_xhpay_time_wk, "field 'tvXhpaytimeWK'", TextView.class);
    target.tvSdpaytimeWK = Utils.findRequiredViewAsType(source, R.id.tv_sdpay_time_wk, "field 'tvSdpaytimeWK'", TextView.class);
    target.tvAlreadyPaySD = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_sd, "field 'tvAlreadyPaySD'", TextView.class);
    target.tvRuleFeeSD = Utils.findRequiredViewAsType(source, R.id.tv_rule_fee_sd, "field 'tvRuleFeeSD'", TextView.class);
    target.tvZhzfSD = Utils.findRequiredViewAsType(source, R.id.tv_zhzf_sd, "field 'tvZhzfSD'", TextView.class);
    target.tvXhzfSD = Utils.findRequiredViewAsType(source, R.id.tv_xhzf_sd, "field 'tvXhzfSD'", TextView.class);
    target.tvZhzfWK = Utils.findRequiredViewAsType(source, R.id.tv_zhzf_wk, "field 'tvZhzfWK'", TextView.class);
    target.tvXhzfWK = Utils.findRequiredViewAsType(source, R.id.tv_xhzf_wk, "field 'tvXhzfWK'", TextView.class);
    target.tvSdzfWK = Utils.findRequiredViewAsType(source, R.id.tv_sdzf_wk, "field 'tvSdzfWK'", TextView.class);
    target.tvAlreadyPayWK = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_wk, "field 'tvAlreadyPayWK'", TextView.class);
    target.tvRuleFeeWK = Utils.findRequiredViewAsType(source, R.id.tv_rule_fee_wk, "field 'tvRuleFeeWK'", TextView.class);
    // These containers come from ids ending in _right, a part the field names leave out.
    target.rlZhzfSd = Utils.findRequiredViewAsType(source, R.id.rl_zhzf_sd_right, "field 'rlZhzfSd'", RelativeLayout.class);
    target.rlXhzfSd = Utils.findRequiredViewAsType(source, R.id.rl_xhzf_sd_right, "field 'rlXhzfSd'", RelativeLayout.class);
    target.rlZhzfWk = Utils.findRequiredViewAsType(source, R.id.rl_zhzf_wk_right, "field 'rlZhzfWk'", RelativeLayout.class);
    target.rlXhzfWk = Utils.findRequiredViewAsType(source, R.id.rl_xhzf_wk_right, "field 'rlXhzfWk'", RelativeLayout.class);
    target.rlSdzfWk = Utils.findRequiredViewAsType(source, R.id.rl_sdzf_wk_right, "field 'rlSdzfWk'", RelativeLayout.class);
    target.llAlreadyPaySd = Utils.findRequiredViewAsType(source, R.id.ll_already_pay_sd, "field 'llAlreadyPaySd'", LinearLayout.class);
    target.llAlreadyPayWk = Utils.findRequiredViewAsType(source, R.id.ll_already_pay_wk, "field 'llAlreadyPayWk'", LinearLayout.class);
    target.ivCaptainState = Utils.findRequiredViewAsType(source, R.id.iv_captain_state, "field 'ivCaptainState'", ImageView.class);
    target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
    target.tvCaptainPhone = Utils.findRequiredViewAsType(source, R.id.tv_captain_phone, "field 'tvCaptainPhone'", TextView.class);
    target.tvCaptainFix = Utils.findRequiredViewAsType(source, R.id.tv_captain_fix, "field 'tvCaptainFix'", TextView.class);
    target.rlCaptainDetail = Utils.findRequiredViewAsType(source, R.id.rl_captain_detail, "field 'rlCaptainDetail'", RelativeLayout.class);
    target.tvCaptainReason = Utils.findRequiredViewAsType(source, R.id.tv_captain_reason, "field 'tvCaptainReason'", TextView.class);
    target.tvCarReason = Utils.findRequiredViewAsType(source, R.id.tv_car_reason, "field 'tvCarReason'", TextView.class);
    target.tvDriverReason = Utils.findRequiredViewAsType(source, R.id.tv_driver_reason, "field 'tvDriverReason'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
    target.llZhBox2 = Utils.findRequiredViewAsType(source, R.id.ll_zh_box2, "field 'llZhBox2'", LinearLayout.class);
    target.llXhBox2 = Utils.findRequiredViewAsType(source, R.id.ll_xhbd_box2, "field 'llXhBox2'", LinearLayout.class);
    target.tvXhbdTitle = Utils.findRequiredViewAsType(source, R.id.tv_xhbd_title, "field 'tvXhbdTitle'", TextView.class);
    target.tvZhbdTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhbd_title, "field 'tvZhbdTitle'", TextView.class);
    target.llPrimaryFee = Utils.findRequiredViewAsType(source, R.id.ll_primary_fee, "field 'llPrimaryFee'", LinearLayout.class);
    target.tvPrimaryFee = Utils.findRequiredViewAsType(source, R.id.tv_primary_fee, "field 'tvPrimaryFee'", TextView.class);
    // Controls that only need a click handler are found without a cast, their description mentions
    // the method alone, and no activity field is assigned; an element of any View class works
    // under these ids.
    view = Utils.findRequiredView(source, R.id.tv_go_info, "method 'onClick'");
    // Held only here; the binding gives the activity no reference to this view.
    tvGoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three no_response ids (zxh2, zh and zxh) and two response ids follow. Each is a distinct
    // element, and the numbered one is a separate id from tv_no_response_zxh.
    view = Utils.findRequiredView(source, R.id.tv_no_response_zxh2, "method 'onClick'");
    tvNoResponseZxh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_response_zh, "method 'onClick'");
    tvNoResponseZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_response_zxh, "method 'onClick'");
    tvNoResponseZxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_response_zh, "method 'onClick'");
    tvResponseZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_response_zxh, "method 'onClick'");
    tvResponseZxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the others in this run, a click here reaches onClick with this view as its argument;
    // nothing else marks which control it was.
    view = Utils.findRequiredView(source, R.id.tv_again_shoudan, "method 'onClick'");
    tvAgainShoudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_yunshuxieyi, "method 'onClick'");
    rlGoYunshuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ydjd, "method 'onClick'");
    rlYdjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouqiyfmx, "method 'onClick'");
    llShouqiyfmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clickable rule row; rl_go_rule, bound earlier as rlRule, is a different element and
    // receives no listener from this class.
    view = Utils.findRequiredView(source, R.id.ll_go_rule, "method 'onClick'");
    llGoRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_sign_end is registered only for clicks, while the llSignEnd container was bound earlier
    // as a field; the button itself has no activity field.
    view = Utils.findRequiredView(source, R.id.bt_sign_end, "method 'onClick'");
    btSignEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huoyuan_info, "method 'onClick'");
    rlHuoyuanInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final registration. Once it completes, all thirty views in the reference fields hold a
    // listener, and the constructor returns the binding to its caller.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in two passes: first each view field on the activity is nulled, then
   * each of the thirty kept views has its click listener removed and its reference dropped. It
   * relies on the constructor having finished, so no reference field is null on the first call.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared at once while the remaining statements still
    // reach the activity.
    OrderDetailActivity target = this.target;
    // Any call after one that got past this check throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later statement throws, a retry fails here rather
    // than repeating a partial cleanup.
    this.target = null;

    // Nulling these drops the activity's references into the view tree even if the activity object
    // outlives it; code that touches these fields after unbind will hit a NullPointerException.
    target.tvYunDanHao = null;
    target.tvJianDanShiJian = null;
    target.tvQiYe = null;
    target.tvExectedTime = null;
    target.tvExectedWeight = null;
    target.tvGoodsSource = null;
    target.tvYunFeiDanJia = null;
    target.tvJieSuanGuiZe = null;
    target.tvDriverName = null;
    target.tvPhone = null;
    target.tvJingjiren = null;
    target.tvXieYiStatus = null;
    target.tvCarNo = null;
    target.tvCarStatus = null;
    target.tvOrderStatus = null;
    target.tvOperateTime = null;
    target.tvYuanfazl = null;
    target.tvShishouzl = null;
    target.tvZhbdccrq = null;
    target.tvXhbdccrq = null;
    target.tvYuanfazlBox2 = null;
    target.tvShishouzlBox2 = null;
    target.tvZhbdccrqBox2 = null;
    target.tvXhbdccrqBox2 = null;
    target.tvYfmxZhbdccrq = null;
    target.tvYfmxXhbdccrq = null;
    target.tvBack = null;
    target.tvWusunUnit = null;
    target.tvFhbdtime = null;
    target.tvFhbdtimeBox2 = null;
    target.tvXhbdtimeBox2 = null;
    target.tvShbdtime = null;
    target.tvKzStatus = null;
    target.tvKsStatus = null;
    target.tvHywcYfdj = null;
    target.tvHywcYfdjBox2 = null;
    target.tvHywcYuanfazl = null;
    target.tvHywcYuanfazlBox2 = null;
    target.tvHywcShishouzl = null;
    target.tvHywcShishouzlBox2 = null;
    target.tvZhuanghuoZhongliang = null;
    target.tvZhuanghuoZhongliangBox2 = null;
    target.tvGrossWeight = null;
    target.tvGrossWeightBox2 = null;
    target.tvGrossWeightFeeBox2 = null;
    target.tvGrossWeightFee = null;
    target.tvXiehuoZhongliang = null;
    target.tvXiehuoZhongliangBox2 = null;
    target.tvzhxhZhzl = null;
    target.tvzhxhXhzl = null;
    target.tvzhxhZhzlBox2 = null;
    target.tvzhxhXhzlBox2 = null;
    target.tvKouzazl = null;
    target.tvKoushuizl = null;
    target.tvJiesuanzl = null;
    target.tvYunfeixiaoji = null;
    target.tvHuozhidj = null;
    target.tvZhangsunzl = null;
    target.tvYuedingws = null;
    target.tvKuisunzl = null;
    target.tvKuisunkk = null;
    target.tvMolingrulename = null;
    target.tvMolingjine = null;
    target.tvCancelReason = null;
    target.tvYingfuyunfei = null;
    target.tvFixCutFee = null;
    target.llFixCutFee = null;
    target.etQuerenYingfuyunfei = null;
    target.tvQuerenYingfuyunfei = null;
    target.rlQuerenYingfuyunfei = null;
    target.llCancelReason = null;
    target.tvJiesuanbeizhu = null;
    target.tvRecallReason = null;
    target.llSignEnd = null;
    target.llYfdj = null;
    // btPay and the other clickable fields are nulled here along with the rest; their listeners
    // stay attached until the second pass below, which works through the binding's own references.
    target.btPay = null;
    target.btSignFrom = null;
    target.tvCancelOrder = null;
    target.btEva = null;
    target.ivPerfectDriver = null;
    target.ivXieyi = null;
    target.ivPerfectCar = null;
    target.ivyfmxPhoto1 = null;
    target.ivyfmxPhoto2 = null;
    target.ivyfmxPhoto1Car = null;
    target.ivyfmxPhoto2Car = null;
    target.ivyfmxPhoto1Box2 = null;
    target.ivyfmxPhoto2Box2 = null;
    target.rlyfmxPhoto1 = null;
    target.rlyfmxPhoto2 = null;
    target.rlyfmxPhoto1Car = null;
    target.rlyfmxPhoto2Car = null;
    target.rlyfmxPhoto1Box2 = null;
    target.rlyfmxPhoto2Box2 = null;
    target.rlJszl = null;
    target.llYfxj = null;
    target.llZxc = null;
    target.ivZhbd = null;
    target.ivXhbd = null;
    target.ivZhbdCar = null;
    target.ivXhbdCar = null;
    target.ivZhbdBox2 = null;
    target.ivXhbdBox2 = null;
    target.rlZhbd = null;
    target.rlXhbd = null;
    target.rlZhbdCar = null;
    target.rlXhbdCar = null;
    target.rlZhbdBox2 = null;
    target.rlXhbdBox2 = null;
    target.llZhxh = null;
    target.llXhbd = null;
    target.llCxsd = null;
    target.noRule1 = null;
    target.noRule2 = null;
    target.noRule3 = null;
    target.llAgent1 = null;
    target.llAgent2 = null;
    target.llGrabInfo = null;
    target.llBox2 = null;
    target.rlEtMoney = null;
    // Untyped fields such as viewAgent are nulled the same way as typed ones.
    target.viewAgent = null;
    target.rlRule = null;
    target.llKoushui = null;
    target.llKouza = null;
    target.rlSszl = null;
    target.rlSszlBox2 = null;
    target.viewSszl = null;
    target.llYfmx = null;
    target.llYfmxzkDetail = null;
    target.tvSqzkYfmx = null;
    target.tvBdzpTitle = null;
    target.tvBdzpTitleCar = null;
    target.ivSqzkYfmx = null;
    target.mRecycle = null;
    target.llKoukuanmingxi = null;
    target.llBuchangmingxi = null;
    target.tvBcxiang = null;
    target.tvBcjine = null;
    target.llRule = null;
    target.tvAgentRuleFee = null;
    target.tvAgentConfirmFee = null;
    target.etAgentConfirmFee = null;
    target.noRule4 = null;
    target.noRule5 = null;
    target.viewFadanbeizhu = null;
    target.mScrollView = null;
    target.llNodePayZH = null;
    target.llNodePayXH = null;
    target.llNodePaySD = null;
    target.llNodePayWK = null;
    target.tvZhyf = null;
    target.tvXhyf = null;
    target.tvZhpaytimeSD = null;
    target.tvXhpaytimeSD = null;
    target.tvZhpaytimeWK = null;
    target.tvXhpaytimeWK = null;
    target.tvSdpaytimeWK = null;
    target.tvAlreadyPaySD = null;
    target.tvRuleFeeSD = null;
    target.tvZhzfSD = null;
    target.tvXhzfSD = null;
    target.tvZhzfWK = null;
    target.tvXhzfWK = null;
    target.tvSdzfWK = null;
    target.tvAlreadyPayWK = null;
    target.tvRuleFeeWK = null;
    target.rlZhzfSd = null;
    target.rlXhzfSd = null;
    target.rlZhzfWk = null;
    target.rlXhzfWk = null;
    target.rlSdzfWk = null;
    target.llAlreadyPaySd = null;
    target.llAlreadyPayWk = null;
    target.ivCaptainState = null;
    target.tvCaptainName = null;
    target.tvCaptainPhone = null;
    target.tvCaptainFix = null;
    target.rlCaptainDetail = null;
    target.tvCaptainReason = null;
    target.tvCarReason = null;
    target.tvDriverReason = null;
    target.tvEstimatedTime = null;
    target.llZhBox2 = null;
    target.llXhBox2 = null;
    target.tvXhbdTitle = null;
    target.tvZhbdTitle = null;
    target.llPrimaryFee = null;
    target.tvPrimaryFee = null;

    // Second pass: each listener is an anonymous class holding the activity through the captured
    // target parameter, so removing it breaks the path from a still-referenced view back to the
    // activity.
    btPayViewRef.setOnClickListener(null);
    // Dropping the reference after clearing its listener keeps the binding object from pinning the
    // view.
    btPayViewRef = null;
    btSignFromViewRef.setOnClickListener(null);
    btSignFromViewRef = null;
    tvCancelOrderViewRef.setOnClickListener(null);
    tvCancelOrderViewRef = null;
    btEvaViewRef.setOnClickListener(null);
    btEvaViewRef = null;
    ivyfmxPhoto1ViewRef.setOnClickListener(null);
    ivyfmxPhoto1ViewRef = null;
    ivyfmxPhoto2ViewRef.setOnClickListener(null);
    ivyfmxPhoto2ViewRef = null;
    ivyfmxPhoto1CarViewRef.setOnClickListener(null);
    ivyfmxPhoto1CarViewRef = null;
    ivyfmxPhoto2CarViewRef.setOnClickListener(null);
    ivyfmxPhoto2CarViewRef = null;
    ivyfmxPhoto1Box2ViewRef.setOnClickListener(null);
    ivyfmxPhoto1Box2ViewRef = null;
    ivyfmxPhoto2Box2ViewRef.setOnClickListener(null);
    ivyfmxPhoto2Box2ViewRef = null;
    ivZhbdViewRef.setOnClickListener(null);
    ivZhbdViewRef = null;
    ivXhbdViewRef.setOnClickListener(null);
    ivXhbdViewRef = null;
    ivZhbdCarViewRef.setOnClickListener(null);
    ivZhbdCarViewRef = null;
    ivXhbdCarViewRef.setOnClickListener(null);
    ivXhbdCarViewRef = null;
    ivZhbdBox2ViewRef.setOnClickListener(null);
    ivZhbdBox2ViewRef = null;
    ivXhbdBox2ViewRef.setOnClickListener(null);
    ivXhbdBox2ViewRef = null;
    // From here on, the views have no activity field, so these reference fields are the only way
    // to reach them for cleanup.
    tvGoInfoView.setOnClickListener(null);
    tvGoInfoView = null;
    tvNoResponseZxh2View.setOnClickListener(null);
    tvNoResponseZxh2View = null;
    tvNoResponseZhView.setOnClickListener(null);
    tvNoResponseZhView = null;
    tvNoResponseZxhView.setOnClickListener(null);
    tvNoResponseZxhView = null;
    tvResponseZhView.setOnClickListener(null);
    tvResponseZhView = null;
    tvResponseZxhView.setOnClickListener(null);
    tvResponseZxhView = null;
    tvAgainShoudanView.setOnClickListener(null);
    tvAgainShoudanView = null;
    rlGoYunshuxieyiView.setOnClickListener(null);
    rlGoYunshuxieyiView = null;
    rlYdjdView.setOnClickListener(null);
    rlYdjdView = null;
    llShouqiyfmxView.setOnClickListener(null);
    llShouqiyfmxView = null;
    llGoRuleView.setOnClickListener(null);
    llGoRuleView = null;
    btSignEndView.setOnClickListener(null);
    btSignEndView = null;
    rlHuoyuanInfoView.setOnClickListener(null);
    rlHuoyuanInfoView = null;
    // Last listener removed; after this the binding holds no views and no activity, and any
    // further call to unbind throws at the null check above.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
