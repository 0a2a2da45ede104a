/*
 * Logs at error level and replaces a null tag or message with defaults.
 */
package com.talrimex.lgtdriver.utils;

import android.util.Log;

public class LogUtils {

    public static void LogE(String tag, String msg) {
        Log.e(tag == null ? "lgt" : tag, msg == null ? "null" : msg);
    }
}
