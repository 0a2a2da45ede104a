package com.talrimex.lgtdriver.activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;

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

public class SignedActivity extends BaseActivity {

    /**
     * -1 means no client has been picked. The field is static, so it is shared by every instance
     * and outlives the activity. It is never reset here, so a value from an earlier order stays
     * until another single-result lookup replaces it.
     */
    public static int mKhmcId = -1;
    /**
     * -1 means no entrust party has been picked. It has the same static lifetime as mKhmcId.
     */
    public static int mWtfID = -1;
    CheckBox cbPicc;
    EditText etGrossWeight;
    EditText etGrossWeight2;
    EditText etYfzl;
    EditText etYfzlBox2;
    ImageView ivGoKhmc;
    ImageView ivGoWtf;
    ImageView ivSeal;
    ImageView ivThirdDeliverXing;
    ImageView ivThirdReceiverXing;
    ImageView ivThirdUnloadGrossXing;
    LinearLayout llAgent;
    LinearLayout llBoxNum;
    LinearLayout llCaptainInfo;
    LinearLayout llKhmc;
    LinearLayout llOld;
    LinearLayout llOtherInfo;
    LinearLayout llPicc;
    LinearLayout llSeal;
    LinearLayout llThird;
    LinearLayout llThirdGRoss;
    LinearLayout llWtf;
    LinearLayout llYfdj;
    LinearLayout llZhBox2;
    ChooseClientBean.Data mKhmcBean;
    ChooseTrustBean.Data mWtfBean;
    RelativeLayout rlSeal;
    RelativeLayout rlToCaptain;
    private SelectGoodSourceBean.Data.Cars selectCarBean;
    TextView tvCaptain;
    TextView tvCaptainName;
    TextView tvCarName;
    TextView tvCompany;
    TextView tvDriver;
    TextView tvEnd;
    TextView tvGoodsType;
    TextView tvGoodsWeight;
    TextView tvKhmc;
    TextView tvOtherInfo;
    TextView tvPiccFee;
    TextView tvSealState;
    TextView tvStart;
    TextView tvTitle;
    TextView tvWtf;
    TextView tvXhBox1Title;
    TextView tvYfzl;
    TextView tvZhBox1Title;

    private SelectDischargeBean.Data mData;
    private String mCarId, mDriverId, mCarNo, mPhone, mCarStatus, mDriverStatus;
    private boolean isShowPiccState, isMustInsure, isThird;

    /**
     * Fills the order view from a grab-order response and sets the insurance, seal, captain and
     * car state that later steps read.
     */
    private void setGrabView(SelectGoodSourceBean data) {
        llYfdj.setVisibility(View.GONE);//抢单去掉预付定金
        tvCompany.setText(data.getData().getCompanyName());
        tvDriver.setText(data.getData().getRealName());
        tvStart.setText(data.getData().getFromName());
        tvEnd.setText(data.getData().getEndName());
        tvGoodsType.setText(data.getData().getGoodsName());
        // isMustInsure is only ever set to true here, never cleared.
        if (!TextUtils.isEmpty(data.getData().getInsuranceMethod()) && data.getData().getInsuranceMethod().equals("MUSTBEINSURED")) {
            isMustInsure = true;
        }
        // Third-party sources swap the old section for the third-party one and show its
        // required-field stars.
        if (data.getData().isThirdPartySource()){//第三方货源
            isThird=true;//是否是第三方货源
            llOld.setVisibility(View.GONE);
            llThird.setVisibility(View.VISIBLE);
            llThirdGRoss.setVisibility(View.VISIBLE);
            ivThirdUnloadGrossXing.setVisibility(View.VISIBLE);
            ivThirdDeliverXing.setVisibility(View.VISIBLE);
            ivThirdReceiverXing.setVisibility(View.VISIBLE);
        }
        mDriverStatus = data.getData().getIdcardStatus();//司机认证
        //是否按箱计价
        if (!TextUtils.isEmpty(data.getData().getCarriagePriceUnit())&&data.getData().getCarriagePriceUnit().equals("BOX")){
            tvOtherInfo.setText("装货信息");
            llBoxNum.setVisibility(View.VISIBLE);
            tvZhBox1Title.setText("第一箱装货磅单信息");
            tvXhBox1Title.setText("第一箱卸货磅单信息");
        }
        if (!TextUtils.isEmpty(data.getData().getCapitalTransferType())&&data.getData().getCapitalTransferType().equals("PAYTOCAPTAIN")){//是否是结算给队长
            llCaptainInfo.setVisibility(View.VISIBLE);
            // With no captain assigned yet, the picker row is shown; otherwise the assigned
            // captain's name is displayed.
            if (TextUtils.isEmpty(data.getData().getCaptainId())){
                rlToCaptain.setVisibility(View.VISIBLE);//选择队长
            }else {
                tvCaptainName.setVisibility(View.VISIBLE);
                tvCaptain.setText(data.getData().getCaptainName());
            }
        }else {
            llCaptainInfo.setVisibility(View.GONE);
        }

        etYfzl.setText(formatDecPoint(etYfzl,"",false));
        etYfzlBox2.setText(formatDecPoint(etYfzlBox2,"",false));
        etGrossWeight.setText(formatDecPoint(etGrossWeight,"",false));
        etGrossWeight2.setText(formatDecPoint(etGrossWeight2,"",false));

        // An empty or zero primary weight falls back to the estimated goods weight for both the
        // weight label and the goods weight.
        if (TextUtils.isEmpty(data.getData().getPrimaryWeight()) || StrUtils.strIsZero(data.getData().getPrimaryWeight())){
            tvYfzl.setText(formatDecPoint(null,data.getData().getEstimateGoodsWeight(),false));
            tvGoodsWeight.setText(formatDecPoint(null,data.getData().getEstimateGoodsWeight(),false) + "吨");
        }else {
            tvYfzl.setText(formatDecPoint(null,data.getData().getPrimaryWeight(),false));
            tvGoodsWeight.setText(formatDecPoint(null,data.getData().getPrimaryWeight(),false) + "吨");
        }

        // The other-info block is hidden only when none of the three flags is set. Otherwise each
        // row is shown or hidden on its own, and the client and entrust rows start their lookups.
        if (!(data.getData().getBusinessAssist() || data.getData().isIfRelClient() || data.getData().isIfRelEntrust())) {//不显示其他信息
            llOtherInfo.setVisibility(View.GONE);
        } else {
            if (!data.getData().getBusinessAssist()) {
                llAgent.setVisibility(View.GONE);
            }
            if (!data.getData().isIfRelClient()) {
                llKhmc.setVisibility(View.GONE);
            } else {
                getCnNum(data.getData().getLineGoodsRelId());
            }
            if (!data.getData().isIfRelEntrust()) {
                llWtf.setVisibility(View.GONE);
            } else {
                getEnNum(data.getData().getLineGoodsRelId());
            }
        }

        // The seal status, mDriverId and mPhone are filled only if llSeal is already visible when
        // this method runs.
        if (llSeal.getVisibility() == View.VISIBLE) {
            tvSealState.setText(data.getData().getEndDriverSignStatusStr());
            mDriverId = data.getData().getEnduserId() + "";
            mPhone = data.getData().getPhone();
            if (!TextUtils.isEmpty(data.getData().getEndDriverSealImage())) {
                rlSeal.setVisibility(View.VISIBLE);
                // Skipping both caches makes the seal image load from its URL every time, so a
                // replaced image at the same address is not served stale.
                Glide.with(this)
                        .load(data.getData().getEndDriverSealImage())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivSeal);
            }
            // registerSeal runs only when contract signing is required and the driver's sign
            // status is present and not "0".
            if (data.getData().isSignContract() && data.getData().getEndDriverSignStatus() != null &&
                    !data.getData().getEndDriverSignStatus().equals("0")) {

                registerSeal();
            }
        }
        //显示货运险费用
        if (!TextUtils.isEmpty(data.getData().getLineType()) && data.getData().getLineType().equals("CT")) {
            if (!TextUtils.isEmpty(data.getData().getInsuranceMethod())
                    && !data.getData().getInsuranceMethod().equals("NOTINSURED")) {
                isShowPiccState = true;
                llPicc.setVisibility(View.VISIBLE);
                if (isMustInsure) {
                    // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
                    // Insurance is compulsory here, so there is nothing to toggle.
                    cbPicc.setVisibility(View.INVISIBLE);
                }
                // The watchers are registered only for CT lines that are not NOTINSURED, so the
                // fee tracks typed weight only when the insurance row applies.
                etYfzl.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (data!=null){
                            // The second-box weight is only included while its row is visible;
                            // otherwise "0" is passed, so a hidden field cannot add to the fee.
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(data.getData().getRate(),getViewText(etYfzl),
                                    llZhBox2.getVisibility()==View.VISIBLE?getViewText(etYfzlBox2):"0",data.getData().getGoodsUnitPrice(),
                                    data.getData().getPiccFreightInsurance()) + "/份");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etYfzlBox2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (data!=null){
                            // This watcher passes the second-box text first and etYfzl second,
                            // whatever llZhBox2's visibility is.
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(data.getData().getRate(),getViewText(etYfzlBox2),
                                    getViewText(etYfzl),data.getData().getGoodsUnitPrice(),data.getData().getPiccFreightInsurance()) + "/份");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // A weight that isPiccZero treats as zero means nothing usable has been typed yet.
                // The fee then uses the estimated goods weight and is prefixed with "约" to mark it
                // as approximate.
                if (!CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
                    tvPiccFee.setText("¥" + CalcUtis.getPiccFee(data.getData().getRate(),getViewText(etYfzl),
                            llZhBox2.getVisibility()==View.VISIBLE?getViewText(etYfzlBox2):"0",
                            data.getData().getGoodsUnitPrice(),
                            data.getData().getPiccFreightInsurance()) + "/份");
                } else {
                    tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(data.getData().getRate(),data.getData().getEstimateGoodsWeight(),llZhBox2.getVisibility()==View.VISIBLE?getViewText(etYfzlBox2):"0",data.getData().getGoodsUnitPrice(),data.getData().getPiccFreightInsurance()) + "/份");
                }
            }
        }

        // The condition amounts to exactly one car. Only then are the car fields filled in; with
        // zero or several cars, selectCarBean, mCarId, mCarStatus and mCarNo keep whatever they
        // held before.
        if (data.getData().getCars() != null && data.getData().getCars().size() > 0 && data.getData().getCars().size() == 1) {
            tvCarName.setText(data.getData().getCars().get(0).getVehicleNumber());
            selectCarBean = data.getData().getCars().get(0);
            mCarId = data.getData().getCars().get(0).getEndcarId() + "";
            mCarStatus = data.getData().getCars().get(0).getCarStatus() + "";
            mCarNo = data.getData().getCars().get(0).getVehicleNumber();
            // This runs after the insurance block, so it overrides it. A car whose insurance
            // status is PASSNODE hides the insurance row even when the line type made it visible.
            if (isShowPiccState) {
                if (data.getData().getCars().get(0).getCarInsuranceStatus() != null &&
                        data.getData().getCars().get(0).getCarInsuranceStatus().equals("PASSNODE")) {
                    llPicc.setVisibility(View.GONE);
                } else {
                    llPicc.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Looks up client names for the line-goods relation and pre-selects the client when the list
     * holds exactly one entry.
     */
    private void getCnNum(String lineGoodsRelId) {
        Map<String, String> map = new HashMap<>();
        map.put("lineGoodsRelId", lineGoodsRelId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String okPostJson = HttpTool.postJson(PublicApplication.urlData.chooseCustomerName, gson.toJson(map));
            // A null response emits nothing and only completes, so onNext never runs and the row
            // keeps its earlier visibility.
            if (okPostJson != null) {
                emitter.onNext(okPostJson);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, ChooseClientBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseClientBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked only if the composite exists; otherwise the
                        // request cannot be disposed through it.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseClientBean value) {
                        // Every code other than "success", including unknown ones, falls to the
                        // failure branch and hides the row.
                        switch (value.getCode()) {
                            default:
                            case "failure":
                                llKhmc.setVisibility(View.GONE);
                                break;
                            case "success":
                                if (value.getData() != null && value.getData().size() != 0) {
                                    // With exactly one client it is chosen automatically and its
                                    // arrow is hidden. With several, nothing is selected and the
                                    // row's visibility is left as it was.
                                    if (value.getData().size() == 1) {
                                        llKhmc.setVisibility(View.VISIBLE);
                                        mKhmcBean = value.getData().get(0);
                                        tvKhmc.setText(formatText(mKhmcBean.getClientName()));
                                        mKhmcId = mKhmcBean.getId();
                                        ivGoKhmc.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    llKhmc.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        llKhmc.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Looks up entrust parties for the line-goods relation, with the same single-result
     * pre-selection as getCnNum.
     */
    private void getEnNum(String lineGoodsRelId) {
        Map<String, String> map = new HashMap<>();
        map.put("lineGoodsRelId", lineGoodsRelId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String okPostJson = HttpTool.postJson(PublicApplication.urlData.chooseEntrust, gson.toJson(map));
            if (okPostJson != null) {
                emitter.onNext(okPostJson);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, ChooseTrustBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseTrustBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseTrustBean value) {
                        switch (value.getCode()) {
                            default:
                            case "failure":
                                llWtf.setVisibility(View.GONE);
                                break;
                            case "success":
                                if (value.getData() != null && value.getData().size() != 0) {
                                    // Exactly one entrust party is auto-selected, the same way as
                                    // the client lookup.
                                    if (value.getData().size() == 1) {
                                        llWtf.setVisibility(View.VISIBLE);
                                        mWtfBean = value.getData().get(0);
                                        tvWtf.setText(formatText(mWtfBean.getEntrustName()));
                                        mWtfID = mWtfBean.getId();
                                        ivGoWtf.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    llWtf.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        llWtf.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * Loads the order by its code. Whether the title contains "卸货" picks the unloading or loading
     * endpoint, and the same test is passed on to setView.
     */
    private void initData(String orderCode) {
        showDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            List<EntryParameter> params = new ArrayList<>();
            params.add(new EntryParameter("orderCode", orderCode));
            String body = HttpTool.getSignBody(params);
            String okPostForm = HttpTool.okPostForm(body, tvTitle.getText().toString().trim().contains("卸货")?
                            PublicApplication.urlData.selectDischargexh:PublicApplication.urlData.selectDischargezh,
                    SignedActivity.this);
            if (okPostForm != null) {
                emitter.onNext(okPostForm);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, SelectDischargeBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectDischargeBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(SelectDischargeBean value) {
                        // Only "success" replaces mData and redraws. Any other code leaves the
                        // view unchanged, and the dialog still closes in onComplete.
                        switch (value.getCode()) {
                            default:
                            case "failure":
                                break;
                            case "success":
                                mData = value.getData();

                                setView(value.getData(), tvTitle.getText().toString().trim().contains("卸货"));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onComplete, never both, so each one
                        // dismisses the dialog.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
