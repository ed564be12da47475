/*
 * Shows the ID card details received in the "data" extra so the user can confirm them, with
 * progress at 80. The extra must hold an EIDDetailPojo.Data. Try again closes this screen and
 * returns to the previous one. Next logs an event and starts MigrationSelfie, passing on "msg" and
 * "code". Under the key "data" it sends the value of this screen's "loginData" extra, not the card
 * details shown here.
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
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.view.activity.BaseActivity;

public class EIDConfirmation extends BaseActivity {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvEIDNumber)
    TextView tvEIDNumber;
    @BindView(R.id.tvExpiryDate)
    TextView tvExpiryDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvNationality)
    TextView tvNationality;

    @Override
    public void setupViews() {
        super.setupViews();
        progress.setProgress(80);
        tvProgress.setText(80 + "%");
        // If the extra is missing, data is null and the setText calls below throw a
        // NullPointerException. A value of another type throws a ClassCastException here instead.
        EIDDetailPojo.Data data = (EIDDetailPojo.Data)getIntent().getSerializableExtra("data");

        tvEIDNumber.setText(data.getEmirates_id());
        tvDOB.setText(data.getDob());
        tvExpiryDate.setText(data.getEmirates_expiry());
        // First and last names are joined with one space, and a null part shows up as the text
        // "null".
        tvName.setText(data.getFirst_name()+" "+data.getLast_name());
        tvNationality.setText(data.getNationality());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eidconfirmation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is emptied so the toolbar shows only the back arrow.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgainClick(){
        AnalyticsTracker.track("migration_eid_try_again",null);
        // No result is set, so the screen below simply resumes and the user can retake the photos.
        finish();
    }

    @OnClick(R.id.rlNext)
    public void onNextClick(){
        AnalyticsTracker.track("migration_check_eid_details_next",null);
        // The "data" key in the new intent carries the "loginData" extra, so MigrationSelfie gets
        // different data from what this screen displayed.
        startActivity(new Intent(EIDConfirmation.this, MigrationSelfie.class)
        .putExtra("msg", getIntent().getStringExtra("msg"))
        .putExtra("code", getIntent().getStringExtra("code"))
                .putExtra("data", getIntent().getSerializableExtra("loginData")));
    }

}
