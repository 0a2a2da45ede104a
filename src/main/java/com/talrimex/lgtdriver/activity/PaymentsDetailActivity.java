/*
 * Shows one wallet transaction. onCreate reads the label, item code, pay type and id from the
 * intent, and initView adjusts the header. initData posts these values as JSON off the main thread
 * and parses the reply into a PayDetailBean. On a success code, setView fills the text fields and
 * records the linked order code and whether it is a packed order. OnClick later uses those two
 * values to open either PackOrderActivity or OrderDetailActivity, and until the reply arrives
 * mCode is null, so the link row does nothing.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.PayDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易流水明细
 */
public class PaymentsDetailActivity extends BaseActivity {

    /**
     * Its value is shown as is in tvType, not looked up.
     */
    public static final String TYPE_FLAG = "type_flag";//交易类型
    /**
     * Key for the record id, which is sent as "id" in the request.
     */
    public static final String ID_FLAG = "id_flag";
    TextView tvTitle, tvBack, tvNo, tvType, tvWithdrawalTime, tvCard, tvMoney, tvTime,
            tvRemark, tvTimeType;
    ImageView ivGo;
    LinearLayout llCard;
    /**
     * mCode is set only by setView, from the reply; mType and mItemCode come from the intent.
     */
    String mType, mItemCode, mCode;
    /**
     * Only ever set to true, when the reply's type is "2"; it selects the packed-order screen in
     * OnClick.
     */
    boolean isPackOrder;
    /**
     * Key for the pay type, which is forwarded as "zftype".
     */
    public static final String TYPE_PAY = "type_pay";
    public static final String TYPE_ITEM_CODE = "type_item_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_layout);

        // Read before initView, which depends on mItemCode.
        mType = getIntent().getStringExtra(TYPE_FLAG);
        mItemCode = getIntent().getStringExtra(TYPE_ITEM_CODE);
        initView();
        initData(getIntent().getStringExtra(ID_FLAG));
    }

    private void initView() {
        tvTitle.setText("收支详情");
        tvBack.setText("返回");

        // The emptiness check also covers a missing extra, so equals is never called on null. Any
        // other code keeps the layout's label.
        if (!TextUtils.isEmpty(mItemCode) && mItemCode.equals("CTIXIAN")) {
            tvTimeType.setText("提现时间");
        }
    }

    private void initData(String mId) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        // Extras missing from the intent go into the map as null.
        map.put("zftype", getIntent().getStringExtra(TYPE_PAY));
        map.put("itemCode", mItemCode);

        Observable.create((ObservableOnSubscribe<String>) e -> {

            // The request body is the JSON form of the map. A null reply skips onNext and only
            // closes the dialog.
            String result = HttpTool.postJson(PublicApplication.urlData.getWalletDetail, gson.toJson(map));

            if (result != null) {
                e.onNext(result);
            }
            e.onComplete();

        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, PayDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(PayDetailBean bean) {

                        // A null code becomes "null" and is treated like any other failure, so the
                        // server message is toasted.
                        switch (String.valueOf(bean.getCode())) {
                            case "success":

                                setView(bean);

                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showToast("获取详情失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setView(PayDetailBean bean) {
        tvNo.setText(bean.getData().getLiushui());
        tvType.setText(mType);
        tvWithdrawalTime.setText(DateSelectUtil.stampToDateYY(bean.getData().getTradeTime()));

        // The card row is hidden only when both bank number and holder are empty. With just one
        // present, for example a holder but no number, the row is shown and both parts pass
        // through formatText.
        if (TextUtils.isEmpty(bean.getData().getBankNo()) && TextUtils.isEmpty(bean.getData().getCardHolder())) {
            llCard.setVisibility(View.GONE);
        } else {
            tvCard.setText(formatText(bean.getData().getBankNo()) + " " + formatText(bean.getData().getCardHolder()));
        }
        // The amount is formatted and followed by the 元 unit.
        tvMoney.setText(TextFormatUtils.formatDec(bean.getData().getAmount()) + "元");
        tvTime.setText(formatText(DateSelectUtil.stampToDateYY(bean.getData().getDeliverOrderTime())));
        tvRemark.setText(formatText(bean.getData().getRemark()));
        mCode = bean.getData().getCode();
        // The forward arrow appears only when the reply links an order; otherwise its visibility
        // stays as set in the layout.
        if (!TextUtils.isEmpty(mCode)) {
            ivGo.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getData().getType())) {
            if (bean.getData().getType().equals("2")) {
                isPackOrder = true;
            }
        }
    }


    /**
     * 统一处理点击事件
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_go:
                // Without a linked code, a tap on the row is ignored.
                if (!TextUtils.isEmpty(mCode)) {
                    if (isPackOrder) {
                        // Packed orders open the list screen, keyed by the order code.
                        Bundle bundle = new Bundle();
                        bundle.putString(PackOrderActivity.ORDER_CODE, mCode);
                        openActivity(PackOrderActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(this, OrderDetailActivity.class);
                        // Other orders open the detail screen with a Waybill carrying the code and
                        // the status from the hywc_code string resource, the same way
                        // PackOrderActivity does for a tapped row.
                        OrderBean.Data.Waybill w = new OrderBean().new Data().new Waybill();

                        w.setCode(mCode);
                        w.setOrderExecuteStatus(getString(R.string.hywc_code));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("code", w);
                        intent.putExtras(bundle);

                        openActivity(OrderDetailActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
