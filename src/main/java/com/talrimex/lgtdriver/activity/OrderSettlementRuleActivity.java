/*
 * Shows a waybill's settlement rule as read-only text. onCreate reads the rule id, order status
 * and order code from the intent, and initView prepares the labels, the status list and the
 * deduction list. initMolingData then fetches the zero-cut rule dictionary into mlgzList. After
 * that, the order status picks one of two detail requests: the live rule by id when the status is
 * in orderStatusList, or the stored snapshot by order code for any other status. Both requests end
 * in setView, which fills every field and the deduction rows from the same
 * OrderRuleDetailBean.Data shape.
 */
package com.talrimex.lgtdriver.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.YundanKoukuanAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.KouKuanBean;
import com.talrimex.lgtdriver.bean.MlgzBean;
import com.talrimex.lgtdriver.bean.OrderRuleDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 运单结算规则查看
 */
public class OrderSettlementRuleActivity extends BaseActivity {


    /**
     * These views, layouts and the list below are assigned by
     * OrderSettlementRuleActivity_ViewBinding, and its unbind sets them back to null.
     */
    TextView tvTitle, tvBack;
    TextView tvGzmc;//规则名称
    TextView tvHzdj;//货值单价
    TextView tvMlgz;//抹零规则
    TextView tvHwks;//货物扣水
    TextView tvHwksStatus;//货物扣水 状态
    TextView tvHwkz;//货物扣杂
    TextView tvHwkzStatus;//货物扣杂 状态
    TextView tvYdws;//运单尾数
    TextView tvYdwsStatus;//运单尾数 状态



    TextView tvYdwsSymbol;//尾数后 的符号
    TextView tvKoukuanxiang;//扣款项
    TextView tvKoukuanjine;//扣款金额
    TextView tvOtherKoukuan;//其他扣款

    RecyclerView mRecyclerView;

    LinearLayout llKoukuan;
    LinearLayout llBuchang;//补偿金额布局
    TextView tvBuchangxiang;//补偿项
    TextView tvBuchangjine;//补偿金额

    YundanKoukuanAdapter mAdapter;


    /**
     * These are the intent extra keys read in onCreate and initView. ORDER_DETAIL is only checked
     * for presence, and that check chooses the back label.
     */
    public static final String RULE_ID = "rule_id";
    public static final String ORDER_STATUS = "order_status";
    public static final String MY_CODE = "my_code";
    public static final String ORDER_DETAIL = "order_tail";


    private String ruleId;//  运单结算规则id

    private String orderStatus;//  运单状态

    private String orderCode;//  运单编号



    /**
     * Holds the zero-cut rule entries. setView looks up a rule's display name here by item code,
     * so this list must be filled before setView runs or the raw code is shown instead of a name.
     */
    ArrayList<MlgzBean.Data> mlgzList = new ArrayList<>();
    /**
     * Collects the other-deduction rows built by setView, which then hands the list to mAdapter as
     * its data.
     */
    List<KouKuanBean> kouKuanBeans = new ArrayList<>();


    /**
     * Lists the order statuses for which the rule is loaded live by ruleId instead of by the order
     * code. initView fills it.
     */
    List<String> orderStatusList = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_order_detail_settlement_rule_layout);
        // ruleId feeds initData and orderCode feeds initSnapData. Either one is null if the caller
        // left its extra out, and it is then put into the request as it is.
        ruleId = getIntent().getStringExtra(RULE_ID);
        orderStatus = getIntent().getStringExtra(ORDER_STATUS);
        orderCode = getIntent().getStringExtra(MY_CODE);

        // initView must run first, because it fills orderStatusList, which decides the follow-up
        // request, and it creates mAdapter, which setView writes into.
        initView();
        initMolingData();
    }

    /**
     * Loads the zero-cut rule dictionary first, then the rule details, so mlgzList is already filled
     * when setView maps a rule code to its name. If the dictionary request fails, the details are
     * still requested and setView shows the raw rule code.
     */
    private void initMolingData() {
        Map<String, String> params = new HashMap<>();
        params.put("code", "CARRIAGEZEROCUTPAYMENTRULE");

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // When the response is null, only completion is emitted, so onNext never runs and
            // neither detail request is made.
            String json = HttpTool.postJson(PublicApplication.urlData.getMoLingRule, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(json -> {
            Gson mGson = new Gson();
            return mGson.fromJson(json, MlgzBean.class);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MlgzBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(MlgzBean mlgzBean) {
                // String.valueOf turns a null code into "null", which falls to the default branch
                // and toasts the message. Code "2" is dropped with no message.
                switch (String.valueOf(mlgzBean.getCode())) {
                    case "success":
                        mlgzList.clear();
                        mlgzList.addAll(mlgzBean.getData());
                        // Statuses M-10 through M040 go to initData by rule id. Every other status
                        // goes to initSnapData by order code, including a null status, because
                        // contains(null) is false for this list.
                        if (orderStatusList.contains(orderStatus)) {
                            initData();
                        } else {
                            initSnapData(orderCode);
                        }
                        break;
                    case "2":
                        break;
                    default:
                        ToastUtil.showToast(mlgzBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The detail request still goes out after a failure, with mlgzList left as it was.
                ToastUtil.showToast("网络异常，请稍后重试");
                if (orderStatusList.contains(orderStatus)) {
                    initData();
                } else {
                    initSnapData(orderCode);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requests the live rule by ruleId and passes its data to setView. It differs from
     * initSnapData only in the URL and the request key.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", ruleId);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getRuleDetail, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(json -> {
            Gson mGson = new Gson();
            return mGson.fromJson(json, OrderRuleDetailBean.class);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderRuleDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(OrderRuleDetailBean orderRuleDetailBean) {
                switch (String.valueOf(orderRuleDetailBean.getCode())) {
                    case "success":
                        setView(orderRuleDetailBean.getData());
                        break;
                    case "2":
                        break;
                    default:
                        ToastUtil.showToast(orderRuleDetailBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Requests the rule snapshot stored for the given order code and handles the reply exactly as
     * initData does.
     */
    private void initSnapData(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getSnapRuleDetail, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(json -> {
            Gson mGson = new Gson();
            return mGson.fromJson(json, OrderRuleDetailBean.class);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderRuleDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(OrderRuleDetailBean orderRuleDetailBean) {
                switch (String.valueOf(orderRuleDetailBean.getCode())) {
                    case "success":
                        setView(orderRuleDetailBean.getData());
                        break;
                    case "2":
                        break;
                    default:
                        ToastUtil.showToast(orderRuleDetailBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fills every rule field from one detail response. The deduction rows are appended to
     * kouKuanBeans each time this runs.
     */
    @SuppressLint("SetTextI18n")
    private void setView(OrderRuleDetailBean.Data data) {
        tvGzmc.setText(formatText(data.getRuleName()));
        tvHzdj.setText(formatDecPoint(null, data.getGoodsUnitPrice(), true));

        // The raw zero-cut rule code is shown first. It is replaced by its name further down when
        // mlgzList has an entry with that item code.
        tvMlgz.setText(formatText(data.getCarriageZeroCutPaymentRule()));

        // For ANXISHU, the tolerance value is passed with "100.00" to CalcUtis.mul before
        // formatting. Every other mode formats the value unchanged.
        if (data.getToleranceItem() != null && data.getToleranceItem().equals("ANXISHU")) {
            tvYdws.setText(formatDecPoint(null, CalcUtis.mul(data.getToleranceItemValue(), "100.00") + "", false));
        } else {
            tvYdws.setText(formatDecPoint(null, data.getToleranceItemValue(), false));
        }

        // Tolerance mode maps to a label and a unit. Empty gives "按系数" with "%". "ZERO" gives
        // "零容忍" with "%". "ANDUNSHU" gives "按重量" with "吨". Any other value, ANXISHU included,
        // gives "按系数" with "%".
        if (TextUtils.isEmpty(data.getToleranceItem())) {
            tvYdwsStatus.setText("按系数");
        } else {
            if (data.getToleranceItem().equals("ZERO")) {
                tvYdwsStatus.setText("零容忍");
            } else {
                tvYdwsStatus.setText(data.getToleranceItem().equals("ANDUNSHU") ? "按重量" : "按系数");
            }
        }

        if (TextUtils.isEmpty(data.getToleranceItem())) {
            tvYdwsSymbol.setText("%");
        } else {
            tvYdwsSymbol.setText(data.getToleranceItem().equals("ANDUNSHU") ? "吨" : "%");
        }

        tvHwks.setText(formatDecPoint(null, data.getGoodsCutWater(), false));
        tvHwkz.setText(formatDecPoint(null, data.getGoodsCutImpurities(), false));

        // Each flag chooses whether the label says the water or impurity cut counts toward goods
        // value.
        tvHwksStatus.setText(data.getCutWaterIsCalcvalue() ? "计算货值" : "不计算货值");
        tvHwkzStatus.setText(data.getCutImpuritiesIsCalcvalue() ? "计算货值" : "不计算货值");

        // The fixed deduction block is hidden only when the remark is empty and the fee formats to
        // exactly "0.00". A non-empty remark with a zero fee still shows the block.
        if (TextUtils.isEmpty(data.getCutFixRemark()) && formatDecPoint(null, data.getCutFixFee(), true).equals("0.00")) {
            llKoukuan.setVisibility(View.GONE);
        } else {
            llKoukuan.setVisibility(View.VISIBLE);
            tvKoukuanjine.setText(formatDecPoint(null, data.getCutFixFee(), true));
            tvKoukuanxiang.setText(formatText(data.getCutFixRemark()));
        }

        // moLingRules holds the item codes in the same order as mlgzList, so the index found for
        // the rule code points at the matching entry. With no match, or an empty list, the raw
        // code set above stays.
        List<String> moLingRules = new ArrayList<>();

        if (mlgzList != null && mlgzList.size() > 0) {
            for (int i = 0; i < mlgzList.size(); i++) {
                moLingRules.add(mlgzList.get(i).getItemCode());
            }
            if (moLingRules.indexOf(data.getCarriageZeroCutPaymentRule()) != -1) {
                tvMlgz.setText(mlgzList.get(moLingRules.indexOf(data.getCarriageZeroCutPaymentRule())).getName());
            }
        }

        // Handles up to four other deductions. A row is added when its amount is non-null and not
        // the exact string "0.0000", so a zero written differently, such as "0", still becomes a
        // row. Each row goes into both kouKuanBeans and mAdapter.mBeans.
        if (data.getOtherCutPayment1() != null && !data.getOtherCutPayment1().equals("0.0000")) {
            KouKuanBean itemBean = new KouKuanBean();
            itemBean.setExplain(data.getCutPaymentNote1());
            itemBean.setMoney(data.getOtherCutPayment1());
            kouKuanBeans.add(itemBean);
            mAdapter.mBeans.add(itemBean);
        }

        if (data.getOtherCutPayment2() != null && !data.getOtherCutPayment2().equals("0.0000")) {
            KouKuanBean itemBean = new KouKuanBean();
            itemBean.setExplain(data.getCutPaymentNote2());
            itemBean.setMoney(data.getOtherCutPayment2());
            kouKuanBeans.add(itemBean);
            mAdapter.mBeans.add(itemBean);
        }

        if (data.getOtherCutPayment3() != null && !data.getOtherCutPayment3().equals("0.0000")) {
            KouKuanBean itemBean = new KouKuanBean();
            itemBean.setExplain(data.getCutPaymentNote3());
            itemBean.setMoney(data.getOtherCutPayment3());
            kouKuanBeans.add(itemBean);
            mAdapter.mBeans.add(itemBean);
        }
        if (data.getOtherCutPayment4() != null && !data.getOtherCutPayment4().equals("0.0000")) {
            KouKuanBean itemBean = new KouKuanBean();
            itemBean.setExplain(data.getCutPaymentNote4());
            itemBean.setMoney(data.getOtherCutPayment4());
            kouKuanBeans.add(itemBean);
            mAdapter.mBeans.add(itemBean);
        }


        // kouKuanBeans is never null here, so only the size matters. The header is hidden when no
        // row was added.
        if (kouKuanBeans == null || kouKuanBeans.size() == 0) {
            tvOtherKoukuan.setVisibility(View.GONE);
        } else {
            tvOtherKoukuan.setVisibility(View.VISIBLE);
        }
        // Hands the collected rows to the adapter as its data.
        mAdapter.setNewData(kouKuanBeans);


        // The compensation row is hidden only when both the amount and the note are empty.
        // Otherwise it is filled in, and its visibility stays as the layout set it.
        if (TextUtils.isEmpty(data.getOtherCompensation1()) && TextUtils.isEmpty(data.getOtherCompensationNote1())) {
            llBuchang.setVisibility(View.GONE);
        } else {
            tvBuchangxiang.setText(data.getOtherCompensationNote1());
            tvBuchangjine.setText(formatDecPoint(null, data.getOtherCompensation1(), true));
        }
    }



    /**
     * Sets the back label to "货源详情" when there is no ORDER_DETAIL extra and to "运单详情" when there
     * is one. It then sets up the deduction list.
     */
    private void initView() {
        if(getIntent().getStringExtra(ORDER_DETAIL)==null){
            tvBack.setText("货源详情");
        }else{
            tvBack.setText("运单详情");
        }

        tvTitle.setText("结算规则");
        // A status found in this list routes the lookup in initMolingData to initData.
        orderStatusList.add("M-10");
        orderStatusList.add("M-20");
        orderStatusList.add("M000");
        orderStatusList.add("M010");
        orderStatusList.add("M020");
        orderStatusList.add("M030");
        orderStatusList.add("M040");

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向滚动
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data, and setView supplies the rows later.
        mAdapter = new YundanKoukuanAdapter(R.layout.item_show_koukuan_layout, null, this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The view binding wires this to the ll_back row. A click closes the screen.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
