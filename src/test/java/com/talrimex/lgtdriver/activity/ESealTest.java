/*
 * Tests the e-seal screen for the user set up by BankUser. open writes the e-seal state on the
 * server before launching, so each test starts at a chosen step. Progress is followed through the
 * single button's text, the visibility of the screen's layouts, and the endDriverSignStatus value
 * on the server. In the SMS test that value moves from unset to "2" after the account is opened
 * and to "0" once the seal exists; in the face test a check leaves it at "4", and submitting turns
 * it to "2".
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.BankCardTest.shows;
import static com.talrimex.lgtdriver.activity.BankCardTest.toast;
import static com.talrimex.lgtdriver.activity.BankUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The e-seal, by SMS or face real-name check, account opening and seal creation. */
@RunWith(AppRunner.class)
public class ESealTest {

    /** The screen with the user's e-seal state on the server set to status (null: nothing done yet). */
    private static ESealActivity open(String status) {
        BankUser.signIn();
        // The status is quoted so the server holds it as a string value; null removes it.
        BankUser.set("endDriverSignStatus", status == null ? null : "\"" + status + "\"");
        // Cleared before each launch so that no code sent in an earlier test carries over.
        BankUser.set("eSealSmsSent", null);
        return Host.launch(ESealActivity.class, new Intent());
    }

    private static boolean button(ESealActivity s, String text) {
        // Returns false after 5 seconds without the wanted text, so callers assert on it.
        return Host.waitFor(() -> s.button.getVisibility() == View.VISIBLE && text.equals(s.button.getText().toString()), 5000);
    }

    private static String status() {
        return TestServer.get().account(BankUser.PHONE).profileValue("endDriverSignStatus");
    }

    private static byte[] get(String url) throws Exception {
        // A plain HTTP fetch, used for the server's face check pages and the seal image.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void smsCheckOpensAccountAndMakesSeal() throws Exception {
        ESealActivity s = open(null);
        assertTrue(button(s, "下一步"));
        assertEquals(View.VISIBLE, s.llSelectType.getVisibility());
        click(s.llPhoneAuth);
        click(s.button);
        assertTrue(button(s, "提交"));
        assertTrue(shows(s, BankUser.NAME) && shows(s, BankUser.IDCARD) && shows(s, BankUser.PHONE));
        // The code the server last sent to the user is typed in unchanged, so the check passes.
        s.etCode.setText(BankUser.lastCode());
        click(s.button);
        assertTrue(button(s, "添加印章"));
        assertEquals("2", status());
        click(s.button);
        assertTrue(button(s, "返回个人中心"));
        assertEquals(View.VISIBLE, s.llSealShow.getVisibility());
        assertEquals("0", status());
        click(s.ivSeal);
        byte[] png = get(shadowOf(s).getNextStartedActivity().getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).get(0));
        // Bytes 1 to 3 of a PNG file read "PNG", so this shows the preview URL serves a real PNG
        // image.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        click(s.button);
        // The last button goes back to MainActivity and closes the e-seal screen.
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void faceCheckOnTheServersPageThenAccountOpening() throws Exception {
        // The face path asks for these permissions, so they are granted before the face option is
        // chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ESealActivity s = open(null);
        assertTrue(button(s, "下一步"));
        click(s.llFaceAuth);
        click(s.button);
        assertTrue(Host.waitFor(() -> shadowOf(s).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult started = shadowOf(s).getNextStartedActivityForResult();
        // The face check is started for a result with request code 48.
        assertEquals(48, started.requestCode);
        String url = started.intent.getStringExtra(FaceRecActivity.MY_URL);
        assertTrue(url, url.startsWith(TestServer.get().baseUrl() + "/netsign/h5face?serialNo="));
        FaceRecActivity face = Host.launch(FaceRecActivity.class, started.intent);
        // The face screen's web view loads the serial-numbered page that the server built.
        assertEquals(url, shadowOf(face.wvMyWv).getLastLoadedUrl());

        // the person on the identity service's page confirms
        Matcher yes = Pattern.compile("href=\"([^\"]+result=1)\"").matcher(new String(get(url), StandardCharsets.UTF_8));
        // The page holds a confirm link ending in result=1, and fetching it records the check as
        // passed.
        assertTrue(yes.find());
        get(TestServer.get().baseUrl() + yes.group(1));
        face.findViewById(R.id.ll_back).performClick();
        // The face screen's result is handed back to the e-seal screen by hand, as the system
        // would on return.
        shadowOf(s).receiveResult(started.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());

        assertTrue(button(s, "提交"));
        assertEquals(View.VISIBLE, s.tvRecTips.getVisibility());
        // After a face check the code field is hidden and only a notice is shown.
        assertEquals(View.GONE, s.llCode.getVisibility());
        assertTrue(shows(s, BankUser.NAME) && shows(s, BankUser.IDCARD));
        // Status "4" marks a passed face check whose account is not yet opened; submitting opens
        // it and sets "2".
        assertEquals("4", status());
        click(s.button);
        assertTrue(button(s, "添加印章"));
        assertEquals("2", status());
    }

    /** A wrong code keeps the info page (code 100013); a new code through the slider then passes. */
    @Test
    public void wrongCodeKeepsPageAndResentCodePasses() {
        // Status "3" starts the test at the step whose next button leads to the info and code
        // page.
        ESealActivity s = open("3");
        assertTrue(button(s, "下一步"));
        click(s.button);
        assertTrue(button(s, "提交"));
        String first = BankUser.lastCode();
        // Only the first digit is changed, between 1 and 2, so the code surely differs: 123456
        // becomes 223456.
        s.etCode.setText(first.charAt(0) == '1' ? "2" + first.substring(1) : "1" + first.substring(1));
        click(s.button);
        assertTrue(toast("验证码错误"));
        // The refusal keeps the info page open rather than moving on.
        assertEquals(View.VISIBLE, s.llInfo.getVisibility());
        click(s.btGetCode);
        BankUser.passSlider();
        assertTrue(toast(s.getString(R.string.toast_code)));
        // After a new code is sent, the first code is refused too; only the latest one passes.
        s.etCode.setText(first);
        click(s.button);
        assertTrue(toast("验证码错误"));
        s.etCode.setText(BankUser.lastCode());
        click(s.button);
        assertTrue(button(s, "添加印章"));
    }

    /** Saved states: an account with no seal offers one, a pending face check opens the account, a seal is shown. */
    @Test
    public void savedStatesShowTheirStep() {
        // Status "2" means the account is open and no seal exists yet, so the screen offers to add
        // one.
        assertTrue(button(open("2"), "添加印章"));
        ESealActivity pending = open("4");
        assertTrue(button(pending, "添加印章"));
        // Opening with "4" opens the account on its own, moving the server's status to "2".
        assertEquals("2", status());
        // A seal image is set, so status "0" has a seal to show.
        BankUser.set("sealImage", "\"none.png\"");
        ESealActivity done = open("0");
        assertTrue(button(done, "返回个人中心"));
        assertEquals(View.VISIBLE, done.llSealShow.getVisibility());
    }

    /** Without an approved ID card the screen leads to completing it; a refused face check offers a retry. */
    @Test
    public void unapprovedIdCardAndRefusedFaceCheck() throws Exception {
        // This user's sign-in leaves the ID card unapproved, so the screen can only lead to
        // completing it.
        BankUser.signIn("13800000003", "王立军", "");
        ESealActivity s = Host.launch(ESealActivity.class, new Intent());
        assertTrue(button(s, "去完善"));
        click(s.button);
        assertEquals(AuthDriverResultActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ESealActivity f = open(null);
        assertTrue(button(f, "下一步"));
        click(f.llFaceAuth);
        click(f.button);
        // The URL extra arrives only after the server answers, so the wait covers both the started
        // intent and its extra.
        assertTrue(Host.waitFor(() -> shadowOf(f).peekNextStartedActivityForResult() != null
                && shadowOf(f).peekNextStartedActivityForResult().intent.getStringExtra(FaceRecActivity.MY_URL) != null, 10000));
        ShadowActivity.IntentForResult started = shadowOf(f).getNextStartedActivityForResult();
        String page = new String(get(started.intent.getStringExtra(FaceRecActivity.MY_URL)), StandardCharsets.UTF_8);
        // The refuse link ends in result=2.
        Matcher no = Pattern.compile("href=\"([^\"]+result=2)\"").matcher(page);
        assertTrue(no.find());
        get(TestServer.get().baseUrl() + no.group(1));
        // A result code of 0 with no data comes back as the face screen would return it after a
        // refusal.
        shadowOf(f).receiveResult(started.intent, 0, null);
        assertTrue(Host.waitFor(() -> f.llRecFail.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, f.button.getVisibility());
        // The status is still unset after the refused check.
        assertEquals("a refused check changes nothing", null, status());
    }
}
