/*
 * Follows fingerprint login from its offer after a password login to its use from the splash
 * screen. The device is prepared by AccountSteps.fingerprintDevice before each test. AccountSteps
 * also supplies account creation, typing, clicks, the sensor touch and the per-phone preference
 * flags. The second half clears the stored token and sets the user name and first-install flag by
 * hand before launching the splash, which must then lead to the fingerprint screen.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.fingerprintDevice;
import static com.talrimex.lgtdriver.activity.AccountSteps.flag;
import static com.talrimex.lgtdriver.activity.AccountSteps.newAccount;
import static com.talrimex.lgtdriver.activity.AccountSteps.next;
import static com.talrimex.lgtdriver.activity.AccountSteps.touchSensor;
import static com.talrimex.lgtdriver.activity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class FingerprintLoginTest {

    @Before
    public void device() {
        fingerprintDevice();
    }

    /** After a password login MainActivity offers fingerprint login; enabled; later the splash leads to it and it logs in. */
    @Test
    public void offeredAfterLoginEnabledThenUsedFromSplash() {
        String phone = "13910000071";
        newAccount(phone, "Finger#pw1", "CTYPECAPTAIN");
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "Finger#pw1");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.bt_login);
        // next gives the class name of the activity the login started, within the timeout.
        assertEquals(MainActivity.class.getName(), next(login, 5000));
        Host.follow(login);

        // MainActivity shows the offer as a dialog right after the password login.
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.tv_ok));
        // Accepting the offer waits for a sensor touch. After the touch, the open flag is set for
        // this phone and the tips flag is cleared.
        touchSensor();
        assertTrue(flag(R.string.is_open_finger_login, phone));
        // The default of true means a missing key fails this check; the key is the tips string
        // followed by the phone.
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication().getString(R.string.is_show_finger_login_tips) + phone, true));

        // A later start after the session ended; the Me tab has stored the user's name meanwhile.
        Context app = RuntimeEnvironment.getApplication();
        // With no token the session has ended, so the splash cannot go straight to the main
        // screen.
        PreferenceUtils.setString(app.getString(R.string.token_key_name), null);
        PreferenceUtils.setString(app.getString(R.string.user_id_user_name), "指纹用户");
        // Marks the app as already installed so the splash does not treat this as a first start.
        PreferenceUtils.setBoolean(app.getString(R.string.first_install_key), false);
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        // Idling just past the splash delay lets its timed navigation run.
        Host.idleFor(SplashActivity.DELAY_TIME + 100);
        FingerLoginActivity finger = (FingerLoginActivity) Host.follow(splash);
        // The welcome line hides the middle four digits of the phone.
        assertTrue(Host.texts(finger.getWindow().getDecorView()).contains("1391****0071   欢迎回来!"));
        click(finger, R.id.iv_finger_tips);
        touchSensor();
        assertEquals(MainActivity.class.getName(), next(finger, 5000));
        // A stored token again shows that the fingerprint login created a session.
        assertTrue(PreferenceUtils.getString(app.getString(R.string.token_key_name), null) != null);
    }
}
