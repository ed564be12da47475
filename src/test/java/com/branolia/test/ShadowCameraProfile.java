package com.branolia.test;

import android.media.CameraProfile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The camera's JPEG quality levels, as the device's camera service reports them (Robolectric has
 * none). Use with {@code @Config(shadows = {ShadowCameraJpeg.class, ShadowCameraProfile.class})}.
 */
@Implements(CameraProfile.class)
public class ShadowCameraProfile {

    @Implementation
    protected static int native_get_num_image_encoding_quality_levels(int cameraId) {
        return 3;
    }

    @Implementation
    protected static int native_get_image_encoding_quality_level(int cameraId, int index) {
        return new int[]{70, 85, 95}[index];
    }
}
