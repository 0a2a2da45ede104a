/*
 * Lets the user open an account tied to one of their own bank cards. On create it shows the stored
 * user name, links the agreement checkbox to the Next button's look, makes the tail of the
 * agreement text clickable, and posts openRoleInfo to load the ID card number and the bound cards
 * into mData. The Next button only proceeds when the agreement is checked. It then validates the
 * card and phone, and either goes straight to goSecviri when the card matches a loaded one, or
 * first posts cardElement through checkElement and continues on "success". goSecviri packs the
 * inputs into an OpenRoleParamBean, opens SecVerifiActivity and closes this screen.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OpenRoleInfoBean;
import com.talrimex.lgtdriver.bean.OpenRoleParamBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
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

import java.util.HashMap;
import java.util.Map;

public class OpenJDAccountActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvBack;

    /**
     * Holds the agreement text built in initView, whose tail from character 8 onward is a
     * clickable link.
     */
    TextView tvAgreement;
    //实名认证
    TextView tvUserName;
    EditText etCardNo;
    EditText etPhoneNo;
    CheckBox cbAgreement;
    Button btNext;


    /**
     * Value of getIdCardQuantity from the last successful load; above 5 it triggers the over-limit
     * prompt instead of prefilling.
     */
    private int mBankCardAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_jd_account_layout);

        initView();

        initData();
    }

    private void initView() {
        tvTitle.setText("开设电子账户");
        tvBack.setText("返回");

        tvUserName.setText(PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_user_name), ""));

        // Only changes the button background; OnClick still checks isChecked itself, so an
        // unchecked box blocks the flow regardless of how the button looks.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btNext.setBackgroundResource(isChecked ? R.drawable.iv_bt_bg : R.drawable.anniunoclick);
        });
        //点击查看协议
        SpannableString spanAgreement = new SpannableString(getString(R.string.bank_agreement));
        // One Bundle is shared by every click; putInt overwrites the same key, so repeated taps
        // still carry the single value 303.
        Bundle bun = new Bundle();
        // The span covers index 8 up to the end of the string. For a 12-character string,
        // characters 8 to 11 become the red link and the first 8 stay plain.
        spanAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                bun.putInt("agreement_flag", 303);
                openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.RED);    // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 8, spanAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spanAgreement);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod; without it
        // the agreement link would be inert.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //初始化数据
    private void initData() {

        // The dialog is closed in onError or onComplete, so every path through the request
        // dismisses it.
        showDialog();
        // An empty map is serialized by Gson as "{}", so the request body carries no parameters.
        Map map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String data = HttpTool.postJson(PublicApplication.urlData.openRoleInfo, gson.toJson(map));
            // A null response emits nothing and only completes, so the dialog closes without a
            // toast and mData stays null.
            if (data != null) {
                emitter.onNext(data);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, OpenRoleInfoBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenRoleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered with mCompositeDisposable so the subscription can be disposed
                        // along with it; when that field is null the subscription is simply not
                        // tracked.
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(OpenRoleInfoBean openRoleInfoBean) {
                        // String.valueOf turns a null code into "null", which falls to the default
                        // branch and toasts getMsg.
                        switch (String.valueOf(openRoleInfoBean.getCode())) {
                            case "success":
                                setView(openRoleInfoBean.getData());
                                break;

                            default:
                                ToastUtil.showToast(openRoleInfoBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private OpenRoleInfoBean.Data mData;

    /**
     * Stores the data for checkIsBind and idcard, then picks a case from the quantity. For
     * example, 7 shows the over-limit prompt, 3 prefills card number and phone from the first
     * bound card, and 0 leaves both fields empty.
     */
    private void setView(OpenRoleInfoBean.Data data) {
        mData = data;

        mBankCardAccount = data.getIdCardQuantity();

        if (mBankCardAccount > 5) {
            showOpenListDlg();
        } else if (mBankCardAccount > 0) {
            etCardNo.setText(data.getBankCard().get(0).getCardNo());
            etPhoneNo.setText(data.getBankCard().get(0).getCardOwnerPhone());

        }
    }

    /**
     * 本人银行卡数量超过上限时提示删减
     */
    private void showOpenListDlg() {
        // The single OK action opens BankCardListActivity so the user can remove cards; the other
        // three callbacks do nothing.
        new MyPopupWindow(this, "提示", "系统检测到您添加本人银行卡的数量超过系统上限，为了您的账户正常使用，请删减暂时无用的本人银行卡。", "确定", new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {
                openActivity(BankCardListActivity.class, null);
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
     * Receives taps on bt_next and ll_back through the listeners set in
     * OpenJDAccountActivity_ViewBinding.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.bt_next:
                if (cbAgreement.isChecked()) {
                    checkIsBind();
                } else {
                    ToastUtil.showToast("请阅读并同意协议");
                }
                break;
        }
    }

    /**
     * 是否已绑定，走相应的流程
     */
    private void checkIsBind() {
        // Returns without any request when the card number or the phone fails its PatternUtils
        // check.
        String cardNo = etCardNo.getText().toString().trim();
        if (!PatternUtils.isBankCard(cardNo)) {
            return;
        }
        String phoneStr = etPhoneNo.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(phoneStr)) {
            return;
        }

        boolean isBindCard = false;

        // The trimmed input is compared exactly against every loaded card number. If the first
        // load failed and mData is null, every card counts as unbound and goes through
        // checkElement.
        if (mData!=null&&mData.getBankCard() != null && mData.getBankCard().size() > 0) {
            for (int i = 0; i < mData.getBankCard().size(); i++) {
                if(mData.getBankCard().get(i).getCardNo()!=null&&mData.getBankCard().get(i).getCardNo().equals(cardNo)){
                    isBindCard = true;
                }
            }
        }

        if (isBindCard) {
            //已绑定，直接走安全验证
            goSecviri(cardNo);
        } else {
            //未绑定，先校验银行卡信息，通过后再走安全验证
            checkElement(cardNo);
        }
    }

    /**
     * The phone is re-read from its field and the owner from tvUserName; openRole is set to true.
     * finish runs after starting SecVerifiActivity, so going back from there skips this screen.
     */
    private void goSecviri(String cardNo) {
        OpenRoleParamBean bean = new OpenRoleParamBean();
        bean.setOpenRoleCardNo(cardNo);
        bean.setOpenRoleCardOwnerPhone(etPhoneNo.getText().toString().trim());
        bean.setCardOwner(tvUserName.getText().toString().trim());
        bean.setIdcard(idcard());
        bean.setOpenRole(true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("param_bean", bean);
        openActivity(SecVerifiActivity.class, bundle);
        finish();
    }

    /**
     * The loaded ID card number; the stored one when the first load failed (mData is then null).
     */
    private String idcard() {
        return mData != null ? mData.getIdcard() : PreferenceUtils.getString(getString(R.string.user_id_card_no), "");
    }

    /**
     * Sends the card number, owner name and ID card number, but not the phone, for checking. Only
     * a "success" code moves on to goSecviri; any other code toasts the server message and leaves
     * the user on this screen.
     */
    private void checkElement(String cardNo) {
        showDialog();
        Map map = new HashMap<>();
        //银行卡号、姓名、身份证号码
        map.put("openRoleCardNo", cardNo);
        map.put("cardOwner", tvUserName.getText().toString().trim());
        map.put("idcard", idcard());

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // As in initData, a null response completes without onNext, so nothing happens beyond
            // dismissing the dialog.
            String data = HttpTool.postJson(PublicApplication.urlData.cardElement, gson.toJson(map));
            if (data != null) {
                emitter.onNext(data);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, OpenRoleInfoBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenRoleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(OpenRoleInfoBean openRoleInfoBean) {
                        switch (String.valueOf(openRoleInfoBean.getCode())) {
                            case "success":

                                goSecviri(cardNo);
                                break;

                            default:
                                ToastUtil.showToast(openRoleInfoBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so the card field is only cleared when data comes
        // back.
        if (data == null) {
            return;
        }
        // For request code 24 the card number is emptied so the user must enter it again before
        // pressing Next.
        if (requestCode == 24) {
            etCardNo.setText("");
        }
    }
}
