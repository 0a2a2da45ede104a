/*
 * Runs a password-reset screen. It prefills the phone number, asks for a verification code only
 * after a slider page in a WebView popup reports back through a JavaScript bridge, and submits the
 * new password once both entries match and pass the complexity check. The LOGIN_ACTIVITY extra
 * picks one of two request sets: when it is absent, the plain HttpTool calls and the phone stored
 * in preferences are used; when it is present, the NoToken calls and the phone from the intent are
 * used. Each request runs the HTTP call on the io scheduler, parses a BaseBean with Gson and
 * handles the result on the main thread. One shared 60-second CountDownTimer locks the get-code
 * button while a code is pending.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResetPwdActivity extends BaseActivity {

    /**
     * Intent extra keys. INPUT_PHONE carries the phone number to prefill. A non-null string under
     * LOGIN_ACTIVITY switches both the code request and the reset request to the NoToken
     * endpoints.
     */
    public static final String INPUT_PHONE = "input_phone";
    public static final String LOGIN_ACTIVITY = "loginactivity";
    /**
     * The handler is created with the activity, on the main thread, so messages sent from the
     * JavaScript bridge (which runs off the UI thread) are handled where the popup and views may
     * be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The popup is dismissed for every message, so a bridge value of 2 closes it without
            // requesting a code.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            // Only what == 0 starts the code request; getCode() is reached from nowhere else in
            // this class.
            if (msg.what == 0) {
                getCode();

            }

        }
    };
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;

    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.bt_reset_pwd)
    Button btReset;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.iv_pwd_see)
    ImageView ivPwdCanSee;
    @BindView(R.id.iv_pwd_no_see)
    ImageView ivPwdNoSee;
    @BindView(R.id.iv_again_pwd_see)
    ImageView ivAgainPwdCanSee;
    @BindView(R.id.iv_again_pwd_no_see)
    ImageView ivAgainPwdNoSee;

    private String mVerCode = "";
    /**
     * Stays null when the screen is opened without the LOGIN_ACTIVITY extra. Both getCode() and
     * resetPwd() branch on this null check.
     */
    private String loginActivityFlag;
    /**
     * Created once in initView() and reused by every code request, so start() and cancel() always
     * act on the same countdown.
     */
    private CountDownTimer mcdTimer;

    /**
     * Starts false, so the reset button does nothing until one of the password fields is edited.
     * It goes back to false after a mismatch, until the next edit.
     */
    private boolean isCanClick;//输入完是否可以点击


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_reset_pwd_layout);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when the extra is absent, which makes this flag choose the
        // stored-phone branch below.
        loginActivityFlag = getIntent().getStringExtra(LOGIN_ACTIVITY);
        tvTitle.setVisibility(View.INVISIBLE);
        tvBack.setText("返回");
        if (loginActivityFlag == null) {
            etPhone.setText(TextFormatUtils.formatText(PreferenceUtils.getString(getString(R.string.user_id_user_phone), "")));
        } else {
            // String concatenation turns an absent INPUT_PHONE extra into the literal text "null"
            // rather than an empty field.
            etPhone.setText(getIntent().getStringExtra(INPUT_PHONE) + "");
        }
        // Runs 60 000 ms with a tick every 1 000 ms. Each tick rewrites the button label with the
        // whole seconds left, for example l = 59 500 gives 59 through integer division.
        mcdTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                btGetCode.setText("剩余" + l / 1000 + "秒");
                // Clickability is reasserted on every tick, so the button stays locked for the
                // whole countdown, even if another path re-enabled it.
                btGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends naturally, the button is unlocked again with the resend
                // label.
                btGetCode.setText("重新发送");
                btGetCode.setClickable(true);
            }
        };
        // Any edit of the new password re-enables submission: it restores the active button
        // background, hides the mismatch tip and sets isCanClick.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btReset.setBackgroundResource(R.drawable.iv_bt_bg);
                tvTips.setVisibility(View.GONE);
                isCanClick = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same reset of button state for the confirmation field, so editing either field clears a
        // previous mismatch.
        etAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btReset.setBackgroundResource(R.drawable.iv_bt_bg);
                tvTips.setVisibility(View.GONE);
                isCanClick = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One ButterKnife handler serves every clickable view. The eye icons come in pairs, and each
     * click shows the opposite icon of its pair.
     */
    @OnClick({R.id.bt_get_code, R.id.bt_reset_pwd, R.id.ll_back, R.id.iv_pwd_see, R.id.iv_again_pwd_see, R.id.iv_pwd_no_see, R.id.iv_again_pwd_no_see})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_get_code:
                showVerCodeDlg();
                break;
            case R.id.bt_reset_pwd:
                // While isCanClick is false (before any edit, or after a mismatch), taps on the
                // reset button are ignored.
                if (isCanClick) {
                    resetPwd();
                }
                break;
            case R.id.iv_pwd_see:
                // Tapping the visible-state icon switches the field back to masked input.
                pwdIsSee(false);
                break;
            case R.id.iv_pwd_no_see:
                pwdIsSee(true);
                break;
            case R.id.iv_again_pwd_see:
                againPwdIsSee(false);
                break;
            case R.id.iv_again_pwd_no_see:
                againPwdIsSee(true);
                break;
        }

    }

    /**
     * Checks run in order: phone, code, both passwords non-empty, equality, then complexity. Only
     * the empty-field and complexity failures show a toast here; the phone and code checks return
     * without any message from this method.
     */
    private void resetPwd() {
        tvTips.setVisibility(View.GONE);

        String phoneNum = etPhone.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(phoneNum)) {
            return;
        }
        if (!PatternUtils.isVerificationCode(etYzm.getText().toString().trim())) {
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etAgainPwd.getText().toString().trim())) {
            showToast("请再次输入新密码");
            return;
        }
        // Both entries are compared after trimming, so the strings "abc " and "abc" count as
        // equal.
        if (!etPwd.getText().toString().trim().equals(etAgainPwd.getText().toString().trim())) {
            tvTips.setVisibility(View.VISIBLE);
            // On mismatch the tip is shown and the button gets the inactive background. Submission
            // stays blocked until a watcher above fires again.
            btReset.setBackgroundResource(R.drawable.anniunoclick);
            isCanClick = false;
            return;
        }
        // The confirmation copy is checked, which equals the first entry at this point because of
        // the equality test above.
        if (!PatternUtils.isComplexPwd(etAgainPwd.getText().toString().trim())) {
            showToast("密码长度应为8~16位，包含数字、字母（大小写不限）、特殊字符");
            return;
        }
        // The branch mirrors getCode(): the plain endpoint when the flag is null, the NoToken
        // endpoint otherwise.
        if (loginActivityFlag == null) {
            resetPwd(phoneNum);
        } else {
            noLoginResetPwd(phoneNum);
        }
    }

    /**
     * Posts the phone, SMS code and new password as JSON to the resetPwd URL. The request uses
     * postJson, not the NoToken variant used by noLoginResetPwd.
     */
    private void resetPwd(String phoneNum) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("smsType", "app");
        map.put("accountNo", phoneNum);
        map.put("code", etYzm.getText().toString().trim());
        map.put("password", etPwd.getText().toString().trim());
        // If HttpTool returns null, only onComplete fires, so the progress dialog closes and
        // nothing else happens.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.resetPwd, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base activity's composite dispose
                        // the request; the guard skips this when the composite is null.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean != null && baseBean.getCode() != null) {
                            switch (baseBean.getCode()) {
                                case "success":
                                    showToast("修改密码成功");
                                    //保存密码
                                    String phoneKey = getString(R.string.user_pwd_key) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), "");//此方式是为了保证不同人登录，密码正常使用
                                    PreferenceUtils.setString(phoneKey, getViewText(etPwd));

                                    openActivity(ResetPwdSuccessActivity.class, null);
                                    finish();
                                    break;
                                // A response code of "2" is ignored without any message.
                                case "2":
                                    break;
                                default:
                                    ToastUtil.showToast(baseBean.getMsg());
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are exclusive terminal events, so the dialog is
                        // dismissed in both.
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Same request shape as resetPwd(String) but sent with postJsonNoToken to the noLoginResetPwd
     * URL.
     */
    private void noLoginResetPwd(String phoneNum) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("smsType", "app");
        map.put("accountNo", phoneNum);
        map.put("code", etYzm.getText().toString().trim());
        map.put("password", etPwd.getText().toString().trim());
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJsonNoToken(PublicApplication.urlData.noLoginResetPwd, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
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
                        if (baseBean != null && baseBean.getCode() != null) {
                            switch (baseBean.getCode()) {
                                case "success":
                                    showToast("修改密码成功");
                                    //保存密码
                                    String phoneKey = getString(R.string.user_pwd_key) + phoneNum;//此方式是为了保证不同人登录，密码正常使用
                                    PreferenceUtils.setString(phoneKey, getViewText(etPwd));

                                    openActivity(ResetPwdSuccessActivity.class, null);
                                    finish();
                                    break;
                                case "2":
                                    break;
                                default:
                                    ToastUtil.showToast(baseBean.getMsg());
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Called only from the handler after the slider reports success. If the phone number fails
     * validation here, no timer starts and no request is sent.
     */
    private void getCode() {
        String phoneNum = etPhone.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(phoneNum)) {
            return;
        }
        // The countdown starts before the request returns. The failure branches in the observers
        // cancel it and restore the button.
        mcdTimer.start();
        if (loginActivityFlag == null) {
            getCode(phoneNum);
        } else {
            noLoginGetCode(phoneNum);
        }
    }

    /**
     * Sends a signed form containing only the phone number to the sendSmsByResetPwd URL. The
     * activity itself is passed to okPostForm as the last argument.
     */
    private void getCode(String phoneNum) {

        List<EntryParameter> parametersList = new ArrayList<>();
        parametersList.add(new EntryParameter("phone", phoneNum));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            // Runs on the io scheduler. A null result skips onNext entirely, which leaves the
            // countdown running with no message shown.
            String json = HttpTool.okPostForm(HttpTool.getSignBody(parametersList), PublicApplication.urlData.sendSmsByResetPwd, this);
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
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
                        if (baseBean != null && baseBean.getCode() != null) {
                            switch (baseBean.getCode()) {
                                case "success":
                                    showToast(getString(R.string.toast_code));
                                    break;
                                case "2":
                                    break;
                                // Any unexpected code shows the server message in a popup and
                                // unlocks the button at once, so the user can retry without
                                // waiting out the 60 seconds.
                                default:
                                    PopwindowUtils.showSinglePopWindow(ResetPwdActivity.this, baseBean.getMsg());
                                    mcdTimer.cancel();
                                    btGetCode.setText("重新发送");
                                    btGetCode.setClickable(true);
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }
                    }

                    // A network or parse failure also cancels the countdown and restores the
                    // resend label.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                        mcdTimer.cancel();
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                    }

                    // No progress dialog is shown for code requests, so there is nothing to
                    // dismiss on completion.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The variant used when the LOGIN_ACTIVITY extra is present. It goes through okPostFormNoToken
     * to the noLoginSendSms URL.
     */
    private void noLoginGetCode(String phoneNum) {

        List<EntryParameter> parametersList = new ArrayList<>();
        parametersList.add(new EntryParameter("phone", phoneNum));
        // This path adds a clientType parameter that the logged-in path does not send.
        parametersList.add(new EntryParameter("clientType", "WX"));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.okPostFormNoToken(HttpTool.getSignBody(parametersList), PublicApplication.urlData.noLoginSendSms, this);
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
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
                        if (baseBean != null && baseBean.getCode() != null) {
                            switch (baseBean.getCode()) {
                                case "success":
                                    showToast(getString(R.string.toast_code));
                                    break;
                                case "2":
                                    break;
                                default:
                                    PopwindowUtils.showSinglePopWindow(ResetPwdActivity.this, baseBean.getMsg());
                                    mcdTimer.cancel();
                                    btGetCode.setText("重新发送");
                                    btGetCode.setClickable(true);
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                        mcdTimer.cancel();
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passing true shows the visible-state icon and switches the field to visible-password input;
     * passing false masks it again.
     */
    private void pwdIsSee(boolean b) {
        ivPwdCanSee.setVisibility(b ? View.VISIBLE : View.GONE);
        ivPwdNoSee.setVisibility(b ? View.GONE : View.VISIBLE);
        etPwd.setInputType(b ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void againPwdIsSee(boolean b) {
        ivAgainPwdCanSee.setVisibility(b ? View.VISIBLE : View.GONE);
        ivAgainPwdNoSee.setVisibility(b ? View.GONE : View.VISIBLE);
        etAgainPwd.setInputType(b ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Holds the most recent popup so the handler can dismiss it when the bridge reports. Each
     * showVerCodeDlg call replaces it.
     */
    PopupWindow mPopupWindow;

    /**
     * 验证码弹窗
     */
    private void showVerCodeDlg() {
        // No popup is created for an invalid phone number.
        if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_ver_code_layout, null);
        // The final true makes the popup focusable, so it takes key and touch focus from the
        // activity while shown.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        // Touches outside the popup do not dismiss it, so it closes only through the handler or
        // the back key.
        mPopupWindow.setOutsideTouchable(false);
        View llBg = popView.findViewById(R.id.ll_bg);

        WebView webView = popView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();

        //适应屏幕的宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Caching is disabled, so the slider page is reloaded each time the popup opens.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every navigation inside the page is loaded in this same WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript must be enabled for the bundled page to call the bridge registered next under
        // the name testInterface.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new testJsInterface(), "testInterface");
        webView.loadUrl("file:///android_asset/my_html.html");

        //背景半透明
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener below restores it.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        //设置窗口位置
        mPopupWindow.showAtLocation(llBg, Gravity.CENTER, 0, 0);
        // Whatever closes the popup (handler or back key), full opacity is restored here.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops pending ticks from writing to the button after the activity
        // is gone.
        mcdTimer.cancel();
        // Removes queued messages, so a late slider result does not trigger getCode() on a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Its methods are visible to the page's JavaScript through the testInterface name.
     */
    public class testJsInterface {

        @JavascriptInterface
        public void getSlideData(int value) {
            // Values other than 0 and 2 are only printed and leave the popup open.
            System.out.println(value);
            if (value == 2 || value == 0) {
                mHandler.sendEmptyMessage(value);
            }
        }
    }
}
