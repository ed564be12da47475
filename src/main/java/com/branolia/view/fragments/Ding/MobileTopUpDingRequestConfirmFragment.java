/*
 * Shows the summary of a pending mobile top-up and submits it when the user confirms.
 * showPaymentDetails fills the screen from a serialized PaymentConfirm.Data stored under
 * "response" in the arguments and keeps it in paymentData. Confirming needs that data, because the
 * request carries only its hash and the timeout screen is built from its fields. Tapping rlNext
 * posts the hash asynchronously; status and code then pick a success screen, a failed screen or
 * one of three dialogs, and a "timeout" failure opens a timeout screen. The "local" argument
 * chooses the title, the analytics event names and the flag passed on to result screens.
 */
package com.branolia.view.fragments.Ding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.Ding.PaymentConfirm;
import com.branolia.pojo.TransferToConfirmation;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import com.branolia.view.fragments.MobileTopUpPaymentConfirmFailedFragment;
import com.branolia.view.fragments.MobileTopUpPaymentConfirmSuccessFragment;
import com.branolia.view.fragments.MobileTopUpPaymentConfirmTimeoutSuccessFragment;
import com.branolia.view.fragments.UpdateEID.ScanEIDFront;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requires a host activity that implements FragmentCallback and is a DashboardActivity, because
 * both casts appear below.
 */
public class MobileTopUpDingRequestConfirmFragment extends BaseFragment {

    @BindView(R.id.tvBenefName)
    TextView tvBenefName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvOperator)
    TextView tvOperator;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvValidity)
    TextView tvValidity;

    /**
     * Set in onAttach, which runs before onViewCreated, so it is ready when the title is set
     * there.
     */
    private FragmentCallback listener;

    /**
     * Null until showPaymentDetails finds a "response" argument. Both the request and the timeout
     * branch read it without a check.
     */
    private PaymentConfirm.Data paymentData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(com.branolia.app.R.layout.fragment_dingtopuprequestconfirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "local" key reads as false, so it gives "International Recharge". With no
        // arguments at all, no title is set.
        if (getArguments() != null) {
            listener.setScreenTitle((getArguments().getBoolean("local") ? "Local Recharge" : "International Recharge"));
        }
    }

    @OnClick(R.id.rlNext)
    public void confirmTransactionMobileTopUp() {
        // With no network the tap does nothing: no message, no request.
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (networkChecker.isNetworkAvailable()) {
            if (getArguments() != null) {
                if (getArguments().getBoolean("local")) {
                    firebaseAnalytics.logEvent("mobile_topup_local_confirm_trx", null);
                } else {
                    firebaseAnalytics.logEvent("mobile_topup_intl_confirm_trx", null);
                }
            }

            // The confirmation call gets a longer timeout; it is reset once the call completes
            ApiClient.timeout = 180 * 1000;
            // The progress indicator is hidden first thing in both callbacks, so it goes away even
            // if handling the response throws.
            showProgress();
            new ApiClient().getApiService().confirmDingTopUp(buildRequestParams()).enqueue(new Callback<TransferToConfirmation>() {
                @Override
                public void onResponse(Call<TransferToConfirmation> apiCall, Response<TransferToConfirmation> apiResponse) {
                    hideProgress();
                    ApiClient.timeout = 30 * 1000;
                    try {
                        // When ResponseValidator rejects the body, none of the branches below run.
                        // A null status or a null code also ends handling with nothing shown.
                        if (ResponseValidator.isValid(apiResponse.body(), getActivity())) {
                            if (apiResponse.body().getStatus() != null) {
                                if (apiResponse.body().getStatus().equalsIgnoreCase("success")) {
                                    if (apiResponse.body().getCode() != null) {
                                        Fragment f = null;
                                        // Under status "success", code "1" leads to the failed
                                        // screen. Any other non-null code, for example "0", leads
                                        // to the success screen.
                                        if (!apiResponse.body().getCode().equalsIgnoreCase("1")) {
                                            f = new MobileTopUpPaymentConfirmSuccessFragment();
                                            Bundle b = new Bundle();
                                            if (getArguments() != null) {
                                                if (getArguments().getBoolean("local")) {
                                                    // Copies the flag explicitly. If there are no
                                                    // arguments, "local" is left out and the result
                                                    // screen reads its own default.
                                                    b.putBoolean("local", true);
                                                } else {
                                                    b.putBoolean("local", false);
                                                }
                                            }
                                            b.putString("from", "topup");
                                            // The response data goes on as a Serializable, so the
                                            // result screen needs the same data class to read it.
                                            b.putSerializable("response", apiResponse.body().getData());
                                            f.setArguments(b);
                                            // The stack is first replaced with a fresh dashboard
                                            // and the result screen is then added on top of it. If
                                            // the activity is gone, no navigation happens.
                                            if (getActivity() != null) {
                                                ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.NEW_DASHBOARD);
                                                ((DashboardActivity) getActivity()).addFragment(f, AppConstants.MOBILE_TOPUP_SUCCESS);
                                            }
                                        } else {
                                            f = new MobileTopUpPaymentConfirmFailedFragment();
                                            Bundle b = new Bundle();
                                            if (getArguments() != null) {
                                                if (getArguments().getBoolean("local")) {
                                                    b.putBoolean("local", true);
                                                } else {
                                                    b.putBoolean("local", false);
                                                }
                                            }
                                            b.putString("from", "topup");
                                            b.putSerializable("response", apiResponse.body().getData());
                                            f.setArguments(b);
                                            // Here there is no activity check. Any exception from
                                            // the cast or the fragment calls is caught and
                                            // ignored, and the user stays on this screen.
                                            try {
                                                ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.NEW_DASHBOARD);
                                                ((DashboardActivity) getActivity()).addFragment(f, AppConstants.MOBILE_TOPUP_FAILED);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                } else {
                                    // Mapping for a non-success status: "2" shows the limit
                                    // dialog, "3" the ID dialog, and "4" or any other code the
                                    // result dialog. Only for "4" does dismissing that dialog
                                    // leave the user on this screen. A null code shows nothing.
                                    if (apiResponse.body().getCode() != null) {
                                        if (apiResponse.body().getCode().equalsIgnoreCase("2")) {
                                            showLimitDialog("Error", apiResponse.body().getMsg());
                                        } else if (apiResponse.body().getCode().equalsIgnoreCase("4")) {
                                            showResultDialog(apiResponse.body().getMsg(), "4");
                                        } else if (apiResponse.body().getCode().equalsIgnoreCase("3")) {
                                            showEidDialog(apiResponse.body().getMsg());
                                        } else {
                                            showResultDialog(apiResponse.body().getMsg(), apiResponse.body().getCode());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Catches any exception thrown while reading the response or navigating,
                        // and shows the shared error message.
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(Call<TransferToConfirmation> apiCall, Throwable throwable) {
                    hideProgress();
                    ApiClient.timeout = 30 * 1000;
                    // On a timeout the payment is treated as pending and the timeout screen is shown
                    if ("timeout".equalsIgnoreCase(throwable.getMessage())) {
                        Calendar calendar = Calendar.getInstance();
                        System.out.println("Current time => " + calendar.getTime());
                        // hh is the 1–12 hour, so afternoon times print as e.g. "02:05:09 PM".
                        // Locale.ENGLISH keeps month names and the AM/PM marker in English
                        // whatever the device locale.
                        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
                        String formattedDate = df.format(calendar.getTime());

                        // The timeout screen gets only display strings, not the server data that
                        // the other result screens get.
                        Fragment f = new MobileTopUpPaymentConfirmTimeoutSuccessFragment();
                        Bundle b = new Bundle();
                        // Everything comes from paymentData. For example, a send value of "25.00"
                        // becomes "AED 25.00" in both the amount and the content text.
                        b.putString("name", paymentData.getNick_name());
                        b.putString("amount", "AED " + paymentData.getMax_SendValue());
                        b.putString("date", formattedDate);
                        b.putString("content", "Payment of AED " + paymentData.getMax_SendValue() + " has been debited from your C3 Card");
                        b.putString("mobile", paymentData.getMob_num());
                        f.setArguments(b);
                        // Same navigation as the success branch: reset to the dashboard, then add
                        // the timeout screen.
                        if (getActivity() != null) {
                            ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.NEW_DASHBOARD);
                            ((DashboardActivity) getActivity()).addFragment(f, AppConstants.MOBILE_TOPUP_TIMEOUT);
                        }
                    } else {
                        showErrorMessage();
                    }
                }
            });
        }
    }

    @Override
    public void showPaymentDetails() {
        super.showPaymentDetails();
        if (getArguments() != null) {
            if (getArguments().containsKey("response")) {
                paymentData = (PaymentConfirm.Data) getArguments().getSerializable("response");
                tvBenefName.setText(paymentData.getNick_name());
                tvNumber.setText(paymentData.getMob_num());
                tvCountry.setText(paymentData.getCountry_name());
                tvOperator.setText(paymentData.getProviderName());
                tvRegion.setText(paymentData.getRegionName());
                // The region text is set and then always hidden, so it never shows to the user.
                tvRegion.setVisibility(View.GONE);
                tvFees.setText(paymentData.getMax_CustomerFee());
                tvBenefAmount.setText(paymentData.getMax_ReceiveValue());
                tvTotalAmount.setText(paymentData.getMax_SendValue());
                tvCurrencyCode.setText(paymentData.getMax_ReceiveCurrencyIso());
                // The description is whichever part is non-empty. If both are non-empty they are
                // joined with no separator, so "A" and "B" give "AB".
                if (paymentData.getDescriptionMarkdown().length() == 0) {
                    tvDesc.setText(paymentData.getReadMoreMarkdown());
                } else if (paymentData.getReadMoreMarkdown().length() == 0) {
                    tvDesc.setText(paymentData.getDescriptionMarkdown());
                } else {
                    tvDesc.setText(paymentData.getDescriptionMarkdown() + paymentData.getReadMoreMarkdown());
                }
                // Only ever made visible here. With empty text, tvDesc keeps the visibility set in
                // the layout.
                if (tvDesc.getText().toString().length() > 0) {
                    tvDesc.setVisibility(View.VISIBLE);
                }
                // An empty validity hides the line; any other value shows it with the "Validity :
                // " prefix.
                if (paymentData.getValidityPeriodIso().length() > 0) {
                    tvValidity.setVisibility(View.VISIBLE);
                    tvValidity.setText("Validity : " + paymentData.getValidityPeriodIso());
                } else {
                    tvValidity.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The confirm request carries a single form value, "hash", taken from the loaded payment data.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("hash", paymentData.getHash());
        return params;
    }

    /**
     * The user must press the button, because the dialog is not cancelable. For code "4" the user
     * stays here and "waiting_recharge" is logged; any other code pops back one screen.
     */
    private void showResultDialog(String msg, final String code) {
        final MessageDialog2 dialog = new MessageDialog2(getActivity(), 0);
        dialog.setCancelable(false);

        dialog.setContentText(msg);

        dialog.setConfirmText("Ok, Got it");

        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(final MessageDialog2 dlg) {
                dlg.dismiss();
                if (!code.equalsIgnoreCase("4")) {
                    try {
                        if (getActivity() != null) {
                            ((DashboardActivity) getActivity()).popBackOnce();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    firebaseAnalytics.logEvent("waiting_recharge", null);
                }
            }
        });

        dialog.show();
    }

    /**
     * Like the result dialog but with the fixed title "Limit Reached". After dismissal it always
     * pops back once, ignoring any exception from doing so.
     */
    private void showLimitDialog(String title, String msg) {
        final MessageDialog2 dialog = new MessageDialog2(getActivity(), 5);
        dialog.setCancelable(false);

        dialog.setTitleText("Limit Reached");

        dialog.setContentText(msg);

        dialog.setConfirmText("Ok, Got it");

        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dlg) {
                dlg.dismiss();
                try {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).popBackOnce();
                    }
                } catch (Exception e) {
                }
            }
        });

        dialog.show();
    }

    private void showEidDialog(String msg) {
        final MessageDialog2 dialog = new MessageDialog2(getActivity(), 0);
        dialog.setCancelable(false);

        dialog.setContentText(msg);

        // Gives two buttons: the cancel button, labeled "Ok, Got It", has a null listener; the
        // confirm button starts the ID scan.
        dialog.showCancelButton(true);
        dialog.setCancelText("Ok, Got It   ");
        dialog.setCancelClickListener(null);

        dialog.setConfirmText("Add Emirates ID");

        // Confirming sets fromMobileTopUp before opening the Emirates ID front scan on top of
        // this screen, so the Emirates ID success screen leads back to mobile top-up.
        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(final MessageDialog2 dlg) {
                dlg.dismiss();
                fromMobileTopUp = true;
                // The flag is set before the scan screen is added, so that screen can read it as
                // soon as it starts.
                firebaseAnalytics.logEvent("recharge_add_eid", null);
                if (getActivity() != null) {
                    ((DashboardActivity) getActivity()).addFragment(new ScanEIDFront(), AppConstants.SCAN_EID_FRONT);
                }
            }
        });

        dialog.show();
    }

    /**
     * Pops back with no activity null check, unlike the dialog handlers.
     */
    @OnClick(R.id.ivCancel)
    public void onCancelRecharge() {
        ((DashboardActivity) getActivity()).popBackOnce();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppConfig.currentScreen and marks the fragment created
        // before sending the screen view.
        AppConfig.currentScreen = AppConstants.DING_TOPUP_CONFIRM;
        isCreated = true;
        trackScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentCallback fails here with ClassCastException, at
        // attach time rather than later.
        listener = (FragmentCallback) context;
    }

    private void trackScreen() {
        // Dispatches any locally queued hits first, then sends one screen view under a fixed name
        // to the app tracker. Needs an attached activity, which is the case when onActivityCreated
        // calls it.
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Mobile Top Up Request Confirm Screen Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
