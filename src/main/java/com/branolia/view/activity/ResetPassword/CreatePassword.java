/*
 * Takes one password through live rule checks and a single request. The text watcher recomputes
 * the three rules on every edit and marks each rule line. Once text has been typed, the active
 * button is visible only when all three rules hold. A tap hides the keyboard and, if a connection
 * exists, submits the password. While the request runs, a spinner shows and touches are blocked
 * until a callback clears them. Success shows a toast and finishes the screen, a server refusal
 * shows its message inline, and a failed call shows the base network error.
 */
package com.branolia.view.activity.ResetPassword;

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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.BaseActivity;

import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forced password change, opened by LoginStep2Activity when login answers code "-20". That answer's
 * session token is already in AppConfig, so the new password goes through the logged-in
 * changePassword call. The rules are those of the other password screens: six characters or more,
 * with a letter and a digit. On success the screen closes and the user logs in again on the
 * password step underneath with the new password.
 */
public class CreatePassword extends BaseActivity {

    private EditText edtPassword;
    private TextView tvValidate1;
    private TextView tvValidate2;
    private TextView tvValidate3;
    private TextView tvHide;
    private TextView tvNext;
    private TextView tvError;
    private View rlNext;
    private View rlNextUnselect;
    private ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up6);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Create Password");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtPassword = findViewById(R.id.edtPassword);
        tvValidate1 = findViewById(R.id.tvValidate1);
        tvValidate2 = findViewById(R.id.tvValidate2);
        tvValidate3 = findViewById(R.id.tvValidate3);
        tvHide = findViewById(R.id.tvHide);
        tvNext = findViewById(R.id.tvNext);
        tvError = findViewById(R.id.tvError);
        rlNext = findViewById(R.id.rlNext);
        rlNextUnselect = findViewById(R.id.rlNextUnselect);
        progress_circular = findViewById(R.id.progress_circular);

        // No step progress here: this is not part of sign-up.
        findViewById(R.id.rlProgress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvTitle)).setText("Create\nNew Password");
        ((TextView) findViewById(R.id.tvSubtitle)).setText("Your password has to be changed before you continue.");
        tvError.setVisibility(View.GONE);

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces count toward the length. For example, "abc12" fails on length, "123456"
                // has no letter, and "abc123" passes all three rules.
                boolean longEnough = s.toString().length() >= 6;
                // Only ASCII letters count, so "ééé123" fails this rule. Java's \d also matches
                // only ASCII digits.
                boolean hasLetter = s.toString().matches(".*[a-zA-Z]+.*");
                boolean hasDigit = s.toString().matches(".*\\d.*");
                // tvValidate1, tvValidate2 and tvValidate3 stand for length, letter and digit, in
                // that order.
                markRule(tvValidate1, longEnough);
                markRule(tvValidate2, hasLetter);
                markRule(tvValidate3, hasDigit);
                if (longEnough && hasLetter && hasDigit) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
        tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHideClick();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClick();
            }
        });
    }

    /**
     * A met rule is greyed and struck through, an unmet one is dark, as on the sign-up screen.
     */
    private void markRule(TextView rule, boolean met) {
        // The OR and the AND-NOT change only the strike-through bit and keep the view's other
        // paint flags.
        if (met) {
            rule.setTextColor(Color.parseColor("#DFE2E2"));
            rule.setPaintFlags(rule.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            rule.setTextColor(Color.parseColor("#181919"));
            rule.setPaintFlags(rule.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    private void onHideClick() {
        // The label holds the state: "Show" means the password is masked now.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Changing the transformation moves the cursor, so it is put back at the end of the text.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    private void onNextClick() {
        hideKeyboard(this);
        // When NetworkChecker reports no connection, nothing is sent from here.
        if (new NetworkChecker(this).isConnected()) {
            submitPassword();
        }
    }

    /**
     * The password is sent exactly as typed. The session header identifies the account.
     */
    private Map<String, String> buildPasswordParams() {
        Map<String, String> params = new HashMap<>();
        // The map has a single key, "password".
        params.put("password", edtPassword.getText().toString());
        return params;
    }

    private void submitPassword() {
        // The spinner's visibility is the busy flag that onBackPressed reads.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the request runs; both callbacks clear the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().changePassword(buildPasswordParams()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // The screen is restored before the body is checked, so it becomes usable again
                // whatever the answer.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.isValid(response.body(), CreatePassword.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        tvError.setVisibility(View.GONE);
                        ToastUtils.show("Your password has been changed. Please log in with your new password.");
                        // finish() returns to the password step that opened this screen, where the
                        // user logs in again.
                        finish();
                    } else {
                        // The inline error is hidden again only by a later success; typing does
                        // not clear it.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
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

    @Override
    public void onBackPressed() {
        // Back is ignored while the request is in flight.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the field gets focus and the keyboard each time the screen
        // comes back to the front.
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }
}
