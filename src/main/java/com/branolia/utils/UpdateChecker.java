package com.branolia.utils;

import android.app.Activity;

/**
 * Asks whether a newer app version must be installed. There is no version service: the answer
 * is the update link stored in preferences under KEY_UPDATE_URL. When one is stored the listener
 * is told (under both its names) with that link; when none is, nothing happens.
 */
public class UpdateChecker {

    /** Preference holding the link to a newer version; empty means the app is up to date. */
    public static final String KEY_UPDATE_URL = "update_url";

    public static UpdateCheckRequest with(Activity activity) {
        return new UpdateCheckRequest(activity);
    }

    /**
     * Screens implement one of the two names; the checker calls both.
     */
    public interface UpdateListener {
        default void showUpdateDialog(String updateUrl) {
        }

        default void onUpdateRequired(String updateUrl) {
        }
    }

    public static class Builder {

        private final Activity activity;
        private UpdateListener listener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public void setListener(UpdateListener listener) {
            this.listener = listener;
        }

        public void check() {
            String updateUrl = new PreferenceHelper(activity).getString(KEY_UPDATE_URL);
            if (listener != null && updateUrl.length() > 0) {
                listener.showUpdateDialog(updateUrl);
                listener.onUpdateRequired(updateUrl);
            }
        }
    }

    public static class UpdateCheckRequest extends Builder {

        UpdateCheckRequest(Activity activity) {
            super(activity);
        }
    }
}
