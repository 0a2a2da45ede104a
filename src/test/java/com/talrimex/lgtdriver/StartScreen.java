/*
 * Runs the app the way a device would start it: SplashActivity is launched, its delay is let pass,
 * and then each activity a screen asks for is started in turn until none is asked for or ten hops
 * are made. The last screen's class name and visible texts are printed, along with the texts of a
 * showing popup, and its decor view (with that popup's content drawn on top) is saved as
 * target/screen.png.
 */
package com.talrimex.lgtdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.talrimex.lgtdriver.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** What the start command runs: SplashActivity, then each screen the app asks for. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Activity screen = Host.launch(SplashActivity.class, new Intent());
        // The extra 500 ms past the splash delay lets the delayed start of the next screen run
        // before the first check.
        Host.idleFor(SplashActivity.DELAY_TIME + 500);
        // Ten hops bound the walk, so screens that keep starting one another still end the run.
        for (int i = 0; i < 10; i++) {
            // A lambda needs an effectively final copy of screen, which changes each pass.
            Activity finalScreen = screen;
            // peek leaves the intent in place for Host.follow to take; 1500 ms is below 2000, so
            // waitFor does not triple it.
            Host.waitFor(() -> shadowOf(finalScreen).peekNextStartedActivity() != null, 1500);
            Activity next = Host.follow(screen);
            if (next == null) {
                break;
            }
            screen = next;
            Host.idleFor(500);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + Host.texts(root));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("Popup: " + Host.texts(popup.getContentView()));
        }
        File out = new File("target/screen.png");
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A popup has a window of its own, not under the decor view, so its content is drawn onto
        // the same canvas separately.
        if (popup != null && popup.isShowing()) {
            popup.getContentView().draw(canvas);
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
