/*
 * Collects an email address and sends it to the server, in one of two modes chosen by intent
 * extras. When an "email" extra is present, the screen edits an existing address: the field is
 * prefilled, a toolbar with an up arrow is shown, Skip is hidden and back navigation is allowed.
 * When "from" equals "signup", the screen is a sign-up step: it keeps the passed sign-up data,
 * logs analytics events that vary with the "migration" extra, and continues to TipsActivity on
 * success or skip. A text watcher keeps the active and inactive Next buttons in step with the
 * field's validity. While the request runs, input is blocked, and it is unblocked in both
 * callbacks.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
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
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;

import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEmailActivity extends BaseActivity {

    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvTitleTool)
    TextView tvTitleTool;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;


    /**
     * Holds the sign-up payload from the previous screen. It stays null unless "from" is "signup",
     * and it is handed unchanged to TipsActivity.
     */
    private LoginPojo.Data signUpData;

    /**
     * Builds the request body with a single "email" key. The field is read when the call is made,
     * so it holds the text as it is at the moment Next is tapped.
     */
    private Map<String, String> buildEmailParams() {
        Map<String, String> formBuilder = new HashMap<>();
        formBuilder.put("email", edtEmail.getText().toString());
        return formBuilder;
    }

    @Override
    public void setupEmailWatcher() {
        super.setupEmailWatcher();

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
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
    public void loadIntentExtras() {
        super.loadIntentExtras();

        // The sign-up data is read only on the sign-up path.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("signup")) {
            signUpData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
        }

        // A passed email switches the screen into edit mode. Skip is hidden there, so the only way
        // forward is a valid submission (or back).
        if (getIntent().hasExtra("email")) {
            tvSkip.setVisibility(View.GONE);
            edtEmail.setText(getIntent().getStringExtra("email"));
        }
    }

    // Going back is only allowed when an existing email is being edited.
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("email"))
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);

        // Only edit mode gets a toolbar and up arrow. The sign-up path has no up navigation,
        // matching onBackPressed ignoring back presses there.
        if (getIntent().hasExtra("email")) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            tvTitleTool.setVisibility(View.VISIBLE);
            tvTitleTool.setText("Add Email Address");
            getSupportActionBar().setSubtitle(null);

            Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any keyboard that onResume opened, so it is not left showing after this screen
        // goes away.
        hideKeyboard(this);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);

        // When there is no connection, this method does nothing further: no request is sent and no
        // message is shown.
        if (new NetworkChecker(this).isConnected()) {
            // The "from" extra may be missing in edit mode, so it is compared null-safely.
            if ("signup".equals(getIntent().getStringExtra("from"))) {
                if (getIntent().hasExtra("migration"))
                    firebaseAnalytics.logEvent("migration_add_email", null);
                else
                    firebaseAnalytics.logEvent("signup_add_email", null);
            }

            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // FLAG_NOT_TOUCHABLE blocks every touch on the window, so Next cannot be tapped again
            // while the request is pending. onResponse and onFailure each clear the flag, so input
            // comes back on either outcome.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            new ApiClient().request()
                    .params(buildEmailParams())
                    .enqueue(new Callback<BasePojo>() {
                        @Override
                        public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                            progress_circular.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            // The body must first pass ResponseValidator. Only then is its status
                            // compared against "success".
                            if (ResponseValidator.isValid(response.body(), AddEmailActivity.this)) {
                                if (response.body().getStatus().equals("success")) {
                                    // On the sign-up path, the flow continues to TipsActivity with
                                    // an empty code. The "migration" extra is forwarded as a
                                    // boolean, true or false, rather than only when present.
                                    if ("signup".equals(getIntent().getStringExtra("from"))) {
                                        startActivity(new Intent(AddEmailActivity.this, TipsActivity.class)
                                                .putExtra("data", signUpData)
                                                .putExtra("code", "")
                                                .putExtra("from", getIntent().getStringExtra("from"))
                                                .putExtra("migration", getIntent().hasExtra("migration"))
                                        );
                                    }

                                    // Reached on every success, including edit mode, so the screen
                                    // closes either way.
                                    finish();
                                } else {
                                    // Any status other than "success" is logged on the sign-up
                                    // path as "email_exists". The Bundle key is the event name
                                    // itself. In edit mode, nothing happens beyond the window
                                    // being unlocked.
                                    if ("signup".equals(getIntent().getStringExtra("from"))) {
                                        Bundle params;
                                        String event;
                                        if (getIntent().hasExtra("migration")) {
                                            params = new Bundle();
                                            event = "migration_email_error";
                                            params.putString(event, "email_exists");
                                        } else {
                                            params = new Bundle();
                                            event = "signup_email_error";
                                            params.putString(event, "email_exists");
                                        }

                                        firebaseAnalytics.logEvent(event, params);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BasePojo> call, Throwable throwable) {
                            // Network failures are logged only for plain sign-up, not for
                            // migration.
                            if ("signup".equals(getIntent().getStringExtra("from")) && !getIntent().hasExtra("migration"))
                                firebaseAnalytics.logEvent("signup_email_error", null);

                            progress_circular.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            handleApiFailure();
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen puts focus back in the field with the
        // keyboard open.
        edtEmail.requestFocus();
        showKeyboard(edtEmail);
    }

    @OnClick(R.id.tvSkip)
    public void onSkip() {
        // On the sign-up path, skipping logs an event and opens TipsActivity with the same extras
        // the success path uses. On any other path, the screen simply closes.
        if (getIntent().getStringExtra("from").equals("signup")) {
            if (getIntent().hasExtra("migration"))
                firebaseAnalytics.logEvent("migration_email_skip", null);
            else
                firebaseAnalytics.logEvent("signup_email_skip", null);

            startActivity(new Intent(this, TipsActivity.class)
                    .putExtra("data", signUpData)
                    .putExtra("code", "")
                    .putExtra("from", getIntent().getStringExtra("from"))
                    .putExtra("migration", getIntent().hasExtra("migration"))
            );
        }

        finish();
    }
}
