/*
 * Shows a driver's waybills as a paged, filterable list and, on a second tab, the orders taken
 * from the goods-source hall, each page fetched by posting a JSON parameter map to the server.
 * Filter popups and the full-screen RightPopupWindows panel write shared fields (status lists,
 * line ids, time stamps, search text, sort flags). initData turns those fields into one queryOrder
 * request on an IO thread and applies the parsed OrderBean on the main thread. Page 1 replaces the
 * lists and later pages append to them. While a request is in flight, further initData calls are
 * deferred through mHandler until it finishes.
 */
package com.talrimex.lgtdriver.fragment;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.OrderDetailActivity;
import com.talrimex.lgtdriver.activity.SearchActivity;
import com.talrimex.lgtdriver.activity.SignedActivity;
import com.talrimex.lgtdriver.activity.WriteInfoActivity;
import com.talrimex.lgtdriver.adapter.HallOrderListAdapter;
import com.talrimex.lgtdriver.adapter.LineScreenAdapter;
import com.talrimex.lgtdriver.adapter.OrderListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.base.BaseFragment;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CustomPopWindow;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.LocalPositionUtils;
import com.talrimex.lgtdriver.utils.MyLoadMoreView;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.UpLoadDataUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps two independent lists, each with its own page counter, adapter and SwipeRefreshLayout: the
 * filtered waybills in mSrl/mRecyclerView and the hall orders in mHallSrl/mHallRecyclerView.
 * showHallOrders swaps which of the two is visible.
 */
public class WayBillFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Kept after the first inflation so that a later onCreateView returns the same view without
     * inflating or binding again, which also keeps the adapters and listeners set up in initView.
     */
    View rootView;
    Unbinder unbinder;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_yundanzongshu)
    TextView tvOrderTotalNum;
    @BindView(R.id.tv_hyzzl)
    TextView tvGoodsSourceTotalWeight;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_jdsj)
    TextView tvJiandanshijian;
    @BindView(R.id.iv_jdsj)
    ImageView ivJiandanshijian;
    @BindView(R.id.tv_xlsx)
    TextView tvXianlu;
    @BindView(R.id.iv_xlsx)
    ImageView ivXianlu;
    @BindView(R.id.tv_ydzt)
    TextView tvYundanzhuangtai;
    @BindView(R.id.iv_ydzt)
    ImageView ivYundanzhuangtai;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_add)
    Button btAdd;
    TextView tvTips, tvNormalOrder, tvGsHall;
    View vNormalOrder, vGsHall;
    SwipeRefreshLayout mHallSrl;
    RecyclerView mHallRecyclerView;
    /**
     * Backing list handed to mHallAdapter; the same instance is cleared and refilled, so the
     * adapter sees the changes after a notify.
     */
    List<OrderBean.Data.Waybill> hallData = new ArrayList<>();
    private HallOrderListAdapter mHallAdapter;
    /**
     * One-based page of the hall list: reset to 1 on refresh or when the tab is shown, raised by
     * load-more, and stepped back when a later page fails.
     */
    private int hallPage = 1;
    /**
     * Set from each hall response by comparing the rows requested so far with the server's total
     * count; when false, load-more ends instead of requesting.
     */
    private boolean isHallLoadMore;

    /**
     * Most recent full-screen filter panel, kept so that opening a new one can dismiss it first.
     */
    RightPopupWindows rightpopuwindows;

    public int curren_select_status = -1;//-1多条件筛选0按简单时间分装，1按运单状态分装，3按线路筛选
    /**
     * Lines from the latest page-1 waybill response; both the line popup and the full panel build
     * their line rows from this list.
     */
    private List<OrderBean.Data.Line> lineData = new ArrayList<>();
    private LineScreenAdapter mXlAdapter;
    /**
     * onActivityResult compares these three values with the result code a closing screen returns,
     * not with the request code; FEED_BACK_DETAIL_CODE is also the request code of the QR scan.
     */
    public static final int SEARCH_ORDER_CODE = 100;
    public static final int ORDER_DETAIL_CODE = 101;
    public static final int FEED_BACK_DETAIL_CODE = 102;
    /**
     * Extra key under which a search result carries its text back.
     */
    public static final String SEARCH_CONTENT = "content";
    /**
     * Current search text: sent as inputSearch and echoed into etSearch before each request. Among
     * the reset states, only SAVE_NO clears it.
     */
    String mSearchContent = "";
//    保持所选的条件
    private List<String> mYundanStatusList = new ArrayList<>();//运单类型
    private List<String> mPayStatusList = new ArrayList<>();//支付类型
    private List<String> mCheckLineList = new ArrayList<>();//线路id集合
    /**
     * Start and end of the time filter as stamp strings from DateSelectUtil; an empty string means
     * no bound and is sent as it is.
     */
    private String mStartStamp = "";//开始时间时间戳
    private String mEndStamp = "";//结束时间时间戳

    /**
     * One-based page of the waybill list: each new condition or refresh sets it to 1, load-more
     * raises it, and a failed later page steps it back.
     */
    private int page = 1;//页数
    /**
     * Number of pages for the current count, rounded up; a later page above it ends load-more
     * instead of appending.
     */
    private int totalPage = 0;//总页数
    /**
     * Backing list shared with mAdapter; page 1 replaces its contents and later pages append.
     */
    List<OrderBean.Data.Waybill> wayData = new ArrayList<>();
    private OrderListAdapter mAdapter;
    /**
     * True when the last count was at least one page; when false, load-more ends without a
     * request.
     */
    private boolean isLoadMore;
    /**
     * Starts true and is set false only by a norefresh result, so by default each onResume reloads
     * page 1. Opening a detail or the search screen sets it true again.
     */
    private boolean isRefresh = true;
    /**
     * Sort direction used once creation-time sorting is on: true sends DESC, false sends ASC.
     */
    private boolean isDijian = true;
    /**
     * Minimum gap in milliseconds between two search-screen launches from etSearch.
     */
    private long maxTime = 2000;
    /**
     * Time of the last search-screen launch; its start value of 0 lets the first touch through.
     */
    private long startTouchTime;
    /**
     * True from the moment initData subscribes until its request errors or completes; while it is
     * true, initData defers itself through mHandler instead of sending a second request.
     */
    private boolean isThisInit = false;
    private boolean isInitVisible = false;
    /**
     * When set, the request carries createSort true. onResume (when it reloads) and
     * setUserVisibleHint (with an activity attached) turn it off, so those reloads fall back to
     * the DESC default.
     */
    private boolean isSortByCreatTime = false;
    /**
     * Set only when the fragment is reported visible; initData sends nothing before that.
     */
    private boolean isVisible;
    /**
     * Sent to the server as ifdpjFlag.
     */
    private boolean isCheckedDpj = false;
    /**
     * Set from the full panel's unpaid tick; when true the request carries packunpaid PACKUNPAID,
     * otherwise a null value. initSelectCondition clears it for every save state.
     */
    private boolean isCheckedDzf = false;
    /**
     * Which of the panel's two mutually exclusive options is ticked: "1.0", "2.0", or empty for
     * neither. The panel shows this choice again when it is reopened.
     */
    private String mYzj = "";
    /**
     * Argument to initSelectCondition naming the condition group to keep; the other groups are
     * cleared. SAVE_NO keeps none and also clears the search text.
     */
    public static final int SAVE_TIME = 0;
    public static final int SAVE_YUNDAN_STATUS = 1;
    public static final int SAVE_PAY_STATUS = 2;
    public static final int SAVE_LINE = 3;
    public static final int SAVE_INPUT_TEXT = 4;
    public static final int SAVE_NO = 5;

    /**
     * Bound to the looper of the thread that creates the fragment. While a request is in flight it
     * re-posts itself every 500 ms. Once the flag clears it calls initData, which then sends the
     * deferred request with the filter fields as they stand at that moment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isThisInit) {
                initData();
            } else {
                mHandler.sendEmptyMessageDelayed(0, 500);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is returned as it is; binding and initView run only for the first
        // inflation.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_order_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getString falls back to the given default, so when no user type is stored the first test
        // matches and the add/scan controls are hidden. Example: a stored CTYPECAPTAIN fails the
        // first test and matches the second, which also hides them; any other stored type shows
        // them.
        if (PreferenceUtils.getString(getString(R.string.user_id_user_type), "CTYPEBOSS").equals("CTYPEBOSS")) {
            ivAdd.setVisibility(View.GONE);
            btAdd.setVisibility(View.GONE);
        }else if (PreferenceUtils.getString(getString(R.string.user_id_user_type), "CTYPECAPTAIN").equals("CTYPECAPTAIN")){
            ivAdd.setVisibility(View.GONE);
            btAdd.setVisibility(View.GONE);
        }else {
            ivAdd.setVisibility(View.VISIBLE);
            btAdd.setVisibility(View.VISIBLE);
        }
        mSrl.setColorSchemeColors(Color.BLUE, Color.RED, Color.BLACK, Color.GREEN);
        // Pull-to-refresh drops every condition, including the search text (5 is SAVE_NO), greys
        // the three tab titles and reloads page 1.
        mSrl.setOnRefreshListener(() -> {
            page = 1;
            initSelectCondition(5);
            tvJiandanshijian.setTextColor(0xff999999);
            ivJiandanshijian.setBackgroundResource(R.drawable.zhankaigray);
            tvXianlu.setTextColor(0xff999999);
            ivXianlu.setBackgroundResource(R.drawable.zhankaigray);
            tvYundanzhuangtai.setTextColor(0xff999999);
            ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankaigray);
            initData();
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is given wayData itself, so changes to that list show after a notify or
        // setNewData.
        mAdapter = new OrderListAdapter(R.layout.item_order_list_layout, wayData, getActivity());
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole Waybill goes to the detail screen, serialized under code. The
                // show_evaluate_button key is added only when getIsScore is "0"; a null score
                // skips it.
                bundle.putSerializable("code", wayData.get(position));
                if (wayData.get(position).getIsScore() != null &&
                        wayData.get(position).getIsScore().equals("0"))
                    bundle.putString("show_evaluate_button", "hehe");
                intent.putExtras(bundle);
                // Makes the next onResume reload page 1 unless the detail screen answers
                // norefresh.
                isRefresh = true;
                startActivityForResult(intent, ORDER_DETAIL_CODE);
            }
        });
        // 设置加载更多触发的事件监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Without more pages the footer is ended at once; otherwise the next page is
                // requested, and initData appends it.
                if (isLoadMore) {
                    page++;
                    initData();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both signing buttons open SignedActivity with the same two extras, the order
                // code and its execute status; any other child id does nothing.
                switch (view.getId()) {
                    case R.id.tv_xhqd://卸货签单
                        Bundle bundle = new Bundle();
                        bundle.putString("order_code", wayData.get(position).getCode());
                        bundle.putString("order_status", wayData.get(position).getOrderExecuteStatus());
                        openActivity(SignedActivity.class, bundle);
                        break;
                    case R.id.tv_zhqd://装货签单
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("order_code", wayData.get(position).getCode());
                        bundle1.putString("order_status", wayData.get(position).getOrderExecuteStatus());
                        openActivity(SignedActivity.class, bundle1);
                        break;
                    case R.id.tv_write_info://填写信息
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("order_code", wayData.get(position).getCode());
                        bundle2.putString("order_status", wayData.get(position).getOrderExecuteStatus());
                        openActivity(WriteInfoActivity.class, bundle2);
                        break;
                    default:
                        break;
                }
            }
        });
        initHallView();
        // The search box is turned into a button: no cursor, keys, input type or focus, and
        // touches open SearchActivity instead.
        etSearch.setCursorVisible(false);//隐藏光标
        etSearch.setKeyListener(null);//设置键盘监听为空
        etSearch.setInputType(InputType.TYPE_NULL);//设置输入类型为空
        etSearch.setFocusable(false);
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts, and a launch is allowed only after more than maxTime
                // has passed since the last one. Example: after a launch at t, a touch at t+1500
                // ms is ignored and one at t+2500 ms opens the screen. Returning false leaves the
                // event to the view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if ((System.currentTimeMillis() - startTouchTime) > maxTime) {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra(SearchActivity.CODE_FLAG, SearchActivity.SEARCH_ORDER_CODE);
                        intent.putExtra(SearchActivity.SEARCH_CONTENT, etSearch.getText().toString().trim());
                        isRefresh = true;
                        startActivityForResult(intent, SEARCH_ORDER_CODE);
                        startTouchTime = System.currentTimeMillis();
                    }
                }
                return false;
            }
        });
    }
    /**
     * The hall-orders tab (tv_gs_hall): waybills grabbed in the goods-source hall, loaded from
     * urlData.hallOrder and shown by HallOrderListAdapter; a row opens the detail as a hall order.
     */
    private void initHallView() {
        mHallRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHallAdapter = new HallOrderListAdapter(R.layout.item_hall_order_list_layout, hallData, getActivity());
        mHallAdapter.setLoadMoreView(new MyLoadMoreView());
        mHallRecyclerView.setAdapter(mHallAdapter);
        // Refresh restarts from page 1; initHallData clears hallData when the page-1 response
        // arrives.
        mHallSrl.setOnRefreshListener(() -> {
            hallPage = 1;
            initHallData();
        });
        // Unlike the main list, the Waybill is put on the intent directly, together with
        // IS_HALL_FROM set to true.
        mHallAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("code", hallData.get(position));
            intent.putExtra(OrderDetailActivity.IS_HALL_FROM, true);
            isRefresh = true;
            startActivityForResult(intent, ORDER_DETAIL_CODE);
        });
        // Mirrors the main list: the next hall page is requested only while isHallLoadMore is
        // true.
        mHallAdapter.setOnLoadMoreListener(() -> {
            if (isHallLoadMore) {
                hallPage++;
                initHallData();
            } else {
                mHallAdapter.loadMoreEnd();
            }
        }, mHallRecyclerView);
        mHallAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("order_code", hallData.get(position).getCode());
            bundle.putString("order_status", hallData.get(position).getOrderExecuteStatus());
            bundle.putBoolean(OrderDetailActivity.IS_HALL_FROM, true);
            // tv_hall_write_info opens WriteInfoActivity and any other child view opens
            // SignedActivity, both with the code, the execute status and IS_HALL_FROM.
            openActivity(view.getId() == R.id.tv_hall_write_info ? WriteInfoActivity.class : SignedActivity.class, bundle);
        });
    }

    /** Shows the hall orders (true) or the other waybills (false); the hall list reloads when shown. */
    private void showHallOrders(boolean hall) {
        // 0xff333333 marks the selected tab and 0xff999999 the other one; the underline views and
        // refresh layouts follow the same choice.
        tvNormalOrder.setTextColor(hall ? 0xff999999 : 0xff333333);
        tvGsHall.setTextColor(hall ? 0xff333333 : 0xff999999);
        vNormalOrder.setVisibility(hall ? View.INVISIBLE : View.VISIBLE);
        vGsHall.setVisibility(hall ? View.VISIBLE : View.INVISIBLE);
        mSrl.setVisibility(hall ? View.GONE : View.VISIBLE);
        mHallSrl.setVisibility(hall ? View.VISIBLE : View.GONE);
        // Only showing the hall tab triggers a request; returning to the normal tab keeps the
        // waybill list as it was.
        if (hall) {
            hallPage = 1;
            initHallData();
        }
    }

    /**
     * Posts userId, page and size to hallOrder off the main thread and applies the parsed
     * OrderBean on the main thread. It has no isThisInit gate, so each call sends its own request.
     */
    private void initHallData() {
        mHallSrl.setRefreshing(true);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", PreferenceUtils.getInt(PublicApplication.getContext().getString(R.string.user_id_user_id), 0));
        // Captured so every callback works with the page this request asked for, even if hallPage
        // changes while the request is in flight.
        final int reqHallPage = hallPage;
        param.put("page", reqHallPage);
        param.put("size", size);
        // A null body emits nothing and only completes, so the list stays as it was and onComplete
        // just stops the spinner.
        Observable.create((ObservableEmitter<String> e) -> {
            String data = HttpTool.postJson(PublicApplication.urlData.hallOrder, gson.toJson(param));
            if (data != null) {
                e.onNext(data);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, OrderBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with mCompositeDisposable when that set exists.
                if (mCompositeDisposable != null) mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(OrderBean bean) {
                // A response that arrives after the activity is gone is dropped before any view is
                // touched.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // A missing bean or code shows the busy toast, and a code other than success shows
                // the server message; in both cases the list is left untouched.
                if (bean == null || bean.getCode() == null) {
                    ToastUtil.showToast("服务器繁忙，请稍后再试");
                    return;
                }
                if (!bean.getCode().equals("success")) {
                    PopwindowUtils.showSinglePopWindow(getActivity(), bean.getMsg());
                    return;
                }
                // Example with size 10: page 1 with count 25 gives 10 < 25, so more can be loaded;
                // page 3 gives 30 < 25, which is false, so the next load-more ends.
                isHallLoadMore = reqHallPage * size < bean.getCount();
                // Page 1 replaces the list; later pages append to it.
                if (reqHallPage == 1) {
                    hallData.clear();
                }
                if (bean.getData().getWaybill() != null) {
                    hallData.addAll(bean.getData().getWaybill());
                }
                // On page 1, setNewData resets the adapter to the refreshed list; later pages only
                // finish the footer and notify.
                if (reqHallPage == 1) {
                    mHallAdapter.setNewData(hallData);
                } else {
                    mHallAdapter.loadMoreComplete();
                    mHallAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                mHallSrl.setRefreshing(false);
                // Steps back only if no refresh has changed hallPage since, so that a retry asks
                // for the same page. Example: page 3 fails, hallPage returns to 2, and the next
                // load-more requests page 3 again.
                if (reqHallPage > 1 && hallPage == reqHallPage) {
                    hallPage--;
                }
                mHallAdapter.loadMoreFail();
            }

            @Override
            public void onComplete() {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // The spinner stops here rather than in onNext, because the emitter completes
                // after each delivered body, including bodies with error codes.
                mHallSrl.setRefreshing(false);
            }
        });
    }

    private void initSelectCondition(int save_state){
        page = 1;
        isCheckedDzf=false;
      switch (save_state){
          case SAVE_TIME:
              mYundanStatusList.clear();
              mPayStatusList.clear();
              mCheckLineList.clear();
              isCheckedDpj = false;
              mYzj="";
              break;
          case SAVE_YUNDAN_STATUS:
              mCheckLineList.clear();
              mEndStamp= "";
              mStartStamp= "";
              mYzj="";
              break;
          // Keeps all groups; only page and isCheckedDzf are reset.
          case SAVE_PAY_STATUS:

              break;
          case SAVE_LINE:
              mYundanStatusList.clear();
              mPayStatusList.clear();
              mEndStamp= "";
              mStartStamp= "";
              isCheckedDpj = false;
              mYzj="";
              break;
          case SAVE_INPUT_TEXT:
              mYundanStatusList.clear();
              mPayStatusList.clear();
              mCheckLineList.clear();
              mEndStamp= "";
              mStartStamp= "";
              isCheckedDpj = false;
              mYzj="";
              break;
          // The full reset used by pull-to-refresh: it also clears the search text and sets
          // curren_select_status back to -1, which greys all tab titles.
          case SAVE_NO:
              mYundanStatusList.clear();
              mPayStatusList.clear();
              mCheckLineList.clear();
              mSearchContent = "";
              mEndStamp= "";
              mStartStamp= "";
              curren_select_status = -1;
              isCheckedDpj = false;
              mYzj="";
              break;
      }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
        // Reloads page 1 with the default DESC sort whenever isRefresh is set. Android delivers
        // onActivityResult before onResume, so a norefresh answer from a closing screen prevents
        // this reload.
        if (isRefresh) {
            isSortByCreatTime = false;
            page = 1;
            initData();
        }
        if (!isInitVisible) {
            boolean isVisible1 = isVisible;
        }
        isInitVisible = true;
        // A grab's "return to order" (GrabOrderSuccessActivity, via MainActivity) asks for the
        // hall orders.
        if (BaseActivity.isShowHallOrder) {
            // The flag is cleared first, so each request to show the hall tab is honored once.
            BaseActivity.isShowHallOrder = false;
            showHallOrders(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getActivity();
        // Each time the fragment becomes visible, page 1 is requested; creation-time sorting is
        // turned off only when an activity is attached. If a request is already in flight,
        // initData defers through mHandler.
        if (isVisibleToUser) {
            if (getActivity()==null) {
                isInitVisible = false;
            }else {
                isInitVisible = true;
                isSortByCreatTime = false;
            }
            isVisible = isVisibleToUser;
            page = 1;
            initData();
        }
    }

    /**
     * Shows the full-screen tip dialog until its stored count reaches the stored limit (default
     * 1), adding one to the count each time it is shown. Example: count 0 and limit 1 shows the
     * dialog and stores 1; the next call finds 1 >= 1 and returns.
     */
    private void showTeachDlg() {
        final int teach_num = PreferenceUtils.getInt(getString(com.talrimex.lgtdriver.R.string.order_teach_float), 0);
        if (teach_num>=PreferenceUtils.getInt(getString(R.string.teach_num_key_name),1)){
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), com.talrimex.lgtdriver.R.style.wholescreen);
        dialog.setContentView(R.layout.dialog_ycxfts_layout);
        dialog.show();
        TextView tv_dismiss = dialog.findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });

        PreferenceUtils.setInt(getString(com.talrimex.lgtdriver.R.string.order_teach_float), 1 + PreferenceUtils.getInt(getString(R.string.order_teach_float), 0));
    }

    /**
     * The views listed in this annotation, and tv_normal_order and tv_gs_hall, which the binding
     * also wires, reach the switch below.
     */
    @OnClick({2131231087, 2131231134, 2131231167, 2131231123, 2131231126, 2131231137, 2131231188, 2131231187,
            2131231076})
    public void onClick(View view) {
        switch (view.getId()) {
            // ll_dizeng sends "ASC" and the other two sort tabs send "DESC", each with createSort
            // "true". Until one is tapped, the sort is "DESC" with createSort "false".
            case R.id.ll_dijian:
                isDijian = true;
                isSortByCreatTime = true;
                page = 1;
                initData();
                break;
            case R.id.ll_dizeng:
                isDijian = false;
                isSortByCreatTime = true;
                page = 1;
                initData();
                break;
            case R.id.ll_gxpx:
                isDijian = true;
                isSortByCreatTime = true;
                page = 1;
                initData();
                break;
            case R.id.ll_add://扫码
                // Starts the QR scanner from the host activity with FEED_BACK_DETAIL_CODE as the
                // request code, limited to QR codes.
                ScanUtil.startScan(getActivity(), FEED_BACK_DETAIL_CODE, new HmsScanAnalyzerOptions
                        .Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create());
                break;
            case R.id.tv_normal_order:
                showHallOrders(false);
                break;
            case R.id.tv_gs_hall:
                showHallOrders(true);
                break;
            // Both ids open the full-screen panel.
            case R.id.iv_zhengtishaixuan:
            case R.id.ll_screen://筛选
                showPopAlliShaixuan();
                break;
            case R.id.ll_jdsjsx://简单时间筛选
                showPopJdsj();
                break;
            case R.id.ll_xlsx://线路筛选
                showPopXianLu();
                break;
            case R.id.ll_ydztsx://运单状态筛选
                showPopYdzt();
                break;
            default:
                break;
        }
    }

    /**
     * 时间筛选的弹窗
     */
    private void showPopJdsj() {
        // Highlights the time tab and greys the other two while the popup is open. The dismiss
        // listener restores the colors from curren_select_status, so cancelling the popup reverts
        // the highlight.
        tvJiandanshijian.setTextColor(0xff333333);
        ivJiandanshijian.setBackgroundResource(R.drawable.zhankai);

        tvXianlu.setTextColor(0xff999999);
        ivXianlu.setBackgroundResource(R.drawable.zhankaigray);
        tvYundanzhuangtai.setTextColor(0xff999999);
        ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankaigray);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time_screen_layout, null);
        // Dropped below llTitle with an offset of 30 on both axes, at full width and wrapping its
        // content.
        final CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(llTitle, 30, 30);
        TextView tvStartTime = contentView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = contentView.findViewById(R.id.tv_end_time);
        TextView tvStartTimeStatus = contentView.findViewById(R.id.tv_start_time_status);
        TextView tvEndTimeStatus = contentView.findViewById(R.id.tv_end_time_status);
        TextView resetBtn = contentView.findViewById(R.id.tv_reset);
        TextView sureBtn = contentView.findViewById(R.id.tv_sure);
        TextView dismissBtn = contentView.findViewById(R.id.tv_dismiss);
        // Shows the saved range when a stamp is set, or the placeholder text when it is empty.
        tvStartTime.setText(mStartStamp.length() > 0 ? DateSelectUtil.stampToDateyymm(mStartStamp) : "开始时间");
        tvEndTime.setText(mEndStamp.length() > 0 ? DateSelectUtil.stampToDateyymm(mEndStamp) : "截止时间");
        mListPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initTitleStatusColor();
            }
        });

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is passed the saved stamp and writes the chosen date into
                // tvStartTime; the red bar marks which end is being edited.
                DateSelectUtil.showCacheTimePicker(getActivity(), tvStartTime, mStartStamp);
                tvStartTimeStatus.setBackgroundColor(0xffff0000);
                tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectUtil.showCacheTimePicker(getActivity(), tvEndTime, mEndStamp);
                tvEndTimeStatus.setBackgroundColor(0xffff0000);
                tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
            }
        });

        // Reset clears the stored stamps at once, before any confirm, and restores the
        // placeholders.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
                tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
                tvStartTime.setTextColor(0xff999999);
                tvStartTime.setText("开始时间");
                tvEndTime.setTextColor(0xff999999);
                tvEndTime.setText("截止时间");
                mStartStamp = "";
                mEndStamp="";
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the popup is dismissed, so the dismiss listener highlights the time
                // tab.
                curren_select_status = 0;
                // Both stamps are read back from the text views, so the range is whatever the
                // pickers or the reset left showing.
                mStartStamp = DateSelectUtil.dateToStamp(tvStartTime.getText().toString().trim());
                mEndStamp = DateSelectUtil.dateToStamp(tvEndTime.getText().toString().trim());
                // Checked only when both ends are set; a start after the end shows a toast and
                // leaves the popup open without reloading.
                if (mStartStamp.length() > 0 && mEndStamp.length() > 0) {
                    if (Long.parseLong(mStartStamp) > Long.parseLong(mEndStamp)) {
                        ToastUtil.showToast("截止时间不能早于开始时间");
                        return;
                    }
                }
                // Keeps only the time range (and the search text) among the conditions, so a time
                // filter replaces any earlier status or line filter.
                initSelectCondition(SAVE_TIME);
                mListPopWindow.dissmiss();
                page = 1;
                initData();
            }
        });

    }

    /**
     * 运单状态筛选的弹窗
     */
    private void showPopYdzt() {
        // Same tab-highlight pattern as the time popup, here for the status tab.
        tvXianlu.setTextColor(0xff999999);
        ivXianlu.setBackgroundResource(R.drawable.zhankaigray);
        tvJiandanshijian.setTextColor(0xff999999);
        ivJiandanshijian.setBackgroundResource(R.drawable.zhankaigray);
        tvYundanzhuangtai.setTextColor(0xff333333);
        ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankai);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_status_screen_layout, null);
        CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(llTitle, 30, 30);

        TextView resetBtn = contentView.findViewById(R.id.tv_reset);
        TextView sureBtn = contentView.findViewById(R.id.tv_sure);
        mListPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initTitleStatusColor();
            }
        });

        TextView dismisTv = contentView.findViewById(R.id.tv_dismiss);
        dismisTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reset empties both lists immediately and greys each of the six options; the
                // reload still waits for confirm.
                mYundanStatusList.clear();
                mPayStatusList.clear();

                TextView tv_yjd = contentView.findViewById(R.id.tv_yjd);
                ImageView ivYijiaodan = contentView.findViewById(R.id.iv_yjd);
                resetYdzt(tv_yjd, ivYijiaodan);

                TextView tv_yzh = contentView.findViewById(R.id.tv_yzh);
                ImageView ivYizhuanghuo = contentView.findViewById(R.id.iv_yzh);
                resetYdzt(tv_yzh, ivYizhuanghuo);

                TextView tv_yxh = contentView.findViewById(R.id.tv_yxh);
                ImageView ivYixiehuo = contentView.findViewById(R.id.iv_yxh);
                resetYdzt(tv_yxh, ivYixiehuo);

                TextView tv_ysd = contentView.findViewById(R.id.tv_ysd);
                ImageView ivYishoudan = contentView.findViewById(R.id.iv_ysd);
                resetYdzt(tv_ysd, ivYishoudan);

                TextView tv_yzf = contentView.findViewById(R.id.tv_yzf);
                ImageView ivYijiefang = contentView.findViewById(R.id.iv_yzf);
                resetYdzt(tv_yzf, ivYijiefang);

                TextView tv_ytxwc = contentView.findViewById(R.id.tv_ytx);
                ImageView ivYitongxin = contentView.findViewById(R.id.iv_ytx);
                resetYdzt(tv_ytxwc, ivYitongxin);
            }
        });
        // Four waybill statuses go to mYundanStatusList, and the last two, with isPayStatus true,
        // go to mPayStatusList. Each tap edits the list directly, so the edits stay even if the
        // popup closes without confirming.
        TextView tv_yjd = contentView.findViewById(R.id.tv_yjd);
        ImageView ivYijiaodan = contentView.findViewById(R.id.iv_yjd);
        checkYundanStatusItem(tv_yjd, ivYijiaodan, PublicApplication.getContext().getString(R.string.yjd_code), false);

        TextView tv_yzh = contentView.findViewById(R.id.tv_yzh);
        ImageView ivYizhuanghuo = contentView.findViewById(R.id.iv_yzh);
        checkYundanStatusItem(tv_yzh, ivYizhuanghuo, PublicApplication.getContext().getString(R.string.yzh_code), false);

        TextView tv_yxh = contentView.findViewById(R.id.tv_yxh);
        ImageView ivYixiehuo = contentView.findViewById(R.id.iv_yxh);
        checkYundanStatusItem(tv_yxh, ivYixiehuo, PublicApplication.getContext().getString(R.string.yxh_code), false);

        TextView tv_ysd = contentView.findViewById(R.id.tv_ysd);
        ImageView ivYishoudan = contentView.findViewById(R.id.iv_ysd);
        checkYundanStatusItem(tv_ysd, ivYishoudan, PublicApplication.getContext().getString(R.string.ysd_code), false);

        TextView tv_yzf = contentView.findViewById(R.id.tv_yzf);
        ImageView ivYijiefang = contentView.findViewById(R.id.iv_yzf);
        checkYundanStatusItem(tv_yzf, ivYijiefang, PublicApplication.getContext().getString(R.string.zfwc_code), true);

        TextView tv_ytxwc = contentView.findViewById(R.id.tv_ytx);
        ImageView ivYitongxin = contentView.findViewById(R.id.iv_ytx);
        checkYundanStatusItem(tv_ytxwc, ivYitongxin, PublicApplication.getContext().getString(R.string.txwc_code), true);
        sureBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keeps both status lists and clears lines, time range and mYzj; status 1 is set
                // before the dismiss, so the listener highlights this tab.
                initSelectCondition(SAVE_YUNDAN_STATUS);
                curren_select_status = 1;
                mListPopWindow.dissmiss();
                page = 1;
                initData();
            }
        });

    }

    /**
     * 筛选线路的弹窗
     */
    private void showPopXianLu() {
        tvXianlu.setTextColor(0xff333333);
        ivXianlu.setBackgroundResource(R.drawable.zhankai);
        tvJiandanshijian.setTextColor(0xff999999);
        ivJiandanshijian.setBackgroundResource(R.drawable.zhankaigray);
        tvYundanzhuangtai.setTextColor(0xff999999);
        ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankaigray);

        View lineView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_line_screen_layout, null);
        final CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(lineView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(llTitle, 30, 30);
        RecyclerView rv = lineView.findViewById(R.id.rv_recle);
        TextView resetBtn = lineView.findViewById(R.id.tv_reset);
        TextView sureBtn = lineView.findViewById(R.id.tv_sure);
        TextView dismissBtn = lineView.findViewById(R.id.tv_dismiss);
        mListPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initTitleStatusColor();
            }
        });

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // The adapter gets lineData and the mCheckLineList instance itself, so it shows the ticks
        // of the saved selection.
        mXlAdapter = new LineScreenAdapter(R.layout.item_line_screen_layout, lineData, getActivity(), mCheckLineList);
        rv.setAdapter(mXlAdapter);
        mXlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView nameTv = view.findViewById(R.id.tv_qidian_name);
                ImageView ivStatus = view.findViewById(R.id.iv_xl_status);
                // The tick's visibility decides the toggle: a ticked row is unticked and its id
                // removed, otherwise the row is ticked and its id added. Ids are stored as
                // strings, so line id 42 becomes "42", and List.remove drops the first equal
                // entry.
                if (ivStatus.getVisibility() == View.VISIBLE) {
                    nameTv.setTextColor(0xff999999);
                    ivStatus.setVisibility(View.INVISIBLE);
                    mCheckLineList.remove("" + lineData.get(position).getLine_goods_rel_id());
                } else {
                    nameTv.setTextColor(0xff333333);
                    ivStatus.setVisibility(View.VISIBLE);
                    mCheckLineList.add("" + lineData.get(position).getLine_goods_rel_id());
                }
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Line filter: keeps the ticked ids and the search text and clears the other
                // groups.
                curren_select_status = 3;
                initSelectCondition(SAVE_LINE);
                mListPopWindow.dissmiss();
                page = 1;
                initData();
            }
        });
        // Replaces the earlier reset listener. After clearing the ids it sets the adapter again,
        // so every row redraws unticked.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckLineList.clear();
                mXlAdapter.mCheckLineList = mCheckLineList;
                rv.setAdapter(mXlAdapter);
            }
        });
    }

    /**
     * Maps curren_select_status to the highlighted tab: 1 for status, 0 for time, 3 for line; -1
     * or any other value greys all three.
     */
    private void initTitleStatusColor() {
        if (curren_select_status == 1) {
            tvYundanzhuangtai.setTextColor(0xff333333);
            ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankai);
            tvJiandanshijian.setTextColor(0xff999999);
            ivJiandanshijian.setBackgroundResource(R.drawable.zhankaigray);
            tvXianlu.setTextColor(0xff999999);
            ivXianlu.setBackgroundResource(R.drawable.zhankaigray);
        } else if (curren_select_status == 0) {
            tvXianlu.setTextColor(0xff999999);
            ivXianlu.setBackgroundResource(R.drawable.zhankaigray);
            tvJiandanshijian.setTextColor(0xff333333);
            ivJiandanshijian.setBackgroundResource(R.drawable.zhankai);
            tvYundanzhuangtai.setTextColor(0xff999999);
            ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankaigray);
        } else if (curren_select_status == 3) {
            tvXianlu.setTextColor(0xff333333);
            ivXianlu.setBackgroundResource(R.drawable.zhankai);
            tvJiandanshijian.setTextColor(0xff999999);
            ivJiandanshijian.setBackgroundResource(R.drawable.zhankaigray);
            tvYundanzhuangtai.setTextColor(0xff999999);
            ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankaigray);
        } else {
            tvXianlu.setTextColor(0xff999999);
            ivXianlu.setBackgroundResource(R.drawable.zhankaigray);
            tvJiandanshijian.setTextColor(0xff999999);
            ivJiandanshijian.setBackgroundResource(R.drawable.zhankaigray);
            tvYundanzhuangtai.setTextColor(0xff999999);
            ivYundanzhuangtai.setBackgroundResource(R.drawable.zhankaigray);
        }
    }

    /**
     * 全局筛选
     */

    private void showPopAlliShaixuan() {
        // A new panel is built each time so it reads the current filter fields; an open one is
        // dismissed first.
        if (rightpopuwindows != null) {
            rightpopuwindows.dismiss();
        }
        rightpopuwindows = new RightPopupWindows(getActivity(), lineData, null);
        rightpopuwindows.showAtLocation(llParent, Gravity.RIGHT, 0, 0);
        // Dims the activity window; the dismiss listener brightens it again and sets the tab-title
        // colors from curren_select_status.
        rightpopuwindows.setWindowAlpa(true);

        rightpopuwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                initTitleStatusColor();
                rightpopuwindows.setWindowAlpa(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code. A search result stores the text and resets the page, and
        // because opening the search set isRefresh, the following onResume sends it.
        switch (resultCode) {
            case SEARCH_ORDER_CODE:
                mSearchContent = data.getStringExtra(SEARCH_CONTENT);
                page = 1;
                break;
            case ORDER_DETAIL_CODE:
                // A norefresh answer in the content extra clears isRefresh, so the following
                // onResume keeps the current list.
                if (data.getStringExtra("content") != null && data.getStringExtra("content").equals("norefresh"))
                    isRefresh = false;
                break;
            case FEED_BACK_DETAIL_CODE:
                if (data.getStringExtra("content") != null && data.getStringExtra("content").equals("norefresh"))
                    isRefresh = false;
                break;
            default:
                break;
        }
    }

    /**
     * Greys the label and hides the tick only; the caller clears the stored lists.
     */
    private void resetYdzt(TextView tv, ImageView iv) {
        tv.setTextColor(0xff999999);
        iv.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the query for the current page with every stored condition, unless a request is in
     * flight (then it is retried through mHandler after 500 ms), the view is not created yet, or
     * the fragment has not been shown. The response is parsed off the main thread and applied on
     * it.
     */
    private void initData() {
        if (isThisInit) {
            mHandler.sendEmptyMessageDelayed(0, 500);
            return;
        }
        if (rootView == null) {
            return;
        }
        if (!isVisible) {
            return;
        }
        // Echoes the stored search text, so the read-only box shows what is being filtered.
        if (TextUtils.isEmpty(mSearchContent))
            etSearch.setText("");
        else
            etSearch.setText(mSearchContent);
        // The spinner stays on until onError or onComplete.
        mSrl.setRefreshing(true);
        Map<String, Object> param = new HashMap<>();
        // The three lists are copied into arrays for the request body, so later edits to the lists
        // do not change a request that is already built.
        String[] payState = new String[mPayStatusList.size()];
        for (int i = 0; i < mPayStatusList.size(); i++) {
            payState[i] = mPayStatusList.get(i);
        }
        String[] state = new String[mYundanStatusList.size()];
        for (int i = 0; i < mYundanStatusList.size(); i++) {
            state[i] = mYundanStatusList.get(i);
        }
        String[] lineId = new String[mCheckLineList.size()];
        for (int i = 0; i < mCheckLineList.size(); i++) {
            lineId[i] = mCheckLineList.get(i);
        }
        if (isSortByCreatTime) {
            param.put("sort", isDijian ? "DESC" : "ASC");
        } else {
            param.put("sort", "DESC");
        }
        param.put("createSort", isSortByCreatTime ? "true" : "false");
        param.put("startTime", mStartStamp);
        param.put("endTime", mEndStamp);
        param.put("wayBillState", state);
        param.put("lineId", lineId);
        param.put("payState", payState);
        param.put("inputSearch", mSearchContent);
        param.put("ifdpjFlag", isCheckedDpj);
        // Unpaid filter from the full panel: PACKUNPAID when ticked, otherwise a null value.
        param.put("packunpaid", isCheckedDzf ? "PACKUNPAID" : null);
        param.put("payVersion", "1.0");
        param.put("userId", PreferenceUtils.getInt(PublicApplication.getContext().getString(R.string.user_id_user_id), 0));
        // Captured so the callbacks compare against the page this request asked for, even if a
        // refresh resets page in the meantime.
        final int reqPage = page;
        param.put("page", reqPage);
        param.put("size", size);
        // Set before subscribing, so any initData call during the request is deferred instead of
        // being sent in parallel.
        isThisInit = true;
        Observable.create((ObservableEmitter<String> e) -> {
            String data = HttpTool.postJson(PublicApplication.urlData.queryOrder, gson.toJson(param));
            if (data != null) {
                e.onNext(data);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, OrderBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) mCompositeDisposable.add(d);
            }
            @Override
            public void onNext(OrderBean orderListBean) {
                if (getActivity()==null||getActivity().isDestroyed()) {
                    return;
                }
                if (orderListBean==null||orderListBean.getCode()==null) {
                    ToastUtil.showToast("服务器繁忙，请稍后再试");
                    return;
                }
                // success applies the data, code 2 is ignored, and any other code shows the server
                // message in a popup.
                switch (orderListBean.getCode()) {
                    case "success":
                        // When the response carries an order, location services must be on: if
                        // they are off, the settings prompt opens; otherwise uploading starts with
                        // the order's business, from and end codes.
                        if (orderListBean.getData().getOrder()!=null) {
                            if (!LocalPositionUtils.isLocServiceEnable(getActivity())) {
                                PopwindowUtils.openSettingView(getActivity());
                            }else {
                                UpLoadDataUtils.startUpLoad(getActivity(),orderListBean.getData().getOrder().getOrderBusinessCode(),
                                        orderListBean.getData().getOrder().getFromCode(),
                                        orderListBean.getData().getOrder().getEndCode());
                            }
                        }
                        // The total count and weight are shown for the whole filtered result, not
                        // for this page alone.
                        tvOrderTotalNum.setText("" + TextFormatUtils.formatText("" + orderListBean.getCount()));
                        tvGoodsSourceTotalWeight.setText(TextFormatUtils.parseDecPoint(null, orderListBean.getData().getWeight(), false));
                        // Load-more stays enabled when the total is at least one page. Example
                        // with size 10: count 7 disables it. Count 10 enables it, and the request
                        // for page 2 then finds it past totalPage and ends loading.
                        if (size > orderListBean.getCount())
                            isLoadMore = false;
                        else
                            isLoadMore = true;

                        // Rounds up. Example with size 10: count 25 gives 3 pages, count 20 gives
                        // 2, and count 0 gives 0.
                        if (orderListBean.getCount() % size == 0)
                            totalPage = orderListBean.getCount() / size;
                        else
                            totalPage = orderListBean.getCount() / size + 1;
                        // Page 1 replaces both the line list and the waybills and sets the adapter
                        // on the RecyclerView again before handing it the new data.
                        if (reqPage == 1) {
                            mAdapter.loadMoreComplete();
                            lineData.clear();
                            wayData.clear();
                            if (orderListBean.getData().getLine() != null) {
                                lineData.addAll(orderListBean.getData().getLine());
                            }
                            if (orderListBean.getData().getWaybill() != null) {
                                wayData.addAll(orderListBean.getData().getWaybill());
                            }
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setNewData(wayData);
                        } else {
                            // A later page above totalPage only ends the footer; otherwise its
                            // rows are appended.
                            if (reqPage > totalPage) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                                wayData.addAll(orderListBean.getData().getWaybill());
                            }
                        }
                        // Notifies on both paths, so appended rows appear as well.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case "2":
                        break;
                    default:
                        PopwindowUtils.showSinglePopWindow(getActivity(), orderListBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity()==null||getActivity().isDestroyed()) {
                    return;
                }
                mSrl.setRefreshing(false);
                // Steps back only if page still equals this request's page, so a refresh that
                // reset it is not undone; the next load-more repeats the failed page.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                mAdapter.loadMoreFail();
                // Clears the in-flight flag so that deferred initData calls from mHandler can
                // send.
                isThisInit = false;
            }

            @Override
            public void onComplete() {
                if (getActivity()==null||getActivity().isDestroyed()) {
                    return;
                }
                mSrl.setRefreshing(false);
                // Completion, not onNext, stops the spinner and frees the gate, since it follows
                // each delivered body.
                isThisInit = false;

            }
        });
    }

    /**
     * Posts the waybill at index i to quickSendOrder with its vehicle number, name, weight, unit
     * price and goods-source fields, and shows the progress dialog until the call ends either way.
     */
    private void quickSendOrder(int i) {
        showDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("orderCode", wayData.get(i).getCode());
        param.put("vehicleNumber", wayData.get(i).getVehicleNumber());
        param.put("realName", wayData.get(i).getRealName());
        param.put("estimateGoodsWeight", wayData.get(i).getEstimateGoodsWeight());
        param.put("currentCarriageUnitPrice", wayData.get(i).getCurrentCarriageUnitPrice());
        param.put("operateMethod", "APP");
        param.put("goodsSourceInfoId", wayData.get(i).getGoodsSourceInfoId());
        param.put("goodsSourceCode", wayData.get(i).getGoodsSourceCode());
        Observable.create((ObservableEmitter<String> e) -> {
            String data = HttpTool.postJson(PublicApplication.urlData.quickSendOrder, gson.toJson(param));
            if (data != null)
                e.onNext(data);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).map(s -> new Gson().fromJson(s, OrderBean.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(OrderBean orderListBean) {
                // String.valueOf turns a null code into "null", which falls through to the default
                // toast.
                switch (String.valueOf(orderListBean.getCode())) {
                    case "success":
                        // On success the row is updated in place instead of being reloaded: the
                        // ImmediatelySend button goes, the status text becomes 已发单, the execute
                        // status becomes yjd_code, and the deliver time is set to now.
                        wayData.get(i).getButton().remove("ImmediatelySend");
                        wayData.get(i).setPageShowCode("已发单");
                        wayData.get(i).setOrderExecuteStatus(getString(R.string.yjd_code));
                        wayData.get(i).setDeliverOrderTime(DateSelectUtil.stampToDatess("" + System.currentTimeMillis()));
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(orderListBean.getMsg());
                        break;
                    default:
                        ToastUtil.showToast(orderListBean.getMsg());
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

    /*
    * 运单/支付状态选项：回显已选状态并设置点击切换
    * */
    private void checkYundanStatusItem(TextView tv, ImageView iv, String status, boolean isPayStatus) {
        // Ticked options use black text and the others grey.
        int textStatusColor=0xff000000, textNoChooseStatusColor=0xff999999;
        // 根据已保存的条件显示选中状态
        if (isPayStatus) {
            tv.setTextColor(mPayStatusList.contains(status)?textStatusColor:textNoChooseStatusColor);
            iv.setVisibility(mPayStatusList.contains(status)?View.VISIBLE:View.INVISIBLE);
        } else {
            tv.setTextColor(mYundanStatusList.contains(status)?textStatusColor:textNoChooseStatusColor);
            iv.setVisibility(mYundanStatusList.contains(status)?View.VISIBLE:View.INVISIBLE);
        }
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tick's current visibility decides whether the code is removed or added. The
                // color is picked from that same old state before the tick is flipped, so these
                // two steps must stay in this order.
                if (iv.getVisibility() == View.VISIBLE) {
                    if (isPayStatus) {
                        mPayStatusList.remove(status);
                    }else {
                        mYundanStatusList.remove(status);
                    }
                }else {
                    if (isPayStatus) {
                        mPayStatusList.add(status);
                    }else{
                        mYundanStatusList.add(status);
                    }
                }
                tv.setTextColor(iv.getVisibility() == View.VISIBLE?textNoChooseStatusColor:textStatusColor);
                iv.setVisibility(iv.getVisibility() == View.VISIBLE?View.INVISIBLE:View.VISIBLE);
            }
        });
    }

    /**
     * Inner, non-static class: it reads and writes the fragment's filter fields and calls initData
     * directly, so its choices combine with whatever the single-condition popups left stored.
     */
    public class RightPopupWindows extends PopupWindow {
        private View mMenuView;
        private View.OnClickListener myOnClick;
        /**
         * The lines passed in; tapped positions map to line ids through this list.
         */
        List<OrderBean.Data.Line> mData;
        public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

        /**
         * The whole panel is built in the constructor, so it reflects the filter fields as they
         * are at that moment.
         */
        public RightPopupWindows(Activity context, List<OrderBean.Data.Line> lines, View.OnClickListener itemsOnClick) {
            super(context);
            this.myOnClick = itemsOnClick;
            this.mData = lines;
            Init();
        }

        private void Init() {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.dialog_whole_screen_layout, null);
            LinearLayout ll_pop = mMenuView.findViewById(R.id.pop_layout);
            //下面背景颜色
            ll_pop.getBackground().setAlpha(99);
            // 设置弹出窗体的View
            this.setContentView(mMenuView);
            setAnimationStyle(R.style.AnimationRightFade);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(000000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Touches are consumed; a release above the top of pop_layout closes the
                    // panel. Example: with pop_layout at top 300, a release at y 120 dismisses it
                    // and one at y 400 does not.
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
            /*--------------------------------------设置监听----------------------------------------*/
            LinearLayout dismiss = mMenuView.findViewById(R.id.ll_dismiss);
            RecyclerView recyclerView = mMenuView.findViewById(R.id.rv);
            TextView tvStartTime = mMenuView.findViewById(R.id.tv_start_time);
            TextView tvEndTime = mMenuView.findViewById(R.id.tv_end_time);
            TextView tvStartTimeStatus = mMenuView.findViewById(R.id.tv_start_time_status);
            TextView tvEndTimeStatus = mMenuView.findViewById(R.id.tv_end_time_status);
            TextView resetBtn = mMenuView.findViewById(R.id.tv_reset);
            TextView sureBtn = mMenuView.findViewById(R.id.tv_sure);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            // Shows the saved range, or the placeholders when a stamp is empty.
            tvStartTime.setText(mStartStamp.length() > 0 ? DateSelectUtil.stampToDateyymm(mStartStamp) : "开始时间");
            tvEndTime.setText(mEndStamp.length() > 0 ? DateSelectUtil.stampToDateyymm(mEndStamp) : "截止时间");
            // Line rows share mCheckLineList with the line popup's adapter, so ticks made here and
            // in that popup form one selection.
            LineScreenAdapter adapter = new LineScreenAdapter(R.layout.item_line_screen_layout, lineData, getActivity(), mCheckLineList);
            recyclerView.setAdapter(adapter);

            TextView tvYzj1 = mMenuView.findViewById(R.id.tv_yzj1);
            ImageView ivYzj1 = mMenuView.findViewById(R.id.iv_yzj1);

            TextView tvYzj2 = mMenuView.findViewById(R.id.tv_yzj2);
            ImageView ivYzj2 = mMenuView.findViewById(R.id.iv_yzj2);

            TextView tvDzf = mMenuView.findViewById(R.id.tv_dzf);
            ImageView ivDzf = mMenuView.findViewById(R.id.iv_dzf);
            // The unpaid and yzj ticks start from isCheckedDzf and mYzj; the taps below change
            // only the views until confirm reads them back.
            if (isCheckedDzf){
                ivDzf.setVisibility(View.VISIBLE);
                tvDzf.setTextColor(0xff000000);
            }else {
                ivDzf.setVisibility(View.INVISIBLE);
                tvDzf.setTextColor(0xff999999);
            }
            if (!TextUtils.isEmpty(mYzj)){
                if (mYzj.equals("1.0")) {
                    ivYzj1.setVisibility(View.VISIBLE);
                    tvYzj1.setTextColor(0xff000000);
                }else if (mYzj.equals("2.0")) {
                    ivYzj2.setVisibility(View.VISIBLE);
                    tvYzj2.setTextColor(0xff000000);
                }
            }
            tvDzf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ivDzf.getVisibility() == View.VISIBLE) {
                        ivDzf.setVisibility(View.INVISIBLE);
                        tvDzf.setTextColor(0xff999999);
                    } else {
                        ivDzf.setVisibility(View.VISIBLE);
                        tvDzf.setTextColor(0xff000000);
                    }
                }
            });
            // The two yzj options exclude each other: ticking one unticks the other, and tapping a
            // ticked one leaves neither ticked.
            tvYzj1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ivYzj1.getVisibility() == View.VISIBLE) {
                        ivYzj1.setVisibility(View.INVISIBLE);
                        tvYzj1.setTextColor(0xff999999);
                    } else {
                        ivYzj1.setVisibility(View.VISIBLE);
                        tvYzj1.setTextColor(0xff000000);

                        ivYzj2.setVisibility(View.INVISIBLE);
                        tvYzj2.setTextColor(0xff999999);
                    }
                }
            });
            tvYzj2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ivYzj2.getVisibility() == View.VISIBLE) {
                        ivYzj2.setVisibility(View.INVISIBLE);
                        tvYzj2.setTextColor(0xff999999);
                    } else {
                        ivYzj2.setVisibility(View.VISIBLE);
                        tvYzj2.setTextColor(0xff000000);

                        ivYzj1.setVisibility(View.INVISIBLE);
                        tvYzj1.setTextColor(0xff999999);
                    }
                }
            });

            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    setWindowAlpa(false);
                }
            });

            resetBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Reset clears lines, statuses and the time range at once; the unpaid and yzj
                    // choices are only unticked in the view and take effect at confirm.
                    mCheckLineList.clear();
                    mPayStatusList.clear();
                    mYundanStatusList.clear();
                    mEndStamp="";
                    mStartStamp="";

                    tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
                    tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
                    tvStartTime.setTextColor(0xff999999);
                    tvStartTime.setText("开始时间");
                    tvEndTime.setTextColor(0xff999999);
                    tvEndTime.setText("截止时间");

                    TextView tv_yjh = mMenuView.findViewById(R.id.tv_yjh);
                    ImageView ivYijiaodan = mMenuView.findViewById(R.id.iv_yjh);
                    resetYdzt(tv_yjh, ivYijiaodan);

                    TextView tv_yjd = mMenuView.findViewById(R.id.tv_yjd);
                     ivYijiaodan = mMenuView.findViewById(R.id.iv_yjd);
                    resetYdzt(tv_yjd, ivYijiaodan);

                    TextView tv_yzh = mMenuView.findViewById(R.id.tv_yzh);
                    ImageView ivYizhuanghuo = mMenuView.findViewById(R.id.iv_yzh);
                    resetYdzt(tv_yzh, ivYizhuanghuo);

                    TextView tv_yxh = mMenuView.findViewById(R.id.tv_yxh);
                    ImageView ivYixiehuo = mMenuView.findViewById(R.id.iv_yxh);
                    resetYdzt(tv_yxh, ivYixiehuo);

                    TextView tv_ysd = mMenuView.findViewById(R.id.tv_ysd);
                    ImageView ivYishoudan = mMenuView.findViewById(R.id.iv_ysd);
                    resetYdzt(tv_ysd, ivYishoudan);

                    TextView tv_ydwc = mMenuView.findViewById(R.id.tv_ydwc);
                    ImageView ivYiwancheng = mMenuView.findViewById(R.id.iv_ydwc);
                    resetYdzt(tv_ydwc, ivYiwancheng);

                    TextView tv_ydbh = mMenuView.findViewById(R.id.tv_ydbh);
                    ImageView ivYibohui = mMenuView.findViewById(R.id.iv_ydbh);
                    resetYdzt(tv_ydbh, ivYibohui);


                    TextView tv_ydzz = mMenuView.findViewById(R.id.tv_txclz);
                    ImageView ivYizhongzhi = mMenuView.findViewById(R.id.iv_txclz);
                    resetYdzt(tv_ydzz, ivYizhongzhi);

                    TextView tv_ydsb = mMenuView.findViewById(R.id.tv_txsb);
                    ImageView ivYishibai = mMenuView.findViewById(R.id.iv_txsb);
                    resetYdzt(tv_ydsb, ivYishibai);


                    TextView tv_yzf = mMenuView.findViewById(R.id.tv_yzf);
                    ImageView ivYijiefang = mMenuView.findViewById(R.id.iv_yzf);
                    resetYdzt(tv_yzf, ivYijiefang);

                     tv_ydzz = mMenuView.findViewById(R.id.tv_txclz);
                     ivYizhongzhi = mMenuView.findViewById(R.id.iv_txclz);
                    resetYdzt(tv_ydzz, ivYizhongzhi);

                     tv_ydsb = mMenuView.findViewById(R.id.tv_txsb);
                     ivYishibai = mMenuView.findViewById(R.id.iv_txsb);
                    resetYdzt(tv_ydsb, ivYishibai);

                    TextView tv_ydtx = mMenuView.findViewById(R.id.tv_ytx);
                    ImageView ivYitongxin = mMenuView.findViewById(R.id.iv_ytx);
                    resetYdzt(tv_ydtx, ivYitongxin);

                    TextView tv_yhwc = mMenuView.findViewById(R.id.tv_hywc);
                    ImageView ivYihaoyouhuo = mMenuView.findViewById(R.id.iv_hywc);
                    resetYdzt(tv_yhwc, ivYihaoyouhuo);

                    TextView tv_ydzz_1 = mMenuView.findViewById(R.id.tv_zfclz);
                    ImageView ivYizhongzhi_1 = mMenuView.findViewById(R.id.iv_zfclz);
                    resetYdzt(tv_ydzz_1, ivYizhongzhi_1);

                    TextView tv_ydsb_1 = mMenuView.findViewById(R.id.tv_zfsb);
                    ImageView ivYishibai_1 = mMenuView.findViewById(R.id.iv_zfsb);
                    resetYdzt(tv_ydsb_1, ivYishibai_1);

                    TextView tv_yyqx = mMenuView.findViewById(R.id.tv_yqx);
                    ImageView ivYiyiquxiao_1 = mMenuView.findViewById(R.id.iv_yqx);
                    resetYdzt(tv_yyqx, ivYiyiquxiao_1);

                    TextView tvQjsb = mMenuView.findViewById(R.id.tv_yzj1);
                    ImageView ivYizhuanghuo_1 = mMenuView.findViewById(R.id.iv_yzj1);
                    resetYdzt(tvQjsb, ivYizhuanghuo_1);

                    TextView tvQhsb = mMenuView.findViewById(R.id.tv_yzj2);
                    ImageView ivYizhuanghuo_2 = mMenuView.findViewById(R.id.iv_yzj2);
                    resetYdzt(tvQhsb, ivYizhuanghuo_2);


                    TextView tvDzf = mMenuView.findViewById(R.id.tv_dzf);
                    ImageView ivDzf = mMenuView.findViewById(R.id.iv_dzf);
                    resetYdzt(tvDzf, ivDzf);


                    // Setting the adapter again redraws the line rows unticked.
                    adapter.mCheckLineList = mCheckLineList;
                    recyclerView.setAdapter(adapter);
                }
            });
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm does not call initSelectCondition, so time range, statuses, lines,
                    // unpaid flag and search text all go out in one request. As in the time popup,
                    // a start after the end shows a toast and keeps the panel open.
                    mStartStamp = DateSelectUtil.dateToStamp(tvStartTime.getText().toString().trim());
                    mEndStamp = DateSelectUtil.dateToStamp(tvEndTime.getText().toString().trim());
                    if (mStartStamp.length() > 0 && mEndStamp.length() > 0) {
                        if (Long.parseLong(mStartStamp) > Long.parseLong(mEndStamp)) {
                            ToastUtil.showToast("截止时间不能早于开始时间");
                            return;
                        }
                    }

                    isCheckedDzf = ivDzf.getVisibility() == View.VISIBLE;

                    if (ivYzj1.getVisibility()==View.VISIBLE){
                        mYzj = "1.0";
                    }else  if (ivYzj2.getVisibility()==View.VISIBLE){
                        mYzj = "2.0";
                    }else {
                        mYzj = "";
                    }

                    // -1 makes the dismiss listener grey all three tab titles.
                    curren_select_status = -1;
                    page=1;
                    initData();
                    // dismiss also fires the listener set in showPopAlliShaixuan, which restores
                    // the window brightness.
                    dismiss();
                }
            });
            tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the time popup, this picker is not passed the saved stamp.
                    DateSelectUtil.showTimePicker(getActivity(), tvStartTime);
                    tvStartTimeStatus.setBackgroundColor(0xffff0000);
                    tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
                }
            });
            tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectUtil.showTimePicker(getActivity(), tvEndTime);
                    tvEndTimeStatus.setBackgroundColor(0xffff0000);
                    tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
                }
            });
            // Same toggle as in the line popup; it also colors the end-point name and takes the
            // ids from mData.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TextView nameTv = view.findViewById(R.id.tv_qidian_name);
                    TextView zhongdianTv=view.findViewById(R.id.tv_zhongdian_name);
                    ImageView ivStatus = view.findViewById(R.id.iv_xl_status);
                    if (ivStatus.getVisibility() == View.VISIBLE) {
                        nameTv.setTextColor(0xff999999);
                        zhongdianTv.setTextColor(0xff999999);
                        ivStatus.setVisibility(View.INVISIBLE);
                        mCheckLineList.remove("" + mData.get(position).getLine_goods_rel_id());
                    } else {
                        nameTv.setTextColor(0xff333333);
                        zhongdianTv.setTextColor(0xff333333);
                        ivStatus.setVisibility(View.VISIBLE);
                        mCheckLineList.add("" + mData.get(position).getLine_goods_rel_id());
                    }
                }
            });

            // Binds each status option to its code; options with isPayStatus true go to
            // mPayStatusList and the rest to mYundanStatusList.
            TextView tv_yjh = mMenuView.findViewById(R.id.tv_yjh);
            ImageView ivYijiaodan = mMenuView.findViewById(R.id.iv_yjh);
            checkYundanStatusItem(tv_yjh, ivYijiaodan, PublicApplication.getContext().getString(R.string.yjh_code), false);

            TextView tv_yjd = mMenuView.findViewById(R.id.tv_yjd);
            ivYijiaodan = mMenuView.findViewById(R.id.iv_yjd);
            checkYundanStatusItem(tv_yjd, ivYijiaodan, PublicApplication.getContext().getString(R.string.yjd_code), false);

            TextView tv_ydwc = mMenuView.findViewById(R.id.tv_ydwc);
            ImageView ivYiwancheng = mMenuView.findViewById(R.id.iv_ydwc);
            checkYundanStatusItem(tv_ydwc, ivYiwancheng, PublicApplication.getContext().getString(R.string.ydwc_code), false);

            TextView tv_ydbh = mMenuView.findViewById(R.id.tv_ydbh);
            ImageView ivYibohui = mMenuView.findViewById(R.id.iv_ydbh);
            checkYundanStatusItem(tv_ydbh, ivYibohui, PublicApplication.getContext().getString(R.string.ydbh_code), false);

            TextView tv_yzh = mMenuView.findViewById(R.id.tv_yzh);
            ImageView ivYizhuanghuo = mMenuView.findViewById(R.id.iv_yzh);
            checkYundanStatusItem(tv_yzh, ivYizhuanghuo, PublicApplication.getContext().getString(R.string.yzh_code), false);

            TextView tv_yxh = mMenuView.findViewById(R.id.tv_yxh);
            ImageView ivYixiehuo = mMenuView.findViewById(R.id.iv_yxh);
            checkYundanStatusItem(tv_yxh, ivYixiehuo, PublicApplication.getContext().getString(R.string.yxh_code), false);

            TextView tv_ysd = mMenuView.findViewById(R.id.tv_ysd);
            ImageView ivYishoudan = mMenuView.findViewById(R.id.iv_ysd);
            checkYundanStatusItem(tv_ysd, ivYishoudan, PublicApplication.getContext().getString(R.string.ysd_code), false);

            TextView tv_ydzz = mMenuView.findViewById(R.id.tv_txclz);
            ImageView ivYizhongzhi = mMenuView.findViewById(R.id.iv_txclz);
            checkYundanStatusItem(tv_ydzz, ivYizhongzhi, PublicApplication.getContext().getString(R.string.txcl_code), true);

            TextView tv_ydsb = mMenuView.findViewById(R.id.tv_txsb);
            ImageView ivYishibai = mMenuView.findViewById(R.id.iv_txsb);
            checkYundanStatusItem(tv_ydsb, ivYishibai, PublicApplication.getContext().getString(R.string.txsb_code), true);

            TextView tv_yzf = mMenuView.findViewById(R.id.tv_yzf);
            ImageView ivYijiefang = mMenuView.findViewById(R.id.iv_yzf);
            checkYundanStatusItem(tv_yzf, ivYijiefang, PublicApplication.getContext().getString(R.string.zfwc_code), true);

            // Binding the same view again re-applies its state and replaces its click listener, so
            // a tap still toggles the code once.
            tv_ydzz = mMenuView.findViewById(R.id.tv_txclz);
            ivYizhongzhi = mMenuView.findViewById(R.id.iv_txclz);
            checkYundanStatusItem(tv_ydzz, ivYizhongzhi, PublicApplication.getContext().getString(R.string.txcl_code), true);

            tv_ydsb = mMenuView.findViewById(R.id.tv_txsb);
            ivYishibai = mMenuView.findViewById(R.id.iv_txsb);
            checkYundanStatusItem(tv_ydsb, ivYishibai, PublicApplication.getContext().getString(R.string.txsb_code), true);

            TextView tv_ydtx = mMenuView.findViewById(R.id.tv_ytx);
            ImageView ivYitongxin = mMenuView.findViewById(R.id.iv_ytx);
            checkYundanStatusItem(tv_ydtx, ivYitongxin, PublicApplication.getContext().getString(R.string.txwc_code), true);

            TextView tv_yhwc = mMenuView.findViewById(R.id.tv_hywc);
            ImageView ivYihaoyouhuo = mMenuView.findViewById(R.id.iv_hywc);
            checkYundanStatusItem(tv_yhwc, ivYihaoyouhuo, PublicApplication.getContext().getString(R.string.hywc_code), false);


            TextView tv_ydzz_1 = mMenuView.findViewById(R.id.tv_zfclz);
            ImageView ivYizhongzhi_1 = mMenuView.findViewById(R.id.iv_zfclz);
            checkYundanStatusItem(tv_ydzz_1, ivYizhongzhi_1, PublicApplication.getContext().getString(R.string.zfcl_code), true);

            TextView tv_ydsb_1 = mMenuView.findViewById(R.id.tv_zfsb);
            ImageView ivYishibai_1 = mMenuView.findViewById(R.id.iv_zfsb);
            checkYundanStatusItem(tv_ydsb_1, ivYishibai_1, PublicApplication.getContext().getString(R.string.zfsb_code), true);

            TextView tv_yyqx = mMenuView.findViewById(R.id.tv_yqx);
            ImageView ivYiyiquxiao = mMenuView.findViewById(R.id.iv_yqx);
            checkYundanStatusItem(tv_yyqx, ivYiyiquxiao, PublicApplication.getContext().getString(R.string.yqx_code), false);

        }

        //设置窗口背景
        public void setWindowAlpa(boolean bgcolor) {
            // Below API 11 the window is left unchanged.
            if (android.os.Build.VERSION.SDK_INT < 11) {
                return;
            }
            final Window window = getActivity().getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Animates the activity window alpha between 1.0 and 0.5 over 400 ms, writing the same
            // LayoutParams back on each frame: true dims the window and false restores it.
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ValueAnimator animator;
            if (bgcolor) {
                animator = ValueAnimator.ofFloat(1.0f, 0.5f);// 透明度变化
            } else {
                animator = ValueAnimator.ofFloat(0.5f, 1.0f);
            }
            animator.setDuration(400);// 动画时间
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = ((Float) animation.getAnimatedValue()).floatValue();
                    lp.alpha = value;
                    window.setAttributes(lp);// activity透明度
                }
            });
            animator.start();
        }

    }
}
