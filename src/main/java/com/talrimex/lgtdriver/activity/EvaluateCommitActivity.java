/*
 * Builds the evaluation screen in three steps run from onCreate. initView reads the order code and
 * sets up the star row and the tag layout. initOrder fetches the order header and initItems
 * fetches the tag list; each is a background HTTP post whose JSON is parsed off the main thread
 * and shown on it. Star clicks update mStar and tag clicks record picks in the adapter, and commit
 * posts the code, the score, a copy of the adapter's picks and the anonymous flag together. Each
 * subscription goes into mCompositeDisposable when that exists, and the dialog opened by initOrder
 * and commit closes in onComplete or onError.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.EvaluateItemAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.MlgzBean;
import com.talrimex.lgtdriver.bean.OrderDetailBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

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
 * Evaluates a finished waybill. Opened from OrderDetailActivity's bt_eva with the Serializable
 * String "order_code"; the header (waybill number, creation time, line, car, driver) is loaded
 * with that code (orderDetail). The user gives 1 to 5 stars (star_1 is always lit), picks tags
 * (the evaluation items of the dictionary, through EvaluateItemAdapter) and may stay anonymous;
 * commitEvaluate saves it and EvaluateCommitSuccessActivity follows.
 * The views are set by EvaluateCommitActivity_ViewBinding.
 */
public class EvaluateCommitActivity extends BaseActivity {

    /**
     * Intent extra key. initView reads it as a Serializable and uses its toString, so a missing
     * extra leaves mCode empty and both the header load and the commit send an empty code.
     */
    public static final String ORDER_CODE = "order_code";
    /**
     * Dictionary code of the evaluation items (the tags).
     */
    public static final String SCORE_PROJECT_CODE = "SCOREPROJECT";

    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_creat_order_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.star_2)
    ImageView ivStar2;
    @BindView(R.id.star_3)
    ImageView ivStar3;
    @BindView(R.id.star_4)
    ImageView ivStar4;
    @BindView(R.id.star_5)
    ImageView ivStar5;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.gv_item)
    TagFlowLayout gvItem;

    private String mCode;
    /**
     * Score that commit sends. It starts at 5 and setStar(5) in initView shows the matching stars,
     * so a form the user never touches submits 5.
     */
    private int mStar = 5;
    /**
     * itemNames and itemCodes are parallel lists filled together in initItems, so a tag's position
     * indexes both; itemNames is the list the adapter draws.
     */
    private final List<String> itemNames = new ArrayList<>();
    private final List<String> itemCodes = new ArrayList<>();
    /**
     * Created in initView so that commit and the tag listener never see null; it is replaced once
     * the tag list arrives.
     */
    private EvaluateItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_commit_layout);
        // initView must run first because it sets mCode, which initOrder sends, and creates
        // itemAdapter and the tag listener before any data arrives.
        initView();
        initOrder();
        initItems();
    }

    private void initView() {
        tvtitle.setText("评价");
        tvBack.setText("返回");
        Object code = getIntent().getSerializableExtra(ORDER_CODE);
        mCode = code == null ? "" : code.toString();
        setStar(5);
        itemAdapter = new EvaluateItemAdapter(this, R.layout.item_evaluate_commit_layout, itemNames);
        gvItem.setAdapter(itemAdapter);
        gvItem.setOnTagClickListener((view, position, parent) -> {
            // The adapter keeps the picked positions and their codes; the tags are redrawn so
            // the picked ones show red.
            itemAdapter.setClickPostion("" + position, itemCodes.get(position));
            itemAdapter.notifyDataChanged();
            return true;
        });
    }

    /**
     * star_1 is bound as well and maps to setStar(1), which drops the score to 1 and dims stars 2
     * to 5.
     */
    @OnClick({R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5, R.id.bt_commit, R.id.ll_back, R.id.star_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.star_1:
                setStar(1);
                break;
            case R.id.star_2:
                setStar(2);
                break;
            case R.id.star_3:
                setStar(3);
                break;
            case R.id.star_4:
                setStar(4);
                break;
            case R.id.star_5:
                setStar(5);
                break;
            case R.id.bt_commit:
                commit();
                break;
        }
    }

    /**
     * star_1 has no field: it is always lit, so the score is at least 1.
     */
    private void setStar(int star) {
        // Each of stars 2 to 5 gets pingjia2 when its position is at most the score and pingjia1
        // otherwise; for setStar(3), stars 2 and 3 get pingjia2, stars 4 and 5 get pingjia1, and
        // tv_show reads 3分.
        mStar = star;
        ivStar2.setBackgroundResource(star >= 2 ? R.drawable.pingjia2 : R.drawable.pingjia1);
        ivStar3.setBackgroundResource(star >= 3 ? R.drawable.pingjia2 : R.drawable.pingjia1);
        ivStar4.setBackgroundResource(star >= 4 ? R.drawable.pingjia2 : R.drawable.pingjia1);
        ivStar5.setBackgroundResource(star >= 5 ? R.drawable.pingjia2 : R.drawable.pingjia1);
        tvShow.setText(star + "分");
    }

    private void initOrder() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        // The detail endpoint is queried by the order code under the key code.
        params.put("code", mCode);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.orderDetail, gson.toJson(params));
            // A null response emits nothing, so the stream only completes and the dialog closes
            // with the header left blank.
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, OrderDetailBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // A missing body or code is ignored silently here, unlike commit, which
                        // shows a toast.
                        if (bean == null || bean.getCode() == null) {
                            return;
                        }
                        // Any code other than success shows the server's msg and leaves the header
                        // empty.
                        switch (bean.getCode()) {
                            case "success":
                                setOrderView(bean.getData());
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure or a JSON parse failure in the map step lands here;
                        // the dialog closes with no message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void setOrderView(OrderDetailBean.Data data) {
        if (data == null) {
            return;
        }
        tvOrderNo.setText(formatText(data.getOrderBusinessCode()));
        tvCreatTime.setText(formatText(data.getOrderCreateTime()));
        // With a goods name the line reads [goods]from-end, so goods G, from A and end B give
        // [G]A-B; without a goods name it is just A-B.
        if (TextUtils.isEmpty(data.getGoodsName())) {
            tvLine.setText(formatText(data.getFromName()) + "-" + formatText(data.getEndName()));
        } else {
            tvLine.setText("[" + data.getGoodsName() + "]" + formatText(data.getFromName()) + "-" + formatText(data.getEndName()));
        }
        tvCarNo.setText(formatText(data.getVehicleNumber()));
        // Name and phone share one view, separated by two spaces.
        tvNamePhone.setText(formatText(data.getRealName()) + "  " + formatText(data.getPhone()));
    }

    /**
     * The tags are the evaluation items of the dictionary (name shown, item code sent).
     */
    private void initItems() {
        Map<String, String> params = new HashMap<>();
        // No dialog is shown for this load, so it runs quietly beside initOrder.
        params.put("code", SCORE_PROJECT_CODE);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.selectItem, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, MlgzBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MlgzBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(MlgzBean bean) {
                        // Unlike initOrder, a failed or non-success reply is dropped without a
                        // toast and the tags stay empty.
                        if (bean == null || !"success".equals(bean.getCode()) || bean.getData() == null) {
                            return;
                        }
                        // Both lists are cleared before they are refilled, so a repeated load
                        // cannot leave stale names or codes out of step.
                        itemNames.clear();
                        itemCodes.clear();
                        for (MlgzBean.Data item : bean.getData()) {
                            itemNames.add(formatText(item.getName()));
                            itemCodes.add(item.getItemCode());
                        }
                        // A fresh adapter is set over the filled names. commit reads picks from
                        // this current adapter, so picks held by the adapter from initView are not
                        // sent.
                        itemAdapter = new EvaluateItemAdapter(EvaluateCommitActivity.this, R.layout.item_evaluate_commit_layout, itemNames);
                        gvItem.setAdapter(itemAdapter);
                    }

                    // Errors are swallowed; the screen stays usable with no tags.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void commit() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", mCode);
        // The score goes out as a string, such as "4", while ifAnonymous goes out as a JSON
        // boolean.
        params.put("star", mStar + "");
        // A new ArrayList copy of the adapter's picks is serialised, so tag clicks made during the
        // request do not change what was sent.
        params.put("scoreProject", new ArrayList<>(itemAdapter.getCheckPostion()));
        params.put("ifAnonymous", cbAnonymous.isChecked());
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String json = HttpTool.postJson(PublicApplication.urlData.commitEvaluate, gson.toJson(params));
            if (json != null) {
                emitter.onNext(json);
            }
            emitter.onComplete();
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
                        // A null body or code shows the generic busy toast; the dialog still
                        // closes in onComplete.
                        if (bean == null || bean.getCode() == null) {
                            ToastUtil.showToast("服务器繁忙，请稍后再试");
                            return;
                        }
                        switch (bean.getCode()) {
                            case "success":
                                // On success the result screen opens and this screen closes.
                                openActivity(EvaluateCommitSuccessActivity.class, null);
                                finish();
                                break;
                            default:
                                ToastUtil.showToast(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors close the dialog and show the busy toast, and
                        // the user can tap commit again.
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
