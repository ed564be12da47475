/*
 * Application subclass that wraps its base context in an English locale, installs MultiDex, and
 * publishes itself and its application context through statics assigned in onCreate, so
 * getInstance and getAppContext return null before onCreate runs. Analytics trackers are built
 * lazily, one per TrackerType, and kept in the map for the life of the process.
 */
package com.branolia.app;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.utils.LocaleHelper;

import java.util.HashMap;

public class ApplicationContext extends Application {

    public static final String TAG = ApplicationContext.class.getSimpleName();
    HashMap<TrackerType, Tracker> trackers = new HashMap<>();
    private static ApplicationContext instance;

    static Context appContext;

    // Get the application context
    public static Context getAppContext() {
        return ApplicationContext.appContext;
    }

    public static synchronized ApplicationContext getInstance() {
        return instance;
    }

    static {
        // Runs once when the class loads, before onCreate makes the same call again.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
        MultiDex.install(this);
    }

    public enum TrackerType {
        APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
    }

    /**
     * Synchronized so two first calls for one type cannot build two trackers. Every type is built
     * from the same app_tracker configuration, with a one-second dispatch period and exception
     * reporting turned on.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.setLocalDispatchPeriod(1);
            Tracker tracker = analytics.newTracker(R.xml.app_tracker);
            tracker.enableExceptionReporting(true);
            trackers.put(trackerId, tracker);
        }
        return trackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApplicationContext.appContext = getApplicationContext();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }



}
