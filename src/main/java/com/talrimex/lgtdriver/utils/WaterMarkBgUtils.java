package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Watermarks for the sign-in car photos and the insurance attachments.
 *
 * addWater stamps a loading (code 53) or unloading (any other code) car photo with the given info,
 * the time taken and the position, writes the result next to the app's cache and returns it.
 * What was stamped (time and position) is kept in zhInfo / xhInfo, which the sign-in requests send
 * as loadingCarPhotoInfo / unloadCarPhotoInfo.
 */
public class WaterMarkBgUtils {

    /** Time and position stamped on the last loading car photo ("" until one is stamped). */
    public static String zhInfo = "";
    /** Time and position stamped on the last unloading car photo ("" until one is stamped). */
    public static String xhInfo = "";

    private static final int LOADING_CODE = 53;
    private static final int MAX_SIDE = 2048;

    /**
     * Runs off the main thread (the callers' upload chain). Returns the watermarked copy, or the
     * file itself if it cannot be read or written.
     */
    public static File addWater(File file, int code, String info, Activity activity) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String position = GetLatLngUtils.getLatLng();
        StringBuilder stamped = new StringBuilder("拍摄时间：").append(time);
        if (!TextUtils.isEmpty(position)) {
            stamped.append(" 经纬度：").append(position);
        }
        if (code == LOADING_CODE) {
            zhInfo = stamped.toString();
        } else {
            xhInfo = stamped.toString();
        }

        if (file == null || !file.exists() || activity == null) {
            return file;
        }
        Bitmap source = decode(file);
        if (source == null) {
            return file;
        }
        List<String> lines = new ArrayList<>();
        lines.add(code == LOADING_CODE ? "装货照片" : "卸货照片");
        if (!TextUtils.isEmpty(info) && !"null".equals(info)) {
            lines.add(info);
        }
        lines.add("拍摄时间：" + time);
        if (!TextUtils.isEmpty(position)) {
            lines.add("经纬度：" + position);
        }
        Bitmap marked = drawText(source, lines);

        File dir = new File(activity.getCacheDir(), "watermark");
        if (!dir.exists() && !dir.mkdirs()) {
            return file;
        }
        File out = new File(dir, "WM_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!marked.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                return file;
            }
            return out;
        } catch (IOException e) {
            LogUtils.LogE("WaterMarkBgUtils", "write failed: " + e.getMessage());
            return file;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The picture with the mark stretched over all of it (the mark is expected to be mostly
     * transparent). A missing mark gives a plain copy.
     */
    public static Bitmap createMatchWaterMaskBitmap(Bitmap src, Bitmap watermark) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null && watermark.getWidth() > 0 && watermark.getHeight() > 0) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(watermark, new Rect(0, 0, watermark.getWidth(), watermark.getHeight()),
                    new Rect(0, 0, w, h), paint);
        }
        return result;
    }

    private static Bitmap decode(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inMutable = true;
        return rotate(file, BitmapFactory.decodeFile(file.getAbsolutePath(), options));
    }

    /** The bitmap turned upright according to the file's EXIF orientation. */
    private static Bitmap rotate(File file, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The lines in white on a dark band along the bottom edge. */
    private static Bitmap drawText(Bitmap source, List<String> lines) {
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            bitmap = source;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float textSize = Math.max(12f, Math.min(w, h) / 24f);
        float padding = textSize / 2;
        float lineHeight = textSize * 1.3f;

        Canvas canvas = new Canvas(bitmap);
        Paint band = new Paint();
        band.setColor(Color.argb(110, 0, 0, 0));
        float top = h - padding * 2 - lineHeight * lines.size();
        canvas.drawRect(0, top, w, h, band);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(textSize);
        float y = top + padding + textSize;
        for (String line : lines) {
            canvas.drawText(line, padding, y, text);
            y += lineHeight;
        }
        return bitmap;
    }
}
