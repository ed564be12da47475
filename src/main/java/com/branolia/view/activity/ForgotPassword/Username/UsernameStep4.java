/*
 * Lets the user enter a new password during username recovery and submits it to the server. Typing
 * controls the next button: it appears only when the field holds exactly four characters, and a
 * disabled placeholder shows otherwise. Tapping next with a network available sends the password
 * together with the hash_id extra from the previous step. While the request runs, touch input is
 * blocked and a spinner replaces the button label. A success status opens ForgotPasswordStep4 with
 * the server's message, code and data, and any other status shows the server's message inline.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.content.Intent;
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
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep4;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the BaseActivity hooks initViews and initListeners, both of which use bound view
 * fields, so those fields must already be set when the hooks run.
 */
public class UsernameStep4 extends BaseActivity {

    //Widgets
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvHide)
    TextView tvHide;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_username_step4);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null here only because the layout's toolbar was installed on
        // the line before.
        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
    }


    @OnClick(R.id.tvHide)
    public void onHideClick() {
        // The label text holds the visibility state: "Show" means the password is currently
        // masked, and the check ignores case.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            // HideReturnsTransformationMethod shows the typed characters as plain text.
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Moving the cursor to the end after swapping the transformation keeps further typing
        // appended at the end of the password.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        hideKeyboard(this);
        // When no network is reported, the tap only hides the keyboard and nothing is sent.
        if (new NetworkChecker(this).isNetworkAvailable())
            submitNewPassword();
    }

    private void submitNewPassword() {
        analytics.logEvent("forgotpass_create_new_password", null);

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE blocks every touch on the window so the password cannot be
        // resubmitted mid-request, and both callbacks clear it again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Call<LoginPojo> login = new ApiClient()
                .getApiService()
                .createNewPassword(buildPasswordParams());

        login.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                // The spinner, label and touch input are restored before the body is examined, so
                // the screen is usable again whatever the outcome.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // When the validator rejects the body, this callback does nothing more; any
                // reaction comes from the validator.
                if (com.branolia.utils.ResponseValidator.isValidResponse(response.body(), UsernameStep4.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent i = new Intent(UsernameStep4.this, ForgotPasswordStep4.class);
                        i.putExtra("msg", response.body().getMsg());
                        i.putExtra("code", response.body().getCode());
                        i.putExtra("username", true);
                        i.putExtra("data", response.body().getData());
                        startActivity(i);

                        // This screen is not finished, so it stays on the back stack under
                        // ForgotPasswordStep4 with its error hidden.
                        tvError.setVisibility(View.GONE);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                handleRequestFailure();
            }
        });
    }

    /**
     * Builds the form fields for the request. For example, platform is always "1", and hash is
     * copied from the hash_id extra, so hash maps to null when that extra is absent.
     */
    private Map<String, String> buildPasswordParams() {
        Map<String, String> param = new HashMap<>();
        param.put("v", AppConfig.version);
        param.put("platform", "1");
        param.put("hash", getIntent().getStringExtra("hash_id"));
        param.put("password", edtPassword.getText().toString());
        return param;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of four enables next. Typing "abcd" shows rlNext, and
                // adding "e" switches back to the placeholder. Reaching four characters also hides
                // the keyboard.
                if (s.toString().length() == 4) {
                    hideKeyboard(UsernameStep4.this);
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
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so focus and the keyboard come back each time.
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }

    @Override
    public void onBackPressed() {
        // A visible spinner means a request is in flight, so back is ignored until the callback
        // hides it.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }
}
