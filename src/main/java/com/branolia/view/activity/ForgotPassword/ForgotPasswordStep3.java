/*
 * Final input step of password recovery: as the user types a new password, three checklist labels
 * are struck through as each rule is met. The rules are six or more characters, an ASCII letter
 * and a digit, and the active Next button appears only when all three hold. Next sends the hash_id
 * extra from the launching intent with the password to the reset endpoint. Success opens
 * ForgotPasswordStep4 with the response message, code and data. A failure with code 1 shows a
 * dialog leading to LoginStep2Activity, and any other failure shows the message inline.
 */
package com.branolia.view.activity.ForgotPassword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordStep3 extends BaseActivity {

  /**
   * Progress overlay hidden in initViews; requests show progress_circular instead.
   */
  @BindView(R.id.rlProgress) RelativeLayout rlProgress;
  @BindView(R.id.edtPassword) EditText edtPassword;
  @BindView(R.id.tvValidate1) TextView tvValidate1;
  @BindView(R.id.tvValidate2) TextView tvValidate2;
  @BindView(R.id.tvValidate3) TextView tvValidate3;
  @BindView(R.id.tvHide) TextView tvHide;
  @BindView(R.id.rlNext) RelativeLayout rlNext;
  @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;
  @BindView(R.id.tvNext) TextView tvNext;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvError) TextView tvError;
  /**
   * Visible only while the reset request is pending; onBackPressed reads its visibility as the
   * in-flight flag.
   */
  @BindView(R.id.progress_circular) ProgressBar progress_circular;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up6);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Forgot Password");
    getSupportActionBar().setSubtitle(null);
    Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public void setListeners() {
    super.setListeners();
    edtPassword.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        // Rule one: at least six characters. A met rule turns light grey with strikethrough; an
        // unmet one turns dark, and the AND-NOT mask removes only the strikethrough bit, keeping
        // any other paint flags.
        if (editable.toString().length() >= 6) {
          tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
          tvValidate1.setPaintFlags(
              tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          tvValidate1.setTextColor(Color.parseColor("#181919"));
          tvValidate1.setPaintFlags(
              tvValidate1.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // True when the text holds at least one ASCII letter, for example abc123 but not 123456.
        boolean specialContains = editable.toString().matches(".*[a-zA-Z]+.*");
        if (specialContains) {
          tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
          tvValidate2.setPaintFlags(
              tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          tvValidate2.setTextColor(Color.parseColor("#181919"));
          tvValidate2.setPaintFlags(
              tvValidate2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // True when the text holds at least one digit, for example abc1 but not abcdef.
        boolean numberContains = editable.toString().matches(".*\\d.*");
        if (numberContains) {
          tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
          tvValidate3.setPaintFlags(
              tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          tvValidate3.setTextColor(Color.parseColor("#181919"));
          tvValidate3.setPaintFlags(
              tvValidate3.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // Length above five is the same bound as rule one: abc12 keeps Next inactive, abc123
        // enables it.
        if (editable.toString().length() > 5 && specialContains && numberContains) {
          rlNext.setVisibility(View.VISIBLE);
          rlNextUnselect.setVisibility(View.GONE);
        } else {
          rlNext.setVisibility(View.GONE);
          rlNextUnselect.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override public void initViews() {
    super.initViews();
    rlProgress.setVisibility(View.GONE);
    // The newline splits the title over two lines.
    tvTitle.setText("Create\nNew Password");
  }

  @OnClick(R.id.tvHide) public void onHideClick() {
    // The label shows the action, so Show means the password is currently masked; tapping reveals
    // it as plain text and flips the label to Hide.
    if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
      tvHide.setText("Hide");
      edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
      tvHide.setText("Show");
    }
    // Keep the cursor at the end of the text after switching the transformation.
    edtPassword.setSelection(edtPassword.getText().toString().length());
  }

  /**
   * Request body for the reset: hash_id from the launching intent, app version, platform 1 and the
   * password exactly as typed, without trimming.
   */
  private Map<String, String> buildPasswordParams() {
    Map<String, String> map = new HashMap<>();
    map.put("hash_id", getIntent().getStringExtra("hash_id"));
    map.put("v", AppConfig.version);
    map.put("platform", "1");
    map.put("password", edtPassword.getText().toString());
    return map;
  }

  @OnClick(R.id.rlNext) public void onNextClick() {
    hideKeyboard(this);
    // Offline, the keyboard is still hidden but no request is sent and no message is shown.
    if(new NetworkChecker(this).isConnected()) {
      submitNewPassword();
    }
  }

  private void submitNewPassword() {
    analytics.logEvent("forgotpass_create_new_password",null);
    progress_circular.setVisibility(View.VISIBLE);
    tvNext.setVisibility(View.GONE);
    // Block touches while the request is running
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    // A new ApiClient is built for each submission.
    new ApiClient().getApi().resetPassword(buildPasswordParams()).enqueue(new Callback<LoginPojo>() {
      @Override public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
        // The UI is restored before the body is inspected, so every outcome leaves Next usable
        // again.
        progress_circular.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (ResponseValidator.isValidResponse(response.body(), ForgotPasswordStep3.this)) {
          // On success, this screen does not finish itself; only the inline error is cleared.
          if (response.body().getStatus().equalsIgnoreCase("success")) {
            startActivity(new Intent(ForgotPasswordStep3.this,
                ForgotPasswordStep4.class).putExtra("msg",response.body().getMsg())
                    .putExtra("code",response.body().getCode()).putExtra("data",response.body().getData()));
            tvError.setVisibility(View.GONE);
          }else{
            // The failure code is compared as a string: 1 opens the dialog, and any other code
            // shows the message under the field.
            if(response.body().getCode().equalsIgnoreCase("1")){
              showMessageDialog(response.body().getMsg());
            }else {
              tvError.setVisibility(View.VISIBLE);
              tvError.setText(response.body().getMsg());
            }
          }
        }
      }

      @Override public void onFailure(Call<LoginPojo> call, Throwable t) {
        progress_circular.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        handleRequestFailure();
      }
    });
  }

  /**
   * Shows only the primary button; the secondary one is hidden but still dismisses if shown. Being
   * cancelable, back or an outside tap closes the dialog without navigating.
   */
  private void showMessageDialog(String msg) {
    MessageDialog2 dialog = new MessageDialog2(this);
    dialog.setCancelable(true);
    dialog.setMessage(msg);
    dialog.setSecondaryButtonVisible(false);
    dialog.setSecondaryListener(new MessageDialog2.DialogButtonListener() {
      @Override public void onClick(MessageDialog2 dialog) {
        dialog.dismiss();
      }
    });
    dialog.setPrimaryButtonText("Ok, Got It");
    dialog.setPrimaryListener(new MessageDialog2.DialogButtonListener() {
      @Override public void onClick(MessageDialog2 dialog) {
        dialog.dismiss();
        // NEW_TASK with CLEAR_TASK starts login in a fresh task, dropping this recovery flow from
        // the back stack.
        Intent intent = new Intent(ForgotPasswordStep3.this,LoginStep2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
    });
    dialog.show();
  }

  @Override public void onBackPressed() {
    // Back is ignored while the spinner is showing, so the screen cannot be left mid-request.
    if (progress_circular.getVisibility() == View.GONE) {
      super.onBackPressed();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every return to the foreground, including coming back from a later screen, so the
    // password field regains focus and the keyboard.
    edtPassword.requestFocus();
    showKeyboard(edtPassword);
  }
}
