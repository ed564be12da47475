/*
 * Shows the instruction step before capturing the back of the ID. The progress bar is set to 80
 * percent, and the title has the word BACK underlined on API 21 and later. rlNext resets the
 * shared AppConfig.eidRetryCount before opening EIDBackCaptureActivity. The hash_id and image
 * extras received from the previous screen are passed on unchanged, so the capture screen gets
 * both.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class SignUpScanBackEID extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(80);
        tvProgress.setText("80%");
        // Below Lollipop the same title is shown without any underline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            tvTitle.setText(underlineKeyword("Now Take a Photo\nOf The BACK Of\nYour Emirates ID"));
        } else {
            tvTitle.setText("Now Take a Photo\nOf The BACK Of\nYour Emirates ID");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_scan_back_eid);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // Zeroed every time the capture screen is entered from here, so the count kept in shared
        // config starts fresh.
        AppConfig.eidRetryCount = 0;
        Analytics.logEvent("signup_back_eid_info_next", null);
        startActivity(new Intent(this, EIDBackCaptureActivity.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
                .putExtra("image", getIntent().getStringExtra("image")));
    }

    // Underlines every occurrence of "BACK" in the given text.
    public CharSequence underlineKeyword(String tempString) {
        SpannableString spannableString = new SpannableString(tempString);

        int startIndex = spannableString.toString().indexOf("BACK");
        while (startIndex >= 0) {
            System.out.println("Index1 : " + startIndex + "," + ("BACK").length());

            // The span's click does nothing. It is used because its updateDrawState turns on
            // underlining for the matched range.
            final ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }

            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + ("BACK").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The search resumes just past the match, so later occurrences are found without
            // overlap. In the title shown here, BACK is found at index 24, the next search starts
            // at 28 and returns -1, and the loop ends.
            startIndex = spannableString.toString().indexOf("BACK", startIndex + ("BACK").length());
        }

        return spannableString;
    }
}
