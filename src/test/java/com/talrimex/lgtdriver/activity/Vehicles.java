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
     * Takes a photo for a document slot as the user does: the slot's sample, the camera choice,
     * and the camera's result naming the image file.
     */
    static void pick(Activity a, View slot, File image) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        slot.performClick();
        android.widget.PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (tips != null && tips.isShowing() && tips.getContentView().findViewById(R.id.tv_single_ok) != null) {
            tips.getContentView().findViewById(R.id.tv_single_ok).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cam).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("image_path", image.getPath()));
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
