/*
 * Lets the user pick photos of both sides of a vehicle licence from the album, reads the front
 * with the OCR SDK, shows the read fields in a popup for confirmation, uploads both images and
 * returns the results to the calling activity. onClick starts picking with request code 17 or 18,
 * and onActivityResult hands the chosen path to recLicense, which runs OCR on the front only and
 * marks each side as recognised. Once both sides are marked, the end button opens showOcrPop; its
 * confirm button checks the edited values, stores them in urlBean and posts message 8 to mHandler.
 * upLoadImage compresses and uploads the front, and its success posts 9 to upload the back; the
 * back's success stores the second URL and finishes with urlBean as the result. A failed front
 * recognition posts 40, which calls againAlbumPop(true).
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OCRVehicleLicenseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AlbumVehicleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_select_front)
    ImageView ivSelectFront;
    @BindView(R.id.iv_select_back)
    ImageView ivSelectBack;
    @BindView(R.id.iv_front_bg)
    ImageView ivFrontBg;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.bt_end)
    Button btEnd;
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    /**
     * frontFile is the latest front pick, while frontSuccessFile is set only after the OCR read
     * succeeds and is the file that gets uploaded; backFile is uploaded as picked.
     */
    private File frontFile, frontSuccessFile, backFile;
    /**
     * Both flags must be true before showOcrPop does anything; once set, neither flag is cleared
     * in this class.
     */
    private boolean isRecFront = false, isRecBack = false;
    /**
     * Values read from the front side by OCR; they prefill the confirmation popup and start empty,
     * so any field that was not read shows blank.
     */
    private String mVechileNo = "", mClsbdm = "", mExDate = "", mPassDate = "";
    OCRVehicleLicenseBean bean;
    /**
     * Collects the confirmed fields and both uploaded image URLs, and is returned whole as a
     * Serializable extra.
     */
    private UrlBean urlBean = new UrlBean();
    private View rootview;
    private TextView tvContent, tvCancel, tvOk, tvVechileNo, tvExDate, tvPassDate;
    private EditText etClsbdm;
    /**
     * Read from the activity_code_flag extra and used as the result code in setResult; it is -1
     * when the extra is absent.
     */
    private int mActivityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_album_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("证件信息上传");
        tvBack.setText("返回");
        tvTips.setText("请上传您的行驶证");
        ivFrontBg.setBackgroundResource(R.drawable.iv_xszzm_logo);
        ivBackBg.setBackgroundResource(R.drawable.iv_xszfm_logo);
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
    }

    @OnClick({R.id.ll_back, R.id.iv_front_bg, R.id.iv_back_bg, R.id.bt_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_front_bg:
                openAlbumActivity(17);
                break;
            case R.id.iv_back_bg:
                openAlbumActivity(18);
                break;
            case R.id.bt_end:
                showOcrPop();
                break;
        }
    }

    private void showOcrPop() {
        // Until both sides are recognised, a tap on the end button does nothing.
        if (isRecBack && isRecFront) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_ocr_vehicle_license_layout, null);
            // The final true makes the popup focusable, so etClsbdm can receive typing.
            final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            rootview = contentView.findViewById(R.id.ll_bg);
            tvContent = contentView.findViewById(R.id.tv_title);
            tvCancel = contentView.findViewById(R.id.tv_cancel);
            tvOk = contentView.findViewById(R.id.tv_ok);
            tvVechileNo = contentView.findViewById(R.id.tv_vehicle_no);
            etClsbdm = contentView.findViewById(R.id.et_clsbdm);
            tvExDate = contentView.findViewById(R.id.tv_end_date);
            tvPassDate = contentView.findViewById(R.id.tv_pass_date);
            tvContent.setText("请确认扫描信息，如有误可点击修改");
            tvVechileNo.setText(mVechileNo);
            etClsbdm.setText(mClsbdm);
            tvExDate.setText(mExDate);
            tvPassDate.setText(mPassDate);
            // Dimming the activity window to half opacity sets the popup apart; the dismiss
            // listener restores full opacity however the popup is closed.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1;
                    getWindow().setAttributes(params);
                }
            });
            tvExDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateSelectUtil.showOCRTimePicker(AlbumVehicleActivity.this, tvExDate);
                }
            });
            tvPassDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateSelectUtil.showOCRTimePicker(AlbumVehicleActivity.this, tvPassDate);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An invalid plate number leaves the popup open without any message.
                    if (PatternUtils.isCarNum(tvVechileNo.getText().toString().trim())) {
                        try {
                            // Accepted only when the pass date parses and is not later than now,
                            // and the identification code is exactly 17 characters. For example, a
                            // future pass date or a 16-character code shows the toast instead, and
                            // a date that fails to parse reaches the catch with the same text.
                            if (DateSelectUtil.ocrDateToStamp(tvPassDate.getText().toString().trim()) <= System.currentTimeMillis() && !TextUtils.isEmpty(etClsbdm.getText().toString().trim()) && etClsbdm.getText().toString().trim().length() == 17) {
                                urlBean.setVehicleNo(tvVechileNo.getText().toString().trim());
                                // Both the register date and the issue date take the pass-date
                                // text, which replaces any register date recLicense stored from
                                // OCR; the expiry date comes from tvExDate, possibly edited.
                                urlBean.setVehicleRegisterDate(tvPassDate.getText().toString().trim());
                                urlBean.setVehicleExDate(tvExDate.getText().toString().trim());
                                urlBean.setVehicleIssueDate(tvPassDate.getText().toString().trim());
                                urlBean.setClsbdm(etClsbdm.getText().toString().trim());
                                if (mPopupWindow != null)
                                    mPopupWindow.dismiss();
                                // Message 8 starts the upload chain with the front image; the back
                                // follows only after the front upload succeeds.
                                mHandler.sendEmptyMessage(8);
                            } else
                                ToastUtil.showToast("请输入正确的车辆识别代码/发证日期。");
                        } catch (ParseException e) {
                            ToastUtil.showToast("请输入正确的车辆识别代码/发证日期。");
                            e.printStackTrace();
                        }
                    }
                }
            });
            mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        }
    }

    // 8/9: upload front/back image; 40/41: ask to pick the front/back image again
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created while the activity is constructed on the main thread, so
            // these cases run on the main thread and may touch views.
            switch (msg.what) {
                case 8:
                    upLoadImage(8, frontSuccessFile);
                    break;
                case 9:
                    upLoadImage(9, backFile);
                    break;
                case 40:
                    againAlbumPop(true);
                    break;
                case 41:
                    againAlbumPop(false);
                    break;
            }
        }
    };

    /**
     * Shows the progress dialog, compresses imageFile with Luban, uploads the result on an IO
     * thread and handles the parsed reply on the main thread; photo_code 8 means the front, and
     * any other value means the back.
     */
    private void upLoadImage(int photo_code, File imageFile) {
        showDialog();
        // ignoreBy(100) skips compression for files no larger than 100 KB; either the compressed
        // or the original file then reaches onSuccess.
        Luban.with(PublicApplication.getContext()).load(imageFile).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final File compressedFile) {
                // A null response ends the stream with an error. The dialog then closes and the
                // upload error text is shown.
                Observable.create((ObservableEmitter<String> emitter) -> {
                    // This blocking HTTP call runs on an IO thread because of subscribeOn below.
                    String response = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressedFile);
                    if (response != null) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    } else
                        emitter.onError(new Exception("upload response is null"));
                }).subscribeOn(Schedulers.io())
                        .map((response) -> (new Gson().fromJson(response, UpLoadIMGBean.class)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadIMGBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding the subscription to mCompositeDisposable lets it be
                                // disposed together with the activity's other subscriptions.
                                if (mCompositeDisposable != null)
                                    mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(UpLoadIMGBean uploadImage) {
                                if (uploadImage == null) {
                                    ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    return;
                                }
                                // Only the exact code "success" counts; any other code, or no code
                                // at all, shows a popup instead of moving on.
                                if (uploadImage.getCode() != null && uploadImage.getCode().equals("success")) {
                                    if (photo_code == 8) {
                                        if (UpLoadLicenseActivity.mActivity != null)
                                            UpLoadLicenseActivity.mActivity.finish();
                                        // Posting 9 uploads backFile next; the front URL is stored
                                        // here so that both URLs are in urlBean when the back
                                        // succeeds.
                                        mHandler.sendEmptyMessage(9);
                                        urlBean.setVehicle_license_img_url1(uploadImage.getData().getFilePath());
                                    } else {
                                        urlBean.setVehicle_license_img_url2(uploadImage.getData().getFilePath());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("ocr_bundle_bean", urlBean);
                                        Intent intent = new Intent();
                                        intent.putExtras(bundle);
                                        // The result code is mActivityCode, and its default of -1
                                        // equals Activity.RESULT_OK.
                                        setResult(mActivityCode, intent);
                                        finish();
                                    }
                                } else {
                                    // A failure reply that has a code shows getMsg, and one
                                    // without a code shows getMessage.
                                    if (uploadImage.getCode() != null)
                                        PopwindowUtils.showSinglePopWindow(AlbumVehicleActivity.this, uploadImage.getMsg());
                                    else
                                        PopwindowUtils.showSinglePopWindow(AlbumVehicleActivity.this, uploadImage.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                ToastUtil.showToast(getString(R.string.toast_image_upload));
                            }

                            @Override
                            public void onComplete() {
                                // onComplete, not onNext, closes the dialog, so it closes after
                                // both success replies and server-side failure replies.
                                dismissDialog();
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure closes the dialog here because no upload stream is
                // created.
                dismissDialog();
                ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
            }
        }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        // If no data comes back or no path is obtained, nothing changes.
        if (data != null) {
            filePath = ImageUtils.getImagePathFromUri(this, data.getData());
        }
        if (!TextUtils.isEmpty(filePath)) {
            // Request code 17 selects the front side; every other request code, including 18, goes
            // to the back.
            recLicense(requestCode == 17, filePath);
        }

    }

    /**
     * Only the front side goes through OCR; the back side is accepted and marked recognised as
     * soon as it is picked.
     */
    private void recLicense(final boolean isFrontSide, String filePath) {
        if (isFrontSide) {
            OcrRequestParams param = new OcrRequestParams();
            frontFile = new File(filePath);
            param.setImageFile(frontFile);
            OCR.getInstance(this).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult ocrResponseResult) {
                    Log.e("zzz", "isfront:::" + ocrResponseResult.getJsonRes().toString());

                    // The raw JSON result is mapped onto OCRVehicleLicenseBean; fields the OCR did
                    // not return stay null and are checked one by one below.
                    bean = gson.fromJson(ocrResponseResult.getJsonRes(), OCRVehicleLicenseBean.class);
                    // A missing or empty plate number, or a missing identification code, posts 40,
                    // which asks for the front image again. The front is then not marked
                    // recognised.
                    if (bean == null || bean.getWords_result().getVehicleNo() == null || TextUtils.isEmpty(bean.getWords_result().getVehicleNo().getWords())
                            || bean.getWords_result().getClsbdh() == null) {
                        Log.e("zzz", "error11111:::");
                        mHandler.sendEmptyMessage(40);
                        return;
                    }
                    mClsbdm = bean.getWords_result().getClsbdh().getWords();
                    // An eight-character pass date gets dashes: 20190315 becomes 201903-15 after
                    // the insert at 6, then 2019-03-15 after the insert at 4. The later position
                    // is inserted first so that index 4 still points at the right place; a date of
                    // any other length is kept as read.
                    if (bean.getWords_result().getPassDate() != null && bean.getWords_result().getPassDate().getWords() != null && bean.getWords_result().getPassDate().getWords().length() == 8) {
                        StringBuffer sb = new StringBuffer(bean.getWords_result().getPassDate().getWords());
                        sb.insert(6, "-");
                        sb.insert(4, "-");
                        mPassDate = sb.toString();
                    } else if (bean.getWords_result().getPassDate() != null)
                        mPassDate = bean.getWords_result().getPassDate().getWords();
                    // The register date and the car type go straight into urlBean and are not
                    // shown in the popup.
                    if (bean.getWords_result().getRegisterDate() != null) {
                        urlBean.setVehicleRegisterDate(bean.getWords_result().getRegisterDate().getWords());
                    }
                    if (bean.getWords_result().getCarType() != null) {
                        urlBean.setCarEnergyType(bean.getWords_result().getCarType().getWords());
                    }
                    mVechileNo = bean.getWords_result().getVehicleNo().getWords();
                    isRecFront = true;
                    // frontSuccessFile is set only on this success path, so message 8 uploads the
                    // last front image that OCR read in full.
                    frontSuccessFile = new File(filePath);
                    ivSelectFront.setVisibility(View.GONE);
                    ivPass1.setVisibility(View.VISIBLE);
                    // In this branch isFrontSide is true, so frontFile is loaded; caching is
                    // switched off so that a new pick at the same path is not shown from the
                    // cache.
                    Glide.with(AlbumVehicleActivity.this).load(isFrontSide ? frontFile : backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFrontBg);
                    // Either side can be picked last, so both branches check the pair and switch
                    // the end button to the tuoyuan background.
                    if (isRecFront && isRecBack) {
                        btEnd.setBackgroundResource(R.drawable.tuoyuan);
                    }
                }

                @Override
                public void onError(OCRError ocrError) {
                    Log.e("zzz", "error2222:::" + ocrError.getErrorCode());
                    // An OCR error takes the same retry path as an incomplete read.
                    mHandler.sendEmptyMessage(40);
                }
            });
        } else {
            backFile = new File(filePath);
            isRecBack = true;
            ivSelectBack.setVisibility(View.GONE);
            ivPass2.setVisibility(View.VISIBLE);
            Glide.with(this).load(backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBackBg);
            if (isRecFront && isRecBack) {
                btEnd.setBackgroundResource(R.drawable.tuoyuan);
            }
        }
    }
}
