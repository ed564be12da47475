/*
 * Sign-up step shown at 56% that holds the security-question data from the "data" extra. On Next
 * it forwards that data and the hash_id to the first security-question screen.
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
import com.branolia.pojo.NewUi.SecurityQuestionPojo;
import com.branolia.view.activity.BaseActivity;

public class HintSecurityQuestionActivity extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    /**
     * Read from the "data" extra in initViews; if the extra is absent this stays null and is
     * forwarded as null.
     */
    private SecurityQuestionPojo.Data question;

    @Override
    public void initViews() {
        super.initViews();
        // Fixed progress value for this step of the flow.
        progress.setProgress(56);
        tvProgress.setText("56%");
        question= (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_security_question);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        analytics.logEvent("signup_dont_forget",null);
        // Logs the analytics event, then passes both extras through unchanged from this screen's
        // intent.
        startActivity(new Intent(this,SignUpSecurityQust1.class).putExtra("data",question).putExtra("hash_id",getIntent().getStringExtra("hash_id")));
    }
}
