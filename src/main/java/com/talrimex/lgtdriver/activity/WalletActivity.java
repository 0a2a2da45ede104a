/*
 * Shows the driver's wallet: balance, withdrawable and collected amounts, bound card count,
 * whether withdrawal is allowed, and the state of an electronic account opening. It also routes
 * taps to related screens. onCreate calls initData, which posts paging and date-range parameters
 * on an io thread and parses a WalletListBean; on the main thread a "success" response goes to
 * setView and then to switchStatus. switchStatus picks a prompt from the account-open status, and
 * some prompts lead to openAccount or commitIfUserAgree, which post their own requests in the same
 * way. Every request shows the loading dialog first, hides it on completion or error, and adds its
 * Disposable to mCompositeDisposable when that container is non-null.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.UserInfoIsCompleteBean;
import com.talrimex.lgtdriver.bean.WalletListBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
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

/**
 * 钱包详情页
 */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithDrawal;
    @BindView(R.id.tv_bankcard_num)
    TextView tvBankCardNo;
    @BindView(R.id.tv_go_withdrawal)
    TextView tvGoWithDrawal;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private PopupWindow mPopupWindow;
    /**
     * Page number sent with the wallet request; setView writes the three amount fields only while
     * it equals 1.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Start and end timestamps kept as strings; both start empty, and initData parses and compares
     * them only when both are non-empty.
     */
    private String mStartStamp = "";
    private String mEndStamp = "";
    /**
     * Message shown by the withdrawal button after setView has blocked withdrawal; it stays empty
     * until then.
     */
    private String withdrawErrMsg = "";
    /**
     * Starts true; setView sets it false when the response's ifWithdraw flag is true, and while it
     * is false the withdrawal button shows withdrawErrMsg instead of opening the withdrawal
     * screen.
     */
    private boolean isCanWithDrawal = true;  //是否能提现
    /**
     * Request code used when opening the withdrawal screen; onActivityResult reloads without
     * checking it.
     */
    public static final int REFRESH_CODE = 100;
    public static final String FROM_REG = "from_reg";
    public static final String END_USER_ID = "end_user_id";
    public static final String BANK_CARD_NO = "bank_card_no";

    /**
     * setContentView runs before initView, so the title views exist when it writes to them;
     * initData then loads page 1 with an empty date range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_layout);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("钱包");
        tvBack.setText("个人中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler for all eight clickable ids; the binding class calls it through debounced
     * listeners.
     */
    @OnClick({R.id.ll_back, R.id.rl_bank_card, R.id.rl_feedback_record, R.id.rl_flow_detail, R.id.rl_withdrawal_record, R.id.tv_feedback, R.id.tv_go_withdrawal,R.id.ll_withdrawl_list})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回
                firstOpenMainActivity();
                break;
            case R.id.tv_feedback: //我要反馈
                // Passes the balance and withdrawable texts exactly as they are displayed, so
                // before the first response they carry whatever the layout shows.
                Bundle bundle = new Bundle();
                bundle.putString("qbye", tvBalance.getText().toString().trim());
                bundle.putString("txje", tvWithDrawal.getText().toString().trim());
                openActivity(FeedBackActivity.class, bundle);
                break;
            case R.id.rl_feedback_record: //意见反馈记录
                openActivity(FeedBackRecordActivity.class, null);
                break;
            case R.id.tv_go_withdrawal: //去提现
                // The gate comes from the last successful wallet response; once it is blocked, the
                // tap only shows the error text.
                if (isCanWithDrawal) {
                    showSelectDlg();
                } else PopwindowUtils.showSinglePopWindow(WalletActivity.this, withdrawErrMsg);
                break;
            case R.id.rl_bank_card: //银行卡列表
                openActivity(BankCardListActivity.class, null);
                break;
            case R.id.rl_flow_detail: //流水明细
                openActivity(FlowingWaterDetailActivity.class, null);
                break;
            case R.id.rl_withdrawal_record: //提现记录
                openActivity(WithdrawalRecordActivity.class, null);
                break;
            case R.id.ll_withdrawl_list://提现列表
                openActivity(WithdrawalListActivity.class, null);
                break;

        }
    }

    /**
     * Opens the withdrawal screen for result rather than a dialog, so returning from it triggers
     * onActivityResult and the wallet reloads.
     */
    private void showSelectDlg() {
        Intent intent = new Intent(this, HxWithdrawalActivity.class);
        intent.putExtra("is_hx_tx", true);
        startActivityForResult(intent, REFRESH_CODE);
    }

    /**
     * Opens MainActivity with the from_first flag and finishes this screen, so both back paths end
     * on the main screen.
     */
    private void firstOpenMainActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("from_first", "from_first");
        openActivity(MainActivity.class, bundle);
        finish();
    }

    /**
     * The system back key takes the same route as the header back row.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        firstOpenMainActivity();
    }

    /**
     * Loads the wallet summary and applies it; a reversed date range stops it before the loading
     * dialog is shown.
     */
    private void initData() {
        // Example: start "200" and end "100" shows the toast and sends nothing; if either is empty
        // the check is skipped and the request goes out.
        if (mStartStamp.length() > 0 && mEndStamp.length() > 0) {
            if (Long.parseLong(mStartStamp) > Long.parseLong(mEndStamp)) {
                ToastUtil.showToast("截止时间不能早于开始时间");
                return;
            }
        }
        // Shown before the request and hidden only in onError or onComplete, so each path through
        // the observer clears it.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);  //当前页数
        map.put("size", "" + size);
        map.put("endTime", DateSelectUtil.stampToDateYY(mEndStamp));   //截止时间
        map.put("startTime", DateSelectUtil.stampToDateYY(mStartStamp)); //开始时间
        map.put("version", "1.0");
        // A null response emits nothing, so onNext never runs and onComplete only hides the
        // dialog; a parse failure in map goes to onError, which likewise only hides it.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String s = HttpTool.postJson(PublicApplication.urlData.walletList, gson.toJson(map));
            if (s != null) {
                emitter.onNext(s);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, WalletListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable ties this subscription to the activity's shared
                        // container.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(WalletListBean bean) {
                        // The code is compared through String.valueOf, so only a code whose text
                        // is "success" updates the screen; any other code shows the server's
                        // message.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                // Amounts and the withdrawal gate are applied before any
                                // account-status prompt appears.
                                setView(bean);
                                switchStatus(bean);
                                break;
                            default:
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
     * Chooses a prompt from ifOpenRole: 0 offers account opening, 1 asks for a card when none is
     * bound, 2 shows a waiting notice, 3 shows the failure reason, and 4 shows the service terms;
     * any other value does nothing.
     */
    private void switchStatus(WalletListBean listBean) {
        int ifOpenRole = listBean.getData().getIfOpenRole();
        switch (ifOpenRole) {
            case 0:  //未开户
                // The application-wide flag is cleared when the user cancels the open dialog, so
                // later loads skip this prompt.
                if (PublicApplication.isShowJdDlg) showJdOpenDlg();
                break;
            case 1: //开户成功
                // The card prompt appears only when the bound-card count is zero or less.
                if (listBean.getData().getHxbankNum() <= 0)
                    new MyPopupWindow(this, "华夏电子账户开通成功", "您的华夏电子账户已开通成功，为了不影响您提现，请绑定提现银行卡", "立即绑卡", "暂不绑卡", new MyPopupWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {
                        }

                        @Override
                        public void onDoubleOkClick() {
                            openActivity(AddBankCardActivity.class, null);
                        }

                        @Override
                        public void onDoubleCancelClick() {
                        }

                        @Override
                        public void onThirdClick() {
                        }
                    });
                break;
            case 2: //开户中
                // Single-button notice; its button closes the wallet screen instead of just
                // dismissing the popup.
                new MyPopupWindow(this, "华夏电子账户开通中", "您的华夏电子账户正在开通中，请稍后查看。", "知道了", new MyPopupWindow.PopListener() {
                    @Override
                    public void onSingleOkClick() {
                        finish();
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
                break;
            case 3: //开户失败
                String reason = listBean.getData().getOpenResponseDesc();
                openFail(reason);
                break;
            case 4: //服务说明
                showServiceExplainDlg();
                break;
        }
    }

    /**
     * Shows the failure reason inline with a tappable retry link, then also opens the failure
     * dialog.
     */
    private void openFail(String reason) {
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText("华夏电子账户开户失败，原因：" + reason + ",点击重新开户");
        // The text is trimmed before the span is set, so ss.length() - 4 marks the last four
        // characters, 重新开户, as the link that reopens the open-account dialog.
        SpannableString ss = new SpannableString(tvTips.getText().toString().trim());
        Bundle bun = new Bundle();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showJdOpenDlg();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }
        }, ss.length() - 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTips.setText(ss);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        showJdOpenFailDlg(reason);
    }

    /**
     * Bottom popup with a terms checkbox; confirming while it is checked dismisses the popup and
     * posts the user's agreement through commitIfUserAgree.
     */
    private void showServiceExplainDlg() {
        View popCard = LayoutInflater.from(this).inflate(R.layout.dialog_open_acc_explain_layout,
                null);
        PopupWindow popupWindow = new PopupWindow(popCard, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View llBg = popCard.findViewById(R.id.ll_bg);
        CheckBox cb = popCard.findViewById(R.id.cb_agreement);
        TextView tvAgreement = popCard.findViewById(R.id.tv_agreement);
        Button btOk = popCard.findViewById(R.id.bt_ok);
        // The same params object is changed and written back both here and in the dismiss
        // listener, so closing the popup in any way restores full opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window behind the popup; alpha goes back to 1 whenever the popup is
        // dismissed.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the box is unchecked, the button only shows a toast, and the popup stays
                // open.
                if (cb.isChecked()) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                        commitIfUserAgree();
                    }
                } else {
                    ToastUtil.showToast("请阅读并同意服务说明");
                }
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button background only shows the checkbox state; the check in onClick is
                // what blocks the request.
                if (isChecked) {
                    btOk.setBackgroundResource(R.drawable.iv_bt_bg);
                } else {
                    btOk.setBackgroundResource(R.drawable.anniunoclick);
                }
            }
        });
        SpannableString ss = new SpannableString(getString(R.string.add_bank_card_agreement));
        Bundle bun = new Bundle();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                bun.putInt("agreement_flag", 304);
                openActivity(PrivateServiceAgreementActivity.class, bun);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        }, 8, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(ss);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        popupWindow.showAtLocation(llBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts an empty JSON object to the agreement endpoint. A success changes nothing on screen,
     * and any other code shows the server's message.
     */
    private void commitIfUserAgree() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String s = HttpTool.postJson(PublicApplication.urlData.userIfAgreement, gson.toJson(map));
            if (s != null)
                emitter.onNext(s);
            emitter.onComplete();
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
                    public void onNext(BaseBean bean) {
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                break;
                            default:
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
     * Full-screen dialog that the user cannot cancel, so only its two buttons close it.
     */
    private void showJdOpenDlg() {
        Dialog dialog = new Dialog(this, R.style.wholescreen);
        dialog.setContentView(R.layout.dialog_jdopen_layout);
        dialog.setCancelable(false);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        Button btOpen = dialog.findViewById(R.id.bt_open);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the flag stops switchStatus from showing this dialog again for
                    // status 0.
                    PublicApplication.isShowJdDlg = false;
                }
            }
        });
        btOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAccount();
            }
        });
    }

    /**
     * Requests account opening for the stored user id, which falls back to 0 when none is saved,
     * with role "CD". A success leaves the screen as it is; the new status appears on the next
     * load.
     */
    private void openAccount() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("carrierCompanyEndUserId",
                "" + PreferenceUtils.getInt(getString(R.string.user_id_user_id), 0));
        map.put("userOpenRole", "CD");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String s = HttpTool.postJson(PublicApplication.urlData.openHxBank,
                    gson.toJson(map));
            if (s != null)
                emitter.onNext(s);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson(s, UserInfoIsCompleteBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoIsCompleteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(UserInfoIsCompleteBean bean) {
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                break;
                            default:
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
     * Failure dialog with a reopen button that calls openAccount; unlike the open dialog it keeps
     * Dialog's default cancelable setting.
     */
    private void showJdOpenFailDlg(String reason) {
        Dialog dialog = new Dialog(this, R.style.wholescreen);
        dialog.setContentView(R.layout.dialog_jdopen_fail_layout);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvReason = dialog.findViewById(R.id.tv_reason);
        Button btOpen = dialog.findViewById(R.id.bt_open);
        tvReason.setText("您的华夏电子账户开户失败，原因：" + reason);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        btOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAccount();
            }
        });
    }

    /**
     * Writes the bound card count, writes the three amounts only on page 1, and blocks withdrawal
     * when the response's ifWithdraw flag is true.
     */
    private void setView(WalletListBean bean) {
        tvBankCardNo.setText("" + bean.getData().getHxbankNum());
        if(page == 1){
            tvBalance.setText(formatDecPoint(null, bean.getData().getTWallet().getAccount_balance(), true));
            tvWithDrawal.setText(formatDecPoint(null, bean.getData().getTWallet().getWithdraw_amount(), true));
            tvCollect.setText(formatDecPoint(null, bean.getData().getTWallet().getCollected_amount(), true));
        }
        // This branch only ever blocks withdrawal; a later response with the flag false leaves an
        // earlier block and grey background in place.
        if (bean.getData().isIfWithdraw()) {
            tvGoWithDrawal.setBackgroundResource(R.drawable.shape_no_withdrawal_corner);
            isCanWithDrawal = false;
            withdrawErrMsg = bean.getData().getWithdrawErrorMessage();
        }
    }

    /**
     * Reloads the wallet for every returning request and result code, including cancellation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }
}
