/*
 * Runs a two-sided driver's license capture flow. The user picks the front or back placeholder,
 * shoots with a live camera preview and confirms, and the JPEG is written to the DCIM camera
 * folder on a worker thread. mHandler brings the saved path back to the main thread. The front
 * image goes to the OCR SDK for name, license number, expiry, start date and vehicle class, while
 * the back image is only accepted and shown. Once both sides are in, a confirmation popup lets the
 * user edit the fields; confirming uploads the front and then the back, and after the second
 * upload urlBean is returned as the activity result.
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
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OCRDriverLicenseBean;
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
import io.reactivex.ObservableOnSubscribe;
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

/**
 * Its state is shared by camera callbacks, the savePhoto worker thread and mHandler. The handler
 * message codes 44, 42, 43, 2 and 3 are what order the stages.
 */
public class CameraDriverLicenseActivity extends BaseActivity{

    private View rootview;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvName;
    private TextView tvIdNO;
    private TextView tvExDate;
    private EditText etCarType;
    private EditText etDabh;
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_scan_type) TextView tvScanType;
    /**
     * Taken from the starting Intent, -1 when absent, and used as the result code passed to
     * setResult after the back upload succeeds.
     */
    private int mActivityCode;
    OCRDriverLicenseBean bean;
    /**
     * These two flags gate the end button: showOcrPop does nothing until both are true. They are
     * set only by recLicense and are never cleared here.
     */
    private boolean isRecFront = false;
    private boolean isRecBack = false;
    @BindView(R.id.bt_end) Button btEnd;
    @BindView(R.id.iv_pass1) ImageView ivPass1;
    @BindView(R.id.iv_pass2) ImageView ivPass2;
    /**
     * Filled from the front OCR result and copied into the confirmation popup. The empty defaults
     * mean fields the OCR did not return show up blank.
     */
    private String mName="";
    private String mIdNO="";
    private String mExDate="";
    private String mCarType="";
    @BindView(R.id.iv_id_front) ImageView ivFront;
    @BindView(R.id.iv_id_back) ImageView ivBack;
    /**
     * frontFile is only the OCR input, frontSuccessFile is the saved front photo uploaded by
     * message 2, and backFile is the back photo uploaded by message 3.
     */
    private File frontFile,backFile, frontSuccessFile;
    /**
     * Collects the edited fields, the start date and both uploaded image paths, and is handed back
     * whole in the result bundle.
     */
    private UrlBean urlBean=new UrlBean();
    /**
     * Records which side the camera panel is shooting, read later by savePhoto to decide on
     * scaling and by message 44 to pick the recognition branch.
     */
    private boolean isFront=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_camera_layout);
        initView();
    }


    /**
     * Looks up the camera panel views that onResume and the photo methods use, so it has to run in
     * onCreate before the first onResume.
     */
    private void initView() {
        tvTitle.setText("证件信息拍摄");
        tvBack.setText("返回");
        tvScanType.setText("请拍摄驾驶证");
        ivFront.setBackgroundResource(R.drawable.iv_jszzm_logo);
        ivBack.setBackgroundResource(R.drawable.iv_jszfm_logo);
        mActivityCode = getIntent().getIntExtra("activity_code_flag",-1);
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mConfirmLayout = findViewById(R.id.ll_confirm_layout);
        mFlashButton = findViewById(R.id.flash_button);
        ivBg = findViewById(R.id.iv_bg);
        rlBg = findViewById(R.id.rl_bg);
        // Tapping the iv_bg image reveals the rlBg layout.
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBg.setVisibility(View.VISIBLE);
            }
        });
    }
    @OnClick({R.id.iv_id_front,R.id.iv_id_back,R.id.cancle_button,R.id.cancle_save_button,R.id.save_button,R.id.take_photo_button,R.id.flash_button,R.id.bt_end,R.id.ll_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.cancle_button:
                llOcrCam.setVisibility(View.GONE);
                llBg.setVisibility(View.VISIBLE);
                break;
            // isFront is set before the panel is reset so the next saved photo is treated as the
            // chosen side. cancleSavePhoto also restarts the preview and drops any shot that was
            // not confirmed.
            case R.id.iv_id_front:
                isFront=true;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_back:
                isFront=false;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.take_photo_button:
                // isTakePhoto stays true from the shutter press until cancleSavePhoto, which
                // blocks a second takePicture while a capture or confirmation is pending.
                if (!isTakePhoto) takePhoto();
                break;
            case R.id.flash_button:
                switchFlash();
                break;
            case R.id.cancle_save_button:
                cancleSavePhoto();
                break;
            case R.id.save_button:
                // The loading dialog is shown here and dismissed later by recLicense, the OCR
                // callbacks or savePhoto's failure paths. File writing and bitmap decoding happen
                // off the main thread.
                showDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        savePhoto();
                    }
                }).start();
                break;
            case R.id.bt_end:
                // Does nothing visible until both sides have been recognized.
                showOcrPop();
                break;
            case R.id.ll_back:
                this.finish();
                break;
        }
    }

    /**
     * 识别结果显示
     */
    private void showOcrPop() {
        // Both sides must be done: the front supplies the OCR fields, and the back only has to be
        // captured.
        if (isRecBack && isRecFront){
            View popcontentview = LayoutInflater.from(this).inflate(R.layout.pop_ocr_driver_license_layout,null);
            final PopupWindow mPopupWindow = new PopupWindow(popcontentview,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            rootview=popcontentview.findViewById(R.id.ll_bg);
            tvContent=popcontentview.findViewById(R.id.tv_title);
            tvCancel=popcontentview.findViewById(R.id.tv_cancel);
            tvOk=popcontentview.findViewById(R.id.tv_ok);
            tvName=popcontentview.findViewById(R.id.tv_name);
            tvIdNO=popcontentview.findViewById(R.id.tv_id_no);
            tvExDate=popcontentview.findViewById(R.id.tv_end_date);
            etCarType=popcontentview.findViewById(R.id.et_car_type);
            etDabh=popcontentview.findViewById(R.id.et_dabh);
            tvContent.setText("请确认扫描信息，如有误可点击修改");
            tvName.setText(mName);
            tvIdNO.setText(mIdNO);
            // An expiry text containing the long-term marker is replaced by a fixed far-future
            // date, so the date parse and expiry check below still work.
            if (mExDate != null && mExDate.contains("长期")){
                tvExDate.setText("2099-09-09");
            }else {
                tvExDate.setText(mExDate);
            }
            // The license number field etDabh is never prefilled, so the value saved is only what
            // the user types.
            etCarType.setText(mCarType);
            //弹窗显示时背景变暗
            WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
            // Dims the activity window while the popup is open; the dismiss listener sets alpha
            // back to 1.
            wlBackground.alpha = 0.5f;
            getWindow().setAttributes(wlBackground);
            try {
                // Checks the displayed expiry against the current time. An expired license only
                // raises a notice and does not block confirmation, and an unparseable date is
                // logged and skipped.
                long timeStamp = DateSelectUtil.ocrDateToStamp(tvExDate.getText().toString().trim());
                if (timeStamp < System.currentTimeMillis()){
                    ToastUtil.showToast("温馨提示：您的驾驶证已过期");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams wlBackground = CameraDriverLicenseActivity.this.getWindow().getAttributes();
                    wlBackground.alpha = 1f;
                    CameraDriverLicenseActivity.this.getWindow().setAttributes(wlBackground);
                }
            });
            tvExDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker writes into tvExDate, so the OK handler reads the edited date and
                    // not the OCR value.
                    DateSelectUtil.showOCRTimePicker(CameraDriverLicenseActivity.this,tvExDate);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow!=null){
                        mPopupWindow.dismiss();
                    }
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are copied and the upload started only if the number passes
                    // PatternUtils.isIDNumber. Otherwise the click does nothing and the popup
                    // stays open for correction.
                    if (PatternUtils.isIDNumber(tvIdNO.getText().toString().trim())){
                        urlBean.setName(tvName.getText().toString().trim());
                        urlBean.setIdNo(tvIdNO.getText().toString().trim());
                        urlBean.setCanDriveCarType(etCarType.getText().toString().trim());
                        urlBean.setDriverLicenseNo(etDabh.getText().toString().trim());
                        urlBean.setDriverLicenseValueDateEnd(tvExDate.getText().toString().trim());
                        if (mPopupWindow!=null){
                            mPopupWindow.dismiss();
                        }
                        // Message 2 starts the front upload; the back upload is chained from its
                        // success handler.
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
            mPopupWindow.showAtLocation(rootview, Gravity.CENTER,0,0);
        }
    }


/*************************************压缩上传服务器***************************************/

    private void upLoadImage(final int photo_code, File file) {
        showDialog();//弹出加载框
        // Luban leaves files under 100 KB uncompressed and compresses larger ones before onSuccess
        // hands over the resulting file.
        Luban.with(PublicApplication.getContext()).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                Log.e("zzz","上传服务器图片大小:::"+file.length());
                final File compressedFile=file;

                // The HTTP upload runs on the io scheduler and the reply is parsed with Gson
                // there, before observeOn moves the bean to the main thread for onNext.
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    String url=PublicApplication.urlData.hostUpLoadImgUrl;
                    String result = HttpTool.uploadImg(url,compressedFile);
                    // A null reply emits nothing and only completes, so the dialog closes with no
                    // message shown.
                    if (result!=null){
                        emitter.onNext(result);
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .map(reply -> {
                            return new Gson().fromJson(reply,UpLoadIMGBean.class);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadIMGBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is registered with mCompositeDisposable only
                                // when that container exists.
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                if (upLoadIMGBean==null){
                                    ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    return;
                                }else if (upLoadIMGBean.getCode()!=null && upLoadIMGBean.getCode().equals("success")){
                                    // Code 2 marks the front image. Its success removes the
                                    // earlier UpLoadLicenseActivity screen and queues the back
                                    // upload.
                                    if (photo_code ==2){
                                        //从第二个页面选择图片拍摄返回销毁第二个页面
                                        if (UpLoadLicenseActivity.mActivity != null){
                                            UpLoadLicenseActivity.mActivity.finish();
                                        }
                                        // The queued message runs only after this callback
                                        // returns, so the url1 setter on the next line has already
                                        // run when the back upload starts.
                                        mHandler.sendEmptyMessage(3);
                                        urlBean.setDriver_license_img_url1(upLoadIMGBean.getData().getFilePath());
                                    }else {
                                        // Any other code is the back upload, the last step, so the
                                        // collected urlBean is packed under ocr_bundle_bean and
                                        // the activity finishes.
                                        urlBean.setDriver_license_img_url2(upLoadIMGBean.getData().getFilePath());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("ocr_bundle_bean",urlBean);
                                        Intent intent = new Intent();
                                        intent.putExtras(bundle);
                                        //设置返回数据
                                        CameraDriverLicenseActivity.this.setResult(mActivityCode,intent);
                                        //关闭Activity
                                        CameraDriverLicenseActivity.this.finish();
                                    }
                                }else if (upLoadIMGBean.getCode()!=null){
                                    // A non-success reply shows getMsg when a code is present, and
                                    // getMessage when the code is null.
                                    PopwindowUtils.showSinglePopWindow(CameraDriverLicenseActivity.this,upLoadIMGBean.getMsg());
                                }else {
                                    PopwindowUtils.showSinglePopWindow(CameraDriverLicenseActivity.this,upLoadIMGBean.getMessage());
                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                // Both a failed upload and a failed parse end here, which closes
                                // the dialog and shows the upload failure notice.
                                dismissDialog();//关闭加载框
                                ToastUtil.showToast(getString(R.string.toast_image_upload));
                            }

                            @Override
                            public void onComplete() {
                                // onNext never dismisses the dialog, so it closes here after every
                                // completed upload. For the front, message 3's upload calls
                                // showDialog again.
                                dismissDialog();//关闭加载框
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                dismissDialog();//关闭加载框
                // Compression failures append the exception message to the notice, and no upload
                // is attempted.
                ToastUtil.showToast(getString(R.string.toast_image_compress)+e.getMessage());
            }
        }).launch();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path comes from FileUtil.getSaveFile and not from the returned data. data being
        // non-null only decides whether recognition runs, and request code 26 selects the front
        // branch.
        String filePath = null;
        if (data != null) {
            filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
        }
        if (!TextUtils.isEmpty(filePath)){
            recLicense(requestCode==26, filePath);
        }

    }

    private void recLicense(final boolean isFrontSide,final String filePath) {
        if (isFrontSide){
            // 驾驶证识别
            OcrRequestParams param = new OcrRequestParams();
            // OCR reads a sibling file with _ocr before the extension, for example IMG_a.jpg
            // becomes IMG_a_ocr.jpg. replace changes every .jpg occurrence in the path.
            frontFile = new File(filePath.replace(".jpg","_ocr.jpg"));
            param.setImageFile(frontFile);
            Log.e("zzz","request_uploadimg_url请求ocr识别大小:::"+frontFile.length());
            OCR.getInstance(this).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult result) {
                    // 调用成功，返回OCRResponseResult对象
                    dismissDialog();
                    // A missing result, word group or name, or an empty name word, counts as a
                    // failed read and posts message 42 for the retake popup.
                    bean = gson.fromJson(result.getJsonRes(),OCRDriverLicenseBean.class);
                    if (bean==null||bean.getWords_result()==null||bean.getWords_result().getName()==null
                            ||TextUtils.isEmpty(bean.getWords_result().getName().getWords())){
                        mHandler.sendEmptyMessage(42);
                        return;
                    }
                    mName = bean.getWords_result().getName().getWords();
                    // The license number field of the OCR result is what fills mIdNO and the ID
                    // number shown in the popup.
                    mIdNO = bean.getWords_result().getLicenseNo().getWords();
                    if (bean.getWords_result().getEndDate()!=null){
                        // An 8-character date gains dashes. Inserting at 6 before 4 keeps the
                        // first index valid, so 12345678 becomes 123456-78 and then 1234-56-78.
                        // Other lengths are kept as read.
                        if (bean.getWords_result().getEndDate().getWords()!=null && bean.getWords_result().getEndDate().getWords().length()==8){
                            StringBuffer buffer = new StringBuffer(bean.getWords_result().getEndDate().getWords());
                            buffer.insert(6,"-");
                            buffer.insert(4,"-");
                            mExDate = buffer.toString();
                        }else {
                            mExDate = bean.getWords_result().getEndDate().getWords();
                        }

                    }
                    if (bean.getWords_result().getValueDate()!=null){
                        // The start date goes straight into urlBean and is not shown or editable
                        // in the popup.
                        urlBean.setDriverLicenseValueDateStart(formatOCRShowDate(bean.getWords_result().getValueDate().getWords()));
                    }
                    if (bean.getWords_result().getCarType()!=null){
                        // The vehicle class is written to urlBean here and again from the popup
                        // field on confirm.
                        urlBean.setCanDriveCarType(bean.getWords_result().getCarType().getWords());
                        mCarType = bean.getWords_result().getCarType().getWords();
                    }
                    // The front flag is set only after a usable name was read, so a failed front
                    // read leaves the end button disabled.
                    isRecFront = true;
                    ivPass1.setVisibility(View.VISIBLE);
                    // The photo uploaded later is the saved file at filePath, not the _ocr file
                    // given to OCR.
                    frontSuccessFile = new File(filePath);
                    Log.e("zzz","request_uploadimg_urlccc:::"+filePath);
                    // The memory and disk caches are skipped so the thumbnail shows the file now
                    // on disk and not a cached image from an earlier load.
                    Glide.with(CameraDriverLicenseActivity.this).load(frontSuccessFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFront);
                    if (isRecFront && isRecBack){
                        btEnd.setBackgroundResource(R.drawable.tuoyuan);
                    }
                }

                @Override
                public void onError(OCRError error) {
                    dismissDialog();
                    // OCR errors lead to the same retake popup as an unreadable result, through
                    // message 43.
                    mHandler.sendEmptyMessage(43);
                }
            });
        }else {
            // The back side is not recognized. Any saved photo is accepted, displayed, and kept
            // for the second upload.
            backFile = new File(filePath);
            isRecBack = true;
            ivPass2.setVisibility(View.VISIBLE);
            Glide.with(CameraDriverLicenseActivity.this).load(backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBack);
            if (isRecFront && isRecBack){
                btEnd.setBackgroundResource(R.drawable.tuoyuan);
            }
            dismissDialog();
        }

    }

    private boolean isFlashing;//是否开启闪光灯
    private boolean isFoucing;//是否正在对焦
    private Camera mCamera;
    private FrameLayout mPreviewLayout; //预览
    private RelativeLayout mPhotoLayout;
    private RelativeLayout mConfirmLayout;//确认预览
    private RelativeLayout rlBg;
    private ImageView mFlashButton;//闪光灯按钮
    private ImageView ivBg;
    private byte[] imageData;//拍摄的图片数据
    private OverCameraView mOverCameraView;
    @BindView(R.id.include_cam) LinearLayout llOcrCam;
    @BindView(R.id.include_bg) LinearLayout llBg;
    //自动聚焦回调接口
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Clears the focusing state on either focus outcome, which lets the next touch start a
            // new focus.
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            // Cancels the 3-second timeout posted by onTouchEvent, so the timeout notice does not
            // follow a finished focus.
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * Created during activity construction, so it handles messages on the main thread. 44 carries
     * a saved path, 42 and 43 mean a failed read, and 2 and 3 start the front and back uploads.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 44:
                    //接收子线程传过来的图片地址
                    String mFilePath = (String) msg.obj;
                    // isFront is read when the message is handled, so it names the side shown when
                    // the photo was saved unless the user switched sides in between.
                    recLicense(isFront,mFilePath);
                    break;
                case 42:
                    // Both failure codes open the same retake popup, whose OK button resets the
                    // camera panel.
                    againCameraPop(23,"bankCard");
                    break;
                case 43:
                    againCameraPop(23,"bankCard");
                    break;

                case 2:
                    // what doubles as photo_code, so upLoadImage can tell the front (2) from the
                    // back (3).
                    upLoadImage(msg.what, frontSuccessFile);
                    break;
                case 3:
                    upLoadImage(msg.what, backFile);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     *触屏聚焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Only a new press starts focusing, and while isFoucing is true further touches are
        // ignored until focus ends or times out.
        if (action == MotionEvent.ACTION_DOWN && !isFoucing ){
            float x = event.getX();
            float y = event.getY();
            isFoucing = true;
            // No focus request is made while the camera is released or a shot is pending, but the
            // timeout below is still posted and clears the flag after 3 s.
            if(null != mCamera && !isTakePhoto){
                mOverCameraView.setTouchFoucusRect(mCamera,autoFocusCallback, x, y);
            }
            // The runnable is stored in mRunnable as it is posted, so the autofocus callback can
            // remove this exact instance.
            mHandler.postDelayed(mRunnable = () -> {
                Toast.makeText(CameraDriverLicenseActivity.this,"自动聚焦超时,请调整合适的位置拍摄！",Toast.LENGTH_SHORT).show();
                isFoucing = false;
                mOverCameraView.setFoucuing(false);
                mOverCameraView.disDrawTouchFocusRect();
            }, 3000);
        }

        return super.onTouchEvent(event);
    }

    private Runnable mRunnable;

    //拍摄照片
    private boolean isTakePhoto;
    private void takePhoto(){
        isTakePhoto = true;
        // Only the JPEG callback is given. Stopping the preview keeps the captured frame on screen
        // while the confirm layout is shown.
        mCamera.takePicture(null, null, null, (data, camera) -> {
            mPhotoLayout.setVisibility(View.GONE);
            mConfirmLayout.setVisibility(View.VISIBLE);
            AnimSpring.getInstance(mConfirmLayout).startRotateAnim(120,360);//旋转出现预览视图
            // Holds the JPEG bytes until savePhoto writes them or cancleSavePhoto discards them.
            imageData = data;//需要保存的图片数据
            mCamera.stopPreview();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens camera 0 on every resume and adds a new preview and overlay to the layout;
        // onPause removes them and releases the camera.
        mCamera = Camera.open(0);

        CameraPreview cameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);

        mPreviewLayout.addView(cameraPreview);
        mPreviewLayout.addView(mOverCameraView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the preview and overlay prevents the next onResume from stacking a second pair
        // of views.
        mPreviewLayout.removeAllViews();
        if (mCamera != null) {
            mCamera.release();
            // Nulling the field lets onTouchEvent skip focus requests while paused.
            mCamera = null;
        }
    }


    //切换闪光灯
    private void switchFlash() {
        // The flag and icon are toggled before the camera is touched, so if setting the mode
        // throws they stay toggled while the notice is shown.
        isFlashing = !isFlashing;

        mFlashButton.setImageResource(isFlashing ? R.drawable.flash_open : R.drawable.flash_close);
        AnimSpring.getInstance(mFlashButton).startRotateAnim(120,360);

        try{
            Camera.Parameters parameters = mCamera.getParameters();
            // Torch mode keeps the light on continuously instead of firing only at capture.
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }catch (Exception e){
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }

    }

    //取消保存照片
    private void cancleSavePhoto() {
        mPhotoLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        AnimSpring.getInstance(mPhotoLayout).startRotateAnim(120,360);
        // Restarts the preview stopped in takePhoto, and clearing the data and the flag re-enables
        // the shutter button.
        mCamera.startPreview();
        imageData = null;
        isTakePhoto = false;
    }


    /**
     * 保存图片
     */
    private void savePhoto() {
        // Saves into the shared DCIM/Camera folder of external storage, creating it on first use.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";
        File dirFile = new File(path);
        if(!dirFile.exists()) {
            dirFile.mkdirs();//创建文件夹
        }

        // Names have one-second resolution, so two saves in the same second share a path and the
        // later one overwrites the first.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String photoPath = dirFile.getAbsolutePath() + File.separator + "IMG_" + format.format(new Date()) + ".jpg";
        File file = new File(photoPath);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Writes the whole JPEG in one call. If opening the stream fails, the else branch
            // below closes the dialog and nothing is posted.
            fileOutputStream.write(imageData);//写入图片
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // All post-processing happens in finally once the stream exists, so it also runs after
            // a failed write and relies on the decode check below.
            if (fileOutputStream!=null){
                try {
                    Log.e("zzz","原始文件大小::::" + file.length());
                    fileOutputStream.close();
                    // Decoding the written file checks that it holds a valid image; a null bitmap
                    // is treated like an unreadable license.
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    if (bitmap == null) {
                        dismissDialog();
                        mHandler.sendEmptyMessage(42);
                        return;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Only the front is scaled. Each side is capped at 4000 and zoomImg keeps the
                    // proportions inside that box, for example 4608x3456 becomes 4000x3000.
                    if (isFront) {
                        //图片宽高最大4000
                        Bitmap zoomImg = BitmapUtils.zoomImg(bitmap, width > 4000 ? 4000 : width, height > 4000 ? 4000 : height);
                        // The scaled front bitmap overwrites the original file at the same path,
                        // so OCR and upload both see the scaled version.
                        BitmapUtils.saveBitmap(zoomImg, photoPath);
                    }
                    // The path goes to the main thread through message 44, where recLicense and
                    // the OCR SDK run.
                    Message message = Message.obtain();
                    message.what = 44;
                    message.obj = photoPath;
                    mHandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }else {
                // The dialog also closes when the file could not be opened, and no message is
                // posted.
                dismissDialog();
            }
        }
    }
    @Override
    public void againCameraPop(int requestCode,String flag) {
        new MyPopupWindow(this, "提示", "您拍摄的图片识别失败，请重新拍摄",
                "知道了", new MyPopupWindow.PopListener() {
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
