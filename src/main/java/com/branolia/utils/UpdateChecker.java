package com.branolia.utils;

import android.app.Activity;

import com.branolia.pojo.AppVersion;

import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the bank's server (app-version) for the newest app version. When AppConfig.version is
 * older, the listener is told (under both its names) with the link the newest version is
 * installed from; otherwise, or when the server can't be reached, nothing happens.
 */
public class UpdateChecker {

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
            Map<String, String> params = new HashMap<>();
            params.put("v", AppConfig.version);
            params.put("platform", "1");
            new ApiClient().getService().getAppVersion(params).enqueue(new Callback<AppVersion>() {
                @Override
                public void onResponse(Call<AppVersion> call, Response<AppVersion> response) {
                    AppVersion body = response.body();
                    if (listener != null && !activity.isFinishing() && body != null && body.getData() != null
                            && isOlder(AppConfig.version, body.getData().getVersion())) {
                        listener.showUpdateDialog(body.getData().getUpdate_url());
                        listener.onUpdateRequired(body.getData().getUpdate_url());
                    }
                }

                @Override
                public void onFailure(Call<AppVersion> call, Throwable t) {
                }
            });
        }
    }

    public static class UpdateCheckRequest extends Builder {

        UpdateCheckRequest(Activity activity) {
            super(activity);
        }
    }

    /** True when version a is older than b, number by number ("1.9" is older than "1.10"). */
    static boolean isOlder(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }
}
