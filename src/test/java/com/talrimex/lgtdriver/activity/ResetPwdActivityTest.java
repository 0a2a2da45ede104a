/*
 * Tests the password reset screen from its two entry points and against a failing server. reset()
 * runs the shared steps: request a code, pass the captcha, type the code the test server sent,
 * type the password and its repeat, and submit. From login, a mismatched repeat shows the tip and
 * the corrected one changes the server password and stores it for the typed phone only. From
 * security settings the bound phone is filled in and the session stays valid; a 500 reply shows
 * the busy toast and leaves the password unchanged.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.newAccount;
import static com.talrimex.lgtdriver.activity.AccountSteps.next;
import static com.talrimex.lgtdriver.activity.AccountSteps.pref;
import static com.talrimex.lgtdriver.activity.AccountSteps.slide;
import static com.talrimex.lgtdriver.activity.AccountSteps.smsCode;
import static com.talrimex.lgtdriver.activity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Seed;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ResetPwdActivityTest {

    /** Captcha, SMS code, the new password twice, submit. */
    private void reset(ResetPwdActivity reset, String phone, String password, String again) throws Exception {
        click(reset, R.id.bt_get_code);
        slide(0);
        type(reset, R.id.et_yzm, smsCode(phone, null));
        type(reset, R.id.et_pwd, password);
        type(reset, R.id.et_again_pwd, again);
        click(reset, R.id.bt_reset_pwd);
    }

    /** Forgotten password: from the login screen; mismatch is shown; the new password works and is kept for the typed phone. */
    @Test
    public void forgottenPasswordFromLogin() throws Exception {
        String phone = "13910000061";
        newAccount(phone, "Forgot#old1", "CTYPEDRVIVER");
        // A different phone is signed in so the test can show the saved password goes to the typed
        // phone, not to the logged-in one.
        Host.signIn("13800000001");
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, phone);
        click(login, R.id.tv_forget_pwd);
        ResetPwdActivity reset = (ResetPwdActivity) Host.follow(login);
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals(phone, ((android.widget.TextView) reset.findViewById(R.id.et_phone)).getText().toString());

        reset(reset, phone, "Forgot#new1", "Forgot#new2");
        // The mismatch of new1 against new2 is caught on the screen, which shows the tips view.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tv_tips).getVisibility());

        // Only the repeat is retyped; the code and first password from the earlier attempt are
        // reused.
        type(reset, R.id.et_again_pwd, "Forgot#new1");
        click(reset, R.id.bt_reset_pwd);
        assertEquals(ResetPwdSuccessActivity.class.getName(), next(reset, 5000));
        assertEquals("Forgot#new1", TestServer.get().account(phone).password);
        assertEquals("Forgot#new1", pref(R.string.user_pwd_key, phone));
        // The signed-in phone gets no stored password, so the save is keyed by the phone being
        // reset.
        assertNull(pref(R.string.user_pwd_key, "13800000001"));
    }

    /** Reset while logged in: from the security settings, with the bound phone; the login stays. */
    @Test
    public void resetPasswordFromSecuritySettings() throws Exception {
        String phone = "13910000062";
        newAccount(phone, "Reset#old1", "CTYPEDRVIVER");
        String token = Host.signIn(phone);
        SetFingerActivity settings = Host.launch(SetFingerActivity.class, new Intent());
        click(settings, R.id.ll_reset_pwd);
        ResetPwdActivity reset = (ResetPwdActivity) Host.follow(settings);
        assertEquals(phone, ((android.widget.TextView) reset.findViewById(R.id.et_phone)).getText().toString());
        reset(reset, phone, "Reset#new1", "Reset#new1");
        assertEquals(ResetPwdSuccessActivity.class.getName(), next(reset, 5000));
        assertEquals("Reset#new1", TestServer.get().account(phone).password);
        // The token from before the reset still maps to a session, so the reset does not log the
        // user out.
        assertNotNull(TestServer.get().store().session(token));
        Host.follow(reset);
    }

    /** A failed reply (HTTP 500) ends the wait with the busy notice instead of stalling the request. */
    @Test
    public void failedResetReplyIsShown() throws Exception {
        String phone = "13910000063";
        newAccount(phone, "Failed#old1", "CTYPEDRVIVER");
        // Launched directly with the extras the login path sets, so no login screen is needed.
        ResetPwdActivity reset = Host.launch(ResetPwdActivity.class, new Intent()
                .putExtra(ResetPwdActivity.LOGIN_ACTIVITY, "login").putExtra(ResetPwdActivity.INPUT_PHONE, phone));
        // The server fails this path only inside the try; closing restores it, so the password
        // check below and later tests see a working server.
        try (AutoCloseable failing = Seed.failingAccountPath("lgt-app-member/wxLogin/noLoginChangePassword")) {
            reset(reset, phone, "Failed#new1", "Failed#new1");
            // showedToast looks at every toast shown, not only the latest, so a later toast does
            // not make the wait fail.
            assertTrue(Host.waitFor(() -> ShadowToast.showedToast("服务器繁忙，请稍后再试"), 5000));
        }
        assertEquals("Failed#old1", TestServer.get().account(phone).password);
    }
}
