/*
 * Checks WithdrawalListActivity, which lists what a withdrawal took. openList seeds a finished
 * waybill, a type 2 pack order and two withdrawal log entries, then attaches both order codes to
 * the first entry with WalletData.update. It launches the screen and waits for three rows. Each
 * test passes its own prefix, so the seeded codes differ. The tests click rows to see which screen
 * each starts, and rebind a reused row holder to check that the arrow view's visibility is reset.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.adapter.WithdrawalListAdapter;
import com.talrimex.lgtdriver.bean.OrderBean;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class WithdrawalListActivityTest {

    /** Waybills t-A and pack order t-P taken by one withdrawal, and an amount withdrawn earlier. */
    private static WithdrawalListActivity openList(String t) {
        WalletFixture f = WalletFixture.driver(1);
        f.order(t + "-A", OrderStatus.FINISHED, "30");
        f.order(t + "-P", OrderStatus.FINISHED, "20", "type", "2");
        // f.log returns the created entry as JSON; its id is needed to attach the orders to it.
        JsonObject taken = f.log(t + "-TXA", "CTIXIAN", "2", "50.00", "2024-03-02 10:00");
        JsonArray codes = new JsonArray();
        codes.add(t + "-A");
        codes.add(t + "-P");
        // The orders field is written as a JSON array string of the two codes.
        WalletData.update("walletLogs", taken.get("id").getAsString(), "orders", codes.toString());
        f.log(t + "-TXB", "CTIXIAN", "2", "12.00", "2024-03-01 09:00");
        WithdrawalListActivity w = Host.launch(WithdrawalListActivity.class, new Intent());
        RecyclerView rv = w.findViewById(R.id.rv_list);
        // Three rows: the two orders attached to the first entry, plus the earlier entry shown as
        // an amount.
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 3, 5000));
        return w;
    }

    /** Each withdrawn waybill opens its order (pack orders their own screen); an amount opens nothing. */
    @Test
    public void rowsOpenTheirOrders() {
        WithdrawalListActivity w = openList("WLIST");
        RecyclerView rv = w.findViewById(R.id.rv_list);
        // The exact rendered text is compared, including its trailing spaces.
        assertEquals("[动力煤] 大同市-唐山市   ", ((TextView) WalletFixture.row(rv, 0).findViewById(R.id.tv_line_name)).getText().toString());

        WalletFixture.row(rv, 0).performClick();
        Intent detail = shadowOf(w).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order detail receives the whole waybill, serialized under the "code" key, not just
        // its code string.
        OrderBean.Data.Waybill waybill = (OrderBean.Data.Waybill) detail.getSerializableExtra("code");
        assertEquals("WLIST-A", waybill.getCode());
        assertEquals(OrderStatus.FINISHED, waybill.getOrderExecuteStatus());

        WalletFixture.row(rv, 1).performClick();
        Intent pack = shadowOf(w).getNextStartedActivity();
        assertEquals(PackOrderActivity.class.getName(), pack.getComponent().getClassName());
        // The pack order screen gets only the code string, under "order_code".
        assertEquals("WLIST-P", pack.getStringExtra("order_code"));

        WalletFixture.row(rv, 2).performClick();
        // The amount row starts no activity, so the next started intent is null.
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    /** The arrow row: hidden for an amount withdrawn, shown again when the row is reused for a waybill. */
    @Test
    public void reusedRowShowsTheArrowAgain() {
        WithdrawalListActivity w = openList("WLIST-R");
        RecyclerView rv = w.findViewById(R.id.rv_list);
        // Holders exist only after layout, so findViewHolderForAdapterPosition needs this call
        // first.
        WalletFixture.layout(rv);
        RecyclerView.ViewHolder amountRow = rv.findViewHolderForAdapterPosition(2);
        assertEquals(View.INVISIBLE, amountRow.itemView.findViewById(R.id.rl_go).getVisibility());
        ((WithdrawalListAdapter) rv.getAdapter()).onBindViewHolder((com.chad.library.adapter.base.BaseViewHolder) amountRow, 0);
        // Binding position 0, a waybill, into the holder that showed the amount must set rl_go
        // back to VISIBLE; otherwise the recycled row would keep it hidden.
        assertEquals(View.VISIBLE, amountRow.itemView.findViewById(R.id.rl_go).getVisibility());
    }
}
