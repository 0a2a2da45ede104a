package com.talrimex.lgtdriver.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bumptech.glide.Glide;
import com.talrimex.lgtdriver.adapter.MsAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.bean.UpLoadIMGBean;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.LocalPositionUtils;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.UpLoadDataUtils;
import java.util.ArrayList;

public class SignedActivity extends BaseActivity {

    private String zhbdImgUrl;
    private String xhbdImgUrl;

    private String zhbdImgUrlBox2;
    private String xhbdImgUrlBox2;

    private String carFontImgUrl;
    private String carBackImgUrl;
    private String carSideImgUrl;
    private String zhbdImgUrlCar;
    private String xhbdImgUrlCar;

    private SelectDischargeBean.Data mData;
    private SelectGoodSourceBean.Data.Cars selectCarBean;
    /**
     * This is created up front, so the null checks on it below never fire. Only its id decides
     * whether a captain was chosen. Data is an inner class, so it needs an outer SearchCaptainBean
     * instance.
     */
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();

    private SelectGoodSourceBean goodsourceBean;
    private MsAdapter mAdapter = null;
    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();
    /**
     * These are milliseconds since the epoch, compared against System.currentTimeMillis(). A value
     * of 0 is treated as unset for xhbdTime.
     */
    private long zhbdTime;
    private long xhbdTime;
    //判断是否为抢单
    private boolean isGrab;


    private void setBean(int flag, UpLoadIMGBean.Data item, int position) {
        int po = flag;
        Log.e("zzz", "asdddposss:::" + po + "&&&" + position);
        // The flag picks which photo slot the uploaded file fills. Each case stores the path,
        // hides the slot's placeholder layout, loads the image with Glide and shows that slot's
        // delete icon. Unknown flags are ignored.
        switch (po) {
            case 12://装货
                ivZhbd.setWillNotDraw(false);
                zhbdImgUrl = item.getFilePath();
                rlZhbd.setVisibility(View.GONE);
                Glide.with(this).load(zhbdImgUrl).into(ivZhbd);
                ivDelZH.setVisibility(View.VISIBLE);
                break;
            case 13://卸货
                ivXhbd.setWillNotDraw(false);
                xhbdImgUrl = item.getFilePath();
                rlXhbd.setVisibility(View.GONE);
                Glide.with(this).load(xhbdImgUrl).into(ivXhbd);
                ivDelXH.setVisibility(View.VISIBLE);
                break;

            case 51://装货
                ivZhbdBox2.setWillNotDraw(false);
                zhbdImgUrlBox2 = item.getFilePath();
                rlZhbdBox2.setVisibility(View.GONE);
                Glide.with(this).load(zhbdImgUrlBox2).into(ivZhbdBox2);
                ivDelZHBox2.setVisibility(View.VISIBLE);
                break;
            case 52://卸货

                ivXhbdBox2.setWillNotDraw(false);
                xhbdImgUrlBox2 = item.getFilePath();
                rlXhbdBox2.setVisibility(View.GONE);
                Glide.with(this).load(xhbdImgUrlBox2).into(ivXhbdBox2);
                ivDelXHBox2.setVisibility(View.VISIBLE);
                break;
            case 53://装货
                ivZhbdCar.setWillNotDraw(false);
                zhbdImgUrlCar = item.getFilePath();
                rlZhbdCar.setVisibility(View.GONE);
                Glide.with(this).load(zhbdImgUrlCar).into(ivZhbdCar);
                ivDelZHCar.setVisibility(View.VISIBLE);
                break;
            case 54://卸货
                ivXhbdCar.setWillNotDraw(false);
                xhbdImgUrlCar = item.getFilePath();
                rlXhbdCar.setVisibility(View.GONE);
                Glide.with(this).load(xhbdImgUrlCar).into(ivXhbdCar);
                ivDelXHCar.setVisibility(View.VISIBLE);
                break;

            case 55://车前
                ivFront.setWillNotDraw(false);
                carFontImgUrl = item.getFilePath();
                rlFront.setVisibility(View.GONE);
                Glide.with(this).load(carFontImgUrl).into(ivFront);
                ivDelFront.setVisibility(View.VISIBLE);
                break;
            case 56: //车后
                ivBack.setWillNotDraw(false);
                carBackImgUrl = item.getFilePath();
                rlBack.setVisibility(View.GONE);
                Glide.with(this).load(carBackImgUrl).into(ivBack);
                ivDelBack.setVisibility(View.VISIBLE);
                break;
            case 57: //车侧
                ivSide.setWillNotDraw(false);
                carSideImgUrl = item.getFilePath();
                rlSide.setVisibility(View.GONE);
                Glide.with(this).load(carSideImgUrl).into(ivSide);
                ivDelSide.setVisibility(View.VISIBLE);
                break;
            case 58:
                // The position is passed to ArrayList.add as an index, so it must lie between 0
                // and the list size, or the call throws. mAdapter starts null, so it has to be
                // assigned before flag 58 arrives.
                mFilePathData.add(position, new GridViewBean(item.getFilePath()));
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows one toast and returns. The
     * agreement state is read from the visibility of ivUnselect, not from a stored flag.
     */
    public void onzhSign(View view) {
        //判断是否已同意运输协议
        if (ivUnselect.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast("请先阅读并同意《货物运输协议》");
            return;
        }
        //装货时间不能晚于当前时间
        if (zhbdTime > System.currentTimeMillis()) {
            ToastUtil.showToast("装货时间不能晚于当前时间");
            return;
        }
        //申请时装货重量、第二箱不能为零
        if (CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
            ToastUtil.showToast(isBox?"请填写第一箱装货重量":"请填写装货重量");
            return;
        }

        if (isBox && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))) {
            ToastUtil.showToast("请填写第二箱装货重量");
            return;
        }
        if (isBox) {
            // In box mode the limit applies to the sum of both boxes, not to each box. Two boxes
            // of 40 are judged as 80, even though each would pass alone.
            if (CompareDoubleUtils.isExceedMaxWeight(CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2)))) {
                ToastUtil.showToast("装货重量需小于75，请重新填写");
                return;
            }
        } else if (CompareDoubleUtils.isExceedMaxWeight(getViewText(etYfzl))) {
            ToastUtil.showToast("装货重量需小于75，请重新填写");
            return;
        }
        // This photo is required unless isThird is set.
        if (TextUtils.isEmpty(zhbdImgUrlCar) && !isThird) {
            ToastUtil.showToast("请上传装车照片");
            return;
        }
        // If location services are off, the settings popup opens and submission stops. The user
        // must tap again afterwards.
        if (!LocalPositionUtils.isLocServiceEnable(this)) {
            PopwindowUtils.openSettingView(this);
            return;
        }
        //判断是抢单还是自运单
        if (isGrab) {
            // The grab path needs both the goods source and a chosen vehicle. The self-run path
            // needs mData instead.
            if (null == goodsourceBean) {
                ToastUtil.showToast("数据为空");
                return;
            }

            if (null == selectCarBean) {
                ToastUtil.showToast("请选择车辆");
                return;
            }

            //判断是否为车队订单
            if (llCaptainInfo.getVisibility() == View.VISIBLE) {
                // In the grab path only a null id is rejected. The self-run path at 212 also
                // rejects an empty id.
                if (null == mSearchCaptainBean || null == mSearchCaptainBean.getId()) {
                    ToastUtil.showToast("请选择车队长");
                    return;
                }
            }
            //判断是否超过提示重量
            if (isBox) {
                String weight = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
                // The same two flags go to the dialog and to judgePicc, so both paths receive the
                // same grab and unload pair.
                if (isExceedTipsWeight(weight)) {
                    showTipsWeightDlg(weight + "", true, false, "装货重量");
                } else {
                    judgePicc(true, false);
                }
            } else {
                if (isExceedTipsWeight(getViewText(etYfzl))) {
                    showTipsWeightDlg(getViewText(etYfzl), true, false, "装货重量");
                } else {
                    judgePicc(true, false);
                }
            }
        } else {
            if (null == mData) {
                ToastUtil.showToast("数据为空");
                return;
            }
            //判断是否为车队订单
            if (rlToCaptain.getVisibility() == View.VISIBLE) {
                if (null == mSearchCaptainBean || TextUtils.isEmpty(mSearchCaptainBean.getId())) {
                    ToastUtil.showToast("请选择车队长");
                    return;
                }
            }
            if (TextUtils.isEmpty(zhbdImgUrlCar) && !isThird) {
                ToastUtil.showToast("请上传装车照片");
                return;
            }
            //判断是否超过提示重量
            if (isBox) {
                String weight = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
                if (isExceedTipsWeight(weight)) {
                    showTipsWeightDlg(weight, false, false, "装货重量");
                } else {
                    judgePicc(false, false);

                }
            } else {
                if (isExceedTipsWeight(getViewText(etYfzl))) {
                    showTipsWeightDlg(getViewText(etYfzl), false, false, "装货重量");
                } else {
                    judgePicc(false, false);
                }
            }
        }
    }

    public void onxhSign(View view) {
        //装货时间不能晚于卸货时间
        if (zhbdTime > xhbdTime && xhbdTime != 0) {
            ToastUtil.showToast("装货时间不得晚于卸货时间");
            return;
        }
        //装货时间卸货时间不能晚于当前时间
        if (zhbdTime > System.currentTimeMillis()) {
            ToastUtil.showToast("装货时间不能晚于当前时间");
            return;
        }
        if (xhbdTime > System.currentTimeMillis()) {
            ToastUtil.showToast("卸货时间不能晚于当前时间");
            return;
        }
        if (!LocalPositionUtils.isLocServiceEnable(this)) {
            PopwindowUtils.openSettingView(this);
            return;
        }
        if (null == mData) {
            ToastUtil.showToast("数据为空");
            return;
        }
        if (TextUtils.isEmpty(zhbdImgUrlCar) && !isThird) {
            ToastUtil.showToast("请上传装车照片");
            return;
        }
        //装货重量、第二箱不能为零
        if (etYfzl.getVisibility() == View.VISIBLE && CompareDoubleUtils.isPiccZero(getViewText(etYfzl))) {
            ToastUtil.showToast(isBox?"请填写第一箱装货重量":"请填写装货重量");
            return;
        }
        if (etYfzlBox2.getVisibility() == View.VISIBLE && isBox && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))) {
            ToastUtil.showToast("请填写第二箱装货重量");
            return;
        }
        // The unload photo is required even when isThird is set, unlike the load photo.
        if (TextUtils.isEmpty(xhbdImgUrlCar)) {
            ToastUtil.showToast("请上传卸车照片");
            return;
        }
        //实收重量、第二箱不能为零
        if (CompareDoubleUtils.isPiccZero(getViewText(etSszl))) {
            ToastUtil.showToast(isBox?"请填写第一箱卸货重量":"请填写卸货重量");
            return;
        }

        if (isBox && CompareDoubleUtils.isPiccZero(getViewText(etSszlBox2))) {
            ToastUtil.showToast("请填写第二箱卸货重量");
            return;
        }
        if (isBox) {
            if (CompareDoubleUtils.isExceedMaxWeight(CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2)))) {
                ToastUtil.showToast("装货重量需小于75，请重新填写");
                return;
            }
            if (CompareDoubleUtils.isExceedMaxWeight(CalcUtis.add(getViewText(etSszl), getViewText(etSszlBox2)))) {
                ToastUtil.showToast("卸货重量需小于75，请重新填写");
                return;

            }
        } else {
            if (CompareDoubleUtils.isExceedMaxWeight(getViewText(etYfzl))) {
                ToastUtil.showToast("装货重量需小于75，请重新填写");
                return;
            }
            if (CompareDoubleUtils.isExceedMaxWeight(getViewText(etSszl))) {
                ToastUtil.showToast("卸货重量需小于75，请重新填写");
                return;
            }
        }
        //判断是否超过提示重量
        if (isBox) {
            String yfzl = CalcUtis.add(getViewText(etYfzl), getViewText(etYfzlBox2));
            String sszl = CalcUtis.add(getViewText(etSszl), getViewText(etSszlBox2));
            // When both totals pass the tip threshold, only one dialog is shown. The unload total
            // is the value, and the load total is folded into the label text.
            if (isExceedTipsWeight(yfzl) && isExceedTipsWeight(sszl)) {
                showTipsWeightDlg(sszl, false, true, "装货重量为" + formatDecPoint(null,yfzl,false) + "吨,卸货重量");
            } else if (isExceedTipsWeight(yfzl)) {
                showTipsWeightDlg(yfzl, false, true, "装货重量");

            } else if (isExceedTipsWeight(sszl)) {
                showTipsWeightDlg(sszl, false, true, "卸货重量");
            } else {
                judgePicc(false, true);
            }
        } else {
            if (isExceedTipsWeight(getViewText(etYfzl)) && isExceedTipsWeight(getViewText(etSszl))) {
                showTipsWeightDlg(getViewText(etSszl), false, true, "装货重量为" + formatDecPoint(null,getViewText(etYfzl),false) + "吨,卸货重量");
            } else if (isExceedTipsWeight(getViewText(etYfzl))) {
                showTipsWeightDlg(getViewText(etYfzl), false, true, "装货重量");
            } else if (isExceedTipsWeight(getViewText(etSszl))) {
                showTipsWeightDlg(getViewText(etSszl), false, true, "卸货重量");
            } else {
                judgePicc(false, true);
            }
        }
    }

    //测试数据
    private void upLoadData(boolean isStart) {
        // With no order data, nothing is started or ended, and no message is shown.
        if (mData == null) {
            return;
        }
        // Test uploads run only for these two carrier ids. The isEmpty check comes first so a null
        // id never reaches equals. The second argument to initDataUpLoad is true only for "45".
        if (!TextUtils.isEmpty(mData.getCarrierId()) && (mData.getCarrierId().equals("56") || mData.getCarrierId().equals("45"))) {
            if (isStart) {
                UpLoadDataUtils.initDataUpLoad(this, mData.getCarrierId().equals("45"));
                UpLoadDataUtils.startTestUpLoad(this, mData.getRealName(), mData.getOrderBusinessCode(), mData.getVehicleNumber(), mData.getFromName(), mData.getEndName(), mData.getFromCoordinates(), mData.getEndCoordinates(), mData.getCityFromCode(), mData.getCityEndCode());
            } else {
                UpLoadDataUtils.endTestUpLoad(this, mData.getRealName(), mData.getOrderBusinessCode(), mData.getVehicleNumber(), mData.getFromName(), mData.getEndName(), mData.getFromCoordinates(), mData.getEndCoordinates(), mData.getCityFromCode(), mData.getCityEndCode());
            }
        }
    }

    ImageView ivUnselect;
    RelativeLayout rlToCaptain;
    LinearLayout llCaptainInfo;
    ImageView ivZhbd;
    ImageView ivXhbd;
    ImageView ivZhbdBox2;
    ImageView ivXhbdBox2;
    ImageView ivZhbdCar;
    ImageView ivXhbdCar;

    ImageView ivFront;
    ImageView ivBack;
    ImageView ivSide;

    ImageView ivDelZH;
    ImageView ivDelXH;
    ImageView ivDelZHBox2;
    ImageView ivDelXHBox2;
    ImageView ivDelZHCar;
    ImageView ivDelXHCar;

    ImageView ivDelFront;
    ImageView ivDelBack;
    ImageView ivDelSide;


    RelativeLayout rlZhbd;
    RelativeLayout rlXhbd;
    RelativeLayout rlZhbdBox2;
    RelativeLayout rlXhbdBox2;
    RelativeLayout rlZhbdCar;
    RelativeLayout rlXhbdCar;


    RelativeLayout rlFront;
    RelativeLayout rlBack;
    RelativeLayout rlSide;

    EditText etSszl;
    EditText etSszlBox2;
    EditText etYfzl;
    EditText etYfzlBox2;

    /**
     * When true, the second-box fields take part in every weight check, and sums replace the
     * single values.
     */
    private boolean isBox;
    /**
     * When true, the load photo is not required.
     */
    private boolean isThird;
}
