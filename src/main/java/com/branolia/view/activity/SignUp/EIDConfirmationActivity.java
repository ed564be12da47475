/*
 * Displays the ID details that EIDBackPreviewActivity passes as a serialized EIDDetailPojo.Data in
 * the "data" extra, and keeps its hash_id. Next logs an analytics event and opens
 * SignUpSelfieActivity with that hash_id. Try again logs a different event and closes the screen
 * so the image can be captured again.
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
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.view.activity.BaseActivity;

public class EIDConfirmationActivity extends BaseActivity {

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

    /**
     * Taken from the response data rather than the intent, and forwarded as the "hash_id" extra on
     * Next.
     */
    private String hashId;

    @Override
    public void populateViews() {
        super.populateViews();
        progress.setProgress(80);
        tvProgress.setText("80%");

        // The screen depends on this extra, because a missing one leaves data null and the first
        // getter call throws.
        EIDDetailPojo.Data data = ((EIDDetailPojo.Data) getIntent().getSerializableExtra("data"));

        tvEIDNumber.setText(data.getEmirates_id());
        tvDOB.setText(data.getDob());
        tvExpiryDate.setText(data.getEmirates_expiry());
        // Java string concatenation turns a null first or last name into the text "null", for
        // example "null Smith".
        tvName.setText(data.getFirst_name() + " " + data.getLast_name());
        tvNationality.setText(data.getNationality());

        hashId = data.getHash_id();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eidconfirmation);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // The event is logged before navigation, and this screen stays on the back stack under the
        // selfie screen.
        analytics.logEvent("signup_check_eid_details_next", null);
        startActivity(new Intent(EIDConfirmationActivity.this, SignUpSelfieActivity.class)
                .putExtra("hash_id", hashId));
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgainClick() {
        analytics.logEvent("signup_eid_try_again", null);
        finish();
    }
}
