/*
 * Runs two requests on RxJava. Each builds its body on the main thread, does the blocking HTTP
 * call on an io thread, parses the reply into BaseBean with the shared gson, and handles it back
 * on the main thread. The SMS request posts a signed form built from a parameter list; the cancel
 * request posts a JSON map. Both use the order code and phone read once in initView. A 60-second
 * CountDownTimer locks the send button between requests and is cancelled whenever a send fails and
 * in onDestroy, and the cancel is only submitted when PatternUtils accepts the typed code.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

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

/**
 * Cancels a waybill taken in the resource hall. OrderDetailActivity and SignedActivity open it
 * with the extras "code" (the waybill code) and "phone" (the driver's phone). An SMS code is sent
 * to that phone (sendSmsByCancelOrder) and the cancel is submitted with it (cancelOrder). On
 * success the screens of the cancelled waybill close and the waybill tab shows.
 */
public class CancelOrderActivity extends BaseActivity {

    /**
     * Also the keys initView reads the two values back with.
     */
    public static final String CODE = "code";
    public static final String PHONE = "phone";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.bt_commit)
    Button btCommit;

    /**
     * Fixed for the activity's lifetime and sent in both requests.
     */
    private String mOrderCode;
    private String mPhone;
    /**
     * Created once in initView and reused, so start() after cancel() runs the full 60 seconds
     * again.
     */
    private CountDownTimer mcdTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("取消运单");
        tvBack.setText("返回");
        mOrderCode = getIntent().getStringExtra(CODE);
        // Passed through isNull before its length is read for masking. A phone whose length is not
        // 11 is shown in full.
        mPhone = isNull(getIntent().getStringExtra(PHONE));
        // Only the first 3 and last 4 digits of the phone are shown.
        tvPhone.setText(mPhone.length() == 11 ? StrUtils.getPre(mPhone, 3) + "****" + StrUtils.getLast(mPhone, 4) : mPhone);
        // Counts 60 s in 1 s ticks. onTick gets the remaining milliseconds, so 59400 shows as 59
        // by integer division. The button stays unclickable until onFinish.
        mcdTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                btGetCode.setText("剩余" + l / 1000 + "秒");
                btGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // onFinish only runs when the time runs out, not after cancel(), so the failure
                // paths below reset the button themselves.
                btGetCode.setText("重新发送");
                btGetCode.setClickable(true);
            }
        };
    }

    @OnClick({R.id.bt_get_code, R.id.bt_commit, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_get_code:
                sendCode();
                break;
            case R.id.bt_commit:
                // An invalid code stops here and no request is built.
                if (!PatternUtils.isVerificationCode(getViewText(etCode))) {
                    return;
                }
                cancelOrder();
                break;
        }
    }

    private void sendCode() {
        // The timer starts before the request, so the button is already locked while the request
        // is in flight.
        mcdTimer.start();
        List<EntryParameter> parametersList = new ArrayList<>();
        parametersList.add(new EntryParameter("phone", mPhone));
        parametersList.add(new EntryParameter("code", mOrderCode));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            // Runs on an io thread (see subscribeOn below). A null reply emits nothing and only
            // completes, which leaves the countdown running and shows no message.
            String json = HttpTool.okPostForm(HttpTool.getSignBody(parametersList), PublicApplication.urlData.sendSmsByCancelOrder, this);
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
                        // Kept in mCompositeDisposable when that exists, alongside the activity's
                        // other subscriptions.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only the code "success" counts. Any other reply stops the countdown so
                        // the user can ask again at once.
                        if (bean != null && "success".equals(bean.getCode())) {
                            ToastUtil.showToast(getString(R.string.toast_code));
                        } else {
                            mcdTimer.cancel();
                            btGetCode.setText("重新发送");
                            btGetCode.setClickable(true);
                            PopwindowUtils.showSinglePopWindow(CancelOrderActivity.this,
                                    bean == null ? "服务器繁忙，请稍后再试" : bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mcdTimer.cancel();
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                        PopwindowUtils.showSinglePopWindow(CancelOrderActivity.this, "服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void cancelOrder() {
        // The dialog is closed only in onError or onComplete, both of which follow onNext.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("code", mOrderCode);
        map.put("phone", mPhone);
        // The text as typed, which has already passed isVerificationCode in onClick.
        map.put("smsCode", getViewText(etCode));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.cancelOrder, gson.toJson(map));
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
                        // A null code would make the string switch throw, so it is handled like a
                        // missing reply.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                ToastUtil.showToast("运单已取消");
                                // Either screen may be absent, so each static mActivity is checked
                                // before finish().
                                if (OrderDetailActivity.mActivity != null) {
                                    OrderDetailActivity.mActivity.finish();
                                }
                                if (SignedActivity.mActivity != null) {
                                    SignedActivity.mActivity.finish();
                                }
                                isShowOrder = true;
                                finish();
                                break;
                            default:
                                // On refusal this screen stays open with the typed code, so the
                                // user can correct it and submit again.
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
        // Stops pending ticks so onTick does not write to btGetCode after the activity is gone.
        if (mcdTimer != null) {
            mcdTimer.cancel();
        }
        super.onDestroy();
    }
}
