/*
 * Closes the migration flow. The LoginPojo.Data from the "data" extra is read in setupViews, and
 * Next sends it on to AddEmailActivity, with "code" passed through and extras marking the entry as
 * a signup migration.
 */
package com.branolia.view.activity.Migration;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.SignUp.AddEmailActivity;

public class MigrationSuccessScreen extends BaseActivity {
  private LoginPojo.Data loginData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_migration_success_screen);
  }

  @Override
  public void setupViews() {
    super.setupViews();
    // Stored here so that the click handler can forward the same object.
    loginData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
  }

  @OnClick(R.id.rlNext)
  public void rlNext() {
    analytics.logEvent("migration_signup_success", null);
    // "code" is copied from this screen's own intent, so it is null when no earlier screen
    // supplied it.
    startActivity(new Intent(this, AddEmailActivity.class)
        .putExtra("data", loginData)
        .putExtra("code", getIntent().getStringExtra("code"))
        .putExtra("from", "signup")
        .putExtra("migration", true));
  }
  
  @Override
  public void onBackPressed() {
    // Back navigation is disabled on this screen
  }
}
