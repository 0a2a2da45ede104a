/*
 * Walks the user through photographing both sides of a vehicle license with the legacy Camera API,
 * running OCR on the front side, confirming the recognised fields, uploading both images and
 * returning the collected data to the caller. A capture goes from takePhoto into imageData, then
 * savePhoto writes it on a worker thread and posts message 44. The handler then calls recLicense,
 * which sets isRecFront or isRecBack. Once both flags are set, bt_end opens the confirmation
 * popup, whose OK sends message 8. That uploads the front image, and its success sends message 9
 * to upload the back image, then setResult and finish. mHandler is the main-thread hub every step
 * posts to, and urlBean gathers the result across those steps. The camera is opened in onResume
 * and released in onPause, so it is held only while the activity is in the foreground.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.talrimex.lgtdriver.utils.FileUtil;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.ocrcam.AnimSpring;
import com.talrimex.lgtdriver.utils.ocrcam.BitmapUtils;
import com.talrimex.lgtdriver.utils.ocrcam.CameraPreview;
import com.talrimex.lgtdriver.utils.ocrcam.OverCameraView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraVehicleActivity extends BaseActivity {

    @BindView(R.id.iv_id_back)
    ImageView ivBack;
    @BindView(R.id.iv_id_front)
    ImageView ivFront;
    @BindView(R.id.bt_end)
    Button btEnd;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    @BindView(R.id.include_bg)
    LinearLayout llBg;
    @BindView(R.id.include_cam)
    LinearLayout llOcrCam;

    /**
     * Parsed JSON of the most recent front-side OCR response; replaced on every recognition
     * attempt.
     */
    OCRVehicleLicenseBean bean;
    private FrameLayout mPreviewLayout;
    private OverCameraView mOverCameraView;
    /**
     * True while a tap-to-focus request is pending; it blocks new focus taps until the focus
     * callback or the 3-second timeout clears it.
     */
    private boolean isFoucing;
    /**
     * JPEG bytes delivered by the last takePicture callback; savePhoto writes them to disk and
     * cancleSavePhoto clears them.
     */
    private byte[] imageData;
    private boolean isFlashing;
    private ImageView mFlashButton;
    private Camera mCamera;
    private RelativeLayout mPhotoLayout, mConfirmLayout, rlBg;
    /**
     * Read from the launching intent's "activity_code_flag" extra, defaulting to -1, and passed
     * back as the result code of setResult after both uploads succeed.
     */
    private int mActivityCode;
    private TextView tvCancel, tvOk, tvContent, tvVechileNo, tvExDate, tvPassDate;
    private View rootview;
    /**
     * Set by recLicense for each side; both must be true before showOcrPop shows anything or
     * bt_end changes background.
     */
    private boolean isRecFront = false, isRecBack = false;
    private File frontFile;
    /**
     * Which side the current capture is for. savePhoto downscales only front images, and message
     * 44 passes this flag to recLicense.
     */
    private boolean isFront = true;
    /**
     * successFrontFile is the original (non-_ocr) path of a front image that passed OCR and is
     * uploaded under message 8; backFile is uploaded under message 9.
     */
    private File successFrontFile, backFile;
    private EditText etClsbdm;
    /**
     * Set in takePhoto and reset in cancleSavePhoto, so the shutter and tap focus are ignored
     * between a capture and its cancel or retry.
     */
    private boolean isTakePhoto;//==false 标记未拍照
    /**
     * OCR-filled values shown in the confirmation popup; they stay empty strings until a front
     * recognition succeeds.
     */
    private String mVechileNo = "", mClsbdm = "", mExDate = "", mPassDate = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_scan_type)
    TextView tvScanType;
    /**
     * Result object filled by recLicense, the popup's OK handler and the upload callbacks, then
     * returned under "ocr_bundle_bean".
     */
    private UrlBean urlBean = new UrlBean();


    /**
     * Created on the main thread, so messages posted from savePhoto's worker thread are handled on
     * the UI thread. Codes 8 and 9 upload the front and back images, 42 shows the retry popup, and
     * 44 carries a saved file path into recognition.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 8://行驶证正面上传
                    upLoadImage(msg.what, successFrontFile);
                    break;
                case 9://行驶证反面上传
                    upLoadImage(msg.what, backFile);
                    break;
                case 42:
                    againCameraPop(29, "bankCard");
                    break;
                case 43:
                    againCameraPop(30, "bankCard");
                    break;
                case 44:
                    String filePath = (String) msg.obj;
                    recLicense(isFront, filePath);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_camera_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("证件信息拍摄");
        tvBack.setText("返回");
        tvScanType.setText("请拍摄行驶证");
        ivFront.setBackgroundResource(R.drawable.iv_xszzm_logo);
        ivBack.setBackgroundResource(R.drawable.iv_xszfm_logo);
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mConfirmLayout = findViewById(R.id.ll_confirm_layout);
        mFlashButton = findViewById(R.id.flash_button);
        rlBg = findViewById(R.id.rl_bg);
    }

    /**
     * 核心类OverCameraView处理聚焦
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        // Runs whether focusing succeeded or not. It clears the focus flag and overlay and removes
        // the pending timeout runnable, so the timeout toast does not also fire.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };


    @OnClick({R.id.bt_end, R.id.iv_id_front, R.id.ll_back, R.id.iv_id_back, R.id.take_photo_button, R.id.save_button, R.id.cancle_save_button, R.id.flash_button, R.id.cancle_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_end:
                showOcrPop();
                break;
            case R.id.iv_id_front://行驶证正面
                isFront = true;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_back://行驶证反面
                isFront = false;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.take_photo_button:
                if (!isTakePhoto) {//是否拍照标记
                    takePhoto();
                }
                break;
            case R.id.save_button:
                showDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        savePhoto();
                    }
                }).start();
                break;
            case R.id.cancle_save_button:
                cancleSavePhoto();
                break;
            case R.id.flash_button:
                switchFlash();
                break;
            case R.id.cancle_button:
                llOcrCam.setVisibility(View.GONE);
                llBg.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until both sides are recognised. It fills the popup with the OCR values, dims
     * the window to alpha 0.5 while it is open and restores full alpha on dismiss.
     */
    private void showOcrPop() {
        if (isRecBack && isRecFront) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_ocr_vehicle_license_layout, null);
            final PopupWindow mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            rootview = view.findViewById(R.id.ll_bg);
            tvContent = view.findViewById(R.id.tv_title);
            tvCancel = view.findViewById(R.id.tv_cancel);
            tvOk = view.findViewById(R.id.tv_ok);
            tvVechileNo = view.findViewById(R.id.tv_vehicle_no);
            etClsbdm = view.findViewById(R.id.et_clsbdm);
            tvExDate = view.findViewById(R.id.tv_end_date);
            tvPassDate = view.findViewById(R.id.tv_pass_date);
            tvContent.setText("请确认扫描信息，如有误可点击修改");
            tvVechileNo.setText(mVechileNo);
            etClsbdm.setText(mClsbdm);
            tvExDate.setText(mExDate);
            tvPassDate.setText(mPassDate);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = .5f;
            getWindow().setAttributes(lp);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                    lp1.alpha = 1.0f;
                    getWindow().setAttributes(lp1);
                }
            });
            tvExDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectUtil.showOCRTimePicker(CameraVehicleActivity.this, tvExDate);
                }
            });
            tvPassDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectUtil.showOCRTimePicker(CameraVehicleActivity.this, tvPassDate);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the plate fails PatternUtils.isCarNum, the click is silently ignored.
                    // Otherwise the pass date must parse and not lie in the future, and the
                    // identification code must be exactly 17 characters; a 16-character code gets
                    // the toast.
                    String vechileNo = tvVechileNo.getText().toString().trim();
                    if (PatternUtils.isCarNum(vechileNo)) {
                        try {
                            String passTime = tvPassDate.getText().toString().trim();
                            long time = DateSelectUtil.ocrDateToStamp(passTime);
                            if (time > System.currentTimeMillis() || TextUtils.isEmpty(etClsbdm.getText().toString().trim()) || etClsbdm.getText().toString().trim().length() != 17) {
                                ToastUtil.showToast("请输入正确的车辆识别代码/发证日期。");
                                return;
                            }
                            // Register date and issue date are both taken from the pass-date
                            // field, which overrides any register date stored earlier by
                            // recLicense.
                            urlBean.setVehicleNo(tvVechileNo.getText().toString().trim());
                            urlBean.setVehicleRegisterDate(tvPassDate.getText().toString().trim());
                            urlBean.setVehicleExDate(tvExDate.getText().toString().trim());
                            urlBean.setVehicleIssueDate(tvPassDate.getText().toString().trim());
                            urlBean.setClsbdm(etClsbdm.getText().toString().trim());
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            // Starts the upload chain; the message-8 upload sends message 9 on
                            // success, so the back image is uploaded only after the front one is
                            // accepted.
                            mHandler.sendEmptyMessage(8);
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


    /**
     * Compresses the file with Luban, leaving files under the ignoreBy(100) threshold as they are.
     * It then uploads on the io scheduler, parses the JSON reply with Gson on the same thread and
     * handles the result on the main thread. A null reply completes without onNext, which only
     * dismisses the dialog.
     */
    private void upLoadImage(int what, File successFile) {
        showDialog();
        Luban.with(PublicApplication.getContext()).load(successFile).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final File file) {
                Observable.create((ObservableEmitter<String> e) -> {
                    String reply = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                    if (reply != null) {
                        e.onNext(reply);
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.io()).map(s -> {
                    return new Gson().fromJson(s, UpLoadIMGBean.class);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpLoadIMGBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base activity dispose the request,
                        // so the callbacks stop reaching this activity once it is torn down.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(UpLoadIMGBean upLoadIMGBean) {
                        if (upLoadIMGBean == null) {
                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                            return;
                        }
                        if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                            if (what == 8) {
                                if (UpLoadLicenseActivity.mActivity != null) {
                                    UpLoadLicenseActivity.mActivity.finish();
                                }
                                // Message 9 is handled later on the main thread, so url1 is
                                // already set by the line below before the back upload starts.
                                mHandler.sendEmptyMessage(9);
                                urlBean.setVehicle_license_img_url1(upLoadIMGBean.getData().getFilePath());
                            } else {
                                urlBean.setVehicle_license_img_url2(upLoadIMGBean.getData().getFilePath());
                                // Second successful upload: both image URLs and the confirmed
                                // fields are now in urlBean, which is returned to the caller
                                // before the activity closes.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("ocr_bundle_bean", urlBean);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(mActivityCode, intent);
                                finish();
                            }
                        } else {
                            // A failed reply with a code carries its text in msg, and one without
                            // a code in message; either is shown in a single-button popup.
                            if (upLoadIMGBean.getCode() != null) {
                                PopwindowUtils.showSinglePopWindow(CameraVehicleActivity.this, upLoadIMGBean.getMsg());
                            } else {
                                PopwindowUtils.showSinglePopWindow(CameraVehicleActivity.this, upLoadIMGBean.getMessage());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        if (data != null) {
            filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
        }
        if (!TextUtils.isEmpty(filePath)) {
            recLicense(requestCode == 29, filePath);
        }
    }

    /**
     * The front side goes through vehicle-license OCR and is accepted only when a plate number and
     * an identification-code entry are present. The back side is accepted without recognition: its
     * file is stored, marked done and shown as the thumbnail.
     */
    private void recLicense(boolean isFront, String filePath) {
        if (isFront) {
            OcrRequestParams param = new OcrRequestParams();
            // OCR reads the sibling file whose ".jpg" is replaced by "_ocr.jpg", for example
            // IMG_x.jpg becomes IMG_x_ocr.jpg. The accepted front file below keeps the plain path.
            frontFile = new File(filePath.replace(".jpg", "_ocr.jpg"));
            param.setImageFile(frontFile);

            OCR.getInstance(this).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult result) {
                    dismissDialog();
                    bean = gson.fromJson(result.getJsonRes(), OCRVehicleLicenseBean.class);
                    if (bean != null && bean.getWords_result().getVehicleNo() != null && !TextUtils.isEmpty(bean.getWords_result().getVehicleNo().getWords()) && bean.getWords_result().getClsbdh() != null) {
                        mClsbdm = bean.getWords_result().getClsbdh().getWords();
                        if (bean.getWords_result().getPassDate() != null && bean.getWords_result().getPassDate().getWords() != null && bean.getWords_result().getPassDate().getWords().length() == 8) {
                            // Turns an 8-digit date into dashed form. It inserts at 6 before 4
                            // because the first insert would shift later indexes: "20190315"
                            // becomes "201903-15" and then "2019-03-15".
                            StringBuffer stringBuffer = new StringBuffer(bean.getWords_result().getPassDate().getWords());
                            stringBuffer.insert(6, "-");
                            stringBuffer.insert(4, "-");
                            mPassDate = stringBuffer.toString();
                        } else if (bean.getWords_result().getPassDate() != null) {
                            mPassDate = bean.getWords_result().getPassDate().getWords();
                        }
                        if (bean.getWords_result().getRegisterDate() != null) {
                            urlBean.setVehicleRegisterDate(bean.getWords_result().getRegisterDate().getWords());
                        }
                        if (bean.getWords_result().getCarType() != null) {
                            urlBean.setCarEnergyType(bean.getWords_result().getCarType().getWords());
                        }
                        //设置车牌号
                        mVechileNo = bean.getWords_result().getVehicleNo().getWords();
                        isRecFront = true;
                        successFrontFile = new File(filePath);
                        ivPass1.setVisibility(View.VISIBLE);
                        // Memory and disk caches are skipped so a retaken photo with the same path
                        // is not shown from a stale cached copy.
                        Glide.with(CameraVehicleActivity.this).load(successFrontFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFront);
                        if (isRecFront && isRecBack) {
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        }
                    } else {
                        // Recognition ran but the required fields were missing, so the user gets
                        // the same retry popup as on an SDK error.
                        mHandler.sendEmptyMessage(42);
                    }
                }

                @Override
                public void onError(OCRError error) {
                    dismissDialog();
                    mHandler.sendEmptyMessage(42);
                }
            });
        } else {
            backFile = new File(filePath);
            isRecBack = true;
            ivPass2.setVisibility(View.VISIBLE);
            Glide.with(this).load(backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBack);
            if (isRecFront && isRecBack) {
                btEnd.setBackgroundResource(R.drawable.tuoyuan);
            }
            dismissDialog();
        }

    }


    private Runnable mRunnable;

    @Override
    protected void onResume() {
        super.onResume();
        //实例化相机对象
        mCamera = Camera.open(0);
        //初始化相机预览图
        CameraPreview mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mPreviewLayout.addView(mCameraPreview);
        mPreviewLayout.addView(mOverCameraView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPreviewLayout.removeAllViews();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN starts focusing. isFoucing is set even when no focus request is sent,
        // so the 3000 ms runnable is what clears it in that case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //首先检测到是否正在对焦，否则不进行对焦区域设置
                if (!isFoucing) {
                    float x = event.getX();
                    float y = event.getY();
                    isFoucing = true;
                    if (mCamera != null && !isTakePhoto) {
                        mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                    }
                    //防止自动聚焦失败，3秒后，自己修改聚焦loading图标
                    //开启camera的对焦功能，如果自动对焦失败 isFoucing 也会修改为 false
                    final CameraVehicleActivity cameraVehicleActivity = this;
                    // Each tap replaces mRunnable; autoFocusCallback removes only the latest one,
                    // and when focus never reports back, this runnable resets the flag and overlay
                    // itself.
                    mRunnable = () -> {
                        //自动聚焦超时
                        Toast.makeText(cameraVehicleActivity, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                        cameraVehicleActivity.isFoucing = false;
                        cameraVehicleActivity.mOverCameraView.setFoucuing(false);
                        cameraVehicleActivity.mOverCameraView.disDrawTouchFocusRect();
                    };
                    mHandler.postDelayed(mRunnable, 3000);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Set before takePicture so a second shutter press during capture is ignored.
        isTakePhoto = true;
        CameraVehicleActivity that = this;
        // Only the JPEG callback is supplied. It keeps the bytes, swaps to the confirm layout and
        // stops preview, which cancleSavePhoto restarts.
        mCamera.takePicture(null, null, null, (Camera.PictureCallback) (data, camera) -> {
            that.mPhotoLayout.setVisibility(View.GONE);
            that.mConfirmLayout.setVisibility(View.VISIBLE);
            //当拍照完成之后，对拍照后的View进行动画
            AnimSpring.getInstance(that.mConfirmLayout).startRotateAnim(120f, 360f);
            that.imageData = data;
            that.mCamera.stopPreview();
        });

    }


    /**
     * 切换闪光灯模式
     */
    private void switchFlash() {
        //闪光灯默认是关闭的
        isFlashing = !isFlashing;
        // Torch mode keeps the light on continuously instead of firing it only at capture. The
        // flag and icon are changed before the parameters are applied.
        mFlashButton.setImageResource(isFlashing ? R.drawable.flash_open : R.drawable.flash_close);
        AnimSpring.getInstance(mFlashButton).startRotateAnim(120f, 360f);
        //获取Camera对象的参数
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            //开启/关闭闪光灯
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            //给相机重新设置参数
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Toast.makeText(CameraVehicleActivity.this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 保存图片
     * 由于是异步操作，最好不要在UI线程中进行
     */
    private void savePhoto() {
        // Writes imageData to DCIM/Camera/IMG_<yyyyMMdd_HHmmss>.jpg, so the name has one-second
        // precision. If the stream never opened, only the dialog is closed. If writing failed, the
        // thrown IOException is caught below and also just closes the dialog.
        Log.e("zzz", "开始时间:::" + System.currentTimeMillis() + Thread.currentThread());
        String dergreeName = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";
        File dergree = new File(dergreeName);
        if (!dergree.exists()) {
            dergree.mkdirs();
        }
        FileOutputStream mFileOutputStream = null;
        boolean saved = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        File savePhoto = new File(dergree.getAbsolutePath() + File.separator + "IMG_" + sdf.format(new Date()) + ".jpg");
        try {
            mFileOutputStream = new FileOutputStream(savePhoto);
            mFileOutputStream.write(imageData);
            saved = true;
            Log.e("zzz", "中间时间:::" + System.currentTimeMillis() + "***" + savePhoto.length());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mFileOutputStream != null) {
                try {
                    mFileOutputStream.close();
                    if (!saved) {
                        throw new IOException("image not written");
                    }
                    if (isFront) {
                        // Only front images are decoded and capped at 4000 pixels per side, so a
                        // 4608×3456 capture is requested at 4000×3456. An undecodable file goes to
                        // the retry popup.
                        Bitmap bitmap = BitmapFactory.decodeFile(savePhoto.getPath());
                        if (bitmap == null) {
                            dismissDialog();
                            mHandler.sendEmptyMessage(42);
                            return;
                        }
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        // 设置想要的大小
                        int newWidth = (bitmapWidth > 4000) ? 4000 : bitmapWidth;
                        int newHeight = (bitmapHeight > 4000) ? 4000 : bitmapHeight;
                        Bitmap zoomImg = BitmapUtils.zoomImg(bitmap, newWidth, newHeight);
                        BitmapUtils.saveBitmap(zoomImg, savePhoto.getPath());

                    }
                    // Hands the path to the main thread through message 44, where recLicense reads
                    // isFront to pick the side.
                    Message msg = Message.obtain();
                    msg.what = 44;
                    msg.obj = savePhoto.getAbsolutePath();
                    mHandler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            } else {
                dismissDialog();
            }
        }
    }


    /**
     * 取消保存，重新预览
     */
    private void cancleSavePhoto() {
        // Restarts the preview stopped after capture and clears the capture state, so the shutter
        // and tap focus work again.
        mPhotoLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        AnimSpring.getInstance(mPhotoLayout).startRotateAnim(120f, 360f);
        mCamera.startPreview();
        //重置拍照数据、状态
        imageData = null;
        isTakePhoto = false;
    }

    @Override
    public void againCameraPop(int requestCode, String type) {
        new MyPopupWindow(this, "提示", "您拍摄的图片识别失败，请重新拍摄", "知道了", new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {
                cancleSavePhoto();
            }

            @Override
            public void onDoubleCancelClick() {

            }

            @Override
            public void onDoubleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });
    }

}
