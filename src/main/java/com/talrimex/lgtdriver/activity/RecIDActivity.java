/*
 * Lets a driver enter and submit identity-card details. On start it fetches any saved card record
 * and fills the views. Each card side can then be picked, compressed with Luban, uploaded, and
 * sent to an OCR endpoint whose fields fill the form. Submitting validates the form, posts the
 * record and, on success, calls a driver-review endpoint and closes. The photo paths mIdFrontUrl
 * and mIdBackUrl tie upload, OCR, display and submit together, request codes 0 (front) and 1
 * (back) route picker results, and every request parses on the IO thread and delivers on the main
 * thread.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.GetIdCardDescBean;
import com.talrimex.lgtdriver.bean.OCRIDBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyTipsPopWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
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
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RecIDActivity extends BaseActivity {

    ImageView ivDelIDBack;
    ImageView ivLogo;
    LinearLayout llNoPass;
    LinearLayout llPass;
    /**
     * Review state from the "check_state" extra; only "审核中" and "审核通过" change the header panels,
     * and any other value leaves the layout as inflated.
     */
    private String checkState;
    TextView tvTitle;
    TextView tvIDNo;
    TextView tvEndDate;
    ImageView ivDelIDFront;
    TextView tvFzjg;
    TextView tvBack;
    LinearLayout llShowInfo;
    Button btSave;
    /**
     * When false, a successful auto-review also finishes the static
     * AuthDriverResultActivity.mActivity before this screen closes.
     */
    private boolean isFromReg;
    /**
     * Set once an OCR response for that side arrives, whether or not it succeeded; the info panel
     * is shown only when both flags are true, and clearPhoto does not reset them.
     */
    private boolean isRecFront;
    TextView tvName;
    private boolean isRecBack;
    /**
     * When true, commit also stores the name and ID number in preferences before posting.
     */
    private boolean isFromSelect;
    /**
     * Decides whether certificateFlag and drivingLicencesFlag are sent as "true" or "false" in the
     * auto-review request.
     */
    private boolean isOld;
    /**
     * Gates the save button: starts false and becomes true after a successful OCR response or any
     * clearPhoto call.
     */
    private boolean isCanSave;
    TextView tvState;
    ImageView ivFrontBg;
    ImageView ivBackBg;
    TextView tvStartDate;
    TextView tvAgainUpLoad1;
    TextView tvAgainUpLoad2;

    /**
     * Server-side paths of the uploaded photos; an empty string means that side has no photo,
     * which makes showSelect open the picker instead of a preview and makes commit refuse to
     * submit.
     */
    private String mIdFrontUrl = "";
    private String mIdBackUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_id_layout);
        // initView reads the intent extras and also starts the initData fetch, so the saved record
        // loads on every creation.
        initView();
    }

    private void initView() {
        tvTitle.setText("身份证");
        tvBack.setText("");
        checkState = getIntent().getStringExtra("check_state");
        isFromReg = getIntent().getBooleanExtra("is_from_reg", false);
        isFromSelect = getIntent().getBooleanExtra("is_from_select", false);
        isOld = getIntent().getBooleanExtra("is_old", false);
        // A null or empty state skips both branches, keeping the default panel visibility.
        if (!TextUtils.isEmpty(checkState)) {
            if (checkState.equals("审核中")) {
                //显示审核中标签
                llNoPass.setVisibility(View.GONE);
                llPass.setVisibility(View.VISIBLE);
                tvState.setText("审核中");
                // Only the in-review case changes the state label and logo; the approved case just
                // swaps the panels.
                ivLogo.setBackgroundResource(R.drawable.iv_auth_ing);
            } else if (checkState.equals("审核通过")) {
                //显示资料已验证标签
                llNoPass.setVisibility(View.GONE);
                llPass.setVisibility(View.VISIBLE);
            }
        }
        // The saved record is fetched regardless of the review state.
        initData();
    }

    /**
     * Routes clicks by view id; the request codes passed here (0 for front, 1 for back) are the
     * ones onActivityResult switches on, so they must stay in step.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_return://返回按钮
                finish();
                break;
            case R.id.bt_save://提交按钮
                // While isCanSave is false a save tap does nothing and shows no message.
                if (isCanSave) {
                    commit();
                }
                break;
            case R.id.iv_del_id_back://删除身份证背面
                clearPhoto(false);
                break;
            case R.id.iv_del_id_front://删除身份证正面
                clearPhoto(true);
                break;
            case R.id.iv_id_back://身份证反面按钮
                showSelect(R.drawable.iv_doc_id_back, 1, mIdBackUrl);
                break;
            case R.id.iv_id_front://身份证正面按钮
                showSelect(R.drawable.iv_doc_id_front, 0, mIdFrontUrl);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_again_upload1:
                againUpLoad(R.drawable.iv_doc_id_front, 0, tvAgainUpLoad1, ivFrontBg);
                break;
            case R.id.tv_again_upload2:
                againUpLoad(R.drawable.iv_doc_id_back, 1, tvAgainUpLoad2, ivBackBg);
                break;
            default:
                break;
        }
    }

    /**
     * With no photo for that side, builds a tips popup with the sample drawable whose OK builds a
     * camera/album dialog carrying requestCode; with a photo, shows the stored path enlarged
     * instead.
     */
    private void showSelect(int drawable, int requestCode, String url) {
        if (TextUtils.isEmpty(url)) {
            MyTipsPopWindow tipsPopWindow = new MyTipsPopWindow(this, drawable,
                    new MyTipsPopWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {
                            CamAndAlbumDialog dialog = new CamAndAlbumDialog(RecIDActivity.this,
                                    R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {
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
            MyImageUtils.showBigImage(this, url);
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // Checks run in order and the first failure toasts and returns, so at most one message
        // appears per tap.
        if (TextUtils.isEmpty(mIdFrontUrl) || TextUtils.isEmpty(mIdBackUrl)) {
            ToastUtil.showToast("请上传身份证照片");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvName))) {
            ToastUtil.showToast("请输入正确姓名");
            return;
        }
        // Only the ID number is checked against a pattern; the other fields need only be
        // non-empty.
        if (!PatternUtils.isIDNumber(getViewText(tvIDNo))) {
            ToastUtil.showToast("请输入正确身份证号");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvStartDate))) {
            ToastUtil.showToast("请输入正确有效期起");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvEndDate))) {
            ToastUtil.showToast("请输入正确有效期止");
            return;
        }
        if (TextUtils.isEmpty(getViewText(tvFzjg))) {
            ToastUtil.showToast("请输入正确发证机关");
            return;
        }

        // Name and number are saved locally before the request, so they persist even if the
        // submission then fails.
        if (isFromSelect) {
            PreferenceUtils.setString(PublicApplication.getContext().getString(R.string.user_id_user_name), getViewText(tvName));
            PreferenceUtils.setString(PublicApplication.getContext().getString(R.string.user_id_card_no), getViewText(tvIDNo));
        }


        // The loading dialog is closed in onError or onComplete of the request below.
        showDialog();
        final Map<String, Object> map = new HashMap<>();
        map.put("username", getViewText(tvName));
        map.put("idcard", getViewText(tvIDNo));
        map.put("idcardPhoto1", mIdFrontUrl);//身份证正面（人像面）图片
        map.put("idcardPhoto2", mIdBackUrl);//身份证反面（国徽面）图片
        map.put("idcardValidBeginning", getViewText(tvStartDate));//身份证有效期起始日
        map.put("idcardIssueQrganization", getViewText(tvFzjg));//发证机关
        // An end date containing "长期" is sent as "2099-12-31"; any other text, e.g. "2030-05-01",
        // is sent unchanged.
        map.put("idcardValidUntil", getViewText(tvEndDate).contains("长期") ? "2099-12-31" : getViewText(tvEndDate));//身份证有效期截止日

        // If postJson returns null nothing is emitted and only onComplete runs, so the dialog
        // closes with no message.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.saveIDCard, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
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
                        // branch instead of throwing.
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                // A successful save goes straight on to the auto-review request.
                                autoCheck();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returning no Intent is ignored.
        if (data != null) {
            String imgPath = data.getStringExtra("image_path");
            // The picker may return a path in "image_path"; otherwise the path is resolved from
            // the content Uri.
            if (TextUtils.isEmpty(imgPath)) {
                Uri originalUri = data.getData();
                imgPath = ImageUtils.getImagePathFromUri(this, originalUri);
            }
            File imgFile = new File(imgPath);
            // Only codes 0 and 1 upload; any other code builds the File and then does nothing.
            switch (requestCode) {
                case 0:
                case 1:
                    upLoadImage(requestCode, imgFile);
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImage(int photo_code, File imgFile) {
        // The dialog is closed by the compression onError or by the upload observer's onError or
        // onComplete.
        showDialog();

        Luban.with(PublicApplication.getContext())
                .load(imgFile)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload starts inside the compression success callback, so the
                        // compressed file is the one sent.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                            if (s != null) {
                                emitter.onNext(s);
                            }
                            emitter.onComplete();
                        })
                                .subscribeOn((Schedulers.io()))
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
                                    public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                        // A null bean, e.g. from empty JSON, shows the generic
                                        // upload-failure toast.
                                        if (upLoadIMGBean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        // On success the returned path is stored, previewed and
                                        // immediately sent to OCR; e.g. photo_code 1 sets
                                        // mIdBackUrl, updates ivBackBg and ivDelIDBack, then calls
                                        // recIDCard(false, path).
                                        if (upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                            switch (photo_code) {
                                                case 0:
                                                    mIdFrontUrl = upLoadIMGBean.getData().getFilePath();
                                                    showUpImg(tvAgainUpLoad1, mIdFrontUrl, ivFrontBg, ivDelIDFront);
                                                    recIDCard(true, mIdFrontUrl);
                                                    break;
                                                case 1:
                                                    mIdBackUrl = upLoadIMGBean.getData().getFilePath();
                                                    showUpImg(tvAgainUpLoad2, mIdBackUrl, ivBackBg, ivDelIDBack);
                                                    recIDCard(false, mIdBackUrl);
                                                    break;
                                            }
                                        } else {
                                            // The failure text comes from getMsg when a code is
                                            // present, otherwise from getMessage.
                                            if (upLoadIMGBean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(RecIDActivity.this, upLoadIMGBean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(RecIDActivity.this, upLoadIMGBean.getMessage());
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
                        // The compression error text is appended to the toast.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    /**
     * 识别身份证
     *
     * @param isFrontSide true 正面，false 反面
     * @param url         图片
     */
    private void recIDCard(boolean isFrontSide, String url) {
        showDialog();
        final Map<String, Object> map = new HashMap();
        // Exactly one of faceData and backData carries the URL; the other is sent as an empty
        // string.
        map.put("faceData", isFrontSide ? url : "");//身份证正面图片
        map.put("backData", isFrontSide ? "" : url);//身份证反面图片

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // OCR is posted through the no-token variant of the JSON post.
            String result = HttpTool.postJsonNoToken(PublicApplication.urlData.idOCR, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, OCRIDBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OCRIDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(OCRIDBean ocrIDBean) {
                        // The side is marked recognized before the success check, so failed OCR
                        // responses still count toward showing the info panel.
                        if (isFrontSide) {
                            isRecFront = true;
                        } else {
                            isRecBack = true;
                        }
                        if (isRecFront && isRecBack) {
                            llShowInfo.setVisibility(View.VISIBLE);
                        }
                        // Success enables saving; the front side fills name and number, e.g. an ID
                        // ending "123x" shows as "123X", and the back side fills validity dates
                        // and issuer, leaving the other side's fields untouched.
                        if (ocrIDBean.getCode() != null && ocrIDBean.getCode().equals("success")) {
                            isCanSave = true;
                            btSave.setBackgroundResource(R.drawable.iv_bt_bg);
                            if (isFrontSide) {
                                if (ocrIDBean != null) {
                                    tvName.setText(ocrIDBean.getName());
                                    if (ocrIDBean.getIdcard() != null) {
                                        tvIDNo.setText(ocrIDBean.getIdcard().replace("x", "X"));
                                    }
                                }
                            } else {
                                if (ocrIDBean != null) {
                                    if (!TextUtils.isEmpty(ocrIDBean.getValidTo())) {
                                        // An end date containing "长期" is shown as "2099-12-31",
                                        // matching what commit sends.
                                        tvEndDate.setText(ocrIDBean.getValidTo().contains("长期") ? "2099-12-31" : ocrIDBean.getValidTo());
                                    }
                                    tvStartDate.setText(ocrIDBean.getValidFrom());
                                    tvFzjg.setText(ocrIDBean.getIssue());
                                }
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
     * Posts an empty JSON object to fetch the saved record; on success its data goes to setView.
     */
    private void initData() {
        showDialog();
        final Map<String, Object> map = new HashMap();

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.getIDCardDesc, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, GetIdCardDescBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetIdCardDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(GetIdCardDescBean getIdCardDescBean) {
                        // A null code again becomes "null" and shows the message toast.
                        switch (String.valueOf(getIdCardDescBean.getCode())) {
                            case "success":
                                setView(getIdCardDescBean.getData());
                                break;
                            default:
                                ToastUtil.showToast(getIdCardDescBean.getMsg());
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
     * A null data object leaves every view and path unchanged.
     */
    private void setView(GetIdCardDescBean.Data data) {
        if (data != null) {
            // The saved photo paths overwrite the current ones, so commit can resubmit without new
            // uploads.
            mIdFrontUrl = data.getIdcardPhoto1();
            mIdBackUrl = data.getIdcardPhoto2();
            tvName.setText(data.getUsername());
            tvIDNo.setText(data.getIdcard());
            tvFzjg.setText(data.getIdcardIssueQrganization());
            if (!TextUtils.isEmpty(data.getIdcardValidUntil())) {
                tvEndDate.setText(data.getIdcardValidUntil().contains("长期") ? "2099-12-31" : data.getIdcardValidUntil());
            }
            tvStartDate.setText(data.getIdcardValidBeginning());
            // Each side with a saved photo shows it, reveals its delete icon and sets the "重新上传"
            // label that againUpLoad requires; GlideUtils gets the path as stored, while showUpImg
            // prefixes the display host.
            if (!TextUtils.isEmpty(mIdFrontUrl)) {
                GlideUtils.loadUrl(this, mIdFrontUrl, ivFrontBg);
                ivDelIDFront.setVisibility(View.VISIBLE);
                tvAgainUpLoad1.setText("重新上传");
            }
            if (!TextUtils.isEmpty(mIdBackUrl)) {
                ivDelIDBack.setVisibility(View.VISIBLE);
                GlideUtils.loadUrl(this, mIdBackUrl, ivBackBg);
                tvAgainUpLoad2.setText("重新上传");
            }
            // The info panel is hidden only when both sides lack a photo.
            if (TextUtils.isEmpty(mIdFrontUrl) && TextUtils.isEmpty(mIdBackUrl)) {
                llShowInfo.setVisibility(View.GONE);
            }
        }
    }

    private void againUpLoad(int drawable, int requestCode, TextView tvAgainUpLoad, ImageView ivBg) {
        // Acts only once the label reads "重新上传", set by setView or showUpImg; it then opens the
        // same popup chain as showSelect with the given request code.
        if (getViewText(tvAgainUpLoad).contains("重新上传")) {
            MyTipsPopWindow tipsPopWindow = new MyTipsPopWindow(this, drawable,
                    new MyTipsPopWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {
                            CamAndAlbumDialog dialog = new CamAndAlbumDialog(RecIDActivity.this,
                                    R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {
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

    private void showUpImg(TextView tvAgainUpLoad, String path, ImageView ivBg, ImageView ivDel) {
        tvAgainUpLoad.setText("重新上传");
        ivDel.setVisibility(View.VISIBLE);
        // The uploaded path is prefixed with the display host, and both memory and disk caching
        // are skipped, so the image is always fetched from the network.
        Glide.with(this).load(PublicApplication.urlData.hostDisplayImgUrl + path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivBg);
    }

    private void clearPhoto(boolean isFront) {
        // Clearing a side enables the save button, but commit still refuses until both paths are
        // non-empty again.
        isCanSave = true;
        btSave.setBackgroundResource(R.drawable.iv_bt_bg);
        if (isFront) {
            ivDelIDFront.setVisibility(View.INVISIBLE);
            ivFrontBg.setImageResource(R.drawable.camera);
            // Emptying the path makes the next tap on that side open the picker instead of the
            // preview.
            mIdFrontUrl = "";
        } else {
            ivDelIDBack.setVisibility(View.INVISIBLE);
            ivBackBg.setImageResource(R.drawable.camera);
            mIdBackUrl = "";
        }
    }

    /**
     * 用户自动审核
     */
    private void autoCheck() {
        showDialog();
        final Map<String, Object> map = new HashMap();
        // The stored user id is sent as a string, e.g. 42 becomes "42", and a missing id becomes
        // "0".
        map.put("id", "" + PreferenceUtils.getInt(getString(R.string.user_id_user_id), 0));
        // The ID-card flag is always sent as "true"; the other two follow isOld.
        map.put("idCardFlag", "true");
        map.put("certificateFlag", isOld ? "true" : "false");
        map.put("drivingLicencesFlag", isOld ? "true" : "false");

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.driverReview, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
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
                                // On success the message is toasted, the result screen is closed
                                // when it exists and this flow did not start from registration,
                                // and this screen finishes.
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
