/*
 * Covers sign-up on the register screen and the two ways out of the first-login screen that
 * follows. withCode fills the phone, passes the captcha slide, types the SMS code the test server
 * issued and ticks the agreement; register adds a password, submits and follows to the next
 * activity once the server holds the account. One test skips verification and checks the session
 * and stored phone, another chooses the captain role and checks it is saved on the server and
 * locally. The last checks that weak passwords and an unticked agreement are refused before any
 * account exists.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.next;
import static com.talrimex.lgtdriver.activity.AccountSteps.pref;
import static com.talrimex.lgtdriver.activity.AccountSteps.slide;
import static com.talrimex.lgtdriver.activity.AccountSteps.smsCode;
import static com.talrimex.lgtdriver.activity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class RegisterActivityTest {

    /**
     * The exact toast expected for every refused password; it is compared whole, so any change to
     * the app's wording fails the test.
     */
    private static final String RULE = "密码长度应为8~16位，包含数字、字母（大小写不限）、特殊字符";

    /** Fills the register screen up to the password: phone, captcha, SMS code, agreement ticked. */
    private RegisterActivity withCode(String phone) throws Exception {
        RegisterActivity reg = Host.launch(RegisterActivity.class, new Intent());
        type(reg, R.id.et_login_phone, phone);
        click(reg, R.id.bt_get_code);
        // The slide step comes between the code request and reading the code, which smsCode then
        // fetches for this phone.
        slide(0);
        type(reg, R.id.et_login_yzm, smsCode(phone, null));
        // The server keeps the code before it answers; the screen's toast on that answer must not
        // come after the toasts the test reads.
        Host.waitFor(() -> reg.getString(R.string.toast_code).equals(ShadowToast.getTextOfLatestToast()), 5000);
        ((CheckBox) reg.findViewById(R.id.cb_agreement)).setChecked(true);
        return reg;
    }

    /** Registers phone with password and follows to the first-login screen. */
    private RealNameAuthActivity register(String phone, String password) throws Exception {
        RegisterActivity reg = withCode(phone);
        type(reg, R.id.et_login_pwd, password);
        click(reg, R.id.bt_login);
        // next waits up to 5000 ms for the started activity's class; the account check confirms
        // registration reached the server, not only the screen.
        assertEquals(RealNameAuthActivity.class.getName(), next(reg, 5000));
        assertNotNull(TestServer.get().account(phone));
        return (RealNameAuthActivity) Host.follow(reg);
    }

    /** Register, then skip verification: logged in, MainActivity on the Me tab. */
    @Test
    public void registerThenSkipOpensMain() throws Exception {
        RealNameAuthActivity first = register("13910000051", "Reg#2024ab");
        click(first, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), next(first, 5000));
        assertTrue(BaseActivity.isShowMe);
        assertNotNull(TestServer.get().store().session(pref(R.string.token_key_name, "")));
        assertEquals("13910000051", pref(R.string.user_id_user_phone, ""));
        // isShowMe is static and outlives this test, so it is reset here for tests that run
        // afterwards.
        BaseActivity.isShowMe = false;
    }

    /** Register, then verify: the role screen; the chosen role is saved and certification opens. */
    @Test
    public void registerThenVerifyChoosesRole() throws Exception {
        RealNameAuthActivity first = register("13910000052", "Reg#2024cd");
        click(first, R.id.tv_auth);
        assertEquals(SelectAuthRoleActivity.class.getName(), next(first, 5000));
        SelectAuthRoleActivity role = (SelectAuthRoleActivity) Host.follow(first);
        // The role screen learns it was opened from registration through this extra.
        assertTrue(role.getIntent().getBooleanExtra(AuthDriverResultActivity.IS_FROM_REG, false));
        click(role, R.id.rl_captain);
        click(role, R.id.bt_next);
        // Choosing the captain row and pressing next opens certification, and the role is saved
        // before that screen starts.
        assertEquals(AuthDriverResultActivity.class.getName(), next(role, 5000));
        Intent cert = shadowOf(role).getNextStartedActivity();
        assertTrue(cert.getBooleanExtra(AuthDriverResultActivity.IS_FROM_SELECT, false));
        assertTrue(TestServer.get().account("13910000052").hasRole("CTYPECAPTAIN"));
        assertEquals("CTYPECAPTAIN", pref(R.string.user_id_user_type, ""));
    }

    /** PatternUtils' password rule: 8-16 characters with a digit, a letter and a special character. */
    @Test
    public void weakPasswordsAreRefused() throws Exception {
        RegisterActivity reg = withCode("13910000053");
        // Each value breaks the rule once: no digit or special character, no special character, 7
        // characters, 17 characters, and an embedded space.
        for (String weak : new String[]{"abcdefgh", "abcd1234", "Ab#1234", "Ab#4567890123456x", "Ab# 12345"}) {
            type(reg, R.id.et_login_pwd, weak);
            // Resetting before each click makes the assertion read this attempt's toast, not the
            // previous attempt's identical text.
            ShadowToast.reset();
            click(reg, R.id.bt_login);
            assertEquals(weak, RULE, ShadowToast.getTextOfLatestToast());
        }
        // A valid password with the agreement unticked is refused on the agreement alone.
        type(reg, R.id.et_login_pwd, "Ab#12345");
        ((CheckBox) reg.findViewById(R.id.cb_agreement)).setChecked(false);
        click(reg, R.id.bt_login);
        assertEquals("请阅读并同意下方政策及协议", ShadowToast.getTextOfLatestToast());
        // The pause gives any stray request time to reach the server before asserting that no
        // account was created.
        Host.idleFor(300);
        assertNull(TestServer.get().account("13910000053"));
    }
}
