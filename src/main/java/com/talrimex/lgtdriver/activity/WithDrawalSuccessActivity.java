/*
 * Shows a finished withdrawal's amount, card number and owner name from Intent extras, and closes
 * with result code 101 from either the back row or the end button.
 */
package com.talrimex.lgtdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;

/**
 * 提现成功界面
 */
public class WithDrawalSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    /**
     * Extra keys the caller fills; each is read with getStringExtra, so a missing key gives null.
     */
    public static final String MONEY = "money";
    public static final String CARD_NO = "card_no";
    public static final String CARD_NAME = "card_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_success_layout);
        initView();
    }

    private void initView() {
        tvBack.setText("返回");
        tvTitle.setText("提现");
        // The amount is shown as passed with a yuan suffix added; no number formatting is applied.
        tvMoney.setText(getIntent().getStringExtra(MONEY) + "元");
        tvCardNo.setText(getIntent().getStringExtra(CARD_NO));
        tvOwnerName.setText(getIntent().getStringExtra(CARD_NAME));
    }

    @OnClick({R.id.ll_back, R.id.bt_end})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // falls through
            case R.id.bt_end:
                // Back and the end button return result code 101 with an empty Intent.
                setResult(101, new Intent());
                finish();
                break;
        }
    }
}
