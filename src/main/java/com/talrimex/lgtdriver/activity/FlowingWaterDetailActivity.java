/*
 * Shows the driver's income and expense records in a list, and lets the user narrow them to a
 * start and end date picked in a drop-down popup. onCreate sets the layout, then initView builds
 * the list and its item taps. initData then posts the date range to the wallet list endpoint on an
 * io thread, parses the reply with gson, and passes a success reply to setView on the main thread.
 * The two stamp fields are the filter state shared by all of these: the popup writes them on
 * confirm or reset, and initData reads them for every request. Confirm in the popup reruns
 * initData, so each filter change replaces the whole list.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.WalletListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.WalletListBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CustomPopWindow;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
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

public class FlowingWaterDetailActivity extends BaseActivity {

    @BindView(R.id.rv_yzj1)
    RecyclerView mRecycle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_show_dlg)
    RelativeLayout showDlg;

    /**
     * Backing list given to WalletListAdapter. setView clears and refills this same instance
     * rather than replacing it, so the adapter keeps showing whatever rows it now holds.
     */
    List<WalletListBean.Data.ListPage> mData = new ArrayList<>();
    WalletListAdapter mAdapter;

    /**
     * Filter bounds as timestamp strings. An empty string means the user set no bound on that
     * side: the order checks skip it and the popup shows placeholder text for it.
     */
    private String mStartStamp = "";
    private String mEndStamp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_water_layout);
        // initView runs before initData so that the adapter exists before setView notifies it.
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("收支明细");
        tvBack.setText("返回");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycle.setLayoutManager(layoutManager);
        mAdapter = new WalletListAdapter(R.layout.item_wallet_layout, mData, this);
        mRecycle.setAdapter(mAdapter);

        // Item taps pass the row's id, item value, pay type and item code to
        // PaymentsDetailActivity under fixed keys. The position indexes mData directly, which
        // matches the adapter because both use the same list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id_flag", mData.get(position).getId());
                bundle.putString("type_flag", mData.get(position).getItem_value());
                bundle.putString("type_pay", mData.get(position).getZftype());
                bundle.putString("type_item_code", mData.get(position).getItem_code());
                openActivity(PaymentsDetailActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_show_dlg})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_show_dlg:
                showPopJdsj();
                break;
        }
    }

    /**
     * Requests page 1 with size 500 for the current stamp range. Only that one page is ever asked
     * for.
     */
    private void initData() {
        // If both bounds are set and the start is later than the end, the request is skipped with
        // a toast. For example, start 1700000000000 and end 1600000000000 stops here.
        if (mStartStamp.length()>0 && mEndStamp.length()>0 && Long.parseLong(mStartStamp)> Long.parseLong(mEndStamp)){
            ToastUtil.showToast("截止时间不能早于开始时间");
            return;
        }

        // The progress dialog opened here is closed in onError or onComplete.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "500");

        params.put("endTime", DateSelectUtil.stampToDateYY(mEndStamp));
        params.put("startTime", DateSelectUtil.stampToDateYY(mStartStamp));
        params.put("version", "1.0");

        // A null response emits nothing and only completes, so the list keeps its old rows and the
        // dialog still closes.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String json = HttpTool.postJson(PublicApplication.urlData.walletList, gson.toJson(params));
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(new Function<String, WalletListBean>() {
                    @Override
                    public WalletListBean apply(String s) throws Exception {
                        return gson.fromJson(s, WalletListBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the base activity's disposable set so the call
                        // can be cancelled with it. If that set is null, the subscription is not
                        // tracked.
                        if(mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(WalletListBean value) {
                        // The code is compared as a string. Any value other than "success",
                        // including a null code that becomes "null", shows the server message
                        // instead.
                        switch (String.valueOf(value.getCode())){
                            case "success":
                                setView(value);
                                break;
                            default:
                                ToastUtil.showToast(value.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setView(WalletListBean value) {
        // Replaces rather than appends: the load-more state is ended, the list is cleared, and a
        // null listPage leaves it empty.
        mAdapter.loadMoreComplete();
        mData.clear();
        if (value.getData().getListPage() != null){
            mData.addAll(value.getData().getListPage());

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 日历弹窗
     */
    private void showPopJdsj() {
        // The popup is inflated and shown below the filter area on every open, with its listeners
        // bound to this fresh view.
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_time_screen_layout, null);
        CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(showDlg, 30, 30);

        TextView tvStartTime = popupView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = popupView.findViewById(R.id.tv_end_time);
        TextView tvStartTimeStatus = popupView.findViewById(R.id.tv_start_time_status);
        TextView tvEndTimeStatus = popupView.findViewById(R.id.tv_end_time_status);
        TextView tvReset = popupView.findViewById(R.id.tv_reset);
        TextView tvSure = popupView.findViewById(R.id.tv_sure);
        TextView tvDismiss = popupView.findViewById(R.id.tv_dismiss);

        // Each side shows its stored bound formatted as a date, or the placeholder text when that
        // bound is empty.
        tvStartTime.setText(mStartStamp.length()>0?DateSelectUtil.stampToDateyymm(mStartStamp):"开始时间");
        tvEndTime.setText(mEndStamp.length()>0?DateSelectUtil.stampToDateyymm(mEndStamp):"截止时间");

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });

        // Tapping a bound opens the picker that writes into this text view, marks this side red
        // and greys the other side.
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectUtil.showCacheTimePicker(FlowingWaterDetailActivity.this, tvStartTime, mStartStamp);
                tvStartTimeStatus.setBackgroundColor(0xffff0000);
                tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectUtil.showCacheTimePicker(FlowingWaterDetailActivity.this, tvEndTime, mEndStamp);
                tvEndTimeStatus.setBackgroundColor(0xffff0000);
                tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
            }
        });

        // Reset clears the stored bounds at once but does not reload. The list only changes when
        // confirm runs initData.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
                tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
                tvStartTime.setTextColor(0xff999999);
                tvStartTime.setText("开始时间");
                tvEndTime.setTextColor(0xff999999);
                tvEndTime.setText("截止时间");
                mStartStamp = "";
                mEndStamp = "";
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is read back from the dates shown in the text views, so whatever the
                // pickers wrote there becomes the new bounds.
                mStartStamp = DateSelectUtil.dateToStamp(tvStartTime.getText().toString().trim());
                mEndStamp = DateSelectUtil.dateToStamp(tvEndTime.getText().toString().trim());

                // Same order check as in initData. It runs here so that an inverted range keeps
                // the popup open for correction instead of closing it.
                if (mStartStamp.length()>0 && mEndStamp.length()>0 && Long.parseLong(mStartStamp)> Long.parseLong(mEndStamp)){
                    ToastUtil.showToast("截止时间不能早于开始时间");
                    return;
                }

                // The popup closes before the reload so the progress dialog from initData is not
                // shown beneath it.
                mListPopWindow.dissmiss();
                initData();
            }
        });

    }
}
