/*
 * Runs the sign-up step where the user enters a six-digit code. The text watcher swaps between an
 * enabled and a disabled next button as the code reaches six characters. onNext posts the code
 * with the hash_id from the launching intent, and on success passes the server's new hash_id to
 * SignUp6Activity and closes this screen. While a request is in flight the spinner is shown, the
 * window ignores touches and back is ignored; both callbacks undo that state before reading
 * anything. A 30-second countdown, held in the inherited resendTimer field, hides the resend link
 * until it expires, and tapping resend restarts it and requests a new code.
 */
package com.branolia.view.activity.SignUp;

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
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseAuthActivity;
import com.branolia.view.customviews.PinView;

import app.core.network.ApiClient;
import app.core.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp5Activity extends BaseAuthActivity {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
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
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Builds the verify form from the current PinView text and the hash_id extra. Both are read at
     * call time, so the code sent is whatever the field holds when next is tapped. A missing extra
     * puts a null value, which HashMap accepts.
     */
    private Map<String, String> buildOtpParams()
    {
        Map<String, String> formData = new HashMap<>();
        formData.put("v", AppConfig.version);
        formData.put("platform", "1");
        formData.put("otp",edtNumber.getText().toString());
        formData.put("hash_id",getIntent().getStringExtra("hash_id"));
        return formData;
    }

    /**
     * Same fixed v and platform fields as the verify form but without otp, so only hash_id
     * identifies the pending sign-up.
     */
    private Map<String, String> buildResendParams()
    {
        Map<String, String> formData = new HashMap<>();
            formData.put("v", AppConfig.version);
            formData.put("platform", "1");
            formData.put("hash_id",getIntent().getStringExtra("hash_id"));

        return formData;
    }

    @Override
    public void setupTextWatchers() {
        super.setupTextWatchers();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the PinView's error state set after a rejected code, but tvError
                // keeps its message until the field is emptied, as afterTextChanged shows.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a complete 6-digit code enables the next button
                if(s.toString().length()==6)
                {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(SignUp5Activity.this);
                }else
                {
                    // Any other length shows the disabled placeholder instead, e.g. 5 after
                    // deleting one digit of a full code. Since rlNext is then gone, onNext can
                    // only be tapped with exactly six characters.
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                if(s.toString().length()==0){
                    tvError.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();

        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);

        // Replaces the inherited resendTimer with a 30 s countdown that ticks every second. onTick
        // shows whole seconds left by integer division, e.g. 12500 ms remaining shows 12, and
        // onFinish swaps the timer row for the resend link.
        resendTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText(millisUntilFinished / 1000 + "");
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);

            }

        }.start();

        // Fixed position of this step in the sign-up progress bar; the password step continues at
        // 48.
        progress.setProgress(40);
        tvProgress.setText("40%");
    }

    /**
     * FLAG_NOT_TOUCHABLE set in onNext blocks touches but not the back key. The spinner's
     * visibility therefore serves as the in-flight marker: it is VISIBLE only between sending and
     * either callback.
     */
    @Override
    public void onBackPressed() {
        // back is ignored while a request is in progress
        if (progress_circular.getVisibility()==View.GONE) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tvChangeNumber)
    public void onChangeNumber() {

        // Logs the event and finishes without any request, so navigation falls back to the
        // previous activity in the task.
        firebaseAnalytics.logEvent("signup_otp_change_number",null);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable=getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtNumber.setError(false);
    }

    @OnClick(R.id.rlNext)
    public void onNext()
    {
        // When no network is reported, nothing is sent and no view state changes.
        if (new NetworkChecker(this).isNetworkAvailable()) {


            //button loader
            firebaseAnalytics.logEvent("signup_otp_submit", null);
            // The spinner replaces the button label. Both callbacks reverse these changes first,
            // so a rejected or failed request leaves the button usable again.
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);

            // block touches until the request completes
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // enqueue returns at once, and the result arrives later in one of the two callbacks
            // below.
            new ApiClient().getService().verifyOtp(buildOtpParams()).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Only a body accepted by ResponseValidator is read; otherwise this callback
                    // just clears the loading state.
                    if (ResponseValidator.isValid(response.body(), SignUp5Activity.this)) {

                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            firebaseAnalytics.logEvent("signup_otp_success", null);
                            // The hash_id returned by this call, not the one received, goes to the
                            // password step. finish removes this screen, so back from there skips
                            // the code entry.
                            startActivity(new Intent(SignUp5Activity.this, SignUp6Activity.class).putExtra("hash_id", response.body().getData().getHash_id()));
                            edtNumber.setError(false);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("signup_otp_error", "incorrect_otp");
                            firebaseAnalytics.logEvent("signup_otp_error", bundle);
                            // A rejected code hides next and marks the PinView in error with the
                            // server's message. Because the field still holds six characters and
                            // setError does not change the text, next reappears only after the
                            // text is edited back to six characters.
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

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);

                    // This is the network or conversion failure path. The loading state is undone
                    // the same way as on a response before handing off to the shared handler.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                   handleApiFailure();
                }
            });
        }
    }

    @OnClick(R.id.tvResend)
    public void onResendCode()
    {

        firebaseAnalytics.logEvent("signup_otp_resend", null);

        // The countdown restarts at tap time, before the resend request is sent; a failed resend
        // stops it and shows resend again.
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);

        // tvResend is only shown by a finished countdown or by the callback after a failed resend,
        // so the timer replaced here has normally stopped already.
        resendTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText(millisUntilFinished / 1000 + "");
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);

            }

        }.start();

        // The callback receives the new timer and the views it controls, so a failed resend can
        // undo the countdown started above; handleApiFailure serves as its failure handler.
        new ApiClient().getService().resendOtp(buildResendParams()).enqueue(new ResendCallback<GetHashPojo>(this, resendTimer,
                llTimer, tvResend, tvError, this::handleApiFailure));
    }

    @Override
    public void setPrefilledOtp(String otp) {
        super.setPrefilledOtp(otp);
        // setText runs the text watcher, so a six-character prefilled code enables next and hides
        // the keyboard just as typing would. The code is not submitted automatically.
        edtNumber.setText(otp);
    }
}
