/*
 * Shows the goods-source details of a waybill passed in the launching intent under HYINFO. Each
 * text field is filled through the base class's formatText and formatDecPoint helpers. The
 * settlement-rule row is hidden when the data has no rule id; otherwise tapping it opens
 * OrderSettlementRuleActivity with the rule id, the waybill code and its execute status.
 */
package com.talrimex.lgtdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.bean.OrderDetailBean;
import com.talrimex.lgtdriver.utils.ScreenManager;

public class OrderGoodsSourseDetailActivity extends BaseActivity {


    TextView tvCompany;
    TextView tvLine;
    TextView tvStartName;
    TextView tvEndName;
    TextView tvHwlx;
    TextView tvYfdj;
    TextView tvFdzl;
    TextView tvJsgz;

    TextView tvtitle;
    TextView tvBack;

    LinearLayout llRule;

    /**
     * Intent extra key under which callers must put a Serializable OrderDetailBean.Data.
     */
    public static final String HYINFO = "hyinfo";

    OrderDetailBean.Data mData;
    OrderDetailBean.Data mYunDanDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        setContentView(R.layout.activity_goodssource_info_layout);

        // A missing extra yields null, and initView then returns early without setting any text,
        // the title included.
        mData = (OrderDetailBean.Data) getIntent().getSerializableExtra(HYINFO);

        initView(mData);

    }

    private void initView(OrderDetailBean.Data data) {
        if (data == null) {
            return;
        }

        tvtitle.setText("货源详情");
        // The back label names the screen this one returns to.
        tvBack.setText("运单详情");

        tvCompany.setText(formatText(data.getCompanyName()));
        tvLine.setText(formatText(data.getLineName()));
        tvStartName.setText(formatText(data.getFromName()));
        tvEndName.setText(formatText(data.getEndName()));
        tvHwlx.setText(formatText(data.getGoodsName()));
        tvFdzl.setText(formatDecPoint(null, data.getEstimateGoodsWeight(), false));
        tvYfdj.setText(formatDecPoint(null, data.getCarriageUnitPrice(), true));


        // llRule is the same view as the ll_go_rule click target, so hiding it also removes the
        // only way to open the rule screen.
        if(data.getRuleId()==null){
            llRule.setVisibility(View.GONE);
        }else{
            tvJsgz.setText(formatText(data.getRuleName()));
        }
    }

    /**
     * Receives taps on ll_back and ll_go_rule through the listeners set in
     * OrderGoodsSourseDetailActivity_ViewBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_go_rule:
                // The rule screen receives the rule id together with the waybill code and its
                // execute status, all read from mData.
                Bundle bundle = new Bundle();
                bundle.putString("rule_id", mData.getRuleId());
                bundle.putString("my_code", mData.getCode());
                bundle.putString("order_status", mData.getOrderExecuteStatus());
                openActivity(OrderSettlementRuleActivity.class, bundle);
                break;
        }
    }
}
