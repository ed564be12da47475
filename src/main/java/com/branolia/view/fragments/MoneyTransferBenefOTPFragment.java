package com.branolia.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.RAK.RAKResendOTP;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import core.common.config.AppConfig;
import core.common.config.AppConstants;
import core.common.network.ApiClient;
import r.t;

/**
 * Screen that submits or resends the OTP for the beneficiary id read from D(). The first callback
 * of each request handles a response; the one receiving a Throwable handles failure.
 */
public class MoneyTransferBenefOTPFragment extends BaseOtpFragment implements DashboardActivity.BackHandler {
    @BindView
    LinearLayout llTimer, llMain;
    @BindView
    RelativeLayout rlProgress, rlNext, rlNextUnselect;
    @BindView
    TextView tvResend, tvResendTimer, tvError, tvTitle;
    @BindView
    PinView edtNumber;
    @BindView
    TextView tvNext;
    @BindView
    TextView tvChangeNumber;
    @BindView
    ProgressBar progress_circular;
    @BindView
    AppBarLayout appBar;
    private View rootView;
    /**
     * True only when onCreateView inflated a fresh view. onFragmentResume uses it so the
     * first-load countdown does not restart on a reused view.
     */
    private boolean firstLoad;
    private int otpMode; //1-submit otp,2-resend otp
    BaseFragment.FragmentCallback toolbarListener;

    /**
     * Both requests send benef_id. The typed code is added only in mode 1, so a resend carries
     * benef_id alone. Callers must set otpMode before building.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("benef_id", D().getString("benef_id"));
        if (otpMode == 1) paramMap.put("otp", edtNumber.getText().toString());
        return paramMap;
    }

    private void trackScreenView() {
        com.google.android.gms.analytics.d mGoogleAnalytics = com.google.android.gms.analytics.d.k(y());
        mGoogleAnalytics.h();
        ApplicationContext application = (ApplicationContext) y().getApplication();
        Tracker mTracker = application.getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        mTracker.b1("Money Transfer Add Beneficiary OTP Screen Android");

        mTracker.Y0(new com.google.android.gms.analytics.g_2().a());
    }

    private void showSuccessDialog(String msg) {

        MessageDialog2 m = new MessageDialog2(y(), 5);
        m.setTitleText("Your beneficiary will be added within 1 hour");
        m.setCanceledOnTouchOutside(true);
        m.showContentText(false);
        m.showCancelButton(false);
        m.setConfirmText("See Beneficiary");

        m.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                // Dismiss only a dialog that is still showing and has a window. An
                // IllegalArgumentException from dismiss is swallowed so the navigation below still
                // runs.
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // ignore
                    }
                }
                ((DashboardActivity) y()).addFragment(new MoneyTransferContainerFragment(), AppConstants.SCREEN_MONEY_TRANSFER);

            }
        });
        m.show();
    }

    /**
     * otpMode must be 1 before buildOtpParams runs, so the typed code is sent. canGoBack refuses
     * back while progress_circular is visible.
     */
    private void submitOtp() {
        // beneficiary otp verify
        otpMode = 1;
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // block touches while the request is running
        y().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().verifyBeneficiaryOtp(buildOtpParams()).q0(new r.f<BasePojo>() {
            // The spinner and the touch block are undone before validation, so the screen is
            // usable again whatever the response holds.
            @Override
            public void a(r.d<BasePojo> call, t<BasePojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                y().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if(ResponseValidator.isValid(response.a(), y())) {
                    if (response.a().getStatus().equalsIgnoreCase("success")) {
                        edtNumber.setError(false);
                        analytics.a("mtransfer_addben_btrans_otp_success", null);
                        showSuccessDialog(response.a().getMsg());
                    } else {
                        analytics.a("mtransfer_addben_btrans_otp_error", null);
                        // Code "3" gets a dialog that leads to the transfer screen. Any other
                        // failure keeps the user here with the message shown, the pin marked in
                        // error and Next disabled until six characters are typed again.
                        if (response.a().getCode().equalsIgnoreCase("3")) {
                            showErrorDialog(response.a().getMsg());
                        } else {
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            rlNext.setVisibility(View.GONE);
                            tvError.setText(response.a().getMsg());
                            edtNumber.setError(true);
                            edtNumber.requestFocus();
                            showKeyboard(edtNumber);
                        }
                    }
                }
            }

            // Restores the same state as a response, so touches are not left blocked after a
            // network failure.
            @Override
            public void b(r.d<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                y().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showApiFailure();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is reused when the view is recreated. It is detached from its old
        // parent first, because a view that still has a parent cannot be added to a new container.
        // A view with no parent throws there, and that is ignored.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_sign_up5, container, false);
            firstLoad = true;
        } else if (rootView != null) {
            firstLoad = false;
            try {
                ((ViewGroup) (rootView.getParent())).removeView(rootView);
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (D() != null) {
            toolbarListener.setToolbarTitle("Add Beneficiary");
        }

    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error mark on the pin view.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly 6 characters. Any other length leaves it
                // disabled.
                if (s.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(y());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // The error text is hidden only once the field is emptied, not on partial edits.
                if (s.toString().length() == 0)
                    tvError.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        BaseFragment.otpScreenActive = true;
        // When "from" is "verify", a fresh code is requested at once. Otherwise the timer and
        // title set up here run only for a freshly inflated view.
        if (D().containsKey("from") && (D().getString("from").equals("verify"))) {
            onResendClick();
        } else if (firstLoad) {
            rlProgress.setVisibility(View.GONE);
            PreferenceHelper p = new PreferenceHelper(y());
            if (p.getString("mob_num").length() > 0) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("Sent to " + p.getString("mob_num"));
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);
            // 30 s countdown with 1 s ticks. The label shows whole seconds left, so 29500 ms shows
            // 29. Resend appears only when the countdown finishes.
            new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText("" + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }

            }.start();
        }
    }

    @Override
    public void showErrorDialog(String msg) {
        try {
            MessageDialog2 e = new MessageDialog2(y());
            e.setCancelable(false);
            e.setContentText(msg);
            e.showCancelButton(false);
            e.setCancelText("Cancel");
            e.setCancelClickListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog2 dialog) {
                    if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException e) {
                            // ignore
                        }
                    }
                }
            });
            e.setConfirmText("See Beneficiary");
            e.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog2 dialog) {
                    if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException e) {
                            // ignore
                        }
                    }
                    ((DashboardActivity) y()).addFragment(new MoneyTransferContainerFragment(), AppConstants.SCREEN_MONEY_TRANSFER);

                }
            });

            e.show();
        } catch (IllegalArgumentException e) {
            // ignore
        }
    }

    @Override
    public boolean canGoBack() {
        // For type "cash", one extra back-stack entry is popped before back is allowed.
        if (progress_circular.getVisibility() == View.VISIBLE) return false;
        if (D().containsKey("type") && (D().getString("type").equals("cash"))) {
            ((DashboardActivity) y()).popBackOnce();
        }
        return true;
    }

    @Override
    public void setOtpText(String otpText) {
        super.setOtpText(otpText);
        edtNumber.setError(false);
        edtNumber.setText(otpText);
    }

    @OnClick
    public void onResendClick() {
        // Mode 2 makes buildOtpParams leave out the typed code. When offline, neither the timer
        // nor the request runs.
        otpMode = 2;
        if (new NetworkChecker(y()).isConnected()) {
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);
            new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText("" + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }

            }.start();
            analytics.a("mtransfer_addben_btrans_otp_resend", null);
            new ApiClient().getService().resendBeneficiaryOtp(buildOtpParams()).q0(new r.f<RAKResendOTP>() {
                @Override
                public void a(r.d<RAKResendOTP> call, t<RAKResendOTP> response) {
                    if(ResponseValidator.isValid(response.a(), y())) {
                        if (response.a().getStatus().equalsIgnoreCase("success")) {
                        }
                    }
                }

                @Override
                public void b(r.d<RAKResendOTP> call, Throwable t) {

                }
            });
        }
    }

    @OnClick
    public void onSubmitOtpClick() {
        // Submit does nothing when there is no connection.
        if (new NetworkChecker(y()).isConnected()) {
            analytics.a("mtransfer_addben_btrans_otp_submit", null);
            submitOtp();
        }
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_BENEFICIARY_OTP;
        edtNumber.setError(false);
        // Focus and the keyboard go to the pin field. The app bar and the change-number link of
        // the shared layout are hidden here.
        appBar.setVisibility(View.GONE);
        tvChangeNumber.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
        screenInitialized = true;
        trackScreenView();
        llMain.setBackgroundColor(U().getColor(R.color.bg_color_dashboard));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentCallback, or attach fails with ClassCastException.
        // onViewCreated relies on this field.
        toolbarListener = (BaseFragment.FragmentCallback) context;
    }
}
