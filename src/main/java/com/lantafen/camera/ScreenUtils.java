package com.lantafen.camera;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen measurements for the camera overlays.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Size of the default display in pixels (x = width, y = height) in its current orientation.
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
