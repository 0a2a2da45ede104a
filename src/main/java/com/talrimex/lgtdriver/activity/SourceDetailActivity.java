/*
 * Shows one goods source fetched by the id passed in the SOURCE_ID extra. onCreate sets the title,
 * then initData posts the id on an io thread and parses the JSON reply into SourceDetailBean on
 * that thread. Back on the main thread, it stores the bean in mData and fills the text views
 * through setView. The click handlers read mData: the address icons send the origin or destination
 * details to AddressDetailActivity, the call button builds a dial dialog from the contact, and the
 * grab button shows a notice whose OK passes the whole bean to GrabOrderActivity.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.SourceDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.DialDialog;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SourceDetailActivity extends BaseActivity {

    /**
     * Holds the most recently created instance. It is assigned in initView and cleared in
     * onDestroy.
     */
    public static Activity mActivity;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_from_address)
    TextView tvFromAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_leave_weight)
    TextView tvLeaveWeight;
    @BindView(R.id.tv_overdue_time)
    TextView tvOverDueTime;
    @BindView(R.id.tv_notes)
    TextView tvNotes;

    /**
     * Whole response bean from the last successful load; it stays null until onNext sees code
     * "success", so each click handler that reads it has to allow for null.
     */
    private SourceDetailBean mData;
    /**
     * Intent extra key for the goods source id, which initData sends to the server as
     * goodsSourceId.
     */
    public static final String SOURCE_ID = "source_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_detail_layout);
        // initView runs before initData so the title is set while the loading dialog is showing.
        initView();
        initData(getIntent().getStringExtra(SOURCE_ID));
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only when it still points at this instance, so a newer
        // detail screen opened in the meantime keeps its own.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        mActivity = this;
        tvTitle.setText("货源详情");
    }

    /**
     * Click entry point for the views wired in SourceDetailActivity_ViewBinding; any id not listed
     * falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_from_city:
                openAddressActivity(true);
                break;
            case R.id.iv_end_city:
                openAddressActivity(false);
                break;
            case R.id.bt_call:
                // Before the detail has loaded, the call button does nothing.
                if (mData!=null) {
                    //拨号提示框
                    DialDialog dialDialog = new DialDialog(SourceDetailActivity.this, R.style.ActionSheetDialogStyle,
                            mData.getData().getDeliverGoodsContacter(),
                            mData.getData().getDeliverGoodsContacterPhone());
                }
                break;
            case R.id.bt_grab:
                showGrabDlg();
                break;
        }
    }

    /**
     * The isFrom flag picks the origin fields (true) or destination fields (false) as one set, so
     * city, street and coordinates always describe the same end of the trip; a toast is shown
     * instead when nothing has loaded or the bean has no data section.
     */
    private void openAddressActivity(boolean isFrom) {
        if (mData==null||mData.getData()==null){
            ToastUtil.showToast("暂无数据");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(AddressDetailActivity.CITY_NAME,
                isFrom ? mData.getData().getCityFrom() : mData.getData().getCityEnd());
        bundle.putString(AddressDetailActivity.STREET_NAME,
                isFrom ? mData.getData().getShippingAddress() : mData.getData().getUnloadingAddress());
        bundle.putString(AddressDetailActivity.LAT_LON,
                isFrom ? mData.getData().getFromCoordinates() : mData.getData().getEndCoordinates());
        openActivity(AddressDetailActivity.class, bundle);
    }

    /**
     * Only onSingleOkClick acts: it puts mData under "source_detail" and opens GrabOrderActivity,
     * while the other three callbacks are empty.
     */
    private void showGrabDlg() {
        MyPopupWindow myPopupWindow = new MyPopupWindow(this, "提示", "抢单前，建议先与企业电话沟通确认。",
                "知道了", new MyPopupWindow.PopListener() {
            @Override
            public void onDoubleCancelClick() {
            }

            @Override
            public void onDoubleOkClick() {
            }

            @Override
            public void onThirdClick() {
            }

            @Override
            public void onSingleOkClick() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("source_detail",mData);
                openActivity(GrabOrderActivity.class,bundle);
            }
        });
    }

    private void initData(String id) {
        // The loading dialog is closed in onComplete or onError; a parsed reply reaches onNext
        // first, so the views are filled before the dialog goes away.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("goodsSourceId", id);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String responseBody = HttpTool.postJson(PublicApplication.urlData.sourceDetail, gson.toJson(map));
            // A null body emits nothing and goes straight to onComplete, which only closes the
            // dialog and leaves mData null.
            if (responseBody != null) {
                emitter.onNext(responseBody);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(it -> {
                    // Parsing runs on the io thread because observeOn switches to the main thread
                    // only after this step.
                    return new Gson().fromJson(it, SourceDetailBean.class);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SourceDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registers the subscription in the inherited composite when one exists.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull SourceDetailBean sourceDetailBean) {
                        // String.valueOf turns a null code into the text "null", so a missing code
                        // falls to the default branch and shows the server message.
                        switch (String.valueOf(sourceDetailBean.getCode())) {
                            case "success":
                                mData = sourceDetailBean;
                                setView(sourceDetailBean.getData());
                                break;
                            default:
                                ToastUtil.showToast(sourceDetailBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    //信息更新
    private void setView(SourceDetailBean.Data mData) {
        // The parameter shadows the mData field, so these getters read the Data section rather
        // than the whole bean.
        tvFromAddress.setText(mData.getShippingAddress());
        tvEndAddress.setText(mData.getUnloadingAddress());
        tvDistance.setText(mData.getTransportDistance());
        tvType.setText(mData.getGoodsName());
        // Price and weight go through the same formatter and differ only in the boolean flag.
        tvUnitPrice.setText(TextFormatUtils.parseDecPoint(null, mData.getCarriageUnitPrice(), true));
        tvLeaveWeight.setText(TextFormatUtils.parseDecPoint(null, mData.getEstimateGoodsWeight(), false));
        tvOverDueTime.setText(mData.getGoodsBanTime());
        tvNotes.setText(mData.getRemark());
    }

}
