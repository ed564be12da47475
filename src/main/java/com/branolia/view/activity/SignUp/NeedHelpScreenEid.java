/*
 * Help screen titled "Need Help?" with its progress row hidden. Next closes it, and Contact Us
 * calls either the inherited openLogin or opens the contact screen, depending on an intent extra.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;

public class NeedHelpScreenEid extends BaseActivity {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    @Override
    public void initViews() {
        super.initViews();
        // The progress row from the layout is not used here, so it is hidden.
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_screen_eid);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Need Help?");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        finish();
    }

    @OnClick(R.id.tvContactUs)
    public void onContactUsClick() {
        // Only the presence of the after_login extra matters, not its value. With it, openLogin is
        // called; without it, NewContactUs opens on top of this screen.
        if(getIntent().hasExtra("after_login"))
            openLogin();
        else
            startActivity(new Intent(this, NewContactUs.class));
    }
}
