/*
 * Runs the login screen, which offers password login and SMS-code login, the latter gated by a
 * sliding check in a web page that must pass before a code is requested. Clicks go to onClick,
 * which dispatches to the login, code, visibility and navigation helpers. A login request that
 * succeeds stores the token and calls dogetUserInfo, which either opens MainActivity at once or,
 * when the server asks for a role choice, shows a picker whose choice goes to goMain. Every
 * network call runs on the io scheduler and delivers its parsed result on the main thread. The
 * paired flags mIsPwdMode and mIsYzmMode decide which login path the login button takes and what
 * is saved to preferences afterwards.
 */
package com.talrimex.lgtdriver.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.LoginBean;
import com.talrimex.lgtdriver.bean.SelectRoleBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PgyUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 登录 - 注册 - 快速登录
 *
 */
public class LoginActivity extends BaseActivity {
    /**
     * Starts as true, so the screen opens in password mode unless the intent asks for code mode;
     * isPwdMode always sets it together with mIsYzmMode so that exactly one of the two is true.
     */
    private boolean mIsPwdMode = true; // true 密码登录 false 验证码登录
    public static final String IS_CODE_LOGIN = "is_code_login"; // 是否验证码登录
    /**
     * Static handle to the latest created instance, set in onCreate; onDestroy clears it only
     * while it still points to that same instance.
     */
    public static Activity mActivity;
    /**
     * Set false on every countdown tick and back to true when the countdown finishes or is
     * cancelled after a failed code request.
     */
    private boolean canGetCode = true;
    private CountDownTimer mCdTimer;
    private String mVerCode = "";
    /**
     * Always the opposite of mIsPwdMode after isPwdMode runs; isPwdMode also reads its old value
     * to detect a real switch into code mode.
     */
    private boolean mIsYzmMode;
    RxPermissions rxPermissions;
    /**
     * Holds the sliding-check popup so the Handler can dismiss it once the web page reports a
     * result; null until showVerCodeDlg first runs.
     */
    PopupWindow mPopupWindow;

    LinearLayout llMain;
    ImageView ivPwdCheck;
    ImageView ivCodeCheck;
    ImageView ivPwdNoSee;
    ImageView ivPwdCanSee;
    TextView tvForgetPwd;
    TextView tvAgreement;
    EditText etPhone;
    EditText etLoginByPwd;
    RelativeLayout rlYanZhengMa;
    EditText etLoginByYzm;
    Button btGetCode;
    Button btLogin;
    TextView tvRegister;
    CheckBox cbAgreement;
    TextView tvQUickLogin;
    /**
     * Raw response text of the role query, written on the io thread in dogetUserInfo and read
     * again on the main thread in its success and "error" branches.
     */
    String mUserRole = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_login_layout);
        // 获取验证码倒计时
        mCdTimer = new CountDownTimer(60 * 1000, 1000) {
            // Runs once per second for the 60-second countdown; for example 59000 ms left gives
            // 59000 / 1000 = 59 and the label "剩余59秒", and the button stays unclickable until
            // onFinish.
            @Override
            public void onTick(long millisUntilFinished) {
                canGetCode = false;
                btGetCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
                btGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Called when the 60 seconds run out, which re-enables the button under the label
                // "重新发送"; a manual cancel() does not call this, so getCode restores the button
                // itself.
                canGetCode = true;
                btGetCode.setText("重新发送");
                btGetCode.setClickable(true);
            }
        };

        // Publishes this instance through the static field so other code can reach the live login
        // screen.
        mActivity = this;
        // 密码不让输入汉字
        etLoginByPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Scans the text after each edit and deletes any character in the CJK unified
                // ideograph range 0x4E00 to 0x9FFF; deleting from the Editable triggers this
                // watcher again with the shortened text.
                if (s.length() > 0) {
                    for (int index = 0; index < s.length(); index++) {
                        char c = s.charAt(index);
                        if (c >= 0x4E00 && c <= 0x9fff) {
                            s.delete(index, index + 1);
                        }
                    }
                }
            }
        });

        // The intent extra IS_CODE_LOGIN selects the starting mode; when it is absent,
        // isPwdMode(true) leaves the fields untouched because the mode is already password, while
        // an extra of true switches to code mode and clears the inputs.
        isPwdMode(!getIntent().getBooleanExtra(IS_CODE_LOGIN, false));
        // 注册蒲公英
        registerPgy();
        // The quick-login link is shown only when a user name is stored and the per-phone
        // finger-login flag, keyed by is_open_finger_login plus the stored phone, is true;
        // otherwise it keeps its layout visibility.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(getString(R.string.user_id_user_name), ""))) {
            boolean mIsOpenFinger = PreferenceUtils.getBoolean(getString(R.string.is_open_finger_login) +
                    PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
            if (mIsOpenFinger) {
                tvQUickLogin.setVisibility(View.VISIBLE);
            }
        }

        // 协议
        Bundle bun = new Bundle();
        // Builds the agreement text with three clickable ranges, [8,19), [20,26) and [27,end),
        // which must match the character positions in the register_agreement string resource.
        SpannableString msp = new SpannableString(getString(R.string.register_agreement));
        // All three spans share the one Bundle, so each click overwrites agreement_flag before
        // PrivateServiceAgreementActivity opens; this span sends 300.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 300);
                LoginActivity.this.openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
                ds.setColor(0xffEC5650);
                ds.setUnderlineText(false);
            }
        }, 8, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Second range sends agreement_flag 301 through the shared Bundle.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 301);
                LoginActivity.this.openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffEC5650);
                ds.setUnderlineText(false);
            }
        }, 20, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Third range runs from index 27 to the end of the string and sends agreement_flag 302.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 302);
                LoginActivity.this.openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffEC5650);
                ds.setUnderlineText(false);
            }
        }, 27, msp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(msp);
        // Without LinkMovementMethod the TextView would draw the spans but pass no taps to their
        // onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 蒲公英更新
     */
    private void registerPgy() {
        // The PgyUtils instance is local and is not kept, so whatever checkNewVersion starts is
        // not tied to a field of this activity.
        PgyUtils mPgyUtils = new PgyUtils(LoginActivity.this);
        mPgyUtils.checkNewVersion();

    }


    /**
     * 显示当前缺失权限
     */
    @Override
    public void showMissingPermissionDialog() {
        // Two-button help dialog: "退出" finishes this activity and "设置" opens the system
        // app-details page for this package.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限。\n请点击\"设置\"-\"权限\"-打开所需权限。\n最后点击两次后退按钮，即可返回。");

        // 拒绝, 退出应用
        builder.setNegativeButton("退出",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI scheme is what ACTION_APPLICATION_DETAILS_SETTINGS
                        // uses to pick this app's settings page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                });

        builder.show();
    }

    /**
     * Click dispatcher for the views, selected by view id; ids that are not listed fall through
     * without action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_by_code:
                isPwdMode(false);
                break;
            case R.id.tv_login_by_pwd:
                isPwdMode(true);
                break;
            case R.id.bt_get_code:
                showVerCodeDlg();
                break;
            case R.id.bt_login:
                // The agreement checkbox is checked before either login path, so neither
                // doPwdLogin nor doCodeLogin runs while it is unchecked.
                if(!cbAgreement.isChecked()){
                    ToastUtil.showToast("请先阅读并同意协议");
                    return;
                }
                // Because isPwdMode keeps the two mode flags opposite, exactly one of these
                // branches runs once a mode has been set.
                if (mIsPwdMode) {
                    doPwdLogin();
                } else if (mIsYzmMode) {
                    doCodeLogin();
                }
                break;
            // Tapping the "see" icon hides the password and tapping the "no see" icon shows it;
            // pwdIsSee swaps the icons so the other one becomes tappable.
            case R.id.iv_pwd_see:
                pwdIsSee(false);
                break;
            case R.id.iv_pwd_no_see:
                pwdIsSee(true);
                break;
            case R.id.tv_forget_pwd:
                goResetPwdActivity();
                break;
            case R.id.tv_quick_login:
                openActivity(FingerLoginActivity.class, null);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class, null);
                break;
        }
    }

    /**
     * Scrolls main so that scroll stays above the soft keyboard; for example, with a root height
     * of 2000 and a visible frame bottom of 1200, the hidden height is 800, which is over 100, so
     * the keyboard counts as shown.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);

                        // 判断窗口可见区域大小
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;

                        // 不可见高度大于100，则表示软键盘显示中，否则软键盘为隐藏状态。
                        if (mainInvisibleHeight > 100) {
                            // 获取scroll在窗体的坐标
                            int[] location = new int[2];
                            // Window coordinates of scroll; location[1] is its top edge, which is
                            // compared with the visible frame bottom below.
                            scroll.getLocationInWindow(location);

                            // 计算main视图需要滚动的高度
                            int srollHeight = (location[1] + scroll.getHeight())
                                    - rect.bottom;

                            // Continuing the example, a top of 1100 and a height of 200 give 1100
                            // + 200 - 1200 = 100, so main scrolls up 100 pixels and scroll's
                            // bottom edge lines up with the keyboard's top.
                            main.scrollTo(0, srollHeight);
                        } else {
                            // 键盘隐藏
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * 账号密码登录
     */
    private void doPwdLogin() {
        // Blocks login only when both version numbers are known (greater than 0) and the current
        // one is older; for example 3 < 5 blocks, while a 0 on either side skips the check.
        if (PublicApplication.currVerNo > 0 && PublicApplication.latestVerNo > 0
                && PublicApplication.currVerNo < PublicApplication.latestVerNo) {
            ToastUtil.showToast("请更新至最新版本");
            return;
        }
        String mPhone = etPhone.getText().toString().trim();
        String password = etLoginByPwd.getText().toString().trim();
        // PatternUtils.isPhoneNumber decides validity; this method adds no toast of its own when
        // the phone is rejected.
        if (!PatternUtils.isPhoneNumber(mPhone)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The login dialog opened here is closed by dismissDialog on failure, error or completion,
        // or after the follow-up calls that dogetUserInfo and goMain make.
        showLoginDialog();
        // Form fields for the password-grant token request; the password is the trimmed field
        // text, so leading and trailing spaces are not sent.
        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("username", mPhone));
        list.add(new EntryParameter("password", password));
        list.add(new EntryParameter("loginType", "weixin"));
        list.add(new EntryParameter("client_id", "client"));
        list.add(new EntryParameter("grant_type", "password"));
        // A null response emits nothing and goes straight to onComplete, which closes the dialog
        // with no message; a non-null body is parsed into a LoginBean, and RxJava 2 turns a null
        // map result into an onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.okPostLogin(HttpTool.getSignBody(list), PublicApplication.urlData.loginByPwd, LoginActivity.this);
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, LoginBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // mCompositeDisposable is held by the base class; registering the
                        // subscription there lets it be disposed together with the others.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(LoginBean result) {
                        // A missing scope marks a failed login: a null code shows the busy toast,
                        // the code "error" goes to isGoResetPwdActivity so an expired password can
                        // lead to the reset page, and any other code shows loginFail with the
                        // server message.
                        if (result == null || result.getScope() == null) {
                            dismissDialog();
                            if (result.getCode() == null) {
                                ToastUtil.showToast("服务器繁忙，请稍后再试");
                                return;
                            } else if (result.getCode().equals("error")) {
                                isGoResetPwdActivity(result.getMsg());
                                return;
                            }
                            loginFail(result.getMsg());
                            return;
                        }
                        // Only the scope "success" counts as a login; the token is saved under
                        // token_key_name before the role query, which takes the same token as a
                        // parameter.
                        switch (result.getScope()) {
                            case "success":
                                PreferenceUtils.setString(getResources().getString(R.string.token_key_name), result.getAccess_token());
                                dogetUserInfo(result.getAccess_token(), mPhone);
                                break;
                            default:
                                dismissDialog();
                                loginFail(result.getMsg());
                                break;
                        }
                    }

                    // Network and parse failures only close the dialog and show no message.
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
     * 登录失败
     *
     * @param msg
     */
    private void loginFail(String msg) {
        // Shows a "登录失败" popup with the server message; all four listener callbacks are empty, so
        // the popup only informs.
        new MyPopupWindow(LoginActivity.this, "登录失败", msg
                , new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {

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

    /**
     * 密码是否可见
     *
     * @param isSee
     */
    private void pwdIsSee(boolean isSee) {
        // Keeps exactly one of the two eye icons visible, the one that reverses the current state.
        ivPwdCanSee.setVisibility(isSee ? View.VISIBLE : View.GONE);
        ivPwdNoSee.setVisibility(isSee ? View.GONE : View.VISIBLE);
        etLoginByPwd.setInputType(isSee ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Moves the cursor back to the end of the text after the input type change.
        etLoginByPwd.setSelection(etLoginByPwd.getText().toString().length());
    }

    /**
     * 获取登录验证码
     */
    private void getCode() {
        // The phone is checked again here because getCode is reached through the Handler after the
        // web check, not straight from showVerCodeDlg.
        String s = etPhone.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(s)) {
            showToast("请输入正确手机号");
            return;
        }
        // The countdown starts before the request is sent so the button locks at once; the failure
        // branches below cancel it and reset the button.
        mCdTimer.start();
        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("phone", s));
        // Same request pattern as the login calls, sent to the getLoginCode endpoint with only the
        // phone; the body is parsed into a BaseBean.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.okPostLogin(HttpTool.getSignBody(list), PublicApplication.urlData.getLoginCode, LoginActivity.this);
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s1 -> new Gson().fromJson(s1, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        // A response with no code shows the busy toast and stops here.
                        if (result == null || result.getCode() == null) {
                            dismissDialog();
                            if (result.getCode() == null) {
                                ToastUtil.showToast("服务器繁忙，请稍后再试");
                                return;
                            }
                        }
                        // "success" only shows the code-sent toast and the countdown keeps
                        // running; "2" does nothing.
                        switch (result.getCode()) {
                            case "success":
                                ToastUtil.showToast(getString(R.string.toast_code));
                                break;
                            case "2":
                                break;
                            // The code "error" gives the expired-password check its message and
                            // unlocks the button at once instead of waiting out the 60 seconds.
                            case "error":
                                isGoResetPwdActivity(result.getMsg());
                                mCdTimer.cancel();
                                canGetCode = true;
                                btGetCode.setText("重新发送");
                                btGetCode.setClickable(true);
                                break;
                            // Any other code shows the server message in a single-button popup and
                            // unlocks the button in the same way as "error".
                            default:
                                PopwindowUtils.showSinglePopWindow(LoginActivity.this, result.getMsg());
                                mCdTimer.cancel();
                                canGetCode = true;
                                btGetCode.setText("重新发送");
                                btGetCode.setClickable(true);
                                break;
                        }
                    }

                    // On a network or parse failure the countdown stops and the button returns to
                    // "重新发送" so the user can try again right away.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                        mCdTimer.cancel();
                        canGetCode = true;
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void doCodeLogin() {
        // Same version gate as doPwdLogin: both numbers must be positive and the current one lower
        // for the login to be blocked.
        if (PublicApplication.currVerNo > 0 && PublicApplication.latestVerNo > 0
                && PublicApplication.currVerNo < PublicApplication.latestVerNo) {
            ToastUtil.showToast("请更新至最新版本");
            return;
        }
        String mPhone = etPhone.getText().toString().trim();
        String smsCode = etLoginByYzm.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(mPhone)) {
            return;
        }
        // The SMS code must pass PatternUtils.isVerificationCode; a rejected code returns without
        // sending anything.
        if (!PatternUtils.isVerificationCode(smsCode)) {
            return;
        }
        showLoginDialog();
        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("phone", mPhone));
        list.add(new EntryParameter("smscode", smsCode));
        list.add(new EntryParameter("loginType", "weixin"));
        // Posts phone, smscode and loginType to the loginByCode endpoint; the response is handled
        // much like the password login.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.okPostLogin(HttpTool.getSignBody(list), PublicApplication.urlData.loginByCode, LoginActivity.this);
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, LoginBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(LoginBean result) {
                        // Same failure routing as the password login; this branch leaves the
                        // dialog to onComplete, and the busy toast also appends the bean's error
                        // text.
                        if (result == null || result.getScope() == null) {
                            if (result.getCode() == null) {
                                ToastUtil.showToast("服务器繁忙，请稍后再试" + result.getError());
                                return;
                            } else if (result.getCode().equals("error")) {
                                isGoResetPwdActivity(result.getMsg());
                                return;
                            }
                            loginFail(result.getMsg());
                            return;
                        }
                        // On "success" the token is stored and passed to dogetUserInfo, as in the
                        // password path; other scopes show the server message and close the
                        // dialog.
                        switch (result.getScope()) {
                            case "success":
                                PreferenceUtils.setString(getResources().getString(R.string.token_key_name), result.getAccess_token());
                                dogetUserInfo(result.getAccess_token(), mPhone);
                                break;
                            default:
                                loginFail(result.getMsg());
                                dismissDialog();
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

    // 获取用户信息
    private void dogetUserInfo(String token, String phone) {
        // The bearer token goes in as a signed body parameter named Authorization for the role
        // query.
        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("Authorization", "Bearer " + token));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = HttpTool.okPost(HttpTool.getSignBody(list), PublicApplication.urlData.selectEnduserRoleForLogin, LoginActivity.this);
            // The raw text is kept in mUserRole before it is parsed, because the "error" branch
            // parses it again as a SelectRoleBean.
            mUserRole = result;
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, BaseBean.class))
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
                        // A missing response or code closes the dialog and shows the busy toast.
                        if (baseBean == null || baseBean.getCode() == null) {
                            dismissDialog();
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        // "success" means the role is already fixed; "error" means the user must
                        // pick a role from the returned list; any other code only closes the
                        // dialog.
                        switch (baseBean.getCode()) {
                            case "success":
                                //根据获取到的角色类型,放入相关信息
                                if (mUserRole.contains("CTYPEDRVIVER")) {
                                    PreferenceUtils.setString(getString(R.string.user_id_user_type), "CTYPEDRVIVER");
                                }
                                // The substring checks run in a fixed order and each match
                                // overwrites the stored type, so text containing both CTYPEBOSS
                                // and CTYPECAPTAIN leaves CTYPECAPTAIN stored.
                                if (mUserRole.contains("CTYPEBOSS")) {
                                    PreferenceUtils.setString(getString(R.string.user_id_user_type), "CTYPEBOSS");

                                }
                                if (mUserRole.contains("CTYPECAPTAIN")) {
                                    PreferenceUtils.setString(getString(R.string.user_id_user_type), "CTYPECAPTAIN");

                                }
                                // The phone is written before the lines below, so their keys,
                                // which read user_id_user_phone back, are built from the phone
                                // just used.
                                PreferenceUtils.setString(getString(R.string.user_id_user_phone), phone);
                                PreferenceUtils.setInt(getString(R.string.teach_perfect_name), 1);
                                // Password mode saves a false flag and the password text under
                                // keys suffixed with the phone; code mode saves a true flag and no
                                // password.
                                if (mIsPwdMode) {
                                    PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) +
                                            PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                                    PreferenceUtils.setString(getString(R.string.user_pwd_key) +
                                            PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), getViewText(etLoginByPwd));
                                } else {
                                    PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) +
                                            PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
                                }

                                PublicApplication.isShowJdDlg = true;

                                // A FingerLoginActivity that is still open is finished so the back
                                // stack does not return to it after login.
                                if (FingerLoginActivity.mActivity != null) {
                                    // 指纹登陆页面finish掉
                                    FingerLoginActivity.mActivity.finish();
                                }
                                // MainActivity opens first, then the dialog closes and this screen
                                // finishes.
                                openActivity(MainActivity.class, null);
                                dismissDialog();
                                finish();
                                break;
                            case "error":
                                // The "error" branch rereads the raw response as a SelectRoleBean
                                // whose data list holds the selectable roles.
                                SelectRoleBean bean = gson.fromJson(mUserRole, SelectRoleBean.class);
                                // With three entries a three-button picker is shown; otherwise a
                                // two-button picker reads entries 0 and 1.
                                if (bean.getData().size() == 3) {
                                    // Button mapping: onDoubleOkClick picks entry 0,
                                    // onDoubleCancelClick entry 1 and onThirdClick entry 2; each
                                    // saves that entry's type and endUserId and then calls goMain.
                                    new MyPopupWindow(LoginActivity.this, "请选择登录身份", "", bean.getData().get(0).getText(), bean.getData().get(1).getText(), bean.getData().get(2).getText(), new MyPopupWindow.PopListener() {
                                        @Override
                                        public void onSingleOkClick() {

                                        }

                                        @Override
                                        public void onDoubleCancelClick() {
                                            PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(1).getType());
                                            PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(1).getEndUserId());
                                            goMain(bean.getData().get(1).getType(), bean.getData().get(1).getEndUserId() + "", phone);
                                        }

                                        @Override
                                        public void onDoubleOkClick() {
                                            PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(0).getType());
                                            PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(0).getEndUserId());
                                            goMain(bean.getData().get(0).getType(), bean.getData().get(0).getEndUserId() + "", phone);
                                        }

                                        @Override
                                        public void onThirdClick() {
                                            PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(2).getType());
                                            PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(2).getEndUserId());
                                            goMain(bean.getData().get(2).getType(), bean.getData().get(2).getEndUserId() + "", phone);
                                        }
                                    });
                                } else {
                                    // The two-button picker uses the same mapping for entries 0
                                    // and 1, and its third callback is empty.
                                    new MyPopupWindow(LoginActivity.this, "", "请选择登录身份", bean.getData().get(0).getText(), bean.getData().get(1).getText(), new MyPopupWindow.PopListener() {
                                        @Override
                                        public void onSingleOkClick() {

                                        }

                                        @Override
                                        public void onDoubleCancelClick() {
                                            PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(1).getType());
                                            PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(1).getEndUserId());
                                            goMain(bean.getData().get(1).getType(), bean.getData().get(1).getEndUserId() + "", phone);
                                        }

                                        @Override
                                        public void onDoubleOkClick() {
                                            PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(0).getType());
                                            PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(0).getEndUserId());
                                            goMain(bean.getData().get(0).getType(), bean.getData().get(0).getEndUserId() + "", phone);
                                        }

                                        @Override
                                        public void onThirdClick() {

                                        }
                                    });
                                }
                                break;
                            default:
                                dismissDialog();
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
     * 切换密码登录与验证码登录
     *
     * @param flag
     */
    private void isPwdMode(boolean flag) {
        // Each view is set in both directions, so the layout matches the flag whatever the
        // previous mode was.
        ivCodeCheck.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
        ivPwdCheck.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        rlYanZhengMa.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
        etLoginByPwd.setVisibility(flag ? View.VISIBLE : View.GONE);
        etLoginByYzm.setVisibility(flag ? View.GONE : View.VISIBLE);
        tvForgetPwd.setVisibility(flag ? View.VISIBLE : View.GONE);
        // Fields are cleared only on a real switch into password mode; tapping the password tab
        // while already in password mode leaves the typed text alone.
        if (flag == true && mIsPwdMode == false) {
            ivPwdNoSee.setVisibility(View.VISIBLE);
            etLoginByPwd.setText("");
            etLoginByYzm.setText("");
            etPhone.setText("");
        }
        // Switching into code mode also hides both eye icons, because the password field is gone.
        if (flag == false && mIsYzmMode == false) {
            ivPwdNoSee.setVisibility(View.GONE);
            ivPwdCanSee.setVisibility(View.GONE);
            etLoginByPwd.setText("");
            etLoginByYzm.setText("");
            etPhone.setText("");
        }
        // Both flags are written last so the two checks above compare against the previous mode.
        mIsPwdMode = flag;
        mIsYzmMode = !flag;
    }

    /**
     * 是不是要跳到重置密码页面
     *
     * @param msg
     */
    private void isGoResetPwdActivity(String msg) {
        // Only a message containing "当前密码已过期" offers the reset page; an empty message or any other
        // text falls back to the plain failure popup.
        if (TextUtils.isEmpty(msg) || !msg.contains("当前密码已过期")) {
            loginFail(msg);
        } else {
            // Single-button popup labelled "重置密码"; only its single-OK callback acts, by opening
            // the reset page.
            new MyPopupWindow(LoginActivity.this, "", "\n" + msg, "重置密码", new MyPopupWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    goResetPwdActivity();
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
    }

    /**
     * 跳到重置密码
     */
    private void goResetPwdActivity() {
        // Passes "loginactivity"="login" and the trimmed phone currently typed, so
        // ResetPwdActivity receives the entered number.
        Bundle mBun = new Bundle();
        mBun.putString("loginactivity", "login");
        mBun.putString("input_phone", etPhone.getText().toString().trim());
        openActivity(ResetPwdActivity.class, mBun);
    }

    /**
     * 主页面
     */
    private void goMain(String mUserTyp, String org_id, String mPhone) {
        // Sends the chosen role type and endUserId as form fields to set the current role for this
        // login.
        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("userLogisticsRole", mUserTyp));
        list.add(new EntryParameter("endUserId", org_id));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            // okPostForm is used here, unlike the okPostLogin and okPost calls elsewhere; the body
            // is still signed with getSignBody.
            String result = HttpTool.okPostForm(HttpTool.getSignBody(list), PublicApplication.urlData.setCurrentEnduserRole, LoginActivity.this);
            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, BaseBean.class))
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
                        if (baseBean == null || baseBean.getCode() == null) {
                            dismissDialog();
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        // "success" finishes the login like dogetUserInfo's success branch, "2"
                        // does nothing, and any other code closes the dialog and shows the server
                        // message.
                        switch (baseBean.getCode()) {
                            case "success":
                                // The chosen type is stored again here, after the picker callback
                                // already stored it together with the endUserId.
                                PreferenceUtils.setString(getString(R.string.user_id_user_phone), mPhone);
                                PreferenceUtils.setString(getString(R.string.user_id_user_type), mUserTyp);
                                PreferenceUtils.setInt(getString(R.string.teach_perfect_name), 1);
                                // Uses the mode flags set at login time, so the saved password
                                // comes from the password field as it stands when this response
                                // arrives.
                                if (mIsPwdMode) {
                                    PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) +
                                            PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                                    PreferenceUtils.setString(getString(R.string.user_pwd_key) +
                                            PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), getViewText(etLoginByPwd));
                                } else {
                                    PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) +
                                            PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
                                }
                                // Same clean-up as the direct success path: an open finger-login
                                // screen is finished before MainActivity opens.
                                if (FingerLoginActivity.mActivity != null) {
                                    // 指纹登陆页面finish掉
                                    FingerLoginActivity.mActivity.finish();
                                }
                                openActivity(MainActivity.class, null);
                                dismissDialog();
                                finish();
                                break;
                            case "2":
                                break;
                            default:
                                dismissDialog();
                                loginFail(baseBean.getMsg());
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
     * A valid phone is required before the popup opens; the code itself is requested only after
     * the page's slide result reaches mHandler.
     */
    private void showVerCodeDlg() {
        if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            return;
        }

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(LoginActivity.this).inflate(
                R.layout.dialog_ver_code_layout, null);

        // Focusable popup sized to its content; with setOutsideTouchable(false) an outside touch
        // does not close it.
        mPopupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        View llBg = contentView.findViewById(R.id.ll_bg);
        // llBg is the anchor passed to showAtLocation, and the WebView inside shows the sliding
        // check.
        WebView mJdWb = contentView.findViewById(R.id.webview);

        WebSettings set = mJdWb.getSettings();
        //这句话是让网页适应手机屏幕
        set.setUseWideViewPort(true);
        //网页自适应手机屏幕这句一定要加上一个
        set.setLoadWithOverviewMode(true);
        // No cache, so each popup loads the page fresh.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 链接在当前webview中打开
        mJdWb.setWebViewClient(new WebViewClient() {

            // Returning true after loadUrl keeps every navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //支持js
        set.setJavaScriptEnabled(true);
        // 网页通过此接口回传滑动验证结果
        mJdWb.addJavascriptInterface(new testJsInterface(), "testInterface");
        // The page loads from the app's assets and calls testInterface.getSlideData to report its
        // result.
        mJdWb.loadUrl("file:///android_asset/my_html.html");

        // Dims the activity window to half opacity while the popup is shown; the dismiss listener
        // below sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;    //0.0-1.0
        getWindow().setAttributes(lp);

        mPopupWindow.showAtLocation(llBg, Gravity.CENTER, 0, 0);
        // Any dismissal, whether from the Handler or otherwise, restores the full window alpha.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;    //0.0-1.0
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Bridge object that the page's JavaScript reaches under the name "testInterface".
     */
    public class testJsInterface {
        // 点击javascript按钮触发
        @JavascriptInterface // 此处最好使用这个注解，安卓4.2以上是需要这个的
        public void getSlideData(int code) {
            // Only codes 2 and 0 are forwarded; any other value is printed and ignored, so the
            // popup stays open.
            System.out.println(code);
            // JavaScript interface calls do not arrive on the main thread, so the code is passed
            // to mHandler to reach the popup and views safely.
            if (code == 2 || code == 0) {
                mHandler.sendEmptyMessage(code);
            }
        }
    }

    /**
     * Created as a field while the activity is constructed, so it runs on the main looper; both 0
     * and 2 close the popup.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            // Only code 0 requests the SMS code; code 2 just closes the popup.
            if (msg.what == 0) {
                getCode();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending slide results are dropped so none can reach the popup or getCode after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // The static field is cleared only if it still points here, so a newer LoginActivity that
        // replaced it keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
