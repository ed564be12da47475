/*
 * Shows the instruction screen that comes before the user photographs the back of their ID card in
 * the migration flow. setupViews fills the progress bar and label with 80 and sets the title text,
 * underlining each "BACK" on API 21 and later. onCreate sets the layout and a toolbar that shows
 * only a back arrow. onNext resets the shared retry counter in AppConfig, logs an analytics event,
 * and starts BackCapture. It passes on the "msg", "code" and "data" extras this screen received,
 * plus a "migration" flag.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

/*
    This class display Intructions Activity for Back EID
 */
public class BackScanScreen extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void setupViews() {
        super.setupViews();

        // The bar value and the "80%" label are set separately, so a change to one must be made to
        // the other as well.
        progress.setProgress(80);
        tvProgress.setText(80 + "%");

        // Devices below API 21 get the same text without the underline spans.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CharSequence ss = highlightBackText("Now Take a Photo\nOf The BACK Of\nYour Emirates ID");
            tvTitle.setText(ss);
        } else {
            tvTitle.setText("Now Take a Photo\nOf The BACK Of\nYour Emirates ID");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_scan_back_eid);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title and subtitle are cleared so the toolbar shows only the back arrow, because the
        // heading lives in tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @OnClick(R.id.rlNext)
    public void onNext(){
        //Camera Method
        AppConfig.eidRetryCount = 0;
        AnalyticsTracker.track("migration_back_eid_info_next",null);
        // Extras that were absent on the incoming intent are passed on as null rather than left
        // out.
        startActivity(new Intent(BackScanScreen.this, BackCapture.class)
        .putExtra("migration",true)
                .putExtra("msg", getIntent().getStringExtra("msg"))
                .putExtra("code", getIntent().getStringExtra("code"))
                .putExtra("data", getIntent().getSerializableExtra("data")));
    }




    /**
     * Finds matches with indexOf and gives each one a ClickableSpan whose onClick does nothing, so
     * it serves only to underline. For the title text, "BACK" starts at index 24, so it spans 24
     * to 28. The next search from 28 returns -1 and the loop ends. The match is case-sensitive.
     */
    public CharSequence highlightBackText(String textToBold) {
        final SpannableString sb = new SpannableString(textToBold);
        // Underline every occurrence of "BACK"
        int endIndex;
        // Each search restarts at endIndex, just past the previous match, so the same occurrence
        // is never found again and the loop can end.
        for (int index1 = sb.toString().indexOf("BACK"); index1 >= 0; index1 = sb.toString().indexOf("BACK", endIndex)) {
            System.out.println("Index1 : "+index1+","+4);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            // 4 is the length of "BACK", so a different search word needs this value changed too.
            endIndex = index1 + 4;
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the word does not widen
            // the underline.
            sb.setSpan(clickableSpan, index1, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
