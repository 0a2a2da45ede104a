/*
 * Shows, edits and submits a driver's qualification certificate: two photos (front and back), a
 * certificate number, an expiry date and the issuing province. On start, initData loads any saved
 * record and setView fills the form. Each photo picked comes back through onActivityResult, is
 * compressed and uploaded in upLoadImage, and the returned server path is kept in photo1Url or
 * photo2Url. Any user edit calls changeSaveState, which turns on isCanSave. Only then does the
 * save button run commit, which saves the form and, on success, chains into autoCheck to request
 * review before the screen closes.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.GetQualifiDescBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyTipsPopWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RecQualifiActivity extends BaseActivity {

    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_quatifi_no)
    EditText etQuatifiNo;
    @BindView(R.id.iv_zgz_front)
    ImageView ivFrontBg;
    @BindView(R.id.iv_zgz_back)
    ImageView ivBackBg;
    @BindView(R.id.tv_again_upload1)
    TextView tvAgainUpLoad1;
    @BindView(R.id.tv_again_upload2)
    TextView tvAgainUpLoad2;
    @BindView(R.id.iv_del_zgz_front)
    ImageView ivDelFront;
    @BindView(R.id.iv_del_zgz_back)
    ImageView ivDelBack;
    @BindView(R.id.ll_show_info)
    LinearLayout llShowInfo;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_no_pass)
    LinearLayout llNoPass;
    @BindView(R.id.iv_auth_bg)
    ImageView ivLogo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Set true only by a successful front upload in upLoadImage; showUpImg needs this and
     * isRecBack both true before it reveals llShowInfo.
     */
    private boolean isRecFront;
    private boolean isRecBack;
    /**
     * Server file path of the front photo, from the upload response or the loaded record. If
     * empty, tapping the photo opens the picker instead of the large view, and commit refuses to
     * submit.
     */
    private String photo1Url;
    private String photo2Url;
    /**
     * Review state passed in with the "check_state" extra; initView acts only on the two values it
     * compares against.
     */
    private String checkState;
    /**
     * 是否能提交
     */
    private boolean isCanSave;
    /**
     * Set when the user taps the date row, so the expiry-date watcher enables saving only after a
     * user pick, not when setView fills the date.
     */
    private boolean isClickEndDate;
    /**
     * From the "is_old" extra; autoCheck sends it as both the idCardFlag and the
     * drivingLicencesFlag.
     */
    private boolean isOld;
    /**
     * 是否是注册之后填写资格证
     */
    private boolean isFromReg;
    //定义省份集合，放入选择器中
    List<String> provinceList = new ArrayList<>();
    //key：code；value：city
    Map<String,String> cityMaps = new TreeMap<>();
    //key：city；value：code
    Map<String,String> codeMaps = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because initView reads and changes the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_qualifi_layout);
        initView();
    }

    private void initView() {
        isFromReg = getIntent().getBooleanExtra("is_from_reg",false);
        tvTitle.setText("从业资格证");
        tvBack.setText("");

        cityMaps.put("110000","北京市");cityMaps.put("120000","天津市");
        cityMaps.put("130000","河北省");cityMaps.put("140000","山西省");cityMaps.put("150000","内蒙古自治区");
        cityMaps.put("210000","辽宁省");cityMaps.put("220000","吉林省");cityMaps.put("230000","黑龙江省");
        cityMaps.put("310000","上海市");cityMaps.put("320000","江苏省");cityMaps.put("330000","浙江省");
        cityMaps.put("340000","安徽省");cityMaps.put("350000","福建省");cityMaps.put("360000","江西省");
        cityMaps.put("370000","山东省");cityMaps.put("410000","河南省");cityMaps.put("420000","湖北省");
        cityMaps.put("430000","湖南省");cityMaps.put("440000","广东省");cityMaps.put("450000","广西壮族自治区");
        cityMaps.put("460000","海南省");cityMaps.put("500000","重庆市");cityMaps.put("510000","四川省");
        cityMaps.put("520000","贵州省");cityMaps.put("530000","云南省");cityMaps.put("540000","西藏自治区");
        cityMaps.put("610000","陕西省");cityMaps.put("620000","甘肃省");cityMaps.put("630000","青海省");
        cityMaps.put("640000","宁夏回族自治区");cityMaps.put("650000","新疆维吾尔自治区");cityMaps.put("710000","台湾省");
        cityMaps.put("810000","香港特别行政区");cityMaps.put("820000","澳门特别行政区");

        codeMaps.put("北京市","110000");codeMaps.put("天津市","120000");
        codeMaps.put("河北省","130000");codeMaps.put("山西省","140000");codeMaps.put("内蒙古自治区","150000");
        codeMaps.put("辽宁省","210000");codeMaps.put("吉林省","220000");codeMaps.put("黑龙江省","230000");
        codeMaps.put("上海市","310000");codeMaps.put("江苏省","320000");codeMaps.put("浙江省","330000");
        codeMaps.put("安徽省","340000");codeMaps.put("福建省","350000");codeMaps.put("江西省","360000");
        codeMaps.put("山东省","370000");codeMaps.put("河南省","410000");codeMaps.put("湖北省","420000");
        codeMaps.put("湖南省","430000");codeMaps.put("广东省","440000");codeMaps.put("广西壮族自治区","450000");
        codeMaps.put("海南省","460000");codeMaps.put("重庆市","500000");codeMaps.put("四川省","510000");
        codeMaps.put("贵州省","520000");codeMaps.put("云南省","530000");codeMaps.put("西藏自治区","540000");
        codeMaps.put("陕西省","610000");codeMaps.put("甘肃省","620000");codeMaps.put("青海省","630000");
        codeMaps.put("宁夏回族自治区","640000");codeMaps.put("新疆维吾尔自治区","650000");codeMaps.put("台湾省","710000");
        codeMaps.put("香港特别行政区","810000");codeMaps.put("澳门特别行政区","820000");

        //遍历省份集合
        for (Iterator<String> iterator = cityMaps.keySet().iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            provinceList.add(cityMaps.get(key));
        }

        //监听证件编号更改
        etQuatifiNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only counts as an edit while the field has focus, so setView's programmatic
                // setText on load does not enable saving.
                if (etQuatifiNo.isFocused()){
                    changeSaveState();
                }
            }
        });
        //监听到期日期更改
        tvEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setView also sets this text on load; the isClickEndDate check keeps that from
                // turning on the save button.
                if (isClickEndDate){
                    changeSaveState();
                }
            }
        });

        checkState = getIntent().getStringExtra("check_state");
        isOld = getIntent().getBooleanExtra("is_old",false);

        // Only the two matched states change the layout; an empty or other state leaves ll_pass
        // and ll_no_pass as the layout defines them. "审核通过" only swaps the panels, while "审核中"
        // also sets the state text and logo.
        if (!TextUtils.isEmpty(checkState)){
            //根据审核状态显示审核信息
            if (checkState.equals("审核中")){
                llNoPass.setVisibility(View.GONE);
                llPass.setVisibility(View.VISIBLE);
                tvState.setText("审核中");
                ivLogo.setBackgroundResource(R.drawable.iv_auth_ing);
            }else if (checkState.equals("审核通过")){
                llNoPass.setVisibility(View.GONE);
                llPass.setVisibility(View.VISIBLE);
            }
        }

        // Runs last, so both text watchers are already registered when setView fills the form;
        // their guards keep that fill from counting as an edit.
        initData();
    }

    /**
     * 提交按钮出现
     */
    private void changeSaveState() {
        // One-way switch: nothing in this class sets isCanSave back to false, so after the first
        // edit the button stays enabled.
        if (!isCanSave){
            isCanSave = true;
            btSave.setBackgroundResource(R.drawable.iv_bt_bg);
        }
    }

    /**
     * Request codes 4 (front) and 5 (back) chosen here are the same values onActivityResult and
     * upLoadImage use to tell the two photos apart.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_zgz_front:
                //正面
                showSelect(R.drawable.iv_doc_qualifi_front,4, photo1Url);
                break;
            case R.id.iv_zgz_back:
                //反面
                showSelect(R.drawable.iv_doc_qualifi_back,5, photo2Url);
                break;
            case R.id.tv_again_upload1:
                againUpLoad(R.drawable.iv_doc_qualifi_front, 4, tvAgainUpLoad1, ivFrontBg);
                break;
            case R.id.tv_again_upload2:
                againUpLoad(R.drawable.iv_doc_qualifi_back, 5, tvAgainUpLoad2, ivBackBg);
                break;
            case R.id.bt_save:
                // Taps before any edit are ignored, so an untouched loaded record cannot be
                // resubmitted.
                if (isCanSave){
                    commit();
                }
                break;
            case R.id.iv_del_zgz_front:
                //删除正面照
                clearPhoto(true);
                break;
            case R.id.iv_del_zgz_back:
                //删除反面照
                clearPhoto(false);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_return:
                finish();
                break;
            case R.id.rl_end_date:
                //选择到期日期
                isClickEndDate = true;
                DateSelectUtil.showOCRTimePicker(this, tvEndDate);
                break;
            //选择地址
            case R.id.rl_address:
                onOptionPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example a cancelled pick, skips everything. The path is read from the
        // "image_path" extra first and falls back to resolving the intent's URI.
        if (data != null) {
            String imagePath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            File file = new File(imagePath);

            // Only request codes 4 and 5 lead to an upload; any other code builds the File but
            // does nothing with it.
            switch (requestCode){
                case 4:
                    upLoadImage(requestCode, file);
                    break;
                case 5:
                    upLoadImage(requestCode, file);
                    break;
            }
        }
    }

    private void upLoadImage(int photo_code, File file) {
        // Luban leaves files under about 100 KB as they are; the compressed file is then uploaded
        // on an IO thread and the response is handled on the main thread.
        Luban.with(PublicApplication.getContext())
                .load(file)                              // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            String response = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl, compressFile);
                            // A null response emits nothing and just completes, so the user sees
                            // no toast and only dismissDialog runs.
                            if (response != null) {
                                emitter.onNext(response);
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(s -> {
                                    return new Gson().fromJson(s, UpLoadIMGBean.class);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if (mCompositeDisposable != null){
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean bean) {
                                        if (bean == null){
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                            return;
                                        }
                                        // Only code "success" stores the returned path. photo_code
                                        // 4 updates the front fields; any other code updates the
                                        // back fields.
                                        if (bean.getCode() != null && bean.getCode().equals("success")) {
                                            changeSaveState();
                                            if (photo_code == 4){
                                                isRecFront = true;
                                                photo1Url = bean.getData().getFilePath();
                                                showUpImg(tvAgainUpLoad1, photo1Url,ivFrontBg, ivDelFront);
                                            }else{
                                                isRecBack = true;
                                                photo2Url = bean.getData().getFilePath();
                                                showUpImg(tvAgainUpLoad2, photo2Url, ivBackBg, ivDelBack);
                                            }
                                        }else {
                                            // Error text is read from msg when a code is present,
                                            // and from message otherwise.
                                            if (bean.getCode() != null) {
                                                PopwindowUtils.showSinglePopWindow(RecQualifiActivity.this, bean.getMsg());
                                            }else {
                                                PopwindowUtils.showSinglePopWindow(RecQualifiActivity.this, bean.getMessage());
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
                        // Compression failure stops the flow before any upload; the toast appends
                        // the exception message.
                        ToastUtil.showToast(getString(R.string.toast_image_compress)+e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * 再次上传图片
     * @param icon_id 信息图片背景
     * @param photoCode 选择照片的请求码
     * @param tv 重新上传
     * @param iv 识别图片框
     */
    private void againUpLoad(int icon_id, int photoCode,
                             TextView tv, ImageView iv) {
        // Acts only once the label reads "重新上传", which showUpImg or setView sets after a photo
        // exists; before that the tap does nothing.
        if (getViewText(tv).contains("重新上传")){
            new MyTipsPopWindow(this, icon_id, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    // photoCode is passed on so a re-taken picture is tagged front (4) or back (5)
                    // like a first pick.
                    new CamAndAlbumDialog(RecQualifiActivity.this, R.style.ActionSheetDialogStyle, photoCode, new CamAndAlbumDialog.PopCheckListener() {
                        @Override
                        public void onCamClick() {
                        }

                        @Override
                        public void onAlbumClick() {
                        }
                    });
                }
            });
        }
    }


    /**
     * 上传照片成功后展示方法
     * @param tv 重新上传
     * @param url 照片url
     * @param iv 照片
     * @param imageView 删除按钮
     */
    private void showUpImg(TextView tv, String url, ImageView iv, ImageView imageView) {
        // Marks the slot as filled: the label enables againUpLoad and the delete icon becomes
        // visible.
        tv.setText("重新上传");
        imageView.setVisibility(View.VISIBLE);
        // The stored path is relative and is prefixed with hostDisplayImgUrl. Memory and disk
        // caching are off, so the image is fetched from the server again on each call.
        Glide.with(this)
                .load(PublicApplication.urlData.hostDisplayImgUrl + url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
        // The recognised-info panel appears only after both sides have been uploaded in this
        // session.
        if (isRecFront && isRecBack){
            //显示自动识别信息
            llShowInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除照片
     */
    private void clearPhoto(boolean isFront) {
        // Deleting counts as an edit, so the save button becomes active even though commit will
        // then refuse until the photo is replaced.
        changeSaveState();
       if (isFront){
           ivDelFront.setVisibility(View.INVISIBLE);
           ivFrontBg.setImageResource(R.drawable.camera);
           // Emptying the URL makes showSelect open the picker on the next tap and makes commit
           // reject the form.
           photo1Url = "";
       }else {
           ivDelBack.setVisibility(View.INVISIBLE);
           ivBackBg.setImageResource(R.drawable.camera);
           photo2Url = "";
       }
    }

    /**
     * 展示选择照片框
     * @param bg 提示图片
     * @param photoIsEmptyCode 选择照片的请求码
     * @param url 照片的url
     */
    private void showSelect(int bg, int photoIsEmptyCode, String url) {
        // An empty or null URL means no photo yet, so a tip with the sample image leads to the
        // camera/album dialog; otherwise the existing photo opens full size.
        if (TextUtils.isEmpty(url)){
            new MyTipsPopWindow(this, bg, new MyTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    new CamAndAlbumDialog(RecQualifiActivity.this, R.style.ActionSheetDialogStyle, photoIsEmptyCode, new CamAndAlbumDialog.PopCheckListener() {
                        @Override
                        public void onCamClick() {
                        }

                        @Override
                        public void onAlbumClick() {
                        }
                    });
                }
            });
        }else {
            MyImageUtils.showBigImage(this, url);
        }
    }

    //选择地址
    public void onOptionPicker() {
        // Lists province names only; commit turns the chosen name back into its code through
        // codeMaps.
        SinglePicker picker = new SinglePicker<>(this, provinceList);
        picker.setLineVisible(false);
        picker.setDividerVisible(false);
        // Always starts at index 0 (北京市), whatever province is currently shown.
        picker.setSelectedIndex(0);
        picker.setTextColor(Color.BLACK);
        picker.setTextSize(25);
        picker.setTitleTextSize(22);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Picking any item, even the one already shown, counts as an edit.
                changeSaveState();
                tvAddress.setText(item);
            }
        });
        picker.show();
    }

    private void commit() {
        boolean isUploadFront = false;
        boolean isUploadBack = false;

        if (!TextUtils.isEmpty(photo1Url)){
            isUploadFront = true;
        }
        if (!TextUtils.isEmpty(photo2Url)){
            isUploadBack = true;
        }

        // Both photo paths must be non-empty. The certificate number and expiry date are sent as
        // they are, without any emptiness check.
        if (isUploadFront && isUploadBack){
            if (TextUtils.isEmpty(getViewText(tvAddress))){
                ToastUtil.showToast("请选择发证机关所属省份");
                return;
            }

            showDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("certificatePhoto1",photo1Url);
            map.put("certificatePhoto2",photo2Url);
            map.put("certificateNo",getViewText(etQuatifiNo));
            map.put("certificateValidUntil", getViewText(tvEndDate));
            // The displayed name is sent as its code: for example, 广东省 becomes "440000". Since
            // tvAddress is filled only from the picker or cityMaps, the lookup finds a code.
            map.put("certificateAddress", codeMaps.get(getViewText(tvAddress)));

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // gson is inherited; the map is sent as a JSON body from an IO thread.
                String response = HttpTool.postJson(PublicApplication.urlData.saveQualificationCard, gson.toJson(map));
                if (response != null) {
                    emitter.onNext(response);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .map(response -> {
                        return gson.fromJson(response, BaseBean.class);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mCompositeDisposable != null){
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            // String.valueOf turns a null code into "null", so a response without
                            // a code takes the default branch instead of throwing.
                            switch (String.valueOf(bean.getCode())){
                                case "success":
                                    //保存成功后提交审核
                                    autoCheck();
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
        }else {
            ToastUtil.showToast("请上传从业资格证照片");
        }
    }

    private void initData() {
        // Sends an empty map, which Gson serialises as "{}"; the loading dialog is closed in
        // onError or onComplete.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String response = HttpTool.postJson(PublicApplication.urlData.getCertificationDesc, gson.toJson(map));
            if (response != null){
                emitter.onNext(response);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(response -> {
                    return gson.fromJson(response, GetQualifiDescBean.class);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetQualifiDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null){
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(GetQualifiDescBean qualifiDescBean) {
                        // Only "success" fills the form; any other code, including a missing one
                        // read as "null", just shows the message.
                        switch (String.valueOf(qualifiDescBean.getCode())){
                            case "success":
                                setView(qualifiDescBean.getData());
                                break;
                            default:
                                ToastUtil.showToast(qualifiDescBean.getMsg());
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

    private void setView(GetQualifiDescBean.Data data) {
        // A null data block leaves the form blank as laid out.
        if (data != null){
            photo1Url = data.getCertificatePhoto1();
            photo2Url = data.getCertificatePhoto2();

            tvEndDate.setText(data.getCertificateValidUntil());
            // The stored address is a province code and is shown as its name: for example,
            // "440000" becomes 广东省. An empty code, or one not in cityMaps, clears the field.
            if (!TextUtils.isEmpty(data.getCertificateAddress()) && !TextUtils.isEmpty(cityMaps.get(data.getCertificateAddress()))){
                tvAddress.setText(cityMaps.get(data.getCertificateAddress()));
            }else {
                tvAddress.setText("");
            }
            etQuatifiNo.setText(data.getCertificateNo());
            // A saved photo shows its delete icon and the "重新上传" label, so againUpLoad works for
            // it without a new upload.
            if (!TextUtils.isEmpty(photo1Url)){
                GlideUtils.loadUrl(this, photo1Url, ivFrontBg);
                ivDelFront.setVisibility(View.VISIBLE);
                tvAgainUpLoad1.setText("重新上传");
            }
            if (!TextUtils.isEmpty(photo2Url)){
                ivDelBack.setVisibility(View.VISIBLE);
                GlideUtils.loadUrl(this, photo2Url, ivBackBg);
                tvAgainUpLoad2.setText("重新上传");
            }
            // The info panel is hidden only when both photos are missing; with one or both present
            // its visibility is left unchanged.
            if (TextUtils.isEmpty(photo1Url)
                    && TextUtils.isEmpty(photo2Url)){
                llShowInfo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 自动审核
     */
    private void autoCheck() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // The user id is read from preferences and sent as a string; a missing id becomes "0".
        map.put("id",""+PreferenceUtils.getInt(getString(R.string.user_id_user_id), 0));
        // The flags are the strings "true" and "false", not booleans. The certificate flag is
        // always "true", and the ID-card and driving-licence flags follow isOld.
        map.put("idCardFlag",isOld?"true":"false");
        map.put("certificateFlag","true");
        map.put("drivingLicencesFlag",isOld?"true":"false");

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String response = HttpTool.postJson(PublicApplication.urlData.driverReview, gson.toJson(map));
            if (response != null){
                emitter.onNext(response);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(response -> {
                    return gson.fromJson(response, BaseBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null){
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        switch (String.valueOf(bean.getCode())){
                            case "success":
                                ToastUtil.showToast(bean.getMsg());
                                // After registration there is no result screen to close, so only
                                // this activity finishes; otherwise a live
                                // AuthDriverResultActivity is closed as well.
                                if (!isFromReg){
                                    if (AuthDriverResultActivity.mActivity != null){
                                        AuthDriverResultActivity.mActivity.finish();
                                    }
                                }
                                finish();
                                break;
                            // On failure the screen stays open so the user can correct the form
                            // and save again.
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
}
