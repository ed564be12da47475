/*
 * Static help screen titled "Need Help?" with its progress row hidden; its Next button just closes
 * it.
 */
package com.branolia.view.activity.SignUp;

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

public class NeedHelpScreen extends BaseActivity {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    @Override
    public void initViews() {
        super.initViews();
        // The layout includes the progress row, but this screen shows no step progress, so the row
        // is hidden.
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the toolbar lookup below can find its view.
        setContentView(R.layout.activity_need_help_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Need Help?");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // Finishing returns to whichever activity opened this screen; no result is set.
        finish();
    }
}
