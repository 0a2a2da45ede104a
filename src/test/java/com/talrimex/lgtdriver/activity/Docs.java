package com.talrimex.lgtdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.Account;
import com.talrimex.lgtdriver.stubserver.PlatformServer;
import com.talrimex.lgtdriver.stubserver.TestServer;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.idcardcamera.camera.CameraActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Document pictures (label/value lines drawn in a Chinese font, needs @GraphicsMode(NATIVE)) and
 * the host's side of handing one to a screen: the gallery's or the camera app's answer.
 */
final class Docs {
    private static final String FONT = "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc";

    private Docs() {
    }

    /** A JPEG of a card with these lines. */
    static File card(String... lines) throws IOException {
        Bitmap b = Bitmap.createBitmap(1000, 120 + 90 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(44);
        p.setTypeface(Typeface.createFromFile(FONT));
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], 40, 100 + 90 * i, p);
        }
        File f = File.createTempFile("card", ".jpg");
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** A tap on a view of the screen (the looper runs after it, as between a user's taps). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's progress dialog has closed (its background work answered). */
    static void settle() {
        assertTrue("still busy", Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 30000));
    }

    /** A new driver on the server, signed in as a driver's login leaves the store (role and end-user id). */
    static Account driver(String phone) {
        PlatformServer s = TestServer.get();
        Account a;
        synchronized (s.store()) {
            a = s.store().createAccount(phone, "Driver#2024");
            s.store().addRole(a, Account.DRIVER);
        }
        Host.signIn(phone);
        Context c = RuntimeEnvironment.getApplication();
        PreferenceUtils.setString(c.getString(R.string.user_id_user_type), Account.DRIVER);
        PreferenceUtils.setInt(c.getString(R.string.user_id_user_id), a.roles.get(Account.DRIVER));
        return a;
    }

    /**
     * Sets documents of an account (pairs of key and value) as the server holds them. Through
     * reflection: the server's Gson classes are not the sandbox's.
     */
    static void hold(Account a, String... keyValues) {
        synchronized (TestServer.get().store()) {
            try {
                Object docs = Account.class.getField("documents").get(a);
                for (int i = 0; i < keyValues.length; i += 2) {
                    docs.getClass().getMethod("addProperty", String.class, String.class).invoke(docs, keyValues[i], keyValues[i + 1]);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of a TextView of the screen. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps OK on the sample popup and picks the camera (permission granted) or album in the sheet that follows. */
    static void choose(boolean camera) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_single_ok).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(camera ? R.id.bt_cam : R.id.bt_album).performClick();
    }

    /** The gallery's answer to the picker the screen opened last: this file, as its content:// media Uri. */
    static void pickFromAlbum(Activity screen, File picture) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(HostGallery.add(picture)));
    }

    /** The camera app's answer to the CameraActivity the screen opened last: this picture. */
    static void shoot(Activity screen, File picture) throws IOException {
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        SignFlow.freshFileRoots();
        CameraActivity camera = Host.launch(CameraActivity.class, open);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        try (OutputStream o = camera.getContentResolver().openOutputStream(out)) {
            o.write(Files.readAllBytes(picture.toPath()));
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
