/*
 * Drives the sign-up screens end to end in Robolectric: each test starts at the launch screen or a
 * login, moves from activity to activity with the base class's click, type, next and answered
 * helpers, and then checks what the test server (server.bank) stored. accountPart runs the shared
 * part of every sign-up. It calls mobileStep for the card type, card number and mobile number,
 * types the one-time code read back from server.bank.lastOtp, and fills the password, two security
 * questions with fixed answers and the terms. It returns the ID scan screen, where each test
 * branches. Camera steps also need Capture.grantCamera before the capture screen opens, unless the
 * test wants to see the permission request. refusedStart reuses mobileStep for inputs the first
 * step must turn down.
 */
package com.branolia.jobs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.test.Capture;
import com.branolia.test.Login;
import com.branolia.test.ShadowCameraJpeg;
import com.branolia.test.ShadowCameraProfile;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.activity.SignUp.EIDBackCaptureActivity;
import com.branolia.view.activity.SignUp.EIDBackPreviewActivity;
import com.branolia.view.activity.SignUp.EIDConfirmationActivity;
import com.branolia.view.activity.SignUp.EIDFrontCaptureActivity;
import com.branolia.view.activity.SignUp.EIDFrontPreviewActivity;
import com.branolia.view.activity.SignUp.EmiratesIDFrontPreviewActivity;
import com.branolia.view.activity.SignUp.HintSecurityQuestionActivity;
import com.branolia.view.activity.SignUp.NeedHelpScreen;
import com.branolia.view.activity.SignUp.NeedHelpScreenEid;
import com.branolia.view.activity.SignUp.ProfilePreviewActivity;
import com.branolia.view.activity.SignUp.SelfieCaptureActivity;
import com.branolia.view.activity.SignUp.SignUp1Activity;
import com.branolia.view.activity.SignUp.SignUp5Activity;
import com.branolia.view.activity.SignUp.SignUp6Activity;
import com.branolia.view.activity.SignUp.SignUpCongratsActivity;
import com.branolia.view.activity.SignUp.SignUpNoEID;
import com.branolia.view.activity.SignUp.SignUpScanBackEID;
import com.branolia.view.activity.SignUp.SignUpScanEID;
import com.branolia.view.activity.SignUp.SignUpSecurityAns1;
import com.branolia.view.activity.SignUp.SignUpSecurityAns2;
import com.branolia.view.activity.SignUp.SignUpSecurityQust1;
import com.branolia.view.activity.SignUp.SignUpSecurityQust2;
import com.branolia.view.activity.SignUp.SignUpSelfieActivity;
import com.branolia.view.activity.SignUp.SignUpTermsCondition;
import com.branolia.view.activity.SignUp.TipsActivity;
import com.branolia.view.dialog.EidNotAddedDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import bankserver.Customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up (with the Emirates ID and a selfie, without it, giving up after unreadable photos)
 * and the e-mail address, through the app's screens against the bank server stand-in. The
 * camera is Robolectric's: the test hands the preview surface to the screen, as the window would,
 * and a preview frame, as the camera would.
 */
@Config(shadows = {ShadowCameraJpeg.class, ShadowCameraProfile.class})
public class SignupJobsTest extends AppTestCase {

    /** The card holders of stubs/server/data/signup.json: Omar's Emirates ID is on file, Priya's is not. */
    private static final String OMAR_CARD = "4123,4500,0000,4321";
    // Both numbers are typed into R.id.edtCardNumber as written, commas included.
    private static final String PRIYA_CARD = "5234,5600,0000,8765";

    @Before
    public void backAndFrontCameras() {
        // Runs before every test, including those that never reach a capture screen, so each test
        // starts with the same cameras set up.
        Capture.backAndFrontCameras();
    }

    @Test
    public void signUpWithEmiratesIdAndSelfieEndsLoggedInOnTheDashboard() throws Exception {
        // Granted before the flow so the capture screens open without a request; the give-up test
        // grants it later instead, to see the request happen.
        Capture.grantCamera();
        // The password typed here is the one the server is checked to hold at the end.
        SignUpScanEID scan = accountPart(R.id.rlBlueCard, OMAR_CARD, "509876543", "Omar2024");

        click(scan, R.id.rlNext);
        // The capture screen is reached with next, then Capture.snap takes the photo and returns
        // the preview screen it opens; the back of the card repeats the same pair of steps.
        EIDFrontPreviewActivity front = Capture.snap(this, next(scan, EIDFrontCaptureActivity.class), EIDFrontPreviewActivity.class);
        click(front, R.id.rlNext);
        SignUpScanBackEID scanBack = answered(front, SignUpScanBackEID.class);
        click(scanBack, R.id.rlNext);
        EIDBackPreviewActivity back = Capture.snap(this, next(scanBack, EIDBackCaptureActivity.class), EIDBackPreviewActivity.class);
        click(back, R.id.rlNext);
        EIDConfirmationActivity details = answered(back, EIDConfirmationActivity.class);
        // The full screen text is the failure message, so a mismatch shows what the confirmation
        // screen read; the expected block is the ID number followed by label and value lines in
        // screen order.
        assertTrue(text(details), text(details).contains("784-1990-1234567-1\nName\nOmar Khalid\nDate of birth\n21/03/1990\nNationality\nPakistan\nExpiry date\n14/05/2028\n"));

        click(details, R.id.rlNext);
        SignUpSelfieActivity selfieInfo = next(details, SignUpSelfieActivity.class);
        click(selfieInfo, R.id.rlNext);
        SelfieCaptureActivity selfieCapture = next(selfieInfo, SelfieCaptureActivity.class);
        // Need Help is found by its visible text; Next on the help screen must lead back to the
        // same capture screen, since the snap below still uses selfieCapture.
        click(withText(selfieCapture.getWindow().getDecorView(), "Need Help?"));
        click(next(selfieCapture, NeedHelpScreen.class), R.id.rlNext);
        ProfilePreviewActivity selfie = Capture.snap(this, selfieCapture, ProfilePreviewActivity.class);
        click(selfie, R.id.rlNext);
        SignUpCongratsActivity congrats = answered(selfie, SignUpCongratsActivity.class);
        // The greeting uses the first name of the full name checked on the server below.
        assertTrue(text(congrats).contains("Congratulations Omar!\nYour account is ready to use."));

        click(congrats, R.id.rlNext);
        AddEmailActivity email = next(congrats, AddEmailActivity.class);
        type(email, R.id.edtEmail, "omar.khalid@example.com");
        click(email, R.id.rlNext);
        TipsActivity tips = answered(email, TipsActivity.class);
        // Four taps of Next page through the tips before the dashboard button is tapped.
        for (int page = 0; page < 4; page++) {
            click(tips, R.id.rlNext);
        }
        click(tips, R.id.rlGoDashboard);
        // The dashboard is only checked as a started intent and never launched, so the test goes
        // on with the server state.
        Intent dashboard = shadowOf(tips).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // The token held in AppConfig after sign-up must be handed to the dashboard, so the new
        // customer arrives logged in without a login screen.
        assertEquals(AppConfig.sessionToken, dashboard.getStringExtra("session_token"));

        Customer omar = server.bank.byMobile("509876543");
        assertEquals("Omar Khalid", omar.fullName);
        assertEquals("Omar2024", omar.password);
        assertEquals("verified", omar.eidStatus);
        assertEquals("omar.khalid@example.com", omar.email);
        // Row 0 of the first question list is stored as question "1" and row 1 of the second list
        // as question "3", so the server's question ids are not the row positions.
        assertEquals("Al Noor School", omar.question("1").answer);
        assertEquals("Lahore", omar.question("3").answer);
    }

    @Test
    public void signUpWithoutEmiratesIdThenLogInWithTheNewPassword() {
        signUpWithoutEmiratesId(R.id.rlBlackCard, PRIYA_CARD, "551112233", "Priya2024");
        // The no-ID branch leaves eidStatus as not_added, and because the e-mail step is skipped
        // no address is stored.
        assertEquals("not_added", server.bank.byMobile("551112233").eidStatus);
        assertNull(server.bank.byMobile("551112233").email);

        // A second sign-up on the same server is another new customer, who logs in by mobile number and
        // password and sees the own card; no Emirates ID on file: the home screen says so.
        signUpWithoutEmiratesId(R.id.rlBlueCard, OMAR_CARD, "509876543", "Omar2024");
        // Logging in with the second account's password shows it was stored; the dashboard then
        // shows the missing-ID dialog and a balance of 1520.
        DashboardActivity dashboard = Login.withMobile(this, "509876543", "Omar2024");
        await("the notice", () -> latestDialog() instanceof EidNotAddedDialog);
        await("the balance", () -> textOf(dashboard, R.id.tvAmount1).equals("1520"));
    }

    // Shared no-ID path: accountPart, the no-ID link, the confirmation on SignUpNoEID, then Skip
    // on the e-mail screen; it stops once the tips screen has been started.
    private void signUpWithoutEmiratesId(int cardType, String card, String mobile, String password) {
        SignUpScanEID scan = accountPart(cardType, card, mobile, password);
        click(scan, R.id.tvNoEid);
        SignUpNoEID noEid = next(scan, SignUpNoEID.class);
        click(noEid, R.id.tveid);
        AddEmailActivity email = answered(noEid, AddEmailActivity.class);
        click(email, R.id.tvSkip);
        next(email, TipsActivity.class);
    }

    @Test
    public void emailFromTheHomeScreenPromptAndFromTheProfile() {
        // Clearing the stored address makes the dashboard open the e-mail prompt right after
        // login.
        server.bank.byMobile("501234567").email = null;
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        AddEmailActivity prompt = answered(dashboard, AddEmailActivity.class);
        type(prompt, R.id.edtEmail, "sara@example.com");
        click(prompt, R.id.rlNext);
        // The prompt finishes only after the server took the address, so isFinishing is the signal
        // to read it back.
        await("the e-mail saved", prompt::isFinishing);
        assertEquals("sara@example.com", server.bank.byMobile("501234567").email);

        // idle lets the menu click's fragment transaction run before the profile is looked up by
        // PROFILE_TAG.
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        idle();
        View profile = fragment(dashboard, AppConstants.PROFILE_TAG).getView();
        await("the profile", () -> text(profile).contains("sara@example.com"));
        click(profile.findViewById(R.id.rlChangeEmailAddress));
        AddEmailActivity change = next(dashboard, AddEmailActivity.class);
        // The change screen opens filled with the current address.
        assertEquals("sara@example.com", textOf(change, R.id.edtEmail));

        // An address of another customer is refused: the screen stays (it shows no message).
        type(change, R.id.edtEmail, "rahul.kumar@example.com");
        click(change, R.id.rlNext);
        // Since no message is shown, the progress indicator going away is the only sign that the
        // server has answered for the refused address.
        await("the answer", () -> change.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        assertFalse(change.isFinishing());
        type(change, R.id.edtEmail, "sara.ahmed@work.example.com");
        click(change, R.id.rlNext);
        await("the e-mail saved", change::isFinishing);
        assertEquals("sara.ahmed@work.example.com", server.bank.byMobile("501234567").email);
    }

    @Test
    public void signUpRefusesUnknownRegisteredOrMismatchedCardsTakenNumbersAndWrongCodes() {
        // Each case reaches the first step's Next with one bad input and reads the first line of
        // the refusal: an unknown number, a card already registered, a card whose type differs
        // from the button chosen, and a mobile number already in use.
        assertEquals("We could not find a card with this number. Please check the number and try again.",
                refusedStart(R.id.rlBlueCard, "4123,4500,0000,9999", "509876543"));
        assertEquals("This card is already registered for the app. Please log in.",
                refusedStart(R.id.rlBlueCard, "4123,4500,0000,1234", "509876543"));
        assertEquals("This card is not a black card. Please check the card type you chose.",
                refusedStart(R.id.rlBlackCard, OMAR_CARD, "509876543"));
        assertEquals("This mobile number is already registered. Please log in or use another number.",
                refusedStart(R.id.rlBlueCard, OMAR_CARD, "501234567"));

        SignUp1Activity signUp = mobileStep(R.id.rlBlueCard, OMAR_CARD, "509876543");
        SignUp5Activity otp = answered(signUp, SignUp5Activity.class);
        // The code the server sent is looked up by the hash_id extra the code screen was started
        // with.
        String code = server.bank.lastOtp(otp.getIntent().getStringExtra("hash_id"));
        // A wrong code is any other six digits: 111111 if the real code is 000000, else 000000, so
        // the two never match.
        type(otp, R.id.edtNumber, code.equals("000000") ? "111111" : "000000");
        click(otp, R.id.rlNext);
        TextView error = otp.findViewById(R.id.tvError);
        await("the answer", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("The code you entered is incorrect. Please try again.", error.getText().toString());
        // After the refusal no next screen may have been started; the same screen then accepts the
        // right code.
        assertNull(shadowOf(otp).getNextStartedActivity());
        type(otp, R.id.edtNumber, code);
        click(otp, R.id.rlNext);
        answered(otp, SignUp6Activity.class);
    }

    /**
     * Priya's Emirates ID is not on file, so its photo can't be read: after the third failure the
     * screen offers to go on without it. The capture screen first asks for the camera.
     */
    @Test
    public void frontPhotoGivesUpAfterThreeUnreadablePhotosAndAsksForTheCameraFirst() throws Exception {
        // Capture.grantCamera is not called yet, so the capture screen has to ask for the camera
        // when it opens.
        SignUpScanEID scan = accountPart(R.id.rlBlackCard, PRIYA_CARD, "551112233", "Priya2024");
        click(scan, R.id.rlNext);
        EIDFrontCaptureActivity asking = next(scan, EIDFrontCaptureActivity.class);
        // Robolectric records the request with its request code, and the test expects 4999.
        assertEquals(4999, shadowOf(asking).getLastRequestedPermission().requestCode);
        // Robolectric shows a permission request as a started activity with the
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asking).getNextStartedActivity().getAction());
        Capture.grantCamera();
        // The grant is delivered by calling the callback directly; the screen answers by finishing
        // and starting a new capture screen, which is the one used for the photos.
        asking.onRequestPermissionsResult(4999, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(asking.isFinishing());
        EIDFrontCaptureActivity capture = next(asking, EIDFrontCaptureActivity.class);

        // The first two attempts each end with the could-not-read dialog and Try Again, which
        // leads back to capture; the third shows the giving-up dialog instead.
        for (int attempt = 1; attempt <= 3; attempt++) {
            EIDFrontPreviewActivity preview = Capture.snap(this, capture, EIDFrontPreviewActivity.class);
            click(preview, R.id.rlNext);
            // Waiting until loading has stopped and a dialog is up makes sure the dialog checked
            // below belongs to this attempt.
            await("the answer", () -> !preview.isLoading() && latestDialog() != null && latestDialog().isShowing());
            if (attempt < 3) {
                assertTrue(text(latestDialog()), text(latestDialog()).contains("We could not read your Emirates ID."));
                latestDialog().dismiss();
                click(preview, R.id.tvTryAgain);
            }
            // Help, the contact page and the older front preview are visited on the first attempt
            // only, so the later attempts still start from the same capture screen.
            if (attempt == 1) {
                // Help from the capture screen leads to the contact page.
                click(withText(capture.getWindow().getDecorView(), "Need Help?"));
                NeedHelpScreenEid help = next(capture, NeedHelpScreenEid.class);
                click(help, R.id.tvContactUs);
                next(help, NewContactUs.class);
                // The older preview of the front, which nothing starts, opened as its host would.
                EmiratesIDFrontPreviewActivity older = launch(EmiratesIDFrontPreviewActivity.class,
                        new Intent().putExtra("image", preview.getIntent().getStringExtra("image")));
                // The older preview is launched with the image extra of the current preview, and
                // the clock is moved on a second before its text is read.
                elapse(1000);
                assertEquals("Now, flip the card and scan the back of your Emirates ID",
                        textOf(older, R.id.text));
            } else if (attempt == 3) {
                assertTrue(text(latestDialog()).contains("We could not capture the front of your Emirates ID."));
                // Continue goes on without the ID: the e-mail screen is started with from=signup.
                clickInDialog("Continue");
                AddEmailActivity email = answered(preview, AddEmailActivity.class);
                assertEquals("signup", email.getIntent().getStringExtra("from"));
            }
        }
        // Giving up stores the same not_added status as the no-ID branch.
        assertEquals("not_added", server.bank.byMobile("551112233").eidStatus);
    }

    // The account part of the sign-up: card and mobile, code, password, questions, terms.

    private SignUpScanEID accountPart(int cardType, String card, String mobile, String password) {
        // The code is typed from the server's record, keyed by the hash_id extra, so this path
        // works with whatever code was sent.
        SignUp5Activity otp = answered(mobileStep(cardType, card, mobile), SignUp5Activity.class);
        type(otp, R.id.edtNumber, server.bank.lastOtp(otp.getIntent().getStringExtra("hash_id")));
        click(otp, R.id.rlNext);
        SignUp6Activity passwordStep = answered(otp, SignUp6Activity.class);
        type(passwordStep, R.id.edtPassword, password);
        click(passwordStep, R.id.rlNext);
        HintSecurityQuestionActivity hint = answered(passwordStep, HintSecurityQuestionActivity.class);
        click(hint, R.id.rlNext);
        SignUpSecurityQust1 question1 = next(hint, SignUpSecurityQust1.class);
        tapRow(question1, R.id.rvQuestions, 0);
        SignUpSecurityAns1 answer1 = next(question1, SignUpSecurityAns1.class);
        // The answer screen repeats the question picked in row 0; trim lets the label carry
        // surrounding white space.
        assertEquals("What is the name of your first school?", text(answer1.findViewById(R.id.tvQuestion)).trim());
        type(answer1, R.id.edtAnswer, "Al Noor School");
        click(answer1, R.id.rlNext);
        SignUpSecurityQust2 question2 = next(answer1, SignUpSecurityQust2.class);
        tapRow(question2, R.id.rvQuestions, 1);
        SignUpSecurityAns2 answer2 = next(question2, SignUpSecurityAns2.class);
        assertEquals("In which city were you born?", text(answer2.findViewById(R.id.tvQuestion)).trim());
        type(answer2, R.id.edtAnswer, "Lahore");
        click(answer2, R.id.rlNext);
        SignUpTermsCondition terms = answered(answer2, SignUpTermsCondition.class);
        // Only the URL is checked: the server's base URL plus signup/terms, as Robolectric's
        // WebView records it.
        assertEquals(server.baseUrl() + "signup/terms", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        click(terms, R.id.rlNext);
        return next(terms, SignUpScanEID.class);
    }

    /** Welcome screen, Sign Up, the card type, the card number, the mobile number, Next. */
    private SignUp1Activity mobileStep(int cardType, String card, String mobile) {
        // Each call launches a new LaunchActivity, so refusedStart and accountPart can run one
        // after another in the same test.
        LaunchActivity launch = launch(LaunchActivity.class);
        click(launch, R.id.rlSignUp);
        SignUp1Activity signUp = next(launch, SignUp1Activity.class);
        click(signUp, cardType);
        type(signUp, R.id.edtCardNumber, card);
        // Next is tapped twice on the same SignUp1Activity: once after the card number and again
        // after the mobile number.
        click(signUp, R.id.rlNext);
        type(signUp, R.id.edtNumber, mobile);
        click(signUp, R.id.rlNext);
        return signUp;
    }

    /** The message of the dialog that refuses the first step. */
    private String refusedStart(int cardType, String card, String mobile) {
        SignUp1Activity signUp = mobileStep(cardType, card, mobile);
        // A refusal leaves the test on step one: a dialog is showing and no other activity has
        // been started.
        await("the answer", () -> latestDialog() != null && latestDialog().isShowing());
        assertNull(shadowOf(signUp).getNextStartedActivity());
        // Only the first line of the dialog text is kept, so any lines below the message are not
        // part of the comparison.
        String message = text(latestDialog()).split("\n")[0];
        // Dismissing the dialog lets the next call wait for its own dialog instead of finding this
        // one still showing.
        latestDialog().dismiss();
        return message;
    }
}
