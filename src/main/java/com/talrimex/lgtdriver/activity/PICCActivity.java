/*
 * Shows a freight insurance policy preview built from a PICCParamBean passed in the intent.
 * initView fills the company, driver, vehicle and route fields, and uses today's date as the start
 * time. It picks a weight: the LOADING_WEIGHT extra when it is non-empty and not zero, otherwise
 * the bean's primary weight. That weight and the current carriage unit price go through
 * CalcUtis.mul to give the goods amount, shown both in Chinese capital numerals and as a number.
 * When an insured goods type is set, setFee also shows the premium.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.PICCParamBean;
import com.talrimex.lgtdriver.utils.CalcUtis;
import com.talrimex.lgtdriver.utils.DateSelectUtil;
import com.talrimex.lgtdriver.utils.NumberToChineseUtils;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.TextFormatUtils;

public class PICCActivity extends BaseActivity {

    TextView tvTitle, tvBack;
    TextView tvCompanyName;//货运公司
    TextView tvCarNo;//车牌号
    TextView tvStartCarryTime;//起运时间
    TextView tvLoadingWeight;//装货重量
    TextView tvIdNo;//身份证号
    TextView tvPhone;//司机手机号
    TextView tvDriverName;//司机姓名
    TextView tvStartAddress;//起运地
    TextView tvEndAddress;//目的地
    TextView tvGoodsAmount;//货物金额
    TextView tvInsureAmount;//保险金额

    /**
     * These are the intent keys for the serialized PICCParamBean and the optional loading weight.
     */
    public static final String SIGN_DATA = "sign_data";
    public static final String LOADING_WEIGHT = "loading_weight";

    private PICCParamBean mData;

    private String loadingWeight;//装货重量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picc_layout);
        initView();
    }

    private void initView() {
        tvTitle.setText("电子保单");
        tvBack.setText("返回");
        mData = (PICCParamBean) getIntent().getSerializableExtra(SIGN_DATA);

        //设置显示内容
        loadingWeight = getIntent().getStringExtra(LOADING_WEIGHT);

        // An empty or zero loading weight falls back to the primary weight from the bean.
        if (TextUtils.isEmpty(loadingWeight) || StrUtils.strIsZero(loadingWeight)) {
            loadingWeight = mData.getPrimaryWeight();
        }

        if (mData != null) {
            tvCompanyName.setText(mData.getCarrierName());
            tvDriverName.setText(mData.getRealName());
            tvIdNo.setText(mData.getIdcard());
            tvPhone.setText(mData.getPhone());
            tvCarNo.setText(mData.getVehicleNumber());
            // The start time is the current date from DateSelectUtil, not a value taken from the
            // bean.
            tvStartCarryTime.setText(DateSelectUtil.getCurrDate());
            tvLoadingWeight.setText(TextFormatUtils.parseDecPoint(null, loadingWeight, false));
            tvStartAddress.setText("起运地：" + mData.getFromName());
            tvEndAddress.setText("目的地：" + mData.getEndName());
        }
        // After the fallback above, this is false only when the primary weight is also empty or
        // zero. The else branch then recomputes the amount from the primary weight.
        if (!TextUtils.isEmpty(loadingWeight) && !StrUtils.strIsZero(loadingWeight)) {
            String goodAmout = CalcUtis.mul(loadingWeight, mData.getCurrentCarriageUnitPrice()) + "";
            tvGoodsAmount.setText("人民币（大写）" + NumberToChineseUtils.numberToChinese(goodAmout) + "¥:" + TextFormatUtils.parsePiccDecPoint(null, goodAmout, true) + "元");
            // The premium is set only when an insured goods type is present. Otherwise
            // tvInsureAmount keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(mData.getInsuredGoodsType())) {
                tvInsureAmount.setText(setFee(mData.getRate(), loadingWeight, mData.getCurrentCarriageUnitPrice(), mData.getPiccFreightInsurance()));
            }
        } else {
            String goodAmout = CalcUtis.mul(mData.getPrimaryWeight(), mData.getCurrentCarriageUnitPrice()) + "";
            tvGoodsAmount.setText("人民币（大写）" + NumberToChineseUtils.numberToChinese(goodAmout) + "¥:" + TextFormatUtils.parsePiccDecPoint(null, goodAmout, true) + "元");
            if (!TextUtils.isEmpty(mData.getInsuredGoodsType())) {
                tvInsureAmount.setText(setFee(mData.getRate(), mData.getPrimaryWeight(), mData.getCurrentCarriageUnitPrice(), mData.getPiccFreightInsurance()));
            }
        }
    }

    /**
     * Closes the screen when the view with id ll_back is clicked.
     */
    public void OnClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * Gets the fee from CalcUtis.getPiccFee using the rate, the weight, a constant "0", the unit
     * price and the freight insurance value. It formats the fee like the goods amount, but with a
     * space before "¥".
     */
    private String setFee(String rate, String primaryWeight, String currentCarriageUnitPrice, String putUnderShort) {
        String fee = CalcUtis.getPiccFee(rate, primaryWeight, "0", currentCarriageUnitPrice, putUnderShort) + "";
        return "人民币（大写）" + NumberToChineseUtils.numberToChinese(fee) + " ¥:" + TextFormatUtils.parsePiccDecPoint(null, fee, true) + "元";
    }
}
