/*
 * Robolectric tests that drive the settings screen end to end against the stub server, covering
 * the fingerprint switch, the phone change and account cancellation. Each test creates its own
 * account, signs it in and launches SetFingerActivity through settingsOf, then works the screen by
 * clicks, popups and the activities it starts. Results are checked in stored preferences and in
 * the TestServer's account records, and Host.waitFor polls for replies that arrive asynchronously.
 * Each test uses its own phone number, so the accounts of different tests stay apart.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.fingerprintDevice;
import static com.talrimex.lgtdriver.activity.AccountSteps.flag;
import static com.talrimex.lgtdriver.activity.AccountSteps.newAccount;
import static com.talrimex.lgtdriver.activity.AccountSteps.next;
import static com.talrimex.lgtdriver.activity.AccountSteps.popup;
import static com.talrimex.lgtdriver.activity.AccountSteps.pref;
import static com.talrimex.lgtdriver.activity.AccountSteps.smsCode;
import static com.talrimex.lgtdriver.activity.AccountSteps.touchSensor;
import static com.talrimex.lgtdriver.activity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SetFingerActivityTest {

    /**
     * Order matters: the account must exist before Host.signIn, and the sign-in must happen before
     * the launch, so the screen opens for a signed-in user of type "CTYPEDRVIVER".
     */
    private SetFingerActivity settingsOf(String phone, String password) {
        newAccount(phone, password, "CTYPEDRVIVER");
        Host.signIn(phone);
        return Host.launch(SetFingerActivity.class, new Intent());
    }

    /** Types into the password popup and confirms it. */
    private void confirmPassword(String password) {
        // Works on whatever popup() returns, so it must be called right after the click that opens
        // the password popup.
        View pop = popup().getContentView();
        ((TextView) pop.findViewById(R.id.et_toast_input)).setText(password);
        click(pop.findViewById(R.id.tv_ok));
    }

    /** Fingerprint on (after a code login: the password is checked first) and off. */
    @Test
    public void fingerprintOnAndOff() {
        // Called before settingsOf, so the fingerprint setup is in place when the screen is
        // created.
        fingerprintDevice();
        String phone = "13910000081";
        SetFingerActivity settings = settingsOf(phone, "Safe#pw81");
        // A fresh account starts with fingerprint login off, which the screen shows as the
        // closed-switch icon.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_close).getVisibility());

        click(settings, R.id.iv_close);
        confirmPassword("Wrong#pw81");
        // Waits up to 5000 ms for the error toast, so the flag is checked only after the reply has
        // been handled.
        Host.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A wrong password must leave the flag off.
        assertFalse(flag(R.string.is_open_finger_login, phone));

        click(settings, R.id.iv_close);
        confirmPassword("Safe#pw81");
        // The password being saved under user_pwd_key for this phone is what marks the check as
        // passed; the flag still waits for the sensor.
        Host.waitFor(() -> "Safe#pw81".equals(pref(R.string.user_pwd_key, phone)), 5000);
        touchSensor();
        // The flag turns on only after touchSensor.
        assertTrue(flag(R.string.is_open_finger_login, phone));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_open).getVisibility());

        // Switching off asks for no password: one click clears the flag and brings back the closed
        // icon.
        click(settings, R.id.iv_open);
        assertFalse(flag(R.string.is_open_finger_login, phone));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_close).getVisibility());
    }

    /** Change phone: the bound phone proves itself, then the new phone is bound; back to login. */
    @Test
    public void changePhone() {
        String phone = "13910000082";
        String newPhone = "13910000083";
        SetFingerActivity settings = settingsOf(phone, "Safe#pw82");
        click(settings, R.id.ll_change_phone);
        ChangePhoneAuthActivity change = (ChangePhoneAuthActivity) Host.follow(settings);
        // The bound phone is shown masked, keeping the first three and the last four digits.
        assertTrue(Host.texts(change.getWindow().getDecorView()).contains("139****0082"));

        click(change, R.id.bt_get_code);
        // smsCode reads the code the stub server issued for this phone after bt_get_code.
        type(change, R.id.et_code, smsCode(phone, null));
        click(change, R.id.bt_next);
        // The new-phone section shows only once the old phone's code is accepted, and the old
        // section hides.
        Host.waitFor(() -> change.findViewById(R.id.ll_new_phone).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, change.findViewById(R.id.ll_old_phone).getVisibility());

        type(change, R.id.et_new_phone, newPhone);
        click(change, R.id.bt_get_new_code);
        type(change, R.id.et_new_code, smsCode(newPhone, null));
        click(change, R.id.bt_commit);
        assertEquals(LoginActivity.class.getName(), next(change, 5000));
        // The server keys accounts by phone, so after the change the record is under the new
        // number and nothing is left under the old one.
        assertEquals(newPhone, TestServer.get().account(newPhone).phone);
        assertNull(TestServer.get().account(phone));
        // The token is cleared, so the user has to sign in again with the new phone.
        assertNull(pref(R.string.token_key_name, ""));
    }

    /** Cancel account: confirm, the server takes the request, the login screen opens. */
    @Test
    public void cancelAccount() {
        String phone = "13910000084";
        SetFingerActivity settings = settingsOf(phone, "Safe#pw84");
        click(settings, R.id.ll_off);
        assertTrue(Host.texts(popup().getContentView()).contains("账号注销"));
        // tv_double_ok is the confirming button of the two-button popup.
        click(popup().getContentView().findViewById(R.id.tv_double_ok));
        assertEquals(LoginActivity.class.getName(), next(settings, 5000));
        // A positive cancelRequestedAt shows the server recorded the request; it does not remove
        // the account.
        assertTrue(TestServer.get().account(phone).cancelRequestedAt > 0);
        assertNull(pref(R.string.token_key_name, ""));
        // The settings screen finishes, so going back cannot return to a cancelled session.
        assertTrue(settings.isFinishing());
    }
}
