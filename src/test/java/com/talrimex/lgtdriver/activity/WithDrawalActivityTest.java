/*
 * Drives WithDrawalActivity under Robolectric against the stub server's wallet data. Each test
 * seeds a driver, bank cards and finished waybills through WalletFixture. It opens the screen once
 * the card tail shows, then clicks views and checks the total text, row ticks, toasts and started
 * intents. withdrawWithSmsCode holds the shared submit path: tap withdraw, wait for the code
 * popup, fill in the code the stub server last issued for the phone, confirm, and wait for a
 * started activity. Screens started for a result are launched by hand from the captured intent,
 * and their result is fed back with receiveResult, because Robolectric only records started
 * activities.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The legacy per-waybill withdrawal: opened by nothing in the app, started here from the host. */
@RunWith(AppRunner.class)
public class WithDrawalActivityTest {

    /**
     * Returns the total as displayed text, so assertions compare two-decimal strings such as
     * "80.50" rather than numbers.
     */
    private static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_total_money)).getText().toString();
    }

    /** 提现, the SMS code typed into its popup, and the wait for the screen it then starts. */
    private static void withdrawWithSmsCode(WithDrawalActivity w, String phone) {
        WalletFixture.click(w, R.id.tv_withdrawal);
        // The code popup appears asynchronously, and WalletFixture.popup() is null until it does,
        // so the wait must come before reading its content view.
        assertTrue(Host.waitFor(() -> WalletFixture.popup() != null, 5000));
        View codePop = WalletFixture.popup().getContentView();
        ((EditText) codePop.findViewById(R.id.et_toast_input)).setText(TestServer.get().lastSmsCode(phone));
        codePop.findViewById(R.id.tv_single_ok).performClick();
        // Peeks rather than takes the started intent, so a caller can still fetch it with
        // getNextStartedActivityForResult.
        assertTrue(Host.waitFor(() -> shadowOf(w).peekNextStartedActivityForResult() != null, 5000));
    }

    /**
     * A row counts as ticked only when its check image is VISIBLE.
     */
    private static boolean ticked(RecyclerView rv, int position) {
        return WalletFixture.row(rv, position).findViewById(R.id.iv_item_check).getVisibility() == View.VISIBLE;
    }

    /** Tick items, the total follows, code, submit; the page reloads without the items taken. */
    @Test
    public void withdrawTickedWaybills() {
        // Seeds waybills of 120, 80.5 and 50; the third carries car audit status MIDNODE, which
        // makes it ineligible.
        WalletFixture f = WalletFixture.driver(1).card("C-WD", "6230000000008888");
        f.order("WD-A", OrderStatus.FINISHED, "120");
        f.order("WD-B", OrderStatus.FINISHED, "80.5");
        f.order("WD-C", OrderStatus.FINISHED, "50", "carAuditStatus", "MIDNODE");
        WithDrawalActivity w = WalletFixture.open(WithDrawalActivity.class, null, R.id.tv_bank_card_no, "8888");
        RecyclerView rv = w.findViewById(R.id.rv_money_list);
        // All three rows are listed, including the one that can never be ticked.
        assertEquals(3, rv.getAdapter().getItemCount());

        // Ticking row 1 alone gives 80.5, shown as "80.50".
        WalletFixture.click(WalletFixture.row(rv, 1).findViewById(R.id.ll_check_change));
        assertEquals("80.50", total(w));
        // Rebinding the rows lets the check images reflect the new tick state before they are
        // read.
        rv.getAdapter().notifyDataSetChanged();
        assertTrue(ticked(rv, 1) && !ticked(rv, 0));
        // Check all ticks only the eligible rows: 120 + 80.5 = 200.50, and row 2 stays unticked.
        WalletFixture.click(w, R.id.ll_check_all);
        assertEquals("200.50", total(w));
        assertTrue(ticked(rv, 0) && !ticked(rv, 2));

        withdrawWithSmsCode(w, f.phone);
        Intent success = shadowOf(w).getNextStartedActivityForResult().intent;
        // The success screen is built from the intent the withdrawal screen started, and it shows
        // the submitted sum with the 元 suffix.
        WithDrawalSuccessActivity done = Host.launch(WithDrawalSuccessActivity.class, success);
        assertTrue(Host.texts(done.getWindow().getDecorView()).contains("200.50元"));

        WalletFixture.click(done, R.id.bt_end);
        // Handing the end button's result back makes the withdrawal screen reload. Only the
        // MIDNODE row remains, so the count is 1, the total resets to "0.00" and nothing is
        // ticked.
        shadowOf(w).receiveResult(success, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("0.00", total(w));
        assertTrue(!ticked(rv, 0));
    }

    /** Rows ticked before picking another card are withdrawn to the picked card. */
    @Test
    public void pickedCardTakesTheTickedRows() {
        // Seeds two cards with tails 1111 and 2222; the screen opens on the first.
        WalletFixture f = WalletFixture.driver(1).card("C-PKA", "6230000000001111").card("C-PKB", "6230000000002222");
        f.order("PK-A", OrderStatus.FINISHED, "30");
        f.order("PK-B", OrderStatus.FINISHED, "20");
        WithDrawalActivity w = WalletFixture.open(WithDrawalActivity.class, null, R.id.tv_bank_card_no, "1111");
        WalletFixture.click(w, R.id.ll_check_all);
        assertEquals("50.00", total(w));

        WalletFixture.click(w, R.id.ll_check_bank_card);
        // The card picker is started for a result, so it is launched here from the captured
        // intent.
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        SelectBankCardActivity sel = Host.launch(SelectBankCardActivity.class, pick);
        RecyclerView cards = sel.findViewById(R.id.rv_bank_card);
        // Waits until the picker has loaded both cards from the server.
        assertTrue(Host.waitFor(() -> cards.getAdapter().getItemCount() == 2, 5000));
        // Tapping row 1 picks the 2222 card and finishes the picker.
        WalletFixture.click(WalletFixture.row(cards, 1));
        assertTrue(sel.isFinishing());
        shadowOf(w).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        // After the card switch, the ticked rows and the 50.00 total survive, and the card label
        // shows the new tail.
        assertTrue(total(w).equals("50.00") && ((TextView) w.findViewById(R.id.tv_bank_card_no)).getText().toString().endsWith("2222"));

        withdrawWithSmsCode(w, f.phone);
        // The stub server's wallet log records the masked number of the picked card, which shows
        // the submit used it.
        String logs = WalletData.entries("walletLogs", f.phone);
        assertTrue(logs, logs.contains("\"bankNo\":\"**** 2222\""));
    }

    /** The eligibility rule refuses a waybill whose car is under review; nothing ticked, nothing sent. */
    @Test
    public void ineligibleAndEmptySelections() {
        WalletFixture f = WalletFixture.driver(1).card("C-WD-R", "6230000000009999");
        // The only waybill is MIDNODE, so no row can be ticked.
        f.order("WD-R-A", OrderStatus.FINISHED, "60", "carAuditStatus", "MIDNODE");
        WithDrawalActivity w = WalletFixture.open(WithDrawalActivity.class, null, R.id.tv_bank_card_no, "9999");
        RecyclerView rv = w.findViewById(R.id.rv_money_list);
        WalletFixture.click(WalletFixture.row(rv, 0).findViewById(R.id.ll_check_change));
        // The refusal is a custom-view toast, so its text is read from the view found by
        // R.id.toast_layout_root.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_layout_root);
        assertEquals("车辆正在审核中，暂不支持提现", tip.getText().toString());
        // With nothing ticked, tapping withdraw shows a plain text toast instead of the code
        // popup.
        WalletFixture.click(w, R.id.tv_withdrawal);
        assertEquals("请选择提现项目", ShadowToast.getTextOfLatestToast());
    }

    /** The success screen's back returns the same result as its end button, so the caller reloads. */
    @Test
    public void successScreenBackReturnsItsResult() {
        // Launches the success screen directly with its three extras; no withdrawal is needed to
        // test its back button.
        Intent i = new Intent().putExtra("money", "5.00").putExtra("card_no", "华夏银行 尾号0001").putExtra("card_name", "测试司机");
        WithDrawalSuccessActivity done = Host.launch(WithDrawalSuccessActivity.class, i);
        WalletFixture.click(done, R.id.ll_back);
        assertTrue(done.isFinishing());
        assertEquals(101, shadowOf(done).getResultCode());
    }
}
