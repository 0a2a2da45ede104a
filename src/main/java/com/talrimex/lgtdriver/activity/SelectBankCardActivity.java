/*
 * Reloads the list on every onResume, which covers the first open and every return from the
 * add-card screen. mData is one list owned here and handed to the adapter, so an item position
 * indexes straight into it. A tap writes the card's four fields into a result intent and finishes,
 * while back finishes with no result. Each load shows a progress dialog until the request ends and
 * toggles the empty text from the final list size.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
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
 * Picks the card a withdrawal goes to. HxWithdrawalActivity and WithDrawalActivity start it for
 * request 100; the user's cards come from getBankCardList (rows by BankCardListAdapter) and the
 * tapped one is returned under select_bank_name, select_bankcard_no, select_bankcard_owner and
 * select_bankcard_id. bt_add_card adds a card (AddBankCardActivity with "from_select", so the
 * add flow comes back here instead of opening the card list); the list reloads on return.
 */
public class SelectBankCardActivity extends BaseActivity {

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
     * This same list is given to the adapter and refilled in place on each load. It is never
     * replaced, so positions reported by the adapter match it.
     */
    private final List<BankCardListBean.Data> mData = new ArrayList<>();
    private BankCardListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_card_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("选择银行卡");
        tvBack.setText("返回");
        btAddCard.setText("添加银行卡");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mAdapter = new BankCardListAdapter(R.layout.item_bank_card_layout, mData, this);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardListBean.Data card = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra(HxWithdrawalActivity.SELECT_BANK_NAME, card.getBankName());
                intent.putExtra(HxWithdrawalActivity.SELECT_BANK_CARD_NO, card.getAcctNo());
                intent.putExtra(HxWithdrawalActivity.SELECT_BANK_CARD_OWNER, card.getAcctName());
                // setResult has to come before finish for the caller's onActivityResult to receive
                // RESULT_OK and these extras.
                intent.putExtra(HxWithdrawalActivity.SELECT_BANK_CARD_ID, card.getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate makes the list refresh after AddBankCardActivity
        // closes. It also means a reload every time the screen comes back to the front.
        super.onResume();
        initData();
    }

    @OnClick({R.id.bt_add_card, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Finishing without setResult means the caller receives RESULT_CANCELED and no
                // card extras.
                finish();
                break;
            case R.id.bt_add_card:
                Bundle bundle = new Bundle();
                bundle.putBoolean(AddBankCardActivity.FROM_SELECT, true);
                // This screen is not finished, so it stays under the add screen and onResume
                // reloads the list when that screen closes.
                openActivity(AddBankCardActivity.class, bundle);
                break;
        }
    }

    private void initData() {
        showDialog();
        // No parameters are sent, so the body is an empty JSON object.
        Map<String, String> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getBankCardList, gson.toJson(map));
            // A null reply only completes, which leaves the list as it was and closes the dialog.
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BankCardListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BankCardListBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                // Clearing before adding replaces the old rows instead of
                                // appending. For example, with two cards loaded and a third added,
                                // the next reload shows three rows, not five.
                                mData.clear();
                                if (bean.getData() != null) {
                                    mData.addAll(bean.getData());
                                }
                                mAdapter.setNewData(mData);
                                // The empty text shows only for an empty result and is GONE with
                                // one or more cards. Its text is set only when it becomes visible.
                                tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                                if (mData.isEmpty()) {
                                    tvNoData.setText("暂无银行卡，请先添加");
                                }
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError, so the dialog is dismissed here too.
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
