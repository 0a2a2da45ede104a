package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store: one SharedPreferences file in the application context. Keys are the
 * callers' own (mostly getString(R.string.x), some with the user's phone appended). Before the
 * application has started (no context) reads give the default and writes are dropped.
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "lgt_driver_prefs";

    private static SharedPreferences prefs() {
        Context context = PublicApplication.getContext();
        return context == null ? null : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getString(key, def);
    }

    public static int getInt(String key, int def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences sp = prefs();
        return sp == null ? def : sp.getBoolean(key, def);
    }

    public static void setString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static void setInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /** Forgets everything stored (log-out, or a reply that ended the session). */
    public static void removeAll() {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }
}
