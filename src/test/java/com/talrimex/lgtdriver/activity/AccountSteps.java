package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.AndroidKeyStoreStandIn;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.Store;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Steps the account tests share: accounts of their own on the server, the captcha page, views. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** A fresh account (phones 1391xxxxxxx are this area's) with the given roles. */
    static Account newAccount(String phone, String password, String... roles) {
        Store store = TestServer.get().store();
        synchronized (store) {
            Account a = store.createAccount(phone, password);
            for (String role : roles) {
                store.addRole(a, role);
            }
            return a;
        }
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Acts as the captcha page (a WebView runs no script here): calls the interface the screen
     * registered as "testInterface" with 0 (slid home) or 2 (closed), then runs the looper.
     */
    static void slide(int value) throws Exception {
        WebView page = popup().getContentView().findViewById(R.id.webview);
        Object bridge = shadowOf(page).getJavascriptInterface("testInterface");
        assertNotNull("the captcha page's interface", bridge);
        bridge.getClass().getMethod("getSlideData", int.class).invoke(bridge, value);
        Host.idleFor(10);
    }

    /** Waits for the SMS code the server sent to phone after the call. */
    static String smsCode(String phone, String before) {
        Host.waitFor(() -> {
            String c = TestServer.get().lastSmsCode(phone);
            return c != null && !c.equals(before);
        }, 5000);
        return TestServer.get().lastSmsCode(phone);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Taps a view and runs the looper, which also lets ButterKnife's click debouncing (one tap per
     * frame, across all views) take the next tap.
     */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        Host.idleFor(10);
    }

    /** Waits for the activity to ask for another screen; returns its class name (or null). */
    static String next(Activity a, long millis) {
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, millis);
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** A stored string: the key is the string resource's value plus the suffix (e.g. the phone). */
    static String pref(int keyRes, String suffix) {
        return PreferenceUtils.getString(RuntimeEnvironment.getApplication().getString(keyRes) + suffix, null);
    }

    static boolean flag(int keyRes, String suffix) {
        return PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication().getString(keyRes) + suffix, false);
    }

    /** A device with a fingerprint sensor, one enrolled finger, a secure lock screen and its key store. */
    static void fingerprintDevice() {
        AndroidKeyStoreStandIn.install();
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    static ShadowFingerprintManager sensor() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** The user lays the enrolled finger on the sensor the fingerprint dialog listens to. */
    static void touchSensor() {
        Host.idleFor(10);
        sensor().authenticationSucceeds();
        Host.idleFor(10);
    }
}
