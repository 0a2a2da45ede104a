/*
 * Tests bank cards from end to end against the test server. BankUser signs in a user and sets the
 * cards the server starts with, and serverCards reads the cards back from the profile to check
 * what was stored. The tests list cards from the wallet and from the Me tab, add a card after a
 * wrong and then a correct SMS code, and on a card's detail screen make it the default and unbind
 * it. The last test checks that the registration mark and the ID card data go through the
 * verification step to the server.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.OpenRoleParamBean;
import com.talrimex.lgtdriver.bean.UrlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The card list, adding a card with an SMS code, a card's detail (default, unbind). */
@RunWith(AppRunner.class)
public class BankCardTest {
    /**
     * The screens show only the last four digits, for example **** **** **** 0031 for ABC and 0056
     * for CMB.
     */
    static final String CCB = "6217002000000000028";
    static final String ABC = "6228483000000000031";
    static final String CMB = "6225885000000000056";

    static boolean shows(Activity a, String text) {
        return Host.texts(a.getWindow().getDecorView()).contains(text);
    }

    static boolean toast(String text) {
        // waitFor triples the 5000 ms wait, so a toast has up to 15 s to appear.
        return Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static JsonArray serverCards() {
        // The array keeps the server's order: after an add the new card is at index 0, and seeding
        // CCB, ABC puts ABC at index 1.
        return JsonParser.parseString(BankUser.profile()).getAsJsonObject().getAsJsonArray("bankCards");
    }

    /** Slider, then the code the server sent; returns it. */
    static String requestCode(SecVerifiActivity sec) {
        // Asking for a code opens the slider; passing it makes the server send the code, and the
        // toast shows the send was accepted.
        sec.findViewById(R.id.bt_get_code).performClick();
        BankUser.passSlider();
        assertTrue(toast(sec.getString(R.string.toast_code)));
        return BankUser.lastCode();
    }

    @Test
    public void listFromWallet() {
        BankUser.signIn();
        BankUser.cards(CCB, ABC);
        WalletActivity wallet = Host.launch(WalletActivity.class, new Intent());
        wallet.findViewById(R.id.rl_bank_card).performClick();
        BankCardListActivity list = (BankCardListActivity) Host.follow(wallet);
        assertTrue(Host.waitFor(() -> shows(list, "中国农业银行"), 5000));
        assertTrue(shows(list, "中国建设银行"));
        assertTrue(shows(list, "**** **** **** 0031"));
        assertTrue(shows(list, BankUser.NAME));
    }

    /** From the Me tab: five cards or more bring the over-limit prompt, whose OK opens the list. */
    @Test
    public void listFromMe() {
        BankUser.signIn();
        BankUser.cards(CCB, ABC, CMB, "6222021000000000181", "6226306000000000170");
        // The flag is set before launch, so MainActivity is created with it already set.
        com.talrimex.lgtdriver.base.BaseActivity.isShowMe = true;
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        // Five cards trigger the over-limit prompt; the wait ends only when the popup exists and
        // its texts contain that message.
        assertTrue(Host.waitFor(() -> BankUser.popup() != null && Host.texts(BankUser.popup().getContentView()).toString().contains("超过系统上限"), 5000));
        BankUser.popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
        BankCardListActivity list = (BankCardListActivity) Host.follow(main);
        // The count is the adapter's, so all five cards must be loaded, not just the rows on
        // screen.
        assertTrue(Host.waitFor(() -> list.mRecycler.getAdapter().getItemCount() == 5, 5000));
    }

    @Test
    public void addCardWithSmsCode() {
        BankUser.signIn();
        BankUser.cards();
        BankCardListActivity list = Host.launch(BankCardListActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> shows(list, "暂无银行卡"), 5000));
        list.findViewById(R.id.bt_add_card).performClick();
        AddBankCardActivity add = (AddBankCardActivity) Host.follow(list);
        assertTrue(shows(add, BankUser.IDCARD));
        type(add, R.id.et_savecard_no, CMB);
        type(add, R.id.et_leave_phone_num, "13900000011");
        add.findViewById(R.id.bt_next).performClick();
        SecVerifiActivity sec = (SecVerifiActivity) Host.follow(add);
        String code = requestCode(sec);

        // Changing only the first digit always gives a wrong code of the same length: 123456
        // becomes 223456, and 456789 becomes 156789.
        type(sec, R.id.et_yanzhengma, code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        sec.findViewById(R.id.bt_commit).performClick();
        assertTrue(toast("验证码错误"));
        // A rejected code must leave the screen open, so the user can try again.
        assertFalse(sec.isFinishing());

        type(sec, R.id.et_yanzhengma, code);
        sec.findViewById(R.id.bt_commit).performClick();
        assertTrue(Host.waitFor(sec::isFinishing, 5000));
        assertEquals("银行卡添加成功", ShadowToast.getTextOfLatestToast());
        // A successful add closes the old list, and sec starts a new one, which is why the new
        // list is taken from sec.
        assertTrue(list.isFinishing());
        BankCardListActivity again = (BankCardListActivity) Host.follow(sec);
        assertTrue(Host.waitFor(() -> shows(again, "**** **** **** 0056"), 5000));
        assertTrue(shows(again, "招商银行"));
        // The server holds only this card, so it is at index 0 and has become the default.
        JsonObject card = serverCards().get(0).getAsJsonObject();
        assertEquals("13900000011", card.get("occBankPhone").getAsString());
        assertTrue(card.get("isDefault").getAsBoolean());
    }

    @Test
    public void detailSetsDefaultAndUnbinds() {
        BankUser.signIn();
        BankUser.cards(CCB, ABC);
        BankCardListActivity list = Host.launch(BankCardListActivity.class, new Intent());
        // Two laid-out children mean that both rows have view holders, so position 1 can be looked
        // up.
        assertTrue(Host.waitFor(() -> list.mRecycler.getChildCount() == 2, 5000));
        list.mRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        BankCardDetailActivity detail = (BankCardDetailActivity) Host.follow(list);
        assertTrue(Host.waitFor(() -> shows(detail, "中国农业银行"), 5000));
        assertTrue(shows(detail, "**** **** **** 0031"));
        // A hidden ivOpen means that ABC is not the default yet; tapping ivClose makes it the
        // default.
        assertEquals(View.GONE, detail.ivOpen.getVisibility());

        detail.ivClose.performClick();
        assertTrue(toast("设置默认银行卡成功"));
        assertEquals(View.VISIBLE, detail.ivOpen.getVisibility());
        // The default moves on the server from CCB at index 0 to ABC at index 1.
        assertTrue(serverCards().get(1).getAsJsonObject().get("isDefault").getAsBoolean());
        assertFalse(serverCards().get(0).getAsJsonObject().get("isDefault").getAsBoolean());

        detail.findViewById(R.id.tv_delete).performClick();
        PopupWindow confirm = BankUser.popup();
        // In this confirm popup the cancel-side button is the one that goes on with the unbind.
        confirm.getContentView().findViewById(R.id.tv_double_cancel).performClick();
        // The popup is compared by identity, so the wait ends when the code-input popup has
        // replaced the confirm one.
        assertTrue(Host.waitFor(() -> BankUser.popup() != confirm, 5000));
        View input = BankUser.popup().getContentView();
        ((EditText) input.findViewById(R.id.et_toast_input)).setText(BankUser.lastCode());
        input.findViewById(R.id.tv_cancel).performClick();
        assertTrue(Host.waitFor(detail::isFinishing, 5000));
        assertEquals("银行卡解绑成功", ShadowToast.getTextOfLatestToast());
        JsonArray left = serverCards();
        assertEquals(1, left.size());
        assertEquals(CCB, left.get(0).getAsJsonObject().get("acctNo").getAsString());
        // With CCB the only card left, the server makes it the default again.
        assertTrue("the remaining card becomes the default", left.get(0).getAsJsonObject().get("isDefault").getAsBoolean());
    }

    /** The registration mark and the ID card's data reach the verification step and the server. */
    @Test
    public void addCardHandsOnRegistrationAndIdCardData() {
        BankUser.signIn();
        BankUser.cards();
        // TYPE_DRIVER is the extra that, as the assertion below shows, marks the verification step
        // as coming from registration.
        AddBankCardActivity add = Host.launch(AddBankCardActivity.class,
                new Intent().putExtra(AddBankCardActivity.TYPE_STATUS, AddBankCardActivity.TYPE_DRIVER));
        UrlBean ocr = new UrlBean();
        ocr.setName(BankUser.NAME);
        ocr.setIdNo(BankUser.IDCARD);
        ocr.setIdAddress("北京市朝阳区示例路1号");
        ocr.setIDValueDateEnd("2040-01-01");
        // The ID card data comes in through onActivityResult with request code 47 and the
        // ocr_bundle_bean extra; the address and end date are checked on the server at the end.
        add.onActivityResult(47, Activity.RESULT_OK, new Intent().putExtra("ocr_bundle_bean", ocr));
        type(add, R.id.et_savecard_no, CCB);
        type(add, R.id.et_leave_phone_num, BankUser.PHONE);
        add.findViewById(R.id.bt_next).performClick();
        SecVerifiActivity sec = (SecVerifiActivity) Host.follow(add);
        OpenRoleParamBean param = (OpenRoleParamBean) sec.getIntent().getSerializableExtra(SecVerifiActivity.PARAM_BEAN);
        assertTrue(param.isFromReg());
        type(sec, R.id.et_yanzhengma, requestCode(sec));
        sec.findViewById(R.id.bt_commit).performClick();
        assertTrue(Host.waitFor(sec::isFinishing, 5000));
        // The account's doc values show that the ID card data from the add step reached the server
        // after verification.
        com.talrimex.lgtdriver.stubserver.Account a = com.talrimex.lgtdriver.stubserver.TestServer.get().account(BankUser.PHONE);
        assertEquals("北京市朝阳区示例路1号", a.doc("address"));
        assertEquals("2040-01-01", a.doc("idcardValidUntil"));
    }
}
