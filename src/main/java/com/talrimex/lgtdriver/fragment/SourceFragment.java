/*
 * Shows a paged, pull-to-refresh list of cargo sources and lets the driver narrow it by loading
 * area, unloading area, sort order and a side panel of date, price and goods-type filters. Each
 * filter change writes into shared fields (the six area positions, mSort, the date stamps, the
 * prices and mGoodsTypeList), sets page back to 1 and calls initData. initData builds a JSON
 * request from those fields, posts it on an io thread and merges the parsed reply into sourceData
 * on the main thread. Tapping a row or its grab button goes through setPerfectView, which checks
 * the stored driver audit status, then fetches the car list and opens the detail screen only if
 * some car has passed audit.
 */
package com.talrimex.lgtdriver.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.AuthDriverResultActivity;
import com.talrimex.lgtdriver.activity.CarListActivity;
import com.talrimex.lgtdriver.activity.SourceDetailActivity;
import com.talrimex.lgtdriver.adapter.CityListAdapter;
import com.talrimex.lgtdriver.adapter.CountryListAdapter;
import com.talrimex.lgtdriver.adapter.ProvinceListAdapter;
import com.talrimex.lgtdriver.adapter.SourceListAdapter;
import com.talrimex.lgtdriver.base.BaseFragment;
import com.talrimex.lgtdriver.bean.AreaBean;
import com.talrimex.lgtdriver.bean.CarListBean;
import com.talrimex.lgtdriver.bean.SourceListBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.AssetUtil;
import com.talrimex.lgtdriver.utils.CarAndDriverStateUtils;
import com.talrimex.lgtdriver.utils.Constant;
import com.talrimex.lgtdriver.utils.CustomPopWindow;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.LocalPositionUtils;
import com.talrimex.lgtdriver.utils.MyLoadMoreView;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.choosepicture.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List and filter state lives in plain fields shared by the list callbacks, the area and sort
 * popups and the inner filter window, so any of them can change what the next initData call sends.
 */
public class SourceFragment extends BaseFragment {
    Unbinder unbinder;
    View rootView;

    SwipeRefreshLayout mSrl;
    RecyclerView mRecyclerView;

    LinearLayout llTitle;
    LinearLayout llParent;

    TextView tvLoad;
    TextView tvUnload;
    TextView tvNear;
    TextView tvFilter;

    ImageView ivLoad;
    ImageView ivUnload;
    ImageView ivNear;
    ImageView ivFilter;

    /**
     * The filter side panel currently on screen; showPopFilter dismisses it before building a new
     * one, so at most one panel is open at a time.
     */
    RightPopupWindows rightpopuwindows;

    /**
     * Backing list handed to mAdapter: a page-1 reply clears and refills it, later pages append to
     * it, and both click listeners index into it by adapter position.
     */
    List<SourceListBean.Data.resourceList> sourceData = new ArrayList<>();

    private SourceListAdapter mAdapter;

    /**
     * 1-based page to request next. The load-more listener raises it, every refresh or filter
     * change sets it to 1, and onError lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Number of pages implied by the last successful reply's count, rounded up; onNext compares
     * the requested page against it.
     */
    private int totalPage = 0;
    /**
     * Set from the last successful reply: true when count is at least the page size. While false,
     * load-more ends paging without a request.
     */
    private boolean isLoadMore;
    /**
     * Set the first time the fragment becomes visible and never cleared here; initData does
     * nothing until it is true.
     */
    private boolean isVisible;
    /**
     * Recomputed by setView on each grab attempt: true when at least one of the driver's cars has
     * audit status PASSNODE.
     */
    private boolean isHaveUseCar;

    private int mSort = 1;//排序：1离我最近、2价格排序、3最新发布
    /**
     * Empty means no date bound; otherwise the stamp text built from DateSelectUtil when the
     * filter panel is confirmed.
     */
    private String mStartStamp = "";
    private String mEndStamp = "";
    /**
     * Price bounds as strings from TextFormatUtils.parsePrice; empty strings are sent as they are.
     */
    private String mMinPrice = "";
    private String mHighPrice = "";
    /**
     * Filled from Constant.GOODS_TYPE_ARRAY in initView. Picking a sort in checkSourceConItem
     * replaces its contents with that one label. It is also passed to each new RightPopupWindows.
     */
    private List<String> mFilterConList = new ArrayList<>();
    /**
     * Selected goods-type ids kept as strings. Each must parse as an int, because initData turns
     * them into the goodsIds array with Integer.parseInt.
     */
    private List<String> mGoodsTypeList = new ArrayList<>();

    /**
     * Index path into provinceBean for the loading (From) and unloading (End) area: province, then
     * a city inside it, then a county inside that city. All start at 0, and each picker click
     * resets the lower levels to 0, so the path stays inside the chosen branch.
     */
    private int mFromProvincePos;
    private int mFromCityPos;
    private int mFromCountryPos;
    private int mEndProvincePos;
    private int mEndCityPos;
    private int mEndCountryPos;

    /**
     * Province, city and county tree read once in initView. Every request and every area popup
     * indexes into it, so it must have at least one province with one city and one county.
     */
    List<AreaBean.Data> provinceBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_source_layout, container, false);
        // Binding must come before initView, which configures mSrl and mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Swaps the field's initial list for one holding a copy of every entry of
        // Constant.GOODS_TYPE_ARRAY.
        mFilterConList = new ArrayList<>(Constant.GOODS_TYPE_ARRAY.length);
        Collections.addAll(mFilterConList, Constant.GOODS_TYPE_ARRAY);

        mSrl.setColorSchemeColors(Color.BLUE, Color.RED, Color.BLACK, Color.GREEN);
        // Pull-to-refresh goes back to page 1, so the reply replaces the list instead of appending
        // to it.
        mSrl.setOnRefreshListener(() -> {
            page = 1;
            initData();
        });
        // The adapter shares sourceData, so changes initData makes to that list show after
        // notifyDataSetChanged.
        mAdapter = new SourceListAdapter(R.layout.item_source_layout, sourceData, getActivity());
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        initRecycle(mRecyclerView, mAdapter);

        //获取省市区数据
        provinceBean = AssetUtil.getProvinceList(getActivity());
        // Only the grab button is handled; clicks on other child views fall through the switch and
        // do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.bt_grab:
                        // Audit statuses come from preferences and default to an empty string when
                        // nothing has been stored; the source id is sent as text.
                        setPerfectView(
                                PreferenceUtils.getString(getString(R.string.user_audit_status), ""),
                                PreferenceUtils.getString(getString(R.string.car_audit_status), ""),
                                sourceData.get(i).getId() + "");
                        break;
                }

            }
        });
        // A tap anywhere on a row runs the same status check as the grab button.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                setPerfectView(
                        PreferenceUtils.getString(getString(R.string.user_audit_status), ""),
                        PreferenceUtils.getString(getString(R.string.car_audit_status), ""),
                        sourceData.get(i).getId() + "");
            }
        });
        // The adapter calls this near the end of the list. It asks for the next page only while
        // isLoadMore is true; otherwise it marks paging finished without a request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isLoadMore) {
                    page++;
                    initData();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    /**
     * The loading and unloading tabs share showPopLoad; its flag chooses which set of area
     * positions the popup reads and writes.
     */
    @OnClick({R.id.ll_load, R.id.ll_unload, R.id.ll_near, R.id.ll_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_load:
                showPopLoad(true);
                break;
            case R.id.ll_unload://卸货地半屏弹窗
                showPopLoad(false);
                break;
            case R.id.ll_near://半屏价格/时间排序弹窗
                showPopNear();
                break;
            case R.id.ll_filter://全屏多条件筛选弹窗
                showPopFilter();
                break;
        }
    }

    /**
     * Sends one list request built from the current page and filters, and applies the reply to
     * sourceData and the adapter paging state.
     */
    private void initData() {

        // Ignores calls made before the view exists or before the fragment was first shown, such
        // as an early onResume.
        if (rootView == null || !isVisible) {
            return;
        }
        // The spinner turns off in onError or onComplete; onNext never clears it.
        mSrl.setRefreshing(true);

        // Example: mGoodsTypeList ["2", "12"] gives goodsIds [2, 12]; an empty list sends an empty
        // array.
        int[] goodsIds = new int[mGoodsTypeList.size()];
        for (int i = 0; i < mGoodsTypeList.size(); i++) {
            goodsIds[i] = Integer.parseInt(mGoodsTypeList.get(i));
        }

        Map<String, Object> mParamsMap = new HashMap<>();
        // Copies page so the callbacks know which page this reply answers, even if page changes
        // while the request is in flight.
        final int reqPage = page;
        mParamsMap.put("page", reqPage);
        mParamsMap.put("size", size);
        // A level whose choice is a catch-all goes out as an empty string: a province label
        // containing 全国, a city labeled 全省, or a county labeled 全市. Any other label is sent as it
        // is.
        mParamsMap.put("proviceFrom", provinceBean.get(mFromProvincePos).getLabel().contains("全国") ? "" : provinceBean.get(mFromProvincePos).getLabel());
        mParamsMap.put("cityFrom", provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getLabel().equals("全省") ? "" : provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getLabel());
        mParamsMap.put("countryFrom", provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getChildren().get(mFromCountryPos).getLabel().equals("全市") ? "" : provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getChildren().get(mFromCountryPos).getLabel());
        // The unloading area follows the same empty-string rules, using the End positions.
        mParamsMap.put("proviceEnd", provinceBean.get(mEndProvincePos).getLabel().contains("全国") ? "" : provinceBean.get(mEndProvincePos).getLabel());
        mParamsMap.put("cityEnd", provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getLabel().equals("全省") ? "" : provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getLabel());
        mParamsMap.put("countryEnd", provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getChildren().get(mEndCountryPos).getLabel().equals("全市") ? "" : provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getChildren().get(mEndCountryPos).getLabel());
        mParamsMap.put("sort", mSort);
        mParamsMap.put("goodsIds", goodsIds);
        mParamsMap.put("startTime", mStartStamp);
        mParamsMap.put("endTime", mEndStamp);
        mParamsMap.put("minimumPrice", mMinPrice);
        mParamsMap.put("highestPrice", mHighPrice);
        // These coordinates are used when no current position has been stored in preferences.
        mParamsMap.put("longitude", PreferenceUtils.getString(getString(R.string.curr_lon), "116.410251"));
        mParamsMap.put("latitude", PreferenceUtils.getString(getString(R.string.curr_lat), "39.916398"));


        // The blocking post runs on the io scheduler. A null response emits nothing and just
        // completes, so the list stays as it was and only the spinner is cleared.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String resultStr = HttpTool.postJson(PublicApplication.urlData.sourceList, gson.toJson(mParamsMap));
            if (resultStr != null) {
                e.onNext(resultStr);
            }
            e.onComplete();

        }).subscribeOn(Schedulers.io())
                .map(result -> new Gson().fromJson(result, SourceListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SourceListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to mCompositeDisposable only when that field
                        // is non-null.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(SourceListBean bean) {
                        // Drops the reply if the hosting activity is gone, so no views are touched
                        // after it is destroyed.
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // A reply with no code gets a generic busy toast and changes nothing else.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                // Example with size 10: count 7 turns isLoadMore off, count 10 or
                                // 35 keeps it on.
                                if (size > bean.getCount()) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                if (bean.getData() != null && !LocalPositionUtils.isLocServiceEnable(getActivity())) {//未打开定位服务时提示去设置
                                    PopwindowUtils.openSettingView(getActivity());
                                }
                                // Ceiling division. Example with size 10: count 25 gives 25 % 10 =
                                // 5, so totalPage is 25 / 10 + 1 = 3; count 20 gives exactly 2.
                                if (bean.getCount() % size == 0) {
                                    totalPage = bean.getCount() / size;
                                } else {
                                    totalPage = bean.getCount() / size + 1;
                                }
                                //下拉刷新
                                if (reqPage == 1) {
                                    //首页数据需要重置
                                    mAdapter.loadMoreComplete();
                                    // A first-page reply replaces the list. A null data block
                                    // leaves it empty, and the adapter is set on the RecyclerView
                                    // again.
                                    sourceData.clear();
                                    if (bean.getData() != null) {
                                        sourceData.addAll(bean.getData().getResourceList());
                                    }

                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.setNewData(sourceData);
                                } else if (reqPage > totalPage) {
                                    //所有数据加载完毕，没有更多数据可加载了
                                    mAdapter.loadMoreEnd();
                                } else {
                                    //成功获取更多数据
                                    mAdapter.loadMoreComplete();
                                    // A later page within totalPage is appended after the rows
                                    // already shown.
                                    sourceData.addAll(bean.getData().getResourceList());
                                }
                                // Refreshes the rows in every success branch, including the one
                                // where paging has ended.
                                mAdapter.notifyDataSetChanged();
                                break;
                            // Code "2" is ignored without any message. Any other non-success code
                            // shows the server msg in a single-button popup.
                            case "2":
                                break;
                            default:
                                PopwindowUtils.showSinglePopWindow(getActivity(), bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        // Failures clear the spinner here, because onComplete is not called after
                        // onError.
                        mSrl.setRefreshing(false);
                        // Steps page back only for a later page, and only if no newer request has
                        // changed page since. Example: page 3 fails while page is still 3, so page
                        // becomes 2 and the next load-more asks for 3 again.
                        if (reqPage > 1 && page == reqPage) {
                            page--;
                        }
                        // Lets the adapter show its load-more failure state.
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        //数据加载完毕
                        mSrl.setRefreshing(false);
                    }
                });
    }


    /**
     * Each time the fragment becomes visible it marks itself visible and reloads from page 1;
     * turning invisible changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //标记本界面可见
            isVisible = isVisibleToUser;
            page = 1;
            initData();
        }
    }

    @Override
    public void onResume() {
        // Runs as well as setUserVisibleHint. The isVisible check in initData makes this do
        // nothing until the fragment has been shown once.
        super.onResume();
        // Reloads from the first page, which replaces the list.
        page = 1;
        initData();
    }

    /**
     * Opens a three-column province/city/county picker below the title bar. isLoad selects the
     * From or End positions it shows and updates.
     */
    private void showPopLoad(boolean isLoad) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_source_load_layout, null);
        // The popup spans the screen width and is anchored under llTitle with no offset.
        CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(llTitle, 0, 0);

        RecyclerView rvProvince = contentView.findViewById(R.id.rv_province);
        RecyclerView rvCity = contentView.findViewById(R.id.rv_city);
        RecyclerView rvCountry = contentView.findViewById(R.id.rv_country);

        ProvinceListAdapter provinceAdapter = new ProvinceListAdapter(R.layout.item_province_layout, provinceBean, getActivity());
        // City and county columns open on the branch stored for this side, so reopening the picker
        // shows the last choice.
        CityListAdapter cityAdapter = new CityListAdapter(R.layout.item_city_layout, provinceBean.get(isLoad ? mFromProvincePos : mEndProvincePos).getCity(), getActivity());
        CountryListAdapter countryAdapter = new CountryListAdapter(R.layout.item_country_layout, provinceBean.get(isLoad ? mFromProvincePos : mEndProvincePos).getCity().get(isLoad ? mFromCityPos : mEndCityPos).getChildren(), getActivity());
        initRecycle(rvProvince, provinceAdapter);
        initRecycle(rvCity, cityAdapter);
        initRecycle(rvCountry, countryAdapter);
        // Each column is highlighted at the stored index for this side.
        provinceAdapter.setCurrPos(isLoad ? mFromProvincePos : mEndProvincePos);
        cityAdapter.setCurrPos(isLoad ? mFromCityPos : mEndCityPos);
        countryAdapter.setCurrPos(isLoad ? mFromCountryPos : mEndCountryPos);

        TextView tvDismiss = contentView.findViewById(R.id.tv_dismiss);
        TextView tvCurrCity = contentView.findViewById(R.id.tv_curr_city);
        // Shows the city name stored in preferences, or just the prefix when none is stored.
        tvCurrCity.setText("当前定位城市：" + PreferenceUtils.getString(getString(R.string.city_name), ""));
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
            }
        });
        // Tapping the province whose check mark is showing only unchecks it and leaves the stored
        // path alone. Tapping any other province loads its cities and the first city's counties,
        // and resets city and county to 0.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TextView tvProvince = view.findViewById(R.id.tv_province);
                ImageView ivStatus = view.findViewById(R.id.iv_province_status);
                provinceAdapter.setCurrPos(i);
                cityAdapter.setCurrPos(0);
                countryAdapter.setCurrPos(0);
                if (ivStatus.getVisibility() == View.VISIBLE) {
                    tvProvince.setTextColor(0xff999999);
                    ivStatus.setVisibility(View.INVISIBLE);
                } else {
                    tvProvince.setTextColor(0xff333333);
                    ivStatus.setVisibility(View.VISIBLE);
                    cityAdapter.setNewData(provinceBean.get(i).getCity());
                    // Assumes every province has at least one city, since the first city's
                    // counties are loaded at once.
                    countryAdapter.setNewData(provinceBean.get(i).getCity().get(0).getChildren());
                    if (isLoad) {
                        mFromProvincePos = i;
                        mFromCityPos = 0;
                        mFromCountryPos = 0;
                    } else {
                        mEndProvincePos = i;
                        mEndCityPos = 0;
                        mEndCountryPos = 0;
                    }
                }
                provinceAdapter.notifyDataSetChanged();
            }
        });

        // City clicks follow the same toggle rule. A newly checked city loads its counties and
        // resets the county index to 0.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TextView tvCity = view.findViewById(R.id.tv_city);
                ImageView ivStatus = view.findViewById(R.id.iv_city_status);
                cityAdapter.setCurrPos(i);
                countryAdapter.setCurrPos(0);
                if (ivStatus.getVisibility() == View.VISIBLE) {
                    tvCity.setTextColor(0xff999999);
                    ivStatus.setVisibility(View.INVISIBLE);
                } else {
                    tvCity.setTextColor(0xff333333);
                    ivStatus.setVisibility(View.VISIBLE);
                    // Reads the province index stored for this side, which the province click has
                    // already updated.
                    countryAdapter.setNewData(provinceBean.get(isLoad ? mFromProvincePos : mEndProvincePos).getCity().get(i).getChildren());
                    if (isLoad) {
                        mFromCityPos = i;
                        mFromCountryPos = 0;
                    } else {
                        mEndCityPos = i;
                        mEndCountryPos = 0;
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        // Choosing a county commits the whole path: it stores the index, closes the popup, reloads
        // from page 1 and sets the tab label.
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TextView tvCountry = view.findViewById(R.id.tv_country);
                ImageView ivStatus = view.findViewById(R.id.iv_country_status);
                countryAdapter.setCurrPos(i);
                tvCountry.setTextColor(0xff333333);
                ivStatus.setVisibility(View.VISIBLE);
                if (isLoad) {
                    mFromCountryPos = i;
                } else {
                    mEndCountryPos = i;
                }
                countryAdapter.notifyDataSetChanged();
                mListPopWindow.dissmiss();

                // page is reset before initData so the reply replaces the list with results for
                // the new area.
                page = 1;
                initData();
                // The tab shows the most specific real level. Example: city 全省 shows the province
                // name; a real city with county 全市 shows the city name; otherwise the county name.
                if (isLoad) {
                    if (provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getLabel().equals("全省")) {
                        tvLoad.setText(provinceBean.get(mFromProvincePos).getLabel());
                    } else if (provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getChildren().get(mFromCountryPos).getLabel().equals("全市")) {
                        tvLoad.setText(provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getLabel());
                    } else {
                        tvLoad.setText(provinceBean.get(mFromProvincePos).getCity().get(mFromCityPos).getChildren().get(mFromCountryPos).getLabel());
                    }
                    // Red text and the zhankai icon mark the tab as holding an active filter.
                    tvLoad.setTextColor(0xffff0000);
                    ivLoad.setBackgroundResource(R.drawable.zhankai);
                } else {
                    if (provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getLabel().equals("全省")) {
                        tvUnload.setText(provinceBean.get(mEndProvincePos).getLabel());
                    } else if (provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getChildren().get(mEndCountryPos).getLabel().equals("全市")) {
                        tvUnload.setText(provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getLabel());
                    } else {
                        tvUnload.setText(provinceBean.get(mEndProvincePos).getCity().get(mEndCityPos).getChildren().get(mEndCountryPos).getLabel());
                    }
                    tvUnload.setTextColor(0xffff0000);
                    // Same labelling for the unloading tab, built from the End positions.
                    ivUnload.setBackgroundResource(R.drawable.zhankai);
                }
            }
        });
    }


    /**
     * Checks fine location permission through PermissionUtils, then shows the three sort choices
     * below the title bar.
     */
    private void showPopNear() {
        PermissionUtils.checkPermissionFirst(getActivity(), 18, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_source_near_layout, null);
        CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(llTitle, 0, 0);
        // The dismiss text only closes the popup; the sort stays as it was.
        TextView tvDismiss = contentView.findViewById(R.id.tv_dismiss);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
            }
        });

        TextView tvNear = contentView.findViewById(R.id.tv_near);
        ImageView ivNear = contentView.findViewById(R.id.iv_near);
        TextView tvPrice = contentView.findViewById(R.id.tv_price);
        ImageView ivPrice = contentView.findViewById(R.id.iv_price);
        TextView tvLatest = contentView.findViewById(R.id.tv_latest);
        ImageView ivLatest = contentView.findViewById(R.id.iv_latest);
        // checkSourceConItem takes the clicked row first and the other two after, so the three
        // calls pass the same six views in rotated order. They wire near, price and latest to sort
        // 1, 2 and 3.
        checkSourceConItem(mListPopWindow, tvNear, ivNear, tvPrice, ivPrice, tvLatest, ivLatest, "离我最近", 1);

        // The locals are reused; reassigning them does not affect the listener already attached in
        // the previous call.
        tvNear = contentView.findViewById(R.id.tv_price);
        ivNear = contentView.findViewById(R.id.iv_price);
        tvPrice = contentView.findViewById(R.id.tv_near);
        ivPrice = contentView.findViewById(R.id.iv_near);
        tvLatest = contentView.findViewById(R.id.tv_latest);
        ivLatest = contentView.findViewById(R.id.iv_latest);
        checkSourceConItem(mListPopWindow, tvNear, ivNear, tvPrice, ivPrice, tvLatest, ivLatest, "价格排序", 2);

        tvNear = contentView.findViewById(R.id.tv_latest);
        ivNear = contentView.findViewById(R.id.iv_latest);
        tvPrice = contentView.findViewById(R.id.tv_price);
        ivPrice = contentView.findViewById(R.id.iv_price);
        tvLatest = contentView.findViewById(R.id.tv_near);
        ivLatest = contentView.findViewById(R.id.iv_near);
        checkSourceConItem(mListPopWindow, tvNear, ivNear, tvPrice, ivPrice, tvLatest, ivLatest, "最新发布", 3);
    }

    /**
     * Wires a click on the first row. If its check mark is already visible, the click does
     * nothing. Otherwise it marks that row, greys the other two, copies the label to the title
     * tab, puts that label alone in mFilterConList, stores sort, closes the popup and reloads page
     * 1.
     */
    private void checkSourceConItem(CustomPopWindow pop, TextView tvNear, ImageView ivNear, TextView tvPrice, ImageView ivPrice, TextView tvLatest, ImageView ivLatest, String status, int sort) {
        tvNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivNear.getVisibility() != View.VISIBLE) {
                    tvNear.setTextColor(0xff000000);
                    ivNear.setVisibility(View.VISIBLE);
                    tvPrice.setTextColor(0xff999999);
                    ivPrice.setVisibility(View.INVISIBLE);
                    tvLatest.setTextColor(0xff999999);
                    ivLatest.setVisibility(View.INVISIBLE);

                    // SourceFragment.this is needed because the parameters tvNear and ivNear hide
                    // the fragment's fields of the same name.
                    SourceFragment.this.tvNear.setText(status);
                    SourceFragment.this.tvNear.setTextColor(0xffff0000);
                    SourceFragment.this.ivNear.setBackgroundResource(R.drawable.zhankai);
                    mFilterConList.clear();
                    mFilterConList.add(status);
                    mSort = sort;

                    pop.dissmiss();
                    page = 1;
                    initData();
                }
            }
        });
    }

    /**
     * Replaces any open filter panel with a fresh one, so its fields are read again from the
     * current filter state.
     */
    private void showPopFilter() {
        if (rightpopuwindows != null) {
            rightpopuwindows.dismiss();
        }
        rightpopuwindows = new RightPopupWindows(getActivity(), mFilterConList, null);
        // Shown over llParent at the right edge, then the activity window is dimmed.
        rightpopuwindows.showAtLocation(llParent, Gravity.RIGHT, 0, 0);
        rightpopuwindows.setWindowAlpa(true);
        // Whenever the panel closes, including after confirm, this animates the window back to
        // full brightness.
        rightpopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rightpopuwindows.setWindowAlpa(false);
            }
        });
    }

    /**
     * 货物类型重置状态
     *
     * @param tvCon
     * @param ivCon
     */
    private void resetFilterConItem(TextView tvCon, ImageView ivCon) {
        // Changes only the look of a row; the caller clears mGoodsTypeList itself.
        tvCon.setTextColor(0xff999999);
        ivCon.setVisibility(View.INVISIBLE);
    }

    /**
     * Draws the row as selected when goodsType is in mGoodsTypeList, then toggles both list
     * membership and look on each click. The check mark's visibility decides the toggle.
     */
    private void checkFilterConItem(TextView tvCon, ImageView ivCon, String goodsType) {
        tvCon.setTextColor(mGoodsTypeList.contains(goodsType) ? 0xff000000 : 0xff999999);
        ivCon.setVisibility(mGoodsTypeList.contains(goodsType) ? View.VISIBLE : View.INVISIBLE);

        tvCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the toggle follows the check mark, a row adds its id only when it is
                // unchecked. While the marks match the list, no id is added twice.
                if (ivCon.getVisibility() == View.VISIBLE) {
                    mGoodsTypeList.remove(goodsType);
                } else {
                    mGoodsTypeList.add(goodsType);
                }
                // Both lines read the visibility before it flips, so each works from the old
                // state.
                tvCon.setTextColor(ivCon.getVisibility() == View.VISIBLE ? 0xff999999 : 0xff000000);
                ivCon.setVisibility(ivCon.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * Sets a vertical LinearLayoutManager and the adapter; used for the source list and the three
     * picker columns.
     */
    private void initRecycle(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);
    }

    // 右弹窗Popupwindow
    public class RightPopupWindows extends PopupWindow {

        /**
         * Content view of the full-screen filter panel, inflated in Init; its child rows are
         * looked up again by the reset handler.
         */
        private View mMenuView;
        public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        private View.OnClickListener myOnClick;

        /**
         * Builds the whole panel in the constructor. Init reads the fragment's current date, price
         * and goods-type fields, so the panel opens showing the active filters.
         */
        public RightPopupWindows(Activity context, List<String> followReportEntityList,
                                 View.OnClickListener itemsOnClick) {
            super(context);
            this.myOnClick = itemsOnClick;

            Init();
        }

        /**
         * Sets up the panel window, fills its fields from the fragment state, and wires reset,
         * confirm, the date pickers and the goods-type rows.
         */
        private void Init() {
            LayoutInflater mInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // We need to init a View to show
            mMenuView = mInflater.inflate(R.layout.dialog_goods_type_filter_layout,
                    null);
            LinearLayout pop_layout = mMenuView.findViewById(R.id.pop_layout);
            // Makes the panel background partly transparent; alpha runs from 0 to 255.
            pop_layout.getBackground().setAlpha(99);
            this.setContentView(mMenuView);
            this.setAnimationStyle(R.style.AnimationRightFade);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);// 获取焦点
            // The window background is a transparent ColorDrawable, so only the inflated layout is
            // visible.
            this.setBackgroundDrawable(new ColorDrawable(0));
            // An ACTION_UP above the top edge of pop_layout counts as a tap outside the panel and
            // closes it; every touch here is consumed. Example: top at 200 px and a release at y
            // 150 closes the panel.
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                            setWindowAlpa(false);
                        }
                    }
                    return true;
                }
            });

            LinearLayout ll_dismiss = mMenuView.findViewById(R.id.ll_dismiss);
            TextView tv_start_time = mMenuView.findViewById(R.id.tv_start_time);
            TextView tv_end_time = mMenuView.findViewById(R.id.tv_end_time);
            TextView tv_start_time_status = mMenuView.findViewById(R.id.tv_start_time_status);
            TextView tv_end_time_status = mMenuView.findViewById(R.id.tv_end_time_status);
            EditText et_min_price = mMenuView.findViewById(R.id.et_min_price);
            EditText et_high_price = mMenuView.findViewById(R.id.et_high_price);
            TextView tv_min_price_status = mMenuView.findViewById(R.id.tv_min_price_status);
            TextView tv_high_price_status = mMenuView.findViewById(R.id.tv_high_price_status);
            TextView tv_reset = mMenuView.findViewById(R.id.tv_reset);
            TextView tv_sure = mMenuView.findViewById(R.id.tv_sure);

            // A stored stamp is shown as a date; an empty one shows the placeholder label.
            tv_start_time.setText(mStartStamp.length() > 0 ? DateSelectUtil.stampToDateOnlyYY(mStartStamp) : "开始时间");
            tv_end_time.setText(mEndStamp.length() > 0 ? DateSelectUtil.stampToDateOnlyYY(mEndStamp) : "截止时间");
            et_min_price.setText(mMinPrice);
            et_high_price.setText(mHighPrice);
            // Closes the panel without applying anything typed or picked.
            ll_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    setWindowAlpa(false);
                }
            });
            // Clears the date stamps and goods-type list at once. Prices are only emptied in the
            // fields and take effect on confirm. Nothing is reloaded until confirm.
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mStartStamp = "";
                    mEndStamp = "";
                    tv_end_time_status.setBackgroundColor(0xffeeeeee);
                    tv_start_time_status.setBackgroundColor(0xffeeeeee);
                    tv_start_time.setTextColor(0xff999999);
                    tv_start_time.setText("开始时间");
                    tv_end_time.setTextColor(0xff999999);
                    tv_end_time.setText("截止时间");
                    et_min_price.setText("");
                    et_high_price.setText("");
                    mGoodsTypeList.clear();
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_mei), (ImageView) mMenuView.findViewById(R.id.iv_mei));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_meit), (ImageView) mMenuView.findViewById(R.id.iv_meit));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_lvf), (ImageView) mMenuView.findViewById(R.id.iv_lvf));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_jingm), (ImageView) mMenuView.findViewById(R.id.iv_jingm));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_jiaot), (ImageView) mMenuView.findViewById(R.id.iv_jiaot));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_yanghl), (ImageView) mMenuView.findViewById(R.id.iv_yanghl));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_kuangf), (ImageView) mMenuView.findViewById(R.id.iv_kuangf));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_baih), (ImageView) mMenuView.findViewById(R.id.iv_baih));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_lvb), (ImageView) mMenuView.findViewById(R.id.iv_lvb));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_dianm), (ImageView) mMenuView.findViewById(R.id.iv_dianm));
                    resetFilterConItem((TextView) mMenuView.findViewById(R.id.tv_other), (ImageView) mMenuView.findViewById(R.id.iv_other));
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stamps are rebuilt from the label text, so the date shown on screen is
                    // what gets sent.
                    mStartStamp = DateSelectUtil.yymmddDateToStamp(tv_start_time.getText().toString().trim()) + "";
                    mEndStamp = DateSelectUtil.yymmddDateToStamp(tv_end_time.getText().toString().trim()) + "";
                    // Refuses the confirm when both stamps are set and start is later than end,
                    // and leaves the panel open.
                    if (mStartStamp.length() > 0 && mEndStamp.length() > 0 && Long.parseLong(mStartStamp) > Long.parseLong(mEndStamp)) {
                        ToastUtil.showToast("截止时间不能早于开始时间");
                        return;
                    }
                    // Prices are normalised by TextFormatUtils.parsePrice before they are stored.
                    mMinPrice = TextFormatUtils.parsePrice(et_min_price.getText().toString().trim());
                    mHighPrice = TextFormatUtils.parsePrice(et_high_price.getText().toString().trim());
                    // Reloads from page 1 so the filtered result replaces the list; dismiss then
                    // fires the listener that restores the window alpha.
                    page = 1;
                    initData();
                    dismiss();
                }
            });
            // The picker writes the chosen date into the label, and the red underline marks which
            // bound is being edited.
            tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectUtil.showOCRTimePicker(getActivity(), tv_start_time);
                    tv_start_time_status.setBackgroundColor(0xffff0000);
                    tv_end_time_status.setBackgroundColor(0xffeeeeee);
                }
            });
            tv_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectUtil.showOCRTimePicker(getActivity(), tv_end_time);
                    tv_end_time_status.setBackgroundColor(0xffff0000);
                    tv_start_time_status.setBackgroundColor(0xffeeeeee);
                }
            });
            // Each goods-type row is tied to a fixed id string; that string is what goes into
            // mGoodsTypeList and, once parsed, into goodsIds.
            TextView tvMei = mMenuView.findViewById(R.id.tv_mei);
            ImageView ivMei = mMenuView.findViewById(R.id.iv_mei);
            checkFilterConItem(tvMei, ivMei, "2");
            tvMei = mMenuView.findViewById(R.id.tv_meit);
            ivMei = mMenuView.findViewById(R.id.iv_meit);
            checkFilterConItem(tvMei, ivMei, "4");
            tvMei = mMenuView.findViewById(R.id.tv_lvf);
            ivMei = mMenuView.findViewById(R.id.iv_lvf);
            checkFilterConItem(tvMei, ivMei, "1");
            tvMei = mMenuView.findViewById(R.id.tv_jingm);
            ivMei = mMenuView.findViewById(R.id.iv_jingm);
            checkFilterConItem(tvMei, ivMei, "7");
            tvMei = mMenuView.findViewById(R.id.tv_jiaot);
            ivMei = mMenuView.findViewById(R.id.iv_jiaot);
            checkFilterConItem(tvMei, ivMei, "3");
            tvMei = mMenuView.findViewById(R.id.tv_yanghl);
            ivMei = mMenuView.findViewById(R.id.iv_yanghl);
            checkFilterConItem(tvMei, ivMei, "8");
            tvMei = mMenuView.findViewById(R.id.tv_kuangf);
            ivMei = mMenuView.findViewById(R.id.iv_kuangf);
            checkFilterConItem(tvMei, ivMei, "25");
            tvMei = mMenuView.findViewById(R.id.tv_baih);
            ivMei = mMenuView.findViewById(R.id.iv_baih);
            checkFilterConItem(tvMei, ivMei, "20");
            tvMei = mMenuView.findViewById(R.id.tv_lvb);
            ivMei = mMenuView.findViewById(R.id.iv_lvb);
            checkFilterConItem(tvMei, ivMei, "6");
            tvMei = mMenuView.findViewById(R.id.tv_dianm);
            ivMei = mMenuView.findViewById(R.id.iv_dianm);
            checkFilterConItem(tvMei, ivMei, "12");
            tvMei = mMenuView.findViewById(R.id.tv_other);
            ivMei = mMenuView.findViewById(R.id.iv_other);
            checkFilterConItem(tvMei, ivMei, "103");
        }

        /**
         * 设置屏幕的背景透明度
         *
         * @param bool
         */
        public void setWindowAlpa(final boolean bool) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            }
            final Window window = getActivity().getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            // FLAG_DIM_BEHIND is set on both dim and undim calls.
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ValueAnimator mValueAnimator;
            if (bool) {
                mValueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
            } else {
                mValueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
            }
            mValueAnimator.setDuration(400);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated value into the window attributes.
                    float alpha = (Float) animation.getAnimatedValue();
                    lp.alpha = alpha;
                    window.setAttributes(lp);
                }
            });
            mValueAnimator.start();
        }
    }

    /**
     * Shows a progress dialog, posts an empty parameter map for the car list, and hands a
     * successful reply to setView with the source id.
     */
    private void getCarList(String id) {
        showDialog();
        Map<String, Object> mParamsMap = new HashMap<>();

        Observable.create((ObservableOnSubscribe<String>) e -> {
            String mResultStr = HttpTool.postJson(PublicApplication.urlData.getCarList, gson.toJson(mParamsMap));
            if (mResultStr != null) {
                e.onNext(mResultStr);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(result -> gson.fromJson(result, CarListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CarListBean source) {
                        // String.valueOf turns a null code into "null", which falls into the
                        // default branch and toasts the message.
                        switch (String.valueOf(source.getCode())) {
                            case "success":
                                setView(source, id);
                                break;
                            default:
                                ToastUtil.showToast(source.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog closes on error as well as on completion, because onComplete
                        // is not called after onError.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * If any car has audit status PASSNODE, opens the source detail with source_id; otherwise
     * shows a popup whose confirm button leads to the car list.
     */
    private void setView(CarListBean carList, String id) {
        isHaveUseCar = false;
        if (carList.getData() != null) {
            for (int i = 0; i < carList.getData().size(); i++) {
                // Example: statuses [MIDNODE, PASSNODE] set the flag; an empty or null car list
                // leaves it false.
                if (!TextUtils.isEmpty(carList.getData().get(i).getAuditStatus()) && carList.getData().get(i).getAuditStatus().equals("PASSNODE")) {
                    isHaveUseCar = true;
                }
            }
        }
        if (isHaveUseCar) {
            Bundle bundle = new Bundle();
            bundle.putString("source_id", id);
            openActivity(SourceDetailActivity.class, bundle);
        } else {
            MyPopupWindow mMyPopupWindow = new MyPopupWindow(getActivity(), "抢单失败", "车辆资料尚未完成认证，无法接单。请完善需要接单运输的车辆的资料，等待审核通过后，继续抢单。", "去完善", "取消",
                    new MyPopupWindow.PopListener() {
                        // Only the confirm button does anything here, opening CarListActivity; the
                        // other callbacks are empty.
                        @Override
                        public void onDoubleOkClick() {
                            openActivity(CarListActivity.class, null);
                        }

                        @Override
                        public void onDoubleCancelClick() {
                        }

                        @Override
                        public void onThirdClick() {
                        }

                        @Override
                        public void onSingleOkClick() {
                        }
                    });
        }
    }

    /**
     * When CarAndDriverStateUtils.isPerfect returns true for the user status, the grab is refused
     * with a popup. Otherwise the car list is checked through getCarList.
     */
    private void setPerfectView(String userStatus, String carStatus, String sourceId) {
        if (CarAndDriverStateUtils.isPerfect(userStatus)) {
            // Status MIDNODE gets a single-button notice. Any other status gets a two-button popup
            // whose confirm opens AuthDriverResultActivity.
            if (userStatus != null && userStatus.equals("MIDNODE")) {
                MyPopupWindow mMyPopupWindow = new MyPopupWindow(getActivity(), "抢单失败", "您的个人资料正在审核中，无法接单。请等待审核通过后，继续抢单。", "知道了",
                        new MyPopupWindow.PopListener() {
                            @Override
                            public void onDoubleOkClick() {
                            }

                            @Override
                            public void onDoubleCancelClick() {
                            }

                            @Override
                            public void onThirdClick() {
                            }

                            @Override
                            public void onSingleOkClick() {
                            }
                        });
            } else {
                MyPopupWindow mMyPopupWindow = new MyPopupWindow(getActivity(), "抢单失败", "您的个人资料尚未完成认证，无法接单。请立即前往完善资料，等待审核通过后，继续抢单。", "去完善", "取消",
                        new MyPopupWindow.PopListener() {
                            @Override
                            public void onDoubleOkClick() {
                                openActivity(AuthDriverResultActivity.class, null);
                            }

                            @Override
                            public void onDoubleCancelClick() {
                            }

                            @Override
                            public void onThirdClick() {
                            }

                            @Override
                            public void onSingleOkClick() {
                            }
                        });
            }
        } else {
            // Passes the source id on, so setView can open its detail once a passed car is found.
            getCarList(sourceId);
        }
    }
}
