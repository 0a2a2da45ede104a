/*
 * Checks how the app reacts when the server ends a login and when HttpTool's network events arrive
 * over EventBus. The first test logs the token out on the server, then makes a request from
 * security settings and expects the login screen, a cleared token and a notice, with the account's
 * cancel request untouched. The second posts the event strings directly and checks the toasts. It
 * then empties the preferences to show that the same network error now sends the user to login.
 */
package com.talrimex.lgtdriver.activity;

import static com.talrimex.lgtdriver.activity.AccountSteps.click;
import static com.talrimex.lgtdriver.activity.AccountSteps.newAccount;
import static com.talrimex.lgtdriver.activity.AccountSteps.next;
import static com.talrimex.lgtdriver.activity.AccountSteps.popup;
import static com.talrimex.lgtdriver.activity.AccountSteps.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrimex.lgtdriver.AppRunner;
import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Store;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SessionExpiryTest {

    /** The server has ended the login (HTTP 401, code "1"); the next request brings the user back to login. */
    @Test
    public void endedSessionGoesBackToLogin() {
        String phone = "13910000121";
        newAccount(phone, "Expire#pw1", "CTYPEDRVIVER");
        String token = Host.signIn(phone);
        SetFingerActivity settings = Host.launch(SetFingerActivity.class, new Intent());
        Store store = TestServer.get().store();
        synchronized (store) {
            store.logout(token);
        }
        // ll_off and the popup's confirm send a request that the server answers as a lost session,
        // since the token was logged out just before.
        click(settings, R.id.ll_off);
        click(popup().getContentView().findViewById(R.id.tv_double_ok));
        assertEquals(LoginActivity.class.getName(), next(settings, 5000));
        // The stored token is gone once the app is redirected to login.
        assertNull(pref(R.string.token_key_name, ""));
        assertEquals("账号信息已变更，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // cancelRequestedAt staying 0 shows the request made from the popup did not go through.
        assertEquals(0, TestServer.get().account(phone).cancelRequestedAt);
    }

    /** HttpTool's other events: a network error with the login kept only tells; with the store emptied it goes to login; a server error tells. */
    @Test
    public void otherNetworkEvents() {
        Host.signIn("13800000001");
        SetFingerActivity settings = Host.launch(SetFingerActivity.class, new Intent());
        EventBus.getDefault().post("server_error");
        // The short idle lets the main looper run the subscriber before the toast is read.
        Host.idleFor(10);
        assertEquals("服务器繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post("neterror");
        Host.idleFor(10);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // While a token is still stored, a network error only shows a toast and the screen stays.
        assertFalse(settings.isFinishing());

        // Removing all preferences drops the token, so the same event is now handled as a lost
        // login.
        PreferenceUtils.removeAll();
        EventBus.getDefault().post("neterror");
        Host.idleFor(10);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
