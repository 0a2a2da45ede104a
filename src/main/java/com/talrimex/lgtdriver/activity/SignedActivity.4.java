package com.talrimex.lgtdriver.activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.CreatUrlBean;
import com.talrimex.lgtdriver.bean.PICCParamBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SelectDischargeBean;
import com.talrimex.lgtdriver.bean.SelectGoodSourceBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.CompareDoubleUtils;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.UpLoadDataUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;

/**
 * 去交易保存信息
 */

public class SignedActivity extends BaseActivity {

    RelativeLayout rlToCaptain;
    ImageView ivGoKhmc;
    ImageView ivGoWtf;
    EditText etYfzl;
    EditText etYfzlBox2;
    ImageView ivSelect;
    ImageView ivUnselect;
    Button btZh;
    private long xhbdTime;
    private long zhbdTime;
    private long xhbdTimeBox2;
    private long zhbdTimeBox2;
    TextView tvZhtime;
    TextView tvXhtime;
    ImageView ivZhbd;
    ImageView ivDelZH;
    RelativeLayout rlZhbd;
    RelativeLayout rlXhbd;
    ImageView ivXhbd;
    ImageView ivDelXH;
    RelativeLayout rlZhbdBox2;
    ImageView ivZhbdBox2;
    ImageView ivDelZHBox2;
    TextView tvZhtimeBox2;
    RelativeLayout rlXhbdBox2;
    ImageView ivXhbdBox2;
    ImageView ivDelXHBox2;
    TextView tvXhtimeBox2;
    RelativeLayout rlZhbdCar;
    ImageView ivZhbdCar;
    ImageView ivDelZHCar;
    RelativeLayout rlXhbdCar;
    ImageView ivXhbdCar;
    ImageView ivDelXHCar;
    LinearLayout llZhBox2;
    /**
     * Photo URLs become empty after a delete.
     */
    private String xhbdImgUrl;
    private String zhbdImgUrl;
    private String xhbdImgUrlCar;
    private String zhbdImgUrlCar;
    private String xhbdImgUrlBox2;
    private String zhbdImgUrlBox2;
    /**
     * pi * 3000 / 180, about 52.3599, used only by GCJ02_To_BD09.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    RelativeLayout rlFront;
    ImageView ivDelFront;
    ImageView ivFront;
    RelativeLayout rlBack;
    ImageView ivDelBack;
    ImageView ivBack;
    RelativeLayout rlSide;
    ImageView ivDelSide;
    ImageView ivSide;
    private String carFontImgUrl;
    private String carBackImgUrl;
    private String carSideImgUrl;
    private SelectDischargeBean.Data mData;
    private String mDriverId;
    private String mCarNo;
    /**
     * Creates an empty inner Data through a throwaway outer instance, so the field is never null
     * at start.
     */
    private SearchCaptainBean.Data mSearchCaptainBean = new SearchCaptainBean().new Data();
    private SelectGoodSourceBean goodsourceBean;
    /**
     * Chooses between goodsourceBean and mData as the order data throughout onClick.
     */
    private boolean isGrab;

    /**
     * 添加印章
     */
    private void registerSeal() {
        new MyPopupWindow(this, "添加印章",
                "请添加个人电子印章，以完成《货物运输协议》签署。",
                "去设置", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleOkClick() {


            }

            @Override
            public void onDoubleCancelClick() {

            }

            @Override
            public void onSingleOkClick() {
                Intent intent = new Intent(SignedActivity.this, SetFingerActivity.class);
                intent.putExtra("is_for_result", true);
                // Uses the same request code 48 as startWebActivity, so results from seal setup
                // and from web signing both arrive under 48.
                startActivityForResult(intent, 48);
            }

            @Override
            public void onThirdClick() {

            }
        });
    }

    /**
     * 签署运输协议
     */
    private void creatUrl(String truckTypesId) {
        showDialog();
        Map map = new HashMap();
        map.put("userId", truckTypesId);
        // A null reply from postJson emits no item and only completes, so no toast appears and
        // onComplete just closes the dialog.
        Observable.create(e -> {
            String reStr = HttpTool.postJson(PublicApplication.urlData.createUrl, gson.toJson(map));
            if (reStr != null) {
                e.onNext(reStr);
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map(json -> (CreatUrlBean) new Gson().fromJson((String) json, CreatUrlBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreatUrlBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Ties the subscription to mCompositeDisposable when that exists;
                        // otherwise it is never added there.
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CreatUrlBean repons) {

                        if (repons != null && repons.getCode() != null) {
                            switch (repons.getCode()) {
                                case "200":
                                    // 进入webview 地址
                                    startWebActivity(repons.getUrl());

                                    break;
                                // No toast and no navigation for this code; the dialog still
                                // closes in onComplete.
                                case "2":
                                    // 未注册电子合同账号
                                    break;
                                default:
                                    ToastUtil.showToast(repons.getMessage());
                                    break;
                            }
                        }else{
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

    /**
     * 进入webview页面
     */
    private void startWebActivity(String url) {

        Intent intent = new Intent(this, MeWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("driver_id", mDriverId);
        // Shares request code 48 with registerSeal.
        startActivityForResult(intent, 48);
    }

    public void onClick(View view) {
        // A new Bundle for every click; only the branches that open an activity fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_picc: {
                // 保险
                PICCParamBean piccParamBean = new PICCParamBean();
                // isGrab picks the data source. Phone, vehicle number and primary weight come from
                // different fields in the two branches: getPhone, mCarNo and the estimated weight
                // here, against getRealPhone, getVehicleNumber and getPrimaryWeight.
                if (isGrab) {
                    piccParamBean.setCarrierName(goodsourceBean.getData().getCarrierName());
                    piccParamBean.setEndName(goodsourceBean.getData().getEndName());
                    piccParamBean.setFromName(goodsourceBean.getData().getFromName());
                    piccParamBean.setGoodsType(goodsourceBean.getData().getGoodsName());
                    piccParamBean.setRealName(goodsourceBean.getData().getRealName());
                    piccParamBean.setIdcard(goodsourceBean.getData().getIdcard());
                    piccParamBean.setPhone(goodsourceBean.getData().getPhone());
                    piccParamBean.setVehicleNumber(mCarNo);
                    piccParamBean.setCurrentCarriageUnitPrice(goodsourceBean.getData().getGoodsUnitPrice());
                    piccParamBean.setPrimaryWeight(goodsourceBean.getData().getEstimateGoodsWeight());
                    piccParamBean.setInsuredGoodsType(goodsourceBean.getData().getInsuredGoodsType());
                    piccParamBean.setPiccFreightInsurance(goodsourceBean.getData().getPiccFreightInsurance());
                    piccParamBean.setRate(goodsourceBean.getData().getRate());
                } else {
                    piccParamBean.setCarrierName(mData.getCarrierName());
                    piccParamBean.setEndName(mData.getEndName());
                    piccParamBean.setFromName(mData.getFromName());
                    piccParamBean.setGoodsType(mData.getGoodsName());
                    piccParamBean.setRealName(mData.getRealName());
                    piccParamBean.setIdcard(mData.getIdcard());
                    piccParamBean.setPhone(mData.getRealPhone());
                    piccParamBean.setVehicleNumber(mData.getVehicleNumber());
                    piccParamBean.setCurrentCarriageUnitPrice(mData.getGoodsUnitPrice());
                    piccParamBean.setPrimaryWeight(mData.getPrimaryWeight());
                    piccParamBean.setInsuredGoodsType(mData.getInsuredGoodsType());
                    piccParamBean.setPiccFreightInsurance(mData.getPiccFreightInsurance());
                    piccParamBean.setRate(mData.getRate());
                }
                bundle.putSerializable("sign_data", piccParamBean);
                if (CompareDoubleUtils.isPiccZero(getViewText(etYfzl)) && llZhBox2.getVisibility() == View.VISIBLE
                        && CompareDoubleUtils.isPiccZero(getViewText(etYfzlBox2))) {
                    // When both weight fields count as zero for insurance and the second box row
                    // is shown, the estimated goods weight stands in for both boxes and is added
                    // to itself.
                    bundle.putString("loading_weight", CalcUtis.piccAdd(isGrab?goodsourceBean.getData().getEstimateGoodsWeight():mData.getEstimateGoodsWeight()
                            , isGrab?goodsourceBean.getData().getEstimateGoodsWeight():mData.getEstimateGoodsWeight())+"");
                } else {
                    // Otherwise the entered weights are summed, and the second box's weight counts
                    // only while its row is visible.
                    bundle.putString("loading_weight", CalcUtis.piccAdd(getViewText(etYfzl), llZhBox2.getVisibility() == View.VISIBLE ? getViewText(etYfzlBox2) : "0" + "") + "");
                }


                openActivity(PICCActivity.class, bundle);
                break;
            }
            case R.id.rl_khmc:
                // 客户名称
                if (ivGoKhmc.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(SignedActivity.this, ChooseCustomerNameActivity.class);
                    intent.putExtra("line_id", goodsourceBean.getData().getLineGoodsRelId());
                    // Request codes 801 (customer) and 800 (client) tell the two picker results
                    // apart.
                    startActivityForResult(intent, 801);

                }

                break;
            case R.id.rl_wtf:
                if (ivGoWtf.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(SignedActivity.this, ChooseClientActivity.class);
                    intent.putExtra("line_id", goodsourceBean.getData().getLineGoodsRelId());
                    startActivityForResult(intent, 800);
                }
                break;
            case R.id.tv_save:
                cancelOrder();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_choose_car:
                showCarselect(goodsourceBean.getData().getCars());
                break;
            case R.id.ll_choose_box:
                // Box selection only works when coming from a grabbed goods source.
                if (isGrab) {
                    showBoxselect();
                }
                break;
            case R.id.rl_agent:
                showAgentselect(goodsourceBean.getData().getManager());
                break;

            case R.id.rl_totrajec:
                bundle.putString("order_code", mData.getCode());
                openActivity(OrderProcessActivity.class, bundle);
                break;
            case R.id.tv_ysxy:

                // is_agent is true whenever an agent id is present, whatever its value.
                bundle.putBoolean("is_agent", mData.getAgentId() != null);

                if (!TextUtils.isEmpty(mData.getCapitalTransferType())) {
                    // Only the exact string PAYTOCAPTAIN marks captain payment; an empty or any
                    // other value sends is_captain false.
                    if (mData.getCapitalTransferType().equals("PAYTOCAPTAIN")) {
                        // 是船老大支付运费
                        bundle.putBoolean("is_captain", true);
                        // 有没有 选择船老大
                        if (rlToCaptain.getVisibility() == View.VISIBLE && (mSearchCaptainBean != null)) {
                            // 是否是通过船老大查询接口查询出来的船老大信息
                            bundle.putBoolean("is_select_captain_by_driver", true);
                            // mSearchCaptainBean is created empty with the activity, so its null
                            // check passes unless it is reassigned, and rlToCaptain's visibility
                            // decides this branch.
                            bundle.putString("captain_name", mSearchCaptainBean.getRealName());
                            bundle.putString("captain_phone", mSearchCaptainBean.getPhone());
                            bundle.putString("captain_id", mSearchCaptainBean.getIdcard());


                        } else {
                            // 是否是通过船老大查询接口查询出来的船老大信息
                            bundle.putBoolean("is_select_captain_by_driver", false);
                        }


                    } else {
                        // 不是船老大支付运费
                        bundle.putBoolean("is_captain", false);

                    }
                } else {
                    // 不是船老大支付运费
                    bundle.putBoolean("is_captain", false);

                }


                bundle.putString("order_code", mData.getCode());
                openActivity(HwysxyActivity.class, bundle);
                break;
            case R.id.rl_captain:
                // 查询船老大
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("code_flag", 105);
                // The request code and code_flag are both 105, matching the captain search result.
                startActivityForResult(intent, 105);
                break;
            case R.id.iv_unselect:
                // 不选择转化
                ivUnselect.setVisibility(View.GONE);
                ivSelect.setVisibility(View.VISIBLE);
                btZh.setBackgroundResource(R.drawable.iv_bt_bg);
                break;
            case R.id.iv_select:
                // 选择转化
                ivSelect.setVisibility(View.GONE);
                ivUnselect.setVisibility(View.VISIBLE);
                btZh.setBackgroundResource(R.drawable.anniunoclick);
                break;
            case R.id.ll_xhbdccrq:
                // The last argument tells the four date fields apart: 1 and 2 for before, 3 and 4
                // for after, with the even codes for the second box. A time not yet picked is
                // passed as "0".
                showTimePicker(SignedActivity.this, tvXhtime, xhbdTime + "", 3);
                break;
            case R.id.ll_zhbdccrq:
                showTimePicker(SignedActivity.this, tvZhtime, zhbdTime + "", 1);
                break;
            case R.id.iv_zhbd_photo:
                // 转化前车斗照片
                showCarselect(zhbdImgUrl, 12, false);
                break;
            case R.id.iv_del_zh:
                //删除转化前车斗照片
                zhbdImgUrl = "";
                rlZhbd.setVisibility(View.VISIBLE);
                ivZhbd.setWillNotDraw(true);
                ivDelZH.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_xhbd_photo:
                // 选择转化后车斗照片
                showCarselect(xhbdImgUrl, 13, false);
                break;
            case R.id.iv_del_xh:
                xhbdImgUrl = "";
                rlXhbd.setVisibility(View.VISIBLE);
                ivXhbd.setWillNotDraw(true);
                ivDelXH.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_zhbdccrq_box2:
                showTimePicker(SignedActivity.this, tvZhtimeBox2, zhbdTimeBox2 + "", 2);
                break;
            case R.id.ll_xhbdccrq_box2:
                showTimePicker(SignedActivity.this, tvXhtimeBox2, xhbdTimeBox2 + "", 4);
                break;
            case R.id.iv_zhbd_photo_box2:
                // 转化前车斗照片
                showCarselect(zhbdImgUrlBox2, 51, false);
                break;
            case R.id.iv_del_xh_box2:
                xhbdImgUrlBox2 = "";
                rlXhbdBox2.setVisibility(View.VISIBLE);
                ivXhbdBox2.setWillNotDraw(true);
                ivDelXHBox2.setVisibility(View.INVISIBLE);
                break;

            case R.id.iv_xhbd_photo_box2:
                // 选择转化后车斗照片
                showCarselect(xhbdImgUrlBox2, 52, false);
                break;
            case R.id.iv_del_zh_box2:
                //删除转化前车斗照片
                zhbdImgUrlBox2 = "";
                rlZhbdBox2.setVisibility(View.VISIBLE);
                ivZhbdBox2.setWillNotDraw(true);
                ivDelZHBox2.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_zhbd_photo_car:
                // 车前照片
                showCarselect(zhbdImgUrlCar, 53, true);
                break;
            case R.id.iv_del_zh_car:
                //删除车前照片
                zhbdImgUrlCar = "";
                rlZhbdCar.setVisibility(View.VISIBLE);
                ivZhbdCar.setWillNotDraw(true);
                ivDelZHCar.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_xhbd_photo_car:
                // 车后照片
                showCarselect(xhbdImgUrlCar, 54, true);
                break;
            case R.id.iv_del_xh_car:
                xhbdImgUrlCar = "";
                rlXhbdCar.setVisibility(View.VISIBLE);
                ivXhbdCar.setWillNotDraw(true);
                ivDelXHCar.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_start:
                if (isGrab) {
                    // Null guard. The coordinates go through UpLoadDataUtils.getLatLng, with true
                    // for one part of the pair and false for the other.
                    if (goodsourceBean != null)
                        showMapList(UpLoadDataUtils.getLatLng(goodsourceBean.getData().getFromCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(goodsourceBean.getData().getFromCoordinates(), false) + "",
                                goodsourceBean.getData().getFromName());

                } else {
                    if (mData != null)
                        showMapList(UpLoadDataUtils.getLatLng(mData.getFromCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(mData.getFromCoordinates(), false) + "",
                                mData.getFromName());

                }

                break;

            case R.id.iv_end:

                if (isGrab) {
                    if (goodsourceBean != null)
                        showMapList(UpLoadDataUtils.getLatLng(goodsourceBean.getData().getEndCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(goodsourceBean.getData().getEndCoordinates(), false) + "",
                                goodsourceBean.getData().getEndName());

                } else {
                    if (mData != null)
                        showMapList(UpLoadDataUtils.getLatLng(mData.getEndCoordinates(), true) + "",
                                UpLoadDataUtils.getLatLng(mData.getEndCoordinates(), false) + "",
                                mData.getEndName());

                }
                break;

            case R.id.iv_third_front:
                // 车前面
                showCarselect(carFontImgUrl, 55, false);
                break;
            case R.id.iv_third_del_front:
                carFontImgUrl = "";
                rlFront.setVisibility(View.VISIBLE);
                ivFront.setWillNotDraw(true);
                ivDelFront.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_third_back:
                // 车背面
                showCarselect(carBackImgUrl, 56, false);
                break;
            case R.id.iv_third_del_back:
                carBackImgUrl = "";
                rlBack.setVisibility(View.VISIBLE);
                ivBack.setWillNotDraw(true);
                ivDelBack.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_third_side:
                // 车侧面
                showCarselect(carSideImgUrl, 57, false);
                break;
            case R.id.iv_third_del_side:
                carSideImgUrl = "";
                rlSide.setVisibility(View.VISIBLE);
                ivSide.setWillNotDraw(true);
                ivDelSide.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void showMapList(String lat, String lon, String name) {
        // Display names and package names are parallel arrays.
        String[] strArray = new String[]{"百度地图", "高德地图", "腾讯地图"};
        String[] mapPackageArray = new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SignedActivity.this);
        // 设置标题
        builder.setTitle("请选择地图");
        // 设置列表
        builder.setItems(strArray, (dialog, which) -> {
            // which indexes strArray and mapPackageArray together, so both arrays and this switch
            // must keep the same order.
            if (isInstalled(mapPackageArray[which])) {
                switch (which) {
                    case 0:
                        gotoBaiDuMap(lat, lon, name);
                        break;
                    case 1:
                        gotoGaoDeMap(lat, lon, name);
                        break;
                    case 2:
                        gotoTencentMap(lat, lon, name);
                        break;
                }
            } else {
                ToastUtil.showToast(strArray[which] + "未安装");
            }
        });
        builder.create().show();
    }

    private boolean isInstalled(String mapPackage) {
        if (TextUtils.isEmpty(mapPackage))//用于判断包是否安装
            return false;
        // Any failure to look up the package counts as not installed.
        try {
            getPackageManager().getPackageInfo(mapPackage, 0);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //高德地图
    private void gotoGaoDeMap(String lat, String lon, String name) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        // The place name and coordinates are put into the URI as given.
        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname" +
                "&poiname=" + name +
                "&lat=" + lat + "&lon=" + lon + "&dev=0"));
        startActivity(intent);
    }

    /**
     * Text that is not a number yields 0 instead of an exception, so a bad coordinate becomes 0
     * before conversion.
     */
    private double parseLatLon(String name) {
        double a = 0;
        try {
            a = Double.parseDouble(name);
            return a;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;

    }

    //百度地图
    private void gotoBaiDuMap(String lat, String lon, String name) {
        Intent intent = new Intent();
        // Only the Baidu path converts coordinates. Amap and Tencent get lat and lon exactly as
        // received.
        intent.setData(Uri.parse("baidumap://map/marker?location=" + GCJ02_To_BD09(parseLatLon(lat), parseLatLon(lon)) + "&title=" + name + "&content=" + name + "&traffic=on&src=andr.baidu.openAPIdemo"));
        startActivity(intent);
    }

    //腾讯地图
    private void gotoTencentMap(String lat, String lon, String name) {
        Intent intent = new Intent();
        // Coordinates are sent in lat,lon order.
        intent.setData(Uri.parse("qqmap://map/geocoder?coord=" + lat + "," + lon + "&referer=" + "YOUR_TENCENT_MAP_KEY"));
        startActivity(intent);
    }


    /**
     * 火星坐标系 (GCJ-02) 转 百度坐标系 (BD-09)
     * 即 谷歌、高德 转 百度
     */
    public static String GCJ02_To_BD09(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // GCJ-02 to BD-09: x is longitude and y latitude, and x_pi (about 52.36) drives the small
        // sine and cosine perturbations.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        // A point such as lat 39.9, lon 116.4 comes out near lat 39.906, lon 116.4065; the
        // perturbation moves it by well under 0.001 degree.
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Latitude comes first, the order the location parameter in gotoBaiDuMap is built with.
        return bd_lat + "," + bd_lon;
    }
}
