/*
 * Shows the current user's feedback records in a paged, pull-to-refresh RecyclerView whose rows
 * can be expanded and collapsed. initView wires the refresh, expand/collapse and load-more
 * listeners. initData posts page, size and an isMe flag on an IO thread, parses the reply with
 * Gson, and merges it into mData on the main thread. page, isLoadMore and totalPage are the shared
 * paging state: refresh resets page to 1, load-more advances it, and a failed later page rolls it
 * back.
 */
package com.talrimex.lgtdriver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.DataQuestionListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.FeedBackRecordBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackRecordActivity extends BaseActivity{

    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Backing list handed to the adapter once. Page 1 replaces its contents and later pages
     * append, but the list itself is never reassigned.
     */
    private List<FeedBackRecordBean.Data> mData = new ArrayList<>();
    private DataQuestionListAdapter mAdapter;
    /**
     * One-based index of the page being or last requested.
     */
    private int page = 1;
    /**
     * Pages implied by the last reported count; it stays 0 until the first success.
     */
    private int totalPage = 0;
    /**
     * Recomputed on each successful reply. For example, count 7 with size 10 gives false, so
     * onLoadMoreRequested ends loading instead of asking for page 2.
     */
    private boolean isLoadMore;
    /**
     * Page size sent with each request and used by onNext to work out isLoadMore and totalPage.
     */
    private int size = 10;
    int mPosition;
    private View view;

    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_system_question_layout);
        // initView runs before initData so that mAdapter exists when the first reply reaches
        // onNext.
        initView();
        initData();
    }

    private void initView(){
        tvTitle.setText("反馈记录");
        tvBack.setText("返回");
        mSrl.setColorSchemeColors(Color.BLUE, Color.RED, Color.BLACK, Color.GREEN);
        //SwipeRefreshLayout刷新监听
        mSrl.setOnRefreshListener(() -> {
            // Runs only on a user pull, after mAdapter exists. Resetting page to 1 makes onNext
            // replace mData rather than append to it.
            mAdapter.setOpenListClear();
            page = 1;
            initData();
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter shares mData by reference, so later changes to mData appear after
        // notifyDataSetChanged.
        mAdapter = new DataQuestionListAdapter(this, R.layout.item_data_question_layout, mData);
        mRecyclerView.setAdapter(mAdapter);
        //子View 点击监听(收起，展开)
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The clicked child's id chooses whether the row position, as a string, is removed
            // from or added to the adapter's open list. The whole list is then redrawn.
            switch (view.getId()){
                case R.id.ll_shouqi: //收起
                    mAdapter.setOpenListDes(position + "");
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.rl_zhankai: //展开
                    mAdapter.setOpenListAdd(position + "");
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When isLoadMore is false, the adapter is told the list has ended and no request
                // is made.
                if (isLoadMore) {
                    page += 1;
                    initData();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    /**
     * Wired to ll_back by the view binding; any other id is ignored.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void initData() {
        // The spinner is turned off only in onComplete or onError, so it stays visible for the
        // whole request.
        mSrl.setRefreshing(true);
        Map<String , Object> jsonMap = new HashMap<>();
        jsonMap.put("page", page);
        jsonMap.put("size" , size);
        jsonMap.put("isMe" , "1");
        Observable
                .create((ObservableOnSubscribe<String>) e -> {
                    // Runs on the IO scheduler. A null reply skips onNext and only completes,
                    // which stops the spinner and leaves the list unchanged. An exception thrown
                    // here goes to onError.
                    String json = HttpTool.postJson(PublicApplication.urlData.dataQuestionLists, gson.toJson(jsonMap));
                    if (json != null) e.onNext(json);
                    e.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .map(new Function<String, FeedBackRecordBean>() {
                    @Override
                    public FeedBackRecordBean apply(String s) throws Exception {
                        return new Gson().fromJson(s, FeedBackRecordBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) { if(mCompositeDisposable != null) mCompositeDisposable.add(d); }

                    @Override
                    public void onNext(FeedBackRecordBean bean) {
                        if(null !=bean && bean.getCode() != null){
                            switch (bean.getCode()){
                                case "success":
                                    if (mData == null) return;
                                    // Example: count 25 with size 10 gives isLoadMore true and
                                    // totalPage 25/10+1 = 3. Count 20 gives exactly 2, and count 0
                                    // gives 0.
                                    if (size > bean.getCount()) {
                                        isLoadMore = false;
                                    } else {
                                        isLoadMore = true;
                                    }
                                    if (bean.getCount() % size == 0) {
                                        totalPage = bean.getCount() / size;
                                    } else {
                                        totalPage = bean.getCount() / size + 1;
                                    }
                                    if (page == 1) {
                                        mData.clear();
                                        mData.addAll(bean.getData());
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        // With count 20 and page 3, page exceeds totalPage 2, so
                                        // loading ends without adding rows and page stays at 3.
                                        if (page > totalPage) {
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mData.addAll(bean.getData());
                                            mAdapter.loadMoreComplete();
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                default:
                                    // Any code other than "success" only shows the server's msg
                                    // and leaves the paging state as it is.
                                    ToastUtil.showToast(bean.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSrl.setRefreshing(false);
                        // A failed later page steps page back so the next load-more retries the
                        // same page. A failed page 1 only stops the spinner.
                        if (page > 1) {
                            page -= 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() { mSrl.setRefreshing(false); }
                });
    }
}
