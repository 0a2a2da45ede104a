/*
 * Gives AMap a whole replacement info window for a marker: a padded TextView showing the marker's
 * snippet, built fresh on each call.
 */
package com.talrimex.lgtdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * The map's info window: the marker's snippet on a white card.
 */
public class WindowAdapter implements AMap.InfoWindowAdapter {
    private final Context mContext;

    public WindowAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView tv = new TextView(mContext);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.DKGRAY);
        // setPadding takes raw pixels, so these values are not scaled by screen density.
        tv.setPadding(16, 8, 16, 8);
        // A marker with no snippet passes null, which TextView shows as empty text.
        tv.setText(marker.getSnippet());
        return tv;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a view, so this contents hook returns null.
        return null;
    }
}
