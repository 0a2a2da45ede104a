/*
 * Hosts the driver's main tabbed screen, where a ViewPager of waybill, "me" and, for some user
 * types, source fragments is kept in step with a RadioGroup through resIdList. On creation it may
 * offer fingerprint login, using per-account preference flags: an optional server password check,
 * then an Android Keystore AES key and cipher handed to FingerprintDialogFragment, whose success
 * is saved back to preferences. Scan results arriving in onActivityResult run two chained
 * background requests, checkGoodsSource then checkDriverState. selectOpera then opens the
 * goods-source chooser, a sign-in screen or a popup. Every network call runs on an RxJava io
 * thread and reports back on the main thread.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.ViewPagerAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CheckCarStatusBean;
import com.talrimex.lgtdriver.bean.GetUserInfoBean;
import com.talrimex.lgtdriver.fragment.MeFragment;
import com.talrimex.lgtdriver.fragment.SourceFragment;
import com.talrimex.lgtdriver.fragment.WayBillFragment;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.AmapUtils;
import com.talrimex.lgtdriver.utils.FingerUtils;
import com.talrimex.lgtdriver.utils.FingerprintDialogFragment;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PgyUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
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
 * The three tabs are waybill, me and source, and both lists below follow that order. Page indexes
 * and radio button ids are converted through resIdList in both directions.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    @BindView(R.id.rb_yundan)
    RadioButton mRbYunDan;

    @BindView(R.id.rb_source)
    RadioButton mRbSource;

    @BindView(R.id.rg_group)
    RadioGroup mRadioGroup;

    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy only
     * while it still points at the instance being destroyed, so an older instance's teardown
     * cannot wipe a newer one.
     */
    public static Activity mActivity;
    /**
     * Radio button ids in the same order as the pages given to the adapter, so indexOf(id) yields
     * a page index and get(page) yields the id. Drivers get [rb_yundan, rb_me, rb_source] and
     * other types only the first two.
     */
    List<Integer> resIdList = new ArrayList<>();
    /**
     * Parallel to the adapter pages; onOrder relies on index 0 being the WayBillFragment.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    RxPermissions rxPermissions;
    /**
     * True when the launching intent carries any non-null FROM_FIRST extra, even an empty one; it
     * makes initView open on the "me" tab.
     */
    private boolean isFirst;

    /**
     * Filled by initKey and read by initCipher, so initCipher depends on initKey having run first
     * in this instance.
     */
    private KeyStore keyStore;
    // Variable used for storing the key in the Android Keystore container
    private static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Intent extra key for the GetUserInfoBean.Data read in onCreate; the extra may be absent,
     * giving null.
     */
    public static final String USERINFO = "userinfo";
    public static final String FROM_FIRST="from_first";
    GetUserInfoBean.Data userInfoData;

    /**
     * The fingerprint dialog most recently shown; each showFingerPrintDialog call replaces it with
     * a new one.
     */
    FingerprintDialogFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Panning instead of resizing keeps the layout fixed while the soft keyboard is open, for
        // example while the password popup has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mActivity = this;
        setContentView(R.layout.activity_main_layout);
        Intent intent = getIntent();
        GetUserInfoBean.Data data = (GetUserInfoBean.Data) intent.getSerializableExtra(USERINFO);
        initView(data);
        registerPgy();
        // Started after the tabs are built and the version check is launched; the fingerprint
        // prompt comes last, on top of the finished screen.
        AmapUtils.getCityName();

        //获取是否需要设置指纹登录
        getIsLoginByFinger();
    }

    /**
     * Every preference key here is a string resource plus the stored user phone, so each account
     * has its own flags. A tip flag that defaults to true decides whether the prompt appears.
     * Unsupported devices have the flag cleared at once, so the prompt is not shown again for that
     * account.
     */
    private void getIsLoginByFinger() {
        //是否需要弹指纹
        boolean isShowFinger = PreferenceUtils.getBoolean(getString(R.string.is_show_finger_login_tips) +
                PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
        if (isShowFinger) {
            boolean isSupport = FingerUtils.isSupportFingerprint(this, true);
            if (isSupport) {
                // Full-screen dialog asking whether to turn on fingerprint login; each of its two
                // buttons dismisses it.
                Dialog dialog = new Dialog(this, R.style.wholescreen);
                dialog.setContentView(R.layout.dialog_set_finger_layout);
                dialog.show();

                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the tip flag means later launches skip the prompt for this
                        // account; fingerprint login stays off.
                        PreferenceUtils.setBoolean(getString(R.string.is_show_finger_login_tips) +
                                PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);

                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }
                });

                TextView tvGo = dialog.findViewById(R.id.tv_ok);
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        // Support is checked again at click time, so nothing is stored when
                        // support is gone by then.
                        boolean support = FingerUtils.isSupportFingerprint(MainActivity.this, true);
                        if (support){
                            // The open flag is reset before enrolment, and only onAuthSuccess sets
                            // it true. An abandoned or failed setup therefore leaves fingerprint
                            // login off.
                            PreferenceUtils.setBoolean(getString(R.string.is_open_finger_login) +
                                    PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);

                            // Defaults to true, so an account that has never passed checkPwd is
                            // asked for its password first; checkPwd sets it to false once the
                            // server accepts.
                            boolean isPwdFingerPrintType = PreferenceUtils.getBoolean(getString(R.string.is_finger_code_login_type) +
                                    PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
                            if (isPwdFingerPrintType){
                                //尚未验证过密码，先输入密码
                                showPwdInputPopWindow();
                            } else {
                                //密码已验证，直接设置指纹
                                initKey();
                                initCipher();
                            }
                        }
                    }
                });
            } else {
                // Device lacks fingerprint support, so the tip flag is cleared for this account.
                PreferenceUtils.setBoolean(getString(R.string.is_show_finger_login_tips) +
                        PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
            }
        }
    }

    /**
     * Creates an AES key under DEFAULT_KEY_NAME in the Android Keystore for encrypt and decrypt,
     * with CBC blocks and PKCS7 padding. Generating under an existing alias replaces the earlier
     * key. Because user authentication is required, a cipher built on this key works only after a
     * successful fingerprint check. Any failure is wrapped in a RuntimeException and thrown to the
     * click or network callback that called it.
     */
    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded before use and takes no input stream, hence
            // null.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)  //此处开始设置需要验证指纹,设置false的话就不会调用验证指纹,直接解密成功
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(keyGenParameterSpec);
            // The generated key object is not kept; it lives in the keystore and initCipher
            // fetches it back by alias.
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the key by alias; null is passed as the password because keystore entries have none.
     * The transformation must match the block mode and padding allowed by initKey, or init throws.
     * Encrypt mode is what the fingerprint dialog receives; failures are rethrown unchecked, like
     * in initKey.
     */
    private void initCipher() {
        try {
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerPrintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new dialog fragment, gives it the cipher and shows it with the tag "fingerprint".
     */
    private void showFingerPrintDialog(Cipher cipher) {
        fragment = new FingerprintDialogFragment(this);
        fragment.initListener(new FingerprintDialogFragment.FragListener() {
            @Override
            public void onAuthSuccess() {
                // On success the account gets fingerprint login turned on and the tip turned off,
                // so the prompt in getIsLoginByFinger no longer appears; the other callbacks leave
                // preferences as they are.
                PreferenceUtils.setBoolean(getString(R.string.is_open_finger_login) +
                        PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), true);
                PreferenceUtils.setBoolean(getString(R.string.is_show_finger_login_tips) +
                        PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
            }

            @Override
            public void onAuthError() {

            }

            @Override
            public void onAuthFailed() {

            }

            @Override
            public void onAuthHelp() {

            }
        });
        fragment.setCipher(cipher);
        fragment.show(getSupportFragmentManager(), "fingerprint");
    }

    /**
     * Shows a centred password popup and dims the activity window to half opacity while it is
     * open. Confirm with non-blank text closes it and calls checkPwd; blank text leaves it open.
     * The eye icons switch the field between masked and visible text.
     */
    public void showPwdInputPopWindow(){
        View llBg;
        View v = LayoutInflater.from(this).inflate(R.layout.pop_input_pwd_layout, null);
        // Focusable is needed so the EditText inside the popup can take keyboard input.
        final PopupWindow mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        llBg = v.findViewById(R.id.ll_bg);
        Button mBtnCancel = v.findViewById(R.id.tv_cancel);
        Button mBtnConfirm = v.findViewById(R.id.tv_ok);
        final EditText etPwd = v.findViewById(R.id.et_toast_input);
        final ImageView ivSee = v.findViewById(R.id.iv_pwd_see);
        final ImageView ivNoSee = v.findViewById(R.id.iv_pwd_no_see);

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        mPopupWindow.showAtLocation(llBg, Gravity.CENTER, 0, 0);
        // Restoring alpha in the dismiss listener covers every way the popup closes: cancel,
        // confirm or the back key.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = etPwd.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text also counts as empty and the
                // click is ignored.
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                mPopupWindow.dismiss();
                checkPwd(pwd);
            }
        });

        ivSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the text again and swaps the icons; after any click exactly one of the two
                // icons is visible.
                ivSee.setVisibility(View.GONE);
                ivNoSee.setVisibility(View.VISIBLE);
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Keeps the cursor at the end of the text after the input type changes.
                etPwd.setSelection(etPwd.getText().toString().length());//光标移到末尾
            }
        });

        ivNoSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSee.setVisibility(View.VISIBLE);
                ivNoSee.setVisibility(View.GONE);
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                etPwd.setSelection(etPwd.getText().toString().length());
            }
        });
    }


    /**
     * 判断密码是否正确
     * @param pwd
     */
    private void checkPwd(final String pwd) {
        // Shows the loading dialog, then posts the stored phone as accountNo plus the password as
        // JSON to verifyPassword on an io thread. The reply is parsed as BaseBean on the main
        // thread. On "success" the password is saved for the account and the account is marked as
        // verified; the key, cipher and fingerprint dialog follow. Any other code shows the
        // server's msg.
        showDialog();
        Map map = new HashMap();
        map.put("accountNo", PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
        map.put("password", pwd);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.verifyPassword, gson.toJson(map));
            // A null reply emits nothing; only onComplete runs, so the loading dialog just closes
            // with no toast.
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())                       //上游在工作线程
                .map(u -> gson.fromJson(u, BaseBean.class))         //上游需要返回的数据结构
                .observeOn(AndroidSchedulers.mainThread())          //下游在主线程
                .subscribe(new Observer<BaseBean>() {               //回调到主线程
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the inherited mCompositeDisposable when
                        // that exists.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A reply without a code is shown as a busy-server toast rather than
                        // falling into the switch.
                        if (baseBean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (baseBean.getCode()) {
                            case "success":      //成功
                                PreferenceUtils.setString(getString(R.string.user_pwd_key) +
                                        PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), pwd);
                                // Marking the password as verified lets the next enrolment from
                                // getIsLoginByFinger skip this popup.
                                PreferenceUtils.setBoolean(getString(R.string.is_finger_code_login_type) +
                                        PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""), false);
                                // Runs on the main thread inside onNext. onComplete comes after
                                // it, so the loading dialog closes once the fingerprint dialog is
                                // up.
                                initKey();
                                initCipher();
                                break;
                            default:                    //其他
                                dismissDialog();
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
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
     * Runs a new-version check through PgyUtils on every onCreate.
     */
    private void registerPgy() {
        PgyUtils pgyUtils = new PgyUtils(this);
        pgyUtils.checkNewVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isShowMe takes priority over isShowOrder, and each flag is reset after use so the tab
        // switch happens only once. The -1 guard skips the switch when the tab is absent. For a
        // driver, rb_me resolves to page 1.
        if (isShowMe) {
            if (resIdList.indexOf(R.id.rb_me) != -1) {
                mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_me));
                mRadioGroup.check(R.id.rb_me);
            }
            isShowMe = false;
        } else if (isShowOrder){
            if (resIdList.indexOf(R.id.rb_yundan)!=-1){
                mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_yundan));
                mRadioGroup.check(R.id.rb_yundan);
                // isShowHallOrder is raised only when the waybill tab really exists.
                isShowHallOrder = true;
            }
            isShowOrder = false;
        }

        // contains matches any stored type holding CTYPECAPTAIN; such types never get the source
        // page in initView, and this also hides its button on every resume.
        if (PreferenceUtils.getString(getString(R.string.user_id_user_type), "").contains("CTYPECAPTAIN")) {
            mRbSource.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * Builds the pages and picks the starting tab. A missing type preference defaults to
     * CTYPEDRVIVER, but a stored empty string stays empty. Waybill and me are always added; source
     * is added third only for an empty type or CTYPEDRVIVER, giving two or three pages.
     */
    private void initView(GetUserInfoBean.Data data) {
        String userType = PreferenceUtils.getString(getString(R.string.user_id_user_type), "CTYPEDRVIVER");
        userInfoData = data;
        Intent intent = getIntent();
        String str = intent.getStringExtra(FROM_FIRST);
        // Only presence matters: any non-null FROM_FIRST value sets isFirst.
        isFirst = !(str==null);

        ViewPagerAdapter vpa = new ViewPagerAdapter(getSupportFragmentManager());

        fragmentList.add(new WayBillFragment());
        fragmentList.add(new MeFragment());

        mRbYunDan.setVisibility(View.VISIBLE);

        // Adapter order must match resIdList order, since page indexes and list indexes are used
        // interchangeably.
        vpa.addFragment(fragmentList.get(0));
        vpa.addFragment(fragmentList.get(1));

        resIdList.add(R.id.rb_yundan);
        resIdList.add(R.id.rb_me);

        if (TextUtils.isEmpty(userType) || userType.equals("CTYPEDRVIVER")) {
            fragmentList.add(new SourceFragment());
            resIdList.add(R.id.rb_source);
            mRbSource.setVisibility(View.VISIBLE);
            vpa.addFragment(fragmentList.get(2));
        }

        mViewPager.setAdapter(vpa);
        // FROM_FIRST opens "me"; an empty type or CTYPEDRVIVER opens source; other types open
        // "me". A driver without FROM_FIRST starts on rb_source, index 2.
        if (resIdList.indexOf(R.id.rb_yundan) != -1) {
            if (isFirst){
                mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_me));
                mRadioGroup.check(R.id.rb_me);
            }else if (TextUtils.isEmpty(userType)){
                mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_source));
                mRadioGroup.check(R.id.rb_source);
            } else if (!userType.equals("CTYPEDRVIVER")) {
                mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_me));
                mRadioGroup.check(R.id.rb_me);
            } else {
                mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_source));
                mRadioGroup.check(R.id.rb_source);
            }
        } else {
            mViewPager.setCurrentItem(resIdList.indexOf(R.id.rb_me));
            mRadioGroup.check(R.id.rb_me);
        }

        // Both listeners are attached after the first page and radio check are set, so that
        // initial selection does not trigger them.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //ViewPager滑动的时候，和RadioButton绑定
                switch (position) {
                    // Maps the page back to its button id. Position 2 is reached only when the
                    // source page exists, and higher positions are ignored.
                    case 0:
                        mRadioGroup.check(resIdList.get(0));
                        break;
                    case 1:
                        mRadioGroup.check(resIdList.get(1));
                        break;
                    case 2:
                        mRadioGroup.check(resIdList.get(2));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Checking a button moves the pager, which calls onPageSelected and re-checks the same id.
        // The loop stops there because re-checking the checked button or re-selecting the current
        // page does not notify again.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //绑定RadioButton滑动ViewPager，只需在监听radioGroup的内部调整ViewPager的position索引即可
                mViewPager.setCurrentItem(resIdList.indexOf(i));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 carries an HmsScan under ScanUtil.RESULT; other codes and non-OK
        // results are ignored.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                if (data != null) {
                    HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
                    if (requestCode == 102) {
                        if (obj != null) {
                            String url = obj.originalValue;
                            // The scanned text must be non-empty and contain one of two host
                            // markers, otherwise a recognition-error toast is shown. Text
                            // containing projectGrabsingle is treated as a project code.
                            if (!TextUtils.isEmpty(url) && (url.contains("ms.example") || url.contains("scan.example"))) {
                                // The code is the text after the last '=', so a value ending in
                                // ?code=ABC123 gives ABC123. With no '=' at all, lastIndexOf
                                // returns -1 and the whole text is used.
                                checkGoodsSource(url.contains("projectGrabsingle"), obj.originalValue.substring(obj.originalValue.lastIndexOf("=") + 1));
                            } else {
                                ToastUtil.showToast("二维码识别错误");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the code as the form field "code" to selectProjectByCode on an io thread. The raw
     * reply is wrapped as the msg of a small JSON object so it parses as a BaseBean. If msg
     * contains "true", the code cannot be used and a toast says so; otherwise checkDriverState
     * continues the flow.
     */
    private void checkGoodsSource(boolean isProject, String code) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = "{\"msg\":\"" + HttpTool.postByFormData(PublicApplication.urlData.selectProjectByCode, "code", code) + "\"}";
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())                       //上游在工作线程
                .map(u -> gson.fromJson(u, BaseBean.class))         //上游需要返回的数据结构
                .observeOn(AndroidSchedulers.mainThread())          //下游在主线程
                .subscribe(new Observer<BaseBean>() {               //回调到主线程
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A substring test, so any reply text containing "true" blocks the scan.
                        if (baseBean.getMsg() != null && baseBean.getMsg().contains("true")) {
                            if (isProject) {
                                ToastUtil.showToast("此二维码暂时不可使用。请咨询现场发单工作人员，扫描正确的二维码");
                            } else {
                                ToastUtil.showToast("此二维码暂时不可使用。请咨询现场发单工作人员，扫描正确的二维码");
                            }
                        } else {
                            checkDriverState(isProject, code);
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
     * Posts {"code": projectCode} as JSON to selectEnduserStatusForScan and parses the reply as
     * CheckCarStatusBean. "success" passes the scanned code on to selectOpera; "error" passes the
     * code found in the reply data instead. Any other code shows a recognition-error toast.
     */
    private void checkDriverState(boolean isProject, String projectCode) {
        Map map = new HashMap();
        map.put("code", projectCode);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.selectEnduserStatusForScan, gson.toJson(map));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())                       //上游在工作线程
                .map(u -> gson.fromJson(u, CheckCarStatusBean.class))         //上游需要返回的数据结构
                .observeOn(AndroidSchedulers.mainThread())          //下游在主线程
                .subscribe(new Observer<CheckCarStatusBean>() {               //回调到主线程
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CheckCarStatusBean bean) {
                        // A null code becomes "" because a Java switch on a null String throws
                        // NullPointerException; "" then takes the default branch.
                        String code = bean.getCode() == null ? "" : bean.getCode();
                        switch (code) {
                            case "success":
                                selectOpera(isProject, bean.getData().getStatus(), projectCode, bean.getData().getOrderBussinessCode(), bean.getMsg());
                                break;
                            case "error":
                                selectOpera(isProject, bean.getData().getStatus(), bean.getData().getCode(), bean.getData().getOrderBussinessCode(), bean.getMsg());
                                break;
                            default:
                                ToastUtil.showToast("二维码识别错误");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests, a failure here only closes the loading
                        // dialog, with no toast.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * An empty status means the driver may proceed: a project code opens ChooseGoodsSourseActivity
     * with source_code, and any other code opens sign-in in grab mode. USERPLANORDER and
     * NOTRECIEVEORDER show the same unfinished-waybill popup, whose confirm opens sign-in with
     * yjh_code. NOTCHECKED confirms with yzh_code instead. USERNOTEXIST and NOTBINDCAR show the
     * server msg. Unknown statuses go straight to sign-in.
     */
    private void selectOpera(boolean isProject, String status, String projectCode, String yjhCode, String msg) {
        if (TextUtils.isEmpty(status)) {
            if (isProject) {
                Bundle bundle = new Bundle();
                bundle.putString("source_code", projectCode);
                openActivity(ChooseGoodsSourseActivity.class, bundle);
            } else {
                // A non-empty grab argument makes toSignIn store the code under "grab" instead of
                // "order_code".
                toSignIn("grab", projectCode, getString(R.string.yjh_code));
            }
        } else {
            switch (status) {
                case "USERPLANORDER":
                    // yjhCode is shown as the waybill's trailing digits; the cancel button only
                    // closes the popup.
                    new MyPopupWindow(this,"您有未完成的运单","尾号为"+yjhCode+"的运单取消接单或卸货签到后才可以再次抢单","去处理","放弃抢单",new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                            toSignIn(null, projectCode,getString(R.string.yjh_code));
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
                    break;
                case "USERNOTEXIST":
                    PopwindowUtils.showSinglePopWindow(this, msg);
                    break;
                case "NOTBINDCAR":
                    PopwindowUtils.showSinglePopWindow(this, msg);
                    break;
                case "NOTRECIEVEORDER":
                    new MyPopupWindow(this,"您有未完成的运单","尾号为"+yjhCode+"的运单取消接单或卸货签到后才可以再次抢单","去处理","放弃抢单",new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                            toSignIn(null, projectCode,getString(R.string.yjh_code));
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
                    break;
                case "NOTCHECKED":
                    new MyPopupWindow(this,"您有未完成的运单","尾号为"+yjhCode+"的运单卸货签到之后才可以再次抢单","去签到","放弃抢单",new MyPopupWindow.PopListener() {
                        @Override
                        public void onDoubleOkClick() {
                            toSignIn(null, projectCode,getString(R.string.yzh_code));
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
                    break;
                default:
                    toSignIn(null, projectCode, getString(R.string.yjh_code));
                    break;
            }
        }
    }

    /**
     * An empty or null grab stores yzhCode under "order_code", and anything else stores it under
     * "grab"; yunjiahao always goes under "order_status". For example, toSignIn("grab", "A1", s)
     * gives grab=A1 and order_status=s.
     */
    private void toSignIn(String grab, String yzhCode, String yunjiahao) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(grab)) {
            bundle.putString("order_code", yzhCode);
        } else {
            bundle.putString("grab", yzhCode);
        }
        bundle.putString("order_status", yunjiahao);
        openActivity(SignedActivity.class, bundle);
    }

    /**
     * Hands status to the waybill fragment as the "orderstatus" argument and shows page 0.
     * onPageSelected then checks the matching radio button.
     */
    public void onOrder(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("orderstatus",status);
        fragmentList.get(0).setArguments(bundle);
        mViewPager.setCurrentItem(0);
    }


}
