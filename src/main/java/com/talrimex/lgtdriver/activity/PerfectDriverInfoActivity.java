/*
 * Shows a driver's identity details and six certificate photos, and lets the user replace or clear
 * those photos and submit the result to the server. The photos are the identity card, the driving
 * licence and the qualification certificate, front and back of each. Intent extras read in
 * initView pick the driver and car and decide whether the screen is editable; initData then
 * fetches the member record, and setView fills the text views, the image slots and the userBean
 * paths. A long press opens the picture picker with a request code for that slot, and
 * onActivityResult passes the chosen file to upLoadImage, which compresses it, uploads it and
 * calls setBean to store the returned path. userBean holds the current photo paths: setView,
 * setBean and clearPhoto write them, and the click handler and commit read them.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.CreatUserBean;
import com.talrimex.lgtdriver.bean.MemberDetailBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.PictureSelector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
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
 * 完善驾驶员资料
 */
public class PerfectDriverInfoActivity extends BaseActivity {
    /**
     * Keys of the intent extras read in initView: the state code, the readable state text, the car
     * id and the user id.
     */
    public static final String STATE_CODE = "state_code";
    public static final String DRIVER_STATE = "driver_state";
    public static final String CAR_ID = "car_id";
    public static final String USER_ID = "user_id";
    /**
     * Request codes for the picture picker, one per photo slot; the same value passes through
     * onActivityResult and upLoadImage to setBean, which uses it to choose the bean field and the
     * views of that slot.
     */
    private static final int SHENFEN_Z = 0x00;
    private static final int SHENFEN_F = 0x01;
    private static final int JIASHI_Z = 0x02;
    private static final int JIASHI_F = 0x03;
    private static final int CONGYEZIGE_Z = 0x04;
    private static final int CONGYEZIGE_F = 0x05;
    /**
     * Views bound by ButterKnife; each photo slot has a RelativeLayout placeholder, an ImageView
     * for the picture and a small delete icon.
     */
    @BindView(R.id.tv_driver_state)
    TextView tvState;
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
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bt_commit)
    Button btCommit;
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
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_user_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.iv_del_sfz1)
    ImageView ivDelSfz1;
    @BindView(R.id.iv_del_sfz2)
    ImageView ivDelSfz2;
    @BindView(R.id.iv_del_jsz1)
    ImageView ivDelJsz1;
    @BindView(R.id.iv_del_jsz2)
    ImageView ivDelJsz2;
    @BindView(R.id.iv_del_cyzgz1)
    ImageView ivDelCyzgz1;
    @BindView(R.id.iv_del_cyzgz2)
    ImageView ivDelCyzgz2;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Current server-relative path of each of the six photos; an empty string means the slot was
     * cleared, and commit sends these values as they stand.
     */
    CreatUserBean userBean = new CreatUserBean();
    private String mDriverStateCode;
    private String mCarId;
    private String mUserId;
    /**
     * Starts true and is recomputed in initView from the state code before any other method reads
     * it.
     */
    private boolean isCanEdit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_perfect_driver_layout);

        // initView must run first because it reads the user and car ids from the intent, and
        // initData sends them in its request.
        initView();
        initData();
    }

    private void initData() {

        // The request body holds the end user id and end car id, serialised with the gson instance
        // inherited from the base class.
        Map<String,String> maps = new HashMap<>();
        maps.put("enduserId", mUserId);
        maps.put("endcarId", mCarId);

        // The blocking HTTP call runs on the io scheduler; a null response emits nothing and just
        // completes, so the screen keeps its initial state and shows no message.
        Observable<MemberDetailBean> memberDetailObty = Observable.create((ObservableEmitter<String> emitter) -> {
            String jsonResult = HttpTool.postJson(PublicApplication.urlData.getMemberDetail,gson.toJson(maps));
            if (jsonResult != null) {
                emitter.onNext(jsonResult);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, MemberDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread());

        memberDetailObty.subscribe(new Observer<MemberDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each subscription is added to the base class's composite disposable when that
                // composite exists.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(MemberDetailBean memberDetailBean) {
                // The code is compared as a string, so a null code becomes "null" and falls to the
                // default branch, which shows the server's message; "success" fills the view and
                // "2" is ignored without any message.
                switch (String.valueOf(memberDetailBean.getCode())){
                    case "success":
                        setView(memberDetailBean.getData().getMember());
                        break;
                    case "2":
                        break;
                    default:
                        ToastUtil.showToast(memberDetailBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hiding the commit button keeps the user from submitting a form whose fields were
                // never loaded.
                ToastUtil.showToast("获取司机资料失败");
                btCommit.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Copies the member's text fields and photo paths into the views and into userBean; a null
     * member leaves the screen unchanged.
     */
    private void setView(MemberDetailBean.Data.Member member) {
        if (member!=null){
            tvIdNo.setText(formatText(member.getIdcard()));
            tvName.setText(formatText(member.getRealName()));
            tvPhone.setText(formatText(member.getPhone()));
            tvReason.setText("审核意见："+formatText(member.getAuditOpinion()));

            // Each call fills its slot only when the path is non-empty. A missing photo keeps the
            // placeholder, or in read-only mode the no-photo background set by initDefaultBg.
            setBackGround(member.getIdcardPhoto1(),rlShenfenzhengzhu,ivShenfenzhengzhu,ivDelSfz1);
            setBackGround(member.getIdcardPhoto2(),rlShenfenzhengfu,ivShenfenzhengfu,ivDelSfz2);
            setBackGround(member.getDrivingLicencesPhoto1(),rlJiashizhengzhu,ivJiashizhengzhu,ivDelJsz1);
            setBackGround(member.getDrivingLicencesPhoto2(),rlJiashizhengfu,ivJiashizhengfu,ivDelJsz2);
            setBackGround(member.getCertificatePhoto1(),rlCongyezhu,ivCongyezhu,ivDelCyzgz1);
            setBackGround(member.getCertificatePhoto2(),rlCongyefu,ivCongyefu,ivDelCyzgz2);

            // Paths are stored in userBean even when empty, so commit resends exactly what the
            // server returned for slots the user did not touch.
            userBean.setShenfenzhengzhuye(member.getIdcardPhoto1());
            userBean.setShenfenzhengfuye(member.getIdcardPhoto2());
            userBean.setJiashizhengzhuye(member.getDrivingLicencesPhoto1());
            userBean.setJiashizhengfuye(member.getDrivingLicencesPhoto2());
            userBean.setCongyezigezhengzhuye(member.getCertificatePhoto1());
            userBean.setCongyezigezhengfuye(member.getCertificatePhoto2());
            // This runs after the setBackGround calls because they make the delete icon visible
            // for each loaded photo; in read-only mode the icons are hidden again.
            if (!isCanEdit){
                ivDelSfz1.setVisibility(View.INVISIBLE);
                ivDelSfz2.setVisibility(View.INVISIBLE);
                ivDelJsz1.setVisibility(View.INVISIBLE);
                ivDelJsz2.setVisibility(View.INVISIBLE);
                ivDelCyzgz1.setVisibility(View.INVISIBLE);
                ivDelCyzgz2.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initView() {

        // The readable state text comes straight from the intent and is shown whatever the state
        // code is.
        tvState.setText("认证状态：" + formatText(getIntent().getStringExtra(DRIVER_STATE)));
        mCarId = getIntent().getStringExtra(CAR_ID);
        mUserId = getIntent().getStringExtra(USER_ID);
        mDriverStateCode = getIntent().getStringExtra(STATE_CODE);
        // Editable unless the state code is non-empty and equals MIDNODE or PASSNODE. A null or
        // empty code gives true, "PASSNODE" gives false, and any other code gives true.
        isCanEdit = !(!TextUtils.isEmpty(mDriverStateCode) && (mDriverStateCode.equals("MIDNODE") || mDriverStateCode.equals("PASSNODE")));

        tvtitle.setText(isCanEdit?"完善司机资料":"查看司机资料");
        tvBack.setText("运单详情");

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btCommit.setVisibility(isCanEdit?View.VISIBLE:View.INVISIBLE);

        // In read-only mode the placeholders are hidden up front, so empty slots show the no-photo
        // image instead of the placeholder.
        if (!isCanEdit){
            initDefaultBg(rlShenfenzhengzhu,ivShenfenzhengzhu);
            initDefaultBg(rlShenfenzhengfu,ivShenfenzhengfu);
            initDefaultBg(rlJiashizhengzhu,ivJiashizhengzhu);
            initDefaultBg(rlJiashizhengfu,ivJiashizhengfu);
            initDefaultBg(rlCongyezhu,ivCongyezhu);
            initDefaultBg(rlCongyefu,ivCongyefu);
        }

    }

    /**
     * Hides the slot's placeholder and sets the no-photo drawable as the image view's background;
     * an image loaded later is drawn over that background.
     */
    private void initDefaultBg(RelativeLayout layout,ImageView imageView){
        layout.setVisibility(View.GONE);
        imageView.setBackgroundResource(R.drawable.img_default_no_photo);
    }

    /**
     * url is the server-relative path and is displayed by prefixing the display host; the last
     * ImageView parameter is the slot's delete icon, not a second picture.
     */
    private void setBackGround(String url,RelativeLayout layout,ImageView view,ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            layout.setVisibility(View.GONE);
            // Turns drawing back on for a view that clearPhoto switched off with
            // setWillNotDraw(true).
            view.setWillNotDraw(false);
            GlideUtils.loadUrl(this, PublicApplication.urlData.hostDisplayImgUrl + url, view);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_shenfenzheng_zhuye, R.id.iv_shenfenzheng_fuye, R.id.iv_jiashizheng_zhuye,
            R.id.iv_jiashizheng_fuye, R.id.iv_congyezige_zhuye, R.id.iv_congyezige_fuye,
            R.id.bt_commit, R.id.ll_back, R.id.iv_del_sfz1, R.id.iv_del_sfz2, R.id.iv_del_jsz1,
            R.id.iv_del_jsz2, R.id.iv_del_cyzgz1, R.id.iv_del_cyzgz2})
    public void onClick(View view) {

        // A tap on a photo opens that slot's stored path in the large-image viewer, a tap on a
        // delete icon clears that slot, and back closes the screen.
        switch (view.getId()) {
            case R.id.iv_shenfenzheng_zhuye:
                // The viewer receives the path held in userBean, which is an empty string after
                // clearPhoto.
                MyImageUtils.showBigImage(this,userBean.getShenfenzhengzhuye());
                break;
            case R.id.iv_shenfenzheng_fuye:
                MyImageUtils.showBigImage(this,userBean.getShenfenzhengfuye());
                break;
            case R.id.iv_jiashizheng_zhuye:
                MyImageUtils.showBigImage(this,userBean.getJiashizhengzhuye());
                break;
            case R.id.iv_jiashizheng_fuye:
                MyImageUtils.showBigImage(this,userBean.getJiashizhengfuye());
                break;
            case R.id.iv_congyezige_zhuye:
                MyImageUtils.showBigImage(this,userBean.getCongyezigezhengzhuye());
                break;
            case R.id.iv_congyezige_fuye:
                MyImageUtils.showBigImage(this,userBean.getCongyezigezhengfuye());
                break;
            case R.id.bt_commit://提交完整的用户信息
                commit();
                break;
            case R.id.iv_del_sfz1:
            case R.id.iv_del_sfz2:
            case R.id.iv_del_jsz1:
            case R.id.iv_del_jsz2:
            case R.id.iv_del_cyzgz1:
            case R.id.iv_del_cyzgz2:
                // All six delete icons share one handler, which tells them apart by view id.
                clearPhoto(view.getId());
                break;
            case R.id.ll_back:
                finish();
                break;
        }

    }

    @OnLongClick({ R.id.iv_shenfenzheng_zhuye, R.id.iv_shenfenzheng_fuye, R.id.iv_jiashizheng_zhuye,
            R.id.iv_jiashizheng_fuye, R.id.iv_congyezige_zhuye, R.id.iv_congyezige_fuye})
    public boolean onLongClick(View view) {
        // Returning false in read-only mode leaves the long press unconsumed and opens no picker,
        // so the photos cannot be replaced.
        if (!isCanEdit){
            return false;
        }
        switch (view.getId()) {
            case R.id.iv_shenfenzheng_zhuye:
                // The request code passed here is the one onActivityResult receives, which is how
                // the chosen file finds its slot.
                PictureSelector.create(this, SHENFEN_Z).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_shenfenzheng_fuye:
                PictureSelector.create(this, SHENFEN_F).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_jiashizheng_zhuye:
                PictureSelector.create(this, JIASHI_Z).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_jiashizheng_fuye:
                PictureSelector.create(this, JIASHI_F).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_congyezige_zhuye:
                PictureSelector.create(this, CONGYEZIGE_Z).selectPicture(false, 200, 200, 1, 1);
                break;
            case R.id.iv_congyezige_fuye:
                PictureSelector.create(this, CONGYEZIGE_F).selectPicture(false, 200, 200, 1, 1);
                break;
        }
        // In editable mode the long press is consumed, so the click handler does not also fire.
        return true;
    }

    /**
     * 清除图片
     *
     * @param viewId
     */
    private void clearPhoto(int viewId) {
        // Each case undoes setBackGround for one slot. It hides the delete icon, empties the
        // stored path so commit sends "" for that slot, shows the placeholder again and stops the
        // image view from drawing its content.
        switch (viewId) {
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
     * 提交保存信息
     */
    private void commit() {

        // Name, phone and id number are read back from the text views that setView filled, so they
        // carry whatever formatText produced; the photo values are the current userBean paths.
        Map<String,String> maps = new HashMap<>();
        maps.put("phone",tvPhone.getText().toString().trim());
        maps.put("realName",tvName.getText().toString().trim());
        maps.put("idcard",tvIdNo.getText().toString().trim());
        // datafrom is always the fixed value COMAPP.
        maps.put("datafrom","COMAPP");
        maps.put("enduserId",mUserId);
        maps.put("idcardPhoto1",userBean.getShenfenzhengzhuye());
        maps.put("idcardPhoto2",userBean.getShenfenzhengfuye());
        maps.put("jszPhoto1",userBean.getJiashizhengzhuye());
        maps.put("jszPhoto2",userBean.getJiashizhengfuye());
        maps.put("certificatePhoto1",userBean.getCongyezigezhengzhuye());
        maps.put("certificatePhoto2",userBean.getCongyezigezhengfuye());

        Observable<MemberDetailBean> memberDetailObty = Observable.create((ObservableEmitter<String> emitter) -> {
            String jsonResult = HttpTool.postJson(PublicApplication.urlData.memberDetailCommit,gson.toJson(maps));
            if (jsonResult != null) {
                emitter.onNext(jsonResult);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, MemberDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread());

        memberDetailObty.subscribe(new Observer<MemberDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(MemberDetailBean memberDetailBean) {
                // Same code handling as in initData, except that success confirms the submission
                // with a toast and closes the screen.
                switch (String.valueOf(memberDetailBean.getCode())){
                    case "success":
                        ToastUtil.showToast("资料已提交，审核中");
                        finish();
                        break;
                    case "2":
                        break;
                    default:
                        ToastUtil.showToast(memberDetailBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // dismissDialog is called on both error and completion, so it runs whether or not
                // a response arrived.
                dismissDialog();
                ToastUtil.showToast("资料提交失败");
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
        // A null result, as when the picker is left without a choice, ends here before any file is
        // built.
        if (data == null) return;
        // The picker returns the chosen file's path under the image_Path extra.
        String filePath = data.getStringExtra("image_Path");
        File file = new File(filePath);
        // Request codes other than the six slot codes fall through without effect.
        switch (requestCode) {
            case SHENFEN_Z:
                upLoadImage(requestCode,file,ivShenfenzhengzhu);
                break;
            case SHENFEN_F:
                upLoadImage(requestCode,file,ivShenfenzhengfu);
                break;
            case JIASHI_Z:
                upLoadImage(requestCode,file,ivJiashizhengzhu);
                break;
            case JIASHI_F:
                upLoadImage(requestCode,file,ivJiashizhengfu);
                break;
            case CONGYEZIGE_Z:
                upLoadImage(requestCode,file,ivCongyezhu);
                break;
            case CONGYEZIGE_F:
                upLoadImage(requestCode,file,ivCongyefu);
                break;
        }
    }

    /**
     * Works in two asynchronous stages: Luban compression and then the upload request. The
     * progress dialog shown here is dismissed on an error in either stage or when the upload
     * completes.
     */
    private void upLoadImage(int photo_code, File file,ImageView view) {
        showDialog();
        // ignoreBy(100) sets Luban's threshold in kilobytes; files below it are passed on without
        // compression.
        Luban.with(PublicApplication.getContext()).load(file).ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        // The upload is created only after compression succeeds, and it sends the
                        // compressed file rather than the original.
                        Observable<UpLoadIMGBean> upLoadIMGBeanObservable = Observable.create((ObservableEmitter<String> emitter) -> {
                            String jsonResult = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl,compressFile);
                            if (jsonResult != null) {
                                emitter.onNext(jsonResult);
                            }
                            emitter.onComplete();
                        })
                                .subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread());

                        upLoadIMGBeanObservable.subscribe(new Observer<UpLoadIMGBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                // On success the returned file path is stored and displayed
                                // through setBean. On failure the popup shows msg when a code is
                                // present and message otherwise.
                                if (upLoadIMGBean == null) {
                                    ToastUtil.showToast(getString(R.string.toast_image_upload));
                                } else if (upLoadIMGBean != null && upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success")) {
                                    setBean(photo_code,upLoadIMGBean.getData());
                                } else {
                                    if (upLoadIMGBean.getCode() != null) {
                                        PopwindowUtils.showSinglePopWindow(PerfectDriverInfoActivity.this, upLoadIMGBean.getMsg());
                                    } else {
                                        PopwindowUtils.showSinglePopWindow(PerfectDriverInfoActivity.this, upLoadIMGBean.getMessage());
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
                        // The compressor's error message is appended to the generic
                        // compression-failure text.
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Called only after a successful upload. It writes the same returned path to userBean and to
     * the displayed slot, so the two stay in step.
     */
    private void setBean(int photo_code, UpLoadIMGBean.Data data) {
        switch (photo_code){
            case SHENFEN_Z:
                userBean.setShenfenzhengzhuye(data.getFilePath());
                setBackGround(data.getFilePath(),rlShenfenzhengzhu,ivShenfenzhengzhu,ivDelSfz1);
                break;
            case SHENFEN_F:
                userBean.setShenfenzhengfuye(data.getFilePath());
                setBackGround(data.getFilePath(),rlShenfenzhengfu,ivShenfenzhengfu,ivDelSfz2);
                break;
            case JIASHI_Z:
                userBean.setJiashizhengzhuye(data.getFilePath());
                setBackGround(data.getFilePath(),rlJiashizhengzhu,ivJiashizhengzhu,ivDelJsz1);
                break;
            case JIASHI_F:
                userBean.setJiashizhengfuye(data.getFilePath());
                setBackGround(data.getFilePath(),rlJiashizhengfu,ivJiashizhengfu,ivDelJsz2);
                break;
            case CONGYEZIGE_Z:
                userBean.setCongyezigezhengzhuye(data.getFilePath());
                setBackGround(data.getFilePath(),rlCongyezhu,ivCongyezhu,ivDelCyzgz1);
                break;
            case CONGYEZIGE_F:
                userBean.setCongyezigezhengfuye(data.getFilePath());
                setBackGround(data.getFilePath(),rlCongyefu,ivCongyefu,ivDelCyzgz2);
                break;
        }
    }

}
