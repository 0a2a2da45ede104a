/*
 * Loads the saved driving-licence record for the car id passed in the intent, lets the driver
 * upload the front page, back page and annual-inspection stamp photos, runs recognition on each
 * uploaded photo to fill the form, then saves the form and requests a review. Every network step
 * follows the same pattern: a blocking HttpTool call on an io thread, gson parsing, delivery on
 * the main thread, the Disposable added to mCompositeDisposable when it exists, and showDialog
 * before with dismissDialog on completion or error. The photo path runs onClick, then showSelect
 * or againUpLoad with request code 8, 9 or 49, then onActivityResult, upLoadImage, and
 * recXszLicense. commit runs only after changeSaveState has latched isCanSave, and autoCheck runs
 * only after commit succeeds.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.GetVechileLienceDescBean;
import com.talrimex.lgtdriver.bean.OCRVehicleLicenseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyTipsPopWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RecVechileLicenceActivity extends BaseActivity {

    TextView tvTitle;
    Button btSave;
    TextView tvAgainUpLoad1;
    ImageView ivFrontBg;
    ImageView ivDelFront;
    TextView tvAgainUpLoad2;
    ImageView ivBackBg;
    EditText etCarNo;
    EditText etClsbdm;
    TextView tvProvince;
    TextView tvDrivingIssueDate;
    TextView tvDrivingEndDate;
    ImageView ivDelBack;
    ImageView ivLogo;
    TextView tvState;
    LinearLayout llPass;
    LinearLayout llShowInfo;
    ScrollView llNoPass;
    TextView tvBack;
    ImageView ivYearCheck;
    TextView tvAgainUpLoad3;
    ImageView ivDelYear;

    /**
     * The two click flags become true only once the user opens the matching date picker and are
     * never reset, so dates filled by setView or recognition before that do not enable saving.
     */
    private boolean isClickStartDate;
    private boolean isClickEndDate;
    private boolean isCanSave;
    /**
     * Read from the "check_state" extra in initView. Only "审核中" and "审核通过" change which layout is
     * shown.
     */
    private String checkState;
    /**
     * From the "is_old" extra. autoCheck sends it as roadTransportOperationFlag.
     */
    private boolean isOld;
    /**
     * Set when any recognition response for that side arrives, whether or not it succeeded. Once
     * both are true, llShowInfo is shown.
     */
    private boolean isRecFront = false;
    private boolean isRecBack = false;
    /**
     * Server file paths from upload or from the saved record. An empty or null value means no
     * photo: showSelect then offers capture, and commit refuses to save.
     */
    private String mFrontUrl, mBackUrl;
    /**
     * Replaced in initView by the "car_id" extra, which may be null. It is sent as "id" in every
     * request.
     */
    private String mCarId = "";
    /**
     * Filled only by back-page recognition and passed through unchanged in commit. It never
     * appears in the form.
     */
    private String mDrivingLicencesInspectionRecord;
    private String mDrivingLicencesIssueUnit;       //发证单位
    private String mOwner;      //车主
    private String mRegisterDate;   //注册日期
    private String mYearUrl;//年检章
    /**
     * Index 0 holds the "?" placeholder for no province. commit also checks the first character of
     * the plate against this list.
     */
    List<String> provinceList = new ArrayList<>();

    /**
     * The layout must be set before initView touches any view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_xsz_layout);
        initView();
    }

    /**
     * The extras are read before initData runs because the load request needs mCarId. The text
     * listeners are added after the load starts, and setView fills the fields later on the main
     * thread.
     */
    private void initView() {
        tvTitle.setText("行驶证");
        tvBack.setText("");
        mCarId = getIntent().getStringExtra("car_id");
        // Index 0 is where the province picker always starts, so "?" is its default selection.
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
        isOld = getIntent().getBooleanExtra("is_old", false);
        // The assignment inside the condition stores the extra. A null, empty or unrecognised
        // state leaves layout visibility as the layout file sets it.
        if (!TextUtils.isEmpty(checkState = getIntent().getStringExtra("check_state"))) {
            if (checkState.equals("审核中")) {
                llNoPass.setVisibility(View.GONE);
                llPass.setVisibility(View.VISIBLE);
                tvState.setText("审核中");
                ivLogo.setBackgroundResource(R.drawable.iv_auth_ing);
            } else if (checkState.equals("审核通过")) {
                llNoPass.setVisibility(View.GONE);
                llPass.setVisibility(View.VISIBLE);
            }
        }
        initData();
        //监听文本变化，判定是否可以保存
        initTvListner(true, etCarNo, false);
        initTvListner(true, etClsbdm, false);
        // Passing true ties the issue-date view to isClickStartDate. The end-date view, passing
        // false, is tied to isClickEndDate.
        initTvListner(false, tvDrivingIssueDate, true);
        initTvListner(false, tvDrivingEndDate, false);
    }

    /**
     * Any text change makes the form saveable, but only a change the user caused counts. For an
     * EditText that means it had focus. For a date TextView it means its picker was opened.
     */
    private void initTvListner(final boolean isEt, final TextView tv, final boolean isStartClick) {
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEt) {
                    // 只响应用户输入引起的变化
                    if (tv.isFocused()) {
                        changeSaveState();
                    }
                } else {
                    // The flag is read when the text changes, not when the watcher is attached, so
                    // it must be set before the picker writes its result.
                    if (isStartClick) {
                        if (isClickStartDate) {
                            changeSaveState();
                        }
                    } else {
                        if (isClickEndDate) {
                            changeSaveState();
                        }
                    }
                }
            }
        });
    }

    /**
     * Dispatches by view id. Photo ids carry request codes 8 for the front page, 9 for the back
     * page and 49 for the annual stamp, and these codes are what onActivityResult and upLoadImage
     * branch on.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del_xszfy:
            case R.id.iv_del_xszzy:
            case R.id.iv_del_xsz_year_check:
                // The zhuye delete id means the front page and the year-check id means the stamp.
                // Any other delete id reaches the back-page branch of clearPhoto.
                clearPhoto(view.getId() == R.id.iv_del_xszzy, view.getId() == R.id.iv_del_xsz_year_check);
                break;
            case R.id.tv_again_upload1:
                againUpLoad(R.drawable.iv_doc_xsz_front, 8, tvAgainUpLoad1, ivFrontBg);
                break;
            case R.id.iv_year_check:
                // With no stamp uploaded this opens capture. Otherwise it shows the stored image
                // full size.
                showSelect(R.drawable.iv_doc_year_back, 49, mYearUrl);
                break;
            case R.id.tv_again_upload2:
                againUpLoad(R.drawable.iv_doc_xsz_back, 9, tvAgainUpLoad2, ivBackBg);
                break;
            case R.id.tv_again_upload3:
                againUpLoad(R.drawable.iv_doc_year_back, 49, tvAgainUpLoad3, ivYearCheck);
                break;
            case R.id.bt_return:
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_save:
                // Save clicks do nothing until changeSaveState has latched isCanSave.
                if (isCanSave) {
                    commit();
                }
                break;
            case R.id.ll_select_car_no://省份选择
                onOptionPicker(provinceList, 0);
                break;
            case R.id.rl_issue_date:
                // The flag is set before the picker opens so the date it writes passes the
                // watcher's check and enables saving.
                isClickStartDate = true;
                DateSelectUtil.showOCRTimePicker(this, tvDrivingIssueDate);
                break;
            case R.id.rl_end_date:
                isClickEndDate = true;
                DateSelectUtil.showOnlyMonthTimePicker(this, tvDrivingEndDate);
                break;
            case R.id.iv_xingshizheng_zhuye:
                showSelect(R.drawable.iv_doc_xsz_front, 8, mFrontUrl);
                break;
            case R.id.iv_xingshizheng_fuye:
                showSelect(R.drawable.iv_doc_xsz_back, 9, mBackUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Returns without showing anything for a null or empty list. The selectedIndex argument is not
     * used, because setSelectedIndex(0) always starts on the first entry.
     */
    public void onOptionPicker(List<String> itemList, int selectedIndex) {
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(this, itemList);
        picker.setLineVisible(false);//显示隐藏横线
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        // ARGB value for opaque black.
        picker.setTextColor(0xFF000000);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int i, String s) {
                // Picking any entry, including the current one, enables saving.
                changeSaveState();
                tvProvince.setText(s);
                // Writes back the trimmed plate number, dropping surrounding whitespace. The field
                // is normally unfocused at this point, so its watcher ignores the change.
                etCarNo.setText(etCarNo.getText().toString().trim());
            }
        });
        picker.show();
    }

    //未上传时显示示例图片并选择拍照或相册，已上传时查看大图
    private void showSelect(int picResId, final int requestCode, String url) {
        // Null or empty means nothing is uploaded yet. The example image is shown first, and its
        // OK button opens the camera/album dialog with requestCode, the same code onActivityResult
        // later branches on.
        if (TextUtils.isEmpty(url)) {
            new MyTipsPopWindow(this, picResId, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(RecVechileLicenceActivity.this, R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {
                        @Override
                        public void onAlbumClick() {
                        }

                        @Override
                        public void onCamClick() {
                        }
                    });
                }
            });
        } else {
            MyImageUtils.showBigImage(this, url);
        }
    }

    /**
     * Only the front and back photos are required. A missing stamp photo does not block saving.
     */
    private void commit() {
        if (TextUtils.isEmpty(mFrontUrl) || TextUtils.isEmpty(mBackUrl)) {
            ToastUtil.showToast("请上传行驶证证照片");
            return;
        }
        showDialog();
        // With an empty plate the substring step is skipped and "" is looked up, which the list
        // never contains. Only the province is then sent, or nothing when it is "?".
        Map<String, Object> map = new HashMap<>();
        // "?" is the first picker entry and means no province, so it is stripped. "?" + "A12345"
        // is sent as "A12345", and "京" + "A12345" as "京A12345". Any "?" typed in the number is
        // removed as well. A number that already starts with a province (loaded or recognised) is
        // sent as it is.
        map.put("vehicleNumber", (provinceList.contains(getViewText(etCarNo).isEmpty() ? "" : getViewText(etCarNo).substring(0, 1)) ? getViewText(etCarNo)
                : getViewText(tvProvince) + getViewText(etCarNo)).replace("?", ""));//车牌号
        map.put("vehicleIdentificationCode", getViewText(etClsbdm));                                    //车辆识别代码
        map.put("issueDate", getViewText(tvDrivingIssueDate));                                          //发证日期
        // An empty end date is replaced by the first ten characters of
        // DateSelectUtil.getMonthAgo(), which therefore must return at least ten characters.
        map.put("cardrivingLicencesValidUntil", TextUtils.isEmpty(getViewText(tvDrivingEndDate)) ? DateSelectUtil.getMonthAgo().substring(0, 10) : getViewText(tvDrivingEndDate));           //下次年审
        map.put("drivingLicencesPhoto1", mFrontUrl);                                                    //行驶证正页
        map.put("drivingLicencesPhoto2", mBackUrl);                                                     //行驶证副页
        // Sent even when null or empty, since only the front and back paths are checked above.
        map.put("drivingLicencesYearPhoto",mYearUrl);                                                      //年审章
        map.put("datafrom", "DRIAPP");
        map.put("id", mCarId);                                                                          //车辆id
        map.put("drivingLicencesInspectionRecord", mDrivingLicencesInspectionRecord);                   //年审记录
        map.put("drivingLicencesIssueUnit", mDrivingLicencesIssueUnit);                                 //发证单位
        map.put("owner", mOwner);                                                                       //车主
        map.put("registerDate", mRegisterDate);                                                         //注册日期
        // A null response emits no item and goes straight to onComplete, so the dialog closes with
        // no message. A parse failure arrives in onError, which also just closes the dialog.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.saveTravelCard, gson.toJson(map));
            if (json != null) {
                emitter.onNext(json);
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
                    public void onNext(BaseBean baseBean) {
                        // String.valueOf turns a null code into "null", which falls to the default
                        // branch instead of failing the switch.
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                // The review request is sent only after the save succeeds.
                                autoCheck();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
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

    /**
     * resultCode is not checked, so any returned Intent is handled. The "image_path" extra takes
     * priority, and the path resolved from the data URI is the fallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String image_path = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(image_path))
                image_path = ImageUtils.getImagePathFromUri(this, data.getData());
            final File imgFile = new File(image_path);
            // All three photo codes take the same upload path. upLoadImage uses the code to decide
            // which slot the result fills, and any other code is ignored.
            switch (requestCode) {
                case 8:
                    upLoadImage(requestCode, imgFile);
                    break;
                case 9:
                    upLoadImage(requestCode, imgFile);
                    break;
                case 49:
                    upLoadImage(requestCode, imgFile);
                    break;
            }
        }
    }

    /**
     * Compresses the picked file with Luban, skipping files under 100 KB, uploads the result,
     * stores the returned path in the slot chosen by photo_code, previews it, and starts
     * recognition on it. The dialog opened here closes in the upload observer or in the
     * compression error handler.
     */
    private void upLoadImage(final int photo_code, File imgFile) {
        showDialog();
        Luban.with(PublicApplication.getContext()).load(imgFile).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final File file) {
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    // Uploads the compressed file that Luban returned, not the original imgFile.
                    String json = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                    if (json != null) {
                        emitter.onNext(json);
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .map(s -> new Gson().fromJson(s, UpLoadIMGBean.class))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadIMGBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(UpLoadIMGBean upload_imageBean) {
                                if (upload_imageBean == null) {
                                    ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    return;
                                } else if (upload_imageBean.getCode() != null && upload_imageBean.getCode().equals("success")) {
                                    // A successful upload counts as an edit, so saving becomes
                                    // possible.
                                    changeSaveState();
                                    if (photo_code == 8) {
                                        mFrontUrl = upload_imageBean.getData().getFilePath();
                                        showUpImg(tvAgainUpLoad1, mFrontUrl, ivFrontBg, ivDelFront);
                                        // The front path goes to recognition as faceData.
                                        recXszLicense(true, upload_imageBean.getData().getFilePath());
                                    } else if (photo_code == 9) {
                                        mBackUrl = upload_imageBean.getData().getFilePath();
                                        showUpImg(tvAgainUpLoad2, mBackUrl, ivBackBg, ivDelBack);
                                        recXszLicense(false, upload_imageBean.getData().getFilePath());
                                    } else {//年审章
                                        mYearUrl = upload_imageBean.getData().getFilePath();
                                        showUpImg(tvAgainUpLoad3, mYearUrl, ivYearCheck, ivDelYear);
                                        recXszLicense(false, upload_imageBean.getData().getFilePath());
                                    }
                                } else {
                                    // When code is null the text is read from getMessage instead
                                    // of getMsg.
                                    if (upload_imageBean.getCode() != null)
                                        PopwindowUtils.showSinglePopWindow(RecVechileLicenceActivity.this, upload_imageBean.getMsg());
                                    else
                                        PopwindowUtils.showSinglePopWindow(RecVechileLicenceActivity.this, upload_imageBean.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                // Covers network and parse failures alike with the same
                                // upload-failure toast.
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
                // Compression failure ends the flow before any upload. The toast appends the
                // exception message.
                dismissDialog();
                ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
            }
        }).launch();
    }

    /**
     * Exactly one of faceData and backData carries the path and the other is "". The side is
     * chosen by isFront. The reply either fills the form from the front page or sets the end date
     * and inspection record from the back page.
     */
    private void recXszLicense(boolean isFront, String url) {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("faceData", isFront ? url : "");
        map.put("backData", isFront ? "" : url);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.vehicleLicenseOCR, gson.toJson(map));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, OCRVehicleLicenseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OCRVehicleLicenseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(OCRVehicleLicenseBean rec_xsz_bean) {
                        // The side is marked as received before the code is checked, so a failed
                        // recognition still counts toward showing llShowInfo. A null response
                        // emits nothing and marks nothing.
                        if (isFront) {
                            isRecFront = true;
                        } else {
                            isRecBack = true;
                        }
                        if (isRecFront && isRecBack) {
                            llShowInfo.setVisibility(View.VISIBLE);
                        }
                        if (rec_xsz_bean != null && rec_xsz_bean.getCode() != null && rec_xsz_bean.getCode().equals("success")) {
                            if (isFront) {
                                showXszInfo(rec_xsz_bean);
                            } else {
                                mDrivingLicencesInspectionRecord = rec_xsz_bean.getInspectionRecord();
                                // The validity value is converted by
                                // DateSelectUtil.stampToOnlyMonth before display. This text change
                                // enables saving only if the end-date picker was opened earlier.
                                tvDrivingEndDate.setText(DateSelectUtil.stampToOnlyMonth(rec_xsz_bean.getCardrivingLicencesValidUntil()));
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

    /**
     * Called once from initView with the car id taken from the intent. On success the saved record
     * is handed to setView, and otherwise the server message is shown.
     */
    private void initData() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCarId);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getTravelCardDesc, gson.toJson(map));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, GetVechileLienceDescBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVechileLienceDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(GetVechileLienceDescBean getTravelCardDescBean) {
                        switch (String.valueOf(getTravelCardDescBean.getCode())) {
                            case "success":
                                setView(getTravelCardDescBean.getData());
                                break;
                            default:
                                ToastUtil.showToast(getTravelCardDescBean.getMsg());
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

    /**
     * Fills the form from the saved record. Each present photo URL is loaded with GlideUtils as
     * stored, while showUpImg prefixes hostDisplayImgUrl to fresh uploads. The info block is
     * hidden only when all three photo URLs are empty.
     */
    private void setView(GetVechileLienceDescBean.Data data) {
        etCarNo.setText(isNull(data.getVehicleNumber()));
        etClsbdm.setText(isNull(data.getVehicleIdentificationCode()));
        tvDrivingIssueDate.setText(isNull(data.getIssueDate()));
        tvDrivingEndDate.setText(isNull(data.getCardrivingLicencesValidUntil()));
        mFrontUrl = data.getDrivingLicencesPhoto1();
        mBackUrl = data.getDrivingLicencesPhoto2();
        mYearUrl = data.getDrivingLicencesYearPhoto();
        if (!TextUtils.isEmpty(mFrontUrl)) {
            GlideUtils.loadUrl(this, mFrontUrl, ivFrontBg);
            // This label text is the condition againUpLoad checks, so a re-upload works only for
            // photos already loaded or uploaded.
            tvAgainUpLoad1.setText("重新上传");
            ivDelFront.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mBackUrl)) {
            GlideUtils.loadUrl(this, mBackUrl, ivBackBg);
            tvAgainUpLoad2.setText("重新上传");
            ivDelBack.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(mYearUrl)){
            GlideUtils.loadUrl(this,mYearUrl,ivYearCheck);
            tvAgainUpLoad3.setText("重新上传");
            ivDelYear.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mFrontUrl) && TextUtils.isEmpty(mBackUrl) && TextUtils.isEmpty(mYearUrl)) {
            llShowInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Plate, VIN and issue date go into the visible fields. Issuing authority, owner and
     * registration date are kept only in fields that commit sends, and only the authority is
     * passed through isNull.
     */
    private void showXszInfo(OCRVehicleLicenseBean rec_xsz_bean) {
        etCarNo.setText(isNull(rec_xsz_bean.getVclN()));
        etClsbdm.setText(isNull(rec_xsz_bean.getVin()));
        tvDrivingIssueDate.setText(isNull(rec_xsz_bean.getLicensedateOfissue()));
        mDrivingLicencesIssueUnit = isNull(rec_xsz_bean.getIssuingAuthority());
        mOwner = rec_xsz_bean.getOwnerName();
        mRegisterDate = rec_xsz_bean.getRegTime();
    }

    /**
     * Does nothing unless the label already reads "重新上传". When it does, it shows the example image
     * and then the camera/album dialog with requestCode, like showSelect does for an empty slot.
     */
    private void againUpLoad(int demo_id, final int requestCode, TextView tvAgainUpload, ImageView iv) {
        if (getViewText(tvAgainUpload).contains("重新上传")) {
            new MyTipsPopWindow(RecVechileLicenceActivity.this, demo_id, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(RecVechileLicenceActivity.this,
                            R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {
                        @Override
                        public void onAlbumClick() {
                        }

                        @Override
                        public void onCamClick() {
                        }
                    });
                }
            });
        }
    }

    /**
     * Skipping both the memory and disk cache makes Glide fetch the image anew, so a re-upload is
     * not shown from a cached copy.
     */
    private void showUpImg(TextView tv, String filePath, ImageView iv, ImageView imageView) {
        tv.setText("重新上传");
        imageView.setVisibility(View.VISIBLE);
        Glide.with(this).load(PublicApplication.urlData.hostDisplayImgUrl + filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    //删除照片后恢复默认拍照
    private void clearPhoto(boolean isFront1, boolean isYear) {
        // Deleting a photo counts as an edit and enables saving.
        changeSaveState();
        // The stamp flag is tested first, so the stamp delete id never falls into the front or
        // back branches. The "重新上传" label is left as it is.
        if(isYear){
            ivDelYear.setVisibility(View.INVISIBLE);
            ivYearCheck.setImageResource(R.drawable.camera);
            mYearUrl = "";
        }else if (isFront1) {
            ivDelFront.setVisibility(View.INVISIBLE);
            ivFrontBg.setImageResource(R.drawable.camera);
            // Emptying the path makes showSelect offer capture again and makes commit refuse to
            // save until the page is uploaded again.
            mFrontUrl = "";
        } else {
            ivDelBack.setVisibility(View.INVISIBLE);
            ivBackBg.setImageResource(R.drawable.camera);
            mBackUrl = "";
        }
    }

    /**
     * Requests a review of the saved car with the driving-licence flag always "true" and the
     * road-transport flag taken from isOld. On success it closes the AuthCarResultActivity
     * instance if one is held, then closes this screen.
     */
    private void autoCheck() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mCarId);
        map.put("drivingLicencesFlag", "true");
        map.put("roadTransportOperationFlag",isOld ? "true" : "false");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.carReview, gson.toJson(map));
            if (json != null) {
                emitter.onNext(json);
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
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                ToastUtil.showToast(baseBean.getMsg());
                                if(AuthCarResultActivity.mActivity != null){
                                    AuthCarResultActivity.mActivity.finish();
                                }
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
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

    /**
     * One-way latch: the first edit enables saving and swaps the button background, and nothing in
     * this class turns it off again.
     */
    private void changeSaveState() {
        if (isCanSave) {
            return;
        }
        isCanSave = true;
        btSave.setBackgroundResource(R.drawable.iv_bt_bg);
    }
}
