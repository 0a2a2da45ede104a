/*
 * Lets the user confirm adding a bank card with an SMS code. Tapping the get-code button opens a
 * popup whose WebView loads a local HTML page. The page calls back through the JavaScript
 * interface, which posts a message to mHandler. On message 0 the handler closes the popup and
 * requests a code from the server while a 60-second countdown locks the button. Commit checks the
 * typed code and posts it with the card and ID details from the OpenRoleParamBean passed in the
 * intent. Both requests run on the io scheduler, are parsed with gson and are reported on the main
 * thread.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.OpenRoleInfoBean;
import com.talrimex.lgtdriver.bean.OpenRoleParamBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 增加银行卡并发送验证码页面
 */

public class SecVerifiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_yanzhengma)
    EditText etYzm;
    @BindView(R.id.bt_get_code)
    Button btGetCode;

    /**
     * Intent extra key for the OpenRoleParamBean; the caller must supply it because initView reads
     * it without a null check.
     */
    public static final String PARAM_BEAN = "param_bean";

    /**
     * The card owner's phone from paramBean; both the popup and the code request return early
     * unless it passes PatternUtils.isPhoneNumber.
     */
    private String mPhone;
    private PopupWindow mPopupWindow;
    /**
     * Shared by initView, the code request and onDestroy; whoever cancels it must also restore the
     * button text and clickability, because onFinish will not run.
     */
    private CountDownTimer mcdTimer;
    private boolean isFromSelect;

    private OpenRoleParamBean paramBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_certifi_layout);
        initView();
    }

    private void initView() {
        // The extra is a precondition: paramBean is dereferenced two lines below with no null
        // check.
        paramBean = (OpenRoleParamBean) getIntent().getSerializableExtra(PARAM_BEAN);
        tvTitle.setText("安全验证");
        tvBack.setText("返回");
        mPhone = paramBean.getOpenRoleCardOwnerPhone();
        // The number shown is the logged-in user's phone from preferences, not mPhone, and that
        // stored phone is also the one sent as realPhone.
        tvPhone.setText(PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_user_phone), ""));
        // Counts 60 s in 1 s ticks: with 45000 ms left the button reads 剩余45秒 and stays
        // unclickable, and onFinish turns it back into a clickable 重新发送.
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
     * One handler for back, get-code and commit, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.bt_get_code, R.id.bt_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_get_code:
                showVerCodeDlg();
                break;
            case R.id.bt_commit:
                addBankCard();
                break;
        }
    }

    /**
     * Starts the countdown and the loading dialog before the request, so the failure paths below
     * undo them. It posts a signed form with the stored user phone and the card owner's name, sent
     * twice as realName and acctName.
     */
    private void getOpenRoleCode(final String url) {
        if (!PatternUtils.isPhoneNumber(mPhone)) {
            return;
        }
        mcdTimer.start();
        showDialog();
        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("realPhone", PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_user_phone), "")));
        list.add(new EntryParameter("realName", paramBean.getCardOwner()));
        list.add(new EntryParameter("acctName", paramBean.getCardOwner()));
        // A null response emits nothing, so only onComplete runs: the dialog closes silently and
        // the countdown keeps going.
        Observable.create((ObservableEmitter<String> emitter) -> {
            String response = HttpTool.okPostForm(HttpTool.getSignBody(list), url, SecVerifiActivity.this);
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map((String response) -> gson.fromJson(response, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to mCompositeDisposable so the subscription can be disposed
                        // together with the others; it is skipped when that container is null.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A null bean or code is reported as a busy server, and the timer is left
                        // running.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试！");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                ToastUtil.showToast(getString(R.string.toast_code));
                                break;
                            default:
                                // Any code other than "success" shows the server message in a
                                // popup and unlocks the button at once so the user can retry.
                                PopwindowUtils.showSinglePopWindow(SecVerifiActivity.this, bean.getMsg());
                                mcdTimer.cancel();
                                btGetCode.setText("重新发送");
                                btGetCode.setClickable(true);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error onComplete never runs, so the dialog is dismissed here as well
                        // as there.
                        dismissDialog();
                        mcdTimer.cancel();
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Returns silently unless the trimmed input passes PatternUtils.isVerificationCode. Otherwise
     * it posts the code, the stored phone and the card and ID fields as JSON to addOpenRoleCard,
     * with isOneself always true.
     */
    private void addBankCard() {
        String verCode = etYzm.getText().toString().trim();
        if (!PatternUtils.isVerificationCode(verCode)) {
            return;
        }
        showDialog();
        Map map = new HashMap();
        // Same trimmed value as verCode, read again from the field.
        map.put("code", etYzm.getText().toString().trim());
        map.put("realPhone", PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_user_phone), ""));
        // Without paramBean only code and realPhone are sent.
        if (paramBean != null) {
            map.put("acctNo", paramBean.getOpenRoleCardNo());
            map.put("acctName", paramBean.getCardOwner());
            map.put("occBankPhone", paramBean.getOpenRoleCardOwnerPhone());
            map.put("acctCard", paramBean.getIdcard());
            map.put("isDefault", paramBean.isDefaultCard());
            map.put("isOneself", true);
            map.put("openRole", paramBean.isOpenRole());
            map.put("address", paramBean.getIdAddress());
            map.put("idcardPhoto1", paramBean.getId_img_url1());
            map.put("idcardPhoto2", paramBean.getId_img_url2());
            map.put("idcardValidBeginning", paramBean.getIDValueDateStart());
            map.put("idcardValidUntil", paramBean.getIDValueDateEnd());
        }
        Observable.create((ObservableEmitter<String> emitter) -> {
            String response = HttpTool.postJson(PublicApplication.urlData.addOpenRoleCard, gson.toJson(map));
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map((String response) -> gson.fromJson(response, OpenRoleInfoBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenRoleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(OpenRoleInfoBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试！");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                // On success it closes any open card list through its static
                                // mActivity, then reopens the list unless paramBean says the flow
                                // came from selection, and finally finishes this screen.
                                if (BankCardListActivity.mActivity != null) {
                                    BankCardListActivity.mActivity.finish();
                                }
                                ToastUtil.showToast(bean.getMsg());
                                if (!paramBean.isFromSelect()) {
                                    openActivity(BankCardListActivity.class, null);
                                }
                                finish();
                                break;
                            default:
                                // Failures only show a toast; the dialog closes in onComplete and
                                // the input stays for another try.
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

    /**
     * Returns unless mPhone is valid. Otherwise it builds a focusable popup around a WebView on
     * the local asset my_html.html, and the page reports its result through
     * testInterface.getSlideData.
     */
    private void showVerCodeDlg() {
        if (!PatternUtils.isPhoneNumber(mPhone)) {
            return;
        }
        // 一个自定义的弹窗
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_ver_code_layout, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        // Touches outside the popup do not close it; it is normally closed by mHandler.
        mPopupWindow.setOutsideTouchable(false);
        View parent = contentView.findViewById(R.id.ll_bg);

        WebView webview = contentView.findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);
        // The page can call testInterface.getSlideData. Android runs such methods off the main
        // thread, so they forward to mHandler instead of touching views.
        webview.addJavascriptInterface(new testJsInterface(), "testInterface");
        // 加载需要显示的网页
        webview.loadUrl("file:///android_asset/my_html.html");

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the activity to half alpha while the popup is shown; onDismiss sets it back to 1.
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued message so no code request starts after the activity is gone, and stops
        // the countdown from updating the button.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mcdTimer.cancel();
    }

    /**
     * Created on the main thread, so messages run there. Every message closes the popup, but only
     * what == 0 also requests the code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            switch (msg.what) {
                case 0:
                    getOpenRoleCode(PublicApplication.urlData.sendMessageByOpenRole);
                    break;
            }
        }
    };

    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(int type) {
            System.out.println(type);
            // Only types 0 and 2 are forwarded; other values are printed and dropped.
            if (type == 2) {
                mHandler.sendEmptyMessage(type);
            } else if (type == 0) {
                mHandler.sendEmptyMessage(type);
            }
        }
    }
}
