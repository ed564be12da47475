/*
 * Shows an intermediate migration step at 40% progress, and its Next control opens
 * MigrationScreen6. Because MigrationScreen4 finishes itself on success, pressing back here
 * returns to MigrationScreen3.
 */
package com.branolia.view.activity.Migration;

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

public class MigrationScreen5 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_migration_screen5);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        getActionBarCompat().setTitle("");
        getActionBarCompat().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);

        getActionBarCompat().setHomeAsUpIndicator(upArrow);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The bar and the label must be changed together; this step shows 40 against 20 on the two
        // earlier screens.
        progress.setProgress(40);
        tvProgress.setText("40%");
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // This screen is not finished, so back from MigrationScreen6 comes here. There is no
        // connectivity check or request on this step.
        startActivity(new Intent(MigrationScreen5.this, MigrationScreen6.class));
    }
}
