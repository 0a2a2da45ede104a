/*
 * Shows the waybills packed under one order. onCreate reads the order code from the launching
 * intent, initView sets up the titles and a vertical list, and initData posts the code to the
 * server off the main thread. The reply is parsed into a PackOrderBean, and its data list goes to
 * the adapter on the main thread. Tapping a row opens OrderDetailActivity for that row's waybill.
 * The list field mData is shared by the adapter refresh and the click handler, so both work on the
 * same rows.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.PackOrderListAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.PackOrderBean;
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
import java.util.List;

/**
 * 打包订单
 */
public class PackOrderActivity extends BaseActivity {

    /**
     * Intent extra key for the order code; PaymentsDetailActivity uses it when it opens this
     * screen.
     */
    public static final String ORDER_CODE = "order_code";
    TextView tvTitle, tvBack;
    RecyclerView rvList;
    String mCode, mStatus;
    PackOrderListAdapter mAdapter;
    List<PackOrderBean.Data> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_order_layout);

        // initView reads the view fields, so they must be bound by the time setContentView
        // returns. It runs before the request so the adapter exists when data arrives.
        initView();
        mCode = getIntent().getStringExtra(ORDER_CODE);
        initData(mCode);
    }

    private void initView() {
        tvTitle.setText("打包运单");
        tvBack.setText("返回");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        mAdapter = new PackOrderListAdapter(R.layout.item_pack_order_layout, mData, this);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PackOrderActivity.this, OrderDetailActivity.class);
                // Waybill is an inner class of Data, which is itself inner to OrderBean, so each
                // level needs an enclosing instance. Only the code and execute status are filled
                // in.
                OrderBean.Data.Waybill w = new OrderBean().new Data().new Waybill();

                w.setCode(mData.get(position).getCode());
                w.setOrderExecuteStatus(getString(R.string.hywc_code));
                Bundle bundle = new Bundle();
                // The detail screen receives the waybill as a Serializable under the key "code".
                bundle.putSerializable("code", w);
                intent.putExtras(bundle);

                openActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    private void initData(String mCode) {
        showDialog();
        // The network call and the JSON parsing both run on the io thread, and only the observer
        // runs on the main thread. A parse failure reaches onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {

            // A null reply emits nothing and goes straight to onComplete, which closes the dialog
            // and leaves the list unchanged with no message.
            String result = HttpTool.postByFormData(PublicApplication.urlData.PackOrderPage, "code", mCode);

            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();

        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, PackOrderBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the shared container when one exists, so it
                        // can be disposed along with the activity's other requests. Otherwise it
                        // is not tracked.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(PackOrderBean bean) {

                        // String.valueOf turns a null code into "null", so a reply without a code
                        // takes the default branch and toasts its message instead of failing.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":

                                // mData is replaced as well as the adapter's data, so the click
                                // handler's mData.get(position) indexes the same rows the list
                                // shows.
                                mData = bean.getData();
                                mAdapter.setNewData(mData);

                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog and shows a message.
                        dismissDialog();
                        ToastUtil.showToast("请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext and also after a null reply, so the dialog is closed
                        // on every path except errors, which close it themselves.
                        dismissDialog();
                    }
                });

    }

    /**
     * 统一处理点击事件
     */
    public void OnClick(View view) {
        // Only the back row is handled; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
