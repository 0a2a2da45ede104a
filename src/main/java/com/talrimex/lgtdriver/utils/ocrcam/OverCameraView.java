package com.talrimex.lgtdriver.utils.ocrcam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: the focus square where the user touched. setTouchFoucusRect
 * focuses the camera on that spot (and meters there) and shows the square, white while focusing,
 * green once focused (setFoucuing(false)); disDrawTouchFocusRect removes it.
 */
@SuppressWarnings("deprecation")
public class OverCameraView extends View {

    /** Side of the square drawn, in dp. */
    private static final float FOCUS_SIDE_DP = 72f;
    /** Side of the camera focus area, in the driver's -1000..1000 units. */
    private static final int AREA_SIDE = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF touchRect;
    private boolean focusing;

    public OverCameraView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback autoFocusCallback, float x, float y) {
        float half = FOCUS_SIDE_DP * getResources().getDisplayMetrics().density / 2;
        touchRect = new RectF(x - half, y - half, x + half, y + half);
        focusing = true;
        invalidate();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            Rect area = toCameraArea(x, y);
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(area, 1000));
            if (params.getMaxNumFocusAreas() > 0) {
                params.setFocusAreas(areas);
            }
            if (params.getMaxNumMeteringAreas() > 0) {
                params.setMeteringAreas(areas);
            }
            List<String> modes = params.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.cancelAutoFocus();
            camera.setParameters(params);
            camera.autoFocus(autoFocusCallback);
        } catch (RuntimeException e) {
            // the camera refused (released, or no focus control); the caller's timeout clears the square
            e.printStackTrace();
        }
    }

    public void setFoucuing(boolean foucuing) {
        this.focusing = foucuing;
        invalidate();
    }

    public void disDrawTouchFocusRect() {
        touchRect = null;
        invalidate();
    }

    /**
     * The touched spot in the camera's area units. The camera screens are portrait with the back
     * camera turned 90 degrees, so view x/y map to sensor y/x.
     */
    private Rect toCameraArea(float x, float y) {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        matrix.postScale(w / 2000f, h / 2000f);
        matrix.postTranslate(w / 2f, h / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        int cx = clamp(Math.round(point[0]), -1000 + AREA_SIDE / 2, 1000 - AREA_SIDE / 2);
        int cy = clamp(Math.round(point[1]), -1000 + AREA_SIDE / 2, 1000 - AREA_SIDE / 2);
        return new Rect(cx - AREA_SIDE / 2, cy - AREA_SIDE / 2, cx + AREA_SIDE / 2, cy + AREA_SIDE / 2);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchRect != null) {
            paint.setColor(focusing ? Color.WHITE : Color.GREEN);
            canvas.drawRect(touchRect, paint);
        }
    }
}
