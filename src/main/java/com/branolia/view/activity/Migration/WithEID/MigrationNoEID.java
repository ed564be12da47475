/*
 * Screen for users who say they have no Emirates ID during migration. The progress header is
 * hidden. The rlNext button logs an event and finishes, so the previous screen reappears. The
 * tveid link opens MigrationSuccessScreen, but only when the network is available. The msg, code
 * and data extras received here are passed on, together with from=signup and migration=true.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.NetworkChecker;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.Migration.MigrationSuccessScreen;

public class MigrationNoEID extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    public void setupViews() {
        super.setupViews();
        // GONE also removes the header's space from the layout, not just its drawing.
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_no_eid);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("No Emirates ID");
        getSupportActionBar().setBackgroundDrawable(null);
        // Unlike FrontScanScreen, this screen sets ic_back explicitly as the up icon.
        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        analyticsTracker.logEvent("migration_have_eid",null);
        // This only finishes and starts nothing, so the previous activity on the stack reappears.
        finish();
    }

    @OnClick(R.id.tveid)
    public void onClick() {
        NetworkChecker networkChecker = new NetworkChecker(MigrationNoEID.this);
        // With no network the link does nothing here, and no event is logged.
        if (networkChecker.isAvailable()) {
            openSuccessScreen();
        }
    }

    private void openSuccessScreen() {
        analyticsTracker.logEvent("migration_noeid",null);
        // This activity is not finished, so going back from the success screen returns here.
        startActivity(new Intent(MigrationNoEID.this, MigrationSuccessScreen.class).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("data", getIntent().getSerializableExtra("data")).putExtra("code", getIntent().getStringExtra("code")).putExtra("from", "signup").putExtra("migration", true));
    }
}
