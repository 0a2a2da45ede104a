/*
 * Shows a returning user a greeting with their masked phone and lets them sign in again without
 * typing a password, either by fingerprint or by a face liveness check. A fingerprint tap creates
 * an AES key in the Android keystore that requires user authentication, initialises a CBC cipher
 * with it and hands the cipher to a fingerprint dialog. A passed check, like a passed face check,
 * calls doPwdLogin with the phone and password saved in preferences. A successful login stores the
 * access token and requests the user's roles. A "success" reply opens MainActivity directly, while
 * an "error" reply is read as a role list: the user picks a role in a popup, and goMain posts it
 * before opening MainActivity.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.HuiYanAuthBean;
import com.talrimex.lgtdriver.bean.LoginBean;
import com.talrimex.lgtdriver.bean.SelectRoleBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.FingerprintDialogFragment;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.SelectModeDialog;
import com.tencent.could.huiyansdk.api.CreateFaceIdToken;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.enums.PageColorStyle;

import butterknife.BindView;
import butterknife.OnClick;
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
 * 指纹登录
 */

public class FingerLoginActivity extends BaseActivity {
    /**
     * Greeting line, filled once in initView with the masked phone.
     */
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * Raw text of the role reply. It is written on the io thread in dogetUserInfo and read later
     * on the main thread, both for substring checks and for parsing into the role list.
     */
    private String mUserRole = "";
    /**
     * Phone read from preferences in initView; doPwdLogin reads the preference again instead of
     * using this field.
     */
    private String mPhone = "";

    /**
     * Keystore alias. initKey generates a key under this same alias on every fingerprint tap, so
     * the newest key replaces the previous one.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Loaded in initKey and read by initCipher, so initCipher must run after initKey has loaded
     * it.
     */
    private KeyStore keyStore;
    /**
     * Fingerprint dialog of the latest attempt; a new one is created on each tap.
     */
    FingerprintDialogFragment fragment;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy.
     */
    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_login_layout);
        // Runs after setContentView so the greeting view exists when initView writes to it.
        initView();
    }

    private void initView() {
        mPhone = PreferenceUtils.getString(getString(R.string.user_id_user_phone), "");
        // The greeting joins StrUtils.getPre(phone, 4), a fixed "****", StrUtils.getLast(phone, 4)
        // and the welcome text.
        tvWelcome.setText(StrUtils.getPre(mPhone, 4) + "****" + StrUtils.getLast(mPhone, 4) + "   欢迎回来!");
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points at this instance. An older instance
        // destroyed after a newer one has started therefore leaves the newer reference in place.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_change_mode, R.id.iv_finger_tips})
    public void onClick(View view) {
        // Both views are wired to this method by the binding class: the mode row builds the
        // login-mode dialog, and the fingerprint icon starts key setup.
        switch (view.getId()) {
            case R.id.ll_change_mode:
                new SelectModeDialog(this, R.style.ActionSheetDialogStyle, new SelectModeDialog.FaceListener() {
                    @Override
                    public void onFaceAuthClick() {
                    }
                });
                break;
            case R.id.iv_finger_tips:
                initKey();
                break;
            default:
                break;
        }
    }

    /**
     * 获取秘钥
     */
    private void initKey() {
        // A failure in loading the keystore, generating the key or setting up the cipher lands in
        // the catch below and shows the enrol-a-fingerprint hint instead of the dialog. This
        // includes the RuntimeException that initCipher throws around its own errors.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore is loaded with null because it takes no stream or password.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            // The key may only encrypt and decrypt with CBC and PKCS7 padding, and only after the
            // user authenticates, which ties the cipher to the fingerprint check.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(keyGenParameterSpec);
            keyGenerator.generateKey();
            // Must follow generateKey, because initCipher fetches the key by alias.
            initCipher();
        } catch (Exception e) {
            ToastUtil.showToast("指纹识别不可用，请先在系统设置中录入指纹");
        }
    }


    private void initCipher() {
        try {
            // Keystore keys carry no password, hence the null.
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            // The transformation is built from the same constants as the key spec, so its block
            // mode and padding match what the key allows. A mismatch would make init fail.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // Encrypt-mode init picks a fresh IV; the initialised cipher is then handed to the
            // dialog.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            showFingerPrintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 显示指纹识别对话框
     */
    private void showFingerPrintDialog(Cipher cipher) {
        // Listener and cipher are attached before show, so the dialog has both when it appears.
        fragment = new FingerprintDialogFragment(this);
        FingerprintDialogFragment.FragListener listener = new FingerprintDialogFragment.FragListener() {
            // Only a passed check leads on to the login; the failed, error and help callbacks do
            // nothing here.
            @Override
            public void onAuthSuccess() {
                //验证成功,登录
                doPwdLogin();
            }

            @Override
            public void onAuthFailed() {
            }

            @Override
            public void onAuthError() {
            }

            @Override
            public void onAuthHelp() {
            }
        };
        fragment.initListener(listener);
        fragment.setCipher(cipher);
        // Added to the support fragment manager under the tag "fingerprint".
        fragment.show(getSupportFragmentManager(), "fingerprint");
    }

    //密码登录
    private void doPwdLogin() {
        // Username is the stored phone. The password is read from the preference key formed by the
        // user_pwd_key string followed by that phone, so each phone keeps its own saved password.
        // loginType, client_id and grant_type are fixed values.
        List<EntryParameter> parameterList = new ArrayList<>();
        parameterList.add(new EntryParameter("username", PreferenceUtils.getString(getString(R.string.user_id_user_phone), "")));
        parameterList.add(new EntryParameter("password", PreferenceUtils.getString(getString(R.string.user_pwd_key) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), "")));
        parameterList.add(new EntryParameter("loginType", "weixin"));
        parameterList.add(new EntryParameter("client_id", "client"));
        parameterList.add(new EntryParameter("grant_type", "password"));
        //将请求和数据处理的逻辑都放在了 subscribeOn 操作符的线程中执行
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Runs on the io thread. A null reply emits nothing and only completes, so the
            // observer closes the dialog without any message.
            String jsonData = HttpTool.okPostLogin(HttpTool.getSignBody(parameterList), PublicApplication.urlData.loginByPwd, this);
            // 要发射的数据,上面只是response赋值,这里才是真的发射
            if (jsonData != null) {
                emitter.onNext(jsonData);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())          //指定 subscribe() 方法调用所在的线程
                //解析json,参数类型为上游返回给下游的数据类型,返回值即为本操作符发射的新数据
                .map(jsonStr -> {
                    // Parsed on the io thread before the switch to the main thread.
                    return gson.fromJson(jsonStr, LoginBean.class);//返回json转为的对象指发射给下游
                })
                .observeOn(AndroidSchedulers.mainThread())//指定其后所有操作符都执行在主线程
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base activity dispose of the
                        // request; registration is skipped when that container is null.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(LoginBean data) {
                        // The scope decides the outcome. "success" saves the access token under
                        // token_key_name and requests the roles, and any other scope shows the
                        // server message. Without a scope, a null code shows the busy message and
                        // code "error" shows the server message.
                        if (data != null && data.getScope() != null) {
                            switch (data.getScope()) {
                                case "success":
                                    PreferenceUtils.setString(getResources().getString(R.string.token_key_name), data.getAccess_token());
                                    dogetUserInfo(data.getAccess_token());
                                    return;
                                default:
                                    dismissDialog();
                                    ToastUtil.showToast(data.getMsg());
                                    return;
                            }
                        } else {
                            dismissDialog();
                            if (data.getCode() == null) {
                                ToastUtil.showToast("服务器繁忙，请稍后再试");
                                return;
                            }
                            if (data.getCode().equals("error")) {
                                ToastUtil.showToast(data.getMsg());
                                return;
                            }
                            return;
                        }


                    }

                    // Network failures and Gson failures raised inside map both end here.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after onNext, so the progress dialog closes on every non-error
                        // path, even while the role request started from the "success" branch is
                        // still running.
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取用户角色，用于一人多个身份切换
     */
    private void dogetUserInfo(String dataToken) {

        // The token travels as an "Authorization" entry with the "Bearer " prefix inside the
        // signed body.
        List<EntryParameter> parameterList = new ArrayList<>();
        parameterList.add(new EntryParameter("Authorization", "Bearer " + dataToken));
        //将请求和数据处理的逻辑都放在了 subscribeOn 操作符的线程中执行
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The raw reply is kept in mUserRole before it is emitted, because onNext later needs
            // the text itself and not just the parsed BaseBean.
            mUserRole = HttpTool.okPost(HttpTool.getSignBody(parameterList), PublicApplication.urlData.selectEnduserRoleForLogin, this);

            // 要发射的数据,上面只是response赋值,这里才是真的发射
            if (mUserRole != null) {
                emitter.onNext(mUserRole);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())          //指定 subscribe() 方法调用所在的线程
                //解析json,参数类型为上游返回给下游的数据类型,返回值即为本操作符发射的新数据
                .map(jsonData -> {
                    return new Gson().fromJson(jsonData, BaseBean.class);//返回json转为的对象指发射给下游
                })
                .observeOn(AndroidSchedulers.mainThread())//指定其后所有操作符都执行在主线程
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data != null && data.getCode() != null) {
                            switch (data.getCode()) {
                                case "success":
                                    // Substring checks run on the whole reply text in this order,
                                    // so when several role names appear the last match wins:
                                    // CTYPECAPTAIN over CTYPEBOSS over CTYPEDRVIVER. If none
                                    // appears, the stored user type is left unchanged.
                                    if (mUserRole.contains("CTYPEDRVIVER")) {//如果包含货车司机(DRIVER)
                                        PreferenceUtils.setString(getString(R.string.user_id_user_type), "CTYPEDRVIVER");
                                    }
                                    if (mUserRole.contains("CTYPEBOSS")) {
                                        PreferenceUtils.setString(getString(R.string.user_id_user_type), "CTYPEBOSS");
                                    }
                                    if (mUserRole.contains("CTYPECAPTAIN")) {
                                        PreferenceUtils.setString(getString(R.string.user_id_user_type), "CTYPECAPTAIN");
                                    }
                                    // Sets teach_perfect_name to 1 and stores false under
                                    // is_finger_code_login_type plus the phone, then opens
                                    // MainActivity and closes this screen.
                                    PreferenceUtils.setInt(getString(R.string.teach_perfect_name), 1);
                                    PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                                    PublicApplication.isShowJdDlg = true;
                                    openActivity(MainActivity.class, null);
                                    dismissDialog();
                                    finish();
                                    break;
                                case "error":
                                    // On "error" the same reply text is parsed again as a role
                                    // list and a popup asks the user to choose. Each button saves
                                    // that entry's type and end-user id and passes them to goMain.
                                    SelectRoleBean bean = gson.fromJson(mUserRole, SelectRoleBean.class);
                                    // Exactly three entries get the three-button popup mapped to
                                    // indexes 0, 1 and 2. Any other count gets the two-button form
                                    // using indexes 0 and 1, so the list must hold at least two
                                    // entries.
                                    if (bean.getData().size() == 3) {
                                        new MyPopupWindow(FingerLoginActivity.this, "请选择登录身份", "", bean.getData().get(0).getText(), bean.getData().get(1).getText(), bean.getData().get(2).getText(), new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onDoubleOkClick() {
                                                PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(0).getType());
                                                PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(0).getEndUserId());
                                                goMain(bean.getData().get(0).getType(), bean.getData().get(0).getEndUserId() + "");
                                            }

                                            @Override
                                            public void onDoubleCancelClick() {
                                                PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(1).getType());
                                                PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(1).getEndUserId());
                                                goMain(bean.getData().get(1).getType(), bean.getData().get(1).getEndUserId() + "");
                                            }

                                            // The single-OK button carries no role and does
                                            // nothing.
                                            @Override
                                            public void onSingleOkClick() {
                                            }

                                            @Override
                                            public void onThirdClick() {
                                                PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(2).getType());
                                                PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(2).getEndUserId());
                                                goMain(bean.getData().get(2).getType(), bean.getData().get(2).getEndUserId() + "");
                                            }
                                        });
                                    } else {

                                        new MyPopupWindow(FingerLoginActivity.this, "", "请选择登录身份", bean.getData().get(0).getText(), bean.getData().get(1).getText(), new MyPopupWindow.PopListener() {
                                            @Override
                                            public void onDoubleOkClick() {
                                                PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(0).getType());
                                                PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(0).getEndUserId());
                                                goMain(bean.getData().get(0).getType(), bean.getData().get(0).getEndUserId() + "");
                                            }

                                            @Override
                                            public void onDoubleCancelClick() {
                                                PreferenceUtils.setString(getString(R.string.user_id_user_type), bean.getData().get(1).getType());
                                                PreferenceUtils.setInt(getString(R.string.user_id_user_id), bean.getData().get(1).getEndUserId());
                                                goMain(bean.getData().get(1).getType(), bean.getData().get(1).getEndUserId() + "");
                                            }

                                            @Override
                                            public void onSingleOkClick() {

                                            }

                                            // Only two roles are offered here, so the third button
                                            // does nothing.
                                            @Override
                                            public void onThirdClick() {

                                            }
                                        });
                                    }
                                    break;
                                default:
                                    dismissDialog();
                                    ToastUtil.showToast(data.getMsg());
                                    break;

                            }
                        } else {
                            dismissDialog();
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog without showing a message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Tells the server which role and end-user id the session should use. On "success" it stores
     * the role as the user type, sets the same two preferences as the direct path and opens
     * MainActivity.
     */
    private void goMain(String role, String endUserId) {
        List<EntryParameter> parameterList = new ArrayList<>();
        parameterList.add(new EntryParameter("userLogisticsRole", role));
        parameterList.add(new EntryParameter("endUserId", endUserId));
        //将请求和数据处理的逻辑都放在了 subscribeOn 操作符的线程中执行
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Sent as a form post with the signed body; a null reply only completes.
            String jsonData = HttpTool.okPostForm(HttpTool.getSignBody(parameterList), PublicApplication.urlData.setCurrentEnduserRole, this);
            // 要发射的数据,上面只是response赋值,这里才是真的发射
            if (jsonData != null) {
                emitter.onNext(jsonData);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())          //指定 subscribe() 方法调用所在的线程
                //解析json,参数类型为上游返回给下游的数据类型,返回值即为本操作符发射的新数据
                .map(jsonData -> {
                    return gson.fromJson(jsonData, BaseBean.class);//返回json转为的对象指发射给下游
                })
                .observeOn(AndroidSchedulers.mainThread())//指定其后所有操作符都执行在主线程
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data != null && data.getCode() != null) {
                            switch (data.getCode()) {
                                case "success":
                                    PreferenceUtils.setString(getString(R.string.user_id_user_type), role);
                                    PreferenceUtils.setInt(getString(R.string.teach_perfect_name), 1);
                                    PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) + PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                                    openActivity(MainActivity.class, null);
                                    dismissDialog();
                                    finish();
                                    break;
                                // Code "2" takes no action here, but onComplete still closes the
                                // dialog.
                                case "2":
                                    break;
                                default:
                                    dismissDialog();
                                    ToastUtil.showToast(data.getMsg());
                                    break;

                            }
                        } else {
                            dismissDialog();
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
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
     * 获取活体认证token
     */
    private void getToken() {
        // Opens the progress dialog that onError or onComplete closes later.
        showDialog();
        Map<String, String> mMap = new HashMap<>();
        // Fields of the liveness-token request: an API key, fixed sceneType and model values, and
        // the stored name and ID card number.
        mMap.put("key", "YOUR_API_KEY");
        mMap.put("sceneType", "2");
        mMap.put("model", "1");
        mMap.put("name", PreferenceUtils.getString(getString(R.string.user_id_user_name), ""));
        mMap.put("idCard", PreferenceUtils.getString(getString(R.string.user_id_card_no), ""));
        //将请求和数据处理的逻辑都放在了 subscribeOn 操作符的线程中执行
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Posted as a form to the fixed token endpoint wrapped by HttpUrl.local.
            String jsonData = HttpTool.doPostWithForm(mMap, com.talrimex.lgtdriver.net.HttpUrl.local("https://api1.chinadatapay.com/person/mixedCheck/getToken"));
            // 要发射的数据,上面只是response赋值,这里才是真的发射
            if (jsonData != null) {
                emitter.onNext(jsonData);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())          //指定 subscribe() 方法调用所在的线程
                //解析json,参数类型为上游返回给下游的数据类型,返回值即为本操作符发射的新数据
                .map(jsonStr -> {
                    return new Gson().fromJson(jsonStr, HuiYanAuthBean.class);//返回json转为的对象指发射给下游
                })
                .observeOn(AndroidSchedulers.mainThread())//指定其后所有操作符都执行在主线程
                .subscribe(new Observer<HuiYanAuthBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(HuiYanAuthBean data) {
                        if (data != null && data.getCode() != null) {
                            switch (data.getCode()) {
                                // Code "10000" is the only accepted reply: the token is registered
                                // as the SDK's token supplier and authentication starts. Any other
                                // code shows the server message.
                                case "10000":
                                    /**
                                     * 设置用户的 Token
                                     */
                                    HuiYanAuth.setFaceIdTokenCreateFunction(new CreateFaceIdToken() {
                                        @Override
                                        public String getCustomerFaceIdToken() {
                                            // The supplier closes over this reply, so the SDK gets
                                            // the token from this request whenever it asks.
                                            return data.getData().getToken();
                                        }
                                    });
                                    //开始认证
                                    startAuth();
                                    break;
                                default:
                                    ToastUtil.showToast(data.getMessage());
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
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
     * 开始认证
     */
    private void startAuth() {
        // 初始化 AuthConfig
        AuthConfig mAuthConfig = new AuthConfig();
        // 设置页面主色，亮色和暗色
        mAuthConfig.setPageColorStyle(PageColorStyle.Light);
        // 设置认证超时时间, 10 秒
        mAuthConfig.setAuthTimeOutMs(10 * 1000);
        //设置 license 信息
        mAuthConfig.setAuthLicense("face_auth.license");
        /**
         * 自定义 UI
         */
        CustomerConfig customerConfig = new CustomerConfig(); // 初始化 CustomerConfig
        customerConfig.setShowCountdown(true); // 设置是否展示倒计时
        customerConfig.setHiddenProtocolPage(false); // 设置是否隐藏授权页面
        mAuthConfig.setCustomerConfig(customerConfig); // 设置自定 ui
        // 开始认证
        HuiYanAuth.startHuiYanAuth(mAuthConfig, new HuiYanAuthResultListener() {
            // Success shows a toast and reruns the stored-password login, the same path a passed
            // fingerprint check takes.
            @Override
            public void onSuccess(String orderId) {
                //人脸认证成功
                Toast.makeText(FingerLoginActivity.this, "人脸认证成功,登录中", Toast.LENGTH_SHORT).show();
                doPwdLogin();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String orderId) {
                //人脸认证失败
                Toast.makeText(FingerLoginActivity.this, "认证失败 code: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
