/*
 * Exercises the wallet feedback form: opening it from the wallet screen with the balance carried
 * over, its validation toasts, two attached screenshots, and the stored submission turning up in
 * the feedback record list. The screenshot helper writes a small temporary file and hands its Uri
 * back as the album picker's result. It then waits for the slot's placeholder to hide before going
 * on. WalletFixture seeds a driver and ledger entries in WalletData before any screen is opened.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(AppRunner.class)
public class FeedBackActivityTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks a screenshot from the album for the tapped slot and waits for its upload. */
    private static void screenshot(FeedBackActivity fb, int slot, int placeholder) throws Exception {
        // Uri.fromFile needs a real file on disk; its content is a fixed few bytes.
        File img = File.createTempFile("shot", ".jpg");
        Files.write(img.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F'});
        WalletFixture.click(fb, slot);
        // Tapping the slot opens a chooser dialog, and its album button starts a picker for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_album).performClick();
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        // The picker never runs under Robolectric, so its result is delivered by hand with the
        // file's Uri as the data.
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // Waiting on the placeholder keeps the next slot or the commit from racing this upload.
        assertTrue(Host.waitFor(() -> fb.findViewById(placeholder).getVisibility() == View.GONE, 5000));
    }

    /** A wallet problem from the wallet screen, with amounts, phone, text and two screenshots. */
    @Test
    public void reportAWalletProblem() throws Exception {
        WalletFixture f = WalletFixture.driver(1);
        f.log("IN-FEEDBACK", "CYUNFEI", "1", "1286.5", "2024-01-05 08:00");
        // The wallet screen must first show the seeded balance with two decimals, 1286.5 as
        // 1286.50, before its feedback link is used.
        WalletActivity w = WalletFixture.open(WalletActivity.class, null, R.id.tv_balance, "1286.50");
        WalletFixture.click(w, R.id.tv_feedback);
        FeedBackActivity fb = (FeedBackActivity) Host.follow(w);
        // The form receives that balance from the wallet screen and shows it with a yuan suffix.
        assertEquals("1286.50元", ((TextView) fb.findViewById(R.id.tv_zhzl)).getText().toString());

        // Ticking the balance option and committing without a value yields the missing-balance
        // toast.
        WalletFixture.click(fb, R.id.iv_left5);
        WalletFixture.click(fb, R.id.bt_commit);
        assertEquals("请填写您认为正确钱包余额", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.et_qbye, "1300");
        WalletFixture.click(fb, R.id.iv_left6);
        type(fb, R.id.et_txje, "20");
        type(fb, R.id.et_phone, "13900001111");
        type(fb, R.id.et_describ, "少了一笔运费");
        screenshot(fb, R.id.iv_screen1, R.id.rl_bg1);
        screenshot(fb, R.id.iv_screen2, R.id.rl_bg2);
        WalletFixture.click(fb, R.id.bt_commit);
        assertTrue(Host.waitFor(fb::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        String kept = WalletData.entries("walletFeedback", f.phone);
        // problemDescription is stored as a JSON string inside the entry's JSON, hence the escaped
        // quotes. wye holds the typed balance, and wpb holds a path under upload/, which shows a
        // screenshot was uploaded.
        assertTrue(kept, kept.contains("\\\"wye\\\":\\\"1300\\\"") && kept.contains("13900001111") && kept.contains("\\\"wpb\\\":\\\"upload/"));
        FeedBackRecordActivity records = Host.launch(FeedBackRecordActivity.class, new Intent());
        RecyclerView rv = records.findViewById(R.id.rcv);
        // The driver is new, so exactly one record means the list holds just this submission.
        assertTrue(Host.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1, 5000));
    }

    /** The phone, when given, must be a phone number. */
    @Test
    public void malformedPhoneIsRefused() {
        WalletFixture.driver(1);
        // Launched directly with balance and amount extras instead of through the wallet screen.
        FeedBackActivity fb = Host.launch(FeedBackActivity.class, new Intent().putExtra("qbye", "0.00").putExtra("txje", "0.00"));
        WalletFixture.click(fb, R.id.iv_left6);
        type(fb, R.id.et_txje, "5");
        // A four-digit phone fails the phone check, so commit only shows a toast and the form
        // stays open.
        type(fb, R.id.et_phone, "1234");
        WalletFixture.click(fb, R.id.bt_commit);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(!fb.isFinishing());
    }
}
