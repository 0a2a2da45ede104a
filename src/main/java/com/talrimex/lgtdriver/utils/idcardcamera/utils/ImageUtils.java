/*
 * Saves a bitmap to a file for the ID-card camera code. It creates the parent folders first and
 * reports success as a boolean instead of throwing.
 */
package com.talrimex.lgtdriver.utils.idcardcamera.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** Writes the bitmap to path in the given format (quality 100); true if it was written. */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Gives up before opening any stream when the missing parent folder cannot be created.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result is compress's own answer, so false also covers an encoder failure.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
