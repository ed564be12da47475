package com.branolia.test;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera shadow handles takePicture with three callbacks only; the app's capture
 * screens call the four-callback form, which this shadow hands to it once takePicture has returned. Use with
 * {@code @Config(shadows = ShadowCameraJpeg.class)} and ShadowCamera.addCameraInfo.
 */
@Implements(Camera.class)
public class ShadowCameraJpeg extends ShadowCamera {

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        // As on a device, the picture comes after takePicture has returned.
        new Handler(Looper.getMainLooper()).post(() -> takePicture(shutter, raw, jpeg));
    }
}
