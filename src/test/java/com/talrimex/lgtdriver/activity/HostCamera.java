package com.talrimex.lgtdriver.activity;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/** The host's camera: a shot taken with takePicture(shutter, raw, postview, jpeg) is the picture set here. */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {
    static byte[] picture;

    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, camera);
        }
    }
}
