/*
 * Drives the electronic-seal setup screen: on start it fetches the user's identity and seal
 * status, then shows one of several panels and relabels one shared button. Each server step (phone
 * verification, face-recognition link, face result, captcha check, account opening, seal creation,
 * captcha resend) is an RxJava chain that makes the HTTP call on an io thread, parses the JSON
 * with gson and updates views on the main thread while a progress dialog is shown. The click
 * handler picks the next step from the button's current text, so every branch that relabels the
 * button also decides what the next tap does. Face recognition runs in a separate activity started
 * for result, linked to its result query by a saved serial number. A slider check in a WebView
 * popup reports back through a JavaScript interface and the handler to trigger a code resend.
 */
package com.talrimex.lgtdriver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.AddSealBean;
import com.talrimex.lgtdriver.bean.AuthResultBean;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CodeAuthBean;
import com.talrimex.lgtdriver.bean.FaceRecBean;
import com.talrimex.lgtdriver.bean.GetAuthBean;
import com.talrimex.lgtdriver.bean.RealNameAuthBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.PermissionUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen's state is held in view visibilities and the button label; auth_type, mSerialNo and
 * mSealUrl are the only flow values kept in fields.
 */
public class ESealActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.rl_fail)
    RelativeLayout rlFail;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.iv_seal_state)
    ImageView ivSealState;
    @BindView(R.id.tv_seal_state)
    TextView tvSealState;
    @BindView(R.id.bt_button)
    Button button;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_seal)
    ImageView ivSeal;
    @BindView(R.id.ll_seal_show)
    LinearLayout llSealShow;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_rec_fail)
    LinearLayout llRecFail;
    @BindView(R.id.tv_rec_tips)
    TextView tvRecTips;
    @BindView(R.id.ll_phone_auth)
    LinearLayout llPhoneAuth;
    @BindView(R.id.ll_face_auth)
    LinearLayout llFaceAuth;
    /**
     * 60-second resend countdown, built once in initView and started by realNameAuth and
     * resendCode; onDestroy cancels it.
     */
    private CountDownTimer mcdTimer;
    /**
     * mSealUrl is set from the status query (status "0") or from addSeal and feeds the large
     * preview; mSerialNo is set by faceRec, sent by getAUthInfo and cleared when that query
     * returns "success".
     */
    private String mSealUrl, mSerialNo = "";
    /**
     * Set only by tapping the two option panels and read only when the button says "下一步".
     */
    private int auth_type = 1; // 认证方式 1--手机号 2--人脸
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so messages posted from the WebView's JavaScript thread are handled where views and
     * the popup may be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The popup is null until the slider dialog has been opened once; every message closes
            // it.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            // Only what 0 starts a resend; what 2 just closes the dialog.
            if (msg.what == 0) {
                resendCode();
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_seal_layout);
        // initView must build the countdown timer before any request callback can call start on
        // it.
        initView();
        initData();
    }


    /**
     * 初始化View
     */
    private void initView() {
        tvTitle.setText("电子印章");
        tvBack.setText("");
        // 60,000 ms total with 1,000 ms ticks; integer division turns 42,300 ms left into "剩余42秒".
        // The button stays unclickable until onFinish restores the "重新发送" label.
        mcdTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
                btGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btGetCode.setText("重新发送");
                btGetCode.setClickable(true);
            }
        };
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // showDialog is paired with dismissDialog in both onError and onComplete, so the dialog
        // closes on either path.
        showDialog();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.httpGet(PublicApplication.urlData.getEndUserInfo, "");
            // When httpGet returns null no item is emitted and only onComplete fires, so the
            // dialog closes and the layout stays as inflated.
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, AuthResultBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthResultBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is tracked only when the base class provides a
                        // composite; otherwise it runs untracked.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(AuthResultBean bean) {
                        // A missing body or code opens the login screen over this one with a busy
                        // message; this activity is not finished.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试！");
                            openActivity(LoginActivity.class, null);
                            return;
                        }
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                setView(bean.getData());
                                break;
                            // Any code other than "success" shows the server message and leaves
                            // the initial layout unchanged.
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 根据接口返回值 更新界面
     */
    private void setView(AuthResultBean.Data bean) {
        // Checks run in a fixed order: identity status first, then seal status "1", empty, "0",
        // "2", "3", "4". Any other status value falls through and leaves the layout as inflated.
        if (bean == null) {
            return;
        }
        // Anything other than an identity status of "PASSNODE", including null, stops here with a
        // failure image and a "去完善" button that onClick routes to AuthDriverResultActivity.
        if (bean.getIdcardStatus() == null || !bean.getIdcardStatus().equals("PASSNODE")) {
            ivSealState.setBackgroundResource(R.drawable.e_seal_no);
            tvSealState.setText("开户失败!请完善身份证信息并审核通过后，再次进入个人中心--安全设置--电子印章页面进行设置。");
            rlFail.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setText("去完善");
            return;
        }
        // "1".equals is null-safe, so this check can come before the empty check; statuses "1" and
        // "3" both show the method choice with "下一步".
        if ("1".equals(bean.getEndDriverSignStatus())) {
            llState.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            llSelectType.setVisibility(View.VISIBLE);
            button.setText("下一步");
            return;
        }
        // TextUtils.isEmpty is also true for null, so the equals calls below cannot be reached
        // with a null status.
        if (TextUtils.isEmpty(bean.getEndDriverSignStatus())) {
            ToastUtil.showToast("当前印章状态获取错误");
            finish();
            return;
        }
        if (bean.getEndDriverSignStatus().equals("0")) {
            llState.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            llSealShow.setVisibility(View.VISIBLE);
            // Kept so a tap on the seal image can open the same URL full size.
            mSealUrl = bean.getSealImage();
            GlideUtils.loadUrl(this, mSealUrl, ivSeal);
            button.setText("返回个人中心");
            return;
        }
        // Status "2" shows the same add-seal prompt that a successful regSeal or codeAuth
        // produces.
        if (bean.getEndDriverSignStatus().equals("2")) {
            rlFail.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            ivSealState.setBackgroundResource(R.drawable.e_seal_add);
            tvSealState.setText("开户成功！点击下方按钮添加个人电子印章。");
            button.setText("添加印章");
            return;
        }
        if (bean.getEndDriverSignStatus().equals("3")) {
            button.setVisibility(View.VISIBLE);
            llState.setVisibility(View.GONE);
            llSelectType.setVisibility(View.VISIBLE);
            button.setText("下一步");
            return;
        }
        // Status "4" opens the account at once, without a tap; the regSeal result decides the next
        // screen.
        if (bean.getEndDriverSignStatus().equals("4")) {
            regSeal();
        }

    }

    @OnClick({R.id.ll_back, R.id.bt_button, R.id.bt_get_code, R.id.iv_seal, R.id.bt_return, R.id.bt_face_auth, R.id.bt_state_return,
            R.id.bt_reauth, R.id.ll_phone_auth, R.id.ll_face_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The branch is chosen by label text with contains, so order matters: "返回个人中心" also
            // contains "返回" and is separated inside that branch.
            case R.id.bt_button:
                if (getViewText(button).contains("去完善")) {
                    openActivity(AuthDriverResultActivity.class, null);
                } else if (getViewText(button).contains("返回")) {
                    // Returning to the personal center goes through ScreenManager and reopens
                    // MainActivity; a plain "返回" only closes this screen.
                    if (getViewText(button).contains("返回个人中心")) {
                        ScreenManager.getScreenManager().RemoveAllExceptedOne(MainActivity.class);
                        isShowMe = true;
                        openActivity(MainActivity.class, null);
                        finish();
                    } else {
                        finish();
                    }
                } else if (getViewText(button).contains("提交")) {
                    // tvRecTips is made visible only by a face result of 1 in getAUthInfo, so a
                    // visible tip means the face path, which opens the account directly; otherwise
                    // the typed SMS captcha is checked first.
                    if (tvRecTips.getVisibility() == View.VISIBLE) {
                        regSeal();
                    } else {
                        codeAuth();
                    }
                } else if (getViewText(button).contains("去开户")) {
                    regSeal();
                } else if (getViewText(button).contains("添加印章")) {
                    addSeal();
                } else if (getViewText(button).contains("下一步")) {
                    if (auth_type == 1) {
                        realNameAuth();
                    } else {
                        faceRec();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_seal:
                // mSealUrl is set only after status "0" or a successful addSeal.
                MyImageUtils.showBigImage(this, mSealUrl);
                break;
            case R.id.bt_get_code:
                // Opens the slider check; the resend itself happens only when the page reports 0
                // through the JavaScript interface.
                showVerCodeDlg();
                break;
            case R.id.bt_return:
                // Resets to the method-choice screen shown for statuses "1" and "3", so the user
                // can pick phone or face again.
                llRecFail.setVisibility(View.GONE);
                llInfo.setVisibility(View.GONE);
                llState.setVisibility(View.GONE);
                llSealShow.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setText("下一步");
                llSelectType.setVisibility(View.VISIBLE);
                break;
            // Both this button and bt_reauth request a fresh face-recognition link and serial
            // number.
            case R.id.bt_face_auth:
                faceRec();
                break;
            case R.id.bt_state_return:
                finish();
                break;
            case R.id.bt_reauth:
                faceRec();
                break;
            case R.id.ll_phone_auth:
                // The chosen panel gets the focus drawable and the other is reset, so only one
                // option looks selected.
                llPhoneAuth.setBackground(getDrawable(R.drawable.shape_focus_corner));
                llFaceAuth.setBackground(getDrawable(R.drawable.shape_corner));
                auth_type = 1;
                break;
            case R.id.ll_face_auth:
                llFaceAuth.setBackground(getDrawable(R.drawable.shape_focus_corner));
                llPhoneAuth.setBackground(getDrawable(R.drawable.shape_corner));
                auth_type = 2;
                break;
        }
    }


    /**
     * 实名认证--发送验证码
     */
    private void realNameAuth() {
        // Posts an empty body; on success the info panel is filled from stored preferences and the
        // countdown starts at once, so the resend button is locked for 60 s.
        showDialog();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.personMobile3, "");
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, RealNameAuthBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealNameAuthBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(RealNameAuthBean bean) {
                        // Both outcomes hide every other panel first, since this can be reached
                        // from the method choice or from bt_return.
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                llState.setVisibility(View.GONE);
                                button.setVisibility(View.VISIBLE);
                                llSelectType.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llSealShow.setVisibility(View.GONE);
                                llInfo.setVisibility(View.VISIBLE);
                                tvTitle.setText("个人信息验证");
                                mcdTimer.start();
                                tvName.setText(PreferenceUtils.getString(getString(R.string.user_id_user_name), ""));
                                tvIdNo.setText(PreferenceUtils.getString(getString(R.string.user_id_card_no), ""));
                                tvPhone.setText(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
                                button.setText("提交");
                                break;
                            default:
                                llSealShow.setVisibility(View.GONE);
                                llSelectType.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llInfo.setVisibility(View.GONE);
                                // The button is hidden but still relabelled "返回"; if it is shown
                                // again without a new label, a tap closes the screen.
                                button.setVisibility(View.GONE);
                                llState.setVisibility(View.VISIBLE);
                                ivSealState.setBackgroundResource(R.drawable.e_seal_no);
                                tvSealState.setText(bean.getMsg());
                                button.setText("返回");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 开户
     */
    private void regSeal() {
        // Posts an empty body; success shows the same add-seal prompt as status "2", with the
        // label "添加印章" leading to addSeal.
        showDialog();

        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.addPersonalUserV2, "");
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                llInfo.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llSelectType.setVisibility(View.GONE);
                                llSealShow.setVisibility(View.GONE);
                                button.setVisibility(View.VISIBLE);
                                rlFail.setVisibility(View.GONE);
                                llState.setVisibility(View.VISIBLE);
                                ivSealState.setBackgroundResource(R.drawable.e_seal_add);
                                tvSealState.setText("开户成功！点击下方按钮添加个人电子印章。");
                                button.setText("添加印章");
                                break;
                            // Failure hides the button and shows the server message in the state
                            // panel under the default title.
                            default:
                                llInfo.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llSelectType.setVisibility(View.GONE);
                                llSealShow.setVisibility(View.GONE);
                                button.setVisibility(View.GONE);
                                llState.setVisibility(View.VISIBLE);
                                tvTitle.setText("电子印章");
                                ivSealState.setBackgroundResource(R.drawable.e_seal_no);
                                tvSealState.setText(bean.getMsg());
                                button.setText("返回");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 校验验证码
     */
    private void codeAuth() {
        // Checked before showDialog, so an empty field only shows a message and sends no request.
        if (TextUtils.isEmpty(getViewText(etCode))) {
            ToastUtil.showToast("请输入正确验证码");
            return;
        }
        showDialog();
        // The lambda captures this map and serializes it on the io thread as a JSON object with
        // one "captcha" field.
        Map<String, String> map = new HashMap<>();
        map.put("captcha", getViewText(etCode));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.verifyCaptcha, gson.toJson(map));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, CodeAuthBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeAuthBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(CodeAuthBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            // A correct captcha moves straight to the add-seal prompt, the same
                            // screen a successful regSeal shows.
                            case "success":
                                llInfo.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llSelectType.setVisibility(View.GONE);
                                llSealShow.setVisibility(View.GONE);
                                button.setVisibility(View.VISIBLE);
                                rlFail.setVisibility(View.GONE);
                                llState.setVisibility(View.VISIBLE);
                                tvTitle.setText("电子印章");
                                ivSealState.setBackgroundResource(R.drawable.e_seal_add);
                                tvSealState.setText("开户成功！点击下方按钮添加个人电子印章。");
                                button.setText("添加印章");
                                break;
                            // Code "100013" shows the message and keeps the info panel and typed
                            // code, so the user can correct it and submit again.
                            case "100013":
                                ToastUtil.showToast(bean.getMsg());
                                break;
                            // Every other code replaces the info panel with the failure state and
                            // hides the button.
                            default:
                                llInfo.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llSelectType.setVisibility(View.GONE);
                                llSealShow.setVisibility(View.GONE);
                                button.setVisibility(View.GONE);
                                llState.setVisibility(View.VISIBLE);
                                tvTitle.setText("电子印章");
                                ivSealState.setBackgroundResource(R.drawable.e_seal_no);
                                tvSealState.setText(bean.getMsg());
                                button.setText("返回");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 添加个人电子印章
     */
    private void addSeal() {
        showDialog();
        // gson serializes this empty map as "{}", so the seal request carries no fields.
        Map<String, String> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.makePersonSeal, gson.toJson(map));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, AddSealBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddSealBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(AddSealBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                llInfo.setVisibility(View.GONE);
                                llRecFail.setVisibility(View.GONE);
                                llSelectType.setVisibility(View.GONE);
                                llState.setVisibility(View.GONE);
                                llSealShow.setVisibility(View.VISIBLE);
                                button.setVisibility(View.VISIBLE);
                                tvTitle.setText("电子印章");
                                // On success the data field is the seal image URL; it is kept for
                                // the large preview and the label becomes "返回个人中心".
                                mSealUrl = bean.getData();
                                GlideUtils.loadUrl(ESealActivity.this, mSealUrl, ivSeal);
                                button.setText("返回个人中心");
                                break;
                            case "error":
                                // Code "error" shows the reason in a MyPopupWindow whose four
                                // listener callbacks are all empty, so none of them changes the
                                // screen.
                                new MyPopupWindow(ESealActivity.this,
                                        "添加失败",
                                        "失败原因：" + bean.getMsg(),
                                        "知道了", new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onSingleOkClick() {
                                            }

                                            @Override
                                            public void onDoubleOkClick() {
                                            }

                                            @Override
                                            public void onDoubleCancelClick() {
                                            }

                                            @Override
                                            public void onThirdClick() {

                                            }
                                        });
                                break;
                            default:
                                // Other codes only show the message and leave the add-seal prompt
                                // for another try.
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 重新发送验证码
     */
    private void resendCode() {
        showDialog();
        // The countdown restarts before the request, so the resend button locks immediately.
        mcdTimer.start();
        Map<String, String> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.captchaResend, gson.toJson(map));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, RealNameAuthBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealNameAuthBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(RealNameAuthBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                ToastUtil.showToast(getString(R.string.toast_code));
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                // CountDownTimer.cancel does not call onFinish, so the label and
                                // clickability are restored here by hand.
                                mcdTimer.cancel();
                                btGetCode.setText("重新发送");
                                btGetCode.setClickable(true);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取人脸认证链接
     */
    private void faceRec() {
        // Posts an empty JSON object and, on success, launches the face page with request code 48,
        // which onActivityResult matches.
        showDialog();
        Map<String, String> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.personalUrl, gson.toJson(map));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, FaceRecBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceRecBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(FaceRecBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                // The serial number is saved before launching so the result query
                                // in getAUthInfo can name this session.
                                mSerialNo = bean.getData().getSerialNo();
                                // If the permission check returns false the face page is not
                                // started and only a camera-permission message is shown.
                                if (PermissionUtils.checkPermissionFirst(ESealActivity.this, 18,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 4)) {
                                    Intent intent = new Intent(ESealActivity.this, FaceRecActivity.class);
                                    intent.putExtra("url", bean.getData().getIdentifyUrl());
                                    startActivityForResult(intent, 48);
                                } else {
                                    ToastUtil.showToast("为了能正常使用功能，请打开相机权限");
                                }
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * 人脸识别回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: any return from request 48, cancelled or not, queries the face
        // result.
        if (requestCode == 48) {
            getAUthInfo();
        }

    }


    /**
     * 获取人脸认证结果
     */
    private void getAUthInfo() {
        // Sends the saved serial number and shows either the info panel for submission or the
        // recognition-failure panel.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("serialNo", mSerialNo);
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.postJson(PublicApplication.urlData.getAuthRecordInfo, gson.toJson(map));
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, GetAuthBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAuthBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(GetAuthBean bean) {
                        String code = bean.getCode();
                        switch (code) {
                            case "success":
                                // The serial is cleared on a "success" code even when data is
                                // null; then the screen stays unchanged.
                                mSerialNo = "";
                                if (bean.getData() != null) {
                                    // Result 1 fills name and ID number from the server response
                                    // but the phone from preferences, hides the code row and shows
                                    // tvRecTips, so the "提交" tap opens the account without a
                                    // captcha.
                                    if (bean.getData().getResult() == 1) {
                                        llSelectType.setVisibility(View.GONE);
                                        llState.setVisibility(View.GONE);
                                        button.setVisibility(View.VISIBLE);
                                        llSealShow.setVisibility(View.GONE);
                                        llRecFail.setVisibility(View.GONE);
                                        llInfo.setVisibility(View.VISIBLE);
                                        llCode.setVisibility(View.GONE);
                                        tvTitle.setText("个人信息验证");
                                        button.setText("提交");
                                        tvRecTips.setVisibility(View.VISIBLE);
                                        tvName.setText(bean.getData().getRealName());
                                        tvIdNo.setText(bean.getData().getIdCardNo());
                                        tvPhone.setText(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
                                    } else {
                                        // Any other result shows the recognition-failure panel and
                                        // hides the shared button, leaving that panel's own
                                        // buttons.
                                        llSelectType.setVisibility(View.GONE);
                                        llState.setVisibility(View.GONE);
                                        llInfo.setVisibility(View.GONE);
                                        llSealShow.setVisibility(View.GONE);
                                        llRecFail.setVisibility(View.VISIBLE);
                                        button.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Holds the most recent slider popup; each showVerCodeDlg replaces it, the handler dismisses
     * it and onDestroy dismisses it and destroys its WebView.
     */
    private PopupWindow mPopupWindow;

    /**
     * Builds a focusable popup that outside touches do not dismiss, loads a bundled asset page
     * into its WebView and dims the activity window while it is open.
     */
    private void showVerCodeDlg() {
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_ver_code_layout, null);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        View bgView = popView.findViewById(R.id.ll_bg);

        WebView webView = popView.findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes the page reload its resources on each open instead of reusing cached
        // ones.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning true after loadUrl keeps every navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);

        // The page reaches the bridge as window.testInterface; only methods marked
        // @JavascriptInterface are visible to it.
        webView.addJavascriptInterface(new testJsInterface(), "testInterface");
        webView.loadUrl("file:///android_asset/my_html.html");

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window alpha 0.5 dims this activity behind the popup; the dismiss listener sets it back
        // to 1, however the popup closes.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.showAtLocation(bgView, Gravity.CENTER, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * getSlideData is called on the WebView's JavaScript thread, not the main thread, so it only
     * posts to mHandler instead of touching views.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(int pos) {
            System.out.println(pos);
            // Only 0 and 2 are forwarded: 0 closes the dialog and resends the code, 2 only closes
            // it, and other values are ignored.
            if (pos == 2 || pos == 0) {
                mHandler.sendEmptyMessage(pos);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the activity is
        // destroyed.
        if (mcdTimer != null) {
            mcdTimer.cancel();
        }
        if (mPopupWindow != null) {
            // The WebView is looked up before dismissing so it can be destroyed once the popup is
            // gone.
            WebView webView = mPopupWindow.getContentView().findViewById(R.id.webview);
            mPopupWindow.dismiss();
            if (webView != null) {
                webView.destroy();
            }
        }
        super.onDestroy();
        // Pending handler messages are dropped after super.onDestroy, so none can reach the
        // dismissed popup or resend a code.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
