package com.branolia.utils;

import android.widget.Toast;

import com.branolia.app.ApplicationContext;

/**
 * Shows a toast through the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(String message, int duration) {
        Toast.makeText(ApplicationContext.getAppContext(), message, duration).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
