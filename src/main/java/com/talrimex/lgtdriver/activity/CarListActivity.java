/*
 * Lists the driver's vehicles from the server and flags those whose audit has not passed. initData
 * posts an empty JSON map on an IO thread and parses the reply into CarListBean. On the main
 * thread it passes a "success" reply to setView, which switches between the list panel and an
 * empty-vehicle panel and builds a warning line. Tapping a row opens the audit result for that
 * vehicle, and the add button opens the add-vehicle screen; returning from either clears the list
 * and reloads it. mData holds the shown rows and is read by both setView and the row-click
 * handler.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.CarListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.CarListBean;
import com.talrimex.lgtdriver.bean.CreatUserBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListActivity extends BaseActivity {
    RecyclerView mRecycler;
    /**
     * Null until the first successful load; setView then replaces it with each reply's list.
     */
    List<CarListBean.Data> mData;
    CarListAdapter mAdapter;
    CreatUserBean userBean = new CreatUserBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with ScreenManager before the layout is set.
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_car_list_layout);
        initView();
        initData();
    }

    TextView tvTitle;
    TextView tvBack;
    TextView tvUncheck;
    LinearLayout llCarList;
    LinearLayout llNoCar;

    private void initView() {
        tvTitle.setText("车辆");
        tvBack.setText("个人中心");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        // mData is still null here, so the adapter receives its rows later through setNewData.
        mAdapter = new CarListAdapter(R.layout.item_car_list_layout, mData, this);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                opendetail(position);
            }
        });
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Sets the inherited isShowMe flag, then leaves through
                // ScreenManager.RemoveAllExceptedOne(MainActivity.class) instead of finish().
                isShowMe = true;
                ScreenManager.getScreenManager().RemoveAllExceptedOne(MainActivity.class);
                break;
            case R.id.bt_add:
                Intent intent = new Intent(this, AddCarActivity.class);
                // Returning from the add screen triggers a reload through onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Intent extra keys; within this class, only CAR_ID is put into an intent.
     */
    public static final String CAR_ID = "car_id";
    public static final String CAR_NUM = "car_num";
    public static final String CAR_STATUS = "car_status";

    //打开车辆认证结果
    private void opendetail(int position) {
        // A row with an empty audit status shows a toast and opens nothing.
        if (TextUtils.isEmpty(mData.get(position).getAuditStatus())) {
            ToastUtil.showToast("审核状态错误");
            return;
        }
        Intent intent = new Intent(this, AuthCarResultActivity.class);
        intent.putExtra(CAR_ID, mData.get(position).getId() + "");
        // Request code 20 differs from the add screen's 100, but onActivityResult reloads for
        // either one.
        startActivityForResult(intent, 20);
    }

    private void initData() {
        showDialog();
        // The empty map is sent as {}, so the request carries no filter fields.
        Map map = new HashMap();
        Observable.create((ObservableEmitter<String> e) -> {
            String post = HttpTool.postJson(PublicApplication.urlData.getCarList, gson.toJson(map));
            // A null reply emits nothing but still completes, so the dialog closes with no toast
            // and the panels stay as they were.
            if (post != null) {
                e.onNext(post);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, CarListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CarListBean bean) {
                        // String.valueOf turns a null code into "null", so a missing code falls to
                        // the default branch and shows the reply's message.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":
                                setView(bean);
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including a failed parse, close the dialog and show a toast.
                        dismissDialog();
                        ToastUtil.showToast("车辆列表加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //填充数据
    private void setView(CarListBean bean) {
        mData = bean.getData();
        if (mData == null || mData.size() == 0) {
            // With no vehicles, the empty panel replaces the list panel. The adapter rows and the
            // warning line are left untouched.
            llCarList.setVisibility(View.GONE);
            llNoCar.setVisibility(View.VISIBLE);
        } else {
            llNoCar.setVisibility(View.GONE);
            llCarList.setVisibility(View.VISIBLE);
            mAdapter.setNewData(mData);
            StringBuilder carV = new StringBuilder();
            // Collects the plate number of each vehicle whose audit status is PAPERNEEDUPDATE or
            // NOTPASSNODE. Plates are appended with no separator, so plates A1 and B2 give "A1B2".
            for (int i = 0; i < mData.size();i++){
                if (!TextUtils.isEmpty(mData.get(i).getAuditStatus())
                        && (mData.get(i).getAuditStatus().equals("PAPERNEEDUPDATE") || mData.get(i).getAuditStatus().equals("NOTPASSNODE"))){
                    carV.append(mData.get(i).getVehicleNumber());
                }
            }
            // The builder is passed as a CharSequence, so the warning shows only when at least one
            // plate was collected; otherwise it is hidden.
            if (!TextUtils.isEmpty(carV)){
                tvUncheck.setVisibility(View.VISIBLE);
                tvUncheck.setText(carV+"还未通过认证，请及时完善资料，并提交审核");
            }else{
                tvUncheck.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mData is null before the first load, so the clear is skipped then. Otherwise the shown
        // rows are emptied before the reload.
        if (mData != null) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        initData();
    }
}
