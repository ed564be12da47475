/*
 * Fetches notifications from the API once the host activity is created and the device is online.
 * While the request runs, a loading dialog is shown. The result either fills the RecyclerView
 * through NotificationAdapter or puts the server message into tvNoData. The progressDialog field
 * lets the asynchronous callback close the dialog that was opened before the call was queued. The
 * fragment also marks itself in AppConfig as the notification sub-screen and sends a screen view
 * to the analytics tracker.
 */
package com.branolia.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.Notification;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.NotificationAdapter;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's notifications.
 */

public class NotificationFragment extends BaseFragment {
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.tvNoData)
    TextView tvNoData;


    /**
     * Holds the dialog shown by loadNotifications so that both Retrofit callbacks can dismiss it
     * after the request ends.
     */
    private Dialog progressDialog;

    private void loadNotifications() {
        // A second connectivity check; the request is only queued when isConnected is true,
        // otherwise nothing is shown or loaded.
        if (new NetworkChecker(getActivity()).isConnected()) {
            LoadingDialog loadingDialog = LoadingDialog.show(getActivity());
            loadingDialog.setMessage("Processing");
            progressDialog = loadingDialog;
            // The call is queued asynchronously, so the method returns at once and the views are
            // updated later in the callbacks.
            new ApiClient().getApiService().getNotifications(buildRequestParams()).enqueue(new Callback<Notification>() {
                @Override
                public void onResponse(Call<Notification> call, Response<Notification> response) {
                    // Dismissing first closes the dialog on every response, including bodies that
                    // fail validation below.
                    progressDialog.dismiss();
                    if (ResponseValidator.isValid(response.body(), getActivity())) {
                        // Any status other than "success" (compared ignoring case) only shows the
                        // server message as a toast and leaves the views unchanged.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            showNotifications(response.body().getData(), response.body().getMsg());
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Notification> call, Throwable t) {
                    progressDialog.dismiss();
                    showErrorMessage();
                }
            });
        }
    }

    /**
     * Returns an empty map, so the notifications request carries no extra parameters.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }


    private void showNotifications(List<Notification.Data> notifications, String message) {
        // Only a null list counts as "no data"; an empty but non-null list takes the else branch
        // and shows an empty RecyclerView instead of the message.
        if (notifications == null) {
            tvNoData.setVisibility(View.VISIBLE);
            rvNotification.setVisibility(View.GONE);
            tvNoData.setText(message);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvNotification.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each call, replacing whatever the list
            // showed before.
            rvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvNotification.setAdapter(new NotificationAdapter(getActivity(), notifications));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppConfig state, and isSubScreen marks it as a
        // sub-screen for the base class.
        AppConfig.currentScreen = AppConstants.SCREEN_NOTIFICATION;
        isSubScreen = true;
        // The load only starts when checkConnection returns true; loadNotifications then checks
        // isConnected again before sending the request.
        if (new NetworkChecker(getActivity()).checkConnection()) {
            loadNotifications();
        }
        trackScreen();
    }

    private void trackScreen() {
        // Pending analytics hits are dispatched before the screen view is sent through the
        // application's APP_TRACKER.
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Notification Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
