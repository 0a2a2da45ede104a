/*
 * Robolectric tests of the splash flow; Host.idleFor runs the main looper past
 * SplashActivity.DELAY_TIME so that delayed steps fire. On a first install, the privacy popup
 * appears after the delay: agreeing stores the first-install flag as false and, after a second
 * delay, opens login; disagreeing shows an explanation dialog and leaves the flag unset. When the
 * flag is already false, no popup appears and the stored token decides the target: none or one
 * unknown to the server leads to login, a known one to MainActivity with the profile stored.
 * Preferences are written before the launch because the splash reads them at start.
 */
package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class SplashActivityTest {

    /**
     * Runs the looper 100 ms past the delay so that the posted popup has been shown, then fails
     * with a message if no popup exists or it is not showing.
     */
    private PopupWindow privacyPopup(SplashActivity splash) {
        Host.idleFor(SplashActivity.DELAY_TIME + 100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("privacy popup after the splash delay", popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void firstInstallAgreeStoresFlagAndOpensLogin() {
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        PopupWindow popup = privacyPopup(splash);
        popup.getContentView().findViewById(R.id.bt_yes).performClick();
        // The default of true stands for "never written", so reading false proves that agreeing
        // stored the flag.
        assertFalse(PreferenceUtils.getBoolean(splash.getString(R.string.first_install_key), true));
        // Login opens only after a second delay that follows the agreement, hence the second idle.
        Host.idleFor(SplashActivity.DELAY_TIME + 100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Launching LoginActivity with the captured intent checks that the intent actually starts
        // it.
        Host.launch(LoginActivity.class, next);
    }

    @Test
    public void disagreeShowsExplanation() {
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        privacyPopup(splash).getContentView().findViewById(R.id.bt_no).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertNotNull(explain.findViewById(R.id.bt_open));
        assertFalse(splash.isFinishing());
        // Still true through the default: disagreeing writes nothing, so the next start asks
        // again.
        assertTrue(PreferenceUtils.getBoolean(splash.getString(R.string.first_install_key), true));
        explain.findViewById(R.id.bt_open).performClick();
        assertFalse(explain.isShowing());
    }

    /** Back during the splash delay: nothing opens after the splash has gone. */
    @Test
    public void backDuringTheDelayOpensNothing() {
        // With the flag already false the popup is skipped, so the delay leads straight to
        // navigation, the step that back must cancel.
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication().getString(R.string.first_install_key), false);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        c.get().onBackPressed();
        // The activity is destroyed before the delay elapses; the null result after idling proves
        // that the pending start did not fire once the splash was gone.
        c.pause().stop().destroy();
        Host.idleFor(SplashActivity.DELAY_TIME + 100);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void laterStartWithoutTokenGoesStraightToLogin() {
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication().getString(R.string.first_install_key), false);
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        Host.idleFor(SplashActivity.DELAY_TIME + 100);
        // No popup at all on a later start, not merely one that is hidden.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls in 100 ms looper steps for up to 5000 ms, because the token check answers from the
     * server asynchronously. peek leaves the intent queued, so the following
     * getNextStartedActivity still returns it.
     */
    private String startsAfterSplash() {
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        Host.waitFor(() -> {
            Host.idleFor(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        }, 5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    /** A stored token the server knows: getUserInfo, the profile is stored, MainActivity opens. */
    @Test
    public void storedTokenOpensMain() {
        Host.signIn("13800000001");
        assertEquals(MainActivity.class.getName(), startsAfterSplash());
        // The user type and audit status come from the getUserInfo response and are stored before
        // MainActivity is started.
        assertEquals("CTYPEDRVIVER", PreferenceUtils.getString(RuntimeEnvironment.getApplication().getString(R.string.user_id_user_type), ""));
        assertEquals("PASSNODE", PreferenceUtils.getString(RuntimeEnvironment.getApplication().getString(R.string.user_audit_status), ""));
    }

    /** A stored token the server no longer knows (401, code "1") leads to the login screen. */
    @Test
    public void unknownTokenOpensLogin() {
        Host.signIn("13800000001");
        // Overwrites the signed-in token with one the server does not hold, so the check fails and
        // the flow falls back to login.
        PreferenceUtils.setString(RuntimeEnvironment.getApplication().getString(R.string.token_key_name), "ended-session");
        assertEquals(LoginActivity.class.getName(), startsAfterSplash());
    }
}
