/*
 * Runs the app's service journeys end to end under Robolectric, with the camera shadows from the
 * class's Config, against the test bank server that the base case exposes as server. Each test
 * logs the fixture customer in through Login and drives real screens by clicks, typed text and the
 * idle and await helpers. It then checks both what the screens show and what the server recorded,
 * such as the ID status, the balance or the stored contact requests. Screens that a host starts
 * are started here the way that host would: capture replays a camera screen and returns its
 * result, withOffer and launch pass the arguments those screens read, and post calls the server
 * directly with the session token. Push tests feed messages straight into the messaging service
 * and read the posted notification back from the shadow notification manager.
 */
package com.branolia.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.notification.MyFirebaseMessagingService;
import com.branolia.pojo.ContactUsAfterLogin;
import com.branolia.pojo.LoanService.CheckEligibilityPojo;
import com.branolia.pojo.LoanService.LoanOTPPojo;
import com.branolia.test.AppTestCase;
import com.branolia.test.Capture;
import com.branolia.test.Login;
import com.branolia.test.ShadowCameraJpeg;
import com.branolia.test.ShadowCameraProfile;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.ContactUs.ContactUsConfirm;
import com.branolia.view.activity.ContactUs.ContactUsStep1;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.ContactUsActivity;
import com.branolia.view.activity.ContactUsConfirmActvity;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.Migration.WithEID.FrontCapture;
import com.branolia.view.activity.Migration.WithEID.SelfieCapture;
import com.branolia.view.activity.NotificationActivity;
import com.branolia.view.fragments.LoanSalaryAdvanceFragment;
import com.branolia.view.fragments.MoneyTransferContainerFragment;
import com.branolia.view.fragments.UpdateEID.UpdateEIDBackCaptureActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import bankserver.Customer;
import bankserver.ServicesEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Updating the Emirates ID, salary advance, contacting the support team, push notifications
 * and the notification list; and the rules they rest on.
 */
@Config(shadows = {ShadowCameraJpeg.class, ShadowCameraProfile.class})
public class ServicesJobsTest extends AppTestCase {

    // Mobile number of the fixture customer that every test uses, both to log in and to fetch that
    // customer's server record through byMobile.
    private static final String SARA = "501234567";

    // Walks the forced ID update from the login warning to its success screen: front capture,
    // preview, back capture, preview, details confirmation, selfie and preview. Each step is
    // reached by Next on the fragment with that tag.
    @Test
    public void updateTheEmiratesIdFromTheUpdateWarning() throws Exception {
        Customer sara = server.bank.byMobile(SARA);
        // Marking the server record as expired before login is what makes the dashboard raise the
        // update warning.
        sara.eidStatus = "expired";
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        awaitDialog("Your Emirates ID has expired");
        clickInDialog("Update");

        click(view(dashboard, AppConstants.TAG_SCAN_EID_FRONT, R.id.rlNext));
        capture(dashboard, FrontCapture.class, true);
        click(view(dashboard, AppConstants.EID_PREVIEW, R.id.rlNext));
        // The back step appears only after the front preview's Next has been handled, so it is
        // awaited rather than fetched at once.
        await("the back step", () -> fragment(dashboard, AppConstants.SCAN_EID_BACK) != null);

        click(view(dashboard, AppConstants.SCAN_EID_BACK, R.id.rlNext));
        capture(dashboard, UpdateEIDBackCaptureActivity.class, true);
        click(view(dashboard, AppConstants.BACK_EID_PREVIEW, R.id.rlNext));
        await("the card's details", () -> fragment(dashboard, AppConstants.SCAN_EID_CONFIRMATION) != null);
        // The number, name and date read from the two captures must all be in the confirmation's
        // text; the whole text is the failure message, so a mismatch shows what was rendered.
        String details = text(fragment(dashboard, AppConstants.SCAN_EID_CONFIRMATION).getView());
        assertTrue(details, details.contains("784-1992-4567891-2") && details.contains("Sara Ahmed") && details.contains("14/05/1992"));

        click(view(dashboard, AppConstants.SCAN_EID_CONFIRMATION, R.id.rlNext));
        click(view(dashboard, AppConstants.TAKE_SELFIE, R.id.rlNext));
        capture(dashboard, SelfieCapture.class, true);
        click(view(dashboard, AppConstants.SELFIE_PREVIEW, R.id.rlNext));
        await("the end of the update", () -> fragment(dashboard, AppConstants.EID_SUCCESS) != null);
        // The server record turns pending once the selfie is accepted. The app's own status key
        // gets cs_pending only after Next on the success screen, which the next lines check.
        assertEquals("pending", sara.eidStatus);

        click(view(dashboard, AppConstants.EID_SUCCESS, R.id.rlNext));
        assertEquals("cs_pending", new PreferenceHelper(dashboard).getString(PreferenceHelper.KEY_EID_STATUS));
        // When the update ends, its steps are gone from the back stack, leaving one entry with the
        // dashboard fragment showing.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(fragment(dashboard, AppConstants.DASHBOARD_TAG));
    }

    // Opens the update from the profile, where leaving is allowed, and checks that a snap made
    // before the camera's first frame does not end the capture.
    @Test
    public void fromTheProfileBackIsAllowedAndAnEarlySnapWaitsForTheCamera() throws Exception {
        // The not_added status is what shows the ID row on the profile, as the next assertion
        // checks.
        server.bank.byMobile(SARA).eidStatus = "not_added";
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        View row = view(dashboard, AppConstants.PROFILE_TAG, R.id.llEid);
        assertEquals(View.VISIBLE, row.getVisibility());

        // Opened from the profile (not the forced flow), Back and "No EID" return to the profile.
        click(row.findViewById(R.id.rlupdateEmiratesId));
        await("the front step", () -> fragment(dashboard, AppConstants.TAG_SCAN_EID_FRONT) != null);
        // Back then idle pops the front step; it must be gone before the row is clicked again to
        // reopen it.
        dashboard.onBackPressed();
        idle();
        assertNull(fragment(dashboard, AppConstants.TAG_SCAN_EID_FRONT));
        click(view(dashboard, AppConstants.PROFILE_TAG, R.id.rlupdateEmiratesId));
        click(view(dashboard, AppConstants.TAG_SCAN_EID_FRONT, R.id.tvNoEid));
        assertNull(fragment(dashboard, AppConstants.TAG_SCAN_EID_FRONT));

        click(view(dashboard, AppConstants.PROFILE_TAG, R.id.rlupdateEmiratesId));
        click(view(dashboard, AppConstants.TAG_SCAN_EID_FRONT, R.id.rlNext));
        capture(dashboard, FrontCapture.class, true);
        click(view(dashboard, AppConstants.EID_PREVIEW, R.id.rlNext));
        // A snap before the camera has given a frame sends no photo back: the preview starts again.
        click(view(dashboard, AppConstants.SCAN_EID_BACK, R.id.rlNext));
        // With false, capture snaps once before any frame and asserts the camera screen stays
        // open, then feeds a frame and snaps again, so the back step still completes.
        capture(dashboard, UpdateEIDBackCaptureActivity.class, false);
        click(view(dashboard, AppConstants.BACK_EID_PREVIEW, R.id.rlNext));
        await("the card's details", () -> fragment(dashboard, AppConstants.SCAN_EID_CONFIRMATION) != null);
        // Without a new selfie the update cannot be sent; the ID stays as it was.
        assertEquals("Please take your selfie first.", post("eid/selfie", com.branolia.pojo.BasePojo.class).getMsg());
        assertEquals("not_added", server.bank.byMobile(SARA).eidStatus);
    }

    // Takes an advance of 1,000 through the tutorial, amount, confirm and code screens, then
    // follows the gift promo to money transfer.
    @Test
    public void salaryAdvanceIsCreditedAndTheGiftLeadsToMoneyTransfer() throws Exception {
        Customer sara = server.bank.byMobile(SARA);
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        // The eligibility step that starts the advance is not in the app: its answer comes from the
        // server and goes to the first screen as that step would hand it on.
        CheckEligibilityPojo offer = post("loan/eligibility", CheckEligibilityPojo.class);
        // The fixture offer caps the advance at 1,750, the limit that every too-large amount's
        // toast quotes below.
        assertEquals(1750, offer.getData().getAdvance_amount());
        LoanSalaryAdvanceFragment advance = new LoanSalaryAdvanceFragment();
        withOffer(advance, offer);
        dashboard.addFragment(advance, "LoanSalaryAdvanceFragment");
        idle();

        // The tutorial's last page opens the amount screen.
        ViewPager tutorial = advance.getView().findViewById(R.id.viewPager);
        // Page index 3 is the tutorial's last page, which holds the start button; clicking it
        // records the tutorial as shown, which the other advance test sets directly instead.
        tutorial.setCurrentItem(3);
        idle();
        click(tutorial.findViewById(R.id.btnStart));
        assertTrue(new PreferenceHelper(dashboard).isTutorialShown());

        EditText amount = advance.getView().findViewById(R.id.edtAmount);
        // Eleven digits and then 2000 both exceed the 1,750 cap and give the same toast; the reset
        // between them makes sure the second assertion sees a new toast, not the first one still
        // latest.
        typeAmount(advance, "12345678901");
        assertEquals("You can take up to AED 1,750.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        typeAmount(advance, "2000");
        assertEquals("You can take up to AED 1,750.", ShadowToast.getTextOfLatestToast());
        typeAmount(advance, "1000");
        await("the fee", () -> advance.getView().findViewById(R.id.rlBottom).getVisibility() == View.VISIBLE);
        // Deleting the amount takes its fee and Continue away.
        amount.setText("");
        elapse(1000);
        assertEquals(View.GONE, advance.getView().findViewById(R.id.rlBottom).getVisibility());
        typeAmount(advance, "1000");
        await("the fee", () -> advance.getView().findViewById(R.id.rlBottom).getVisibility() == View.VISIBLE);
        // The field reformats the typed 1000 with a grouping comma.
        assertEquals("1,000", amount.getText().toString());
        // The balance quoted before the credit equals what the account holds after it: with the
        // 2,450.75 that the other advance test shows untouched, 2,450.75 + 1,000 − 45.00 =
        // 3,405.75.
        assertEquals("45.00", textOf(advance.getView(), R.id.tvFee));
        assertEquals("3,405.75", textOf(advance.getView(), R.id.tvBalanceAmount));

        click(advance.getView().findViewById(R.id.rlBottom));
        // The confirm screen has no tag constant; its root view is reached from its Continue row,
        // found in the fragment tagged with its class name.
        View confirm = view(dashboard, "LoanSalaryAdvanceConfirmFragment", R.id.rlBottom).getRootView();
        assertTrue(text(confirm).contains("AED 1,000.00"));
        click(confirm.findViewById(R.id.rlBottom));
        // Continue with the boxes unticked only toasts; both the main box and the terms box must
        // be ticked before the code is requested.
        assertEquals("Please select the checkboxes to continue", ShadowToast.getTextOfLatestToast());
        ((CheckBox) confirm.findViewById(R.id.cbMain)).setChecked(true);
        ((CheckBox) confirm.findViewById(R.id.cbTerms)).setChecked(true);
        click(confirm.findViewById(R.id.rlBottom));
        await("the code screen", () -> fragment(dashboard, "LoanSalaryAdvanceOTPFragment") != null);

        Fragment otpScreen = fragment(dashboard, "LoanSalaryAdvanceOTPFragment");
        // The real code is read from the server by the hashed id in the OTP answer that the
        // confirm step handed to the code screen under "response".
        String code = server.bank.lastOtp(((LoanOTPPojo) otpScreen.getArguments().getSerializable("response")).getData().getHashed_id());
        EditText otp = otpScreen.getView().findViewById(R.id.tvOTP);
        // Whatever the real code is, this picks one of two six-digit values that differs from it,
        // so the first entry is always wrong.
        otp.setText(code.equals("111111") ? "222222" : "111111");
        await("the wrong-code answer", () -> "The code you entered is incorrect. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        otp.setText(code);
        await("the advance", () -> fragment(dashboard, AppConstants.LOAN_SALARY_SUCCESS) != null);
        Fragment success = fragment(dashboard, AppConstants.LOAN_SALARY_SUCCESS);
        String shown = text(success.getView());
        // In the screen text the reference follows its label after a line break.
        assertTrue(shown, shown.contains("Your salary advance of AED 1,000.00 has been credited to your card.")
                && shown.contains("REFERENCE CODE: \nSA20260001"));
        // The account balance matches the figure quoted on the amount screen.
        assertEquals(3405.75, sara.balance, 0.001);

        // The login answer offered the advance, so the gift promo follows; Send leads to money transfer.
        Fragment gift = success.getChildFragmentManager().findFragmentByTag("loan_gift_frag");
        click(gift.getView().findViewById(R.id.rlBottom));
        await("money transfer", () -> fragment(dashboard, AppConstants.MONEY_TRANSFER_CONTAINER) != null);
        assertTrue(fragment(dashboard, AppConstants.MONEY_TRANSFER_CONTAINER) instanceof MoneyTransferContainerFragment);
        // Once an advance is credited, a new eligibility call reports the customer as not
        // eligible.
        assertFalse(post("loan/eligibility", CheckEligibilityPojo.class).getData().isEligibility_status());
    }

    // Three wrong codes end the advance with a dialog and leave the balance unchanged.
    @Test
    public void wrongCodesEndTheAdvance() throws Exception {
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        // Marking the tutorial as done skips the pager, so the amount field is usable at once.
        new PreferenceHelper(dashboard).putBoolean(PreferenceHelper.LOAN_TUTORIAL_DONE, true);
        LoanSalaryAdvanceFragment advance = new LoanSalaryAdvanceFragment();
        withOffer(advance, post("loan/eligibility", CheckEligibilityPojo.class));
        dashboard.addFragment(advance, "LoanSalaryAdvanceFragment");
        idle();
        typeAmount(advance, "100");
        // 100 is below the 200 minimum, so only the toast appears and no fee is shown.
        assertEquals("The smallest advance is AED 200.", ShadowToast.getTextOfLatestToast());
        typeAmount(advance, "500");
        await("the fee", () -> advance.getView().findViewById(R.id.rlBottom).getVisibility() == View.VISIBLE);
        click(advance.getView().findViewById(R.id.rlBottom));
        View confirm = view(dashboard, "LoanSalaryAdvanceConfirmFragment", R.id.rlBottom).getRootView();
        ((CheckBox) confirm.findViewById(R.id.cbMain)).setChecked(true);
        ((CheckBox) confirm.findViewById(R.id.cbTerms)).setChecked(true);
        click(confirm.findViewById(R.id.rlBottom));
        await("the code screen", () -> fragment(dashboard, "LoanSalaryAdvanceOTPFragment") != null);

        Fragment otpScreen = fragment(dashboard, "LoanSalaryAdvanceOTPFragment");
        String code = server.bank.lastOtp(((LoanOTPPojo) otpScreen.getArguments().getSerializable("response")).getData().getHashed_id());
        String wrong = code.equals("111111") ? "222222" : "111111";
        EditText otp = otpScreen.getView().findViewById(R.id.tvOTP);
        // Clearing the field before each wrong entry makes every round a fresh full entry. The
        // idle, the real pause and the second idle give each round's answer time to land before
        // the next round starts.
        for (int i = 0; i < 3; i++) {
            otp.setText("");
            otp.setText(wrong);
            idle();
            Thread.sleep(200);
            idle();
        }
        // The closing dialog is a child fragment of the code screen, tagged my_dialog_frag.
        await("the end of the advance", () -> otpScreen.getChildFragmentManager().findFragmentByTag("my_dialog_frag") != null);
        Fragment sorry = otpScreen.getChildFragmentManager().findFragmentByTag("my_dialog_frag");
        assertTrue(text(sorry.getView()).contains("You have entered a wrong code too many times."));
        click(sorry.getView().findViewById(R.id.llBackButton));
        // Back from that dialog leaves a single back-stack entry, and the balance stays at its
        // fixture value because nothing was credited.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(2450.75, server.bank.byMobile(SARA).balance, 0.001);
    }

    // Sends the after-login contact form from the profile and checks the request the server
    // stored.
    @Test
    public void contactFormFromTheProfileSendsTheRequest() {
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        // A customer without an e-mail address on file types one in the form.
        server.bank.byMobile(SARA).email = null;
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        await("the profile", () -> fragment(dashboard, AppConstants.PROFILE_TAG) != null);
        click(view(dashboard, AppConstants.PROFILE_TAG, R.id.rlContactUs));
        await("the contact form", () -> fragment(dashboard, "ContactUsFragment") != null);
        View form = fragment(dashboard, "ContactUsFragment").getView();
        // Name, mobile and card number come prefilled from the customer's details.
        assertEquals("Sara Ahmed", textOf(form, R.id.edtName));
        assertEquals(SARA, textOf(form, R.id.edtMobileNumber));
        assertEquals("AB12345678", textOf(form, R.id.edtCardNumber));

        click(form.findViewById(R.id.btnSendContactForm));
        // Sending with the company empty stops at the company check before anything is posted.
        assertEquals("Please enter your company name", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edtCompany)).setText("Al Noor Trading");
        ((EditText) form.findViewById(R.id.edtEmail)).setText("sara.a@example.org");
        ((EditText) form.findViewById(R.id.edtComments)).setText("My salary has not arrived.");
        ((Spinner) form.findViewById(R.id.spnEnquiry)).setSelection(2);
        idle();
        click(form.findViewById(R.id.btnSendContactForm));
        awaitDialog("Thank you for contacting us.");

        List<ServicesEndpoints.ContactRequest> requests = ServicesEndpoints.contactRequests(server.bank);
        // The server keeps every request it receives; exactly one exists after one send.
        assertEquals(1, requests.size());
        Map<String, String> sent = requests.get(0).fields;
        assertEquals("1001", requests.get(0).customerId);
        assertEquals("salary", sent.get("subject"));
        assertEquals("sara.a@example.org", sent.get("email"));
        // The sent mobile is the login number with 971 placed before it: 971 + 501234567.
        assertEquals("971501234567", sent.get("mobile"));
        assertEquals("Al Noor Trading", sent.get("company"));
        // The thank-you dialog quotes the request id that the server assigned.
        assertTrue(text(latestDialog()).contains(requests.get(0).requestId));

        clickPositive(latestDialog());
        // OK on the dialog returns to the profile.
        assertNotNull(fragment(dashboard, AppConstants.PROFILE_TAG));
    }

    // Before login, a blocked account leads to the contact page, whose chat button and form are
    // both checked.
    @Test
    public void beforeLoginTheTeamIsReachedByWhatsAppAndTheForm() {
        // A blocked customer is offered the contact page at login.
        server.bank.byMobile(SARA).blocked = true;
        // Because the account is blocked, the password step answers with the Account Blocked
        // dialog, and its positive button opens the contact page.
        LoginStep2Activity step2 = Login.passwordStep(this, SARA);
        type(step2, R.id.edtPassword, "Secure123");
        click(step2, R.id.rlNext);
        awaitDialog("Account Blocked");
        clickPositive(latestDialog());
        NewContactUs contact = next(step2, NewContactUs.class);
        // Registers a chat app that handles https views, so the device appears to have the app
        // that the chat button targets.
        installWhatsApp();
        click(contact, R.id.ivWhatsappMoney);
        Intent chat = shadowOf(contact).getNextStartedActivity();
        // The chat intent is pinned to that app's package and carries the send link.
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=+15550100000", chat.getDataString());

        // The contact form before login (its host opens it by an intent); an enquiry with no
        // sub-enquiries can be sent as it is.
        ContactUsStep1 form = launch(ContactUsStep1.class);
        // Enquiries load asynchronously; the spinner has no adapter until they arrive.
        await("the enquiries", () -> ((Spinner) form.findViewById(R.id.spnEnquiry)).getAdapter() != null);
        type(form, R.id.edtName, "Sara Ahmed");
        type(form, R.id.edtNumber, SARA);
        ((Spinner) form.findViewById(R.id.spnEnquiry)).setSelection(5);
        idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rlNext).getVisibility());
        // The spaces around the comment are trimmed before sending, as checked below.
        type(form, R.id.edtComment, "  The app is easy to use.  ");
        click(form, R.id.rlNext);
        ContactUsConfirm done = answered(form, ContactUsConfirm.class);
        ServicesEndpoints.ContactRequest request = ServicesEndpoints.contactRequests(server.bank).get(0);
        // A request sent before login carries no customer id.
        assertNull(request.customerId);
        assertEquals("feedback", request.fields.get("subject"));
        assertEquals("", request.fields.get("sub_type"));
        assertEquals("The app is easy to use.", request.fields.get("comments"));
        // The confirmation shows the reference, the thanks and the reference again, separated by
        // line breaks.
        assertTrue(text(done).contains(request.requestId + "\nThank you for contacting us.\nYour reference number is " + request.requestId));
    }

    // Sends the same after-login request four times; the fourth attempt meets the daily limit.
    @Test
    public void theDailyRequestLimitIsShown() throws Exception {
        Login.withMobile(this, SARA, "Secure123");
        // The after-login form, opened as its host would: with the customer's contact details.
        Map<String, String> params = new HashMap<>();
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        ContactUsAfterLogin details = new ApiClient().getService().getContactDetails(params).execute().body();
        // The counter runs from 0 to 3, four attempts in all: the first three are stored and
        // confirmed, and the fourth gets the limit dialog, so exactly three are stored.
        for (int sent = 0; sent <= 3; sent++) {
            ContactUsActivity form = launch(ContactUsActivity.class, new Intent().putExtra("response", details));
            ((Spinner) form.findViewById(R.id.spnEnquiry)).setSelection(1);
            idle();
            ((Spinner) form.findViewById(R.id.spnSubEnquiry)).setSelection(2);
            idle();
            click(form, R.id.rlNext);
            if (sent < 3) {
                // Peeking waits without consuming the started intent, so next can still take the
                // confirm screen.
                await("the answer", () -> shadowOf(form).peekNextStartedActivity() != null);
                // The request stored at index sent is the one this round created, and its id must
                // be on the confirm screen.
                String reference = ServicesEndpoints.contactRequests(server.bank).get(sent).requestId;
                assertTrue(text(next(form, ContactUsConfirmActvity.class)).contains(reference + "\nThank you for contacting us."));
            } else {
                awaitDialog("Request limit reached");
                assertTrue(text(latestDialog()).contains("You have already sent 3 requests today."));
            }
        }
        assertEquals(3, ServicesEndpoints.contactRequests(server.bank).size());
        assertEquals("card_blocked", ServicesEndpoints.contactRequests(server.bank).get(0).fields.get("sub_type"));
    }

    // Feeds a push to the messaging service and follows its tap to the notification list.
    @Test
    public void pushNotificationTapOpensTheNotificationList() {
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        // The service is built by Robolectric, and messages go straight to onMessageReceived.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Rates are up");
        data.put("message", "Send money home today at a better rate.");
        // The notify click action marks a message whose tap opens the notification list.
        data.put("click_action", "notify");
        service.onMessageReceived(new RemoteMessage(data, null));

        // The message is posted under id 0 on the app's channel, and the unread count rises to 1.
        Notification posted = shadowOf(notificationManager()).getNotification(0);
        assertEquals("Rates are up", shadowOf(posted).getContentTitle().toString());
        assertEquals("Send money home today at a better rate.", shadowOf(posted).getContentText().toString());
        assertEquals("branolia", posted.getChannelId());
        assertEquals(1, new PreferenceHelper(dashboard).getInt(PreferenceHelper.NOTIFICATION_COUNT));

        // The tap opens the logged-in dashboard on top, which shows the notification list.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(AppConfig.sessionToken, tap.getStringExtra("session_token"));
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnNewIntent(dashboard, tap);
        idle();
        await("the notification list", () -> fragment(dashboard, AppConstants.NOTIFICATION_TAG) != null);
        RecyclerView rows = fragment(dashboard, AppConstants.NOTIFICATION_TAG).getView().findViewById(R.id.rvNotification);
        await("the notifications", () -> rows.getAdapter() != null);
        // The list shows the customer's two server notifications.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    // Pushes with nobody logged in, with video markers and without text; each new message is
    // posted under id 0, so index 0 is always the latest.
    @Test
    public void pushRulesWhenLoggedOutAndForVideoLinks() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Your transfer");
        data.put("message", "Your transfer has been paid.");
        data.put("click_action", "RAK");
        service.onMessageReceived(new RemoteMessage(data, null));
        // Nobody is logged in: the tap opens login, marked as a deep link to the transfer.
        PendingIntent tap = shadowOf(notificationManager()).getNotification(0).contentIntent;
        // With nobody logged in the pending intent holds a stack of intents, and the last one is
        // the login screen with the deeplink extra.
        Intent[] opened = shadowOf(tap).getSavedIntents();
        Intent login = opened[opened.length - 1];
        assertEquals(MobileLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("deeplink", login.getStringExtra("deeplink"));

        // A video marker in capitals still gives the link as the tap target.
        data.put("message", "New here? VIDEO HERE - https://videos.example/start");
        service.onMessageReceived(new RemoteMessage(data, null));
        Intent video = shadowOf(shadowOf(notificationManager()).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://videos.example/start", video.getDataString());

        // A marker with nothing after it still posts.
        data.put("title", "Welcome");
        data.put("message", "New here? Video here -");
        service.onMessageReceived(new RemoteMessage(data, null));
        assertEquals("Welcome", shadowOf(shadowOf(notificationManager()).getNotification(0)).getContentTitle().toString());

        // A data message without text shows nothing of its own; the notification payload shows,
        // also with a title and no body.
        data.remove("message");
        service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Hello", "A notification payload")));
        assertEquals("A notification payload", shadowOf(shadowOf(notificationManager()).getNotification(0)).getContentText().toString());
        service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Title only", null)));
        assertEquals("Title only", shadowOf(shadowOf(notificationManager()).getNotification(0)).getContentTitle().toString());

        // A new token is kept both in AppConfig and in preferences.
        service.onNewToken("token-42");
        assertEquals("token-42", AppConfig.fcmToken);
        assertEquals("token-42", new PreferenceHelper(service).getMobileRegId());
    }

    // Opens the notification list directly and checks its order, the unread reset, a video row and
    // the redirect to login when logged out.
    @Test
    public void notificationScreenListsTheCustomersNotifications() {
        DashboardActivity dashboard = Login.withMobile(this, SARA, "Secure123");
        // One more server notification makes three rows, shown newest first: Statement, Send money
        // home, Welcome.
        ServicesEndpoints.notify(server.bank, server.bank.byMobile(SARA), "Statement", "Your card statement is ready.", "", "0");
        // Raises the unread count so that opening the list can be seen to reset it to 0.
        new PreferenceHelper(dashboard).setNotificationReceived();
        // The push host opens the list with the session, as the notification's tap would.
        NotificationActivity list = launch(NotificationActivity.class, new Intent().putExtra("session_token", AppConfig.sessionToken));
        RecyclerView rows = list.findViewById(R.id.rvNotification);
        await("the notifications", () -> rows.getAdapter() != null);
        idle();
        assertEquals(3, rows.getAdapter().getItemCount());
        String shown = text(list);
        // Each row shows its title, a dash and its message.
        assertTrue(shown, shown.contains("Statement - Your card statement is ready.\n"));
        assertTrue(shown.indexOf("Statement - ") < shown.indexOf("Send money home - ")
                && shown.indexOf("Send money home - ") < shown.indexOf("Welcome - "));
        assertEquals(0, new PreferenceHelper(list).getInt(PreferenceHelper.NOTIFICATION_COUNT));

        // Row 1 carries a video link, and tapping it starts a view of that link.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlNotification));
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=send-money-howto", video.getDataString());

        // Logged out, the screen sends the user to login.
        AppConfig.loggedIn = false;
        NotificationActivity again = launch(NotificationActivity.class);
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // Helpers

    /** The view with the id in the fragment with the tag, on top of the host. */
    private View view(Activity host, String tag, int id) {
        // awaitFragment waits for the tag first, so callers can click straight after a screen
        // change.
        return awaitFragment(host, tag).getView().findViewById(id);
    }

    /**
     * Runs the capture screen that the host started for a result, as the device would: its
     * surface comes up, the camera gives a preview frame (without withFrame, after a snap that came
     * before it), the user snaps, and the screen's result goes back to the host.
     */
    private void capture(Activity host, Class<? extends Activity> type, boolean withFrame) {
        // Cameras are registered before the screen launches, so it finds a back and a front
        // camera.
        Capture.backAndFrontCameras();
        // Takes and consumes the host's latest start-for-result, so each call must follow the
        // click that started one camera screen.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // The screen is launched with the same intent the host sent, extras included.
        Activity screen = launch(type, started.intent);
        Capture.showPreview(this, screen);
        if (!withFrame) {
            Capture.tapSnap(this, screen);
            assertFalse(screen.isFinishing());
        }
        Capture.previewFrame(this, screen);
        Capture.tapSnap(this, screen);
        await("the photo", () -> shadowOf(screen).getResultIntent() != null);
        // The screen's result intent is handed back to the host as the reply to started.intent.
        returnResult(host, started.intent, screen);
    }

    /** Types the amount, then touches the screen outside the field, as the user ends typing. */
    private void typeAmount(Fragment advance, String value) {
        EditText amount = advance.getView().findViewById(R.id.edtAmount);
        amount.requestFocus();
        amount.setText(value);
        idle();
        View screen = advance.getView().findViewById(R.id.flTopMain);
        // A down event at (1, 1) on the top layout is the touch outside the field that the screen
        // treats as the end of typing; the event is recycled after dispatch.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        screen.dispatchTouchEvent(touch);
        touch.recycle();
        idle();
    }

    /** A logged-in call that the app's missing screens would make, answered as the pojo reads it. */
    private <T> T post(String path, Class<T> type) throws Exception {
        // An empty POST with the session header reaches the same endpoints the app calls.
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .header("session_token", AppConfig.sessionToken)
                .post(okhttp3.RequestBody.create(null, new byte[0])).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Gson maps the body into the requested pojo; try-with-resources closes the response.
            return new Gson().fromJson(response.body().string(), type);
        }
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void installWhatsApp() {
        // The chat package and activity that the contact page's button targets.
        android.content.ComponentName chat = new android.content.ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, filter);
    }

    /** The argument the advance screen reads, as its host puts it. */
    private static void withOffer(Fragment fragment, CheckEligibilityPojo offer) {
        android.os.Bundle args = new android.os.Bundle();
        // The advance screen reads its offer under "response", the same key the code screen's
        // arguments are read by above.
        args.putSerializable("response", offer);
        fragment.setArguments(args);
    }
}
