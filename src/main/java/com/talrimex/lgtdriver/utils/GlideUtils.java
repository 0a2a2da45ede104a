package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image into a view. Callers pass either a full address (the display host already
 * prefixed, or an OSS URL), a path as the upload reply gives it (relative to the display host), or
 * a local file path; each is loaded from where it lives.
 */
public class GlideUtils {

    public static void loadUrl(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null || TextUtils.isEmpty(url) || "null".equals(url)) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return; // Glide refuses loads for a destroyed activity
        }
        Glide.with(context).load(resolve(url)).into(imageView);
    }

    /** The address to load: absolute and local paths as given, others under the display host. */
    static String resolve(String url) {
        String u = url.trim();
        String lower = u.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("content:") || u.startsWith("/")) {
            return u;
        }
        String host = PublicApplication.urlData == null ? "" : PublicApplication.urlData.hostDisplayImgUrl;
        if (host == null) {
            host = "";
        }
        if (host.endsWith("/") && u.startsWith("/")) {
            return host + u.substring(1);
        }
        return host + u;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
