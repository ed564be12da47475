/*
 * Notification list screen. Users who are not logged in are sent to the login screen and this
 * screen closes. Otherwise it styles the toolbar, clears the app's notifications from the system
 * tray and, when the network is up, requests notifications asynchronously. On success it resets
 * the stored unread count and shows either the list or the server's message. On failure it shows a
 * connection-error dialog. The loading dialog is kept in a field so that either callback can
 * dismiss it.
 */
package com.branolia.view.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.Notification;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.adapter.NotificationAdapter;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    /**
     * Set before the request is sent, so both callbacks dismiss the dialog created for that
     * request.
     */
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notification);

        // This returns before the toolbar setup and the fetch, so an unauthenticated user never
        // reaches the request.
        if (!AppConfig.loggedIn) {
            startActivity(new Intent(this, MobileLoginActivity.class));
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title colour is set through an HTML font tag rendered by Html.fromHtml.
        getSupportActionBar().setTitle(Html.fromHtml(
                "<font color='#25204D'>Notifications </font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ico_navbar_back);
        // SRC_ATOP tints the back arrow's opaque pixels with colorStatusBar while keeping its
        // shape.
        upArrow.setColorFilter(getResources().getColor(R.color.colorStatusBar),
                PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setIcon(R.drawable.ico_navbar_logo);
        getSupportActionBar().setElevation(5f);
        toolbar.setBackgroundColor(Color.WHITE);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, so the tray is emptied as soon as the
        // screen opens.
        notificationManager.cancelAll();
        // With no network nothing is requested, and the list area keeps the layout's initial
        // state.
        if (new NetworkChecker(this).isNetworkAvailable()) {
            fetchNotifications();
        }
    }

    private void fetchNotifications() {
        // The connection is checked again. If it is down, the method returns before any dialog is
        // created or any request is sent.
        if (!new NetworkChecker(this).isConnected())
            return;

        LoadingDialog loadingDialog = LoadingDialog.create(this);
        loadingDialog.setMessage("Processing");
        progressDialog = loadingDialog;
        // Retrofit's enqueue runs the call off the main thread. On Android it delivers the
        // callbacks on the main thread, so they can touch views directly.
        new ApiClient().getApiService().getNotifications(buildRequestParams()).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                Dialog progressDialog = NotificationActivity.this.progressDialog;
                progressDialog.dismiss();

                // The dialog is dismissed before validation. If the validator rejects the body,
                // neither branch below runs and nothing else is shown here.
                if (ResponseValidator.isValid(response.body(),
                        NotificationActivity.this)) {
                    // The status is matched to "success" ignoring case. Any other status shows the
                    // server's message as a toast.
                    if (response.body().getStatus()
                            .equalsIgnoreCase("success")) {
                        // The notifications are now seen, so the stored unread count goes back to zero.
                        new PreferenceHelper(getApplicationContext()).putInt(PreferenceHelper.NOTIFICATION_COUNT, 0);
                        showNotifications(response.body().getData(), response.body().getMsg());
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable throwable) {
                Dialog progressDialog = NotificationActivity.this.progressDialog;
                progressDialog.dismiss();
                showConnectionError();
            }
        });
    }

    /**
     * Returns an empty map, so the notifications request is sent with no parameters.
     */
    private Map<String, String> buildRequestParams() {
        return new HashMap<>();
    }

    /**
     * Only a null list switches to the message view. An empty but non-null list goes to the
     * adapter branch and shows an empty RecyclerView.
     */
    private void showNotifications(List<Notification.Data> notificationList, String msg) {
        if (notificationList == null) {
            tvNoData.setVisibility(View.VISIBLE);
            rvNotification.setVisibility(View.GONE);
            tvNoData.setText(msg);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvNotification.setVisibility(View.VISIBLE);
            rvNotification.setLayoutManager(new LinearLayoutManager(this));
            rvNotification.setAdapter(new NotificationAdapter(this, notificationList));
        }
    }

    /**
     * The dialog can be cancelled, and its single button only dismisses it. No retry is offered.
     */
    @Override
    public void showConnectionError() {
        MessageDialog dialog = new MessageDialog(this, 0);
        dialog.setCancelable(true);
        dialog.setTitleText("Connection Error");
        dialog.setContentText(getString(R.string.error_in_server_connection_please_try_later));
        dialog.setConfirmText("Ok, Got It");
        dialog.setConfirmClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }
}
