/*
 * Lets the user enter a six-character OTP for the number chosen on MobileNumberScreen, verify it,
 * and ask for a resend. onStart starts a 30-second countdown that hides the resend link.
 * onResendCode restarts the countdown and calls resendOtp, and ResendCallback handles the result.
 * onNext posts the code to verifyChangePasswordOtp. On "success" it pops this screen and adds
 * ChangePasswordSecretAnswer with the returned data; otherwise it shows the server message inline
 * and marks the field in error.
 */
package com.branolia.view.fragments.ChangePassword;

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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinView;
import com.branolia.view.fragments.BaseOtpFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class OTPScreen extends BaseOtpFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Set by onStart and onResendCode to the countdown they start; the one from onResendCode is
     * handed to ResendCallback so it can stop it.
     */
    private CountDownTimer resendTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up5, container, false);
    }


    @Override
    public void onViewCreated() {
        super.onViewCreated();

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the field's error marking, so the red state from a rejected code
                // goes away as soon as the user types.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Exactly six characters enables next; any other length shows the disabled button.
                if (editable.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getActivity());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // Only an empty field hides the inline error text. After a partial edit tvError
                // stays visible even though the field's error marking is already cleared.
                if (editable.toString().length() == 0) {
                    tvError.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public boolean canGoBack() {
        // Back is refused while the verification spinner is showing.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.tvChangeNumber)
    public void onChangeNumber() {
        ((DashboardActivity) getActivity()).popBackStackSafely();
    }

    /**
     * Sends the typed code for verification; when not connected nothing happens.
     */
    @OnClick(R.id.rlNext)
    public void onNext() {

        NetworkChecker nc = new NetworkChecker(getActivity());

        if (nc.isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request runs
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


            ApiClient apiClient = new ApiClient();
            apiClient.getApiService().verifyChangePasswordOtp(buildOtpRequestBody()).enqueue(new Callback<SecurityQuestionPojo>() {
                @Override
                public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                    // Returns early once the fragment has no activity or view, because the lines
                    // below touch bound views and the window.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (ResponseValidator.isValid(response.body(), getActivity())) {
                        Bundle b;
                        SecurityQuestionPojo body = response.body();
                        if (body.getStatus().equalsIgnoreCase("success")) {

                            Fragment next = new ChangePasswordSecretAnswer();
                            b = new Bundle();
                            // The same body object is read again through response.body(); its data
                            // goes under "data" for the next fragment.
                            b.putSerializable("data", response.body().getData());
                            next.setArguments(b);

                            // This screen is popped before ChangePasswordSecretAnswer is added, so
                            // the add comes after its back-stack entry is removed.
                            edtNumber.setError(false);
                            ((DashboardActivity) getActivity()).popBackStackSafely();
                            ((DashboardActivity) getActivity()).addFragment(next, AppConstants.SECRET_ANSWER_SCREEN);
                        } else {
                            // A rejected code disables next even though six characters remain. The
                            // user must edit: deleting one leaves 5 and keeps it disabled, and
                            // retyping back to 6 enables it again.
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            rlNext.setVisibility(View.GONE);
                            tvError.setText(body.getMsg());
                            edtNumber.setError(true);
                            edtNumber.requestFocus();
                            showKeyboard(edtNumber);
                        }

                    }
                }

                @Override
                public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // Same reset as onResponse, after the same detach guard.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    handleRequestFailure();
                }
            });


        }


    }

    @OnClick(R.id.tvResend)
    public void onResendCode() {
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // 30,000 ms total with a tick every 1,000 ms. The label shows whole seconds by integer
        // division, for example 29,400 ms shows "29".
        resendTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();

        ApiClient apiClient = new ApiClient();
        // A failed or rejected resend stops the countdown and shows the resend link again.
        apiClient.getApiService().resendOtp().enqueue(new ResendCallback<BasePojo>(getActivity(), resendTimer,
                llTimer, tvResend, tvError, this::showNetworkError));
    }

    /**
     * Request body with one key, "otp", holding the field's full text.
     */
    private Map<String, String> buildOtpRequestBody() {
        Map<String, String> request = new HashMap<>();

        request.put("otp", edtNumber.getText().toString());

        return request;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialized = true;
        AppConfig.currentScreen = AppConstants.OTP_SCREEN;

        edtNumber.setError(false);
        appBar.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);

    }

    @Override
    public void onStart() {
        super.onStart();
        rlProgress.setVisibility(View.GONE);
        // Requires arguments carrying "mob_num" (set by MobileNumberScreen); the title is the
        // fixed prefix followed by that number.
        tvTitle.setText("Sent to +971" + getArguments().getString("mob_num"));
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Because this runs in onStart, the 30-second wait restarts each time the fragment starts,
        // not only on first display.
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

    @Override
    public void restoreOtp(String data) {
        super.restoreOtp(data);
        edtNumber.setError(false);
        edtNumber.setText(data);
    }


}
