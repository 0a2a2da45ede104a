package com.talrimex.lgtdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives screens as the Android host would: starts what the app asks for and runs the main looper. */
public final class Host {
    private Host() {
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        clicksEnabled();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    /**
     * ButterKnife's click debouncer is one static flag that a posted runnable sets back; a test
     * that ends right after a click would leave it off for the next.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that {@code from} asked for last, or returns null if it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs a registered user of the server's data in, as a finished login leaves the store: the
     * token, the phone, and the privacy popup already agreed.
     */
    public static String signIn(String phone) {
        Context c = RuntimeEnvironment.getApplication();
        String token = TestServer.get().newToken(phone);
        PreferenceUtils.setBoolean(c.getString(R.string.first_install_key), false);
        PreferenceUtils.setString(c.getString(R.string.token_key_name), token);
        PreferenceUtils.setString(c.getString(R.string.user_id_user_phone), phone);
        return token;
    }

    /** Runs the main looper (and waits for background replies) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // waits of 2 s and more are for replies, which a busy machine slows down; shorter ones
        // only let the looper run a while
        long end = System.currentTimeMillis() + (millis >= 2000 ? 3 * millis : millis);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets app time pass on the main looper (e.g. the splash delay). */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (((TextView) v).getHint() != null) {
                out.add("[" + ((TextView) v).getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

}
