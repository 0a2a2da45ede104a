/*
 * Lets a driver pick the front and back photos of a driving licence from the album, reads the
 * front with Baidu OCR, lets the user confirm the fields it read, then uploads both images and
 * returns the result to the caller. Album picks come back through onActivityResult into
 * recLicense. The front goes through OCR, which fills the m* fields and isRecFront. The back is
 * only stored and sets isRecBack. The end button opens the confirm popup only once both flags are
 * set. Confirming fills urlBean and starts a chain on mHandler: message 2 uploads the front, its
 * success sends message 3 to upload the back, and that success sets the result holding urlBean and
 * finishes.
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
import com.talrimex.lgtdriver.bean.OCRDriverLicenseBean;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 相册选择证件信息
 */
public class AlbumDriverLicenseActivity extends BaseActivity {

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvName;
    private TextView tvIdNO;
    private TextView tvExDate;
    private EditText etCarType;
    private EditText etDabh;
    private View rootview;
    /**
     * Both flags gate showOcrPop and the end button's active background. Only recLicense sets them
     * and nothing in this class clears them, so a later failed front OCR keeps the earlier values.
     */
    private boolean isRecFront = false;//是否识别过正面
    private boolean isRecBack = false;//是否识别过反面
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Last parsed front OCR response; it is read only inside recLicense's result callback.
     */
    OCRDriverLicenseBean bean;
    @BindView(R.id.iv_front_bg)
    ImageView ivFrontBg;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.bt_end)
    Button btEnd;
    private File frontFile;
    private File backFile;
    /**
     * Fields from the front OCR that seed the confirm popup; mExDate stays empty when OCR returns
     * no end date.
     */
    private String mName = "";
    private String mIdNO = "";
    private String mExDate = "";
    private String mCarType = "";
    @BindView(R.id.iv_select_back)
    ImageView ivSelectBack;
    @BindView(R.id.iv_select_front)
    ImageView ivSelectFront;
    /**
     * frontFile is replaced on every front pick, but this is set only after OCR succeeds, so
     * message 2 uploads the last recognized image even if a later pick failed.
     */
    private File frontSuccessFile;//识别成功的正面文件
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    /**
     * Result code passed to setResult. It is read from the launching intent's activity_code_flag
     * extra and is -1, the value of Activity.RESULT_OK, when the extra is absent.
     */
    private int mActivityCode;
    /**
     * Collects everything sent back: the start date from OCR, the confirmed popup fields, then
     * both uploaded image paths in turn.
     */
    private UrlBean urlBean = new UrlBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_album_layout);
        initView();

    }

    private void initView() {
        tvTitle.setText("证件信息上传");
        tvBack.setText("返回");
        tvTips.setText("请上传您的" + "驾驶证");
        ivFrontBg.setBackgroundResource(R.drawable.iv_jszzm_logo);
        ivBackBg.setBackgroundResource(R.drawable.iv_jszfm_logo);
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
    }

    /**
     * Taps on the two image areas open the album with request codes 17 (front) and 18 (back);
     * onActivityResult tells them apart by checking for 17 only.
     */
    @OnClick({R.id.ll_back, R.id.iv_front_bg, R.id.iv_back_bg, R.id.bt_end})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_front_bg://正面
                openAlbumActivity(17);
                break;
            case R.id.iv_back_bg://反面
                openAlbumActivity(18);
                break;
            case R.id.bt_end:
                showOcrPop();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until both sides are recognized, so early taps on the end button are ignored.
     * Otherwise it builds a new confirm popup on each call, fills it from the OCR fields, dims the
     * window while it is open, and on OK copies the edited values into urlBean.
     */
    private void showOcrPop() {
        if (isRecFront && isRecBack) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_ocr_driver_license_layout, null);
            final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mPopupWindow.setFocusable(true);// 取得焦点
            //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
            mPopupWindow.setOutsideTouchable(false);

            rootview = view.findViewById(R.id.ll_bg);
            tvContent = view.findViewById(R.id.tv_title);
            tvCancel = view.findViewById(R.id.tv_cancel);
            tvOk = view.findViewById(R.id.tv_ok);

            tvName = view.findViewById(R.id.tv_name);
            tvIdNO = view.findViewById(R.id.tv_id_no);
            tvExDate = view.findViewById(R.id.tv_end_date);
            etCarType = view.findViewById(R.id.et_car_type);
            etDabh = view.findViewById(R.id.et_dabh);

            tvContent.setText("请确认扫描信息，如有误可点击修改");
            tvName.setText(mName);
            tvIdNO.setText(mIdNO);
            // An expiry reading that contains 长期 is shown as a fixed far-future date instead of
            // the raw text.
            if (mExDate != null && mExDate.contains("长期")) {
                tvExDate.setText("2099-09-09");
            } else {
                tvExDate.setText(mExDate);
            }
            etCarType.setText(mCarType);

            // Dims the whole activity to half opacity behind the popup; the dismiss listener sets
            // alpha back to 1 however the popup is closed.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            // Warns, without blocking, when the shown expiry is before now; text that
            // ocrDateToStamp cannot parse just skips the warning.
            try {
                long l = DateSelectUtil.ocrDateToStamp(tvExDate.getText().toString().trim());
                if (l < System.currentTimeMillis()) {
                    ToastUtil.showToast("温馨提示：您的驾驶证已过期");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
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

            // The expiry field is edited through a date picker that is handed tvExDate, so OK
            // reads whatever value it shows then.
            tvExDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateSelectUtil.showOCRTimePicker(AlbumDriverLicenseActivity.this, tvExDate);
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a value passing PatternUtils.isIDNumber closes the popup and starts the
                    // upload; otherwise the tap does nothing and the popup stays open for
                    // correction.
                    if (PatternUtils.isIDNumber(tvIdNO.getText().toString().trim())) {
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        urlBean.setName(tvName.getText().toString().trim());
                        urlBean.setIdNo(tvIdNO.getText().toString().trim());
                        urlBean.setCanDriveCarType(etCarType.getText().toString().trim());
                        urlBean.setDriverLicenseNo(etDabh.getText().toString().trim());
                        urlBean.setDriverLicenseValueDateEnd(tvExDate.getText().toString().trim());
                        // The upload starts through mHandler instead of a direct call; message 2
                        // uploads the recognized front image first.
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });

            mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Runs the upload chain and the retry prompts on the thread that created the activity: 2
     * uploads the front, 3 the back, and 40 and 41 call againAlbumPop for the front and the back
     * side.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    upLoadImage(2, frontSuccessFile);
                    break;
                case 3:
                    upLoadImage(3, backFile);
                    break;
                case 40://识别失败
                    againAlbumPop(true);
                    break;
                case 41://识别失败
                    againAlbumPop(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compresses the file with Luban, uploads the compressed copy on an io thread and handles the
     * JSON reply on the main thread. photo_code 2 means front and 3 means back. A front success
     * records the first path and queues message 3. A back success records the second path, returns
     * urlBean to the caller and finishes. The loading dialog opened here is closed by onComplete
     * or by either onError.
     */
    private void upLoadImage(int photo_code, File file) {
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file1) {
                        //压缩成功后调用，返回压缩后的图片文件
                        Observable.create(observe -> {
                            String filePath = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file1);
                            // A null reply emits nothing and goes straight to onComplete, which
                            // only closes the dialog, so the chain stops without any message.
                            if (filePath != null) {
                                observe.onNext(filePath);
                            }
                            observe.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(s -> new Gson().fromJson((String) s, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null)
                                            mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean entry) {
                                        if (entry == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        } else if (entry.getCode() != null && entry.getCode().equals("success")) {

                                            if (photo_code == 2) {
                                                // Finishes the UpLoadLicenseActivity instance held
                                                // in its static mActivity, if one is set.
                                                if (UpLoadLicenseActivity.mActivity != null)
                                                    UpLoadLicenseActivity.mActivity.finish();
                                                // Message 3 is handled only after this callback
                                                // returns, so the first image path set on the next
                                                // line is already in urlBean when the back upload
                                                // runs.
                                                mHandler.sendEmptyMessage(3);
                                                urlBean.setDriver_license_img_url1(entry.getData().getFilePath());
                                            } else {
                                                urlBean.setDriver_license_img_url2(entry.getData().getFilePath());
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                Intent intent = new Intent();
                                                intent.putExtras(bundle);
                                                // mActivityCode is used as the result code, and the
                                                // bean travels under the ocr_bundle_bean key.
                                                AlbumDriverLicenseActivity.this.setResult(mActivityCode, intent);
                                                finish();
                                            }

                                        } else {
                                            // Error text comes from getMsg when a code is present
                                            // and from getMessage otherwise.
                                            if (entry.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(AlbumDriverLicenseActivity.this, entry.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(AlbumDriverLicenseActivity.this, entry.getMessage());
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
                        // 当压缩过程出现问题时调用
                        dismissDialog();
                        // A compression failure closes the dialog and shows the library's message;
                        // nothing is uploaded.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());

                    }
                }).launch();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        if (data != null) {
            filePath = ImageUtils.getImagePathFromUri(this, data.getData());
        }
        if (!TextUtils.isEmpty(filePath)) {
            boolean isFrontSide = requestCode == 17;
            recLicense(isFrontSide, filePath);
        }
    }


    /**
     * Front: sends the image to Baidu driving-licence OCR. When a name is read, it stores the
     * fields, marks the front done and shows the picture; no name or an OCR error sends message
     * 40. Back: no OCR runs, and the picked file is accepted as it is.
     */
    private void recLicense(final boolean isFront, final String filePath) {
        if (isFront) {
            OcrRequestParams params = new OcrRequestParams();
            frontFile = new File(filePath);
            params.setImageFile(frontFile);
            OCR.getInstance(this).recognizeDrivingLicense(params, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult response) {
                    Log.e("zzz", "isfront:::" + response.getJsonRes().toString());
                    bean = gson.fromJson(response.getJsonRes(), OCRDriverLicenseBean.class);
                    if (bean != null && bean.getWords_result() != null && bean.getWords_result().getName() != null
                            && !TextUtils.isEmpty(bean.getWords_result().getName().getWords())) {
                        mName = bean.getWords_result().getName().getWords();
                        // mIdNO takes the OCR licence-number field, which the popup shows and then
                        // checks with isIDNumber.
                        mIdNO = bean.getWords_result().getLicenseNo().getWords();
                        //姓名  驾驶证号  驾驶证有效期终止  驾驶证有效期起始  准驾车型  身份证号
                        if (bean.getWords_result().getEndDate() != null) {
                            // An eight-digit end date is split into year-month-day, so 12345678
                            // becomes 1234-56-78. The dash at 6 goes in first so that index 4
                            // still falls between year and month; inserting at 4 first would shift
                            // the later position by one.
                            if (bean.getWords_result().getEndDate().getWords() != null && bean.getWords_result().getEndDate().getWords().length() == 8) {
                                StringBuffer lastDate = new StringBuffer(bean.getWords_result().getEndDate().getWords());
                                lastDate.insert(6, "-");
                                lastDate.insert(4, "-");
                                mExDate = lastDate.toString();
                            } else {
                                mExDate = bean.getWords_result().getEndDate().getWords();
                            }
                        }
                        if (bean.getWords_result().getValueDate() != null) {
                            // The start date goes only into urlBean and is not shown in the popup.
                            urlBean.setDriverLicenseValueDateStart(formatOCRShowDate(bean.getWords_result().getValueDate().getWords()));
                        }
                        mCarType = bean.getWords_result().getCarType().getWords();
                        isRecFront = true;
                        frontSuccessFile = new File(filePath);
                        ivSelectFront.setVisibility(View.GONE);
                        ivPass1.setVisibility(View.VISIBLE);
                        // Memory and disk caching are both off, so a new pick is read from the
                        // file rather than from a cached earlier image.
                        Glide.with(AlbumDriverLicenseActivity.this).load(isFront ? frontFile : backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(ivFrontBg);
                        // The end button gets its active background only once both sides are done;
                        // the back branch repeats this check because either side may finish last.
                        if (isRecFront && isRecBack) {
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        }
                    } else {
                        mHandler.sendEmptyMessage(40);
                    }
                }

                @Override
                public void onError(OCRError error) {
                    mHandler.sendEmptyMessage(40);
                }
            });
        } else {
            backFile = new File(filePath);
            isRecBack = true;
            ivSelectBack.setVisibility(View.GONE);
            ivPass2.setVisibility(View.VISIBLE);
            Glide.with(AlbumDriverLicenseActivity.this).load(backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivBackBg);
            if (isRecFront && isRecBack) {
                btEnd.setBackgroundResource(R.drawable.tuoyuan);
            }
        }
    }
}
