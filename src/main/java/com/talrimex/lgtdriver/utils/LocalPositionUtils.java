/*
 * Reports whether GPS or network location is switched on. A null context, a missing location
 * service or an exception from the provider query all count as off.
 */
package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocalPositionUtils {

    /** Whether the device's location service is on (GPS or network location). */
    public static boolean isLocServiceEnable(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either provider is enough; the passive provider is not checked.
        try {
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
