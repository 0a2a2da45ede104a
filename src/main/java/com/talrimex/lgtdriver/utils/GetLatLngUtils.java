package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.talrimex.lgtdriver.R;

import java.util.Locale;

/**
 * The device position as "longitude,latitude" (e.g. "121.473701,31.230416"), from the platform's
 * location service. The latest fix is also kept under the curr_lon / curr_lat preferences (which
 * the goods-source list sorts by); without a fresh fix the kept one is returned, and "" when there
 * has never been one. Each call also asks for one new fix, so the next call is current.
 */
public class GetLatLngUtils {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    /** One fix request at a time. */
    private static volatile boolean requesting;
    /** The listener of the request in flight, replaced by the next call. */
    private static volatile LocationListener pending;

    public static String getLatLng() {
        Context context = PublicApplication.getContext();
        if (context == null) {
            return "";
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            Location best = null;
            for (String provider : PROVIDERS) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission yet, or no such provider on this device
                }
            }
            if (best != null) {
                store(context, best);
            }
            requestFix(lm, context);
        }
        String lon = PreferenceUtils.getString(context.getString(R.string.curr_lon), "");
        String lat = PreferenceUtils.getString(context.getString(R.string.curr_lat), "");
        if (lon == null || lat == null || lon.isEmpty() || lat.isEmpty()) {
            return "";
        }
        return lon + "," + lat;
    }

    private static void store(Context context, Location l) {
        PreferenceUtils.setString(context.getString(R.string.curr_lon), String.format(Locale.US, "%.6f", l.getLongitude()));
        PreferenceUtils.setString(context.getString(R.string.curr_lat), String.format(Locale.US, "%.6f", l.getLatitude()));
    }

    @SuppressWarnings("deprecation")
    private static void requestFix(LocationManager lm, final Context context) {
        String provider = null;
        for (String p : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (lm.isProviderEnabled(p)) {
                    provider = p;
                    break;
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (provider == null) {
            return;
        }
        LocationListener old = pending;
        if (requesting && old != null) {
            lm.removeUpdates(old);
        }
        requesting = true;
        try {
            lm.requestSingleUpdate(provider, pending = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    requesting = false;
                    if (location != null) {
                        store(context, location);
                    }
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                    requesting = false;
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            requesting = false;
        }
    }
}
