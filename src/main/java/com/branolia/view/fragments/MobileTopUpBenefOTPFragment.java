/*
 * Shows a six-character code entry on the reused sign-up layout, hiding the parts it does not
 * need, and runs a resend countdown. onActivityCreated prepares the screen and starts the timer.
 * onFragmentStart attaches the watcher that enables Next only for a full code. A Next tap runs
 * submitOtp, which posts the code and then either leaves the screen or marks the entry wrong.
 * rlNext and rlNextUnselect act as the enabled and disabled Next button, and only one is shown at
 * a time. The visibility of progress_circular doubles as the request-in-flight flag that canGoBack
 * reads.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.BenefOTP;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies a mobile top-up beneficiary with the code sent by SMS. The beneficiary id comes in
 * "beneficiary_id" and "local" tells a local beneficiary from an international one. The code was
 * already sent by the screen that opened this one; Resend asks for a new one the same way.
 * On success the list the user came from is shown again.
 */
public class MobileTopUpBenefOTPFragment extends BaseOtpFragment implements DashboardActivity.BackHandler {
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Bundle.getBoolean returns false for a missing "local" key, so such a beneficiary is treated
     * as international. getArguments must not be null here or in any caller.
     */
    private boolean isLocal() {
        return getArguments().getBoolean("local");
    }

    /**
     * For a local beneficiary with id 42 and the typed code 123456, the map is benef_id=42,
     * otp=123456, type=local. An international beneficiary sends type=int instead.
     */
    private Map<String, String> buildVerifyParams() {
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", getArguments().getString("beneficiary_id"));
        params.put("otp", edtNumber.getText().toString());
        params.put("type", isLocal() ? "local" : "int");
        return params;
    }

    /**
     * 30 s countdown with 1 s ticks; Resend appears when it ends.
     */
    private void startResendTimer() {
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29,400 ms left shows as 29.
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Resend becomes visible again only here, when a countdown ends.
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    private void submitOtp() {
        // Showing the spinner also makes canGoBack refuse back navigation until one of the
        // callbacks hides it again.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        new ApiClient().getService().verifyTopUpBeneficiaryOtp(buildVerifyParams()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // Both callbacks restore the Next label before anything else, so the spinner is
                // never left running.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // A body is read further only if ResponseValidator accepts it. Otherwise the
                // screen stays as it is, with Next restored.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ToastUtils.show(response.body().getMsg());
                        // The list reloads when it is shown again: the local list reads
                        // shouldRefresh, the international one pendingLoad.
                        if (isLocal()) {
                            BaseFragment.shouldRefresh = true;
                        } else {
                            BaseFragment.pendingLoad = true;
                        }
                        ((DashboardActivity) getActivity()).popBackStackSafely();
                    } else {
                        // A rejected code swaps Next for its disabled form even though six
                        // characters remain. The watcher enables it again only after the code is
                        // edited back to six characters.
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        rlNext.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                        // The PinView stays marked wrong until the next text change clears the
                        // mark.
                        edtNumber.setError(true);
                        edtNumber.requestFocus();
                        showKeyboard(edtNumber);
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // After a transport failure the entered code and the enabled Next stay in place,
                // so the user can submit again.
                showConnectionError();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sign-up layout is reused here. onActivityCreated hides its app bar, its
        // change-number link and rlProgress.
        return inflater.inflate(R.layout.activity_sign_up5, container, false);
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        // This watcher turns a typed or filled-in code into an enabled Next button and resets the
        // wrong-code mark.
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the wrong-code mark set after a rejected submit.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly 6 characters.
                if (s.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getActivity());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // Only an empty field hides the server's error text. A partial edit keeps the text
                // shown, even though the PinView mark is already cleared.
                if (s.toString().length() == 0)
                    tvError.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean canGoBack() {
        // Back is refused only while the verify request is pending. The resend request never shows
        // this spinner, so it does not block back.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @Override
    public void setOtpText(String otpText) {
        // Setting the text runs the watcher, so a full six-character code enables Next and hides
        // the keyboard without the user typing.
        super.setOtpText(otpText);
        edtNumber.setError(false);
        edtNumber.setText(otpText);
    }

    /**
     * Asks for a new code with the call that sent the first one: verifyLocalBenef for a local
     * beneficiary, sendBenefOtp for an international one.
     */
    @OnClick(R.id.tvResend)
    public void onResendClick() {
        // With no connection the tap does nothing here, and the timer is not restarted.
        if (new NetworkChecker(getActivity()).isConnected()) {
            // The countdown restarts before the request is sent, so Resend is hidden at once and
            // cannot be tapped again while the request is running.
            startResendTimer();
            Map<String, String> params = new HashMap<>();
            params.put("benef_id", getArguments().getString("beneficiary_id"));
            Call<BenefOTP> call;
            // The local resend also sends type and operator_id. The international one carries only
            // benef_id.
            if (isLocal()) {
                params.put("type", "local");
                params.put("operator_id", "");
                call = new ApiClient().getService().verifyLocalBenef(params);
            } else {
                call = new ApiClient().getService().sendBenefOtp(params);
            }
            call.enqueue(new Callback<BenefOTP>() {
                @Override
                public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                    if (ResponseValidator.isValid(response.body(), getActivity())) {
                        // A successful resend shows no message, because the running countdown
                        // already signals that a code went out. Only a refused resend is reported.
                        if (!response.body().getStatus().equalsIgnoreCase("success")) {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BenefOTP> call, Throwable t) {
                    // The countdown keeps running after a failed resend, so Resend comes back only
                    // when it ends.
                    showConnectionError();
                }
            });
        }
    }

    @OnClick(R.id.rlNext)
    public void onSubmitOtpClick() {
        // Without a connection the tap is ignored and the spinner never appears.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitOtp();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.MOBILE_TOP_UP_BENEF_OTP;
        edtNumber.setError(false);
        // The app bar and the change-number link of the shared layout are not used here.
        appBar.setVisibility(View.GONE);
        tvChangeNumber.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        llMain.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
        // Only the add screen passes the number; the verify path shows no title.
        if (getArguments().containsKey("number")) {
            tvTitle.setText("Sent to " + getArguments().getString("number"));
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A code has already been sent when this screen opens, so the countdown starts at once and
        // Resend stays hidden for its first 30 seconds.
        startResendTimer();
        // Focus and keyboard go straight to the code field so the user can type at once.
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }
}
