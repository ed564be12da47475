/*
 * Runs the sign-up step where the user chooses a password. On every edit the text watcher
 * re-evaluates three rules, styles each one that is met, and shows the enabled next button only
 * when all three hold. Next posts the password with the hash_id from the launching intent; on
 * success it opens HintSecurityQuestionActivity with the returned data and hash_id, and this
 * screen stays open underneath. As on the code step, the spinner and a touch-blocking window flag
 * mark a request in flight, and back is ignored until a callback clears them. A show/hide label
 * switches the field between masked and plain text.
 */
package com.branolia.view.activity.SignUp;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;

import app.core.network.ApiClient;
import app.core.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp6Activity extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvValidate1)
    TextView tvValidate1;
    @BindView(R.id.tvValidate2)
    TextView tvValidate2;
    @BindView(R.id.tvValidate3)
    TextView tvValidate3;
    @BindView(R.id.tvHide)
    TextView tvHide;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.tvError)
    TextView tvError;

    @Override
    public void setupTextWatchers() {
        super.setupTextWatchers();
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // satisfied rules are greyed out and struck through
                if (s.toString().length()>=6) {
                    // Rule one is a length of at least six characters: "abc12" (5) leaves the hint
                    // dark, while "abc123" (6) greys it.
                    tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
                    // OR sets only the strikethrough bit and keeps the view's other paint flags.
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate1.setTextColor(Color.parseColor("#181919"));
                    // AND with the complement clears only that bit, so deleting back below the
                    // threshold restores the plain style.
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }


                // Rule two needs at least one ASCII letter. matches tests the whole string, hence
                // the surrounding .*, and letters outside a-z and A-Z do not count.
                if (s.toString().matches(".*[a-zA-Z]+.*")) {
                    tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate2.setTextColor(Color.parseColor("#181919"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // Rule three needs at least one digit; Java's \d matches only 0-9 unless Unicode
                // character classes are enabled.
                if (s.toString().matches(".*\\d.*")) {
                    tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate3.setTextColor(Color.parseColor("#181919"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }


                // Repeats the three checks, and length > 5 is the same threshold as >= 6. E.g.
                // "abcdef" meets two rules but has no digit, so next stays disabled, while
                // "abc123" meets all three.
                if (s.toString().length() > 5 && s.toString().matches(".*[a-zA-Z]+.*") && s.toString().matches(".*\\d.*")) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // The keyboard closes only when the text is exactly 20 characters long, not at
                // other lengths.
                if(s.toString().length()==20)
                {
                    hideKeyboard(SignUp6Activity.this);
                }

            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        // Progress for this step continues from 40 on the code screen.
        progress.setProgress(48);
        tvProgress.setText("48%");

    }

    @Override
    public void onBackPressed() {
        // back is ignored while a request is in progress
        if (progress_circular.getVisibility()==View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up6);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable=getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @OnClick(R.id.tvHide)
    public void onHideClick() {

        // The label itself holds the toggle state. When it reads Show in any case, the tap
        // switches to plain text and relabels it Hide; any other label masks the text and relabels
        // it Show.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {

            firebaseAnalytics.logEvent("signup_show_password",null);
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {

            firebaseAnalytics.logEvent("signup_hide_password",null);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {

        // The keyboard is hidden even when the network check fails and nothing is sent.
        hideKeyboard(SignUp6Activity.this);

        if (new NetworkChecker(this).isNetworkAvailable()) {
            submitPassword();
        }

    }

    /**
     * Read at call time, so the password sent is the field's content when next was tapped; a
     * missing hash_id extra becomes a null map value.
     */
    private Map<String, String> buildPasswordParams()
    {
        Map<String, String> formData = new HashMap<>();
        formData.put("hash_id", getIntent().getStringExtra("hash_id"));
        formData.put("v", AppConfig.version);
        formData.put("platform", "1");
        formData.put("password", edtPassword.getText().toString());
        return formData;
    }

    private void submitPassword() {
        firebaseAnalytics.logEvent("signup_password_submitted", null);

        //button loader

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);

        // block touches until the request completes
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Map<String, String> formData = buildPasswordParams();
        // The request is enqueued asynchronously. Each callback first restores the button and
        // touch handling, so a rejected or failed request leaves the screen usable.
        new ApiClient().getService().createPassword(formData).enqueue(new Callback<SecurityQuestionPojo>() {
            @Override
            public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.isValid(response.body(), SignUp6Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The whole returned data object and its hash_id are passed on. Unlike the
                        // code step, this activity is not finished, so back from the next screen
                        // returns here.
                        startActivity(new Intent(SignUp6Activity.this, HintSecurityQuestionActivity.class).putExtra("data", response.body().getData()).putExtra("hash_id",response.body().getData().getHash_id()));
                        tvError.setVisibility(View.GONE);
                    }else{
                        // A rejected password shows the server's message, and the visibility of
                        // next is left as it was, so the user can submit again.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // The failure path clears the same loading state as a response before handing off
                // to handleApiFailure.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
               handleApiFailure();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus and the keyboard are requested on every resume, including on return from the next
        // screen.
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }
}
