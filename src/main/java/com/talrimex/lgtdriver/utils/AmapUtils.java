package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talrimex.lgtdriver.R;

import java.util.Locale;

/**
 * One-shot AMap positioning. A fix is kept in the preferences the goods-source hall reads
 * (city_name, curr_lon, curr_lat). Reached only after login, i.e. after the user accepted the
 * privacy policy on the splash screen, so the location SDK's privacy consent is given here.
 */
public class AmapUtils {

    /**
     * Starts a fix that refreshes the stored city; returns the city stored so far ("" if none).
     */
    public static String getCityName() {
        Context context = PublicApplication.getContext();
        if (context == null) {
            return "";
        }
        locateOnce(context, null);
        return PreferenceUtils.getString(context.getString(R.string.city_name), "");
    }

    /** Starts a fix; the listener gets its outcome (errorCode 0 on success) once. */
    public static void getLatlon(AMapLocationListener listener) {
        Context context = PublicApplication.getContext();
        if (context == null) {
            return;
        }
        locateOnce(context, listener);
    }

    private static void locateOnce(final Context context, final AMapLocationListener listener) {
        try {
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            final AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && location.getErrorCode() == 0) {
                        store(context, location);
                    } else if (location != null) {
                        LogUtils.LogE("AmapUtils", "location error " + location.getErrorCode() + ": " + location.getErrorInfo());
                    }
                    if (listener != null) {
                        listener.onLocationChanged(location);
                    }
                    client.stopLocation();
                    client.onDestroy();
                }
            });
            client.startLocation();
        } catch (Throwable e) {
            // the SDK refused to start (no consent, no service); nothing is located
            LogUtils.LogE("AmapUtils", "location not started: " + e);
        }
    }

    private static void store(Context context, AMapLocation location) {
        if (!TextUtils.isEmpty(location.getCity())) {
            PreferenceUtils.setString(context.getString(R.string.city_name), location.getCity());
        }
        PreferenceUtils.setString(context.getString(R.string.curr_lon), String.format(Locale.US, "%.6f", location.getLongitude()));
        PreferenceUtils.setString(context.getString(R.string.curr_lat), String.format(Locale.US, "%.6f", location.getLatitude()));
    }
}
