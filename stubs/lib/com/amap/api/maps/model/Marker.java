/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): the real renderer ships
 * only Android-native libraries. A marker added to an AMap; the map takes no taps, so its info
 * window never shows.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;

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

    public void hideInfoWindow() {
    }

    public boolean isInfoWindowShown() {
        return false;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
