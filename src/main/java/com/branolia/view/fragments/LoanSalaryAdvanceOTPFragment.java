/*
 * Collects a six-digit code for a salary-advance request, then either checks it with the server or
 * asks for a new one. onResume reads the hash id from the LoanOTPPojo passed under "response".
 * buildOtpParams puts that id in every request and adds the typed code only when otpMode is 1, so
 * each request method sets otpMode before building its params. Reaching six characters, by typing
 * or through onOtpFilled, starts verifyOtp. Success opens LoanSalarySuccessFragment. A resend
 * updates the "n/3 attempts" label and hides the resend row once the server reports none left.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.LoanService.LoanOTPPojo;
import com.branolia.pojo.LoanService.LoanVerifyOTP;
import com.branolia.utils.LoadingHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinEntryEditText;
import com.branolia.view.dialog.MyDialogFragment;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LoanSalaryAdvanceOTPFragment extends BaseOtpFragment implements MyDialogFragment.DialogActionListener, TextWatcher {

    @BindView(R.id.tvResendRemaining)
    TextView tvResendRemaining;

    @BindView(R.id.tvOTP)
    PinEntryEditText tvOTP;

    @BindView(R.id.llResend)
    LinearLayout llResend;

    /**
     * Read from the arguments in onResume; buildOtpParams dereferences it, so it must be set
     * before either request is built.
     */
    private LoanOTPPojo otpResponse;
    // 1 while verifying the entered code, 0 while requesting a new one
    private int otpMode;
    // Latest remaining-resend count reported by a resend response, null until one succeeds
    private String resendRemaining;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_salary_advance_otp, container, false);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Lets the soft keyboard open when the pin field gets focus.
        tvOTP.setShowSoftInputOnFocus(true);
        // Registers this fragment as the field's watcher, so afterTextChanged sees every edit,
        // including programmatic ones.
        tvOTP.addTextChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            otpResponse = (LoanOTPPojo) getArguments().getSerializable("response");
            // onResume runs again on each return to this screen. A count from a later resend takes
            // priority over the one in the original response, so the label does not go stale.
            // Example: the original says 3 and one resend reports 2, so after resuming the label
            // reads "2/3 attempts".
            tvResendRemaining.setText((resendRemaining != null ? resendRemaining : otpResponse.getData().getResend_remaining()) + "/3 attempts");
        }
    }

    @Override
    public void onOtpFilled(String otp) {
        // setText fires afterTextChanged, so a six-character code starts verifyOtp through the
        // watcher before super runs.
        tvOTP.setText(otp);
        super.onOtpFilled(otp);
    }

    @OnClick(R.id.llResend)
    public void onResendClick() {
        // Mode 0 keeps the typed code out of the params, so a resend sends only hash_id.
        otpMode = 0;
        final LoadingHelper loadingHelper = LoadingHelper.show(getActivity());

        new ApiClient().getService().resendLoanOtp(buildOtpParams())
                .enqueue(new Callback<LoanOTPPojo>() {
                    @Override
                    public void onResponse(Call<LoanOTPPojo> apiCall, Response<LoanOTPPojo> r) {
                        // The loader is dismissed first, so it closes whatever the body holds.
                        loadingHelper.dismiss();
                        if (ResponseValidator.isValid(r.body(), getActivity())) {
                            if (r.body().getStatus().equalsIgnoreCase("success")) {
                                // Stored so a later onResume shows this count instead of the one
                                // from the original response.
                                resendRemaining = r.body().getData().getResend_remaining();
                                tvResendRemaining.setText(resendRemaining + "/3 attempts");

                                // Expects a numeric string, since parseInt throws otherwise. At
                                // "0" the resend row is hidden, so no further resend can be
                                // tapped.
                                if (Integer.parseInt(r.body().getData().getResend_remaining()) == 0) {
                                    llResend.setVisibility(View.GONE);
                                }
                            }

                            // The server message is toasted on both success and non-success
                            // statuses.
                            ToastUtils.show(r.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoanOTPPojo> apiCall, Throwable t) {
                        // A network failure closes the loader and shows a message.
                        loadingHelper.dismiss();
                        ToastUtils.show("Something went wrong. \nPlease try again");
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the current screen and marks it as an inner screen before setupScreen runs.
        AppConfig.currentScreen = "LoanSalaryAdvanceOTPFragment";
        isInnerScreen = true;
        setupScreen();
        trackScreen();
    }

    private void trackScreen() {
        // Sends queued local hits before this screen view is recorded.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Salary Advance OTP Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private Map<String, String> buildOtpParams() {
        Map<String, String> params = new HashMap<>();
        // Example: in mode 1 with "123456" typed, the params are {hash_id, otp=123456}; in mode 0
        // they are {hash_id} only.
        params.put("hash_id", otpResponse.getData().getHashed_id());

        if (otpMode == 1)
            params.put("otp", tvOTP.getText().toString());

        return params;
    }

    private void verifyOtp() {
        // Set before buildOtpParams so the typed code is included.
        otpMode = 1;

        final LoadingHelper loadingHelper = LoadingHelper.show(getActivity());

        new ApiClient().getService().verifyLoanOtp(buildOtpParams())
                .enqueue(new Callback<LoanVerifyOTP>() {
                    @Override
                    public void onResponse(Call<LoanVerifyOTP> apiCall, Response<LoanVerifyOTP> r) {
                        loadingHelper.dismiss();
                        if (ResponseValidator.isValid(r.body(), getActivity())) {
                            if (r.body().getStatus().equalsIgnoreCase("success")) {
                                // The success screen receives from="loan", the server message and
                                // the reference code it displays.
                                Fragment fragment = new LoanSalarySuccessFragment();
                                Bundle b = new Bundle();
                                b.putString("from", "loan");
                                b.putString("msg", r.body().getMsg());
                                b.putString("code", r.body().getData().getRef_code());
                                fragment.setArguments(b);
                                ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.LOAN_SALARY_SUCCESS);
                            } else if (r.body().getCode().equals("1")) {
                                ToastUtils.show(r.body().getMsg());
                            } else {
                                MyDialogFragment f = MyDialogFragment.newInstance(3, r.body().getMsg(), "Please try again later.");
                                f.show(LoanSalaryAdvanceOTPFragment.this.getChildFragmentManager(), "my_dialog_frag");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoanVerifyOTP> apiCall, Throwable t) {
                        loadingHelper.dismiss();
                        // A network failure also shows a dialog, so acting on it returns to the
                        // dashboard.
                        MyDialogFragment f = MyDialogFragment.newInstance(2, "Something went wrong. \nPlease try again", "");
                        f.show(LoanSalaryAdvanceOTPFragment.this.getChildFragmentManager(), "my_dialog_frag");
                    }
                });
    }

    /**
     * Ignores both arguments: any dialog action replaces the content with the dashboard and clears
     * the back stack.
     */
    @Override
    public void onDialogAction(int i, String s) {
        ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.NEW_DASHBOARD);
    }

    /**
     * Empty; TextWatcher requires it, and only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires on every edit that leaves exactly six characters. Deleting the last digit and
        // retyping it sends a second verify request.
        if (editable.toString().length() == 6) {
            verifyOtp();
        }
    }
}
