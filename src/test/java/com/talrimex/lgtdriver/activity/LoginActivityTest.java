/*
 * Robolectric tests of the login screen against the stub server: password and SMS-code logins,
 * refusals, the expired-password and several-roles popups, and the version gate reached through
 * the splash. passwordLogin launches the screen, types phone and password, sets the agreement box
 * and taps login. The AccountSteps helpers then read the next started screen, stored preferences,
 * flags and the latest popup. Tests check both what the screen shows or starts and what the stub
 * server recorded: requests, sessions, SMS codes and the account's last role.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.flag;
import static com.talrimex.lgtdriver.activity.AccountSteps.newAccount;
import static com.talrimex.lgtdriver.activity.AccountSteps.next;
import static com.talrimex.lgtdriver.activity.AccountSteps.popup;
import static com.talrimex.lgtdriver.activity.AccountSteps.pref;
import static com.talrimex.lgtdriver.activity.AccountSteps.slide;
import static com.talrimex.lgtdriver.activity.AccountSteps.smsCode;
import static com.talrimex.lgtdriver.activity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.ServerData;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class LoginActivityTest {

    /**
     * The screen is returned right after the tap; replies arrive later, so callers wait with next
     * or Host.waitFor.
     */
    private LoginActivity passwordLogin(String phone, String password, boolean agree) {
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(agree);
        click(login, R.id.bt_login);
        return login;
    }

    /** A registered driver logs in with the password, the role step runs, MainActivity opens. */
    @Test
    public void passwordLoginReachesRoleStepAndOpensMain() {
        LoginActivity login = passwordLogin("13800000001", "Driver#2024", true);
        assertEquals(MainActivity.class.getName(), next(login, 5000));
        // The token stored in preferences must match a live session on the stub server, not just
        // be non-empty.
        String token = pref(R.string.token_key_name, "");
        assertNotNull("the server knows the stored token", TestServer.get().store().session(token));
        assertTrue(TestServer.get().requests().contains("POST lgt-app-member/personalCenter/selectEnduserRoleForLogin"));
        assertEquals("CTYPEDRVIVER", pref(R.string.user_id_user_type, ""));
        assertEquals("Driver#2024", pref(R.string.user_pwd_key, "13800000001"));
        // A password login leaves this flag false, while the SMS-code login below expects it true
        // for its phone.
        assertFalse(flag(R.string.is_finger_code_login_type, "13800000001"));
        assertTrue(login.isFinishing());
    }

    /** The agreement box unticked refuses with its message; a wrong password shows the failure popup. */
    @Test
    public void refusedLogins() {
        // The request count is taken before the test, so the subList below holds only this test's
        // requests.
        int requests = TestServer.get().requests().size();
        LoginActivity login = passwordLogin("13800000001", "Driver#2024", false);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // The test idles so that a token request, had one been sent, would already be recorded.
        Host.idleFor(300);
        assertFalse(TestServer.get().requests().subList(requests, TestServer.get().requests().size())
                .stream().anyMatch(r -> r.endsWith("oauth/token")));

        login = passwordLogin("13800000001", "wrong#pass1", true);
        // The result of waitFor is not checked; the next assertion fails if no popup appeared.
        Host.waitFor(() -> popup() != null && popup().isShowing(), 5000);
        assertTrue(Host.texts(popup().getContentView()).contains("用户名或密码错误"));
        // After a wrong password no screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** An expired password offers the reset screen with the typed phone. */
    @Test
    public void expiredPasswordOffersReset() {
        // The test relies on this phone's password being expired in the stub data.
        LoginActivity login = passwordLogin("13800000004", "Old#pass1", true);
        Host.waitFor(() -> popup() != null && popup().isShowing(), 5000);
        // Confirming the popup starts the reset screen, carrying the typed phone and the login
        // origin.
        click(popup().getContentView().findViewById(R.id.tv_single_ok));
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000004", reset.getStringExtra("input_phone"));
        assertEquals("login", reset.getStringExtra("loginactivity"));
    }

    /** Captcha slid home → code sent → code login → MainActivity; closing the captcha sends nothing. */
    @Test
    public void smsCodeLogin() throws Exception {
        String phone = "13910000031";
        newAccount(phone, "Code#login1", "CTYPEDRVIVER");
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_login_by_code);
        type(login, R.id.et_login_phone, phone);

        click(login, R.id.bt_get_code);
        // slide(2) is the closing case: the popup is gone and, half a second later, no code was
        // sent.
        slide(2);
        assertFalse(popup().isShowing());
        Host.idleFor(500);
        assertNull(TestServer.get().lastSmsCode(phone));

        click(login, R.id.bt_get_code);
        // slide(0) completes the captcha, after which the sent code is fetched from the stub
        // server.
        slide(0);
        String code = smsCode(phone, null);
        assertNotNull(code);
        type(login, R.id.et_login_yzm, code);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), next(login, 5000));
        assertTrue(flag(R.string.is_finger_code_login_type, phone));
    }

    /** An account with two roles picks one in the popup; the server's current role follows. */
    @Test
    public void severalRolesChooseOne() {
        // The new account holds both roles, so the login shows the role popup.
        newAccount("13910000041", "Roles#2024", "CTYPEDRVIVER", "CTYPECAPTAIN");
        LoginActivity login = passwordLogin("13910000041", "Roles#2024", true);
        Host.waitFor(() -> popup() != null && popup().isShowing(), 5000);
        PopupWindow roles = popup();
        assertTrue(Host.texts(roles.getContentView()).contains("请选择登录身份"));
        // In this popup the cancel button picks the captain role, both in preferences and as the
        // server's last role.
        click(roles.getContentView().findViewById(R.id.tv_double_cancel));
        assertEquals(MainActivity.class.getName(), next(login, 5000));
        assertEquals("CTYPECAPTAIN", pref(R.string.user_id_user_type, ""));
        assertEquals("CTYPECAPTAIN", TestServer.get().account("13910000041").lastRole);
    }

    /** A newer version in the server's data (above the manifest's versionCode 1) blocks login. */
    @Test
    public void newerVersionBlocksLogin() {
        // The added version 2 is above the manifest's 1. The returned remover runs in finally so
        // later tests see the original version data.
        Runnable removeVersion = ServerData.addAppVersion(2, "1.1.0", "新版本");
        try {
            // The version is reset to 0 so the assertion that it reads 1 proves the splash set it.
            PublicApplication.currVerNo = 0;
            PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication().getString(R.string.first_install_key), false);
            SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
            Host.idleFor(SplashActivity.DELAY_TIME + 100);
            assertEquals(1, PublicApplication.currVerNo);
            LoginActivity login = (LoginActivity) Host.follow(splash);
            // The splash only starts the version check, so the test waits until the server's
            // version 2 is stored.
            Host.waitFor(() -> PublicApplication.latestVerNo == 2, 5000);
            assertTrue(Host.texts(popup().getContentView()).contains("发现新版本 1.1.0"));
            type(login, R.id.et_login_phone, "13800000001");
            type(login, R.id.et_login_pwd, "Driver#2024");
            ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
            click(login, R.id.bt_login);
            assertEquals("请更新至最新版本", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            removeVersion.run();
            // latestVerNo is static, so it is cleared so that later logins are not refused as
            // outdated.
            PublicApplication.latestVerNo = 0;
        }
    }
}
