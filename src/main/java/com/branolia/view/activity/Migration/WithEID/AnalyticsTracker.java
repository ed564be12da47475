package com.branolia.view.activity.Migration.WithEID;

import android.os.Bundle;

import com.branolia.app.ApplicationContext;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Event logging used by the migration EID screens. track hands the event to Firebase Analytics
 * for the application context.
 */
public class AnalyticsTracker {

    public static void track(String name, Bundle params) {
        FirebaseAnalytics.getInstance(ApplicationContext.getAppContext()).logEvent(name, params);
    }
}
