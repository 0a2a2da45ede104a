/*
 * Drives the two steps by swapping the visibility of llOldPhone and llNewPhone. initView shows the
 * first, a successful verifyOldPhone shows the second, and nothing swaps back. All three requests
 * share one RxJava shape: a JSON body built on the main thread, a blocking HttpTool.postJson on an
 * io thread, a gson parse into BaseBean, and handling on the main thread, with a progress dialog
 * for the verify and update calls. sendCode serves both steps; it takes the phone, that step's own
 * 60-second CountDownTimer and the button it locks, so a failure resets only that button. Typed
 * fields are checked with PatternUtils in onClick before any request is built, and both timers are
 * cancelled in onDestroy.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.StrUtils;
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
 * Changes the phone bound to the account, in two steps on one screen. First the current phone
 * (user_id_user_phone) proves itself with an SMS code (driverChangesPhoneVerificationCode, then
 * driverChangesPhoneVerificationVerify); then the new phone gets its own code and is bound
 * (driverChangesPhoneUpdate). The account name is the phone, so on success the session ends and
 * the login screen opens.
 */
public class ChangePhoneAuthActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_old_phone)
    LinearLayout llOldPhone;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.ll_new_phone)
    LinearLayout llNewPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.bt_get_new_code)
    Button btGetNewCode;
    @BindView(R.id.bt_commit)
    Button btCommit;

    /**
     * Read once from preferences with "" as default. It is sent in every step, including the final
     * update as oldPhone.
     */
    private String mOldPhone;
    /**
     * One timer per send button, so the two countdowns run and are cancelled independently.
     */
    private CountDownTimer mOldTimer;
    private CountDownTimer mNewTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_change_phone_auth_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("更换手机号");
        tvBack.setText("返回");
        mOldPhone = PreferenceUtils.getString(getString(R.string.user_id_user_phone), "");
        // Only the first 3 and last 4 digits of the current phone are shown.
        tvOldPhone.setText(mOldPhone.length() == 11 ? StrUtils.getPre(mOldPhone, 3) + "****" + StrUtils.getLast(mOldPhone, 4) : mOldPhone);
        // Starts on step one; the new phone fields stay hidden until verifyOldPhone succeeds.
        llOldPhone.setVisibility(View.VISIBLE);
        llNewPhone.setVisibility(View.GONE);
        mOldTimer = newTimer(btGetCode);
        mNewTimer = newTimer(btGetNewCode);
    }

    /**
     * Builds a 60 s countdown in 1 s steps tied to one button. Each tick writes the seconds left
     * (42300 ms shows 42) and keeps the button unclickable; onFinish restores the resend label.
     */
    private CountDownTimer newTimer(Button button) {
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                button.setText("剩余" + l / 1000 + "秒");
                button.setClickable(false);
            }

            @Override
            public void onFinish() {
                // onFinish does not run after cancel(), so sendCode's failure paths reset the
                // button themselves.
                button.setText("重新发送");
                button.setClickable(true);
            }
        };
    }

    @OnClick({R.id.bt_get_code, R.id.bt_next, R.id.bt_get_new_code, R.id.bt_commit, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_get_code:
                // The stored phone is sent without a pattern check, so an empty preference sends
                // an empty phone.
                sendCode(mOldPhone, mOldTimer, btGetCode);
                break;
            case R.id.bt_next:
                // Only the typed code is checked here; verifyOldPhone pairs it with the stored
                // phone.
                if (!PatternUtils.isVerificationCode(getViewText(etCode))) {
                    return;
                }
                verifyOldPhone();
                break;
            case R.id.bt_get_new_code:
                if (!PatternUtils.isPhoneNumber(getViewText(etNewPhone))) {
                    return;
                }
                // Compared as exact strings, so typing the current number again (say 13800000000
                // when that is stored) is refused with a toast before any code is sent.
                if (getViewText(etNewPhone).equals(mOldPhone)) {
                    ToastUtil.showToast("新手机号不能与原手机号相同");
                    return;
                }
                sendCode(getViewText(etNewPhone), mNewTimer, btGetNewCode);
                break;
            case R.id.bt_commit:
                // Checked again because the field may have been edited after its code was sent. It
                // is not compared with mOldPhone at this point.
                if (!PatternUtils.isPhoneNumber(getViewText(etNewPhone))) {
                    return;
                }
                if (!PatternUtils.isVerificationCode(getViewText(etNewCode))) {
                    return;
                }
                updatePhone();
                break;
        }
    }

    private void sendCode(String phone, CountDownTimer timer, Button button) {
        // Started before the request, so the button is locked while the request is in flight and a
        // quick second tap cannot send twice.
        timer.start();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Observable.create((ObservableOnSubscribe<String>) e -> {
            // Both steps call the same endpoint with only the phone; the body is the map
            // serialized with the shared gson.
            String json = HttpTool.postJson(PublicApplication.urlData.driverChangesPhoneVerificationCode, gson.toJson(map));
            // A null reply emits nothing, so no message appears and the countdown runs to its end.
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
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
                    public void onNext(BaseBean bean) {
                        if (bean != null && "success".equals(bean.getCode())) {
                            ToastUtil.showToast(getString(R.string.toast_code));
                        } else {
                            // A refused send lets the user ask again at once.
                            timer.cancel();
                            button.setText("重新发送");
                            button.setClickable(true);
                            PopwindowUtils.showSinglePopWindow(ChangePhoneAuthActivity.this,
                                    bean == null ? "服务器繁忙，请稍后再试" : bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timer.cancel();
                        button.setText("重新发送");
                        button.setClickable(true);
                        PopwindowUtils.showSinglePopWindow(ChangePhoneAuthActivity.this, "服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void verifyOldPhone() {
        // The dialog is closed in onError or onComplete, after onNext has acted on the reply.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", mOldPhone);
        map.put("code", getViewText(etCode));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.driverChangesPhoneVerificationVerify, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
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
                    public void onNext(BaseBean bean) {
                        // A null code would make the string switch throw, so it is handled as a
                        // busy server.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                // The current phone is proved: the new phone step follows.
                                mOldTimer.cancel();
                                llOldPhone.setVisibility(View.GONE);
                                llNewPhone.setVisibility(View.VISIBLE);
                                break;
                            default:
                                // Any other code keeps step one on screen with the server's
                                // message, so the user can fix the code and press next again.
                                ToastUtil.showToast(bean.getMsg());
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

    private void updatePhone() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        // oldPhone names the account; phone and code are the new number and the SMS code that the
        // second sendCode call sent to it.
        map.put("oldPhone", mOldPhone);
        map.put("phone", getViewText(etNewPhone));
        map.put("code", getViewText(etNewCode));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.driverChangesPhoneUpdate, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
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
                    public void onNext(BaseBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                ToastUtil.showToast("手机号更换成功，请使用新手机号重新登录");
                                // As after cancelling the account (SetFingerActivity.doCancel):
                                // the token goes and the login screen opens alone.
                                PreferenceUtils.setString(PublicApplication.getContext().getString(R.string.token_key_name), null);
                                if (MainActivity.mActivity != null) {
                                    MainActivity.mActivity.finish();
                                }
                                if (SetFingerActivity.mActivity != null) {
                                    SetFingerActivity.mActivity.finish();
                                }
                                openActivity(LoginActivity.class, null);
                                finish();
                                break;
                            default:
                                // On refusal the new phone step stays open with both fields kept
                                // for another try.
                                ToastUtil.showToast(bean.getMsg());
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
    protected void onDestroy() {
        // Both timers are cancelled so no tick writes to a button after the activity is destroyed.
        if (mOldTimer != null) {
            mOldTimer.cancel();
        }
        if (mNewTimer != null) {
            mNewTimer.cancel();
        }
        super.onDestroy();
    }
}
