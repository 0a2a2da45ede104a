/*
 * Robolectric tests of WalletActivity against the stub server. Each test builds a fresh signed-in
 * driver through WalletFixture.driver(openState), seeds cards, flow entries, waybills or wallet
 * fields, then opens the screen and waits until a given view shows an expected text before it
 * asserts. The open state picks the branch: 0 offers to open the e-account, 1 is the working
 * wallet, 2 is opening in progress, 3 is a failed opening with a reason, and 4 asks for the
 * service explanation. Server writes made by the screen are read back through f.wallet, and
 * PublicApplication.isShowJdDlg is set where a test needs the opening dialog.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.OrderStatus;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PublicApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class WalletActivityTest {

    /**
     * Reads a TextView inside a popup's content view by id.
     */
    private static String text(PopupWindow p, int id) {
        return ((TextView) p.getContentView().findViewById(id)).getText().toString();
    }

    /** Balance from the flow and the finished waybills, pending freight, card count. */
    @Test
    public void summaryShowsTheServersWallet() {
        // The balance 800.50 is the 500.00 flow income plus the 300.50 finished waybill. The
        // unloaded waybill's "100" counts only as pending freight, shown as "100.00".
        WalletFixture f = WalletFixture.driver(1).card("C-WALLET", "6230000000001111");
        f.log("L-WALLET", "CYUNFEI", "1", "500.00", "2024-02-01 08:00");
        f.order("WALLET-FIN", OrderStatus.FINISHED, "300.50");
        f.order("WALLET-UNL", OrderStatus.UNLOADED, "100");
        WalletActivity w = WalletFixture.open(WalletActivity.class, null, R.id.tv_balance, "800.50");
        assertEquals("100.00", ((TextView) w.findViewById(R.id.tv_collect)).getText().toString());
        assertEquals("1", ((TextView) w.findViewById(R.id.tv_bankcard_num)).getText().toString());
        // With a bound card in state 1, no prompt popup appears.
        assertEquals(null, WalletFixture.popup());

        // WalletFixture.click idles the main looper after clicking, so the debounced binding takes
        // later clicks.
        WalletFixture.click(w, R.id.tv_go_withdrawal);
        Intent next = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(HxWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal screen is started for a result and flagged with is_hx_tx.
        assertTrue(next.getBooleanExtra("is_hx_tx", false));
    }

    /** Branches: no card yet, opening in progress (titled popup), opening failed. */
    @Test
    public void accountStatesPromptAsTheCodeSays() {
        // State 1 with no card: a popup titled as a successful opening, whose confirm button leads
        // to adding a bank card.
        WalletFixture.driver(1);
        WalletActivity w = WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        PopupWindow bind = WalletFixture.popup();
        assertEquals("华夏电子账户开通成功", text(bind, R.id.tv_dlg_title));
        bind.getContentView().findViewById(R.id.tv_double_ok).performClick();
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        // Each driver call signs in a new phone, so the screen reopened here reads only that
        // driver's wallet.
        WalletFixture.driver(2);
        w = WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        PopupWindow opening = WalletFixture.popup();
        assertEquals("华夏电子账户开通中", text(opening, R.id.tv_dlg_title));
        assertEquals("您的华夏电子账户正在开通中，请稍后查看。", text(opening, R.id.tv_content));
        opening.getContentView().findViewById(R.id.tv_single_ok).performClick();
        // Confirming the in-progress popup closes the wallet screen.
        assertTrue(w.isFinishing());

        WalletFixture failed = WalletFixture.driver(3);
        // setWallet stores the value as JSON through Gson; the server's reason shows both in
        // tv_tips and, with a prefix, in the dialog.
        failed.setWallet("openResponseDesc", "银行卡预留手机号不一致");
        w = WalletFixture.open(WalletActivity.class, null, R.id.tv_tips, "银行卡预留手机号不一致");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的华夏电子账户开户失败，原因：银行卡预留手机号不一致", ((TextView) d.findViewById(R.id.tv_reason)).getText().toString());
    }

    /** Open the e-account from the wallet; it then asks for the service explanation. */
    @Test
    public void openAccountFromTheWallet() {
        PublicApplication.isShowJdDlg = true;
        WalletFixture f = WalletFixture.driver(0);
        WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_open).performClick();
        // Polls the server for up to 5000 ms until ifOpenRole becomes "4"; reopening the screen
        // then shows the explanation popup with its agreement checkbox.
        assertTrue(Host.waitFor(() -> "4".equals(f.wallet("ifOpenRole")), 5000));

        WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        assertNotNull(WalletFixture.popup().getContentView().findViewById(R.id.cb_agreement));
    }

    /** Rules: a person not yet certified is refused; cancelling stops the prompt for later loads. */
    @Test
    public void openingNeedsCertificationAndCancelSilencesThePrompt() {
        PublicApplication.isShowJdDlg = true;
        WalletFixture f = WalletFixture.driver(0);
        // An account whose audit status is not PASSNODE is refused with a toast, and ifOpenRole
        // stays "0".
        TestServer.get().account(f.phone).auditStatus = "MIDNODE";
        WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        Dialog open = ShadowDialog.getLatestDialog();
        open.findViewById(R.id.bt_open).performClick();
        assertTrue(Host.waitFor(() -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", f.wallet("ifOpenRole"));

        WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        // After cancelling, the later load must not show the opening dialog again: every shown
        // dialog is either closed or lacks bt_open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!d.isShowing() || d.findViewById(R.id.bt_open) == null);
        }
    }

    /** The service explanation needs the tick; agreeing opens the account for withdrawal. */
    @Test
    public void agreeToTheServiceExplanation() {
        WalletFixture f = WalletFixture.driver(4);
        WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "0");
        View pop = WalletFixture.popup().getContentView();
        pop.findViewById(R.id.bt_ok).performClick();
        // Confirming without the tick only toasts; nothing is sent until the checkbox is clicked.
        assertEquals("请阅读并同意服务说明", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.cb_agreement).performClick();
        pop.findViewById(R.id.bt_ok).performClick();
        assertTrue(Host.waitFor(() -> "1".equals(f.wallet("ifOpenRole")), 5000));
    }

    /** A wallet the server blocks shows the server's reason instead of the withdrawal screen. */
    @Test
    public void blockedWithdrawalShowsTheReason() {
        WalletFixture f = WalletFixture.driver(1).card("C-BL", "6230000000002222");
        // With ifWithdraw set and a message given, the withdraw button shows that message in a
        // popup.
        f.setWallet("ifWithdraw", true);
        f.setWallet("withdrawErrorMessage", "账户冻结中，暂不能提现");
        WalletActivity w = WalletFixture.open(WalletActivity.class, null, R.id.tv_bankcard_num, "1");
        WalletFixture.click(w, R.id.tv_go_withdrawal);
        assertEquals("账户冻结中，暂不能提现", text(WalletFixture.popup(), R.id.tv_content));
        // No activity is started, so the withdrawal screen stays closed.
        assertEquals(null, shadowOf(w).getNextStartedActivity());
    }
}
