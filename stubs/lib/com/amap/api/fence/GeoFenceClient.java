/*
 * Stand-in for the AMap location SDK's geofence client (com.amap.api.fence.GeoFenceClient). The
 * real com.amap.api:location jar loads under Robolectric but never locates (it does not reach the
 * host's LocationManager), so its fence never fires. This one watches the device position the
 * host's LocationManager gives (GPS and network fixes, starting from the last known one) and, for
 * each round fence added, broadcasts the action given to createPendingIntent when the position
 * goes in (event GeoFence.STATUS_IN) or out (STATUS_OUT) of it, as far as setActivateAction asks
 * for that change, with the extras the real SDK puts (GeoFence.BUNDLE_KEY_*). Only the members the
 * app calls.
 */
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private String action;
    private boolean watching;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            check(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    /** A round fence: center, radius in metres, the caller's id for it. */
    public void addGeoFence(DPoint center, float radius, String customId) {
        fences.add(new GeoFence(String.valueOf(fences.size() + 1), customId, center, radius));
        watch();
    }

    /** Fence events are broadcast with this action from now on. */
    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        watch();
        return PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /** Drops every fence and stops watching the position. */
    public void removeGeoFence() {
        fences.clear();
        if (watching) {
            watching = false;
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                lm.removeUpdates(listener);
            }
        }
    }

    private void watch() {
        if (watching || action == null || fences.isEmpty()) {
            return;
        }
        watching = true;
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location last = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
                lm.requestLocationUpdates(p, 0L, 0f, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: this provider tells nothing
            }
        }
        if (last != null) {
            final Location first = last;
            new Handler(Looper.getMainLooper()).post(() -> check(first));
        }
    }

    private void check(Location location) {
        for (GeoFence fence : fences) {
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    fence.center.getLatitude(), fence.center.getLongitude(), distance);
            int status = distance[0] <= fence.radius ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            if (status == fence.status) {
                continue;
            }
            fence.status = status;
            if ((activateAction & (status == GeoFence.STATUS_IN ? GEOFENCE_IN : GEOFENCE_OUT)) == 0) {
                continue;
            }
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            intent.putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
            intent.putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.customId);
            intent.putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.fenceId);
            intent.putExtra(GeoFence.BUNDLE_KEY_LOCERRORCODE, 0);
            intent.putExtra(GeoFence.BUNDLE_KEY_FENCE, fence);
            context.sendBroadcast(intent);
        }
    }
}
