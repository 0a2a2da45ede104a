/*
 * Loads one order's weigh-note data and lets the driver edit photos, times and weights, then
 * submits them. initData posts the order code, and setView fills either a per-box layout (BOX
 * orders, with a second box when the box number is "2"), a third-party layout, or the plain
 * layout. Each photo tap carries a request code through the picker to onActivityResult,
 * upLoadImage and setBean, which store the uploaded path in that code's field. onSave checks
 * times, photos and weights and may ask the driver to confirm a high weight before commitInfo
 * posts the collected fields.
 */
package com.talrimex.lgtdriver.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.ServiceSettings;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.GrabBoxBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CamAndAlbumDialog;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MyImageUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MySignInTipsPopWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;
import com.talrimex.lgtdriver.utils.choosepicture.ImageUtils;
import com.talrimex.lgtdriver.utils.choosepicture.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WriteInfoActivity extends BaseActivity  {
    /**
     * Intent extra key under which the caller passes the order code that initData sends to the
     * server.
     */
    public static final String ORDER_CODE = "order_code" ;
    TextView tvTitle;
    TextView tvBack;
    ImageView ivZhbd;
    RelativeLayout rlZhbd;
    ImageView ivDelZH;
    TextView tvZhtime;
    TextView tvZhzl;
    EditText etYfzl;
    ImageView ivXhFlag;
    View vSpace;
    ImageView ivXhbd;
    RelativeLayout rlXhbd;
    ImageView ivDelXH;
    TextView tvXhtime;
    EditText etSszl;
    View vWeightSpace;
    ImageView ivZhbdCar;
    RelativeLayout rlZhbdCar;
    ImageView ivDelZHCar;
    ImageView ivXhbdCar;
    RelativeLayout rlXhbdCar;
    ImageView ivDelXHCar;
    View viewYfzl;
    LinearLayout llThird;
    ImageView ivThirdXing;
    ImageView ivThirdReceiveXing;
    ImageView ivThirdUnloadXing;
    ImageView ivXhWeightFlag;
    ImageView ivFront;
    ImageView ivSide;
    ImageView ivBack;
    RelativeLayout rlFront;
    RelativeLayout rlSide;
    ImageView ivDelFront;
    ImageView ivDelSide;
    RelativeLayout rlBack;
    ImageView ivDelBack;
    LinearLayout llThirdGRoss;
    /**
     * Set only by setView for third-party orders. It switches onSave and commitInfo to the
     * third-party rules, request fields and endpoint.
     */
    private boolean isThird ;
    EditText etDeliverGrossWeight;
    EditText etGrossWeight;
    LinearLayout llZhBox2;
    ImageView ivZhbdBox2;
    RelativeLayout rlZhbdBox2;
    ImageView ivDelZHBox2;
    TextView tvZhtimeBox2;
    TextView tvZhzlBox2;
    EditText etYfzlBox2;
    View viewYfzlBox2;
    LinearLayout llXhBox2;
    ImageView ivXhbdBox2;
    RelativeLayout rlXhbdBox2;
    ImageView ivDelXHBox2;
    TextView tvXhtimeBox2;
    EditText etSszlBox2;
    View vWeightSpaceBox2;
    ImageView ivXhWeightFlagBox2;
    EditText etGrossWeightBox2;
    TextView tvYfzl;
    TextView tvYfzlBox2;
    TextView tvZhtitle;
    TextView tvXhtitle;
    RelativeLayout rlYfzlBox2;
    RelativeLayout rlYfzl;
    RelativeLayout rlOld;
    GridView mGridView ;
    /**
     * Order data from the last successful load. onSave refuses to submit while this is null, and
     * commitInfo reads order identifiers from it.
     */
    private SelectDischargeBean.Data mData ;
    /**
     * True when the order status equals the yxh_code string resource. Only then do onSave and
     * commitInfo require the unloading photos and weights.
     */
    private boolean isAlreadyUnloadingStatus ;
    /**
     * True for BOX orders whose box number is "2". It makes onSave validate and sum the second
     * box's weights as well.
     */
    private boolean isCarBox ;
    //装车磅单url
    private String zhbdImgUrl ;
    //装货车辆url
    private String zhbdImgUrlCar ;

    //卸货磅单url
    private String xhbdImgUrl ;
    //卸货车辆url
    private String xhbdImgUrlCar ;

    //装货车辆照片信息
    private String zhbdCarInfo ;
    //卸货车辆照片信息
    private String xhbdCarInfo ;
    //三方平台 车头全景url
    private String carFontImgUrl ;
    //三方平台 车尾全景
    private String carBackImgUrl ;
    //三方平台 车辆45度
    private String carSideImgUrl ;
    //装货时间
    private long zhbdTime ;
    //卸货时间
    private long xhbdTime ;

    /**
     * Grid adapter over mFilePathData. It is created in initView, so setView and setBean only
     * notify it after it exists.
     */
    private MsAdapter mAdapter = null ;
    /**
     * Goods-photo list shown in the grid. It always ends with one entry whose path is null, which
     * the grid shows as the add tile. Real photos are inserted before it, so a size of 1 means no
     * goods photo has been added.
     */
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();
    /**
     * Index at which the next uploaded goods photo is inserted. It is set when a grid item is
     * tapped and read in setBean for code 58.
     */
    private int gvClickPos = 0 ;
    //双箱=========================================
    //装货磅单2
    private String zhbdImgUrlBox2 ;

    //装货时间2
    private long zhbdTimeBox2 ;


    //卸货磅单2
    private String xhbdImgUrlBox2 ;
    //卸货时间2
    private long xhbdTimeBox2 ;
    /**
     * Inflates the layout and hands all further setup to initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_info_layout);
        initView();
    }

    private void initView() {
        // Sets the title bar text; the same values are used on every open.
        tvTitle.setText("填写磅单信息");
        tvBack.setText("返回");
        // Records privacy display and consent with the AMap services SDK before location
        // permission is requested.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // Asks for fine location through PermissionUtils; the outcome is not read anywhere in this
        // class.
        PermissionUtils.checkPermissionFirst(this, 18, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);

        // The request is asynchronous and its reply is delivered on the main thread after initView
        // returns. So mAdapter, created just below, already exists when setView adds goods photos
        // to it.
        initData(getIntent().getStringExtra(ORDER_CODE));
        // Seeds the list with the null-path add tile. setView and setBean insert real photos in
        // front of it, so it stays last.
        mFilePathData.add(new GridViewBean(null));
        mAdapter = new MsAdapter<GridViewBean>(mFilePathData, R.layout.item_car_insure_grid_view_layout) {
            @Override
            public void bindView(ViewHolder holder, GridViewBean obj) {
                // Each cell gets the image, its delete icon and the item's path. The null path of
                // the add tile is passed through unchanged.
                holder.setImageResource(WriteInfoActivity.this, R.id.iv_car_insure_img , R.id.iv_car_insure_img_del , obj.getFilePath());
            }

        };
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With only the add tile present the insert index is 0. Otherwise the tapped
                // position is used: a real photo opens large, and the add tile (null path) opens
                // the picker. For example, with [A, B, add], tapping position 2 sets gvClickPos to
                // 2, and the uploaded photo is inserted at index 2, giving [A, B, new, add].
                if(mFilePathData.size() == 1){
                    gvClickPos = 0 ;
                    showCarPicselect( null, 58);
                }else {
                    gvClickPos = position;
                    showCarPicselect( mFilePathData.get(position).getFilePath(),58);
                }

            }
        });
    }

    /**
     * Fetches the order's discharge data on the io scheduler while a progress dialog shows. On the
     * main thread, a "success" code stores the data in mData and renders it with setView. Any
     * other code leaves the screen unfilled without a message.
     */
    private void initData(String orderCode) {
        showDialog();
        Observable.create(emitter -> {
            List<EntryParameter> parameterList = new ArrayList<>() ;
            parameterList.add(new EntryParameter("orderCode" , orderCode)) ;
            String data = HttpTool.okPostForm(HttpTool.getSignBody(parameterList), PublicApplication.urlData.selectDischargexh , WriteInfoActivity.this) ;
            // A null response emits nothing, so only onComplete runs and just closes the dialog.
            if(data != null){
                emitter.onNext(data) ;
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> gson.fromJson((String)o, SelectDischargeBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectDischargeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked in the base activity's composite so the request can be disposed
                        // with the screen.
                        if(mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(SelectDischargeBean selectDischargeBean) {
                        switch (String.valueOf(selectDischargeBean.getCode())){
                            case "success" :
                                // mData must be set before setView, because setView reads the box
                                // number through mData rather than through its argument.
                                mData = selectDischargeBean.getData();
                                setView(selectDischargeBean.getData());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and normal completion both close the progress dialog; an error
                        // shows no message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Shared by the third-party car photos (codes 55 to 57) and the goods grid (58). An existing
     * path opens a full view; an empty or null one opens the camera/album dialog with the request
     * code that onActivityResult later switches on.
     */
    private void showCarPicselect(String carUrl, int requestCode) {
        if(!TextUtils.isEmpty(carUrl)) {
            MyImageUtils.showBigImage(this , carUrl);
        }else {
            CamAndAlbumDialog dialog = new CamAndAlbumDialog(this , R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {

                @Override
                public void onAlbumClick() {

                }

                @Override
                public void onCamClick() {

                }
            });
        }
    }

    /**
     * Fills the form from the loaded order and sets the flags that later steps read:
     * isAlreadyUnloadingStatus, isCarBox and isThird. BOX orders read times, weights and photos
     * from the per-box weight object (suffix 1, and suffix 2 for a second box). Other orders read
     * the flat fields and may switch to the third-party layout first. Every photo found is stored
     * in its url field, so onSave and commitInfo treat it as already uploaded.
     */
    private void setView(SelectDischargeBean.Data data) {
        // Exact, case-sensitive match on "BOX"; any other or empty unit takes the non-box branch.
        boolean boxTemp = !TextUtils.isEmpty(data.getCarriagePriceUnit()) && data.getCarriagePriceUnit().equals("BOX") ;
        // In the unloaded state, the unload flag icons and the spacers in front of them are shown
        // for both boxes.
        if(data.getOrderExecuteStatus() != null && data.getOrderExecuteStatus().equals(getString(R.string.yxh_code) )){
            isAlreadyUnloadingStatus = true ;
            ivXhFlag.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.VISIBLE);
            ivXhWeightFlag.setVisibility(View.VISIBLE);
            vWeightSpace.setVisibility(View.VISIBLE);
            ivXhWeightFlagBox2.setVisibility(View.VISIBLE);
            vWeightSpaceBox2.setVisibility(View.VISIBLE);

        }
        // A stored loading-car photo fills its slot and keeps its photo info. commitInfo sends
        // that info back unchanged unless a new car photo replaces it.
        if(!TextUtils.isEmpty(data.getLoadingCarPhoto())){
            zhbdImgUrlCar = data.getLoadingCarPhoto();
            zhbdCarInfo = data.getLoadingCarPhotoInfo();
            rlZhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, data.getLoadingCarPhoto(), ivZhbdCar);
            ivDelZHCar.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(data.getUnloadCarPhoto())){
            xhbdImgUrlCar = data.getUnloadCarPhoto();
            xhbdCarInfo = data.getUnloadCarPhotoInfo();
            rlXhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this,  data.getUnloadCarPhoto(), ivXhbdCar);
            ivDelXHCar.setVisibility(View.VISIBLE);
        }

        if(boxTemp){
            tvZhtime.setText(DateSelectUtil.stampToDateYY(data.getOrderInfoWeight().getDeliverWeightNotesTime1()));
            tvXhtime.setText(DateSelectUtil.stampToDateYY(data.getOrderInfoWeight().getReceiveWeightNotesTime1()));
            // An insured order whose insurance is not cancelled gets a read-only loading weight in
            // tvZhzl. onSave skips the loading-weight check because etYfzl is then not visible,
            // and commitInfo reads tvZhzl instead.
            if(data.getInsure() != 0 && !data.isInsuranceCancellation()){
                etYfzl.setVisibility(View.GONE);
                tvZhzl.setVisibility(View.VISIBLE);
                tvZhzl.setText(data.getOrderInfoWeight().getDeliverWeightNotesWeight1());
            }else {
                etYfzl.setText(formatDecPoint(etYfzl, data.getOrderInfoWeight().getDeliverWeightNotesWeight1(), false));
            }
            etSszl.setText(formatDecPoint(etSszl, data.getOrderInfoWeight().getReceiveWeightNotesWeight1(), false));
            etGrossWeight.setText(formatDecPoint(etGrossWeight, data.getOrderInfoWeight().getGrossWeight1(), false));
            tvYfzl.setText(formatDecPoint(null , data.getPrimaryWeight() , false));
            // Both timestamps share one try. If the loading time fails to parse, the unloading
            // time is not parsed either, and both keep their previous values (0 at first).
            try {
                zhbdTime = Long.parseLong(data.getOrderInfoWeight().getDeliverWeightNotesTime1());
                xhbdTime = Long.parseLong(data.getOrderInfoWeight().getReceiveWeightNotesTime1());
            }catch (Exception e){
                e.printStackTrace();
            }
            // A photo path already on the order hides the empty-slot layout and shows the image
            // with its delete icon. The same pattern repeats for every photo slot below.
            if(!TextUtils.isEmpty(data.getOrderInfoWeight().getDeliverWeightNotesPhoto1())){
                zhbdImgUrl = data.getOrderInfoWeight().getDeliverWeightNotesPhoto1();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getOrderInfoWeight().getDeliverWeightNotesPhoto1(), ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(data.getOrderInfoWeight().getReceiveWeightNotesPhoto1())){
                xhbdImgUrl = data.getOrderInfoWeight().getReceiveWeightNotesPhoto1();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getOrderInfoWeight().getReceiveWeightNotesPhoto1() , ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }
            // Only a box number of exactly "2" enables the second box. Its panels are shown, the
            // estimated-weight rows for both boxes are hidden, and the first box's titles are
            // renamed to say first box.
            if(mData.getOrderInfoWeight().getBoxNum() != null && mData.getOrderInfoWeight().getBoxNum().equals("2")){
                isCarBox = true ;
                llZhBox2.setVisibility(View.VISIBLE);
                llXhBox2.setVisibility(View.VISIBLE);
                rlYfzl.setVisibility(View.GONE);
                rlYfzlBox2.setVisibility(View.GONE);
                viewYfzl.setVisibility(View.GONE);
                viewYfzlBox2.setVisibility(View.GONE);
                tvZhtitle.setText("第一箱装货磅单信息");
                tvXhtitle.setText("第一箱卸货磅单信息");
                if(mData.getOrderInfoWeight() != null){
                    tvZhtimeBox2.setText(DateSelectUtil.stampToDateYY(data.getOrderInfoWeight().getDeliverWeightNotesTime2()));
                    tvXhtimeBox2.setText(DateSelectUtil.stampToDateYY(data.getOrderInfoWeight().getReceiveWeightNotesTime2()));
                    if(data.getInsure() != 0 && !data.isInsuranceCancellation()){
                        etYfzlBox2.setVisibility(View.GONE);
                        tvZhzlBox2.setVisibility(View.VISIBLE);
                        tvZhzlBox2.setText(data.getOrderInfoWeight().getDeliverWeightNotesWeight2());
                    }else {
                        etYfzlBox2.setText(formatDecPoint(etYfzlBox2, data.getOrderInfoWeight().getDeliverWeightNotesWeight2(), false));
                    }
                    etSszlBox2.setText(formatDecPoint(etSszlBox2, data.getOrderInfoWeight().getReceiveWeightNotesWeight2(), false));
                    etGrossWeightBox2.setText(formatDecPoint(etGrossWeightBox2, data.getOrderInfoWeight().getGrossWeight2(), false));

                    // The second box's times are parsed independently of the first box's. A
                    // failure here leaves zhbdTimeBox2 and xhbdTimeBox2 unchanged.
                    try {
                        zhbdTimeBox2 = Long.parseLong(data.getOrderInfoWeight().getDeliverWeightNotesTime2());
                        xhbdTimeBox2 = Long.parseLong(data.getOrderInfoWeight().getReceiveWeightNotesTime2());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(!TextUtils.isEmpty(data.getOrderInfoWeight().getDeliverWeightNotesPhoto2())){
                        zhbdImgUrlBox2 = data.getOrderInfoWeight().getDeliverWeightNotesPhoto2();
                        rlZhbdBox2.setVisibility(View.GONE);
                        GlideUtils.loadUrl(this, data.getOrderInfoWeight().getDeliverWeightNotesPhoto2(), ivZhbdBox2);
                        ivDelZHBox2.setVisibility(View.VISIBLE);
                    }
                    if(!TextUtils.isEmpty(data.getOrderInfoWeight().getReceiveWeightNotesPhoto2())){
                        xhbdImgUrlBox2 = data.getOrderInfoWeight().getReceiveWeightNotesPhoto2();
                        rlXhbdBox2.setVisibility(View.GONE);
                        GlideUtils.loadUrl(this, data.getOrderInfoWeight().getReceiveWeightNotesPhoto2(), ivXhbdBox2);
                        ivDelXHBox2.setVisibility(View.VISIBLE);
                    }
                }
            }

        }else {
            // Third-party orders hide the old layout and show the third-party panel with its
            // required markers. The three car photos are always loaded from the order and marked
            // as filled, even when their paths are empty.
            if(data.isThirdPartySource()){
                rlOld.setVisibility(View.GONE);
                llThird.setVisibility(View.VISIBLE);
                ivThirdXing.setVisibility(View.VISIBLE);
                ivThirdReceiveXing.setVisibility(View.VISIBLE);
                ivThirdUnloadXing.setVisibility(View.VISIBLE);
                llThirdGRoss.setVisibility(View.VISIBLE);
                isThird = true ;
                carFontImgUrl = data.getCarHeadPhoto();
                rlFront.setVisibility(View.GONE);
                // The loading gross weight is filled only when the order already has one, so an
                // empty value leaves the field blank for commitInfo to reject.
                if(!TextUtils.isEmpty(data.getDeliverWeightNotesGrossWeight())) {
                    etDeliverGrossWeight.setText(formatDecPoint(etDeliverGrossWeight, data.getDeliverWeightNotesGrossWeight(), false));
                }
                GlideUtils.loadUrl(this, data.getCarHeadPhoto() , ivFront);
                ivDelFront.setVisibility(View.VISIBLE);
                carBackImgUrl = data.getCarTailPhoto();
                rlBack.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarTailPhoto() , ivBack);
                ivDelBack.setVisibility(View.VISIBLE);
                carSideImgUrl = data.getCarAnglePhoto();
                rlSide.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarAnglePhoto() , ivSide);
                ivDelSide.setVisibility(View.VISIBLE);
                // Inserting at index i in a loop keeps the server order and leaves the add tile
                // last. For example, two stored photos give [p0, p1, add].
                if(data.getGoodsPhoto() != null && data.getGoodsPhoto().size() > 0){
                    for(int i = 0 ; i < data.getGoodsPhoto().size() ; i++){
                        mFilePathData.add(i , new GridViewBean(data.getGoodsPhoto().get(i)));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Non-box orders, third-party or not, fill times, weights and photos from the order's
            // flat fields.
            tvZhtime.setText(DateSelectUtil.stampToDateYY(data.getDeliverWeightNotesTime()));
            tvXhtime.setText(DateSelectUtil.stampToDateYY(data.getReceiveWeightNotesTime()));
            if(data.getInsure() != 0 && !data.isInsuranceCancellation()){
                etYfzl.setVisibility(View.GONE);
                tvZhzl.setVisibility(View.VISIBLE);
                tvZhzl.setText(data.getDeliverWeightNotesWeight());
            }else {
                etYfzl.setText(formatDecPoint(etYfzl, data.getDeliverWeightNotesWeight(), false));
            }
            etSszl.setText(formatDecPoint(etSszl, data.getReceiveWeightNotesWeight(), false));
            etGrossWeight.setText(formatDecPoint(etGrossWeight, data.getGrossWeight(), false));
            // The estimated-weight row prefers the primary weight. If that is empty or zero
            // according to StrUtils.strIsZero, the estimated goods weight is shown instead.
            if(TextUtils.isEmpty(data.getPrimaryWeight()) || StrUtils.strIsZero(data.getPrimaryWeight())){
                tvYfzl.setText(formatDecPoint(null , data.getEstimateGoodsWeight() , false));
            }else {
                tvYfzl.setText(formatDecPoint(null , data.getPrimaryWeight() , false));
            }
            try {
                zhbdTime = Long.parseLong(data.getDeliverWeightNotesTime());
                xhbdTime = Long.parseLong(data.getReceiveWeightNotesTime());
            }catch (Exception e){
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(data.getDeliverWeightNotesPhoto())){
                zhbdImgUrl = data.getDeliverWeightNotesPhoto();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getDeliverWeightNotesPhoto(), ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(data.getReceiveWeightNotesPhoto())){
                xhbdImgUrl = data.getReceiveWeightNotesPhoto();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getReceiveWeightNotesPhoto(), ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(data.getReceiveWeightNotesPhoto())){
                xhbdImgUrl = data.getReceiveWeightNotesPhoto();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getReceiveWeightNotesPhoto(), ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches taps by view id. Delete cases clear the slot's url field to "", which onSave and
     * commitInfo treat as missing, and show the empty-slot layout again. Photo cases open a
     * preview or picker with the request code that onActivityResult and setBean use for that slot.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_del_zh://删除装货磅单照片
                zhbdImgUrl = "";
                rlZhbd.setVisibility(View.VISIBLE);
                // Stops the image view from drawing the old picture. setBean re-enables drawing
                // for this slot before loading a new one.
                ivZhbd.setWillNotDraw(true);
                ivDelZH.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_shoudan_zhbdccrq://装货磅单照片日期
                // The stored timestamp is passed as text, so 0 becomes "0", which showTimePicker
                // treats as no preset date. Tag 1 makes the picker write back to zhbdTime.
                showTimePicker(WriteInfoActivity.this, tvZhtime, zhbdTime + "" , 1);
                break;
            case R.id.iv_del_xh://删除卸货磅单照片
                xhbdImgUrl = "";
                rlXhbd.setVisibility(View.VISIBLE);
                ivXhbd.setWillNotDraw(true);
                ivDelXH.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_shoudan_xhbdccrq://卸货磅单照片日期
                // Tag 3 routes the picked time to xhbdTime.
                showTimePicker(WriteInfoActivity.this, tvXhtime, xhbdTime + "" , 3);
                break;
            case R.id.iv_zhbd://装货磅单照片
                // Weigh-note photos go straight to the camera/album dialog (no car-photo tips).
                // Request code 12 is handled in onActivityResult and setBean.
                showPicselect(zhbdImgUrl , 12 , false);
                break;
            case R.id.iv_xhbd://卸货磅单照片
                showPicselect(xhbdImgUrl , 13 , false);
                break;
            case R.id.iv_third_front://车头全景照
                // Codes 55, 56 and 57 correspond to the front, back and 45-degree photo fields in
                // setBean.
                showCarPicselect( carFontImgUrl,55);

                break;
            case R.id.iv_third_side://车辆45度照片
                showCarPicselect(carSideImgUrl,57);
                break;
            case R.id.iv_third_back://车尾全景照
                showCarPicselect(carBackImgUrl,56);
                break;
            case R.id.iv_third_del_front://删除车头全景
                carFontImgUrl = "";
                rlFront.setVisibility(View.VISIBLE);
                ivFront.setWillNotDraw(true);
                ivDelFront.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_third_del_side://删除车辆45度照片
                carSideImgUrl = "";
                rlSide.setVisibility(View.VISIBLE);
                ivSide.setWillNotDraw(true);
                ivDelSide.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_third_del_back://删除车尾全景照
                carBackImgUrl = "";
                rlBack.setVisibility(View.VISIBLE);
                ivBack.setWillNotDraw(true);
                ivDelBack.setVisibility(View.INVISIBLE);
                break;
            //双箱---------------------------------------------------------------
            case R.id.iv_del_zh_box2://删除装货磅单照片
                zhbdImgUrlBox2 = "";
                rlZhbdBox2.setVisibility(View.VISIBLE);
                ivZhbdBox2.setWillNotDraw(true);
                ivDelZHBox2.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_shoudan_zhbdccrq_box2://装货磅单照片日期
                // Tag 2 routes the picked time to zhbdTimeBox2.
                showTimePicker(WriteInfoActivity.this, tvZhtimeBox2, zhbdTimeBox2 + "" , 2);
                break;
            case R.id.iv_zhbd_box2://装货磅单照片
                showPicselect(zhbdImgUrlBox2 , 51 , false);
                break;
            case R.id.iv_del_xh_box2://删除卸货磅单照片
                xhbdImgUrlBox2 = "";
                rlXhbdBox2.setVisibility(View.VISIBLE);
                ivXhbdBox2.setWillNotDraw(true);
                ivDelXHBox2.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_shoudan_xhbdccrq_box2://卸货磅单照片日期
                // Any tag other than 1, 2 or 3 writes xhbdTimeBox2; 4 is used here.
                showTimePicker(WriteInfoActivity.this, tvXhtimeBox2, xhbdTimeBox2 + "" , 4);
                break;
            case R.id.iv_xhbd_box2://卸货磅单照片
                showPicselect(xhbdImgUrlBox2 , 52 , false);
                break;

            case  R.id.iv_del_zh_car://删除装货车辆照片
                zhbdImgUrlCar = "";
                rlZhbdCar.setVisibility(View.VISIBLE);
                ivZhbdCar.setWillNotDraw(true);
                ivDelZHCar.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_zhbd_car://装货车辆照片
                // Car photos pass true, so a tips popup with a sample picture appears before the
                // picker, and the upload is watermarked.
                showPicselect(zhbdImgUrlCar , 53 , true);
                break;
            case R.id.iv_del_xh_car://删除卸货车辆照片
                xhbdImgUrlCar = "";
                rlXhbdCar.setVisibility(View.VISIBLE);
                ivXhbdCar.setWillNotDraw(true);
                ivDelXHCar.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_xhbd_car://卸货车辆照片
                showPicselect(xhbdImgUrlCar , 54 , true);
                break;
        }
    }

    /**
     * A non-empty url opens the existing image instead of replacing it; a replacement is only
     * offered after the delete icon clears the url. For an empty url, car photos first show the
     * tips popup and open the camera/album dialog on its OK button; other slots open that dialog
     * at once.
     */
    private void showPicselect(String carUrl , int requestCode , boolean isSelectCarImg) {
        if(!TextUtils.isEmpty(carUrl)) {
            MyImageUtils.showBigImage(this , carUrl);
        }else if(isSelectCarImg){
            MySignInTipsPopWindow signInTipsPopWindow = new MySignInTipsPopWindow(this, R.drawable.iv_car_photo, new MySignInTipsPopWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    CamAndAlbumDialog dialog = new CamAndAlbumDialog(WriteInfoActivity.this , R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {

                        @Override
                        public void onAlbumClick() {

                        }

                        @Override
                        public void onCamClick() {

                        }
                    });
                }
            });
        }else {
            CamAndAlbumDialog dialog = new CamAndAlbumDialog(WriteInfoActivity.this , R.style.ActionSheetDialogStyle, requestCode, new CamAndAlbumDialog.PopCheckListener() {

                @Override
                public void onAlbumClick() {

                }

                @Override
                public void onCamClick() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent ends handling here, so a cancelled pick changes nothing. The image
        // path is taken from the "image_path" extra, or else resolved from the returned URI; if
        // neither yields a path, nothing is uploaded.
        if(data != null) {
            String imgPath = data.getStringExtra("image_path");
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = ImageUtils.getImagePathFromUri(this, data.getData());
            }
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            File imgFile = new File(imgPath);
            // Only the listed request codes upload. The third argument is true for 53 and 54
            // alone, which turns on watermarking in upLoadImage. Any other code ignores the picked
            // file.
            switch (requestCode) {
                case 55://车头全景
                    upLoadImage(requestCode, imgFile, false);
                    break;
                case 56://车尾全景
                    upLoadImage(requestCode, imgFile, false);
                    break;
                case 57://车辆45度
                    upLoadImage(requestCode, imgFile, false);
                    break;
                case 12://装货磅单照片
                    upLoadImage(requestCode, imgFile, false);
                    break;
                case 13://卸货磅单照片
                    upLoadImage(requestCode, imgFile, false);
                    break;

                case 51://装货磅单照片
                    upLoadImage(requestCode, imgFile, false);
                    break;
                case 52://卸货磅单照片
                    upLoadImage(requestCode, imgFile, false);
                    break;
                case 53://装货车辆
                    upLoadImage(requestCode, imgFile, true);
                    break;
                case 54://卸货车辆
                    upLoadImage(requestCode, imgFile, true);
                    break;
                case 58://货物照片
                    upLoadImage(requestCode, imgFile, false);
                    break;
            }
        }
    }

    /**
     * Compresses the picked file with Luban, which skips files under 100 KB, then uploads the
     * result on the io scheduler. Car photos are watermarked before upload. On success, setBean
     * gets the server path and the compressed local file. The progress dialog opened here is
     * closed by whichever compress or upload callback ends the chain.
     */
    private void upLoadImage(int photoCode , File file, boolean isCarPhoto) {
        showDialog();
        Luban.with(PublicApplication.getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Observable.create(emitter -> {
                            // Only car photos (53 loading, 54 unloading) are watermarked, using
                            // the photo info currently held for that slot. All other codes
                            // upload the compressed file unchanged.
                            String data = HttpTool.uploadImg(PublicApplication.urlData.hostUpLoadImgUrl , isCarPhoto ? WaterMarkBgUtils.addWater(file , photoCode ,(photoCode == 53 ? zhbdCarInfo : xhbdCarInfo) , WriteInfoActivity.this) : file) ;
                            // A null upload response emits nothing, so the dialog closes with no
                            // message and the slot stays unchanged.
                            if(data != null){
                                emitter.onNext(data) ;
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .map(o -> new Gson().fromJson((String)o, UpLoadIMGBean.class))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UpLoadIMGBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        if(mCompositeDisposable != null) {
                                            mCompositeDisposable.add(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(UpLoadIMGBean upLoadIMGBean) {
                                        if(upLoadIMGBean == null){
                                            ToastUtil.showToast(getString(R.string.toast_image_upload));
                                        }else {
                                            // A "success" code stores the upload through setBean.
                                            // Otherwise the server's msg field is shown, or its
                                            // message field when the code itself is null.
                                            if(upLoadIMGBean.getCode() != null && upLoadIMGBean.getCode().equals("success") ){
                                                setBean(photoCode , upLoadIMGBean.getData() , file);
                                            }else if(upLoadIMGBean.getCode() != null){
                                                PopwindowUtils.showSinglePopWindow(WriteInfoActivity.this, upLoadIMGBean.getMsg());
                                            }else {
                                                PopwindowUtils.showSinglePopWindow(WriteInfoActivity.this, upLoadIMGBean.getMessage());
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
                        // A compression failure never reaches the upload and shows the compression
                        // toast with the exception text.
                        dismissDialog();
                        ToastUtil.showToast(getString(R.string.toast_image_compress) + e.getMessage());
                    }
                }).launch();
    }
    /**
     * Stores an uploaded path in the field for its request code and shows the image. Weigh-note
     * codes 12, 13, 51 and 52 display the local compressed file; the car and third-party codes
     * load the returned URL. Each case re-enables drawing first, undoing setWillNotDraw(true) from
     * a delete in onClick.
     */
    private void setBean(int photoCode, UpLoadIMGBean.Data data, File file) {
        switch (photoCode){
            case 55://车头全景
                ivFront.setWillNotDraw(false);
                carFontImgUrl = data.getFilePath();
                rlFront.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, carFontImgUrl, ivFront);
                ivDelFront.setVisibility(View.VISIBLE);
                break;
            case 56://车尾全景
                ivBack.setWillNotDraw(false);
                carBackImgUrl = data.getFilePath();
                rlBack.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, carBackImgUrl, ivBack);
                ivDelBack.setVisibility(View.VISIBLE);
                break;
            case 57://车辆45度
                ivSide.setWillNotDraw(false);
                carSideImgUrl = data.getFilePath();
                rlSide.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, carSideImgUrl, ivSide);
                ivDelSide.setVisibility(View.VISIBLE);
                break;
            case 12://装货磅单照片
                ivZhbd.setWillNotDraw(false);
                ivDelZH.setVisibility(View.VISIBLE);
                zhbdImgUrl = data.getFilePath();
                rlZhbd.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivZhbd);
                break;
            case 13://卸货磅单照片
                ivXhbd.setWillNotDraw(false);
                ivDelXH.setVisibility(View.VISIBLE);
                xhbdImgUrl = data.getFilePath();
                rlXhbd.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivXhbd);
                break;

            case 51://装货磅单照片
                ivZhbdBox2.setWillNotDraw(false);
                ivDelZHBox2.setVisibility(View.VISIBLE);
                zhbdImgUrlBox2 = data.getFilePath();
                rlZhbdBox2.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivZhbdBox2);
                break;
            case 52://卸货磅单照片
                ivXhbdBox2.setWillNotDraw(false);
                ivDelXHBox2.setVisibility(View.VISIBLE);
                xhbdImgUrlBox2 = data.getFilePath();
                rlXhbdBox2.setVisibility(View.GONE);
                Glide.with(this).load(file).into(ivXhbdBox2);
                break;
            case 53://装货车辆照片
                ivZhbdCar.setWillNotDraw(false);
                zhbdImgUrlCar = data.getFilePath();
                // Takes the loading photo info from WaterMarkBgUtils.zhInfo after the watermarked
                // upload. commitInfo sends it as loadingCarPhotoInfo.
                zhbdCarInfo = WaterMarkBgUtils.zhInfo;
                rlZhbdCar.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, zhbdImgUrlCar, ivZhbdCar);
                ivDelZHCar.setVisibility(View.VISIBLE);
                break;
            case 54://卸货车辆照片
                ivXhbdCar.setWillNotDraw(false);
                xhbdImgUrlCar = data.getFilePath();
                // The unloading photo info comes from WaterMarkBgUtils.xhInfo and is sent as
                // unloadCarPhotoInfo.
                xhbdCarInfo = WaterMarkBgUtils.xhInfo;
                rlXhbdCar.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, xhbdImgUrlCar, ivXhbdCar);
                ivDelXHCar.setVisibility(View.VISIBLE);
                break;
            case 58:
                // Inserts before the item at gvClickPos. Because that is the tapped add tile's
                // index, the tile moves one place right and stays last.
                mFilePathData.add(gvClickPos ,new GridViewBean(data.getFilePath())) ;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }



    /**
     * Opens a date-and-minute picker (no seconds) for one of four timestamps chosen by tag: 1
     * zhbdTime, 2 zhbdTimeBox2, 3 xhbdTime, anything else xhbdTimeBox2. The chosen time is shown
     * in the given view and converted back to a numeric stamp for onSave and commitInfo. A
     * non-empty time other than "0" presets the picker.
     */
    public void showTimePicker(Context context, final TextView tv, String time , int tag) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                // The label and the stored stamp both derive from the same formatted text, so what
                // is shown matches what is saved.
                String selectTime = getTime(date) ;
                tv.setText(selectTime);
                tv.setTextColor(0xff999999);
                try {
                    if(tag == 1) {
                        zhbdTime = Long.parseLong(DateSelectUtil.dateToStamp(selectTime));
                    }else if(tag == 2){
                        zhbdTimeBox2 = Long.parseLong(DateSelectUtil.dateToStamp(selectTime));
                    }else if(tag == 3){
                        xhbdTime = Long.parseLong(DateSelectUtil.dateToStamp(selectTime));
                    }else {
                        xhbdTimeBox2 = Long.parseLong(DateSelectUtil.dateToStamp(selectTime));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分
                .isDialog(true) //是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");

                    }
                })
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Anchors the dialog content to the bottom at full width, so it opens as a bottom
            // sheet rather than centred.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        if(pvTime!=null){
            // The preset goes through stampToDateYY and is parsed back with the same yyyy-MM-dd
            // HH:mm pattern. If that text does not match, the ParseException is logged and the
            // picker opens on its default date.
            if(!TextUtils.isEmpty(time) && !time.equals("0")){
                try {
                    String s = DateSelectUtil.stampToDateYY(time) ;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = null;
                    date = format.parse(s);
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    pvTime.setDate(calendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            pvTime.show(tv);
        }

    }

    /**
     * Runs the checks common to all order types in a fixed order and stops at the first failure
     * with a toast. Then it applies the weight limit and either asks for confirmation or calls
     * commitInfo. Third-party-only checks run later, in commitInfo.
     */
    public void onSave(View view) {
        if(mData == null){
            ToastUtil.showToast("暂无数据");
            return;
        }
        // An unset unloading time (0) skips the ordering check. For example, zhbdTime 5000 with
        // xhbdTime 0 passes, but with xhbdTime 4000 it is rejected.
        if(zhbdTime > xhbdTime && xhbdTime != 0){
            ToastUtil.showToast("装货时间不得晚于卸货时间");
            return;
        }
        if(zhbdTime > System.currentTimeMillis()){
            ToastUtil.showToast("装货时间不能晚于当前时间");
            return;
        }
        if(xhbdTime > System.currentTimeMillis()){
            ToastUtil.showToast("卸货时间不能晚于当前时间");
            return;
        }
        // Every non-third-party submission needs a loading-car photo url; a slot cleared by delete
        // holds "" and fails here.
        if(TextUtils.isEmpty(zhbdImgUrlCar) && !isThird){//非三方装车照片必传
            ToastUtil.showToast("请上传装车照片");
            return;
        }

        // Checked only while the loading weight is editable. An insured order shows it read-only
        // in tvZhzl and skips this check.
        if(etYfzl.getVisibility() == View.VISIBLE && CompareDoubleUtils.isPiccZero(getViewText(etYfzl))){
            ToastUtil.showToast(isCarBox ? "请填写第一箱装货重量" : "请填写装货重量");
            return;
        }
        // The second box's loading weight is required only for two-box orders whose editable field
        // is visible.
        if(etYfzlBox2.getVisibility() == View.VISIBLE && isCarBox && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))){
            ToastUtil.showToast("请填写第二箱装货重量");
            return;
        }
        if(TextUtils.isEmpty(xhbdImgUrlCar) && isAlreadyUnloadingStatus){
            ToastUtil.showToast("请上传卸车照片");
            return;
        }

        // Unloading weights are required only in the unloaded state; before that they may stay
        // empty.
        if(isAlreadyUnloadingStatus){
            if(CompareDoubleUtils.isPiccZero(getViewText(etSszl))){
                ToastUtil.showToast(isCarBox ? "请填写第一箱卸货重量" : "请填写卸货重量");
                return;
            }
            if(isCarBox && CompareDoubleUtils.isPiccZero(getViewText(etSszlBox2))){
                ToastUtil.showToast("请填写第二箱卸货重量");
                return;
            }
        }
        //判断是双箱
        if(isCarBox){
            // Both boxes are summed with CalcUtis.add before the limit checks, so the limit
            // applies to the total. For example, loads of 30 and 25 are checked as one combined
            // value.
            String totalLoad = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
            String totalUnLoad = CalcUtis.add(getViewText(etSszl), getViewText(etSszlBox2));
            if(CompareDoubleUtils.isExceedMaxWeight(totalLoad)){
                ToastUtil.showToast("两箱装货重量和需小于75，请重新填写");
                return;
            }
            if(CompareDoubleUtils.isExceedMaxWeight(totalUnLoad)) {
                ToastUtil.showToast("两箱卸货重量和需小于75，请重新填写");
                return;
            }

            // When both totals cross the tip threshold, one dialog covers both. The unloading
            // total is passed as the weight, and the loading total is folded into the type text,
            // so the message names both. A single crossing names only that one.
            if(isExceedTipsWeight(totalLoad) && isExceedTipsWeight(totalUnLoad)){
                showTipsWeightDlg(totalUnLoad  , "装货重量为" + formatDecPoint(null , totalLoad , false) + "吨,卸货重量");
            }else if(isExceedTipsWeight(totalLoad)){
                showTipsWeightDlg(totalLoad ,"装货重量");
            }else if(isExceedTipsWeight(totalUnLoad)){
                showTipsWeightDlg(totalUnLoad , "卸货重量");
            }else {
                commitInfo();
            }
        }else {
            // Single-box path: either weight over the maximum only toasts. Because the branches
            // are else-if, commitInfo or the tips dialog is reached only when neither weight is
            // over.
            if(CompareDoubleUtils.isExceedMaxWeight(getViewText(etYfzl))){
                ToastUtil.showToast("装货重量需小于75，请重新填写");
            }else if(CompareDoubleUtils.isExceedMaxWeight(getViewText(etSszl))){
                ToastUtil.showToast("卸货重量需小于75，请重新填写");
            }else {
                if(isExceedTipsWeight(getViewText(etYfzl)) && isExceedTipsWeight(getViewText(etSszl))){
                    showTipsWeightDlg(getViewText(etSszl), "装货重量为" + formatDecPoint(null , getViewText(etYfzl) , false) + "吨,卸货重量");
                }else if(isExceedTipsWeight(getViewText(etYfzl))){
                    showTipsWeightDlg(getViewText(etYfzl), "装货重量");
                }else if(isExceedTipsWeight(getViewText(etSszl))){
                    showTipsWeightDlg(getViewText(etSszl), "卸货重量");
                }else {
                    commitInfo();
                }
            }
        }

    }
    /**
     * Reached either directly from onSave or from the tips dialog's confirm button. Third-party
     * orders first need the loading weigh-note photo, all three car photos, at least one goods
     * photo and a non-zero loading gross weight, plus the unloading photo and gross weight in the
     * unloaded state. It then builds the request map and posts it as JSON.
     */
    private void commitInfo() {
        if(isThird){//三方时需要检验数据
            if(TextUtils.isEmpty(zhbdImgUrl)){
                ToastUtil.showToast("装货磅单照片必传");
                return;
            }

            if(TextUtils.isEmpty(carFontImgUrl)){
                ToastUtil.showToast("请上传车头照片");
                return;
            }
            if(TextUtils.isEmpty(carBackImgUrl)){
                ToastUtil.showToast("请上传车尾照片");
                return;
            }
            if(TextUtils.isEmpty(carSideImgUrl)){
                ToastUtil.showToast("请上传车辆45°照片");
                return;
            }
            // A size of 1 means the grid holds only the add tile.
            if(mFilePathData == null || mFilePathData.size() == 1){
                ToastUtil.showToast("请上传货物照片");
                return;
            }
            if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight)) || StrUtils.strIsZero(getViewText(etDeliverGrossWeight))) {
                ToastUtil.showToast("请填写装货毛重");
                return;
            }


            if(isAlreadyUnloadingStatus){
                if(TextUtils.isEmpty(xhbdImgUrl)){
                    ToastUtil.showToast("卸货磅单照片必传");
                    return;
                }
                if (TextUtils.isEmpty(getViewText(etGrossWeight)) || StrUtils.strIsZero(getViewText(etGrossWeight))) {
                    ToastUtil.showToast("请填写卸货毛重");
                    return;
                }
            }
        }

        showDialog();
        Map<String, Object> param = new HashMap<>() ;
        // Non-third-party orders send order identifiers, the car photos with their photo info, and
        // either a per-box weight object or the flat weigh-note fields.
        if(!isThird) {
            param.put("carStatus", mData.getCarStatus());
            param.put("id", mData.getId() + "");
            param.put("operateGeographyPosition", mData.getOperateGeographyPosition());
            param.put("roleType", mData.getRoleType());
            param.put("typeSign", "1");
            param.put("vehicleId", mData.getVehicleId() + "");
            param.put("vehicleNumber", mData.getVehicleNumber());
            param.put("carriagePriceUnit", mData.getCarriagePriceUnit());
            param.put("loadingCarPhoto", zhbdImgUrlCar);
            // The photo info here comes from zhbdCarInfo and xhbdCarInfo, loaded in setView or
            // updated after an upload in setBean.
            param.put("loadingCarPhotoInfo" , zhbdCarInfo);
            param.put("unloadCarPhoto", xhbdImgUrlCar);
            param.put("unloadCarPhotoInfo" , xhbdCarInfo);
            // BOX orders fill both box slots of GrabBoxBean whatever the box number, so a
            // single-box order sends the second slot's empty or zero fields. The box number and
            // weight-record id are copied from the loaded order.
            if(!TextUtils.isEmpty(mData.getCarriagePriceUnit()) && mData.getCarriagePriceUnit().equals("BOX")){
                GrabBoxBean boxBean = new GrabBoxBean() ;
                boxBean.setReceiveWeightNotesPhoto1(formatImgUrl(xhbdImgUrl));
                boxBean.setReceiveWeightNotesTime1(formatDateLong(xhbdTime));
                boxBean.setReceiveWeightNotesWeight1(getViewText(etSszl));
                boxBean.setReceiveWeightNotesPhoto2(formatImgUrl(xhbdImgUrlBox2));
                boxBean.setReceiveWeightNotesTime2(formatDateLong(xhbdTimeBox2));
                boxBean.setReceiveWeightNotesWeight2(getViewText(etSszlBox2));
                boxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                boxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                // The loading weight is read from whichever view is showing: the edit text, or the
                // read-only text used for insured orders.
                boxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl.getVisibility() == View.VISIBLE ? etYfzl : tvZhzl));
                boxBean.setGrossWeight1(getViewText(etGrossWeight));
                boxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                boxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                boxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2.getVisibility() == View.VISIBLE ? etYfzlBox2 : tvZhzlBox2));
                boxBean.setGrossWeight2(getViewText(etGrossWeightBox2));
                boxBean.setBoxNum(mData.getOrderInfoWeight().getBoxNum());
                boxBean.setId(formatText(mData.getOrderInfoWeight().getId() + ""));
                param.put("orderInfoWeight" , boxBean);
            }else {
                param.put("deliverWeightNotesPhoto", formatImgUrl(zhbdImgUrl));
                param.put("deliverWeightNotesTime", formatDateLong(zhbdTime));
                param.put("deliverWeightNotesWeight", (etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString() : tvZhzl.getText().toString()).trim());
                param.put("receiveWeightNotesPhoto", formatImgUrl(xhbdImgUrl));
                param.put("receiveWeightNotesTime", formatDateLong(xhbdTime));
                param.put("receiveWeightNotesWeight", etSszl.getText().toString().trim());
                param.put("grossWeight", getViewText(etGrossWeight));
            }
        }else {
            // Third-party orders send the order code, the loading weight as primaryWeight, the
            // three car photos, the goods photos and the weigh-note fields.
            param.put("orderCode" , mData.getOrderBusinessCode() + "") ;
            param.put("primaryWeight" , (etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString() : tvZhzl.getText().toString()).trim()) ;
            param.put("typeSign" , "1") ;
            param.put("carHeadPhoto" , formatImgUrl(carFontImgUrl)) ;
            param.put("carTailPhoto" , formatImgUrl(carBackImgUrl)) ;
            param.put("carAnglePhoto" , formatImgUrl(carSideImgUrl)) ;
            List<String> strings = new ArrayList<>() ;
            // Entries with empty paths, including the add tile, are skipped, so only uploaded
            // goods photos are sent. For example, [p0, p1, add] sends two paths.
            for (int i = 0 ; i < mFilePathData.size() ; i ++){
                if(!TextUtils.isEmpty(mFilePathData.get(i).getFilePath())){
                    strings.add(mFilePathData.get(i).getFilePath()) ;
                }
            }
            param.put("goodsPhoto" , strings.toArray(new String[strings.size()])) ;

            param.put("loadingCarPhoto" , formatImgUrl(zhbdImgUrlCar));
            param.put("deliverWeightNotesPhoto" , formatImgUrl(zhbdImgUrl));
            param.put("deliverWeightNotesGrossWeight" , getViewText(etDeliverGrossWeight));
            param.put("unloadCarPhoto" , formatImgUrl(xhbdImgUrlCar));
            param.put("deliverWeightNotesWeight" , (etYfzl.getVisibility() == View.VISIBLE ? etYfzl.getText().toString() : tvZhzl.getText().toString()).trim());
            param.put("receiveWeightNotesPhoto" , formatImgUrl(xhbdImgUrl));
            param.put("receiveWeightNotesWeight" ,  etSszl.getText().toString().trim());
            param.put("deliverWeightNotesTime" , formatDateLong(zhbdTime));
            param.put("receiveWeightNotesTime" , formatDateLong(xhbdTime));
        }
        Observable.create(emitter -> {
            // The endpoint follows isThird, which matches the parameter set built above.
            String data = HttpTool.postJson( isThird ? PublicApplication.urlData.dischargeSingInThird : PublicApplication.urlData.dischargeSingIn ,gson.toJson(param)) ;
            if(data != null){
                emitter.onNext(data) ;
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(o -> gson.fromJson((String)o, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success, the order-detail screen is finished through its static
                        // reference, if set, and then this screen. Any other code shows the server
                        // message and keeps the form open for another try.
                        switch (String.valueOf(baseBean.getCode())){
                            case "success":
                                ToastUtil.showToast("修改信息成功");
                                if(OrderDetailActivity.mActivity != null) {
                                    OrderDetailActivity.mActivity.finish();
                                }
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only toasts; the form and its fields stay as they were.
                        dismissDialog();
                        ToastUtil.showToast("修改信息失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Shows the over-weight warning built from type and totalWeight. Only the confirm button
     * continues, by calling commitInfo; cancelling leaves the form open with nothing sent.
     */
    private void showTipsWeightDlg(String totalWeight ,String type) {
        new MyPopupWindow(this, "", "您填写" + type + "为" + formatDecPoint(null , totalWeight , false) + "吨，有超吨风险，请确认是否填写正确", "确认无误", "取消", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {
                commitInfo();
            }

            @Override
            public void onDoubleCancelClick() {

            }

            @Override
            public void onSingleOkClick() {

            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    /**
     * Passes the text straight to CompareDoubleUtils.isExceedTipsWeight, whose threshold decides
     * when onSave asks for confirmation.
     */
    private boolean isExceedTipsWeight(String weight) {
        return CompareDoubleUtils.isExceedTipsWeight(weight);
    }
}
