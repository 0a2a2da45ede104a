/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.PolylineOptions): the real renderer
 * ships only Android-native libraries. Only the members the app calls; the map counts the lines.
 */
package com.amap.api.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
