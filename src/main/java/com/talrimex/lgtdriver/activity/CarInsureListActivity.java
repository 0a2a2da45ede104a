/*
 * Shows the driver's insurance policies in a vertical list loaded from the server. onCreate sets
 * the layout, then initView wires the RecyclerView and row clicks, then initData posts a request
 * on an IO thread. initData parses the reply with gson and, back on the main thread, hands a
 * "success" reply to setView. Tapping a row or the add button opens another screen for a result,
 * and any return to this screen clears the list and reloads it. sourceData is the list that both
 * the adapter and the row-click handler read.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.CarInsureListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.CarInsureListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarInsureListActivity extends BaseActivity {
    RecyclerView mRecycler;
    CarInsureListAdapter mAdapter;
    /**
     * Starts as an empty list so the adapter has rows to hold before the first load. setView later
     * replaces it with the server's list, and opendetail indexes whichever list it holds then.
     */
    List<CarInsureListBean.Data> sourceData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with ScreenManager before the layout is set.
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_car_insure_list_layout);
        // initView dereferences the bound view fields, so it must run after setContentView. It
        // also runs before initData so the adapter exists when results arrive.
        initView();
        initData();
    }

    TextView tvTitle;
    TextView tvBack;

    private void initView() {
        tvTitle.setText("保单");
        tvBack.setText("个人中心");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mAdapter = new CarInsureListAdapter(R.layout.item_car_insure_list_layout, sourceData, this);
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
                Intent intent = new Intent(this, AddCarInsureActivity.class);
                // Request code 100 is shared with the detail screen. onActivityResult ignores
                // request codes and reloads either way.
                startActivityForResult(intent, 100);
                break;
        }
    }

    //打开保单详情
    private void opendetail(int position) {
        Intent intent = new Intent(this, CarInsureDetailActivity.class);
        // The id is concatenated with an empty string, so the extra is always text; for example,
        // id 42 becomes "42".
        intent.putExtra("insure_id", sourceData.get(position).getId() + "");
        startActivityForResult(intent, 100);
    }

    private void initData() {
        showDialog();
        // An empty map serializes to {}, so the request carries no filter or paging fields.
        Map map = new HashMap();

        Observable.create((ObservableEmitter<String> e) -> {
            String post = HttpTool.postJson(PublicApplication.urlData.selectByPageAPP, gson.toJson(map));
            // A null reply emits nothing but still completes, so the dialog closes with no toast
            // and the list stays as it was.
            if (post != null) {
                e.onNext(post);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, CarInsureListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarInsureListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CarInsureListBean bean) {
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
                        // Errors, including a failed JSON parse in map, close the dialog and
                        // show a message.
                        dismissDialog();
                        ToastUtil.showToast("加载失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //填充数据
    private void setView(CarInsureListBean bean) {
        // Replaces the field with the server's list, so later row clicks index this list rather
        // than the one first given to the adapter.
        sourceData = bean.getData();
        if (sourceData == null || sourceData.size() == 0) {
            // An empty or absent list is passed as null, which the adapter shows as no rows.
            mAdapter.setNewData(null);
        } else {
            mAdapter.setNewData(sourceData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the shown rows at once so stale entries don't remain during the reload. This runs
        // for every returned result, whatever the request or result code.
        if (sourceData != null) {
            sourceData.clear();
            mAdapter.notifyDataSetChanged();
        }
        initData();
    }
}
