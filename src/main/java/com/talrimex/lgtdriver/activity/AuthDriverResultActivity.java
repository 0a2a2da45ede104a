/*
 * Shows the driver's authentication status and lets the user open the upload screen for each
 * document. Each time the screen resumes, getAuthResult fetches the user's info on an IO thread,
 * parses it into an AuthResultBean and, back on the main thread, hands the data to setView.
 * setView fills either an old layout with one overall audit status or a new layout with a status
 * badge and an opinion label for each of three documents. It also stores the document states and
 * two flags that onClick later reads. onClick uses them to choose an upload screen and its
 * arguments, or to show a popup asking for the ID card first.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.AuthResultBean;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthDriverResultActivity extends BaseActivity {


    /**
     * Keys for Intent extras. The same keys are reused inside the Bundle passed to the upload
     * screens.
     */
    public static String IS_FROM_REG = "is_from_reg";
    public static String IS_FROM_SELECT= "is_from_select";
    public static String iS_FIRST = "is_up_load";
    /**
     * Static handle on the live instance. It is set in initView and cleared in onDestroy.
     */
    public static Activity mActivity;

    ImageView ivLogo;
    TextView tvTips;
    TextView tvState;
    TextView tvBack;
    TextView tvtitle;
    Button btButton;
    LinearLayout llPerfect;
    LinearLayout llStatus;
    LinearLayout llOld;
    LinearLayout llNew;
    LinearLayout llDriver;
    LinearLayout llDriverNew;
    TextView tvUpLoadTips;
    TextView tvSfzStateNew;
    TextView tvSfzOptionsNew;
    TextView tvJszStateNew;
    TextView tvJszOptionsNew;
    TextView tvZgzStateNew;
    TextView tvZgzOptionsNew;
    /**
     * Status strings from the last successful fetch, passed on as "check_state". They stay null
     * until the first response arrives.
     */
    private String sfzState;
    private String jszState;
    private String zgzState;
    /**
     * Recomputed in every setView from the saved user type. Until then the screen treats the user
     * as a driver.
     */
    private boolean isDriver = true;
    /**
     * Starts true, so clicks before the first response open the driving licence and qualification
     * screens directly instead of showing the popup.
     */
    private boolean isHaveIdCard = true;
    private boolean isFromReg;
    private boolean isFromSelect;
    /**
     * One Bundle is reused for every click, so keys put by an earlier click stay in it. For
     * example, after rl_id sets "is_old", a later tap on rl_drive_licence_new still passes that
     * "is_old" value.
     */
    private Bundle bun=new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_driver_result_layout);
        initView();
    }

    private void initView() {
        mActivity=this;
        tvtitle.setText("完善资料");
        tvBack.setText("");
        // A missing extra reads as false for both flags.
        isFromReg = getIntent().getBooleanExtra(IS_FROM_REG, false);
        isFromSelect = getIntent().getBooleanExtra(IS_FROM_SELECT, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the states shown are reloaded whenever the user comes
        // back from an upload screen.
        getAuthResult();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points at this instance, so a newer instance
        // that has already replaced it keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Both the back row and the bottom button simply close the screen.
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_button:
                finish();
                break;
            case R.id.rl_id:
                bun.putString("check_state",sfzState);
                // "is_old" is the opposite of isFromReg. For example, when the screen was opened
                // from registration, is_old is false.
                bun.putBoolean("is_old",!isFromReg);
                bun.putBoolean(IS_FROM_REG,isFromReg);
                openActivity(RecIDActivity.class, bun);
                break;
            case R.id.rl_drive_licence:
                // Only for this document and the qualification certificate, the ID card must be
                // uploaded first. isHaveIdCard is false only when the server reported idcardIfNull
                // as "true".
                if (isHaveIdCard){
                    bun.putString("check_state",jszState);
                    bun.putBoolean("is_old",true);
                    bun.putBoolean(IS_FROM_REG,isFromReg);
                    openActivity(RecDriveLicenceActivity.class, bun);
                }else {
                    // The popup only informs the user: its four callbacks do nothing.
                    new MyPopupWindow(this, "提示","请先上传身份证", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {

                        }

                        @Override
                        public void onDoubleOkClick() {

                        }

                        @Override
                        public void onDoubleCancelClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                }
                break;
            case R.id.rl_cyzgz:
                if (isHaveIdCard){
                    bun.putString("check_state",zgzState);
                    bun.putBoolean("is_old",true);
                    bun.putBoolean(IS_FROM_REG,isFromReg);
                    openActivity(RecQualifiActivity.class, bun);
                }else {
                    new MyPopupWindow(this, "提示","请先上传身份证", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {

                        }

                        @Override
                        public void onDoubleOkClick() {

                        }

                        @Override
                        public void onDoubleCancelClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                }
                break;
            case R.id.rl_id_new:
                bun.putString("check_state",sfzState);
                bun.putBoolean(IS_FROM_REG,isFromReg);
                // The value stored is effectively isFromSelect || isFromReg. For example, with
                // isFromSelect false and isFromReg true, the extra is true.
                if(isFromSelect){
                    bun.putBoolean(IS_FROM_SELECT,isFromSelect);
                }else {
                    bun.putBoolean(IS_FROM_SELECT,isFromReg);
                }
                openActivity(RecIDActivity.class, bun);
                break;
            case R.id.rl_drive_licence_new:
                if (isHaveIdCard){
                    // Unlike the old-layout cases, no "is_old" is put here, so the receiving
                    // screen sees whatever an earlier click left in bun, or nothing.
                    bun.putBoolean(IS_FROM_REG,isFromReg);
                    bun.putString("check_state",jszState);
                    openActivity(RecDriveLicenceActivity.class, bun);
                }else {
                    new MyPopupWindow(this, "提示","请先上传身份证", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {

                        }

                        @Override
                        public void onDoubleOkClick() {

                        }

                        @Override
                        public void onDoubleCancelClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                }
                break;
            case R.id.rl_cyzgz_new:
                if (isHaveIdCard){
                    bun.putString("check_state",zgzState);
                    bun.putBoolean(IS_FROM_REG,isFromReg);
                    openActivity(RecQualifiActivity.class, bun);
                }else {
                    new MyPopupWindow(this, "提示","请先上传身份证", "知道了", new MyPopupWindow.PopListener() {
                        @Override
                        public void onSingleOkClick() {

                        }

                        @Override
                        public void onDoubleOkClick() {

                        }

                        @Override
                        public void onDoubleCancelClick() {

                        }

                        @Override
                        public void onThirdClick() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 完成认证
     */
    private void autoCheck() {
        // The dialog shown here is dismissed in onComplete or onError.
        showDialog();
        Map<String, String> temp = new HashMap<>();
        // Sends the saved user id as {"id": "..."}. If no id is saved, the string "0" is sent.
        temp.put("id", "" + PreferenceUtils.getInt(getString(R.string.user_id_user_id), 0));

        Observable
                .create((ObservableEmitter<String> e) -> {
                    // A null response ends the stream without onNext, so the only effect is
                    // closing the dialog.
                    String res = HttpTool.postJson(PublicApplication.urlData.driverReview, gson.toJson(temp));
                    if (res != null)
                        e.onNext(res);
                    e.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .map(res -> gson.fromJson(res, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // String.valueOf turns a null code into "null", which falls to the default
                        // branch and shows the message.
                        switch (String.valueOf(value.getCode())) {
                            case "success":
                                ToastUtil.showToast(value.getMsg());
                                // On success from registration, drivers go on to AddCarActivity
                                // with is_return_center, while other users go to MainActivity with
                                // isShowMe set. Every success then closes this screen.
                                if (isFromReg) {
                                    if (isDriver) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("is_return_center", true);
                                        openActivity(AddCarActivity.class, bundle);
                                    } else {
                                        isShowMe = true;
                                        openActivity(MainActivity.class, null);
                                    }
                                }
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(value.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog silently, without a toast.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 认证结果
     */
    private void getAuthResult() {
        showDialog();
        Map<String, String> temp = new HashMap<>();

        Observable
                .create((ObservableEmitter<String> e) -> {
                    // Plain GET on the user-info endpoint with an empty parameter string.
                    String res = HttpTool.httpGet(PublicApplication.urlData.getEndUserInfo,"");
                    if (res != null)
                        e.onNext(res);
                    e.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .map(res -> gson.fromJson(res, AuthResultBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AuthResultBean value) {
                        // A successful response goes to setView. Any other code only shows the
                        // server's message, so the views keep their previous contents.
                        switch (String.valueOf(value.getCode())) {
                            case "success":
                                setView(value.getData());
                                break;
                            default:
                                ToastUtil.showToast(value.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and Gson parse failures both end here, and only the
                        // dialog is closed.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setView(AuthResultBean.Data data) {
        sfzState=data.getIdcardStatusStr();
        jszState=data.getDrivingLicencesStatusStr();
        zgzState=data.getCertificateStatusStr();
        // Only the exact string "true" marks the ID card as missing. Null, empty or any other
        // value counts as present.
        if (!TextUtils.isEmpty(data.getIdcardIfNull()) && data.getIdcardIfNull().equals("true")){
            isHaveIdCard=false;
        }else {
            isHaveIdCard=true;
        }
        // If the id is null or not numeric, parseInt throws NumberFormatException and 0 is stored
        // instead.
        int uerIdInt = 0;
        try {
            String uerId=data.getId();
            uerIdInt=Integer.parseInt(uerId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Overwrites the saved user id on every fetch. autoCheck reads this stored value.
        PreferenceUtils.setInt(getString(R.string.user_id_user_id), uerIdInt);
        String userType = PreferenceUtils.getString(getString(R.string.user_id_user_type), "");
        // The old layout is used only when endUserDateType contains "old". A null or any other
        // value selects the new layout.
        if (data.getEndUserDateType()!=null && data.getEndUserDateType().contains("old")){
            // The user counts as a driver only when the saved type equals "CTYPEDRVIVER" exactly.
            // Empty or other types hide the driver-only section.
            if (!TextUtils.isEmpty(userType) && userType.equals("CTYPEDRVIVER")) {
                isDriver = true;
            } else {
                isDriver = false;
            }
            // NEWNODE, PAPERNEEDUPDATE and NOTPASSNODE show the perfect-profile block, put the
            // server's audit opinion in the tips and hide the bottom button. MIDNODE and PASSNODE
            // only set a fixed tip and icon. Any other status leaves these views as they were.
            switch (data.getAuditStatus()) {
                case "PAPERNEEDUPDATE":
                case "NEWNODE":
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_up);
                    llPerfect.setVisibility(View.VISIBLE);
                    tvTips.setText(data.getAuditOpinion());
                    btButton.setVisibility(View.GONE);
                    break;
                case "MIDNODE":
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_ing);
                    tvTips.setText("请耐心等待");
                    break;
                case "PASSNODE":
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_ok);
                    tvTips.setText("恭喜您，已完成认证~");
                    break;
                case "NOTPASSNODE":
                    ivLogo.setBackgroundResource(R.drawable.iv_auth_no);
                    llPerfect.setVisibility(View.VISIBLE);
                    tvTips.setText(data.getAuditOpinion());
                    btButton.setVisibility(View.GONE);
                    break;
            }
            // Prefers the server's readable status text. If that is empty, the text is mapped from
            // the status code instead.
            tvState.setText(TextUtils.isEmpty(data.getAuditStatusStr()) ? CarAndDriverStateUtils.getCnByCode2(data.getAuditStatus()) : data.getAuditStatusStr());
            if (!isDriver){
                llDriver.setVisibility(View.GONE);
            }else {
                llDriver.setVisibility(View.VISIBLE);
            }
            // The status block is hidden and the upload hint shown only when all six photo fields
            // are empty. A single uploaded photo switches to the status block.
            if (isEmpty(data.getIdcardPhoto1()) && isEmpty(data.getIdcardPhoto2())&&
                    isEmpty(data.getDrivingLicencesPhoto1()) && isEmpty(data.getDrivingLicencesPhoto2()) &&
                    isEmpty(data.getCertificatePhoto1()) && isEmpty(data.getCertificatePhoto2())) {
                llStatus.setVisibility(View.GONE);
                tvUpLoadTips.setVisibility(View.VISIBLE);
            } else {
                llStatus.setVisibility(View.VISIBLE);
                tvUpLoadTips.setVisibility(View.GONE);
            }
        }else {
            //显示新的样式
            if (!TextUtils.isEmpty(userType) && userType.equals("CTYPEDRVIVER")) {
                isDriver = true;
            } else {
                isDriver = false;
            }
            // The new layout replaces the old one entirely, and its driver-only section follows
            // the same isDriver rule.
            llOld.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
            if (!isDriver){
                llDriverNew.setVisibility(View.GONE);
            }else {
                llDriverNew.setVisibility(View.VISIBLE);
            }
            //身份证
            setStateBg(tvSfzStateNew,data.getIdcardStatus(),true,data.getIdcardIfNull(),data.getIdcardOpinion());
            setStateBg(tvSfzOptionsNew,data.getIdcardStatus(),false,null,data.getIdcardOpinion());
            //驾驶证
            setStateBg(tvJszStateNew,data.getDrivingLicencesStatus(),true,data.getDrivingLicencesIfNull(),data.getDrivingLicencesOpinion());
            setStateBg(tvJszOptionsNew,data.getDrivingLicencesStatus(),false,null,data.getDrivingLicencesOpinion());
            //资格证
            setStateBg(tvZgzStateNew,data.getCertificateStatus(),true,data.getCertificateIfNull(),data.getCertificateOpinion());
            setStateBg(tvZgzOptionsNew,data.getCertificateStatus(),false,null,data.getCertificateOpinion());

        }
    }

    /**
     * 根据审核状态设置标签的背景、颜色和文字
     * @param tv 标签
     * @param data 审核状态
     * @param b true 为状态标签，false 为审核意见标签
     * @param strif 是否未上传
     * @param str 审核意见
     */
    private void setStateBg(TextView tv, String data, boolean b, String strif, String str) {
        // For the badge, a missing upload wins over an opinion containing "即将过期", which in turn
        // wins over the status code. Both early cases use the same background and color as
        // NOTPASSNODE.
        if (b){
            if (!TextUtils.isEmpty(strif) && strif.equals("true")){
                tv.setBackgroundResource(R.drawable.shape_shbtg_corner);
                tv.setTextColor(0xffec5852);
                tv.setText("未上传");
                return;
            }else if(!TextUtils.isEmpty(str) && str.contains("即将过期")){
                tv.setBackgroundResource(R.drawable.shape_shbtg_corner);
                tv.setTextColor(0xffec5852);
                tv.setText("即将过期");
                return;
            }else {
                // An empty status hides the badge. A non-empty status that matches no case makes
                // the badge visible but keeps its previous background, color and text.
                if (TextUtils.isEmpty(data)){
                    tv.setVisibility(View.GONE);
                }else {
                    tv.setVisibility(View.VISIBLE);
                    switch (data) {
                        case "PAPERNEEDUPDATE":
                            tv.setBackgroundResource(R.drawable.shape_zlxgx_corner);
                            tv.setTextColor(0xfff8a424);
                            tv.setText("资料需更新");
                            break;
                        case "MIDNODE":
                            tv.setBackgroundResource(R.drawable.shape_shz_corner);
                            tv.setTextColor(0xff03a7f1);
                            tv.setText("审核中");
                            break;
                        case "PASSNODE":
                            tv.setBackgroundResource(R.drawable.shape_shtg_corner);
                            tv.setTextColor(0xff01c056);
                            tv.setText("审核通过");
                            break;
                        case "NOTPASSNODE":
                            tv.setBackgroundResource(R.drawable.shape_shbtg_corner);
                            tv.setTextColor(0xffec5852);
                            tv.setText("审核不通过");
                            break;
                    }
                }
            }
        }else {
            // The opinion label is left untouched when the status is empty, MIDNODE or PASSNODE.
            // This branch never sets the label to GONE, so it keeps whatever visibility it already
            // had.
            if (TextUtils.isEmpty(data) || data.contains("即将过期") ||data.equals("MIDNODE") || data.equals("PASSNODE")){
                return;
            }else {
                tv.setVisibility(View.VISIBLE);
                // For example, a NOTPASSNODE status shows the label with the server's opinion
                // text.
                tv.setText(str);
            }
        }
    }

    private boolean isEmpty(String pho) {
        // True for both null and an empty string, which is what lets the photo check treat a
        // missing field as not uploaded.
        return TextUtils.isEmpty(pho);
    }
}
