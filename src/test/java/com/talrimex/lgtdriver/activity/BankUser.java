package com.talrimex.lgtdriver.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * The bank and e-seal tests' user (13800000011 of the data file) and its server state. The
 * server's Gson is not the sandbox's, so its profile is changed and read through reflection.
 */
final class BankUser {
    static final String PHONE = "13800000011";
    static final String NAME = "孙立华";
    static final String IDCARD = "110105199001011234";

    private BankUser() {
    }

    /** Signed in, with the name and ID number the Me tab's getData stores. */
    static void signIn(String phone, String name, String idcard) {
        Host.signIn(phone);
        Context c = RuntimeEnvironment.getApplication();
        PreferenceUtils.setString(c.getString(R.string.user_id_user_name), name);
        PreferenceUtils.setString(c.getString(R.string.user_id_card_no), idcard);
    }

    static void signIn() {
        signIn(PHONE, NAME, IDCARD);
    }

    /** Sets (json) or removes (null) a profile key of the user on the server. */
    static void set(String key, String json) {
        try {
            Account a = TestServer.get().account(PHONE);
            Object profile = Account.class.getField("profile").get(a);
            synchronized (TestServer.get().store()) {
                profile.getClass().getMethod("remove", String.class).invoke(profile, key);
                if (json != null) {
                    ClassLoader l = profile.getClass().getClassLoader();
                    Object value = l.loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
                    profile.getClass().getMethod("add", String.class, l.loadClass("com.google.gson.JsonElement")).invoke(profile, key, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Cards on the server, the first the default. */
    static void cards(String... acctNos) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < acctNos.length; i++) {
            b.append(i == 0 ? "" : ",").append("{\"acctNo\":\"").append(acctNos[i]).append("\",\"occBankPhone\":\"")
                    .append(PHONE).append("\",\"isDefault\":").append(i == 0).append('}');
        }
        set("bankCards", b.append(']').toString());
        set("myBankNum", "\"" + acctNos.length + "\"");
    }

    /** The user's profile on the server as JSON text. */
    static String profile() {
        try {
            synchronized (TestServer.get().store()) {
                return String.valueOf(Account.class.getField("profile").get(TestServer.get().account(PHONE)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String lastCode() {
        return TestServer.get().lastSmsCode(PHONE);
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap until it has). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Slides the check page of the latest popup to the end, as its page reports it. */
    static void passSlider() {
        View page = popup().getContentView().findViewById(R.id.webview);
        Object bridge = shadowOf((WebView) page).getJavascriptInterface("testInterface");
        try {
            bridge.getClass().getMethod("getSlideData", int.class).invoke(bridge, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
