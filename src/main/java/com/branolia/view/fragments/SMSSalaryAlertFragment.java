/*
 * Shows the salary-alert subscription state held in the shared AppConfig.smsService and lets the
 * user subscribe to it. On each resume the fragment redraws from that shared object, so it picks
 * up a status the container fetched or the other tab changed. A click on the subscribe button
 * opens a confirmation dialog. If the device is online, it then posts the salary service name, and
 * a successful reply replaces AppConfig.smsService and redraws. While the request runs, the
 * spinner replaces the button label and canGoBack reports false.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.SMSService;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSSalaryAlertFragment extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.llAlreadySubscribed)
    LinearLayout llAlreadySubscribed;
    @BindView(R.id.ivActive)
    ImageView ivActive;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    /**
     * Inflated view kept across view recreations, so onCreateView returns the same hierarchy
     * instead of inflating it again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sms_salary_alert, container, false);
        } else {
            // A reused view may still be attached to the container it had before, and a view can
            // have only one parent, so it is removed from that parent first. With no parent the
            // cast call fails, and the empty catch absorbs that.
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) { /*Ignore*/}
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume rather than once keeps this tab in step with
        // AppConfig.smsService. The container may fill it after this fragment is created, and the
        // other tab may replace it after a subscription.
        bindServiceData(AppConfig.smsService);
    }

    @OnClick(R.id.rlNext)
    public void onSubscribeSalaryClick() {
        MessageDialog2 messageDialog2 = new MessageDialog2(getActivity(), 5);
        messageDialog2.setTitleText("Confirm Subscription");
        messageDialog2.setMessageText("This subscription costs AED 0.50 per alert to receive alerts whenever you get your salary.");
        messageDialog2.setPositiveButtonText("Subscribe");
        messageDialog2.setNegativeButtonVisible(true);
        messageDialog2.setNegativeButtonText("Not Now");
        messageDialog2.setNegativeButtonListener(null);
        messageDialog2.setPositiveButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());

                // When offline, the dialog stays open and no request is sent, so the user can
                // retry or cancel.
                if (networkChecker.isConnected()) {
                    dialog.dismiss();
                    subscribeService();
                }
            }
        });
        messageDialog2.show();
    }

    private void subscribeService() {
        // The spinner's visibility doubles as the busy flag that canGoBack reads, so it is shown
        // before the request and hidden again in both callbacks.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        lockScreen(getActivity());
        ApiClient apiClient = new ApiClient();
        Call<SMSService> smsServiceCall = apiClient.getService().subscribeSmsService(buildServiceParams());
        smsServiceCall.enqueue(new Callback<SMSService>() {
            @Override
            public void onResponse(Call<SMSService> call, Response<SMSService> response) {
                // Both callbacks undo the busy state before anything else, so the screen is
                // unlocked and the label restored whatever the outcome.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                unlockScreen(getActivity());
                // Only a body accepted by ResponseValidator is read. A status other than
                // "success", compared ignoring case, shows the server's msg in an error dialog and
                // leaves the shared status unchanged.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        SMSService smsService = response.body();
                        // The reply is stored globally so the other tab and later resumes see the
                        // new subscription.
                        AppConfig.smsService = smsService;
                        bindServiceData(smsService);
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SMSService> call, Throwable e) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                unlockScreen(getActivity());
                showFailureMessage();
            }
        });

    }

    /**
     * Views follow two flags of the data. S_status false shows the subscribe button and hides
     * ivActive, leaving llAlreadySubscribed as it was. S_status true hides the button; then
     * T_status false shows ivActive, and T_status true shows llAlreadySubscribed instead. For
     * example, S_status true with T_status true gives button gone, ivActive gone and
     * llAlreadySubscribed visible. A null smsService leaves every view unchanged.
     */
    private void bindServiceData(SMSService smsService) {

        if (smsService != null) {

            if (smsService.getData().isS_status()) {
                rlNext.setVisibility(View.GONE);

                if (!smsService.getData().isT_status()) {
                    llAlreadySubscribed.setVisibility(View.GONE);
                    ivActive.setVisibility(View.VISIBLE);
                } else {
                    llAlreadySubscribed.setVisibility(View.VISIBLE);
                    ivActive.setVisibility(View.GONE);
                }
            } else {
                rlNext.setVisibility(View.VISIBLE);
                ivActive.setVisibility(View.GONE);
            }

            tvPhoneNumber.setText(smsService.getData().getFrmt_mobile_no());
        }
    }

    /**
     * One-button dialog for non-success replies; its button only dismisses it.
     */
    public void showErrorDialog(String msg) {
        MessageDialog2 messageDialog = new MessageDialog2(getActivity(), 5);
        messageDialog.setTitleText("Error");
        messageDialog.setMessageText(msg);
        messageDialog.setPositiveButtonText("Ok, Got It");
        messageDialog.setNegativeButtonVisible(false);
        messageDialog.setNegativeButtonListener(null);
        messageDialog.setPositiveButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tags this screen as the current one in shared config.
        AppConfig.currentScreen = AppConstants.SMS_SALARY_ALERT_SCREEN;
    }

    @Override
    public boolean canGoBack() {
        // Back is refused only while a subscribe request is in flight, which is detected through
        // the spinner's visibility.
        if (progress_circular.getVisibility() == View.VISIBLE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Request body with a single "service" entry naming the salary alert service from AppConfig.
     */
    private Map<String, String> buildServiceParams() {
        Map<String, String> body = new HashMap<>();
        body.put("service", AppConfig.salaryAlertService);
        return body;
    }
}
