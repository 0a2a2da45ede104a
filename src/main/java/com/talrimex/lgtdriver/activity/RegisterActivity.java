/*
 * Runs the driver sign-up screen. It collects a phone number, an SMS code and a password, puts the
 * SMS request behind a slider check shown in a WebView popup, and posts the registration. Pressing
 * the code button validates the phone and opens the popup. The page's script calls back through
 * testJsInterface, which hands the result to mHandler, so that noLoginGetCode runs on the main
 * thread and starts the 60-second resend countdown. doLogin checks the phone, code, password and
 * agreement checkbox, then posts on an IO thread and handles the parsed BaseBean on the main
 * thread.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    /**
     * Set by RegisterActivity_ViewBinding, which also routes clicks on the code button, the login
     * button and both eye icons to onClick.
     */
    TextView tvAgreement;
    Button btGetCode;
    CheckBox cbAgreement;
    Button btLogin;
    EditText etPhone, etYzm, etPwd;
    ImageView ivPwdCanSee, ivPwdNoSee;
    /**
     * Holds the slider popup created by showVerCodeDlg so that mHandler can dismiss it; each valid
     * press of the code button replaces it with a new one.
     */
    PopupWindow mPopupWindow;

    /**
     * Resend countdown that is started in noLoginGetCode and cancelled on request failure and in
     * onDestroy.
     */
    private CountDownTimer mcdTimer;
    private String mVerCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_layout);
        initView();
    }

    private void initView() {
        // Counts 60 s in 1 s steps and shows whole seconds left: with 45,300 ms left, 45300 / 1000
        // gives 45. The button stays unclickable until onFinish re-enables it with the resend
        // text.
        mcdTimer = new CountDownTimer(60000, 1000) {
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

        SpannableString sp = new SpannableString(getString(R.string.register_agreement));
        // One Bundle is shared by the three spans. Each click overwrites agreement_flag with 300,
        // 301 or 302 before opening the agreement screen.
        Bundle bun = new Bundle();
        // The three spans cover characters 8–19, 20–26 and 27 to the end of the register_agreement
        // string, so changing that text needs these offsets changed too. Each span draws in the
        // same red with no underline.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 300);
                openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffec5650);
                ds.setUnderlineText(false);
            }
        }, 8, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//指定位置的文字进行颜色处理

        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 301);
                openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffec5650);
                ds.setUnderlineText(false);
            }
        }, 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//指定位置的文字进行颜色处理

        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 302);
                openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffec5650);
                ds.setUnderlineText(false);
            }
        }, 27, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//指定位置的文字进行颜色处理

        tvAgreement.setText(sp);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Click entry point for the four views wired by the binding class. The no-see icon reveals the
     * password and the see icon masks it again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                showVerCodeDlg();
                break;
            case R.id.bt_login:
                doLogin();
                break;
            case R.id.iv_pwd_no_see:
                pwdIsSee(true);
                break;
            case R.id.iv_pwd_see:
                pwdIsSee(false);
                break;
        }
    }

    /**
     * Checks the phone, the SMS code, the password and the agreement checkbox, stopping at the
     * first failure. Only the password and checkbox failures show a toast; after all checks pass
     * it shows the progress dialog and posts the form.
     */
    private void doLogin() {
        String phone = etPhone.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(phone)) {
            return;
        }
        if (!PatternUtils.isVerificationCode(etYzm.getText().toString().trim())) {
            return;
        }
        String password = etPwd.getText().toString().trim();
        if (!PatternUtils.isComplexPwd(password)) {
            showToast("密码长度应为8~16位，包含数字、字母（大小写不限）、特殊字符");
            return;
        }
        if (!cbAgreement.isChecked()) {
            ToastUtil.showToast("请阅读并同意下方政策及协议");
            return;
        }
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", getViewText(etPwd));
        map.put("smsCode", getViewText(etYzm));
        map.put("smsType", "DRIAPPREFISTERED");
        // The request runs on an IO thread. A null response skips onNext and goes straight to
        // onComplete, so the dialog closes with no message.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJsonNoToken(PublicApplication.urlData.register, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in the base class container when that container exists.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseBean data) {
                // A missing body or a missing code is shown as a busy-server toast.
                if (data == null || data.getCode() == null) {
                    ToastUtil.showToast("服务器繁忙，请稍后再试");
                    return;
                }
                switch (data.getCode()) {
                    // On success the phone and password are passed to RealNameAuthActivity. The
                    // login screen is finished through its static reference if it is set, and then
                    // this screen closes.
                    case "success":
                        ToastUtil.showToast("注册成功");
                        Bundle bundle = new Bundle();
                        bundle.putString(RealNameAuthActivity.PHONE, getViewText(etPhone));
                        bundle.putString(RealNameAuthActivity.PASS_WORD, getViewText(etPwd));
                        openActivity(RealNameAuthActivity.class, bundle);
                        if (LoginActivity.mActivity != null) {
                            LoginActivity.mActivity.finish();
                        }
                        finish();
                        break;
                    default:
                        // Any other code shows the server's message and leaves the form filled in.
                        ToastUtil.showToast(data.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only close the dialog; the user sees no message.
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Does nothing unless the phone number is valid. It loads the bundled slider page in a
     * focusable popup and dims the window to half opacity while the popup shows; the dismiss
     * listener restores full opacity.
     */
    private void showVerCodeDlg() {
        if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ver_code_layout, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        View ll_bg = view.findViewById(R.id.ll_bg);
        WebView webView = view.findViewById(R.id.webview);
        WebSettings ws = webView.getSettings();
        //设置是否支持webview视窗内容大于webview窗口的大小
        ws.setUseWideViewPort(true);
        //设置webview视窗大小以适应手机屏幕
        ws.setLoadWithOverviewMode(true);
        // 设置webview不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置webview的客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 设置支持js脚本
        ws.setJavaScriptEnabled(true);
        // Exposes testJsInterface to the page under the name testInterface, which the page can
        // call only because JavaScript is enabled.
        webView.addJavascriptInterface(new testJsInterface(), "testInterface");
        webView.loadUrl("file:///android_asset/my_html.html");
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        mPopupWindow.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
    }

    /**
     * Called by the slider page's script. Only the values 0 and 2 are forwarded; any other value
     * is printed and ignored. JavascriptInterface methods run off the main thread, so the value
     * goes through mHandler instead of touching views here.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(int i) {
            System.out.println(i);
            if (i == 2 || i == 0) {
                mHandler.sendEmptyMessage(i);
            }
        }
    }

    /**
     * Runs on the main thread. It closes the popup for both forwarded values, and only 0 triggers
     * the SMS request with the current phone field.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            if (msg.what == 0) {
                noLoginGetCode(etPhone.getText().toString().trim());
            }
        }
    };

    /**
     * Starts the countdown before the request so the button locks at once; the response code
     * decides whether it unlocks early.
     */
    private void noLoginGetCode(String phone) {
        mcdTimer.start();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", "DRIAPPREFISTERED");
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJsonNoToken(PublicApplication.urlData.sendSmsByRegister, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseBean data) {
                if (data == null || data.getCode() == null) {
                    ToastUtil.showToast("服务器繁忙，请稍后再试");
                    return;
                }
                switch (data.getCode()) {
                    case "success":
                        showToast(getString(R.string.toast_code));
                        break;
                    // Code 2 keeps the countdown running and shows nothing.
                    case "2":
                        break;
                    default:
                        //执行弹框
                        PopwindowUtils.showSinglePopWindow(RegisterActivity.this, data.getMsg());
                        // Any other code shows the server message in a popup and stops the
                        // countdown so the user can resend right away.
                        mcdTimer.cancel();
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse errors also unlock the button with the resend label.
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

    private void pwdIsSee(boolean isSee) {
        // The two eye icons swap visibility, and the input type switches between visible and
        // masked password text.
        ivPwdCanSee.setVisibility(isSee ? View.VISIBLE : View.GONE);
        ivPwdNoSee.setVisibility(isSee ? View.GONE : View.VISIBLE);
        etPwd.setInputType(isSee ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops timer ticks and drops pending handler messages so that neither acts on views after
        // the screen is destroyed.
        mcdTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
