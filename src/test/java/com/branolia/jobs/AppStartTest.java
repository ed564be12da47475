/*
 * Drives the launch screen against the shared test server. One test checks the four-slide welcome
 * pager, lets simulated time turn it one page, confirms that no update dialog appears for a
 * current version, and follows the login and sign-up buttons. The other lowers the app's
 * configured version before launch and expects the dialog's Update button to start a view intent
 * that carries the server's update link.
 */
package com.branolia.jobs;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.SignUp.SignUp1Activity;

import org.junit.Test;

import app.core.config.AppConfig;
import bankserver.AuthEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome screen turns its slides and leads to login and sign-up; an older app is told of the newest. */
public class AppStartTest extends AppTestCase {

    @Test
    public void welcomeSlidesTurnAndLeadToLoginAndSignUp() {
        LaunchActivity launch = launch(LaunchActivity.class);
        ViewPager pager = launch.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(text(launch).contains("Access Your Money\nAnytime, Anywhere"));

        // 3100 ms of simulated time must turn the pager exactly one page, from index 0 to 1.
        elapse(3100);
        assertEquals(1, pager.getCurrentItem());
        assertNull("the app is the newest version", latestDialog());
        assertTrue(text(launch).contains("Send Money Home\nin 1 Minute"));

        click(launch, R.id.rlLogin);
        next(launch, MobileLoginActivity.class);
        elapse(1000);
        click(launch, R.id.rlSignUp);
        next(launch, SignUp1Activity.class);
    }

    @Test
    public void anOlderVersionIsSentToTheNewest() {
        // The version is set before launch so the start-up check sees 0.9, which this test expects
        // the server to treat as older than its own.
        AppConfig.version = "0.9";
        LaunchActivity launch = launch(LaunchActivity.class);
        awaitDialog("New version available");
        clickInDialog("Update");
        Intent store = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AuthEndpoints.state(server.bank).updateUrl, store.getDataString());
    }
}
