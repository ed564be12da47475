package com.branolia.test;

import android.Manifest;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.branolia.app.R;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's capture screens on Robolectric's camera as a device would: the test hands the
 * screen its preview surface, as the window would, and a preview frame, as the camera would. The
 * test class needs {@code @Config(shadows = {ShadowCameraJpeg.class, ShadowCameraProfile.class})}.
 */
public final class Capture {

    private Capture() {
    }

    /** The device has two cameras: id 0 at the back, mounted at 90 degrees, and id 1 at the front, at 270. */
    public static void backAndFrontCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** The user has allowed the app the camera. */
    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * The window hands the capture screen its preview surface, the camera a preview frame; once
     * the screen has turned the frame into its picture, Snap; gives the screen the picture opens.
     */
    public static <T extends Activity> T snap(AppTestCase test, Activity screen, Class<T> expected) {
        showPreview(test, screen);
        previewFrame(test, screen);
        tapSnap(test, screen);
        return test.answered(screen, expected);
    }

    /**
     * The window creates the screen's preview surface (1080x1920) and tells the preview's callbacks.
     * A selfie screen has opened the front camera, an Emirates ID screen the back one.
     */
    public static void showPreview(AppTestCase test, Activity screen) {
        SurfaceView preview = screen.findViewById(R.id.camera_preview);
        SurfaceHolder holder = withSurface(preview.getHolder());
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        }
        test.idle();
        Assert.assertEquals(screen.getClass().getSimpleName().contains("Selfie") ? 1 : 0, ShadowCamera.getLastOpenedCameraId());
    }

    /** The screen's camera gives a preview frame; waits until the screen has turned it into its picture. */
    public static void previewFrame(AppTestCase test, Activity screen) {
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        test.await("the preview frame", () -> ReflectionHelpers.getField(screen, "capturedBitmap") != null);
    }

    /** Taps the screen's Snap. */
    public static void tapSnap(AppTestCase test, Activity screen) {
        test.click(AppTestCase.withText(screen.getWindow().getDecorView(), "Snap"));
    }

    /** The holder of a surface that exists (Robolectric's fake holder has none). */
    private static SurfaceHolder withSurface(SurfaceHolder holder) {
        Surface surface = new Surface();
        return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(holder, args));
    }
}
