/*
 * Shows the instruction step before capturing the front of the ID, at 80 percent progress, with
 * FRONT underlined in the title on API 21 and later. rlNext zeroes the shared
 * AppConfig.captureFailures and opens EIDFrontCaptureActivity, while tvNoEid opens SignUpNoEID.
 * Both forward the incoming hash_id, which SignUpNoEID later sends to the server. Unlike the
 * back-side screen, no image extra is passed on.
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

public class SignUpScanEID extends BaseActivity {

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            tvTitle.setText(underlineKeyword("Take A Photo Of\nThe FRONT Of Your\nEmirates ID"));
        } else {
            tvTitle.setText("Take A Photo Of\nThe FRONT Of Your\nEmirates ID");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_scan_eid);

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
        // Zeroed each time the capture screen is entered from here, so the count held in shared
        // config starts fresh for this attempt.
        AppConfig.captureFailures = 0;
        Analytics.logEvent("signup_front_eid_info_next", null);
        startActivity(new Intent(this, EIDFrontCaptureActivity.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
        );
    }

    @OnClick(R.id.tvNoEid)
    public void onReadyClick() {
        Analytics.logEvent("signup_front_eid_info_noeid", null);
        // SignUpNoEID needs hash_id to build its request; without it that request carries a null
        // hash_id.
        startActivity(new Intent(this, SignUpNoEID.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
        );
    }

    // Underlines every occurrence of "FRONT" in the given text.
    public CharSequence underlineKeyword(String tempString) {
        SpannableString spannableString = new SpannableString(tempString);

        // Uses the same search-and-span loop as the back-side screen, keyed on FRONT instead of
        // BACK.
        int startIndex = spannableString.toString().indexOf("FRONT");
        while (startIndex >= 0) {
            System.out.println("Index1 : " + startIndex + "," + ("FRONT").length());

            // The no-op click exists only so updateDrawState can switch on underlining for the
            // span.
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
            spannableString.setSpan(clickableSpan, startIndex, startIndex + ("FRONT").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // In the title shown here, FRONT starts at index 20, so the next search begins at 25
            // and finds nothing, leaving one underlined span.
            startIndex = spannableString.toString().indexOf("FRONT", startIndex + ("FRONT").length());
        }

        return spannableString;
    }
}
