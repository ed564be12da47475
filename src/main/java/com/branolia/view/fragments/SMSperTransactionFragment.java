/*
 * Shows the per-transaction subscription state held in the shared AppConfig.smsService and lets
 * the user subscribe. On each resume it redraws from that shared object. A click on the subscribe
 * button opens a confirmation dialog; if the device is online, it then posts the transaction alert
 * service name, and a successful reply replaces AppConfig.smsService and redraws. When S_status is
 * set and T_status is not, the button is relabeled as an upgrade instead of being hidden. The
 * spinner shown during the request also blocks back navigation.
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

public class SMSperTransactionFragment extends BaseFragment implements DashboardActivity.BackHandler {
    @BindView(R.id.llSMSTransactionHint)
    LinearLayout llSMSTransactionHint;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.ivActive)
    ImageView ivActive;
    /**
     * The button label as inflated from the layout. It is captured on the first bind so it can be
     * restored after an upgrade relabel.
     */
    private CharSequence defaultNextText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sms_per_transaction, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume picks up a status the container fetched or the salary tab
        // changed.
        bindServiceData(AppConfig.smsService);
    }

    @OnClick(R.id.rlNext)
    public void onSubscribeTransactionClick() {

        MessageDialog2 messageDialog2 = new MessageDialog2(getActivity(), 5);
        messageDialog2.setTitleText("Confirm Subscription");
        messageDialog2.setMessageText("This subscription costs AED 3 per month to receive unlimited security alerts.");
        messageDialog2.setPositiveButtonText("Subscribe");
        messageDialog2.setNegativeButtonVisible(true);
        messageDialog2.setNegativeButtonText("Not Now");
        messageDialog2.setNegativeButtonListener(null);
        messageDialog2.setPositiveButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                // When offline, the dialog stays open and no request is made.
                if (networkChecker.isConnected()) {
                    dialog.dismiss();
                    subscribeService();
                }
            }
        });
        messageDialog2.show();
    }

    private void subscribeService() {
        // Spinner visibility is the busy flag that canGoBack reads. Both callbacks hide it again
        // and unlock the screen before anything else.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        lockScreen(getActivity());
        ApiClient apiClient = new ApiClient();
        Call<SMSService> smsServiceCall = apiClient.getService().subscribeSmsService(buildServiceParams());
        smsServiceCall.enqueue(new Callback<SMSService>() {
            @Override
            public void onResponse(Call<SMSService> call, Response<SMSService> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                unlockScreen(getActivity());
                // Only a validated body is read. Any status other than "success", compared
                // ignoring case, shows its msg in an error dialog and leaves the shared status
                // untouched.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        SMSService smsService = response.body();
                        // Stored globally so the salary tab sees the new state on its next resume.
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
     * A null smsService or null data changes nothing. If T_status is true, the button is hidden
     * and ivActive shown. Otherwise the button is shown, and if S_status is also true its label
     * becomes "Upgrade to Security Alerts", otherwise the label's original text is restored.
     */
    private void bindServiceData(SMSService smsService) {

        // Captured before any setText in this method, so it holds the layout text rather than the
        // upgrade label. For example, a first bind with S_status true and T_status false saves the
        // layout label and then shows "Upgrade to Security Alerts"; a later bind with both flags
        // false puts the saved label back.
        if (defaultNextText == null) {
            defaultNextText = tvNext.getText();
        }
        if (smsService != null && smsService.getData() != null) {
            if (smsService.getData().isT_status()) {
                rlNext.setVisibility(View.GONE);
                ivActive.setVisibility(View.VISIBLE);
            } else {
                rlNext.setVisibility(View.VISIBLE);
                ivActive.setVisibility(View.GONE);

                if (smsService.getData().isS_status()) {
                    tvNext.setText("Upgrade to Security Alerts");
                } else {
                    tvNext.setText(defaultNextText);
                }
            }
            // The phone number is refreshed for any non-null data, whichever branch ran.
            tvPhoneNumber.setText(smsService.getData().getFrmt_mobile_no());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tags this screen as the current one in shared config.
        AppConfig.currentScreen = AppConstants.SMS_PER_TRANSACTION_SCREEN;
    }

    /**
     * Single-button error dialog; its button only dismisses it.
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
    public boolean canGoBack() {
        // Back is refused only while the subscribe request is running.
        return progress_circular.getVisibility() == View.VISIBLE ? false : true;
    }

    /**
     * Body with one "service" entry naming the transaction alert service from AppConfig.
     */
    private Map<String, String> buildServiceParams() {
        Map<String, String> body = new HashMap<>();
        body.put("service", AppConfig.transactionAlertService);
        return body;
    }
}
