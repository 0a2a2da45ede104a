/*
 * Security-settings screen that turns fingerprint login on or off for the current account and
 * opens the e-seal, password reset, phone change and account cancellation flows. Per-account flags
 * live in PreferenceUtils, under a resource-string key with the stored phone appended, so each
 * phone number keeps its own setting. Turning fingerprint on runs in order: a support check, then
 * a server-verified password popup if the account still has the code-login flag, then initKey,
 * initCipher and the fingerprint dialog, which writes the enabled flag on success. Turning it off
 * clears the flag and swaps the two icons.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputType;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.FingerUtils;
import com.talrimex.lgtdriver.utils.FingerprintDialogFragment;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 设置/取消指纹界面
 */
public class SetFingerActivity extends BaseActivity {
    /**
     * Alias under which initKey stores the AES key and initCipher reads it back, so both must use
     * this same name.
     */
    public static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Static handle to the live instance: set in onCreate, and cleared in onDestroy only if it
     * still points at this instance, so destroying an older instance does not wipe a newer one.
     */
    public static Activity mActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Entry row that initView hides unless the stored user type contains the marker string.
     */
    @BindView(R.id.ll_e_seal)
    LinearLayout llESeal;
    /**
     * Fingerprint dialog; showFingerPrintDialog builds a new one each time enabling reaches that
     * step.
     */
    FingerprintDialogFragment fragment;
    /**
     * Assigned only by initKey; initCipher reads the key from it, so calling initCipher first hits
     * a null keyStore, and the resulting exception is rethrown as a RuntimeException.
     */
    private KeyStore keyStore;//只有初始化了这个对象才能进行指纹解锁
    /**
     * Read once in initView and used only to pick the initial icon state.
     */
    private boolean isOpenFingerLogin;
    /**
     * Taken from the IS_FOR_RESULT extra; when true, both the back button and the back row set
     * result code 0x30 before finishing.
     */
    private boolean isForResult = false;
    public static final String IS_FOR_RESULT = "is_for_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_safety_setting_layout);
        mActivity = this;
        // initView touches the bound views, so it stays after setContentView.
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText("安全设置");
        tvBack.setText("");
        // Default false means an account with no stored flag starts with fingerprint login off; if
        // no phone is stored, the key is the bare resource string.
        isOpenFingerLogin = PreferenceUtils.getBoolean(getString(R.string.is_open_finger_login) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
        isForResult = getIntent().getBooleanExtra(IS_FOR_RESULT, false);
        // isFirstIn true makes the "on" case only set the icons, without a support check, password
        // prompt or key creation.
        isOpenFinger(isOpenFingerLogin, true);
        String userType = PreferenceUtils.getString(getString(R.string.user_id_user_type), "");
        // A null, empty or non-matching user type hides the row.
        if (TextUtils.isEmpty(userType) || !userType.contains("CTYPEDRVIVER")) {
            llESeal.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_open, R.id.ll_e_seal, R.id.ll_change_phone, R.id.ll_off, R.id.ll_reset_pwd, R.id.ll_back})
    public void OnClick(View view) {
        // iv_close is visible while fingerprint is off, so tapping it starts enabling; iv_open is
        // visible while on, so tapping it disables.
        switch (view.getId()) {
            case R.id.iv_close:
                isOpenFinger(true, false);
                break;
            case R.id.iv_open:
                isOpenFinger(false, false);
                break;
            case R.id.ll_e_seal:
                openActivity(ESealActivity.class, null);
                break;
            case R.id.ll_reset_pwd:
                openActivity(ResetPwdActivity.class, null);
                break;
            case R.id.ll_change_phone:
                openActivity(ChangePhoneAuthActivity.class, null);
                break;
            case R.id.ll_off:
                doCancel();
                break;
            case R.id.ll_back:
                if (isForResult) {
                    setResult(0x30);
                }
                finish();
                break;
            default:
        }
    }

    /**
     * isOpen picks enabling or disabling, and isFirstIn only matters when isOpen is true. The
     * "off" branch also runs on first entry when the flag is false, where it rewrites false and
     * shows the off icon.
     */
    private void isOpenFinger(boolean isOpen, boolean isFirstIn) {
        if (isOpen) {
            if (!isFirstIn) {
                // If the device fails the support check, nothing changes and the icons stay as
                // they were.
                if (FingerUtils.isSupportFingerprint(this, true)) {
                    // Default true: an account with no stored flag must enter its password first;
                    // doPwdLogin sets this to false once the server accepts the password.
                    boolean isFirstLogin = PreferenceUtils.getBoolean(getString(R.string.is_finger_code_login_type) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
                    //如果是用验证码，启指纹前要先判断是否设置过密码，
                    if (isFirstLogin) {
                        showDoubleInputPopWindow();
                    } else {
                        //密码已验证过，开启指纹验证
                        //初始化密钥
                        initKey();
                        //初始化密码
                        initCipher();
                    }
                }
            }else {
                // isOpen is always true on this branch, so this shows the on icon and hides the
                // off icon.
                ivOpen.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                ivClose.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            }
        } else {
            //关闭指纹登录
            ivOpen.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
            // Only the flag and icons change here; the keystore key is left as it is.
            PreferenceUtils.setBoolean(getString(R.string.is_open_finger_login) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
        }

    }

    /**
     * 创建密钥
     */
    private void initKey() {
        // Creates an AES/CBC/PKCS7 key in AndroidKeyStore that needs user authentication before
        // use, which the fingerprint dialog provides through the cipher. Any failure is rethrown
        // as a RuntimeException, so nothing here recovers quietly.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded before it can be used; a null parameter
            // is the usual way to do that.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建密码
     */
    private void initCipher() {
        try {
            // The AndroidKeyStore key has no password, so null is passed.
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            // The transformation string has to match the block mode and padding set in initKey, or
            // init rejects the key.
            Cipher cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // The cipher is only initialised here and then handed to the dialog; nothing is
            // encrypted in this class.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerPrintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only onAuthSuccess changes state. On error, help or failure the stored flag stays false and
     * the off icon stays visible.
     */
    private void showFingerPrintDialog(Cipher cipher) {
        // Set up the crypto object for later. The object will be authenticated by use
        // of the fingerprint.
        fragment = new FingerprintDialogFragment(this);
        fragment.initListener(new FingerprintDialogFragment.FragListener() {
            @Override
            public void onAuthError() {

            }

            @Override
            public void onAuthHelp() {

            }

            @Override
            public void onAuthFailed() {

            }

            @Override
            public void onAuthSuccess() {
                // Marks fingerprint login as enabled for this phone and turns off its tips flag,
                // both under the same phone-suffixed key scheme.
                PreferenceUtils.setBoolean(getString(R.string.is_open_finger_login) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
                PreferenceUtils.setBoolean(getString(R.string.is_show_finger_login_tips) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                ivClose.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
            }
        });
        fragment.setCipher(cipher);
        fragment.show(getSupportFragmentManager(), "fingerprint");
    }

    /**
     * 显示输入用来登录的密码并保存
     */
    public void showDoubleInputPopWindow() {
        // Password popup shown before the first enabling for an account that logged in with a
        // code. It dims the activity window to alpha 0.5, and the dismiss listener restores 1.0
        // whether the popup closes via cancel or OK.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_input_pwd_layout, null);
        PopupWindow mPopupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        View ll_bg = inflate.findViewById(R.id.ll_bg);
        Button tv_cancel = inflate.findViewById(R.id.tv_cancel);
        Button tv_ok = inflate.findViewById(R.id.tv_ok);
        EditText et_toast_input = inflate.findViewById(R.id.et_toast_input);
        ImageView iv_pwd_see = inflate.findViewById(R.id.iv_pwd_see);
        ImageView iv_pwd_no_see = inflate.findViewById(R.id.iv_pwd_no_see);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        mPopupWindow.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwdStr = et_toast_input.getText().toString().trim();
                // Empty or whitespace-only input does nothing and the popup stays open.
                if (TextUtils.isEmpty(pwdStr)) return;
                mPopupWindow.dismiss();
                doPwdLogin(pwdStr);
            }
        });
        iv_pwd_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_pwd_see.setVisibility(View.GONE);
                iv_pwd_no_see.setVisibility(View.VISIBLE);
                // The "see" icon switches the field to hidden-password input and the "no see" icon
                // to visible; each swaps which icon shows.
                et_toast_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Moves the cursor back to the end of the text after the input type change.
                et_toast_input.setSelection(et_toast_input.getText().toString().length());
            }
        });
        iv_pwd_no_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_pwd_see.setVisibility(View.VISIBLE);
                iv_pwd_no_see.setVisibility(View.GONE);
                et_toast_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                et_toast_input.setSelection(et_toast_input.getText().toString().length());
            }
        });
    }

    /**
     * Posts accountNo and password as JSON on an io thread, parses the reply to BaseBean and
     * handles it on the main thread. A null reply emits nothing and only completes, so the loading
     * dialog closes with no toast.
     */
    private void doPwdLogin(String pwdStr) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accountNo", PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
        map.put("password", pwdStr);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String resData = HttpTool.postJson(PublicApplication.urlData.verifyPassword, gson.toJson(map));
            if (resData != null) {
                emitter.onNext(resData);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(resData -> gson.fromJson(resData, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in mCompositeDisposable when that exists, so it
                        // can be disposed with the activity.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A reply without a code is shown as a busy-server toast; onComplete still
                        // closes the dialog.
                        if (baseBean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        if (baseBean.getCode().equals("success")) {
                            // Stores the password and clears the code-login flag, so the next
                            // enabling skips the popup. Then it creates the key and opens the
                            // fingerprint dialog.
                            PreferenceUtils.setString(getString(R.string.user_pwd_key) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), pwdStr);
                            PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                            initKey();
                            initCipher();
                        } else {
                            dismissDialog();
                            ToastUtil.showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        // On success onNext leaves the loading dialog up, and this call closes it.
                        dismissDialog();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // does not receive it.
        if (isForResult) {
            setResult(0x30);
        }
        super.onBackPressed();
        finish();
    }

    /**
     * 注销账号
     */
    private void doCancel() {
        // Confirmation popup for cancelling the account; only the double-button OK callback does
        // anything.
        new MyPopupWindow(this, "账号注销", "点击确认按钮后，系统将在3~5个工作日进行当前账号注销，确定注销该账号？",
                "确定", "取消", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {
                showDialog();
                List<String> list = new ArrayList<>();
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    // Gson turns the empty list into the JSON body "[]".
                    String json = HttpTool.postJson(PublicApplication.urlData.cancelAccount, gson.toJson(list));
                    if (json != null) {
                        emitter.onNext(json);
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .map(data -> new Gson().fromJson(data, BaseBean.class))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(BaseBean data) {
                                // A null reply or missing code just closes the dialog, without a
                                // message.
                                if (data == null || data.getCode() == null) {
                                    dismissDialog();
                                    return;
                                }
                                if (data.getCode().equals("success")) {
                                    //清除本地token，然后跳到登录界面中去
                                    PreferenceUtils.setString(PublicApplication.getContext().getString(R.string.token_key_name), null);
                                    if (MainActivity.mActivity != null) {
                                        MainActivity.mActivity.finish();
                                    }
                                    finish();
                                    dismissDialog();
                                    openActivity(LoginActivity.class, null);
                                } else {
                                    dismissDialog();
                                    ToastUtil.showToast(data.getMsg());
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
            public void onDoubleCancelClick() {

            }

            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });
    }
}
