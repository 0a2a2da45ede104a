/*
 * Collects a new bank card for the user whose name and ID number are stored in preferences, and
 * hands it to SecVerifiActivity. A result with request code 47 can replace the owner name, the ID
 * number and the ID-image data held in urlBean. next() validates the name, card number and phone,
 * packs them with urlBean's fields into an OpenRoleParamBean, starts the verification screen and
 * finishes. Leaving by the back key or the back view goes through a confirm popup that either
 * retries next() or finishes. initJdData posts a card-list request off the main thread and reports
 * any non-success code by toast.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.JDBankCardListBean;
import com.talrimex.lgtdriver.bean.OpenRoleParamBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity {
    EditText etLeavePhoneNum;
    EditText etSaveCardNo;
    TextView tvTitle;
    TextView tvBack;
    TextView tvUserName;
    TextView tvIdNo;
    ImageView ivOpen;
    ImageView ivClose;
    Button btCommit;
    RelativeLayout rlAddNewCard;
    /**
     * Starts as an empty UrlBean so next() can read its getters before any request-code-47 result
     * has arrived.
     */
    private UrlBean urlBean = new UrlBean();
    /**
     * Set from preferences in initView and overwritten by a request-code-47 result; sent as the
     * card owner's ID number.
     */
    private String mIdCardNo;
    private boolean isFromSelect;
    /**
     * Intent extra keys; TYPE_STATUS is only tested for presence in next(), and its value is never
     * read.
     */
    public static final String FROM_SELECT = "from_select";

    public static final String TYPE_STATUS="type_status";
    public static final String TYPE_CAPTAIN="type_captain";
    public static final String TYPE_DRIVER="type_driver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_add_savecard_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("添加银行卡");
        tvBack.setText("返回");
        // Reads the name with a default of "" after TextFormatUtils formats it, so a missing name
        // shows empty text, which next() rejects.
        tvUserName.setText(TextFormatUtils.formatText(PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_user_name), "")));
        mIdCardNo = PreferenceUtils.getString(PublicApplication.getContext().getString(R.string.user_id_card_no), "");
        tvIdNo.setText(mIdCardNo);
        // Defaults to false when the caller passes no FROM_SELECT extra.
        isFromSelect = getIntent().getBooleanExtra(FROM_SELECT,false);
    }

    public void onClick(View v) {
        switch (v.getId()) {

            // The open and close icons swap visibility so only one shows after each tap; next()
            // sends ivOpen being visible as the default-card flag.
            case R.id.iv_open:
                ivOpen.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                ivClose.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                break;
            //下一步
            case R.id.bt_next:
                next();
                break;
            // The on-screen back view takes the same confirm path as the back key.
            case R.id.ll_back:
                showDoublePopWindow(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; only the popup's
        // buttons or a passing next() do.
        showDoublePopWindow(this);
    }

    /**
     * 下一步
     */
    private void next() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(tvUserName.getText().toString().trim())) {
            ToastUtil.showToast("姓名不能为空");
            return;
        }
        // A card number or phone that fails its pattern check returns here with no toast from this
        // method.
        if (!PatternUtils.isBankCard(etSaveCardNo.getText().toString().trim())) {
            return;
        }
        if (!PatternUtils.isPhoneNumber(etLeavePhoneNum.getText().toString().trim())) {
            return;
        }

        OpenRoleParamBean openRoleParamBean = new OpenRoleParamBean();
        openRoleParamBean.setOpenRoleCardNo(etSaveCardNo.getText().toString().trim());
        openRoleParamBean.setOpenRoleCardOwnerPhone(etLeavePhoneNum.getText().toString().trim());
        openRoleParamBean.setCardOwner(tvUserName.getText().toString().trim());
        openRoleParamBean.setIdcard(mIdCardNo);
        // These fields hold whatever an unfilled UrlBean returns until a request-code-47 result
        // replaces urlBean.
        openRoleParamBean.setIdAddress(urlBean.getIdAddress());
        openRoleParamBean.setId_img_url1(urlBean.getId_img_url1());
        openRoleParamBean.setId_img_url2(urlBean.getId_img_url2());
        openRoleParamBean.setIDValueDateStart(urlBean.getIDValueDateStart());
        openRoleParamBean.setIDValueDateEnd(urlBean.getIDValueDateEnd());
        openRoleParamBean.setOpenRole(false);
        openRoleParamBean.setFromSelect(isFromSelect);
        // True whenever the starting intent has any non-null TYPE_STATUS value.
        openRoleParamBean.setFromReg(getIntent().getStringExtra(TYPE_STATUS) != null);
        openRoleParamBean.setDefaultCard(ivOpen.getVisibility() == View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_bean", openRoleParamBean);

        openActivity(SecVerifiActivity.class, bundle);
        // Finishing after the start removes this screen from the back stack, so going back from
        // SecVerifiActivity skips it.
        finish();
    }
    /*
    进入退出选择弹框
     */
    public void showDoublePopWindow(Activity context) {
        // The popup says the card details are unsaved. Its confirm button ("保存") runs next(),
        // which stays on this screen if validation fails. Its cancel button ("返回") finishes
        // without saving.
        new MyPopupWindow(AddBankCardActivity.this,
                "",
                "银行卡信息未保存，是否确认返回？",
                "保存",
                "返回",
                new MyPopupWindow.PopListener() {
                    @Override
                    public void onSingleOkClick() {

                    }

                    @Override
                    public void onDoubleOkClick() {
                        next();
                    }

                    @Override
                    public void onDoubleCancelClick() {
                        finish();
                    }

                    @Override
                    public void onThirdClick() {

                    }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for every request code, so a result with no intent changes
        // nothing.
        if(data!=null){
            switch (requestCode){
                case 47:
                    // Replacing urlBean means the next submit sends the new ID address, images and
                    // validity dates along with the new ID number.
                    urlBean = (UrlBean) data.getSerializableExtra("ocr_bundle_bean");
                    mIdCardNo=urlBean.getIdNo();
                    tvUserName.setText(urlBean.getName());
                    break;
                case 24:
                    // Request code 24 only clears the typed card number.
                    etSaveCardNo.setText("");
                    break;
            }

        }
    }
    /**
     *查询京东银行卡
     */
    private void initJdData() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        // The POST body is the JSON of an empty map. Emission and the gson map step run on the io
        // scheduler, and results are delivered on the main thread. A null response emits nothing
        // and just completes, which dismisses the dialog with no toast.
        Observable<JDBankCardListBean> observable = Observable.create((ObservableEmitter<String> observableEmitter) -> {
                    String result = HttpTool.postJson(PublicApplication.urlData.getJdBankCardList, gson.toJson(map));
                    if (result != null) observableEmitter.onNext(result);
                    observableEmitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .map(res -> gson.fromJson(res, JDBankCardListBean.class))
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<JDBankCardListBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The disposable is tracked only when the inherited composite exists, so it can be
                // disposed with the others.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(disposable);
                }
            }

            @Override
            public void onNext(JDBankCardListBean res) {
                // String.valueOf turns a null code into "null", which falls to the default branch
                // and toasts the message.
                switch (String.valueOf(res.getCode())) {
                    case "success":
                        break;

                    default:
                        ToastUtil.showToast(res.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The dialog is dismissed on both error and completion, so a failed request or
                // parse leaves no spinner and shows no message.
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }
}
