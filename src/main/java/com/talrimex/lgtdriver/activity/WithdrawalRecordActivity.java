/*
 * Lists withdrawal records page by page, with an optional start and end date filter chosen in a
 * drop-down popup. The fields page, size, isLoadMore and totalPage are shared between the
 * load-more listener, initData and its observer. The listener raises page and calls initData, and
 * the observer replaces or appends rows and tells the adapter whether more may follow. The popup
 * writes the chosen bounds into mStartStamp and mEndStamp and reloads from page 1, and initData
 * sends those bounds with every later page too.
 */
package com.talrimex.lgtdriver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.WithdrawalRecordAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.WithdrawalRecordBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CustomPopWindow;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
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

public class WithdrawalRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_show_dlg)
    RelativeLayout showDlg;
    WithdrawalRecordAdapter mAdapter;
    /**
     * Page numbers start at 1. The observer treats page 1 as a fresh list and any higher page as
     * an append.
     */
    private int page = 1;
    /**
     * Derived from the reply count after each success, and 0 until the first reply.
     */
    private int totalPage = 0;
    /**
     * Set from each reply. When false, the next load-more call ends paging without sending a
     * request.
     */
    private boolean isLoadMore;
    /**
     * Rows per page, and also the divisor for totalPage.
     */
    private int size = 10;
    List<WithdrawalRecordBean.Data> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record_activity);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("提现记录");
        tvBack.setText("返回");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        mAdapter = new WithdrawalRecordAdapter(R.layout.item_withdrawal_record_list_layout, mData, this);
        rvList.setAdapter(mAdapter);
        // The adapter calls this when the list is scrolled to its end; passing rvList ties the
        // trigger to this recycler view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isLoadMore) {
                    // The page is raised before the request, and onError lowers it again on
                    // failure, so a retry asks for the same page.
                    page++;
                    initData();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, rvList);
    }

    private void initData() {
        // The order check needs both bounds set. A start later than the end stops the load before
        // any dialog or request.
        if (mStartStamp.length() > 0 && mEndStamp.length() > 0 && Long.parseLong(mStartStamp) > Long.parseLong(mEndStamp)) {
            ToastUtil.showToast("截止时间不能早于开始时间");
            return;
        }

        showDialog();
        Map<String, Object> reqParames = new HashMap<>();
        reqParames.put("page", page);
        reqParames.put("size", size);
        // Bounds are kept as timestamp strings and converted to dates only for the request.
        reqParames.put("endTime", DateSelectUtil.stampToDateYY(mEndStamp));
        reqParames.put("startTime", DateSelectUtil.stampToDateYY(mStartStamp));
        Observable.create((ObservableEmitter<String> e) -> {
            String reply = HttpTool.postJson(PublicApplication.urlData.txRecord, gson.toJson(reqParames));
            if (reply != null)
                e.onNext(reply);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).
                map((String info) -> {
                    return gson.fromJson(info, WithdrawalRecordBean.class);
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<WithdrawalRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WithdrawalRecordBean regBean) {
                        switch (String.valueOf(regBean.getCode())) {
                            case "success":
                                if (mData == null) {
                                    return;
                                }
                                //判断是否可以继续底部加载更多
                                if (size > regBean.getCount()) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }

                                // This is ceiling division: a count of 25 gives 25 / 10 + 1 = 3
                                // pages, and a count of 30 gives exactly 3.
                                if (regBean.getCount() % size == 0) {
                                    totalPage = regBean.getCount() / size;
                                } else {
                                    totalPage = regBean.getCount() / size + 1;
                                }
                                // Page 1 replaces all rows, which covers both the first load and a
                                // reload after a new date filter.
                                if (page == 1) {
                                    mData.clear();
                                    mData.addAll(regBean.getData());
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mData.addAll(regBean.getData());
                                    // With 3 pages, replies for pages 2 and 3 complete normally,
                                    // and a reply for page 4 marks the end.
                                    if (page > totalPage) {
                                        mAdapter.loadMoreEnd();
                                    } else
                                        mAdapter.loadMoreComplete();
                                }
                                // The adapter shares mData, so one full refresh shows both
                                // replaced and appended rows.
                                mAdapter.notifyDataSetChanged();
                                break;
                            default:
                                ToastUtil.showToast(regBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only load-more failures roll the page back and show the adapter's failed
                        // state. A failed first page just closes the dialog with no message.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * An empty string means no bound is chosen. These fields initialise at construction, before
     * onCreate calls initData.
     */
    private String mStartStamp = "";
    private String mEndStamp = "";

    /**
     * Called by the generated binding for the back area and the filter bar.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_show_dlg:
                showPopJdsj();
                break;
        }
    }

    private void showPopJdsj() {
        View contentView;
        // Inflated with no parent, because the popup holds the view; the builder sizes it full
        // width and content height.
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_time_screen_layout, null);
        CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .create()
                .showAsDropDown(showDlg, 30, 30);
        TextView tvStartTime = contentView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = contentView.findViewById(R.id.tv_end_time);
        TextView tvStartTimeStatus = contentView.findViewById(R.id.tv_start_time_status);
        TextView tvEndTimeStatus = contentView.findViewById(R.id.tv_end_time_status);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView tvDismiss = contentView.findViewById(R.id.tv_dismiss);


        // The fields open with the last applied bounds, or placeholder text when a bound is empty.
        tvStartTime.setText(mStartStamp.length() > 0 ? DateSelectUtil.stampToDateyymm(mStartStamp) : "开始时间");
        tvEndTime.setText(mEndStamp.length() > 0 ? DateSelectUtil.stampToDateyymm(mEndStamp) : "截止时间");
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the text view and the saved stamp, and the saved bound changes
                // only when Sure reads the text back. The red strip marks which bound is being
                // edited.
                DateSelectUtil.showCacheTimePicker(WithdrawalRecordActivity.this, tvStartTime, mStartStamp);
                tvStartTimeStatus.setBackgroundColor(Color.RED);
                tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectUtil.showCacheTimePicker(WithdrawalRecordActivity.this, tvEndTime, mEndStamp);
                tvEndTimeStatus.setBackgroundColor(Color.RED);
                tvStartTimeStatus.setBackgroundColor(0xffeeeeee);

            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEndTimeStatus.setBackgroundColor(0xffeeeeee);
                tvStartTimeStatus.setBackgroundColor(0xffeeeeee);
                tvStartTime.setTextColor(0xff999999);
                tvStartTime.setText("开始时间");
                tvEndTime.setTextColor(0xff999999);
                tvEndTime.setText("截止时间");
                // Reset only clears the displayed bounds. The saved bounds and the list change on Sure.
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stamps are rebuilt from whatever the two fields show, so both picker choices
                // and Reset take effect here.
                mStartStamp = DateSelectUtil.dateToStamp(tvStartTime.getText().toString().trim());
                mEndStamp = DateSelectUtil.dateToStamp(tvEndTime.getText().toString().trim());

                // On a reversed range the popup stays open, and the saved stamps keep these new
                // values until the next Sure.
                if (mStartStamp.length() > 0 && mEndStamp.length() > 0 && Long.parseLong(mStartStamp) > Long.parseLong(mEndStamp)) {
                    ToastUtil.showToast("截止时间不能早于开始时间");
                    return;
                }
                mListPopWindow.dissmiss();
                // Returning to page 1 makes the observer clear the old rows instead of appending
                // to them.
                page = 1;
                initData();
            }
        });
    }
}
