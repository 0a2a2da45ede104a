/*
 * Lets a user view, replace and submit a driver profile made of a name, an ID number and six
 * document photos: front and back of the ID card, the driving licence and the certificate.
 * onCreate loads the saved profile with initData, and setView fills the views and copies the
 * stored photo paths into userBean. A photo comes back in one of two ways. Request code 36 returns
 * an OCR UrlBean with image paths and fields that are already uploaded. Codes 0–5 return a local
 * file that is compressed, uploaded and then stored by setBean. userBean holds the paths sent by
 * commit, urlBean1 holds the OCR dates and licence fields, and mDriverLicenseName feeds the name
 * check that links ID card and licence.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.CreatUserBean;
import com.talrimex.lgtdriver.bean.MemberDetailBean;
import com.talrimex.lgtdriver.bean.PerfectMeDataBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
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
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人资料
 */
public class PerfectMeDataActivity extends BaseActivity {
    /**
     * Delete icons, one per photo slot. Each is VISIBLE only while its slot holds a photo:
     * setBackGround and the OCR branches show it, and clearPhoto hides it again.
     */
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
    /**
     * Placeholder layouts drawn over each empty photo slot. They are hidden once a path is shown
     * and made visible again by clearPhoto.
     */
    @BindView(R.id.rl_shenfenzheng_zhuye)
    RelativeLayout rlShenfenzhengzhu;
    @BindView(R.id.rl_shenfenzheng_fuye)
    RelativeLayout rlShenfenzhengfu;
    @BindView(R.id.rl_jiashizheng_zhuye)
    RelativeLayout rlJiashizhengzhu;
    @BindView(R.id.rl_jiashizheng_fuye)
    RelativeLayout rlJiashizhengfu;
    @BindView(R.id.rl_congyezige_zhuye)
    RelativeLayout rlCongyezhu;
    @BindView(R.id.rl_congyezige_fuye)
    RelativeLayout rlCongyefu;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    /**
     * Image views for the six photo slots. Clicking one starts the capture flow for its slot, and
     * Glide loads the shown image into it.
     */
    @BindView(R.id.iv_shenfenzheng_zhuye)
    ImageView ivShenfenzhengzhu;
    @BindView(R.id.iv_shenfenzheng_fuye)
    ImageView ivShenfenzhengfu;
    @BindView(R.id.iv_jiashizheng_zhuye)
    ImageView ivJiashizhengzhu;
    @BindView(R.id.iv_jiashizheng_fuye)
    ImageView ivJiashizhengfu;
    @BindView(R.id.iv_congyezige_zhuye)
    ImageView ivCongyezhu;
    @BindView(R.id.iv_congyezige_fuye)
    ImageView ivCongyefu;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_driver_state)
    TextView tvState;
    /**
     * Hidden by setView when the loaded role is empty or lacks the driver code.
     */
    @BindView(R.id.ll_no_driver)
    LinearLayout llNoDriver;
    //用户实体类
    CreatUserBean userBean = new CreatUserBean();
    //上传照片后返回地址
    private UrlBean urlBean1 = new UrlBean();
    //用户角色id
    private String mType;
    public static final String STATE_CODE = "state_code";
    public static final String DRIVER_STATE = "driver_state";
    public static final String CAR_ID = "car_id";
    //用户 id
    public static final String USER_ID = "user_id";
    //司机姓名
    private String mDriverLicenseName;
    /**
     * Points at the newest instance. It is set in onCreate and cleared in onDestroy while it
     * still points at that instance.
     */
    public static Activity mActivity;

    @Override
    protected void onDestroy() {
        // If a newer instance has already replaced the reference, the older one must not clear it
        // when it is destroyed.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        // The layout is set before initView and initData, which write to the views declared above.
        setContentView(R.layout.activity_perfect_me_data_layout);
        mActivity = this;
        initView();
        //调接口，获取详情
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The page request sends an empty JSON object. A null response emits nothing, so the
        // screen keeps its defaults. Errors show a toast.
        Observable.create(
                (ObservableOnSubscribe<String>) em -> {
                    String result = HttpTool.postJson(PublicApplication.urlData.perfectDataPage, gson.toJson(params));
                    if (!(result == null)) {
                        em.onNext(result);
                    }
                    em.onComplete();
                }).subscribeOn(Schedulers.io()).map(
                json -> new Gson().fromJson(json, PerfectMeDataBean.class)).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PerfectMeDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(PerfectMeDataBean bean) {
                        // String.valueOf turns a null code into "null", which lands in the default
                        // branch and toasts the message. Code "2" is ignored with no feedback.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                setView(bean.getData());
                                break;
                            case "2":
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("资料加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setView(PerfectMeDataBean.Data bean) {
        // A null data object leaves every view and userBean untouched, so each slot keeps its
        // placeholder.
        if (bean != null) {//不是司机初始化该信息
            // Role "CTYPECAP" lacks "CTYPEDR", so the type reads 车队长 and llNoDriver is hidden.
            // Role "CTYPEDR,CTYPECAP" contains "CTYPEDR", so neither view changes. An empty role
            // hides llNoDriver but leaves tvType as laid out.
            if (TextUtils.isEmpty(bean.getUserLogisticsRole()) || !bean.getUserLogisticsRole().contains("CTYPEDR")) {
                if (!TextUtils.isEmpty(bean.getUserLogisticsRole())) {
                    tvType.setText(bean.getUserLogisticsRole().contains("CTYPECAP") ? "车队长" : "车主");
                }
                llNoDriver.setVisibility(View.GONE);
            }
            tvIdNo.setText(formatText(bean.getIdcard()));
            tvName.setText(formatText(bean.getName()));
            CarAndDriverStateUtils.showTvState(bean.getAuditStatus(), tvState);
            tvReason.setText("审核意见：" + formatText(bean.getAuditOpinion()));
            // The raw role string is sent later as itemCode in commit. If setView never ran, mType
            // stays null.
            mType = bean.getUserLogisticsRole();

            // setBackGround acts only on non-empty paths, so any document the server lacks keeps
            // its placeholder.
            setBackGround(bean.getIdcardPhoto1(), rlShenfenzhengzhu, ivShenfenzhengzhu, ivDelSfz1);
            setBackGround(bean.getIdcardPhoto2(), rlShenfenzhengfu, ivShenfenzhengfu, ivDelSfz2);
            setBackGround(bean.getDrivingLicencesPhoto1(), rlJiashizhengzhu, ivJiashizhengzhu, ivDelJsz1);
            setBackGround(bean.getDrivingLicencesPhoto2(), rlJiashizhengfu, ivJiashizhengfu, ivDelJsz2);
            setBackGround(bean.getCertificatePhoto1(), rlCongyezhu, ivCongyezhu, ivDelCyzgz1);
            setBackGround(bean.getCertificatePhoto2(), rlCongyefu, ivCongyefu, ivDelCyzgz2);
            //初始化user
            userBean.setShenfenzhengzhuye(bean.getIdcardPhoto1());
            // userBean mirrors the stored paths, so a commit without any new photos resends them
            // unchanged.
            userBean.setShenfenzhengfuye(bean.getIdcardPhoto2());
            userBean.setJiashizhengzhuye(bean.getDrivingLicencesPhoto1());
            userBean.setJiashizhengfuye(bean.getDrivingLicencesPhoto2());
            userBean.setCongyezigezhengzhuye(bean.getCertificatePhoto1());
            userBean.setCongyezigezhengfuye(bean.getCertificatePhoto2());
        }
    }

    private void initView() {
        tvtitle.setText("完善个人资料");
        tvBack.setText("返回");
    }

    /**
     * 布局上的设置操作
     */
    private void setBackGround(String imgPath, RelativeLayout layout, ImageView ivZhu, ImageView ivDelSfz1) {
        // An empty path does nothing, not even restoring the placeholder; clearPhoto is the way
        // back to an empty slot. The image URL is the host prefix followed by the relative path,
        // and setWillNotDraw(false) undoes the true that clearPhoto sets.
        if (!TextUtils.isEmpty(imgPath)) {
            layout.setVisibility(View.GONE);
            ivZhu.setWillNotDraw(false);
            GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + imgPath, ivZhu);
            ivDelSfz1.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_privacy, R.id.iv_del_sfz1, R.id.iv_del_sfz2, R.id.iv_del_jsz1, R.id.iv_del_jsz2,
            R.id.iv_del_cyzgz1, R.id.iv_del_cyzgz2, R.id.bt_commit, R.id.ll_back, R.id.iv_shenfenzheng_zhuye,
            R.id.iv_shenfenzheng_fuye, R.id.iv_jiashizheng_zhuye, R.id.iv_jiashizheng_fuye,
            R.id.iv_congyezige_zhuye, R.id.iv_congyezige_fuye})
    public void onClick(View view) {
        // Each bound id has its own case, so a click on any other view falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.iv_del_sfz1://// 证照控件的删除按钮
            case R.id.iv_del_sfz2:
            case R.id.iv_del_jsz1:
            case R.id.iv_del_jsz2:
            case R.id.iv_del_cyzgz1:
            case R.id.iv_del_cyzgz2:
                clearPhoto(view.getId());//调用封装好的清除控件数据的方法
                break;
            case R.id.iv_shenfenzheng_zhuye://// 四个上下页控件的按钮
            case R.id.iv_shenfenzheng_fuye:
                // Both ID-card sides make the same call, and both licence sides share another.
                // onActivityResult fills whichever sides the returned UrlBean has image paths for.
                openUpLoadLicenseActivity(23, 36);
                break;
            case R.id.iv_jiashizheng_zhuye:
            case R.id.iv_jiashizheng_fuye:
                openUpLoadLicenseActivity(25, 36);
                break;
            case R.id.iv_congyezige_zhuye:
                // The 4 here and the 5 below match cases 4 and 5 in onActivityResult, which upload
                // into the certificate front and back.
                PictureSelector.create(this, 4)
                        .selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_congyezige_fuye:
                PictureSelector.create(this, 5)
                        .selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.bt_commit://提交审核
                commit();//调用提交审核接口
                break;
            case R.id.tv_privacy://隐私协议
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://protocol.example/driver-weixin/#/protocol");
                openActivity(MeWebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Resets one slot to empty. The delete icon goes INVISIBLE and keeps its space, the path
     * becomes "" so commit's emptiness check sees it, the placeholder returns, and the ImageView
     * stops drawing so the old Glide image no longer shows. Ids not listed are ignored.
     */
    private void clearPhoto(int id) {
        switch (id) {
            case R.id.iv_del_sfz1:
                ivDelSfz1.setVisibility(View.INVISIBLE);
                userBean.setShenfenzhengzhuye("");
                rlShenfenzhengzhu.setVisibility(View.VISIBLE);
                ivShenfenzhengzhu.setWillNotDraw(true);
                break;
            case R.id.iv_del_sfz2:
                ivDelSfz2.setVisibility(View.INVISIBLE);
                userBean.setShenfenzhengfuye("");
                rlShenfenzhengfu.setVisibility(View.VISIBLE);
                ivShenfenzhengfu.setWillNotDraw(true);
                break;
            case R.id.iv_del_jsz1:
                ivDelJsz1.setVisibility(View.INVISIBLE);
                userBean.setJiashizhengzhuye("");
                rlJiashizhengzhu.setVisibility(View.VISIBLE);
                ivJiashizhengzhu.setWillNotDraw(true);
                // Only the licence front clears the stored licence name. This switches off the
                // name comparison that onActivityResult makes when a same-number ID card is
                // scanned.
                mDriverLicenseName = "";
                break;
            case R.id.iv_del_jsz2:
                ivDelJsz2.setVisibility(View.INVISIBLE);
                userBean.setJiashizhengfuye("");
                rlJiashizhengfu.setVisibility(View.VISIBLE);
                ivJiashizhengfu.setWillNotDraw(true);
                break;
            case R.id.iv_del_cyzgz1:
                ivDelCyzgz1.setVisibility(View.INVISIBLE);
                userBean.setCongyezigezhengzhuye("");
                rlCongyezhu.setVisibility(View.VISIBLE);
                ivCongyezhu.setWillNotDraw(true);
                break;
            case R.id.iv_del_cyzgz2:
                ivDelCyzgz2.setVisibility(View.INVISIBLE);
                userBean.setCongyezigezhengfuye("");
                rlCongyefu.setVisibility(View.VISIBLE);
                ivCongyefu.setWillNotDraw(true);
                break;
        }
    }

    /**
     * 提交审核
     * 先判断身份证正副页是否已上传
     */
    private void commit() {
        // Only the two ID-card sides are required. Licence and certificate paths may be empty and
        // are sent as they are.
        if (TextUtils.isEmpty(userBean.getShenfenzhengzhuye())
                || TextUtils.isEmpty(userBean.getShenfenzhengfuye())) {
            ToastUtil.showRedToast();
        } else {
            showDialog();
            Map<String, Object> params = new HashMap<>();
            // These six values come only from OCR results received on this screen. initData never
            // loads them, so a commit without a fresh scan sends whatever isNull gives for unset
            // fields.
            params.put("idcardValidBeginning", isNull(urlBean1.getIDValueDateStart()));
            params.put("idcardValidUntil", isNull(urlBean1.getIDValueDateEnd()));
            params.put("approveDrivingType", isNull(urlBean1.getCanDriveCarType()));
            params.put("drivingLicencesValidBeginning", isNull(urlBean1.getDriverLicenseValueDateStart()));
            params.put("drivingLicencesValidUntil", isNull(urlBean1.getDriverLicenseValueDateEnd()));
            params.put("drivingLicencesCode", isNull(urlBean1.getDriverLicenseNo()));
            // Name and ID number are read from the text views. They hold either the formatted
            // values from setView or the values from an accepted OCR scan.
            params.put("username", tvName.getText().toString().trim());
            params.put("idcard", tvIdNo.getText().toString().trim());
            params.put("thridParyId", "1");
            params.put("itemCode", mType);//司机还是 车队长
            params.put("idcardPhoto1", userBean.getShenfenzhengzhuye());
            params.put("idcardPhoto2", userBean.getShenfenzhengfuye());
            params.put("drivingLicencesPhoto1", userBean.getJiashizhengzhuye());
            params.put("drivingLicencesPhoto2", userBean.getJiashizhengfuye());
            params.put("certificatePhoto1", userBean.getCongyezigezhengzhuye());
            params.put("certificatePhoto2", userBean.getCongyezigezhengfuye());
            Observable.create((ObservableOnSubscribe<String>) em -> {
                String result = HttpTool.postJson(PublicApplication.urlData.perfectData, gson.toJson(params));
                if (!(result == null)) {
                    em.onNext(result);
                }
                em.onComplete();
            }).subscribeOn(Schedulers.io()).map(json -> new Gson().fromJson(json, MemberDetailBean.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MemberDetailBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.add(d);
                    }
                }

                @Override
                public void onNext(MemberDetailBean bean) {
                    // On success the user is sent to MainActivity and this screen finishes.
                    // onComplete then still runs and dismisses the dialog.
                    switch (String.valueOf(bean.getCode())) {
                        case "success":
                            ToastUtil.showToast("资料已提交，审核中");
                            openActivity(MainActivity.class, null);
                            finish();
                            break;
                        case "2":
                            break;
                        default:
                            ToastUtil.showToast(bean.getMsg());
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parse failure only closes the dialog and shows no message.
                    dismissDialog();
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 拍照或选图后处理返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when no result is returned, is ignored for every request code.
        if (data == null) return;
        // Code 36 carries OCR data whose images are already uploaded, so only paths and fields are
        // copied. Every other code carries a local file path to upload.
        if (requestCode == 36) {//36 不上传；直接返回UrlBean
            UrlBean urlBean = (UrlBean) data.getSerializableExtra("ocr_bundle_bean");
            if (urlBean != null) {
                //更改身份证号码
                if (!TextUtils.isEmpty(urlBean.getId_img_url1()) && urlBean.getIdNo() != null) {
                    // Example: the screen shows number A and the scan returns B. A popup asks
                    // before switching person, while a scan that returns A updates the photos
                    // directly.
                    if (!urlBean.getIdNo().equals(tvIdNo.getText().toString().trim())) {//身份证号码不一样时
                        // The popup does not block. The licence block further down runs at once,
                        // before the user answers, and checks against the name and number still
                        // shown.
                        new MyPopupWindow(this, "", "确认更换司机信息为" + urlBean.getName() + urlBean.getIdNo() + "吗？若更换，原有驾驶证、从业资格证信息将被清除。",
                                "确认", "取消", new MyPopupWindow.PopListener() {
                            @Override
                            public void onSingleOkClick() {

                            }

                            @Override
                            public void onDoubleOkClick() {
                                // onDoubleOkClick copies the scan in: front path and image, ID
                                // validity dates, name and number. It then clears the licence and
                                // certificate slots, as the popup text warns.
                                userBean.setShenfenzhengzhuye(urlBean.getId_img_url1());
                                rlShenfenzhengzhu.setVisibility(View.GONE);
                                ivDelSfz1.setVisibility(View.VISIBLE);
                                ivShenfenzhengzhu.setWillNotDraw(false);
                                urlBean1.setIDValueDateStart(urlBean.getIDValueDateStart());
                                urlBean1.setIDValueDateEnd(urlBean.getIDValueDateEnd());
                                tvIdNo.setText(urlBean.getIdNo());
                                tvName.setText(urlBean.getName());
                                GlideUtils.loadUrl(PerfectMeDataActivity.this, PublicApplication.urlData.hostDisplayImgUrl + urlBean.getId_img_url1(), ivShenfenzhengzhu);

                                if (!TextUtils.isEmpty(urlBean.getId_img_url2())) {
                                    userBean.setShenfenzhengfuye(urlBean.getId_img_url2());
                                    rlShenfenzhengfu.setVisibility(View.GONE);
                                    ivDelSfz2.setVisibility(View.VISIBLE);
                                    ivShenfenzhengfu.setWillNotDraw(false);
                                    GlideUtils.loadUrl(PerfectMeDataActivity.this, PublicApplication.urlData.hostDisplayImgUrl + urlBean.getId_img_url2(), ivShenfenzhengfu);
                                } else {
                                    // If the scan has no back image, the previous person's back is
                                    // cleared instead of kept.
                                    clearPhoto(R.id.iv_del_sfz2);
                                }

                                // Clearing the licence front also empties mDriverLicenseName, so
                                // the next ID scan skips the name comparison.
                                clearPhoto(R.id.iv_del_jsz1);
                                clearPhoto(R.id.iv_del_jsz2);
                                clearPhoto(R.id.iv_del_cyzgz1);
                                clearPhoto(R.id.iv_del_cyzgz2);
                            }

                            @Override
                            public void onDoubleCancelClick() {

                            }

                            @Override
                            public void onThirdClick() {

                            }
                        });
                    } else {//身份证号码一样时
                        // Example: licence name 张三 and scanned name 李四 mean the scan is refused
                        // and nothing is saved. If either name is empty, the scan is accepted.
                        if (!TextUtils.isEmpty(mDriverLicenseName) && !TextUtils.isEmpty(urlBean.getName())
                                && !mDriverLicenseName.equals(urlBean.getName())) {
                            ToastUtil.showToast("拍摄信息失败。请保持身份证与驾驶证人员信息一致");
                        } else {
                            userBean.setShenfenzhengzhuye(urlBean.getId_img_url1());
                            rlShenfenzhengzhu.setVisibility(View.GONE);
                            ivDelSfz1.setVisibility(View.VISIBLE);
                            ivShenfenzhengzhu.setWillNotDraw(false);
                            // The same number means name and ID text stay as they are; only the
                            // photos and validity dates are updated.
                            urlBean1.setIDValueDateStart(urlBean.getIDValueDateStart());
                            urlBean1.setIDValueDateEnd(urlBean.getIDValueDateEnd());
                            GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + urlBean.getId_img_url1(), ivShenfenzhengzhu);
                            if (!TextUtils.isEmpty(urlBean.getId_img_url2())) {
                                userBean.setShenfenzhengfuye(urlBean.getId_img_url2());
                                rlShenfenzhengfu.setVisibility(View.GONE);
                                ivDelSfz2.setVisibility(View.VISIBLE);
                                ivShenfenzhengfu.setWillNotDraw(false);
                                GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + urlBean.getId_img_url2(), ivShenfenzhengfu);
                            }
                        }
                    }
                }
                // Checked after the ID block, so one result can update both documents. A scan the
                // popup is still waiting on does not count yet.
                if (!TextUtils.isEmpty(urlBean.getDriver_license_img_url1())) {
                    // Refused when the scanned name and the shown name are both non-empty and the
                    // numbers differ. Example: a scan with a null ID number against a shown "X"
                    // fails TextUtils.equals, so the licence is refused.
                    if (!(TextUtils.isEmpty(urlBean.getName()) || TextUtils.isEmpty(tvName.getText().toString().trim())) && !TextUtils.equals(urlBean.getIdNo(), tvIdNo.getText().toString().trim())) {
                        ToastUtil.showToast("拍摄信息失败。请保持身份证与驾驶证人员信息一致");
                        return;
                    }
                    userBean.setJiashizhengzhuye(urlBean.getDriver_license_img_url1());
                    rlJiashizhengzhu.setVisibility(View.GONE);
                    ivDelJsz1.setVisibility(View.VISIBLE);
                    ivJiashizhengzhu.setWillNotDraw(false);
                    // This name is compared at the same-number ID-card check above.
                    mDriverLicenseName = urlBean.getName();
                    urlBean1.setCanDriveCarType(urlBean.getCanDriveCarType());
                    urlBean1.setDriverLicenseNo(urlBean.getDriverLicenseNo());
                    urlBean1.setDriverLicenseValueDateStart(urlBean.getDriverLicenseValueDateStart());
                    urlBean1.setDriverLicenseValueDateEnd(urlBean.getDriverLicenseValueDateEnd());
                    GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + urlBean.getDriver_license_img_url1(), ivJiashizhengzhu);
                    // A missing back image leaves the current licence back as it was, unlike the
                    // ID-card replace path, which clears it.
                    if (!TextUtils.isEmpty(urlBean.getDriver_license_img_url2())) {
                        userBean.setJiashizhengfuye(urlBean.getDriver_license_img_url2());
                        rlJiashizhengfu.setVisibility(View.GONE);
                        ivDelJsz2.setVisibility(View.VISIBLE);
                        ivJiashizhengfu.setWillNotDraw(false);
                        GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + urlBean.getDriver_license_img_url2(), ivJiashizhengfu);
                    }
                }
            }
        } else {
            // Codes 0–5 map to the six slots in the same order setBean uses. Any other code reads
            // the path but uploads nothing.
            String path = data.getStringExtra("image_Path");//图片地址
            File file = new File(path);
            switch (requestCode) {
                case 0://身份证正页
                    upLoadImage(requestCode, file, ivShenfenzhengzhu);
                    break;
                case 1://身份证副页
                    upLoadImage(requestCode, file, ivShenfenzhengfu);
                    break;
                case 2://驾驶证正页
                    upLoadImage(requestCode, file, ivJiashizhengzhu);
                    break;
                case 3://驾驶证副页
                    upLoadImage(requestCode, file, ivJiashizhengfu);
                    break;
                case 4://从业资格资格证主页
                    upLoadImage(requestCode, file, ivCongyezhu);
                    break;
                case 5://从业资格资格证副页
                    upLoadImage(requestCode, file, ivCongyefu);
                    break;
            }
        }
    }


    /**
     * 将图片上传后呈现在布局上
     *
     * @param photo_code 图片位置代码
     * @param file       图片文件
     * @param ivPhoto    控件下的imageview
     */
    private void upLoadImage(int photo_code, File file, ImageView ivPhoto) {
        // The dialog opens before compression. It closes on a compression error, an upload error,
        // or when the upload stream completes.
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)                                   //传入要压缩的图片
                .ignoreBy(100)    //小于100KB不压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    // The compressed file is uploaded on an io thread, and the parsed reply is
                    // handled on the main thread. photo_code is carried through unchanged to
                    // setBean.
                    @Override
                    public void onSuccess(File files) {
                        //开始上传
                        Observable.create(
                                (ObservableOnSubscribe<String>) em -> {
                                    // A null upload result emits nothing. onComplete then closes
                                    // the dialog, and the slot stays as it was with no message.
                                    String result = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, files);
                                    if (!(result == null)) {
                                        em.onNext(result);
                                    }
                                    em.onComplete();
                                }).subscribeOn(Schedulers.io()).map(
                                json -> new Gson().fromJson(json, UpLoadIMGBean.class)).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpLoadIMGBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(UpLoadIMGBean bean) {
                                if (bean == null) {
                                    ToastUtil.showToast(getString(R.string.toast_image_upload));
                                    return;
                                }
                                // Only code "success" stores the path. Otherwise a popup shows
                                // getMsg when a code exists, or getMessage when the code is null.
                                if (bean != null && bean.getCode() != null && bean.getCode().equals("success")) {
                                    setBean(photo_code, bean.getData());
                                } else {
                                    if (bean.getCode() != null) {
                                        PopwindowUtils.showSinglePopWindow(PerfectMeDataActivity.this, bean.getMsg());
                                    } else {
                                        PopwindowUtils.showSinglePopWindow(PerfectMeDataActivity.this, bean.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                ToastUtil.showToast(getString(R.string.toast_image_upload));
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // The toast appends the exception's message to the compression-failure
                        // text.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * 保存图片地址
     *
     * @param id   图片位置代码
     * @param bean 返回的图片地址的实体类
     */
    private void setBean(int id, UpLoadIMGBean.Data bean) {
        // Ids 0–5 are the same codes onActivityResult passes in. The path is stored in userBean
        // first, so commit sends it, and then setBackGround shows it. Any other id is ignored.
        switch (id) {
            case 0://身份证正页
                userBean.setShenfenzhengzhuye(bean.getFilePath());
                setBackGround(bean.getFilePath(), rlShenfenzhengzhu, ivShenfenzhengzhu, ivDelSfz1);
                break;
            case 1://身份证副页
                userBean.setShenfenzhengfuye(bean.getFilePath());
                setBackGround(bean.getFilePath(), rlShenfenzhengfu, ivShenfenzhengfu, ivDelSfz2);
                break;
            case 2://驾驶证正页
                userBean.setJiashizhengzhuye(bean.getFilePath());
                setBackGround(bean.getFilePath(), rlJiashizhengzhu, ivJiashizhengzhu, ivDelJsz1);
                break;
            case 3://驾驶证副页
                userBean.setJiashizhengfuye(bean.getFilePath());
                setBackGround(bean.getFilePath(), rlJiashizhengfu, ivJiashizhengfu, ivDelJsz2);
                break;
            case 4://从业资格资格证主页
                userBean.setCongyezigezhengzhuye(bean.getFilePath());
                setBackGround(bean.getFilePath(), rlCongyezhu, ivCongyezhu, ivDelCyzgz1);
                break;
            case 5://从业资格资格证副页
                userBean.setCongyezigezhengfuye(bean.getFilePath());
                setBackGround(bean.getFilePath(), rlCongyefu, ivCongyefu, ivDelCyzgz2);
                break;
        }
    }

}
