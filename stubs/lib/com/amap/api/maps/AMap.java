/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap): the real renderer ships only
 * Android-native libraries. Draws nothing and takes no taps; keeps what the code draws (markers,
 * polylines) and where the camera points, so that tests can read them.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(39.90923, 116.397428);

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line drawn so far. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        switch (update.getKind()) {
            case LAT_LNG_BOUNDS:
                cameraTarget = new LatLng(
                        (update.getBounds().southwest.latitude + update.getBounds().northeast.latitude) / 2,
                        (update.getBounds().southwest.longitude + update.getBounds().northeast.longitude) / 2);
                break;
            case LAT_LNG_ZOOM:
                cameraTarget = update.getTarget();
                break;
            default:
                break;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setMapTextZIndex(int zIndex) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    // ---- what was drawn, for tests ----

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
