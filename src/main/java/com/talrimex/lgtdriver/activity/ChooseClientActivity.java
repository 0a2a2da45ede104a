/*
 * Loads the entrusting parties of one line from the server and returns the tapped one to the
 * caller. onCreate sets the layout, then initView builds the list around mData. initData then
 * posts {"lineGoodsRelId": id} on an io thread, parses the reply with gson and refills mData on
 * the main thread. The adapter and the click handler both read mData, so the list is changed only
 * by clearing and refilling it before setNewData. The loading dialog that initData opens is closed
 * by onComplete or onError, whichever ends the stream.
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
import com.talrimex.lgtdriver.adapter.ChooseClientAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ChooseTrustBean;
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
 * Picks the entrusting party (委托方) of a line. SignedActivity's rl_wtf starts it for request 800
 * with the String extra "line_id" (the line-goods relation id); the parties come from
 * chooseEntrust, the same request SignedActivity makes itself. The tapped row is returned with
 * result code 800 and the Serializable "wtf_bean" (ChooseTrustBean.Data). The check mark follows
 * SignedActivity.mWtfID (ChooseClientAdapter).
 */
public class ChooseClientActivity extends BaseActivity {

    /**
     * Extra key, read once in onCreate. A missing extra yields null, and that null goes into the
     * request map unchanged.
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
     * Final, so the adapter and the click handler always index the same list. onNext empties and
     * refills it instead of replacing it.
     */
    private final List<ChooseTrustBean.Data> mData = new ArrayList<>();
    private ChooseClientAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company_layout);
        // initView reads the bound views, so it must follow setContentView. It must also run
        // before initData, so that mAdapter exists when the reply arrives.
        initView();
        initData(getIntent().getStringExtra(LINE_ID));
    }

    private void initView() {
        tvTitle.setText("选择委托方");
        tvBack.setText("返回");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mAdapter = new ChooseClientAdapter(R.layout.item_choose_company_layout, mData, this);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes mData directly, which holds because the adapter shows exactly
                // this list.
                intent.putExtra(SignedActivity.WTF_BEAN, mData.get(position));
                // The result code is CHOOSE_WTF, not RESULT_OK. Leaving through ll_back finishes
                // without setResult, so the caller then sees RESULT_CANCELED.
                setResult(SignedActivity.CHOOSE_WTF, intent);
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
        // The blocking HttpTool.postJson call and the gson map both run on Schedulers.io, because
        // observeOn moves only the Observer callbacks. A null reply emits nothing, so onNext is
        // skipped and onComplete only closes the dialog. A gson parse exception goes to onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.chooseEntrust, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, ChooseTrustBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseTrustBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with mCompositeDisposable when it exists. If it is null, the
                        // subscription is not tracked.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseTrustBean bean) {
                        // Cleared first, so a reply that fails the check below leaves an empty
                        // list instead of stale rows.
                        mData.clear();
                        // The code must equal "success" exactly. A success with null data also
                        // takes the toast branch.
                        if (bean != null && "success".equals(bean.getCode()) && bean.getData() != null) {
                            mData.addAll(bean.getData());
                        } else {
                            ToastUtil.showToast("暂无委托方");
                        }
                        mAdapter.setNewData(mData);
                        // Shown only when no rows remain, for example after a non-success code or
                        // an empty data list.
                        tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                        if (mData.isEmpty()) {
                            tvNoData.setText("暂无数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so the dialog has to be
                        // closed here as well.
                        dismissDialog();
                        ToastUtil.showToast("加载失败");
                        // mData is filled only in onNext, so after a failure before any reply it
                        // is still empty and the no-data text appears.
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
