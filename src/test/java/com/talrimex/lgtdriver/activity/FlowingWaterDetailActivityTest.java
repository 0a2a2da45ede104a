/*
 * Checks the wallet flow list, which merges ledger entries with income from finished waybills. It
 * also covers the list's date filter popup and the detail screen for a withdrawal and for waybill
 * income. Entries are seeded through WalletFixture for a new driver. Rows are read through the
 * RecyclerView, and each detail is reached with Host.follow after a row tap.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.stubserver.OrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class FlowingWaterDetailActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Income and expenses newest first, the date filter, and a withdrawal's detail. */
    @Test
    public void flowFilterAndDetail() {
        WalletFixture f = WalletFixture.driver(1);
        // Three sources feed the list: a ledger income, a finished waybill worth 300 and a
        // withdrawal of 50.
        f.log("IN-FLOW", "CYUNFEI", "1", "100.00", "2024-01-05 08:00");
        f.order("FLOW-A", OrderStatus.FINISHED, "300");
        f.log("TX-FLOW", "CTIXIAN", "2", "50.00", "2024-02-10 11:30");
        FlowingWaterDetailActivity w = Host.launch(FlowingWaterDetailActivity.class, new Intent());
        RecyclerView rv = w.findViewById(R.id.rv_yzj1);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 3, 5000));
        // Income is signed plus and expenses minus, with two decimals; the waybill's 300 leads and
        // the withdrawal comes second.
        assertEquals("+300.00", text(WalletFixture.row(rv, 0), R.id.tv_money));
        assertEquals("-50.00", text(WalletFixture.row(rv, 1), R.id.tv_money));

        WalletFixture.click(w, R.id.rl_show_dlg);
        View pop = WalletFixture.popup().getContentView();
        ((TextView) pop.findViewById(R.id.tv_start_time)).setText("2024-02-01 00:00");
        ((TextView) pop.findViewById(R.id.tv_end_time)).setText("2024-02-28 23:59");
        // The range is typed into the fields instead of picked; confirming reloads the list, and
        // only the withdrawal falls inside it.
        pop.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("提现", text(WalletFixture.row(rv, 0), R.id.tv_type_name));

        WalletFixture.row(rv, 0).performClick();
        Activity detail = Host.follow(w);
        assertTrue(Host.waitFor(() -> text(detail, R.id.tv_trade_no).equals("TX-FLOW"), 5000));
        // A withdrawal's detail labels its time as the withdrawal time and shows the card row.
        assertEquals("提现时间", text(detail, R.id.tv_time_type));
        assertEquals("2024-02-10 11:30", text(detail, R.id.tv_trade_time));
        assertEquals("50.00元", text(detail, R.id.tv_money));
        // The card shows only its last four digits; trim drops the spaces around the text.
        assertEquals("**** 0001", text(detail, R.id.tv_trade_card).trim());
    }

    /** A waybill's freight income leads on to its order. */
    @Test
    public void incomeDetailOpensTheOrder() {
        WalletFixture f = WalletFixture.driver(1);
        f.order("FLOW-B", OrderStatus.FINISHED, "88");
        FlowingWaterDetailActivity w = Host.launch(FlowingWaterDetailActivity.class, new Intent());
        RecyclerView rv = w.findViewById(R.id.rv_yzj1);
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        WalletFixture.row(rv, 0).performClick();
        Activity detail = Host.follow(w);
        assertTrue(Host.waitFor(() -> text(detail, R.id.tv_money).equals("88.00元"), 5000));
        // Waybill income has no card, so the card row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_card).getVisibility());
        WalletFixture.click(detail, R.id.rl_go);
        // The link starts OrderDetailActivity with the waybill bean as a Serializable extra under
        // code.
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("FLOW-B", ((OrderBean.Data.Waybill) order.getSerializableExtra("code")).getCode());
    }
}
