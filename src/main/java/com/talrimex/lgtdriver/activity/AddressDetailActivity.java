/*
 * Shows one address on an AMap map with its city and street text, and offers to hand the address
 * to an installed external map app for navigation. onCreate sets the layout, and initView then
 * reads the intent extras, splits the coordinate string into longitude and latitude, and starts
 * the map view. It centres the camera on that point at zoom 15 and drops a marker there. The map
 * view's lifecycle is forwarded from onResume, onPause and onDestroy. Tapping the navigation icon
 * opens a chooser dialog; the chosen app is checked for installation and then launched through its
 * own map URI, with coordinates converted from GCJ02 to BD09 where that app needs them.
 */
package com.talrimex.lgtdriver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.utils.AMapUtil;
import com.talrimex.lgtdriver.utils.ToastUtil;

public class AddressDetailActivity extends BaseActivity {


    /*
    地址界面
    *
    * */

    TextView tvCity;
    TextView tvStreet;

    /**
     * Intent extra keys that a caller uses to pass the city name, the street name and the
     * coordinate pair.
     */
    public static String CITY_NAME="city_name";
    public static String STREET_NAME="street_name";
    public static String LAT_LON="lat_lon";
    private MapView mapView;
   private AMap aMap ;

    /**
     * Placeholder only, because initView always replaces it; it becomes 0,0 when the coordinate
     * extra is missing or not numeric.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点

    private String mLatLon;
    /**
     * Substrings of mLatLon; both stay null when the extra is empty.
     */
    private String mLat,mLon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail_layout);
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls so that it can render, pause and
        // release its resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initView(Bundle bundle) {
        tvCity.setText(getIntent().getStringExtra(CITY_NAME));
        tvStreet.setText(getIntent().getStringExtra(STREET_NAME));
        mLatLon = getIntent().getStringExtra(LAT_LON);
        if(!TextUtils.isEmpty(mLatLon)){
            // The extra is split at its first comma, with the part before it as longitude and the
            // part after it as latitude; for example, "116.33,39.94" gives mLon "116.33" and mLat
            // "39.94".
            mLat = mLatLon.substring(mLatLon.indexOf(",")+1);
            mLon = mLatLon.substring(0,mLatLon.indexOf(","));
        }

        // When the extra is empty, mLat and mLon are still null here, and parseLatLon turns them
        // into 0.0.
        mStartPoint = new LatLonPoint(parseLatLon(mLat),parseLatLon(mLon));

        // The SDK's privacy display and consent flags are set before the map view is created.
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
        mapView = findViewById(R.id.map);//初始化地图
        // The map view needs the saved state passed to onCreate before getMap is called on it.
        mapView.onCreate(bundle);

        if(mapView != null){
            aMap = mapView.getMap();

            // A bounds built from a single point collapses to that point, so the first move
            // centres the camera there with 1 px padding, and the second move fixes the zoom at
            // 15.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(new LatLng(parseLatLon(mLat),parseLatLon(mLon)));
            LatLngBounds bounds = boundsBuilder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 1));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

            setfromandtoMarker();

        }
    }

    /**
     * Click handler attached by the view binding; only the navigation icon is handled, and it
     * passes the street text as the destination name.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_navi:
                showMapList(mLat,mLon,tvStreet.getText().toString().trim());//调用第三方app直接导航

                break;
        }
    }

    private void showMapList(String lat,String lon,String mEndPoi){
        // mMapName and mMapPackage are parallel arrays indexed by the dialog's `which`, and the
        // switch below uses the same indices, so all three must keep one order; for example, which
        // = 1 checks com.autonavi.minimap and then calls gotoGaoDeMap.
        final String[] mMapName={"百度地图","高德地图","腾讯地图"};
        final String[] mMapPackage={"com.baidu.BaiduMap",
                "com.autonavi.minimap",
                "com.tencent.map"};

        new AlertDialog.Builder(this)
                .setTitle("请选择地图")
                .setItems(mMapName, (dialog, which) -> {

                    boolean isInstall=isInstalled(mMapPackage[which]);//依次对各个地图客户端判断是否安装
                    if (isInstall){//当前地图客户端已安装，则跳转

                        switch (which){
                            case 0:
                                gotoBaiDuMap(lat,lon,mEndPoi);

                                break;

                            case 1:
                                gotoGaoDeMap(lat,lon,mEndPoi);

                                break;

                            case 2:
                                gotoTencentMap(lat,lon,mEndPoi);

                                break;
                        }

                    } else{//当前地图客户端未安装，则弹出toast

                        // The toast names the selected app as not installed, and nothing is
                        // launched.
                        ToastUtil.showToast(mMapName[which]+"未安装");
                    }
                }).create().show();
    }

    /**
     * 根据包名判断地图是否安装
     */

    private boolean isInstalled(String packagename){

        // A null or empty package name short-circuits to false.
        if (TextUtils.isEmpty(packagename)){
            return false;
        }

        PackageInfo packageInfo=null;
        // getPackageInfo throws when the package is absent; any exception is swallowed and leaves
        // packageInfo null, so the method reports the app as not installed.
        try {

            packageInfo=getPackageManager().getPackageInfo(packagename,0);
        }catch (Exception e){

        }

        if (packageInfo==null){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 调起高德地图显示目的地
     */

    private void gotoGaoDeMap(String lat,String lon,String endpoi){

        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");



        // The package is set explicitly, so only the AMap app can handle this viewMap URI; lat and
        // lon are passed as the raw strings from the extra, without conversion.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=appname" +
                "&poiname=" + endpoi +
                "&lat=" + lat +
                "&lon=" + lon +
                "&dev=0"));


        startActivity(intent);


    }

    /**
     * Converts the point to BD09 first, then builds a marker URI with endpoi as the title and the
     * street text as the content; no package is set, so the system resolves the intent by URI
     * scheme.
     */
    private void gotoBaiDuMap(String lat,String lon,String endpoi){

        Intent intent=new Intent();

        intent.setData(Uri.parse("baidumap://map/marker?location="+
                GCJ02_To_BD09(parseLatLon(lat),parseLatLon(lon))+
                "&title="+
                endpoi+
                "&content="+
                tvStreet.getText().toString().trim()+
                "&traffic=on"+
                "&src="+
                "andr."+
                "baidu"+
                ".openAPIdemo"));


        startActivity(intent);
    }

    /**
     * Passes the raw GCJ02 strings as "lat,lon" without conversion, and resolution again depends
     * on the URI scheme alone.
     */
    private void gotoTencentMap(String lat,String lon,String endpoi){

        Intent intent=new Intent();

        intent.setData(Uri.parse("qqmap://map/geocoder?coord="+
                lat+
                ","+
                lon+
                "&referer=YOUR_TENCENT_MAP_KEY"));

        startActivity(intent);
    }
    /**
     *  经纬度转数字
     */
    private double parseLatLon(String latlon){
        // Null or non-numeric input, such as "abc", logs the stack trace and yields 0.0, so
        // callers never see an exception.
        double result=0d;
        try{
            result=Double.parseDouble(latlon);
        }catch(NumberFormatException | NullPointerException exc) {
            exc.printStackTrace();
        }
        return result;
    }


    /**
     * 火星坐标(GCJ02)转百度坐标(BD09)
     */
    public static double pi = 3.14159265358979324;
    /**
     * pi * 3000 / 180, about 52.36, used as the frequency inside the sine and cosine correction
     * terms.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;//圆周率转换量

    /**
     * Treats (lng, lat) as a point, takes its radius z and angle theta with small periodic
     * corrections, then shifts by 0.0065 in longitude and 0.006 in latitude, and returns
     * "lat,lng". For example, input (0, 0) gives z = 0 and theta = 0.000003, so the result is
     * "0.006,0.0065".
     */
    public static String GCJ02_To_BD09(double lat, double lng){


        double x = lng, y = lat;

        double z =Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);

        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);

        lng = z * Math.cos(theta) + 0.0065;
        lat = z * Math.sin(theta) + 0.006;

        return lat+","+lng;

    }

    /**
     * 设置地点的图标
     */
    private void setfromandtoMarker() {
        // Places a single marker at mStartPoint, converted to a map LatLng, using the dingwei
        // drawable as its icon.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei)));
    }
}
