/*
 * Lets a driver grab a cargo order: the chosen car, the loading time, the estimated weight and a
 * server-calculated carriage fee are posted in one request. onCreate reads the cargo detail from
 * the intent and loads the driver's car list. Picking an authenticated car from that list fills in
 * the user, car and relation ids. The fee comes from calcFee, which runs when the weight field
 * loses focus, or from grabOrder when the fee shown was computed for a different weight;
 * mFeeWeight links the two. A successful grab opens the success screen and closes this one.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CalcFeeBean;
import com.talrimex.lgtdriver.bean.CarListBean;
import com.talrimex.lgtdriver.bean.GrabParamBean;
import com.talrimex.lgtdriver.bean.SourceDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抢单
 */

public class GrabOrderActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the SourceDetailBean.
     */
    public static final String SOURCE_DETAIL = "source_detail";
    //点击数据
    private SourceDetailBean mData;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Unit price from the cargo detail. It stays null when no detail came with the intent, and it
     * is sent as is to the fee calculation.
     */
    private String mUintPrice;
    /**
     * Set only by a success reply in initCarData. While it is null, tapping the car row shows a
     * no-car toast.
     */
    private CarListBean carListBean;
    /**
     * These four fields are filled together when an authenticated car is picked, and stay null
     * until then.
     */
    private String mUserId;
    private String mUserCarRel;
    private String mCarId;
    private String mCarNo;
    /** The weight that the fee in tvFee was calculated for. */
    private String mFeeWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_layout);
        initView();
        initCarData();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 点击输入框以外区域时收起软键盘
            if (v instanceof EditText) {
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                // Raw event coordinates and getGlobalVisibleRect are both in screen terms, so the
                // two can be compared directly. Clearing focus from the weight field also fires
                // its focus listener, which starts a fee calculation.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event always continues to normal dispatch, so the tap still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    private void initView() {
        mData = (SourceDetailBean) getIntent().getSerializableExtra(SOURCE_DETAIL);
        // Without an intent extra, mData stays null, and grabOrder then sends none of the cargo
        // fields.
        if (mData != null)
            mUintPrice = mData.getData().getCarriageUnitPrice();
        tvTitle.setText("抢单");
        tvBack.setText("");

        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The fee is requested when the weight field loses focus, and by grabOrder when the
                // weight has no fee yet. The result in tvFee is what grabOrder sends as carriageFee.
                if(hasFocus == false){
                    //重量失去焦点时，触发计算运费操作
                    calcFee(false);
                }
            }
        });
    }

    /** grabAfter: the grab waits for this fee and goes on once it is shown. */
    private void calcFee(boolean grabAfter) {
        // The weight is captured once, so the result is tied to this value. For example, a fee
        // asked for "30" records mFeeWeight as "30" even if the field reads "35" when the reply
        // arrives, and the next grab recalculates.
        String weight = getViewText(etWeight);
        Map<String, String> params = new HashMap<>();
        params.put("estimatedLoadingWeight", weight);
        params.put("currentCarriageUnitPrice", mUintPrice);

        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.countCarriageFee, gson.toJson(params));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, CalcFeeBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CalcFeeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CalcFeeBean value) {
                        switch (String.valueOf(value.getCode())){
                            case "success":
                                tvFee.setText(formatDecPoint(null, value.getData().getCarriageFee(), true));
                                mFeeWeight = weight;
                                // On a non-success code, neither the fee nor mFeeWeight changes
                                // and a pending grab is dropped, so the user must tap grab again.
                                if (grabAfter) {
                                    grabOrder();
                                }
                                break;
                            default:
                                ToastUtil.showToast(value.getMsg());
                                break;
                        }
                    }

                    // A failed request leaves the fee and mFeeWeight as they were, so a pending
                    // grab is not sent.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.ll_car, R.id.bt_grab, R.id.ll_time, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_car:
                if (carListBean != null)
                    showCarselect(carListBean.getData());
                else
                    ToastUtil.showToast("暂无可用车辆");
                break;
            case R.id.bt_grab:
                grabOrder();
                break;
            case R.id.ll_time:
                showDateDlg();
                break;
        }
    }


    private void showDateDlg() {
        DateSelectUtil.showTimePicker(this, tvTime);
    }

    private void showCarselect(List<CarListBean.Data> data) {
        // Nothing is shown for a null or empty list.
        if (data == null || data.size() == 0) {
            return;
        }
        List<String> carNumList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each entry is the vehicle number followed by its authentication label, in the same
            // order as data, so the picked index maps straight back to data.
            carNumList.add(formatText(data.get(i).getVehicleNumber() + (CarAndDriverStateUtils.isAuth(data.get(i).getAuditStatus()) ? "已认证" : "未认证")));
        }
        SinglePicker<String> picker = new SinglePicker<>(this, carNumList);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xff000000);
        picker.setTextSize(20);

        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Only authenticated cars can be chosen. Picking any other car keeps the previous
                // selection and shows a toast.
                if (CarAndDriverStateUtils.isAuth(data.get(index).getAuditStatus())) {
                    tvCar.setText(data.get(index).getVehicleNumber() + "  " + (CarAndDriverStateUtils.isAuth(data.get(index).getAuditStatus()) ? "已认证" : "未认证"));
                    mUserId = carListBean.getData().get(index).getEnduserId();
                    mCarId = carListBean.getData().get(index).getEndcarId();
                    mUserCarRel = carListBean.getData().get(index).getEnduserIdRel();
                    mCarNo = carListBean.getData().get(index).getVehicleNumber();
                } else {
                    ToastUtil.showToast("请先完成车辆认证");
                }
            }
        });

        picker.show();
    }

    //初始化车辆信息
    private void initCarData() {

        showDialog();
        // The car list request sends an empty parameter map.
        Map<String, String> params = new HashMap<>();

        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getCarList, gson.toJson(params));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, CarListBean>() {
                    @Override
                    public CarListBean apply(String s) throws Exception {
                        return gson.fromJson(s, CarListBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CarListBean value) {
                        switch (String.valueOf(value.getCode())) {
                            case "success":
                                // Keeps the whole reply. A non-success reply leaves carListBean
                                // null, so the car row later reports that no car is available.
                                carListBean = value;
                                break;
                            default:
                                ToastUtil.showToast(value.getMsg());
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

    //抢单
    private void grabOrder() {
        // The car and time rows count as unset while their text still contains the 请选择 prompt.
        if (getViewText(tvCar).contains("请选择")) {
            ToastUtil.showToast("请选择车辆");
            return;
        }
        if (getViewText(tvTime).contains("请选择")) {
            ToastUtil.showToast("请选择装货时间");
            return;
        }
        if (TextUtils.isEmpty(getViewText(etWeight))) {
            ToastUtil.showToast("请输入预计装货重量");
            return;
        }
        // A grab tapped straight after typing the weight comes before that weight's fee.
        if (!getViewText(etWeight).equals(mFeeWeight)) {
            calcFee(true);
            return;
        }

        GrabParamBean paramBean = new GrabParamBean();
        // The car fields are copied only when the car list has loaded.
        if (carListBean != null) {
            paramBean.setEnduserId(mUserId);
            paramBean.setEndcarId(mCarId);
            paramBean.setEnduserCarRelId(mUserCarRel);
            paramBean.setVehicleNumber(mCarNo);
        }

        showDialog();
        Map<String, Object> params = new HashMap<>();
        // Cargo fields are added only when a detail came with the intent, and managerId is left
        // out when it is empty.
        if (mData != null) {
            params.put("companyId", mData.getData().getCompanyId());
            params.put("projectId", mData.getData().getProjectId());
            params.put("goodsSourceInfoId", mData.getData().getId());
            params.put("remark", mData.getData().getRemark());
            params.put("capitalTransferPattern", mData.getData().getCapitalTransferPattern());
            if(!TextUtils.isEmpty(mData.getData().getManagerId())){
                params.put("managerId", mData.getData().getManagerId());
            }
        }
        params.put("carDriverRelVO", paramBean);
        params.put("estimatedLoadingWeight", etWeight.getText().toString().trim());
        // The fee is the text shown in tvFee, which the mFeeWeight check above ties to the current
        // weight.
        params.put("carriageFee", tvFee.getText().toString().trim());
        // The loading time is sent as milliseconds converted from the text the time picker wrote.
        params.put("estimateLoadTime", DateSelectUtil.dateToMillis(tvTime.getText().toString().trim()));

        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.grabHallOrder, gson.toJson(params));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, BaseBean>() {
                    @Override
                    public BaseBean apply(String s) throws Exception {
                        return gson.fromJson(s, BaseBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        switch (String.valueOf(value.getCode())) {
                            case "success":
                                // On success the success screen opens and this activity finishes.
                                // A failure code only shows the server message, leaving the form
                                // as filled in.
                                openActivity(GrabOrderSuccessActivity.class, null);
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(value.getMsg());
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
