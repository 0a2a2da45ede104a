/*
 * Shows a waybill's progress. On every resume it posts the order code to the progress endpoint on
 * an IO thread and parses the reply with Gson. Back on the main thread it puts the newest status
 * in the header, lists the older steps in the RecyclerView and redraws the map through setUpMap.
 * setUpMap clears all overlays, gathers the start point, each usable trajectory point and the end
 * point into one LatLng list, then draws a solid route, a dotted route and start and end markers.
 * Every MapView lifecycle callback is forwarded from the matching activity override, and a header
 * row shows or hides the step list.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.OrderProcessAdapter;
import com.talrimex.lgtdriver.adapter.WindowAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ProcessBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.AMapUtil;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单进度
 */
public class OrderProcessActivity extends BaseActivity {

    /**
     * These are package-visible so the view binding class in this package can assign them;
     * onCreate calls setText on them, so binding must have run by then.
     */
    TextView tvTitle;
    TextView tvBack;
    TextView tvLatestStatus;//最新状态
    TextView tvPhone;
    TextView tvOprateTime;//操作时间
    TextView tvShouqizhankai;//收起/展开进度详情
    ImageView ivShouqizhankai;
    RecyclerView mRecycler;
    private Context mContext;
    /**
     * Holds the process steps from the latest reply, minus the newest entry, which goes to the
     * header; it is null until the first successful load.
     */
    List<ProcessBean.Data.Process> mData;
    private OrderProcessAdapter mAdapter;
    public static final String ORDER_CODE = "order_code";
    private String mOrderCode;
    private MapView mapView;
    private AMap aMap;
    /**
     * These fixed default points are read only by searchRouteResult and setfromandtoMarker; the
     * map drawn from server data uses the start and end fields further down.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295,116.335891);//起点，116.335891,39.942295
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576,116.481288);//终点，116.481288,39.995576
    GeocodeSearch geocoderSearch;
    private DriveRouteResult mDriveRouteResult;

    private RouteSearch mRouteSearch;//导航
    private final int ROUTE_TYPE_DRIVE = 2;//驾车

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_order_process_layout);
        // The privacy flags are set before GeocodeSearch and RouteSearch are constructed; those
        // constructors can throw AMapException, which is only printed and leaves the field null.
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);

        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (mapView != null) {
            aMap = mapView.getMap();
            try {
                geocoderSearch = new GeocodeSearch(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }

        // The order code is the only value sent in the progress request.
        mOrderCode = getIntent().getStringExtra(ORDER_CODE);
        tvTitle.setText("运单进度");
        tvBack.setText("运单详情");
        LinearLayoutManager mLinear = new LinearLayoutManager(this);
        mLinear.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLinear);
        mRecycler.setNestedScrollingEnabled(false);
        // mData is still null here; initData hands the loaded list to the adapter.
        mAdapter = new OrderProcessAdapter(R.layout.item_order_process_layout,mData);
        mRecycler.setAdapter(mAdapter);
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Reloading on each resume refetches progress after the user returns from another screen;
        // setUpMap clears the map first, so overlays do not pile up.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("code", mOrderCode);
        // The raw response is emitted only when it is non-null, so a null response completes the
        // stream without onNext and leaves the screen unchanged.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String url = PublicApplication.urlData.orderProgress;
            String orderProgress = HttpTool.postJson(url, gson.toJson(map));
            if (orderProgress != null) {
                emitter.onNext(orderProgress);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(orderProgress -> {
                    Gson gson = new Gson();
                    return gson.fromJson(orderProgress, ProcessBean.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable lets the base activity's composite cancel the
                        // request; if that composite is null, the request is not tracked.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ProcessBean processBean) {
                        String code1 = processBean.getCode();
                        // Only the "success" code is handled; any other code leaves the screen as
                        // it was.
                        switch (code1) {
                            case "success":
                                mData = processBean.getData().getProcess();
                                // Entry 0 is the newest step: with three steps, the header shows
                                // step 0 and, after the removal below, the list gets the other
                                // two.
                                if (mData != null && mData.size() > 0 && mData.get(0) != null) {
                                    tvLatestStatus.setText(formatText(mData.get(0).getStateValue()));
                                    tvOprateTime.setText(formatText(mData.get(0).getOperateTime()));
                                }
                                if (mData != null && mData.size() > 0) {
                                    mData.remove(0);
                                }
                                mAdapter.setNewData(mData);
                                // Both coordinates arrive as "longitude,latitude" strings in the
                                // reply's initial point, and the trajectory points come from the
                                // same bean.
                                setUpMap(processBean.getData().getInitialPoint().getFromCoordinates(), processBean.getData().getInitialPoint().getEndCoordinates()
                                ,processBean);
                                break;
                        }
                    }

                    // Errors are dropped, so a failed request changes nothing on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Draws an empty green polyline and starts a driving route search between the fixed default
     * points; it returns early when no map is available.
     */
    private void setMapView() {
        if (aMap == null) {
            return;
        }
        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.width(5).geodesic(true).color(Color.GREEN);
        aMap.addPolyline(polyOptions);
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_shouqijindu:
                // The label decides the action: text containing 展开 (expand) means the list is
                // hidden, so it is shown; any other text hides it.
                if (tvShouqizhankai.getText().toString().contains("展开")) {
                    tvShouqizhankai.setText("收起进度详情");
                    ivShouqizhankai.setBackgroundResource(R.drawable.shouqi);
                    mRecycler.setVisibility(View.VISIBLE);
                    // A new adapter is built on the current mData, so the expanded list reflects
                    // the most recent load.
                    mAdapter = new OrderProcessAdapter(R.layout.item_order_process_layout,mData);
                    mRecycler.setAdapter(mAdapter);
                } else {
                    tvShouqizhankai.setText("展开查看进度详情");
                    ivShouqizhankai.setBackgroundResource(R.drawable.zhankai);
                    mRecycler.setVisibility(View.GONE);
                }
                break;
        }
    }

    /*开始搜索路径规划方案*/
    public void searchRouteResult(int routeType, int mode) {
        // Only a null start point stops the search; a null end point shows a toast, but the query
        // is still built.
        if (mStartPoint == null) {
            ToastUtil.showToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.showToast("终点未设置");
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // mode is passed as the driving strategy; the two nulls mean no waypoints and no avoid
            // areas, and the empty string means no avoided road.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");
            // The route is calculated asynchronously, so this call returns at once without a
            // result.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /*显示地图起点和终点mark*/
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end)));
    }
    /**
     * showListLat and startEndList set these from "lon,lat" strings, and setUpMap reads them for
     * the markers; when a string is empty or has no comma, they keep their previous values.
     */
    private double startLon, startLan, endLon, endLan;//出发点经纬度，目的地经纬度
    private List<LatLng> list;
    private Marker mMarker;
    /**
     * Records whether a map click has already happened since the selected marker's info window
     * opened, so the next map click hides that window.
     */
    private boolean infoWindowShown;


    /**
     * Builds the solid-route point list: the start point first, or (0,0) when the string is empty
     * or has no comma, then one point per trajectory entry with usable coordinates, so the result
     * always has at least one element. It also installs the info-window adapter and the click
     * listeners, and it adds a marker for each trajectory point.
     */
    private List<LatLng> showListLat(String fromCoordinates, String endCoordinates,ProcessBean data) {
        List<LatLng> oldList = new ArrayList<>();
        if (!TextUtils.isEmpty(fromCoordinates) && fromCoordinates.contains(",")) {
            // Splits at the first comma into longitude, then latitude: "116.33,39.94" gives
            // startLon 116.33, startLan 39.94 and LatLng(39.94, 116.33).
            startLon = parseDouble(fromCoordinates.substring(0, fromCoordinates.indexOf(",")));
            startLan = parseDouble(fromCoordinates.substring(fromCoordinates.indexOf(",") + 1));
            oldList.add(new LatLng(startLan, startLon));
        } else {
            oldList.add(new LatLng(0, 0));
        }

        aMap.setInfoWindowAdapter(new WindowAdapter(this));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                infoWindowShown = false;
                mMarker = marker;
                // Returning false keeps the map's default marker handling, which opens the info
                // window.
                return false;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The first map click after a marker's window opens only sets the flag; the second
                // click hides the window.
                if (mMarker != null && mMarker.isInfoWindowShown() && !infoWindowShown) {
                    infoWindowShown = true;
                } else if (mMarker != null && mMarker.isInfoWindowShown() && infoWindowShown) {
                    mMarker.hideInfoWindow();
                }
            }
        });

        List<ProcessBean.Data.Trajectories> mData = new ArrayList<>();
        // The trajectory list from the reply must be non-null, because addAll would throw on null.
        mData.addAll(data.getData().getTrajectories());

        for (int i = 0; i < mData.size(); i++) {
            String latitudes = mData.get(i).getLatitudes();
            String longitude = mData.get(i).getLongitude();
            // Entries whose latitude or longitude is empty or the literal text "null" are left out
            // of both the line and the markers.
            if (!TextUtils.isEmpty(latitudes) && !TextUtils.isEmpty(longitude)&& !latitudes.equals("null") && !longitude.equals("null")){
                // The snippet holds the time, speed and position lines shown in the marker's info
                // window.
                String snippet = "时间：" + formatText(mData.get(i).getTrajectoryReceiveTime()) + "\n"
                        + "速度：" + formatText(mData.get(i).getVehicleCurrentSpeed() + "  km/h\n"
                        + "位置：" + formatText(mData.get(i).getVehicleGeographyPosition()));
                oldList.add(new LatLng(parseDouble(latitudes), parseDouble(longitude)));
                aMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(new LatLonPoint(parseDouble(latitudes), parseDouble(longitude))))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei)).snippet(snippet));
            }
        }

        // Parses the end point into endLon and endLan without adding it to this list; startEndList
        // appends it later.
        if (!TextUtils.isEmpty(endCoordinates) && endCoordinates.contains(",")) {
            endLon = parseDouble(endCoordinates.substring(0, endCoordinates.indexOf(",")));
            endLan = parseDouble(endCoordinates.substring(endCoordinates.indexOf(",") + 1));
        }
        return oldList;
    }

    /**
     * Appends the end point, or (0,0) when it is missing, to the given list itself and returns
     * that same list, so after setUpMap the list field also ends with the end point.
     */
    private List<LatLng> startEndList(String fromCoordinates, String endCoordinates, List<LatLng> oldList) {
        if (!TextUtils.isEmpty(endCoordinates) && endCoordinates.contains(",")) {
            endLon = parseDouble(endCoordinates.substring(0, endCoordinates.indexOf(",")));
            endLan = parseDouble(endCoordinates.substring(endCoordinates.indexOf(",") + 1));
            oldList.add(new LatLng(endLan, endLon));
        } else {
            oldList.add(new LatLng(0, 0));
        }
        return oldList;
    }

    /**
     * Returns 0.0 for text that is not a number, such as "abc" or "12a", and only prints the
     * exception; a null argument is not caught here, so callers pass substrings or strings already
     * checked.
     */
    private double parseDouble(String text) {
        double myNum = 0.0;
        try {
            myNum = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return myNum;
    }

    private void setUpMap(String fromCoordinates, String endCoordinates,ProcessBean data) {
        // Removes every overlay from earlier loads, because this runs after each successful fetch.
        aMap.clear();
        list = showListLat(fromCoordinates, endCoordinates,data);

        // list.get(0) is the start point or (0,0) and is always present, because showListLat adds
        // it first; the camera opens at zoom level 7.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(list.get(0), 7));
        aMap.setMapTextZIndex(2);
        // This solid blue line runs through the start and trajectory points and is drawn before
        // the end point is appended.
        aMap.addPolyline(new PolylineOptions().addAll(list).width(15)
                .setDottedLine(false).geodesic(true).color(Color.argb(255, 0, 205, 255)));
        // Built from the fields showListLat just set, with latitude placed first as LatLonPoint
        // expects.
        LatLonPoint fromat = new LatLonPoint(startLan, startLon);

        // startEndList appends the end point to list itself, so this dotted grey line covers the
        // whole path from start to end, not only the last leg.
        aMap.addPolyline(new PolylineOptions().addAll(startEndList(fromCoordinates, endCoordinates, list)).width(15)
                .setDottedLine(true).geodesic(true).color(Color.argb(255, 192, 192, 192)));

        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(fromat))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start)));
        LatLonPoint atat = new LatLonPoint(endLan, endLon);
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(atat))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end)));


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the MapView releases its resources together with the activity.
        mapView.onDestroy();
    }
}
