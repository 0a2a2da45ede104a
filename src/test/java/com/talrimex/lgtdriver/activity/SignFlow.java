package com.talrimex.lgtdriver.activity;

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
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrimex.lgtdriver.Host;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.stubserver.SignData;
import com.talrimex.lgtdriver.utils.idcardcamera.camera.CameraActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

/** What the sign-in tests share: the driver of the data file, the device, the camera, waybills, pickers and popups. */
final class SignFlow {
    /** A certified driver with two approved cars (stubs/server-data.example.json). */
    static final String DRIVER = "13800000091";

    private SignFlow() {
    }

    /** Signs the driver in, grants the permissions the screens ask for and puts the device at lng,lat. */
    static void driverAt(double lng, double lat) {
        Host.signIn(DRIVER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        moveTo(lng, lat);
        freshFileRoots();
    }

    /** FileProvider keeps the first test's folders for good (per sandbox); each test has its own. */
    static void freshFileRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void moveTo(double lng, double lat) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** A waybill of the driver in this state (loaded ones weighed an hour ago), with these photos uploaded; its code. */
    static String waybill(String state, String carrierId, String... photoFields) {
        return SignData.waybill(DRIVER, state, carrierId, System.currentTimeMillis() - 3_600_000L, jpeg(), photoFields);
    }

    /** A field of the waybill (by code, or the newest grabbed from a goods source) as the server holds it now. */
    static String field(String code, String key) {
        return SignData.field(code, key);
    }

    /**
     * Takes a photo for the slot behind {@code trigger} as a user does: the tips popup (car photos),
     * the camera/album sheet, the device camera through CameraActivity; then waits for the upload.
     */
    static void photo(Activity screen, View trigger, View placeholder) {
        click(trigger);
        takePhoto(screen, placeholder);
    }

    /** Takes a photo in the choice that a tap on a slot opened, and waits for its placeholder to hide. */
    static void takePhoto(Activity screen, View placeholder) {
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (tips != null && tips.isShowing() && tips.getContentView().findViewById(R.id.iv_doc) != null) {
            click(tips.getContentView().findViewById(R.id.tv_single_ok));
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.bt_cam));
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        CameraActivity camera = Host.launch(CameraActivity.class, toCamera);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Files.write(fileOf(camera, out).toPath(), jpeg());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue("photo uploaded", Host.waitFor(() -> placeholder.getVisibility() == View.GONE, 10_000));
    }

    /**
     * Whether a photo slot shows a picture that fills its height: its frame drawn as the screen
     * draws it (needs @GraphicsMode(NATIVE)) is not the frame's empty grey near the slot's top edge.
     */
    static boolean drawn(View slot) {
        View row = (View) slot.getParent();
        Bitmap b = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(b));
        int nearTop = b.getPixel(slot.getLeft() + slot.getWidth() / 2, slot.getTop() + slot.getHeight() / 8);
        return nearTop != ((ColorDrawable) row.getBackground()).getColor();
    }

    /** Taps the screen where v shows, as a finger does: the touch goes to the view that takes it there. */
    static void tapOn(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user does: after what the last click posted has run (ButterKnife takes one click per frame). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Picks the item showing this text in the picker dialog that is open. */
    static void pick(String text) {
        View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("picker item " + text, item);
        click(item);
    }

    /** The button of the open popup (MyPopupWindow) with this id, clicked; returns the popup's content text. */
    static String popup(int buttonId) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup shows", p != null && p.isShowing());
        String content = ((TextView) p.getContentView().findViewById(R.id.tv_content)).getText().toString();
        click(p.getContentView().findViewById(buttonId));
        return content;
    }

    /** The file behind a uri of the app's FileProvider (res/xml/file_paths). */
    private static File fileOf(Context c, Uri uri) {
        String root = uri.getPathSegments().get(0);
        File base = "cache".equals(root) ? c.getCacheDir() : "files".equals(root) ? c.getFilesDir()
                : Environment.getExternalStorageDirectory();
        return new File(base, uri.getPath().substring(root.length() + 2));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static byte[] jpeg() {
        BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xFF8800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
