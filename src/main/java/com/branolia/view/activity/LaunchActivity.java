/*
 * Welcome screen with an auto-scrolling pager of four slides and sign-up and login entry points,
 * each of which logs an analytics event before starting its screen. onCreate sets the layout and
 * runs AppInitializer. Every resume asks UpdateChecker for a newer version and registers this
 * activity as its listener. The listener's dialog cannot be dismissed and offers only the update
 * action.
 */
package com.branolia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.AppInitializer;
import com.branolia.utils.UpdateChecker;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.SignUp.SignUp1Activity;
import com.branolia.view.adapter.LaunchPagerAdapter;
import com.branolia.view.customviews.AutoScroller.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class LaunchActivity extends BaseActivity implements UpdateChecker.UpdateListener {

    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;
    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;

    /**
     * The three arrays run in parallel: index i of each gives slide i's image, title and subtitle.
     * They must keep the same length, currently four.
     */
    int[] launchImages = {
            R.drawable.launch_1,
            R.drawable.launch_2,
            R.drawable.launch_3,
            R.drawable.launch_4
    };
    String[] launchTitles = {
            "Access Your Money\nAnytime, Anywhere",
            "Send Money Home\nin 1 Minute",
            "Easily Recharge\nYour Mobile",
            "Get Security\nAlerts"
    };
    String[] launchSubtitles = {
            "View your balance and manage\nyour account",
            "Check live rates 24/7 and send\nwith lowest transfer fees",
            "Local & international recharge\navailable",
            "Get an SMS whenever you use\nyour card"
    };

    @OnClick(R.id.rlSignUp)
    public void onSignUpClick() {
        analytics.logEvent("signup_from_welcomescreen", null);
        startActivity(new Intent(this, SignUp1Activity.class));
    }

    @OnClick(R.id.rlLogin)
    public void onLoginClick() {
        analytics.logEvent("login_from_welcomescreen", null);
        startActivity(new Intent(this, MobileLoginActivity.class));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Auto-scroll advances every 3000 ms, and setCycle(true) wraps from the last slide back to
        // the first. Touching the pager stops scrolling.
        viewPager.startAutoScroll();
        viewPager.setInterval(3000);
        viewPager.setCycle(true);
        viewPager.setSlideBorderMode(0);
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setBorderAnimation(false);
        
        // The adapter is attached before the dots indicator, because the indicator reads its pages
        // from the pager's adapter.
        LaunchPagerAdapter adapter = new LaunchPagerAdapter(this, launchImages, launchTitles, launchSubtitles);
        viewPager.setAdapter(adapter);
        dots_indicator.setViewPager(viewPager);
    }

    /**
     * msg is not shown. It is passed to openUpdateLink. The dialog is non-cancellable and has a
     * single button, so the user can only leave it by updating.
     */
    @Override
    public void showUpdateDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New version available");
        builder.setMessage("Please update the app to the newest version to continue.");
        builder.setCancelable(false);
        builder.setPositiveButton("Update", (dialogInterface, i) -> openUpdateLink(msg));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // AppInitializer is created only for its constructor's effects. The instance is not kept.
        new AppInitializer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the "root" extra, finishAffinity closes this activity and the ones below it in the
        // task that share its affinity. The update check below still runs in this call.
        if (getIntent().hasExtra("root")) {
            finishAffinity();
        }
        // The check runs on every resume, so coming back from the update link triggers it again.
        UpdateChecker.UpdateCheckRequest request = UpdateChecker.with(this);
        request.setListener(this);
        request.check();
    }

    /**
     * super finishes this activity, and finishAffinity also closes the activities below it in the
     * task, so back leaves the app's stack instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }
}
