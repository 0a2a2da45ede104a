/*
 * Shows one bank card's details and lets the driver make it the default card or unbind it.
 * onCreate reads the card id from the intent, and initData loads the details on an IO thread and
 * hands them to setView on the main thread, which fills the labels and stores mId. Unbinding is a
 * chain: delBankCardDlg asks for confirmation, getCode requests an SMS code for the stored phone,
 * and showDoubleInputPopWindow collects the code and posts it with mId. Each request wraps a
 * blocking HTTP call in an Observable and adds its disposable to mCompositeDisposable. All
 * requests except getCode also show the loading dialog and close it on completion or error.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BankCardDetailBean;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BankCardDetailActivity extends BaseActivity {
    /**
     * These views are assigned by BankCardDetailActivity_ViewBinding and stay null until bound, so
     * initView and setView need the binding done first.
     */
    TextView tvTitle, tvBack;//头部

    TextView tvBankName, tvAccount, tvName, tvID;

    ImageView ivOpen, ivClose;

    /**
     * mId is the card id as returned by the detail request and is what the unbind request sends;
     * it stays null until setView runs.
     */
    String mId, mName;

    /**
     * Intent extra key for the card id; both onCreate and the set-default click read it.
     */
    public static final String BANK_CARD_ID = "bank_card_id";

    public static final String IS_YZJ1 = "is_yzj1";

    boolean isYzj1;

    /**
     * setContentView comes first so the views exist when initView writes the header texts;
     * initData then starts the asynchronous detail load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail_layout);
        initView();
        String id = getIntent().getStringExtra(BANK_CARD_ID);
        initData(id);
    }

    private void initView() {
        tvTitle.setText("银行卡详情");
        tvBack.setText("银行卡");
        isYzj1 = getIntent().getBooleanExtra(IS_YZJ1, true);
    }

    /**
     * Click handler that the view binding wires to ll_back, iv_close and tv_delete.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_close:
                // Uses the intent's id rather than mId, so setting the default does not depend on
                // the detail load having succeeded.
                String defaultId = getIntent().getStringExtra(BANK_CARD_ID);
                setDefault(defaultId);
                break;
            case R.id.tv_delete:
                delBankCardDlg();
                break;
        }
    }

    /**
     * Posts the card id as a signed form to the set-default endpoint; the server answers with
     * plain text, and only the exact body "1" counts as success.
     */
    private void setDefault(String id) {
        PreferenceUtils.getString(getString(R.string.user_id_user_name), "");
        showDialog();
        List<EntryParameter> entryParameterList = new ArrayList<>();
        entryParameterList.add(new EntryParameter("id", id));

        // The blocking post runs on an IO thread; a null result skips onNext, so onComplete just
        // closes the dialog and no toast appears.
        Observable.create(action -> {
            String result = HttpTool.okPostForm(HttpTool.getSignBody(entryParameterList), PublicApplication.urlData.setDefault, this);
            if (null != result) {
                action.onNext(result);
            }
            action.onComplete();
        }).subscribeOn(Schedulers.io()).map(o -> {
            return (String) o;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != mCompositeDisposable) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // On success the ivOpen/ivClose pair is swapped to show the card as
                        // default, the same state setView shows for a default card; any other body
                        // is appended to the failure toast.
                        if (!TextUtils.isEmpty(s) && s.equals("1")) {
                            ToastUtil.showToast("设置默认银行卡成功");
                            ivClose.setVisibility(View.GONE);
                            ivOpen.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showToast("设置默认银行卡失败" + s);
                        }
                    }

                    // An error closes the loading dialog and shows the failure message.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("设置默认银行卡失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    //显示解绑确认框
    private void delBankCardDlg() {
        // The name and masked account are read back from the views that setView filled, so this
        // check only passes after the details have loaded.
        String name = tvName.getText().toString().trim();
        String cardNo = tvAccount.getText().toString().trim();
        // The length check guards the substring below: a cardNo of "**** **** **** 6789" yields
        // "6789", while text shorter than four characters would make substring throw.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNo) || cardNo.length() < 4) {
            ToastUtil.showToast("信息错误");
            return;
        }

        //确认解绑弹框
        String content = "确认对司机" + name + "尾号为" + cardNo.substring(cardNo.length() - 4) + "的银行卡进行解绑？";
        // Only onDoubleCancelClick acts: it requests the SMS code for the stored user phone, which
        // continues the unbind flow in getCode.
        new MyPopupWindow(BankCardDetailActivity.this, "银行卡解绑确认", content, "取消", "解绑", new MyPopupWindow.PopListener() {

            @Override
            public void onDoubleOkClick() {

            }

            @Override
            public void onDoubleCancelClick() {
                String phone = PreferenceUtils.getString(getString(R.string.user_id_user_phone), "");
                getCode(phone);
            }

            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });

    }

    //弹出验证填写框
    public void showDoubleInputPopWindow(final String phone) {
        // Builds a focusable popup with a code field; the activity window is dimmed to half
        // opacity while it shows, and the dismiss listener restores full opacity.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_input_layout, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        View root = view.findViewById(R.id.ll_bg);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSingleOk = view.findViewById(R.id.tv_single_ok);
        final EditText etYzm = view.findViewById(R.id.et_toast_input);
        TextView tvContent = view.findViewById(R.id.tv_content);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        mPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        tvContent.setText(formatText("请输入验证码以验证您的身份。验证码已发送到" + phone));
        tvCancel.setText("删除");
        tvSingleOk.setText("不删除");

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                BankCardDetailActivity.this.getWindow().setAttributes(lp);
            }
        });
        // tvCancel, labelled "删除", performs the unbind, while tvSingleOk, labelled "不删除", only
        // dismisses the popup.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String code = etYzm.getText().toString().trim();
                // An invalid code returns silently and leaves the popup open for another try.
                if (!PatternUtils.isVerificationCode(code)) {
                    return;
                }
                mPopupWindow.dismiss();//验证码格式正确再关闭

                showDialog();
                List<EntryParameter> entryParameterList = new ArrayList<>();
                entryParameterList.add(new EntryParameter("phone", phone));
                // mId comes from setView; if the detail load never succeeded, it is still null
                // here.
                entryParameterList.add(new EntryParameter("id", mId));
                entryParameterList.add(new EntryParameter("code", code));

                Observable.create(action -> {
                    String result = HttpTool.okPostForm(HttpTool.getSignBody(entryParameterList), PublicApplication.urlData.deleteBankcard, BankCardDetailActivity.this);
                    if (null != result) {
                        action.onNext(result);
                    }
                    action.onComplete();
                })
                        .subscribeOn(Schedulers.io())
                        .map(o -> {
                            // The delete response is parsed as a detail bean, but only its code
                            // and msg are read.
                            return gson.fromJson((String) o, BankCardDetailBean.class);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BankCardDetailBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (null != mCompositeDisposable) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(BankCardDetailBean bean) {
                                // Only the code "success" ends the activity; other codes show the
                                // server message and keep the screen open.
                                switch (String.valueOf(bean.getCode())) {
                                    case "success":
                                        ToastUtil.showToast("银行卡解绑成功");
                                        finish();
                                        break;
                                    default:
                                        ToastUtil.showToast(bean.getMsg());
                                        break;
                                }
                            }

                            // Errors only close the dialog; no message is shown.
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
        });
        tvSingleOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * Requests the SMS code for unbinding. No loading dialog is shown, errors show a message, and
     * completion is ignored.
     */
    private void getCode(String phone) {
        List<EntryParameter> entryParameterList = new ArrayList<>();
        entryParameterList.add(new EntryParameter("phone", phone));
        Observable.create(action -> {
            String result = HttpTool.okPostForm(HttpTool.getSignBody(entryParameterList), PublicApplication.urlData.sendMessageByDelCard, BankCardDetailActivity.this);
            if (null != result) {
                action.onNext(result);
            }
            action.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(o -> gson.fromJson((String) o, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != mCompositeDisposable) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                ToastUtil.showToast(getString(R.string.toast_code));
                                // The popup text reads the phone again from the same preference
                                // key that delBankCardDlg used to request the code.
                                showDoubleInputPopWindow(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("验证码发送失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the card detail with a plain form post of the id. On "success" the data goes to
     * setView; otherwise the server message is shown. The dialog closes on completion or error.
     */
    private void initData(String id) {
        showDialog();
        Observable.create(action -> {
            String request = HttpTool.postByFormData(PublicApplication.urlData.getBankCardDetail, "id", id);
            if (null != request) {
                action.onNext(request);
            }
            action.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> {
                    return gson.fromJson((String) o, BankCardDetailBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankCardDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != mCompositeDisposable) {
                            mCompositeDisposable.add(d);
                        }

                    }

                    @Override
                    public void onNext(BankCardDetailBean data) {
                        switch (String.valueOf(data.getCode())) {
                            case "success":
                                setView(data.getData());
                                break;
                            default:
                                ToastUtil.showToast(data.getMsg());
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
     * A null data object leaves the screen as laid out and mId unset.
     */
    private void setView(BankCardDetailBean.Data data) {
        if (null == data) {
            return;
        }
        tvBankName.setText(formatText(data.getBankName()));
        tvName.setText(formatText(data.getAcctName()));
        tvID.setText(formatText(data.getAcctCard()));
        // Only the last four characters of the account number are shown, so an account ending 6789
        // appears as "**** **** **** 6789"; delBankCardDlg relies on this format.
        tvAccount.setText("**** **** **** " + StrUtils.getLast(data.getAcctNo(), 4));
        // Concatenating with "" turns the id into text for the unbind request, so 42 becomes "42".
        mId = "" + data.getId();
        mName = data.getAcctName();
        // A non-default card leaves the icons in their layout state; only a default card swaps
        // them.
        if (data.getIsDefault()) {
            ivClose.setVisibility(View.GONE);
            ivOpen.setVisibility(View.VISIBLE);
        }
    }
}
