/*
 * Lets a driver view, fill in and submit a road transport licence for one vehicle, identified by
 * the "car_id" intent extra. initView loads the saved record into the views through initData and
 * setView. Photos come back through onActivityResult with request code 6 (main page) or 7
 * (secondary page). upLoadImage compresses and uploads them, and a main-page upload goes to
 * recTransLicense to pre-fill the text fields. commit sends the shared fields, and a successful
 * save chains into autoCheck, which submits the vehicle for review and closes the screen.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.net.Uri;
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

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.GetTransportDescBean;
import com.talrimex.lgtdriver.bean.OCRTransportBean;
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

/**
 * 道路运输许可证
 */
public class RecTransportActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvBack;
    EditText etTransNo; //运输证号
    EditText etBusiniessNo; //经营许可证号
    /**
     * Shows only the plate colour name; the numeric code sent to the server is kept separately in
     * mCarColor.
     */
    TextView tvColor;
    TextView tvIssueDate;
    ImageView ivFrontBg;
    ImageView ivBackBg;
    TextView tvAgainUpLoad1;
    TextView tvAgainUpLoad2;
    ImageView ivDelFront;
    ImageView ivDelBack;
    Button btSave;
    TextView tvState;
    ImageView ivLogo;
    LinearLayout llNoPass;
    LinearLayout llPass;
    LinearLayout llShowInfo;

    /**
     * Set once a recognition reply for the main page arrives; from then on the info block
     * llShowInfo is made visible.
     */
    private boolean isRecFront = false;
    private boolean isRecBack = false;
    /**
     * One-way latch raised by changeSaveState; while it is false, taps on Save do nothing, and
     * nothing in this class sets it back to false.
     */
    private boolean isCanSave;
    /**
     * Becomes true once the issue-date row is tapped; until then, text written into tvIssueDate by
     * setView or by recognition does not enable saving.
     */
    private boolean isClickIssueDate;

    /**
     * Server file paths returned by the upload or loaded by setView; null or empty means no photo.
     * commit requires mPhotoUrl1 but sends mPhotoUrl2 whatever it holds.
     */
    private String mPhotoUrl1, mPhotoUrl2;//上传图片返回url
    /**
     * Review status passed in by the caller; only the two exact strings compared in initView
     * change the layout.
     */
    private String checkState;


    /**
     * Plate colour code as a string, "1" blue, "2" yellow, "3" yellow-green, written by
     * onColorPicker or loaded by setView.
     */
    private String mCarColor;
    /**
     * Record id, replaced by the "car_id" extra in initView and sent as "id" by initData, commit
     * and autoCheck.
     */
    private String mCarId = "";

    /**
     * Taken from the "is_old" extra; autoCheck forwards it as drivingLicencesFlag.
     */
    private boolean isOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_transport_layout);
        // initView ends by calling initData, so the detail request starts on every creation of the
        // screen.
        initView();

    }

    /**
     * Reads the extras, sets the header, applies the review status and attaches the change
     * watchers, then requests the saved record.
     */
    private void initView() {
        tvTitle.setText("道路运输许可证");
        tvBack.setText("");

        // Extras must be read before initData runs, because the detail request sends mCarId.
        mCarId = getIntent().getStringExtra("car_id");
        isOld = getIntent().getBooleanExtra("is_old", false);

        checkState = getIntent().getStringExtra("check_state");
        // "审核中" (under review) swaps to the passed layout with the under-review text and icon;
        // "审核通过" (approved) only swaps the layouts; any other or empty value keeps the default
        // layout.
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


        etBusiniessNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while this field has focus count as user changes, so setText
                // calls from setView or showTransInfo normally do not enable Save.
                if (etBusiniessNo.isFocused()) {
                    changeSaveState();
                }
            }
        });

        etTransNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same focus check as the business licence field, for the same reason.
                if (etTransNo.isFocused()) {
                    changeSaveState();
                }
            }
        });

        tvIssueDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The date is written by the picker rather than typed, so the tap flag replaces
                // the focus check; once it is set, any later change, including one from
                // recognition, enables Save.
                if (isClickIssueDate) {
                    changeSaveState();
                }
            }
        });

        initData();
    }

    /**
     * Routes taps by view id. Request code 6 always pairs with the main page and mPhotoUrl1, and 7
     * with the secondary page and mPhotoUrl2; onActivityResult and upLoadImage rely on this
     * pairing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.bt_return:
                finish();
                break;
            case R.id.bt_save:
                // Taps are ignored until changeSaveState has raised isCanSave.
                if (isCanSave) {
                    commit();
                }
                break;
            case R.id.rl_car_no_color:
                onColorPicker();
                break;
            case R.id.iv_del_yunshuxuke_zhuye:
                clearPhoto(true);
                break;
            case R.id.iv_del_yunshuxuke_fuye:
                clearPhoto(false);
                break;
            case R.id.iv_yunshuxuke_zhuye:
                showSelect(R.drawable.iv_doc_transport_front, 6, mPhotoUrl1);
                break;
            case R.id.iv_yunshuxuke_fuye:
                showSelect(R.drawable.iv_doc_transport_back, 7, mPhotoUrl2);
                break;
            case R.id.tv_again_upload1:
                againUpLoad(R.drawable.iv_doc_transport_front, 6, tvAgainUpLoad1, ivFrontBg);
                break;
            case R.id.tv_again_upload2:
                againUpLoad(R.drawable.iv_doc_transport_back, 7, tvAgainUpLoad2, ivBackBg);
                break;
            case R.id.rl_business_issue_date:
                // The flag is raised before the picker writes into tvIssueDate, so that text
                // watcher treats the new date as a user change.
                isClickIssueDate = true;
                DateSelectUtil.showOCRTimePicker(this, tvIssueDate);
                break;
        }
    }

    /**
     * Offers three colour names. Picker index 0, 1 or 2 is stored as code "1", "2" or "3" in
     * mCarColor, which matches the mapping setView uses when reading it back.
     */
    public void onColorPicker() {
        List<String> list = new ArrayList<>();
        list.add("蓝色");
        list.add("黄色");
        list.add("黄绿色");
        SinglePicker<String> picker = new SinglePicker<String>(this, list);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextColor(0xFF000000);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener((int index, String item) -> {
            /**
             * 车牌颜色：1：蓝色  2：黄色  3:黄绿色
             */
            changeSaveState();
            tvColor.setText(item);
            // Example: choosing 黄绿色 gives index 2. Evaluation runs left to right, so 2 + 1 is
            // added first and then turned into "3".
            mCarColor = index + 1 + "";

        });
        picker.show();
    }

    /**
     * 是否显示图片
     */
    private void showSelect(int img_code, int camera_code, String photoUrl) {
        // With no photo yet, shows the sample image in a tip popup and, on confirm, builds the
        // camera/album dialog with camera_code as its request code; with a photo, opens it
        // enlarged instead.
        if (TextUtils.isEmpty(photoUrl)) {
            new MyTipsPopWindow(this, img_code, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    CamAndAlbumDialog dialog = new CamAndAlbumDialog(RecTransportActivity.this, R.style.ActionSheetDialogStyle, camera_code, new CamAndAlbumDialog.PopCheckListener() {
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
            MyImageUtils.showBigImage(RecTransportActivity.this, photoUrl);
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // Only the main-page photo is mandatory; text fields, colour and the secondary photo are
        // sent even when empty or null.
        if (TextUtils.isEmpty(mPhotoUrl1)) {
            ToastUtil.showToast("请上传运输许可证照片");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("roadTransportCertificateNumber", getViewText(etTransNo));
        map.put("roadTransportOperationLicenseCode", getViewText(etBusiniessNo));
        map.put("roadTransportOperationLicenseIssueDate", getViewText(tvIssueDate));
        map.put("licensePlateColor", mCarColor);
        map.put("roadTransportOperationLicensePhoto1", mPhotoUrl1);
        map.put("roadTransportOperationLicensePhoto2", mPhotoUrl2);
        map.put("datafrom", "DRIAPP");
        map.put("id", mCarId);

        // The POST runs on an io thread. A null response emits nothing, so only onComplete fires
        // and the dialog closes without any message.
        Observable.create(emitter -> {
            String string = HttpTool.postJson(PublicApplication.urlData.saveTransportLicense, gson.toJson(map));
            if (string != null) {
                emitter.onNext(string);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> {
                    // Parsing also runs on the io thread because observeOn comes after map; a
                    // malformed body ends in onError.
                    return gson.fromJson(o.toString(), BaseBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the inherited composite only when that
                        // composite exists.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // A null code is mapped to an empty string, because switching on a null
                        // String throws; such replies fall to the default branch.
                        String code = baseBean.getCode() == null ? "" : baseBean.getCode();
                        switch (code) {
                            case "success":
                                //自动送审
                                autoCheck();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not called after onError, so the dialog has to be
                        // dismissed in both callbacks.
                        dismissDialog();
                        ToastUtil.showToast("保存失败");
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
        // A result carrying the "image_path" extra is used as a file path; otherwise the returned
        // content Uri is turned into a path by ImageUtils.
        if (data != null) {
            String imgPath = data.getStringExtra("image_path");

            if (TextUtils.isEmpty(imgPath)) {
                Uri uri = data.getData();
                imgPath = ImageUtils.getImagePathFromUri(this, uri);
            }

            File file = new File(imgPath);
            // Codes 6 and 7 are the request codes handed to CamAndAlbumDialog; both go to
            // upLoadImage, which tells the pages apart by the code.
            switch (requestCode) {
                case 6:
                    //上传运输许可证主页照片
                    upLoadImage(requestCode, file);
                    break;
                case 7:
                    //上传运输许可证副页照片
                    upLoadImage(requestCode, file);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param photo_code
     * @param file
     */
    private void upLoadImage(int photo_code, File file) {
        // The loading dialog stays up across compression and upload; the compression error, the
        // upload error and the upload's onComplete each dismiss it.
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Called once Luban finishes; the upload itself is moved onto an io
                        // thread, and this callback only builds the chain.
                        Observable.create(emitter -> {
                            String uploadImgResult = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                            if (uploadImgResult != null) {
                                emitter.onNext(uploadImgResult);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())//定义上步骤的线程
                                .map(o -> {
                                    //解析数据
                                    Gson gson = new Gson();
                                    return gson.fromJson(o.toString(), UpLoadIMGBean.class);
                                })
                                .observeOn(AndroidSchedulers.mainThread())//所用的线程
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        //订阅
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
                                        // On success Save is enabled and the returned path is
                                        // stored for the page given by photo_code (6 main, any
                                        // other code secondary). The thumbnail is then shown and
                                        // recognition requested.
                                        if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                            changeSaveState();
                                            if (photo_code == 6) {
                                                mPhotoUrl1 = upLoadIMGBean.getData().getFilePath();
                                                showUpImg(tvAgainUpLoad1, mPhotoUrl1, ivFrontBg, ivDelFront);
                                                //识别
                                                recTransLicense(true, mPhotoUrl1);
                                            } else {
                                                mPhotoUrl2 = upLoadIMGBean.getData().getFilePath();
                                                showUpImg(tvAgainUpLoad2, mPhotoUrl2, ivBackBg, ivDelBack);
                                                recTransLicense(false, mPhotoUrl2);
                                            }

                                        } else {
                                            // The failure text comes from getMsg when a code is
                                            // present, otherwise from getMessage.
                                            if (upLoadIMGBean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(RecTransportActivity.this, upLoadIMGBean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(RecTransportActivity.this, upLoadIMGBean.getMessage());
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
                                        //完成
                                        dismissDialog();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Compression errors append the exception message to the localized prefix.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();

    }

    /**
     * 识别图片
     *
     * @param isFrontPage 是否正面
     */
    private void recTransLicense(boolean isFrontPage, String imgPath) {

        // Only main-page images are sent for recognition; for the secondary page the method
        // returns without a request. Inside this branch faceData always gets the path and backData
        // an empty string.
        if (isFrontPage) {
            showDialog();
            Map<String, String> stringMap = new HashMap();
            stringMap.put("faceData", isFrontPage ? imgPath : "");
            stringMap.put("backData", isFrontPage ? "" : imgPath);
            Observable.create(emitter -> {
                String result = HttpTool.postJson(PublicApplication.urlData.roadTransportLicenseOCR, gson.toJson(stringMap));
                if (result != null) {
                    emitter.onNext(result);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .map(o -> {
                        //转成OCR实体
                        return gson.fromJson(o.toString(), OCRTransportBean.class);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OCRTransportBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(OCRTransportBean ocrTransportBean) {
                            //识别成功或失败
                            if (isFrontPage) {
                                isRecFront = true;
                            } else {
                                isRecBack = true;
                            }
                            // The info block appears after the first main-page reply, whether or
                            // not recognition succeeded.
                            if (isRecFront) {
                                llShowInfo.setVisibility(View.VISIBLE);
                            }
                            if (ocrTransportBean != null) {
                                // Fields are filled only on a "success" code. Because setText runs
                                // on unfocused fields, this fill alone normally enables Save only
                                // if the date row was tapped earlier.
                                if (ocrTransportBean.getCode() != null && ocrTransportBean.getCode().equals("success")) {
                                    //识别成功,有数据
                                    if (isFrontPage) {
                                        //正面有数据
                                        showTransInfo(ocrTransportBean);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Recognition failures show nothing: the dialog closes and the fields
                            // keep their values.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            //完成
                            dismissDialog();
                        }
                    });
        }

    }

    /**
     * 获取详情接口
     */
    private void initData() {
        // Posts the record id; a "success" reply is copied into the views by setView, and any
        // other code shows the server message.
        showDialog();
        Map<String, String> stringMap = new HashMap();
        stringMap.put("id", mCarId);
        Observable.create(emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.getTransportLicenseDesc, gson.toJson(stringMap));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> {
                    //转成详情实体
                    return gson.fromJson(o.toString(), GetTransportDescBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTransportDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(GetTransportDescBean baseBean) {

                        String code = baseBean.getCode() == null ? "" : baseBean.getCode();
                        switch (code) {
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
                        //完成
                        dismissDialog();
                    }
                });
    }

    /**
     * Both photo paths are stored even when empty, and these values drive the later checks in
     * showSelect and commit.
     */
    private void setView(GetTransportDescBean.Data data) {

        etTransNo.setText(data.getRoadTransportCertificateNumber());
        etBusiniessNo.setText(data.getRoadTransportOperationLicenseCode());
        mPhotoUrl1 = data.getRoadTransportOperationLicensePhoto1();
        mPhotoUrl2 = data.getRoadTransportOperationLicensePhoto2();
        mCarColor = data.getLicensePlateColor();
        // Maps the stored code back to a name: "3" is 黄绿色, a code ending in "1" is 蓝色, and any
        // other non-empty code shows as 黄色; for example "2" gives 黄色.
        if (!TextUtils.isEmpty(data.getLicensePlateColor())){
            if (data.getLicensePlateColor().equals("3")){
                tvColor.setText("黄绿色");
            }else {
                tvColor.setText(data.getLicensePlateColor().endsWith("1") ? "蓝色" : "黄色");
            }
        }

        tvIssueDate.setText(data.getRoadTransportOperationLicenseIssueDate());
        // A loaded photo gets the delete icon and the re-upload label; that label is what unlocks
        // againUpLoad for the page.
        if (!TextUtils.isEmpty(mPhotoUrl1)) {
            GlideUtils.loadUrl(this, mPhotoUrl1, ivFrontBg);
            ivDelFront.setVisibility(View.VISIBLE);
            tvAgainUpLoad1.setText("重新上传");
        }

        if (!TextUtils.isEmpty(mPhotoUrl2)) {
            GlideUtils.loadUrl(this, mPhotoUrl2, ivBackBg);
            ivDelBack.setVisibility(View.VISIBLE);
            tvAgainUpLoad2.setText("重新上传");
        }
        // With neither photo stored, the info block is hidden; the first main-page recognition
        // reply shows it again.
        if (TextUtils.isEmpty(mPhotoUrl1) && TextUtils.isEmpty(mPhotoUrl2)) {
            llShowInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 显示识别数据
     *
     * @param ocrTransportBean
     */
    private void showTransInfo(OCRTransportBean ocrTransportBean) {
        // Overwrites whatever the user typed with the recognized values.
        etTransNo.setText(ocrTransportBean.getLicenseNumber());
        etBusiniessNo.setText(ocrTransportBean.getBusinessCertificate());
        tvIssueDate.setText(ocrTransportBean.getIssueDate());

    }


    /**
     * 重新上传
     */
    private void againUpLoad(int imgRes, int code, TextView textView, ImageView imageView) {

        // The label doubles as state: the prompt opens only after showUpImg or setView has set it
        // to "重新上传". clearPhoto does not reset the label, so the prompt stays available after a
        // delete.
        String tag = getViewText(textView);
        if (tag.contains("重新上传")) {
            new MyTipsPopWindow(this, imgRes, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    CamAndAlbumDialog dialog = new CamAndAlbumDialog(RecTransportActivity.this, R.style.ActionSheetDialogStyle, code, new CamAndAlbumDialog.PopCheckListener() {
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
     * Unlike setView, this prefixes the upload path with hostDisplayImgUrl. Memory and disk
     * caching are both turned off, so each call downloads the image again.
     */
    private void showUpImg(TextView textView, String path, ImageView imageView, ImageView imageDelete) {
        textView.setText("重新上传");
        imageDelete.setVisibility(View.VISIBLE);
        Glide.with(this).load(PublicApplication.urlData.hostDisplayImgUrl + path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView); //设置图片路径
    }

    /**
     * 删除图片
     *
     * @param isFront
     */
    private void clearPhoto(boolean isFront) {
        // Deleting counts as a change and enables Save. The path becomes an empty string, so
        // showSelect offers the picker again, and commit refuses to send while the main page is
        // empty.
        changeSaveState();
        if (isFront) {
            ivDelFront.setVisibility(View.INVISIBLE);
            ivFrontBg.setImageResource(R.drawable.camera);
            mPhotoUrl1 = "";
        } else {
            ivDelBack.setVisibility(View.INVISIBLE);
            ivBackBg.setImageResource(R.drawable.camera);
            mPhotoUrl2 = "";
        }

    }

    //自动送审
    private void autoCheck() {
        // Runs only after commit received "success". It sends the same id, with
        // roadTransportOperationFlag fixed to "true" and drivingLicencesFlag taken from isOld.
        showDialog();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("id", mCarId);
        stringMap.put("drivingLicencesFlag", isOld ? "true" : "false");
        stringMap.put("roadTransportOperationFlag", "true");
        Observable.create(emitter -> {
            String string = HttpTool.postJson(PublicApplication.urlData.carReview, gson.toJson(stringMap));
            if (string != null) {
                emitter.onNext(string);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> {
                    return gson.fromJson(o.toString(), BaseBean.class);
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
                    public void onNext(BaseBean baseBean) {

                        String code = baseBean.getCode() == null ? "" : baseBean.getCode();
                        switch (code) {
                            case "success":
                                ToastUtil.showToast(baseBean.getMsg());
                                // On success the result screen's static instance is also finished,
                                // if it is set, before this screen closes; on failure this screen
                                // stays open with the server message.
                                if (AuthCarResultActivity.mActivity != null) {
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
     * The first call sets the flag and the enabled background; later calls do nothing, and no path
     * sets the flag back.
     */
    private void changeSaveState() {
        if (!isCanSave) {
            isCanSave = true;
            btSave.setBackgroundResource(R.drawable.iv_bt_bg);
        }
    }
}
