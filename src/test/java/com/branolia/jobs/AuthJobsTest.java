/*
 * Covers login, logout and the dashboard's arrival checks by driving the real screens against the
 * test bank server. Tests first shape the customer or endpoint state on the server, then log in
 * through the shared Login helper. They then assert what the app stored in AppConfig, which
 * screens were started and which dialogs or fragments appeared. AppConfig.sessionToken is the
 * shared state most tests read: it is non-empty after a successful login and empty after a logout
 * or a refused login. The private helpers open the security alerts tab, tap the toolbar arrow, and
 * submit a password and wait for a fresh answer dialog.
 */
package com.branolia.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.test.Login;
import com.branolia.view.activity.BlockCard.BlockUnblockCardActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep1;
import com.branolia.view.activity.ForgotPassword.Username.UsernameStep1;
import com.branolia.view.activity.Login.LoginContainerActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.Migration.MigrationScreen1;
import com.branolia.view.activity.ResetPassword.CreatePassword;
import com.branolia.view.activity.SignUp.SignUp1Activity;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.dialog.EidNotAddedDialog;
import com.branolia.view.dialog.InAppPopupDialog;
import com.branolia.view.fragments.MoneyTransferContainerFragment;
import com.branolia.view.fragments.SMSperTransactionFragment;
import com.branolia.view.fragments.UpdateEID.AddEmiratesId;
import com.branolia.view.fragments.UpdateEID.ScanEIDFront;

import org.junit.Test;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import bankserver.AuthEndpoints;
import bankserver.Customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, log out and the home screen with its arrival notices, and the rules they rest on. */
public class AuthJobsTest extends AppTestCase {

    @Test
    public void mobileLoginOpensTheDashboard() {
        // The number is entered without the country code, and the welcome text shows it with +971
        // in front.
        LoginStep2Activity step2 = Login.passwordStep(this, "501234567");
        assertTrue(text(step2).contains("Welcome,\n+971501234567"));
        DashboardActivity dashboard = Login.submit(this, step2, "Secure123", DashboardActivity.class);
        // Starting the dashboard must also finish the password step.
        assertTrue(step2.isFinishing());
        assertTrue(AppConfig.sessionToken.length() > 0);
        // The token kept in AppConfig is also handed to the dashboard as an intent extra, and the
        // two must be identical.
        assertEquals(AppConfig.sessionToken, dashboard.getIntent().getStringExtra("session_token"));
        assertEquals("Sara Ahmed", dashboard.getIntent().getStringExtra("full_name"));
    }

    @Test
    public void usernameLoginLeadsToMigrationAndIsRemembered() {
        // A username login for this customer ends on the migration screen rather than the
        // dashboard, and that screen must stay open.
        MigrationScreen1 migration = Login.withUsername(this, "rahul.k", "4321");
        assertFalse(migration.isFinishing());
        assertTrue(AppConfig.sessionToken.length() > 0);

        // Opened again later, the container goes straight to the PIN step of the stored user.
        LoginContainerActivity container = launch(LoginContainerActivity.class);
        // The container skips the mobile step because the earlier login left the username stored,
        // and a PIN step that greets that username shows this.
        LoginStep2Activity pin = next(container, LoginStep2Activity.class);
        assertTrue(text(pin).contains("Welcome Back\nrahul.k"));
        // After a wrong PIN, "Forgot Password" leads to the reset of a username login.
        clickPositive(tryPassword(pin, "9999"));
        // For a username login the forgot link goes to the username reset; a mobile login goes to
        // ForgotPasswordStep1, as wrongPasswordsBlockTheAccount checks.
        assertEquals(UsernameStep1.class.getName(), shadowOf(pin).getNextStartedActivity().getComponent().getClassName());
        // "Change user" asks for a mobile number instead of skipping to the stored user again.
        click(pin, R.id.tvchangeUser);
        MobileLoginActivity other = next(pin, MobileLoginActivity.class);
        assertTrue(pin.isFinishing());
        // If the new login screen starts nothing, it did not jump ahead to the stored user again.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void logOutAndExit() {
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        // Logout is reached through the dashboard's menu item and must ask for confirmation before
        // acting.
        shadowOf(dashboard).clickMenuItem(R.id.itemLogout);
        Dialog confirm = latestDialog();
        assertTrue(text(confirm).contains("Do you want to log out?"));
        clickPositive(confirm);
        // Confirming clears the token to an empty string, not to null, which is what the other
        // tests compare against.
        assertEquals("", AppConfig.sessionToken);
        MobileLoginActivity login = next(dashboard, MobileLoginActivity.class);
        assertTrue(dashboard.isFinishing());
        // Logged out, the login screen asks for the number again instead of skipping ahead.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Without a login the home screen sends the user to log in.
        DashboardActivity without = launch(DashboardActivity.class);
        next(without, MobileLoginActivity.class);

        dashboard = Login.withMobile(this, "501234567", "Secure123");
        // idle lets the dialog raised by Back be shown before it is read.
        dashboard.onBackPressed();
        idle();
        confirm = latestDialog();
        assertTrue(text(confirm).contains("Do you want to exit the app?"));
        clickPositive(confirm);
        // The positive button of the exit dialog must finish the dashboard itself.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void expiredLoginLeadsBackToLogin() {
        // A blocked card makes the dashboard show the unblock entry, which gives this test a way
        // into BlockUnblockCardActivity.
        server.bank.byMobile("501234567").cardStatus = "blocked";
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        await("the blocked card", () -> text(dashboard).contains("Your Card Has Been\nBlocked"));

        // The session is ended on the server only, so the app still holds a token the server no
        // longer accepts, and the next card request must come back as expired.
        server.bank.logout(AppConfig.sessionToken);
        click(dashboard, R.id.rlUnblockCard);
        BlockUnblockCardActivity unblock = next(dashboard, BlockUnblockCardActivity.class);
        click(unblock, R.id.rlNext);
        awaitDialog("session has expired");
        clickPositive(latestDialog());
        // The positive button of the expired-session dialog starts the mobile login from the
        // unblock screen.
        Intent login = shadowOf(unblock).getNextStartedActivity();
        assertEquals(MobileLoginActivity.class.getName(), login.getComponent().getClassName());
        // The app has forgotten the session: a link now leads to login, not to a home screen.
        DashboardActivity link = launch(DashboardActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.branolia.example/send-again")));
        next(link, MobileLoginActivity.class);
    }

    @Test
    public void logOutForgetsTheCustomersAlerts() {
        DashboardActivity sara = Login.withMobile(this, "501234567", "Secure123");
        View saraAlerts = securityAlerts(sara);
        // Subscribing and waiting for the active mark makes sure the subscription is stored for
        // this customer before logout.
        click(saraAlerts.findViewById(R.id.rlNext));
        clickPositive(latestDialog());
        await("the subscription", () -> saraAlerts.findViewById(R.id.ivActive).getVisibility() == View.VISIBLE);
        shadowOf(sara).clickMenuItem(R.id.itemLogout);
        clickPositive(latestDialog());
        next(sara, MobileLoginActivity.class);

        // Another customer on the same phone sees the own number, not subscribed.
        server.bank.byMobile("503334455").loanOffer = false;
        // The loan offer was turned off just before this login; theLoanGiftIsOfferedOnceAfterLogin
        // shows that this customer otherwise gets a gift on the home screen.
        View alerts = securityAlerts(Login.withMobile(this, "503334455", "Gift1234"));
        // The grouped number comes from the new login, not from the customer who was logged in
        // before.
        assertEquals("+971 50 333 4455", textOf(alerts, R.id.tvPhoneNumber));
        // A visible subscribe button shows that the earlier customer's subscription did not carry
        // over.
        assertEquals(View.VISIBLE, alerts.findViewById(R.id.rlNext).getVisibility());
    }

    /** The home screen's SMS Alerts, its security alerts tab once the status has come. */
    private View securityAlerts(DashboardActivity dashboard) {
        // The pager of the SMS container gets an adapter only once the alert status has arrived,
        // so the wait must come before the tabs are searched.
        click(dashboard, R.id.tvSMSAlerts);
        Fragment container = fragment(dashboard, AppConstants.TAG_SMS_SERVICE);
        await("the SMS alert status", () -> ((ViewPager) container.getView().findViewById(R.id.viewPager)).getAdapter() != null);
        // The tabs are the container's child fragments, and the first SMSperTransactionFragment
        // found is the one returned.
        for (Fragment tab : container.getChildFragmentManager().getFragments()) {
            if (tab instanceof SMSperTransactionFragment) {
                return tab.getView();
            }
        }
        // Throwing AssertionError fails the calling test with a readable message instead of a
        // later null-pointer failure.
        throw new AssertionError("the security alerts tab is not shown");
    }

    @Test
    public void homeShowsBalanceTransactionsAndCountry() {
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        // The balance is split over two views: the whole part 2450 in tvAmount1 and the fraction
        // .75 in tvAmount2.
        await("the balance", () -> textOf(dashboard, R.id.tvAmount1).equals("2450"));
        assertEquals(".75", textOf(dashboard, R.id.tvAmount2));
        RecyclerView rows = dashboard.findViewById(R.id.rvTransaction);
        // The list's adapter is set only when the transactions arrive, so a null adapter means
        // they are still loading.
        await("the transactions", () -> rows.getAdapter() != null);
        // The five newest of the six; the oldest (the salary credit) stays for "View All".
        assertEquals(5, rows.getAdapter().getItemCount());
        String shown = text(dashboard);
        // Newest first, with the amount split at its dot and the date as the server formats it.
        assertTrue(shown, shown.contains("Restaurant\n15 Dec 2026\n195\n.00\nMobile recharge"));
        // The country card below the list must name India with its currency code and its blurb.
        assertTrue(shown.contains("India (INR)\nSend money to India in minutes at great rates."));
    }

    @Test
    public void cardStatesAndLoginCodesOpenTheirPopups() {
        // The same Customer object is changed between the two logins, so the second login still
        // sees the inactive card and the missing e-mail as well as the expired ID.
        Customer sara = server.bank.byMobile("501234567");
        sara.cardStatus = "inactive";
        sara.email = null;
        // The popup flag is kept on the endpoint state, apart from the customer.
        AuthEndpoints.state(server.bank).inAppPopup = true;
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        await("the card state", () -> text(dashboard).contains("Validating Your Card"));
        // Code "3" (no e-mail yet) opens the e-mail prompt; the campaign popup shows too.
        Intent email = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AddEmailActivity.class.getName(), email.getComponent().getClassName());
        // The from extra tells the e-mail prompt that it was opened by the dashboard.
        assertEquals("dashboard", email.getStringExtra("from"));
        assertTrue(latestDialog() instanceof InAppPopupDialog);

        // Code "1" (Emirates ID expired) warns with the server's message; Update opens the scan.
        sara.eidStatus = "expired";
        // Switching the popup off makes the latest dialog the ID warning rather than the campaign
        // popup.
        AuthEndpoints.state(server.bank).inAppPopup = false;
        DashboardActivity again = Login.withMobile(this, "501234567", "Secure123");
        Dialog warning = latestDialog();
        assertTrue(text(warning).contains("Your Emirates ID has expired"));
        clickPositive(warning);
        // Update on the warning adds the front-scan fragment to the dashboard rather than starting
        // a new activity.
        assertTrue(fragment(again, AppConstants.TAG_SCAN_EID_FRONT) instanceof ScanEIDFront);
    }

    @Test
    public void noEmiratesIdOnFileWithACardToActivate() {
        DashboardActivity dashboard = Login.withMobile(this, "502223344", "Start123");
        // The notice is awaited and dismissed first, so it no longer covers the card state checked
        // next.
        await("the notice", () -> latestDialog() instanceof EidNotAddedDialog);
        latestDialog().dismiss();
        await("the card state", () -> text(dashboard).contains("Activate Your Card"));
        // Activating a card with no ID on file leads to the same scan fragment that the expired-ID
        // path opens.
        click(dashboard, R.id.rlActivate);
        assertTrue(fragment(dashboard, AppConstants.TAG_SCAN_EID_FRONT) instanceof ScanEIDFront);
    }

    @Test
    public void theLoanGiftIsOfferedOnceAfterLogin() {
        DashboardActivity dashboard = Login.withMobile(this, "503334455", "Gift1234");
        Fragment home = fragment(dashboard, AppConstants.DASHBOARD_TAG);
        // The gift is a child fragment of the home fragment tagged loan_gift_frag, and it appears
        // only after login, so the test waits for it.
        await("the gift", () -> home.getChildFragmentManager().findFragmentByTag("loan_gift_frag") != null);
        click(home.getChildFragmentManager().findFragmentByTag("loan_gift_frag").getView().findViewById(R.id.rlBottom));
        await("money transfer", () -> fragment(dashboard, AppConstants.TAG_MONEY_TRANSFER) instanceof MoneyTransferContainerFragment);
        // Following the gift clears AppConfig.showLoanGift, the flag that keeps the gift from
        // being offered a second time.
        assertFalse(AppConfig.showLoanGift);
    }

    @Test
    public void aForcedEmiratesIdScreenOpensFirst() {
        DashboardActivity dashboard = Login.withMobile(this, "504445566", "Eid12345");
        await("the screen", () -> fragment(dashboard, AppConstants.TAG_ADD_EMIRATES_ID) instanceof AddEmiratesId);
        // The forced screen must appear without the EidNotAddedDialog notice that
        // noEmiratesIdOnFileWithACardToActivate waits for.
        assertFalse(latestDialog() instanceof EidNotAddedDialog);
    }

    @Test
    public void wrongPasswordsBlockTheAccount() {
        LoginStep2Activity step2 = Login.passwordStep(this, "501234567");
        // The first wrong password gives a plain error dialog whose positive button is Forgot
        // Password.
        Dialog answer = tryPassword(step2, "Wrong123");
        assertTrue(text(answer).contains("Incorrect Username or Password"));
        // "Forgot Password" leads to the reset of a mobile login.
        clickPositive(answer);
        assertEquals(ForgotPasswordStep1.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        // The negative button closes the second error, so the third attempt raises a new dialog
        // for tryPassword to wait on.
        click(tryPassword(step2, "Wrong123").findViewById(R.id.btnDialogNegative));
        // The third wrong attempt blocks the account on the server, so in this flow three failures
        // are the limit.
        Dialog blocked = tryPassword(step2, "Wrong123");
        assertTrue(text(blocked), text(blocked).contains("Account Blocked"));
        assertTrue(server.bank.byMobile("501234567").blocked);
        click(blocked.findViewById(R.id.btnDialogNegative));

        // Blocked, even the right password is refused; Contact Us leads to the contact form.
        blocked = tryPassword(step2, "Secure123");
        assertTrue(text(blocked).contains("Account Blocked"));
        // A refused login leaves the token empty.
        assertEquals("", AppConfig.sessionToken);
        clickPositive(blocked);
        assertEquals(NewContactUs.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordToRenewOpensCreatePassword() {
        // With renewal required, login still succeeds and yields a token, but it leads to
        // CreatePassword instead of the dashboard.
        server.bank.byMobile("501234567").mustChangePassword = true;
        LoginStep2Activity step2 = Login.passwordStep(this, "501234567");
        Login.submit(this, step2, "Secure123", CreatePassword.class);
        assertTrue(AppConfig.sessionToken.length() > 0);
        // The password field must be empty after submit.
        assertEquals("", textOf(step2, R.id.edtPassword));
    }

    @Test
    public void rememberedLoginKeepsTheDeepLink() {
        Login.withMobile(this, "501234567", "Secure123");
        // The app starts again (the token lives in memory only) from a link to a transfer.
        AppConfig.sessionToken = "";
        MobileLoginActivity login = launch(MobileLoginActivity.class,
                new Intent().putExtra("deeplink", "deeplink").putExtra("notification", "deeplink"));
        LoginStep2Activity step2 = next(login, LoginStep2Activity.class);
        // The remembered number skips the mobile step, so the step opens with the returning user's
        // number.
        assertTrue(text(step2).contains("Welcome Back\n+971501234567"));
        // The password step gets the link's extras, which it hands on to the dashboard.
        assertEquals("deeplink", step2.getIntent().getStringExtra("deeplink"));
        assertEquals("deeplink", step2.getIntent().getStringExtra("notification"));
    }

    @Test
    public void theToolbarArrowIsBack() {
        LoginStep2Activity step2 = Login.passwordStep(this, "501234567");
        click(step2, R.id.tvForgotPassword);
        ForgotPasswordStep1 forgot = next(step2, ForgotPasswordStep1.class);
        // The arrow finishes only the forgot screen, and the password step under it stays open.
        tapArrow(forgot);
        assertTrue(forgot.isFinishing());
        assertFalse(step2.isFinishing());

        // A step of a multi-step screen goes one step back, the first step closes the screen.
        LaunchActivity launch = launch(LaunchActivity.class);
        click(launch, R.id.rlSignUp);
        SignUp1Activity signUp = next(launch, SignUp1Activity.class);
        // Choosing the card type moves sign-up to its second step inside the same activity, so the
        // first tap goes back a step and the second tap closes the screen.
        click(signUp, R.id.rlBlueCard);
        tapArrow(signUp);
        assertFalse(signUp.isFinishing());
        tapArrow(signUp);
        assertTrue(signUp.isFinishing());

        // On the home's inner pages the arrow goes back one page only.
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        click(dashboard, R.id.tvRates);
        awaitFragment(dashboard, AppConstants.TAG_EXCHANGE_RATE);
        tapArrow(dashboard);
        // Only the exchange-rate page is removed, and the dashboard stays open.
        assertNull(fragment(dashboard, AppConstants.TAG_EXCHANGE_RATE));
        assertFalse(dashboard.isFinishing());
    }

    /** Taps the navigation button of the screen's toolbar. */
    private void tapArrow(android.app.Activity screen) {
        // The navigation button is found as an ImageButton child of the toolbar; every such child
        // is clicked, so each one is clicked if there are several.
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
    }

    /**
     * Submits a password and returns the answer dialog. The dialog shown before the submit is
     * remembered, and the wait requires a different dialog that is showing, so an earlier answer
     * is never mistaken for the new one. The match is by reference, not by text, so two identical
     * error messages still count as separate answers.
     */
    private Dialog tryPassword(LoginStep2Activity step2, String password) {
        Dialog before = latestDialog();
        type(step2, R.id.edtPassword, password);
        click(step2, R.id.rlNext);
        await("the login answer", () -> latestDialog() != null && latestDialog() != before && latestDialog().isShowing());
        return latestDialog();
    }
}
