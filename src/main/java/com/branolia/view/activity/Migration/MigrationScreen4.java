/*
 * Verifies a six-character code sent to the number passed in the "mob_num" extra. setupViews
 * starts a 30-second countdown, and when it finishes the timer row is swapped for the resend link.
 * A code typed by the user or supplied through fillOtp goes through the same text watcher, which
 * enables Next only at exactly six characters. onNext posts the code. On success it opens
 * MigrationScreen5 and finishes; on rejection it shows the server's message and marks the pin
 * field. onResendCode restarts the countdown and passes it, with the views, to ResendCallback.
 */
package com.branolia.view.activity.Migration;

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
import com.branolia.pojo.BasePojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseAuthActivity;
import com.branolia.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationScreen4 extends BaseAuthActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up5);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        getActionBarCompat().setTitle("");
        getActionBarCompat().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);

        getActionBarCompat().setHomeAsUpIndicator(upArrow);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);

        edtNumber.setError(false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Counts 30 seconds in one-second ticks. Integer division truncates the remaining time:
        // 29,400 ms left shows "29". The empty-string prefix turns the long into text.
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
        progress.setProgress(20);
        tvProgress.setText("20%");
        // Builds the title by appending the raw "mob_num" extra, exactly as entered on the
        // previous screen, to the fixed prefix.
        tvTitle.setText("Sent to +971" + getIntent().getStringExtra("mob_num"));
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit drops the error state set after a rejected code, so the field stops
                // showing it as soon as the user types.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly six characters enables rlNext and calls onInputComplete. Any other
                // length shows the unselectable button instead.
                if (editable.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    onInputComplete(MigrationScreen4.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // tvError is hidden only when the field is fully emptied; partial edits leave the
                // server message visible.
                if (editable.toString().length() == 0) {
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void fillOtp(String otp) {
        super.fillOtp(otp);

        // Setting the text fires the watcher, so a six-character code enables Next just as typing
        // it would.
        edtNumber.setText(otp);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        if (new NetworkChecker(MigrationScreen4.this).isConnected()) {
            // The spinner, the touch block and their clearing in both callbacks follow the same
            // pattern as MigrationScreen3.onNext.
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            new ApiClient().getService().submitOtp(buildOtpParams()).enqueue(new Callback<BasePojo>() {
                @Override
                public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (ResponseValidator.isValid(response.body(), MigrationScreen4.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            analyticsLogger.logEvent("migration_otp_success", null);

                            startActivity(new Intent(MigrationScreen4.this,
                                    MigrationScreen5.class));
                            edtNumber.setError(false);
                            // Finishing after the start removes this screen from the back stack,
                            // so back from MigrationScreen5 skips code entry.
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("migration_otp_error", "incorrect_otp");
                            analyticsLogger.logEvent("migration_otp_error", bundle);

                            // Next is disabled even though six characters remain. The user's next
                            // edit runs the watcher, which re-enables Next if the length is still
                            // six. Focus and keyboard return to the field for re-entry.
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
                public void onFailure(Call<BasePojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showNetworkError();
                }
            });
        }
    }

    private Map<String, String> buildOtpParams() {
        Map<String, String> params = new HashMap<>();
        // Only the code is sent; the request carries no number.
        params.put("otp", edtNumber.getText().toString());
        return params;
    }

    @OnClick({R.id.tvResend})
    public void onResendCode() {
        analyticsLogger.logEvent("migration_otp_resend", null);

        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // The resend link is visible only after the countdown's onFinish, or after ResendCallback
        // has stopped it, so replacing resendTimer here does not leave an earlier countdown
        // running.
        resendTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
        // A failed or rejected resend stops the countdown and shows the resend link again.
        new ApiClient().getService().resendOtp().enqueue(new ResendCallback<BasePojo>(this, resendTimer,
                llTimer, tvResend, tvError, this::showNetworkError));
    }

    @OnClick({R.id.tvChangeNumber})
    public void onChangeNumber() {
        analyticsLogger.logEvent("migration_otp_change_number", null);

        // Ends this screen only, returning to the activity beneath it, which in the flow shown is
        // MigrationScreen3 with its number field.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the spinner shows that an OTP request is pending.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

}
