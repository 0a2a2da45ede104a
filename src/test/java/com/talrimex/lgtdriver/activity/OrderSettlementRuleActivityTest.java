/*
 * Checks the settlement-rule screen in its two modes. Reached from a settled (M090) waybill's
 * detail, it shows the rule as agreed for that waybill. Launched directly with rule_id, my_code
 * and an M040 status, it loads the live rule. The two modes expect different unit prices and
 * zero-cut names, so the assertions show which source was used.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.stubserver.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class OrderSettlementRuleActivityTest {

    // A settled waybill's rule link shows the rule as agreed (the snapshot); before the
    // finance audit ends the live rule is shown, with the dictionary's zero-cut name and the
    // other deductions.
    @Test
    public void snapshotForSettledAndLiveRuleBeforeAudit() {
        WaybillSupport.signIn(WaybillSupport.DRIVER, Account.DRIVER);
        OrderDetailActivity d = Host.launch(OrderDetailActivity.class, WaybillSupport.detailIntent("YD20250003", "M090"));
        WaybillSupport.shows(d.tvYunDanHao, "202502200003");
        d.findViewById(R.id.ll_go_rule).performClick();
        OrderSettlementRuleActivity snap = (OrderSettlementRuleActivity) Host.follow(d);
        WaybillSupport.shows(snap.tvGzmc, "煤炭结算规则（签约时）");
        assertEquals("580.00", snap.tvHzdj.getText().toString());
        assertEquals("抹零到元", snap.tvMlgz.getText().toString());
        assertEquals("按重量", snap.tvYdwsStatus.getText().toString());

        // Builds the intent by hand, with a rule id, a waybill code and a status from before the
        // finance audit ends.
        Intent live = new Intent(RuntimeEnvironment.getApplication(), OrderSettlementRuleActivity.class)
                .putExtra("rule_id", "R001").putExtra("my_code", "YD20250004").putExtra("order_status", "M040");
        OrderSettlementRuleActivity rule = Host.launch(OrderSettlementRuleActivity.class, live);
        WaybillSupport.shows(rule.tvGzmc, "煤炭结算规则");
        assertEquals("600.00", rule.tvHzdj.getText().toString());
        assertEquals("抹零到十元", rule.tvMlgz.getText().toString());
        assertEquals("0.3000", rule.tvYdws.getText().toString());
        assertEquals("20.00", rule.tvKoukuanjine.getText().toString());
        // The live rule has exactly one other deduction in the adapter.
        assertEquals(1, rule.mAdapter.getData().size());
        assertEquals("装卸费", rule.mAdapter.getData().get(0).getExplain());
    }
}
