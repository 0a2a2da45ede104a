/*
 * Runs an in-app back-camera screen that photographs both sides of an ID card, recognizes each
 * shot with the OCR SDK and uploads the accepted photos. The JPEG bytes of a shot are written to
 * DCIM/Camera on a worker thread and scaled, and the path returns through mHandler (message 44) to
 * recIDCard, which stores name, number and dates in fields and in urlBean. A failed shot raises
 * message 42 or 43 and the retake popup. Once both sides are recognized, bt_end opens an edit
 * popup; confirming it may first check the ID number with the server, then message 0 uploads the
 * front, its success sends message 1 to upload the back, and the back's success returns urlBean as
 * the result and finishes. In the add-card flow, a recognized front alone ends the screen.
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
import android.view.ViewGroup;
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
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 身份证正反面拍照识别并上传
 */
public class CameraIDActivity extends BaseActivity {
    @BindView(R.id.ll_portrait)
    LinearLayout llPortrait;
    /**
     * frontFile and backFile are the "_ocr.jpg" siblings of each saved shot, which are sent to OCR
     * and shown as thumbnails; successFrontf and succesBackf are the saved shots themselves, set
     * only after a side is recognized, and they are what upLoadImage sends.
     */
    private File backFile, successFrontf, succesBackf, frontFile;
    /**
     * Set only when a side's OCR returns its required fields; showOcrPop does nothing until both
     * are true.
     */
    private boolean isRecFront = false, isRecBack = false;
    @BindView(R.id.bt_end)
    Button btEnd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * isFromAddCard comes from the "from_ad_card" extra; isFront records which thumbnail was
     * tapped and decides the side for the next OCR call and for the retake message when saving
     * fails.
     */
    private boolean isFromAddCard = false, isFront = true;
    /**
     * Values read by OCR that prefill the confirm popup; they stay empty strings until the
     * matching side is recognized.
     */
    private String mName = "", mIdNO = "", mExDate = "";
    @BindView(R.id.iv_id_front)
    ImageView ivFront;
    @BindView(R.id.iv_id_back)
    ImageView ivBack;
    @BindView(R.id.tv_scan_type)
    TextView tvScanType;
    private TextView tvContent, tvCancel, tvOk, tvExDate;
    private EditText etName, etIdNO;
    /**
     * Collects OCR results, edited popup values and uploaded image paths; it is the payload
     * returned under "ocr_bundle_bean".
     */
    private UrlBean urlBean = new UrlBean();
    /**
     * Read from the "activity_code_flag" extra, -1 when absent; it becomes the result code after
     * both uploads, and the value 34 adds the registration check before uploading.
     */
    private int mActivityCode;

    /* 正在对焦 */
    private boolean isFoucing;
    /* 拍摄照片 */
    private Camera mCamera;
    private CameraPreview mCameraPreview;
    private ImageView mFlashButton;
    private RelativeLayout mPhotoLayout;
    private RelativeLayout mConfirmLayout;
    private FrameLayout mPreviewLayout;
    private OverCameraView mOverCameraView;
    private Runnable mRunnable;
    /**
     * JPEG bytes of the last shot from takePhoto; savePhoto writes them out and cancleSavePhoto
     * clears them.
     */
    private byte[] imageData;
    private boolean isFlashing = false;
    /**
     * True from the shutter press until the shot is discarded, blocking a second takePicture and
     * touch focus in the meantime.
     */
    private boolean isTakePhoto;
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    @BindView(R.id.include_cam)
    LinearLayout llOcrCam;
    @BindView(R.id.include_bg)
    LinearLayout llBg;
    private RelativeLayout rlBg;

    /**
     * Created on the main thread, so every case below runs there even when the message comes from
     * the savePhoto worker thread. 42 and 43 show the retake popup, 44 carries a saved image path
     * into OCR for the current side, and 0 and 1 upload the front and back photos in that order.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 42:
                    againCameraPop(23, "IDCardFront");
                    break;
                case 43:
                    againCameraPop(23, "IDCardBack");
                    break;
                case 44:
                    String photoURL = (String) msg.obj;
                    recIDCard(isFront, photoURL);
                    break;
                case 0:
                    upLoadImage(0, successFrontf);
                    break;
                case 1:
                    upLoadImage(1, succesBackf);
                    break;
            }
        }
    };

    private View rootview;
    /**
     * Ends a touch-focus cycle: clears the focusing flag, removes the focus rectangle and cancels
     * the 3000 ms timeout runnable posted by onTouchEvent so its toast doesn't show.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_camera_layout);
        initView();
    }

    /**
     * 初始化各种View
     */
    private void initView() {
        tvTitle.setText("证件信息拍摄");
        tvBack.setText("返回");
        tvScanType.setText("请拍摄身份证");
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
        isFromAddCard = getIntent().getBooleanExtra("from_ad_card", false);
        // In the add-card flow llPortrait and the finish button are hidden, because the screen
        // closes as soon as the front is read (see recIDCard).
        if (isFromAddCard) {
            llPortrait.setVisibility(View.INVISIBLE);
            btEnd.setVisibility(View.INVISIBLE);
        }
        // 拍照界面初始化
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mConfirmLayout = findViewById(R.id.ll_confirm_layout);
        mFlashButton = findViewById(R.id.flash_button);
        rlBg = findViewById(R.id.rl_bg);
    }

    /**
     * One ButterKnife handler for all listed ids, routing them to camera actions, side selection,
     * the back button or the finish flow.
     */
    @OnClick({R.id.bt_end, R.id.cancle_button, R.id.cancle_save_button, R.id.flash_button,
            R.id.iv_id_back, R.id.iv_id_front, R.id.ll_back, R.id.save_button, R.id.take_photo_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_end:
                showOcrPop();
                break;
            case R.id.cancle_button:// 取消拍照按钮 仅返回到两个头像界面 未置空之前的照片
                // In the add-card flow cancelling closes the activity instead of swapping back
                // from the camera layout to the background layout.
                if (isFromAddCard) {
                    finish();
                } else {
                    llOcrCam.setVisibility(View.GONE);
                    llBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cancle_save_button:// 取消保存照片 重置
                cancleSavePhoto();
                break;
            case R.id.flash_button:// 控制闪光灯
                switchFlash();
                break;
            case R.id.iv_id_back:// 选择 反面头像
                // Setting isFront before the reset makes the next saved shot go to OCR as the
                // back; cancleSavePhoto also restarts the preview and drops any unconfirmed shot.
                isFront = false;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_front:// 选择正面头像
                isFront = true;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_back:// 返回按钮
                finish();
                break;
            case R.id.save_button:// 保存照片
                // The progress dialog stays up through saving, scaling and OCR; writing and
                // decoding the full-size JPEG runs on a new thread, and results come back through
                // mHandler.
                showDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        savePhoto();
                    }
                }).start();
                break;
            case R.id.take_photo_button:// 拍照
                // Ignored while a shot is already waiting for confirmation.
                if (!isTakePhoto) {
                    takePhoto();
                }
                break;
        }
    }

    /**
     * 展示对证件信息的修改
     */
    private void showOcrPop() {
        // 正反面都识别成功后才展示
        if (!isRecBack || !isRecFront) {
            return;
        }
        View mPopupWindowView = LayoutInflater.from(this).inflate(R.layout.pop_ocr_id_content_layout,
                null);
        final PopupWindow mPopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        rootview = mPopupWindowView.findViewById(R.id.ll_bg);
        tvContent = mPopupWindowView.findViewById(R.id.tv_title);
        tvCancel = mPopupWindowView.findViewById(R.id.tv_cancel);
        tvOk = mPopupWindowView.findViewById(R.id.tv_ok);
        etName = mPopupWindowView.findViewById(R.id.et_name);
        etIdNO = mPopupWindowView.findViewById(R.id.et_id_no);
        tvExDate = mPopupWindowView.findViewById(R.id.tv_end_date);

        tvContent.setText("请确认扫描信息，如有误可点击修改");
        etName.setText(mName);
        etIdNO.setText(mIdNO);
        tvExDate.setText(mExDate);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The activity window is dimmed to half opacity while the popup is open; the dismiss
        // listener below restores full opacity however the popup is closed.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tvExDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateSelectUtil.showOCRTimePicker(CameraIDActivity.this, tvExDate);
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

                // An ID number that fails PatternUtils leaves the popup open with no message shown
                // here.
                if (!PatternUtils.isIDNumber(etIdNO.getText().toString().trim())) {
                    return;
                }
                try {
                    // The expiry text is converted to a timestamp; a date before now blocks the
                    // flow, and text that can't be parsed only logs the ParseException, leaving
                    // the popup open and urlBean unchanged.
                    long exTime = DateSelectUtil.ocrDateToStamp(tvExDate.getText().toString().trim());
                    if (exTime < System.currentTimeMillis()) {
                        ToastUtil.showToast("用户的身份证件已过期，无法注册");
                        return;
                    }
                    // Edited values overwrite what OCR read, so the returned bean carries the
                    // user's corrections.
                    urlBean.setName(etName.getText().toString().trim());
                    urlBean.setIdNo(etIdNO.getText().toString().trim());
                    urlBean.setIDValueDateEnd(tvExDate.getText().toString().trim());

                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    // With activity code 34 the ID number is first checked by isRegister, which
                    // starts the front upload itself on success; every other code starts the
                    // upload chain at once.
                    if (mActivityCode == 34) {
                        isRegister(etIdNO.getText().toString().trim());
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

    }

    /**
     * 校验身份证号是否可注册，成功后关闭营业执照页面并上传正面照片
     */
    private void isRegister(String IDCard) {
        showDialog();
        // The form request runs on the io scheduler with a signed body and no token; a null
        // response emits nothing, so only onComplete runs and the dialog just closes.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            List<EntryParameter> list = new ArrayList<>();
            list.add(new EntryParameter("Idcard", IDCard));
            String url = PublicApplication.urlData.isRegById;
            String result = HttpTool.okPostFormNoToken(HttpTool.getSignBody(list), url, CameraIDActivity.this);
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, BaseBean>() {
                    @Override
                    public BaseBean apply(String s) throws Exception {
                        // Parsing also runs on the io thread; a Gson exception reaches onError and
                        // shows the network failure toast.
                        return new Gson().fromJson(s, BaseBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean user) {
                        // String.valueOf turns a null code into "null", which falls to the default
                        // branch and toasts the server message.
                        switch (String.valueOf(user.getCode())) {
                            case "success":
                                // On success the license activity, if still open, is finished
                                // before message 0 starts the front upload; onComplete then
                                // dismisses the dialog and upLoadImage shows it again.
                                if (UpLoadLicenseActivity.mActivity != null) {
                                    UpLoadLicenseActivity.mActivity.finish();
                                }
                                mHandler.sendEmptyMessage(0);
                                break;
                            default:
                                ToastUtil.showToast(user.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void recIDCard(final boolean isFrontSide, final String filePath) {
        showDialog();
        IDCardParams param = new IDCardParams();
        if (isFrontSide) {
            // The OCR reads the "_ocr.jpg" sibling of the saved path, so .../IMG_x.jpg becomes
            // .../IMG_x_ocr.jpg, while the saved path itself is kept for upload; String.replace
            // changes every ".jpg" in the path.
            frontFile = new File(filePath.replace(".jpg", "_ocr.jpg"));
        } else {
            backFile = new File(filePath.replace(".jpg", "_ocr.jpg"));
        }
        param.setImageFile(isFrontSide ? frontFile : backFile);
        // 设置身份证正反面
        param.setIdCardSide(isFrontSide ? "front" : "back");
        param.setDetectDirection(true);
        param.setImageQuality(20);    //图像压缩比
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissDialog();
                if (isFrontSide) {
                    // A front counts as read only with a non-empty name and ID number; the address
                    // is optional and stored as an empty string when missing.
                    if (result.getName() != null && !TextUtils.isEmpty(result.getName().getWords())
                            && result.getIdNumber() != null && !TextUtils.isEmpty(result.getIdNumber().getWords())) {
                        isRecFront = true;
                        mName = result.getName().getWords();
                        mIdNO = result.getIdNumber().getWords();
                        urlBean.setIdAddress(result.getAddress() == null ? "" : result.getAddress().getWords());
                        successFrontf = new File(filePath);
                        ivPass1.setVisibility(View.VISIBLE);
                        // Memory and disk caches are skipped so the thumbnail is decoded from the
                        // file each time rather than served from Glide's caches.
                        Glide.with(CameraIDActivity.this).load(isFrontSide ? frontFile : backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFront);
                        if (isRecFront && isRecBack) {
                            // The tuoyuan background marks bt_end as ready once both sides are
                            // read; showOcrPop itself checks the same two flags.
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        } else {
                            // When opened from the add-card flow, a recognized front is enough.
                            // The activity returns result code 38 with the name and number in
                            // the UrlBean under "ocr_bundle_bean" and never waits for the back side.
                            if (isFromAddCard && isRecFront) {
                                urlBean.setName(mName);
                                urlBean.setIdNo(mIdNO);
                                Intent intent = new Intent();
                                intent.putExtra("ocr_bundle_bean", urlBean);
                                setResult(38, intent);
                                finish();
                            }
                        }
                    } else {
                        // A front missing its name or number goes to the retake popup, whose
                        // button resets to the live preview.
                        mHandler.sendEmptyMessage(isFrontSide ? 42 : 43);
                    }
                } else {
                    // A back counts as read only with a non-empty expiry date, which becomes
                    // mExDate and prefills the popup; the sign date is stored as the start date
                    // only when present.
                    if (result.getExpiryDate() != null && !TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                        String sDate = formatOCRShowDate(result.getExpiryDate().getWords());
                        mExDate = sDate;
                        if (result.getSignDate() != null) {
                            String sDateBegin = formatOCRShowDate(result.getSignDate().getWords());
                            urlBean.setIDValueDateStart(sDateBegin);
                        }
                        isRecBack = true;
                        succesBackf = new File(filePath);
                        ivPass2.setVisibility(View.VISIBLE);
                        Glide.with(CameraIDActivity.this)
                                .load(isFrontSide ? frontFile : backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBack);
                        if (isRecFront && isRecBack) {
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        }
                    } else {
                        mHandler.sendEmptyMessage(isFrontSide ? 42 : 43);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                dismissDialog();
                // OCR errors also lead to the retake popup for the current side.
                mHandler.sendEmptyMessage(isFrontSide ? 42 : 43);
            }
        });
    }

    /**
     * 上传两个头像照片
     *
     * @param code 哪一张照片过来的 0代表正面
     * @param file 上传的照片
     */
    private void upLoadImage(final int code, File file) {
        Log.e("zzz", "uploadimg:::" + file.length() + "****" + file.getAbsolutePath() + "******code::" + code);
        showDialog();
        // Luban compresses on its own, and the ignoreBy value of 100 lets files under that size in
        // kilobytes skip compression; the compressed file is then uploaded on the io scheduler.
        Luban.with(PublicApplication.getContext())
                .load(file) //要压缩的图片
                .ignoreBy(100)//阈值
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override   //压缩成功后调用，返回压缩后的图片文件
                    public void onSuccess(final File compressFile) {
                        Observable.create((ObservableOnSubscribe<String>) e -> {
                            String result = HttpTool.uploadImg(
                                    PublicApplication.urlData.hostUpLoadImgUrl, compressFile);
                            // A null upload response emits nothing, so only onComplete runs: the
                            // dialog closes and no toast appears.
                            if (result != null) {
                                e.onNext(result);
                            }
                            e.onComplete();
                        })
                                .subscribeOn(Schedulers.io())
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
                                    public void onNext(UpLoadIMGBean user) {
                                        if (user == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        switch (user.getCode() == null ? "" : user.getCode()) {
                                            case "success":
                                                // After the front upload, message 1 queues the back
                                                // upload; the handler runs only after this callback
                                                // returns on the same main thread, so id_img_url1 is
                                                // stored before the back upload begins.
                                                if (code == 0) {
                                                    mHandler.sendEmptyMessage(1);
                                                    urlBean.setId_img_url1(user.getData().getFilePath());
                                                } else {
                                                    // After the back upload, urlBean holding both image
                                                    // paths goes back under result code mActivityCode,
                                                    // and the license activity is finished if open.
                                                    if (UpLoadLicenseActivity.mActivity != null) {
                                                        UpLoadLicenseActivity.mActivity.finish();
                                                    }
                                                    urlBean.setId_img_url2(user.getData().getFilePath());
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                    Intent intent = new Intent();
                                                    intent.putExtras(bundle);
                                                    setResult(mActivityCode, intent);
                                                    finish();
                                                }
                                                break;
                                            default:
                                                // When code is null the popup text is taken from
                                                // getMessage instead of getMsg.
                                                if (user.getCode() != null) {
                                                    PopwindowUtils.showSinglePopWindow(
                                                            CameraIDActivity.this, user.getMsg());
                                                } else {
                                                    PopwindowUtils.showSinglePopWindow(
                                                            CameraIDActivity.this, user.getMessage());
                                                }
                                                break;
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

                    // A compression failure ends the chain with a toast that includes the
                    // exception text; the other side is not uploaded.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    /***
     * 拍照处理
     ***/
    @Override
    protected void onResume() {
        super.onResume();
        // The back camera is opened on every resume and a new preview and overlay are added;
        // onPause removes both and releases the camera, so the two must stay paired or views pile
        // up and Camera.open fails while the camera is still held.
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mPreviewLayout.addView(mCameraPreview);
        mPreviewLayout.addView(mOverCameraView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPreviewLayout.removeView(mCameraPreview);
        mPreviewLayout.removeView(mOverCameraView);
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN starts a focus attempt, and only while none is running; isFoucing is
        // set even when no focus is requested, and in that case the runnable below is what clears
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isFoucing) {
                float x = event.getX();
                float y = event.getY();
                isFoucing = true;
                if (mCamera != null && !isTakePhoto) {
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                mRunnable = () -> {
                    Toast.makeText(CameraIDActivity.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                // If the autofocus callback hasn't arrived after 3000 ms, this runnable shows a
                // timeout toast and resets the overlay; the callback removes it when focus
                // completes first.
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 拍照
     **/
    private void takePhoto() {
        isTakePhoto = true;
        // Only the JPEG callback is passed; it keeps the bytes, stops the preview so the frame
        // stays frozen for confirmation, and swaps the shutter layout for the confirm layout.
        mCamera.takePicture(null, null, null, (data, camera) -> {
            mPhotoLayout.setVisibility(View.GONE);
            mConfirmLayout.setVisibility(View.VISIBLE);
            AnimSpring.getInstance(mConfirmLayout).startRotateAnim(120, 360);
            imageData = data;
            mCamera.stopPreview();
        });
    }

    /**
     * 开关闪光灯
     **/
    private void switchFlash() {
        // The flag and icon flip before the camera call; torch mode keeps the light on during
        // preview, and any exception from reading or setting parameters is reported as no flash
        // support.
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing ? R.drawable.flash_open : R.drawable.flash_close);
        AnimSpring.getInstance(mFlashButton).startRotateAnim(120, 360);
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Toast.makeText(CameraIDActivity.this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 取消保存照片
     **/
    private void cancleSavePhoto() {
        // Returns to live preview: shows the shutter controls, restarts the preview stopped in
        // takePhoto and drops pending bytes so a new shot can be taken.
        mPhotoLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        AnimSpring.getInstance(mPhotoLayout).startRotateAnim(120, 360);
        mCamera.startPreview();
        imageData = null;
        isTakePhoto = false;
    }

    /**
     * 本地写文件并缩放图片，完成后发起识别
     **/
    private void savePhoto() {
        // Runs on the worker thread started by save_button; the shot is stored under DCIM/Camera
        // on external storage, named IMG_ plus a yyyyMMdd_HHmmss timestamp.
        String bitPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM"
                + File.separator + "Camera";
        File file = new File(bitPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imgPath = file.getAbsolutePath() + File.separator + "IMG_" + sdf.format(new Date()) + ".jpg";
        File imageFile = new File(imgPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // A write exception is only logged; the finally block still closes the stream and goes
            // on to decode whatever reached the file.
            fos.write(imageData);
            Log.e("zzz", "中间时间:::" + System.currentTimeMillis() + "***" + imageFile.length());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // 再次处理图片
                    Bitmap bmpSource = BitmapFactory.decodeFile(imgPath);
                    if (bmpSource == null) {
                        dismissDialog();
                        mHandler.sendEmptyMessage(isFront ? 42 : 43);
                        return;
                    }
                    int bWidth = bmpSource.getWidth();
                    int bHeight = bmpSource.getHeight();
                    // Each side is capped at 4000; zoomImg keeps the proportions inside that box,
                    // so 4608 x 3456 is saved as 4000 x 3000.
                    if (bWidth > 4000) {
                        bWidth = 4000;
                    }
                    if (bHeight > 4000) {
                        bHeight = 4000;
                    }
                    Bitmap bmpdraw = BitmapUtils.zoomImg(bmpSource, bWidth, bHeight);
                    BitmapUtils.saveBitmap(bmpdraw, imgPath);
                    Message message = Message.obtain();
                    message.what = 44;
                    message.obj = imgPath;
                    // The path goes back to the main thread as message 44, which calls recIDCard
                    // for the side held in isFront.
                    mHandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            } else {
                // When the stream could not be opened nothing is decoded and only the dialog is
                // closed.
                dismissDialog();
            }
        }
    }

    @Override
    public void againCameraPop(int activityCode, String msgKey) {
        // Single-button popup; confirming resets to live preview so the same side can be shot
        // again.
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
