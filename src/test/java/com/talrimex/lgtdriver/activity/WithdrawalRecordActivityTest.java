package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.WaybillSupport;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class WithdrawalRecordActivityTest {

    /** Sets the filter bounds as the time picker writes them and confirms. */
    private static PopupWindow filter(WithdrawalRecordActivity w, String from, String to) {
        WalletFixture.click(w, R.id.rl_show_dlg);
        PopupWindow p = WalletFixture.popup();
        View v = p.getContentView();
        ((TextView) v.findViewById(R.id.tv_start_time)).setText(from);
        ((TextView) v.findViewById(R.id.tv_end_time)).setText(to);
        v.findViewById(R.id.tv_sure).performClick();
        return p;
    }

    /** Twelve withdrawals in pages of ten, then only those within the chosen dates. */
    @Test
    public void recordsPageAndFilterByDate() {
        WalletFixture f = WalletFixture.driver(1);
        for (int day = 1; day <= 12; day++) {
            f.log("TX-REC-" + day, "CTIXIAN", "2", "10.00", String.format("2024-01-%02d 09:00", day));
        }
        WalletData.update("walletLogs", "TX-REC-12", "status", "\"提现失败\"");
        WalletData.update("walletLogs", "TX-REC-12", "errorMsg", "\"账户已冻结\"");
        WithdrawalRecordActivity w = Host.launch(WithdrawalRecordActivity.class, new Intent());
        RecyclerView rv = w.findViewById(R.id.rv_list);
        // the second page may already follow, as the footer row asks for it when it is bound
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() >= 11, 5000));
        View first = WalletFixture.row(rv, 0);
        assertEquals("提现失败", ((TextView) first.findViewById(R.id.tv_withdrawal_status)).getText().toString());
        assertEquals("失败原因：账户已冻结", ((TextView) first.findViewById(R.id.tv_card_no)).getText().toString());

        assertTrue(Host.waitFor(() -> {
            WalletFixture.layout(rv);
            return rv.getAdapter().getItemCount() == 13;
        }, 5000));
        assertEquals("2024-01-01 09:00", ((TextView) WalletFixture.row(rv, 11).findViewById(R.id.tv_date)).getText().toString());
        // the footer asks for a page past the last before it ends; a reply still on its way would land on the filter's page 1
        assertTrue(Host.waitFor(() -> WaybillSupport.withText(WalletFixture.row(rv, 12), "没有更多数据") != null, 5000));

        PopupWindow p = filter(w, "2024-01-10 00:00", "2024-01-11 23:59");
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() == 3, 5000));
        assertTrue(!p.isShowing());
    }

    /** A start after the end is refused and the filter popup stays open. */
    @Test
    public void startAfterEndIsRefused() {
        WalletFixture.driver(1);
        WithdrawalRecordActivity w = Host.launch(WithdrawalRecordActivity.class, new Intent());
        PopupWindow p = filter(w, "2024-02-01 00:00", "2024-01-01 00:00");
        assertEquals("截止时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isShowing());
    }
}
