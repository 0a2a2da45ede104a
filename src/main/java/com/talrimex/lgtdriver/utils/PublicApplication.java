package com.talrimex.lgtdriver.utils;

import android.app.Application;
import android.content.Context;

import com.talrimex.lgtdriver.net.HttpUrl;

/**
 * The application: holds the endpoint paths, the context for the static helpers, and the
 * version numbers of the update check.
 */
public class PublicApplication extends Application {

    public static HttpUrl urlData;
    private static Context context;
    /** This build's version code, read at start. */
    public static int currVerNo;
    /** The newest version code the update check found; 0 until it answers. */
    public static int latestVerNo;
    /** Whether the account-opening prompt is still to be shown in this run. */
    public static boolean isShowJdDlg = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        urlData = new HttpUrl();
    }

    public static Context getContext() {
        return context;
    }
}
