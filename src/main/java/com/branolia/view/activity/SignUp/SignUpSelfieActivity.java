/*
 * Shows the information step before selfie capture, at 88% of the signup flow. Next resets the
 * shared selfie-attempt counter, logs the step and opens SelfieCaptureActivity with the forwarded
 * hash id.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

import app.core.config.AppConfig;

public class SignUpSelfieActivity extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_selfie);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(88);
        tvProgress.setText("88%");
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // AppConfig.selfieAttempts is static state shared across screens. Resetting it here starts
        // the count from zero on every pass through this step.
        AppConfig.selfieAttempts = 0;
        analytics.logEvent("signup_take_selfie_info_next", null);
        // This activity is not finished here, so Back from the capture screen returns to this
        // step.
        startActivity(new Intent(this, SelfieCaptureActivity.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }

}
