/*
 * Drives sign-up for a new driver or captain account, from the first form input to the bank card
 * screen. Photos of the ID card, driving licence and practitioner certificate come in two ways:
 * OCR screen results that carry a UrlBean, or picked images that are compressed and uploaded.
 * Either way, the server file paths are stored in userBean and the OCR fields in urlBean1.
 * Submitting runs a fixed chain: showAgreementDlg validates the form, the agreement popup calls
 * next, which registers, then doPwdLogin logs in with the same phone and password. Finally
 * dogetUserInfo stores the role and opens AddBankCardActivity.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.CreatUserBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.LoginBean;
import com.talrimex.lgtdriver.bean.RegisterBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.PictureSelector;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 注册界面（司机车长）
 */

public class CreatUserActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.iv_shenfenzheng_fuye)
    ImageView ivShenfenzhengfu;
    @BindView(R.id.iv_shenfenzheng_zhuye)
    ImageView ivShenfenzhengzhu;
    @BindView(R.id.iv_congyezige_fuye)
    ImageView ivcongyezigefu;
    @BindView(R.id.iv_congyezige_zhuye)
    ImageView ivcongyezigezhu;
    @BindView(R.id.iv_jiashizheng_fuye)
    ImageView ivjiashizhengfu;
    @BindView(R.id.iv_jiashizheng_zhuye)
    ImageView ivjiashizhengzhu;
    @BindView(R.id.iv_check_driver_status)
    ImageView ivDriverchecked;
    @BindView(R.id.iv_uncheck_driver_status)
    ImageView ivDriverUncheck;
    @BindView(R.id.iv_check_owner_status)
    ImageView ivOwnerchecked;
    @BindView(R.id.iv_uncheck_owner_status)
    ImageView ivOwnerUncheck;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.rl_shenfenzheng_fuye)
    RelativeLayout rlShenfenzhengfu;
    @BindView(R.id.rl_shenfenzheng_zhuye)
    RelativeLayout rlShenfenzhengzhu;
    @BindView(R.id.rl_congyezige_fuye)
    RelativeLayout rlCongyefu;
    @BindView(R.id.rl_congyezige_zhuye)
    RelativeLayout rlCongyezhu;
    @BindView(R.id.rl_jiashizheng_fuye)
    RelativeLayout rlJiashizhengfu;
    @BindView(R.id.rl_jiashizheng_zhuye)
    RelativeLayout rlJiashizhengzhu;
    @BindView(R.id.iv_del_sfz1)
    ImageView ivDelSfz1;
    @BindView(R.id.iv_del_sfz2)
    ImageView ivDelSfz2;
    @BindView(R.id.iv_del_cyzgz1)
    ImageView ivDelCyzgz1;
    @BindView(R.id.iv_del_cyzgz2)
    ImageView ivDelCyzgz2;
    @BindView(R.id.iv_del_jsz1)
    ImageView ivDelJsz1;
    @BindView(R.id.iv_del_jsz2)
    ImageView ivDelJsz2;
    @BindView(R.id.ll_jiashizheng)
    LinearLayout llJiashizheng;
    @BindView(R.id.ll_congyezigezheng)
    LinearLayout llCongyezige;
    @BindView(R.id.view_sfz)
    View fengexian;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only when it
     * still points to this instance.
     */
    public static Activity mActivity;
    /**
     * Sixty-second countdown for the SMS code button, created in initView and cancelled in
     * onDestroy.
     */
    private CountDownTimer mcdTimer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_from_ocr)
    LinearLayout llFromOCR;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    /**
     * Name read by OCR from the driving licence front. The ID card check in onActivityResult
     * compares against it, and clearing the licence front resets it to empty.
     */
    private String mDriverLicenseName;
    /**
     * Holds the server paths of the six document photos, filled by setBean or OCR results and
     * emptied by clearPhoto; next sends these paths to the server.
     */
    CreatUserBean userBean = new CreatUserBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with ScreenManager before the layout is set.
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_create_user_layout);
        // initView writes the title, back label and code button, so it runs after the layout is
        // set.
        initView();
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks no longer touch the button of a destroyed
        // screen.
        mcdTimer.cancel();
        // A newer instance may already have replaced mActivity; clearing it only when it is this
        // instance keeps that newer reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Sets the header texts, starts in driver mode (type 0, matching isAddDriver true) and builds
     * the countdown without starting it; getCode starts it.
     */
    private void initView() {
        tvTitle.setText("注册");
        tvBack.setText("返回");
        userBean.setType(0);

        // 验证码计时器
        mcdTimer = new CountDownTimer(60 * 1000, 1000) {
            // Remaining time is shown in whole seconds by integer division, so 59 500 ms left
            // shows 59; the button is made unclickable again on every tick.
            @Override
            public void onTick(long millisUntilFinished) {
                btGetCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
                btGetCode.setClickable(false);
            }

            // When the 60 s run out, the button shows the resend label and accepts clicks again.
            @Override
            public void onFinish() {
                btGetCode.setText("重新发送");
                btGetCode.setClickable(true);
            }
        };
    }

    /**
     * Single click handler for every bound clickable view; the view id picks the action.
     */
    @OnClick({R.id.tv_privacy,
            R.id.iv_del_sfz1, R.id.iv_del_sfz2,
            R.id.iv_del_jsz1, R.id.iv_del_jsz2,
            R.id.iv_del_cyzgz1, R.id.iv_del_cyzgz2,
            R.id.ll_add_owner, R.id.ll_add_driver,
            R.id.bt_bind_car, R.id.bt_get_code, R.id.ll_back,
            R.id.iv_shenfenzheng_zhuye, R.id.iv_shenfenzheng_fuye,
            R.id.iv_jiashizheng_zhuye, R.id.iv_jiashizheng_fuye,
            R.id.iv_congyezige_zhuye, R.id.iv_congyezige_fuye})
    public void onClick(View view) {
        // Only the privacy branch creates a bundle; other branches leave it null.
        Bundle bundle = null;
        switch (view.getId()) {
            // Each of the four ID card and driving licence image clicks passes 34 as the second
            // argument, the same value onActivityResult treats as an OCR result. Front and back of
            // one document use identical calls.
            case R.id.iv_shenfenzheng_fuye:
                openUpLoadLicenseActivity(23, 34);
                break;
            case R.id.iv_shenfenzheng_zhuye:
                openUpLoadLicenseActivity(23, 34);
                break;
            case R.id.iv_jiashizheng_fuye:
                openUpLoadLicenseActivity(25, 34);
                break;
            case R.id.iv_jiashizheng_zhuye:
                openUpLoadLicenseActivity(25, 34);
                break;
            case R.id.iv_congyezige_fuye: // 从业证反面
                // Certificate photos go through the picture selector instead of OCR. Request codes
                // 5 and 4 come back to onActivityResult and are then uploaded by upLoadImage.
                PictureSelector.create(this, 5).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_congyezige_zhuye: // 从业证正面
                PictureSelector.create(this, 4).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.bt_get_code: // 获取验证码
                getCode();
                break;
            case R.id.ll_add_driver:  //添加为新司机
                // Switches between driver mode (true) and captain mode (false), which shows or
                // hides the licence and certificate sections and sets itemCode for registration.
                isCheckDrive(true);
                break;
            case R.id.ll_add_owner:  //添加为新车主
                isCheckDrive(false);
                break;
            case R.id.ll_back:  //返回
                finish();
                break;
            case R.id.iv_yunshuxuke_zhuye: //运输许可证
                MyImageUtils.showBigImage(this, userBean.getYunshuxukezhenghaozhu());
                break;
            case R.id.tv_privacy: //跳转到隐私声明和服务协议
                bundle = new Bundle();
                // Opens the in-app web view with the protocol page address under the key url.
                bundle.putString("url", "http://ms.example/lgt-app-driver-weixin/#/protocol"); //隐私声明和服务协议
                openActivity(MeWebViewActivity.class, bundle);
                break;
            // All six delete icons go to clearPhoto with their own id, which picks the slot to
            // reset.
            case R.id.iv_del_sfz1: //清除选取的身份证正面
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_sfz2: //清除选取的身份证反面
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_cyzgz1: //清除选取的从业证正面
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_cyzgz2: //清除选取的从业证反面
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_jsz1: //清除选取的驾驶证正面
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_jsz2: //清除选取的驾驶证反面
                clearPhoto(view.getId());
                break;
            // The submit button does not register directly: it validates first and shows the
            // agreement popup, whose confirm button calls next.
            case R.id.bt_bind_car: //添加用户，用户协议
                showAgreementDlg();
                break;
        }
    }

    /**
     * 清除选取的照片
     *
     * @param id
     */
    private void clearPhoto(int id) {
        // Resets one photo slot. It hides the delete icon, empties the stored server path in
        // userBean and shows the placeholder layout again. Any other id does nothing.
        switch (id) {
            case R.id.iv_del_sfz1:
                ivDelSfz1.setVisibility(View.INVISIBLE);
                userBean.setShenfenzhengzhuye("");
                rlShenfenzhengzhu.setVisibility(View.VISIBLE);
                // setWillNotDraw(true) stops the image view from drawing, so the old picture
                // disappears without clearing its drawable; setBean and the OCR path set it back
                // to false when a new photo arrives.
                ivShenfenzhengzhu.setWillNotDraw(true);
                break;
            case R.id.iv_del_sfz2:
                ivDelSfz2.setVisibility(View.INVISIBLE);
                userBean.setShenfenzhengfuye("");
                rlShenfenzhengfu.setVisibility(View.VISIBLE);
                ivShenfenzhengfu.setWillNotDraw(true);
                break;
            case R.id.iv_del_cyzgz1:
                ivDelCyzgz1.setVisibility(View.INVISIBLE);
                userBean.setCongyezigezhengzhuye("");
                rlCongyezhu.setVisibility(View.VISIBLE);
                ivcongyezigezhu.setWillNotDraw(true);
                break;
            case R.id.iv_del_cyzgz2:
                ivDelCyzgz2.setVisibility(View.INVISIBLE);
                userBean.setCongyezigezhengfuye("");
                rlCongyefu.setVisibility(View.VISIBLE);
                ivcongyezigefu.setWillNotDraw(true);
                break;
            case R.id.iv_del_jsz1:
                ivDelJsz1.setVisibility(View.INVISIBLE);
                userBean.setJiashizhengzhuye("");
                rlJiashizhengzhu.setVisibility(View.VISIBLE);
                ivjiashizhengzhu.setWillNotDraw(true);
                // Removing the licence front also drops the stored licence name, so a later ID
                // card scan is no longer checked against it. The licence fields in urlBean1 are
                // kept.
                mDriverLicenseName = "";
                break;
            case R.id.iv_del_jsz2:
                ivDelJsz2.setVisibility(View.INVISIBLE);
                userBean.setJiashizhengfuye("");
                rlJiashizhengfu.setVisibility(View.VISIBLE);
                ivjiashizhengfu.setWillNotDraw(true);
                break;
        }
    }

    /**
     * Requests a registration SMS code for the typed phone number; an invalid number makes it
     * return before the timer or any request starts.
     */
    private void getCode() {
        //获取手机号输入
        String phone = etPhone.getText().toString().trim();

        if (!PatternUtils.isPhoneNumber(phone)) {
            return;
        }
        // The countdown starts before the request is sent. A reply whose code is neither
        // "success" nor "2", or a failed or empty reply (which ends in onError), cancels it and
        // re-enables the button. On "2" the button stays locked until the 60 s run out.
        mcdTimer.start();
        //准备参数
        List<EntryParameter> parameters = new ArrayList<>();
        // Parameters are signed by HttpTool.getSignBody and posted with the registration SMS type.
        parameters.add(new EntryParameter("phone", phone));
        parameters.add(new EntryParameter("smsType", "WXREFISTERED"));
        // The request runs on the io scheduler. A non-null reply is emitted once and parsed as
        // BaseBean; a null reply completes without emitting.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.okPostLogin(HttpTool.getSignBody(parameters), PublicApplication.urlData.sendSmsByRegister, CreatUserActivity.this);
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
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
                        // String.valueOf turns a null code into the text null, which falls to the
                        // default branch instead of throwing.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                showToast(getString(R.string.toast_code));
                                break;
                            case "2":
                                break;
                            default:
                                // The default branch shows the server message in a popup and
                                // unlocks the button at once so the user can retry.
                                PopwindowUtils.showSinglePopWindow(CreatUserActivity.this, bean.getMsg());
                                mcdTimer.cancel();
                                btGetCode.setText("重新发送");
                                btGetCode.setClickable(true);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mcdTimer.cancel();
                        btGetCode.setText("重新发送");
                        btGetCode.setClickable(true);
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Collects the OCR-read validity dates, licence class and licence number; next sends each of
     * them as an empty string while it is still null.
     */
    private UrlBean urlBean1 = new UrlBean();

    /**
     * Builds and posts the registration request, then hands a successful result to doPwdLogin. It
     * repeats the checks of showAgreementDlg, so a call from the popup still stops on a changed or
     * invalid form.
     */
    private void next() {
        // Empty required fields show the red toast and stop. The pattern checks further down
        // return without a toast of their own here.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }
        if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }

        //需要OCR扫描获取
        if (TextUtils.isEmpty(tvIdNo.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }

        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }
        //验证手机号
        if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            return;
        }
        //验证验证码
        if (!PatternUtils.isVerificationCode(etYzm.getText().toString().trim())) {
            return;
        }
        //需要OCR扫描获取
        if (!PatternUtils.isIDNumber(tvIdNo.getText().toString().trim())) {
            return;
        }
        // The && lets registration go ahead with just one side of the ID card; it stops only when
        // both paths are empty.
        if (TextUtils.isEmpty(userBean.getShenfenzhengzhuye()) && TextUtils.isEmpty(userBean.getShenfenzhengfuye())) {
            ToastUtil.showRedToast();
            return;
        }

        // The progress dialog is dismissed in onComplete or onError, and also in the default
        // branch of onNext.
        showDialog();
        // The map is raw, so any value type can be put. The OCR fields from urlBean1 fall back to
        // empty strings, while the photo paths from userBean are sent as they are.
        Map params = new HashMap<String, Object>();
        params.put("idcardValidBeginning", urlBean1.getIDValueDateStart() == null ? "" : urlBean1.getIDValueDateStart());
        params.put("idcardValidUntil", urlBean1.getIDValueDateEnd() == null ? "" : urlBean1.getIDValueDateEnd());
        params.put("approveDrivingType", urlBean1.getCanDriveCarType() == null ? "" : urlBean1.getCanDriveCarType());
        params.put("drivingLicencesValidBeginning", urlBean1.getDriverLicenseValueDateStart() == null ? "" : urlBean1.getDriverLicenseValueDateStart());
        params.put("drivingLicencesValidUntil", urlBean1.getDriverLicenseValueDateEnd() == null ? "" : urlBean1.getDriverLicenseValueDateEnd());
        params.put("drivingLicencesCode", urlBean1.getDriverLicenseNo() == null ? "" : urlBean1.getDriverLicenseNo());
        params.put("accountNo", etPhone.getText().toString().trim());
        params.put("username", tvName.getText().toString().trim());
        params.put("password", etPwd.getText().toString().trim());
        params.put("thridParyId", "");
        params.put("code", etYzm.getText().toString().trim());
        params.put("idcard", tvIdNo.getText().toString().trim());
        params.put("idcardPhoto1", userBean.getShenfenzhengzhuye());
        params.put("idcardPhoto2", userBean.getShenfenzhengfuye());
        // itemCode follows the role toggle: CTYPEDRVIVER in driver mode, CTYPECAPTAIN in captain
        // mode. Photos picked before switching to captain mode stay in userBean and are still
        // sent.
        params.put("itemCode", isAddDriver ? "CTYPEDRVIVER" : "CTYPECAPTAIN");
        params.put("certificatePhoto1", userBean.getCongyezigezhengzhuye());
        params.put("certificatePhoto2", userBean.getCongyezigezhengfuye());
        params.put("drivingLicencesPhoto1", userBean.getJiashizhengzhuye());
        params.put("drivingLicencesPhoto2", userBean.getJiashizhengfuye());
        //手机验证码的分类(短信类型)
        //参数	            说明
        //WXREFISTERED	微信注册
        //WXNORERFISTERED	微信非注册
        params.put("smsType", "WXREFISTERED");
        // Agreement is always sent as true, because next is only reached through the popup's
        // confirm button.
        params.put("ifAgreement", true);
        // Address read by OCR from the ID card front; it stays null if no ID card scan has been
        // accepted.
        params.put("address", mAddress);
        // Posts the map as JSON without a token, since the account does not exist yet, and parses
        // the reply as RegisterBean.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJsonNoToken(PublicApplication.urlData.registerCustomer, gson.toJson(params));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, RegisterBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(RegisterBean bean) {

                        // A null bean or null code only shows the busy toast; the dialog is then
                        // closed by onComplete.
                        if (bean != null && bean.getCode() != null) {
                            switch (bean.getCode()) {
                                // A code of error shows the server message in a popup and stays on
                                // this screen so the user can correct the form.
                                case "error":
                                    PopwindowUtils.showSinglePopWindow(CreatUserActivity.this, bean.getMsg());
                                    break;
                                case "success":
                                    // On success the new account id and enduser info id are passed
                                    // as strings to the login step, which forwards them to
                                    // dogetUserInfo.
                                    doPwdLogin("" + bean.getData().getAccouontid(), "" + bean.getData().getEnduserinfoId());
                                    break;
                                // Any other code shows the message as a toast.
                                default:
                                    dismissDialog();
                                    ToastUtil.showToast(bean.getMsg());
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures only close the dialog; no message is shown.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Role chosen on the form; true is driver mode. It sets itemCode in next and type_status for
     * the bank card screen.
     */
    private boolean isAddDriver = true;//是否为添加新司机

    /**
     * Applies the role toggle to the UI. Driver mode darkens the driver label, swaps the check
     * icons and shows the licence, certificate and divider views; captain mode greys the label and
     * hides them.
     */
    private void isCheckDrive(boolean isCheckDrive) {
        tvDriver.setTextColor(isCheckDrive ? 0xff333333 : 0xff999999);
        ivDriverchecked.setVisibility(isCheckDrive ? View.VISIBLE : View.GONE);
        ivDriverUncheck.setVisibility(isCheckDrive ? View.GONE : View.VISIBLE);
        ivOwnerchecked.setVisibility(isCheckDrive ? View.GONE : View.VISIBLE);
        ivOwnerUncheck.setVisibility(isCheckDrive ? View.VISIBLE : View.GONE);
        llJiashizheng.setVisibility(isCheckDrive ? View.VISIBLE : View.GONE);
        llCongyezige.setVisibility(isCheckDrive ? View.VISIBLE : View.GONE);
        fengexian.setVisibility(isCheckDrive ? View.VISIBLE : View.GONE);
        // Only driver mode resets the bean type to 0; captain mode leaves the type as it was.
        if (isCheckDrive) {
            userBean.setType(0);
            isAddDriver = true;
        } else {
            isAddDriver = false;
        }
    }

    /**
     * Hides the placeholder and loads the image from the display host plus the given relative
     * path; a null path leaves the slot unchanged.
     */
    private void setCamBg(String path, ImageView imageView, RelativeLayout rl) {
        if (path != null) {
            rl.setVisibility(View.GONE);
            Glide.with(this).load(PublicApplication.urlData.hostDisplayImgUrl + path).into(imageView);
        }
    }

    /**
     * ID card address from the last accepted OCR result, sent as address in next.
     */
    private String mAddress;//存储身份证地址信息

    /**
     * Handles two kinds of results: OCR results under request code 34, and picked image paths
     * under codes 0 to 5 that are uploaded next.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the user backs out, changes nothing.
        if (data != null) {
            // One OCR result can fill both the ID card block and the licence block below; each
            // block runs when its front image URL is present.
            if (requestCode == 34) {
                //获取intent携带的对象
                UrlBean bean = (UrlBean) data.getSerializableExtra("ocr_bundle_bean");
                if (bean != null) {
                    // The ID card is accepted if no licence name is stored, the OCR name is empty,
                    // or the two names match. For example, a stored licence name A and an ID card
                    // name B show the mismatch toast and leave the ID slots untouched.
                    if (!TextUtils.isEmpty(bean.getId_img_url1())) {
                        //数据双向校验
                        if (TextUtils.isEmpty(mDriverLicenseName) || TextUtils.isEmpty(bean.getName()) || mDriverLicenseName.equals(bean.getName())) {
                            userBean.setShenfenzhengzhuye(bean.getId_img_url1());
                            rlShenfenzhengzhu.setVisibility(View.GONE);
                            //保存身份证地址信息
                            mAddress = bean.getIdAddress();
                            ivDelSfz1.setVisibility(View.VISIBLE);
                            //修改标志位，可以重画bitmap
                            ivShenfenzhengzhu.setWillNotDraw(false);
                            // The ID validity dates are copied into urlBean1, where next reads
                            // them.
                            urlBean1.setIDValueDateStart(bean.getIDValueDateStart());
                            urlBean1.setIDValueDateEnd(bean.getIDValueDateEnd());
                            //加载照片
                            GlideUtils.loadUrl(this,
                                    PublicApplication.urlData.hostDisplayImgUrl + bean.getId_img_url1(), ivShenfenzhengzhu);
                            //id信息
                            if (!TextUtils.isEmpty(bean.getIdNo())) {
                                llFromOCR.setVisibility(View.VISIBLE);
                                tvIdNo.setText(bean.getIdNo());
                                tvName.setText(bean.getName());
                            }
                            // The back side is optional in the result; when present, it fills the
                            // second ID slot the same way.
                            if (!TextUtils.isEmpty(bean.getId_img_url2())) {
                                userBean.setShenfenzhengfuye(bean.getId_img_url2());
                                rlShenfenzhengfu.setVisibility(View.GONE);
                                ivDelSfz2.setVisibility(View.VISIBLE);
                                ivShenfenzhengfu.setWillNotDraw(false);
                                GlideUtils.loadUrl(this,
                                        PublicApplication.urlData.hostDisplayImgUrl + bean.getId_img_url2(), ivShenfenzhengfu);
                            }
                        } else {
                            //数据校验检验结果
                            ToastUtil.showToast("拍摄信息失败。请保持身份证与驾驶证人员信息一致");
                        }

                    }
                    // The licence check compares ID numbers, not names. It accepts when the OCR
                    // name or the displayed name is empty, or when the OCR idNo equals the
                    // displayed ID number. For example, a licence scanned before any ID card has
                    // an empty displayed name and is always accepted.
                    if (!TextUtils.isEmpty(bean.getDriver_license_img_url1())) {

                        //双向校验
                        if (TextUtils.isEmpty(bean.getName()) || TextUtils.isEmpty(tvName.getText().toString().trim()) || TextUtils.equals(bean.getIdNo(), tvIdNo.getText().toString().trim()))
                        {
                            // Besides showing the photo, an accepted licence stores its name for
                            // the later ID card check and copies the class, number and validity
                            // dates into urlBean1 for next.
                            userBean.setJiashizhengzhuye(bean.getDriver_license_img_url1());
                            rlJiashizhengzhu.setVisibility(View.GONE);
                            ivDelJsz1.setVisibility(View.VISIBLE);
                            ivjiashizhengzhu.setWillNotDraw(false);
                            //保存主姓名
                            mDriverLicenseName = bean.getName();
                            //可以行驶的车类
                            urlBean1.setCanDriveCarType(bean.getCanDriveCarType());
                            //驾驶证编号
                            urlBean1.setDriverLicenseNo(bean.getDriverLicenseNo());
                            urlBean1.setDriverLicenseValueDateStart(bean.getDriverLicenseValueDateStart());
                            urlBean1.setDriverLicenseValueDateEnd(bean.getDriverLicenseValueDateEnd());
                            GlideUtils.loadUrl(this,
                                    PublicApplication.urlData.hostDisplayImgUrl + bean.getDriver_license_img_url1(), ivjiashizhengzhu);

                            if (!TextUtils.isEmpty(bean.getDriver_license_img_url2())) {
                                userBean.setJiashizhengfuye(bean.getDriver_license_img_url2());
                                rlJiashizhengfu.setVisibility(View.GONE);
                                ivDelJsz2.setVisibility(View.VISIBLE);
                                ivjiashizhengfu.setWillNotDraw(false);
                                GlideUtils.loadUrl(this,
                                        PublicApplication.urlData.hostDisplayImgUrl + bean.getDriver_license_img_url2(), ivjiashizhengfu);
                            }
                        } else {
                            //数据校验结果
                            ToastUtil.showToast("拍摄信息失败。请保持身份证与驾驶证人员信息一致");
                        }
                    }
                }

            } else {
                // Results from the picture selector carry the local file path under the key
                // image_Path.
                String image_path = data.getStringExtra("image_Path");
                File file = new File(image_path);
                // Codes 0 to 5 name the six photo slots and are passed on unchanged so setBean can
                // find the slot again; any other code is ignored.
                switch (requestCode) {
                    case 0:  //身份证正面
                        upLoadImage(requestCode, file);
                        break;
                    case 1:  //身份证反面
                        upLoadImage(requestCode, file);
                        break;
                    case 2:  //驾驶证正面
                        upLoadImage(requestCode, file);
                        break;
                    case 3:  //驾驶证反面
                        upLoadImage(requestCode, file);
                        break;
                    case 4:  //从业资格证主页
                        upLoadImage(requestCode, file);
                        break;
                    case 5:  //从业资格证副页
                        upLoadImage(requestCode, file);
                        break;
                }
            }

        }
    }

    /**
     * 上传从业资格证，身份证，驾驶证的正反面
     *
     * @param requestCode
     * @param file
     */
    private void upLoadImage(int requestCode, File file) {
        // Compresses the picked image with Luban and uploads the result, then records the returned
        // server path through setBean. The dialog opened here is closed on compression failure or
        // when the upload ends.
        showDialog();
        // ignoreBy(100) makes Luban skip compression for images of 100 KB or less.
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    // The file received here is the compressed one, which shadows the parameter;
                    // it is uploaded and later shown in the slot.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Observable.create((ObservableOnSubscribe<String>) e -> {
                            // The upload runs on the io scheduler. A null reply completes without
                            // onNext, so the slot stays empty and no message is shown.
                            String json = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, file);
                            if (json != null) {
                                e.onNext(json);
                            }
                            e.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(s -> new Gson().fromJson(s, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        // Only a code of success fills the slot. Otherwise the
                                        // popup shows msg when a code exists and message when it
                                        // does not.
                                        if (bean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        } else {
                                            if (bean.getCode() != null && bean.getCode().equals("success")) {
                                                setBean(requestCode, bean.getData(), file);
                                            } else if (bean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(CreatUserActivity.this, bean.getMsg());
                                            } else {
                                                PopwindowUtils.showSinglePopWindow(CreatUserActivity.this, bean.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Network or parse failure closes the dialog and shows the
                                        // upload-failed toast; the slot is left as it was.
                                        dismissDialog();
                                        ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    }

                                    @Override
                                    public void onComplete() {
                                        dismissDialog();
                                    }
                                });
                    }

                    // A compression failure ends here without any upload; the toast appends the
                    // exception message to the compress-failure text.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Fills the slot named by the request code. It re-enables drawing, stores the server path in
     * userBean, hides the placeholder, shows the local compressed file and shows the delete icon.
     * Codes map as in clearPhoto: 0 and 1 are the ID card, 2 and 3 the licence, 4 and 5 the
     * certificate.
     */
    private void setBean(int requestCode, UpLoadIMGBean.Data data, File file) {
        switch (requestCode) {
            case 0:
                ivShenfenzhengzhu.setWillNotDraw(false);
                userBean.setShenfenzhengzhuye(data.getFilePath());
                rlShenfenzhengzhu.setVisibility(View.GONE);
                // The preview loads the local file rather than the server path, so it shows
                // without another download.
                Glide.with(this).load(file).into(ivShenfenzhengzhu);
                ivDelSfz1.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivShenfenzhengfu.setWillNotDraw(false);
                userBean.setShenfenzhengfuye(data.getFilePath());
                rlShenfenzhengfu.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivShenfenzhengfu);
                ivDelSfz2.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivjiashizhengzhu.setWillNotDraw(false);
                userBean.setJiashizhengzhuye(data.getFilePath());
                rlJiashizhengzhu.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivjiashizhengzhu);
                ivDelJsz1.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivjiashizhengfu.setWillNotDraw(false);
                userBean.setJiashizhengfuye(data.getFilePath());
                rlJiashizhengfu.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivjiashizhengfu);
                ivDelJsz2.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivcongyezigezhu.setWillNotDraw(false);
                userBean.setCongyezigezhengzhuye(data.getFilePath());
                rlCongyezhu.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivcongyezigezhu);
                ivDelCyzgz1.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivcongyezigefu.setWillNotDraw(false);
                userBean.setCongyezigezhengfuye(data.getFilePath());
                rlCongyefu.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivcongyezigefu);
                ivDelCyzgz2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Raw JSON of the role query, written on the io thread in dogetUserInfo and read in its onNext
     * to pick the stored role.
     */
    String mUserRole = "";

    /**
     * 登录
     */
    private void doPwdLogin(String accountId, String enduserinfoId) {
        // Logs in right after registration with the phone and password still in the form; an
        // invalid phone or empty password stops the chain silently or with a toast.
        String accountName = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (!PatternUtils.isPhoneNumber(accountName)) {
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Shows the dialog again because the registration stream may already have closed it; each
        // later step closes it on failure.
        showDialog();
        //准备参数
        List<EntryParameter> parameters = new ArrayList<>();
        parameters.add(new EntryParameter("username", accountName));
        parameters.add(new EntryParameter("password", pwd));
        parameters.add(new EntryParameter("loginType", "weixin"));
        parameters.add(new EntryParameter("client_id", "client"));
        parameters.add(new EntryParameter("grant_type", "password"));
        // Posts the signed login body and parses the reply with the shared gson instance into
        // LoginBean.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.okPostLogin(HttpTool.getSignBody(parameters), PublicApplication.urlData.loginByPwd, CreatUserActivity.this);
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, LoginBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Login success is judged from the scope field, not the code; only a scope
                        // of success continues.
                        if (loginBean != null && loginBean.getScope() != null) {
                            switch (loginBean.getScope()) {
                                case "success":
                                    // The access token is saved under the token key before the
                                    // role query, which sends the same token.
                                    PreferenceUtils.setString(getResources().getString(R.string.token_key_name), loginBean.getAccess_token());
                                    //获取帐号权限
                                    dogetUserInfo(loginBean.getAccess_token(), accountId, enduserinfoId);
                                    break;
                                default:
                                    dismissDialog();
                                    ToastUtil.showToast(loginBean.getMsg());
                                    break;
                            }
                        } else {
                            dismissDialog();
                            // With a non-null bean whose scope is null, the busy toast appears
                            // only when its code is also null.
                            if (loginBean.getCode() == null) {
                                ToastUtil.showToast("服务器繁忙，请稍后再试");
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
     * 分析用户角色
     *
     * @param access_token
     * @param accountId
     * @param enduserinfoId
     */
    private void dogetUserInfo(String access_token, String accountId, String enduserinfoId) {
        //查询用户资料
        List<EntryParameter> parameters = new ArrayList<>();
        // The bearer token is sent as a signed body parameter named Authorization, not as an HTTP
        // header.
        parameters.add(new EntryParameter("Authorization", "Bearer " + access_token));
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.okPost(HttpTool.getSignBody(parameters), PublicApplication.urlData.selectEnduserRoleForLogin, CreatUserActivity.this);
            // The raw reply is kept before parsing so onNext can search it for role codes.
            mUserRole = json;
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> new Gson().fromJson(s, BaseBean.class))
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

                        // On success the name and phone are stored, then the role is taken from
                        // the raw JSON by substring. CTYPEDRVIVER wins, then CTYPECAPTAIN, else
                        // CTYPEBOSS; a reply holding both codes is stored as driver.
                        if (bean != null && bean.getCode() != null) {
                            switch (bean.getCode()) {
                                case "success":
                                    //保存用户名
                                    PreferenceUtils.setString(getString(R.string.user_id_user_name), "" + tvName.getText().toString().trim());
                                    PreferenceUtils.setString(getString(R.string.user_id_user_phone), "" + etPhone.getText().toString().trim());
                                    //保存用户角色（车长，老板）
                                    PreferenceUtils.setString(getString(R.string.user_id_user_type), mUserRole.contains("CTYPEDRVIVER") ? "CTYPEDRVIVER" : mUserRole.contains("CTYPECAPTAIN") ? "CTYPECAPTAIN" : "CTYPEBOSS");
                                    Bundle bundle = new Bundle();
                                    // The bank card screen gets type_driver or type_captain from
                                    // the form's role toggle, not from the stored role.
                                    bundle.putString("type_status", isAddDriver ? "type_driver" : "type_captain");
                                    openActivity(AddBankCardActivity.class, bundle);
                                    // This screen closes only on this path; every failure leaves
                                    // the user on the form.
                                    finish();
                                    break;
                                default:
                                    dismissDialog();
                                    ToastUtil.showToast(bean.getMsg());
                                    break;
                            }
                        } else {
                            dismissDialog();
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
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

    //***********************S  打开用户协议================//
    private void showAgreementDlg() {
        // Runs the same field checks as next before the popup is shown, so an incomplete form
        // never opens the agreement.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }
        if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }

        //需要OCR扫描获取
        if (TextUtils.isEmpty(tvIdNo.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }

        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtil.showRedToast();
            return;
        }
        //验证手机号
        if (!PatternUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            return;
        }
        //验证验证码
        if (!PatternUtils.isVerificationCode(etYzm.getText().toString().trim())) {
            return;
        }
        //需要OCR扫描获取
        if (!PatternUtils.isIDNumber(tvIdNo.getText().toString().trim())) {
            return;
        }
        // At least one ID card side must have a stored path; both empty shows the red toast.
        if (TextUtils.isEmpty(userBean.getShenfenzhengzhuye()) && TextUtils.isEmpty(userBean.getShenfenzhengfuye())) {
            ToastUtil.showRedToast();
            return;
        }
        // The popup titled 服务协议 shows the agreement text; only the confirm and cancel callbacks do
        // anything here.
        new MyPopupWindow(CreatUserActivity.this, "服务协议", new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }

            @Override
            public void onDoubleOkClick() {
                // MyPopupWindow.isOver is a static flag the popup sets; until it is true, confirm
                // only shows a wait toast and registration does not start.
                if (MyPopupWindow.isOver) {
                    next();
                } else {
                    ToastUtil.showToast("协议加载中，请耐心等待");
                }
            }

            @Override
            public void onDoubleCancelClick() {
                // Declining only shows a toast; the form and all picked photos stay as they are.
                ToastUtil.showToast("登录失败！需同意服务协议，方可登录成功。");
            }
        });
    }
    //***********************E  打开用户协议================//
}
