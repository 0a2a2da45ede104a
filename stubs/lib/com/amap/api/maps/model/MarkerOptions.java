/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions): the real renderer
 * ships only Android-native libraries. Only the members the app calls, and what the map reads.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }
}
