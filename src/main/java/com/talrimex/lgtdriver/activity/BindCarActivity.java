/*
 * Runs one form in two modes, chosen by whether initView finds a car id. For a new car, onCreate
 * only shows the form. For a bound car, initData loads it and setView fills the slots through
 * setPhoto, setting isCanEdit and isPassed along the way. A photo moves through slot click,
 * showSelect, pick, CamAndAlbumDialog, onActivityResult, upLoadImage (compress, then upload) and
 * setPhoto; the licence main page of a new car also goes through recCarNo. commit checks the six
 * slot paths, the plate, the permit number and mCertificateType, then posts creatCar.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.MemberDetailBean;
import com.talrimex.lgtdriver.bean.OCRVehicleLicenseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MyTipsPopWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 绑定车辆: binds a car to the driver with its documents, the sibling of AddCarActivity and
 * PerfectCarInfoActivity (same slot ids). The form holds the plate (province picker plus text;
 * iv_cam_car_no takes the driving licence's main page and its recognised plate fills the
 * field), the road transport permit number, the photos of the road transport permit, the driving
 * licence and the owner's rights proof (each with a delete icon), the owner's name and ID number,
 * and the kind of right (tv_shouyiquan: 所有权 or 受益权). bt_commit binds through creatCar.
 * With the String extra "car_id" the screen shows that bound car instead (geCarDetail): the plate
 * is fixed, the documents can be replaced unless the car is under review or passed, and
 * tv_unbind unbinds it (unBind). Request codes: 6/7 permit front/back, 8/9 licence front/back,
 * 10/11 rights proof front/back, as in PerfectCarInfoActivity.
 * The views are set by BindCarActivity_ViewBinding.
 */
public class BindCarActivity extends BaseActivity {

    /**
     * Intent extra key; its presence switches the screen to showing a bound car.
     */
    public static final String CAR_ID = "car_id";
    /**
     * This value and USUFRUCT are the certificateType strings sent by commit and compared in
     * setView.
     */
    public static final String OWNERSHIP = "OWNERSHIP";
    public static final String USUFRUCT = "USUFRUCT";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.et_yunshuxuke)
    EditText etYunshuxuke;
    @BindView(R.id.tv_yunshuxuke)
    TextView tvYunshuxuke;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_id_no)
    TextView tvOwnerIdNo;
    @BindView(R.id.tv_shouyiquan)
    TextView tvShouyiquan;
    @BindView(R.id.iv_yunshuxuke_zhuye)
    ImageView ivYunshuxukezhu;
    @BindView(R.id.iv_yunshuxuke_fuye)
    ImageView ivYunshuxukefu;
    @BindView(R.id.iv_xingshizheng_zhuye)
    ImageView ivXingshizhengzhu;
    @BindView(R.id.iv_xingshizheng_fuye)
    ImageView ivXingshizhengfu;
    @BindView(R.id.iv_chezhuzhengming_zhuye)
    ImageView ivChezhuzhengmingzhu;
    @BindView(R.id.iv_chezhuzhengming_fuye)
    ImageView ivChezhuzhengmingfu;
    @BindView(R.id.iv_del_ysxkz1)
    ImageView ivDelYsxkz1;
    @BindView(R.id.iv_del_ysxkz2)
    ImageView ivDelYsxkz2;
    @BindView(R.id.iv_del_xsz1)
    ImageView ivDelXsz1;
    @BindView(R.id.iv_del_xsz2)
    ImageView ivDelXsz2;
    @BindView(R.id.iv_del_qyzm1)
    ImageView ivDelQyzm1;
    @BindView(R.id.iv_del_qyzm2)
    ImageView ivDelQyzm2;
    @BindView(R.id.rl_yunshuxuke_zhuye)
    RelativeLayout rlYunshuxukezhu;
    @BindView(R.id.rl_yunshuxuke_fuye)
    RelativeLayout rlYunshuxukefu;
    @BindView(R.id.rl_xingshizheng_zhuye)
    RelativeLayout rlXingshizhengzhu;
    @BindView(R.id.rl_xingshizheng_fuye)
    RelativeLayout rlXingshizhengfu;
    @BindView(R.id.rl_chezhuzhengming_zhuye)
    RelativeLayout rlChezhuzhengmingzhu;
    @BindView(R.id.rl_chezhuzhengming_fuye)
    RelativeLayout rlChezhuzhengmingfu;

    /**
     * Index 0, "?", means no province is picked. The picker always opens on it, and getCarNo then
     * sends the typed text unchanged.
     */
    private final List<String> provinceList = new ArrayList<>(Arrays.asList("?", "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑",
            "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘",
            "青", "宁", "新"));
    /**
     * Set only when an already bound car is shown; then the plate is fixed and unbind works.
     */
    private String mCarId;
    /**
     * True for a new binding. setView sets it false for a car under review or passed. It gates
     * photo picking, the rights picker, commit and the delete icons.
     */
    private boolean isCanEdit = true;
    /**
     * Only chooses which "cannot change" toast commit shows.
     */
    private boolean isPassed;
    /**
     * Server file paths of the six slots; "" means empty. Uploads and setPhoto fill them, the
     * delete icons blank them, and commit sends them all, empty ones included.
     */
    private String mYsxkUrl1 = "", mYsxkUrl2 = "", mXszUrl1 = "", mXszUrl2 = "", mQyzmUrl1 = "", mQyzmUrl2 = "";
    /**
     * Starts as OWNERSHIP to match the initial 所有权 text.
     */
    private String mCertificateType = OWNERSHIP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_bind_car_layout);
        initView();
        // Only a bound car is loaded; a new binding starts from the blank form.
        if (!TextUtils.isEmpty(mCarId)) {
            initData();
        }
    }

    private void initView() {
        // Read first because the title and every visibility below depend on it.
        mCarId = getIntent().getStringExtra(CAR_ID);
        tvTitle.setText(TextUtils.isEmpty(mCarId) ? "绑定车辆" : "车辆信息");
        tvBack.setText("返回");
        tvProvince.setText("?");
        tvShouyiquan.setText("所有权");
        // A new binding is made by the driver, who is shown as the owner.
        tvOwnerName.setText(formatText(PreferenceUtils.getString(getString(R.string.user_id_user_name), "")));
        tvOwnerIdNo.setText(formatText(PreferenceUtils.getString(getString(R.string.user_id_card_no), "")));
        boolean isNew = TextUtils.isEmpty(mCarId);
        // A new binding gets the province picker and editable plate; a bound car shows its fixed
        // plate in tv_car_no.
        tvProvince.setVisibility(isNew ? View.VISIBLE : View.GONE);
        etCarNo.setVisibility(isNew ? View.VISIBLE : View.GONE);
        tvCarNo.setVisibility(isNew ? View.GONE : View.VISIBLE);
        // setView swaps the permit number to this read-only text when the car cannot be edited.
        tvYunshuxuke.setVisibility(View.GONE);
        ImageView[] dels = {ivDelYsxkz1, ivDelYsxkz2, ivDelXsz1, ivDelXsz2, ivDelQyzm1, ivDelQyzm2};
        // INVISIBLE keeps the icons' space in the layout until showImage reveals them for a filled
        // slot.
        for (ImageView del : dels) {
            del.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_yunshuxuke_zhuye, R.id.iv_yunshuxuke_fuye, R.id.iv_xingshizheng_zhuye, R.id.iv_xingshizheng_fuye,
            R.id.iv_chezhuzhengming_zhuye, R.id.iv_chezhuzhengming_fuye, R.id.iv_del_ysxkz1, R.id.iv_del_ysxkz2,
            R.id.iv_del_xsz1, R.id.iv_del_xsz2, R.id.iv_del_qyzm1, R.id.iv_del_qyzm2, R.id.tv_shouyiquan,
            R.id.iv_cam_car_no, R.id.tv_unbind, R.id.bt_commit, R.id.ll_back, R.id.ll_select_car_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_commit:
                commit();
                break;
            case R.id.tv_unbind:
                // Unbinding only makes sense for a car that is already bound.
                if (!TextUtils.isEmpty(mCarId)) {
                    showUnbindPop();
                }
                break;
            case R.id.ll_select_car_no:
                // The plate of a bound car is fixed, so the province picker opens only for a new
                // binding.
                if (TextUtils.isEmpty(mCarId)) {
                    onProvincePicker();
                }
                break;
            case R.id.iv_cam_car_no:
                // The plate is read from the driving licence's main page.
                if (TextUtils.isEmpty(mCarId)) {
                    // Request code 8 is the licence main-page slot. The photo fills that slot, and
                    // after upload recCarNo reads the plate.
                    pick(R.drawable.iv_doc_xsz_front, 8);
                }
                break;
            case R.id.tv_shouyiquan:
                // A car under review or passed keeps its right type.
                if (isCanEdit) {
                    onRightPicker();
                }
                break;
            case R.id.iv_yunshuxuke_zhuye:
                showSelect(R.drawable.iv_doc_transport_front, 6, mYsxkUrl1);
                break;
            case R.id.iv_yunshuxuke_fuye:
                showSelect(R.drawable.iv_doc_transport_back, 7, mYsxkUrl2);
                break;
            case R.id.iv_xingshizheng_zhuye:
                showSelect(R.drawable.iv_doc_xsz_front, 8, mXszUrl1);
                break;
            case R.id.iv_xingshizheng_fuye:
                showSelect(R.drawable.iv_doc_xsz_back, 9, mXszUrl2);
                break;
            case R.id.iv_chezhuzhengming_zhuye:
                // Drawable 0 tells pick there is no sample picture, so the choice dialog opens at
                // once.
                showSelect(0, 10, mQyzmUrl1);
                break;
            case R.id.iv_chezhuzhengming_fuye:
                showSelect(0, 11, mQyzmUrl2);
                break;
            case R.id.iv_del_ysxkz1:
            case R.id.iv_del_ysxkz2:
            case R.id.iv_del_xsz1:
            case R.id.iv_del_xsz2:
            case R.id.iv_del_qyzm1:
            case R.id.iv_del_qyzm2:
                // The icons are shown only for filled slots while isCanEdit (showImage), so this
                // empties an editable slot.
                clearPhoto(view.getId());
                break;
            default:
                break;
        }
    }

    /**
     * An empty slot starts the camera/album choice; a filled one shows its photo full size (and
     * is replaced after deleting it).
     */
    private void showSelect(int drawable, int photoCode, String url) {
        // An empty slot can only be filled while editable; a filled slot opens full size even when
        // read-only.
        if (TextUtils.isEmpty(url)) {
            if (isCanEdit) {
                pick(drawable, photoCode);
            }
        } else {
            MyImageUtils.showBigImage(this, url);
        }
    }

    /**
     * Slots with a sample picture show it first (MyTipsPopWindow), as AddCarActivity does; the
     * rights proof has none (drawable 0).
     */
    private void pick(int drawable, int photoCode) {
        // Slots without a sample skip the tips popup.
        if (drawable == 0) {
            openCamAndAlbum(photoCode);
            return;
        }
        // The choice dialog opens only after the user confirms the sample picture.
        new MyTipsPopWindow(this, drawable, new MyTipsPopWindow.PopListener() {
            @Override
            public void onSingleOkClick() {
                openCamAndAlbum(photoCode);
            }
        });
    }

    private void openCamAndAlbum(int photoCode) {
        // The code handed over must be one of 6 to 11, since onActivityResult uploads only those
        // and setPhoto maps them to slots.
        new CamAndAlbumDialog(this, R.style.ActionSheetDialogStyle, photoCode, new CamAndAlbumDialog.PopCheckListener() {
            @Override
            public void onCamClick() {
            }

            @Override
            public void onAlbumClick() {
            }
        });
    }

    public void onProvincePicker() {
        SinglePicker<String> picker = new SinglePicker<>(this, provinceList);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        // Always starts at "?", not at the province picked before.
        picker.setSelectedIndex(0);
        picker.setTextColor(Color.BLACK);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The choice lives only in tv_province's text, which getCarNo reads back.
                tvProvince.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 所有权 is sent as OWNERSHIP and 受益权 as USUFRUCT; PerfectCarInfoActivity shows any type
     * other than OWNERSHIP as 受益权.
     */
    public void onRightPicker() {
        List<String> options = new ArrayList<>();
        options.add("所有权");
        options.add("受益权");
        SinglePicker<String> picker = new SinglePicker<>(this, options);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        // Opens on the current type: index 0 for OWNERSHIP, 1 otherwise.
        picker.setSelectedIndex(OWNERSHIP.equals(mCertificateType) ? 0 : 1);
        picker.setTextColor(Color.BLACK);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvShouyiquan.setText(item);
                // Index 0 is 所有权 and 1 is 受益权, matching the order of the options.
                mCertificateType = index == 0 ? OWNERSHIP : USUFRUCT;
            }
        });
        picker.show();
    }

    /**
     * The plate as sent: a typed plate that already starts with a province is kept, otherwise the
     * picked province goes in front ("?" means none picked), upper-cased as in AddCarActivity.
     */
    private String getCarNo() {
        // A bound car's plate comes from the fixed text view, not the edit field.
        if (!TextUtils.isEmpty(mCarId)) {
            return getViewText(tvCarNo);
        }
        // Example: typed "a12345" with 京 picked gives "京A12345"; typed "粤B123" with 京 picked stays
        // "粤B123"; with "?" picked, "a12345" gives "A12345".
        String typed = getViewText(etCarNo).toUpperCase();
        String province = getViewText(tvProvince);
        // The empty check comes first so substring never runs on an empty string.
        if (province.equals("?") || (!typed.isEmpty() && provinceList.contains(typed.substring(0, 1)))) {
            return typed;
        }
        return province + typed;
    }

    private String getYunshuxuke() {
        // A new binding always has the edit field visible; a read-only car shows only the text
        // view.
        return etYunshuxuke.getVisibility() == View.VISIBLE ? getViewText(etYunshuxuke) : getViewText(tvYunshuxuke);
    }

    private void commit() {
        // Checks run in order and the first failure stops the submit: edit lock, both licence
        // pages, plate, plate format, permit main page, permit number, then the rights proof.
        if (!isCanEdit) {
            ToastUtil.showToast(isPassed ? "车辆已审核通过，暂不能修改" : "车辆审核中，暂不能修改");
            return;
        }
        if (TextUtils.isEmpty(mXszUrl1) || TextUtils.isEmpty(mXszUrl2)) {
            ToastUtil.showToast("请上传行驶证");
            return;
        }
        // Only a new binding needs a typed plate; a bound car's plate comes from tv_car_no.
        if (TextUtils.isEmpty(mCarId) && TextUtils.isEmpty(getViewText(etCarNo))) {
            ToastUtil.showToast("请填写车牌号");
            return;
        }
        String carNo = getCarNo();
        if (!PatternUtils.isCarNum(carNo)) {
            // An invalid plate returns here without a toast of its own.
            return;
        }
        if (TextUtils.isEmpty(mYsxkUrl1)) {
            ToastUtil.showToast("请上传道路运输许可证主页");
            return;
        }
        if (TextUtils.isEmpty(getYunshuxuke())) {
            ToastUtil.showToast("请填写道路运输证号");
            return;
        }
        // A beneficial right has to be proved; ownership shows on the licence.
        if (USUFRUCT.equals(mCertificateType) && TextUtils.isEmpty(mQyzmUrl1)) {
            ToastUtil.showToast("请上传权益证明");
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        // endcarId is sent only when a bound car is resubmitted.
        if (!TextUtils.isEmpty(mCarId)) {
            map.put("endcarId", mCarId);
        }
        map.put("vehicleNumber", carNo);
        map.put("roadTransportCertificateNumber", getYunshuxuke());
        map.put("drivingLicencesPhoto1", mXszUrl1);
        map.put("drivingLicencesPhoto2", mXszUrl2);
        map.put("roadTransportOperationLicensePhoto1", mYsxkUrl1);
        // Second pages that were never uploaded are sent as empty strings.
        map.put("roadTransportOperationLicensePhoto2", mYsxkUrl2);
        map.put("certificateType", mCertificateType);
        map.put("certificateDoc1", mQyzmUrl1);
        map.put("certificateDoc2", mQyzmUrl2);
        // The owner comes from whatever the owner views show: the driver's stored name and ID for
        // a new binding, or the loaded owner for a bound car.
        map.put("owner", getViewText(tvOwnerName));
        map.put("ownerIdcard", getViewText(tvOwnerIdNo));
        map.put("datafrom", "DRIAPP");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String jsonStr = HttpTool.postJson(PublicApplication.urlData.creatCar, gson.toJson(map));
            // A null reply skips onNext; completion still closes the dialog and the form stays
            // open.
            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, BaseBean.class)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                ToastUtil.showToast("提交成功");
                                // As AddCarActivity: result 100 makes CarListActivity reload.
                                setResult(100);
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    // Failures only close the dialog; the form is kept for another try.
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
     * Loads the bound car named by "car_id".
     */
    private void initData() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        // The car id from the Intent is the only parameter.
        map.put("carId", mCarId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String jsonStr = HttpTool.postJson(PublicApplication.urlData.geCarDetail, gson.toJson(map));
            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, MemberDetailBean.class)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(MemberDetailBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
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
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setView(MemberDetailBean.Data data) {
        if (data == null) {
            return;
        }
        MemberDetailBean.Data.Car car = data.getCar();
        if (car != null) {
            String status = car.getAuditStatus();
            // As PerfectCarInfoActivity: a car under review or passed is shown read-only.
            isPassed = "PASSNODE".equals(status);
            // Example: "MIDNODE" gives isCanEdit false and isPassed false, so commit toasts
            // "车辆审核中"; "PASSNODE" sets both flags; any other status, null included, leaves the car
            // editable.
            isCanEdit = !("MIDNODE".equals(status) || isPassed);
            tvCarNo.setText(isNull(car.getVehicleNumber()));
            // Both views get the number so the editable and read-only displays agree whichever one
            // shows.
            etYunshuxuke.setText(isNull(car.getRoadTransportCertificateNumber()));
            tvYunshuxuke.setText(formatText(car.getRoadTransportCertificateNumber()));
            etYunshuxuke.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
            tvYunshuxuke.setVisibility(isCanEdit ? View.GONE : View.VISIBLE);
            // isCanEdit is already set here, so showImage shows or hides each delete icon to
            // match.
            setPhoto(6, car.getRoadTransportOperationLicensePhoto1());
            setPhoto(7, car.getRoadTransportOperationLicensePhoto2());
            setPhoto(8, car.getDrivingLicencesPhoto1());
            setPhoto(9, car.getDrivingLicencesPhoto2());
        }
        // A returned owner replaces the driver's own name and ID number filled in by initView.
        MemberDetailBean.Data.CarOwner owner = data.getCarOwner();
        if (owner != null) {
            tvOwnerName.setText(formatText(owner.getRealName()));
            tvOwnerIdNo.setText(formatText(owner.getIdcard()));
            if (!TextUtils.isEmpty(owner.getCertificateType())) {
                // Any stored type other than OWNERSHIP becomes USUFRUCT; an empty type keeps the
                // current choice.
                mCertificateType = owner.getCertificateType().equals(OWNERSHIP) ? OWNERSHIP : USUFRUCT;
                tvShouyiquan.setText(OWNERSHIP.equals(mCertificateType) ? "所有权" : "受益权");
            }
            setPhoto(10, owner.getCertificateDoc1());
            setPhoto(11, owner.getCertificateDoc2());
        }
    }

    /**
     * Stores a slot's path and shows its photo, or leaves the slot empty for an empty path. The
     * delete icon shows only while the documents can be changed.
     */
    private void setPhoto(int code, String url) {
        // An empty path leaves the slot and its stored path untouched rather than clearing it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The codes are the same 6 to 11 used as request codes when picking photos.
        switch (code) {
            case 6:
                mYsxkUrl1 = url;
                showImage(url, rlYunshuxukezhu, ivYunshuxukezhu, ivDelYsxkz1);
                break;
            case 7:
                mYsxkUrl2 = url;
                showImage(url, rlYunshuxukefu, ivYunshuxukefu, ivDelYsxkz2);
                break;
            case 8:
                mXszUrl1 = url;
                showImage(url, rlXingshizhengzhu, ivXingshizhengzhu, ivDelXsz1);
                break;
            case 9:
                mXszUrl2 = url;
                showImage(url, rlXingshizhengfu, ivXingshizhengfu, ivDelXsz2);
                break;
            case 10:
                mQyzmUrl1 = url;
                showImage(url, rlChezhuzhengmingzhu, ivChezhuzhengmingzhu, ivDelQyzm1);
                break;
            case 11:
                mQyzmUrl2 = url;
                showImage(url, rlChezhuzhengmingfu, ivChezhuzhengmingfu, ivDelQyzm2);
                break;
            default:
                break;
        }
    }

    private void showImage(String url, RelativeLayout rl, ImageView iv, ImageView del) {
        // The empty-slot overlay is hidden so the photo shows.
        rl.setVisibility(View.GONE);
        // Undoes hideImage's setWillNotDraw(true), so a slot that was emptied draws again when
        // refilled.
        iv.setWillNotDraw(false);
        // Read-only cars never show delete icons.
        del.setVisibility(isCanEdit ? View.VISIBLE : View.INVISIBLE);
        // The stored path is relative to hostDisplayImgUrl. Both Glide caches are skipped, so each
        // load fetches from the host.
        Glide.with(this).load(PublicApplication.urlData.hostDisplayImgUrl + url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    /**
     * As PerfectCarInfoActivity.clearPhoto: the slot's path is blanked, its overlay shows again
     * and the photo is no longer drawn.
     */
    private void clearPhoto(int id) {
        switch (id) {
            case R.id.iv_del_ysxkz1:
                // A blank path counts as missing in commit's checks and is sent as "".
                mYsxkUrl1 = "";
                hideImage(rlYunshuxukezhu, ivYunshuxukezhu, ivDelYsxkz1);
                break;
            case R.id.iv_del_ysxkz2:
                mYsxkUrl2 = "";
                hideImage(rlYunshuxukefu, ivYunshuxukefu, ivDelYsxkz2);
                break;
            case R.id.iv_del_xsz1:
                mXszUrl1 = "";
                hideImage(rlXingshizhengzhu, ivXingshizhengzhu, ivDelXsz1);
                break;
            case R.id.iv_del_xsz2:
                mXszUrl2 = "";
                hideImage(rlXingshizhengfu, ivXingshizhengfu, ivDelXsz2);
                break;
            case R.id.iv_del_qyzm1:
                mQyzmUrl1 = "";
                hideImage(rlChezhuzhengmingzhu, ivChezhuzhengmingzhu, ivDelQyzm1);
                break;
            case R.id.iv_del_qyzm2:
                mQyzmUrl2 = "";
                hideImage(rlChezhuzhengmingfu, ivChezhuzhengmingfu, ivDelQyzm2);
                break;
            default:
                break;
        }
    }

    private void hideImage(RelativeLayout rl, ImageView iv, ImageView del) {
        // The icon is hidden first, then the overlay returns over the photo, which stops drawing.
        del.setVisibility(View.INVISIBLE);
        rl.setVisibility(View.VISIBLE);
        iv.setWillNotDraw(true);
    }

    private void showUnbindPop() {
        // The confirmation names the plate shown in tv_car_no.
        new MyPopupWindow(this, "车辆解绑确认", "确定要对车辆" + getViewText(tvCarNo) + "进行解绑操作?", "取消", "解绑", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleCancelClick() {
                unBindCar();
            }

            @Override
            public void onDoubleOkClick() {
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
     * As CarDetailActivity.unBindCar: result 20 tells the caller the car was unbound.
     */
    private void unBindCar() {
        showDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Sent as form data with the single field carId.
            String s = HttpTool.postByFormData(PublicApplication.urlData.unBind, "carId", mCarId);
            if (s != null) {
                emitter.onNext(s);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(json -> gson.fromJson(json, BaseBean.class)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        if (result == null || result.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (result.getCode()) {
                            case "success":
                                ToastUtil.showToast("车辆解绑成功");
                                setResult(20);
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(result.getMsg());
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
        // Only the returned Intent is examined; resultCode is not checked.
        if (data == null) {
            return;
        }
        // An "image_path" extra is used first; without it the Intent's data URI is resolved to a
        // file path.
        String path = data.getStringExtra("image_path");
        if (TextUtils.isEmpty(path)) {
            path = ImageUtils.getImagePathFromUri(this, data.getData());
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Any other request code is ignored, since it has no slot.
        if (requestCode >= 6 && requestCode <= 11) {
            upLoadImage(requestCode, new File(path));
        }
    }

    private void upLoadImage(int photoCode, File file) {
        showDialog();
        // Luban compresses before upload. ignoreBy(100) passes files of 100 KB or less through
        // uncompressed, so an 80 KB photo is uploaded as it is.
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        // The upload starts only after compression succeeds. The dialog opened
                        // above stays up until the upload completes or fails, or compression
                        // fails.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            String jsonStr = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressedFile);
                            if (jsonStr != null) {
                                emitter.onNext(jsonStr);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, UpLoadIMGBean.class)).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        // A null bean toasts; success with data fills the slot; a
                                        // failure code shows msg; a reply without code shows
                                        // message.
                                        if (bean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        } else if ("success".equals(bean.getCode()) && bean.getData() != null) {
                                            // The slot stores the server's path, not the local
                                            // file.
                                            setPhoto(photoCode, bean.getData().getFilePath());
                                            // The licence's main page also gives the plate of a new binding.
                                            if (photoCode == 8 && TextUtils.isEmpty(mCarId)) {
                                                recCarNo(bean.getData().getFilePath());
                                            }
                                        } else if (bean.getCode() != null) {
                                            PopwindowUtils.showSinglePopWindow(BindCarActivity.this, bean.getMsg());
                                        } else {
                                            PopwindowUtils.showSinglePopWindow(BindCarActivity.this, bean.getMessage());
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

    /**
     * Recognises the licence's main page (vehicleLicenseOCR, as AddCarActivity) and puts the
     * plate into the form: its province into tv_province, the rest into et_car_no.
     */
    private void recCarNo(String url) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        // Only the main page is recognised; backData is sent empty.
        map.put("faceData", url);
        map.put("backData", "");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String jsonStr = HttpTool.postJson(PublicApplication.urlData.vehicleLicenseOCR, gson.toJson(map));
            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, OCRVehicleLicenseBean.class)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OCRVehicleLicenseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(OCRVehicleLicenseBean bean) {
                        // Example: " 京a12345 " becomes "京A12345", giving province 京 and "A12345"
                        // in the field. "A12345" has no province, so it all goes into the field
                        // and tv_province keeps its value.
                        String carNo = bean == null || bean.getVclN() == null ? "" : bean.getVclN().trim().toUpperCase();
                        if (carNo.isEmpty()) {
                            // An empty or missing plate leaves the form as typed.
                            return;
                        }
                        if (provinceList.contains(carNo.substring(0, 1))) {
                            tvProvince.setText(carNo.substring(0, 1));
                            etCarNo.setText(carNo.substring(1));
                        } else {
                            etCarNo.setText(carNo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed recognition only closes the dialog; the uploaded photo stays in
                        // its slot.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
