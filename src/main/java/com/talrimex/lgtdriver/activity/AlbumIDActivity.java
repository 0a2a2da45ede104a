/*
 * Lets a driver pick photos of both sides of an ID card from the album, reads them with the OCR
 * SDK, and returns the confirmed details to the calling screen. A picked image comes back through
 * onActivityResult, is recognised in recIDCard, and on success sets a side flag and fills the
 * name, number and expiry fields. Once the required sides are recognised, bt_end opens a popup
 * where the user can correct the details. Confirming either returns the data at once (add-card
 * mode) or uploads the front and then the back image via mHandler messages. The shared urlBean
 * gathers fields from OCR, the popup and both uploads before it is returned.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.talrimex.lgtdriver.utils.PatternUtils;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state lives in instance fields shared between the OCR callbacks, the popup listeners and
 * mHandler, so their order of use matters.
 */
public class AlbumIDActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select_front)
    ImageView ivSelectFront;
    @BindView(R.id.iv_front_bg)
    ImageView ivFrontBg;
    @BindView(R.id.iv_select_back)
    ImageView ivSelectBack;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.rl_id_back)
    RelativeLayout rlIdBack;
    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    @BindView(R.id.bt_end)
    Button btEnd;

    /**
     * Set only after a side's OCR result passes its field checks; showOcrPop opens nothing until
     * the needed flags are true.
     */
    private boolean isRecFront = false;
    private boolean isRecBack = false;
    /**
     * From the "from_ad_card" extra. When true, the back-side area is hidden, the front side alone
     * opens the popup, and confirming returns the data without uploading images.
     */
    private boolean isFromAddCard = false;
    /**
     * Read from "activity_code_flag" (default -1). It is passed back as the result code, and the
     * value 34 adds a server check on the ID number before uploading.
     */
    private int mActivityCode;
    private File frontFile, backFile;
    /**
     * Hold the paths of the last images that passed OCR; messages 0 and 1 upload these, not
     * frontFile/backFile.
     */
    private File successFrontf, successBackf;
    private View rootview;
    private TextView tvContent, tvCancel, tvOk, tvExDate;
    private EditText etName, etIdNO;
    /**
     * Start empty and are filled from OCR results, so the popup shows blanks for a side not yet
     * recognised.
     */
    private String mName = "", mIdNO = "", mExDate = "";

    /**
     * Accumulates name, number, address, validity dates and uploaded image paths; it is sent back
     * serialized under "ocr_bundle_bean".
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
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
        isFromAddCard = getIntent().getBooleanExtra("from_ad_card", false);
        if (isFromAddCard)
            rlIdBack.setVisibility(View.GONE);

    }

    /**
     * Request code 17 is used for the front image and 18 for the back; onActivityResult treats 17
     * as front and any other code as back.
     */
    @OnClick({R.id.iv_front_bg, R.id.iv_back_bg, R.id.bt_end, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front_bg:
                openAlbumActivity(17);
                break;
            case R.id.iv_back_bg:
                openAlbumActivity(18);
                break;
            case R.id.bt_end:
                showOcrPop();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Builds a new popup on each call. If neither branch's condition holds, for example only the
     * back is recognised, the click does nothing.
     */
    private void showOcrPop() {

        // Full path: both sides recognised, expiry date editable, then a registration check or an
        // upload.
        if (this.isRecBack && this.isRecFront) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_ocr_id_content_layout, null);
            // Passing true as the last argument makes the popup focusable, so its EditTexts can
            // take input.
            PopupWindow mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            rootview = (view.findViewById(R.id.ll_bg));
            tvContent = (view.findViewById(R.id.tv_title));
            tvCancel = (view.findViewById(R.id.tv_cancel));
            tvOk = (view.findViewById(R.id.tv_ok));
            etName = (view.findViewById(R.id.et_name));
            etIdNO = (view.findViewById(R.id.et_id_no));
            tvExDate = view.findViewById(R.id.tv_end_date);

            tvContent.setText("请确认扫描信息，如有误可点击修改");
            etName.setText(mName);
            etIdNO.setText(mIdNO);
            tvExDate.setText(mExDate);

            // Dims the activity window to half opacity; the dismiss listener restores it to 1, so
            // every way of closing undims the screen.
            final WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.5f;
            getWindow().setAttributes(wl);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;//设置完全显示
                    getWindow().setAttributes(lp);

                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPopupWindow != null) mPopupWindow.dismiss();
                }
            });

            tvExDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectUtil.showOCRTimePicker(AlbumIDActivity.this, tvExDate);
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPopupWindow != null) mPopupWindow.dismiss();
                    if (PatternUtils.isIDNumber(etIdNO.getText().toString().trim())) {

                        try {
                            // A date text that cannot be parsed throws ParseException, which is
                            // only printed, so neither urlBean nor the upload is touched.
                            long stamp = DateSelectUtil.ocrDateToStamp(tvExDate.getText().toString().trim());
                            // Rejects an expiry earlier than now with a toast; the popup has
                            // already been dismissed.
                            if (stamp < System.currentTimeMillis()) {//证件过期
                                ToastUtil.showToast("用户的身份证件已过期，无法注册");
                                return;
                            }
                            urlBean.setName(etName.getText().toString().trim());
                            urlBean.setIdNo(etIdNO.getText().toString().trim());
                            // A date text containing "长期" stores the current time in millis as a
                            // string; any other text is stored exactly as shown.
                            urlBean.setIDValueDateEnd(tvExDate.getText().toString().trim().contains("长期")?System.currentTimeMillis()+"":tvExDate.getText().toString().trim());

                            if (mPopupWindow != null) mPopupWindow.dismiss();

                            // With code 34 the ID number is checked with the server first, and the
                            // upload starts only on a "success" answer; otherwise message 0 starts
                            // the upload chain at once.
                            if (mActivityCode == 34) {
                                isRegister(etIdNO.getText().toString().trim());
                            } else {
                                mHandler.sendEmptyMessage(0);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                }

            });

            mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        } else if (this.isRecFront && isFromAddCard) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_ocr_id_content_layout, null);
            PopupWindow mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            rootview = (view.findViewById(R.id.ll_bg));
            tvContent = (view.findViewById(R.id.tv_title));
            tvCancel = (view.findViewById(R.id.tv_cancel));
            tvOk = (view.findViewById(R.id.tv_ok));
            etName = (view.findViewById(R.id.et_name));
            etIdNO = (view.findViewById(R.id.et_id_no));
            tvExDate = view.findViewById(R.id.tv_end_date);
            ((LinearLayout) view.findViewById(R.id.ll_ex_date)).setVisibility(View.GONE);


            tvContent.setText("请确认扫描信息，如有误可点击修改");
            etName.setText(mName);
            etIdNO.setText(mIdNO);

            final WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.5f;
            getWindow().setAttributes(wl);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;//设置完全显示
                    getWindow().setAttributes(lp);

                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPopupWindow != null) mPopupWindow.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup stays open while the ID number fails the pattern check, so the
                    // user can correct it.
                    if (PatternUtils.isIDNumber(etIdNO.getText().toString().trim())) {
                        // Closes the screen held in UpLoadLicenseActivity's static field, if any,
                        // before this one finishes.
                        if (UpLoadLicenseActivity.mActivity != null)
                            UpLoadLicenseActivity.mActivity.finish();

                        urlBean.setName(etName.getText().toString().trim());
                        urlBean.setIdNo(etIdNO.getText().toString().trim());
                        urlBean.setIDValueDateEnd(tvExDate.getText().toString().trim().contains("长期")?System.currentTimeMillis()+"":tvExDate.getText().toString().trim());

                        if (mPopupWindow != null) mPopupWindow.dismiss();

                        //把数据拿回去
                        Bundle bundle = new Bundle();
                        // Returns the bean directly. In this branch no image is uploaded, so the
                        // image URL fields are not set.
                        bundle.putSerializable("ocr_bundle_bean", urlBean);
                        Intent mIntent = new Intent();
                        mIntent.putExtras(bundle);
                        setResult(mActivityCode, mIntent);
                        finish();


                    }


                }

            });

            mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        }

    }

    /**
     * Posts the ID number as a signed form without a token on an IO thread, parses the reply as
     * BaseBean and handles it on the main thread.
     */
    private void isRegister(String idcardNo) {
        showDialog();

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            List<EntryParameter> paramsList = new ArrayList<>();
            EntryParameter parameter = new EntryParameter("Idcard", idcardNo);
            paramsList.add(parameter);
            okhttp3.RequestBody body = HttpTool.getSignBody(paramsList);
            String json = HttpTool.okPostFormNoToken(body, PublicApplication.urlData.isRegById, AlbumIDActivity.this);

            // A null response only completes the stream, so the dialog closes with no toast and no
            // upload.
            if (json != null)
                emitter.onNext(json);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(jsonStr -> new Gson().fromJson(jsonStr, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with mCompositeDisposable lets the base
                        // activity dispose of it, so callbacks do not run on a torn-down screen.
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Converts the code with String.valueOf, so a null code becomes "null" and
                        // falls to the default toast.
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                //关闭上一个页面
                                if (UpLoadLicenseActivity.mActivity != null)
                                    UpLoadLicenseActivity.mActivity.finish();
                                // Starts the front upload. That calls showDialog again after this
                                // stream's onComplete has dismissed the current dialog.
                                mHandler.sendEmptyMessage(0);

                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("网络请求失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Compresses the file with Luban, where ignoreBy(100) skips files of 100 KB or less, then
     * uploads it. photo_code 0 marks the front and chains to the back through message 1; any other
     * value finishes the screen with the result.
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
                    public void onSuccess(File file) {
                        // The upload runs on an IO thread and the reply is parsed and handled on
                        // the main thread; a null response only completes the stream.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {

                            String json = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                            if (json != null)
                                emitter.onNext(json);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(jsonStr -> new Gson().fromJson(jsonStr, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null)
                                            mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                        // Covers the case where the response text parses to null.
                                        if (upLoadIMGBean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        // Success requires a non-null code equal to "success"; a
                                        // null code goes to the error branch.
                                        if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                            if (photo_code == 0) {
                                                // The message is handled only after this callback
                                                // returns, so url1 is already set when the back
                                                // upload starts.
                                                mHandler.sendEmptyMessage(1);
                                                urlBean.setId_img_url1(upLoadIMGBean.getData().getFilePath());
                                            } else {
                                                //关闭上一个页面
                                                if (UpLoadLicenseActivity.mActivity != null)
                                                    UpLoadLicenseActivity.mActivity.finish();
                                                urlBean.setId_img_url2(upLoadIMGBean.getData().getFilePath());

                                                //把数据拿回去
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                Intent mIntent = new Intent();
                                                mIntent.putExtras(bundle);
                                                // Ends the two-step chain: the bean now holds both
                                                // image paths plus the OCR and popup fields.
                                                setResult(mActivityCode, mIntent);
                                                finish();
                                            }

                                        } else {
                                            // The error text comes from msg when a code is present
                                            // and from message when it is not.
                                            if (upLoadIMGBean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(AlbumIDActivity.this, upLoadIMGBean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(AlbumIDActivity.this, upLoadIMGBean.getMessage());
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
                        // The compression failure text is appended to the string resource, so a
                        // null message appears as "null".
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        if (data != null) {
            // The path is resolved from the returned Uri. No data or an empty path skips
            // recognition, so cancelling the picker changes nothing.
            filePath = ImageUtils.getImagePathFromUri(this, data.getData());
        }
        if (!TextUtils.isEmpty(filePath)) {
            recIDCard(requestCode == 17, filePath);
        }

    }

    /**
     * Records the picked file, asks the OCR SDK to read the given side, and on success updates the
     * flags, the fields, the preview and the button background. Any failure posts 40 or 41 to
     * mHandler.
     */
    private void recIDCard(final boolean isFrontSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        if (isFrontSide) {
            frontFile = new File(filePath);
        } else {
            // Picking again replaces the file for that side; the success flag stays from any
            // earlier recognition until a new result arrives.
            backFile = new File(filePath);
        }
        param.setImageFile(isFrontSide ? frontFile : backFile);
        // 设置身份证正反面
        param.setIdCardSide(isFrontSide ? IDCardParams.ID_CARD_SIDE_FRONT : IDCardParams.ID_CARD_SIDE_BACK);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (isFrontSide) {//人像面
                    // The front counts as read only when both the name and the ID number have
                    // non-empty text.
                    if (result.getName() == null || TextUtils.isEmpty(result.getName().getWords()) ||
                            result.getIdNumber() == null || TextUtils.isEmpty(result.getIdNumber().getWords())) {

                        // Inside this branch isFrontSide is true, so this always sends 40.
                        mHandler.sendEmptyMessage(isFrontSide ? 40 : 41);
                    } else {

                        isRecFront = true;
                        successFrontf = new File(filePath);
                        // The address is optional and becomes "" when missing.
                        urlBean.setIdAddress(result.getAddress() == null ? "" : result.getAddress().getWords());
                        mName = result.getName().getWords();
                        mIdNO = result.getIdNumber().getWords();
                        //UI操作，扫描成功
                        ivSelectFront.setVisibility(View.GONE);
                        ivPass1.setVisibility(View.VISIBLE);
                        // Both caches are skipped so that a new image saved at the same path is
                        // not shown from a stale cache.
                        Glide.with(AlbumIDActivity.this).load(isFrontSide ? frontFile : backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFrontBg);

                        // Changes the button's look once the confirm popup can open: both sides,
                        // or the front alone in add-card mode.
                        if (isRecFront && isRecBack) {
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        } else if (isFromAddCard && isRecFront) {
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        }


                    }
                } else {//国徽面
                    // The back side counts as read only when it has a non-empty expiry date; the
                    // sign date is kept only if present.
                    if (result.getExpiryDate() == null || TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                        // Here isFrontSide is false, so this always sends 41.
                        mHandler.sendEmptyMessage(isFrontSide ? 40 : 41);
                    } else {
                        mExDate = formatOCRShowDate(result.getExpiryDate().getWords());
                        if (result.getSignDate() != null)
                            urlBean.setIDValueDateStart(formatOCRShowDate(result.getSignDate().getWords()));
                        isRecBack = true;
                        successBackf = new File(filePath);
                        ivSelectBack.setVisibility(View.GONE);
                        ivPass2.setVisibility(View.VISIBLE);
                        Glide.with(AlbumIDActivity.this).load(isFrontSide ? frontFile : backFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBackBg);

                        if (isRecFront && isRecBack) {
                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                        }
                    }


                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors take the same route as unreadable fields: 40 for the front,
                // 41 for the back.
                mHandler.sendEmptyMessage(isFrontSide ? 40 : 41);
            }
        });
    }


    /**
     * Created with the no-argument constructor on the activity's thread, so each message runs on
     * that thread. 0 and 1 upload the front and back files in turn, and 40/41 call againAlbumPop
     * for the front or back.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    upLoadImage(0, successFrontf);

                    break;
                case 1:
                    upLoadImage(1, successBackf);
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
}
