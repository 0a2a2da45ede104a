/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): the real renderer ships
 * only Android-native libraries. One camera move, as made by CameraUpdateFactory.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** What the update does. */
    public enum Kind { LAT_LNG_BOUNDS, LAT_LNG_ZOOM, ZOOM_TO }

    private final Kind kind;
    private final LatLng target;
    private final LatLngBounds bounds;
    private final float zoom;
    private final int padding;

    CameraUpdate(Kind kind, LatLng target, LatLngBounds bounds, float zoom, int padding) {
        this.kind = kind;
        this.target = target;
        this.bounds = bounds;
        this.zoom = zoom;
        this.padding = padding;
    }

    public Kind getKind() {
        return kind;
    }

    /** Centre for LAT_LNG_ZOOM, null otherwise. */
    public LatLng getTarget() {
        return target;
    }

    /** Box for LAT_LNG_BOUNDS, null otherwise. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    @Override
    public String toString() {
        return "CameraUpdate{" + kind + ", target=" + target + ", bounds=" + bounds
                + ", zoom=" + zoom + ", padding=" + padding + "}";
    }
}
