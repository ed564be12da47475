package com.branolia.view.activity.SignUp;

import android.os.Bundle;

import com.branolia.app.ApplicationContext;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Event logging used by the sign-up screens. logEvent and track are two names for the same call:
 * both hand the event to Firebase Analytics for the application context.
 */
public class Analytics {

    public static void logEvent(String name, Bundle params) {
        FirebaseAnalytics.getInstance(ApplicationContext.getAppContext()).logEvent(name, params);
    }

    public static void track(String name, Bundle params) {
        logEvent(name, params);
    }
}
