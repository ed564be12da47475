/*
 * One step in the migration flow, shown at 60%. Next passes the "data" extra received from
 * MigrationScreen6 on to MigrationScreen8.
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

public class MigrationScreen7 extends BaseActivity {
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.tvProgress)
  TextView tvProgress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_migration_screen7);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setSubtitle(null);
    Drawable drawable =
        getResources().getDrawable(R.drawable.ic_back);
    getSupportActionBar().setHomeAsUpIndicator(drawable);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void setupViews() {
    super.setupViews();
    progress.setProgress(60);
    tvProgress.setText("60%");

  }

  @OnClick(R.id.rlNext)
  public void onNext() {
    // The extra is forwarded unchanged under the same key; when it is absent, an empty string is
    // put there instead.
    startActivity(new Intent(this,MigrationScreen8.class)
        .putExtra("data",getIntent().hasExtra("data")?getIntent().getSerializableExtra("data"):""));

  }
}
