/*
 * Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), not served by
 * Maven Central; only the members this app calls.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits built by {@link HitBuilders}. The stand-in writes every hit, with the current screen
 * name, to the log under the tag "GAv4".
 */
public class Tracker {

    private static final String TAG = "GAv4";

    private String screenName;
    private boolean exceptionReporting;

    Tracker() {
    }

    /**
     * Screen name added to every later hit as "&cd".
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        if (params != null) {
            hit.putAll(params);
        }
        Log.d(TAG, "hit " + hit);
    }

    /**
     * Whether uncaught exceptions are reported as hits (recorded only).
     */
    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }
}
