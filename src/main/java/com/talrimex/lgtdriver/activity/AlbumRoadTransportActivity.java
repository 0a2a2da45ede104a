/*
 * Lets a driver pick photos of a road transport permit from the album, reads the front side
 * through an OCR service, has the driver confirm or edit the recognized fields, then uploads the
 * images and returns the collected data to the calling screen. The intent flag decides between a
 * single-image card layout and a two-sided paper layout, which also needs a back photo. Album
 * results reach recLicense through onActivityResult. Background callbacks hand work back through
 * mHandler: message 40 for OCR failures, 6 and 7 for the chained uploads. A shared UrlBean gathers
 * OCR fields, confirmed values and uploaded file paths, and setResult returns it.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OCRTransportBean;
import com.talrimex.lgtdriver.bean.OCRVehicleLicenseBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.hwocr.HWOcrClientAKSK;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AlbumRoadTransportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.rl_ic)
    RelativeLayout rlIC;

    @BindView(R.id.iv_select_front)
    ImageView ivSelectFront;

    @BindView(R.id.iv_select_back)
    ImageView ivSelectBack;
    @BindView(R.id.iv_front_bg)
    ImageView ivFrontBg;
    @BindView(R.id.iv_ic_select_front)
    ImageView ivICSelect;
    @BindView(R.id.iv_ic_bg)
    ImageView ivICBg;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.bt_end)
    Button btEnd;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    @BindView(R.id.iv_pass1)
    ImageView ivPass1;
    @BindView(R.id.iv_pass2)
    ImageView ivPass2;
    @BindView(R.id.iv_pass3)
    ImageView ivPass3;

    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * backFile is what message 7 uploads. frontFile is overwritten on every front pick, before OCR
     * has run.
     */
    private File frontFile, backFile;
    /**
     * Set only after an OCR response parses with a non-null result; message 6 uploads this file,
     * not frontFile.
     */
    private File successFontFile;

    OCRVehicleLicenseBean bean;
    /**
     * Readiness flags for showOcrPop and the button background. isRecFront needs a successful OCR;
     * isRecBack is set on any back pick, since the back is never recognized.
     */
    private boolean isRecFront = false, isRecBack = false;
    /**
     * Filled from the OCR result on the OkHttp thread and read when the confirm popup is built.
     */
    private String mVechileNo = "", mLicenseNo = "", mPassDate = "";
    private View rootview;
    private TextView tvOk;
    private TextView tvCancel;
    private TextView tvPassDate, tvContent;
    /**
     * Sent back as the "ocr_bundle_bean" extra once the last upload succeeds.
     */
    private UrlBean urlBean = new UrlBean();
    private EditText etVehicleNo;
    private EditText etLicenseNo;
    /**
     * Used as the result code, not a request code, in setResult; -1 when the caller sent no
     * "activity_code_flag".
     */
    private int mActivityCode;
    /**
     * true selects the single-image card layout; false selects the two-sided paper layout.
     */
    private boolean isICType = true;
    public static final String IS_IC_TYPE = "ic_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_transport_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("证件信息上传");
        tvBack.setText("返回");
        tvTips.setText("请上传道路运输许可证");
        mActivityCode = getIntent().getIntExtra("activity_code_flag", -1);
        isICType = getIntent().getBooleanExtra(IS_IC_TYPE, true);
        // Only the paper case switches views, so the layout's own visibility must already show the
        // card area.
        if (!isICType) {
            rlIC.setVisibility(View.GONE);
            llPaper.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_ic_bg, R.id.iv_front_bg, R.id.iv_back_bg, R.id.bt_end})
    public void onClick(View view) {
        switch (view.getId()) {
            // The card image and the paper front share request code 17, which onActivityResult
            // treats as the front side.
            case R.id.iv_ic_bg:
            case R.id.iv_front_bg:
                openAlbumActivity(17);
                break;
            // Any request code other than 17 is handled as the back side.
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

    private void showOcrPop() {
        // The paper layout needs both sides ready, the card layout only the front. Otherwise the
        // tap does nothing.
        if (isRecBack && isRecFront && !isICType) {
            showPopWindow();
        } else if (isICType && isRecFront) {
            showPopWindow();
        }
    }

    private void showPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ocr_road_transport_layout, null);
        // The last argument makes the window focusable, which the EditTexts inside need to take
        // typing.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);

        rootview = (view.findViewById(R.id.ll_bg));
        tvContent = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
        etVehicleNo = view.findViewById(R.id.et_vehicle_no);
        etLicenseNo = view.findViewById(R.id.et_vehicle_license);
        tvPassDate = view.findViewById(R.id.tv_pass_date);

        tvContent.setText("请确认扫描信息，如有误可点击修改");
        etVehicleNo.setText(mVechileNo);
        // The class keeps digits and the characters '(' and ')', so "AB(12)34号" becomes "(12)34".
        // Only this pre-filled value is filtered; later typing goes through
        // PatternUtils.digitsOnly instead.
        etLicenseNo.setText(Pattern.compile("[^(0-9)]").matcher(mLicenseNo).replaceAll("").trim());
        tvPassDate.setText(mPassDate);

        // Dims the activity window to half opacity while the popup is shown; the dismiss listener
        // below restores it.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        // popupwindow消失时，将屏幕透明度更改回去
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tvPassDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateSelectUtil.showOCRTimePicker(AlbumRoadTransportActivity.this, tvPassDate);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same toast covers an empty date, one ocrDateToStamp cannot parse, and one
                // later than now.
                if (!TextUtils.isEmpty(tvPassDate.getText().toString().trim())) {
                    try {
                        long issueDateMillis =DateSelectUtil.ocrDateToStamp(tvPassDate.getText().toString().trim());
                        // An issue date after the current time, such as one a year ahead, is
                        // rejected and the popup stays open.
                        if(issueDateMillis>System.currentTimeMillis()){
                            ToastUtil.showToast("请输入正确的发证日期");
                        }else {
                            // Values are stored only after the date passes. Dismissing then
                            // sending message 6 starts the upload chain.
                            urlBean.setTransportVehicleNo(etVehicleNo.getText().toString().trim());
                            urlBean.setTransportLicenseNo(etLicenseNo.getText().toString().trim());
                            urlBean.setTransportIssueDate(tvPassDate.getText().toString().trim());
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            mHandler.sendEmptyMessage(6);
                        }

                    } catch (ParseException e) {
                        ToastUtil.showToast("请输入正确的发证日期");
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.showToast("请输入正确的发证日期");
                }
            }
        });
        // Filters typed input through PatternUtils.digitsOnly and writes back only when the text
        // changed.
        etLicenseNo.addTextChangedListener(new TextWatcher() {
            String filteredText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String trim = etLicenseNo.getText().toString().trim();
                filteredText = PatternUtils.digitsOnly(trim.toString());
                // setText fires this watcher again. The equality check ends the repeat once the
                // text equals its filtered form.
                if (!trim.equals(filteredText)) {
                    etLicenseNo.setText(filteredText);
                    // setText moves the cursor, so it is put back at the end of the filtered text.
                    etLicenseNo.setSelection(filteredText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Shows the popup centred, using a view from its own content as the anchor token.
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 上传图片
     *
     * @param photo_code
     * @param file
     */
    private void upLoadImage(final int photo_code, final File file) {
        // The progress dialog is closed by the compress onError, the upload onError, or
        // onComplete.
        showDialog();
        // Luban leaves images under about 100 KB uncompressed and passes compressed output to
        // onSuccess.
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final File compressedFile) {
                        // The HTTP upload runs on an io thread. A null response emits nothing and
                        // just completes, so only onComplete runs and closes the dialog with no
                        // message.
                        Observable.create(emitter -> {
                            String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressedFile);
                            if (null != s) {
                                emitter.onNext(s);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(s -> {
                                    // A body Gson cannot parse throws here, which routes to
                                    // onError and shows the upload toast.
                                    return new Gson().fromJson((String) s, UpLoadIMGBean.class);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                //订阅者
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Registers the subscription with mCompositeDisposable
                                        // when that object exists.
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
                                        // Only a code equal to "success" counts. A null code or
                                        // any other code shows a server message instead.
                                        if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                            // Code 6 is the front or card image; any other code,
                                            // in practice 7, is the paper back.
                                            if (photo_code == 6) {
                                                // The static UpLoadLicenseActivity.mActivity is
                                                // finished here when set, before this screen returns
                                                // its result.
                                                if (UpLoadLicenseActivity.mActivity != null) {
                                                    UpLoadLicenseActivity.mActivity.finish();
                                                }
                                                urlBean.setTransport_license_img_url1(upLoadIMGBean.getData().getFilePath());
                                                // The paper layout chains the back upload through
                                                // message 7. The card layout has no second image, so
                                                // it returns the result now.
                                                if (!isICType) {
                                                    mHandler.sendEmptyMessage(7);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                    Intent intent = new Intent();
                                                    intent.putExtras(bundle);
                                                    setResult(mActivityCode, intent);
                                                    finish();
                                                }
                                            } else {
                                                // The back path fills the second image URL, so a
                                                // paper result carries both image paths.
                                                urlBean.setTransport_license_img_url2(upLoadIMGBean.getData().getFilePath());
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("ocr_bundle_bean", urlBean);
                                                Intent intent = new Intent();
                                                intent.putExtras(bundle);
                                                setResult(mActivityCode, intent);
                                                finish();
                                            }
                                        } else {
                                            // A non-null code means the server message is in
                                            // getMsg; without a code it is read from getMessage.
                                            if (upLoadIMGBean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(AlbumRoadTransportActivity.this, upLoadIMGBean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(AlbumRoadTransportActivity.this, upLoadIMGBean.getMessage());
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
                                        // Runs after onNext, including after finish, so the dialog
                                        // is closed even when the screen is leaving.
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
        // A cancelled pick delivers null data and changes nothing; otherwise request code 17 marks
        // the front side.
        if (data != null) {
            recLicense(requestCode == 17, data.getData());
        }
    }

    /**
     * Created on the main thread, so messages sent from OkHttp callbacks are handled there and may
     * touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //正面
                case 6:
                    if (isICType) {
                        upLoadImage(msg.what, successFontFile);
                    } else {
                        upLoadImage(msg.what, successFontFile);
                    }
                    break;
                //反面
                case 7:
                    upLoadImage(msg.what, backFile);
                    break;
                // Message 40 is sent on every front OCR failure: request error, bad JSON, empty
                // result, or an exception while building the request.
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
     * 识别道路运输许可证
     *
     * @param isFront
     */
    private void recLicense(boolean isFront, Uri mUri) {
        // Only the front side is sent to OCR; a back pick is accepted and shown at once.
        if (isFront) {
            frontFile = uriToFile(mUri);
            HWOcrClientAKSK client = new HWOcrClientAKSK(this, "YOUR_OCR_ACCESS_KEY", "YOUR_OCR_SECRET_KEY", "cn-north-4");
            try {
                JSONObject object = new JSONObject();

                // getBitmap loads the full image from the content Uri. An exception from it, or
                // from the request setup, is caught below and sent as message 40.
                client.requestOcrAkskService("/v1.0/ocr/transportation-license", MediaStore.Images.Media.getBitmap(getContentResolver(), mUri), object, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(40);
                        Log.e("ASD", "eeee33333::" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body().string();
                        OCRTransportBean bean;
                        try {
                            bean = gson.fromJson(body, OCRTransportBean.class);
                        } catch (JsonParseException e) {
                            mHandler.sendEmptyMessage(40);
                            return;
                        }
                        Log.e("ASD", "bean:::" + response.toString());
                        // A parsed response without a result object is treated like a failed
                        // recognition.
                        if (bean == null || bean.getResult() == null) {
                            mHandler.sendEmptyMessage(40);
                            Log.e("ASD", "eeee22222::");
                            return;
                        } else {
                            // 识别出来后做拆分的,车牌号拆"（"和"("为前半部分
                            mVechileNo = bean.getResult().getVehicle_number();
                            if (!TextUtils.isEmpty(mVechileNo) && mVechileNo.contains("（")) {
                                mVechileNo = mVechileNo.substring(0, mVechileNo.indexOf("（"));
                            }
                            if (!TextUtils.isEmpty(mVechileNo) && mVechileNo.contains("(")) {
                                mVechileNo = mVechileNo.substring(0, mVechileNo.indexOf("("));
                            }

                            // The license number is stored raw; the popup filters it when
                            // pre-filling.
                            mLicenseNo = bean.getResult().getLicense_number();
                            mPassDate = bean.getResult().getIssue_date();
                            urlBean.setOwner(bean.getResult().getOwner_name());
                            urlBean.setMaxQuality(bean.getResult().getMaximum_capacity());
                            urlBean.setUseProperty(bean.getResult().getBusiness_scope());

                            // Set on the worker thread before the UI update, so the button check
                            // below sees the front as ready.
                            isRecFront = true;
                            successFontFile = uriToFile(mUri);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The paper layout activates the button only when the back is
                                    // also ready. The card layout activates it at once.
                                    if (!isICType) {
                                        ivPass1.setVisibility(View.VISIBLE);
                                        // Glide's memory and disk caches are skipped so a newly
                                        // picked image is loaded fresh, not served from cache.
                                        Glide.with(AlbumRoadTransportActivity.this).load(mUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFrontBg);
                                        ivSelectFront.setVisibility(View.GONE);
                                        if (isRecFront && isRecBack) {
                                            btEnd.setBackgroundResource(R.drawable.tuoyuan);
                                        }
                                    } else {
                                        Glide.with(AlbumRoadTransportActivity.this).load(mUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivICBg);
                                        ivICSelect.setVisibility(View.GONE);
                                        ivPass3.setVisibility(View.VISIBLE);
                                        btEnd.setBackgroundResource(R.drawable.tuoyuan);
                                    }
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                mHandler.sendEmptyMessage(40);
                Log.e("ASD", "eeee11111::" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // The back file is resolved now and uploaded later through message 7, after the front
            // upload succeeds.
            backFile = uriToFile(mUri);
            isRecBack = true;
            ivSelectBack.setVisibility(View.GONE);
            ivPass2.setVisibility(View.VISIBLE);
            Glide.with(this).load(mUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBackBg);
            // The button gets its active background only once both sides are ready, whichever side
            // was picked last.
            if (isRecFront && isRecBack ) {
                btEnd.setBackgroundResource(R.drawable.tuoyuan);
            }
        }
    }

    private File uriToFile(Uri mUri) {
        String[] filePathColumns = {MediaStore.Images.Media.DATA};
        // Asks the provider for the DATA column, which holds a file path when the provider exposes
        // one.
        Cursor c = managedQuery(mUri, filePathColumns, null, null, null);
        int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Reads the first row only; the picked Uri stands for a single image.
        c.moveToFirst();
        String imgPath = c.getString(columnIndex);
        // Providers without a DATA path have the image copied into the cache directory.
        if (imgPath == null) {
            return copyUriToCache(mUri);
        }
        return new File(imgPath);
    }

    private File copyUriToCache(Uri mUri) {
        // The millisecond timestamp gives each copy its own name, so repeated picks do not
        // overwrite one another.
        File out = new File(getCacheDir(), "transport_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(mUri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }


}
