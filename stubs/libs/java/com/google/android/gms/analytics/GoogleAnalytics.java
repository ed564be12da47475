/*
 * Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), not served by
 * Maven Central; only the members this app calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Entry point of Google Analytics: one instance per process that makes trackers and dispatches
 * the hits they queue. This stand-in sends nothing over the network; trackers write each hit to
 * the log instead.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private int localDispatchPeriod = 1800;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * Makes a tracker configured by the given xml resource (the stand-in does not read it).
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /**
     * Seconds between automatic dispatches of queued hits.
     */
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
        localDispatchPeriod = dispatchPeriodInSeconds;
    }

    /**
     * Sends the queued hits now. Hits are logged when they are sent to the tracker, so nothing is
     * left to send here.
     */
    public void dispatchLocalHits() {
    }
}
