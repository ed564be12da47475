package core.camera.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lantafen.camera.CameraManager;
import com.lantafen.camera.ScreenUtils;

import java.util.List;

/**
 * Static helpers of the capture screens (legacy android.hardware.Camera API): opening the camera,
 * preview orientation and size, window brightness, cropping a preview frame to the on-screen
 * focus box, and the error toast. The screens call several operations under different names;
 * those names delegate to one implementation.
 */
public class CameraHelper {

    /**
     * Window brightness used while the camera is open when the system brightness is automatic.
     */
    private static final float CAMERA_SCREEN_BRIGHTNESS = 0.7f;

    private CameraHelper() {
    }

    /**
     * Opens the camera with the given id through {@link CameraManager}, which keeps it for the
     * later release. Throws a RuntimeException when the camera cannot be opened.
     */
    public static Camera openCamera(Activity activity, int cameraId) {
        return CameraManager.getInstance().open(cameraId);
    }

    /**
     * Rotation of the activity's display in degrees: 0, 90, 180 or 270.
     */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Clockwise angle for Camera.setDisplayOrientation that shows the preview upright on a
     * display rotated by displayRotation degrees. A front camera's preview is mirrored, so its
     * angle is counted the other way.
     */
    public static int getDisplayOrientation(int displayRotation, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + displayRotation) % 360;
            return (360 - result) % 360;
        }
        return (info.orientation - displayRotation + 360) % 360;
    }

    /**
     * The supported preview size whose pixel count is nearest to targetPixels (e.g. 1280 * 720);
     * the first such size on a tie, null when there are no sizes.
     */
    public static Camera.Size getOptimalPreviewSize(Context context, List<Camera.Size> sizes, int targetPixels) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimal = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - targetPixels);
            if (diff < bestDiff) {
                optimal = size;
                bestDiff = diff;
            }
        }
        return optimal;
    }

    /**
     * While the system brightness is automatic, sets this window to a fixed brightness so the
     * preview does not dim; a manual system setting is left alone.
     */
    public static void configureWindow(Window window, ContentResolver resolver) {
        int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = CAMERA_SCREEN_BRIGHTNESS;
            window.setAttributes(params);
        }
    }

    /**
     * Same as {@link #configureWindow(Window, ContentResolver)}.
     */
    public static void initializeWindow(Window window, ContentResolver resolver) {
        configureWindow(window, resolver);
    }

    /**
     * Same as {@link #configureWindow(Window, ContentResolver)}.
     */
    public static void setupWindow(Window window, ContentResolver resolver) {
        configureWindow(window, resolver);
    }

    /**
     * Same as {@link #configureWindow(Window, ContentResolver)}.
     */
    public static void applyWindowSettings(Window window, ContentResolver resolver) {
        configureWindow(window, resolver);
    }

    /**
     * Cuts the part of a full-screen preview frame that lies under the focus box. The box is in
     * screen pixels (FocusBoxView.getBox), the bitmap is the upright preview frame, so the box is
     * scaled by bitmap size / screen size and kept inside the bitmap. An empty box (the overlay
     * has not been drawn yet) leaves the bitmap whole.
     */
    public static Bitmap cropToBox(Context context, Bitmap bitmap, Rect box) {
        if (box.isEmpty()) {
            return bitmap;
        }
        Point screen = ScreenUtils.getScreenSize(context);
        float scaleX = bitmap.getWidth() / (float) screen.x;
        float scaleY = bitmap.getHeight() / (float) screen.y;
        int left = Math.max(0, Math.round(box.left * scaleX));
        int top = Math.max(0, Math.round(box.top * scaleY));
        int right = Math.min(bitmap.getWidth(), Math.round(box.right * scaleX));
        int bottom = Math.min(bitmap.getHeight(), Math.round(box.bottom * scaleY));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /**
     * Same as {@link #cropToBox(Context, Bitmap, Rect)}.
     */
    public static Bitmap cropBitmap(Context context, Bitmap bitmap, Rect box) {
        return cropToBox(context, bitmap, box);
    }

    /**
     * Shows the message (e.g. R.string.camera_disabled) as a long toast.
     */
    public static void showError(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }

    /**
     * Same as {@link #showError(Context, int)}.
     */
    public static void showToast(Context context, int messageRes) {
        showError(context, messageRes);
    }
}
