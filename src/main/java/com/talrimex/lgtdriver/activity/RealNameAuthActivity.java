/*
 * Runs the real-name authentication screen, whose skip and authenticate buttons both log in with
 * the phone and password carried in the launching intent. The two buttons differ only in where the
 * user goes next. doPwdLogin validates the input and shows the progress dialog. It then posts the
 * login parameters on an IO thread, parses the JSON reply into a LoginBean and handles it on the
 * main thread. On a "success" scope, progressRoleResult saves the token and phone to preferences,
 * opens either MainActivity or SelectAuthRoleActivity, and finishes this screen.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.LoginBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RealNameAuthActivity extends BaseActivity {


    /**
     * Intent extra keys the launcher is expected to fill. onClick reads both on every login
     * attempt, and a missing password extra arrives as null, which TextUtils.isEmpty rejects.
     */
    public static String PHONE = "phone";
    public static String PASS_WORD = "pass_word";

    /**
     * Assigned by RealNameAuthActivity_ViewBinding, and initView dereferences both, so binding has
     * to happen before initView runs.
     */
    TextView tvTitle;
    TextView tvBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_layout);
        initView();
    }



    private void initView() {
        tvTitle.setText("实名认证");
        tvBack.setText("");
    }

    /**
     * Click handler that the view binding wires to ll_back, tv_skip and tv_auth. Skip and auth
     * send the same credentials; the boolean only chooses the destination after a successful
     * login.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_skip:
                doPwdLogin(getIntent().getStringExtra(PHONE), getIntent().getStringExtra(PASS_WORD), true);
                break;
            case R.id.tv_auth:
                doPwdLogin(getIntent().getStringExtra(PHONE), getIntent().getStringExtra(PASS_WORD), false);
                break;
            default:
                break;
        }
    }

    /**
     * An invalid phone returns with no request and no toast, while an empty password shows a
     * toast. Neither early return has shown the dialog yet, so there is nothing to dismiss.
     */
    private void doPwdLogin(String phone , String password , boolean isSkip) {
        //检测参数的合法性
        if (!PatternUtils.isPhoneNumber(phone)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        //显示对话框
        showDialog();


        // Form fields for the password grant, handed in list order to HttpTool.getSignBody.
        List<EntryParameter> params = new ArrayList<>();
        params.add(new EntryParameter("username", phone));
        params.add(new EntryParameter("password", password));
        params.add(new EntryParameter("loginType", "weixin"));
        params.add(new EntryParameter("client_id", "client"));
        params.add(new EntryParameter("grant_type", "password"));


        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    // Runs on the IO scheduler. A null result emits nothing and goes straight to
                    // onComplete, which only dismisses the dialog.
                    String result = HttpTool.okPostLogin(HttpTool.getSignBody(params), PublicApplication.urlData.loginByPwd, RealNameAuthActivity.this);
                    if (result != null) {
                        emitter.onNext(result);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io()) //被观察者在子线程中执行
                .map(s -> gson.fromJson(s, LoginBean.class))
                .observeOn(AndroidSchedulers.mainThread()) //观察者是在主线程中执行
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered only when the inherited composite exists, so the subscription
                        // is kept alongside the other subscriptions it holds.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        if (bean == null) {
                            dismissDialog();
                            return;
                        }
                        // A missing scope is handled as a failure. A null code shows a generic
                        // busy message, a code of "error" shows the server's msg, and any other
                        // code just closes the dialog without a message.
                        if (bean.getScope() == null) {
                            dismissDialog();
                            if (bean.getCode() == null) {
                                ToastUtil.showToast("服务器繁忙，请稍后再试");
                            } else {
                                if (bean.getCode().equals("error"))
                                    ToastUtil.showToast(bean.getMsg());
                            }
                            return;
                        }
                        switch (bean.getScope()) {
                            case "success":
                                // The dialog is left up here; onComplete, which the emitter calls
                                // right after this onNext, dismisses it.
                                progressRoleResult(bean, isSkip);
                                break;
                            default:
                                //失败就显示一条Toast
                                dismissDialog();
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures only hide the dialog and show no message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 登录成功，处理返回的bean
     */
    private void progressRoleResult(LoginBean bean, boolean isSkip) {
        // Stores the access token and the new user's phone, and resets the user type entry to an
        // empty string before either navigation.
        PreferenceUtils.setString(getResources().getString(R.string.token_key_name), bean.getAccess_token());
        PreferenceUtils.setString(RealNameAuthActivity.this.getString(R.string.user_id_user_type), "");
        PreferenceUtils.setString(getString(R.string.user_id_user_phone), getIntent().getStringExtra(PHONE));
        // Example: tapping tv_skip gives isSkip true, so the user lands on MainActivity. Tapping
        // tv_auth gives false and opens SelectAuthRoleActivity with IS_FROM_REG set to true. Both
        // branches finish this activity.
        if (isSkip) {
            //跳转到主页
            isShowMe = true;
            openActivity(MainActivity.class, null);
            //关闭界面
            finish();
        } else {
            //跳转到认证界面
            Bundle bundle = new Bundle();
            bundle.putBoolean(AuthDriverResultActivity.IS_FROM_REG, true);
            openActivity(SelectAuthRoleActivity.class, bundle);
            finish();
        }
    }

}
