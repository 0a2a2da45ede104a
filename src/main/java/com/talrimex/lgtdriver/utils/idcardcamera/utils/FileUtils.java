package com.talrimex.lgtdriver.utils.idcardcamera.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** The folder for processed pictures (the app's external cache, else its cache), created if needed. */
    public static String getImageCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
