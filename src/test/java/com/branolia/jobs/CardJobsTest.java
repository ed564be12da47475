/*
 * Exercises the dashboard's card features against the test bank server, mostly as one customer
 * logged in through the private helper. Tests open a screen from the home or profile fragment and
 * wait for the server's answer to fill it. They then act through clicks, spinners and date pickers
 * and check both the views and what the server recorded, such as card status, sent statements and
 * alert subscriptions. Server state set before login, such as a blocked card, counted transfers or
 * a cleared transaction list, decides what the home screen shows. Small static helpers count list
 * rows and search the fragment tree for tab pages and loyalty cards.
 */
package com.branolia.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.pojo.ViewProfile;
import com.branolia.test.AppTestCase;
import com.branolia.test.Login;
import com.branolia.view.activity.BlockCard.BlockUnblockCardActivity;
import com.branolia.view.activity.BlockCard.SecurityQuestionActivity;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.fragments.CardStatementFragment;
import com.branolia.view.fragments.EditProfileFragment;
import com.branolia.view.fragments.Loyality.LoyalityFragment;
import com.branolia.view.fragments.SMSSalaryAlertFragment;
import com.branolia.view.fragments.SMSperTransactionFragment;
import com.branolia.view.fragments.TransactionHistoryFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.config.AppConstants;
import app.core.network.ApiClient;
import bankserver.CardEndpoints;
import bankserver.Customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card transactions and statements, block and unblock, loyalty, the home
 * screen's outside shortcuts, SMS alerts, the profile and its edit screen.
 */
public class CardJobsTest extends AppTestCase {

    /**
     * Looked up from the server's bank on each call, so assertions read the values that the app's
     * requests wrote there.
     */
    private Customer sara() {
        return server.bank.byMobile("501234567");
    }

    /**
     * Logs in as that same customer with the password the server expects.
     */
    private DashboardActivity login() {
        return Login.withMobile(this, "501234567", "Secure123");
    }

    /**
     * -1 marks a list whose adapter is not set yet, so a wait on a row count keeps waiting until
     * data arrives, whereas 0 would mean a loaded empty list.
     */
    private static int rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.rvTransaction);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The child fragment of the given type (a tab page or a card) inside a fragment. */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Only direct children are searched, and the first instance of the type wins, so the page
        // must already be attached when this is called.
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * View All adds the card services fragment, whose pager holds the full transaction list and
     * the statement form.
     */
    private Fragment openTransactions(DashboardActivity dashboard) {
        click(dashboard, R.id.llViewAllTrns);
        return fragment(dashboard, AppConstants.TAG_CARD_SERVICE);
    }

    /** The loyalty card that the screen named by its "from" argument shows. */
    private static LoyalityFragment loyalty(DashboardActivity dashboard, String from) {
        // Breadth-first walk over the whole fragment tree: the list is a copy that grows while it
        // is read, and each fragment's children are appended to its end. The index loop, not an
        // iterator, is what allows the list to grow during the walk.
        List<Fragment> fragments = new ArrayList<>(dashboard.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof LoyalityFragment && fragment.getArguments() != null
                    && from.equals(fragment.getArguments().getString("from"))) {
                return (LoyalityFragment) fragment;
            }
            // Only added fragments are expanded, because a fragment not attached to a host has no
            // usable child manager.
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError("no loyalty card from " + from);
    }

    /**
     * Opens the picker from its field, sets the date and presses OK. The month is zero-based as in
     * DatePickerDialog.updateDate, so month 11 with day 1 is written into the field as month 12,
     * day 01.
     */
    private void pickDate(CardStatementFragment statement, int field, int year, int month, int day) {
        click(statement.getView().findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void allCardTransactionsFromTheHomeScreen() {
        DashboardActivity dashboard = login();
        Fragment home = fragment(dashboard, AppConstants.DASHBOARD_TAG);
        // Waiting on both the five recent rows and the balance makes sure both home requests have
        // answered before moving on.
        await("the balance and the recent transactions", () -> rows(home.getView()) == 5
                && textOf(home.getView(), R.id.tvAmount1).equals("2450"));

        View all = child(openTransactions(dashboard), TransactionHistoryFragment.class).getView();
        // The full list has six rows, one more than the five shown on the home screen.
        assertEquals(6, rows(all));
        assertEquals("2450", textOf(all, R.id.tvAmount1));
        assertEquals(".75", textOf(all, R.id.tvAmount2));
        // The text must start with the balance label, the split balance and then the newest row,
        // which checks order and formatting together.
        assertTrue(text(all).startsWith("Balance: AED \n2450\n.75\nRestaurant\n15 Dec 2026\n195\n.00\n"));
    }

    @Test
    public void anEmptyHomeListLetsAllTransactionsLoadFromTheServer() {
        // The history is copied before it is cleared, so it can be restored after the home list
        // has loaded empty.
        List<Customer.Transaction> history = new ArrayList<>(sara().transactions);
        sara().transactions.clear();
        DashboardActivity dashboard = login();
        View home = fragment(dashboard, AppConstants.DASHBOARD_TAG).getView();
        await("the empty list", () -> home.findViewById(R.id.tvNoTransaction).getVisibility() == View.VISIBLE);

        // Restored after login, the six rows can only reach the All Transactions page through its
        // own new server request, since the home list was empty.
        sara().transactions.addAll(history);
        View all = child(openTransactions(dashboard), TransactionHistoryFragment.class).getView();
        await("the transactions from the server", () -> rows(all) == 6);
    }

    @Test
    public void statementByDatesIsSentToTheCustomersEmail() {
        DashboardActivity dashboard = login();
        // Card services opens on all transactions, and the next line turns its pager to page 1,
        // the statement form; idle lets that page attach before it is looked up.
        Fragment cards = openTransactions(dashboard);
        ((ViewPager) cards.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        CardStatementFragment statement = child(cards, CardStatementFragment.class);
        View form = statement.getView();
        // The e-mail field is filled in beforehand with the customer's address.
        assertEquals("sara.ahmed@example.com", textOf(form, R.id.edtEmail));

        ((Spinner) form.findViewById(R.id.spnStatementType)).setSelection(1);
        // Position 1, selected just above, is the statement by dates; idle lets the date fields
        // appear before they are used.
        idle();
        // Month 11 in the picker becomes 12 in the field, which is written as year/month/day.
        pickDate(statement, R.id.edtFromDate, 2026, 11, 1);
        pickDate(statement, R.id.edtToDate, 2026, 11, 14);
        assertEquals("2026/12/01", textOf(form, R.id.edtFromDate));
        assertEquals("2026/12/14", textOf(form, R.id.edtToDate));

        click(form.findViewById(R.id.rlNext));
        Dialog confirm = latestDialog();
        clickPositive(confirm);
        // The success text repeats the range and counts 5 transactions in it, so one of the card's
        // six falls outside the range.
        awaitDialog("Your card statement from 01 Dec 2026 to 14 Dec 2026 (5 transactions)"
                + " will be sent to sara.ahmed@example.com shortly.");
        // The server records statements in a list per card key 1001, and the first entry is the
        // one just sent.
        CardEndpoints.Statement sent = CardEndpoints.state(server.bank).statements.get("1001").get(0);
        assertEquals(LocalDate.of(2026, 12, 1), sent.from);
        assertEquals(LocalDate.of(2026, 12, 14), sent.to);
        assertEquals("sara.ahmed@example.com", sent.email);

        clickPositive(latestDialog());
        // Closing the final dialog also removes the card services fragment.
        assertNull(fragment(dashboard, AppConstants.TAG_CARD_SERVICE));
    }

    /** Turning the device with a date picker open: no crash, and the statement still picks dates. */
    @Test
    public void turningTheDeviceWithTheDatePickerOpenKeepsPickingDates() {
        DashboardActivity dashboard = login();
        Fragment cards = openTransactions(dashboard);
        ((ViewPager) cards.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        CardStatementFragment statement = child(cards, CardStatementFragment.class);
        ((Spinner) statement.getView().findViewById(R.id.spnStatementType)).setSelection(1);
        idle();
        click(statement.getView().findViewById(R.id.edtFromDate));

        // The app opens at home again, without the picker, whose screen is no longer in front.
        DashboardActivity turned = rotate(dashboard);
        idle();
        // The rotated dashboard is a new instance, and the picker's dialog fragment must not have
        // been restored in it.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("date picker dialog fragment"));
        // The new instance comes back at home, so card services is opened and the form set up
        // again before a date is picked.
        awaitFragment(turned, AppConstants.DASHBOARD_TAG);
        Fragment cardsAgain = openTransactions(turned);
        ((ViewPager) cardsAgain.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        CardStatementFragment again = child(cardsAgain, CardStatementFragment.class);
        ((Spinner) again.getView().findViewById(R.id.spnStatementType)).setSelection(1);
        idle();
        pickDate(again, R.id.edtFromDate, 2026, 11, 1);
        assertEquals("2026/12/01", textOf(again.getView(), R.id.edtFromDate));
    }

    @Test
    public void statementByMonthsNeedsAPeriodAndAValidEmail() {
        DashboardActivity dashboard = login();
        Fragment cards = openTransactions(dashboard);
        ((ViewPager) cards.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        View form = child(cards, CardStatementFragment.class).getView();
        View submit = form.findViewById(R.id.rlNext);

        ((Spinner) form.findViewById(R.id.spnStatementType)).setSelection(2);
        // Position 2 is the statement by months, and submit stays hidden until a period is also
        // chosen.
        idle();
        assertEquals(View.GONE, submit.getVisibility());
        ((Spinner) form.findViewById(R.id.spnPeriod)).setSelection(2);
        // Choosing a period reveals submit.
        idle();
        assertEquals(View.VISIBLE, submit.getVisibility());
        EditText email = form.findViewById(R.id.edtEmail);
        // A domain without a dot hides submit again, while a full address shows it.
        email.setText("sara@mail");
        idle();
        assertEquals(View.GONE, submit.getVisibility());
        email.setText("sara@mail.example.com");
        idle();
        assertEquals(View.VISIBLE, submit.getVisibility());

        click(submit);
        Dialog confirm = latestDialog();
        clickPositive(confirm);
        awaitDialog("will be sent to sara@mail.example.com");
        CardEndpoints.Statement sent = CardEndpoints.state(server.bank).statements.get("1001").get(0);
        // The sent range must start one day after the date six months before today.
        assertEquals(LocalDate.now().minusMonths(6).plusDays(1), sent.from);
        assertEquals("sara@mail.example.com", sent.email);
    }

    @Test
    public void blockFromTheProfileThenUnblockFromTheHomeScreen() {
        DashboardActivity dashboard = login();
        View home = fragment(dashboard, AppConstants.DASHBOARD_TAG).getView();
        await("the balance", () -> textOf(home, R.id.tvAmount1).equals("2450"));
        // The profile is the page behind the itemAccount menu entry, shown under PROFILE_TAG.
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        idle();
        View profile = fragment(dashboard, AppConstants.PROFILE_TAG).getView();
        await("the profile", () -> text(profile).contains("Sara Ahmed"));

        click(profile.findViewById(R.id.rlBlockCard));
        BlockUnblockCardActivity block = answered(dashboard, BlockUnblockCardActivity.class);
        // The block screen names the card by its last four digits, 1234.
        assertTrue(text(block).contains("Card ending in 1234"));
        click(block, R.id.rlNext);
        awaitDialog("Your card ending in 1234 has been blocked.");
        // The server's status is already blocked when the success dialog shows.
        assertEquals("blocked", sara().cardStatus);
        clickPositive(latestDialog());
        assertTrue(block.isFinishing());

        // Back on the home screen the balance is read again and shows the blocked card.
        dashboard.onBackPressed();
        idle();
        View home2 = fragment(dashboard, AppConstants.DASHBOARD_TAG).getView();
        await("the blocked card", () -> home2.findViewById(R.id.rlUnblockCard).getVisibility() == View.VISIBLE);
        assertTrue(text(home2).contains("Your Card Has Been\nBlocked"));

        click(home2.findViewById(R.id.rlUnblockCard));
        // The home screen is paused while the card screens are on top, and resumed after them.
        ActivityController<?> host = ReflectionHelpers.getField(shadowOf(dashboard), "controller");
        host.pause();
        BlockUnblockCardActivity unblock = next(dashboard, BlockUnblockCardActivity.class);
        click(unblock, R.id.rlNext);
        // peekNextStartedActivity leaves the intent queued so next can still take it, and asked
        // keeps it for sending the result back.
        await("the questions", () -> shadowOf(unblock).peekNextStartedActivity() != null);
        Intent asked = shadowOf(unblock).peekNextStartedActivity();
        SecurityQuestionActivity question = next(unblock, SecurityQuestionActivity.class);
        assertEquals("What is the name of your first school?", textOf(question, R.id.tvQuestion));
        type(question, R.id.edtAnswer, "green valley");
        click(question, R.id.rlNext);
        await("the answer check", question::isFinishing);
        // A right answer finishes the question screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());

        // Robolectric does not pass results between activities on its own, so the question's
        // result is delivered to the unblock screen by hand, with the intent that started it.
        shadowOf(unblock).receiveResult(asked, Activity.RESULT_OK, null);
        awaitDialog("has been unblocked");
        assertEquals("active", sara().cardStatus);
        clickPositive(latestDialog());
        // After resume the home is expected to read the balance again: the wait checks that the
        // error panel is gone and the amount shows.
        host.resume();
        await("the balance again", () -> home2.findViewById(R.id.rlError).getVisibility() == View.GONE
                && home2.findViewById(R.id.llAmount).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wrongAnswersOfferAnotherQuestionThenContactAndNeverUnblock() throws Exception {
        sara().cardStatus = "blocked";
        DashboardActivity dashboard = login();
        View home = fragment(dashboard, AppConstants.DASHBOARD_TAG).getView();
        await("the blocked card", () -> home.findViewById(R.id.rlUnblockCard).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.rlUnblockCard));
        BlockUnblockCardActivity unblock = next(dashboard, BlockUnblockCardActivity.class);
        click(unblock, R.id.rlNext);
        SecurityQuestionActivity question = answered(unblock, SecurityQuestionActivity.class);

        // Both answers given in this test are wrong for this customer's questions.
        type(question, R.id.edtAnswer, "Blue Hills");
        click(question, R.id.rlNext);
        await("the wrong answer", () -> question.findViewById(R.id.rlError).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, question.findViewById(R.id.tvTryAnotherQuest).getVisibility());
        // After one wrong answer a second question is offered; after the second wrong answer only
        // Contact Us is shown, and the screen stays open.
        click(question, R.id.tvTryAnotherQuest);
        assertEquals("What is your mother's maiden name?", textOf(question, R.id.tvQuestion));
        type(question, R.id.edtAnswer, "Maryam");
        click(question, R.id.rlNext);
        await("the second wrong answer", () -> question.findViewById(R.id.tvContactUs).getVisibility() == View.VISIBLE);
        assertFalse(question.isFinishing());

        // Without a right answer in this session the server keeps the card blocked.
        assertEquals("1", new ApiClient().getService().unblockCard().execute().body().getCode());
        // The app's own client, still holding this session, asks the server directly: it answers
        // code 1 and the card stays blocked.
        assertEquals("blocked", sara().cardStatus);
        // All transactions show no balance for the blocked card.
        View all = child(openTransactions(dashboard), TransactionHistoryFragment.class).getView();
        assertEquals(View.GONE, all.findViewById(R.id.llAmount).getVisibility());
    }

    @Test
    public void loyaltyCardCountsTheTransfersOnHomeAndBeneficiaryList() {
        // Three transfers are counted on the server before login, which the home card shows as one
        // more transfer to a free one.
        for (int i = 0; i < 3; i++) {
            CardEndpoints.countTransfer(server.bank, sara());
        }
        DashboardActivity dashboard = login();
        View card = loyalty(dashboard, "dashboard").getView();
        assertEquals("Send 1 Transfer Get 1 Free!", textOf(card, R.id.tvTransferText));
        assertEquals(View.VISIBLE, card.findViewById(R.id.rlLoyalityTransfer).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ivFirstTransfer).getVisibility());

        // One more transfer: the list's card shows the free one next.
        CardEndpoints.countTransfer(server.bank, sara());
        click(dashboard, R.id.ivSendMoney);
        await("the beneficiary list", () -> text(dashboard).contains("Ravi Kumar"));
        View listCard = loyalty(dashboard, "benef_list").getView();
        // After the fourth transfer the countdown view is hidden and ivTransfer5 shows instead.
        assertEquals(View.VISIBLE, listCard.findViewById(R.id.ivTransfer5).getVisibility());
        assertEquals(View.GONE, listCard.findViewById(R.id.rlLoyalityTransfer).getVisibility());
    }

    @Test
    public void homeShortcutsOpenOutsideContent() {
        DashboardActivity dashboard = login();
        // Drains the intents that login started, so each getNextStartedActivity below reads only
        // what the preceding click started.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // Only what the shortcuts start is looked at.
        }
        int[] shortcuts = {R.id.ivCardfb, R.id.ivDashVideo, R.id.ivNoonOffer, R.id.ivCardCovid};
        String[] links = {"https://www.facebook.com/ExamplePage", "https://www.example.com/videos/using-your-card",
                "https://www.noon.com/uae-en/", "http://covid19.ncema.gov.ae/EN"};
        // The two arrays pair by index, and each shortcut must open a view intent with the link at
        // the same position.
        for (int i = 0; i < shortcuts.length; i++) {
            click(dashboard, shortcuts[i]);
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }

        // WhatsApp opens only when it is installed.
        click(dashboard, R.id.ivSupport);
        // With no app registered for the chat link, the click starts nothing.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        IntentFilter chats = new IntentFilter(Intent.ACTION_VIEW);
        chats.addCategory(Intent.CATEGORY_DEFAULT);
        chats.addDataScheme("https");
        // Registering an activity with a filter for https view intents lets the package manager
        // resolve the chat link, so the same click now starts it.
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(whatsapp, chats);
        click(dashboard, R.id.ivSupport);
        Intent chat = shadowOf(dashboard).getNextStartedActivity();
        // The intent is bound to the chat package rather than left for the system to pick a
        // handler.
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone="));

        // The beneficiary list has the video and WhatsApp too.
        click(dashboard, R.id.ivSendMoney);
        await("the beneficiary list", () -> text(dashboard).contains("Ravi Kumar"));
        click(dashboard, R.id.iv_promo);
        assertEquals("https://vimeo.com/477064798", shadowOf(dashboard).getNextStartedActivity().getDataString());
        click(dashboard, R.id.tvWhatsapp);
        assertEquals("com.whatsapp", shadowOf(dashboard).getNextStartedActivity().getPackage());
    }

    @Test
    public void securityAlertsSubscriptionCoversSalaryAlerts() {
        DashboardActivity dashboard = login();
        click(dashboard, R.id.tvSMSAlerts);
        Fragment alerts = fragment(dashboard, AppConstants.TAG_SMS_SERVICE);
        await("the SMS alert status", () -> ((ViewPager) alerts.getView().findViewById(R.id.viewPager)).getAdapter() != null);
        View security = child(alerts, SMSperTransactionFragment.class).getView();
        // The number is shown grouped with spaces after the country code.
        assertEquals("+971 50 123 4567", textOf(security, R.id.tvPhoneNumber));

        click(security.findViewById(R.id.rlNext));
        Dialog confirm = latestDialog();
        // The confirmation names the monthly fee before anything is sent.
        assertTrue(text(confirm).contains("AED 3 per month"));
        // Back is refused while the subscription is on its way.
        confirm.findViewById(R.id.btnDialogPositive).performClick();
        // The dialog was confirmed with performClick just above, so this Back comes while the
        // subscription request is still pending and must leave the alerts page resumed.
        dashboard.onBackPressed();
        idle();
        assertTrue(alerts.isResumed());
        await("the subscription", () -> security.findViewById(R.id.ivActive).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, security.findViewById(R.id.rlNext).getVisibility());
        // Once the answer arrives, the window must not keep FLAG_NOT_TOUCHABLE, so touches work
        // again.
        assertEquals(0, dashboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The server stores today's date as the card's transaction alert subscription.
        assertEquals(LocalDate.now(), CardEndpoints.state(server.bank).alerts.get("1001").transaction);

        ((ViewPager) alerts.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        View salary = child(alerts, SMSSalaryAlertFragment.class).getView();
        // The security subscription also counts for salary alerts, so that tab shows already
        // subscribed and no subscribe button.
        assertEquals(View.VISIBLE, salary.findViewById(R.id.llAlreadySubscribed).getVisibility());
        assertEquals(View.GONE, salary.findViewById(R.id.rlNext).getVisibility());
        // After the answer Back leaves for the home.
        dashboard.onBackPressed();
        idle();
        assertTrue(fragment(dashboard, AppConstants.DASHBOARD_TAG).isResumed());
    }

    @Test
    public void salaryAlertsLeaveSecurityAlertsAsAnUpgrade() {
        DashboardActivity dashboard = login();
        // The card security shortcut opens the same SMS alerts container as the text link.
        click(dashboard, R.id.ivCardSecurity);
        Fragment alerts = fragment(dashboard, AppConstants.TAG_SMS_SERVICE);
        ViewPager pager = alerts.getView().findViewById(R.id.viewPager);
        await("the SMS alert status", () -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        idle();
        View salary = child(alerts, SMSSalaryAlertFragment.class).getView();
        click(salary.findViewById(R.id.rlNext));
        Dialog confirm = latestDialog();
        assertTrue(text(confirm).contains("AED 0.50 per alert"));
        clickPositive(confirm);
        await("the subscription", () -> salary.findViewById(R.id.ivActive).getVisibility() == View.VISIBLE);
        // A salary subscription leaves the card's transaction alert date null.
        assertNull(CardEndpoints.state(server.bank).alerts.get("1001").transaction);

        pager.setCurrentItem(0);
        idle();
        View security = child(alerts, SMSperTransactionFragment.class).getView();
        // The security tab then offers an upgrade instead of a plain subscription.
        assertEquals("Upgrade to Security Alerts", textOf(security, R.id.tvNext));
    }

    @Test
    public void profileAndItsSettingsList() {
        DashboardActivity dashboard = login();
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        idle();
        View profile = fragment(dashboard, AppConstants.PROFILE_TAG).getView();
        await("the profile", () -> text(profile).contains("Sara Ahmed"));
        assertTrue(text(profile).contains("sara.ahmed@example.com\n"));
        // With an e-mail on file the link shows the change-e-mail string resource.
        assertEquals(dashboard.getString(R.string.change_email),
                textOf(profile, R.id.tv_add_change_email));

        click(profile.findViewById(R.id.rlFeesAndCharges));
        // Fees and Charges and Privacy both load into the same web fragment tagged PrivacyPolicy.
        WebView page = fragment(dashboard, "PrivacyPolicy").getView().findViewById(R.id.webView);
        assertEquals("https://www.walletapp.example/cms/page/fee-charge", shadowOf(page).getLastLoadedUrl());
        assertEquals("Fees and Charges", dashboard.toolbar.getTitle().toString());
        // A tel link inside the page is handed out as an activity start instead of being loaded in
        // the web view.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:80012345");
        assertEquals("tel:80012345", shadowOf(dashboard).getNextStartedActivity().getDataString());
        // After Back the profile view is looked up again rather than reusing the earlier
        // reference.
        dashboard.onBackPressed();
        idle();

        View profile2 = fragment(dashboard, AppConstants.PROFILE_TAG).getView();
        click(profile2.findViewById(R.id.rlPrivacy));
        assertEquals("https://www.walletapp.example/cms/page/mobile-privacy-policy",
                shadowOf((WebView) fragment(dashboard, "PrivacyPolicy").getView().findViewById(R.id.webView)).getLastLoadedUrl());
        dashboard.onBackPressed();
        idle();

        click(fragment(dashboard, AppConstants.PROFILE_TAG).getView().findViewById(R.id.rlUpdateNumber));
        Intent number = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginStep2Activity.class.getName(), number.getComponent().getClassName());
        // Updating the number reuses the password step, and the from extra tells it that it was
        // opened from the profile.
        assertEquals("profile", number.getStringExtra("from"));
    }

    @Test
    public void editProfileSavesAddressPoBoxCityAndEmail() throws Exception {
        DashboardActivity dashboard = login();
        // Its host hands it the profile answer, as the profile screen gets it.
        ViewProfile answer = new ApiClient().getService().viewProfile(new HashMap<>()).execute().body();
        // The answer fetched just above uses the session the login set, and it is passed in the
        // arguments under profile_response, the same way the profile screen passes it.
        EditProfileFragment edit = new EditProfileFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("profile_response", answer);
        edit.setArguments(args);
        // The tag lets the last assertion check that the fragment is removed after saving.
        dashboard.addFragment(edit, "EditProfile");
        idle();

        View form = edit.getView();
        EditText email = form.findViewById(R.id.edtEmail);
        EditText address = form.findViewById(R.id.edtAddress);
        Spinner city = form.findViewById(R.id.spnCity);
        assertEquals("sara.ahmed@example.com", email.getText().toString());
        assertEquals("Flat 12, Al Nahda Building", address.getText().toString());
        assertEquals("12345", textOf(form, R.id.edtPOBox));
        // The spinner's selected view shows the customer's stored city.
        assertEquals("Dubai", ((TextView) city.getSelectedView()).getText().toString());

        // The screen's own checks: an e-mail that is not one, an empty address.
        email.setText("sara@");
        // An invalid e-mail is caught on the screen and shown as a toast, before any request.
        click(form.findViewById(R.id.btnSave));
        assertEquals(dashboard.getString(R.string.please_enter_valid_email_address), ShadowToast.getTextOfLatestToast());
        email.setText("sara.new@example.com");
        address.setText("");
        click(form.findViewById(R.id.btnSave));
        assertEquals("Please enter your address", ShadowToast.getTextOfLatestToast());

        address.setText("Villa 9, Al Qasimia");
        ((EditText) form.findViewById(R.id.edtPOBox)).setText("777");
        // Position 3 is saved as city id 3, so in this list the spinner position and the id match.
        city.setSelection(3);
        idle();
        click(form.findViewById(R.id.btnSave));
        await("the update", () -> "Your profile has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("sara.new@example.com", sara().email);
        assertEquals("Villa 9, Al Qasimia", sara().address);
        assertEquals("777", sara().pobox);
        assertEquals("3", sara().cityId);
        // A successful save removes the edit fragment.
        assertNull(fragment(dashboard, "EditProfile"));
    }
}
