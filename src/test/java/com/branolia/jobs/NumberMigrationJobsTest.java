/*
 * Robolectric tests drive the app's real screens and then check the test bank server's records in
 * server.bank, covering two flows: changing the number of a mobile account and moving a username
 * account to mobile login. The change-of-number helpers are chained: each one calls the one before
 * it and returns the next screen, so a test asks for the deepest step it needs and gets a chain
 * driven from a fresh app launch. The migration is split the same way, into migrateAccount for the
 * account part and toDashboard for the ending. One-time codes are read from the server's record of
 * the last code, not from an SMS. Before each test the camera is granted and two cameras are set
 * up.
 */
package com.branolia.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.test.Capture;
import com.branolia.test.Login;
import com.branolia.test.ShadowCameraJpeg;
import com.branolia.test.ShadowCameraProfile;
import com.branolia.view.activity.ChangeNumber.ChangeNumberCongrats;
import com.branolia.view.activity.ChangeNumber.ChangeNumberContactConfirm;
import com.branolia.view.activity.ChangeNumber.ChangeNumberContactUs;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep1;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep2;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep3;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep4;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep5;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep6;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.Migration.MigrationScreen1;
import com.branolia.view.activity.Migration.MigrationScreen10;
import com.branolia.view.activity.Migration.MigrationScreen11;
import com.branolia.view.activity.Migration.MigrationScreen12;
import com.branolia.view.activity.Migration.MigrationScreen2;
import com.branolia.view.activity.Migration.MigrationScreen3;
import com.branolia.view.activity.Migration.MigrationScreen4;
import com.branolia.view.activity.Migration.MigrationScreen5;
import com.branolia.view.activity.Migration.MigrationScreen6;
import com.branolia.view.activity.Migration.MigrationScreen7;
import com.branolia.view.activity.Migration.MigrationScreen8;
import com.branolia.view.activity.Migration.MigrationScreen9;
import com.branolia.view.activity.Migration.MigrationSuccessScreen;
import com.branolia.view.activity.Migration.WithEID.BackCapture;
import com.branolia.view.activity.Migration.WithEID.BackScanScreen;
import com.branolia.view.activity.Migration.WithEID.EIDConfirmation;
import com.branolia.view.activity.Migration.WithEID.FrontCapture;
import com.branolia.view.activity.Migration.WithEID.FrontScanScreen;
import com.branolia.view.activity.Migration.WithEID.MigrationFrontPreview;
import com.branolia.view.activity.Migration.WithEID.MigrationNoEID;
import com.branolia.view.activity.Migration.WithEID.MigrationSelfie;
import com.branolia.view.activity.Migration.WithEID.SelfieCapture;
import com.branolia.view.activity.Migration.WithEID.SelfiePreview;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.activity.SignUp.TipsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import app.core.config.AppConstants;
import bankserver.Customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change a lost mobile number (from the login screen), and move a legacy username account to
 * mobile login (after the username login). The camera is Robolectric's: the test hands the
 * capture screen its preview surface, as the window would, and a preview frame, as the camera would.
 */
@Config(shadows = {ShadowCameraJpeg.class, ShadowCameraProfile.class})
public class NumberMigrationJobsTest extends AppTestCase {

    /** Sara's card (stubs/server/data/bank.json), typed as the card number field groups it. */
    private static final String SARA_CARD = "4123,4500,0000,1234";

    // Runs before every test, so the capture screens of the identity-card test find a granted
    // camera and both a back and a front camera.
    @Before
    public void backAndFrontCameras() {
        Capture.grantCamera();
        Capture.backAndFrontCameras();
    }

    /** Waits for the text view to show a text (a server answer) and gives it. */
    private String shown(Activity activity, int id) {
        // Both conditions must hold. A hidden view that still holds an earlier text keeps the wait
        // going, and so does a visible view that is still empty.
        await("view " + id, () -> activity.findViewById(id).getVisibility() == View.VISIBLE
                && textOf(activity, id).length() > 0);
        return textOf(activity, id);
    }

    // Change of a lost number

    /** From the welcome screen's Login to the card number step of a change of number. */
    private ChangeNumberStep2 cardStep() {
        // This is the root of the chain: passwordStep, answerStep and newNumberStep each start
        // here again, so each call begins from the welcome screen.
        LaunchActivity launch = launch(LaunchActivity.class);
        click(launch, R.id.rlLogin);
        MobileLoginActivity login = next(launch, MobileLoginActivity.class);
        // After an earlier login the screen skips to its password step; Back there returns here.
        shadowOf(login).getNextStartedActivity();
        click(login, R.id.tvChangeNumber);
        ChangeNumberStep1 step1 = next(login, ChangeNumberStep1.class);
        click(step1, R.id.rlBlueCard);
        return next(step1, ChangeNumberStep2.class);
    }

    private ChangeNumberStep3 passwordStep() {
        ChangeNumberStep2 step2 = cardStep();
        type(step2, R.id.edtCardNumber, SARA_CARD);
        click(step2, R.id.rlNext);
        return answered(step2, ChangeNumberStep3.class);
    }

    private ChangeNumberStep4 answerStep() {
        ChangeNumberStep3 step3 = passwordStep();
        type(step3, R.id.edtPassword, "Secure123");
        click(step3, R.id.rlNext);
        return answered(step3, ChangeNumberStep4.class);
    }

    private ChangeNumberStep5 newNumberStep() {
        ChangeNumberStep4 step4 = answerStep();
        // The first question is asked here. The refusal test shows that "try another question"
        // switches to the second one.
        assertEquals("What is the name of your first school?", textOf(step4, R.id.tvQuestion));
        type(step4, R.id.edtAnswer, "Green Valley");
        click(step4, R.id.rlNext);
        return answered(step4, ChangeNumberStep5.class);
    }

    @Test
    public void changeOfNumberFromLoginThenLoginWithTheNewNumber() {
        // The record is looked up before the change, so assertSame below proves that the same
        // customer object now sits under the new number and nothing is left under the old one.
        Customer sara = server.bank.byMobile("501234567");
        // The earlier login makes the welcome screen's Login skip to the password step, which
        // cardStep handles. It also leaves the old number remembered, and the end of the test
        // shows that the new number replaces it.
        Login.withMobile(this, "501234567", "Secure123");
        ChangeNumberStep5 step5 = newNumberStep();
        type(step5, R.id.edtNumber, "509876543");
        click(step5, R.id.rlNext);
        ChangeNumberStep6 step6 = answered(step5, ChangeNumberStep6.class);
        // The title shows the nine digits typed, with the +971 prefix added.
        assertEquals("Sent to +971509876543", textOf(step6, R.id.tvTitle));
        // The code is the server's latest one for the new number, so no SMS is needed.
        type(step6, R.id.edtNumber, server.bank.lastOtp("509876543"));
        click(step6, R.id.rlNext);
        ChangeNumberCongrats congrats = answered(step6, ChangeNumberCongrats.class);
        click(congrats, R.id.rlNext);
        DashboardActivity dashboard = next(congrats, DashboardActivity.class);
        await("the dashboard", () -> fragment(dashboard, AppConstants.DASHBOARD_TAG) != null);

        assertSame(sara, server.bank.byMobile("509876543"));
        assertNull(server.bank.byMobile("501234567"));
        // A new start offers the new number (not the one of the earlier login), which logs in.
        LoginStep2Activity remembered = Login.passwordStep(this, "509876543");
        assertEquals("+971509876543", textOf(remembered, R.id.tvTitle));
        Login.submit(this, remembered, "Secure123", DashboardActivity.class);
    }

    @Test
    public void changeOfNumberRefusesWrongCardPasswordAndAnswers() {
        ChangeNumberStep2 step2 = cardStep();
        // This card differs from the valid one only in its last group and is refused inline. The
        // next card belongs to an account that logs in with a username, and it is refused with a
        // dialog instead.
        type(step2, R.id.edtCardNumber, "4123,4500,0000,9999");
        click(step2, R.id.rlNext);
        assertEquals("The card number you entered is not valid. Please check it and try again.", shown(step2, R.id.tvError));
        type(step2, R.id.edtCardNumber, "5234,5600,0000,5678");
        click(step2, R.id.rlNext);
        awaitDialog("This card logs in with a username.");
        clickInDialog("Ok");

        // passwordStep and answerStep each drive the whole chain again with the valid earlier
        // inputs, so each refusal is tried on a fresh run.
        ChangeNumberStep3 step3 = passwordStep();
        type(step3, R.id.edtPassword, "Secure124");
        click(step3, R.id.rlNext);
        assertEquals("The password you entered is incorrect. Please try again.", shown(step3, R.id.tvError));

        ChangeNumberStep4 step4 = answerStep();
        type(step4, R.id.edtAnswer, "Blue Valley");
        click(step4, R.id.rlNext);
        // After the first wrong answer Contact Us stays hidden. After the second it shows, and the
        // third ends the change with a dialog and a return to the mobile login.
        await("the wrong answer", () -> step4.findViewById(R.id.rlError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, step4.findViewById(R.id.tvContactUs).getVisibility());
        click(step4, R.id.tvTryAnotherQuest);
        assertEquals("What is your mother's maiden name?", textOf(step4, R.id.tvQuestion));
        type(step4, R.id.edtAnswer, "Amina");
        click(step4, R.id.rlNext);
        await("the second wrong answer", () -> step4.findViewById(R.id.rlError).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, step4.findViewById(R.id.tvContactUs).getVisibility());
        type(step4, R.id.edtAnswer, "Mariam");
        click(step4, R.id.rlNext);
        awaitDialog("too many incorrect answers");
        clickInDialog("Ok, Got It!");
        next(step4, MobileLoginActivity.class);
        // Customer 1001 keeps its old mobile number after all these refusals.
        assertEquals("501234567", server.bank.byId("1001").mobile);
    }

    @Test
    public void changeOfNumberRefusesTakenNumberAndWrongCodes() {
        ChangeNumberStep5 step5 = newNumberStep();
        type(step5, R.id.edtNumber, "501234567");
        click(step5, R.id.rlNext);
        awaitDialog("This mobile number is already registered with us.");
        latestDialog().dismiss();
        type(step5, R.id.edtNumber, "509876543");
        click(step5, R.id.rlNext);
        ChangeNumberStep6 step6 = answered(step5, ChangeNumberStep6.class);
        // This picks a code sure to differ from the real one: if the server's code is 111111 the
        // test types 222222, otherwise it types 111111.
        String wrong = server.bank.lastOtp("509876543").equals("111111") ? "222222" : "111111";
        // The first two wrong codes show the inline error, and the field is emptied after each.
        // The third wrong code ends the change with a dialog and leads to the password login step.
        for (int i = 0; i < 2; i++) {
            type(step6, R.id.edtNumber, wrong);
            click(step6, R.id.rlNext);
            assertEquals("The code you entered is incorrect. Please try again.", shown(step6, R.id.tvError));
            type(step6, R.id.edtNumber, "");
        }
        type(step6, R.id.edtNumber, wrong);
        click(step6, R.id.rlNext);
        awaitDialog("too many incorrect codes");
        clickInDialog("Ok, Got It");
        next(step6, LoginStep2Activity.class);
        // After the refusals, nothing is registered under the new number.
        assertNull(server.bank.byMobile("509876543"));
    }

    /** ChangeNumberContactUs: nothing starts it; opened as its host would, with the change's hash_id. */
    @Test
    public void changeOfNumberSupportRequestGetsAReference() {
        ChangeNumberStep2 step2 = cardStep();
        type(step2, R.id.edtCardNumber, SARA_CARD);
        click(step2, R.id.rlNext);
        // peek waits without removing the started intent. getNextStartedActivity then takes it so
        // its hash_id extra can be read.
        await("the card accepted", () -> shadowOf(step2).peekNextStartedActivity() != null);
        String hash = shadowOf(step2).getNextStartedActivity().getStringExtra("hash_id");

        // The contact screen is given only the hash_id that the accepted card step passed on.
        ChangeNumberContactUs contact = launch(ChangeNumberContactUs.class,
                new Intent().putExtra("hash_id", hash));
        type(contact, R.id.edtNumber, "509876543");
        click(contact, R.id.rlNext);
        ChangeNumberContactConfirm confirm = answered(contact, ChangeNumberContactConfirm.class);
        // The reference must be one or more capital letters followed by digits.
        assertTrue(textOf(confirm, R.id.tvReferenceNumber).matches("[A-Z]+\\d+"));
        click(confirm, R.id.rlNext);
        next(confirm, MobileLoginActivity.class);
    }

    // Migration of a username account

    /** The migration's account part: the username login to the terms, accepted. */
    private Activity migrateAccount(String mobile, String password) {
        MigrationScreen1 screen1 = Login.withUsername(this, "rahul.k", "4321");
        click(screen1, R.id.rlNext);
        MigrationScreen2 screen2 = next(screen1, MigrationScreen2.class);
        click(screen2, R.id.rlNext);
        MigrationScreen3 screen3 = next(screen2, MigrationScreen3.class);
        type(screen3, R.id.edtNumber, mobile);
        click(screen3, R.id.rlNext);
        MigrationScreen4 screen4 = answered(screen3, MigrationScreen4.class);
        type(screen4, R.id.edtNumber, server.bank.lastOtp(mobile));
        click(screen4, R.id.rlNext);
        MigrationScreen5 screen5 = answered(screen4, MigrationScreen5.class);
        click(screen5, R.id.rlNext);
        MigrationScreen6 screen6 = next(screen5, MigrationScreen6.class);
        type(screen6, R.id.edtPassword, password);
        click(screen6, R.id.rlNext);
        MigrationScreen7 screen7 = answered(screen6, MigrationScreen7.class);
        click(screen7, R.id.rlNext);
        MigrationScreen8 screen8 = next(screen7, MigrationScreen8.class);
        // Tapping row 2 of the list leads to the city question, and its answer ends up under
        // question id 3, as the first migration test checks.
        tapRow(screen8, R.id.rvQuestions, 2);
        MigrationScreen9 screen9 = next(screen8, MigrationScreen9.class);
        assertEquals("In which city were you born?", textOf(screen9, R.id.tvQuestion));
        type(screen9, R.id.edtAnswer, "Kochi");
        click(screen9, R.id.rlNext);
        MigrationScreen10 screen10 = next(screen9, MigrationScreen10.class);
        // Row 3 of the second list leads to the food question.
        tapRow(screen10, R.id.rvQuestions, 3);
        MigrationScreen11 screen11 = next(screen10, MigrationScreen11.class);
        assertEquals("What is your favourite food?", textOf(screen11, R.id.tvQuestion));
        type(screen11, R.id.edtAnswer, "Biryani");
        click(screen11, R.id.rlNext);
        MigrationScreen12 screen12 = answered(screen11, MigrationScreen12.class);
        click(screen12, R.id.rlNext);
        // This uses peek, not get, so the caller's next() can still take the screen that was
        // started (the front scan).
        await("the terms accepted", () -> shadowOf(screen12).peekNextStartedActivity() != null);
        return screen12;
    }

    /** The end of the migration: success, e-mail skipped, tips, the dashboard. */
    private void toDashboard(MigrationSuccessScreen success) {
        click(success, R.id.rlNext);
        AddEmailActivity email = next(success, AddEmailActivity.class);
        click(email, R.id.tvSkip);
        TipsActivity tips = next(email, TipsActivity.class);
        click(tips, R.id.rlGoDashboard);
        DashboardActivity dashboard = next(tips, DashboardActivity.class);
        await("the dashboard", () -> fragment(dashboard, AppConstants.DASHBOARD_TAG) != null);
    }

    @Test
    public void legacyAccountMovesToMobileLoginWithItsEmiratesId() throws Exception {
        // When migrateAccount returns the terms are accepted. The server then already holds the
        // account under the mobile number with the new password, and the username no longer finds
        // it.
        Activity screen12 = migrateAccount("551112233", "Migrate123");
        Customer rahul = server.bank.byMobile("551112233");
        assertEquals("Migrate123", rahul.password);
        assertNull(server.bank.byUsername("rahul.k"));
        assertEquals("Kochi", rahul.question("3").answer);

        FrontScanScreen frontScan = next(screen12, FrontScanScreen.class);
        click(frontScan, R.id.rlNext);
        FrontCapture front = next(frontScan, FrontCapture.class);
        MigrationFrontPreview frontPreview = Capture.snap(this, front, MigrationFrontPreview.class);
        click(frontPreview, R.id.rlNext);
        BackScanScreen backScan = answered(frontPreview, BackScanScreen.class);
        click(backScan, R.id.rlNext);
        BackCapture backCapture = next(backScan, BackCapture.class);
        EIDConfirmation confirmation = Capture.snap(this, backCapture, EIDConfirmation.class);
        assertEquals("784-1988-7654321-5", textOf(confirmation, R.id.tvEIDNumber));
        assertEquals("Rahul Kumar", textOf(confirmation, R.id.tvName));
        click(confirmation, R.id.rlNext);
        MigrationSelfie selfieInfo = next(confirmation, MigrationSelfie.class);
        click(selfieInfo, R.id.rlNext);
        SelfieCapture selfie = next(selfieInfo, SelfieCapture.class);
        SelfiePreview selfiePreview = Capture.snap(this, selfie, SelfiePreview.class);
        click(selfiePreview, R.id.tvNext);
        MigrationSuccessScreen success = answered(selfiePreview, MigrationSuccessScreen.class);
        // After the selfie the server marks the ID as pending. The test without an ID finds
        // "not_added" instead.
        assertEquals("pending", rahul.eidStatus);
        toDashboard(success);
    }

    @Test
    public void migrationRefusesTakenNumberAndWrongCode() {
        MigrationScreen1 screen1 = Login.withUsername(this, "rahul.k", "4321");
        click(screen1, R.id.rlNext);
        MigrationScreen2 screen2 = next(screen1, MigrationScreen2.class);
        click(screen2, R.id.rlNext);
        MigrationScreen3 screen3 = next(screen2, MigrationScreen3.class);
        type(screen3, R.id.edtNumber, "501234567");
        click(screen3, R.id.rlNext);
        awaitDialog("This mobile number is already registered with us.");
        latestDialog().dismiss();
        type(screen3, R.id.edtNumber, "551112233");
        click(screen3, R.id.rlNext);
        MigrationScreen4 screen4 = answered(screen3, MigrationScreen4.class);
        String first = server.bank.lastOtp("551112233");
        // The same wrong-code choice applies: 111111, or 222222 if 111111 is the real code.
        type(screen4, R.id.edtNumber, first.equals("111111") ? "222222" : "111111");
        click(screen4, R.id.rlNext);
        assertEquals("The code you entered is incorrect. Please try again.", shown(screen4, R.id.tvError));

        // The clock moves 30 seconds before Resend is tapped, and the await holds until the
        // server's latest code for the number differs from the first one.
        elapse(30000);
        click(screen4, R.id.tvResend);
        await("a new code", () -> !first.equals(server.bank.lastOtp("551112233")));
        type(screen4, R.id.edtNumber, server.bank.lastOtp("551112233"));
        click(screen4, R.id.rlNext);
        answered(screen4, MigrationScreen5.class);
        assertNull("the account moves only when the terms are accepted", server.bank.byMobile("551112233"));
    }

    @Test
    public void afterMigrationWithoutEmiratesIdOnlyTheMobileNumberLogsIn() {
        // Both migration tests use the same number and password through migrateAccount.
        Activity screen12 = migrateAccount("551112233", "Migrate123");
        FrontScanScreen frontScan = next(screen12, FrontScanScreen.class);
        // tvNoEid skips the capture, and tveid on the next screen leads straight to the success
        // screen.
        click(frontScan, R.id.tvNoEid);
        MigrationNoEID noEid = next(frontScan, MigrationNoEID.class);
        click(noEid, R.id.tveid);
        toDashboard(next(noEid, MigrationSuccessScreen.class));
        assertEquals("not_added", server.bank.byMobile("551112233").eidStatus);

        // A new start offers the new number, which logs in with the new password; the PIN no longer does.
        LoginStep2Activity remembered = Login.passwordStep(this, "551112233");
        assertEquals("+971551112233", textOf(remembered, R.id.tvTitle));
        Login.assertRefused(this, remembered, "4321");
        Login.submit(this, remembered, "Migrate123", DashboardActivity.class);
    }
}
