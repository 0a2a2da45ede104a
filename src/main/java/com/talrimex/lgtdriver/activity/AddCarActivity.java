/*
 * Runs the vehicle-binding screen: the user adds photos of the driving licence and road transport
 * certificate pages, each photo is compressed, uploaded and sent to a recognition endpoint whose
 * results pre-fill the form, and addCar validates the form and posts it as one JSON map. A photo
 * request starts in showSelect or againUpLoad with a numeric code (6, 7, 8, 9 or 49).
 * onActivityResult matches that same code and passes it to upLoadImage, which stores the returned
 * path in the matching field. The uploaded paths, recognition flags and recognised extras are
 * fields that addCar reads at submit time. The plate is split between a province label and a text
 * field, and the TextWatcher, the province picker and addCar keep the two consistent.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.OCRTransportBean;
import com.talrimex.lgtdriver.bean.OCRVehicleLicenseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MyTipsPopWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 绑定车辆
 */

public class AddCarActivity extends BaseActivity {

    /**
     * Passed as the type argument when the province picker opens.
     */
    public static final int DRIVER_TYPE = 0;
    public static final int OWNER_TYPE = 1;
    /**
     * Intent extra key read in initView; when true, a successful submit or a confirmed back opens
     * MainActivity instead of just finishing.
     */
    public static final String IS_RETURN_CENTER = "is_return_center";
    /**
     * tvProvince holds the chosen plate province; the text "?" means no province has been picked
     * yet.
     */
    TextView tvTitle, tvBack, tvProvince;
    @BindView(R.id.iv_xingshizheng_fuye)
    ImageView ivXingshizhengfu;
    @BindView(R.id.iv_xingshizheng_zhuye)
    ImageView ivXingshizhengzhu;
    @BindView(R.id.iv_year_auth)  // 检视记录
            ImageView ivYearCheck;
    @BindView(R.id.iv_yunshuxuke_fuye)
    ImageView ivYunshuxukefu;
    @BindView(R.id.iv_yunshuxuke_zhuye)
    ImageView ivYunshuxukezhu;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.et_clsbdm)
    EditText etClsbdm;
    @BindView(R.id.tv_issue_date)
    TextView tvDrivingIssueDate;
    @BindView(R.id.tv_end_date)
    TextView tvDrivingEndDate;
    @BindView(R.id.tv_load_transf)
    TextView tvTransBack;
    @BindView(R.id.iv_del_ysxkfy)
    ImageView ivDekYunshuxukefu;
    @BindView(R.id.tv_load_transz)
    TextView tvTransFront;
    @BindView(R.id.iv_del_ysxkzy)
    ImageView ivDekYunshuxukezhu;
    @BindView(R.id.iv_del_xszfy)
    ImageView ivDelXingshizhengfu;
    @BindView(R.id.iv_del_xszzy)
    ImageView ivDelXingshizhengzhu;

    @BindView(R.id.iv_del_xsz_year_check)// 检视记录
            ImageView ivDelYearCheck;
    @BindView(R.id.tv_load_xszf)
    TextView tvXszBack;
    @BindView(R.id.tv_load_xszz)
    TextView tvXszFront;

    @BindView(R.id.tv_load_xsz_year)  // 检视记录
            TextView tvXszYear;
    @BindView(R.id.et_transport_certi_no)
    EditText etTransCertifiNo;
    @BindView(R.id.et_yunshuxuke)
    EditText etYunshuxuke;
    @BindView(R.id.tv_car_no_color)
    TextView tvCarNoColor;
    @BindView(R.id.tv_business_issue_date)
    TextView tvBusinessIssueDate;
    @BindView(R.id.ll_xsz_info)
    LinearLayout llXszInfo;
    @BindView(R.id.ll_transport_info)
    LinearLayout llTransportInfo;

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static Activity mActivity;
    private int mType = -1;
    /**
     * Server paths returned by the image upload; null or "" means that page has no photo, and
     * addCar and showSelect test for that.
     */
    private String mXszUrl1, mXszUrl2, mXszYearUrl;// 行驶证主页、副页、年检页
    private String mYsxkUrl1, mYsxkUrl2;
    /**
     * Filled in initView with "?" at index 0, followed by the one-character province prefixes; it
     * is used both for the picker and to test whether a typed plate starts with a province.
     */
    List<String> provinceList = new ArrayList<>();
    private boolean isOpenCam;
    private String mTransNo, mTransCertifiNo, mTransIssueDate;
    private String mCarColor;
    /**
     * onOptionPicker returns at once when this is false.
     */
    private boolean isCanEditCar = true;// 默认车牌号地区可修改
    /**
     * Copied from the IS_RETURN_CENTER extra and read after a successful submit and after a
     * confirmed back.
     */
    private boolean isBackCenter = false;
    /**
     * Trimmed plate text captured by the TextWatcher; the mismatch popup callbacks read it after
     * the user answers.
     */
    private String etCarNoContent = "";
    /**
     * Recognition flags; the driving licence info panel is shown only once both the front and the
     * back flags are true.
     */
    private boolean isRecTransFront = false, isRecTransBack = false, isRecXszFront = false, isRecXszBack = false;
    /**
     * Filled from driving licence recognition and sent unchanged in the submit map; each stays
     * null if recognition never returned them.
     */
    private String mDrivingLicencesIssueUnit, mDrivingLicencesInspectionRecord, mOwner, mRegisterDate;// 行驶证识别信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with the app-wide screen stack before the layout is set.
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_add_car_layout);
        mActivity = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so that a newer instance that
        // has already replaced it is not wiped out.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText("绑定车辆");
        tvBack.setText("返回");
        // "?" comes first, so the picker opens on the no-province placeholder because both pickers
        // call setSelectedIndex(0).
        provinceList.add("?");
        provinceList.add("京");
        provinceList.add("津");
        provinceList.add("冀");
        provinceList.add("晋");
        provinceList.add("蒙");
        provinceList.add("辽");
        provinceList.add("吉");
        provinceList.add("黑");
        provinceList.add("沪");
        provinceList.add("苏");
        provinceList.add("浙");
        provinceList.add("皖");
        provinceList.add("闽");
        provinceList.add("赣");
        provinceList.add("鲁");
        provinceList.add("豫");
        provinceList.add("鄂");
        provinceList.add("湘");
        provinceList.add("粤");
        provinceList.add("桂");
        provinceList.add("琼");
        provinceList.add("渝");
        provinceList.add("川");
        provinceList.add("贵");
        provinceList.add("云");
        provinceList.add("藏");
        provinceList.add("陕");
        provinceList.add("甘");
        provinceList.add("青");
        provinceList.add("宁");
        provinceList.add("新");
        isBackCenter = getIntent().getBooleanExtra(IS_RETURN_CENTER, false);
        // Only the displayed glyphs are upper-cased; the stored text keeps the case that was
        // typed, so addCar upper-cases again before validating and sending.
        etCarNo.setTransformationMethod(new UpperCaseTransform());
        etCarNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-checks the plate against the selected province. setText calls made
                // inside the popup callbacks fire this method again.
                etCarNoContent = etCarNo.getText().toString().trim();
                // In effect this runs only when the trimmed text is longer than six characters.
                if (etCarNo.getText().toString() != null && etCarNoContent.length() >= 6 && etCarNoContent.length() != 6) {
                    // The typed text begins with a province character, so it may clash with the
                    // province already selected.
                    if (provinceList.contains(etCarNoContent.substring(0, 1))) {
                        // The popup only appears when a real province is selected and it differs
                        // from the typed one. Example: province 京 with typed text 沪A12345 (7
                        // chars) triggers it.
                        if (tvProvince.getText().toString().trim() != null && !tvProvince.getText().toString().trim().equals("?") && !tvProvince.getText().toString().trim().equals(etCarNoContent.substring(0, 1))) {
                            new MyPopupWindow(AddCarActivity.this, "车牌号输入不正确", "\n所选地区与填写地区不一致，\n请选择车辆:",
                                    etCarNoContent.toUpperCase(), tvProvince.getText().toString().trim() + etCarNoContent.substring(1).toUpperCase(),
                                    new MyPopupWindow.PopListener() {   // 双按钮弹框
                                        @Override
                                        public void onSingleOkClick() {
                                        }

                                        @Override
                                        public void onDoubleOkClick() {
                                            // Adopts the typed province and removes it from the
                                            // text. Example: 沪A12345 becomes province 沪 and text
                                            // A12345, and the watcher's re-run then sees only 6
                                            // characters, so the popup does not come back.
                                            tvProvince.setText(etCarNoContent.substring(0, 1));
                                            etCarNo.setText(etCarNoContent.substring(1));
                                        }

                                        @Override
                                        public void onDoubleCancelClick() {
                                            // Keeps the selected province and just drops the typed
                                            // prefix from the text.
                                            etCarNo.setText(etCarNoContent.substring(1));
                                        }

                                        @Override
                                        public void onThirdClick() {
                                        }
                                    });
                        }
                    } else {
                        PatternUtils.isCarNum("");
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.bt_commit, R.id.ll_select_car_no, R.id.iv_xingshizheng_zhuye, R.id.iv_xingshizheng_fuye,
            R.id.iv_year_auth, R.id.iv_yunshuxuke_zhuye, R.id.iv_yunshuxuke_fuye, R.id.tv_load_transf,
            R.id.tv_load_transz, R.id.tv_load_xszf, R.id.tv_load_xszz, R.id.rl_end_date, R.id.iv_del_xszzy,
            R.id.iv_del_xszfy, R.id.iv_del_ysxkzy, R.id.iv_del_ysxkfy, R.id.rl_car_no_color, R.id.iv_del_xsz_year_check,
            R.id.tv_load_xsz_year, R.id.rl_issue_date, R.id.rl_business_issue_date})
    public void onClick(View view) { // 返回 、 下一步 、 选择车牌号省份 、     行驶证正页、 行驶证副页， 道路运输证主页 ，道路运输证副页 ，重新上传运输证、重新上传行驶证、有效期 选择 、 删除行驶证主页 、删除行驶证副页、删除运输证主页 、删除运输证副页 、选择车牌颜色
        // Image and re-upload cases pass a page code that must match the one handled in
        // onActivityResult and upLoadImage: 8 and 9 for the driving licence pages, 49 for the
        // year-check page, 6 and 7 for the transport pages.
        switch (view.getId()) {
            case R.id.ll_back:// 返回
                // Back does not leave at once; isSaveInfo asks for confirmation first.
                isSaveInfo();
                break;
            case R.id.bt_commit:
                addCar();
                break;
            case R.id.ll_select_car_no: // 选择车牌号省份
                onOptionPicker(provinceList, DRIVER_TYPE);
                break;
            case R.id.iv_year_auth: // 行驶证年检页
                // With no uploaded photo this opens the capture flow; with one it shows the photo
                // enlarged.
                showSelect(R.drawable.iv_doc_year_back, 49, mXszYearUrl);
                break;
            case R.id.iv_xingshizheng_zhuye:
                showSelect(R.drawable.iv_doc_xsz_front, 8, mXszUrl1);
                break;
            case R.id.iv_xingshizheng_fuye:
                showSelect(R.drawable.iv_doc_xsz_back, 9, mXszUrl2);
                break;
            case R.id.iv_yunshuxuke_zhuye:
                showSelect(R.drawable.iv_doc_transport_front, 6, mYsxkUrl1);
                break;
            case R.id.iv_yunshuxuke_fuye:
                showSelect(R.drawable.iv_doc_transport_back, 7, mYsxkUrl2);
                break;
            case R.id.tv_load_transf:
                // Acts only once the label reads "重新上传", which showUpImg sets after a successful
                // upload.
                againUpLoad(R.drawable.iv_doc_transport_back, 7, tvTransBack, ivYunshuxukefu);
                break;
            case R.id.tv_load_transz:
                againUpLoad(R.drawable.iv_doc_transport_front, 6, tvTransFront, ivYunshuxukezhu);
                break;
            case R.id.tv_load_xszf:
                againUpLoad(R.drawable.iv_doc_xsz_back, 9, tvXszBack, ivXingshizhengfu);
                break;
            case R.id.tv_load_xszz:
                againUpLoad(R.drawable.iv_doc_xsz_front, 8, tvXszFront, ivXingshizhengzhu);
                break;
            case R.id.tv_load_xsz_year:
                againUpLoad(R.drawable.iv_doc_year_back, 49, tvXszYear, ivYearCheck);
                break;
            case R.id.rl_end_date: // 行驶证有效期
                DateSelectUtil.showOnlyMonthTimePicker(this, tvDrivingEndDate);
                break;
            case R.id.rl_car_no_color:
                onColorPicker();
                break;
            case R.id.iv_del_xsz_year_check:
                // Each delete icon clears its own page; clearPhoto switches on the same view id.
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_xszzy: // 行驶证
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_xszfy:
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_ysxkzy:  // 道路运输证
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_ysxkfy:
                clearPhoto(view.getId());
                break;
            case R.id.rl_issue_date: // 行驶证 发证日期
                DateSelectUtil.showOCRTimePicker(this, tvDrivingIssueDate);
                break;
            case R.id.rl_business_issue_date: // 道路运输证 发证日期
                DateSelectUtil.showOCRTimePicker(this, tvBusinessIssueDate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through the same confirmation as the on-screen back button.
        isSaveInfo();
    }

    /**
     * Checks run in a fixed order: licence photos, plate, VIN, licence issue date, licence end
     * date, transport photo, numbers, colour, then transport issue date. The first failure shows a
     * toast and returns without any network call.
     */
    private void addCar() {// 校验并提交车辆信息
        // Both driving licence pages are required here; the year-check page and the second
        // transport page are not checked.
        if (TextUtils.isEmpty(mXszUrl1) || TextUtils.isEmpty(mXszUrl2)) {
            ToastUtil.showToast("请上传行驶证");
            return;
        }
        // This guarantees the plate text is non-empty, so the substring(0, 1) calls below cannot
        // fail on an empty string.
        if (TextUtils.isEmpty(getViewText(etCarNo))) {
            ToastUtil.showToast("请填写车牌号");
            return;
        }
        // Three cases: no province chosen, the text already starts with the chosen province, or it
        // differs. In the first two the text itself must be a full plate.
        if (getViewText(tvProvince).equals("?")) { //  车牌号默认？处理
            if (!PatternUtils.isCarNum(getViewText(etCarNo).toUpperCase())) {
                return;
            }
        } else if (getViewText(tvProvince).equals(getViewText(etCarNo).substring(0, 1))) { //  选择车牌省份相同处理
            if (!PatternUtils.isCarNum(getViewText(etCarNo).toUpperCase())) {
                return;
            }
        } else {
            // The text begins with a different province: once the format passes, the user must
            // pick one in the popup and then tap commit again, so submission stops here.
            if (provinceList.contains(getViewText(etCarNo).substring(0, 1))) {
                if (!PatternUtils.isCarNum(getViewText(etCarNo).toUpperCase())) {
                    return;
                }
                //双按钮弹框
                new MyPopupWindow(this, "车牌号输入不正确", "\n所选地区与填写地区不一致，\n请选择车辆:",
                        etCarNo.getText().toString().trim().toUpperCase(),
                        tvProvince.getText().toString().trim() + etCarNoContent.substring(1).toUpperCase(),
                        new MyPopupWindow.PopListener() {
                            @Override
                            public void onSingleOkClick() {
                            }

                            @Override
                            public void onDoubleOkClick() {
                                tvProvince.setText(getViewText(etCarNo).substring(0, 1));
                                etCarNo.setText(getViewText(etCarNo).substring(1));
                            }

                            @Override
                            public void onDoubleCancelClick() {
                                etCarNo.setText(getViewText(etCarNo).substring(1));
                            }

                            @Override
                            public void onThirdClick() {
                            }
                        });
                return;
            } else {
                // The text has no province prefix, so the chosen province is prepended before
                // validating.
                if (!PatternUtils.isCarNum(getViewText(tvProvince) + etCarNo.getText().toString().trim().toUpperCase())) {
                    return;
                }
            }
        }

        // The VIN must be exactly 17 characters; no other character check is made.
        if (TextUtils.isEmpty(getViewText(etClsbdm)) || getViewText(etClsbdm).length() != 17) {
            ToastUtil.showToast("请输入正确的车辆识别代码");
            return;
        }

        if (TextUtils.isEmpty(getViewText(tvDrivingIssueDate)) || getViewText(tvDrivingIssueDate).contains("请选择")) {
            ToastUtil.showToast("行驶证发证日期填写错误");
            return;
        } else {
            long issueTime;
            try {
                issueTime = DateSelectUtil.ocrDateToStamp(getViewText(tvDrivingIssueDate));
            } catch (java.text.ParseException e) {
                // A date that will not parse is treated as far in the future, so the check below
                // rejects it with the same message.
                issueTime = Long.MAX_VALUE;
            }
            // Issue dates later than the start of today are rejected, so today and earlier pass.
            if (issueTime > DateSelectUtil.getTodayStartTime()) {
                ToastUtil.showToast("行驶证发证日期填写错误");
                return;
            }
        }

        long endTime = DateSelectUtil.monthDateToStamp(getViewText(tvDrivingEndDate));
        // The licence counts as expired when its end time falls before the end of today.
        if (endTime < DateSelectUtil.getTodaEndTime()) {
            ToastUtil.showToast("行驶证已过期");
            return;
        }

        // Only the first transport page is required; the second page's path is sent even when it
        // is empty.
        if (TextUtils.isEmpty(mYsxkUrl1)) {
            ToastUtil.showToast("请上传道路运输许可证主页");
            return;
        } else if (TextUtils.isEmpty(getViewText(etYunshuxuke))) {
            ToastUtil.showToast("请填写道路运输证号");
            return;
        } else if (TextUtils.isEmpty(getViewText(etTransCertifiNo))) {
            ToastUtil.showToast("请填写经营许可证号");
            return;
        } else if (TextUtils.isEmpty(getViewText(tvCarNoColor)) || getViewText(tvCarNoColor).contains("请选择")) {
            ToastUtil.showToast("请选择车牌号颜色");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvBusinessIssueDate)) || getViewText(tvBusinessIssueDate).contains("请选择")) {
            ToastUtil.showToast("道路运输证发证日期填写错误");
            return;
        } else {
            long issueTime;
            try {
                issueTime = DateSelectUtil.ocrDateToStamp(getViewText(tvBusinessIssueDate));
            } catch (java.text.ParseException e) {
                issueTime = Long.MAX_VALUE;
            }
            if (issueTime > DateSelectUtil.getTodayStartTime()) {
                ToastUtil.showToast("道路运输证发证日期填写错误");
                return;
            }
        }

        // Builds the plate that is sent. With "?" or a text that already has a province, the typed
        // text is used. Otherwise the province is prepended. Example: province 京 and text a12345
        // give 京A12345.
        String carNo = tvProvince.getText().toString().trim().equals("?") ? etCarNo.getText().toString().trim().toUpperCase()
                : provinceList.contains(etCarNo.getText().toString().trim().substring(0, 1)) ? etCarNo.getText().toString().trim().toUpperCase() :
                (tvProvince.getText().toString().trim() + etCarNo.getText().toString().trim()).toUpperCase();   // 车牌号地区出错处理
        // The dialog stays up until onError or onComplete of the request below dismisses it.
        showDialog();
        Map<String, String> map = new HashMap<>();

        map.put("drivingLicencesYearPhoto", mXszYearUrl); //  检视记录图片
        map.put("vehicleNumber", carNo);  //车牌号
        map.put("vehicleIdentificationCode", getViewText(etClsbdm));  // 车辆识别代码
        map.put("issueDate", getViewText(tvDrivingIssueDate));  //  发证日期
        if (TextUtils.isEmpty(getViewText(tvDrivingEndDate))) { // 行驶证有效期
            // An empty end date is replaced by the first ten characters of
            // DateSelectUtil.getMonthAgo().
            map.put("cardrivingLicencesValidUntil", DateSelectUtil.getMonthAgo().substring(0, 10));
        } else {
            // A "长期" end date is sent as the fixed date 2099-12-31, the same value recXszLicense
            // puts in the field.
            map.put("cardrivingLicencesValidUntil", getViewText(tvDrivingEndDate).contains("长期") ? "2099-12-31" :
                    getViewText(tvDrivingEndDate));
        }
        map.put("drivingLicencesPhoto1", mXszUrl1);  //  行驶证主页地址
        map.put("drivingLicencesPhoto2", mXszUrl2);  //  行驶证副页地址

        map.put("roadTransportOperationLicensePhoto1", mYsxkUrl1);   //   道路运输证主页地址
        map.put("roadTransportOperationLicensePhoto2", mYsxkUrl2);   //   道路运输证副页地址

        map.put("roadTransportCertificateNumber", getViewText(etYunshuxuke));   //   道路运输证号
        map.put("roadTransportOperationLicenseCode", getViewText(etTransCertifiNo));   //   经营许可证号
        // "1", "2" or "3", set either by onColorPicker or by transport recognition.
        map.put("licensePlateColor", mCarColor);   // 车牌颜色
        map.put("roadTransportOperationLicenseIssueDate", getViewText(tvBusinessIssueDate));   //  道路运输证发证日期

        map.put("datafrom", "DRIAPP");
        // These recognition results are sent as null when recognition never filled them.
        map.put("drivingLicencesInspectionRecord", mDrivingLicencesInspectionRecord); // 行驶证检视记录
        map.put("drivingLicencesIssueUnit", mDrivingLicencesIssueUnit); // 发证单位
        map.put("owner", mOwner); // 车主名

        map.put("registerDate", mRegisterDate); // 行驶证注册日期


        // The POST runs on the io scheduler. A null response emits nothing, so only onComplete
        // runs: the dialog closes and no message is shown.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String jsonStr = HttpTool.postJson(PublicApplication.urlData.creatCar, gson.toJson(map));
            if (jsonStr != null) {
                emitter.onNext(jsonStr);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, BaseBean.class)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // String.valueOf turns a null code into "null", which falls through to the
                        // default branch and shows the server message.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                if (isBackCenter) {
                                    BaseActivity.isShowMe = true;
                                    openActivity(MainActivity.class, null);
                                } else {
                                    // Result code 100 tells the calling screen that a car was
                                    // bound.
                                    setResult(100);
                                }
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, onComplete is not called, so the dialog must also be
                        // dismissed here.
                        dismissDialog();
                        ToastUtil.showToast("提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void onOptionPicker(List<String> options, int type) { // 选择车牌号地区
        // Returns with no picker shown for a null or empty list, or when plate editing is turned
        // off.
        if (options == null || options.size() == 0 || !isCanEditCar) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(this, options);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(Color.BLACK);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvProvince.setText(item);
                // Writing the same trimmed text back fires the TextWatcher, so the plate is
                // checked again against the newly picked province.
                etCarNo.setText(etCarNo.getText().toString().trim());
            }
        });
        picker.show();
    }

    public void onColorPicker() { // 选择车牌颜色
        List<String> options = new ArrayList<>();
        options.add("蓝色");
        options.add("黄色");
        options.add("黄绿色");
        SinglePicker<String> picker = new SinglePicker<>(this, options);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(Color.BLACK);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvCarNoColor.setText(item);
                // The code is the 1-based position in the list: 蓝色 gives "1", 黄色 "2" and 黄绿色 "3",
                // the same codes recTransLicense assigns.
                mCarColor = (index + 1) + "";
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns no Intent, so nothing is uploaded.
        if (data == null) {
            return;
        }
        // The "image_path" extra takes precedence; without it the path is resolved from the
        // returned content Uri.
        String path = data.getStringExtra("image_path");
        if (TextUtils.isEmpty(path)) {
            path = ImageUtils.getImagePathFromUri(this, data.getData());
        }
        File file = new File(path);
        // Only the five page codes start an upload; any other request code is ignored.
        switch (requestCode) {
            case 6:
                upLoadImage(requestCode, file); //  上传道路运输证
                break;
            case 7:
                upLoadImage(requestCode, file);
                break;
            case 8:
                upLoadImage(requestCode, file);
                break;
            case 9:
                upLoadImage(requestCode, file);
                break;
            case 49:
                upLoadImage(requestCode, file);
                break;
            default:
                break;
        }
    }

    /**
     * Compression (Luban), then upload, then recognition run in that order, with the loading
     * dialog shown first. Luban's ignoreBy(100) leaves files of 100 KB or less uncompressed.
     */
    private void upLoadImage(int photo_code, File file) {
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            // Runs on the io scheduler; as in addCar, a null response emits
                            // nothing and only closes the dialog.
                            String jsonStr = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressedFile);
                            if (jsonStr != null) {
                                emitter.onNext(jsonStr);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, UpLoadIMGBean.class)).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        if (bean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        } else {
                                            // On success the page code decides which path field,
                                            // preview and delete icon are updated and which
                                            // recognition call follows.
                                            if (bean.getCode() != null && bean.getCode().equals("success")) {
                                                if (photo_code == 8) { // 行驶证页1 （正页）
                                                    mXszUrl1 = bean.getData().getFilePath();
                                                    showUpImg(tvXszFront, mXszUrl1, ivXingshizhengzhu, ivDelXingshizhengzhu);
                                                    // Page 8 is recognised as the licence front; page 9
                                                    // and the year-check page below go in as the back.
                                                    recXszLicense(true, bean.getData().getFilePath(), false);

                                                } else if (photo_code == 9) {    // 行驶证页2 （副页）
                                                    mXszUrl2 = bean.getData().getFilePath();
                                                    showUpImg(tvXszBack, mXszUrl2, ivXingshizhengfu, ivDelXingshizhengfu);
                                                    recXszLicense(false, bean.getData().getFilePath(), false);
                                                } else if (photo_code == 6) {   // 运输证页1 （正页）
                                                    mYsxkUrl1 = bean.getData().getFilePath();
                                                    showUpImg(tvTransFront, mYsxkUrl1, ivYunshuxukezhu, ivDekYunshuxukezhu);
                                                    recTransLicense(true, bean.getData().getFilePath());
                                                } else if (photo_code == 7) {  // 运输证页2 （副页）
                                                    mYsxkUrl2 = bean.getData().getFilePath();
                                                    showUpImg(tvTransBack, mYsxkUrl2, ivYunshuxukefu, ivDekYunshuxukefu);
                                                    recTransLicense(false, bean.getData().getFilePath());
                                                } else { //  行驶证检视页
                                                    mXszYearUrl = bean.getData().getFilePath();
                                                    showUpImg(tvXszYear, mXszYearUrl, ivYearCheck, ivDelYearCheck);
                                                    recXszLicense(false, bean.getData().getFilePath(), true);
                                                }
                                            } else if (bean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(AddCarActivity.this, bean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(AddCarActivity.this, bean.getMessage());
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
                        // A compression failure shows the compress message with the exception
                        // text, and no upload is attempted.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    private void showUpImg(TextView textView, String imageUrl, ImageView imageView, ImageView deleteImage) {
        // The "重新上传" label is what againUpLoad tests before it lets the user replace the photo.
        textView.setText("重新上传");
        deleteImage.setVisibility(View.VISIBLE);
        // The image is loaded from the display host plus the stored path with both memory and disk
        // caching off.
        Glide.with(this).load(PublicApplication.urlData.hostDisplayImgUrl + imageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    private void isSaveInfo() {
        // onDoubleOkClick does nothing, so the user stays on the form; only onDoubleCancelClick
        // leaves.
        new MyPopupWindow(AddCarActivity.this, "提示", "绑定车辆信息未保存，是否确认返回？",
                "继续绑定", "确认返回", new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {
            }

            @Override
            public void onDoubleOkClick() {
            }

            @Override
            public void onDoubleCancelClick() {
                // Mirrors the success path of addCar: return to MainActivity when the screen was
                // opened with IS_RETURN_CENTER.
                if (isBackCenter) {
                    BaseActivity.isShowMe = true;
                    openActivity(MainActivity.class, null);
                }
                finish();
            }

            @Override
            public void onThirdClick() {
            }
        });
    }

    /**
     * Only the front page is sent for recognition. The back page just sets its flag and shows the
     * transport panel if the front has already been recognised.
     */
    private void recTransLicense(boolean isFront, String url) {// 识别道路运输证
        if (isFront) {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("faceData", isFront ? url : "");
            map.put("backData", isFront ? "" : url);
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                String jsonStr = HttpTool.postJson(PublicApplication.urlData.roadTransportLicenseOCR, gson.toJson(map));
                if (jsonStr != null) {
                    emitter.onNext(jsonStr);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, OCRTransportBean.class)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OCRTransportBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(OCRTransportBean bean) {
                            isRecTransFront = true;
                            mTransNo = bean.getLicenseNumber();  // 道路运输证
                            mTransCertifiNo = bean.getBusinessCertificate();  // 经营许可证号
                            if (bean.getIssueDate() != null) {
                                // Turns a Y年M月D日 date into Y-M-D form. The field is set below even
                                // when the date is missing, in which case it receives null.
                                mTransIssueDate = bean.getIssueDate().replace("年", "-").replace("月", "-").replace("日", "");
                            }

                            llTransportInfo.setVisibility(View.VISIBLE);

                            etYunshuxuke.setText(mTransNo);
                            etTransCertifiNo.setText(mTransCertifiNo);
                            tvBusinessIssueDate.setText(mTransIssueDate);
                            // The colour is taken from the vehicle number text: 蓝色 maps to "1" and
                            // 黄绿色 to "3". Every other text maps to 黄色 "2", and 黄绿色 is tested
                            // before that fallback.
                            if (!TextUtils.isEmpty(bean.getVehicleNumber())) {
                                if (bean.getVehicleNumber().contains("蓝色")) {
                                    tvCarNoColor.setText("蓝色");
                                    mCarColor = "1";
                                } else if (bean.getVehicleNumber().contains("黄绿色")) {
                                    tvCarNoColor.setText("黄绿色");
                                    mCarColor = "3";
                                } else {
                                    tvCarNoColor.setText("黄色");
                                    mCarColor = "2";
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Recognition failures only close the dialog; the user fills the
                            // fields by hand.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            isRecTransBack = true;
            if (isRecTransFront) {
                llTransportInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The image path goes in faceData for the front and in backData otherwise, so the year-check
     * page is submitted as a back page.
     */
    private void recXszLicense(boolean isFront, String url, boolean isYearCheck) {// 识别行驶证
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("faceData", isFront ? url : "");
        map.put("backData", isFront ? "" : url);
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
                        if (isFront) {
                            // A year-check result also sets the back flag, since it arrives with
                            // isFront false.
                            isRecXszFront = true;
                        } else {
                            isRecXszBack = true;
                        }

                        if (isRecXszFront && isRecXszBack) {
                            // The info panel is revealed only after both a front and a back result
                            // have arrived, whichever comes first.
                            llXszInfo.setVisibility(View.VISIBLE);
                        }

                        if (isFront) {
                            // Front fields are filled only when the result contains a plate
                            // number.
                            if (bean.getVclN() != null) {
                                showXszInfo(bean);
                            }
                        } else {
                            if (bean.getCardrivingLicencesValidUntil() != null) {
                                mDrivingLicencesInspectionRecord = bean.getInspectionRecord();
                                if (!TextUtils.isEmpty(bean.getCardrivingLicencesValidUntil()) &&
                                        bean.getCardrivingLicencesValidUntil().contains("长期")) {
                                    tvDrivingEndDate.setText("2099-12-31");
                                } else {
                                    tvDrivingEndDate.setText(DateSelectUtil.stampToOnlyMonth(bean.getCardrivingLicencesValidUntil()));
                                }
                            }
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

    private void showXszInfo(OCRVehicleLicenseBean bean) {
        // Setting the plate text fires the TextWatcher, so a recognised plate is checked against
        // the selected province too.
        etCarNo.setText(isNull(bean.getVclN()));
        etClsbdm.setText(isNull(bean.getVin()));
        tvDrivingIssueDate.setText(isNull(bean.getLicensedateOfissue())); //发证日期
        mDrivingLicencesIssueUnit = isNull(bean.getIssuingAuthority());  // 发证单位
        // Owner and registration date are kept as returned, null included, and sent in addCar's
        // map.
        mOwner = bean.getOwnerName(); // 车主姓名
        mRegisterDate = bean.getRegTime(); // 注册时间
    }

    private void showSelect(int drawable, int photoCode, String url) {
        // An empty path opens the example tips popup and then the camera/album dialog with this
        // page's code; otherwise the uploaded photo is shown enlarged.
        if (TextUtils.isEmpty(url)) { //  图片未选择，选择照相和相册按钮弹框
            new MyTipsPopWindow(this, drawable, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(AddCarActivity.this, R.style.ActionSheetDialogStyle, photoCode,
                            new CamAndAlbumDialog.PopCheckListener() {
                                @Override
                                public void onCamClick() {
                                    // Records which source was chosen.
                                    isOpenCam = true;
                                }

                                @Override
                                public void onAlbumClick() {
                                    isOpenCam = false;
                                }
                            });
                }
            });
        } else {    // 查看大图
            MyImageUtils.showBigImage(this, url);
        }
    }

    private void againUpLoad(int drawable, int photoCode, TextView textView, ImageView imageView) {
        // The label only reads "重新上传" after showUpImg ran, so this does nothing before a first
        // upload.
        if (getViewText(textView).contains("重新上传")) { //  证件照重新上传
            new MyTipsPopWindow(this, drawable, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(AddCarActivity.this, R.style.ActionSheetDialogStyle, photoCode,
                            new CamAndAlbumDialog.PopCheckListener() {
                                @Override
                                public void onCamClick() {
                                }

                                @Override
                                public void onAlbumClick() {
                                }
                            });
                }
            });
        }
    }

    /**
     * Each case restores the camera icon, hides the delete icon and empties the path. addCar then
     * treats the page as missing and showSelect offers capture again.
     */
    private void clearPhoto(int id) { //  清除证件照
        switch (id) {
            case R.id.iv_del_xszzy:
                ivDelXingshizhengzhu.setVisibility(View.INVISIBLE);
                ivXingshizhengzhu.setImageResource(R.drawable.camera);
                mXszUrl1 = "";
                break;
            case R.id.iv_del_xszfy:
                ivDelXingshizhengfu.setVisibility(View.INVISIBLE);
                ivXingshizhengfu.setImageResource(R.drawable.camera);
                mXszUrl2 = "";
                break;
            case R.id.iv_del_ysxkzy:
                ivDekYunshuxukezhu.setVisibility(View.INVISIBLE);
                ivYunshuxukezhu.setImageResource(R.drawable.camera);
                mYsxkUrl1 = "";
                break;
            case R.id.iv_del_ysxkfy:
                ivDekYunshuxukefu.setVisibility(View.INVISIBLE);
                ivYunshuxukefu.setImageResource(R.drawable.camera);
                mYsxkUrl2 = "";
                break;
            case R.id.iv_del_xsz_year_check: // 检视月份
                ivDelYearCheck.setVisibility(View.INVISIBLE);
                ivYearCheck.setImageResource(R.drawable.camera);
                mXszYearUrl = "";
                break;
            default:
                break;
        }
    }


    /**
     * Shows the plate in capitals while the stored text stays as typed.
     */
    public static class UpperCaseTransform extends android.text.method.ReplacementTransformationMethod {
        /**
         * Each lowercase letter is replaced by the uppercase letter at the same index; digits and
         * Chinese characters are left unchanged.
         */
        @Override
        protected char[] getOriginal() {
            return "abcdefghijklmnopqrstuvwxyz".toCharArray();
        }

        @Override
        protected char[] getReplacement() {
            return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        }
    }
}
