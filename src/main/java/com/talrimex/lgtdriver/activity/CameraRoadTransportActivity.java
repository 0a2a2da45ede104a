/*
 * Drives a camera screen for photographing a road transport permit, either as one card-type image
 * or as paper front and back pages, and returns the OCR-filled UrlBean to the caller. A capture
 * goes takePhoto, then savePhoto on a worker thread, then mHandler message 44, then recIDCard,
 * which sends the front image to the transportation-license OCR service and only records the back
 * image. The isFront, isRecFront, isRecBack and isICType flags decide which thumbnail is updated
 * and when bt_end may open the confirmation popup. Confirming posts message 6, which compresses
 * and uploads the front image; on the paper path message 7 then uploads the back image before
 * setResult and finish. OCR, request and decoding failures arrive as message 42 and offer a
 * retake.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OCRTransportBean;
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
import com.talrimex.lgtdriver.utils.hwocr.HWOcrClientAKSK;
import com.talrimex.lgtdriver.utils.ocrcam.AnimSpring;
import com.talrimex.lgtdriver.utils.ocrcam.BitmapUtils;
import com.talrimex.lgtdriver.utils.ocrcam.CameraPreview;
import com.talrimex.lgtdriver.utils.ocrcam.OverCameraView;

import io.reactivex.Observable;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍摄道路运输许可证的摄像头
 */

public class CameraRoadTransportActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.tv_scan_type) TextView tvScanType;

    /**
     * Thumbnail for the single card-type image; tapping it starts a front capture, and a
     * successful OCR loads the saved photo into it.
     */
    @BindView(R.id.iv_ic_bg)
    ImageView ivICBg;
    /**
     * Pass marks: ivPass1 for the paper front, ivPass2 for the paper back, ivPass3 for the card
     * image; each becomes visible only after its image is accepted.
     */
    @BindView(R.id.iv_pass1) ImageView ivPass1;
    @BindView(R.id.iv_pass2) ImageView ivPass2;
    @BindView(R.id.iv_pass3) ImageView ivPass3;
    /**
     * Its background switches to the tuoyuan drawable once the required images are accepted, and
     * its click opens the popup only under the same condition.
     */
    @BindView(R.id.bt_end) Button btEnd;
    /**
     * rlIC and llPaper are alternative panels; initView hides rlIC and shows llPaper when the
     * caller asks for the paper type.
     */
    @BindView(R.id.rl_ic) RelativeLayout rlIC;
    @BindView(R.id.ll_paper) LinearLayout llPaper;
    @BindView(R.id.iv_id_front) ImageView ivFront;
    @BindView(R.id.iv_id_back) ImageView ivBack;

    private FrameLayout mPreviewLayout;//拍摄布局
    private RelativeLayout mPhotoLayout;//拍照布局
    private RelativeLayout mConfirmLayout;//确认布局
    private OverCameraView mOverCameraView;//聚点布局
    private RelativeLayout rlBg;
    private Camera mCamera;//相机
    /**
     * Set by takePhoto and cleared by cancleSavePhoto; while true it blocks a second capture and
     * touch focusing.
     */
    private boolean isTakePhoto;//是否拍过照
    /**
     * JPEG bytes from the capture callback, written to disk by savePhoto and cleared on retake.
     */
    private byte[] imageData;//图片的数据
    private ImageView mFlashButton;
    private boolean isFlashing;//是否开启闪光灯状态

    /**
     * Front image that passed OCR; it is the file uploaded under message 6.
     */
    private File successFontFile;
    /**
     * isRecFront is set after a successful front OCR and isRecBack after any back capture;
     * together with isICType they gate showOcrPop.
     */
    private boolean isRecFront = false, isRecBack = false;
    /**
     * isICType selects a single card image versus paper front and back; isFront records which side
     * the next saved photo belongs to and is read when message 44 is handled.
     */
    private boolean isICType = true, isFront = true;

    /**
     * Anchor view taken from the popup's own content and used for showAtLocation.
     */
    private View rootview;

    /**
     * Taken from the launching intent and used as the result code in setResult; the default -1 is
     * the value of Activity.RESULT_OK.
     */
    private int mActivityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_camera_layout);
        initView();
    }

    /**
     * Reads the caller's options and looks up the camera views that are not injected; later
     * methods use these fields without null checks.
     */
    private void initView() {
        tvTitle.setText("证件信息拍摄");
        tvBack.setText("返回");
        tvScanType.setText("请拍摄道路运输许可证");
        // A missing extra falls back to -1 here and to the card type on the next line.
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
        isICType = getIntent().getBooleanExtra("ic_type", true);
        if(!isICType){
            rlIC.setVisibility(View.GONE);
            llPaper.setVisibility(View.VISIBLE);
        }
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mConfirmLayout = findViewById(R.id.ll_confirm_layout);
        mFlashButton = findViewById(R.id.flash_button);
        rlBg = findViewById(R.id.rl_bg);

    }
    /**
     * Start screen with the thumbnails and the camera panel; the click cases below swap which of
     * the two is visible.
     */
    @BindView(R.id.include_bg) LinearLayout llBg;
    @BindView(R.id.include_cam) LinearLayout llOcrCam;
    /**
     * The three thumbnail cases differ only in the isFront value they set before reopening the
     * camera panel.
     */
    @OnClick({R.id.save_button, R.id.take_photo_button, R.id.cancle_button, R.id.cancle_save_button,
            R.id.ll_back, R.id.flash_button, R.id.iv_ic_bg, R.id.iv_id_back, R.id.iv_id_front, R.id.bt_end})
    public void onClick(View v) {
        switch (v.getId()) {
            // cancleSavePhoto restarts the preview and drops any pending photo, so the chosen side
            // starts from a fresh capture.
            case R.id.iv_ic_bg:
                isFront = true;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_back:
                isFront = false;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_front:
                isFront = true;
                cancleSavePhoto();
                llBg.setVisibility(View.GONE);
                llOcrCam.setVisibility(View.VISIBLE);
                break;
            // Opens the confirmation popup only when the required images have been accepted;
            // otherwise the tap does nothing.
            case R.id.bt_end:
                showOcrPop();
                break;
            case R.id.ll_back:
                finish();
                break;
            // Leaves the camera panel without touching the preview or the pending photo; the next
            // thumbnail tap resets them.
            case R.id.cancle_button:
                llOcrCam.setVisibility(View.GONE);
                llBg.setVisibility(View.VISIBLE);
                break;
            // savePhoto writes and rescales the file, so it runs off the main thread while the
            // progress dialog shows, and it reports back through mHandler.
            case R.id.save_button:
                showDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        savePhoto();
                    }
                }).start();
                break;
            // Discards the captured frame and returns to the shooting controls.
            case R.id.cancle_save_button:
                cancleSavePhoto();
                break;
            case R.id.take_photo_button:
                if(!isTakePhoto) {//只拍一张
                    takePhoto();
                }
                break;
            case R.id.flash_button:
                switchFlash();
                break;
        }
    }

    /**
     * Paper type needs both sides, card type only the front; a paper flow with only the front
     * accepted, or a card flow with no front, leaves the popup closed.
     */
    private void showOcrPop(){
        if(isRecBack && isRecFront){
            showPopWindow();
        }else if(isRecFront && isICType){
            showPopWindow();
        }
    }

    /**
     * Shows the OCR values for editing; only tvOk copies them into urlBean and starts the upload
     * chain through message 6.
     */
    private void showPopWindow(){
        View contentView = LayoutInflater.from(CameraRoadTransportActivity.this)
                .inflate(R.layout.pop_ocr_road_transport_layout, null);
        // Focusable window that outside touches do not dismiss, so the user has to choose cancel
        // or confirm.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        mPopupWindow.setOutsideTouchable(false); // 触摸popupwindow外部，popupwindow不消失


        rootview = contentView.findViewById(R.id.ll_bg);
        tvContent = contentView.findViewById(R.id.tv_title);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvOk = contentView.findViewById(R.id.tv_ok);
        etVehicleNo = contentView.findViewById(R.id.et_vehicle_no);
        etLicenseNo = contentView.findViewById(R.id.et_vehicle_license);
        tvPassDate = contentView.findViewById(R.id.tv_pass_date);

        tvContent.setText("请确认扫描信息，如有误可点击修改");
        etVehicleNo.setText(mVechileNo);
        // The negated class keeps only digits and the two parenthesis characters, so for example
        // 字4101(2)号 becomes 4101(2) before display.
        Pattern pattern = Pattern.compile("[^(0-9)]");
        Matcher matcher = pattern.matcher(mLicenseNo);
        etLicenseNo.setText(matcher.replaceAll("").trim());
        tvPassDate.setText(mPassDate);



        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores full opacity for both cancel and confirm.
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // The issue date is picked through DateSelectUtil, which writes the chosen date into
        // tvPassDate.
        tvPassDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectUtil.showOCRTimePicker(CameraRoadTransportActivity.this, tvPassDate);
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
                // An empty date, an unparsable date, or one later than the current time all stop
                // here with the same toast and leave the popup open.
                if(!TextUtils.isEmpty(tvPassDate.getText().toString().trim())){//日期为空的就return，不通过
                    try{
                        if(DateSelectUtil.ocrDateToStamp(tvPassDate.getText().toString().trim())> System.currentTimeMillis()){//当前日期早于输入的日期就return
                            ToastUtil.showToast("请输入正确的发证日期");
                            return;
                        }else{
                            // Edited values replace the OCR ones only on this accepted path;
                            // owner, capacity and scope were already stored by recIDCard.
                            urlBean.setTransportVehicleNo(etVehicleNo.getText().toString().trim());
                            urlBean.setTransportLicenseNo(etLicenseNo.getText().toString().trim());
                            urlBean.setTransportIssueDate(tvPassDate.getText().toString().trim());
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                        }

                    }catch (ParseException e){
                        ToastUtil.showToast("请输入正确的发证日期");
                        e.printStackTrace();
                        return;
                    }
                }else{
                    ToastUtil.showToast("请输入正确的发证日期");
                    return;
                }

                // Reached only after a valid date; message 6 starts the front upload on the main
                // thread.
                mHandler.sendEmptyMessage(6);
            }
        });
        // Replaces the field text with the result of PatternUtils.digitsOnly whenever the two
        // differ; comparing first stops the setText inside this watcher from firing it again
        // without end, and the cursor is moved to the end.
        etLicenseNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etLicenseNo.getText().toString().trim();
                String str  = PatternUtils.digitsOnly(editable.toString());
                if(!editable.equals(str)){
                    etLicenseNo.setText(str);
                    etLicenseNo.setSelection(str.length());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    /**
     * Popup views are reassigned on each showPopWindow call.
     */
    private TextView tvPassDate;
    private TextView tvContent, tvCancel, tvOk;
    private EditText etVehicleNo, etLicenseNo;
    /**
     * Filled by a successful front OCR on the OkHttp callback thread and read when the popup
     * opens; they stay empty strings until then.
     */
    private String mVechileNo = "", mLicenseNo = "", mPassDate = "";
    /**
     * Collects the OCR fields, the edited values and both uploaded image URLs, and is returned as
     * the serializable extra ocr_bundle_bean.
     */
    private UrlBean urlBean = new UrlBean();

    /**
     * Any non-null result reuses the file path from FileUtil.getSaveFile; request code 32 means
     * the front side, any other code the back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            String path = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            if(!TextUtils.isEmpty(path)){
                recIDCard(requestCode == 32, path);
            }
        }
    }

    /**
     * The popup text is fixed whatever the arguments are; its single OK button restarts the
     * preview for a retake.
     */
    @Override
    public void againCameraPop(int requestCode, String s) {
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

    private File frontFile, backFile;
    /**
     * The front path runs OCR asynchronously and records the results in fields; the back path only
     * stores the file and dismisses the dialog at once.
     */
    private void recIDCard(boolean isTureOrFalse, String path) {
        if(isTureOrFalse){//前一张
            // The path is built by inserting _ocr before .jpg, so IMG_1.jpg becomes IMG_1_ocr.jpg;
            // no file is written here.
            frontFile = new File(path.replace(".jpg", "_ocr.jpg"));
            HWOcrClientAKSK hwOcrClientAKSK = new HWOcrClientAKSK(CameraRoadTransportActivity.this, "YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", "cn-north-4");
            JSONObject jsonObject = new JSONObject();
            try {
                // The bitmap is decoded from the saved file and sent with an empty JSON options
                // object; the callback runs on an OkHttp background thread, so view changes go
                // through runOnUiThread.
                hwOcrClientAKSK.requestOcrAkskService("/v1.0/ocr/transportation-license",
                        BitmapFactory.decodeFile(path), jsonObject, new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Network failure is routed to the main thread as message 42,
                                // which offers a retake.
                                mHandler.sendEmptyMessage(42);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                dismissDialog();
                                OCRTransportBean ocrTransportBean = gson.fromJson(response.body().string(), OCRTransportBean.class);
                                // The body is read once and parsed; a missing result or an empty
                                // vehicle number counts as a failed recognition.
                                if(ocrTransportBean!= null && ocrTransportBean.getResult() != null
                                        && !TextUtils.isEmpty(ocrTransportBean.getResult().getVehicle_number())){
                                    mVechileNo = ocrTransportBean.getResult().getVehicle_number();
                                    // Text from the first full-width or ASCII opening parenthesis
                                    // onward is cut off, so 京A12345（黄色） becomes 京A12345.
                                    if(!TextUtils.isEmpty(mVechileNo) && mVechileNo.contains("（")){
                                        mVechileNo = mVechileNo.substring(0, mVechileNo.indexOf("（"));
                                    }
                                    if(!TextUtils.isEmpty(mVechileNo) && mVechileNo.contains("(")){
                                        mVechileNo = mVechileNo.substring(0, mVechileNo.indexOf("("));
                                    }
                                    // Licence number and issue date are stored raw; showPopWindow
                                    // filters the number and shows the date for editing.
                                    mLicenseNo = ocrTransportBean.getResult().getLicense_number();
                                    mPassDate = ocrTransportBean.getResult().getIssue_date();
                                    urlBean.setOwner(ocrTransportBean.getResult().getOwner_name());
                                    urlBean.setMaxQuality(ocrTransportBean.getResult().getMaximum_capacity());
                                    urlBean.setUseProperty(ocrTransportBean.getResult().getBusiness_scope());
                                    // Set before the UI update, so showOcrPop treats the front as
                                    // accepted from here on.
                                    isRecFront = true;
                                    successFontFile = new File(path);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Paper type shows the front thumbnail and enables
                                            // bt_end only if the back is also done; card type
                                            // enables it at once.
                                            if(!isICType){
                                                ivPass1.setVisibility(View.VISIBLE);
                                                Glide.with(CameraRoadTransportActivity.this)
                                                        .load(successFontFile)
                                                        .skipMemoryCache(true) //禁用内存缓存功能
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止Glide硬盘缓存行为
                                                        .into(ivFront);
                                                if(isRecFront && isRecBack) btEnd.setBackgroundResource(R.drawable.tuoyuan);
                                            }else{
                                                ivPass3.setVisibility(View.VISIBLE);
                                                Glide.with(CameraRoadTransportActivity.this)
                                                        .load(successFontFile)
                                                        .skipMemoryCache(true) //禁用内存缓存功能
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止Glide硬盘缓存行为
                                                        .into(ivICBg);
                                                btEnd.setBackgroundResource(R.drawable.tuoyuan);
                                            }
                                        }
                                    });
                                }else{
                                    mHandler.sendEmptyMessage(42);
                                }
                            }
                        });
            } catch (Exception e) {
                dismissDialog();
                mHandler.sendEmptyMessage(42);
                e.printStackTrace();
            }

        }else{//第二张只记录文件，不做识别
            // Paper back page: the file is accepted without recognition, and caching is disabled
            // so Glide reads the new file from disk.
            dismissDialog();
            backFile = new File(path);
            isRecBack = true;
            ivPass2.setVisibility(View.VISIBLE);
            Glide.with(CameraRoadTransportActivity.this)
                    .load(backFile)
                    .skipMemoryCache(true) //禁用内存缓存功能
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止Glide硬盘缓存行为
                    .into(ivBack);
            if(isRecFront && isRecBack) btEnd.setBackgroundResource(R.drawable.tuoyuan);
        }
    }


    /**
     * Compresses the file, uploads it and continues the result chain: code 6 is the front image,
     * any other code the back image.
     */
    private void upLoadImage(final int photo_code, final File filePath){
        Log.e("zzz", "uploadimg:::" + filePath.length() + "****" + filePath.getAbsolutePath() + "******code::" + photo_code);
        showDialog();
        // Luban compresses on its own thread and calls back with the compressed file;
        // ignoreBy(100) leaves files under about 100 KB as they are.
        Luban.with(PublicApplication.getContext())
                .load(filePath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // The upload runs on the io scheduler; a null response emits nothing and
                        // only completes, so onComplete dismisses the dialog without any message.
                        Observable.create(emitter -> {
                            String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                            if(s != null) emitter.onNext(s);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map( s -> new Gson().fromJson((String)s, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Added to mCompositeDisposable when it exists, so the
                                        // request can be disposed together with other
                                        // subscriptions.
                                        if(mCompositeDisposable != null)
                                            mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean imgBean) {
                                        if(imgBean != null){
                                            // Only the exact code success counts; any other code
                                            // shows msg, and a missing code shows message instead.
                                            if(imgBean.getCode() != null && imgBean.getCode().equals("success")){//成功
                                                if(photo_code == 6){//第一张图片回调
                                                    // Closes the activity held in
                                                    // UpLoadLicenseActivity.mActivity, when it is set,
                                                    // before this one finishes.
                                                    if(UpLoadLicenseActivity.mActivity != null) UpLoadLicenseActivity.mActivity.finish();
                                                    urlBean.setTransport_license_img_url1(imgBean.getData().getFilePath());
                                                    // Paper type chains to message 7 to upload the back
                                                    // image; card type has only one image and returns
                                                    // now.
                                                    if(!isICType){//是纸类型
                                                        mHandler.sendEmptyMessage(7);
                                                    }else{
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                        Intent intent = new Intent();
                                                        intent.putExtras(bundle);
                                                        // The result code is mActivityCode rather than a
                                                        // fixed constant, so the caller receives whatever
                                                        // code it passed in.
                                                        setResult(mActivityCode, intent);
                                                        finish();
                                                    }

                                                }else{
                                                    // Second upload done, so both URLs are in urlBean
                                                    // and the bean is returned.
                                                    urlBean.setTransport_license_img_url2(imgBean.getData().getFilePath());
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                    Intent intent = new Intent();
                                                    intent.putExtras(bundle);
                                                    setResult(mActivityCode, intent);
                                                    finish();
                                                }
                                            }else if(imgBean.getCode() != null){
                                                PopwindowUtils.showSinglePopWindow(CameraRoadTransportActivity.this, imgBean.getMsg());
                                            }else{
                                                PopwindowUtils.showSinglePopWindow(CameraRoadTransportActivity.this, imgBean.getMessage());
                                            }
                                        }else{
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        }
                                    }
                                    // Upload or parse errors dismiss the dialog here; RxJava does
                                    // not call onComplete after onError.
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
                    // A compression failure stops the chain before any upload.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Camera 0 is opened on every resume, and a new preview and focus overlay are added each time;
     * onPause removes them and releases the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open(0);
        CameraPreview cp = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mPreviewLayout.addView(cp);
        mPreviewLayout.addView(mOverCameraView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the preview views before release keeps the new views added by onResume from
        // stacking on old ones.
        mPreviewLayout.removeAllViews();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * True from a touch until focusing ends or the 3000 ms timeout runs; touches in between are
     * ignored.
     */
    private boolean isFoucing;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (!isFoucing) {
                isFoucing = true;
                if (mCamera != null&&!isTakePhoto) {//拍照完成就不能聚焦
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                // Timeout fallback: if the focus callback has not removed it within 3000 ms, it
                // clears the focus state and tells the user.
                mRunnable = () -> {
                    Toast.makeText(CameraRoadTransportActivity.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        return super.onTouchEvent(event);
    }
    /**
     * 对焦回执
     */
    private Camera.AutoFocusCallback autoFocusCallback = (isSuccess , c) -> {
        // A finished focus, successful or not, clears the same state as the timeout and cancels
        // it.
        isFoucing = false;
        mOverCameraView.setFoucuing(false);
        mOverCameraView.disDrawTouchFocusRect();
        this.mHandler.removeCallbacks(this.mRunnable);
    };
    private Runnable mRunnable;
    /**
     * 拍照
     */
    private void takePhoto() {
        // Set before takePicture, so a second tap during capture is ignored.
        isTakePhoto = true;
        // Only the JPEG callback is supplied; it swaps in the confirm controls and keeps the bytes
        // for savePhoto.
        mCamera.takePicture(null, null, null, (data, camera) -> {
            mPhotoLayout.setVisibility(View.GONE);
            mConfirmLayout.setVisibility(View.VISIBLE);
            AnimSpring.getInstance(mConfirmLayout).startRotateAnim(120, 360);
            imageData = data;
            // Stopping the preview leaves the captured frame on screen; cancleSavePhoto restarts
            // it.
            mCamera.stopPreview();//停止预览
        });
    }

    /**
     * 开关闪光灯
     */
    private void switchFlash() {
        // Torch mode keeps the light on continuously instead of firing only at capture.
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing
                ? R.drawable.flash_open
                : R.drawable.flash_close);
        AnimSpring.getInstance(mFlashButton).startRotateAnim(120, 360);
        try {
            // Some devices reject these parameters; the exception only shows a toast.
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(isFlashing
                    ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameter);
        } catch (Exception e) {
            Toast.makeText(CameraRoadTransportActivity.this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 取消保存照片
     */
    private void cancleSavePhoto() {
        // Called on each thumbnail tap and each retake, so it needs the mCamera opened by
        // onResume.
        mPhotoLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        AnimSpring.getInstance(mPhotoLayout).startRotateAnim(120, 360);
        mCamera.startPreview();//开启预览
        imageData = null;//清空图片数据
        isTakePhoto = false;//释放拍照
    }

    /**
     * 保存照片
     */
    private void savePhoto() {
        // Runs on the worker thread started in onClick; mHandler carries the outcome back to the
        // main thread.
        Log.e("zzz", "开始时间:::" + System.currentTimeMillis() + Thread.currentThread());
        String savePath = Environment.getExternalStorageDirectory().getPath()
                + File.separator + "DCIM" + File.separator + "Camera";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {//如果路径不存在，则创建
            saveDir.mkdirs();
        }
        // Files are named IMG_ followed by the pattern yyyyMMdd_HHmmss and .jpg inside DCIM/Camera
        // on external storage.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = "IMG_" + dateFormat.format(new Date()) + ".jpg";
        String result = saveDir.getAbsolutePath() + File.separator + fileName;
        File file = new File(result);
        // These limits apply to the front photo only. Each side is clamped separately and zoomImg
        // keeps the proportions inside that box, e.g. 4608x3456 is saved as 4000x3000.
        int w = 4000;
        int h = 4000;
        FileOutputStream fileOutputStream = null;
        try {
            // The raw camera bytes are written unchanged; only the front image is decoded and
            // rewritten below.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(imageData);//写入流中
            Log.e("zzz", "中间时间:::" + System.currentTimeMillis() + "***" + file.length());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // A null stream means the file could not be opened, so the dialog is dismissed and
                // nothing is sent; if writing failed after opening, this branch still runs and the
                // decode check below catches an unreadable file.
                if(fileOutputStream!= null){
                    fileOutputStream.close();

                    if(isFront){
                        //限制宽高不超过4000后重新保存
                        Bitmap temp = BitmapFactory.decodeFile(result);
                        // An undecodable file is treated like an OCR failure and offers a retake.
                        if (temp == null) {
                            dismissDialog();
                            mHandler.sendEmptyMessage(42);
                            return;
                        }
                        Bitmap saveBitmap = BitmapUtils.zoomImg(temp,temp.getWidth()>w?w:temp.getWidth(), temp.getHeight()>h?h:temp.getHeight());
                        BitmapUtils.saveBitmap(saveBitmap, result);
                    }

                    Log.e("zzz", "结束时间:::" + System.currentTimeMillis() + "***" + file.length());
                    // Message 44 carries the path to the main thread, where recIDCard reads
                    // isFront at handling time.
                    Message message = Message.obtain();
                    message.what = 44;
                    message.obj = result;
                    mHandler.sendMessage(message);
                }else{
                    dismissDialog();
                }
            } catch (IOException e) {
                e.printStackTrace();
                dismissDialog();
            }
        }
    }

    /**
     * Main-thread dispatcher for results from worker threads and the popup: 42 and 43 offer a
     * retake, 44 recognises, 6 and 7 upload front and back.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 42://OCR失败
                    againCameraPop(32, "bankCard");
                    break;
                case 43:
                    againCameraPop(33, "bankCard");
                    break;
                case 44://识别结果
                    String path = (String)msg.obj;
                    recIDCard(isFront, path);
                    break;
                // Both branches upload the front file that passed OCR.
                case 6://上传第一张图片
                    if(isICType){
                        upLoadImage(msg.what, successFontFile);
                    }else{
                        upLoadImage(msg.what, successFontFile);
                    }

                    break;
                // Sent only after the front upload succeeds on the paper path.
                case 7:
                    upLoadImage(msg.what, backFile);
                    break;
            }
        }
    };

}
