/*
 * Drives the electronic-account opening screen under Robolectric against the stub server. Each
 * test seeds the signed-in user, cards and wallet fields through BankUser and WalletData, then
 * calls open(). It then acts on the form and checks toasts, the next screen and what the server
 * stored. The main path goes on into SecVerifiActivity, submits the code from
 * BankCardTest.requestCode and ends on BankCardListActivity. The other tests cover a card typed by
 * hand, a failed first load and a user with too many cards.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.BankCardTest.shows;
import static com.talrimex.lgtdriver.activity.BankCardTest.toast;
import static com.talrimex.lgtdriver.activity.BankCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.OpenRoleParamBean;
import com.talrimex.lgtdriver.stubserver.WalletData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Opening the electronic account with a card (OpenJDAccountActivity, started by the host). */
@RunWith(AppRunner.class)
public class OpenJDAccountTest {

    /**
     * Launches with an empty intent, so the screen gets no extras and works only from what the
     * test seeded on the stub server.
     */
    private static OpenJDAccountActivity open() {
        return Host.launch(OpenJDAccountActivity.class, new Intent());
    }

    private static String text(OpenJDAccountActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void openAccountWithBoundCard() {
        BankUser.signIn();
        BankUser.cards(BankCardTest.CCB);
        // Seeds the before-state: ifOpenRole starts at "0" and the end of the test expects "4".
        WalletData.setWallet(BankUser.PHONE, "ifOpenRole", "0");
        WalletData.setWallet(BankUser.PHONE, "agreed", "false");
        OpenJDAccountActivity open = open();
        // The card number is filled in after launch, so the check waits for it. The phone field is
        // then read directly.
        assertTrue("prefilled with the first card", Host.waitFor(() -> BankCardTest.CCB.equals(text(open, R.id.et_savecard_no)), 5000));
        assertEquals(BankUser.PHONE, text(open, R.id.et_leave_phone_num));
        // The first press comes before the agreement box is checked, so the agreement toast must
        // stop it.
        open.findViewById(R.id.bt_next).performClick();
        assertTrue(toast("请阅读并同意协议"));
        ((CheckBox) open.findViewById(R.id.cb_agreement)).setChecked(true);
        open.findViewById(R.id.bt_next).performClick();
        // Finishing is asserted at once with no wait, so for an already bound card the move to
        // verification is synchronous.
        assertTrue(open.isFinishing());
        SecVerifiActivity sec = (SecVerifiActivity) Host.follow(open);
        assertTrue(((OpenRoleParamBean) sec.getIntent().getSerializableExtra(SecVerifiActivity.PARAM_BEAN)).isOpenRole());
        type(sec, R.id.et_yanzhengma, BankCardTest.requestCode(sec));
        sec.findViewById(R.id.bt_commit).performClick();
        // Committing the code is asynchronous, so the finish is awaited before the toast, the
        // wallet field and the card count are read.
        assertTrue(Host.waitFor(sec::isFinishing, 5000));
        assertEquals("电子账户开户成功", ShadowToast.getTextOfLatestToast());
        assertEquals("the wallet's e-account, awaiting the service explanation", "4", WalletData.wallet(BankUser.PHONE, "ifOpenRole"));
        // Opening the account must not add a card: the single CCB card seeded above is still the
        // only one on the server.
        assertEquals(1, BankCardTest.serverCards().size());
        BankCardListActivity list = (BankCardListActivity) Host.follow(sec);
        assertTrue(Host.waitFor(() -> shows(list, "**** **** **** 0028"), 5000));
    }

    /** A card not bound yet is checked first (cardElement): a wrong number is refused, a good one goes on. */
    @Test
    public void newCardIsCheckedBeforeVerification() {
        BankUser.signIn();
        BankUser.cards();
        // No card is seeded (cards() with no arguments), so the test types the number and phone
        // itself.
        OpenJDAccountActivity open = open();
        ((CheckBox) open.findViewById(R.id.cb_agreement)).setChecked(true);
        type(open, R.id.et_savecard_no, "6225885000000000057");
        type(open, R.id.et_leave_phone_num, BankUser.PHONE);
        open.findViewById(R.id.bt_next).performClick();
        assertTrue(toast("银行卡号有误，请核对后重新输入"));
        assertFalse(open.isFinishing());
        type(open, R.id.et_savecard_no, BankCardTest.CMB);
        open.findViewById(R.id.bt_next).performClick();
        // A valid unbound card is checked asynchronously before moving on, so here the finish is
        // awaited, unlike the wrong number just before.
        assertTrue(Host.waitFor(open::isFinishing, 5000));
        // The started intent's bean must carry the typed card and the ID number of the signed-in
        // user.
        OpenRoleParamBean param = (OpenRoleParamBean) shadowOf(open).getNextStartedActivity().getSerializableExtra(SecVerifiActivity.PARAM_BEAN);
        assertEquals(BankCardTest.CMB, param.getOpenRoleCardNo());
        assertEquals(BankUser.IDCARD, param.getIdcard());
    }

    /** Notes §3 (18): when the first load fails the form still checks the card, with the stored ID number. */
    @Test
    public void failedFirstLoadStillChecksCard() {
        // Signs in a separate user whose first load fails with the toast asserted below.
        BankUser.signIn("13800000004", "赵明", "");
        OpenJDAccountActivity open = open();
        assertTrue(toast("请先完成实名认证"));
        ((CheckBox) open.findViewById(R.id.cb_agreement)).setChecked(true);
        type(open, R.id.et_savecard_no, BankCardTest.CMB);
        type(open, R.id.et_leave_phone_num, "13800000004");
        // The same toast text was already shown on load, so the count is recorded first. Checking
        // only the latest text would pass before the press had any effect.
        int shown = ShadowToast.shownToastCount();
        open.findViewById(R.id.bt_next).performClick();
        assertTrue(Host.waitFor(() -> ShadowToast.shownToastCount() > shown, 5000));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertFalse(open.isFinishing());
    }

    /** More than five cards: the over-limit prompt leads to the card list. */
    @Test
    public void overLimitPromptOpensCardList() {
        BankUser.signIn();
        BankUser.cards(BankCardTest.CCB, BankCardTest.ABC, BankCardTest.CMB, "6222021000000000181", "6226306000000000170", "6216604000000000048");
        OpenJDAccountActivity open = open();
        // The popup may be null until the screen has loaded, which is why the null check sits
        // inside the wait.
        assertTrue(Host.waitFor(() -> BankUser.popup() != null && BankUser.popup().isShowing(), 5000));
        assertTrue(Host.texts(BankUser.popup().getContentView()).toString().contains("超过系统上限"));
        assertEquals("", text(open, R.id.et_savecard_no));
        BankUser.popup().getContentView().findViewById(R.id.tv_single_ok).performClick();
        // getNextStartedActivity removes the intent it returns, so the assertNull that follows
        // proves the card list was the only screen started.
        assertEquals(BankCardListActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(open).getNextStartedActivity());
    }
}
