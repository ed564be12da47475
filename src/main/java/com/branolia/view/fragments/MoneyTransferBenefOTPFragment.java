/*
 * Verifies a one-time code for adding a money-transfer beneficiary. The user types a six-digit
 * code into the pin field, which enables the Next button, and a tap posts the beneficiary id and
 * code through ApiClient. While that request runs, a spinner replaces the Next label, the window
 * ignores touches and canGoBack refuses; both request callbacks undo all three. A 30-second
 * countdown gates the Resend link and starts on first display or on each resend, and otpMode
 * decides whether buildOtpParams includes the typed code. Success or server code 3 offers a dialog
 * that opens MoneyTransferContainerFragment; other rejections show the message inline.
 */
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
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Screen that submits or resends the OTP for the beneficiary id read from getArguments(). The first callback
 * of each request handles a response; the one receiving a Throwable handles failure.
 */
public class MoneyTransferBenefOTPFragment extends BaseOtpFragment implements DashboardActivity.BackHandler {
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
     * Holds the most recently started countdown; it is replaced on each start and also handed to
     * ResendCallback for the resend request.
     */
    private CountDownTimer resendTimer;
    /**
     * Kept across view recreations, so returning to this fragment reuses the same view tree
     * instead of inflating again.
     */
    private View rootView;
    /**
     * True only when onCreateView inflated a fresh view; onFragmentResume fills the title and
     * starts the countdown only in that case.
     */
    private boolean firstLoad;
    private int otpMode; //1-submit otp,2-resend otp
    /**
     * Set in onAttach, which runs before onViewCreated uses it.
     */
    BaseFragment.FragmentCallback toolbarListener;

    /**
     * Builds the request body from the benef_id argument and adds the typed code only in submit
     * mode. For example, otpMode 1 with 123456 typed gives benef_id plus otp=123456, while otpMode
     * 2 sends benef_id alone for a resend.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("benef_id", getArguments().getString("benef_id"));
        if (otpMode == 1) paramMap.put("otp", edtNumber.getText().toString());
        return paramMap;
    }

    /**
     * Flushes any locally queued Analytics hits, then sends one screen-view hit under a fixed name
     * through the application's app tracker; the activity's Application must be ApplicationContext
     * or the cast throws.
     */
    private void trackScreenView() {
        com.google.android.gms.analytics.GoogleAnalytics mGoogleAnalytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity());
        mGoogleAnalytics.dispatchLocalHits();
        ApplicationContext application = (ApplicationContext) getActivity().getApplication();
        Tracker mTracker = application.getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        mTracker.setScreenName("Money Transfer Add Beneficiary OTP Screen Android");

        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Shows a one-button dialog with a fixed title; tapping outside only closes it, while Confirm
     * closes it and opens MoneyTransferContainerFragment.
     */
    private void showSuccessDialog(String msg) {

        MessageDialog2 m = new MessageDialog2(getActivity(), 5);
        m.setTitleText("Your beneficiary will be added within 1 hour");
        m.setCanceledOnTouchOutside(true);
        m.showContentText(false);
        m.showCancelButton(false);
        m.setConfirmText("See Beneficiary");

        m.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                // Dismisses only a dialog that is still showing with a window; the caught
                // IllegalArgumentException covers a window already detached from the window
                // manager.
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        // ignore
                    }
                }
                ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), AppConstants.SCREEN_MONEY_TRANSFER);

            }
        });
        m.show();
    }

    private void submitOtp() {
        // beneficiary otp verify
        otpMode = 1;
        // Setting otpMode first is what puts the typed code into the request. The spinner also
        // marks a request in flight, because canGoBack checks its visibility.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // block touches while the request is running
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The call is asynchronous, so each callback must restore the spinner, the label and the
        // touch flag, or the screen stays locked.
        new ApiClient().getService().verifyBeneficiaryOtp(buildOtpParams()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Further handling runs only when ResponseValidator.isValid accepts the body;
                // otherwise only the reset above happens.
                if(ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        edtNumber.setError(false);
                        analytics.logEvent("mtransfer_addben_btrans_otp_success", null);
                        showSuccessDialog(response.body().getMsg());
                    } else {
                        analytics.logEvent("mtransfer_addben_btrans_otp_error", null);
                        // Server code 3 goes to the See Beneficiary error dialog. Any other
                        // failure code keeps the user here: it disables Next, shows the message
                        // under the pins, marks them in error and reopens the keyboard for another
                        // try.
                        if (response.body().getCode().equalsIgnoreCase("3")) {
                            showErrorDialog(response.body().getMsg());
                        } else {
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            rlNext.setVisibility(View.GONE);
                            tvError.setText(response.body().getMsg());
                            edtNumber.setError(true);
                            edtNumber.requestFocus();
                            showKeyboard(edtNumber);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The typed code stays in the field after a transport failure, so the user can tap
                // Next again.
                showApiFailure();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A retained rootView still sits in its previous parent. It must be detached before being
        // returned, because a View can have only one parent. A null parent makes the removal line
        // throw, and the empty catch absorbs that.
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

        // The toolbar title is set only when arguments exist.
        if (getArguments() != null) {
            toolbarListener.setToolbarTitle("Add Beneficiary");
        }

    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        // Keeps Next enabled only at exactly six characters. Typing the sixth digit swaps
        // rlNextUnselect for rlNext and hides the keyboard, and deleting any digit swaps them
        // back.
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the pin error highlight, including text put in by setOtpText.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getActivity());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // Clearing the field also hides the server error text; a partial entry leaves it
                // shown.
                if (s.toString().length() == 0)
                    tvError.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        BaseFragment.otpScreenActive = true;
        // Arriving with from=verify requests a fresh code at once. onResendClick starts its own
        // countdown, so the first-load branch is skipped.
        if (getArguments().containsKey("from") && (getArguments().getString("from").equals("verify"))) {
            onResendClick();
        } else if (firstLoad) {
            rlProgress.setVisibility(View.GONE);
            // The title shows the number saved under mob_num and is hidden when that value is
            // empty.
            PreferenceHelper p = new PreferenceHelper(getActivity());
            if (p.getString("mob_num").length() > 0) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("Sent to " + p.getString("mob_num"));
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);
            // Counts down 30 s in 1 s steps. The label shows whole seconds by integer division, so
            // 29999 ms left shows 29. At the end, the Resend link replaces the countdown.
            resendTimer = new CountDownTimer(30000, 1000) {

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
            MessageDialog2 e = new MessageDialog2(getActivity());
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
                    ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), AppConstants.SCREEN_MONEY_TRANSFER);

                }
            });

            e.show();
        } catch (IllegalArgumentException e) {
            // ignore
        }
    }

    @Override
    public boolean canGoBack() {
        // Back is refused while the verify spinner shows, until a callback hides it. When arriving
        // with type=cash, one extra entry is popped from the activity's stack before true is
        // returned.
        if (progress_circular.getVisibility() == View.VISIBLE) return false;
        if (getArguments().containsKey("type") && (getArguments().getString("type").equals("cash"))) {
            ((DashboardActivity) getActivity()).popBackOnce();
        }
        return true;
    }

    @Override
    public void setOtpText(String otpText) {
        // Puts a supplied code into the pin field. The text watcher runs, so a six-character code
        // enables Next but does not submit it.
        super.setOtpText(otpText);
        edtNumber.setError(false);
        edtNumber.setText(otpText);
    }

    @OnClick(R.id.tvResend)
    public void onResendClick() {
        otpMode = 2;
        if (new NetworkChecker(getActivity()).isConnected()) {
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);
            resendTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText("" + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }

            }.start();
            analytics.logEvent("mtransfer_addben_btrans_otp_resend", null);
            new ApiClient().getService().resendBeneficiaryOtp(buildOtpParams()).enqueue(new ResendCallback<RAKResendOTP>(getActivity(), resendTimer,
                    llTimer, tvResend, tvError, this::showApiFailure));
        }
    }

    @OnClick(R.id.rlNext)
    public void onSubmitOtpClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            analytics.logEvent("mtransfer_addben_btrans_otp_submit", null);
            submitOtp();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_BENEFICIARY_OTP;
        // A beneficiary was just added or is being verified: the kept list reloads when shown again.
        needsRefresh = true;
        edtNumber.setError(false);
        appBar.setVisibility(View.GONE);
        tvChangeNumber.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
        screenInitialized = true;
        trackScreenView();
        llMain.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarListener = (BaseFragment.FragmentCallback) context;
    }
}
