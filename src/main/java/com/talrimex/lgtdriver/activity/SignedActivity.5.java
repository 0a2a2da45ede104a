package com.talrimex.lgtdriver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MySignInTipsPopWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Sign-in screen for a waybill. It picks the agent, car and box count, shows the PICC fee, picks
 * loading and unloading times, uploads photos and can cancel the order.
 */
public class SignedActivity extends BaseActivity {

    private SelectGoodSourceBean goodsourceBean;

    private SelectGoodSourceBean.Data.Manager selectAgentBean;
    /**
     * Static, so the last agent choice outlives this activity instance; -1 until an agent is
     * picked.
     */
    public static int selectAgentPos = -1;
    private SelectGoodSourceBean.Data.Cars selectCarBean;

    private String mCarId;
    private String mCarStatus;
    private String mCarNo;

    private boolean isShowPiccState;
    private boolean isGrab;
    private boolean isFromHall;
    private SelectDischargeBean.Data mData;
    private String mOrderCode;
    private String mPhone;
    private String zhbdCarInfo;
    private String xhbdCarInfo;
    private long zhbdTime;
    private long zhbdTimeBox2;
    private long xhbdTime;
    private long xhbdTimeBox2;
    TextView tvAgentName;
    TextView tvCarName;
    TextView tvBoxNum;
    LinearLayout llZhBox2;
    EditText etYfzl;
    EditText etYfzlBox2;
    TextView tvPiccFee;
    LinearLayout llPicc;

    private void showCarselect(String checkPicId, int type, boolean isFinish) {
        // An existing picture is shown full size; without one, the camera/album sheet opens,
        // preceded by the tips popup when isFinish is set.
        if (!TextUtils.isEmpty(checkPicId)) {
            MyImageUtils.showBigImage(this, checkPicId);
        } else {
            if (isFinish) {
                new MySignInTipsPopWindow(SignedActivity.this, R.drawable.iv_car_photo, new MySignInTipsPopWindow.PopListener() {
                    @Override
                    public void onSingleOkClick() {
                        new CamAndAlbumDialog(SignedActivity.this, R.style.ActionSheetDialogStyle, type, new CamAndAlbumDialog.PopCheckListener() {
                            @Override
                            public void onCamClick() {
                            }

                            @Override
                            public void onAlbumClick() {

                            }
                        });
                    }
                });

            } else {
                new CamAndAlbumDialog(SignedActivity.this, R.style.ActionSheetDialogStyle, type, new CamAndAlbumDialog.PopCheckListener() {
                    @Override
                    public void onCamClick() {
                    }

                    @Override
                    public void onAlbumClick() {

                    }
                });
            }

        }

    }

    private void showCarselect(final List<SelectGoodSourceBean.Data.Cars> lists) {
        // A null or empty list opens no picker and leaves the current car unchanged.
        if (lists == null) {
            return;
        }
        if (lists.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList();
        for (int i = 0; i < lists.size(); i++) {
            // Items are added in list order, so the picked index maps straight back into lists.
            items.add(formatText(lists.get(i).getVehicleNumber()));
        }
        SinglePicker<String> picker = new SinglePicker<String>(this, items);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(20);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(final int index, String item) {
                tvCarName.setText(lists.get(index).getVehicleNumber());
                selectCarBean = lists.get(index);
                // Concatenating with "" turns a null id or status into the text "null" rather than
                // null.
                mCarId = lists.get(index).getEndcarId() + "";
                mCarStatus = lists.get(index).getCarStatus() + "";
                mCarNo = lists.get(index).getVehicleNumber() + "";
                if (isShowPiccState) {
                    // The insurance row is hidden only for the exact status "PASSNODE"; null or
                    // any other status shows it, and only when isShowPiccState is set.
                    if (lists.get(index).getCarInsuranceStatus() != null && lists.get(index).getCarInsuranceStatus().equals("PASSNODE")) {
                        llPicc.setVisibility(View.GONE);
                    } else {
                        llPicc.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        picker.show();
    }

    private boolean isBox;

    private void showBoxselect() {
        final List<String> items = new ArrayList();
        items.add("1");
        items.add("2");
        SinglePicker<String> picker = new SinglePicker<String>(this, items);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(20);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(final int index, String item) {
                // Index 0 means one box and hides the second box row; index 1 means two boxes.
                tvBoxNum.setText(index == 0 ? "1" : "2");
                if (index == 0) {
                    llZhBox2.setVisibility(View.GONE);

                    if (isShowPiccState) {
                        // One box: with a non-zero entered weight the fee is exact ("¥");
                        // otherwise it is an estimate ("约¥") from the estimated or primary weight.
                        // The second box weight is "0" in both cases.
                        if (!CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , getViewText(etYfzl)
                                    , "0"
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                        } else {
                            tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , isGrab ? goodsourceBean.getData().getEstimateGoodsWeight() : mData.getPrimaryWeight()
                                    , "0"
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                        }
                    }

                    isBox = false;
                } else {
                    llZhBox2.setVisibility(View.VISIBLE);
                    isBox = true;
                    if (isShowPiccState) {
                        // Two boxes: the estimate is used only when both entered weights are zero,
                        // and the estimated weight is then passed once per box. If either weight
                        // is entered, both texts are passed as typed.
                        if (CompareDoubleUtils.isPiccZero(getViewText(etYfzl)) && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2)))
                            tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , isGrab ? goodsourceBean.getData().getEstimateGoodsWeight() : mData.getPrimaryWeight()
                                    , isGrab ? goodsourceBean.getData().getEstimateGoodsWeight() : mData.getPrimaryWeight()
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                        else
                            tvPiccFee.setText("¥" + CalcUtis.getPiccFee(
                                    isGrab ? goodsourceBean.getData().getRate() : mData.getRate()
                                    , getViewText(etYfzl)
                                    , getViewText(etYfzlBox2)
                                    , isGrab ? goodsourceBean.getData().getGoodsUnitPrice() : mData.getGoodsUnitPrice()
                                    , isGrab ? goodsourceBean.getData().getPiccFreightInsurance() : mData.getPiccFreightInsurance()) + "/份");
                    }
                }
            }
        });
        picker.show();
    }

    private void showAgentselect(final List<SelectGoodSourceBean.Data.Manager> lists) {
        // A null or empty list opens no picker and leaves the current agent unchanged.
        if (lists == null) {
            return;
        }
        if (lists.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList();
        for (int i = 0; i < lists.size(); i++) {
            items.add(formatText(lists.get(i).getEndAgentName()));

        }
        SinglePicker<String> picker = new SinglePicker<String>(this, items);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(20);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(final int index, String item) {
                tvAgentName.setText(lists.get(index).getEndAgentName());
                selectAgentBean = lists.get(index);
                selectAgentPos = index;
            }
        });
        // This overrides the index of 0 set above, so the picker reopens on the last chosen agent,
        // even from another instance, since the field is static.
        picker.setSelectedIndex(selectAgentPos);
        picker.show();
    }

    /**
     * 取消运单
     */
    private void cancelOrder() {
        // The action that cancels the order is wired to onDoubleCancelClick; onDoubleOkClick does
        // nothing.
        new MyPopupWindow(this, "", "运单取消后可能需要重新接单，是否继续取消运单？", "不取消", "取消运单", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {

            }

            @Override
            public void onDoubleCancelClick() {
                // Orders opened from the hall are cancelled in CancelOrderActivity with code and
                // phone; any other path posts directly and needs mData to be non-null.
                if (isFromHall) {
                    Intent intent = new Intent();
                    intent.putExtra("code", mOrderCode);
                    intent.putExtra("phone", mPhone);
                    intent.setClass(SignedActivity.this, CancelOrderActivity.class);
                    startActivity(intent);
                } else {
                    Map<String, String> map = new HashMap();
                    map.put("ifSignIn", "1");
                    map.put("id", mData.getId() + "");
                    Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        String str = HttpTool.postJson(PublicApplication.urlData.loadingSingIn, gson.toJson(map));
                        // A null response only completes, which closes the dialog without any
                        // message.
                        if (str != null) {
                            emitter.onNext(str);
                        }
                        emitter.onComplete();
                    })
                            .subscribeOn(Schedulers.io())
                            .map(Str -> gson.fromJson(Str, BaseBean.class))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Tracked only when the base activity's composite exists;
                                    // otherwise this request is never registered there.
                                    if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(BaseBean bean) {
                                    switch (bean.getCode()) {
                                        case "success":
                                            ToastUtil.showToast("运单取消成功");
                                            // The screen closes only on a "success" code; any
                                            // other code shows the server message and stays open.
                                            finish();

                                            break;
                                        default:
                                            ToastUtil.showToast(bean.getMsg());
                                            break;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors only close the dialog; the user sees no message.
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
            public void onSingleOkClick() {
            }

            @Override
            public void onThirdClick() {

            }
        });

    }

    /**
     * 显示时间选择器
     */
    public void showTimePicker(final Context context, final TextView tv, String dateStamp, final int type) {

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                Log.i("pvTime", "onTimeSelect");

                String dateStr = getTime(date);
                // The text is updated before the stamp is parsed, so if parsing fails the label
                // shows the new time while the stored stamp keeps its old value.
                tv.setText(dateStr);
                tv.setTextColor(0xff999999);
                try {
                    // Type 1 sets zhbdTime, 2 zhbdTimeBox2, 3 xhbdTime, and any other value
                    // xhbdTimeBox2.
                    if (type == 1) {
                        zhbdTime = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    } else if (type == 2) {
                        zhbdTimeBox2 = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    } else if (type == 3) {
                        xhbdTime = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    } else {
                        xhbdTimeBox2 = Long.parseLong(DateSelectUtil.dateToStamp(dateStr));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})

                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })

                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker across the full width and anchors it to the bottom of the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        if (pvTime != null) {

            // An empty stamp or "0" means no preset, and the picker opens at its own default time.
            if (!TextUtils.isEmpty(dateStamp) && !dateStamp.equals("0")) {
                // This pattern must match what stampToDateYY returns; on a ParseException the
                // preset is skipped.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    Date stringDate = format.parse(DateSelectUtil.stampToDateYY(dateStamp));

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(stringDate);

                    pvTime.setDate(calendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            pvTime.show(tv);
        }
    }



    /**
     * 上传图片 并显示
     */
    private void upLoadImage(int type, int code, File imgPaths, final boolean isWaterMark) {
        showDialog();
        // Luban leaves files under 100 KB uncompressed; the progress dialog shown above is closed
        // by the compress error, the upload error or the upload completion.
        Luban.with(PublicApplication.getContext()).load(imgPaths)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            // With watermarking, code 53 takes its label from zhbdCarInfo and
                            // every other code from xhbdCarInfo; without watermarking the name is
                            // empty.
                            String photoName = isWaterMark ? code == 53 ? zhbdCarInfo : xhbdCarInfo : "";
                            // Runs on the io scheduler, so the watermark is drawn on the already
                            // compressed file off the main thread.
                            String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, isWaterMark ? WaterMarkBgUtils.addWater(file, code, photoName, SignedActivity.this) : file);
                            // A null response emits nothing and only completes, so the dialog
                            // closes with no toast.
                            if (s != null) {
                                emitter.onNext(s);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(str -> new Gson().fromJson(str, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                        if (upLoadIMGBean == null) {

                                            ToastUtil.showToast(getString(R.string.toast_image_upload));

                                        } else if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                            UpLoadIMGBean.Data bean = upLoadIMGBean.getData();
                                            setBean(code, bean, type);
                                        } else {
                                            // A failed response carries its text in msg when code
                                            // is present, and otherwise in message.
                                            if (upLoadIMGBean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(SignedActivity.this, upLoadIMGBean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(SignedActivity.this, upLoadIMGBean.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissDialog();
                                        ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    }

                                    @Override
                                    public void onComplete() {
                                        dismissDialog();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();

    }

}
