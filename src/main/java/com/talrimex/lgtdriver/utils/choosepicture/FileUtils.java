package com.talrimex.lgtdriver.utils.choosepicture;

import android.content.Context;
import android.os.Environment;

import com.talrimex.lgtdriver.utils.PublicApplication;

import java.io.File;

public class FileUtils {

    /**
     * Where picked and taken pictures are kept: the app's external files directory, else the
     * shared external storage, else the app's internal files directory. No trailing separator.
     */
    public static String getRootPath() {
        Context context = PublicApplication.getContext();
        if (context != null) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context != null ? context.getFilesDir().getAbsolutePath() : "";
    }
}
