package com.talrimex.lgtdriver.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box's history, one list per search kind (the key), newest first, at most 10 entries
 * and no repeats. Kept in the preferences as a JSON array.
 */
public class SearchRecordUtils {

    private static final String PREFIX = "search_record_";
    private static final int MAX = 10;

    public static List<String> getSearchHistory(String key) {
        String json = PreferenceUtils.getString(PREFIX + key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list == null ? new ArrayList<String>() : new ArrayList<>(list);
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    /** Puts the text first (moving it up if it was there already); blank text is not kept. */
    public static void saveSearchHistory(String key, String value) {
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        String v = value.trim();
        List<String> list = getSearchHistory(key);
        list.remove(v);
        list.add(0, v);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        PreferenceUtils.setString(PREFIX + key, new Gson().toJson(list));
    }

    public static void clearSearchHistory(String key) {
        PreferenceUtils.setString(PREFIX + key, "");
    }
}
