/*
 * Seeds twelve wallet feedback questions for one driver, then checks that the record list loads
 * them in pages and that a row expands to show the question and the platform's answer and
 * collapses again. Only the twelfth, latest question has an answer, and the first row shows it, so
 * the list puts the latest question first.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class FeedBackRecordActivityTest {

    /** Twelve questions in pages of ten; a row expands to the question and the answer and collapses. */
    @Test
    public void recordsPageExpandAndCollapse() {
        WalletFixture f = WalletFixture.driver(1);
        // Each day gives a distinct id, a distinct time and a claimed balance of 100 plus the day,
        // so a row's figures reveal which question it holds.
        for (int day = 1; day <= 12; day++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", "FK-" + f.phone + "-" + day);
            q.addProperty("phone", f.phone);
            q.addProperty("feedbackTime", String.format("2024-02-%02d 10:00", day));
            q.addProperty("problemDescription", "{\"wi\":{\"wye\":\"" + (100 + day) + "\",\"wyy\":\"余额不对\",\"zye\":\"100.00\",\"ztx\":\"0.00\"}}");
            // Only the latest question is answered, which makes the first row identifiable by its
            // answer.
            if (day == 12) {
                q.addProperty("handleProblemInfo", "{\"pye\":\"100.00\",\"pyy\":\"经核对余额无误\"}");
            }
            WalletData.add("walletFeedback", q.toString());
        }
        FeedBackRecordActivity r = Host.launch(FeedBackRecordActivity.class, new Intent());
        RecyclerView rv = r.findViewById(R.id.rcv);
        // The adapter count runs one above the question count, so 11 means the first ten have
        // loaded and 13 means all twelve.
        assertTrue(Host.waitFor(() -> rv.getAdapter().getItemCount() >= 11, 5000));
        assertTrue(Host.waitFor(() -> {
            // Each poll lays the list out again, which lets it reach its end and request the
            // second page.
            WalletFixture.layout(rv);
            return rv.getAdapter().getItemCount() == 13;
        }, 5000));

        WalletFixture.row(rv, 0).findViewById(R.id.rl_zhankai).performClick();
        // The row is looked up again after the click in case expanding rebinds it.
        View row = WalletFixture.row(rv, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_detail).getVisibility());
        // Day 12 claims 100 + 12 = 112, shown with two decimals.
        assertEquals("您认为正确的钱包余额：112.00", ((TextView) row.findViewById(R.id.tv_right_zhzl)).getText().toString());
        assertEquals("平台认为正确的钱包余额：100.00", ((TextView) row.findViewById(R.id.tv_answer_zh)).getText().toString());
        assertEquals("经核对余额无误", ((TextView) row.findViewById(R.id.tv_answer_describ)).getText().toString());
        row.findViewById(R.id.ll_shouqi).performClick();
        assertEquals(View.GONE, WalletFixture.row(rv, 0).findViewById(R.id.ll_detail).getVisibility());
    }
}
