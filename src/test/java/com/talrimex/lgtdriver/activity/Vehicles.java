package com.talrimex.lgtdriver.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Seed;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** What the vehicle and insurance tests share: a fresh certified driver, a bound car, a photo. */
final class Vehicles {
    private Vehicles() {
    }

    /**
     * ButterKnife's click debouncing is re-enabled by a task on the main looper; a test that ends
     * right after a click drops that task with the looper, and later clicks would be ignored.
     */
    static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new certified driver of the server, signed in; returns the phone. */
    static String driver() {
        clicksEnabled();
        String phone = Seed.driver();
        Host.signIn(phone);
        return phone;
    }

    /**
     * Takes a photo for a document slot as the user does: the slot's sample (if it shows one),
     * the camera choice, and the camera's result naming the image file.
     */
    static void pick(Activity a, View slot, File image) {
        pickWith(a, slot::performClick, image);
    }

    static void pickWith(Activity a, Runnable openSlot, File image) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.waitFor(() -> true, 0); // the binding takes clicks again once the looper has run
        openSlot.run();
        android.widget.PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (tips != null && tips != before && tips.getContentView().findViewById(R.id.tv_single_ok) != null) {
            tips.getContentView().findViewById(R.id.tv_single_ok).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cam).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("image_path", image.getPath()));
    }

    /** Clicks a bound view and lets the main looper run (the binding ignores clicks until it has). */
    static void click(View v) {
        v.performClick();
        Host.waitFor(() -> true, 0);
    }

    /** Clicks the view showing exactly this text in the latest dialog (a picker's row or button). */
    static void choose(String text) {
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (up to a minute: upload and recognition) until the text shows on the screen. */
    static boolean shows(Activity a, String text) {
        return Host.waitFor(() -> Host.texts(a.getWindow().getDecorView()).toString().contains(text), 60000);
    }

    /** The text of the latest toast, also of the custom-view ones. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            TextView v = t.getView().findViewById(R.id.toast_layout_root);
            if (v != null) {
                return v.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
