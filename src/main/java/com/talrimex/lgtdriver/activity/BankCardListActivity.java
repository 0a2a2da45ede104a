/*
 * Shows the user's bank cards. onCreate registers the screen, sets the layout and calls initView,
 * which wires an adapter over the shared list mData. Each onResume calls initData, which posts to
 * getBankCardList on an io thread, parses the reply there, and hands it to setView on the main
 * thread; setView refills mData in place. A progress dialog opens when the request starts and
 * closes on completion or error.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.BankCardListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BankCardListBean;
import com.talrimex.lgtdriver.net.HttpTool;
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
 * The user's bank cards (getBankCardList, rows by BankCardListAdapter). A row opens
 * BankCardDetailActivity with "bank_card_id"; bt_add_card starts adding a card
 * (AddBankCardActivity, then SecVerifiActivity, which finishes this screen through mActivity and
 * opens a fresh list). The list reloads whenever the screen shows again, e.g. after an unbind.
 */
public class BankCardListActivity extends BaseActivity {

    /**
     * The list on screen; SecVerifiActivity finishes it after a card was added.
     */
    public static Activity mActivity;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_bank_card)
    RecyclerView mRecycler;
    @BindView(R.id.bt_add_card)
    Button btAddCard;

    /**
     * This one list is shared by the adapter and the row click listener. setView refills it in
     * place, so a clicked position always indexes the rows on screen.
     */
    private final List<BankCardListBean.Data> mData = new ArrayList<>();
    private BankCardListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with ScreenManager's activity stack before anything else runs.
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_bank_card_list_layout);
        // The static reference is set here and released in onDestroy only if it still points at
        // this instance.
        mActivity = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("银行卡");
        tvBack.setText("返回");
        btAddCard.setText("添加银行卡");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        // The adapter is given mData itself, not a copy.
        mAdapter = new BankCardListAdapter(R.layout.item_bank_card_layout, mData, this);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mData, which is the list the adapter displays.
                bundle.putString(BankCardDetailActivity.BANK_CARD_ID, mData.get(position).getId());
                openActivity(BankCardDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list after returning from the
        // detail or add-card screens.
        initData();
    }

    @OnClick({R.id.bt_add_card, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_add_card:
                openActivity(AddBankCardActivity.class, null);
                break;
        }
    }

    private void initData() {
        // Closed again only in onComplete or onError; onNext never closes it.
        showDialog();
        // The body is an empty JSON object, since an empty map serialises to {}.
        Map<String, String> map = new HashMap<>();
        // The request and the Gson parse both run on an io thread, and results arrive on the main
        // thread. A body Gson cannot parse ends in onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getBankCardList, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            // With no response, onNext is skipped and only completion follows: the dialog closes,
            // no toast shows and the old list stays.
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BankCardListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so BaseActivity's composite can cancel the request; it is skipped
                        // when that composite is null.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BankCardListBean bean) {
                        // A missing bean or code keeps the current list and shows the "server
                        // busy" toast.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        // Only "success" replaces the list; any other code shows the server's
                        // message.
                        switch (bean.getCode()) {
                            case "success":
                                setView(bean.getData());
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the list is left as it was.
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setView(List<BankCardListBean.Data> list) {
        // A null list from the server is handled as an empty one, so the empty text appears.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // The same mData instance is handed back so the adapter redraws from the refilled list.
        mAdapter.setNewData(mData);
        // Example: with 0 cards tv_no_data shows "暂无银行卡"; with 2 cards it is hidden.
        tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        if (mData.isEmpty()) {
            tvNoData.setText("暂无银行卡");
        }
    }

    @Override
    protected void onDestroy() {
        // A newer list may already have taken the reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
