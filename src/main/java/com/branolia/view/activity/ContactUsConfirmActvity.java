/*
 * Confirmation screen for a submitted contact request: it shows a reference number and a message
 * taken from the launching intent. The close button and the back key both go through rlNext. When
 * the intent carries an "eid_error" extra, rlNext returns it to the caller as RESULT_OK before
 * finishing.
 */
package com.branolia.view.activity;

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

public class ContactUsConfirmActvity extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvReferenceNumber)
    TextView tvReferenceNumber;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_confirm);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Back is sent through rlNext instead of super, so the eid_error result is set the same way as
     * when the button is tapped.
     */
    @Override
    public void onBackPressed() {
        rlNext();
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
        tvReferenceNumber.setText(getIntent().getStringExtra("ref_num"));
        // The message may contain HTML line breaks, which setText would show literally. They
        // become newlines, so "Sent<br>Thanks" displays as two lines.
        tvMsg.setText(getIntent().getStringExtra("msg").contains("<br>") ? getIntent().getStringExtra("msg").replace("<br>", "\n") : getIntent().getStringExtra("msg"));
    }

    @OnClick(R.id.rlNext)
    public void rlNext() {
        // A result is set only when the extra is present. The value put is always true, because
        // hasExtra is already true inside this branch. Without the extra the activity finishes
        // with no result set.
        if (getIntent().hasExtra("eid_error")) {
            Intent in = new Intent();
            in.putExtra("eid_error", getIntent().hasExtra("eid_error"));
            setResult(RESULT_OK, in);
        }
        finish();
    }
}
