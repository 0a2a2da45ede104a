/*
 * Drives one camera through the SurfaceHolder callbacks. surfaceCreated and surfaceChanged each
 * bind the holder, reapply configure and start the preview, while surfaceDestroyed stops the
 * preview, releases the camera and sets released. Once that flag is set, every callback returns at
 * once, because the released Camera must not be touched again. configure picks the orientation
 * from the display rotation and sensor angle, then the focus mode, the picture size, and a preview
 * size of the same shape.
 */
package com.talrimex.lgtdriver.utils.ocrcam;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * The live picture of a camera the screen opened. It shows the preview while its surface exists,
 * upright for the screen's orientation, with continuous focus where the camera has it and the
 * largest picture size up to 4000 px. When the surface goes (the screen left the foreground) the
 * camera is released and this view leaves its parent: the camera screens open a new camera and
 * add a new preview in each onResume.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Limit on the longer side of the picture size: a 4000x3000 size is kept, but 4608x3456 is
     * skipped.
     */
    private static final int MAX_PICTURE_SIDE = 4000;

    private final Camera mCamera;
    /**
     * Set once in surfaceDestroyed and never cleared, so each preview serves a single camera
     * session.
     */
    private boolean released;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (released || mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            configure();
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (released || mCamera == null || holder.getSurface() == null) {
            return;
        }
        // The preview is stopped before the display and parameters change, and any
        // RuntimeException from stopping is ignored.
        try {
            mCamera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        try {
            mCamera.setPreviewDisplay(holder);
            configure();
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (released || mCamera == null) {
            return;
        }
        released = true;
        try {
            mCamera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        mCamera.release();
        // The removal is posted so that it runs after this callback returns, rather than changing
        // the parent's children during surface teardown.
        post(new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(CameraPreview.this);
                }
            }
        });
    }

    private void configure() {
        mCamera.setDisplayOrientation(displayOrientation());
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // If no size fits under 4000 px, the camera keeps its default picture size, and the
        // preview falls back to the largest preview size.
        Camera.Size picture = largest(params.getSupportedPictureSizes(), MAX_PICTURE_SIDE);
        if (picture != null) {
            params.setPictureSize(picture.width, picture.height);
        }
        Camera.Size preview = picture == null ? null : sameShape(params.getSupportedPreviewSizes(), picture);
        if (preview == null) {
            preview = largest(params.getSupportedPreviewSizes(), Integer.MAX_VALUE);
        }
        if (preview != null) {
            params.setPreviewSize(preview.width, preview.height);
        }
        try {
            mCamera.setParameters(params);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the size with the most pixels whose longer side is at most maxSide. It returns null
     * for a null list or when every size is excluded, and the area is computed in long.
     */
    private static Camera.Size largest(List<Camera.Size> sizes, int maxSide) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size s : sizes) {
            if (Math.max(s.width, s.height) > maxSide) {
                continue;
            }
            if (best == null || (long) s.width * s.height > (long) best.width * best.height) {
                best = s;
            }
        }
        return best;
    }

    /** The largest size with the picture's proportions, so the preview shows what is taken. */
    private static Camera.Size sameShape(List<Camera.Size> sizes, Camera.Size picture) {
        if (sizes == null || picture.height == 0) {
            return null;
        }
        // Sizes within 0.05 of the picture's width/height ratio count as the same shape. For a
        // 4000x3000 picture (1.333), 1920x1440 (1.333) matches, but 1920x1080 (1.778) does not.
        double ratio = (double) picture.width / picture.height;
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            if (s.height == 0 || Math.abs((double) s.width / s.height - ratio) > 0.05) {
                continue;
            }
            if (best == null || (long) s.width * s.height > (long) best.width * best.height) {
                best = s;
            }
        }
        return best;
    }

    /** Degrees to turn the back camera's picture so it is upright on the screen. */
    private int displayOrientation() {
        int rotation = Surface.ROTATION_0;
        if (getContext() instanceof Activity) {
            rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
        }
        // Example: ROTATION_90 gives 90 degrees, and with a sensor at 90 the result is (90 - 90 +
        // 360) % 360 = 0; at ROTATION_0 it is 90.
        int degrees = rotation * 90; // ROTATION_0..270 are 0..3
        // Reads camera 0's sensor angle, keeping 90 if the query throws.
        int sensor = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            sensor = info.orientation;
        } catch (RuntimeException ignored) {
        }
        // Adding 360 before the modulo keeps the result between 0 and 359.
        return (sensor - degrees + 360) % 360;
    }
}
