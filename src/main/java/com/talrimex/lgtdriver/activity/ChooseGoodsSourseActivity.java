/*
 * Lists the goods sources of the scanned project and opens SignedActivity for the tapped one.
 * onCreate sets the layout, then initView stores the project code and builds the list. initData
 * then posts that code as form field "code" on an io thread and parses the reply into
 * ChooseGoodsSourceBean. On a "success" code, setView refills mData; any other code only shows the
 * server's message. The loading dialog opened by initData is closed by onComplete or onError, and
 * the screen finishes as soon as a row is tapped.
 */
package com.talrimex.lgtdriver.activity;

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
import com.talrimex.lgtdriver.adapter.ChooseGoodsSourseAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.ChooseGoodsSourceBean;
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
 * Opened by MainActivity's scan flow when a project QR code was scanned and the driver has no
 * open waybill: lists the goods sources of the project (String extra "source_code") and goes on
 * with the one tapped as the scan of a single goods source does, i.e. SignedActivity in grab mode
 * with "grab" = the goods source code and "order_status" = yjh_code.
 */
public class ChooseGoodsSourseActivity extends BaseActivity {

    /**
     * Extra key for the project code, read in initView.
     */
    public static final String SOURCE_CODE = "source_code";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_goods_source)
    RecyclerView mRecycler;

    /**
     * Final list held by the adapter. setView refills it in place so click positions keep matching
     * the rows.
     */
    private final List<ChooseGoodsSourceBean.Data> mData = new ArrayList<>();
    private ChooseGoodsSourseAdapter mAdapter;
    /**
     * Set in initView and read on the io thread inside initData, so initView must run first. A
     * missing extra leaves it null.
     */
    private String mProjectCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_goods_source_layout);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("选择货源");
        tvBack.setText("返回");
        mProjectCode = getIntent().getStringExtra(SOURCE_CODE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mAdapter = new ChooseGoodsSourseAdapter(R.layout.item_choose_goods_source_layout, mData, this);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row's code is passed on; the rest of the row is not used.
                toSignIn(mData.get(position).getCode());
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    private void toSignIn(String goodsSourceCode) {
        Bundle bundle = new Bundle();
        // The goods source code goes under GRAB_FLAG, and ORDER_STATUS comes from the yjh_code
        // string resource.
        bundle.putString(SignedActivity.GRAB_FLAG, goodsSourceCode);
        bundle.putString(SignedActivity.ORDER_STATUS, getString(R.string.yjh_code));
        openActivity(SignedActivity.class, bundle);
        // This picker finishes as soon as the next screen is requested, so back navigation does
        // not return to it.
        finish();
    }

    private void initData() {
        showDialog();
        Observable.create((ObservableOnSubscribe<String>) e -> {
            // The blocking post and the gson map below run on Schedulers.io. A null reply emits
            // nothing, so onComplete closes the dialog and the screen keeps its initial views.
            String json = HttpTool.postByFormData(PublicApplication.urlData.chooseGoodsSource, "code", mProjectCode);
            if (json != null) {
                e.onNext(json);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, ChooseGoodsSourceBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseGoodsSourceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to mCompositeDisposable only when that field is not null.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(ChooseGoodsSourceBean bean) {
                        // A reply with no bean or no code is treated like a server failure and
                        // leaves the list untouched.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        // Only "success" reaches setView. Any other code shows the server's msg
                        // and keeps the current rows and empty text.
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
                        // onComplete does not follow onError, so the dialog is closed here.
                        dismissDialog();
                        ToastUtil.showToast("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * A null list counts as empty. For example, a success with data null leaves zero rows, hides
     * the list and shows the no-goods-source text.
     */
    private void setView(List<ChooseGoodsSourceBean.Data> list) {
        // Cleared before copying, so the new reply replaces the old rows instead of adding to
        // them.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.setNewData(mData);
        tvNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        // The list view is hidden whenever the no-data text is shown, and shown otherwise.
        mRecycler.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        if (mData.isEmpty()) {
            tvNoData.setText("该项目暂无可抢货源");
        }
    }
}
