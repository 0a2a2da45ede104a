package com.talrimex.lgtdriver.utils.choosepicture;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.talrimex.lgtdriver.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * A readable file path for a picked picture. A file: uri is its own path; a content: uri (the
     * system picker's answer) is copied into the cache ("picked" folder) and the copy's path is
     * returned, since such a uri need not name a file the app may open. "" when there is nothing
     * to read.
     */
    public static String getImagePathFromUri(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            return path == null ? "" : path;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return "";
        }
        ContentResolver resolver = activity.getContentResolver();
        String ext = null;
        String mime = resolver.getType(uri);
        if (!TextUtils.isEmpty(mime)) {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        }
        if (TextUtils.isEmpty(ext) || "jpeg".equals(ext)) {
            ext = "jpg";
        }
        File dir = new File(activity.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "." + ext);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return "";
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogUtils.LogE("ImageUtils", "cannot read " + uri + ": " + e.getMessage());
            out.delete();
            return "";
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
