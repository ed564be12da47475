/*
 * Third username step: checks the 6-character one-time code sent to the mobile number from
 * UsernameStep2, using the hash_id extra to identify the request. initViews starts a 30-second
 * countdown that hides the resend link. onResendCode restarts the countdown and asks the server to
 * resend, and ResendCallback handles the reply. Next posts the code to verifyUsernameOtp. On
 * success it opens UsernameStep4 with the newly returned hash and finishes this screen. Any other
 * status shows the message inline and marks the field in error. A code delivered through
 * onOtpReceived fills the field and runs the same watcher as typing.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.ForgotPassPojo;
import com.branolia.pojo.ResendOtpPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseAuthActivity;
import com.branolia.view.customviews.PinView;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsernameStep3 extends BaseAuthActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvResend)
    TextView tvResend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sign-up code layout is reused here, and initViews hides its change-number link and
        // sets the title text.
        setContentView(R.layout.activity_sign_up5);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setSubtitle(null);


        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The field starts with no error state. setError(false) is repeated on each edit, on
        // success and when a code arrives.
        edtNumber.setError(false);
    }

    @Override
    public void setupTextWatcher() {
        super.setupTextWatcher();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error highlight, but tvError stays visible until the field
                // is emptied below.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 6 characters enables Next and hides the keyboard. Deleting one digit of
                // a 6-digit code, for example, disables Next again.
                if (s.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(UsernameStep3.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                if (s.toString().length() == 0) {
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);

        tvChangeNumber.setVisibility(View.GONE);
        // mob_num is the value UsernameStep2 took from the verifyUsername response.
        tvTitle.setText("Sent to: " + getIntent().getStringExtra("mob_num"));


        // Resend is available again after 30 seconds
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Stored in the inherited resendTimer field, which onResendCode replaces with a new timer.
        resendTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                // Ticks every 1000 ms show whole seconds left, dropping the fraction: 29500 ms
                // remaining shows "29".
                tvResendTimer.setText("" + l / 1000);
            }

            @Override
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * otp is read from the field when Next is pressed. hash is the one passed in by UsernameStep2,
     * not one from a later reply.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        params.put("otp", edtNumber.getText().toString());
        params.put("hash", getIntent().getStringExtra("hash_id"));

        return params;
    }

    /**
     * Resend uses the same hash_id as verification and sends no code.
     */
    private Map<String, String> buildResendParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hash", getIntent().getStringExtra("hash_id"));
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        return params;
    }

    @OnClick(R.id.rlNext)
    public void onNext() {

        // With no connection, no request is sent and no message is shown.
        if (new NetworkChecker(this).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request is running
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            new ApiClient().getService().verifyUsernameOtp(buildOtpParams())
                    .enqueue(new Callback<ForgotPassPojo>() {
                        @Override
                        public void onResponse(Call<ForgotPassPojo> call, Response<ForgotPassPojo> response) {
                            progress_circular.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                            // The UI is restored before validation, so both outcomes start from an
                            // enabled window.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            if (ResponseValidator.isValid(response.body(), UsernameStep3.this)) {

                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    // The next step gets the hash from this reply. finish()
                                    // removes this screen, so back from UsernameStep4 does not
                                    // return to code entry.
                                    startActivity(new Intent(UsernameStep3.this, UsernameStep4.class)
                                            .putExtra("hash_id", response.body().getData().getHash()));
                                    edtNumber.setError(false);
                                    finish();
                                } else {
                                    //Error
                                    analytics.logEvent("forgotpass_otp_error", new Bundle());
                                    // Next is hidden even though the field still holds 6
                                    // characters. The watcher re-enables it only after the code is
                                    // edited.
                                    rlNextUnselect.setVisibility(View.VISIBLE);
                                    tvError.setVisibility(View.VISIBLE);
                                    rlNext.setVisibility(View.GONE);
                                    tvError.setText(response.body().getMsg());
                                    // The keyboard reopens on the marked field so the user can
                                    // correct the code straight away.
                                    edtNumber.setError(true);
                                    edtNumber.requestFocus();
                                    showKeyboard(edtNumber);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ForgotPassPojo> call, Throwable t) {
                            progress_circular.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            // Network failures here use showConnectionError, not the
                            // showNetworkError passed to ResendCallback.
                            showConnectionError();
                        }
                    });
        }
    }

    @OnClick(R.id.tvResend)
    public void onResendCode() {

        // The countdown restarts before the request is sent. A failed or rejected request stops
        // it and shows the resend link again.
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        resendTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                tvResendTimer.setText("" + l / 1000);
            }

            @Override
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
        // ResendCallback receives the timer just started, the timer, resend and error views, and
        // showNetworkError as a method reference.
        new ApiClient().getService().resendUsernameOtp(buildResendParams())
                .enqueue(new ResendCallback<ResendOtpPojo>(this, resendTimer,
                        llTimer, tvResend, tvError, this::showNetworkError));

    }

    @Override
    public void onOtpReceived(String otp) {
        // setText fires the text watcher, so a 6-character code enables Next just as typing would.
        super.onOtpReceived(otp);
        edtNumber.setError(false);
        edtNumber.setText(otp);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the spinner from onNext is visible, that is, while verification is
        // in flight. Both callbacks hide the spinner again.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

}
