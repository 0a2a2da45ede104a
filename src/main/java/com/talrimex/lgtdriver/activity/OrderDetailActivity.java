/*
 * Shows one waybill's full detail and lets the driver act on it: confirm and pay freight, sign,
 * cancel, open photos, contracts and related screens. onCreate takes the waybill passed in the
 * intent, and initView uses its execute status and button list to pick the visible sections and
 * the pay right. initData then fetches the detail on an IO thread and hands it to setView on the
 * main thread, which fills the screen and, for some statuses, calls initYunfeiMingxiView for the
 * freight breakdown. mYunDanDetail stays null until that fetch succeeds, so onClick refuses most
 * actions before then.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.fragment.WayBillFragment;
import com.talrimex.lgtdriver.adapter.YunFeiMingXiAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CalcServiceFeeBean;
import com.talrimex.lgtdriver.bean.FeedBackContentBean;
import com.talrimex.lgtdriver.bean.KouKuanBean;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.OrderDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MarqueeTextView;
import com.talrimex.lgtdriver.utils.MyEditWatcher;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MyQuestionListPop;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Waybill summary passed in under CODE. Its status, button list, pack status and code drive
     * initView, setView and every reload. When it is null, onCreate shows a toast and returns
     * before any other setup.
     */
    OrderBean.Data.Waybill mYunDanData;
    /**
     * Detail from the order-detail request. It is null until the first successful response and is
     * replaced on every reload. The click handlers and the freight watcher check it before using
     * it.
     */
    OrderDetailBean.Data mYunDanDetail;

    public static final int CAMERA_REQUEST = 100;
    /**
     * Decimal separator that the freight watcher uses to find and trim the fraction digits.
     */
    private static final String Period = ".";

    /**
     * Fields ending in Box2 are the second-box rows, which setView and initYunfeiMingxiView fill
     * only when the box count is "2". Fields ending in Car hold the loading and unloading car
     * photos.
     */
    Button btEva;
    Button btPay;
    Button btSignFrom;
    EditText etAgentConfirmFee;
    EditText etQuerenYingfuyunfei;
    ImageView ivCaptainState;
    ImageView ivPerfectCar;
    ImageView ivPerfectDriver;
    ImageView ivSqzkYfmx;
    ImageView ivXhbd;
    ImageView ivXhbdBox2;
    ImageView ivXhbdCar;
    ImageView ivXieyi;
    ImageView ivZhbd;
    ImageView ivZhbdBox2;
    ImageView ivZhbdCar;
    ImageView ivyfmxPhoto1;
    ImageView ivyfmxPhoto1Box2;
    ImageView ivyfmxPhoto1Car;
    ImageView ivyfmxPhoto2;
    ImageView ivyfmxPhoto2Box2;
    ImageView ivyfmxPhoto2Car;
    LinearLayout llAgent1;
    LinearLayout llAgent2;
    LinearLayout llAlreadyPaySd;
    LinearLayout llAlreadyPayWk;
    LinearLayout llBox2;
    LinearLayout llBuchangmingxi;
    LinearLayout llCancelReason;
    LinearLayout llCxsd;
    LinearLayout llFixCutFee;
    LinearLayout llGrabInfo;
    LinearLayout llKoukuanmingxi;
    LinearLayout llKoushui;
    LinearLayout llKouza;
    LinearLayout llNodePaySD;
    LinearLayout llNodePayWK;
    LinearLayout llNodePayXH;
    LinearLayout llNodePayZH;
    LinearLayout llPrimaryFee;
    LinearLayout llRule;
    LinearLayout llSignEnd;
    LinearLayout llXhBox2;
    LinearLayout llXhbd;
    LinearLayout llYfdj;
    LinearLayout llYfmx;
    LinearLayout llYfmxzkDetail;
    LinearLayout llYfxj;
    LinearLayout llZhBox2;
    LinearLayout llZhxh;
    LinearLayout llZxc;
    RecyclerView mRecycle;
    ScrollView mScrollView;
    LinearLayout noRule1;
    LinearLayout noRule2;
    LinearLayout noRule3;
    View noRule4;
    View noRule5;
    RelativeLayout rlCaptainDetail;
    RelativeLayout rlEtMoney;
    RelativeLayout rlJszl;
    RelativeLayout rlQuerenYingfuyunfei;
    RelativeLayout rlRule;
    RelativeLayout rlSdzfWk;
    RelativeLayout rlSszl;
    RelativeLayout rlSszlBox2;
    RelativeLayout rlXhbd;
    RelativeLayout rlXhbdBox2;
    RelativeLayout rlXhbdCar;
    RelativeLayout rlXhzfSd;
    RelativeLayout rlXhzfWk;
    RelativeLayout rlZhbd;
    RelativeLayout rlZhbdBox2;
    RelativeLayout rlZhbdCar;
    RelativeLayout rlZhzfSd;
    RelativeLayout rlZhzfWk;
    RelativeLayout rlyfmxPhoto1;
    RelativeLayout rlyfmxPhoto1Box2;
    RelativeLayout rlyfmxPhoto1Car;
    RelativeLayout rlyfmxPhoto2;
    RelativeLayout rlyfmxPhoto2Box2;
    RelativeLayout rlyfmxPhoto2Car;
    TextView tvAgentConfirmFee;
    TextView tvAgentRuleFee;
    TextView tvAlreadyPaySD;
    TextView tvAlreadyPayWK;
    TextView tvBack;
    TextView tvBcjine;
    TextView tvBcxiang;
    TextView tvBdzpTitle;
    TextView tvBdzpTitleCar;
    TextView tvCancelOrder;
    TextView tvCancelReason;
    TextView tvCaptainFix;
    TextView tvCaptainName;
    TextView tvCaptainPhone;
    TextView tvCaptainReason;
    TextView tvCarNo;
    TextView tvCarReason;
    TextView tvCarStatus;
    TextView tvDriverName;
    TextView tvDriverReason;
    TextView tvEstimatedTime;
    TextView tvExectedTime;
    TextView tvExectedWeight;
    TextView tvFhbdtime;
    TextView tvFhbdtimeBox2;
    TextView tvFixCutFee;
    TextView tvGoodsSource;
    TextView tvGrossWeight;
    TextView tvGrossWeightBox2;
    TextView tvGrossWeightFee;
    TextView tvGrossWeightFeeBox2;
    TextView tvHuozhidj;
    TextView tvHywcShishouzl;
    TextView tvHywcShishouzlBox2;
    TextView tvHywcYfdj;
    TextView tvHywcYfdjBox2;
    TextView tvHywcYuanfazl;
    TextView tvHywcYuanfazlBox2;
    TextView tvJianDanShiJian;
    TextView tvJieSuanGuiZe;
    TextView tvJiesuanbeizhu;
    TextView tvJiesuanzl;
    MarqueeTextView tvJingjiren;
    TextView tvKoushuizl;
    TextView tvKouzazl;
    TextView tvKsStatus;
    TextView tvKuisunkk;
    TextView tvKuisunzl;
    TextView tvKzStatus;
    TextView tvMolingjine;
    TextView tvMolingrulename;
    TextView tvOperateTime;
    TextView tvOrderStatus;
    TextView tvPhone;
    TextView tvPrimaryFee;
    TextView tvQiYe;
    TextView tvQuerenYingfuyunfei;
    TextView tvRecallReason;
    TextView tvRuleFeeSD;
    TextView tvRuleFeeWK;
    TextView tvSdpaytimeWK;
    TextView tvSdzfWK;
    TextView tvShbdtime;
    TextView tvShishouzl;
    TextView tvShishouzlBox2;
    TextView tvSqzkYfmx;
    TextView tvWusunUnit;
    TextView tvXhbdTitle;
    TextView tvXhbdccrq;
    TextView tvXhbdccrqBox2;
    TextView tvXhbdtimeBox2;
    TextView tvXhpaytimeSD;
    TextView tvXhpaytimeWK;
    TextView tvXhyf;
    TextView tvXhzfSD;
    TextView tvXhzfWK;
    TextView tvXieYiStatus;
    TextView tvXiehuoZhongliang;
    TextView tvXiehuoZhongliangBox2;
    TextView tvYfmxXhbdccrq;
    TextView tvYfmxZhbdccrq;
    TextView tvYingfuyunfei;
    TextView tvYuanfazl;
    TextView tvYuanfazlBox2;
    TextView tvYuedingws;
    TextView tvYunDanHao;
    TextView tvYunFeiDanJia;
    TextView tvYunfeixiaoji;
    TextView tvZhangsunzl;
    TextView tvZhbdTitle;
    TextView tvZhbdccrq;
    TextView tvZhbdccrqBox2;
    TextView tvZhpaytimeSD;
    TextView tvZhpaytimeWK;
    TextView tvZhuanghuoZhongliang;
    TextView tvZhuanghuoZhongliangBox2;
    TextView tvZhyf;
    TextView tvZhzfSD;
    TextView tvZhzfWK;
    TextView tvzhxhXhzl;
    TextView tvzhxhXhzlBox2;
    TextView tvzhxhZhzl;
    TextView tvzhxhZhzlBox2;
    View viewAgent;
    View viewFadanbeizhu;
    View viewSszl;

    /**
     * Deduction rows that addKkx builds for YunFeiMingXiAdapter. The list is a field that survives
     * reloads, so each reload path clears it before the new detail arrives; otherwise the same
     * deductions would be listed twice.
     */
    private List<KouKuanBean> kouKuanBeans = new ArrayList<>();
    private String orderNo;
    /**
     * Whether the pay controls are offered. initView sets it from the status and the waybill's
     * button list, and setView reads it later. It stays false for statuses that never assign it,
     * such as M060 and the default case.
     */
    private boolean isShowButton;
    /**
     * Copy of the waybill's execute status. setView compares it with the yzh_code and yxh_code
     * strings to decide whether the second-box rows appear.
     */
    private String mOrderStatus;
    /**
     * Waybill code. calcServiceFee sends it as "code", and the evaluate button passes it as
     * "order_code". It is empty until onCreate assigns it after calling initData; the request
     * callbacks run on the main thread only after onCreate returns, so it is set before the
     * watcher can send it.
     */
    private String mCode = "";
    /**
     * Intent extra key under which the serializable waybill summary arrives.
     */
    public static final String CODE = "code";
    //从接单页面过来的，可以进行枪单的标识
    public static final String FROM_RECEIVE_ORDER = "receive_order";
    /**
     * Intent extra key. Any non-null string value, whatever it says, makes initView show the
     * evaluate button, though only outside the receive-order path.
     */
    public static final String SHOW_EVALUATE_BUTTON = "show_evaluate_button";
    /**
     * Most recently created instance, reachable statically from other code. It is set at the end
     * of a successful onCreate and cleared in onDestroy.
     */
    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ScreenManager's activity stack before anything can return early.
        ScreenManager.getScreenManager().pushActivity(this);
        mYunDanData = (OrderBean.Data.Waybill) getIntent().getSerializableExtra(CODE);
        // The layout is set before the null check, so the screen has content while the empty-data
        // toast shows and onCreate returns.
        setContentView(R.layout.activity_order_detail_layout);
        if (mYunDanData == null) {
            ToastUtil.showToast("数据为空，请稍后重试");
            return;
        }

        // Kept so that setView can compare the status once the detail arrives.
        mOrderStatus = mYunDanData.getOrderExecuteStatus();
        // initView must run before initData. setView reads isShowButton and the section visibility
        // that initView sets.
        initView(mYunDanData.getOrderExecuteStatus(), getIntent().getStringExtra(SHOW_EVALUATE_BUTTON) != null);
        // Starts the asynchronous detail fetch; the screen is filled later by setView.
        initData(mYunDanData);
        // Assigned after initData starts, which still works: the request's results reach the main
        // thread only after onCreate has finished.
        mCode = mYunDanData.getCode();
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so an older screen
        // being destroyed does not wipe out a newer one.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private boolean isFromHall;

    /**
     * Attaches the two amount watchers, then decides which sections show and whether the pay
     * controls are allowed. When the status is null, only isFromHall is read; the watchers, the
     * status switch and the evaluate button are all skipped.
     */
    private void initView(String s, boolean showEvaluateButton) {
        // Handler used only to post the delayed scroll on the receive-order path.
        Handler mHandler = new Handler();
        // Read before the null-status return, so setView and the click handlers always see the
        // hall flag.
        isFromHall = getIntent().getBooleanExtra(IS_HALL_FROM, false);
        if (s == null) return;
        tvBack.setText("运单");
        etAgentConfirmFee.addTextChangedListener(new MyEditWatcher(etAgentConfirmFee, 2));
        // Keeps the confirmed freight a valid amount with at most two decimals. Under a
        // fixed-proportion agent split, each edit also recomputes the agent fee.
        etQuerenYingfuyunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers the text before each edit, so an out-of-range result can be rolled
                // back to it.
                startContent = etQuerenYingfuyunfei.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                try {
                    // The listener detaches itself while it rewrites s. Each s.replace would
                    // otherwise call afterTextChanged again and recurse. It is attached again
                    // after the last rewrite.
                    etQuerenYingfuyunfei.removeTextChangedListener(this);
                    if (content.contains(Period)) {
                        // Cuts the fraction to two digits. For "12.345" the period is at index 2
                        // and 6 - 1 - 2 = 3 digits follow, so the text becomes substring(0, 5) =
                        // "12.34" and a toast explains the limit.
                        if (content.length() - 1 - content.indexOf(Period) > 2) {
                            content = content.substring(0, content.indexOf(Period) + 2 + 1);
                            s.replace(0, s.length(), content.trim());
                            ToastUtil.showToast(getString(R.string.toast_money));
                        }
                    }
                    // When CompareDoubleUtils.compareMoney rejects the amount, the text from
                    // before this edit comes back and the toast states the allowed range.
                    if (!CompareDoubleUtils.compareMoney(content)) {
                        content = startContent;
                        s.replace(0, s.length(), content.trim());
                        ToastUtil.showToast("金额输入范围为0.00-99999.99");
                    }
                    // A lone period is completed to "0.".
                    if (content.trim().equals(Period)) {
                        content = "0" + content;
                        s.replace(0, s.length(), content.trim());
                    }
                    // A leading zero may be followed only by the period. "05" collapses to "0",
                    // while "0.5" is kept.
                    if (content.startsWith("0") && content.trim().length() > 1) {
                        if (!content.substring(1, 2).equals(Period)) {
                            s.replace(0, s.length(), "0");
                        }
                    }
                    etQuerenYingfuyunfei.addTextChangedListener(this);
                    //去计算服务费
                    System.out.println();

                    // The fee is recalculated only when the detail is loaded, its capital transfer
                    // pattern is MANAGERPATTERN, its share method is FIXEDPROPORTION and the agent
                    // fee field is visible. Filling the field from code also runs this path;
                    // calcServiceFee applies the answer only while the field has focus.
                    if (mYunDanDetail != null) {
                        if (!TextUtils.isEmpty(mYunDanDetail.getCapitalTransferPattern()) && mYunDanDetail.getCapitalTransferPattern().equals("MANAGERPATTERN")) {
                            if (!TextUtils.isEmpty(mYunDanDetail.getShareMethod())) {
                                if (mYunDanDetail.getShareMethod().equals("FIXEDPROPORTION")) {//计算服务费的条件
                                    if (etAgentConfirmFee.getVisibility() == View.VISIBLE) {
                                        calcServiceFee();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Exceptions from the rewrite or the fee check are printed and not rethrown.
                    e.printStackTrace();
                }
            }
        });
        // The waybill's buttons ("CollOrder", "OrderPay") decide the pay rights below.
        List<String> list = mYunDanData.getButton() == null ? new ArrayList<>() : mYunDanData.getButton();
        // Arriving from the receive-order screen bypasses the status switch. The pay controls are
        // allowed, the freight detail section shows, llZhxh hides, and after 900 ms the scroll
        // view moves to the bottom. The evaluate button is never shown on this path.
        if (getIntent().getStringExtra(FROM_RECEIVE_ORDER) != null) {
            isShowButton = true;
            llZhxh.setVisibility(View.GONE);
            llYfmx.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 900);
        } else {
            // Status codes pick the section. M030 and M040 show llZhxh, the payment-stage codes
            // show llYfmx, and the default hides both. The pay right comes from the status alone
            // or from the waybill's "CollOrder" or "OrderPay" button.
            switch (s) {
                // M010, M011 and M020 always allow the pay controls. M011 and M020 also show the
                // sign and cancel actions to users whose stored user type contains "CTYPEDR".
                case "M010":
                    isShowButton = true;
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.GONE);
                    break;
                case "M011":
                    isShowButton = true;
                    if (PreferenceUtils.getString(getString(R.string.user_id_user_type), "").contains("CTYPEDR")) {
                        btSignFrom.setVisibility(View.VISIBLE);
                        tvCancelOrder.setVisibility(View.VISIBLE);
                    }
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.GONE);
                    break;
                case "M020":
                    isShowButton = true;
                    if (PreferenceUtils.getString(getString(R.string.user_id_user_type), "").contains("CTYPEDR")) {
                        btSignFrom.setVisibility(View.VISIBLE);
                        tvCancelOrder.setVisibility(View.VISIBLE);
                    }
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.GONE);
                    break;
                // M030 bases the pay right on "CollOrder". It shows the sign-end block to
                // "CTYPEDR" users and hides llXhbd.
                case "M030":
                    isShowButton = list.contains("CollOrder");
                    llYfmx.setVisibility(View.GONE);
                    llZhxh.setVisibility(View.VISIBLE);
                    if (PreferenceUtils.getString(getString(R.string.user_id_user_type), "").contains("CTYPEDR")) {
                        llSignEnd.setVisibility(View.VISIBLE);
                    }
                    llXhbd.setVisibility(View.GONE);

                    break;
                // O060, P070 and P110, like M080, M090, M100, M120 and M130 below, show llYfmx and
                // allow paying only when the waybill carries the "OrderPay" button.
                case "O060":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                case "P070":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                case "P110":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                // M040 follows M030's pay rule but hides viewSszl, rlSszl and rlSszlBox2 and never
                // shows the sign-end block.
                case "M040":
                    isShowButton = list.contains("CollOrder");
                    llYfmx.setVisibility(View.GONE);
                    llZhxh.setVisibility(View.VISIBLE);
                    viewSszl.setVisibility(View.GONE);
                    rlSszl.setVisibility(View.GONE);
                    rlSszlBox2.setVisibility(View.GONE);

                    break;

                // M060 shows llYfmx but never sets isShowButton, so the pay controls stay off.
                case "M060":
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                case "M120":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                case "M100":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);

                    break;

                case "M090":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                case "M080":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                case "M130":
                    isShowButton = list.contains("OrderPay");
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.VISIBLE);
                    break;

                default:
                    llZhxh.setVisibility(View.GONE);
                    llYfmx.setVisibility(View.GONE);
                    break;
            }
            // Evaluate button from the SHOW_EVALUATE_BUTTON extra, only outside the receive-order
            // path.
            if (showEvaluateButton) {
                btEva.setVisibility(View.VISIBLE);
            }
        }
    }

    private String startContent = "";
    private String mAgentId = "";

    // 计算经纪人服务费
    private void calcServiceFee() {
        // Sends the waybill code and the trimmed freight text. The JSON post runs on the IO
        // scheduler, Gson parses the reply, and the result is handled on the main thread.
        Map<String, String> params = new HashMap<>();
        params.put("code", mCode);
        params.put("userConfirmCarriagePayment", etQuerenYingfuyunfei.getText().toString().trim());
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.calcServiceFee, gson.toJson(params));
            // A null response emits nothing and only completes, so onNext is skipped and just
            // dismissDialog runs.
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, CalcServiceFeeBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CalcServiceFeeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription joins the activity's composite disposable when that disposable
                // exists.
                if (mCompositeDisposable != null)
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(CalcServiceFeeBean calcServiceFeeBean) {
                // A reply that fails to parse into a code shows the busy-server toast.
                if (calcServiceFeeBean == null || calcServiceFeeBean.getCode() == null) {
                    ToastUtil.showToast("服务器繁忙，请稍后再试！");
                    return;
                }
                switch (calcServiceFeeBean.getCode()) {
                    case "success":
                        if (!TextUtils.isEmpty(calcServiceFeeBean.getData())) {
                            // The fee is applied only while the freight field has focus. A
                            // recalculation triggered while it is unfocused, such as by
                            // initYunfeiMingxiView filling it, leaves the loaded agent fee alone.
                            if (etQuerenYingfuyunfei.isFocused()) {
                                etAgentConfirmFee.setText(formatText(calcServiceFeeBean.getData()));
                                tvAgentConfirmFee.setText(formatText(calcServiceFeeBean.getData()) + "元");
                            }
                        }
                        break;
                    // Code "2" shows the server message; any other code is ignored.
                    case "2":
                        ToastUtil.showToast(calcServiceFeeBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Shared request code. openUpLoadContract starts its screen for a result with it, and
     * openFeedBack's literal 200 has the same value, so both results reach the same branch in
     * onActivityResult.
     */
    public static final int ORDER_DETAIL = 200;


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the detail for the waybill's code behind a progress dialog. On "success" it stores
     * mYunDanDetail and redraws through setView; any other code only toasts the server message.
     * The dialog is dismissed on both completion and error.
     */
    private void initData(OrderBean.Data.Waybill dataObjects) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", dataObjects.getCode());
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.orderDetail, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, OrderDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null)
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // String.valueOf turns a null code into "null", which falls through to the default
                // toast.
                switch (String.valueOf(orderDetailBean.getCode())) {
                    case "success":
                        mYunDanDetail = orderDetailBean.getData();
                        setView(mYunDanDetail);
                        break;
                    default:
                        ToastUtil.showToast(orderDetailBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Fills the screen from one detail response. The price unit sets the layout: "BOX" reads
     * per-box figures from getOrderInfoWeight, "CAR" prices per car, and anything else, including
     * empty, prices per ton. It then sets the pay controls from isShowButton and the pack status,
     * and for some statuses builds the freight breakdown.
     */
    private void setView(OrderDetailBean.Data mYunDanDetail) {
        boolean isBox = false;
        if (!TextUtils.isEmpty(mYunDanDetail.getCarriagePriceUnit()))
            if (mYunDanDetail.getCarriagePriceUnit().equals("BOX"))
                isBox = true;

        boolean isCar = false;
        if (!TextUtils.isEmpty(mYunDanDetail.getCarriagePriceUnit()))
            if (mYunDanDetail.getCarriagePriceUnit().equals("CAR"))
                isCar = true;

        // Second-box loading rows need box pricing, status yzh_code or yxh_code, and a box count
        // of "2". The second-box unloading rows need yxh_code. The first box's titles are renamed
        // so the two boxes can be told apart.
        if (mOrderStatus != null) {
            if (isBox) {
                if (mOrderStatus.equals(getString(R.string.yzh_code)) || mOrderStatus.equals(getString(R.string.yxh_code))) {
                    if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getBoxNum())) {
                        if (mYunDanDetail.getOrderInfoWeight().getBoxNum().equals("2")) {
                            llZhBox2.setVisibility(View.VISIBLE);
                            tvZhbdTitle.setText("第一箱装货磅单");
                            // A present photo URL is stored for tap-to-enlarge and loaded with
                            // GlideUtils. Without one, the placeholder drawable shows and the URL
                            // field keeps whatever it held before.
                            if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto2())) {
                                zhbdImgUrlBox2 = mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto2();
                                rlZhbdBox2.setVisibility(View.GONE);
                                GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto2(), ivZhbdBox2);
                            } else {
                                rlZhbdBox2.setVisibility(View.GONE);
                                ivZhbdBox2.setBackgroundResource(R.drawable.img_default_no_photo);
                            }
                            tvYuanfazlBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getPrimaryWeight2(), false));
                            tvzhxhZhzlBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesWeight2(), false));
                            tvGrossWeightBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getGrossWeight2(), false));
                            tvZhbdccrqBox2.setText(formatText(mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesTime2()));
                        }
                    }
                }

                if (mOrderStatus.equals(getString(R.string.yxh_code))) {
                    if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getBoxNum())) {
                        if (mYunDanDetail.getOrderInfoWeight().getBoxNum().equals("2")) {
                            llXhBox2.setVisibility(View.VISIBLE);
                            tvXhbdTitle.setText("第一箱卸货磅单");
                            if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto2())) {
                                xhbdImgUrlBox2 = mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto2();
                                rlXhbdBox2.setVisibility(View.GONE);
                                GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto2(), ivXhbdBox2);
                            } else {
                                rlXhbdBox2.setVisibility(View.GONE);
                                ivXhbdBox2.setBackgroundResource(R.drawable.img_default_no_photo);
                            }
                            tvzhxhXhzlBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesWeight2(), false));
                            tvXhbdccrqBox2.setText(formatText(mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesTime2()));
                        }
                    }
                }
            }
        }

        // Car photos come from the top-level detail whatever the price unit, and the stored URLs
        // back the tap-to-enlarge handlers.
        if (!TextUtils.isEmpty(mYunDanDetail.getLoadingCarPhoto())) {
            zhbdImgUrlCar = mYunDanDetail.getLoadingCarPhoto();
            rlZhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, mYunDanDetail.getLoadingCarPhoto(), ivZhbdCar);
        } else {
            rlZhbdCar.setVisibility(View.GONE);
            ivZhbdCar.setBackgroundResource(R.drawable.img_default_no_photo);
        }

        if (!TextUtils.isEmpty(mYunDanDetail.getUnloadCarPhoto())) {
            xhbdImgUrlCar = mYunDanDetail.getUnloadCarPhoto();
            rlXhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, mYunDanDetail.getUnloadCarPhoto(), ivXhbdCar);
        } else {
            rlXhbdCar.setVisibility(View.GONE);
            ivXhbdCar.setBackgroundResource(R.drawable.img_default_no_photo);
        }

        // Box pricing reads gross weight and both weight-note photos from the first box in
        // getOrderInfoWeight. Other units read the same values from the top-level detail.
        if (isBox) {
            tvGrossWeight.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getGrossWeight1(), false));
            if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto1())) {
                zhbdImgUrl = mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto1();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto1(), ivZhbd);
            } else {
                rlZhbd.setVisibility(View.GONE);
                ivZhbd.setBackgroundResource(R.drawable.img_default_no_photo);
            }

            if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto1())) {
                xhbdImgUrl = mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto1();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto1(), ivXhbd);
            } else {
                rlXhbd.setVisibility(View.GONE);
                ivXhbd.setBackgroundResource(R.drawable.img_default_no_photo);
            }
        } else {
            tvGrossWeight.setText(formatDecPoint(null, mYunDanDetail.getGrossWeight(), false));
            if (!TextUtils.isEmpty(mYunDanDetail.getDeliverWeightNotesPhoto())) {
                zhbdImgUrl = mYunDanDetail.getDeliverWeightNotesPhoto();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getDeliverWeightNotesPhoto(), ivZhbd);
            } else {
                rlZhbd.setVisibility(View.GONE);
                ivZhbd.setBackgroundResource(R.drawable.img_default_no_photo);
            }

            if (!TextUtils.isEmpty(mYunDanDetail.getReceiveWeightNotesPhoto())) {
                xhbdImgUrl = mYunDanDetail.getReceiveWeightNotesPhoto();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getReceiveWeightNotesPhoto(), ivXhbd);
            } else {
                rlXhbd.setVisibility(View.GONE);
                ivXhbd.setBackgroundResource(R.drawable.img_default_no_photo);
            }
        }

        // With the pay right, pack status "1" makes everything read-only. Any other or null pack
        // status shows the pay button, the editable confirmed freight and llCxsd, and the agent
        // fee is editable only when isUpdateServiceFee is true.
        if (isShowButton) {
            if (mYunDanData.getPackStatus() != null) {
                if (mYunDanData.getPackStatus().equals("1")) {
                    btPay.setVisibility(View.GONE);
                    rlQuerenYingfuyunfei.setVisibility(View.GONE);
                    tvQuerenYingfuyunfei.setVisibility(View.VISIBLE);
                    rlEtMoney.setVisibility(View.GONE);
                    tvAgentConfirmFee.setVisibility(View.VISIBLE);
                    llCxsd.setVisibility(View.GONE);
                } else {
                    btPay.setVisibility(View.VISIBLE);
                    if (mYunDanDetail.isUpdateServiceFee()) {
                        rlEtMoney.setVisibility(View.VISIBLE);
                        tvAgentConfirmFee.setVisibility(View.GONE);
                    } else {
                        rlEtMoney.setVisibility(View.GONE);
                        tvAgentConfirmFee.setVisibility(View.VISIBLE);
                    }
                    rlQuerenYingfuyunfei.setVisibility(View.VISIBLE);
                    tvQuerenYingfuyunfei.setVisibility(View.GONE);
                    llCxsd.setVisibility(View.VISIBLE);
                }
            } else {
                btPay.setVisibility(View.VISIBLE);
                if (mYunDanDetail.isUpdateServiceFee()) {
                    rlEtMoney.setVisibility(View.VISIBLE);
                    tvAgentConfirmFee.setVisibility(View.GONE);
                } else {
                    rlEtMoney.setVisibility(View.GONE);
                    tvAgentConfirmFee.setVisibility(View.VISIBLE);
                }
                rlQuerenYingfuyunfei.setVisibility(View.VISIBLE);
                tvQuerenYingfuyunfei.setVisibility(View.GONE);
                llCxsd.setVisibility(View.VISIBLE);
            }
        } else {
            btPay.setVisibility(View.GONE);
            rlQuerenYingfuyunfei.setVisibility(View.GONE);
            tvQuerenYingfuyunfei.setVisibility(View.VISIBLE);
            rlEtMoney.setVisibility(View.GONE);
            tvAgentConfirmFee.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mYunDanData.getOrderExecuteStatus()) && mYunDanData.getOrderExecuteStatus().equals(getString(R.string.ydbh_code))) {
                llCxsd.setVisibility(View.VISIBLE);
            } else llCxsd.setVisibility(View.GONE);
        }

        // isDisplay "1" hides the freight detail and unit-price rows. Because setView runs after
        // initView, this overrides the llYfmx visibility that initView chose.
        if (!TextUtils.isEmpty(mYunDanDetail.getIsDisplay())) {//显示运费明细
            if (mYunDanDetail.getIsDisplay().equals("1")) {
                llYfmx.setVisibility(View.GONE);
                llYfdj.setVisibility(View.GONE);
            }
        }

        mAgentId = mYunDanDetail.getAgentId();
        // An empty service fee is shown as "0.00" instead of being passed through formatText.
        if (TextUtils.isEmpty(mYunDanDetail.getServiceFee())) {
            tvAgentRuleFee.setText("0.00");
        } else {
            tvAgentRuleFee.setText(formatText(mYunDanDetail.getServiceFee()));
        }
        // The editable agent fee starts at the user-confirmed fee; the read-only copy is filled in
        // initYunfeiMingxiView.
        etAgentConfirmFee.setText(formatText(mYunDanDetail.getUserConfirmServiceFee()));

        // Business order number as formatted for display.
        orderNo = formatText(mYunDanDetail.getOrderBusinessCode());

        // Insurance status "S" recolors the waybill number; any other value, including null, keeps
        // the default color.
        if (mYunDanDetail.getInsuranceStatus() != null) {
            if (mYunDanDetail.getInsuranceStatus().equals("S")) {
                tvYunDanHao.setTextColor(getColor(R.color.color_picc));
            }
        }
        tvYunDanHao.setText(formatText(mYunDanDetail.getOrderBusinessCode()));//运单号
        tvJianDanShiJian.setText(formatText(mYunDanDetail.getOrderCreateTime()));//建单时间

        tvQiYe.setText(formatText(mYunDanDetail.getCompanyName()));// 企业
        // Only waybills created as "HANDSEND" show the estimated total fee row.
        if (!TextUtils.isEmpty(mYunDanDetail.getOrderCreateType())) {
            if (mYunDanDetail.getOrderCreateType().equals("HANDSEND")) {
                llPrimaryFee.setVisibility(View.VISIBLE);
                tvPrimaryFee.setText(formatDecPoint(null, mYunDanDetail.getEstimateTotalFee(), true) + "元");
            }
        }

        // Agent rows are hidden unless the capital transfer pattern is exactly MANAGERPATTERN.
        if (TextUtils.isEmpty(mYunDanDetail.getCapitalTransferPattern()) || !mYunDanDetail.getCapitalTransferPattern().equals("MANAGERPATTERN")) {
            llAgent1.setVisibility(View.GONE);
            llAgent2.setVisibility(View.GONE);
            viewAgent.setVisibility(View.GONE);
        }
        btPay.getVisibility();

        // Goods name "X" from "A" to "B" reads "[X]A-B". With no goods name it reads just "A-B".
        if (TextUtils.isEmpty(mYunDanDetail.getGoodsName())) {
            tvGoodsSource.setText(mYunDanDetail.getFromName() + "-" + mYunDanDetail.getEndName());// 货源
        } else {
            tvGoodsSource.setText("[" + mYunDanDetail.getGoodsName() + "]" + mYunDanDetail.getFromName() + "-" + mYunDanDetail.getEndName());// 货源
        }

        // Estimated travel time, suffixed with the hours unit.
        tvEstimatedTime.setText(formatText(mYunDanDetail.getEstimatedTravelTime()) + "小时"); // 预计用时


        // Pay status ydzh_code shows the state remark as a recall reason. Pay status cwsh_code
        // shows the payment audit label followed by the audit remark.
        if (!TextUtils.isEmpty(mYunDanDetail.getOrderPayStatus())) {
            if (mYunDanDetail.getOrderPayStatus().equals(getString(R.string.ydzh_code))) {
                if (!TextUtils.isEmpty(mYunDanDetail.getStateRemark())) {
                    tvRecallReason.setVisibility(View.VISIBLE);
                    tvRecallReason.setText("召回原因：" + mYunDanDetail.getStateRemark());
                }
            }
            if (mYunDanDetail.getOrderPayStatus().equals(getString(R.string.cwsh_code))) {
                if (!TextUtils.isEmpty(mYunDanDetail.getPaymentAuditState())) {
                    String chehuiReason = "";
                    // Maps S0650, S0651 and S0652 to their audit labels. Any other value leaves
                    // the label empty, so only the remark shows.
                    chehuiReason = mYunDanDetail.getPaymentAuditState().equals("S0650") ? "未审核" : mYunDanDetail.getPaymentAuditState().equals("S0651") ? "审核通过" : mYunDanDetail.getPaymentAuditState().equals("S0652") ? "审核不通过" : "";

                    tvRecallReason.setVisibility(View.VISIBLE);
                    tvRecallReason.setText(chehuiReason + "   " + mYunDanDetail.getPaymentAuditRemark());
                }
            }
        }
        // The settlement rule row hides when the detail has no rule id.
        if (mYunDanDetail.getRuleId() == null) {
            rlRule.setVisibility(View.GONE);
        } else {
            tvJieSuanGuiZe.setText(formatText(mYunDanDetail.getRuleName()));// 结算规则
        }
        tvDriverName.setText(formatText(mYunDanDetail.getRealName()));// 司机
        tvPhone.setText(formatText(mYunDanDetail.getPhone()));// 司机电话
        //经纪人
        tvJingjiren.setText(mYunDanDetail.getBroker() == null ? "" : "(" + formatText(mYunDanDetail.getBroker()) + ")");

        // A non-empty contract code other than "WQD" colors the status green, otherwise red. The
        // icon shows in both cases.
        if (!TextUtils.isEmpty(mYunDanDetail.getContractStatusCode()) && !mYunDanDetail.getContractStatusCode().equals("WQD")) {
            tvXieYiStatus.setTextColor(Color.GREEN);
            ivXieyi.setVisibility(View.VISIBLE);
        } else {
            tvXieYiStatus.setTextColor(Color.RED);
            ivXieyi.setVisibility(View.VISIBLE);
        }
        tvXieYiStatus.setText(formatText(mYunDanDetail.getContractStatus()));// 签约状态
        // 车牌号处理
        tvCarNo.setText(formatText(mYunDanDetail.getVehicleNumber()));// 车牌号

        // Status text is the execute name and the creating user, separated by two spaces.
        tvOrderStatus.setText(formatText(mYunDanDetail.getOrderExecuteName()) + "  " + formatText(mYunDanDetail.getCreateUser()));// 运单状态
        tvShishouzl.setText(formatDecPoint(null, mYunDanDetail.getDischargeWeight(), false));// 实收重量
        tvZhbdccrq.setText(formatText(mYunDanDetail.getDeliverWeightNotesTime()));
        tvXhbdccrq.setText(formatText(mYunDanDetail.getReceiveWeightNotesTime()));
        tvOperateTime.setText(formatText(mYunDanDetail.getOperateTime()));
        // The freight breakdown is filled only on the receive-order path or for status O060, M100,
        // M060 or M090. Other statuses that show llYfmx in initView keep the layout's defaults.
        if (getIntent().getStringExtra(FROM_RECEIVE_ORDER) != null || (mYunDanData.getOrderExecuteStatus() != null && (mYunDanData.getOrderExecuteStatus().equals("O060") || mYunDanData.getOrderExecuteStatus().equals("M100") || mYunDanData.getOrderExecuteStatus().equals("M060") || mYunDanData.getOrderExecuteStatus().equals("M090")))) {
            initYunfeiMingxiView(mYunDanDetail, isBox, isCar);
        }
        // Owner rows show only when the transfer type equals pay_to_captain and an owner name
        // exists. Otherwise both the detail row and tvCaptainFix hide.
        if (!TextUtils.isEmpty(mYunDanDetail.getCapitalTransferType())) {
            if (mYunDanDetail.getCapitalTransferType().equals(getString(R.string.pay_to_captain))) {
                if (!TextUtils.isEmpty(mYunDanDetail.getOwner())) {
                    tvCaptainName.setText(formatText(mYunDanDetail.getOwner()));//车主姓名
                    tvCaptainPhone.setText(formatText(mYunDanDetail.getCarOwnerPhone()));// 车主电话
                    CarAndDriverStateUtils.detailShowState(mYunDanDetail.getCarCaptainAuditStatus(), ivCaptainState, tvCaptainReason, mYunDanDetail.getCarCaptainAuditOpinion());
                } else {
                    rlCaptainDetail.setVisibility(View.GONE);
                    tvCaptainFix.setVisibility(View.GONE);
                }
            } else {
                rlCaptainDetail.setVisibility(View.GONE);
                tvCaptainFix.setVisibility(View.GONE);
            }
        } else {
            rlCaptainDetail.setVisibility(View.GONE);
            tvCaptainFix.setVisibility(View.GONE);
        }

        // The node label picks one payment block. "装货支付" and "卸货支付" show a single fee. "收单支付" and
        // "尾款支付" list the earlier payments, each negated with its update time, and hide any row
        // whose fee is empty.
        if (!TextUtils.isEmpty(mYunDanDetail.getPayNodeType())) {
            String zhzf = mYunDanDetail.getZhPaymentFee();
            String xhzf = mYunDanDetail.getXhPaymentFee();
            String sdzf = mYunDanDetail.getSdPaymentFee();
            switch (mYunDanDetail.getPayNodeType()) {
                case "装货支付":
                    llNodePayZH.setVisibility(View.VISIBLE);
                    tvZhyf.setText(formatDecPoint(null, mYunDanDetail.getZhPaymentFee(), true));
                    break;
                case "卸货支付":
                    llNodePayXH.setVisibility(View.VISIBLE);
                    tvXhyf.setText(formatDecPoint(null, mYunDanDetail.getXhPaymentFee(), true));
                    break;
                case "收单支付":
                    llNodePaySD.setVisibility(View.VISIBLE);

                    // When both earlier fees are empty, the whole already-paid block hides.
                    // Otherwise the total is CalcUtis.add over the two fees, with "" as the third,
                    // prefixed with "-".
                    if (!TextUtils.isEmpty(zhzf) || !TextUtils.isEmpty(xhzf)) {
                        if (TextUtils.isEmpty(zhzf)) {
                            tvZhpaytimeSD.setVisibility(View.GONE);
                            rlZhzfSd.setVisibility(View.GONE);
                        } else {
                            tvZhpaytimeSD.setText(formatText(mYunDanDetail.getZhupdateTime()));
                            tvZhzfSD.setText("-" + formatText(zhzf));
                        }

                        if (TextUtils.isEmpty(xhzf)) {
                            tvXhpaytimeSD.setVisibility(View.GONE);
                            rlXhzfSd.setVisibility(View.GONE);
                        } else {
                            tvXhpaytimeSD.setText(formatText(mYunDanDetail.getXhupdateTime()));
                            tvXhzfSD.setText("-" + formatText(xhzf));
                        }

                        tvAlreadyPaySD.setText("-" + CalcUtis.add(zhzf, xhzf, ""));
                    } else {
                        llAlreadyPaySd.setVisibility(View.GONE);
                    }

                    // This node shows its rule payment fee and always hides the agent rows,
                    // whatever the capital pattern.
                    tvRuleFeeSD.setText(formatDecPoint(null, mYunDanDetail.getSdRulePaymentFee(), true));

                    llAgent1.setVisibility(View.GONE);
                    llAgent2.setVisibility(View.GONE);
                    break;

                case "尾款支付":
                    llNodePayWK.setVisibility(View.VISIBLE);

                    // The tail block hides when all three earlier fees are empty. Otherwise it
                    // lists each present payment and a negated total from CalcUtis.add over all
                    // three.
                    if (!TextUtils.isEmpty(zhzf) || !TextUtils.isEmpty(xhzf) || !TextUtils.isEmpty(sdzf)) {
                        if (TextUtils.isEmpty(zhzf)) {
                            tvZhpaytimeWK.setVisibility(View.GONE);
                            rlZhzfWk.setVisibility(View.GONE);
                        } else {
                            tvZhpaytimeWK.setText(formatText(mYunDanDetail.getZhupdateTime()));
                            tvZhzfWK.setText("-" + formatText(zhzf));
                        }

                        if (TextUtils.isEmpty(xhzf)) {
                            tvXhpaytimeWK.setVisibility(View.GONE);
                            rlXhzfWk.setVisibility(View.GONE);
                        } else {
                            tvXhpaytimeWK.setText(formatText(mYunDanDetail.getXhupdateTime()));
                            tvXhzfWK.setText("-" + formatText(xhzf));
                        }
                        if (TextUtils.isEmpty(sdzf)) {
                            tvSdpaytimeWK.setVisibility(View.GONE);
                            rlSdzfWk.setVisibility(View.GONE);
                        } else {
                            tvSdpaytimeWK.setText(formatText(mYunDanDetail.getSdupdateTime()));
                            tvSdzfWK.setText("-" + formatText(sdzf));
                        }

                        tvAlreadyPayWK.setText("-" + CalcUtis.add(zhzf, xhzf, sdzf));
                    } else {
                        llAlreadyPayWk.setVisibility(View.GONE);
                    }

                    // The amount still due is the user-confirmed freight minus the sum of the
                    // three earlier payments, computed by CalcUtis.subtract over CalcUtis.add.
                    tvRuleFeeWK.setText(formatText("" + CalcUtis.subtract(mYunDanDetail.getUserConfirmCarriagePayment(), CalcUtis.add(zhzf, xhzf, sdzf))));
                    break;
            }
        }
        // Opened from the hall with status yqd_code: shows the expected load time and the
        // estimated loading weight in tons.
        if ((isFromHall && mYunDanDetail.getOrderExecuteStatus().equals(getString(R.string.yqd_code)))) {//是接单大厅的已抢单，需要增加 预计提货时间和预计提货量
            llGrabInfo.setVisibility(View.VISIBLE);
            tvExectedTime.setText(mYunDanDetail.getEstimateLoadTime());
            tvExectedWeight.setText(formatDecPoint(null, mYunDanDetail.getEstimatedLoadingWeight(), false) + "吨");
        }
        // Opened from the hall with status yqx_code: shows the state remark as the cancel reason,
        // if there is one.
        if ((isFromHall && mYunDanDetail.getOrderExecuteStatus().equals(getString(R.string.yqx_code)))) {//是接单大厅的已取消，需要增加后台的取消原因
            if (!TextUtils.isEmpty(mYunDanDetail.getStateRemark())) {
                llCancelReason.setVisibility(View.VISIBLE);
                tvCancelReason.setText(mYunDanDetail.getStateRemark());// 取消原因

            }
        }
        // Unit price is suffixed per box, per car or per ton. Box pricing reads the first box's
        // primary, unloading and loading weights; car pricing reads the top-level ones.
        if (isBox) {
            tvYunFeiDanJia.setText(formatDecPoint(null, mYunDanDetail.getCarriageUnitPrice(), true) + "元/箱");
            tvYuanfazl.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getPrimaryWeight1(), false));
            tvzhxhXhzl.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesWeight1(), false));
            tvzhxhZhzl.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesWeight1(), false));
        } else if (isCar) {
            tvYunFeiDanJia.setText(formatDecPoint(null, mYunDanDetail.getCarriageUnitPrice(), true) + "元/车");
            tvYuanfazl.setText(formatDecPoint(null, mYunDanDetail.getPrimaryWeight(), false));
            tvzhxhXhzl.setText(formatDecPoint(null, mYunDanDetail.getReceiveWeightNotesWeight(), false));
            tvzhxhZhzl.setText(formatDecPoint(null, mYunDanDetail.getDeliverWeightNotesWeight(), false));
        } else {
            // For tonnage, an empty primary weight, or one StrUtils.strIsZero treats as zero,
            // falls back to the estimated goods weight.
            if (!TextUtils.isEmpty(mYunDanDetail.getPrimaryWeight()) && !StrUtils.strIsZero(mYunDanDetail.getPrimaryWeight())) {
                tvYuanfazl.setText(formatDecPoint(null, mYunDanDetail.getPrimaryWeight(), false));
            } else
                tvYuanfazl.setText(formatDecPoint(null, mYunDanDetail.getEstimateGoodsWeight(), false));
            tvYunFeiDanJia.setText(formatDecPoint(null, mYunDanDetail.getCarriageUnitPrice(), true) + "元/吨");
            tvzhxhXhzl.setText(formatDecPoint(null, mYunDanDetail.getReceiveWeightNotesWeight(), false));
            tvzhxhZhzl.setText(formatDecPoint(null, mYunDanDetail.getDeliverWeightNotesWeight(), false));
        }
    }

    /**
     * Fills the freight breakdown. Box pricing uses the first box and optionally a second; car and
     * ton pricing share the top-level weights. It then fills deductions, tolerance, payable
     * amounts, the deduction list and compensation.
     */
    private void initYunfeiMingxiView(OrderDetailBean.Data mYunDanDetail, boolean isBox, boolean isCar) {
        // Without a settlement rule, or for box or car pricing, the impurity, water and rule rows
        // all hide.
        if (mYunDanDetail.getRuleId() == null || isBox || isCar) {
            llKoushui.setVisibility(View.GONE);
            llKouza.setVisibility(View.GONE);
            tvKzStatus.setVisibility(View.GONE);
            tvKsStatus.setVisibility(View.GONE);
            llRule.setVisibility(View.GONE);
            noRule1.setVisibility(View.GONE);
            noRule2.setVisibility(View.GONE);
            noRule3.setVisibility(View.GONE);
            noRule4.setVisibility(View.GONE);
            noRule5.setVisibility(View.GONE);
        }
        // These checks test for null only, so an empty photo string still shows the car section
        // and takes a Glide load.
        if (mYunDanDetail.getLoadingCarPhoto() == null && mYunDanDetail.getUnloadCarPhoto() == null) {
            llZxc.setVisibility(View.GONE);
        } else {
            if (mYunDanDetail.getLoadingCarPhoto() != null) {
                yfmxImg1UrlCar = mYunDanDetail.getLoadingCarPhoto();
                rlyfmxPhoto1Car.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getLoadingCarPhoto(), ivyfmxPhoto1Car);
            }
            if (mYunDanDetail.getUnloadCarPhoto() != null) {
                yfmxImg2UrlCar = mYunDanDetail.getUnloadCarPhoto();
                rlyfmxPhoto2Car.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getUnloadCarPhoto(), ivyfmxPhoto2Car);
            }
        }
        // Box pricing hides rlJszl and the subtotal row and shows the fixed cut fee. The weights
        // come from the first box.
        if (isBox) {
            tvHywcYfdj.setText("运费单价:" + formatDecPoint(null, mYunDanDetail.getCarriageUnitPrice(), true) + "元/箱");
            rlJszl.setVisibility(View.GONE);
            llYfxj.setVisibility(View.GONE);
            llFixCutFee.setVisibility(View.VISIBLE);
            tvFixCutFee.setText(formatDecPoint(null, mYunDanDetail.getFixCutFee(), true) + "元");

            tvYfmxZhbdccrq.setText(formatText(mYunDanDetail.getDeliverWeightNotesTime()));
            tvYfmxXhbdccrq.setText(formatText(mYunDanDetail.getReceiveWeightNotesTime()));

            tvHywcYuanfazl.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getPrimaryWeight1(), false));
            tvGrossWeightFee.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getGrossWeight1(), false));
            tvHywcShishouzl.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getDischargeWeight1(), false));
            tvZhuanghuoZhongliang.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesWeight1(), false));
            tvXiehuoZhongliang.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesWeight1(), false));
            if (mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto1() != null) {
                yfmxImg1Url = mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto1();
                rlyfmxPhoto1.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto1(), ivyfmxPhoto1);
            }
            if (mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto1() != null) {
                yfmxImg2Url = mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto1();
                rlyfmxPhoto2.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto1(), ivyfmxPhoto2);
            }

            // A box count of "2" adds the second box's section with its own unit price and
            // weights. Its primary weight falls back to the estimated weight when empty or zero.
            if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getBoxNum())) {
                if (mYunDanDetail.getOrderInfoWeight().getBoxNum().equals("2")) {
                    llBox2.setVisibility(View.VISIBLE);
                    tvBdzpTitle.setText("第一箱磅单照片");
                    tvBdzpTitleCar.setText("第一箱装卸车照片");
                    tvFhbdtimeBox2.setText(formatText(mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesTime2()));
                    tvXhbdtimeBox2.setText(formatText(mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesTime2()));
                    tvHywcYfdjBox2.setText("运费单价:" + formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getCarriageUnitPrice2(), true) + "元/箱");
                    if (!TextUtils.isEmpty(mYunDanDetail.getOrderInfoWeight().getPrimaryWeight2()) && !StrUtils.strIsZero(mYunDanDetail.getOrderInfoWeight().getPrimaryWeight2())) {
                        tvHywcYuanfazlBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getPrimaryWeight2(), false));
                    } else
                        tvHywcYuanfazlBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getEstimateGoodsWeight2(), false));
                    tvZhuanghuoZhongliangBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesWeight2(), false));
                    tvGrossWeightFeeBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getGrossWeight2(), false));
                    tvXiehuoZhongliangBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesWeight2(), false));
                    tvHywcShishouzlBox2.setText(formatDecPoint(null, mYunDanDetail.getOrderInfoWeight().getDischargeWeight2(), false));

                    if (mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto2() != null) {
                        yfmxImg1UrlBox2 = mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto2();
                        rlyfmxPhoto1Box2.setVisibility(View.GONE);
                        GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getDeliverWeightNotesPhoto2(), ivyfmxPhoto1Box2);
                    }
                    if (mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto2() != null) {
                        yfmxImg2UrlBox2 = mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto2();
                        rlyfmxPhoto2Box2.setVisibility(View.GONE);
                        GlideUtils.loadUrl(this, mYunDanDetail.getOrderInfoWeight().getReceiveWeightNotesPhoto2(), ivyfmxPhoto2Box2);
                    }
                }
            }
        } else {
            // Non-box pricing always hides rlJszl. Car pricing also shows the fixed cut fee and
            // hides the subtotal, while ton pricing keeps the subtotal.
            rlJszl.setVisibility(View.GONE);
            if (isCar) {
                llFixCutFee.setVisibility(View.VISIBLE);
                tvFixCutFee.setText(formatDecPoint(null, mYunDanDetail.getFixCutFee(), true) + "元");
                llYfxj.setVisibility(View.GONE);
                tvHywcYfdj.setText("运费单价:" + formatDecPoint(null, mYunDanDetail.getCarriageUnitPrice(), true) + "元/车");
            } else
                tvHywcYfdj.setText("运费单价:" + formatDecPoint(null, mYunDanDetail.getCarriageUnitPrice(), true) + "元/吨");
            tvHywcYuanfazl.setText(formatDecPoint(null, mYunDanDetail.getPrimaryWeight(), false));
            tvZhuanghuoZhongliang.setText(formatDecPoint(null, mYunDanDetail.getDeliverWeightNotesWeight(), false));
            tvGrossWeightFee.setText(formatDecPoint(null, mYunDanDetail.getGrossWeight(), false));
            tvXiehuoZhongliang.setText(formatDecPoint(null, mYunDanDetail.getReceiveWeightNotesWeight(), false));
            tvHywcShishouzl.setText(formatDecPoint(null, mYunDanDetail.getDischargeWeight(), false));

            tvYfmxZhbdccrq.setText(formatText(mYunDanDetail.getDeliverWeightNotesTime()));
            tvYfmxXhbdccrq.setText(formatText(mYunDanDetail.getReceiveWeightNotesTime()));

            if (mYunDanDetail.getDeliverWeightNotesPhoto() != null) {
                yfmxImg1Url = mYunDanDetail.getDeliverWeightNotesPhoto();
                rlyfmxPhoto1.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getDeliverWeightNotesPhoto(), ivyfmxPhoto1);
            }
            if (mYunDanDetail.getReceiveWeightNotesPhoto() != null) {
                yfmxImg2Url = mYunDanDetail.getReceiveWeightNotesPhoto();
                rlyfmxPhoto2.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, mYunDanDetail.getReceiveWeightNotesPhoto(), ivyfmxPhoto2);
            }
        }
        // Labels state whether the impurity and water cuts count toward goods value.
        tvKzStatus.setText(mYunDanDetail.getCutImpuritiesIsCalcvalue() ? "计算货值" : "不计算货值");
        tvKsStatus.setText(mYunDanDetail.getCutWaterIsCalcvalue() ? "计算货值" : "不计算货值");

        tvKouzazl.setText(formatDecPoint(null, mYunDanDetail.getGoodsCutImpurities(), false));
        tvKoushuizl.setText(formatDecPoint(null, mYunDanDetail.getGoodsCutWater(), false));
        tvJiesuanzl.setText(formatDecPoint(null, mYunDanDetail.getSettleAccountsWeight(), false));
        tvYunfeixiaoji.setText(formatDecPoint(null, mYunDanDetail.getSubtotal(), true) + "元");
        tvHuozhidj.setText("货值单价:" + formatDecPoint(null, mYunDanDetail.getGoodsUnitPrice(), true) + "元/吨");
        tvZhangsunzl.setText(formatDecPoint(null, mYunDanDetail.getLoseOrRise(), false));
        // A tolerance coefficient is shown as a percentage: "0.003" times "100.00" gives 0.3 with
        // "%". Without a coefficient, the tolerance weight shows in tons.
        if (!TextUtils.isEmpty(mYunDanDetail.getTolerantValueCoefficient())) {
            tvWusunUnit.setText("%");
            tvYuedingws.setText(formatDecPoint(null, CalcUtis.mul(mYunDanDetail.getTolerantValueCoefficient(), "100.00") + "", false));
        } else {
            tvWusunUnit.setText("吨");
            tvYuedingws.setText(formatDecPoint(null, mYunDanDetail.getTolerantValueWeight(), false));
        }

        tvKuisunzl.setText(formatDecPoint(null, mYunDanDetail.getDeficitWeight(), false));
        tvKuisunkk.setText(formatDecPoint(null, mYunDanDetail.getLoseOrRiseCut(), true) + "元");
        tvMolingrulename.setText(formatText(mYunDanDetail.getCarriageZeroCutPaymentName()));
        tvMolingjine.setText(formatDecPoint(null, mYunDanDetail.getCarriageZeroCutPayment(), true) + "元");
        tvYingfuyunfei.setText(formatDecPoint(null, mYunDanDetail.getCarriagePayment(), true));
        // Filling this field fires its watcher, which may request a service fee. While the field
        // is unfocused the reply is ignored, so the loaded agent fee below stays.
        etQuerenYingfuyunfei.setText(formatDecPoint(null, mYunDanDetail.getUserConfirmCarriagePayment(), true));
        tvQuerenYingfuyunfei.setText(formatDecPoint(null, mYunDanDetail.getUserConfirmCarriagePayment(), true) + "元");
        tvAgentConfirmFee.setText(formatDecPoint(null, mYunDanDetail.getUserConfirmServiceFee(), true) + "元");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(manager);
        // The fixed cut and four other cut slots feed the list in this order. addKkx skips slots
        // whose fee is empty, not a number, or not above zero.
        addKkx(mYunDanDetail.getFixCutFee(), mYunDanDetail.getFixCutRemark());
        addKkx(mYunDanDetail.getOtherCutFee1(), mYunDanDetail.getOtherCutRemark1());
        addKkx(mYunDanDetail.getOtherCutFee2(), mYunDanDetail.getOtherCutRemark2());
        addKkx(mYunDanDetail.getOtherCutFee3(), mYunDanDetail.getOtherCutRemark3());
        addKkx(mYunDanDetail.getOtherCutFee4(), mYunDanDetail.getOtherCutRemark4());

        // With no deduction rows, the whole deduction block hides instead of showing an empty
        // list.
        if (kouKuanBeans != null && kouKuanBeans.size() != 0) {
            YunFeiMingXiAdapter adapter = new YunFeiMingXiAdapter(R.layout.item_ydxq_kkmx_layout, kouKuanBeans, this);
            mRecycle.setAdapter(adapter);
        } else {
            llKoukuanmingxi.setVisibility(View.GONE);
        }

        // Compensation shows only when its amount or note is present and the amount is not zero by
        // StrUtils.strIsZero.
        if (TextUtils.isEmpty(mYunDanDetail.getOtherCompensation1()) && TextUtils.isEmpty(mYunDanDetail.getOtherCompensationNote1())) {
            llBuchangmingxi.setVisibility(View.GONE);
        } else {
            if (!StrUtils.strIsZero(mYunDanDetail.getOtherCompensation1())) {
                tvBcxiang.setText(mYunDanDetail.getOtherCompensationNote1());
                tvBcjine.setText(formatDecPoint(null, mYunDanDetail.getOtherCompensation1(), true) + "元");
            } else {
                llBuchangmingxi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds a row when fee parses above zero. "15.5" is added with its remark, while "", "0" and
     * "-3" are skipped. Unparseable text is printed and skipped. The stored money is the original
     * string, not the parsed double.
     */
    private void addKkx(String fee, String content) {
        if (!TextUtils.isEmpty(fee)) {
            try {
                double amount = Double.parseDouble(fee);
                if (amount > 0) {
                    KouKuanBean deduction = new KouKuanBean();
                    deduction.setExplain(content);
                    deduction.setMoney(fee);
                    kouKuanBeans.add(deduction);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns ORDER_DETAIL_CODE with content "norefresh", so the caller can tell that this
        // screen changed nothing.
        Intent intent = new Intent();
        intent.putExtra("content", "norefresh");
        setResult(WayBillFragment.ORDER_DETAIL_CODE, intent);
        super.onBackPressed();
    }

    public void onClick(View view) {
        // Back is handled before the data check, so the screen can be left while the detail is
        // still loading.
        if (view.getId() == R.id.ll_back) {
            Intent intent = new Intent();
            intent.putExtra("content", "norefresh");
            setResult(WayBillFragment.ORDER_DETAIL_CODE, intent);
            finish();
            return;
        }
        // Every other action needs the loaded detail.
        if (mYunDanDetail == null) {
            ToastUtil.showToast("当前无数据，请稍后再试");
            return;
        }

        switch (view.getId()) {
            case R.id.rl_go_yunshuxieyi:
                // A signed contract opens its image list, or toasts when the list is null or
                // empty. An unsigned one shows a popup whose single button opens the contract
                // upload screen.
                if (!TextUtils.isEmpty(mYunDanDetail.getContractStatusCode()) && !mYunDanDetail.getContractStatusCode().equals("WQD")) {
                    if (mYunDanDetail.getContractlist() != null) {
                        if (mYunDanDetail.getContractlist().size() > 0) {
                            List<String> imgList = new ArrayList<>();
                            for (int i = 0; i < mYunDanDetail.getContractlist().size(); i++) {
                                // Each contract list entry must be a String, or adding it throws
                                // ClassCastException.
                                imgList.add(mYunDanDetail.getContractlist().get(i));
                            }
                            MyImageUtils.showBigImageList(this, imgList, 0);
                        } else {
                            ToastUtil.showToast("当前无照片");
                        }
                    } else {
                        ToastUtil.showToast("当前无照片");
                    }
                } else
                    new MyPopupWindow(this, "司机未签合同", "司机未签署电子合同，请联系司机签署线下合同。", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {
                            openUpLoadContract();
                        }

                        @Override
                        public void onDoubleOkClick() {

                        }

                        @Override
                        public void onDoubleCancelClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                break;
            case R.id.ll_shouqiyfmx:
                // Toggles the breakdown by the label's current text: if it contains "展开", the
                // details open and the label flips.
                if (tvSqzkYfmx.getText().toString().contains("展开")) {
                    tvSqzkYfmx.setText("收起运费明细");
                    llYfmxzkDetail.setVisibility(View.VISIBLE);
                    ivSqzkYfmx.setBackgroundResource(R.drawable.shouqi);
                } else {
                    tvSqzkYfmx.setText("展开运费明细");
                    llYfmxzkDetail.setVisibility(View.GONE);
                    ivSqzkYfmx.setBackgroundResource(R.drawable.zhankai);
                }
                break;

            case R.id.bt_sign_from:
                // Passes the code, status and hall flag to SignedActivity; the sign-end button
                // passes the same three extras.
                Bundle bundle = new Bundle();
                bundle.putString("order_code", mYunDanDetail.getCode());
                bundle.putString("order_status", mYunDanDetail.getOrderExecuteStatus());
                bundle.putBoolean("is_hall_from", isFromHall);
                openActivity(SignedActivity.class, bundle);
                break;

            case R.id.tv_no_response_zxh2:
                // Each of the three feedback views opens the same question popup with the detail's
                // feedback map and the waybill code.
                new MyQuestionListPop(this, mYunDanDetail.getFeedbackMap(), mYunDanData.getCode());
                break;

            case R.id.tv_no_response_zxh:
                new MyQuestionListPop(this, mYunDanDetail.getFeedbackMap(), mYunDanData.getCode());
                break;

            case R.id.tv_no_response_zh:
                new MyQuestionListPop(this, mYunDanDetail.getFeedbackMap(), mYunDanData.getCode());
                break;

            case R.id.tv_cancel_order:
                cancelOrder(isFromHall);
                break;

            // Each photo tap enlarges the URL stored when that photo loaded. With no stored URL
            // the tap does nothing.
            case R.id.iv_zhbd:
                if (!TextUtils.isEmpty(zhbdImgUrl)) {
                    MyImageUtils.showBigImage(this, zhbdImgUrl);
                }
                break;
            case R.id.iv_xhbd:
                if (!TextUtils.isEmpty(xhbdImgUrl)) {
                    MyImageUtils.showBigImage(this, xhbdImgUrl);
                }
                break;
            case R.id.iv_zhbd_car:
                if (!TextUtils.isEmpty(zhbdImgUrlCar)) {
                    MyImageUtils.showBigImage(this, zhbdImgUrlCar);
                }
                break;
            case R.id.iv_xhbd_car:
                if (!TextUtils.isEmpty(xhbdImgUrlCar)) {
                    MyImageUtils.showBigImage(this, xhbdImgUrlCar);
                }
                break;
            case R.id.iv_zhbd_box2:
                if (!TextUtils.isEmpty(zhbdImgUrlBox2)) {
                    MyImageUtils.showBigImage(this, zhbdImgUrlBox2);
                }
                break;
            case R.id.iv_xhbd_box2:
                if (!TextUtils.isEmpty(xhbdImgUrlBox2)) {
                    MyImageUtils.showBigImage(this, xhbdImgUrlBox2);
                }
                break;
            case R.id.iv_bdphoto1:
                if (!TextUtils.isEmpty(yfmxImg1Url)) {
                    MyImageUtils.showBigImage(this, yfmxImg1Url);
                }
                break;
            case R.id.iv_bdphoto1_box2:
                if (!TextUtils.isEmpty(yfmxImg1UrlBox2)) {
                    MyImageUtils.showBigImage(this, yfmxImg1UrlBox2);
                }
                break;
            case R.id.iv_bdphoto1_car:
                if (!TextUtils.isEmpty(yfmxImg1UrlCar)) {
                    MyImageUtils.showBigImage(this, yfmxImg1UrlCar);
                }
                break;
            case R.id.iv_bdphoto2:
                if (!TextUtils.isEmpty(yfmxImg2Url)) {
                    MyImageUtils.showBigImage(this, yfmxImg2Url);
                }
                break;
            case R.id.iv_bdphoto2_box2:
                if (!TextUtils.isEmpty(yfmxImg2UrlBox2)) {
                    MyImageUtils.showBigImage(this, yfmxImg2UrlBox2);
                }
                break;
            case R.id.iv_bdphoto2_car:
                if (!TextUtils.isEmpty(yfmxImg2UrlCar)) {
                    MyImageUtils.showBigImage(this, yfmxImg2UrlCar);
                }
                break;

            case R.id.tv_go_info:
                bundle = new Bundle();
                bundle.putString("order_code", mYunDanDetail.getCode());
                bundle.putString("order_status", mYunDanDetail.getOrderExecuteStatus());
                openActivity(WriteInfoActivity.class, bundle);
                break;

            case R.id.ll_go_rule:
                bundle = new Bundle();
                // Passes the rule id, code and status, plus the fixed "order_tail" extra, to the
                // settlement rule screen.
                bundle.putString("rule_id", mYunDanDetail.getRuleId());
                bundle.putString("my_code", mYunDanDetail.getCode());
                bundle.putString("order_status", mYunDanDetail.getOrderExecuteStatus());
                bundle.putString("order_tail", "hehe");
                openActivity(OrderSettlementRuleActivity.class, bundle);
                break;

            case R.id.bt_eva:
                bundle = new Bundle();
                // Sends mCode as a serializable extra rather than a plain string.
                bundle.putSerializable("order_code", mCode);
                openActivity(EvaluateCommitActivity.class, bundle);
                break;

            case R.id.bt_sign_end:
                bundle = new Bundle();
                bundle.putString("order_code", mYunDanDetail.getCode());
                bundle.putString("order_status", mYunDanDetail.getOrderExecuteStatus());
                bundle.putBoolean("is_hall_from", isFromHall);
                openActivity(SignedActivity.class, bundle);
                break;

            case R.id.rl_ydjd:
                bundle = new Bundle();
                // The process screen gets the code from the waybill summary, not from the detail.
                bundle.putString("order_code", mYunDanData.getCode());
                openActivity(OrderProcessActivity.class, bundle);
                break;

            case R.id.rl_huoyuan_info:
                bundle = new Bundle();
                // The goods source screen receives the whole detail object as a serializable
                // extra.
                bundle.putSerializable(OrderGoodsSourseDetailActivity.HYINFO, mYunDanDetail);
                openActivity(OrderGoodsSourseDetailActivity.class, bundle);
                break;
            case R.id.bt_pay:
                orderPay();
                break;

        }
    }

    // 订单支付: the confirmed freight and agent fee the screen shows; on "success" the detail reloads.
    private void orderPay() {
        // Both amounts are sent as the trimmed field text. Only the freight field has passed
        // through the watcher's range check.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", mYunDanDetail.getCode());
        params.put("userConfirmCarriagePayment", etQuerenYingfuyunfei.getText().toString().trim());
        params.put("userConfirmServiceFee", etAgentConfirmFee.getText().toString().trim());
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.orderPay, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null)
                    mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The server message is toasted whatever the code.
                ToastUtil.showToast(baseBean.getMsg());
                if ("success".equals(baseBean.getCode())) {
                    // The list is cleared right after initData is called. The new response arrives
                    // later on the main thread, so the list is empty before initYunfeiMingxiView
                    // refills it.
                    initData(mYunDanData);
                    kouKuanBeans.clear();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    private void cancelOrder(boolean isFromHall) {
        // Asks for confirmation, and the cancel runs from onDoubleCancelClick. From the hall it
        // hands off to CancelOrderActivity with the code and phone. Otherwise it posts ifSignIn
        // "1" and the detail id to loadingSingIn and finishes on "success".
        new MyPopupWindow(this, "", "运单取消后可能需要重新接单，是否继续取消运单？", "不取消", "取消运单", new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onDoubleOkClick() {
            }

            @Override
            public void onDoubleCancelClick() {
                if (isFromHall) {
                    Intent intent = new Intent();
                    intent.putExtra("code", mYunDanDetail.getCode());
                    intent.putExtra("phone", mYunDanDetail.getPhone());
                    intent.setClass(OrderDetailActivity.this, CancelOrderActivity.class);
                    startActivity(intent);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("ifSignIn", "1");
                    params.put("id", mYunDanDetail.getId() + "");
                    Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        String json = HttpTool.postJson(PublicApplication.urlData.loadingSingIn, gson.toJson(params));
                        if (json != null) {
                            emitter.onNext(json);
                        }
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, BaseBean.class))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mCompositeDisposable != null)
                                mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            // A null code becomes "null" and reaches the default toast.
                            switch (String.valueOf(baseBean.getCode())) {
                                case "success":
                                    ToastUtil.showToast("运单取消成功");
                                    finish();
                                    break;
                                default:
                                    ToastUtil.showToast(baseBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
                }
            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    /**
     * The signed offline contract's photos go up in UpLoadContractActivity; its result (request
     * ORDER_DETAIL, flag "wtf") reloads this screen.
     */
    private void openUpLoadContract() {
        // Every value comes from mYunDanDetail, which onClick has already checked for null before
        // opening the popup.
        Bundle bundle = new Bundle();
        bundle.putString(UpLoadContractActivity.ORDER_NO, mYunDanDetail.getOrderBusinessCode());
        bundle.putString(UpLoadContractActivity.DRIVER_NAME, mYunDanDetail.getRealName());
        bundle.putString(UpLoadContractActivity.DRIVER_PHONE, mYunDanDetail.getPhone());
        bundle.putString(UpLoadContractActivity.CAR_NO, mYunDanDetail.getVehicleNumber());
        bundle.putString(UpLoadContractActivity.COMPANY_NAME, mYunDanDetail.getCompanyName());
        bundle.putString(UpLoadContractActivity.PROJECT_NAME, mYunDanDetail.getProjectName());
        bundle.putString(UpLoadContractActivity.GOODS_SOURCE, mYunDanDetail.getGoodsName());
        bundle.putString(UpLoadContractActivity.ORDER_CODE, mYunDanDetail.getCode());
        startResultActivity(UpLoadContractActivity.class, bundle, ORDER_DETAIL);
    }

    /**
     * Builds a feedback bean mostly from the on-screen text, so the weights, company and rule name
     * are formatted display strings rather than raw detail fields. s is stored as the zxh flag.
     * Request code 200 equals ORDER_DETAIL.
     */
    private void openFeedBack(String s, String orderCode) {
        Bundle bundle = new Bundle();
        FeedBackContentBean contentBean = new FeedBackContentBean();
        contentBean.setZxhFlag(s);
        contentBean.setOrderCode(orderCode);
        contentBean.setOrderNo(tvYunDanHao.getText().toString().trim());
        contentBean.setCompany(tvQiYe.getText().toString().trim());
        contentBean.setGoodsSource(tvGoodsSource.getText().toString().trim());
        contentBean.setUnitPrice(mYunDanDetail.getCarriageUnitPrice());
        contentBean.setZhWeight(tvzhxhZhzl.getText().toString().trim());
        contentBean.setXhWeight(tvzhxhXhzl.getText().toString().trim());
        contentBean.setUpt(mYunDanDetail.getEfficientTime());
        contentBean.setMd(tvJieSuanGuiZe.getText().toString().trim());

        bundle.putSerializable("content_bean", contentBean);

        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    /**
     * Boolean extra read in initView. When true, cancel hands off to CancelOrderActivity, and the
     * grab-info and cancel-reason rows can appear.
     */
    public static final String IS_HALL_FROM = "is_hall_from";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 21 loads the image at the returned path into the unloading weight-note view with
        // Glide.
        if (requestCode == 21 && data != null) {
            String imgPath = data.getStringExtra("image_Path");
            File file = new File(imgPath);

            Glide.with(this).load(file).into(ivXhbd);
        }
        // Request code ORDER_DETAIL reloads the detail only when the result carries flag "wtf".
        // Any other result leaves the screen as it is.
        if (requestCode == ORDER_DETAIL && data != null) {
            String flag = data.getStringExtra("flag");
            if (flag != null) {
                if (flag.equals("wtf")) {
                    initData(mYunDanData);
                    // Same ordering as in orderPay: the list empties before the reloaded detail
                    // refills it.
                    kouKuanBeans.clear();
                }
            }
        }
    }

    /**
     * Photo URLs stored as photos load and read by the enlarge handlers in onClick. A field stays
     * null until a photo for it arrives.
     */
    private String xhbdImgUrl;
    private String zhbdImgUrl;
    private String yfmxImg1Url;
    private String yfmxImg2Url;
    private String xhbdImgUrlBox2;
    private String zhbdImgUrlBox2;
    private String yfmxImg1UrlBox2;
    private String yfmxImg2UrlBox2;
    private String xhbdImgUrlCar;
    private String zhbdImgUrlCar;
    private String yfmxImg1UrlCar;
    private String yfmxImg2UrlCar;


}
