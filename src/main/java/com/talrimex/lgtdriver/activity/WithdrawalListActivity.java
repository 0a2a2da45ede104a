/*
 * Shows the driver's withdrawal history in a vertical list, loaded in one request and opened into
 * another screen on tap. onCreate sets the layout, builds the list and adapter over the shared
 * mData list, then starts the request. The reply is fetched and parsed off the main thread and
 * handed back on it, where a success code swaps in the new list. Item taps read mData by position,
 * so mData and the adapter's data must be the same list.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.WithdrawalListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.WithdrawalListBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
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

public class WithdrawalListActivity extends BaseActivity {

    public static final String IS_YZJ1 = "is_yzj";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The adapter and mData start out sharing one empty list, and onNext later replaces both
     * together.
     */
    WithdrawalListAdapter mAdapter;
    List<WithdrawalListBean.Data> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_list_activity);
        initView();
        initData();
    }

    private void initView() {
        // Runs after setContentView, which must have bound the view fields first, or these calls
        // would reach null views.
        tvTitle.setText("提现记录");
        tvBack.setText("返回");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        mAdapter = new WithdrawalListAdapter(R.layout.item_withdrawal_list_layout, mData, this);
        rvList.setAdapter(mAdapter);

        // The record type picks the target: type 2 opens the pack order screen keyed by the record
        // code, and types other than 2, 5 and 6 open order detail.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (mData.get(position).getType()==2){
                Bundle bundle=new Bundle();
                bundle.putString("order_code",mData.get(position).getCode());
                openActivity(PackOrderActivity.class,bundle);
            }else if (mData.get(position).getType()==5||mData.get(position).getType()==6){

            }else{
                Intent intent = new Intent(WithdrawalListActivity.this, OrderDetailActivity.class);
                // Order detail expects a Waybill under the key "code", so a bare one is built from
                // the record code, with the execute status read from a string resource.
                OrderBean.Data.Waybill waybill = new OrderBean().new Data().new Waybill();
                waybill.setCode(mData.get(position).getCode());
                waybill.setOrderExecuteStatus(getString(R.string.hywc_code));
                Bundle bundle = new Bundle();
                bundle.putSerializable("code", waybill);
                intent.putExtras(bundle);
                openActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    private void initData() {
        showDialog();
        Map<String, Object> reqParames = new HashMap<>();
        // Page 1 with a size of 10000 asks for the whole history in one reply, so this list has no
        // load-more paging.
        reqParames.put("page", "1");
        reqParames.put("size", "10000");
        reqParames.put("version", "1.0");
        // The network call runs on an io thread. A null reply emits nothing and just completes, so
        // the list stays as it was and only the dialog closes.
        Observable.create((ObservableEmitter<String> e) -> {
            String reply = HttpTool.postJson(PublicApplication.urlData.tixianList, gson.toJson(reqParames));
            if (reply != null)
                e.onNext(reply);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).
                map((String info) -> {
                    // Parsing sits before observeOn, so it also runs off the main thread, and a
                    // parse failure reaches onError.
                    return gson.fromJson(info, WithdrawalListBean.class);
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<WithdrawalListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the shared composite lets the base activity
                        // dispose it. If the composite is null, the request runs untracked.
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WithdrawalListBean regBean) {
                        // The code is compared as a string, so any value other than "success",
                        // including a null code that becomes "null", shows the server message
                        // instead.
                        switch (String.valueOf(regBean.getCode())) {
                            case "success":
                                // mData is reassigned rather than refilled, so the click handler
                                // reads the same list the adapter now shows.
                                mData = regBean.getData();
                                mAdapter.setNewData(mData);
                                break;
                            default:
                                ToastUtil.showToast(regBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and show a message.
                        dismissDialog();
                        ToastUtil.showToast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        // After a reply, the dialog closes here, once onNext has run.
                        dismissDialog();
                    }
                });
    }

    /**
     * Called by the generated binding for the back area; other ids fall through and do nothing.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
