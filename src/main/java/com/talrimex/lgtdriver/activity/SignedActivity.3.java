package com.talrimex.lgtdriver.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.GlideUtils;
import com.talrimex.lgtdriver.utils.MarqueeTextView;
import java.util.ArrayList;

public class SignedActivity extends BaseActivity {
    private String carBackImgUrl;
    private String carFontImgUrl;
    private String carSideImgUrl;
    CheckBox cbPicc;
    EditText etDeliverGrossWeight;
    EditText etGrossWeight;
    EditText etGrossWeight2;
    EditText etSszl;
    EditText etSszlBox2;
    EditText etYfzl;
    EditText etYfzlBox2;
    private boolean isBox;
    //保险、是否显示保险状态
    private boolean isMustInsure;
    private boolean isShowPiccState;
    private boolean isThird;
    ImageView ivBack;
    ImageView ivDelBack;
    ImageView ivDelFront;
    ImageView ivDelSide;
    ImageView ivDelXH;
    ImageView ivDelXHBox2;
    ImageView ivDelXHCar;
    ImageView ivDelZH;
    ImageView ivDelZHBox2;
    ImageView ivDelZHCar;
    ImageView ivFront;
    ImageView ivGoBox;
    ImageView ivSeal;
    ImageView ivSide;
    ImageView ivThirdDeliverXing;
    ImageView ivThirdReceiverXing;
    ImageView ivThirdUnloadGrossXing;
    ImageView ivXhbd;
    ImageView ivXhbdBox2;
    ImageView ivXhbdCar;
    ImageView ivZhbd;
    ImageView ivZhbdBox2;
    ImageView ivZhbdCar;
    LinearLayout llBoxNum;
    LinearLayout llCaptainInfo;
    LinearLayout llGoodsWeight;
    LinearLayout llOld;
    LinearLayout llPicc;
    LinearLayout llPrimaryFee;
    LinearLayout llSeal;
    LinearLayout llThird;
    LinearLayout llThirdGRoss;
    LinearLayout llXhBox2;
    LinearLayout llYfdj;
    LinearLayout llYfzl;
    LinearLayout llZhBox2;
    private String mCarId;
    private String mCarStatus;
    private SelectDischargeBean.Data mData;
    private String mDriverId;
    private String mDriverStatus;
    private String mPhone;
    RelativeLayout rlBack;
    RelativeLayout rlFront;
    RelativeLayout rlSeal;
    RelativeLayout rlSide;
    RelativeLayout rlToCaptain;
    RelativeLayout rlXhbd;
    RelativeLayout rlXhbdBox2;
    RelativeLayout rlXhbdCar;
    RelativeLayout rlZhbd;
    RelativeLayout rlZhbdBox2;
    RelativeLayout rlZhbdCar;
    TextView tvBoxNum;
    TextView tvCaptainName;
    TextView tvCar;
    TextView tvCompany;
    TextView tvDriver;
    TextView tvEnd;
    TextView tvGoodsType;
    TextView tvOtherInfo;
    TextView tvPiccFee;
    TextView tvPrimaryFee;
    TextView tvSealState;
    TextView tvStart;
    TextView tvTitle;
    TextView tvUnitPrice;
    MarqueeTextView tvUpdateTime;
    TextView tvXhBox1Title;
    TextView tvXhtime;
    TextView tvYfzl;
    TextView tvZhBox1Title;
    TextView tvZhtime;
    TextView tvZhtimeBox2;
    TextView tvZhzl;
    TextView tvZhzlBox2;
    private String xhbdCarInfo;
    private String xhbdImgUrl;
    private String xhbdImgUrlBox2;
    private String xhbdImgUrlCar;
    private long xhbdTime;
    private long xhbdTimeBox2;
    private String zhbdCarInfo;
    private String zhbdImgUrl;
    private String zhbdImgUrlBox2;
    private String zhbdImgUrlCar;
    private long zhbdTime;
    private long zhbdTimeBox2;
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();
    private MsAdapter mAdapter = null;
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();

    /*
     * 根据运单数据填充界面：重量、照片、时间、运费、车队长信息和印章区域
     */
    private void setView(final SelectDischargeBean.Data data, boolean newFeeType) {
        llGoodsWeight.setVisibility(View.GONE);
        llYfzl.setVisibility(View.GONE);
        tvCompany.setText(data.getCompanyName());
        tvStart.setText(data.getFromName());
        tvEnd.setText(data.getEndName());
        //初步运费
        if (!newFeeType) {
            // The preliminary fee shows only under the old fee type, and only for HANDSEND orders.
            if (!TextUtils.isEmpty(data.getOrderCreateType()) && data.getOrderCreateType().equals("HANDSEND")) {
                llPrimaryFee.setVisibility(View.VISIBLE);
                tvPrimaryFee.setText(formatDecPoint(null, data.getEstimateTotalFee(), true) + "元");
            }
        }

        tvGoodsType.setText(data.getGoodsName());
        tvDriver.setText(data.getRealName());
        tvCar.setText(data.getVehicleNumber());
        tvZhtime.setText(DateSelectUtil.stampToDateYY(data.getDeliverWeightNotesTime()));
        tvXhtime.setText(DateSelectUtil.stampToDateYY(data.getReceiveWeightNotesTime()));


        mPhone = data.getRealPhone();
        zhbdCarInfo = data.getLoadingCarPhotoInfo();
        xhbdCarInfo = data.getUnloadCarPhotoInfo();
        mCarId = data.getVehicleId() + "";

        //是否必须保险
        if (!TextUtils.isEmpty(data.getInsuranceMethod()) && data.getInsuranceMethod().equals("MUSTBEINSURED")) {
            // isMustInsure is only ever set to true here. A later record without MUSTBEINSURED
            // does not reset it.
            isMustInsure = true;
        }
        //第三方来源
        if (data.isThirdPartySource()) {
            llOld.setVisibility(View.GONE);
            llThird.setVisibility(View.VISIBLE);
            llThirdGRoss.setVisibility(View.VISIBLE);
            ivThirdUnloadGrossXing.setVisibility(View.VISIBLE);
            ivThirdDeliverXing.setVisibility(View.VISIBLE);
            ivThirdReceiverXing.setVisibility(View.VISIBLE);
            //发货方毛重
            if (!TextUtils.isEmpty(data.getDeliverWeightNotesGrossWeight()))
                etDeliverGrossWeight.setText(formatDecPoint(etDeliverGrossWeight, data.getDeliverWeightNotesGrossWeight(), false));
            isThird = true;
            //车头照
            carFontImgUrl = data.getCarHeadPhoto();
            // A photo counts as present only when it is non-empty and not the literal text "null".
            // Only then is the add placeholder hidden, the image loaded and the delete icon shown.
            if (!TextUtils.isEmpty(carFontImgUrl) && !carFontImgUrl.equals("null")) {
                rlFront.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarHeadPhoto(), ivFront);
                ivDelFront.setVisibility(View.VISIBLE);
            }
            //车尾照
            carBackImgUrl = data.getCarTailPhoto();
            if (!TextUtils.isEmpty(carBackImgUrl) && !carBackImgUrl.equals("null")) {
                rlBack.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarTailPhoto(), ivBack);
                ivDelBack.setVisibility(View.VISIBLE);
            }
            //车斜照
            carSideImgUrl = data.getCarAnglePhoto();
            if (!TextUtils.isEmpty(carSideImgUrl) && !carSideImgUrl.equals("null")) {
                rlSide.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getCarAnglePhoto(), ivSide);
                ivDelSide.setVisibility(View.VISIBLE);
            }
            //货物照片
            if (data.getGoodsPhoto() != null && data.getGoodsPhoto().size() > 0) {
                for (int x = 0; x < data.getGoodsPhoto().size(); x++) {
                    // Inserting at index x puts the goods photos, in server order, ahead of
                    // anything already in mFilePathData. mAdapter must already be assigned,
                    // because it starts out null.
                    mFilePathData.add(x, new GridViewBean((String) data.getGoodsPhoto().get(x)));
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        mCarStatus = data.getCarStatus();
        mDriverStatus = data.getDriverStatus();


        zhbdCarInfo = data.getLoadingCarPhotoInfo();
        xhbdCarInfo = data.getUnloadCarPhotoInfo();
        //是否隐藏运费单价
        if (!TextUtils.isEmpty(data.getIsDisplay()) && data.getIsDisplay().equals("1")) {
            llYfdj.setVisibility(View.GONE);
        } else {
            // BOX is priced per box and CAR per car. Any other non-null unit is shown per ton. A
            // null unit leaves the price text untouched, but the update time is still written.
            if (data.getCarriagePriceUnit() != null) {
                if (data.getCarriagePriceUnit().equals("BOX")) {
                    tvUnitPrice.setText(formatDecPoint(null, data.getCurrentCarriageUnitPrice(), true) + "元/箱");
                } else if (data.getCarriagePriceUnit().equals("CAR")) {
                    tvUnitPrice.setText(formatDecPoint(null, data.getCurrentCarriageUnitPrice(), true) + "元/车");
                } else {
                    tvUnitPrice.setText(formatDecPoint(null, data.getCurrentCarriageUnitPrice(), true) + "元/吨");
                }
            }
            tvUpdateTime.setText("(" + DateSelectUtil.stampToDateYY(data.getUpdateTime()) + " 更新)");
        }

        if (!TextUtils.isEmpty(data.getCapitalTransferType()) && data.getCapitalTransferType().equals("PAYTOCAPTAIN")) {
            llCaptainInfo.setVisibility(View.VISIBLE);
            // With no captain yet, the pick-captain row is shown. Otherwise the captain's id, ID
            // card, name and phone are copied into mSearchCaptainBean.
            if (TextUtils.isEmpty(data.getCaptainId())) {
                rlToCaptain.setVisibility(View.VISIBLE);
            } else {
                tvCaptainName.setVisibility(View.VISIBLE);
                tvCaptainName.setText(data.getCaptainName());
                mSearchCaptainBean.setId(data.getCaptainId());
                mSearchCaptainBean.setIdcard(data.getCaptainIdcard());
                mSearchCaptainBean.setRealName(data.getCaptainName());
                mSearchCaptainBean.setPhone(data.getCaptainPhone());
            }
        } else {
            llCaptainInfo.setVisibility(View.GONE);
        }
        //初步运费重量
        if (!CompareDoubleUtils.isPiccZero(data.getPrimaryWeight()))
            tvYfzl.setText(formatDecPoint(null, data.getPrimaryWeight(), false));
        else
            tvYfzl.setText(formatDecPoint(null, data.getEstimateGoodsWeight(), false));
        //车辆照片
        if (!TextUtils.isEmpty(data.getLoadingCarPhoto()) && !data.getLoadingCarPhoto().equals("null")) {
            zhbdImgUrlCar = data.getLoadingCarPhoto();
            rlZhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, data.getLoadingCarPhoto(), ivZhbdCar);
            ivDelZHCar.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getUnloadCarPhoto()) && !data.getUnloadCarPhoto().equals("null")) {
            xhbdImgUrlCar = data.getUnloadCarPhoto();
            rlXhbdCar.setVisibility(View.GONE);
            GlideUtils.loadUrl(this, data.getUnloadCarPhoto(), ivXhbdCar);
            ivDelXHCar.setVisibility(View.VISIBLE);
        }
        /*
         * 装载重量：已投保、保险未取消且在卸货界面时，装货重量只显示不可编辑；
         * 否则装货重量为可编辑的输入框
         */
        if (data.getOrderInfoWeight() != null && data.getOrderInfoWeight().getBoxNum() != null) {
            // The loading weight becomes read-only text only on an unloading screen of an insured
            // order whose insurance is not cancelled. The condition depends on the title
            // containing "卸货", so the title must already be set.
            if (data.getInsure() != 0 && !data.isInsuranceCancellation() && tvTitle.getText().toString().contains("卸货")) {
                etYfzl.setVisibility(View.GONE);
                tvZhzl.setVisibility(View.VISIBLE);
                // The read-only text shows the raw server value, while the editable field goes
                // through formatDecPoint.
                tvZhzl.setText(data.getOrderInfoWeight().getDeliverWeightNotesWeight1());
            } else
                etYfzl.setText(formatDecPoint(etYfzl, data.getOrderInfoWeight().getDeliverWeightNotesWeight1(), false));
            etSszl.setText(formatDecPoint(etSszl, data.getOrderInfoWeight().getReceiveWeightNotesWeight1(), false));
            //显示和初始化布局，处理每个角标文字问题
            tvOtherInfo.setText("装货信息");
            llBoxNum.setVisibility(View.VISIBLE);
            ivGoBox.setVisibility(View.GONE);
            tvBoxNum.setText(data.getOrderInfoWeight().getBoxNum());

            //装两箱
            if (data.getOrderInfoWeight().getBoxNum().equals("2")) {
                tvOtherInfo.setText("装货信息");
                tvZhBox1Title.setText("第一箱装货磅单信息");
                tvXhBox1Title.setText("第一箱卸货磅单信息");
                llZhBox2.setVisibility(View.VISIBLE);
                llXhBox2.setVisibility(View.VISIBLE);
                isBox = true;
                if (data.getInsure() != 0 && !data.isInsuranceCancellation() && tvTitle.getText().toString().contains("卸货")) {
                    etYfzlBox2.setVisibility(View.GONE);
                    tvZhzlBox2.setVisibility(View.VISIBLE);
                    tvZhzlBox2.setText(data.getOrderInfoWeight().getDeliverWeightNotesWeight2());
                } else
                    etYfzlBox2.setText(formatDecPoint(etYfzlBox2, data.getOrderInfoWeight().getDeliverWeightNotesWeight2(), false));
                etGrossWeight2.setText(formatDecPoint(etGrossWeight2, data.getOrderInfoWeight().getGrossWeight2(), false));
                tvZhtimeBox2.setText(DateSelectUtil.stampToDateYY(data.getOrderInfoWeight().getDeliverWeightNotesTime2()));
                etSszlBox2.setText(formatDecPoint(etSszlBox2, data.getOrderInfoWeight().getReceiveWeightNotesWeight2(), false));
                if (!TextUtils.isEmpty(data.getOrderInfoWeight().getDeliverWeightNotesPhoto2()) && !data.getOrderInfoWeight().getDeliverWeightNotesPhoto2().equals("null")) {
                    zhbdImgUrlBox2 = data.getOrderInfoWeight().getDeliverWeightNotesPhoto2();
                    rlZhbdBox2.setVisibility(View.GONE);
                    GlideUtils.loadUrl(this, data.getOrderInfoWeight().getDeliverWeightNotesPhoto2(), ivZhbdBox2);
                    ivDelZHBox2.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(data.getOrderInfoWeight().getReceiveWeightNotesPhoto2()) && !data.getOrderInfoWeight().getReceiveWeightNotesPhoto2().equals("null")) {
                    xhbdImgUrlBox2 = data.getOrderInfoWeight().getReceiveWeightNotesPhoto2();
                    rlXhbdBox2.setVisibility(View.GONE);
                    GlideUtils.loadUrl(this, data.getOrderInfoWeight().getReceiveWeightNotesPhoto2(), ivXhbdBox2);
                    ivDelXHBox2.setVisibility(View.VISIBLE);
                }

                // If the first parse throws, the second is skipped. Both times then keep their
                // previous values, which are 0 if never set.
                try {
                    zhbdTimeBox2 = Long.parseLong(data.getOrderInfoWeight().getDeliverWeightNotesTime2());
                    xhbdTimeBox2 = Long.parseLong(data.getOrderInfoWeight().getReceiveWeightNotesTime2());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Same as above for box 1. A blank or non-numeric time leaves zhbdTime and xhbdTime
            // unchanged.
            try {
                zhbdTime = Long.parseLong(data.getOrderInfoWeight().getDeliverWeightNotesTime1());
                xhbdTime = Long.parseLong(data.getOrderInfoWeight().getReceiveWeightNotesTime1());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(data.getOrderInfoWeight().getDeliverWeightNotesPhoto1()) && !data.getOrderInfoWeight().getDeliverWeightNotesPhoto1().equals("null")) {
                zhbdImgUrl = data.getOrderInfoWeight().getDeliverWeightNotesPhoto1();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getOrderInfoWeight().getDeliverWeightNotesPhoto1(), ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getOrderInfoWeight().getReceiveWeightNotesPhoto1()) && !data.getOrderInfoWeight().getReceiveWeightNotesPhoto1().equals("null")) {
                xhbdImgUrl = data.getOrderInfoWeight().getReceiveWeightNotesPhoto1();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getOrderInfoWeight().getReceiveWeightNotesPhoto1(), ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }
            // Box 1 gross weight is filled only on this branch. The single-box branch uses
            // getGrossWeight().
            etGrossWeight.setText(formatDecPoint(etGrossWeight, data.getOrderInfoWeight().getGrossWeight1(), false));

        } else {//普通一箱
            if (data.getInsure() != 0 && !data.isInsuranceCancellation() && tvTitle.getText().toString().contains("卸货")) {
                etYfzl.setVisibility(View.GONE);
                tvZhzl.setVisibility(View.VISIBLE);
                tvZhzl.setText(data.getDeliverWeightNotesWeight());
            } else
                etYfzl.setText(formatDecPoint(etYfzl, data.getDeliverWeightNotesWeight(), false));
            etSszl.setText(formatDecPoint(etSszl, data.getReceiveWeightNotesWeight(), false));
            etGrossWeight.setText(formatDecPoint(etGrossWeight, data.getGrossWeight(), false));
            try {
                zhbdTime = Long.parseLong(data.getDeliverWeightNotesTime());
                xhbdTime = Long.parseLong(data.getReceiveWeightNotesTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(data.getDeliverWeightNotesPhoto()) && !data.getDeliverWeightNotesPhoto().equals("null")) {
                zhbdImgUrl = data.getDeliverWeightNotesPhoto();
                rlZhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getDeliverWeightNotesPhoto(), ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getReceiveWeightNotesPhoto()) && !data.getReceiveWeightNotesPhoto().equals("null")) {
                xhbdImgUrl = data.getReceiveWeightNotesPhoto();
                rlXhbd.setVisibility(View.GONE);
                GlideUtils.loadUrl(this, data.getReceiveWeightNotesPhoto(), ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
            }
        }

        // The seal block runs only if llSeal was made visible before this method was called.
        if (llSeal.getVisibility() == View.VISIBLE) {
            tvSealState.setText(data.getEndDriverSignStatusStr());
            mDriverId = data.getEndDriverId() + "";
            if (!TextUtils.isEmpty(data.getEndDriverSealImage())) {
                rlSeal.setVisibility(View.VISIBLE);
                // Glide's memory and disk caches are both bypassed, so the seal is always fetched
                // again. A changed image at the same URL then shows up.
                Glide.with(this).load(data.getEndDriverSealImage()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivSeal);
            }
            //需签合同且签署状态不为 "0" 时注册印章
            if (data.isSignContract() && data.getEndDriverSignStatus() != null && !data.getEndDriverSignStatus().equals("0")) {
                registerSeal();
            }
        }

        /*
         * 车船（CT）线路且需要保险时，在装货界面显示保险费，
         * 装货重量变化时重新计算
         */
        if (!TextUtils.isEmpty(data.getLineType()) && data.getLineType().equals("CT")
                && !TextUtils.isEmpty(data.getInsuranceMethod()) && !data.getInsuranceMethod().equals("NOTINSURED")
                && tvTitle.getText().toString().trim().contains("装货")) {
            isShowPiccState = true;
            llPicc.setVisibility(View.VISIBLE);
            // INVISIBLE hides the checkbox but keeps its space, so the row layout does not shift.
            if (isMustInsure) {
                cbPicc.setVisibility(View.INVISIBLE);
            }
            // Each call to setView that reaches here adds another watcher, so the fee is then
            // recomputed once per watcher.
            etYfzl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The fee uses mData, not the data argument. Until mData is set, typing leaves
                    // the fee text unchanged.
                    if (mData != null) {
                        tvPiccFee.setText("¥" + CalcUtis.getPiccFee(mData.getRate(), getViewText(etYfzl),
                                llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0",
                                mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etYfzlBox2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mData != null) {
                        // The argument order here differs from the etYfzl watcher: box 2 weight
                        // comes first, then box 1.
                        tvPiccFee.setText("¥" + CalcUtis.getPiccFee(mData.getRate(), getViewText(etYfzlBox2), getViewText(etYfzl),
                                mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // With no usable typed loading weight, the fee is estimated from the primary weight
            // and marked "约" (approximate). For example, an empty etYfzl shows "约¥…/份" instead of
            // "¥…/份".
            if (!CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
                // This reads mData directly, with no null check.
                tvPiccFee.setText("¥" + CalcUtis.getPiccFee(mData.getRate(), getViewText(etYfzl),
                        llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0",
                        mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
            } else {
                tvPiccFee.setText("约¥" + CalcUtis.getPiccFee(mData.getRate(), mData.getPrimaryWeight(),
                        llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0",
                        mData.getGoodsUnitPrice(), mData.getPiccFreightInsurance()) + "/份");
            }
        }
        // isShowPiccState is a field that is only ever set to true. Once true, the block is hidden
        // when insurance status is PASSNODE and shown for any other status, including null.
        if (isShowPiccState) {
            if (data.getCarInsuranceStatus() != null && data.getCarInsuranceStatus().equals("PASSNODE")) { //PASSNODE 保险生效
                llPicc.setVisibility(View.GONE);
            } else {
                llPicc.setVisibility(View.VISIBLE);
            }
        }
    }

}
