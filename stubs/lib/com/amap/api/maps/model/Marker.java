/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): the real renderer ships
 * only Android-native libraries. A marker added to an AMap; the map takes no taps, so its info
 * window never shows.
 */
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void hideInfoWindow() {
    }

    public boolean isInfoWindowShown() {
        return false;
    }
}
