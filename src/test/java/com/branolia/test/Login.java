package com.branolia.test;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.Login.LoginContainerActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.Login.UsernameLoginFragment;
import com.branolia.view.activity.Migration.MigrationScreen1;

import app.core.config.AppConstants;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs a customer in through the app's own login screens, as a user would, for the tests of the
 * jobs that start after login. The customer must exist on the test's bank server stand-in.
 */
public final class Login {

    private Login() {
    }

    /**
     * From the welcome screen: Login, the 9-digit mobile number, the password; gives the
     * DashboardActivity the login opens (its NewDashboardFragment is attached, its balance and
     * transaction requests may still be on their way).
     */
    public static DashboardActivity withMobile(AppTestCase test, String mobile, String password) {
        LoginStep2Activity step2 = passwordStep(test, mobile);
        return submit(test, step2, password, DashboardActivity.class);
    }

    /**
     * From the welcome screen to the password step of a mobile customer (title "+971..."). After
     * an earlier login in the same test (not logged out), the login screen skips to the password
     * step of the stored user by itself, as the app does; the number is then not typed.
     */
    public static LoginStep2Activity passwordStep(AppTestCase test, String mobile) {
        LaunchActivity launch = test.launch(LaunchActivity.class);
        test.click(launch, R.id.rlLogin);
        MobileLoginActivity number = test.next(launch, MobileLoginActivity.class);
        if (shadowOf(number).peekNextStartedActivity() != null) {
            return test.next(number, LoginStep2Activity.class);
        }
        test.type(number, R.id.edtNumber, mobile);
        test.click(number, R.id.rlNext);
        return test.next(number, LoginStep2Activity.class);
    }

    /**
     * A legacy customer: LoginContainerActivity (opened as its host would, by an intent; nothing in
     * the app starts it), the Username tab, the username, then the PIN; gives the MigrationScreen1
     * that a username login opens.
     */
    public static MigrationScreen1 withUsername(AppTestCase test, String username, String pin) {
        LoginStep2Activity step2 = pinStep(test, username);
        return submit(test, step2, pin, MigrationScreen1.class);
    }

    /** LoginContainerActivity's Username tab to the PIN step of a legacy customer. */
    public static LoginStep2Activity pinStep(AppTestCase test, String username) {
        LoginContainerActivity container = test.launch(LoginContainerActivity.class);
        View tab = usernameTab(container).getView();
        ((EditText) tab.findViewById(R.id.edtUsername)).setText(username);
        test.idle();
        test.click(tab.findViewById(R.id.rlNext));
        return test.next(container, LoginStep2Activity.class);
    }

    /**
     * Types the password (or PIN) on the password step, taps Log In and waits for the server's
     * answer to open the expected screen.
     */
    public static <T extends Activity> T submit(AppTestCase test, LoginStep2Activity step2, String password, Class<T> expected) {
        test.type(step2, R.id.edtPassword, password);
        test.click(step2, R.id.rlNext);
        T screen = test.answered(step2, expected);
        if (screen instanceof DashboardActivity) {
            test.await("the dashboard", () -> test.fragment(screen, AppConstants.DASHBOARD_TAG) != null);
        }
        return screen;
    }

    /**
     * Types the password (or PIN) on the password step, taps Log In and expects the "Incorrect
     * Username or Password" dialog, which it closes.
     */
    public static void assertRefused(AppTestCase test, LoginStep2Activity step2, String password) {
        test.type(step2, R.id.edtPassword, password);
        test.click(step2, R.id.rlNext);
        test.awaitDialog("Incorrect Username or Password");
        test.latestDialog().dismiss();
    }

    private static Fragment usernameTab(FragmentActivity container) {
        for (Fragment fragment : container.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UsernameLoginFragment) {
                return fragment;
            }
        }
        throw new AssertionError("the Username tab is not shown");
    }
}
