/*
 * Shows a feedback form where the user ticks one or both disputed amounts (wallet balance,
 * withdrawal amount), types the values they believe are correct, and may add a phone number, a
 * description and two screenshots. Tapping an empty screenshot slot opens CamAndAlbumDialog with
 * request code 18 or 19. onActivityResult turns the result into a file, and upLoadImage compresses
 * and uploads it, storing the returned path in screenshot1Url or screenshot2Url. Whether each
 * amount is ticked is held only in the visibility of its check icon, and setButtonBg keeps
 * isCanClick true only while at least one is ticked. commitData checks the input, posts the whole
 * form as JSON on an IO thread and closes the screen on a "success" code.
 */
package com.talrimex.lgtdriver.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.FeedBackParamBean;
import com.talrimex.lgtdriver.bean.QuestionListBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyEditWatcher;
import com.talrimex.lgtdriver.utils.MyImageUtils;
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
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description: 反馈问题 界面
 */
public class FeedBackActivity extends BaseActivity {
    // 钱包余额
    public static final String QBYE_CODE = "qbye";
    // 提现金额
    public static final String TXJE_CODE = "txje";

    public static final String CONTENT_BEAN = "content_bean";

    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_left5)
    ImageView ivLeft5;
    @BindView(R.id.iv_left5_check)
    ImageView ivLeft5Check;
    @BindView(R.id.iv_left6)
    ImageView ivLeft6;
    @BindView(R.id.iv_left6_check)
    ImageView ivLeft6Check;
    @BindView(R.id.rl_right_zh)
    RelativeLayout rlRightZh;
    @BindView(R.id.rl_right_xh)
    RelativeLayout rlRightXh;
    @BindView(R.id.iv_bg1)
    ImageView ivBg1;
    @BindView(R.id.iv_bg2)
    ImageView ivBg2;
    @BindView(R.id.rl_bg2)
    RelativeLayout rlBg2;
    @BindView(R.id.rl_bg1)
    RelativeLayout rlBg1;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.et_qbye)
    EditText etQbye;
    @BindView(R.id.et_txje)
    EditText etTxje;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_server_qbye)
    TextView tvServerQbye;
    @BindView(R.id.tv_server_txje)
    TextView tvServerTxje;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.bt_abandon)
    Button btAbandon;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    /**
     * Gate for the commit button, kept in step with its background by setButtonBg; initView sets
     * it false, so commit does nothing until an amount is ticked.
     */
    private boolean isCanClick = true;

    /**
     * Server file paths from a successful upload; null or empty means the slot is empty, and both
     * are sent as Wpa and Wpb.
     */
    private String screenshot1Url;
    private String screenshot2Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        initView();
    }

    private void initView() {
        tvtitle.setText("反馈问题");
        tvBack.setText("");
        // Start with both amounts unticked and both correction panels hidden.
        ivLeft5Check.setVisibility(View.GONE);
        ivLeft6Check.setVisibility(View.GONE);
        ivLeft5.setVisibility(View.VISIBLE);
        ivLeft6.setVisibility(View.VISIBLE);
        rlRightXh.setVisibility(View.GONE);
        rlRightZh.setVisibility(View.GONE);
        setButtonBg(false);

        // These labels are the only copy of the server amounts; commitData strips the "元" suffix
        // to send them back. A missing extra makes the label read "null元".
        tvServerQbye.setText(getIntent().getStringExtra(QBYE_CODE) + "元");
        tvServerTxje.setText(getIntent().getStringExtra(TXJE_CODE) + "元");

        etQbye.addTextChangedListener(new MyEditWatcher(etQbye, 2));
        etTxje.addTextChangedListener(new MyEditWatcher(etTxje, 2));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_back, R.id.iv_left5, R.id.iv_left5_check, R.id.iv_left6, R.id.iv_left6_check, R.id.iv_screen1, R.id.iv_screen2,
            R.id.iv_del1, R.id.iv_del2, R.id.bt_commit, R.id.bt_abandon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_screen1:
                // An empty slot opens the picker, whose request code 18 is what onActivityResult
                // and upLoadImage use to pick slot 1; a filled slot shows a full-size preview
                // instead.
                if (TextUtils.isEmpty(screenshot1Url)) {
                    new CamAndAlbumDialog(this, R.style.ActionSheetDialogStyle, 18, new CamAndAlbumDialog.PopCheckListener() {
                        @Override
                        public void onCamClick() {
                        }

                        @Override
                        public void onAlbumClick() {
                        }
                    });
                } else {
                    MyImageUtils.showBigImage(FeedBackActivity.this, screenshot1Url);
                }
                break;
            case R.id.iv_screen2:
                if (TextUtils.isEmpty(screenshot2Url)) {
                    // Same as slot 1, with request code 19 for the second slot.
                    new CamAndAlbumDialog(this, R.style.ActionSheetDialogStyle, 19, new CamAndAlbumDialog.PopCheckListener() {
                        @Override
                        public void onCamClick() {
                        }

                        @Override
                        public void onAlbumClick() {
                        }
                    });
                } else {
                    MyImageUtils.showBigImage(FeedBackActivity.this, screenshot2Url);
                }
                break;
            case R.id.iv_del1:
                // Clearing the URL marks the slot empty, so the next tap opens the picker again
                // and commit sends null for it.
                screenshot1Url = null;
                // The old image stays set on ivBg1 but is no longer drawn; a later successful
                // upload turns drawing back on. The placeholder layout reappears and the delete
                // icon hides.
                ivBg1.setWillNotDraw(true);
                rlBg1.setVisibility(View.VISIBLE);
                ivDel1.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_del2:
                screenshot2Url = null;
                ivBg2.setWillNotDraw(true);
                rlBg2.setVisibility(View.VISIBLE);
                ivDel2.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_left5:
                // Ticking swaps the plain icon for the checked one and shows the input panel; any
                // ticked amount enables commit.
                ivLeft5.setVisibility(View.GONE);
                ivLeft5Check.setVisibility(View.VISIBLE);
                rlRightZh.setVisibility(View.VISIBLE);
                setButtonBg(true);
                break;
            case R.id.iv_left5_check:
                ivLeft5Check.setVisibility(View.GONE);
                ivLeft5.setVisibility(View.VISIBLE);
                rlRightZh.setVisibility(View.GONE);
                // Unticking keeps commit enabled only if the other amount is still ticked. For
                // example, with both ticked, unticking this one sees ivLeft6Check VISIBLE and
                // calls setButtonBg(true).
                setButtonBg(ivLeft6Check.getVisibility() == View.VISIBLE);
                break;
            case R.id.iv_left6:
                ivLeft6.setVisibility(View.GONE);
                ivLeft6Check.setVisibility(View.VISIBLE);
                rlRightXh.setVisibility(View.VISIBLE);
                setButtonBg(true);
                break;
            case R.id.iv_left6_check:
                ivLeft6Check.setVisibility(View.GONE);
                ivLeft6.setVisibility(View.VISIBLE);
                rlRightXh.setVisibility(View.GONE);
                // Mirror of the case above, checking the first amount's tick.
                setButtonBg(ivLeft5Check.getVisibility() == View.VISIBLE);
                break;
            case R.id.bt_commit:
                // The grey button still receives clicks, so this flag is what blocks submitting
                // with nothing ticked.
                if (isCanClick) {
                    commitData();
                }
                break;
            case R.id.bt_abandon:
                finish();
                break;
            default:
                break;
        }
    }

    private void setButtonBg(boolean isDispose) {
        // true gives the enabled background and allows commit; false gives the grey one and blocks
        // it.
        if (isDispose) {
            isCanClick = true;
            btCommit.setBackgroundResource(R.drawable.tuoyuan);
        } else {
            isCanClick = false;
            btCommit.setBackgroundResource(R.drawable.tuoyuangray);
        }
    }

    private void commitData() {
        // Only a ticked amount must have a value; an unticked one is sent with whatever its field
        // holds, possibly empty.
        if (ivLeft5Check.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etQbye.getText().toString().trim())) {
                ToastUtil.showToast("请填写您认为正确钱包余额");
                return;
            }
        }
        if (ivLeft6Check.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTxje.getText().toString().trim())) {
                ToastUtil.showToast("请填写您认为正确提现中金额");
                return;
            }
        }

        // The phone number is optional and is checked against PatternUtils only when something was
        // typed.
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !PatternUtils.isRealPhoneNum(etPhone.getText().toString().trim())) {
            ToastUtil.showToast("请输入正确手机号");
            return;
        }

        // The progress dialog is closed in onError or onComplete.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        FeedBackParamBean bean =new FeedBackParamBean();
        // Wi is an inner class of FeedBackParamBean, so it is created through the bean instance.
        FeedBackParamBean.Wi paramItem = bean.new Wi();
        paramItem.setWpa(screenshot1Url);//截图1
        paramItem.setWpb(screenshot2Url);//截图2
        paramItem.setWph(etPhone.getText().toString().trim());//手机号码
        paramItem.setWtx(etTxje.getText().toString().trim());
        paramItem.setWye(etQbye.getText().toString().trim());
        paramItem.setWyy(etDescribe.getText().toString().trim());//问题描述
        // Removing "元" undoes the suffix added in initView, so the raw server amount is sent.
        paramItem.setZye(tvServerQbye.getText().toString().trim().replace("元",""));//钱包余额
        paramItem.setZtx(tvServerTxje.getText().toString().trim().replace("元",""));//提现金额
        bean.setWi(paramItem);
        // The form is serialized to a JSON string that becomes one value of the outer map. That
        // map is serialized again for the request, so the form travels as an escaped string inside
        // the body.
        String content = gson.toJson(bean);

        // Passed as an array so Gson writes orderTypeCode as a one-element JSON array.
        String[] apps = {"QBWT"};
        map.put("problemDescription", content);
        map.put("orderTypeCode", apps);
        map.put("operateMethod", "App");
        map.put("feedbackPhone", etPhone.getText().toString().trim());

        Observable.create(emitter -> {
            // postJson runs on the IO scheduler. A null response emits nothing and only completes,
            // so the dialog closes with no message.
            String s = HttpTool.postJson(PublicApplication.urlData.addDataQuestion, gson.toJson(map));
            if (s != null) {
                emitter.onNext(s);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson((String) s, QuestionListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to mCompositeDisposable when that field is
                        // set.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(QuestionListBean bean) {
                        // A response without a code is ignored. "success" confirms and closes the
                        // screen; any other code shows the server's msg and leaves the form open
                        // for another try.
                        if (bean != null && bean.getCode() != null) {
                            switch (bean.getCode()) {
                                case "success":
                                    ToastUtil.showToast("提交成功");
                                    finish();
                                    break;
                                default:
                                    ToastUtil.showToast(bean.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("提交失败");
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
        // A null result Intent is ignored, so no upload starts.
        if (data != null) {
            // A path passed in the "image_path" extra is used first; otherwise the path is
            // resolved from the Intent's data URI.
            String image_path = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(image_path)) {
                image_path = ImageUtils.getImagePathFromUri(FeedBackActivity.this, data.getData());
            }
            File file = new File(image_path);
            // Only codes 18 and 19 upload, and the code is passed on so upLoadImage knows which
            // slot to fill; other request codes do nothing further.
            switch (requestCode) {
                case 18:
                    upLoadImage(requestCode, file);
                    break;
                case 19:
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
     * @param photo_code 返回码
     * @param file       文件
     */
    private void upLoadImage(int photo_code, File file) {
        // Shown before compression starts; it is closed by the compression onError or by the
        // upload's onError or onComplete.
        showDialog();
        // Luban compresses the picked image before upload; ignoreBy(100) leaves files of roughly
        // 100 KB or less uncompressed.
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File f) {
                        Observable.create(emitter -> {
                            // Uploads the compressed file f, not the original, on the IO
                            // scheduler; a null response completes without emitting.
                            String s = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, f);
                            if (s != null) {
                                emitter.onNext(s);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(s -> {
                                    return new Gson().fromJson((String) s, UpLoadIMGBean.class);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        if (bean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        // Only a "success" code fills a slot; any other result
                                        // shows a popup and leaves both slots as they were.
                                        if (bean.getCode() != null && bean.getCode().equals("success")) {
                                            // Code 18 fills the first slot; any other code, in
                                            // practice 19, fills the second.
                                            if (photo_code == 18) {
                                                screenshot1Url = bean.getData().getFilePath();
                                                // The URL field is overwritten even when empty, but
                                                // the preview only changes for a non-empty path.
                                                if (!TextUtils.isEmpty(screenshot1Url)) {
                                                    rlBg1.setVisibility(View.GONE);
                                                    ivBg1.setVisibility(View.VISIBLE);
                                                    // Undoes setWillNotDraw(true) from the delete
                                                    // handler so the newly loaded image is visible.
                                                    ivBg1.setWillNotDraw(false);
                                                    GlideUtils.loadUrl(FeedBackActivity.this, screenshot1Url, ivBg1);
                                                    ivDel1.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                screenshot2Url = bean.getData().getFilePath();
                                                if (!TextUtils.isEmpty(screenshot2Url)) {
                                                    rlBg2.setVisibility(View.GONE);
                                                    ivBg2.setVisibility(View.VISIBLE);
                                                    ivBg2.setWillNotDraw(false);
                                                    GlideUtils.loadUrl(FeedBackActivity.this, screenshot2Url, ivBg2);
                                                    ivDel2.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            // The error text comes from msg when a code is present
                                            // and from message otherwise.
                                            if (bean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(FeedBackActivity.this, bean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(FeedBackActivity.this, bean.getMessage());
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
                        // Compression failure closes the dialog itself, since no upload stream is
                        // created; the toast appends the exception message.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }

                    @Override
                    public void onStart() {
                    }
                }).launch();
    }
}
