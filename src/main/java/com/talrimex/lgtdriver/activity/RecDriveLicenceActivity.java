/*
 * Displays and edits a driver's licence record. On creation it fetches the stored record and fills
 * in the photos and fields. Photos the user picks come back through onActivityResult, are
 * compressed with Luban and uploaded; the returned path is then sent to an OCR endpoint whose
 * answer fills the licence type, end date, holder name and file number. Any edit to a field or
 * photo turns on isCanSave, which gates the save button. Saving posts both photo paths and the
 * field texts, and on success autoCheck requests a review and closes the screen. Each network call
 * runs on the io scheduler, its result is handled on the main thread, and its subscription is
 * added to mCompositeDisposable when that is non-null.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.GetDrivingLicBean;
import com.talrimex.lgtdriver.bean.OCRDriverLicenseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyTipsPopWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *  identification driving license
 */
public class RecDriveLicenceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_drive_front)
    ImageView ivFrontBg;
    @BindView(R.id.iv_del_drive_front)
    ImageView ivDelFrontBg;
    @BindView(R.id.tv_again_upload1)
    TextView tvAgainUpLoad1;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Licence type; filled from front-side OCR or the stored record, sent as approveDrivingType.
     */
    @BindView(R.id.et_canDriverType)
    EditText etCanDriverType;
    /**
     * Not typed into directly; set by the date picker, front-side OCR or the stored record, and
     * sent as drivingLicencesValidUntil.
     */
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.iv_del_drive_back)
    ImageView ivDelBackBg;
    @BindView(R.id.tv_again_upload2)
    TextView tvAgainUpLoad2;
    @BindView(R.id.iv_drive_back)
    ImageView ivBackBg;
    /**
     * llPass and llNoPass are swapped by the check_state extra in initView; otherwise their XML
     * visibility stands.
     */
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    /**
     * Shown once both sides have been recognised in this session; hidden by setView when neither
     * photo is stored.
     */
    @BindView(R.id.ll_show_info)
    LinearLayout llShowInfo;
    /**
     * Licence file number; filled from back-side OCR or the stored record, sent as
     * drivingLicencesCode.
     */
    @BindView(R.id.et_drive_num)
    EditText etDabh;
    @BindView(R.id.ll_no_pass)
    LinearLayout llNoPass;

    /**
     * One-way flag: changeSaveState only ever sets it to true, and bt_save does nothing until it
     * is true.
     */
    private boolean isCanSave;
    /**
     * Set the first time the date field is clicked, so text set on tvEndDate before that does not
     * count as a user edit.
     */
    private boolean isClickDate;
    /**
     * When false, a successful autoCheck also finishes AuthDriverResultActivity.mActivity.
     */
    private boolean isFromReg;
    /**
     * Sent by autoCheck as both idCardFlag and certificateFlag.
     */
    private boolean isOld;

    private String checkState;
    /**
     * Server path of the front photo, from the upload response or the stored record; cleared to ""
     * by clearPhoto. commit refuses to run unless both photo paths are non-empty.
     */
    private String mPhoto1Url;
    private String mPhoto2Url;
    /**
     * Set only by front-side OCR, so it stays null unless the front was recognised in this
     * session; sent as drivingLicenceName.
     */
    private String mName;  //用户的真实姓名

    /**
     * Both flags are set in recLicense's onNext whether or not recognition succeeded.
     */
    private boolean isRecFront = false;  //本次是否已识别正面
    private boolean isRecBack = false;  //本次是否已识别反面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_drive_licence_layout);
        initView();
    }

    /**
     * Sets the title, reads the three intent extras, adjusts the status panels, starts loading the
     * record, then attaches change watchers that enable saving.
     */
    private void initView() {
        tvTitle.setText("驾驶证");
        tvBack.setText("");

        checkState = getIntent().getStringExtra("check_state");
        isOld = getIntent().getBooleanExtra("is_old", false);
        isFromReg = getIntent().getBooleanExtra("is_from_reg", false);
        // An empty or unmatched check_state leaves the panels as laid out. The first state also
        // sets the status text and icon; the second only swaps the panels.
        if (!TextUtils.isEmpty(checkState)) {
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

        // initData answers asynchronously, after the watchers below are attached, so its setText
        // calls reach them; the focus and click checks keep those programmatic updates from
        // enabling save.
        initData();

        etDabh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check separates typing from setText calls by setView or OCR, which
                // normally happen while the field is unfocused.
                if (etDabh.isFocused()) {
                    changeSaveState();
                }
            }
        });
        etCanDriverType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etCanDriverType.isFocused()) {
                    changeSaveState();
                }
            }
        });
        tvEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvEndDate takes no focus-based check because it is not edited by typing; once
                // the picker has been opened, later OCR updates also enable save.
                if (isClickDate) {
                    changeSaveState();
                }
            }
        });
    }

    /**
     * Front-side actions use code 2 and back-side actions code 3. These are the same codes
     * onActivityResult switches on and upLoadImage uses to pick the slot.
     */
    @OnClick({R.id.ll_back, R.id.bt_return, R.id.iv_del_drive_front, R.id.iv_drive_front,
            R.id.iv_del_drive_back, R.id.iv_drive_back, R.id.bt_save, R.id.tv_end_date,
            R.id.tv_again_upload1, R.id.tv_again_upload2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.bt_return:
                finish();
                break;
            case R.id.iv_del_drive_front:
                clearPhoto(true);
                break;
            case R.id.iv_drive_front:
                // With no photo yet this starts the pick flow; with a photo it shows the stored
                // image full size.
                showSelect(R.drawable.iv_doc_jsz_front, 2, mPhoto1Url);
                break;
            case R.id.iv_del_drive_back:
                clearPhoto(false);
                break;
            case R.id.iv_drive_back:
                showSelect(R.drawable.iv_doc_jsz_back, 3, mPhoto2Url);
                break;
            case R.id.tv_again_upload1:
                // Acts only when the label already holds the re-upload text, which setView or
                // showUpImg set once a photo exists.
                againUpLoad(R.drawable.iv_doc_jsz_front, 2, tvAgainUpLoad1, ivFrontBg);
                break;
            case R.id.tv_again_upload2:
                againUpLoad(R.drawable.iv_doc_jsz_back, 3, tvAgainUpLoad2, ivBackBg);
                break;
            case R.id.tv_end_date:
                isClickDate = true;
                DateSelectUtil.showOCRTimePicker(this, tvEndDate);
                break;
            case R.id.bt_save:
                // Taps before any change are ignored without feedback.
                if (isCanSave) {
                    commit();
                }
                break;
        }
    }

    /**
     * Checks that both photos are present, then posts the photo paths and field texts to
     * saveDrivingCard; on success it chains to autoCheck.
     */
    private void commit() {
        if (TextUtils.isEmpty(mPhoto1Url) || TextUtils.isEmpty(mPhoto2Url)) {
            ToastUtil.showToast("请上传驾驶证照片");
            return;
        }

        showDialog();
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("drivingLicencesPhoto1", mPhoto1Url);
        reqMap.put("drivingLicencesPhoto2", mPhoto2Url);
        reqMap.put("approveDrivingType", getViewText(etCanDriverType));
        // End-date text containing the long-term marker "长期" is sent as "2099-12-31"; any other
        // text, e.g. "2030-05-01", is sent as shown.
        reqMap.put("drivingLicencesValidUntil", getViewText(tvEndDate).contains("长期") ?
                "2099-12-31" : getViewText(tvEndDate));
        reqMap.put("drivingLicencesCode", getViewText(etDabh));
        reqMap.put("drivingLicenceName", mName);

        // A null response emits only onComplete, so no onNext runs and just the dialog is
        // dismissed.
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.saveDrivingCard, gson.toJson(reqMap));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, BaseBean.class))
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
                        // branch and shows the message.
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                // Success does not close the screen here; autoCheck does that
                                // after its own request succeeds.
                                autoCheck();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only dismiss the dialog; no message is shown.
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
        // A result is handled whenever data is present. The path comes from the image_path extra,
        // or failing that from the result's URI.
        if (data != null) {
            String imagePath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            File file = new File(imagePath);
            // Codes other than 2 and 3 are ignored after the File is built.
            switch (requestCode) {
                case 2:
                    upLoadImage(2, file);
                    break;
                case 3:
                    upLoadImage(3, file);
                    break;
            }
        }
    }

    /**
     * upLoad Image
     *
     * @param photo_code image type
     * @param file       image file
     */
    private void upLoadImage(final int photo_code, File file) {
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
                        Observable
                                .create((ObservableEmitter<String> emitter) -> {
                                    String result = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressedFile);
                                    if (result != null) {
                                        emitter.onNext(result);
                                    }
                                    emitter.onComplete();

                                }).subscribeOn(Schedulers.io())
                                .map(result -> new Gson().fromJson(result, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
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
                                            return;
                                        }

                                        if (bean.getCode() != null && bean.getCode().equals("success")) {
                                            // A new photo counts as a change, so save is enabled
                                            // before the path is stored.
                                            changeSaveState();
                                            if (photo_code == 2) {
                                                mPhoto1Url = bean.getData().getFilePath();
                                                showUpImg(tvAgainUpLoad1, mPhoto1Url, ivFrontBg, ivDelFrontBg);
                                                // recLicense shows its own dialog; this upload's
                                                // onComplete, which follows onNext, then dismisses.
                                                recLicense(true, mPhoto1Url);
                                            } else {
                                                mPhoto2Url = bean.getData().getFilePath();
                                                showUpImg(tvAgainUpLoad2, mPhoto2Url, ivBackBg, ivDelBackBg);
                                                recLicense(false, mPhoto2Url);
                                            }
                                        } else {
                                            // Uses getMsg when a code is present, otherwise
                                            // getMessage.
                                            if (bean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(RecDriveLicenceActivity.this, bean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(RecDriveLicenceActivity.this, bean.getMessage());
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
                        // Compression failure dismisses the dialog and shows the toast text
                        // followed by the exception message.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    /**
     * recognize Image show these: QuasiDriveType ,name, endDate
     *
     * @param isFrontSide
     * @param photoUrl    image url
     */
    private void recLicense(boolean isFrontSide, String photoUrl) {
        showDialog();
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("faceData", isFrontSide ? photoUrl : "");
        reqMap.put("backData", isFrontSide ? "" : photoUrl);
        Observable.create((ObservableEmitter<String> emitter) -> {
            // This endpoint is called with postJsonNoToken, unlike the save and review calls,
            // which use postJson.
            String result = HttpTool.postJsonNoToken(PublicApplication.urlData.driveLicenseOCR, gson.toJson(reqMap));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, OCRDriverLicenseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OCRDriverLicenseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(OCRDriverLicenseBean bean) {
                        if (isFrontSide) {
                            isRecFront = true;
                        } else {
                            isRecBack = true;
                        }

                        // Because the flags are set before the code check, two finished OCR calls
                        // show the info panel even if recognition failed for a side.
                        if (isRecFront && isRecBack)
                            llShowInfo.setVisibility(View.VISIBLE);
                        if (bean.getCode() != null && bean.getCode().equals("success")) {
                            if (isFrontSide) {
                                etCanDriverType.setText(bean.getQuasiDriveType());
                                mName = bean.getName();
                                // Applies the same long-term replacement as commit: an end date
                                // containing the marker becomes "2099-12-31", and any other value,
                                // including empty or null, is set as is.
                                if (!TextUtils.isEmpty(bean.getEndDate()) && bean.getEndDate().contains("长期")) {
                                    tvEndDate.setText("2099-12-31");
                                } else {
                                    tvEndDate.setText(bean.getEndDate());
                                }
                            } else {
                                etDabh.setText(bean.getFileNumber());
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
     * show select img
     *
     * @param photo_bg_code
     * @param photo_code
     * @param photoUrl
     */
    private void showSelect(int photo_bg_code, final int photo_code, String photoUrl) {   // manual select
        if (TextUtils.isEmpty(photoUrl)) {
            new MyTipsPopWindow(this, photo_bg_code, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(RecDriveLicenceActivity.this, R.style.ActionSheetDialogStyle, photo_code,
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
        } else {
            MyImageUtils.showBigImage(this, photoUrl);
        }
    }

    /**
     * Posts an empty map, serialised as "{}", to getDrivingLicenceDesc; on success setView fills
     * the screen, otherwise the message is toasted.
     */
    private void initData() {
        showDialog();
        Map<String, String> reqMap = new HashMap<>();
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.getDrivingLicenceDesc, gson.toJson(reqMap));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, GetDrivingLicBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDrivingLicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(GetDrivingLicBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                setView(baseBean.getData());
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
     * Null data leaves the screen unchanged. Stored paths are loaded with GlideUtils.loadUrl as
     * given, whereas showUpImg prefixes hostDisplayImgUrl to freshly uploaded paths.
     */
    private void setView(GetDrivingLicBean.Data data) {
        if (data != null) {
            mPhoto1Url = data.getDrivingLicencesPhoto1();
            mPhoto2Url = data.getDrivingLicencesPhoto2();
            etDabh.setText(data.getDrivingLicencesCode());
            etCanDriverType.setText(data.getApproveDrivingType());
            tvEndDate.setText(data.getDrivingLicencesValidUntil());

            if (!TextUtils.isEmpty(mPhoto1Url)) {
                ivDelFrontBg.setVisibility(View.VISIBLE);
                GlideUtils.loadUrl(this, mPhoto1Url, ivFrontBg);
                // Setting this label is what enables againUpLoad for this side.
                tvAgainUpLoad1.setText("重新上传");
            }
            if (!TextUtils.isEmpty(mPhoto2Url)) {
                ivDelBackBg.setVisibility(View.VISIBLE);
                GlideUtils.loadUrl(this, mPhoto2Url, ivBackBg);
                tvAgainUpLoad2.setText("重新上传");
            }

            // If only one photo is stored, llShowInfo keeps its current visibility.
            if (TextUtils.isEmpty(mPhoto1Url) && TextUtils.isEmpty(mPhoto2Url)) {
                llShowInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 重新上传
     *
     * @param photo_bg_res
     * @param photo_id
     * @param textView
     * @param imageView
     */
    private void againUpLoad(int photo_bg_res, final int photo_id, TextView textView, ImageView imageView) { // manual select
        if (getViewText(textView).contains("重新上传")) {
            new MyTipsPopWindow(this, photo_bg_res, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(RecDriveLicenceActivity.this, R.style.ActionSheetDialogStyle, photo_id,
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
     * ShowUpImg
     *
     * @param tvAgainUpLoad
     * @param photoUrl
     * @param ivFrontBg
     * @param ivDelFrontBg
     */
    private void showUpImg(TextView tvAgainUpLoad, String photoUrl, ImageView ivFrontBg, ImageView ivDelFrontBg) {
        tvAgainUpLoad.setText("重新上传");
        ivDelFrontBg.setVisibility(View.VISIBLE);
        Glide.with(RecDriveLicenceActivity.this)
                .load(PublicApplication.urlData.hostDisplayImgUrl + photoUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivFrontBg);
    }

    /**
     * 清空
     *
     * @param isFront
     */
    private void clearPhoto(boolean isFront) {
        changeSaveState();

        if (isFront) {
            // INVISIBLE keeps the icon's space in the layout. The re-upload label is not reset, so
            // againUpLoad still acts on this side.
            ivDelFrontBg.setVisibility(View.INVISIBLE);
            ivFrontBg.setImageResource(R.drawable.camera);
            mPhoto1Url = "";
        } else {
            ivDelBackBg.setVisibility(View.INVISIBLE);
            ivBackBg.setImageResource(R.drawable.camera);
            mPhoto2Url = "";
        }
    }

    /**
     * 保存按钮
     */
    private void changeSaveState() {
        if (!isCanSave) {
            isCanSave = true;
            btSave.setBackgroundResource(R.drawable.iv_bt_bg);
        }
    }

    /**
     * auto check
     */
    private void autoCheck() {
        showDialog();
        Map<String, String> reqMap = new HashMap<>();
        // With no stored id, getInt's default 0 gives the string "0".
        reqMap.put("id", PreferenceUtils.getInt(getString(
                R.string.user_id_user_id), 0) + "");
        // For example, isOld true sends "true" for both idCardFlag and certificateFlag;
        // drivingLicencesFlag is "true" in every case.
        reqMap.put("idCardFlag", isOld ? "true" : "false");
        reqMap.put("certificateFlag", isOld ? "true" : "false");
        reqMap.put("drivingLicencesFlag", "true");

        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.driverReview, gson.toJson(reqMap));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, BaseBean.class))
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
                                if (!isFromReg && AuthDriverResultActivity.mActivity != null) {
                                    AuthDriverResultActivity.mActivity.finish();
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
}
