/*
 * Verifies the six-character code sent to the new number, using the hash_id passed on from
 * ChangeNumberStep5. initViews shows the destination number and starts a 30-second countdown
 * before Resend appears. onResendCode restarts that countdown and asks the server for another
 * code. onNext posts the code: success opens ChangeNumberCongrats and finishes this screen, code
 * "2" offers a way back to login, and any other failure marks the PinView as wrong. A code
 * delivered through onOtpReceived is written into the field and goes through the same watcher as
 * typed input.
 */
package com.branolia.view.activity.ChangeNumber;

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
import com.branolia.pojo.LoginPojo;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.view.activity.BaseAuthActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.customviews.PinView;
import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumberStep6 extends BaseAuthActivity {

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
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
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public void initListeners() {
        super.initListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error styling set after a wrong code, so typing again
                // removes the error state at once.
                edtNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters enable Next and hide the keyboard. Any other length shows the
                // disabled button.
                if (s.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(ChangeNumberStep6.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // The error text stays while some digits remain and is hidden only once the field
                // is empty.
                if (s.toString().length() == 0)
                    tvError.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
        // Shows the mob_num extra after a "+971" prefix. Java string concatenation prints "null"
        // if the extra is absent.
        tvTitle.setText("Sent to +971" + getIntent().getStringExtra("mob_num"));
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Resend becomes available after 30 seconds
        resendTimer = new CountDownTimer(30000, 1000) {

            // Shows whole seconds left, because integer division truncates: for example, 29,400 ms
            // left shows 29.
            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            // When the countdown ends, the timer row is hidden and Resend becomes tappable.
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the spinner is visible, so the screen cannot be left during
        // verification.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Mobile Number");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtNumber.setError(false);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // With no connection the tap does nothing. With a connection, touches stay blocked until
        // one of the callbacks restores them.
        if (new NetworkChecker(this).isConnected()) {
            analytics.logEvent("changenumber_otp_submit", null);
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request is running
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getService().verifyNewNumberOtp(buildOtpParams()).enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (ResponseValidator.isValid(response.body(), ChangeNumberStep6.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            analytics.logEvent("changenumber_otp_success", null);
                            // Forwards the server's msg, code and data to ChangeNumberCongrats.
                            // finish() removes this screen, so Back from there does not return to
                            // code entry.
                            startActivity(new Intent(ChangeNumberStep6.this, ChangeNumberCongrats.class)
                                    .putExtra("msg", response.body().getMsg())
                                    .putExtra("code", response.body().getCode())
                                    .putExtra("data", response.body().getData()));
                            edtNumber.setError(false);
                            finish();
                        } else {
                            // Code "2" opens the login dialog. Any other failure is treated as an
                            // incorrect code.
                            if (response.body().getCode().equals("2")) {
                                showLoginRedirectDialog(response.body().getMsg());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("changenumber_otp_error", "incorrect_otp");
                                analytics.logEvent("changenumber_otp_error", bundle);
                                // Shows the server message, switches to the disabled button and
                                // flags the PinView. The next edit clears the flag through
                                // onTextChanged.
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
                public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showRequestFailed();
                }
            });
        }
    }

    /**
     * Only the positive button is visible. Cancelling the dialog leaves the user on this screen,
     * while "Ok, Got It" starts LoginStep2Activity.
     */
    private void showLoginRedirectDialog(String msg) {
        MessageDialog2 messageDialog = new MessageDialog2(this);
        messageDialog.setCancelable(true);
        messageDialog.setMessage(msg);
        messageDialog.setNegativeButtonVisible(false);
        messageDialog.setNegativeButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.setPositiveButtonText("Ok, Got It");
        messageDialog.setPositiveButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                Intent i = new Intent(ChangeNumberStep6.this, LoginStep2Activity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task before starting
                // login, so this flow is not left on the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        messageDialog.show();
    }

    /**
     * Sends the entered code along with the same hash_id, version and platform fields that the
     * previous step used.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> otpParams = new HashMap<>();
        otpParams.put("v", AppConfig.version);
        otpParams.put("platform", "1");
        otpParams.put("otp", edtNumber.getText().toString());
        otpParams.put("hash_id", getIntent().getStringExtra("hash_id"));

        return otpParams;
    }

    @Override
    public void onOtpReceived(String otp) {
        super.onOtpReceived(otp);
        // Setting the text runs the watcher, so a six-character code enables Next. It does not
        // submit the code by itself.
        edtNumber.setText(otp);
    }

    @OnClick(R.id.tvResend)
    public void onResendCode() {
        analytics.logEvent("changenumber_otp_resend", null);
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        // Cancels the earlier countdown so that its onFinish cannot show Resend while the new
        // countdown is running.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        }.start();

        // The response is passed to ResendCallback together with the new timer, the timer row, the
        // Resend and error views, and showRequestFailed.
        new ApiClient().getService().resendNewNumberOtp(buildResendParams()).enqueue(new ResendCallback<GetHashPojo>(this, resendTimer,
                llTimer, tvResend, tvError, this::showRequestFailed));
    }

    @OnClick(R.id.tvChangeNumber)
    public void onChangeNumber() {
        analytics.logEvent("changenumber_otp_change_number", null);
        // Closes this screen and returns to the previous activity in the back stack.
        finish();
    }

    /**
     * Unlike the other requests, resend sends only hash_id, version and platform, with no number
     * or code.
     */
    private Map<String, String> buildResendParams() {
        Map<String, String> resendParams = new HashMap<>();
        resendParams.put("hash_id", getIntent().getStringExtra("hash_id"));
        resendParams.put("v", AppConfig.version);
        resendParams.put("platform", "1");

        return resendParams;
    }

}
