/*
 * Shows a cargo transport agreement for one order. It reads role flags, the order code and
 * optional captain details from the launching intent, fetches the agreement for that order over
 * HTTP and fills the labels from the parsed reply. onCreate runs in a fixed order: it sets the
 * intent captain fields, then calls initView for labels and visibility, then initData. The network
 * call and the JSON parsing run on an IO thread, and the results arrive on the main thread.
 * setView picks which label block gets captain or agent details from the isAgent, isCaptain and
 * isSelectCaptainByDriver flags.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.TransportAgreementABean;
import com.talrimex.lgtdriver.net.HttpTool;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HwysxyActivity extends BaseActivity {
    /**
     * Intent extra keys; the three captain keys are read only when IS_SELECT_CAPTAIN_BY_DRIVER is
     * true.
     */
    public static final String CAPTAIN_NAME = "captain_name";
    public static final String CAPTAIN_PHONE = "captain_phone";
    public static final String CAPTAIN_ID = "captain_id";
    public static final String IS_AGENT = "is_agent";
    public static final String IS_SELECT_CAPTAIN_BY_DRIVER = "is_select_captain_by_driver";
    public static final String IS_CAPTAIN = "is_captain";
    public static final String ORDER_CODE = "order_code";
    TextView tvTitle;
    TextView tvBack;
    TextView tvIntro;
    TextView tvJia;
    TextView tvBusinessLisenceNo;
    TextView tvNameYi;
    TextView tvAccYi;
    TextView tvCarNo;
    TextView tvCarNoColor;
    TextView tvIdNoYi;
    TextView tvYdh;
    TextView tvHwzl;
    TextView tvSl;
    TextView tvFhf;
    TextView tvHuozhi;
    TextView tvYslx;
    TextView tvZhdd;
    TextView tvZhlxr;
    TextView tvZhlxrdh;
    TextView tvShdd;
    TextView tvShlxr;
    TextView tvShlxrdh;
    TextView tvCfsj;
    TextView tvDdsj;
    TextView tvYqdhsx;
    TextView tvYfzedx;
    TextView tvYfze;
    TextView tvYfkdx;
    TextView tvYfk;
    TextView tvYedx;
    TextView tvYe;
    TextView tvZyf;
    TextView tvFwf;
    TextView tvTips;
    LinearLayout llDing;
    LinearLayout llBing;
    TextView tvNameDing;
    TextView tvAccDing;
    TextView tvIdNoDing;
    TextView tvNameBing;
    TextView tvAccBing;
    TextView tvIdNoBing;
    TextView tvOther;
    LinearLayout llServicrFee;
    View vDing;
    View vBing;
    View vBing1;
    /**
     * Role flags copied from the intent in onCreate; each defaults to false when its extra is
     * absent.
     */
    private boolean isAgent = false;
    private boolean isCaptain = false;
    private boolean isSelectCaptainByDriver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwysxy);

        isAgent = getIntent().getBooleanExtra(IS_AGENT, false);
        isCaptain = getIntent().getBooleanExtra(IS_CAPTAIN, false);
        isSelectCaptainByDriver = getIntent().getBooleanExtra(IS_SELECT_CAPTAIN_BY_DRIVER, false);
        // Captain details picked by the driver are written before the fetch, and setView skips
        // overwriting them in the captain cases, so they survive the server reply.
        if (isSelectCaptainByDriver) {
            tvNameBing.setText(getIntent().getStringExtra(CAPTAIN_NAME));
            tvAccBing.setText(getIntent().getStringExtra(CAPTAIN_PHONE));
            tvIdNoBing.setText(getIntent().getStringExtra(CAPTAIN_ID));
        }

        initView(isAgent);
        // A missing ORDER_CODE extra yields null, which is passed to the request as is.
        initData(getIntent().getStringExtra(ORDER_CODE));
    }

    private void initView(boolean isAgent) {
        tvTitle.setText("货物运输协议");
        tvBack.setText("返回");
        // llBing and vBing show only for an agent or a captain; with both flags false, captain
        // text written in onCreate stays hidden.
        llBing.setVisibility(isAgent || isCaptain ? View.VISIBLE : View.GONE);
        vBing.setVisibility(isAgent || isCaptain ? View.VISIBLE : View.GONE);
        tvIntro.setText(getString(R.string.ysxy1_intro));
        // The service fee row and its divider are always hidden here, though setView still fills
        // tvFwf.
        llServicrFee.setVisibility(View.GONE);
        vBing1.setVisibility(View.GONE);
        tvTips.setText(getString(R.string.ysxy1_tips));
        tvOther.setText(getString(R.string.ysxy1));
    }

    private void initData(String orderCode) {
        // The dialog opened here is closed by onError or onComplete; onNext never closes it.
        showDialog();
        Observable.create((ObservableEmitter<String> emitter) -> {
            String result = HttpTool.postByFormData(PublicApplication.urlData.transportAgreement, "orderCode", orderCode);
            // A null reply emits nothing and just completes, so the dialog closes with no message
            // and no filled field.
            if (result != null) {
                emitter.onNext(result);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .map((String s) -> {
                    // A parse failure ends in onError, which closes the dialog and shows a toast.
                    // So does a null mapper result, which RxJava 2 treats as an error.
                    return new Gson().fromJson(s, TransportAgreementABean.class);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransportAgreementABean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked in the inherited composite when that field
                        // exists; if it is null, the request is not tracked and runs to the end.
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(TransportAgreementABean transportAgreementABean) {
                        // The code goes through String.valueOf, so a null code becomes the text
                        // "null" and falls to the default toast. The literal "success" fills the
                        // view, "2" is ignored silently, and any other code shows the server
                        // message.
                        switch (String.valueOf(transportAgreementABean.getCode())) {
                            case "success":
                                // A success reply with no data leaves every label as laid out.
                                if (transportAgreementABean.getData() != null) {
                                    setView(transportAgreementABean.getData());
                                }
                                break;
                            case "2":
                                break;
                            default:
                                ToastUtil.showToast(transportAgreementABean.getMsg());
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

    /**
     * Only the back row is handled; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void setView(TransportAgreementABean.Data data) {
        tvJia.setText(data.getCarrierName());
        tvBusinessLisenceNo.setText(data.getBusinessLicenseNo());
        tvNameYi.setText(data.getRealName());
        tvAccYi.setText(data.getPhone());
        tvCarNo.setText(data.getVehicleNumber());
        tvCarNoColor.setText(data.getPlateColor());
        tvIdNoYi.setText(data.getIdcard());
        tvYdh.setText(data.getOrderBusinessCode());
        tvHwzl.setText(data.getGoodsName());
        tvSl.setText(data.getEstimateGoodsWeight());
        tvFhf.setText(data.getCompanyName());
        tvHuozhi.setText(data.getGoodsUnitPrice());
        tvYslx.setText(data.getTransportationRoute());
        tvZhdd.setText(data.getFromName());
        tvZhlxr.setText(data.getDeliverGoodsContacter());
        tvZhlxrdh.setText(data.getDeliverGoodsContacterPhone());
        tvShdd.setText(data.getEndName());
        tvShlxr.setText(data.getReceiveGoodsContacter());
        tvShlxrdh.setText(data.getReceiveGoodsContacterPhone());
        tvCfsj.setText(data.getDepartureTime());
        tvDdsj.setText(data.getArrivalTime());
        tvYqdhsx.setText(data.getLimitTime());
        // Amount-in-words values are shown underlined exactly as sent; the numeric amounts first
        // go through formatDecPoint.
        tvYfzedx.setText(Html.fromHtml("<u>" + data.getCountFreight() + "</u>"));
        tvYfze.setText(Html.fromHtml("<u>" + formatDecPoint(null, data.getTotalFreight(), true) + "</u>"));
        tvYfkdx.setText(Html.fromHtml("<u>" + data.getAdvancePayment() + "</u>"));
        tvYfk.setText(Html.fromHtml("<u>" + formatDecPoint(null, data.getAdvance(), true) + "</u>"));
        tvYedx.setText(Html.fromHtml("<u>" + data.getRemainingSum() + "</u>"));
        tvYe.setText(Html.fromHtml("<u>" + formatDecPoint(null, data.getBalance(), true) + "</u>"));
        tvZyf.setText(formatDecPoint(null, data.getEstimateTotalFee(), true));
        tvFwf.setText(formatDecPoint(null, data.getServiceFee(), true));
        // With both flags, the captain fills the Bing labels unless the driver chose one, and the
        // agent fills the Ding labels. With captain only, the same captain rule applies. With
        // agent only, the agent fills the Bing labels even when isSelectCaptainByDriver is true,
        // replacing the intent values.
        if (isCaptain && isAgent) {
            if (!isSelectCaptainByDriver) {
                tvNameBing.setText(data.getCtypecaptainRealName());
                tvAccBing.setText(data.getCtypecaptainPhone());
                tvIdNoBing.setText(data.getCtypecaptainIdcard());
            }

            tvNameDing.setText(data.getAgentRelaName());
            tvAccDing.setText(data.getAgentPhone());
            tvIdNoDing.setText(data.getAgentIdcard());
        } else if (isCaptain) {
            if (!isSelectCaptainByDriver) {
                tvNameBing.setText(data.getCtypecaptainRealName());
                tvAccBing.setText(data.getCtypecaptainPhone());
                tvIdNoBing.setText(data.getCtypecaptainIdcard());
            }
        } else if (isAgent) {
            tvNameBing.setText(data.getAgentRelaName());
            tvAccBing.setText(data.getAgentPhone());
            tvIdNoBing.setText(data.getAgentIdcard());
        }
    }
}
