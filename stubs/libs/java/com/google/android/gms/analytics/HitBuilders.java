/*
 * Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), not served by
 * Maven Central; only the members this app calls.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the parameter maps that {@link Tracker#send(Map)} takes.
 */
public class HitBuilders {

    /**
     * Base builder: collects hit parameters and returns them as a map.
     */
    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();

        protected HitBuilder() {
        }

        final void set(String name, String value) {
            params.put(name, value);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /**
     * Builds a screen view hit ("&t" = "screenview").
     */
    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
