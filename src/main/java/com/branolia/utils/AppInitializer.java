package com.branolia.utils;

import android.app.Activity;

import app.core.config.AppConfig;

/**
 * Start-up work of the welcome screen. AppConfig lives only as long as the process, while the
 * push token is kept in preferences (MyFirebaseMessagingService writes both copies); after a
 * restart the stored token is copied back to AppConfig.fcmToken so the two stay equal.
 */
public class AppInitializer {

    public AppInitializer(Activity activity) {
        String storedToken = new PreferenceHelper(activity).getMobileRegId();
        if (storedToken != null) {
            AppConfig.fcmToken = storedToken;
        }
    }
}
