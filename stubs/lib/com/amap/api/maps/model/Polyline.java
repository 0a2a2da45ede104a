/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Polyline): the real renderer ships
 * only Android-native libraries. A line added to an AMap.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    /** A copy of the points, taken when the line was added. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }
}
