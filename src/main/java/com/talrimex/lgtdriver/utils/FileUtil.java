package com.talrimex.lgtdriver.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** The one file the camera screens save a picture to for recognition (in the app's files). */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
