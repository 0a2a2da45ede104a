/*
 * Shows one car's certificate details and lets the driver replace the license photos, then
 * resubmit them. onCreate calls initView, which reads the car id and status from the launching
 * Intent and decides whether the page is editable, and then initData, which fetches the details on
 * an IO thread and fills the views through setView. Photo slots change along three paths: picked
 * images are compressed and uploaded (upLoadImage, then setBean), OCR results arrive under request
 * code 39, and delete icons call clearPhoto. Each path keeps userBean's image paths, the slot's
 * overlay layout, its image view and its delete icon in step. commit sends userBean's paths, the
 * shown text and the OCR extras kept in mUploadUrlBean, and finishes with result 20 on success.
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
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 补证件页面
 */

public class PerfectCarInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_xukezheng_zhuye)
    ImageView ivXukezhengzhu;
    @BindView(R.id.iv_xukezheng_fuye)
    ImageView ivXukezhengfu;
    @BindView(R.id.iv_xingshizheng_zhuye)
    ImageView ivXingshizhengzhu;
    @BindView(R.id.iv_xingshizheng_fuye)
    ImageView ivXingshizhengfu;
    @BindView(R.id.iv_chezhuzhengming_zhuye)
    ImageView ivZhengmingzhu;
    @BindView(R.id.iv_chezhuzhengming_fuye)
    ImageView ivZhengmingfu;

    @BindView(R.id.rl_xukezheng_zhuye)
    RelativeLayout rlXukezhengzhu;
    @BindView(R.id.rl_xukezheng_fuye)
    RelativeLayout rlXukezhengfu;
    @BindView(R.id.rl_xingshizheng_zhuye)
    RelativeLayout rlXingshizhengzhu;
    @BindView(R.id.rl_xingshizheng_fuye)
    RelativeLayout rlXingshizhengfu;
    @BindView(R.id.rl_chezhuzhengming_zhuye)
    RelativeLayout rlZhengmingzhu;
    @BindView(R.id.rl_chezhuzhengming_fuye)
    RelativeLayout rlZhengmingfu;

    @BindView(R.id.iv_del_xsz1)
    ImageView ivDelXsz1;
    @BindView(R.id.iv_del_xsz2)
    ImageView ivDelXsz2;
    @BindView(R.id.iv_del_ysxkz1)
    ImageView ivDelYsxk1;
    @BindView(R.id.iv_del_ysxkz2)
    ImageView ivDelYsxk2;

    @BindView(R.id.bt_commit)
    Button   btCommit;
    @BindView(R.id.et_xukezheng_no)
    EditText etXukezhengNo;
    @BindView(R.id.tv_xukezheng_no)
    TextView tvXukezhengNo;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_car_state)
    TextView tvState;
    @BindView(R.id.ll_owner_info)
    LinearLayout llOwnerInfo;
    @BindView(R.id.tv_owner_certify)
    TextView tvOwnerCertify;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_user_name)
    TextView tvName;

    /**
     * Car id read from the launching Intent in initView. Both the detail fetch and commit send it
     * as endcarId, so initView must run before initData.
     */
    private String mCarId;
    /**
     * Raw status from the Intent. MIDNODE or PASSNODE turns isCanEdit off; any other value,
     * including null or empty, keeps editing on.
     */
    private String mDriverStateCode;//车辆状态code
    /**
     * Decided once in initView. When false, the commit button is invisible, commit returns at
     * once, the license slots start on the placeholder, and setView hides all four delete icons.
     */
    private boolean isCanEdit=true;
    /**
     * onCreate points this at the newest instance. onDestroy clears it only while it still points
     * at this one, so destroying an older instance after a newer one was created leaves the newer
     * reference intact.
     */
    public static Activity mActivity;
    /**
     * Holds OCR fields that commit sends but the page never shows. Only the requestCode 39 branch
     * of onActivityResult fills it, so a commit without a fresh OCR result sends whatever a new
     * UrlBean holds for these fields.
     */
    private UrlBean mUploadUrlBean=new UrlBean();

    /**
     * Current server paths of the six photos. setView seeds them, setBean and OCR results replace
     * them, and clearPhoto empties them. commit and the owner-proof preview clicks read them.
     */
    CreatUserBean userBean = new CreatUserBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_perfect_car_layout);
        mActivity=this;
        // initView must come first because initData reads mCarId, which initView sets.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("endcarId", mCarId);
        // The post runs on an IO thread. A null response emits nothing and just completes, so no
        // view changes and no toast appears.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String postJson = HttpTool.postJson(PublicApplication.urlData.getMemberDetail, gson.toJson(map));
            if (postJson != null) {
                e.onNext(postJson);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(postJson -> new Gson().fromJson(postJson, MemberDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with mCompositeDisposable when that container
                        // exists. Every request in this class follows the same pattern.
                        if (null != mCompositeDisposable) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(MemberDetailBean bean) {
                        // String.valueOf turns a null code into "null", which falls into the
                        // default branch and toasts the message. Code "2" is passed over without
                        // any feedback.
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        // The status label and mDriverStateCode read the same extra. The label is built through
        // CarAndDriverStateUtils before the raw code is stored.
        tvState.setText("认证状态："+CarAndDriverStateUtils.getCnByCode2(getIntent().getStringExtra("car_status")));//获取上个页面传递的state值进行展示
        mCarId = getIntent().getStringExtra("car_id");
        mDriverStateCode = getIntent().getStringExtra("car_status");
        // Example: car_status PASSNODE sets isCanEdit to false. The button then becomes INVISIBLE,
        // which keeps its layout space, and the four license slots also get the placeholder below.
        if (!TextUtils.isEmpty(mDriverStateCode)&&(mDriverStateCode.equals("MIDNODE")||mDriverStateCode.equals("PASSNODE"))){
            isCanEdit=false;
        }
        tvtitle.setText("车辆详情");
        tvBack.setText("车辆");
        btCommit.setVisibility(isCanEdit?View.VISIBLE:View.INVISIBLE);
        // This page never uploads the owner proof slots. Their overlay is always hidden and they
        // start on the placeholder until setView loads a server image.
        initDefaultBg(rlZhengmingzhu,ivZhengmingzhu);
        initDefaultBg(rlZhengmingfu,ivZhengmingfu);
        if (!isCanEdit){
            initDefaultBg(rlXukezhengzhu,ivXukezhengzhu);
            initDefaultBg(rlXukezhengfu,ivXukezhengfu);
            initDefaultBg(rlXingshizhengzhu,ivXingshizhengzhu);
            initDefaultBg(rlXingshizhengfu,ivXingshizhengfu);
        }
    }
    /**
     * 恢复图片默认图片
     */
    private void initDefaultBg(RelativeLayout rl,ImageView iv){
        // Hiding the overlay and setting the placeholder as the background shows the placeholder
        // for a slot with no image. A later setBackGround loads the real image into the same view.
        rl.setVisibility(View.GONE);
        iv.setBackgroundResource(R.drawable.img_default_no_photo);
    }

    private void setView(MemberDetailBean.Data data) {
        // A null data payload leaves every view as initView left it.
        if (data != null) {
            // When editable, the road transport number goes into the EditText; otherwise it goes
            // into the TextView. commit reads only the EditText.
            if (isCanEdit){
                etXukezhengNo.setVisibility(View.VISIBLE);
                tvXukezhengNo.setVisibility(View.GONE);
                if (data.getCar()!=null){
                    etXukezhengNo.setText(formatText(data.getCar().getRoadTransportCertificateNumber()));
                }
            }else {
                etXukezhengNo.setVisibility(View.GONE);
                tvXukezhengNo.setVisibility(View.VISIBLE);
                if (data.getCar()!=null){
                    tvXukezhengNo.setText(formatText(data.getCar().getRoadTransportCertificateNumber()));
                }
            }
            // Images are drawn only for non-empty paths (see setBackGround). userBean still stores
            // every path exactly as received, so an empty server value stays empty in a later
            // commit unless it is replaced.
            if (data.getCar() != null) {
                tvReason.setText("审核意见：" + formatText(data.getCar().getAuditOpinion()));
                tvCarNo.setText(data.getCar().getVehicleNumber());
                setBackGround(data.getCar().getRoadTransportOperationLicensePhoto1(), rlXukezhengzhu, ivXukezhengzhu,ivDelYsxk1);
                setBackGround(data.getCar().getRoadTransportOperationLicensePhoto2(), rlXukezhengfu, ivXukezhengfu,ivDelYsxk2);
                setBackGround(data.getCar().getDrivingLicencesPhoto1(), rlXingshizhengzhu, ivXingshizhengzhu,ivDelXsz1);
                setBackGround(data.getCar().getDrivingLicencesPhoto2(), rlXingshizhengfu, ivXingshizhengfu,ivDelXsz2);
                userBean.setYunshuxukezhenghaozhu(data.getCar().getRoadTransportOperationLicensePhoto1());
                userBean.setYunshuxukezhenghaofu(data.getCar().getRoadTransportOperationLicensePhoto2());
                userBean.setXingshizhengzhu(data.getCar().getDrivingLicencesPhoto1());
                userBean.setXingshizhengfu(data.getCar().getDrivingLicencesPhoto2());
            }
            // Without owner data the whole owner block is hidden, and the two owner paths in
            // userBean keep their defaults.
            if (data.getCarOwner() != null) {
                llOwnerInfo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getCarOwner().getCertificateType())) {
                    // Any non-empty certificate type other than OWNERSHIP is shown as 受益权.
                    tvOwnerCertify.setText("权益证明\n  " + (data.getCarOwner().getCertificateType().equals("OWNERSHIP") ? "所有权" : "受益权"));
                }
                tvIdNo.setText(formatText(data.getCarOwner().getIdcard()));
                tvName.setText(formatText(data.getCarOwner().getRealName()));
                // Passing null as the delete icon means owner proof images get no delete control.
                setBackGround(data.getCarOwner().getCertificateDoc1(), rlZhengmingzhu, ivZhengmingzhu,null);
                setBackGround(data.getCarOwner().getCertificateDoc2(), rlZhengmingfu, ivZhengmingfu,null);
                userBean.setShenfenzhengzhuye(data.getCarOwner().getCertificateDoc1());
                userBean.setShenfenzhengfuye(data.getCarOwner().getCertificateDoc2());
            } else {
                llOwnerInfo.setVisibility(View.GONE);
            }
            // This must run after the setBackGround calls above, because those calls make the
            // delete icons visible for every loaded image. Hiding the icons here keeps read-only
            // pages from offering deletion.
            if (!isCanEdit){
                ivDelYsxk1.setVisibility(View.INVISIBLE);
                ivDelYsxk2.setVisibility(View.INVISIBLE);
                ivDelXsz1.setVisibility(View.INVISIBLE);
                ivDelXsz2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Draws a server image into one slot. An empty path changes nothing, so the slot keeps its
     * placeholder or an open overlay.
     */
    private void setBackGround(String url, RelativeLayout rl, ImageView iv,ImageView cancel) {
        if (!TextUtils.isEmpty(url)) {
            rl.setVisibility(View.GONE);
            // Reverses the setWillNotDraw(true) from clearPhoto, so a refilled slot draws again.
            iv.setWillNotDraw(false);
            // The path is joined to hostDisplayImgUrl only for loading; callers keep the bare path
            // in userBean.
            GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + url, iv);
            if (cancel!=null){
                cancel.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_xukezheng_zhuye, R.id.iv_xukezheng_fuye, R.id.iv_xingshizheng_zhuye, R.id.iv_xingshizheng_fuye, R.id.ll_back, R.id.iv_chezhuzhengming_zhuye,
            R.id.iv_chezhuzhengming_fuye, R.id.iv_del_ysxkz1, R.id.iv_del_ysxkz2, R.id.iv_del_xsz1, R.id.iv_del_xsz2, R.id.bt_commit})
    public void onClick(View view) {
        // The two xukezheng images open the picker with request codes 6 and 7, whose results
        // upLoadImage handles. Both xingshizheng images start the same flow with code 39, whose
        // result can fill the front and back together.
        switch (view.getId()) {
            case R.id.iv_xukezheng_zhuye:
                PictureSelector.create(this, 6).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_xukezheng_fuye:
                PictureSelector.create(this, 7).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_xingshizheng_zhuye:
                openUpLoadLicenseActivity(28,39);
                break;
            case R.id.iv_xingshizheng_fuye:
                openUpLoadLicenseActivity(28,39);
                break;
            case R.id.iv_chezhuzhengming_zhuye:
                // Owner proof images are only previewed, using the bare path stored in userBean.
                MyImageUtils.showBigImage(this, userBean.getShenfenzhengzhuye());
                break;
            case R.id.iv_chezhuzhengming_fuye:
                MyImageUtils.showBigImage(this, userBean.getShenfenzhengfuye());
                break;
            //相应的图片的删除和重新上传
            case R.id.iv_del_ysxkz1:
                // All four delete icons pass their own id to clearPhoto, which switches on that
                // same id.
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_ysxkz2:
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_xsz1:
                clearPhoto(view.getId());
                break;
            case R.id.iv_del_xsz2:
                clearPhoto(view.getId());
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_commit:
                commit();
                break;
        }
    }

    /**
     * Each case undoes one slot. It hides the delete icon and empties the userBean path, so commit
     * then sends an empty string. It also shows the overlay layout again and stops the image view
     * from drawing, so the old picture disappears without a reload.
     */
    private void clearPhoto(int id) {
        switch (id) {
            case R.id.iv_del_ysxkz1:
                ivDelYsxk1.setVisibility(View.INVISIBLE);
                userBean.setYunshuxukezhenghaozhu("");
                rlXukezhengzhu.setVisibility(View.VISIBLE);
                ivXukezhengzhu.setWillNotDraw(true);
                break;
            case R.id.iv_del_ysxkz2:
                ivDelYsxk2.setVisibility(View.INVISIBLE);
                userBean.setYunshuxukezhenghaofu("");
                rlXukezhengfu.setVisibility(View.VISIBLE);
                ivXukezhengfu.setWillNotDraw(true);
                break;
            case R.id.iv_del_xsz1:
                ivDelXsz1.setVisibility(View.INVISIBLE);
                userBean.setXingshizhengzhu("");
                rlXingshizhengzhu.setVisibility(View.VISIBLE);
                ivXingshizhengzhu.setWillNotDraw(true);
                break;
            case R.id.iv_del_xsz2:
                ivDelXsz2.setVisibility(View.INVISIBLE);
                userBean.setXingshizhengfu("");
                rlXingshizhengfu.setVisibility(View.VISIBLE);
                ivXingshizhengfu.setWillNotDraw(true);
                break;
        }
    }

    private void commit() {
        // Read-only pages never send, even if commit is reached.
        if (!isCanEdit){
            return;
        }
        // onComplete or onError dismisses this dialog. A null response completes without onNext,
        // so the dialog still closes.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        //服务器需要但没有展示出来的数据：从OCR识别结果获取到的值
        map.put("carDrivingLicencesregisterDate",isNull(mUploadUrlBean.getVehicleRegisterDate()));
        map.put("vehicleIdentificationCode",isNull(mUploadUrlBean.getClsbdm()));
        map.put("cardrivingLicencesValidBeginning",isNull(mUploadUrlBean.getVehicleIssueDate()));
        map.put("cardrivingLicencesValidUntil",isNull(mUploadUrlBean.getVehicleExDate()));
        map.put("vehicleFuelType",isNull(mUploadUrlBean.getCarEnergyType()));
        map.put("owner",isNull(mUploadUrlBean.getOwner()));
        map.put("useProperty",isNull(mUploadUrlBean.getUseProperty()));
        map.put("roadTransportOperationLicenseIssueDate",isNull(mUploadUrlBean.getTransportIssueDate()));
        //tvname和tvidnumber
        map.put("realName", tvName.getText().toString().trim());
        map.put("idcard", tvIdNo.getText().toString().trim());
        map.put("datafrom", "COMAPP");
        map.put("endcarId", mCarId);
        // Only the EditText is read. Whenever commit gets this far, the EditText is the visible
        // number field.
        map.put("roadTransportCertificateNumber", etXukezhengNo.getText().toString().trim());
        // Photo paths are sent exactly as userBean holds them: the server path, a newly uploaded
        // path, or an empty string after a delete.
        map.put("roadTransportOperationLicensePhoto1", userBean.getYunshuxukezhenghaozhu());
        map.put("roadTransportOperationLicensePhoto2", userBean.getYunshuxukezhenghaofu());
        map.put("xszPhoto1", userBean.getXingshizhengzhu());
        map.put("xszPhoto2", userBean.getXingshizhengfu());
        map.put("certificateDoc1", userBean.getShenfenzhengzhuye());
        map.put("certificateDoc2", userBean.getShenfenzhengfuye());
        map.put("sourceType","1");
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String postJson = HttpTool.postJson(PublicApplication.urlData.memberDetailCommit, gson.toJson(map));
            if (postJson != null) {
                e.onNext(postJson);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(postJson -> new Gson().fromJson(postJson, MemberDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != mCompositeDisposable) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(MemberDetailBean bean) {
                        // On success the result code 20 is set before finish, so the caller can
                        // tell that an update happened. finish runs before onComplete dismisses
                        // the dialog.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                ToastUtil.showToast("资料更新成功！");
                                setResult(20);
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
        // Picks or screens that return no Intent stop here, whatever the request code.
        if (data==null){
            return;
        }
        // Request 39 carries OCR results in a UrlBean under ocr_bundle_bean. Any other code is
        // treated as a picked image path.
        if (requestCode==39){
            final UrlBean bean = (UrlBean) data.getSerializableExtra("ocr_bundle_bean");
            if (bean!=null){
                if (!TextUtils.isEmpty(bean.getVehicle_license_img_url1())) {
                    //识别出的车牌号与本地保存车牌号对比
                    if (bean.getVehicleNo()==null||bean.getVehicleNo().equals(tvCarNo.getText().toString().trim())) {
                        userBean.setXingshizhengzhu(bean.getVehicle_license_img_url1());
                        rlXingshizhengzhu.setVisibility(View.GONE);
                        ivDelXsz1.setVisibility(View.VISIBLE);
                        ivXingshizhengzhu.setWillNotDraw(false);
                        GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + bean.getVehicle_license_img_url1(), ivXingshizhengzhu);
                        tvCarNo.setText(bean.getVehicleNo());
                        //存下剩下的识别信息
                        mUploadUrlBean.setVehicleExDate(bean.getVehicleExDate());
                        mUploadUrlBean.setVehicleIssueDate(bean.getVehicleIssueDate());
                        mUploadUrlBean.setVehicleRegisterDate(bean.getVehicleRegisterDate());
                        mUploadUrlBean.setCarEnergyType(bean.getCarEnergyType());
                        mUploadUrlBean.setClsbdm(bean.getClsbdm());
                    }else{
                        ToastUtil.showToast("请与原车牌号保持一致");
                    }
                    if (!TextUtils.isEmpty(bean.getVehicle_license_img_url2())) {
                        userBean.setXingshizhengfu(bean.getVehicle_license_img_url2());
                        rlXingshizhengfu.setVisibility(View.GONE);
                        ivDelXsz2.setVisibility(View.VISIBLE);
                        ivXingshizhengfu.setWillNotDraw(false);
                        GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + bean.getVehicle_license_img_url2(), ivXingshizhengfu);
                    }
                }
                // This check compares against tvCarNo after the block above may have rewritten it,
                // so the order of the two blocks matters.
                if (!TextUtils.isEmpty(bean.getTransport_license_img_url1())) {
                    if (bean.getVehicleNo()==null||bean.getVehicleNo().equals(tvCarNo.getText().toString().trim())) {
                        userBean.setYunshuxukezhenghaozhu(bean.getTransport_license_img_url1());
                        rlXukezhengzhu.setVisibility(View.GONE);
                        ivDelYsxk1.setVisibility(View.VISIBLE);
                        ivXukezhengzhu.setWillNotDraw(false);
                        GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + bean.getTransport_license_img_url1(), ivXukezhengzhu);
                        etXukezhengNo.setText(bean.getTransportLicenseNo());
                        mUploadUrlBean.setOwner(bean.getOwner());
                        mUploadUrlBean.setUseProperty(bean.getUseProperty());
                        mUploadUrlBean.setMaxQuality(bean.getMaxQuality());
                        mUploadUrlBean.setTransportIssueDate(bean.getTransportIssueDate());
                        // The xukezheng back side is applied only when the front side passed the
                        // plate check.
                        if (!TextUtils.isEmpty(bean.getTransport_license_img_url2())) {
                            userBean.setYunshuxukezhenghaofu(bean.getTransport_license_img_url2());
                            rlXukezhengfu.setVisibility(View.GONE);
                            ivDelYsxk2.setVisibility(View.VISIBLE);
                            ivXukezhengfu.setWillNotDraw(false);
                            GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + bean.getTransport_license_img_url2(), ivXukezhengfu);
                        }
                    }else{
                        ToastUtil.showToast("请与原车牌号保持一致");
                    }
                }
            }
        }else{
            // The picker returns the file path under image_Path. Codes 6 to 11 are uploaded and
            // later routed by setBean; any other code is dropped.
            final String image_Path = data.getStringExtra("image_Path");
            final File file = new File(image_Path);
            switch (requestCode) {
                case 6://用 requestCode 便可以判断是哪个图片
                    upLoadImage(requestCode, file);
                    break;
                case 7:
                    upLoadImage(requestCode, file);
                    break;
                case 8:
                    upLoadImage(requestCode, file);
                    break;
                case 9:
                    upLoadImage(requestCode, file);
                    break;
                case 10:
                    upLoadImage(requestCode, file);
                    break;
                case 11:
                    upLoadImage(requestCode, file);
                    break;
            }
        }

    }

    /**
     * Compresses the picked file with Luban, uploads the compressed copy on an IO thread, then
     * hands the returned path and the same photo_code to setBean. The dialog opened here closes on
     * upload completion, upload error or compression error.
     */
    private void upLoadImage(final int photo_code, File file) {
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)                     //传人要压缩的图片
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        Observable.create((ObservableOnSubscribe<String>) e -> {
                            // A null upload result completes without onNext, so the slot stays
                            // unchanged and only the dialog closes.
                            String result = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressedFile);
                            if (result != null) {
                                e.onNext(result);
                            }
                            e.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(s -> new Gson().fromJson(s, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (null != mCompositeDisposable) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        // A success code sends the path to setBean. For a failure,
                                        // a popup shows msg when a code exists and message when it
                                        // does not.
                                        if (bean == null) {
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        } else if (bean.getCode() != null && bean.getCode().equals("success")) {
                                            setBean(photo_code, bean.getData());
                                        } else if (bean.getCode() != null) {
                                            PopwindowUtils.showSinglePopWindow(PerfectCarInfoActivity.this, bean.getMsg());
                                        } else {
                                            PopwindowUtils.showSinglePopWindow(PerfectCarInfoActivity.this, bean.getMessage());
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
                        // The compression error text is appended to the localized prefix.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * Stores an uploaded path in userBean and draws it in the slot chosen by code. 6 and 7 go to
     * the xukezheng front and back, 8 and 9 to xingshizheng, and 10 and 11 to the zhengming pair,
     * which has no delete icon. Unlisted codes change nothing.
     */
    private void setBean(int code, UpLoadIMGBean.Data data) {
        switch (code) {
            case 6:
                userBean.setYunshuxukezhenghaozhu(data.getFilePath());
                setBackGround(data.getFilePath(), rlXukezhengzhu, ivXukezhengzhu,ivDelYsxk1);
                break;
            case 7:
                userBean.setYunshuxukezhenghaofu(data.getFilePath());
                setBackGround(data.getFilePath(), rlXukezhengfu, ivXukezhengfu,ivDelYsxk2);
                break;
            case 8:
                userBean.setXingshizhengzhu(data.getFilePath());
                setBackGround(data.getFilePath(), rlXingshizhengzhu, ivXingshizhengzhu,ivDelXsz1);
                break;
            case 9:
                userBean.setXingshizhengfu(data.getFilePath());
                setBackGround(data.getFilePath(), rlXingshizhengfu, ivXingshizhengfu,ivDelXsz2);
                break;
            case 10:
                userBean.setShenfenzhengzhuye(data.getFilePath());
                setBackGround(data.getFilePath(), rlZhengmingzhu, ivZhengmingzhu,null);
                break;
            case 11:
                userBean.setShenfenzhengfuye(data.getFilePath());
                setBackGround(data.getFilePath(), rlZhengmingfu, ivZhengmingfu,null);
                break;
        }
    }

}
