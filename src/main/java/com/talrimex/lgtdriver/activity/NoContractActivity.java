/*
 * Loads the unsigned waybill list each time the screen resumes, through a background HTTP post
 * whose JSON is parsed and then shown on the main thread. setView stores the response in mBeanData
 * and mData and switches between the list and the empty text. sign reads both to choose between
 * the seal prompt and the contract request, and a successful request runs initData again.
 * Subscriptions go into mCompositeDisposable when it exists.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.NoSignOrderListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.NoContractListBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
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
 * The waybills whose contract the driver has not signed. SignedActivity opens it when the scan
 * grab is refused with "fail" ("您有运单尚未签署合同…", button "去签署"). It lists them
 * (getYdListNew, rows by NoSignOrderListAdapter) with the driver's seal state, and bt_sign applies
 * for their contracts (repairContractNew). Without a seal (endDriverSignStatus other than "0")
 * the e-seal screen is offered first. The list reloads whenever the screen shows again.
 */
public class NoContractActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_seal_state)
    TextView tvSealState;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_no_contract)
    RecyclerView mRecycler;
    @BindView(R.id.bt_sign)
    Button btSign;

    /**
     * Rows shown by mAdapter, and the source of every order code that sign sends.
     */
    private final List<NoContractListBean.Data.ResultList> mData = new ArrayList<>();
    private NoSignOrderListAdapter mAdapter;
    /**
     * Data from the last response, null until the first successful load; sign reads the seal
     * status and endDriverId from it.
     */
    private NoContractListBean.Data mBeanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_contract_layout);
        // No load happens here: onResume follows onCreate and runs initData, so the first fetch
        // happens there.
        initView();
    }

    private void initView() {
        tvTitle.setText("未签署合同运单");
        tvBack.setText("返回");
        btSign.setText("去签署");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mAdapter = new NoSignOrderListAdapter(R.layout.item_no_sign_order_layout, mData, this);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens, such as a seal added
        // in ESealActivity, before sign checks the status again.
        initData();
    }

    @OnClick({R.id.bt_sign, R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_sign:
                sign();
                break;
        }
    }

    private void initData() {
        showDialog();
        // The list request sends an empty JSON object.
        Map<String, String> map = new HashMap<>();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.getYdListNew, gson.toJson(map));
            // A null response emits nothing; only the dialog closes and the old list stays.
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, NoContractListBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoContractListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(NoContractListBean bean) {
                        // A missing body or code shows the busy toast and keeps the current list.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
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
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setView(NoContractListBean.Data data) {
        // A null data still clears the list, so the empty text shows, the seal line is blanked and
        // the sign button hides.
        mBeanData = data;
        mData.clear();
        if (data != null && data.getResultList() != null) {
            mData.addAll(data.getResultList());
        }
        mAdapter.setNewData(mData);
        tvSealState.setText(data == null ? "" : "电子印章：" + formatText(data.getEndDriverSignStatusStr()));
        // With an empty list the empty text shows and bt_sign hides; with at least one row it is
        // the other way round.
        tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        if (mData.isEmpty()) {
            tvNoData.setText("暂无未签署合同的运单");
        }
        btSign.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void sign() {
        // Nothing happens before a successful load or when there are no rows.
        if (mBeanData == null || mData.isEmpty()) {
            return;
        }
        // A contract is signed with the driver's e-seal; status "0" means the seal exists.
        if (!"0".equals(mBeanData.getEndDriverSignStatus())) {
            // Only the single OK action does anything, opening ESealActivity; the list then
            // reloads in onResume when the user comes back.
            new MyPopupWindow(this, "添加印章", "请添加个人电子印章，以完成合同签署。", "去设置", new MyPopupWindow.PopListener() {
                @Override
                public void onSingleOkClick() {
                    openActivity(ESealActivity.class, null);
                }

                @Override
                public void onDoubleOkClick() {
                }

                @Override
                public void onDoubleCancelClick() {
                }

                @Override
                public void onThirdClick() {
                }
            });
            // No request is made without a seal.
            return;
        }
        showDialog();
        // All listed waybills are sent together; there is no per-row selection.
        List<String> codes = new ArrayList<>();
        for (NoContractListBean.Data.ResultList item : mData) {
            codes.add(item.getOrderCode());
        }
        Map<String, Object> map = new HashMap<>();
        // The driver id comes from the last list response.
        map.put("endDriverId", mBeanData.getEndDriverId());
        map.put("orderCodes", codes);
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.repairContractNew, gson.toJson(map));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                ToastUtil.showToast("合同申请成功");
                                // After success the list is fetched again, so the screen shows
                                // what the server still reports as unsigned.
                                initData();
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and show the busy toast, and the list is left as
                        // it was.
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
