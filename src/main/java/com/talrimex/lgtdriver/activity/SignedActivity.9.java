package com.talrimex.lgtdriver.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
import com.talrimex.lgtdriver.bean.DzwlBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SignedActivity extends BaseActivity {

    ImageView ivBack;
    ImageView ivFront;
    TextView tvTitle;

    CheckBox cbPicc;
    EditText etYfzl;
    LinearLayout llZhBox2;
    EditText etYfzlBox2;
    private String mPhone;
    private String mIdFrontUrl;
    private String mIdBackUrl;
    private TextView tvIDNo;
    private TextView tvName;
    private RelativeLayout rlIDFront;
    private RelativeLayout rlIDBack;
    private PopupWindow mPopupWindow;
    private String mOrderCode;
    /**
     * Static, so the value is shared by every instance and outlives this activity.
     */
    public static int gvClickPos = 0;
    private String mGrabParam;
    private String mDriverStatus;
    private String mCarStatus;
    private String mCarId;
    private String mCarNo;
    private boolean isMustInsure;
    private String mDriverId;

    LinearLayout llMain;

    private MyDynamicReceiver receiver;


    TextView tvKhmc;
    ChooseClientBean.Data mKhmcBean;
    /**
     * Static selection ids; -1 means nothing is selected.
     */
    public static int mKhmcId = -1;
    TextView tvWtf;
    ChooseTrustBean.Data mWtfBean;
    public static int mWtfID = -1;
    TextView tvCaptain;
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();

    private void updateDiverRegisterSign(String realName, String idCard) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mDriverId);
        params.put("phone", mPhone);
        params.put("idcard", idCard);
        params.put("realName", realName);
        params.put("idcardPhoto1", mIdFrontUrl);
        params.put("idcardPhoto2", mIdBackUrl);
        // A null response emits nothing, so onNext is skipped and only onComplete runs to hide the
        // dialog.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.updateDiverRegisterSign, gson.toJson(params));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked so it can be disposed with the activity.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        // A response without a code is shown as a busy-server toast.
                        if (data == null || data.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (data.getCode()) {
                            // On success the ID popup is closed and the order is reloaded to
                            // reflect the new sign-up state.
                            case "success":
                                if (mPopupWindow != null) {
                                    mPopupWindow.dismiss();
                                }
                                initData(mOrderCode);
                                break;
                            // Code "2" is deliberately silent: no toast and no reload.
                            case "2":
                                break;
                            default:
                                ToastUtil.showToast(data.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 48 and 41 are handled before any result-code check, so their result code is
        // never looked at; 41 shows the ID images, 48 reloads the page.
        if (requestCode == 48 || requestCode == 41) {
            if (requestCode == 41) {
                showIdPic(data);
                return;
            }
            // The title text decides whether the page is in grab mode (reload the grab view) or
            // order mode (reload the order).
            if (tvTitle.getText().toString().contains("抢单")) {
                initGrabView(mGrabParam);
            } else {
                initData(mOrderCode);
            }
            return;
        }
        // Result codes are checked before the image request codes below, so a result of 105, 800
        // or 801 never reaches the upload switch.
        if (resultCode == 105) {
            SearchCaptainBean.Data searchCaptainBean = (SearchCaptainBean.Data) data.getSerializableExtra("captain_bean");
            this.mSearchCaptainBean = searchCaptainBean;
            tvCaptain.setText(searchCaptainBean.getRealName());
            return;
        }
        if (resultCode == 800) {
            if (data != null) {
                mWtfBean = (ChooseTrustBean.Data) data.getSerializableExtra("wtf_bean");
                tvWtf.setText(formatText(mWtfBean.getEntrustName()));
                mWtfID = mWtfBean.getId();
            } else {
                mWtfBean = null;
                tvWtf.setText("请选择");
                mWtfID = -1;
            }
            return;
        }
        if (resultCode == 801) {
            if (data != null) {
                mKhmcBean = (ChooseClientBean.Data) data.getSerializableExtra("khmc_bean");
                tvKhmc.setText(formatText(mKhmcBean.getClientName()));
                mKhmcId = mKhmcBean.getId();
            } else {
                mKhmcBean = null;
                tvKhmc.setText("请选择");
                mKhmcId = -1;
            }
            return;
        }
        if (data != null) {
            String imgPath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imgPath)) {
                // If the picker gave no path extra, the path is resolved from the returned URI
                // instead.
                imgPath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            File picture = new File(imgPath);
            switch (requestCode) {
                case 12:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 13:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 51:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 52:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 53:
                    // Only 53 and 54 pass true as the last argument to upLoadImage.
                    upLoadImage(0, requestCode, picture, true);
                    break;
                case 54:
                    upLoadImage(0, requestCode, picture, true);
                    break;
                case 55:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 56:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 57:
                    upLoadImage(0, requestCode, picture, false);
                    break;
                case 58:
                    // Only 58 uploads at a position, taken from the static gvClickPos set before
                    // the picker was opened.
                    upLoadImage(gvClickPos, requestCode, picture, false);
                    break;
            }
        }
    }

    private void showIdPic(Intent data) {
        if (data != null) {
            UrlBean bean = (UrlBean) data.getSerializableExtra("ocr_bundle_bean");
            // Nothing is updated unless a front image URL is present; the back image is optional.
            if (bean != null && !TextUtils.isEmpty(bean.getId_img_url1())) {
                GlideUtils.loadUrl(this, bean.getId_img_url1(), ivFront);
                mIdFrontUrl = bean.getId_img_url1();
                tvIDNo.setText(bean.getIdNo());
                tvName.setText(bean.getName());
                // Both upload placeholders are hidden once the front image arrives, even if no
                // back image came back.
                rlIDFront.setVisibility(View.GONE);
                rlIDBack.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getId_img_url2())) {
                    mIdBackUrl = bean.getId_img_url2();
                    GlideUtils.loadUrl(this, bean.getId_img_url2(), ivBack);
                }
            }
        }
    }

    /**
     * 装货地围栏
     *
     * @param bean /
     */
    private void getLatLng(DzwlBean.Data bean) {
        GeoFenceClient geoFenceClient = new GeoFenceClient(getApplicationContext());
        //设置希望侦测的围栏触发行为
        geoFenceClient.setActivateAction(7);
        DPoint centerPoint = new DPoint();
        centerPoint.setLatitude(bean.getWd());
        centerPoint.setLongitude(bean.getJd());
        if (CompareDoubleUtils.compareAandB(bean.getFencingIdentifiedDistance() + "", "50.0") && CompareDoubleUtils.compareAandB("0", bean.getFencingIdentifiedDistance() + "")) {
            // The distance is scaled by 1000 to give the fence radius in meters, e.g. 2.5 becomes
            // a 2500 m fence.
            BigDecimal bigDecimal = BigDecimal.valueOf(bean.getFencingIdentifiedDistance() * 1000.0);
            geoFenceClient.addGeoFence(centerPoint, bigDecimal.floatValue(), "");
        } else if (CompareDoubleUtils.compareAandB(bean.getFencingIdentifiedDistance() + "", "1")) {
            BigDecimal bigDecimal = BigDecimal.valueOf(1000.0);
            geoFenceClient.addGeoFence(centerPoint, bigDecimal.floatValue(), "");
        } else {
            BigDecimal bigDecimal = BigDecimal.valueOf(50000.0);
            geoFenceClient.addGeoFence(centerPoint, bigDecimal.floatValue(), "");
        }
        //创建pendingIntent
        geoFenceClient.createPendingIntent("com.location.apis.geofencedemo.broadcast");
    }

    // 创建广播接收器类
    class MyDynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //1：进入 2：离开 4：停留
            if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
                int status;
                String customId;
                String fenceId;
                GeoFence fence;
                Bundle bundle = intent.getExtras();
                status = bundle.getInt("event");
                customId = bundle.getString("customId");
                fenceId = bundle.getString("fenceid");
                fence = (GeoFence) bundle.getParcelable("fence");
                // Leaving the fence only shows a notice, entering it triggers grabOrder(true), and
                // staying (4) is ignored.
                if (status == 2) {
                    new MyPopupWindow(SignedActivity.this, "",
                            "请到达装货地后再进行装货签到操作", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                        }

                        @Override
                        public void onDoubleCancelClick() {
                        }

                        @Override
                        public void onSingleOkClick() {
                        }

                        @Override
                        public void onThirdClick() {
                        }
                    });
                } else if (status == 1) {
                    grabOrder(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * tips for weight
     *
     * @param weight /
     */
    private void showTipsWeightDlg(String weight, boolean isSignByGrab, boolean isReceive, String type) {
        // Confirming continues to the insurance check; cancelling abandons the sign-in.
        new MyPopupWindow(this, "", "您填写" + type + "为" + formatDecPoint(null, weight, false) + "吨，有超吨风险，请确认是否填写正确", "确认无误", "取消", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {
                judgePicc(isSignByGrab, isReceive);
            }

            @Override
            public void onDoubleCancelClick() {
            }

            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    private void judgePicc(boolean isSignByGrab, boolean isReceive) {
        // Insurance applies when it is mandatory or when the visible checkbox is ticked; a hidden
        // checkbox counts as unticked.
        if (isMustInsure || (cbPicc.getVisibility() == View.VISIBLE && cbPicc.isChecked())) {
            // Both the driver and the car must pass the insurance check; otherwise the user is
            // sent to complete the missing profile.
            if (CarAndDriverStateUtils.isPiccAuth(mDriverStatus)) {
                if (CarAndDriverStateUtils.isPiccAuth(mCarStatus)) {
                    // The second box weight counts only while its row is visible, otherwise "0" is
                    // added, e.g. 20 and 19 are summed to 39 and compared with 38.
                    if (CompareDoubleUtils.piccCompareAandB("38", CalcUtis.piccAdd(getViewText(etYfzl), llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0") + "")) {
                        showExceedDlg(isSignByGrab, isReceive);
                    } else {
                        // Dispatch order: grabbing wins over unloading; unloading uploads with
                        // false, loading with true.
                        if (isSignByGrab) {
                            grabOrder(false);
                        } else if (isReceive) {
                            signXh();
                            upLoadData(false);
                        } else {
                            signZh(false);
                            upLoadData(true);
                        }
                    }
                } else {
                    new MyPopupWindow(SignedActivity.this, "提示", "由于您已选择购买货运险，应保险公司要求请先完善车辆" + mCarNo + "资料并审核通过后再进行操作", "去完善", "取消", new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id", mCarId);
                            openActivity(AuthCarResultActivity.class, bundle);
                        }

                        @Override
                        public void onDoubleCancelClick() {
                        }

                        @Override
                        public void onSingleOkClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                }
            } else {
                new MyPopupWindow(SignedActivity.this, "提示", "由于您已选择购买货运险，应保险公司要求请先完善身份证资料并审核通过后再进行操作", "去完善", "取消", new MyPopupWindow.PopListener() {
                    @Override
                    public void onDoubleOkClick() {
                        openActivity(AuthDriverResultActivity.class, null);
                    }

                    @Override
                    public void onDoubleCancelClick() {
                    }

                    @Override
                    public void onSingleOkClick() {

                    }

                    @Override
                    public void onThirdClick() {

                    }
                });
            }
        } else {
            if (isSignByGrab) {
                grabOrder(false);
            } else if (isReceive) {
                signXh();
                upLoadData(false);
            } else {
                signZh(false);
                upLoadData(true);
            }
        }

    }

    private boolean isExceedTipsWeight(String putWeight) {
        return CompareDoubleUtils.isExceedTipsWeight(putWeight);
    }

    private void showExceedDlg(boolean isSignByGrab, boolean isReceive) {
        // mPopupWindow is reused for several popups, so any open one is closed first.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_exceed_weight_layout, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        TextView tvCallPhone = contentView.findViewById(R.id.tv_double_ok);

        TextView tvCancel = contentView.findViewById(R.id.tv_double_cancel);

        // The window is dimmed to half alpha while the popup shows; the dismiss listener restores
        // it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the popup first and then runs the same dispatch as judgePicc.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                if (isSignByGrab) {
                    grabOrder(false);
                } else if (isReceive) {
                    signXh();
                    upLoadData(false);
                } else {
                    signZh(false);
                    upLoadData(true);
                }
            }
        });
        // All dismiss paths (cancel, confirm, outside touch) pass through here, so the dim is
        // always undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        mPopupWindow.showAtLocation(llMain, Gravity.CENTER, 0, 0);
    }
}
