/*
 * Shows the instruction step before the front of the Emirates ID is photographed in the migration
 * flow. setupViews fills the progress bar and the title, and on API 21 and later it uses
 * highlightFrontText to underline the word FRONT. The Next button resets the shared
 * AppConfig.attempts counter and opens FrontCapture. The no-ID link opens MigrationNoEID instead.
 * Both pass on the msg, code and data extras this screen received and add migration=true. Back
 * presses do nothing here, so the user leaves through these buttons.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

import app.core.config.AppConfig;

public class FrontScanScreen extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;



    @Override
    public void setupViews() {
        super.setupViews();
        // 80 matches the 80% label, and MigrationFrontPreview shows the same value.
        progress.setProgress(80);
        tvProgress.setText("80%");

        // Below API 21 the same title is shown as plain text, with no underline span.
        if(Build.VERSION.SDK_INT>=21)
        {
            tvTitle.setText(highlightFrontText("Take A Photo Of\nThe FRONT Of Your\nEmirates ID"));
        }
        else
        {
            tvTitle.setText("Take A Photo Of\nThe FRONT Of Your\nEmirates ID");
        }

    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain progress, tvProgress, tvTitle, rlNext and tvNoEid, because
        // FrontScanScreen_ViewBinding looks each one up as a required view.
        setContentView(R.layout.activity_sign_up_scan_eid);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setBackgroundDrawable(null);
        getResources().getDrawable(R.drawable.ic_back);
        // Passing null makes the action bar use the theme's default up indicator rather than a
        // custom icon.
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // Zeroes the failure counter that MigrationFrontPreview reads and increments, so each pass
        // through this screen starts front-side capture with a fresh count.
        AppConfig.attempts = 0;
        analyticsTracker.logEvent("migration_front_eid_info_next",null);
        // Forwards the incoming msg, code and data extras unchanged, and an absent extra is passed
        // on as null.
        startActivity(new Intent(FrontScanScreen.this, FrontCapture.class).putExtra("migration", true).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")));


    }


    @OnClick(R.id.tvNoEid)
    public void onReadyClick() {
        analyticsTracker.logEvent("migration_front_eid_info_noeid",null);
        // Forwards the same extras as onNext, but leaves the attempt counter as it is.
        startActivity(new Intent(FrontScanScreen.this, MigrationNoEID.class).putExtra("migration", true).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")));

    }

    // Underlines every occurrence of "FRONT" in the given text
    public CharSequence highlightFrontText(String toSpanString)
    {
        // The search is case-sensitive, so only the upper-case FRONT is styled. For the title
        // text, FRONT first occurs at index 20 and gets a span over 20 to 25. The next search from
        // 25 returns -1, which ends the loop.
        SpannableString spanText = new SpannableString(toSpanString);
        int currIdx = 0;
        String stringToSpan = "FRONT";
        int index1 = spanText.toString().indexOf(stringToSpan);

        while (index1 >= 0) {
            System.out.println("Index1 : " + index1 + "," + stringToSpan.length());

            // ClickableSpan is used here only for its look: onClick does nothing, and
            // updateDrawState turns underlining on after the default link styling.
            spanText.setSpan(new ClickableSpan() {
                                 @Override
                                 public void onClick(View widget) {

                                 }

                                 @Override
                                 public void updateDrawState(TextPaint ds) {
                                     super.updateDrawState(ds);
                                     ds.setUnderlineText(true);
                                 }
                             },
                    index1,
                    index1 + stringToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resuming after the end of the match keeps matches from overlapping and makes sure
            // the loop always moves forward.
            currIdx = index1 + stringToSpan.length();
            index1 = spanText.toString().indexOf(stringToSpan, currIdx);
        }

        return spanText;
    }


}
