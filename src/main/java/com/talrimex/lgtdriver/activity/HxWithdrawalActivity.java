/*
 * Drives a cash-withdrawal screen: it loads the wallet balance and a bank card from the server,
 * lets the user pick another card, and runs a chain of checks before the money request is sent.
 * The chain is strictly ordered: a WebView slider puzzle reports through testJsInterface to
 * mHandler, which asks the server to send an SMS code in getCode; the typed code goes to
 * checkWithdrawal, then getToken fetches a face-verification token, startAuth runs the HuiYan
 * liveness check, and liveCheckRecord posts the withdrawal with the liveness result. Each network
 * step builds its request off the main thread with RxJava, parses the JSON reply with Gson, and
 * handles it on the main thread. Each step adds its Disposable to mCompositeDisposable when that
 * set exists. State carried between steps lives in fields: mBankCardId, mCode, mResult and the
 * slider popup reference.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.AliveCheckBean;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.HuiYanAuthBean;
import com.talrimex.lgtdriver.bean.WithDrawalBean;
import com.talrimex.lgtdriver.bean.WithDrawalParamBean;
import com.talrimex.lgtdriver.bean.WithdrawalNoCardBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.tencent.could.huiyansdk.api.CreateFaceIdToken;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.enums.PageColorStyle;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class HxWithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @BindView(R.id.tv_most_money)
    TextView tvMostMoney;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;//银行名称
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;//银行卡号
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;//持卡人
    @BindView(R.id.tv_withdrawal_money)
    TextView tvwithDrawalMoney;
    /**
     * SMS verification code typed by the user. getCode clears it when a new code is sent, and the
     * input popup's OK handler sets it. checkWithdrawal, startAuth's success callback and
     * liveCheck then read it, so it must survive every step until the final request.
     */
    String mCode;
    /**
     * Id of the payout card, kept as a string. The page load or the card picker result sets it.
     * OnClick will not start the withdrawal chain while it is null or empty.
     */
    String mBankCardId;
    /**
     * Request code for the card picker; onActivityResult matches on it to read the chosen card's
     * extras.
     */
    public static final int SELECT_BANK_CARD_CODE = 100;
    /**
     * Request code used when opening the success screen; in onActivityResult, any request other
     * than the card picker reloads the page.
     */
    public static final int WITHDRAWAL_SUCCESS_CODE = 101;
    /**
     * Raw body of the last page-load response. onError can then reparse it as WithdrawalNoCardBean
     * when mapping into WithDrawalBean fails on the card field.
     */
    String mResult;
    /**
     * Extra keys that the card picker result carries: bank name, card number, owner name and card
     * id, all read as strings in onActivityResult.
     */
    public static final String SELECT_BANK_NAME = "select_bank_name";
    public static final String SELECT_BANK_CARD_NO = "select_bankcard_no";
    public static final String SELECT_BANK_CARD_OWNER = "select_bankcard_owner";
    public static final String SELECT_BANK_CARD_ID = "select_bankcard_id";

    public static final String IS_HX_TX = "is_hx_tx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_withdrawal_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("提现");
        tvBack.setText("返回");
        // Mirrors the typed amount into tvwithDrawalMoney with a yuan suffix on every change. For
        // example, input "12.5" shows "12.5元", and an empty field shows just "元".
        etWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvwithDrawalMoney.setText(s + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initData();
    }

    /**
     * Fetches the withdrawal page data with an empty JSON body and fills the card and balance
     * views. onActivityResult also re-runs it for results that do not come from the card picker.
     */
    private void initData() {

        showDialog();
        final Map<String, Object> map = new HashMap<>();

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.hxTixianPage, gson.toJson(map));
            // The raw body is stored before parsing because the onError fallback reparses it with
            // a different bean type.
            mResult = result;
            // A null body emits nothing, so only onComplete runs: the dialog closes and the views
            // keep their current text.
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(new Function<String, WithDrawalBean>() {
            @Override
            public WithDrawalBean apply(String s) throws Exception {
                return gson.fromJson(s, WithDrawalBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WithDrawalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(WithDrawalBean bean) {
                // String.valueOf turns a null code into the text "null", which falls to the
                // default branch. A switch on a null String would throw instead.
                switch (String.valueOf(bean.getCode())) {
                    case "success":
                        // With null data, setView takes its no-card branch, which never reads
                        // data, and its balance check shows "0.00".
                        if (bean.getData() == null) {
                            setView(bean.getData(), false);
                        } else {
                            // A card counts as present only when the card object exists and its
                            // id, rendered as text, is not empty. Otherwise the add-card state is
                            // shown.
                            setView(bean.getData(), !(bean.getData().getTBankCard() == null || TextUtils.isEmpty("" + bean.getData().getTBankCard().getId())));
                        }

                        break;
                    default:
                        ToastUtil.showToast(bean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is not called after onError, so the progress dialog must be closed
                // here.
                dismissDialog();
                if (e.getMessage() != null) {
                    // When the Gson mapping error mentions the data.tBankCard field, the reply is
                    // reparsed from mResult as the no-card bean, and the add-card state is shown
                    // instead of the busy toast.
                    if (e.getMessage().contains("data.tBankCard")) {
                        WithdrawalNoCardBean bean = gson.fromJson(mResult, WithdrawalNoCardBean.class);
                        setNoCardView(bean.getData());
                        return;
                    }
                }
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }


    /**
     * Fills the card and balance views. When haveBankCard is true, data and its card must be
     * non-null, and the card id becomes the payout id. The card number is masked down to its last
     * four characters: an account ending 1234 shows "**** **** **** **** 1234".
     */
    private void setView(WithDrawalBean.Data data, boolean haveBankCard) {

        if (haveBankCard) {
            tvBankName.setText(formatText(data.getTBankCard().getBankName()));
            tvCardNo.setText("**** **** **** **** " + StrUtils.getLast(data.getTBankCard().getAcctNo(), 4));
            tvOwnerName.setText(formatText(data.getTBankCard().getAcctName()));
            mBankCardId = data.getTBankCard().getId() + "";
            // These calls remove the add-card click handler that an earlier no-card load may have
            // attached, so tapping the number no longer opens the add screen.
            tvCardNo.setOnClickListener(null);
            tvCardNo.setClickable(false);
        } else {
            tvBankName.setText("没有本人可用银行卡");
            tvCardNo.setText("请点击添加银行卡");
            // In the no-card state, tapping the number opens AddBankCardActivity. mBankCardId is
            // left as it was, so the withdrawal stays blocked unless an id was already set.
            tvCardNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(AddBankCardActivity.class, null);
                }
            });
        }

        // The balance falls back to "0.00" when data, the wallet or its balance is missing.
        // getCode later compares the typed amount against this text, so the text must stay a
        // number.
        if (data == null || data.getWallet() == null || TextUtils.isEmpty(data.getWallet().getAccountBalance())) {
            tvMostMoney.setText("0.00");
        } else {
            tvMostMoney.setText(formatDecPoint(null, data.getWallet().getAccountBalance(), true));
        }
    }

    /**
     * Shows the add-card state for a reply that has no usable card, and sets the balance with the
     * same fallback rule as setView.
     */
    private void setNoCardView(WithdrawalNoCardBean.Data data) {

        tvBankName.setText("没有本人可用银行卡");
        tvCardNo.setText("请点击添加银行卡");
        tvCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddBankCardActivity.class, null);
            }
        });

        if (data == null || data.getWallet() == null || TextUtils.isEmpty(data.getWallet().getAccountBalance())) {
            tvMostMoney.setText("0.00");
        } else {
            tvMostMoney.setText(formatDecPoint(null, data.getWallet().getAccountBalance(), true));
        }
    }

    /**
     * Dispatches clicks by view id. The card chooser is opened for a result, and that result
     * arrives in onActivityResult under SELECT_BANK_CARD_CODE.
     */
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_check_bank_card:
                startActivityForResult(new Intent(this, SelectBankCardActivity.class), SELECT_BANK_CARD_CODE);
                break;
            case R.id.tv_withdrawal:
                // A card id is required before any step of the chain runs.
                if (TextUtils.isEmpty(mBankCardId)) {
                    ToastUtil.showToast("请选择银行卡");
                    return;
                }

                // The chain starts with the slider dialog. The SMS is requested only after the
                // page reports a successful slide.
                showVerCodeDlg();
                break;
            default:
                break;
        }
    }

    /**
     * Final submission after a successful liveness check. The withdrawal fields go into a
     * WithDrawalParamBean under "txVO", next to the liveness bizSeq as "token" and sceneType "2",
     * the same scene type that getToken sends. The amount is read from the input field at call
     * time.
     */
    private void liveCheckRecord(String bizSeq, String code) {
        showDialog();
        final Map<String, Object> map = new HashMap<>();
        WithDrawalParamBean bean = new WithDrawalParamBean();
        bean.setCode(code);
        bean.setPhone(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
        bean.setTotalFee(etWithdrawalMoney.getText().toString().trim());
        bean.setBankCardId(mBankCardId);
        // The flag is sent as the string "true", matching the other requests on this screen.
        bean.setIfRxdb("true");

        // The map is serialized to JSON on the io thread, so it is built completely before the
        // Observable is created.
        map.put("token", bizSeq);
        map.put("sceneType", "2");
        map.put("txVO", bean);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.query, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(new Function<String, BaseBean>() {
            @Override
            public BaseBean apply(String s) throws Exception {
                return gson.fromJson(s, BaseBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseBean bean) {
                switch (String.valueOf(bean.getCode())) {
                    case "success":

                        // On success, this opens the success screen with the card label, owner and
                        // amount. The label joins the bank name with the last four characters of
                        // the masked number: "**** **** **** **** 1234" gives "尾号1234".
                        Intent intent = new Intent(HxWithdrawalActivity.this, WithDrawalSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("card_no", tvBankName.getText().toString().trim() + " 尾号" + StrUtils.getLast(tvCardNo.getText().toString().trim(), 4));
                        bundle.putString("card_name", tvOwnerName.getText().toString().trim());
                        bundle.putString("money", etWithdrawalMoney.getText().toString().trim());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, WITHDRAWAL_SUCCESS_CODE);
                        // Finishing here means Back from the success screen does not return to
                        // this form.
                        finish();

                        break;
                    default:
                        ToastUtil.showToast("提现失败:" + bean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed here because onComplete does not follow an error. Failures
                // show the generic busy toast.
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
     * Posts a flat withdrawal request with code, phone, amount, card id and flag. Success opens
     * the same success screen as liveCheckRecord. Any other code shows a one-button MyPopupWindow
     * that closes this screen.
     */
    private void withDrawal(String code) {
        showDialog();
        final Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
        map.put("totalFee", etWithdrawalMoney.getText().toString().trim());
        map.put("bankCardId", mBankCardId);
        map.put("ifRxdb", "true");

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.hxtixian, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(new Function<String, BaseBean>() {
            @Override
            public BaseBean apply(String s) throws Exception {
                return gson.fromJson(s, BaseBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseBean bean) {
                switch (String.valueOf(bean.getCode())) {
                    case "success":

                        Intent intent = new Intent(HxWithdrawalActivity.this, WithDrawalSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("card_no", tvBankName.getText().toString().trim() + " 尾号" + StrUtils.getLast(tvCardNo.getText().toString().trim(), 4));
                        bundle.putString("card_name", tvOwnerName.getText().toString().trim());
                        bundle.putString("money", etWithdrawalMoney.getText().toString().trim());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, WITHDRAWAL_SUCCESS_CODE);
                        finish();

                        break;
                    default:
                        // The server message is shown in a dialog with a single acknowledge
                        // button; the other listener callbacks do nothing.
                        new MyPopupWindow(HxWithdrawalActivity.this, "提示", bean.getMsg(), "知道了", new MyPopupWindow.PopListener() {
                            @Override
                            public void onDoubleOkClick() {

                            }

                            @Override
                            public void onDoubleCancelClick() {

                            }

                            @Override
                            public void onSingleOkClick() {
                                // Hands SELECT_BANK_CARD_CODE back as the result code to whoever
                                // started this activity, then closes the screen.
                                setResult(SELECT_BANK_CARD_CODE);
                                finish();
                            }

                            @Override
                            public void onThirdClick() {

                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog; the user sees no message.
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Slider dialog from showVerCodeDlg. It is kept in a field so mHandler can dismiss it when the
     * JavaScript callback arrives.
     */
    private PopupWindow mPopupWindow;

    /**
     * Shows the SMS code entry popup, with the phone masked to its last four characters. A valid
     * code starts checkWithdrawal; cancel only closes the popup.
     */
    public void showDoubleInputPopWindow(String phone) {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_input_layout, null);
        PopupWindow pop = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setFocusable(true); //设置PopupWindow可获得焦点
        pop.setOutsideTouchable(false);  //外部区域不可触摸

        View llBg = view.findViewById(R.id.ll_bg);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSingleOk = view.findViewById(R.id.tv_single_ok);
        EditText etYzm = view.findViewById(R.id.et_toast_input);
        TextView tvContent = view.findViewById(R.id.tv_content);

        //背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is shown. The dismiss listener
        // restores full opacity, whichever button closed it.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        pop.showAtLocation(llBg, Gravity.CENTER, 0, 0);

        // A phone ending 5678 appears as "****5678" in the prompt.
        tvContent.setText(formatText("请输入验证码以验证您的身份。验证码已发送到" + "****" + StrUtils.getLast(phone, 4)));

        tvCancel.setText("取消");
        tvSingleOk.setText("提现");

        //设置添加屏幕的背景透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭PopupWindow时，恢复背景不透明
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        tvSingleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String yzm = etYzm.getText().toString().trim();
                // Input that PatternUtils rejects is ignored without a message, and the popup
                // stays open for another try.
                if (!PatternUtils.isVerificationCode(yzm)) {
                    return;
                }

                // The code is stored before dismissal, because checkWithdrawal and the later steps
                // read it from the field rather than taking a parameter.
                mCode = yzm;
                pop.dismiss();

                checkWithdrawal();

            }
        });
    }

    /**
     * Sends the SMS code, flag and phone for server verification. Only a "success" code moves on
     * to getToken; any other code toasts the server message, and a missing bean or code toasts the
     * busy text.
     */
    private void checkWithdrawal() {
        showDialog();
        final Map<String, Object> map = new HashMap<>();
        map.put("code", mCode);
        map.put("ifRxdb", "true");
        map.put("phone", PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.checkWithdrawal, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, AliveCheckBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliveCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(AliveCheckBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        } else {
                            switch (bean.getCode()) {
                                case "success":
                                    // getToken opens its own progress dialog; this request's
                                    // dialog is closed in onComplete.
                                    getToken();
                                    break;
                                default:
                                    ToastUtil.showToast(bean.getMsg() + "");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog, and the chain stops without a message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Results without an Intent are ignored, so a picker closed with no data changes nothing. A
     * picker result fills the card views and mBankCardId. Data from any other request reloads the
     * page through initData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == SELECT_BANK_CARD_CODE) {//选中银行卡回调
                tvBankName.setText(formatText(data.getStringExtra(SELECT_BANK_NAME)));
                // The picked number is masked the same way as in setView, keeping only its last
                // four characters.
                tvCardNo.setText("**** **** **** **** " + StrUtils.getLast(data.getStringExtra(SELECT_BANK_CARD_NO), 4));
                tvOwnerName.setText(formatText(data.getStringExtra(SELECT_BANK_CARD_OWNER)));
                mBankCardId = data.getStringExtra(SELECT_BANK_CARD_ID);
                // These calls remove the add-card handler in case the page loaded in its no-card
                // state.
                tvCardNo.setOnClickListener(null);
                tvCardNo.setClickable(false);

            } else {
                initData();//提现成功回调
            }
        }
    }

    /**
     * Validates the amount, then asks the server to send an SMS code to the given phone. An empty
     * or zero amount is rejected. An amount is also rejected when CompareDoubleUtils.compareAandB
     * returns false for the input against the balance text in tvMostMoney.
     */
    private void getCode(String phone) {
        if (etIsBlank(etWithdrawalMoney)) {
            ToastUtil.showToast("请输入提现金额");
            return;
        }

        if (CompareDoubleUtils.isZero(etWithdrawalMoney.getText().toString().trim())) {
            ToastUtil.showToast("请输入提现金额");
            return;
        }

        if (!CompareDoubleUtils.compareAandB(etWithdrawalMoney.getText().toString().trim(), tvMostMoney.getText().toString().trim())) {
            ToastUtil.showToast("提现金额不得超过最高可提现金额");
            return;
        }

        List<EntryParameter> list = new ArrayList<>();
        list.add(new EntryParameter("phone", phone));
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The phone parameter is sent as a signed form body rather than JSON, unlike the other
            // requests here.
            String result = HttpTool.okPostForm(HttpTool.getSignBody(list), PublicApplication.urlData.sendMessageByTiXian, this);
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(new Function<String, BaseBean>() {
            @Override
            public BaseBean apply(String s) throws Exception {
                return gson.fromJson(s, BaseBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                switch (String.valueOf(baseBean.getCode())) {
                    case "success":
                        // mCode is reset so that no code from a previous round remains while the
                        // new one is being entered.
                        mCode = "";
                        ToastUtil.showToast(getString(R.string.toast_code));
                        // The popup is passed the phone read again from preferences, not the phone
                        // argument of this method.
                        showDoubleInputPopWindow(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
                        break;
                    default:
                        ToastUtil.showToast(baseBean.getMsg());
                        break;
                }
            }

            // getCode opens no progress dialog, so neither error nor completion has anything to
            // close.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * Requests a face-verification token with a key, scene type "2", model "1", and the stored
     * user name and ID card number. A "10000" code counts as success: it registers a token
     * supplier for the HuiYan SDK and then starts the liveness check. Other codes toast the
     * service message.
     */
    private void getToken() {
        showDialog();
        final Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("sceneType", "2");
        map.put("model", "1");
        map.put("name", PreferenceUtils.getString(getString(R.string.user_id_user_name), ""));
        map.put("idCard", PreferenceUtils.getString(getString(R.string.user_id_card_no), ""));

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.doPostWithForm(map, com.talrimex.lgtdriver.net.HttpUrl.local("https://api1.chinadatapay.com/person/mixedCheck/getToken"));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(new Function<String, HuiYanAuthBean>() {
            @Override
            public HuiYanAuthBean apply(String s) throws Exception {
                return new Gson().fromJson(s, HuiYanAuthBean.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HuiYanAuthBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(HuiYanAuthBean data) {
                if (data == null || data.getCode() == null) {
                    ToastUtil.showToast("服务器繁忙，请稍后再试");
                } else {
                    // The switch runs only after the null check above, because switching on a null
                    // String would throw.
                    switch (data.getCode()) {
                        case "10000":
                            //请求成功
                            HuiYanAuth.setFaceIdTokenCreateFunction(new CreateFaceIdToken() {
                                @Override
                                public String getCustomerFaceIdToken() {
                                    return data.getData().getToken();
                                }
                            });
                            startAuth();
                            break;
                        default:
                            ToastUtil.showToast(data.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog, so a failed token request ends the chain silently.
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Posts code, phone, amount and card id. Success opens the success screen with the same label
     * rules as liveCheckRecord; failure shows the one-button dialog that closes this screen, as in
     * withDrawal.
     */
    private void liveCheck() {
        showDialog();
        final Map<String, Object> map = new HashMap<>();
        map.put("code", mCode);
        map.put("phone", PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
        map.put("totalFee", etWithdrawalMoney.getText().toString().trim());
        map.put("bankCardId", mBankCardId);

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.communicationPersonal, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, AliveCheckBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliveCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(AliveCheckBean bean) {
                        // A null bean or code gets the busy toast instead of a switch on null.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        } else {
                            switch (bean.getCode()) {
                                case "success":

                                    Intent intent = new Intent(HxWithdrawalActivity.this, WithDrawalSuccessActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("card_no", tvBankName.getText().toString().trim() + " 尾号" + StrUtils.getLast(tvCardNo.getText().toString().trim(), 4));
                                    bundle.putString("card_name", tvOwnerName.getText().toString().trim());
                                    bundle.putString("money", etWithdrawalMoney.getText().toString().trim());
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, WITHDRAWAL_SUCCESS_CODE);
                                    finish();

                                    break;
                                default:
                                    new MyPopupWindow(HxWithdrawalActivity.this, "提示", bean.getMsg(), "知道了", new MyPopupWindow.PopListener() {
                                        @Override
                                        public void onDoubleOkClick() {

                                        }

                                        @Override
                                        public void onDoubleCancelClick() {

                                        }

                                        @Override
                                        public void onSingleOkClick() {
                                            setResult(SELECT_BANK_CARD_CODE);
                                            finish();
                                        }

                                        @Override
                                        public void onThirdClick() {

                                        }
                                    });
                                    break;
                            }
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
     * Configures and launches the HuiYan liveness check. onSuccess passes the returned bizSeq and
     * the stored SMS code to liveCheckRecord. onFail shows the failure message and bizSeq in a
     * custom long toast, and the chain stops there.
     */
    private void startAuth() {
        // 调用 startHuiYanAuth，开始活体检测
        // 相应的结果会通过 HuiYanAuthResultListener 回调回来
        AuthConfig authConfig = new AuthConfig();
        authConfig.setPageColorStyle(PageColorStyle.Light); // 页面风格
        // A timeout of 10000 ms means the whole liveness flow must finish within 10 seconds.
        authConfig.setAuthTimeOutMs(10000);// 整个流程超时时间，单位毫秒
        authConfig.setAuthLicense("face_auth.license");
        CustomerConfig customerConfig = new CustomerConfig();
        customerConfig.setShowCountdown(true);//开启超时倒计时
        // Passing false keeps the consent page visible during the flow.
        customerConfig.setHiddenProtocolPage(false); //开启协议
        authConfig.setCustomerConfig(customerConfig);

        HuiYanAuth.startHuiYanAuth(authConfig, new HuiYanAuthResultListener() {
            @Override
            public void onSuccess(String bizSeq) {
                Toast.makeText(HxWithdrawalActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                // mCode must still hold the verified SMS code here, because it is sent again with
                // the final request.
                liveCheckRecord(bizSeq, mCode);
            }

            @Override
            public void onFail(int code, String msg, String bizSeq) {

                View view = LayoutInflater.from(HxWithdrawalActivity.this).inflate(R.layout.custom_toast, null);
                TextView textView = view.findViewById(R.id.toast_text);
                // The message and bizSeq are joined by "****" in one line of text.
                textView.setText("认证失败 : " + msg + "****" + bizSeq);
                final Toast toast = new Toast(HxWithdrawalActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
            }
        });

    }


    /**
     * Shows the slider dialog. A WebView loads a local asset page with JavaScript enabled and
     * exposes testJsInterface under the name "testInterface", so the page can report the slide
     * result through getSlideData.
     */
    private void showVerCodeDlg() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ver_code_layout, null);
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true); //设置PopupWindow可获得焦点
        mPopupWindow.setOutsideTouchable(false);  //外部区域不可触摸
        View llBg = view.findViewById(R.id.ll_bg);

        WebView webView = view.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);

        // Together with the wide viewport, this scales the page to the popup's width.
        webSettings.setLoadWithOverviewMode(true); // 网页缩放至适应屏幕宽度

        // Skipping the cache makes the page reload fresh each time the dialog opens.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存 直接从网络加载网页

        // Every navigation is loaded inside the same WebView, and returning true stops it from
        // opening outside the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // 运行JavaScript脚本

        webSettings.setJavaScriptEnabled(true);
        //添加js交互接口类，并起别名 testInterface
        webView.addJavascriptInterface(new testJsInterface(), "testInterface");
        webView.loadUrl("file:///android_asset/my_html.html");

        //背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // The popup is centered relative to a view inside its own layout.
        mPopupWindow.showAtLocation(llBg, Gravity.CENTER, 0, 0);

        //设置添加屏幕的背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭PopupWindow时，恢复背景不透明
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Bridge object whose annotated methods the page can call through the name "testInterface".
     */
    public class testJsInterface {

        @JavascriptInterface
        public void getSlideData(int value) {
            System.out.println(value);
            //JS 回调不在主线程，通过 Handler 切回主线程处理
            if (value == 2 || value == 0) {
                mHandler.sendEmptyMessage(value);

            }
        }
    }

    /**
     * Runs on the main thread's looper. Any forwarded value closes the slider dialog; value 0 then
     * requests the SMS code, while value 2 only closes the dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check covers a message arriving before showVerCodeDlg has created the
            // dialog.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }

            if (msg.what == 0) {//web页面滑动成功
                // The SMS goes to the phone stored in preferences; getCode validates the amount
                // before sending.
                getCode(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));

            }
        }
    };

    /**
     * Removes queued slider messages so that handleMessage cannot run after the activity is
     * destroyed, then drops the handler reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
