package com.talrimex.lgtdriver.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
import com.talrimex.lgtdriver.bean.DzwlBean;
import com.talrimex.lgtdriver.bean.GrabBoxBean;
import com.talrimex.lgtdriver.bean.GrabOrderBean;
import com.talrimex.lgtdriver.bean.GrabParamBean;
import com.talrimex.lgtdriver.bean.GridViewBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.bean.WarnBean;
import com.talrimex.lgtdriver.bean.ZhSignBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.GetLatLngUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.UpLoadDataUtils;
import com.talrimex.lgtdriver.utils.WaterMarkBgUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for scan-to-grab loading sign-in. It collects weigh-note photos and weights, car photos,
 * insurance choice, car, captain and agent, then submits the order.
 */
public class SignedActivity extends BaseActivity {
    TextView tvCarName,tvBoxNum,tvPiccFee;
    LinearLayout llPicc;
    EditText etGrossWeight,etGrossWeight2,etYfzl,etYfzlBox2,etDeliverGrossWeight;
    CheckBox cbPicc;
    private boolean isWarnParam = true;//是否预警

    private SelectGoodSourceBean goodsourceBean;//货源信息
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();//车队长信息

    private SelectGoodSourceBean.Data.Cars selectCarBean;//当前选择的车辆
    private SelectGoodSourceBean.Data.Manager selectAgentBean;//当前选择的经纪人
    ChooseClientBean.Data mKhmcBean;
    ChooseTrustBean.Data mWtfBean;

    private String zhbdImgUrl,zhbdImgUrlCar;//磅单
    private long zhbdTime;
    private String zhbdImgUrlBox2;//磅单2
    private long zhbdTimeBox2;
    private String carFontImgUrl, carBackImgUrl, carSideImgUrl;//上传车辆三面照片

    private ArrayList<GridViewBean> mFilePathData = new ArrayList<>();//装货照片
    private boolean isThird;//是否第三方用户
    String mGrabResult = "";

    /**扫码抢单*/
    private void grabOrder(boolean isAppDzwl){
        // Third-party users must supply every item below. Checks run in order, and the first one
        // missing shows a toast and returns before the dialog opens or any request is made.
        if (isThird) {
            if (TextUtils.isEmpty(zhbdImgUrl)){
                ToastUtil.showToast("装货磅单照片必传");
                return;
            }if (TextUtils.isEmpty(carFontImgUrl)){
                ToastUtil.showToast("请上传车头照片");
                return;
            } if (TextUtils.isEmpty(carBackImgUrl)){
                ToastUtil.showToast("请上传车尾照片");
                return;
            } if (TextUtils.isEmpty(carSideImgUrl)){
                ToastUtil.showToast("请上传车辆45°照片");
                return;
            } if (mFilePathData == null || mFilePathData.size()==1){
                ToastUtil.showToast("请上传货物照片");
                return;
            } if (TextUtils.isEmpty(getViewText(etDeliverGrossWeight))||StrUtils.strIsZero(getViewText(etDeliverGrossWeight))){
                ToastUtil.showToast("请填写装货毛重");
                return;
            }

        }
         GrabParamBean mGrabParamBean = new GrabParamBean();
        // Shown only after validation, so the early returns never leave a dialog open.
        showDialog();
        Map<String,Object> map= new HashMap<>();
            map.put("goodsSourceInfoId",goodsourceBean.getData().getGoodsSourceInfoId());
            map.put("carrierId",goodsourceBean.getData().getCarrierId());
            map.put("projectId",goodsourceBean.getData().getProjectId());
            map.put("companyId",goodsourceBean.getData().getCompanyId());
            map.put("random",goodsourceBean.getData().getRandom());
            map.put("capitalTransferType",goodsourceBean.getData().getCapitalTransferType());
            if (isThird){//第三方车辆参数
                map.put("carHeadPhoto",formatImgUrl(carFontImgUrl));
                map.put("carTailPhoto",formatImgUrl(carBackImgUrl));
                map.put("carAnglePhoto",formatImgUrl(carSideImgUrl));
                List<String> goodsPhotoStrArr = new ArrayList<>();
                for (int i=0;i<mFilePathData.size();i++){
                    if (TextUtils.isEmpty(mFilePathData.get(i).getFilePath())){
                        //为空
                    }else {
                        goodsPhotoStrArr.add(mFilePathData.get(i).getFilePath());
                    }
                }
                // Only non-empty file paths are sent, so the array may be shorter than
                // mFilePathData.
                map.put("goodsPhoto", goodsPhotoStrArr.toArray(new String[goodsPhotoStrArr.size()]));
                map.put("deliverWeightNotesGrossWeight",getViewText(etDeliverGrossWeight));
            } else {
                // Non-third-party requests send the loading car photo and watermark info instead
                // of the three car photos and goods photos.
                map.put("loadingCarPhoto",formatImgUrl(zhbdImgUrlCar));
                map.put("loadingCarPhotoInfo", WaterMarkBgUtils.zhInfo);
            }
            map.put("payMethod",goodsourceBean.getData().getPayMethod());
            // true on the first attempt; set to false once the user confirms the frequent-scan
            // warning.
            map.put("ifWarn",isWarnParam);
            map.put("operateGeographyPosition", GetLatLngUtils.getLatLng());
            map.put("grossWeight",etGrossWeight.getText().toString().trim());
            map.put("insuranceMethod",goodsourceBean.getData().getInsuranceMethod());//是否需要选择保险 方式
            // insuredAmount is sent when the insurance row is shown and either the checkbox is
            // hidden or it is checked. autoselect is true only when the checkbox is visible and
            // checked.
            if (llPicc.getVisibility() == View.VISIBLE) {
                if (cbPicc.getVisibility() == View.VISIBLE){//判断是否需要勾选保费  是否自动购买
                    if (cbPicc.isChecked()) {
                        // The displayed fee text is reduced to its number, e.g. "约¥12.5/份" becomes
                        // "12.5".
                        map.put("insuredAmount", getViewText(tvPiccFee).replace("¥", "").replace("/份", "").replace("约", ""));
                    }
                }else {
                    map.put("insuredAmount", getViewText(tvPiccFee).replace("¥", "").replace("/份", "").replace("约", ""));
                }
                if (cbPicc.getVisibility() == View.VISIBLE) {
                    map.put("autoselect", cbPicc.isChecked());
                } else {
                    map.put("autoselect", false);
                }
            } else {
                map.put("autoselect", false);
            }
            if (mWtfBean != null) {
                //是否存在
                map.put("companyEntrust", mWtfBean.getEntrustName());//委托单位名称.
            }
            if (mKhmcBean != null){
                //是否存在
                map.put("companyClient", mKhmcBean.getClientName());//客户名称

            }
            mGrabParamBean.setEnduserId("" + goodsourceBean.getData().getEnduserId());
            mGrabParamBean.setRealName(goodsourceBean.getData().getRealName());
            mGrabParamBean.setPhone(goodsourceBean.getData().getPhone());
            mGrabParamBean.setIdcard(goodsourceBean.getData().getIdcard());
            // Captain fields are filled only when a car is selected, even though the captain data
            // is always present.
            if (selectCarBean != null) {
                mGrabParamBean.setEndcarId("" + selectCarBean.getEndcarId());
                mGrabParamBean.setPhoneRel("" + selectCarBean.getPhoneRel());
                mGrabParamBean.setRealNameRel("" + selectCarBean.getRealNameRel());
                mGrabParamBean.setEndCarOwnerId("" + selectCarBean.getEndCarOwnerId());
                mGrabParamBean.setIdCardRel("" + selectCarBean.getIdCardRel());
                mGrabParamBean.setVehicleNumber("" + selectCarBean.getVehicleNumber());
                mGrabParamBean.setEnduserCarRelId("" + selectCarBean.getEnduserCarRelId());
                mGrabParamBean.setCaptainId(mSearchCaptainBean.getId());//车队长Id
                mGrabParamBean.setCaptainIdCard(mSearchCaptainBean.getIdcard());//车队长身份证号
                mGrabParamBean.setCaptainName(mSearchCaptainBean.getRealName());//车队长名字
                mGrabParamBean.setCaptainPhone(mSearchCaptainBean.getPhone());//车队长电话
            }
            if (selectAgentBean != null) {
                mGrabParamBean.setEndAgentIdCard(selectAgentBean.getEndAgentIdCard());
                mGrabParamBean.setEndAgentPhone(selectAgentBean.getEndAgentPhone());
                mGrabParamBean.setEndAgentName(selectAgentBean.getEndAgentName());
                mGrabParamBean.setEndAgentId("" + selectAgentBean.getEndAgentId());
                // The agent id goes both into carDriverRelVO and at the top level of the request.
                map.put("endAgentId", selectAgentBean.getEndAgentId());
            }
            map.put("carDriverRelVO",mGrabParamBean);
            map.put("datefrom","DRIAPP");//来源标识
            map.put("ifAppDzwl",isAppDzwl);
            map.put("carriagePriceUnit",goodsourceBean.getData().getCarriagePriceUnit());
            // Per-box pricing sends both weigh notes (photo, time, weight, gross) nested in
            // orderInfoWeight. Any other unit, including null or empty, sends one note as
            // top-level fields.
            if (!TextUtils.isEmpty(goodsourceBean.getData().getCarriagePriceUnit()) && goodsourceBean.getData().getCarriagePriceUnit().equals("BOX")) {//判断是否是按箱计价  磅单参数需传箱子
                GrabBoxBean mGrabBoxBean = new GrabBoxBean();
                mGrabBoxBean.setBoxNum(getViewText(tvBoxNum));//箱数
                mGrabBoxBean.setDeliverWeightNotesPhoto1(formatImgUrl(zhbdImgUrl));
                mGrabBoxBean.setDeliverWeightNotesTime1(formatDateLong(zhbdTime));
                mGrabBoxBean.setDeliverWeightNotesWeight1(getViewText(etYfzl));

                mGrabBoxBean.setGrossWeight1(getViewText(etGrossWeight));
                mGrabBoxBean.setDeliverWeightNotesPhoto2(formatImgUrl(zhbdImgUrlBox2));
                mGrabBoxBean.setDeliverWeightNotesTime2(formatDateLong(zhbdTimeBox2));
                mGrabBoxBean.setDeliverWeightNotesWeight2(getViewText(etYfzlBox2));
                mGrabBoxBean.setGrossWeight2(getViewText(etGrossWeight2));
                map.put("orderInfoWeight", mGrabBoxBean);
            } else {//按吨计价

                map.put("deliverWeightNotesTime",formatDateLong(zhbdTime));
                map.put("deliverWeightNotesPhoto",formatImgUrl(zhbdImgUrl));
                map.put("primaryWeight",etYfzl.getText().toString().trim());
            }
        Observable.create(emitter -> {
            String result;
            // Both endpoints receive the same JSON body. Only the URL depends on isThird.
            if (isThird){
                result = HttpTool.postJson(PublicApplication.urlData.grabOrderThird, gson.toJson(map));
            } else {
                result = HttpTool.postJson(PublicApplication.urlData.grabOrder, gson.toJson(map));
            }
                    // The raw response is kept before parsing so the warn, DZWL and error handlers
                    // can parse it again into WarnBean, DzwlBean or GrabOrderBean, whose data
                    // shapes differ from ZhSignBean.
                    mGrabResult = result;
            // A null response emits nothing and only completes, which closes the dialog without
            // any toast.
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> gson.fromJson((String) s, ZhSignBean.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ZhSignBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so the request can be disposed together with the activity's other
                // subscriptions.
                if (mCompositeDisposable != null){
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(ZhSignBean bean) {
                switch (bean.getCode()){
                    case "success":
                        ToastUtil.showToast("扫码抢单成功");
                        finish();
                        break;
                    case "error":
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData())){
                            if (bean.getData().equals("DRIVER")){
                                new MyPopupWindow(SignedActivity.this, "提示", "装货签到失败，请先完成实名认证后再扫码抢单", "立即认证", "取消",new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {
                                        // The auth screen is opened and this screen is closed. The
                                        // CAR branch below opens the car list and leaves this
                                        // screen open.
                                        openActivity(AuthDriverResultActivity.class,null);
                                        finish();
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
                            }else if (bean.getData().equals("CAR")){
                                new MyPopupWindow(SignedActivity.this, "提示", "装货签到失败，请先完善车辆资料并审核通过后再扫码抢单", "去完善", "取消",new MyPopupWindow.PopListener() {
                                    @Override
                                    public void onDoubleOkClick() {
                                        openActivity(CarListActivity.class,null);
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
                            }else {
                                ToastUtil.showToast(bean.getMsg());
                            }

                        }else {
                            ToastUtil.showToast(bean.getMsg());
                        }
                        break;
                    case "warn":
                        // The warn message reads data from the raw response, which ZhSignBean does
                        // not expose in this form.
                        WarnBean mWarnBean = gson.fromJson(mGrabResult, WarnBean.class);
                        new MyPopupWindow(SignedActivity.this, "扫码接单操作频繁", "若不确定货源码，可联系业务员" + mWarnBean.getData() + "进行确认。", new MyPopupWindow.PopListener() {
                            @Override
                            public void onDoubleOkClick() {

                            }
                            @Override
                            public void onDoubleCancelClick() {

                            }
                            @Override
                            public void onSingleOkClick() {
                                // Only clears the flag; nothing is resent here. The next submit
                                // carries ifWarn=false.
                                isWarnParam = false;

                            }

                            @Override
                            public void onThirdClick() {

                            }
                        });
                        break;
                    case "DZWL":
                        DzwlBean mDzwlBean = gson.fromJson(mGrabResult, DzwlBean.class);
                        // The string-shaped DZWL response is handled here. The object-shaped one
                        // goes through onError.
                        getLatLng(mDzwlBean.getData());
                        break;
                    case "fail":
                        ToastUtil.showToast(bean.getMsg());
                        break;

                    default:
                        ToastUtil.showToast(bean.getMsg());
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
                DzwlBean mDzwlBean;
                // When the response's data is an object rather than a string, Gson fails the
                // ZhSignBean map step with this message, so an object-shaped DZWL response only
                // arrives here and is handled by parsing the raw text as DzwlBean.
                if (e.getMessage() != null && e.getMessage().contains("a string but was BEGIN_OBJECT") && mGrabResult.contains("DZWL")){
                    mDzwlBean = gson.fromJson(mGrabResult, DzwlBean.class);
                    getLatLng(mDzwlBean.getData());
                }
                // onComplete never runs after onError, so the dialog must be dismissed here too.
                dismissDialog();
                if (!TextUtils.isEmpty(mGrabResult) && !TextUtils.isEmpty(e.getMessage())){
                    // The same parse failure happens on a success response whose data is an
                    // object; reparsing as GrabOrderBean still lets the grab count as successful
                    // and finish the screen.
                    if (e.getMessage().contains("Expected a string but was BEGIN_OBJECT")){
                        GrabOrderBean mGrabOrderBean = gson.fromJson(mGrabResult, GrabOrderBean.class);
                        if (!TextUtils.isEmpty(mGrabOrderBean.getCode())){
                            if (mGrabOrderBean.getCode().equals("success")){
                                ToastUtil.showToast("扫码抢单成功");
                                finish();
                                try {

                                    // Data upload runs only for carrier ids "56" and "45". The
                                    // boolean passed is true only for "45".
                                    if (!TextUtils.isEmpty(goodsourceBean.getData().getCarrierId()) && (goodsourceBean.getData().getCarrierId().equals("56")|| goodsourceBean.getData().getCarrierId().equals("45"))){
                                        //上传埋点数据
                                        UpLoadDataUtils.initDataUpLoad(SignedActivity.this,goodsourceBean.getData().getCarrierId().equals("45"));
                                        UpLoadDataUtils.startTestUpLoad(SignedActivity.this,goodsourceBean.getData().getRealName()
                                                ,mGrabOrderBean.getData().getCode()
                                                ,getViewText(tvCarName),goodsourceBean.getData().getFromName(),goodsourceBean.getData().getEndName()
                                                ,goodsourceBean.getData().getFromCoordinates(),goodsourceBean.getData().getEndCoordinates(),goodsourceBean.getData().getCityFromCode(),goodsourceBean.getData().getCityEndCode());
                                    }
                                } catch (Exception ex) {
                                    Log.e("UPLOADDATA", "异常信息aaa："+e.getMessage());
                                    // This rethrows after finish() has already been called, so an
                                    // upload failure ends up as an uncaught exception.
                                    throw new RuntimeException(ex);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });

    }

    /**
     * Its single button opens driver authentication and closes this screen.
     */
    public void showPerfectPopWindow(){//电子印章注册失败

        new MyPopupWindow(this, "注册失败", "电子印章注册失败，请更新完善身份证信息后，再次进入装货签到页面。", "去完善", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {

            }
            @Override
            public void onDoubleCancelClick() {

            }
            @Override
            public void onSingleOkClick() {
                openActivity(AuthDriverResultActivity.class,null);
                finish();
            }

            @Override
            public void onThirdClick() {

            }
        });
    }

}
