/*
 * Verification step of password recovery: the user types a six-character code into the PinView,
 * and only an entry of exactly six characters shows the active Next button. Next posts the code
 * with the hash_id extra from the launching intent. A success response opens
 * ForgotPasswordSecretAnswer with the hash_id and data from the response, then this screen
 * finishes. A 30-second countdown, kept in the inherited resendTimer field, hides the resend link
 * until it ends, and each resend restarts it. The spinner's visibility doubles as the in-flight
 * flag that onBackPressed checks.
 */
package com.branolia.view.activity.ForgotPassword;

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

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseAuthActivity;
import com.branolia.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordStep2 extends BaseAuthActivity {

  /**
   * Progress overlay that initViews hides; nothing in this class shows it again, because requests
   * show progress_circular instead.
   */
  @BindView(R.id.rlProgress) RelativeLayout rlProgress;
  @BindView(R.id.tvResend) TextView tvResend;
  @BindView(R.id.tvResendTimer) TextView tvResendTimer;
  @BindView(R.id.tvError) TextView tvError;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.llTimer) LinearLayout llTimer;
  @BindView(R.id.rlNext) RelativeLayout rlNext;
  @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;
  /**
   * Code entry field; its error highlight is cleared on every edit and set only when the server
   * rejects a code.
   */
  @BindView(R.id.edtNumber) PinView edtNumber;
  @BindView(R.id.tvNext) TextView tvNext;
  /**
   * Visible only while the verification request is pending, so onBackPressed reads its visibility
   * as the in-flight flag.
   */
  @BindView(R.id.progress_circular) ProgressBar progress_circular;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up5);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Forgot Password");
    getSupportActionBar().setSubtitle(null);
    Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Start with the code field in its normal, non-error look.
    edtNumber.setError(false);
  }

  @Override public void setListeners() {
    super.setListeners();
    edtNumber.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any keystroke or paste drops the error state, so a rejected code is not still flagged
        // while the user corrects it.
        edtNumber.setError(false);
      }

      @Override public void afterTextChanged(Editable s) {
        // Only a length of exactly six swaps in the active Next button and hides the keyboard;
        // with five characters, or after one is deleted, the inactive rlNextUnselect button is
        // shown instead.
        if (s.toString().length() == 6) {
          rlNext.setVisibility(View.VISIBLE);
          rlNextUnselect.setVisibility(View.GONE);
          hideKeyboard(ForgotPasswordStep2.this);
        } else {
          rlNext.setVisibility(View.GONE);
          rlNextUnselect.setVisibility(View.VISIBLE);
        }
        // The server's error text stays visible during partial edits and is hidden only once the
        // field is cleared completely.
        if (s.toString().length() == 0) {
          tvError.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override public void initViews() {
    super.initViews();
    rlProgress.setVisibility(View.GONE);
    // The mob_num extra is appended to a fixed +971 prefix in the title.
    tvTitle.setText("Sent to +971" + getIntent().getStringExtra("mob_num"));
    llTimer.setVisibility(View.VISIBLE);
    tvResend.setVisibility(View.GONE);
    // Counts down 30,000 ms in 1,000 ms ticks; onTick shows whole seconds by integer division, so
    // 29,400 ms left shows 29. Storing it in resendTimer lets onResendCode cancel it before
    // starting a new one.
    resendTimer = new CountDownTimer(30000, 1000) {
      @Override public void onTick(long l) {
        tvResendTimer.setText(l / 1000 + "");
      }

      // When the countdown ends, the timer row is hidden and the resend link takes its place.
      @Override public void onFinish() {
        llTimer.setVisibility(View.GONE);
        tvResend.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  @OnClick(R.id.tvChangeNumber) public void onChangeNumber() {
    analytics.logEvent("forgotpass_change_number", null);
    // Goes back by finishing this screen; nothing is sent to the server.
    finish();
  }

  /**
   * Restarts the same 30-second countdown before sending the request. A failed or rejected
   * request stops the countdown and shows the resend link again.
   */
  @OnClick(R.id.tvResend) public void onResendCode() {
    analytics.logEvent("forgotpass_otp_resend", null);
    llTimer.setVisibility(View.VISIBLE);
    tvResend.setVisibility(View.GONE);
    // Cancel the running countdown first; otherwise both timers would write to tvResendTimer, and
    // the older timer's onFinish would bring back the resend link early.
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    resendTimer = new CountDownTimer(30000, 1000) {
      @Override public void onTick(long l) {
        tvResendTimer.setText(l / 1000 + "");
      }

      @Override public void onFinish() {
        llTimer.setVisibility(View.GONE);
        tvResend.setVisibility(View.VISIBLE);
      }
    }.start();
    ApiClient client = new ApiClient();
    Map<String, String> params = new HashMap<>();
    // Each resend reuses the hash_id from the launching intent; nothing here writes a resend
    // response back into it.
    params.put("hash_id", getIntent().getStringExtra("hash_id"));
    params.put("v", AppConfig.version);
    params.put("platform", "1");

    // The new timer and the views to reset are handed to the callback along with
    // handleRequestFailure.
    client.getApi().resendForgotPasswordOtp(params).enqueue(new ResendCallback<GetHashPojo>(this, resendTimer,
            llTimer, tvResend, tvError, this::handleRequestFailure));
  }

  @OnClick(R.id.rlNext) public void onNext() {
    // Without a connection the tap does nothing here: no request, spinner or message.
    if(new NetworkChecker(this).isConnected()) {
      // Filled only on the rejection branch, as the extra for the forgotpass_otp_error event.
      Bundle params = new Bundle();
      analytics.logEvent("forgotpass_otp_submit", null);
      progress_circular.setVisibility(View.VISIBLE);
      tvNext.setVisibility(View.GONE);
      // Block touches while the request is running
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
          WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

      ApiClient client = new ApiClient();
      Map<String, String> map = new HashMap<>();
      map.put("v", AppConfig.version);
      map.put("platform", "1");
      // The code is sent exactly as typed in the field.
      map.put("otp", edtNumber.getText().toString());
      map.put("hash_id", getIntent().getStringExtra("hash_id"));

      client.getApi().verifyForgotPasswordOtp(map).enqueue(new Callback<SecurityQuestionPojo>() {
        @Override
        public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
          // Spinner, Next label and touch input are restored before the body is examined, so every
          // outcome leaves the screen usable.
          progress_circular.setVisibility(View.GONE);
          tvNext.setVisibility(View.VISIBLE);
          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          // When ResponseValidator rejects the body, this callback does nothing further.
          if (ResponseValidator.isValidResponse(response.body(), ForgotPasswordStep2.this)) {
            if (response.body().getStatus().equalsIgnoreCase("success")) {
              analytics.logEvent("forgotpass_otp_success", null);
              // On success, the hash_id from the response data, not the one from the intent, is
              // passed on with the whole data object, and finish() removes this step from the back
              // stack.
              startActivity(
                  new Intent(ForgotPasswordStep2.this, ForgotPasswordSecretAnswer.class).putExtra(
                      "hash_id", response.body().getData().getHash_id())
                      .putExtra("data", response.body().getData()));
              edtNumber.setError(false);
              finish();
            } else {
              // A rejected code resets the button to inactive, shows the server message, flags the
              // field and reopens the keyboard; Next returns only when an edit brings the length
              // back to six.
              params.putString("forgotpass_otp_error", "incorrect_otp");
              analytics.logEvent("forgotpass_otp_error", params);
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

        @Override public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
          progress_circular.setVisibility(View.GONE);
          tvNext.setVisibility(View.VISIBLE);
          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          // Transport failures restore the UI the same way, then defer to the inherited
          // handleRequestFailure.
          handleRequestFailure();
        }
      });
    }
  }

  /**
   * An automatically received code replaces the field contents; setText fires the TextWatcher, so
   * a six-character code enables Next just as typing would.
   */
  @Override public void onOtpReceived(String s) {
    super.onOtpReceived(s);
    edtNumber.setError(false);
    edtNumber.setText(s);
  }

  @Override public void onBackPressed() {
    // Back is ignored while the spinner is showing, so the screen cannot be left mid-request.
    if (progress_circular.getVisibility() == View.GONE) {
      super.onBackPressed();
    }
  }
}
