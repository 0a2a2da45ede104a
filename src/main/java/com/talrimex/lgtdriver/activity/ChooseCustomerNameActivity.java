/*
 * Loads the clients of one line from the server and returns the tapped one to the caller. onCreate
 * sets the layout, then initView builds the list around mData, passing the adapter the currently
 * selected client id. initData then posts {"lineGoodsRelId": id} on an io thread, parses the reply
 * into ChooseClientBean and refills mData on the main thread. mData is the single list the adapter
 * and the click handler read, so it is changed only by clearing and refilling it. The loading
 * dialog opened before the request is closed by onComplete or onError.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.ChooseCustomerNameAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ChooseClientBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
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
 * Picks the client (客户名称) of a line. SignedActivity's rl_khmc starts it for request 801 with
 * the String extra "line_id" (the line-goods relation id); the clients come from
 * chooseCustomerName, the same request SignedActivity makes itself. The tapped row is returned
 * with result code 801 and the Serializable "khmc_bean" (ChooseClientBean.Data). The check mark
 * follows SignedActivity.mKhmcId (ChooseCustomerNameAdapter).
 */
public class ChooseCustomerNameActivity extends BaseActivity {

    /**
     * Extra key, read once in onCreate. If the extra is absent, null is sent as the lineGoodsRelId
     * value.
     */
    public static final String LINE_ID = "line_id";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_company)
    RecyclerView mRecycler;

    /**
     * Final and shared with the adapter, so positions from the click handler always match its
     * entries.
     */
    private final List<ChooseClientBean.Data> mData = new ArrayList<>();
    private ChooseCustomerNameAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company_layout);
        // Runs after initView, so mAdapter is ready when onNext fires.
        initView();
        initData(getIntent().getStringExtra(LINE_ID));
    }

    private void initView() {
        tvTitle.setText("选择客户名称");
        tvBack.setText("返回");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        // The adapter receives the value of the static SignedActivity.mKhmcId as it stands when
        // the adapter is built. The adapter is built only here, once per screen.
        mAdapter = new ChooseCustomerNameAdapter(R.layout.item_choose_company_layout, mData, this, SignedActivity.mKhmcId);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Safe to index by position because the adapter displays exactly mData.
                intent.putExtra(SignedActivity.KHMC_BEAN, mData.get(position));
                // Returns CHOOSE_KHMC as the result code, not RESULT_OK. Closing through ll_back
                // sets no result, so the caller receives RESULT_CANCELED.
                setResult(SignedActivity.CHOOSE_KHMC, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    private void initData(String lineId) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("lineGoodsRelId", lineId);
        // HttpTool.postJson blocks, so it runs on Schedulers.io together with the gson map that
        // follows. A null reply skips onNext and goes straight to onComplete, which leaves the
        // list and the empty text untouched. A gson parse exception is routed to onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.chooseCustomerName, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, ChooseClientBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseClientBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked only when mCompositeDisposable is not null. Otherwise nothing
                        // holds this subscription.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseClientBean bean) {
                        // Emptied before the check, so a non-success reply clears any earlier
                        // rows.
                        mData.clear();
                        // Requires the exact string "success" and a non-null data list. Anything
                        // else shows the no-client toast.
                        if (bean != null && "success".equals(bean.getCode()) && bean.getData() != null) {
                            mData.addAll(bean.getData());
                        } else {
                            ToastUtil.showToast("暂无客户");
                        }
                        mAdapter.setNewData(mData);
                        // For example, a success with an empty list leaves mData empty, so the
                        // no-data text is shown.
                        tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                        if (mData.isEmpty()) {
                            tvNoData.setText("暂无数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Needed here because RxJava ends the stream with onError alone, without
                        // onComplete.
                        dismissDialog();
                        ToastUtil.showToast("加载失败");
                        // mData is filled only in onNext, so after a failure before any reply it
                        // is empty and the no-data text is shown.
                        tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                        if (mData.isEmpty()) {
                            tvNoData.setText("暂无数据");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
