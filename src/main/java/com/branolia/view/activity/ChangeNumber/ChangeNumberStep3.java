/*
 * Collects the account password as the third step of changing the mobile number. It sends the
 * password to the verifyPassword endpoint together with the hash_id received from the previous
 * screen. The Next button swaps between an enabled and a disabled layout depending on whether the
 * field has text, and a Show/Hide label toggles masking. While the request runs, a spinner
 * replaces the Next label and the window ignores touches; both callbacks undo this before acting
 * on the result. A success opens ChangeNumberStep4 with the returned data and hash_id and closes
 * this screen; a wrong password is shown inline and any other failure in a dialog.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.PorterDuff;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumberStep3 extends BaseActivity {

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    /**
     * This spinner's visibility serves as the in-flight flag: onBackPressed checks it to refuse
     * leaving while a request is pending.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * rlNext and rlNextUnselect are shown one at a time, and only rlNext is bound to onNext, so
     * the unselected layout acts as a disabled button.
     */
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    /**
     * The label text holds the masking state: "Show" means the password is currently masked.
     */
    @BindView(R.id.tvHide)
    TextView tvHide;

    @BindView(R.id.tvError)
    TextView tvError;

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables Next, even a single space; clearing the field back to
                // empty disables it again.
                if (s.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setupData() {
        super.setupData();

        // The separate progress overlay is hidden at start; only progress_circular is used during
        // the request.
        rlProgress.setVisibility(View.GONE);
        // Toggles once, starting from the layout's initial label. A label other than "Show" ends
        // masked with the label "Show"; a label of "Show" ends unmasked with "Hide".
        onHideClick();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the spinner is visible, so the screen cannot be left
        // mid-request; the callbacks hide the spinner again.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_step3);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(("Change Mobile Number"));
        getSupportActionBar().setSubtitle(null);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPassword(){
        // Forgot password opens contact us and leaves this screen on the back stack.
        startActivity(new Intent(ChangeNumberStep3.this, NewContactUs.class));
    }

    @OnClick(R.id.tvHide)
    public void onHideClick() {
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            // HideReturnsTransformationMethod shows the typed characters in plain text.
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text, e.g. after index 8 for an 8-character password.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(ChangeNumberStep3.this);
        NetworkChecker networkChecker = new NetworkChecker(ChangeNumberStep3.this);
        // With no connection no request is sent from here, although the keyboard has already been
        // hidden.
        if (networkChecker.isConnected())
            submitPassword();
    }

    @Override
    protected void onResume() {
        super.onResume();
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }

    private void submitPassword() {

        // Logged before the request is sent, so the event counts attempts, not successes.
        analytics.logEvent("changenumber_password_submit",null);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE blocks every touch on the window, so a second tap cannot send a
        // duplicate request; each callback clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().verifyPassword(buildPasswordParams())
                .enqueue(new Callback<SecurityQuestionPojo>() {
                    @Override
                    public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                        // The UI is restored first in both onResponse and onFailure, so the screen
                        // becomes usable again whatever the outcome.
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Only a body that passes ResponseValidator is inspected further;
                        // otherwise this callback does nothing more.
                        if (ResponseValidator.isValidResponse(response.body(), ChangeNumberStep3.this)) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                tvError.setVisibility(View.GONE);
                                // Resets the field's underline tint from the error colour to the
                                // primary colour before leaving.
                                edtPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.colorPrimaryNew), PorterDuff.Mode.SRC_ATOP);
                                // The data object is passed whole for the next step's questions,
                                // and its hash_id is passed separately. finish() removes this step
                                // from the back stack.
                                startActivity(new Intent(ChangeNumberStep3.this, ChangeNumberStep4.class)
                                        .putExtra("data", response.body().getData()).putExtra("hash_id", response.body().getData().getHash_id()));
                                finish();
                            } else {
                                // Code "2" is treated as a wrong password and shown inline; every
                                // other non-success code goes to a dialog.
                                if (response.body().getCode().equals("2")) {
                                    Bundle params = new Bundle();
                                    params.putString("changenumber_password_error", "incorrect_password");
                                    analytics.logEvent("changenumber_password_error",params);
                                    // Next stays disabled even though the field still holds text;
                                    // the watcher enables it again only after the text is edited.
                                    rlNext.setVisibility(View.GONE);
                                    rlNextUnselect.setVisibility(View.VISIBLE);
                                    showKeyboard(edtPassword);
                                    edtPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                                    tvError.setVisibility(View.VISIBLE);
                                    // The server's message is shown as-is under the field.
                                    tvError.setText(response.body().getMsg());
                                } else {
                                    // Any earlier inline error is cleared, so only the dialog
                                    // reports this failure.
                                    tvError.setVisibility(View.GONE);
                                    showMessageDialog(response.body().getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SecurityQuestionPojo> call, Throwable throwable) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Network or parsing failures are handed to onRequestFailed after the UI
                        // has been restored.
                        onRequestFailed();
                    }
                });
    }

    /**
     * Builds the form fields for verifyPassword. hash_id is forwarded unchanged from the intent
     * that opened this screen (null if that extra is absent), platform is the constant "1", and
     * the password is sent exactly as typed, with no trimming.
     */
    private Map<String, String> buildPasswordParams() {
        Map<String, String> params = new HashMap<>();

        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        params.put("password", edtPassword.getText().toString());

        return params;
    }

    /**
     * Shows a single-button dialog. A negative listener is set but the negative button is hidden,
     * so "Ok" or cancelling are the only ways to close it.
     */
    private void showMessageDialog(String message) {
        final MessageDialog2 dialog = new MessageDialog2(ChangeNumberStep3.this);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.setShowNegativeButton(false);
        dialog.setOnNegativeClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }

        });
        dialog.setPositiveButtonText("Ok");
        dialog.setOnPositiveClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }
}
