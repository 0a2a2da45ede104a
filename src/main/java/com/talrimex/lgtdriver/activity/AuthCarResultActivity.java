/*
 * Loads one vehicle's certification record from the server, shows it in one of two layouts, and
 * lets the user open the licence screens or unbind the vehicle. initView reads the car_id extra
 * and calls getAuthResult, which posts the id on an IO thread, parses the reply with Gson and, on
 * success, passes the data to setView on the main thread. setView uses the old layout when
 * endCarDateType contains "old" and the new one otherwise; in the new layout, setStateBg colours a
 * status badge and shows a review opinion for each document. Each request shows a progress dialog,
 * dismisses it on completion or error, and registers its subscription with the base class's
 * composite disposable when that exists.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.AuthCarResultBean;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆认证结果
 */

public class AuthCarResultActivity extends BaseActivity {

    LinearLayout llOld;
    LinearLayout llPerfect;
    TextView tvTips;

    TextView tvState;
    ImageView ivLogo;
    Button btButton;

    LinearLayout llNew;
    TextView tvCarNo;
    TextView tvXszStateNew;
    TextView tvXszOptionsNew;
    TextView tvXkzStateNew;
    TextView tvXkzOptionsNew;
    TextView tvUnBind;


    TextView tvBack;
    TextView tvtitle;

    String mCarId;
    /**
     * Filled by setView; it is used in the unbind prompt, and the two states are sent to the
     * licence screens as check_state.
     */
    String mCarNum;
    String xszState;
    String xkzState;
    /**
     * Static handle to the live instance, set in initView.
     */
    public static Activity mActivity;


    /**
     * One Bundle is shared by every click, so keys put there earlier stay for later clicks; for
     * example, is_old = true from rl_xsz is still present when rl_xsz_new is tapped.
     */
    Bundle bun = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_car_result_layout);
        initView();

    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so a newer instance that has already
        // replaced it keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        tvtitle.setText("车辆资料");
        tvBack.setText("");
        tvUnBind.setText("解绑车辆");

        mActivity = this;

        mCarId = getIntent().getStringExtra("car_id");
        getAuthResult();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xsz:

                bun.putBoolean("is_old", true);
                bun.putString("car_id", mCarId);

                openActivity(RecVechileLicenceActivity.class, bun);
                break;

            case R.id.rl_transport:
                bun.putString("car_id", mCarId);

                bun.putBoolean("is_old", true);

                openActivity(RecTransportActivity.class, bun);

                break;

            case R.id.rl_xsz_new:
                bun.putString("car_id", mCarId);
                bun.putString("check_state", xszState);
                openActivity(RecVechileLicenceActivity.class, bun);
                break;

            case R.id.rl_xkz_new:
                bun.putString("car_id", mCarId);
                bun.putString("check_state", xkzState);
                openActivity(RecTransportActivity.class, bun);
                break;

            case R.id.tv_unbind:
                showUnbindPop();
                break;

            case R.id.bt_button:

                // setView hides this button for states that need more information, and the tap
                // finishes the screen only while the button is visible.
                if (btButton.getVisibility() == View.VISIBLE) {
                    finish();
                }

                break;

            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Posts the car id to the review endpoint; a success reply toasts its message and closes the
     * screen, and any other code only toasts.
     */
    private void autoCheck() {
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("id", mCarId);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String jsonStr = HttpTool.postJson(PublicApplication.urlData.carReview, gson.toJson(map));

            // If the HTTP call returns null, nothing is emitted, so onNext is skipped and
            // onComplete only dismisses the dialog, with no toast.
            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }

            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // onNext does not dismiss the dialog; onComplete follows on success, while
                        // a Gson or callback failure reaches onError instead.
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                ToastUtil.showToast(bean.getMsg());

                                finish();

                                break;

                            default:
                                ToastUtil.showToast(bean.getMsg());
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

    private void getAuthResult() {
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("id", mCarId);

        // Same pipeline: the request and the Gson parsing run on the IO scheduler, and the
        // callbacks run on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String jsonStr = HttpTool.postJson(PublicApplication.urlData.getEndCar, gson.toJson(map));

            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }

            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, AuthCarResultBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthCarResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(AuthCarResultBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":

                                // Only a "success" code fills the views; any other code toasts the
                                // server's message and leaves the layout as inflated.
                                setView(bean.getData());

                                break;

                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Network or parse failures show a fixed "failed to load vehicle data, try
                        // again later" toast.
                        ToastUtil.showToast("获取车辆资料失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                        dismissDialog();
                    }
                });
    }

    private void setView(AuthCarResultBean.Data data) {

        mCarNum = data.getVehicleNumber();
        xszState = data.getDrivingLicencesStatusStr();
        xkzState = data.getRoadTransportOperationStatusStr();

        // A null endCarDateType falls through to the new layout.
        if (data.getEndCarDateType() != null && data.getEndCarDateType().contains("old")) {//旧版

            // NEWNODE, NOTPASSNODE and PAPERNEEDUPDATE show the completion section, hide bt_button
            // and show the audit opinion; MIDNODE and PASSNODE only set the logo and a fixed tip;
            // codes not listed leave the logo and tip unchanged.
            switch (data.getAuditStatus()) {
                case "NEWNODE":
                    //信息完善
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_up);
                    llPerfect.setVisibility(View.VISIBLE);
                    btButton.setVisibility(View.GONE);
                    tvTips.setText(data.getAuditOpinion());
                    break;
                case "MIDNODE":
                    //认证审核中
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_ing);
                    tvTips.setText("请耐心等待~");
                    break;
                case "PASSNODE":

                    //认证通过
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_ok);
                    tvTips.setText("恭喜您，已完成认证~");

                    break;

                case "NOTPASSNODE":
                    //认证审核不通过
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_no);
                    llPerfect.setVisibility(View.VISIBLE);
                    btButton.setVisibility(View.GONE);
                    tvTips.setText(data.getAuditOpinion());
                    break;

                case "PAPERNEEDUPDATE":
                    //信息完善
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_up);
                    llPerfect.setVisibility(View.VISIBLE);
                    btButton.setVisibility(View.GONE);
                    tvTips.setText(data.getAuditOpinion());
                    break;
            }

            // The server's status text is preferred, and the code is mapped through
            // CarAndDriverStateUtils only when that text is empty.
            tvState.setText(TextUtils.isEmpty(data.getAuditStatusStr()) ?
                    CarAndDriverStateUtils.getCnByCode2(data.getAuditStatus()) :
                    data.getAuditStatusStr());

        } else {//新版
            // The new layout replaces the old section and shows the plate number at the top.
            llOld.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            tvCarNo.setText(data.getVehicleNumber());

            //行驶证
            setStateBg(tvXszStateNew, data.getDrivingLicencesStatus(), true, data.getDrivingLicencesIfNull(), data.getDrivingLicencesOpinion());
            // Each document gets two calls: the first, with isStatus true, draws its badge, and
            // the second, with isStatus false, decides whether its opinion line is shown.
            setStateBg(tvXszOptionsNew, data.getDrivingLicencesStatus(), false, null, data.getDrivingLicencesOpinion());
            //运输证
            setStateBg(tvXkzStateNew, data.getRoadTransportOperationStatus(), true, data.getRoadTransportOperationIfNull(), data.getRoadTransportOperationOpinion());
            setStateBg(tvXkzOptionsNew, data.getRoadTransportOperationStatus(), false, null, data.getRoadTransportOperationOpinion());

        }
    }

    /**
     * Colours are ARGB ints with full alpha; status codes not listed match no case and leave the
     * view's previous look.
     */
    private void setStateBg(TextView tvState, String status, boolean isStatus, String ifNull, String opinion) {

        if (isStatus) {

            // With ifNull equal to "true", an empty status shows a red "not uploaded" badge;
            // otherwise the badge follows the status code.
            if (!TextUtils.isEmpty(ifNull) && ifNull.equals("true")) {

                if (TextUtils.isEmpty(status)) {
                    tvState.setBackgroundResource(R.drawable.shape_shbtg_corner);
                    tvState.setTextColor(0xffec5852);
                    tvState.setText("未上传");
                } else {
                    switch (status) {
                        case "PASSNODE":
                            tvState.setBackgroundResource(R.drawable.shape_shtg_corner);
                            tvState.setTextColor(0xff01c056);
                            tvState.setText("审核通过");
                            break;
                        case "MIDNODE":
                            tvState.setBackgroundResource(R.drawable.shape_shz_corner);
                            tvState.setTextColor(0xff03a7f1);
                            tvState.setText("审核中");
                            break;
                        case "NOTPASSNODE":
                            tvState.setBackgroundResource(R.drawable.shape_shbtg_corner);
                            tvState.setTextColor(0xffec5852);
                            tvState.setText("审核不通过");
                            break;
                        case "PAPERNEEDUPDATE":
                            tvState.setBackgroundResource(R.drawable.shape_zlxgx_corner);
                            tvState.setTextColor(0xfff8a424);
                            tvState.setText("资料需更新");
                            break;
                    }
                }

            } else {

                // Otherwise, an opinion containing "about to expire" overrides the status with a
                // red badge; if there is no such opinion and the status is empty, the badge is
                // hidden.
                if (!TextUtils.isEmpty(opinion) && opinion.contains("即将过期")) {

                    tvState.setBackgroundResource(R.drawable.shape_shbtg_corner);
                    tvState.setTextColor(0xffec5852);
                    tvState.setText("即将过期");
                } else if (TextUtils.isEmpty(status)) {
                    tvState.setVisibility(View.GONE);
                } else {
                    switch (status) {
                        case "PASSNODE":
                            tvState.setBackgroundResource(R.drawable.shape_shtg_corner);
                            tvState.setTextColor(0xff01c056);
                            tvState.setText("审核通过");
                            break;
                        case "MIDNODE":
                            tvState.setBackgroundResource(R.drawable.shape_shz_corner);
                            tvState.setTextColor(0xff03a7f1);
                            tvState.setText("审核中");
                            break;
                        case "NOTPASSNODE":
                            tvState.setBackgroundResource(R.drawable.shape_shbtg_corner);
                            tvState.setTextColor(0xffec5852);
                            tvState.setText("审核不通过");
                            break;
                        case "PAPERNEEDUPDATE":
                            tvState.setBackgroundResource(R.drawable.shape_zlxgx_corner);
                            tvState.setTextColor(0xfff8a424);
                            tvState.setText("资料需更新");
                            break;
                    }
                }

            }

        } else {
            // The opinion line is shown only for a non-empty status that is not under review or
            // approved; for example, NOTPASSNODE with an opinion gives that text. In every other
            // case, visibility is left as it was.
            if (!TextUtils.isEmpty(status) && !status.contains("即将过期") && !status.equals("MIDNODE") && !status.equals("PASSNODE")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(opinion);
            }

        }

    }

    /**
     * Only onDoubleCancelClick starts the unbind, and the other callbacks do nothing. If the data
     * has not loaded yet, mCarNum is null and the message reads "null".
     */
    private void showUnbindPop() {
        new MyPopupWindow(this,
                "车辆解绑确认", "确定要对车辆" + mCarNum + "进行解绑操作?",
                "取消", "解绑", new MyPopupWindow.PopListener() {

            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onDoubleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }

            @Override
            public void onDoubleCancelClick() {
                unBindCar();
            }
        });
    }

    private void unBindCar() {
        showDialog();


        Map<String, String> map = new HashMap<>();
        map.put("carId", mCarId);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The car id is sent as a form field named carId.
            String jsonStr = HttpTool.postByFormData(PublicApplication.urlData.unBind, "carId", mCarId);

            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }

            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                ToastUtil.showToast("车辆解绑成功");
                                // Result code 20 reaches the caller's onActivityResult once this
                                // screen finishes, which signals that the vehicle was unbound.
                                setResult(20);
                                finish();
                                break;

                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("车辆解绑失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                        dismissDialog();
                    }
                });
    }

}
