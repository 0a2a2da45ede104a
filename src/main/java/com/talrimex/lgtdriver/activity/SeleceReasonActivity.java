/*
 * Lets a driver pick the reason for an abnormal loading check-in, unloading check-in or order
 * grab, then sends it to the server. onCreate sets the AMap privacy flags and calls initView,
 * which reads the intent extras, relabels the options for the unloading case and starts a location
 * fix that fills result. Tapping an option switches the marker icons, and the sign button's own
 * text chooses grabOrder, signZh or signXh. Each request posts JSON on an io thread, parses the
 * reply there and handles it on the main thread, where the loading dialog closes on completion or
 * error. signXh and grabOrder share isWarnParam, which a confirmed warn popup clears.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CarDriverRelBean;
import com.talrimex.lgtdriver.bean.GrabParamBean;
import com.talrimex.lgtdriver.bean.SignParamBean;
import com.talrimex.lgtdriver.bean.WarnBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.AmapUtils;
import com.talrimex.lgtdriver.utils.LocalPositionUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择原因的Activity
 */
public class SeleceReasonActivity extends BaseActivity {

    /**
     * 标题
     */
    TextView tvTitle;
    /**
     * Label of the back control; initView sets its text, while the click itself comes from ll_back
     * or tv_go_back.
     */
    TextView tvBack;
    /**
     * 点1图标
     */
    ImageView ivReason1;
    /**
     * 点2图标
     */
    ImageView ivReason2;
    /**
     * 点3图标
     */
    ImageView ivReason3;
    /**
     * 点4图标
     */
    ImageView ivReason4;
    /**
     * 点5图标
     */
    ImageView ivReason5;
    /**
     * 点6图标
     */
    ImageView ivReason6;
    /**
     * 静态常量
     */
    public static final String BEAN_FLAG = "bean_flag";
    /**
     * Intent key for a status string; initView compares it with R.string.yjh_code, and any other
     * value switches the screen to the unloading wording.
     */
    public static final String STATUS_FLAG = "status_flag";
    /**
     * 静态常量，获取上个页面传递的bean
     */
    public static final String GRAB_PARAM_BEAN = "grab_bean";
    /**
     * 选项1
     */
    TextView tvReason1;
    /**
     * 选项2
     */
    TextView tvReason2;
    /**
     * Driver and vehicle data from the GRAB_PARAM_BEAN extra. Only grabOrder reads it, including
     * the nested param block copied into carDriverRelVO.
     */
    CarDriverRelBean bean;
    /**
     * Its text decides the action in onClick: text containing 装货 means loading (grabOrder or
     * signZh), and anything else means signXh.
     */
    Button btSign;
    /**
     * 自定义原因的编辑框
     */
    EditText etReason;
    /**
     * True when the intent carries a non-empty "grab" extra; on the loading path this sends
     * grabOrder instead of signZh.
     */
    private boolean isGrab;
    /**
     * 签到参数
     */
    private SignParamBean mData;
    /**
     * 抢单参数
     */
    private String mGrabParam;
    /**
     * Sent as ifWarn by signXh and grabOrder. It starts true and only ever changes to false, once
     * the driver confirms a warn popup, so every later press while this screen lives sends ifWarn
     * false.
     */
    private boolean isWarnParam = true;
    /**
     * Sent as operateGeographyPosition by grabOrder: the AMap fix as "lng,lat" once getLatLng has one.
     */
    String result = "";
    /**
     * grab操作返回的结果
     */
    String mGrabResult = "";

    /**
     * 生命周期方法
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reason_layout);
        // The AMap SDK expects the privacy-show and privacy-agree calls before its services are
        // used, so they come before initView starts the location request.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        tvTitle.setText("选择原因");
        tvBack.setText("返回");
        // The content of the "grab" extra is only tested for emptiness below and is not read
        // anywhere else.
        mGrabParam = getIntent().getStringExtra("grab");
        bean = (CarDriverRelBean) getIntent().getSerializableExtra(GRAB_PARAM_BEAN);
        isGrab = !TextUtils.isEmpty(mGrabParam);
        mData = (SignParamBean) getIntent().getSerializableExtra(BEAN_FLAG);
        // Any status other than yjh_code swaps the two option labels and the button text; that
        // button text has no 装货, so onClick routes the press to signXh.
        if (!getIntent().getStringExtra(STATUS_FLAG).equals(getString(R.string.yjh_code))) {
            tvReason1.setText("在装货地装完货后忘记签到了");
            tvReason2.setText("车辆在指定卸货地点，系统定位错误");
            btSign.setText("确认车辆已到达卸货地");
        }
        // Starts one location request whose callback fills result; grabOrder reads that field
        // whenever the button is pressed.
        getLatLng();

    }

    /**
     * 点击事件监听的实现方法
     *
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.tv_go_back:
                finish();
                break;
            case R.id.iv_reason1:
            case R.id.iv_reason2:
                // Each pair of icons (1/2, 3/4, 5/6) always has exactly one visible. Tapping
                // either icon of a pair shows that pair's odd icon and the even icons of the other
                // pairs; here icons 1, 4 and 6 are shown.
                setImgVisible(true, false, false, true, false, true);
                break;
            case R.id.iv_reason3:
            case R.id.iv_reason4:
                // Option two: icons 2, 3 and 6 are shown, and grabOrder detects this case through
                // ivReason3.
                setImgVisible(false, true, true, false, false, true);
                break;
            case R.id.iv_reason5:
            case R.id.iv_reason6:
                // Option three: icons 2, 4 and 5 are shown. Neither ivReason1 nor ivReason3 is
                // visible, so grabOrder uses the 其他 prefix.
                setImgVisible(false, true, false, true, true, false);
                break;
            case R.id.bt_sign:
                // With location services off, the settings prompt opens and no request is sent.
                if (!LocalPositionUtils.isLocServiceEnable(this)) {
                    PopwindowUtils.openSettingView(this);
                    return;
                }
                // The label initView sets for the unloading case lacks 装货, so that case always
                // goes to signXh. Any label containing 装货 goes to the loading branch, where isGrab
                // picks between grabOrder and signZh.
                if (btSign.getText().toString().trim().contains("装货")) {
                    if (isGrab) {
                        grabOrder();
                    } else {
                        signZh();
                        upLoadData(true);
                    }
                } else {
                    signXh();
                    upLoadData(false);
                }
                break;
        }
    }

    /**
     * 设置不同的图标状态，根据页面点击事件
     *
     * @param r1
     * @param r2
     * @param r3
     * @param r4
     * @param r5
     * @param r6
     */
    private void setImgVisible(boolean r1, boolean r2, boolean r3, boolean r4, boolean r5, boolean r6) {
        // Hidden icons use GONE, so they take no layout space.
        ivReason1.setVisibility(r1 ? View.VISIBLE : View.GONE);
        ivReason2.setVisibility(r2 ? View.VISIBLE : View.GONE);
        ivReason3.setVisibility(r3 ? View.VISIBLE : View.GONE);
        ivReason4.setVisibility(r4 ? View.VISIBLE : View.GONE);
        ivReason5.setVisibility(r5 ? View.VISIBLE : View.GONE);
        ivReason6.setVisibility(r6 ? View.VISIBLE : View.GONE);
    }

    /**
     * 装货点签到
     */
    private void signZh() {
        // This dialog closes only in the observer's onComplete or onError below.
        showDialog();
        Map<String, Object> jsonMap = new HashMap<>();
        // Fields come from the SignParamBean passed under BEAN_FLAG, plus the typed text as
        // errorMemo. Unlike signXh and grabOrder, no ifWarn flag is sent here.
        jsonMap.put("ifSignIn", "0");
        jsonMap.put("deliverWeightNotesPhoto",
                formatImgUrl(mData.getDeliverWeightNotesPhoto()));
        jsonMap.put("deliverWeightNotesWeight", mData.getDeliverWeightNotesWeight());
        jsonMap.put("deliverWeightNotesTime",
                formatDateStr(mData.getDeliverWeightNotesTime()));
        jsonMap.put("id", mData.getId());
        jsonMap.put("carStatus", "0");
        jsonMap.put("uploadDatas", "1");
        jsonMap.put("errorMemo", etReason.getText().toString().trim());
        // The position sent is the one carried in mData, not the AMap fix held in the result
        // field.
        jsonMap.put("operateGeographyPosition", mData.getOperateGeographyPosition());
        // A null response emits nothing and only completes, so the dialog closes and nothing is
        // shown. The map step runs before observeOn, so JSON parsing also happens on the io
        // thread.
        Observable.create(e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.loadingSingIn,
                    gson.toJson(jsonMap));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson((String) s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding d to mCompositeDisposable lets whoever clears that composite
                        // cancel an in-flight request; when the composite is null the request is
                        // not tracked.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The code is turned into a string and matched literally. Only "success"
                        // opens the popup, and any other code shows the server's msg as a toast.
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                new MyPopupWindow(SeleceReasonActivity.this,
                                        "",
                                        "装货地签到成功，祝您一路顺风",
                                        "好的", new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onSingleOkClick() {
                                                // Closes the earlier screens held in static
                                                // mActivity fields, when present, and then this one,
                                                // so none of them stays on the back stack.
                                                if (SignedActivity.mActivity != null) {
                                                    SignedActivity.mActivity.finish();
                                                }
                                                if (OrderDetailActivity.mActivity != null) {
                                                    OrderDetailActivity.mActivity.finish();
                                                }
                                                finish();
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
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    // JSON parse failures in the map step also arrive here. The dialog closes and
                    // a message is shown.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("签到失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete also follows a successful onNext, so the dialog closes after
                        // the success popup is already up.
                        dismissDialog();
                    }
                });
    }

    /**
     * 卸货点签到
     */
    private void signXh() {
        showDialog();
        Map<String, Object> jsonMap = new HashMap<>();
        // Unlike signZh, id is sent as a string, and both delivery and receipt data are included;
        // the receipt weight comes from getDischargeWeight.
        jsonMap.put("id", "" + mData.getId());
        jsonMap.put("deliverWeightNotesPhoto", formatImgUrl(mData.getDeliverWeightNotesPhoto()));
        jsonMap.put("deliverWeightNotesWeight", mData.getDeliverWeightNotesWeight());
        jsonMap.put("primaryWeight", mData.getPrimaryWeight());
        jsonMap.put("deliverWeightNotesTime", formatDateStr(mData.getDeliverWeightNotesTime()));
        jsonMap.put("receiveWeightNotesPhoto", formatImgUrl(mData.getReceiveWeightNotesPhoto()));
        jsonMap.put("receiveWeightNotesWeight", mData.getDischargeWeight());
        jsonMap.put("receiveWeightNotesTime", formatDateStr(mData.getReceiveWeightNotesTime()));
        jsonMap.put("typeSign", "0");
        jsonMap.put("ifWarn", isWarnParam);
        Observable.create(e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.dischargeSingIn, gson.toJson(jsonMap));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson((String) s, WarnBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WarnBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(WarnBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                new MyPopupWindow(SeleceReasonActivity.this,
                                        "",
                                        "卸货地签到成功，您可以继续接单了",
                                        "好的", new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onSingleOkClick() {
                                                if (SignedActivity.mActivity != null) {
                                                    SignedActivity.mActivity.finish();
                                                }
                                                if (OrderDetailActivity.mActivity != null) {
                                                    OrderDetailActivity.mActivity.finish();
                                                }
                                                finish();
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
                            // A warn reply's data is shown inside the message. Confirming the
                            // popup only clears isWarnParam, so the driver has to press the sign
                            // button again to resend with ifWarn false.
                            case "warn":
                                new MyPopupWindow(SeleceReasonActivity.this,
                                        "装、卸货操作频繁",
                                        "若是扫错货源码，可联系业务员" + baseBean.getData() + "进行处理。",
                                        new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onSingleOkClick() {
                                                isWarnParam = false;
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
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here only close the dialog, with no toast.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }
                });
    }

    /**
     * 上传数据
     *
     * @param b if true 是装货地点，if false 为卸货地点
     */
    private void upLoadData(boolean b) {

    }

    /**
     * 抢单的接口请求
     */
    private void grabOrder() {
        showDialog();
        // Besides the flat order fields, the request nests a GrabParamBean built from
        // bean.getParam(), which gson writes out under carDriverRelVO.
        GrabParamBean grabBean = new GrabParamBean();
        Map<String, Object> jsonMap = new HashMap<>();
        // Most values come straight from bean; dates and the photo URL go through formatDateStr
        // and formatImgUrl, as in the sign requests.
        jsonMap.put("goodsSourceInfoId", bean.getGoodsSourceInfoId());
        jsonMap.put("carrierId", bean.getCarrierId());
        jsonMap.put("projectId", bean.getProjectId());
        jsonMap.put("companyId", bean.getCompanyId());
        jsonMap.put("random", bean.getRandom());
        jsonMap.put("uploadDatas", "1");
        jsonMap.put("ifWarn", isWarnParam);
        jsonMap.put("capitalTransferType", bean.getCapitalTransferType());
        jsonMap.put("primaryWeight", bean.getPrimaryWeight());
        jsonMap.put("deliverWeightNotesTime", formatDateStr(bean.getDeliverWeightNotesTime()));
        jsonMap.put("deliverWeightNotesPhoto", formatImgUrl(bean.getDeliverWeightNotesPhoto()));
        jsonMap.put("payMethod", bean.getPayMethod());
        jsonMap.put("companyEntrust", bean.getCompanyEntrust());
        jsonMap.put("companyClient", bean.getCompanyClient());
        // bean.getParam() has to be non-null for this request to be built, since it is
        // dereferenced repeatedly below.
        jsonMap.put("endAgentId", bean.getParam().getEndAgentId());
        // abnormalDescription is the chosen option's label followed directly by the typed text.
        // For example, option two with "abc" typed sends tvReason2's label immediately followed by
        // abc, and option three sends 其他abc.
        if (ivReason1.getVisibility() == View.VISIBLE) {
            jsonMap.put("abnormalDescription", tvReason1.getText().toString() + etReason.getText().toString().trim());
        } else {
            if (ivReason3.getVisibility() == View.VISIBLE) {
                jsonMap.put("abnormalDescription", tvReason2.getText().toString() + etReason.getText().toString().trim());
            } else {
                jsonMap.put("abnormalDescription", "其他" + etReason.getText().toString().trim());
            }
        }
        // This is the empty string when no location fix arrived before the press.
        jsonMap.put("operateGeographyPosition", result);
        // Ids and numbers in the nested block are turned into strings with "" + value.
        grabBean.setEndAgentId("" + bean.getParam().getEndAgentId());
        grabBean.setEnduserId("" + bean.getParam().getEnduserId());
        grabBean.setRealName(bean.getParam().getRealName());
        grabBean.setPhone(bean.getParam().getPhone());
        grabBean.setIdcard(bean.getParam().getIdcard());
        grabBean.setEndAgentIdCard(bean.getParam().getEndAgentIdCard());
        grabBean.setEndAgentPhone(bean.getParam().getEndAgentPhone());
        grabBean.setEndAgentName(bean.getParam().getEndAgentName());
        grabBean.setEndcarId("" + bean.getParam().getEndcarId());
        grabBean.setPhoneRel("" + bean.getParam().getPhoneRel());
        grabBean.setRealNameRel("" + bean.getParam().getRealNameRel());
        grabBean.setEndCarOwnerId("" + bean.getParam().getEndCarOwnerId());
        grabBean.setIdCardRel("" + bean.getParam().getIdCardRel());
        grabBean.setEnduserCarRelId("" + bean.getParam().getEnduserCarRelId());
        grabBean.setVehicleNumber("" + bean.getParam().getVehicleNumber());
        jsonMap.put("carDriverRelVO", grabBean);
        Observable.create(e -> {
            // This local result shadows the location field of the same name; it holds only the
            // server response.
            String result = HttpTool.postJson(PublicApplication.urlData.grabOrder, gson.toJson(jsonMap));
            // The raw response is kept so that the warn branch can re-read it as a WarnBean,
            // because the stream parses it only as BaseBean. It is written on the io thread and
            // read later on the main thread.
            mGrabResult = result;
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson((String) s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                // On success no popup appears: a toast shows, then the earlier
                                // screens and this one close.
                                ToastUtil.showToast("装货签到成功");
                                if (SignedActivity.mActivity != null) {
                                    SignedActivity.mActivity.finish();
                                }
                                if (OrderDetailActivity.mActivity != null) {
                                    OrderDetailActivity.mActivity.finish();
                                }
                                finish();
                                break;
                            case "warn":
                                // This local bean shadows the CarDriverRelBean field; it is the
                                // re-parsed response, used for getData.
                                WarnBean bean = gson.fromJson(mGrabResult, WarnBean.class);
                                new MyPopupWindow(SeleceReasonActivity.this,
                                        "扫码接单操作频繁",
                                        "若不确定货源码，可联系业务员" + bean.getData() + "进行确认。",
                                        new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onSingleOkClick() {
                                                // As in signXh, the next press of the sign button
                                                // resubmits the grab with ifWarn false.
                                                isWarnParam = false;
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

                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including parse failures in the map step, only close the dialog.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 位置获取方法
     */
    private void getLatLng() {
        // The fix arrives through this listener; AmapUtils decides when and how often it fires.
        AmapUtils.getLatlon(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is AMap's success code. Any other code, or a null location,
                    // leaves result unchanged.
                    if (aMapLocation.getErrorCode() == 0) {
                        // 定位成功回调信息，设置相关消息
                        aMapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude=aMapLocation.getLatitude();
                        double longitude=aMapLocation.getLongitude();
                        // Longitude comes first: longitude 116.4 and latitude 39.9 give
                        // "116.4,39.9".
                        result = longitude + "," + latitude;
                        aMapLocation.getAccuracy();// 获取精度信息
                        Log.e("高德定位经纬度","当前经度:"+longitude);
                        Log.e("高德定位经纬度","当前纬度:"+latitude);
                    }
                }
            }
        });
    }
}
