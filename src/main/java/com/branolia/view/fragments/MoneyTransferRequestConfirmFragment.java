/*
 * Shows a read-only summary of a money transfer built from the fragment arguments. When Next is
 * tapped it submits the transfer to the server either directly or through an OTP step, chosen by
 * the "type" argument. computeRequestHash stores an MD5 hex string in requestHash, and both submit
 * paths send it with the map from buildRequestParams, so the hash is always computed just before
 * either call. While a request is in flight, the spinner replaces the Next label, the window
 * ignores touches and canGoBack refuses back navigation; every callback restores both views and
 * the touch flag. Replies then open a success, failed or OTP fragment, or a dialog whose button
 * navigates back.
 */
package com.branolia.view.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKTransaction;
import com.branolia.pojo.RAK.RAKTransactionResendOTP;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the activity's BackHandler interface through canGoBack.
 */
public class MoneyTransferRequestConfirmFragment extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.tvBenefName)
    TextView tvBenefName;
    @BindView(R.id.tvAccountnumber)
    TextView tvAccountnumber;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvpurpose)
    TextView tvpurpose;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvDestCurrencyCode)
    TextView tvDestCurrencyCode;
    @BindView(R.id.llAccount)
    RelativeLayout llAccount;
    @BindView(R.id.llBankName)
    RelativeLayout llBankName;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.edtReferelCode)
    EditText edtReferelCode;

    @BindView(R.id.cvReferrer)
    CardView cvReferrer;
    @BindView(R.id.tvReferral)
    TextView tvReferral;

    /**
     * Set by computeRequestHash on each confirm tap and read through getRequestHash by both submit
     * calls; it is null until the first tap.
     */
    private String requestHash;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_moneytransfer_requestconfirmation, viewGroup, false);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Copies the filters already on the field so they keep applying, then puts the
        // alphanumeric filter first and upper-casing second; filters run in array order, so
        // disallowed characters are dropped before the rest are capitalised.
        List<InputFilter> list = new ArrayList<InputFilter>(Arrays.asList(edtReferelCode.getFilters()));
        list.add(0, new AlphanumericFilter());
        list.add(1, new InputFilter.AllCaps());
        InputFilter[] newFilters = list.toArray(new InputFilter[list.size()]);

        edtReferelCode.setFilters(newFilters);
    }

    /**
     * Removes every character that Character.isLetterOrDigit rejects from inserted text, which
     * also lets non-Latin letters and digits through. Example: pasting "ab-1 2" yields "ab12",
     * while typing "a" returns null, which tells the framework to accept the insertion unchanged.
     */
    public class AlphanumericFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isLetterOrDigit(currentChar)) {
                    stringBuilder.append(currentChar);
                }
            }
            // Characters are only ever removed, so equal lengths mean nothing was dropped and the
            // original text, with its spans, can be kept by returning null.
            int sourceLength = end - start;
            if (stringBuilder.length() == sourceLength)
                return null;
            // A plain String replaces the inserted text, carrying none of the source's spans.
            CharSequence cs = stringBuilder.toString();

            return cs;

        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // The same string is passed as both the unfocused and focused hint, so only the label
        // visibility and card elevation change on focus.
        edtReferelCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                updateFloatingHint(edtReferelCode, tvReferral, hasFocus, "Referral Code (Optional)", "Referral Code (Optional)", cvReferrer);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // Every value comes from the arguments set by the caller. getArguments() must be non-null,
        // and "bankname", "account_id" and "type" must be present, because their length or equals
        // is called directly.
        tvBenefName.setText(getArguments().getString("benef_name"));
        // An empty bank name hides the whole bank row instead of showing a blank value; the
        // account row below follows the same rule.
        if (getArguments().getString("bankname").length() > 0) {
            llBankName.setVisibility(View.VISIBLE);
            tvBankName.setText(getArguments().getString("bankname"));
        } else {
            llBankName.setVisibility(View.GONE);
        }
        tvpurpose.setText(getArguments().getString("description"));
        if (getArguments().getString("account_id").length() > 0) {
            llAccount.setVisibility(View.VISIBLE);
            tvAccountnumber.setText(getArguments().getString("account_id"));
        } else {
            llAccount.setVisibility(View.GONE);
        }

        // Fee, beneficiary amount and total arrive already formatted and are shown as is; the
        // total is read from the key "tvTotalAmount".
        tvFees.setText(getArguments().getString("charge"));
        tvBenefAmount.setText(getArguments().getString("formatDestAmount"));
        tvTotalAmount.setText(getArguments().getString("tvTotalAmount"));

        tvDestCurrencyCode.setText(getArguments().getString("destination_currency"));
        tvDestCurrencyCode.setVisibility(View.VISIBLE);
        // The referral card shows only when show_agent_code is true; getBoolean returns false when
        // the key is missing, which hides it.
        if (getArguments().getBoolean("show_agent_code"))
            cvReferrer.setVisibility(View.VISIBLE);
        else
            cvReferrer.setVisibility(View.GONE);
    }

    /**
     * Bound to the Next button by the view binding. When NetworkChecker reports no connection,
     * this method sends nothing. The hash is computed before branching because both paths send it:
     * "type" equal to "1" requests an OTP first, and any other value submits the transfer
     * directly.
     */
    @OnClick(R.id.rlNext)
    public void confirmTransactionMobileTopUp() {
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (networkChecker.isConnected()) {
            computeRequestHash();
            if (getArguments().getString("type").equals("1")) {
                submitTransferWithOtp();
            } else {
                submitTransfer();
            }
        }
    }

    /**
     * Used for response code "4". It has no close button; its only button opens a new
     * NewDashboardFragment through replaceFragmentClearStack and then dismisses itself, so the
     * user leaves this screen instead of going back one step.
     */
    private void showImportantNotice(String message){
        final MessageDialog dialog = new MessageDialog(getActivity(), 0);
        dialog.setTitle("Important Notice");
        dialog.setTitleVisible(true);

        dialog.setMessage(message);

        dialog.setPositiveButtonText("Ok, Got It");
        dialog.setShowClose(false);
        dialog.setCancelListener(null);
        dialog.setPositiveClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog clickedDialog) {
                ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.TAG_NEW_DASHBOARD);
                clickedDialog.dismiss();
            }
        });
        dialog.show();
    }

    private void submitTransfer() {
        firebaseAnalytics.logEvent("mtransfer_confirm_bt_transaction", null);

        // longer timeout while the transfer is being posted
        ApiClient.timeoutMs = 180000L;

        // The spinner replaces the Next label and FLAG_NOT_TOUCHABLE blocks further taps until a
        // callback clears them; canGoBack checks this same spinner.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ApiClient apiClient = new ApiClient();
        // Parameters and hash are read when the call is built, so requestHash must already be set
        // by computeRequestHash.
        Call<RAKTransaction> call = apiClient.getService().createTransaction(buildRequestParams(), getRequestHash());
        call.enqueue(new Callback<RAKTransaction>() {
            @Override
            public void onResponse(Call<RAKTransaction> call, Response<RAKTransaction> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);

                // Touch blocking is lifted before any branching so the dialogs and fragments
                // opened below can receive input.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // Puts the shared static timeout back to 30000 ms (30 s) after the 180000 ms (3
                // min) used for this call; onFailure does the same.
                ApiClient.timeoutMs = 30000L;

                // If ResponseValidator rejects the body, nothing more happens here; the spinner
                // and touch state have already been restored above.
                if (ResponseValidator.isValid(response.body(), MoneyTransferRequestConfirmFragment.this.getActivity())) {
                    // Status "success" leads to a result screen; otherwise code "1" leads to the
                    // failed screen, and any other code leads to a dialog. Within success, only
                    // resp_status "pending" (any case) opens the success screen; every other
                    // resp_status opens the failed screen.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The dashboard reads the new balance on its next resume.
                        AppConfig.reloadBalance = true;
                        Fragment fragment;
                        Bundle bundle = new Bundle();
                        bundle.putString("benef_name", response.body().getData().getBenef_name());
                        bundle.putString("purpose", response.body().getData().getDescription());
                        bundle.putString("amount", response.body().getData().getValue_amount_format());
                        bundle.putString("dest_amount", response.body().getData().getDestination_amount_format());

                        // The fee is joined from currency and amount with one space, e.g. "USD"
                        // and "5.00" give "USD 5.00".
                        bundle.putString("fee", response.body().getData().getResp_charge_cur() + " " + response.body().getData().getResp_charge_amt());
                        bundle.putString("total_debited", response.body().getData().getValue_total_amount_format());
                        bundle.putString("trn_date", response.body().getData().getTrn_date());
                        bundle.putString("trn_table_id", response.body().getData().getTrn_table_id());
                        bundle.putString("pdf_name", response.body().getData().getPdf_name());
                        bundle.putString("resp_msg", response.body().getData().getResp_msg());
                        bundle.putString("resp_msg", response.body().getData().getResp_msg());
                        // This bundle is shared by both result screens below, so each gets
                        // show_repeat false and trn_date.
                        bundle.putBoolean("show_repeat", false);
                        bundle.putString("status", response.body().getData().getResp_status());
                        if (response.body().getData().getResp_status().toLowerCase().equalsIgnoreCase("pending")) {
                            fragment = new MoneyTransferPaymentConfirmSuccessFragment();
                            // Only the success screen receives the destination account id.
                            bundle.putString("account_id", response.body().getData().getTo_account_id());
                            bundle.putString("trans_ref", response.body().getData().getReference_id());
                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_TRANSFER_SUCCESS);
                        } else {
                            bundle.putString("trans_ref", response.body().getData().getReference_id());
                            bundle.putString("resp_msg", response.body().getData().getResp_msg());
                            fragment = new MoneyTransferPaymentConfirmFailedFragment();
                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_TRANSFER_FAILED);
                        }
                    } else if (response.body().getCode().equalsIgnoreCase("1")) {
                            // A code "1" reply with a non-success status still carries full
                            // transaction data, so the failed screen is filled from the response;
                            // unlike the branch above, it gets no trn_date and no show_repeat.
                            Fragment fragment = new MoneyTransferPaymentConfirmFailedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("benef_name", response.body().getData().getBenef_name());
                            bundle.putString("purpose", response.body().getData().getDescription());
                            bundle.putString("amount", response.body().getData().getValue_amount_format());
                            bundle.putString("dest_amount", response.body().getData().getDestination_amount_format());
                            bundle.putString("trans_ref", response.body().getData().getReference_id());
                            bundle.putString("resp_msg", response.body().getData().getResp_msg());
                            bundle.putString("total_debited", response.body().getData().getValue_total_amount_format());
                            bundle.putString("fee", response.body().getData().getResp_charge_cur() + " " + response.body().getData().getResp_charge_amt());
                            bundle.putString("trn_table_id", response.body().getData().getTrn_table_id());
                            bundle.putString("pdf_name", response.body().getData().getPdf_name());
                            bundle.putString("resp_msg", response.body().getData().getResp_msg());
                            bundle.putString("status", response.body().getData().getResp_status());
                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_TRANSFER_FAILED);
                    } else {
                        // Code "-2", or any reply without data, gets the error dialog, which pops
                        // back once on OK. Testing for missing data here, before the warning
                        // branch, keeps that branch from calling getResend_remaining on a null
                        // data object.
                        if (response.body().getCode().equalsIgnoreCase("-2") || response.body().getData()==null) {
                            showErrorDialog(response.body().getMsg());
                        }else if (response.body().getCode().equalsIgnoreCase("4")) {
                            showImportantNotice(response.body().getMsg());
                        }
                        else {
                            // Passes the code through so the warning dialog's OK button can choose
                            // how far to navigate back.
                            showWarningDialog(response.body().getMsg(), response.body().getCode(), response.body().getData().getResend_remaining());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKTransaction> call, Throwable t) {
                // Covers network and conversion failures: it resets the timeout and views as
                // onResponse does, then shows the generic connection error through
                // showErrorDialog, which pops back once.
                ApiClient.timeoutMs = 30000L;

                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);

                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showErrorDialog(getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Concatenates, with no separators, the session token, amount, beneficiary id, the purpose
     * text shown on screen, purpose_of_remittance and the session token again, then hashes the
     * result. The purpose comes from tvpurpose, which initData filled from "description", so this
     * must run after initData. A missing argument enters the string as the text "null".
     */
    private void computeRequestHash() {
        String source = ((DashboardActivity) getActivity()).getSessionToken() + getArguments().getString("amount") + getArguments().getString("benef_id") + tvpurpose.getText().toString() + getArguments().getString("purpose_of_remittance") + ((DashboardActivity) getActivity()).getSessionToken();
        requestHash = md5Hex(source);
    }

    private String getRequestHash() {
        return requestHash;
    }

    /**
     * Built anew for each call. The referral code is trimmed and sent even when empty, so "code"
     * is always a key; a missing argument becomes a null map value.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", getArguments().getString("benef_id"));
        params.put("amount", getArguments().getString("amount"));
        params.put("purpose_of_remittance", getArguments().getString("purpose_of_remittance"));
        params.put("code", edtReferelCode.getText().toString().trim());
        return params;
    }

    /**
     * Returns the 32-character lowercase hex of the MD5 digest of the string's bytes, encoded with
     * the platform default charset. It returns an empty string only when MD5 is unavailable.
     */
    public static final String md5Hex(String message) {
        try {
            MessageDigest md =
                    MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte[] digest = md.digest();
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0 to 255, so -1 becomes "ff" rather than
                // "ffffffff"; the loop then pads single digits, e.g. 10 gives "a", which becomes
                // "0a".
                String h = Integer.toHexString(b & 0xFF);
                while (h.length() < 2) h = "0" + h;
                hex.append(h);
            }
            return hex.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Back navigation is refused only while the spinner is visible, which is between sending a
     * request and its callback.
     */
    @Override
    public boolean canGoBack() {
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    /**
     * Bound to ivCancel by the view binding; logs the cancel event and pops one step back.
     */
    @OnClick(R.id.ivCancel)
    public void onCancel() {
        firebaseAnalytics.logEvent("mtransfer_cancel", null);
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        dashboardActivity.popBackOnce();
    }

    /**
     * Records this screen's tag in AppConfig.screenName, sets the base class's isCreated flag and
     * sends a screen view.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        AppConfig.screenName = AppConstants.TAG_TRANSFER_REQUEST_CONFIRM;
        isCreated = true;
        trackScreenView();
    }

    /**
     * On focus, it shows the label, sets the hint colour and raises the card (elevation 5,
     * translationZ 10). On blur, the label hides and the hint returns only when the field is
     * empty, so typed text keeps its label; the card always drops back to 0. translationZ is only
     * set when SDK_INT is above 20 (API 21 and up), where View.setTranslationZ exists.
     */
    private void updateFloatingHint(EditText editText, TextView textView, boolean hasFocus, String hint, String text, CardView cardView) {
        if (hasFocus) {
            editText.setHint(text);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            textView.setVisibility(View.VISIBLE);

            cardView.setCardElevation(5);
            if (Build.VERSION.SDK_INT > 20)
                cardView.setTranslationZ(10f);

        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hint);
                textView.setVisibility(View.GONE);
            }
            cardView.setCardElevation(0);
            if (Build.VERSION.SDK_INT > 20)
                cardView.setTranslationZ(0f);

        }
    }

    private void trackScreenView() {
        // Dispatches queued Google Analytics hits, then sends this screen view through the app
        // tracker.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();

        Tracker t = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);
        t.setScreenName("Money Transfer Request Confirmation Screen Android");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Asks the server for an OTP through resendOtp with the same params and hash; on success, it
     * opens the OTP screen with the message, resend_remaining and tid from the reply. Unlike
     * submitTransfer, it leaves ApiClient.timeoutMs unchanged, and it logs a different event
     * depending on whether a referral code was typed.
     */
    private void submitTransferWithOtp() {
        if (edtReferelCode.getText().toString().length() > 0)
            firebaseAnalytics.logEvent("mtransfer_ref_confirm_transaction", null);
        else
            firebaseAnalytics.logEvent("mtransfer_confirm_cp_transaction", null);

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ApiClient apiClient = new ApiClient();
        Call<RAKTransactionResendOTP> call = apiClient.getService().resendOtp(buildRequestParams(), getRequestHash());
        call.enqueue(new Callback<RAKTransactionResendOTP>() {
            @Override
            public void onResponse(Call<RAKTransactionResendOTP> call, Response<RAKTransactionResendOTP> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.isValid(response.body(), MoneyTransferRequestConfirmFragment.this.getActivity())) {
                    // Any non-success status shows the error dialog, which pops back once on OK.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new MoneyTransferTransactionOTPFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", response.body().getMsg());
                        bundle.putString("resend_remaining", response.body().getData().getResend_remaining());
                        bundle.putString("tid", response.body().getData().getTid());
                        fragment.setArguments(bundle);
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_TRANSFER_OTP);
                    }else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKTransactionResendOTP> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Calls the base class's showConnectionErrorDialog rather than this class's
                // showErrorDialog.
                showConnectionErrorDialog();
            }
        });
    }

    /**
     * Overrides the base error dialog so that OK both dismisses it and pops back one step; the
     * dialog can also be cancelled.
     */
    @Override
    public void showErrorDialog(String str) {
        final MessageDialog dialog = new MessageDialog(getActivity(), 0);
        dialog.setCancelable(true);

        dialog.setTitle("Error");
        dialog.setMessage(str);
        dialog.setPositiveButtonText("Ok, Got It");
        dialog.setPositiveClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog clickedDialog) {
                clickedDialog.dismiss();
                ((DashboardActivity) getActivity()).popBackOnce();
            }
        });
        dialog.show();
    }

    /**
     * On OK, code "2" calls popBackStackSafely and any other code calls popBackOnce.
     */
    private void showWarningDialog(String message, final String code, final String remaining) {
        final MessageDialog dialog = new MessageDialog(getActivity(), 0);
        dialog.setTitle("Warning");
        dialog.setTitleVisible(true);

        dialog.setMessage(message);

        dialog.setPositiveButtonText("Ok, Got It");
        dialog.setShowClose(false);
        dialog.setCancelListener(null);
        dialog.setPositiveClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog clickedDialog) {
                clickedDialog.dismiss();
                if (code.equalsIgnoreCase("2")) {
                    ((DashboardActivity) getActivity()).popBackStackSafely();
                } else {
                    ((DashboardActivity) getActivity()).popBackOnce();
                }
            }
        });
        dialog.show();
    }
}
