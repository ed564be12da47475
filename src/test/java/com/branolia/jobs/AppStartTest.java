package com.branolia.jobs;

import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.SignUp.SignUp1Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1: the welcome screen turns its slides and leads to login and sign-up. */
public class AppStartTest extends AppTestCase {

    @Test
    public void welcomeSlidesTurnAndLeadToLoginAndSignUp() {
        LaunchActivity launch = launch(LaunchActivity.class);
        ViewPager pager = launch.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(text(launch).contains("Access Your Money\nAnytime, Anywhere"));

        elapse(3100);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(text(launch).contains("Send Money Home\nin 1 Minute"));

        click(launch, R.id.rlLogin);
        next(launch, MobileLoginActivity.class);
        elapse(1000);
        click(launch, R.id.rlSignUp);
        next(launch, SignUp1Activity.class);
    }
}
