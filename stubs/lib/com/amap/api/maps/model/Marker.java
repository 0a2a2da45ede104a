/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): the real renderer ships
 * only Android-native libraries. A marker added to an AMap; its info window is the view the
 * map's InfoWindowAdapter makes for it.
 */
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private View infoWindow;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The view the InfoWindowAdapter made while the window is shown, else null. */
    public View getInfoWindowView() {
        return infoWindow;
    }

    public void remove() {
        removed = true;
        map.removeMarker(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}
