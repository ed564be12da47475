/*
 * Instruction step before the selfie in the migration flow, showing 88% progress. Next logs an
 * analytics event and opens SelfieCapture. It passes migration=true plus the msg, code and data
 * extras forwarded from this screen's intent. The activity stays on the stack, so going back from
 * SelfieCapture returns here.
 */
package com.branolia.view.activity.Migration.WithEID;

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

public class MigrationSelfie extends BaseActivity {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @Override
    public void setupViews() {
        super.setupViews();
        // 88 follows the 80 shown on the Emirates ID screens.
        progress.setProgress(88);
        tvProgress.setText("88%");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_selfie);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setBackgroundDrawable(null);
        // The back arrow drawable is set explicitly as the up indicator.
        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        analyticsTracker.logEvent("migration_take_selfie_info_next",null);
            // Nothing is sent to the server from this screen, so no network check runs before
            // moving on.
            startActivity(new Intent(MigrationSelfie.this, SelfieCapture.class).putExtra("migration", true).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")));



    }
}
