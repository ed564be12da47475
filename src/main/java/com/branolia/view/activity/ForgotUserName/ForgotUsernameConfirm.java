/*
 * Shows a confirmation screen titled "Contact Us" with the reference number passed in the ref_num
 * extra. The next button and the back key share one exit. When the from extra equals
 * change_secret_answer, ignoring case, the screen returns RESULT_OK to its caller and closes.
 * Otherwise it opens MobileLoginActivity in a fresh task.
 */
package com.branolia.view.activity.ForgotUserName;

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
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.Login.MobileLoginActivity;

public class ForgotUsernameConfirm extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvReferenceNumber)
    TextView tvReferenceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgot_username_confirm);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
        // A missing ref_num extra gives null, which setText shows as empty text.
        tvReferenceNumber.setText(getIntent().getStringExtra("ref_num"));
    }

    @OnClick(R.id.rlNext)
    public void rlNext() {
        // The hasExtra check runs first so that getStringExtra is never dereferenced when from is
        // absent.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("change_secret_answer")) {
            Intent i = new Intent();
            setResult(RESULT_OK);
            finish();
        } else {
            Intent i = new Intent(this, MobileLoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the whole back stack, so back from the
            // login screen cannot return into this flow.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the next button, so the user cannot step back to earlier
        // screens from here.
        rlNext();
    }
}
