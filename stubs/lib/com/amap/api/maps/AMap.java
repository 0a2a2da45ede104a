/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap): the real renderer ships only
 * Android-native libraries. Draws nothing; keeps what the code draws (markers, polylines), the
 * camera updates and the listeners, so that tests can read them and play marker and map taps.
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
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private int mapTextZIndex;
    private LatLng cameraTarget = new LatLng(39.90923, 116.397428);
    private float cameraZoom = 10f;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdates.add(update);
        switch (update.getKind()) {
            case LAT_LNG_BOUNDS:
                cameraTarget = new LatLng(
                        (update.getBounds().southwest.latitude + update.getBounds().northeast.latitude) / 2,
                        (update.getBounds().southwest.longitude + update.getBounds().northeast.longitude) / 2);
                break;
            case LAT_LNG_ZOOM:
                cameraTarget = update.getTarget();
                cameraZoom = update.getZoom();
                break;
            case ZOOM_TO:
                cameraZoom = update.getZoom();
                break;
            default:
                break;
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setMapTextZIndex(int zIndex) {
        this.mapTextZIndex = zIndex;
    }

    public int getMapTextZIndex() {
        return mapTextZIndex;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    // ---- what was drawn, for tests ----

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<CameraUpdate> getCameraUpdates() {
        return Collections.unmodifiableList(cameraUpdates);
    }

    /** The last update given to moveCamera, or null. */
    public CameraUpdate getLastCameraUpdate() {
        return cameraUpdates.isEmpty() ? null : cameraUpdates.get(cameraUpdates.size() - 1);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    // ---- taps, as a user would make them ----

    /** A tap on a marker: the listener first; unless it returns true, the info window opens. */
    public void performMarkerClick(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
        }
    }

    /** A tap on the map outside any marker. */
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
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
