/*
 * Runs one search screen that switches between car, driver, agent, member, order and captain
 * lookups according to the code_flag extra, and hands the pick back to the caller through
 * setResult. initView reads the intent extras, picks the history key, hint and list adapter, and
 * wires the listeners. Searches start from doSearch, pull-to-refresh, history taps or load-more
 * callbacks. The car, agent and captain searches post JSON on an RxJava io thread, parse it with
 * Gson and update shared list fields and the page/totalPage counters on the main thread. Car mode
 * keeps four selection lists in step, returned together by the confirm button.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.fragment.WayBillFragment;
import com.talrimex.lgtdriver.adapter.SearchAgentAdapter;
import com.talrimex.lgtdriver.adapter.SearchCaptainAdapter;
import com.talrimex.lgtdriver.adapter.SearchCarAdapter;
import com.talrimex.lgtdriver.adapter.SearchCarRecordAdapter;
import com.talrimex.lgtdriver.adapter.SearchDriverAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.SearchAgentBean;
import com.talrimex.lgtdriver.bean.SearchCaptainBean;
import com.talrimex.lgtdriver.bean.SearchCarBean;
import com.talrimex.lgtdriver.bean.SearchDriverBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.SearchRecordUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are shared across modes: page, totalPage and searchContent form one set of paging
 * counters used by whichever paged search runs, and mActivityCode, read once in initView, selects
 * the branch in every switch below.
 */
public class SearchActivity extends BaseActivity {
    EditText etSearch;
    RecyclerView mRecycler, mRecordRecycler;
    ImageView ivClear, ivSerchFlag;
    TextView tvCaptainTips,tvSearchFlag,tvComplete;
    SwipeRefreshLayout mSrl;
    LinearLayout llRecycle,llSearch;
    /**
     * Intent extra keys a caller may set: the preset query text, the company id sent with agent
     * searches, and an id (read into mId) that agent and captain picks are compared against.
     */
    public static final String SEARCH_CONTENT = "search_content",COMPANY_ID = "company_id",ID_FLAG = "id_flag";//intent传参
    /**
     * CODE_FLAG chooses the mode and falls back to car search when absent; IS_PAY_TO_OWNER is read
     * in car mode only and handed to the car adapter.
     */
    public static final String CODE_FLAG = "code_flag",IS_PAY_TO_OWNER = "is_pay_to_owner";
    private String mId,mSpKeyName;
    GridView gvChecked;
    ArrayAdapter<String> arrayAdapter;
    /**
     * Mode codes; except for order mode, the picked mode's code is also used as the resultCode
     * passed to setResult. Order mode answers with WayBillFragment.SEARCH_ORDER_CODE instead.
     */
    public static final int SEARCH_CAR_CODE = 100, SEARCH_DRIVER_CODE = 101, SEARCH_AGENT_CODE = 102,SEARCH_MEMBER_CODE = 103,SEARCH_ORDER_CODE = 104,SEARCH_CAPTAIN_CODE = 105;//activityCode
    private int mActivityCode,mCompanyId = -1;
    /**
     * Car, agent and captain lists are changed in place with clear/addAll, so the adapters built
     * on them see new rows after notifyDataSetChanged; driverLists is instead replaced by each
     * response and pushed with setNewData.
     */
    List<SearchCaptainBean.Data> captainLists = new ArrayList<>();
    List<SearchCarBean.Data> carLists = new ArrayList<>();
    List<SearchDriverBean.Data> driverLists = new ArrayList<>();
    List<SearchAgentBean.Data> jjrLists = new ArrayList<>();
    SearchCarRecordAdapter recordAdapter;
    SearchCarAdapter carAdapter;
    SearchDriverAdapter driverAdapter;
    SearchAgentAdapter jjrAdapter;
    SearchCaptainAdapter captainAdapter;
    /**
     * Car selection as four parallel lists: the rel id, car id, driver id and plate at the same
     * position belong to one picked car, since selection appends to all four together. The grid
     * shows carNoLists through arrayAdapter.
     */
    ArrayList<String> carRelIds = new ArrayList<>(),carIds = new ArrayList<>(),driverIds = new ArrayList<>(),carNoLists = new ArrayList<>();
    /**
     * isLoadMoreCar and isLoadMoreJJR are set from each response's count; captain paging also
     * reads and writes isLoadMoreJJR. isCanClickComplete is true exactly while at least one car is
     * selected.
     */
    private boolean isLoadMoreCar,isLoadMoreJJR,isCanClickComplete,isPayToOwner;//是否可以继续分页加载
    /**
     * page is 1-based and reset to 1 before each new query; size is the page size sent with car
     * and agent requests and used in the totalPage arithmetic of all three paged searches.
     */
    private int page = 1, totalPage = 0, size = 10;
    /**
     * After the TextWatcher is attached it keeps this equal to the trimmed box text, so a
     * load-more request repeats the current query.
     */
    private String searchContent = "";//记录搜索内容，用于分页加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_search_layout);
        initView();
    }

    /**
     * Dispatches button clicks by view id. Clearing the box with setText("") also empties
     * searchContent through the TextWatcher.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.ll_back:
                // In order mode the back arrow returns the current box text under "content" before
                // finishing; other modes finish without setting a result here.
                if (mActivityCode == SEARCH_ORDER_CODE){
                    Intent intent = new Intent();
                    intent.putExtra("content",etSearch.getText().toString().trim());
                    setResult(WayBillFragment.SEARCH_ORDER_CODE,intent);
                }
                finish();
                break;
            case R.id.tv_complete:
                // Car mode returns the chosen cars as parallel lists (rel, car and driver ids, plates).
                if (isCanClickComplete) {
                    // The guard means an empty selection is not returned; the flag is turned on or
                    // off by each selection change alongside the button background.
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("car_rel_ids", carRelIds);
                    intent.putStringArrayListExtra("car_ids", carIds);
                    intent.putStringArrayListExtra("driver_ids", driverIds);
                    intent.putStringArrayListExtra("car_nos", carNoLists);
                    setResult(SEARCH_CAR_CODE, intent);
                    finish();
                }
                break;
            case R.id.iv_clear_record:
                // Deletes this mode's stored history and reloads the panel from storage so the
                // list reflects the cleared state.
                SearchRecordUtils.clearSearchHistory(mSpKeyName);
                recordAdapter.setNewData(SearchRecordUtils.getSearchHistory(mSpKeyName));
                ToastUtil.showToast("清除记录成功");
                break;
            case R.id.rl_search_logo:
                // The search icon does the same as the keyboard's search key.
                doSearch();
                break;
        }
    }

    /**
     * Reads extras, sets mode-specific hint and buttons, builds adapters and wires listeners, then
     * either searches at once (agent and car modes) or shows the history panel. Order matters:
     * mActivityCode must be known before the hint branch, mSpKeyName before the record adapter is
     * built, and every adapter must exist before the first search, because responses update them.
     */
    private void initView() {
        // The grid adapter is built directly on carNoLists, so adding or removing plates there
        // shows up after notifyDataSetChanged.
        arrayAdapter = new ArrayAdapter<>(this,R.layout.item_grid_layout,R.id.tv_carno,carNoLists);
        // A missing code_flag extra gives car mode.
        mActivityCode = getIntent().getIntExtra(CODE_FLAG, SEARCH_CAR_CODE);
        mCompanyId = getIntent().getIntExtra(COMPANY_ID,-1);
        if (mActivityCode == SEARCH_AGENT_CODE) etSearch.setHint("姓名/手机号");
        else if (mActivityCode == SEARCH_CAPTAIN_CODE) {
            etSearch.setHint("姓名/手机号");
            ivSerchFlag.setVisibility(View.GONE);
            tvSearchFlag.setVisibility(View.VISIBLE);
            tvCaptainTips.setVisibility(View.VISIBLE);
        }
        else if (mActivityCode == SEARCH_CAR_CODE){
            //派车单
            etSearch.setHint("姓名/车牌号/手机号");
            tvComplete.setVisibility(View.VISIBLE);
            // Only car mode reads the pay-to-owner extra; in other modes it stays false.
            isPayToOwner = getIntent().getBooleanExtra(IS_PAY_TO_OWNER,false);
            if (carRelIds.size() > 0){
                tvComplete.setText("确定("+carRelIds.size()+")");
                tvComplete.setBackgroundResource(R.drawable.anniu_b);
                isCanClickComplete = true;
            }

        }
        else if (mActivityCode == SEARCH_MEMBER_CODE) etSearch.setHint("车辆/司机/车主/手机号");
        // Tapping a plate in the grid removes that car from the selection.
        gvChecked.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //移除该项
                TextView tvCarNo = view.findViewById(R.id.tv_carno);
                // Finds the position by plate text, then drops the entry at that position from
                // each parallel list so the four stay aligned. Example: plates [A, B, C] and a tap
                // on B give index 1, so the second rel id, car id, driver id and plate are all
                // removed.
                int index = carNoLists.indexOf(tvCarNo.getText().toString().trim());
                carRelIds.remove(carRelIds.get(index));
                carIds.remove(carIds.get(index));
                driverIds.remove(driverIds.get(index));
                carNoLists.remove(carNoLists.get(index));
                // The confirm label carries the remaining count, e.g. two cars left shows 2 in
                // brackets; with none left the bare label is shown.
                if (carRelIds.size() > 0){
                    tvComplete.setText("确定("+carRelIds.size()+")");
                } else {
                    tvComplete.setText("确定");
                }
                // With no car left the button gets the other background and isCanClickComplete
                // turns false, so confirm does nothing.
                if (carRelIds.size() > 0){
                    tvComplete.setBackgroundResource(R.drawable.anniu_b);
                    isCanClickComplete = true;
                } else {
                    tvComplete.setBackgroundResource(R.drawable.anniu_a);
                    isCanClickComplete = false;
                }
                // mIds is refilled from carRelIds so the car list redraws its check marks to match
                // the grid.
                carAdapter.mIds.clear();
                carAdapter.mIds.addAll(carRelIds);
                arrayAdapter.notifyDataSetChanged();
                carAdapter.notifyDataSetChanged();
            }
        });
        // Pull-to-refresh restarts at page 1 with an empty query and also clears the box. Member
        // and order modes have no case, so the gesture starts no search for them.
        mSrl.setOnRefreshListener(() -> {
            page = 1;
            searchContent = "";
            etSearch.setText("");
            switch (mActivityCode) {
                case SEARCH_CAR_CODE:
                    doCarSearch(searchContent);
                    break;
                case SEARCH_DRIVER_CODE:
                    doDriverSearch();
                    break;
                case SEARCH_AGENT_CODE:
                    doJjrSearch(searchContent);
                    break;
                case SEARCH_CAPTAIN_CODE:
                    doCaptainSearch(searchContent);
                    break;
            }
        });
        // The box is filled before the TextWatcher is attached further down, so searchContent
        // holds the extra exactly as passed (untrimmed, or null if absent) until the user edits
        // the box.
        searchContent = getIntent().getStringExtra(SEARCH_CONTENT);
        if (!TextUtils.isEmpty(searchContent)) {
            etSearch.setText(getIntent().getStringExtra(SEARCH_CONTENT));
            // Places the cursor after the preset text.
            etSearch.setSelection(searchContent.length());
        }
        gvChecked.setAdapter(arrayAdapter);
        gvChecked.setVisibility(View.VISIBLE);
        // Picks the history key for this mode. Captain mode has no case, so mSpKeyName keeps its
        // default null there and that null is what reaches SearchRecordUtils.
        switch (mActivityCode) {
            case SEARCH_CAR_CODE:
                mSpKeyName = getString(R.string.sp_record_car_name);
                break;
            case SEARCH_DRIVER_CODE:
                mSpKeyName = getString(R.string.sp_record_driver_name);
                break;
            case SEARCH_AGENT_CODE:
                mSpKeyName = getString(R.string.sp_record_jjr_name);
                break;
            case SEARCH_MEMBER_CODE:
                mSpKeyName = getString(R.string.sp_record_member_name);
                break;
            case SEARCH_ORDER_CODE:
                mSpKeyName = getString(R.string.sp_record_order_name);
                break;
        }
        // mId is passed to the driver, agent and captain adapters and compared against picked
        // agents and captains.
        mId = getIntent().getStringExtra(ID_FLAG);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs doSearch; returning false lets the editor
                // continue its own handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了搜索按钮
                    doSearch();
                }
                return false;
            }
        });
        //这里对整个组件进行触摸的监听依靠的就是View.OnTouchListener这个类
        //其中很重要的就是MotionEvent这个类，我们通过这个类来取得触摸事件的类型
        //比如说按下，弹起，或者是移动等一些操作
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果这个动作是按下
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //让记录显示，其他内容都隐藏掉
                    mRecycler.setVisibility(View.GONE);
                    llRecycle.setVisibility(View.GONE);
                    gvChecked.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    // History is reloaded on every press, so entries saved by the latest doSearch
                    // appear; isHide false then focuses the box and keeps the keyboard visible.
                    recordAdapter.setNewData(SearchRecordUtils.getSearchHistory(mSpKeyName));
                    showSoftInputFromWindow(SearchActivity.this, etSearch, false);
                }
                // Returning false leaves the touch to the EditText, so cursor placement and focus
                // still work.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so paging requests and the history save in doSearch use the same text
                // without surrounding spaces.
                searchContent = s.toString().trim();
            }
        });
        // Each RecyclerView needs its own LayoutManager instance, hence two.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecordRecycler.setLayoutManager(layoutManager2);
        // Built after mSpKeyName is set so it loads the right mode's history.
        recordAdapter = new SearchCarRecordAdapter(R.layout.item_search_record_layout, SearchRecordUtils.getSearchHistory(mSpKeyName), this);
        // carAdapter also receives carRelIds; the click handlers keep its mIds equal to carRelIds
        // after each change.
        carAdapter = new SearchCarAdapter(R.layout.item_search_car_layout, carLists, this,carRelIds);
        // The driver adapter starts with no data and is filled by setNewData in doDriverSearch.
        driverAdapter = new SearchDriverAdapter(R.layout.item_search_driver_layout, null, this, mId);
        jjrAdapter = new SearchAgentAdapter(R.layout.item_search_agent_layout, jjrLists, this, mId);
        captainAdapter = new SearchCaptainAdapter(R.layout.item_search_agent_layout,captainLists, this, mId);
        mRecordRecycler.setAdapter(recordAdapter);
        // Set in every mode, but only the car click handler reads it back.
        carAdapter.setIsPayToOwner(isPayToOwner);
        //根据传参设置列表适配器
        if (mActivityCode == SEARCH_CAR_CODE) mRecycler.setAdapter(carAdapter);
        if (mActivityCode == SEARCH_DRIVER_CODE) mRecycler.setAdapter(driverAdapter);
        if (mActivityCode == SEARCH_AGENT_CODE) mRecycler.setAdapter(jjrAdapter);
        if (mActivityCode == SEARCH_CAPTAIN_CODE) mRecycler.setAdapter(captainAdapter);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A car can be picked only when both CarUseable and UserUseable are the string
                // "true"; empty or any other value blocks it with a toast. When the user side has
                // no receipt number the car's current driver, plate, receipt and order state are
                // shown, otherwise the user-side fields.
                if (TextUtils.isEmpty(carLists.get(position).getCarUseable()) || !carLists.get(position).getCarUseable().equals("true")
                || TextUtils.isEmpty(carLists.get(position).getUserUseable()) || !carLists.get(position).getUserUseable().equals("true")){
                    //车辆或者车主不可用
                    if (TextUtils.isEmpty(carLists.get(position).getUserReceiptsNo()))
                        ToastUtil.showToastOnTop(formatText(carLists.get(position).getCarCurrentDriver())+"司机正在使用"+formatText(carLists.get(position).getCarVehicleNumber())+"车执行"+formatText(carLists.get(position).getCarReceiptsNo())+"运输任务,任务状态为"+formatText(carLists.get(position).getCarOrderState())+",请选择其他车辆。");
                    else ToastUtil.showToastOnTop(formatText(carLists.get(position).getUserCurrentDriver())+"司机正在使用"+formatText(carLists.get(position).getUserVehicleNumber())+"车执行"+formatText(carLists.get(position).getUserReceiptsNo())+"运输任务,任务状态为"+formatText(carLists.get(position).getUserOrderState())+",请选择其他车辆。");
                    return;
                }
                // The row's check icon visibility is its selected state: a checked row is
                // deselected, an unchecked one selected.
                ImageView ivCheck = view.findViewById(R.id.iv_car_check_status);
                if (ivCheck.getVisibility() == View.VISIBLE){
                    // Deselection removes each value from its list; afterwards the label shows the
                    // new count or the bare label at zero.
                    carRelIds.remove(carLists.get(position).getEnduserCarRelId());
                    carIds.remove(carLists.get(position).getEndcarId());
                    driverIds.remove(carLists.get(position).getEndDriverId());
                    carNoLists.remove(carLists.get(position).getVehicleNumber());
                    ivCheck.setVisibility(View.GONE);
                    if (carRelIds.size() > 0){
                        tvComplete.setText("确定("+carRelIds.size()+")");
                    } else {
                        tvComplete.setText("确定");
                    }
                    arrayAdapter.notifyDataSetChanged();
                } else {
                    // A car or driver already in the selection cannot be added again, even from a
                    // different row, so each list holds distinct car and driver ids.
                    if (carIds.contains(carLists.get(position).getEndcarId())){
                        ToastUtil.showToast("您已选择该车辆");
                        return;
                    }
                    if (driverIds.contains(carLists.get(position).getEndDriverId())){
                        ToastUtil.showToast("您已选择该司机");
                        return;
                    }
                    // In pay-to-owner mode a car without EnduserIdRel only triggers a warning
                    // toast; it is still added below.
                    if (carAdapter.getIsPayToOwner() && TextUtils.isEmpty(carLists.get(position).getEnduserIdRel())){
                        ToastUtil.showOwnerToast();
                    }
                    carRelIds.add(carLists.get(position).getEnduserCarRelId());
                    carIds.add(carLists.get(position).getEndcarId());
                    driverIds.add(carLists.get(position).getEndDriverId());
                    carNoLists.add(carLists.get(position).getVehicleNumber());
                    ivCheck.setVisibility(View.VISIBLE);
                    tvComplete.setText("确定("+carRelIds.size()+")");
                }
                // Enables or disables confirm after either branch, e.g. removing the last car sets
                // isCanClickComplete to false.
                if (carRelIds.size() > 0){
                    tvComplete.setBackgroundResource(R.drawable.anniu_b);
                    isCanClickComplete = true;
                } else {
                    tvComplete.setBackgroundResource(R.drawable.anniu_a);
                    isCanClickComplete = false;
                }
                // Syncs the adapter's id list and the grid with the new selection.
                carAdapter.mIds.clear();
                carAdapter.mIds.addAll(carRelIds);
                arrayAdapter.notifyDataSetChanged();
            }
        });
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Driver mode returns the picked driver under "driver_bean" with result code
                // SEARCH_DRIVER_CODE.
                Intent intent = new Intent();
                intent.putExtra("driver_bean", driverLists.get(position));
                setResult(SEARCH_DRIVER_CODE, intent);
                finish();
            }
        });
        jjrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the picked agent's id equals mId, its agent fields are nulled before it is
                // returned under "agent_bean".
                if (jjrLists.get(position).getEndAgentId() != null && mId != null) {
                    if (jjrLists.get(position).getEndAgentId().equals(mId)) {
                        jjrLists.get(position).setEndAgentId(null);
                        jjrLists.get(position).setEndAgentName(null);
                        jjrLists.get(position).setEndAgentPhone(null);
                        jjrLists.get(position).setEndAgentIdCard(null);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("agent_bean", jjrLists.get(position));
                setResult(SEARCH_AGENT_CODE, intent);
                finish();
            }
        });
        captainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as for agents: a captain whose id equals mId has id, name, phone and id
                // card nulled before being returned under "captain_bean" with SEARCH_CAPTAIN_CODE.
                if (captainLists.get(position).getId() != null && mId != null) {
                    if (captainLists.get(position).getId().equals(mId)) {
                        captainLists.get(position).setId(null);
                        captainLists.get(position).setRealName(null);
                        captainLists.get(position).setPhone(null);
                        captainLists.get(position).setIdcard(null);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("captain_bean", captainLists.get(position));
                setResult(SEARCH_CAPTAIN_CODE, intent);
                finish();
            }
        });
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped history text becomes the query, and paging restarts at page 1.
                TextView tvName = view.findViewById(R.id.tv_record_name);
                searchContent = tvName.getText().toString().trim();
                page = 1;
                switch (mActivityCode) {
                    case SEARCH_CAR_CODE:
                        etSearch.setText(searchContent);
                        // Car, agent and captain modes put the text in the box, hide the keyboard
                        // and search; the box is set before searching so later load-more calls
                        // repeat this text through the TextWatcher.
                        if (!TextUtils.isEmpty(searchContent))
                            etSearch.setSelection(searchContent.length());
                        showSoftInputFromWindow(SearchActivity.this, etSearch, true);
                        doCarSearch(searchContent);
                        break;
                    case SEARCH_AGENT_CODE:
                        etSearch.setText(searchContent);
                        if (!TextUtils.isEmpty(searchContent))
                            etSearch.setSelection(searchContent.length());
                        showSoftInputFromWindow(SearchActivity.this, etSearch, true);
                        doJjrSearch(searchContent);
                        break;
                    case SEARCH_CAPTAIN_CODE:
                        etSearch.setText(searchContent);
                        if (!TextUtils.isEmpty(searchContent))
                            etSearch.setSelection(searchContent.length());
                        showSoftInputFromWindow(SearchActivity.this, etSearch, true);
                        doCaptainSearch(searchContent);
                        break;
                    case SEARCH_MEMBER_CODE:
                        // Member mode returns the tapped text under "content", as order mode does.
                        setResult(SEARCH_MEMBER_CODE, new Intent().putExtra("content", tvName.getText().toString().trim()));
                        finish();
                        break;
                    case SEARCH_ORDER_CODE:
                        Intent intent = new Intent();
                        intent.putExtra("content",tvName.getText().toString().trim());
                        setResult(WayBillFragment.SEARCH_ORDER_CODE,intent);
                        finish();
                        break;
                }
                // Hides the history panel; in driver mode, which has no case above, that is the
                // only effect.
                llSearch.setVisibility(View.GONE);
            }
        });
        //分页加载
        carAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; on error the handler steps it back, so
                // a retry asks for the same page. When the last response said no more, the adapter
                // is told loading has ended.
                if (isLoadMoreCar) {
                    page += 1;
                    doCarSearch(searchContent);
                } else carAdapter.loadMoreEnd();
            }
        }, mRecycler);
        jjrAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isLoadMoreJJR) {
                    page += 1;
                    doJjrSearch(searchContent);
                } else jjrAdapter.loadMoreEnd();
            }
        }, mRecycler);
        captainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Captain paging reads isLoadMoreJJR, which doCaptainSearch sets from its own
                // response.
                if (isLoadMoreJJR) {
                    page += 1;
                    doCaptainSearch(searchContent);
                } else captainAdapter.loadMoreEnd();
            }
        }, mRecycler);
        // Fills the history panel once all listeners are in place.
        recordAdapter.setNewData(SearchRecordUtils.getSearchHistory(mSpKeyName));
        showSoftInputFromWindow(SearchActivity.this, etSearch, false);
        //经纪人和车辆搜索直接查询
        if (mActivityCode == SEARCH_AGENT_CODE || mActivityCode == SEARCH_CAR_CODE) {
            //如果是就不出现记录搜索
            llSearch.setVisibility(View.GONE);
            // Agent and car modes skip the history panel and run doSearch at once with the preset
            // text, which also saves that text to history.
            showSoftInputFromWindow(SearchActivity.this, etSearch, true);
            doSearch();
        }else {
            // Driver, member, order and captain modes open on the history panel.
            llSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a fresh query: resets to page 1, records the box text in this mode's history, hides
     * the keyboard and dispatches by mode. Member and order modes do not query; they return the
     * box text under "content" and finish. Car, agent and captain searches pass searchContent,
     * which matches the trimmed box after any edit.
     */
    private void doSearch() {
        page = 1;
        SearchRecordUtils.saveSearchHistory(mSpKeyName, etSearch.getText().toString().trim());
        showSoftInputFromWindow(SearchActivity.this, etSearch, true);
        switch (mActivityCode) {
            case SEARCH_CAR_CODE:
                doCarSearch(searchContent);
                break;
            case SEARCH_DRIVER_CODE:
                doDriverSearch();
                break;
            case SEARCH_AGENT_CODE:
                doJjrSearch(searchContent);
                break;
            case SEARCH_MEMBER_CODE:
                setResult(SEARCH_MEMBER_CODE, new Intent().putExtra("content", etSearch.getText().toString().trim()));
                finish();
                break;
            case SEARCH_ORDER_CODE:
                Intent intent = new Intent();
                intent.putExtra("content",etSearch.getText().toString().trim());
                setResult(WayBillFragment.SEARCH_ORDER_CODE,intent);
                finish();
                break;
            case SEARCH_CAPTAIN_CODE:
                doCaptainSearch(searchContent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back acts like the back arrow: in order mode the current text is returned before
        // the default finish.
        if (mActivityCode == SEARCH_ORDER_CODE){
            Intent intent = new Intent();
            intent.putExtra("content",etSearch.getText().toString().trim());
            setResult(WayBillFragment.SEARCH_ORDER_CODE,intent);
        }
        super.onBackPressed();
    }


    @Override
    public void showSoftInputFromWindow(Activity activity, EditText editText, boolean isHide) {
        // isHide true hides the keyboard using etSearch's window token and clears its focus; false
        // focuses editText and sets the window to keep the soft input visible. If the service
        // lookup returns null nothing happens.
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (isHide) {
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                etSearch.clearFocus();
            } else {
                editText.requestFocus();
                getWindow()
                        .setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    /**
     * 搜索车辆
     *
     * @param content 查询内容
     */
    private void doCarSearch(String content) {
        // Switches from the history panel to the result list, with the selection grid shown in car
        // mode.
        llSearch.setVisibility(View.GONE);
        llRecycle.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.VISIBLE);
        gvChecked.setVisibility(View.VISIBLE);
        mSrl.setRefreshing(true);
        // Body values are strings, e.g. page 2 sends {"param": query, "page": "2", "size": "10"}.
        Map<String, String> map = new HashMap<>();
        map.put("param", content);
        map.put("page", page + "");
        map.put("size", size + "");
        // The post runs on an io thread; a null response emits nothing and just completes, which
        // stops the spinner and leaves the list unchanged. Parsing with a new Gson also runs on
        // the io thread, so a parse exception reaches onError; results are delivered on the main
        // thread.
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.searchCar, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map((str) -> new Gson().fromJson(str, SearchCarBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchCarBean>() {
                    // Subscriptions are added to mCompositeDisposable when it exists so they are
                    // disposed together with it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SearchCarBean data) {
                        // A null body or code is ignored, and codes other than "success" change
                        // nothing.
                        if (data == null) return;
                        if (data.getCode() == null) return;
                        switch (data.getCode()) {
                            case "success":
                                // An empty first page clears the list and stops before the paging
                                // arithmetic, so the old load-more flag stays as it was.
                                if (data.getData().size() == 0 && page == 1) {
                                    ToastUtil.showToast("当前无查询结果，请换其他内容进行查询");
                                    carLists.clear();
                                    carAdapter.notifyDataSetChanged();
                                    return;
                                }
                                // Example: count 7 gives 10 > 7, so no more pages and the next
                                // load-more call ends at once; count 25 gives true.
                                if (size > data.getCount())
                                    isLoadMoreCar = false;
                                else isLoadMoreCar = true;
                                // Rounds up; the remainder check uses 10, equal to size. Example:
                                // count 25 gives 25 % 10 = 5, so totalPage = 2 + 1 = 3; count 20
                                // gives exactly 2.
                                if (data.getCount() % 10 == 0)
                                    totalPage = data.getCount() / size;
                                else totalPage = data.getCount() / size + 1;
                                // Page 1 replaces the list; a page beyond totalPage ends paging
                                // without adding rows; any other page is appended. With totalPage
                                // 3, pages 2 and 3 append and page 4 ends.
                                if (page == 1) {
                                    carAdapter.loadMoreComplete();
                                    carLists.clear();
                                    carLists.addAll(data.getData());
                                } else if (page > totalPage) {
                                    //没有了
                                    carAdapter.loadMoreEnd();
                                } else {
                                    carAdapter.loadMoreComplete();
                                    carLists.addAll(data.getData());
                                }
                                carAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog and spinner stop, the footer shows load failure,
                        // and the page is stepped back so the same page is requested again.
                        dismissDialog();
                        mSrl.setRefreshing(false);
                        carAdapter.loadMoreFail();
                        if (page > 1) page -= 1;
                    }

                    @Override
                    public void onComplete() {
                        // Also reached after an empty-result return in onNext, so the spinner
                        // stops in that case too.
                        dismissDialog();
                        mSrl.setRefreshing(false);
                    }
                });
    }

    /**
     * 搜索司机，手机号查询
     */
    private void doDriverSearch() {
        // Driver search needs non-empty box text and shows a toast otherwise; pull-to-refresh
        // clears the box first, so it ends here.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.showToast("请输入查询条件");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Sends the trimmed box text as account_no; this search is not paged and does not use
        // searchContent.
        map.put("account_no", etSearch.getText().toString().trim());
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.searchDriver, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map((str) -> new Gson().fromJson(str, SearchDriverBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDriverBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SearchDriverBean data) {
                        // String.valueOf turns a null code into "null", which matches no case, so
                        // nothing changes.
                        switch (String.valueOf(data.getCode())) {
                            case "success":
                                if (data.getData().size() == 0) {
                                    ToastUtil.showToast("当前无查询结果，请换其他内容进行查询");
                                }
                                // The list field is replaced by the response's list, which the
                                // click handler then reads by position.
                                driverLists = data.getData();
                                driverAdapter.setNewData(driverLists);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No spinner or dialog is used by this search, so the error path only
                        // shows a toast.
                        ToastUtil.showToast("查询失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 搜索经纪人 分页加载
     *
     * @param content 查询内容
     */
    private void doJjrSearch(String content) {
        // Like the car search but hides the selection grid, since agent picks return a single row.
        llRecycle.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.VISIBLE);
        gvChecked.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        mSrl.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("param", content);
        // The company id extra narrows the agent search.
        map.put("companyId", mCompanyId + "");
        map.put("page", page + "");
        // The companyId extra is sent as "-1" when it is absent.
        map.put("size", size + "");
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.searchAgent, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map((str) -> new Gson().fromJson(str, SearchAgentBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchAgentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SearchAgentBean data) {
                        // Same paging as the car search, tracked with isLoadMoreJJR and the shared
                        // page and totalPage.
                        switch (String.valueOf(data.getCode())) {
                            case "success":
                                if (data.getData().size() == 0 && page == 1) {
                                    ToastUtil.showToast("当前无查询结果，请换其他内容进行查询");
                                    jjrLists.clear();
                                    jjrAdapter.notifyDataSetChanged();
                                    return;
                                }
                                // Example: count 10 gives 10 > 10 false, so loading more stays on;
                                // count 9 turns it off.
                                if (size > data.getCount())
                                    isLoadMoreJJR = false;
                                else isLoadMoreJJR = true;
                                // Example: count 35 gives remainder 5, so totalPage = 3 + 1 = 4.
                                if (data.getCount() % 10 == 0)
                                    totalPage = data.getCount() / size;
                                else totalPage = data.getCount() / size + 1;
                                if (page == 1) {
                                    jjrAdapter.loadMoreComplete();
                                    jjrLists.clear();
                                    jjrLists.addAll(data.getData());
                                } else if (page > totalPage) {
                                    //没有了
                                    jjrAdapter.loadMoreEnd();
                                } else {
                                    jjrAdapter.loadMoreComplete();
                                    jjrLists.addAll(data.getData());
                                }
                                jjrAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the page back so the failed page is requested again on retry.
                        dismissDialog();
                        mSrl.setRefreshing(false);
                        jjrAdapter.loadMoreFail();
                        if (page > 1) page -= 1;
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        mSrl.setRefreshing(false);
                    }
                });
    }

    /**
     * 搜索车队长 分页加载
     *
     * @param content 查询内容
     */
    private void doCaptainSearch(String content) {
        // Like the agent search, but it also shows a dialog and posts to the captain endpoint.
        llRecycle.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.VISIBLE);
        gvChecked.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        mSrl.setRefreshing(true);
        // The only search here that calls showDialog; onError and onComplete dismiss it.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("param", content);
        map.put("page", page + "");
        // The size is sent as the literal "10", while the totalPage arithmetic below divides by
        // the size field.
        map.put("size", "10");
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postJson(PublicApplication.urlData.selectCaptain, gson.toJson(map));
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .map((str) -> new Gson().fromJson(str, SearchCaptainBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchCaptainBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null)
                            mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SearchCaptainBean data) {
                        switch (String.valueOf(data.getCode())) {
                            case "success":
                                if (data.getData().size() == 0 && page == 1) {
                                    ToastUtil.showToast("当前无查询结果，请换其他内容进行查询");
                                    captainLists.clear();
                                    captainAdapter.notifyDataSetChanged();
                                    return;
                                }
                                // Writes the flag that the captain load-more listener reads.
                                if (size > data.getCount())
                                    isLoadMoreJJR = false;
                                else isLoadMoreJJR = true;
                                if (data.getCount() % 10 == 0)
                                    totalPage = data.getCount() / size;
                                else totalPage = data.getCount() / size + 1;
                                // Page 1 replaces the captain list, a page past totalPage ends
                                // paging, other pages append.
                                if (page == 1) {
                                    captainAdapter.loadMoreComplete();
                                    captainLists.clear();
                                    captainLists.addAll(data.getData());
                                } else if (page > totalPage) {
                                    //没有了
                                    captainAdapter.loadMoreEnd();
                                } else {
                                    captainAdapter.loadMoreComplete();
                                    captainLists.addAll(data.getData());
                                }
                                captainAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        mSrl.setRefreshing(false);
                        // Marks the load-more footer as failed and steps the page back for a
                        // retry.
                        captainAdapter.loadMoreFail();
                        if (page > 1) page -= 1;
                    }

                    @Override
                    public void onComplete() {
                        // Stops the dialog and spinner after a normal finish.
                        dismissDialog();
                        mSrl.setRefreshing(false);
                    }
                });
    }

}
