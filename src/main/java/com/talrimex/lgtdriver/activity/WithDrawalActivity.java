/*
 * Lets the user pick items from a server-supplied list, see their summed amount, choose a bank
 * card and request a payout confirmed by an SMS code. onCreate runs initView, which wires the list
 * adapter and its tick handlers, and then initData, which loads the page and passes it to setView.
 * When that load fails on the card part, initDataNoCard reloads the same endpoint in a card-less
 * form. Ticks live in mMapBean keyed by row position, and calcTotal and withDrawal both read it by
 * index. Pressing withdraw calls getCode; its success opens the code popup, and the popup's
 * confirm button calls withDrawal.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.WithDrawalMoneyAdapter;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.bean.TxStrBean;
import com.talrimex.lgtdriver.bean.WithDrawalBean;
import com.talrimex.lgtdriver.bean.WithdrawalNoCardBean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.PatternUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.StrUtils;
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
 * Each network call runs on the io scheduler, is parsed with gson and is delivered on the main
 * thread. Its Disposable is added to mCompositeDisposable when that is non-null.
 */
public class WithDrawalActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.rv_money_list)
    RecyclerView rvMoney;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_uncheck)
    ImageView ivNoCheck;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_select_tips)
    TextView tvSelectTips;
    @BindView(R.id.iv_select_tips)
    ImageView ivSelectTips;

    /**
     * Created in initView before any data exists; setView later supplies the rows through
     * setNewData.
     */
    WithDrawalMoneyAdapter mAdapter;
    /**
     * Rows of the current page, null until the first successful load. The click handlers index it
     * by adapter position, so it must match what the adapter shows.
     */
    List<WithDrawalBean.Data.ListPage> mData;
    /**
     * Read from the IS_YZJ1 extra, defaulting to true. It picks the request version, 1.0 or 2.0,
     * decides whether the select tips show, and decides whether the card row opens the card picker
     * or only the add-card screen.
     */
    boolean isYzj;
    /**
     * Maps a row position to the bean sent for that row; an entry whose checked flag is false
     * means the row is not chosen. Keys must run from 0 to size minus one without gaps, because
     * calcTotal and withDrawal loop by index and call isChecked on get(i).
     */
    Map<Integer, TxStrBean> mMapBean = new HashMap<>();
    /**
     * Request code for the card picker; onActivityResult reads the SELECT_BANK extras only for
     * this code.
     */
    public static final int SELECT_BANK_CARD_CODE = 100;
    public static final String SELECT_BANK_CARD_ID = "select_bankcard_id";
    public static final String SELECT_BANK_CARD_OWNER = "select_bankcard_owner";
    public static final String SELECT_BANK_CARD_NO = "select_bankcard_no";
    public static final String SELECT_BANK_NAME = "select_bank_name";
    public static final String IS_YZJ1 = "is_yzj";
    /**
     * Request code for the success screen. Any result that carries data under a code other than
     * SELECT_BANK_CARD_CODE reloads the page.
     */
    public static final int WITHDRAWAL_SUCCESS_CODE = 101;
    /**
     * Id of the card the payout goes to; while it is null or empty, the withdraw button stops with
     * a toast. It is set by setView when the page has a card and by the picker result.
     */
    String mBankCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_layout);
        initView();
        initData();
    }

    /**
     * One handler serves the back, select-all, card and withdraw views; each case breaks or
     * returns, so one action runs per click.
     */
    @OnClick({R.id.ll_back, R.id.ll_check_all, R.id.ll_check_bank_card, R.id.tv_withdrawal})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_check_all:
                // Passes true when the unchecked icon shows, so each press flips between selecting
                // all rows and selecting none.
                selectAll(ivNoCheck.getVisibility() == View.VISIBLE);
                break;
            case R.id.ll_check_bank_card:
                // With isYzj set, any card can be chosen through the picker. Otherwise a click
                // only opens the add-card screen, and only when the card text is the add prompt
                // that setView writes when no card exists.
                if (isYzj)
                    startActivityForResult(new Intent(WithDrawalActivity.this, SelectBankCardActivity.class), SELECT_BANK_CARD_CODE);
                else
                    if (!TextUtils.isEmpty(tvCardNo.getText().toString().trim()) && tvCardNo.getText().toString().trim().contains("添加"))
                        openActivity(AddBankCardActivity.class, null);
                break;
            case R.id.tv_withdrawal:
                // The total is compared as text; it reads 0.00 after selectAll(false), so an empty
                // selection is stopped before any network call.
                if (tvTotalMoney.getText().toString().trim().equals("0.00")) {
                    ToastUtil.showToast("请选择提现项目");
                    return;
                }
                if (TextUtils.isEmpty(mBankCardId)) {
                    ToastUtil.showToast("请选择银行卡");
                    return;
                }
                // Only asks for the SMS code here; the payout request itself is sent later, from
                // the popup that getCode opens.
                getCode(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));

                break;
        }
    }


    /**
     * Sets the fixed labels, reads the mode flag and wires the list. It must run before initData,
     * because setView uses mAdapter.
     */
    private void initView() {
        tvTitle.setText("提现");
        tvBack.setText("返回");

        isYzj = getIntent().getBooleanExtra(IS_YZJ1, true);
        if (!isYzj) {
            ivSelectTips.setVisibility(View.INVISIBLE);
            tvSelectTips.setVisibility(View.INVISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoney.setLayoutManager(manager);

        mAdapter = new WithDrawalMoneyAdapter(R.layout.item_withdrawal_layout, mData, this);
        rvMoney.setAdapter(mAdapter);
        mAdapter.setCheckedMap(mMapBean);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Type 2 rows open the pack order screen keyed by order_code. Every other type
                // opens order details with a Waybill that carries only the code and a fixed status
                // string from resources.
                if (mData.get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_code", mData.get(position).getCode());
                    openActivity(PackOrderActivity.class, bundle);
                } else {
                    Intent intent = new Intent(WithDrawalActivity.this, OrderDetailActivity.class);
                    OrderBean.Data.Waybill waybill = new OrderBean().new Data().new Waybill();
                    waybill.setCode(mData.get(position).getCode());
                    waybill.setOrderExecuteStatus(getString(R.string.hywc_code));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("code", waybill);
                    intent.putExtras(bundle);
                    openActivity(OrderDetailActivity.class, bundle);
                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both icons are looked up inside the clicked child view, so that view must
                // contain iv_item_uncheck and iv_item_check. Their visibility decides whether this
                // click ticks or unticks the row.
                ImageView ivNo = view.findViewById(R.id.iv_item_uncheck);
                ImageView ivCheck = view.findViewById(R.id.iv_item_check);
                String isAssistPay = mData.get(position).getBusinessAssist();
                String carAuditStatus = mData.get(position).getCarAuditStatus();
                String userAuditStatus = mData.get(position).getUserAuditStatus();
                if (ivNo.getVisibility() == View.VISIBLE) {
                    // Because && binds tighter than ||, a row is blocked when it needs business
                    // assist and its type is not 3 or 4, or when a non-empty car or user audit
                    // status is not PASSNODE. Example: type 3 with assist true and both statuses
                    // PASSNODE passes, while type 1 with assist true is blocked.
                    if (!TextUtils.isEmpty(isAssistPay) && isAssistPay.equals("true") && mData.get(position).getType() != 3 && mData.get(position).getType() != 4 || !TextUtils.isEmpty(carAuditStatus) && !carAuditStatus.equals("PASSNODE") || !TextUtils.isEmpty(userAuditStatus) && !userAuditStatus.equals("PASSNODE")) {
                        // Only one toast is shown, chosen in the order assist, then car audit,
                        // then user audit.
                        if (!TextUtils.isEmpty(isAssistPay) && isAssistPay.equals("true") && mData.get(position).getType() != 3 && mData.get(position).getType() != 4)
                            ToastUtil.showNotDrawalTips("该运单需要业务部辅助提现");
                        else {
                            if (!TextUtils.isEmpty(carAuditStatus) && !carAuditStatus.equals("PASSNODE")) {
                                ToastUtil.showNotDrawalTips("车辆正在审核中，暂不支持提现");
                            } else {
                                ToastUtil.showNotDrawalTips("司机正在审核中，暂不支持提现");
                            }
                        }
                    } else {
                        // An eligible row switches to its ticked icon and gets a full bean with
                        // the fixed values ifDelayed false and payVersion 1.0.
                        ivNo.setVisibility(View.GONE);
                        ivCheck.setVisibility(View.VISIBLE);
                        TxStrBean bean = new TxStrBean();
                        bean.setCode(mData.get(position).getCode());
                        bean.setType(mData.get(position).getType() + "");
                        // The card id is copied when the row is ticked, and withDrawal sets the
                        // currently selected card again before sending.
                        bean.setBankId(mBankCardId);
                        bean.setMoney(mData.get(position).getMoney());
                        bean.setPayNodeType(mData.get(position).getPayNodeType());
                        bean.setIfDelayed("false");
                        bean.setPayVersion("1.0");
                        bean.setChecked(true);
                        // Replaces whatever bean was already at this position, then recomputes the
                        // shown total.
                        mMapBean.put(position, bean);
                        calcTotal();
                    }
                } else {
                    // Unticking any row also resets the page-level select-all icons, so the next
                    // select-all press selects rows again rather than clearing them.
                    ivCheck.setVisibility(View.GONE);
                    WithDrawalActivity.this.ivCheck.setVisibility(View.GONE);
                    ivNo.setVisibility(View.VISIBLE);
                    ivNoCheck.setVisibility(View.VISIBLE);
                    // An empty unchecked bean keeps the key present for the index loops.
                    TxStrBean bean = new TxStrBean();
                    bean.setChecked(false);
                    mMapBean.put(position, bean);
                    calcTotal();
                }
            }
        });
    }

    /**
     * Loads the withdrawal page with the version chosen by isYzj. It shows a loading dialog that
     * onComplete or onError dismisses.
     */
    private void initData() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("version", isYzj ? "1.0" : "2.0");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.tixianPage, gson.toJson(map));
            // A null response emits nothing, so the observer only completes and the page stays as
            // it was.
            if (result != null) emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, WithDrawalBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WithDrawalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WithDrawalBean withDrawalBean) {
                        // String.valueOf turns a null code into the text null, which falls through
                        // to the default toast.
                        switch (String.valueOf(withDrawalBean.getCode())) {
                            case "success":
                                setView(withDrawalBean.getData(), true);

                                break;
                            default:
                                ToastUtil.showToast(withDrawalBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message mentions data.tBankCard starts a second load
                        // through initDataNoCard; any other error only closes the dialog.
                        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("data.tBankCard"))
                            initDataNoCard();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Repeats the page request of initData but parses the reply as WithdrawalNoCardBean.
     */
    private void initDataNoCard() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("version", isYzj ? "1.0" : "2.0");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.tixianPage, gson.toJson(map));
            if (result != null) emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, WithdrawalNoCardBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WithdrawalNoCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WithdrawalNoCardBean noCardBean) {
                        switch (String.valueOf(noCardBean.getCode())) {
                            case "success":
                                // Only the list is copied into a fresh WithDrawalBean.Data, and
                                // setView is told there is no card, so it never reads the card
                                // fields.
                                WithDrawalBean.Data data = new WithDrawalBean().new Data();
                                data.setListPage(noCardBean.getData().getListPage());
                                setView(data, false);
                                break;
                            default:
                                ToastUtil.showToast(noCardBean.getMsg());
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

    /**
     * Fills the card area and the list, then resets all ticks. With a card, it masks the number
     * down to the tail StrUtils.getLast returns and stores the card id. Without one, it leaves
     * mBankCardId unchanged and makes the card text open the add-card screen.
     */
    private void setView(WithDrawalBean.Data data, boolean isHasBank) {
        if (isHasBank) {
            tvBankName.setText(formatText(data.getTBankCard().getBankName()));
            tvCardNo.setText("**** **** **** **** " + StrUtils.getLast(data.getTBankCard().getCardNo(), 4));
            tvOwnerName.setText(formatText(data.getTBankCard().getCardOwner()));
            mBankCardId = data.getTBankCard().getId() + "";
            // Removes any add-card listener left over from an earlier no-card load.
            tvCardNo.setOnClickListener(null);
            tvCardNo.setClickable(false);
        } else {
            tvBankName.setText("没有本人可用银行卡");
            tvCardNo.setText("请点击添加银行卡");
            tvCardNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(AddBankCardActivity.class, null);
                }
            });
        }
        mData = data.getListPage();
        mAdapter.setNewData(data.getListPage());
        // Seeds an unchecked bean for every row so that get(i) in calcTotal and withDrawal never
        // returns null. A reload drops the ticks of the old list and shows no total.
        mMapBean.clear();
        for (int i = 0; i < mData.size(); i++) {
            TxStrBean bean = new TxStrBean();
            bean.setChecked(false);
            mMapBean.put(i, bean);
        }
        // Also sets the select-all icons to their unchecked state.
        selectAll(false);
    }


    /**
     * 全选选择
     */
    private void selectAll(boolean isAll) {
        // Before the first successful load there are no rows, so the call only shows a toast.
        if (mData == null) {
            ToastUtil.showToast("当前无数据");
            return;
        }
        ivCheck.setVisibility(isAll ? View.VISIBLE : View.GONE);
        ivNoCheck.setVisibility(isAll ? View.GONE : View.VISIBLE);
        Log.e("ASDD", "选择全部？？" + isAll);
        mAdapter.setSelectAll(isAll);
        if (isAll) {

            for (int i = 0; i < mData.size(); i++) {
                String isAssistPay = mData.get(i).getBusinessAssist();
                String carAuditStatus = mData.get(i).getCarAuditStatus();
                String userAuditStatus = mData.get(i).getUserAuditStatus();
                // These three nested conditions are the negation of the block rule in the child
                // click handler, so only rows that could be ticked by hand get a checked bean.
                // Blocked rows keep their existing bean, which is unchecked because no path ever
                // ticks them.
                if (TextUtils.isEmpty(isAssistPay) || !isAssistPay.equals("true") || mData.get(i).getType() == 3 || mData.get(i).getType() == 4)
                    if (TextUtils.isEmpty(carAuditStatus) || carAuditStatus.equals("PASSNODE"))
                        if (TextUtils.isEmpty(userAuditStatus) || userAuditStatus.equals("PASSNODE")) {
                            TxStrBean bean = new TxStrBean();
                            bean.setCode(mData.get(i).getCode());
                            bean.setType(mData.get(i).getType() + "");
                            bean.setBankId(mBankCardId);
                            bean.setMoney(mData.get(i).getMoney());
                            bean.setPayNodeType(mData.get(i).getPayNodeType());
                            bean.setIfDelayed("false");
                            bean.setPayVersion("1.0");
                            bean.setChecked(true);
                            mMapBean.put(i, bean);
                        }

            }

            // The total is summed from the map rather than reset, so it covers every checked row,
            // including rows ticked by hand earlier.
            calcTotal();
        } else {//选择全否
            // Each row gets a fresh unchecked bean, which discards the codes and amounts of
            // earlier ticks.
            for (int i = 0; i < mData.size(); i++) {
                TxStrBean bean = new TxStrBean();
                bean.setChecked(false);
                mMapBean.put(i, bean);
            }
            tvTotalMoney.setText("0.00");
        }

    }

    /**
     * Combines the money of every checked bean, in position order, and writes the formatted result
     * to the total field. Each step turns both values into text, passes them to CalcUtis.add and
     * parses the result back to a double. With nothing checked, the value stays 0.0.
     */
    private void calcTotal() {
        double money = 0.0;
        for (int i = 0; i < mMapBean.size(); i++) {
            if (mMapBean.get(i).isChecked()) {
                money = Double.parseDouble(CalcUtis.add(money + "", mMapBean.get(i).getMoney() + ""));
            }
        }
        tvTotalMoney.setText(formatDecPoint(null, money + "", true));
    }

    /**
     * 显示输入框
     */
    public void showDoubleInputPopWindow(String phone) {
        // Builds a focusable popup for the SMS code, centred on the activity window. The window is
        // dimmed to half opacity while the popup shows.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_input_layout, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        View llBg = view.findViewById(R.id.ll_bg);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_single_ok);
        EditText etYzm = view.findViewById(R.id.et_toast_input);
        TextView tvContent = view.findViewById(R.id.tv_content);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvContent.setText(formatText("请输入验证码以验证您的身份。验证码已发送到" + phone));
        tvCancel.setText("取消");
        ok.setText("提现");
        // Every way the popup closes, whether cancel or submit, runs this listener and restores
        // full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that PatternUtils rejects leaves the popup open with no message; only a
                // valid code closes it and starts withDrawal.
                if (!PatternUtils.isVerificationCode(etYzm.getText().toString().trim()))
                    return;
                mPopupWindow.dismiss();
                withDrawal(etYzm.getText().toString().trim());
            }
        });

    }

    /**
     * Sends the payout with the SMS code, the stored phone, the displayed total and the ticked
     * beans.
     */
    private void withDrawal(String code) {
        showDialog();
        List<TxStrBean> beanList = new ArrayList<>();
        for (int i = 0; i < mMapBean.size(); i++) {
            if (mMapBean.get(i).isChecked()) {
                mMapBean.get(i).setBankId(mBankCardId);
                beanList.add(mMapBean.get(i));
            }
        }

        // The checked beans are copied into an array and serialized to a JSON string. That string
        // then becomes one value inside the outer JSON body under txStr.
        TxStrBean[] txStr = new TxStrBean[beanList.size()];
        for (int i = 0; i < beanList.size(); i++) {
            txStr[i] = beanList.get(i);
        }

        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
        // totalFee is taken from the displayed text, so it matches what calcTotal or selectAll
        // last wrote.
        map.put("totalFee", tvTotalMoney.getText().toString().trim());
        map.put("txStr", gson.toJson(txStr));
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.postJson(PublicApplication.urlData.tixian, gson.toJson(map));
            if (result != null) emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            // On success, the result screen gets the amount, a card label built
                            // from the bank name and the tail of the masked number text, and the
                            // owner name, all read from the views.
                            case "success":
                                Intent intent = new Intent(WithDrawalActivity.this, WithDrawalSuccessActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("money", tvTotalMoney.getText().toString().trim());
                                bundle.putString("card_no", tvBankName.getText().toString().trim() + " 尾号" + StrUtils.getLast(tvCardNo.getText().toString().trim(), 4));
                                bundle.putString("card_name", tvOwnerName.getText().toString().trim());
                                intent.putExtras(bundle);
                                // Started for a result under WITHDRAWAL_SUCCESS_CODE; coming back
                                // with data reloads the page in onActivityResult.
                                startActivityForResult(intent, WITHDRAWAL_SUCCESS_CODE);
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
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

    //获取获取银行卡数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored for every request code.
        if (data != null) {
            // The picker returns display fields and the card id as extras. The labels are rebuilt
            // the same way as in setView's card branch, and the add-card listener is removed.
            if (requestCode == SELECT_BANK_CARD_CODE) {
                tvBankName.setText(formatText(data.getStringExtra(SELECT_BANK_NAME)));
                tvCardNo.setText("**** **** **** **** " + StrUtils.getLast(data.getStringExtra(SELECT_BANK_CARD_NO), 4));
                tvOwnerName.setText(formatText(data.getStringExtra(SELECT_BANK_CARD_OWNER)));
                // Updates the card id. withDrawal applies it to every ticked bean before sending.
                mBankCardId = data.getStringExtra(SELECT_BANK_CARD_ID);
                tvCardNo.setOnClickListener(null);
                tvCardNo.setClickable(false);
                Log.e("ASDD", "id====" + mBankCardId);
            } else {
                // Any other request code, such as the success screen, reloads the whole page,
                // which clears every tick.
                initData();
            }
        }
    }


    /**
     * Asks the server to send an SMS code to the given phone, using a signed form body. On
     * success, it shows a toast and opens the code popup for the stored phone.
     */
    private void getCode(String phone) {
        List<EntryParameter> entityList = new ArrayList<>();
        entityList.add(new EntryParameter("phone", phone));
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String result = HttpTool.okPostForm(HttpTool.getSignBody(entityList), PublicApplication.urlData.sendMessageByTiXian, this);

            if (result != null) emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map(s -> gson.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        switch (String.valueOf(baseBean.getCode())) {
                            case "success":
                                ToastUtil.showToast(getString(R.string.toast_code));
                                showDoubleInputPopWindow(PreferenceUtils.getString(getString(R.string.user_id_user_phone), ""));
                                break;
                            default:
                                ToastUtil.showToast(baseBean.getMsg());
                                break;
                        }
                    }

                    // No loading dialog is shown for this request, so an error needs no cleanup
                    // and produces no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
