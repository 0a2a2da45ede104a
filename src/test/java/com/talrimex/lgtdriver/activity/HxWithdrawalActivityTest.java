/*
 * Robolectric tests of a withdrawal screen against the stub server. WalletFixture gives a driver
 * cards and a wallet log entry, and open launches the screen with the expected most-withdrawable
 * amount. slide types an amount and passes the slider through the screen's JS bridge, and the SMS
 * code is read back from TestServer. The face check cannot complete here, so faceListener builds
 * the screen's own SDK listener by reflection, and the test calls it directly to reach the
 * submission.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.stubserver.WalletData;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

@RunWith(AppRunner.class)
public class HxWithdrawalActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static HxWithdrawalActivity open(String mostMoney) {
        // The screen is launched with only the is_hx_tx extra set.
        Intent i = new Intent().putExtra("is_hx_tx", true);
        return WalletFixture.open(HxWithdrawalActivity.class, i, R.id.tv_can_use_most_money, mostMoney);
    }

    /** Types the amount, taps withdraw and passes the slider (the page's JS bridge reports 0). */
    private static void slide(HxWithdrawalActivity hx, String amount) {
        ((EditText) hx.findViewById(R.id.et_withdrawal_money)).setText(amount);
        WalletFixture.click(hx, R.id.tv_withdrawal);
        assertTrue(WalletFixture.popup().getContentView().findViewById(R.id.webview) != null);
        // The bridge object is created as an inner instance bound to this screen, and idling runs
        // whatever the callback posted.
        hx.new testJsInterface().getSlideData(0);
        Host.idleFor(0);
    }

    /** The listener the screen hands to the face SDK (the test starts behind the licence gate). */
    private static HuiYanAuthResultListener faceListener(HxWithdrawalActivity hx) throws Exception {
        // The loop walks the screen's numbered nested classes $1, $2 and so on until one
        // implements the listener. If none does, Class.forName throws and the test fails.
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(HxWithdrawalActivity.class.getName() + "$" + i);
            if (HuiYanAuthResultListener.class.isAssignableFrom(c)) {
                // newInstance(hx) expects the first declared constructor to take just the
                // enclosing screen.
                Constructor<?> k = c.getDeclaredConstructors()[0];
                k.setAccessible(true);
                return (HuiYanAuthResultListener) k.newInstance(hx);
            }
        }
    }

    /** Amount, another card, slider, SMS code, code check; the face check stops at its licence; behind it the submission. */
    @Test
    public void withdrawAnAmount() throws Exception {
        // Two cards are set up. The screen starts on the first (4444), and the picker result below
        // switches it to the second (5555).
        WalletFixture f = WalletFixture.driver(1).card("C-HX-A", "6230000000004444").card("C-HX-B", "6230000000005555");
        // A logged income of 1000 gives a most-withdrawable amount of 1000.00. After withdrawing
        // 250, the wallet should show 750.00, as the last step checks.
        f.log("L-HX", "CYUNFEI", "1", "1000", "2024-02-01 08:00");
        HxWithdrawalActivity hx = open("1000.00");
        assertEquals("**** **** **** **** 4444", text(hx, R.id.tv_bank_card_no));
        WalletFixture.click(hx, R.id.ll_check_bank_card);
        // The card picker is started for a result, and receiveResult hands back the chosen card as
        // the picker would.
        Intent pick = shadowOf(hx).getNextStartedActivityForResult().intent;
        assertEquals(SelectBankCardActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(hx).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("select_bank_name", "华夏银行")
                .putExtra("select_bankcard_no", "6230000000005555").putExtra("select_bankcard_owner", "测试司机")
                .putExtra("select_bankcard_id", "C-HX-B"));

        slide(hx, "250");
        assertEquals("250元", text(hx, R.id.tv_withdrawal_money));
        // The SMS-code popup appears only after the server answers, so the test waits for its
        // input field.
        assertTrue(Host.waitFor(() -> WalletFixture.popup().getContentView().findViewById(R.id.et_toast_input) != null, 5000));
        View codePop = WalletFixture.popup().getContentView();
        ((EditText) codePop.findViewById(R.id.et_toast_input)).setText(TestServer.get().lastSmsCode(f.phone));
        codePop.findViewById(R.id.tv_single_ok).performClick();
        // the face-check token service has no key for this project: the check stops here
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("key无效"), 5000));
        assertTrue(!hx.isFinishing());

        // A serial the stub server has not passed is refused with the failure toast.
        faceListener(hx).onSuccess("NOT-A-FACE-SERIAL");
        assertTrue(Host.waitFor(() -> "提现失败:人脸核验未通过".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Once the serial is registered as passed, the same listener call submits the withdrawal
        // and the screen finishes.
        WalletData.passFace(f.phone, "FACE-SEQ-1");
        faceListener(hx).onSuccess("FACE-SEQ-1");
        assertTrue(Host.waitFor(hx::isFinishing, 5000));
        Activity done = Host.follow(hx);
        assertEquals(WithDrawalSuccessActivity.class, done.getClass());
        assertTrue(Host.texts(done.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("250元", "华夏银行 尾号5555")));
        // The wallet reopens expecting 1000.00 - 250 = 750.00.
        WalletFixture.open(WalletActivity.class, null, R.id.tv_balance, "750.00");
    }

    /** Rules: zero or more than the balance is refused before any SMS; no card, no withdrawal. */
    @Test
    public void amountAndCardRules() {
        WalletFixture f = WalletFixture.driver(1).card("C-HX-R", "6230000000006666");
        f.log("L-HX-R", "CYUNFEI", "1", "80", "2024-02-01 08:00");
        HxWithdrawalActivity hx = open("80.00");
        // Both refused amounts are tried through the full slider path, not just the button.
        slide(hx, "0.00");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 80.01 exceeds the 80.00 limit by one cent.
        slide(hx, "80.01");
        assertEquals("提现金额不得超过最高可提现金额", ShadowToast.getTextOfLatestToast());
        // The test waits so that any SMS request would have reached the server before checking
        // that none did.
        Host.idleFor(500);
        assertNull(TestServer.get().lastSmsCode(f.phone));

        // A second driver with no card, so the screen opens with nothing to withdraw and no card
        // selected.
        WalletFixture g = WalletFixture.driver(1);
        hx = open("0.00");
        assertEquals("没有本人可用银行卡", text(hx, R.id.tv_bank_name));
        WalletFixture.click(hx, R.id.tv_withdrawal);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // With no card, tapping the card number starts the add-card screen.
        WalletFixture.click(hx, R.id.tv_bank_card_no);
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(hx).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wrong SMS code is refused by the server; the face SDK itself fails for want of a licence. */
    @Test
    public void wrongCodeAndTheSdkLicence() throws Exception {
        WalletFixture f = WalletFixture.driver(1).card("C-HX-W", "6230000000007777");
        f.log("L-HX-W", "CYUNFEI", "1", "50", "2024-02-01 08:00");
        HxWithdrawalActivity hx = open("50.00");
        slide(hx, "10");
        assertTrue(Host.waitFor(() -> WalletFixture.popup().getContentView().findViewById(R.id.et_toast_input) != null, 5000));
        View codePop = WalletFixture.popup().getContentView();
        String code = TestServer.get().lastSmsCode(f.phone);
        ((EditText) codePop.findViewById(R.id.et_toast_input)).setText(code.equals("123456") ? "654321" : "123456");
        codePop.findViewById(R.id.tv_single_ok).performClick();
        assertTrue(Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // startAuth is private, so reflection calls it directly to show the SDK's own licence
        // failure.
        Method start = HxWithdrawalActivity.class.getDeclaredMethod("startAuth");
        start.setAccessible(true);
        start.invoke(hx);
        Host.idleFor(100);
        // The failure toast uses a custom view, so its text is read from toast_text and not from
        // getTextOfLatestToast.
        TextView failure = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertTrue(failure.getText().toString().contains("license"));
    }
}
