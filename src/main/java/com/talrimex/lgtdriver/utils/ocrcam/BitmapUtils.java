package com.talrimex.lgtdriver.utils.ocrcam;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Longest side of the copy made for recognition. */
    private static final int OCR_MAX_SIDE = 1920;

    /**
     * The picture shrunk to fit inside newWidth x newHeight, keeping its proportions (the camera
     * screens cap each side at 4000 separately, which would otherwise stretch it). A picture that
     * already fits is returned as it is.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null || newWidth <= 0 || newHeight <= 0) {
            return bm;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scale = Math.min((float) newWidth / width, (float) newHeight / height);
        if (scale >= 1f) {
            return bm;
        }
        return Bitmap.createScaledBitmap(bm, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * Writes the picture to path as a JPEG. For a ".jpg" path it also writes the smaller copy the
     * camera screens hand to recognition, beside it as "…_ocr.jpg" (longest side at most 1920).
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        write(bitmap, path, 100);
        if (path.endsWith(".jpg")) {
            Bitmap small = zoomImg(bitmap, OCR_MAX_SIDE, OCR_MAX_SIDE);
            write(small, path.substring(0, path.length() - 4) + "_ocr.jpg", 85);
        }
    }

    private static void write(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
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
