/*
 * Runs the full registration screen against the test server: phone and SMS code, ID card and
 * licence captures, a picked qualification photo, and then the agreement popup. Capture screens
 * are not run. Their start intent is checked and answered with a prepared UrlBean whose image
 * fields point at files already stored on the server, while the picker is answered with a temp
 * file. A passed registration is checked on the device, through the stored user type, name and
 * session token, and on the server account's role, audit state and documents. Two tests cover
 * licences whose holder does not match the ID card.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.UrlBean;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Full registration with documents (reachable from the host only). */
@RunWith(AppRunner.class)
public class CreatUserActivityTest {

    /**
     * The fixed bytes stored for every uploaded or picked photo; these tests only check that the
     * documents exist, never their content.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * Idles the main looper before the tap so that pending work from the last step has run; a
     * missing view makes the click throw.
     */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** A photo as the capture screens leave it on the server: uploaded, named by its path. */
    static String uploaded(String name) {
        // Stores the bytes under the given name in the server's store and returns the path it
        // assigns, which the bean's image fields then carry.
        return TestServer.get().store().storeFile(name, "image/jpeg", JPEG);
    }

    /** Answers the capture screen the tap opened, as its OCR result. */
    static void capture(Activity a, int slot, int type, UrlBean ocr) {
        click(a, slot);
        // Checks that the tap opened UpLoadLicenseActivity with the expected type (23 for the ID
        // card slots and 25 for the licence in these tests), then delivers RESULT_OK with the bean
        // under ocr_bundle_bean as if that screen had returned it.
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(UpLoadLicenseActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(type, ask.getIntExtra(UpLoadLicenseActivity.UP_LOAD_TYPE, 0));
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("ocr_bundle_bean", ocr));
    }

    static UrlBean idCard(String name, String idNo) {
        UrlBean b = new UrlBean();
        b.setId_img_url1(uploaded("id-front.jpg"));
        b.setId_img_url2(uploaded("id-back.jpg"));
        b.setName(name);
        b.setIdNo(idNo);
        b.setIDValueDateStart("2018-03-01");
        b.setIDValueDateEnd("2038-03-01");
        b.setIdAddress("广东省深圳市福田区示例路1号");
        return b;
    }

    static UrlBean licence(String name, String idNo) {
        UrlBean b = new UrlBean();
        b.setDriver_license_img_url1(uploaded("licence.jpg"));
        b.setName(name);
        b.setIdNo(idNo);
        b.setDriverLicenseNo(idNo);
        b.setCanDriveCarType("A2");
        b.setDriverLicenseValueDateStart("2015-06-01");
        b.setDriverLicenseValueDateEnd("2031-06-01");
        return b;
    }

    /** Picks a local picture in the picker the tap opened. */
    static void pick(Activity a, int slot) throws Exception {
        click(a, slot);
        Intent ask = shadowOf(a).getNextStartedActivity();
        // The picker answer is a real temp file holding the same bytes, passed by its path in
        // image_Path.
        File f = File.createTempFile("picked", ".jpg");
        Files.write(f.toPath(), JPEG);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("image_Path", f.getPath()));
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Fills phone, SMS code and password, as the user does. */
    static void account(CreatUserActivity reg, String phone) {
        reg.etPhone.setText(phone);
        click(reg, R.id.bt_get_code);
        // Waits up to five seconds for the code to arrive, but the result is not asserted, so a
        // code that never arrives only shows up in later steps.
        Host.waitFor(() -> TestServer.get().lastSmsCode(phone) != null, 5000);
        reg.etYzm.setText(TestServer.get().lastSmsCode(phone));
        reg.etPwd.setText("Regist#2024");
    }

    /** The agreement popup: the host finishes loading its page, then the user agrees. */
    static void agree(CreatUserActivity reg) {
        // Nothing loads the agreement page here, so onPageFinished is called by hand with the last
        // loaded URL; agreeing before that only gives the loading toast, as the captain test
        // shows.
        click(reg, R.id.bt_bind_car);
        WebView page = popup().getContentView().findViewById(R.id.wb_content);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
    }

    @Test
    public void driverRegistersWithPhotosAndCodeAndGoesOnToAddABankCard() throws Exception {
        CreatUserActivity reg = Host.launch(CreatUserActivity.class, new Intent());
        String phone = "13700000601";
        account(reg, phone);
        // Both ID card slots lead to capture type 23; the recognized name fills the form and makes
        // the OCR panel visible.
        capture(reg, R.id.iv_shenfenzheng_zhuye, 23, idCard("周立新", "440305199202020028"));
        assertEquals("周立新", reg.tvName.getText().toString());
        assertEquals(View.VISIBLE, reg.llFromOCR.getVisibility());
        capture(reg, R.id.iv_jiashizheng_zhuye, 25, licence("周立新", "440305199202020028"));
        assertEquals(View.VISIBLE, reg.ivDelJsz1.getVisibility());
        // The qualification photo is picked, not captured; its delete mark appears once the file
        // is taken, and the empty slot layout is hidden.
        pick(reg, R.id.iv_congyezige_zhuye);
        Host.waitFor(() -> reg.ivDelCyzgz1.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, reg.rlCongyezhu.getVisibility());

        agree(reg);
        // Registration runs after agreeing, and up to eight seconds are allowed for the next
        // screen to start.
        Host.waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null, 8000);
        Intent bank = shadowOf(reg).getNextStartedActivity();
        // On success the screen moves on to adding a bank card as a driver and finishes itself.
        assertEquals(AddBankCardActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("type_driver", bank.getStringExtra("type_status"));
        assertTrue(reg.isFinishing());
        assertEquals("CTYPEDRVIVER", PreferenceUtils.getString(reg.getString(R.string.user_id_user_type), ""));
        assertEquals("周立新", PreferenceUtils.getString(reg.getString(R.string.user_id_user_name), ""));
        // The stored token must name a live session on the test server.
        assertNotNull(TestServer.get().store().session(PreferenceUtils.getString(reg.getString(R.string.token_key_name), "")));

        Account a = TestServer.get().account(phone);
        assertTrue(a.hasRole(Account.DRIVER));
        // A new driver account waits in review, with the licence dates stored as they were
        // captured.
        assertEquals(Account.MIDNODE, a.auditStatus);
        assertNotNull(a.doc("certificatePhoto1"));
        assertEquals("2015-06-01", a.doc("drivingLicencesValidBeginning"));
    }

    @Test
    public void captainRegistersOnlyOnceTheAgreementHasLoadedAndIsStoredAsCaptain() {
        CreatUserActivity reg = Host.launch(CreatUserActivity.class, new Intent());
        // Switching to the captain role hides the driving licence section, so only the ID card is
        // captured.
        click(reg, R.id.ll_add_owner);
        assertEquals(View.GONE, reg.llJiashizheng.getVisibility());
        account(reg, "13700000602");
        capture(reg, R.id.iv_shenfenzheng_fuye, 23, idCard("吴海燕", "440305199303030030"));

        click(reg, R.id.bt_bind_car);
        // Agreeing before the page has finished loading is refused with the loading toast, and
        // nothing is registered yet.
        popup().getContentView().findViewById(R.id.tv_double_ok).performClick();
        assertEquals("协议加载中，请耐心等待", ShadowToast.getTextOfLatestToast());
        agree(reg);
        Host.waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null, 8000);
        assertEquals("type_captain", shadowOf(reg).getNextStartedActivity().getStringExtra("type_status"));
        assertEquals("CTYPECAPTAIN", PreferenceUtils.getString(reg.getString(R.string.user_id_user_type), ""));
        assertTrue(TestServer.get().account("13700000602").hasRole(Account.CAPTAIN));
    }

    @Test
    public void aLicenceOfAnotherPersonIsRefused() {
        CreatUserActivity reg = Host.launch(CreatUserActivity.class, new Intent());
        capture(reg, R.id.iv_shenfenzheng_zhuye, 23, idCard("周立新", "440305199202020028"));
        // A licence whose name and number differ from the ID card is refused: the toast is shown,
        // the empty licence slot stays visible, and no screen is started after the capture.
        capture(reg, R.id.iv_jiashizheng_zhuye, 25, licence("郑伟", "110105198808080082"));
        assertEquals("拍摄信息失败。请保持身份证与驾驶证人员信息一致", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reg.rlJiashizhengzhu.getVisibility());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    /** A licence with the ID card's name but no ID number is refused as a mismatch. */
    @Test
    public void aLicenceWithoutAnIdNumberIsRefused() {
        CreatUserActivity reg = Host.launch(CreatUserActivity.class, new Intent());
        capture(reg, R.id.iv_shenfenzheng_zhuye, 23, idCard("周立新", "440305199202020028"));
        // Here both the licence's idNo and its licence number are null.
        capture(reg, R.id.iv_jiashizheng_zhuye, 25, licence("周立新", null));
        assertEquals("拍摄信息失败。请保持身份证与驾驶证人员信息一致", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reg.rlJiashizhengzhu.getVisibility());
    }
}
