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

/**
 * Info step shown at 88% before the selfie capture screen.
 */
public class SignUpSelfieActivity extends BaseActivity {
    @BindView
    ProgressBar progress;

    @BindView
    TextView tvProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_selfie);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().y("");
        getSupportActionBar().w(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().u(upArrow);
        getSupportActionBar().s(true);

    }

    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(88);
        tvProgress.setText("88%");
    }

    /**
     * Only hash_id is forwarded to the capture screen; no other extra received here goes on.
     */
    @OnClick
    public void onNextClick() {
        analytics.a("signup_take_selfie_info_next", null);
        startActivity(new Intent(this, SelfieCaptureActivity.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }

}
