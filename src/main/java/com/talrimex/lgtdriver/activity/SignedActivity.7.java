package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.GrabBoxBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.WarnBean;
import com.talrimex.lgtdriver.bean.ZhSignBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.GetLatLngUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loading-site and discharge-site signing flows: builds a request map
 * from the order fields and photo URLs, sends it over HTTP, and shows the
 * result to the user.
 */
public class SignedActivity extends BaseActivity {
    public static Activity mActivity;
    private String carBackImgUrl;
    private String carFontImgUrl;
    private String carSideImgUrl;
    CheckBox cbPicc;
    EditText etDeliverGrossWeight;
    EditText etGrossWeight;
    EditText etGrossWeight2;
    EditText etSszl;
    EditText etSszlBox2;
    EditText etYfzl;
    EditText etYfzlBox2;
    private boolean isThird;
    LinearLayout llCaptainInfo;
    LinearLayout llPicc;
    private SelectDischargeBean.Data mData;
    String nodeResult;
    RelativeLayout rlToCaptain;
    TextView tvBoxNum;
    TextView tvPiccFee;
    TextView tvZhzl;
    TextView tvZhzlBox2;
    private String zhbdImgUrl;
    /**
     * This starts true and is sent as ifWarn on non-third discharge requests. Once the user
     * confirms the "warn" popup it becomes false, and this class never sets it back.
     */
    private boolean isWarnParam = true;
    /**
     * This starts as an empty Data rather than null, so captainId can be read even when no captain
     * was chosen.
     */
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();

    //region 装货

    private void signZh(boolean isCancel) {
            // For third-party orders every photo and the loading gross weight must be present
            // before anything is sent. The first missing item shows a toast and stops the flow.
            // This check also runs when isCancel is true.
            if (isThird) {
                if (TextUtils.isEmpty(zhbdImgUrl)) {
                    ToastUtil.showToast("装货磅单照片必传");
                    return;
                } else if (TextUtils.isEmpty(carFontImgUrl)) {
                    ToastUtil.showToast("请上传车头照片");
                    return;
                } else if (TextUtils.isEmpty(carBackImgUrl)) {
                    ToastUtil.showToast("请上传车尾照片");
                    return;
                } else if (TextUtils.isEmpty(carSideImgUrl)) {
                    ToastUtil.showToast("请上传车辆45°照片");
                    return;
                } else if (mFilePathData == null || mFilePathData.size() == 1) {
                    ToastUtil.showToast("请上传货物照片");
                    return;
                } else if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight)) || StrUtils.strIsZero(getViewText(etDeliverGrossWeight))) {
                    ToastUtil.showToast("请填写装货毛重");
                    return;
                }
            }

            showDialog();
            Map<String, Object> map = new HashMap<>();
            // A cancel request sends only ifSignIn "1" and the order id. None of the photo, weight
            // or insurance fields are added.
            if (isCancel) {
                map.put("ifSignIn", "1");
                map.put("id", mData.getId() + "");
            } else {
                map.put("orderCode", mData.getOrderBusinessCode() + "");
                map.put("ifSignIn", "0");
                map.put("uploadDatas", "1");
                map.put("id", mData.getId() + "");
                map.put("carStatus", mData.getCarStatus());
                map.put("errorMemo", mData.getErrorMemo());
                map.put("operateGeographyPosition", mData.getOperateGeographyPosition());
                map.put("captainId", mSearchCaptainBean.getId());
                map.put("vehicleId", mData.getVehicleId());
                map.put("vehicleNumber", mData.getVehicleNumber());
                map.put("capitalTransferType", mData.getCapitalTransferType());
                map.put("carriagePriceUnit", mData.getCarriagePriceUnit());
                map.put("insuranceMethod", mData.getInsuranceMethod());

                // Third-party orders send the three vehicle photos, the goods photos and the
                // loading gross weight. Other orders send the loading vehicle photo together with
                // its watermark info instead.
                if (isThird) {
                    map.put("carHeadPhoto", formatImgUrl(carFontImgUrl));
                    map.put("carTailPhoto", formatImgUrl(carBackImgUrl));
                    map.put("carAnglePhoto", formatImgUrl(carSideImgUrl));

                    List<String> goods = new ArrayList<>();
                    for (int i = 0; i < mFilePathData.size(); i++) {
                        if (!TextUtils.isEmpty(mFilePathData.get(i).getFilePath())) {
                            goods.add(mFilePathData.get(i).getFilePath());
                        }
                    }
                    // Only non-empty paths are kept, so the array can be shorter than
                    // mFilePathData.
                    map.put("goodsPhoto", goods.toArray(new String[goods.size()]));
                    map.put("deliverWeightNotesGrossWeight", getViewText(etDeliverGrossWeight));
                } else {
                    map.put("loadingCarPhotoInfo", WaterMarkBgUtils.zhInfo);
                    map.put("loadingCarPhoto", formatImgUrl(zhbdImgUrlCar));
                }

                // Insurance fields depend on which views are visible. autoselect is true only when
                // the PICC panel and its checkbox are both visible and the box is checked.
                if (llPicc.getVisibility() == View.VISIBLE) {
                    // The insured amount is sent when the panel is visible and the checkbox is
                    // either hidden or checked.
                    if (cbPicc.getVisibility() != View.VISIBLE || cbPicc.isChecked()) {
                        // This strips the currency sign, the "per copy" suffix and the "approx."
                        // prefix from the displayed fee. For example, "约¥12.5/份" becomes "12.5".
                        map.put("insuredAmount", getViewText(tvPiccFee).replace("¥", "").replace("/份", "").replace("约", ""));
                    }
                    if (cbPicc.getVisibility() == View.VISIBLE) {
                        map.put("autoselect", cbPicc.isChecked());
                    } else {
                        map.put("autoselect", false);
                    }
                } else {
                    map.put("autoselect", false);
                }

                // ifCaptain is true only when both the captain section and its link row are
                // visible.
                if (llCaptainInfo.getVisibility() == View.VISIBLE) {
                    if (rlToCaptain.getVisibility() == View.VISIBLE) {
                        map.put("ifCaptain", true);
                    } else {
                        map.put("ifCaptain", false);
                    }
                } else {
                    map.put("ifCaptain", false);
                }

                // For the BOX price unit, weights, photos and times for two boxes go into a nested
                // orderInfoWeight object. Any other unit, including an empty one, uses the flat
                // deliverWeightNotes* fields.
                if (!TextUtils.isEmpty(mData.getCarriagePriceUnit()) && mData.getCarriagePriceUnit().equals("BOX")) {
                    GrabBoxBean grabBoxBean = new GrabBoxBean();
                    grabBoxBean.setBoxNum(getViewText(tvBoxNum));
                    grabBoxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                    grabBoxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                    grabBoxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                    grabBoxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                    grabBoxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl));
                    grabBoxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2));
                    grabBoxBean.setGrossWeight1(getViewText(etGrossWeight));
                    grabBoxBean.setGrossWeight2(getViewText(etGrossWeight2));

                    // id and orderId are set only when the order already carries weight info.
                    if (mData.getOrderInfoWeight() != null) {
                        grabBoxBean.setId(formatText(mData.getOrderInfoWeight().getId() + ""));
                        grabBoxBean.setOrderId(formatText(mData.getOrderInfoWeight().getOrderId() + ""));
                    }

                    map.put("orderInfoWeight", grabBoxBean);
                } else {
                    map.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
                    map.put("deliverWeightNotesWeight", etYfzl.getText().toString().trim());
                    map.put("deliverWeightNotesTime", formatDateLong(zhbdTime));
                }

            }

            // The POST runs on the io scheduler, and the JSON is parsed there too because map
            // comes before observeOn. Only the result handling runs on the main thread.
            // String.valueOf is used because the raw Observable passes the value as Object.
            Observable.create(e -> {
                String url;
                if (isThird) {
                    url = PublicApplication.urlData.loadingSingInThird;
                } else {
                    url = PublicApplication.urlData.loadingSingIn;
                }

                String s = HttpTool.postJson(url, gson.toJson(map));
                // This keeps the raw response body, including null.
                nodeResult = s;
                // When the response is null, onNext is skipped. Only onComplete fires, which
                // closes the dialog without showing any message.
                if (s != null) {
                    e.onNext(s);
                }
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .map(s -> gson.fromJson(String.valueOf(s), ZhSignBean.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is added to mCompositeDisposable only when that set
                            // exists. Otherwise the request is not tracked.
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            ZhSignBean signBean = (ZhSignBean) value;

                            // Any code other than "success" shows the server's msg as a toast.
                            switch (signBean.getCode()) {
                                case "success":
                                    if (isCancel) {
                                        ToastUtil.showToast("运单取消成功");
                                        finish();
                                    } else {
                                        new MyPopupWindow(SignedActivity.this, "", "装货地签到成功，祝您一路顺风", "好的", new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onDoubleOkClick() {

                                            }

                                            @Override
                                            public void onSingleOkClick() {
                                                // The order detail screen is reached through its
                                                // static reference and is closed only if it is still
                                                // open. This screen closes in either case.
                                                if (OrderDetailActivity.mActivity != null) {
                                                    OrderDetailActivity.mActivity.finish();
                                                }
                                                finish();
                                            }

                                            @Override
                                            public void onDoubleCancelClick() {

                                            }

                                            @Override
                                            public void onThirdClick() {

                                            }
                                        });
                                    }
                                    break;
                                default:
                                    ToastUtil.showToast(signBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both error and completion close the progress dialog opened by
                            // showDialog. An error shows no message.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
    }

    //endregion

    //region 卸货
    private String xhbdImgUrl;
    private long xhbdTime;
    private String xhbdImgUrlCar;

    private String zhbdImgUrlCar;
    private long zhbdTime;
    private String zhbdImgUrlBox2;
    private long zhbdTimeBox2;

    private String xhbdImgUrlBox2;
    private long xhbdTimeBox2;


    private void signXh () {
        // The third-party discharge check repeats every loading requirement, then also requires
        // the discharge weigh-note photo and a non-zero discharge gross weight.
        if (isThird) {
            if (TextUtils.isEmpty(zhbdImgUrl)) {
                ToastUtil.showToast("装货磅单照片必传");
                return;
            } else if (TextUtils.isEmpty(carFontImgUrl)) {
                ToastUtil.showToast("请上传车头照片");
                return;
            } else if (TextUtils.isEmpty(carBackImgUrl)) {
                ToastUtil.showToast("请上传车尾照片");
                return;
            } else if (TextUtils.isEmpty(carSideImgUrl)) {
                ToastUtil.showToast("请上传车辆45°照片");
                return;
            } else if (mFilePathData == null || mFilePathData.size() == 1) {
                ToastUtil.showToast("请上传货物照片");
                return;
            } else if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight)) || StrUtils.strIsZero(getViewText(etDeliverGrossWeight))) {
                ToastUtil.showToast("请填写装货毛重");
                return;
            } else if (TextUtils.isEmpty(xhbdImgUrl)) {
                ToastUtil.showToast("卸货磅单照片必传");
                return;
            } else if (TextUtils.isEmpty(getViewText(etGrossWeight)) || StrUtils.strIsZero(getViewText(etGrossWeight))) {
                ToastUtil.showToast("请填写卸货毛重");
                return;
            }
        }


        showDialog();
        Map<String, Object> map = new HashMap<>();

        // Third-party discharge identifies the order by orderCode. The other branch uses id and
        // also sends ifWarn and the current position.
        if (isThird) {
            map.put("orderCode", mData.getOrderBusinessCode() + "");
            // The loading weight is taken from the editable field when it is visible, and from the
            // read-only tvZhzl otherwise. The same choice is used for deliverWeightNotesWeight.
            map.put("primaryWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
            map.put("typeSign", "0");

            map.put("carHeadPhoto", formatImgUrl(carFontImgUrl));
            map.put("carTailPhoto", formatImgUrl(carBackImgUrl));
            map.put("carAnglePhoto", formatImgUrl(carSideImgUrl));

            List<String> goods = new ArrayList<>();
            for (int i = 0; i < mFilePathData.size(); i++) {
                if (!TextUtils.isEmpty(mFilePathData.get(i).getFilePath())) {
                    goods.add(mFilePathData.get(i).getFilePath());
                }
            }
            map.put("goodsPhoto", goods.toArray(new String[goods.size()]));

            map.put("unloadCarPhoto", formatImgUrl(xhbdImgUrlCar));
            map.put("deliverWeightNotesWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
            map.put("grossWeight", getViewText(etGrossWeight));

            map.put("receiveWeightNotesPhoto", formatImgUrl(xhbdImgUrl));
            map.put("receiveWeightNotesWeight", etSszl.getText().toString().trim());

            map.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
            map.put("loadingCarPhoto", formatImgUrl(zhbdImgUrlCar));
            map.put("deliverWeightNotesTime", formatDateLong(zhbdTime));
            map.put("receiveWeightNotesTime", formatDateLong(xhbdTime));

        } else {
            map.put("id", mData.getId() + "");
            map.put("primaryWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
            map.put("typeSign", "0");
            map.put("ifWarn", isWarnParam);
            // The position comes from GetLatLngUtils at submit time. Loading sign-in sends the
            // position stored on mData instead.
            map.put("operateGeographyPosition", GetLatLngUtils.getLatLng());
            map.put("carriagePriceUnit", mData.getCarriagePriceUnit());

            map.put("unloadCarPhoto", formatImgUrl(xhbdImgUrlCar));
            map.put("unloadCarPhotoInfo", WaterMarkBgUtils.xhInfo);

            map.put("loadingCarPhoto", formatImgUrl(zhbdImgUrlCar));
            map.put("loadingCarPhotoInfo", WaterMarkBgUtils.zhInfo);

            // The BOX unit fills both the receive and deliver fields for two boxes in one nested
            // object. Each deliver weight again falls back to the read-only text when its input is
            // hidden.
            if (!TextUtils.isEmpty(mData.getCarriagePriceUnit()) && mData.getCarriagePriceUnit().equals("BOX")) {
                GrabBoxBean grabBoxBean = new GrabBoxBean();
                grabBoxBean.setBoxNum(getViewText(tvBoxNum));
                grabBoxBean.setReceiveWeightNotesPhoto1(formatImgUrl(xhbdImgUrl));
                grabBoxBean.setReceiveWeightNotesTime1(formatDateLong(xhbdTime));
                grabBoxBean.setReceiveWeightNotesWeight1(getViewText(etSszl));
                grabBoxBean.setReceiveWeightNotesPhoto2(formatImgUrl(xhbdImgUrlBox2));
                grabBoxBean.setReceiveWeightNotesTime2(formatDateLong(xhbdTimeBox2));
                grabBoxBean.setReceiveWeightNotesWeight2(getViewText(etSszlBox2));

                grabBoxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                grabBoxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                grabBoxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                grabBoxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                grabBoxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl.getVisibility() == View.VISIBLE ? etYfzl : tvZhzl));
                grabBoxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2.getVisibility() == View.VISIBLE ? etYfzlBox2 : tvZhzlBox2));
                grabBoxBean.setGrossWeight1(getViewText(etGrossWeight));
                grabBoxBean.setGrossWeight2(getViewText(etGrossWeight2));

                if (mData.getOrderInfoWeight() != null) {
                    grabBoxBean.setId(formatText(mData.getOrderInfoWeight().getId() + ""));
                    grabBoxBean.setOrderId(formatText(mData.getOrderInfoWeight().getOrderId() + ""));
                }

                map.put("orderInfoWeight", grabBoxBean);
            } else {
                map.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
                map.put("deliverWeightNotesWeight", etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString().trim() : tvZhzl.getText().toString().trim());
                map.put("deliverWeightNotesTime", formatDateLong(zhbdTime));

                map.put("grossWeight", getViewText(etGrossWeight));
                map.put("receiveWeightNotesPhoto", formatImgUrl(xhbdImgUrl));
                map.put("receiveWeightNotesWeight", etSszl.getText().toString().trim());
                map.put("receiveWeightNotesTime", formatDateLong(xhbdTime));
            }
        }

        // This follows the same threading as the loading request, but the response is parsed as
        // WarnBean so that the "warn" code and its data can be read.
        Observable.create(observableEmitter -> {
            String url;
            if (isThird) {
                url = PublicApplication.urlData.dischargeSingInThird;
            } else {
                url = PublicApplication.urlData.dischargeSingIn;
            }

            String s = HttpTool.postJson(url, gson.toJson(map));
            if (s != null) {
                observableEmitter.onNext(s);
            }
            observableEmitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> gson.fromJson(String.valueOf(o), WarnBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        WarnBean warnBean = (WarnBean) value;
                        switch (warnBean.getCode()) {
                            case "success": //提交成功
                                new MyPopupWindow(SignedActivity.this, "", "卸货地签到成功，您可以继续接单了", "好的", new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {

                                    }

                                    @Override
                                    public void onSingleOkClick() {
                                        if (OrderDetailActivity.mActivity != null) {
                                            OrderDetailActivity.mActivity.finish();
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onDoubleCancelClick() {

                                    }

                                    @Override
                                    public void onThirdClick() {

                                    }
                                });
                                break;
                            // This shows the server's data inside the warning text. Confirming
                            // clears isWarnParam, so the next submit is sent with ifWarn false.
                            case "warn": //装卸货操作频繁
                                new MyPopupWindow(SignedActivity.this, "装、卸货操作频繁", "若是扫错货源码，可联系业务员" + warnBean.getData() + "进行处理。", new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {

                                    }

                                    @Override
                                    public void onSingleOkClick() {
                                        isWarnParam = false;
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
                                // Other codes show the server's msg in a popup rather than a
                                // toast.
                                PopwindowUtils.showSinglePopWindow(SignedActivity.this, warnBean.getMsg());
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
    //endregion
}
