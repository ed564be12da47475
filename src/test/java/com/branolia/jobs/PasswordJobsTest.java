/*
 * Robolectric tests cover a forgotten password, a forgotten PIN and a forgotten username, and a
 * change of password from the profile, driving the real screens and checking the test bank
 * server's records. The activity flows go through submit and submitCode, which tap Next and take
 * the screen that was started. The profile flow runs as fragments inside the dashboard and is
 * driven with typeIn and submitIn, which find each step by its fragment tag. One-time codes come
 * from server.bank.lastOtp under a key: the code screen's hash_id for forgotten passwords and
 * PINs, or the number with a "change-password:" prefix for a change. The helpers shared by the
 * tests sit at the end.
 */
package com.branolia.jobs;

import android.app.Activity;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.test.Login;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordSecretAnswer;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep1;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep2;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep3;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep4;
import com.branolia.view.activity.ForgotPassword.Username.UsernameStep1;
import com.branolia.view.activity.ForgotPassword.Username.UsernameStep2;
import com.branolia.view.activity.ForgotPassword.Username.UsernameStep3;
import com.branolia.view.activity.ForgotPassword.Username.UsernameStep4;
import com.branolia.view.activity.ForgotUserName.ForgotUsernameConfirm;
import com.branolia.view.activity.ForgotUserName.ForgotUsernameStep1;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.Migration.MigrationScreen1;
import com.branolia.view.activity.ResetPassword.CreatePassword;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import bankserver.Customer;
import bankserver.PasswordEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password, PIN or username, and a change of password. */
public class PasswordJobsTest extends AppTestCase {

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        // forgotPasswordCode drives from the password login step to the code screen, and otp()
        // reads that screen's code by its hash_id.
        ForgotPasswordStep2 code = forgotPasswordCode();
        ForgotPasswordSecretAnswer answer = submitCode(code, otp(code), ForgotPasswordSecretAnswer.class);
        assertTrue(text(answer).contains("What is the name of your first school?"));
        // The answer is typed in lower case and is still accepted.
        type(answer, R.id.edtAnswer, "green valley");
        ForgotPasswordStep3 password = submit(answer, ForgotPasswordStep3.class);
        type(password, R.id.edtPassword, "Summer2027");
        ForgotPasswordStep4 done = submit(password, ForgotPasswordStep4.class);
        click(done, R.id.rlNext);
        DashboardActivity dashboard = next(done, DashboardActivity.class);
        await("the dashboard", () -> fragment(dashboard, AppConstants.DASHBOARD_TAG) != null);
        // The server record holds the new password. After that the old password is refused at
        // login and the new one logs in.
        assertEquals("Summer2027", customer().password);

        Login.assertRefused(this, Login.passwordStep(this, "501234567"), "Secure123");
        Login.withMobile(this, "501234567", "Summer2027");
    }

    @Test
    public void forgottenPinIsResetThenMigrationStarts() {
        // pinStep is the PIN login of a username account, and its forgot link opens the PIN reset
        // chain.
        LoginStep2Activity pinStep = Login.pinStep(this, "rahul.k");
        click(pinStep, R.id.tvForgotPassword);
        UsernameStep1 username = next(pinStep, UsernameStep1.class);
        type(username, R.id.edtUsername, "rahul.k");
        click(username, R.id.rlNext);
        UsernameStep2 serial = next(username, UsernameStep2.class);
        type(serial, R.id.edtNumber, "CD87654321");
        UsernameStep3 code = submit(serial, UsernameStep3.class);
        // The screen shows the account's number masked, not in full.
        assertTrue(text(code).contains("Sent to: +971 55XXXX321"));
        // The code is not typed here but arrives as an SMS broadcast. Its value is the server's
        // latest code under the hash_id this screen was started with.
        receiveSms(code, "Your one-time code is " + server.bank.lastOtp(code.getIntent().getStringExtra("hash_id")));
        UsernameStep4 pin = submit(code, UsernameStep4.class);
        type(pin, R.id.edtPassword, "8642");
        ForgotPasswordStep4 done = submit(pin, ForgotPasswordStep4.class);
        click(done, R.id.rlNext);
        // After a PIN reset, Next leads into the migration and not to the dashboard, and it leaves
        // a non-empty session token.
        next(done, MigrationScreen1.class);
        assertEquals("8642", server.bank.byUsername("rahul.k").pin);
        assertTrue(AppConfig.sessionToken.length() > 0);

        // The old PIN 4321 is refused and the new one logs in.
        Login.assertRefused(this, Login.pinStep(this, "rahul.k"), "4321");
        Login.withUsername(this, "rahul.k", "8642");
    }

    @Test
    public void forgottenUsernameRequestGetsAReferenceNumber() {
        // The screen is opened directly with the extras its host passes. The "type" extra reaches
        // the server as the enquiry, as asserted below.
        ForgotUsernameStep1 form = launch(ForgotUsernameStep1.class,
                new Intent().putExtra("from", "forgot_username").putExtra("type", "Forgot username"));
        type(form, R.id.edtName, "Rahul Kumar");
        type(form, R.id.edtCardSerialNumber, "CD87654321");
        type(form, R.id.edtNumber, "551112233");
        type(form, R.id.edtComment, "Please tell me my username.");
        ForgotUsernameConfirm confirm = submit(form, ForgotUsernameConfirm.class);
        String reference = textOf(confirm, R.id.tvReferenceNumber);
        // This takes the first support request the server recorded and checks that it matches the
        // form and the reference shown.
        Map<String, Object> request = PasswordEndpoints.supportRequests(server.bank).get(0);
        assertEquals(reference, request.get("request_id"));
        assertEquals("1002", request.get("customer_id"));
        assertEquals("Forgot username", request.get("enquiry"));
        click(confirm, R.id.rlNext);
        next(confirm, MobileLoginActivity.class);
    }

    @Test
    public void passwordIsChangedFromTheProfile() {
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        // false means no mistakes: the method goes straight to the secret-answer fragment.
        Fragment answer = changePasswordUpToTheAnswer(dashboard, false);
        typeIn(answer, R.id.edtAnswer, "Green Valley");
        Fragment create = submitIn(dashboard, answer, AppConstants.CREATE_PASSWORD_SCREEN);
        typeIn(create, R.id.edtPassword, "Winter2028");
        Fragment success = submitIn(dashboard, create, AppConstants.SUCCESS_SCREEN);
        // The success step is a fragment, so the button in its view is tapped directly.
        click(success.getView().findViewById(R.id.rlNext));
        await("the dashboard", () -> fragment(dashboard, AppConstants.DASHBOARD_TAG) != null);
        assertEquals("Winter2028", customer().password);

        Login.assertRefused(this, Login.passwordStep(this, "501234567"), "Secure123");
        Login.withMobile(this, "501234567", "Winter2028");
    }

    /** Turning the device while the code, then the answer, is checked: the app opens at home again. */
    @Test
    public void turningTheDeviceWhileAStepIsCheckedOpensTheHomeAgain() {
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        idle();
        click(fragment(dashboard, AppConstants.PROFILE_TAG).getView().findViewById(R.id.rlChangePassword));
        Fragment mobile = fragment(dashboard, AppConstants.MOBILE_NUMBER_SCREEN);
        typeIn(mobile, R.id.edtNumber, "501234567");
        Fragment code = submitIn(dashboard, mobile, AppConstants.OTP_SCREEN);
        typeIn(code, R.id.edtNumber, changeOtp());
        // The recreated dashboard is searched for its home tag, not for the step that was being
        // checked.
        DashboardActivity turned = rotateWhileAsking(dashboard, () -> code.getView().findViewById(R.id.rlNext).performClick());
        assertNotNull(awaitFragment(turned, AppConstants.DASHBOARD_TAG));

        // A fresh login gives a new dashboard for the second half, where the turn happens while
        // the answer is checked.
        DashboardActivity again = Login.withMobile(this, "501234567", "Secure123");
        Fragment answer = changePasswordUpToTheAnswer(again, false);
        typeIn(answer, R.id.edtAnswer, "Green Valley");
        turned = rotateWhileAsking(again, () -> answer.getView().findViewById(R.id.rlNext).performClick());
        assertNotNull(awaitFragment(turned, AppConstants.DASHBOARD_TAG));
    }

    /** Resends run out: the refused one says why and offers the link again instead of a countdown. */
    @Test
    public void aRefusedResendOffersTheLinkAgain() {
        ForgotPasswordStep2 code = forgotPasswordCode();
        // For sent 0, 1 and 2, each resend gives a new code, proven by comparing it with the code
        // from before the tap. The fourth tap, after the loop, is refused.
        for (int sent = 0; sent < 3; sent++) {
            String before = otp(code);
            // 30 seconds pass on the clock before each tap on Resend.
            elapse(30000);
            click(code, R.id.tvResend);
            await("a new code", () -> !before.equals(otp(code)));
        }
        elapse(30000);
        click(code, R.id.tvResend);
        await("the refusal", () -> code.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertTrue(text(code).contains("too many times"));
        // After the refusal, Resend stays visible and the countdown row is hidden.
        assertEquals(View.VISIBLE, code.findViewById(R.id.tvResend).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.llTimer).getVisibility());
    }

    /** A wrong code, then wrong answers: the second question, Contact Us, the end, then a block. */
    @Test
    public void wrongAnswersEndTheRecoveryAndBlockIt() {
        ForgotPasswordStep2 code = forgotPasswordCode();
        // The test types "000000", or "111111" if "000000" is the real code. Passing null makes
        // submitCode wait for the error instead of a next screen.
        submitCode(code, "000000".equals(otp(code)) ? "111111" : "000000", null);
        assertTrue(text(code).contains("The code you entered is incorrect."));
        ForgotPasswordSecretAnswer answer = submitCode(code, otp(code), ForgotPasswordSecretAnswer.class);

        // The first wrong answer shows the error and the test switches question. The second shows
        // Contact Us, and the third ends the recovery with a dialog.
        type(answer, R.id.edtAnswer, "Blue Hills");
        click(answer, R.id.rlNext);
        await("the wrong answer", () -> answer.findViewById(R.id.rlError).getVisibility() == View.VISIBLE);
        click(answer, R.id.tvTryAnotherQuest);
        assertTrue(text(answer).contains("What is your mother's maiden name?"));
        type(answer, R.id.edtAnswer, "Mariam");
        click(answer, R.id.rlNext);
        await("Contact Us", () -> answer.findViewById(R.id.tvContactUs).getVisibility() == View.VISIBLE);
        type(answer, R.id.edtAnswer, "Aisha");
        click(answer, R.id.rlNext);
        await("the last answer", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(text(latestDialog()).contains("too many times"));
        clickPositive(latestDialog());
        next(answer, MobileLoginActivity.class);

        // A new recovery for the same number is refused as blocked at once, and the password is
        // unchanged.
        ForgotPasswordStep1 again = launch(ForgotPasswordStep1.class);
        type(again, R.id.edtNumber, "501234567");
        click(again, R.id.rlNext);
        awaitDialog("Account Blocked");
        assertEquals("Secure123", customer().password);
    }

    /** A wrong card serial is refused; the third one blocks the PIN reset of that username. */
    @Test
    public void wrongCardSerialsBlockThePinReset() {
        UsernameStep1 username = launch(UsernameStep1.class);
        type(username, R.id.edtUsername, "rahul.k");
        click(username, R.id.rlNext);
        UsernameStep2 serial = next(username, UsernameStep2.class);
        for (int attempt = 1; attempt <= 3; attempt++) {
            // The serials are ZZ00000001, ZZ00000002 and ZZ00000003. The first two get the
            // incorrect-serial dialog and the third the block dialog, and each dialog is dismissed
            // before the next try.
            type(serial, R.id.edtNumber, "ZZ0000000" + attempt);
            click(serial, R.id.rlNext);
            String expected = attempt < 3 ? "card serial number is incorrect" : "Account Blocked";
            awaitDialog(expected);
            latestDialog().dismiss();
        }
        // Even the correct serial is now refused, and the PIN keeps its old value.
        type(serial, R.id.edtNumber, "CD87654321");
        click(serial, R.id.rlNext);
        await("the block", () -> latestDialog().isShowing() && text(latestDialog()).contains("Account Blocked"));
        assertEquals("4321", server.bank.byUsername("rahul.k").pin);
    }

    /** Change of password: the registered number only, the latest code, three answers at most. */
    @Test
    public void changeOfPasswordChecksNumberCodeAndAnswers() throws Exception {
        DashboardActivity dashboard = Login.withMobile(this, "501234567", "Secure123");
        // The token is saved before the forced logout and restored after it, so the balance call
        // below uses the session that was ended. That call answers code "-2".
        String token = AppConfig.sessionToken;
        Fragment answer = changePasswordUpToTheAnswer(dashboard, true);
        for (String wrong : new String[] {"a", "b"}) {
            typeIn(answer, R.id.edtAnswer, wrong);
            click(answer.getView().findViewById(R.id.rlNext));
            await("the wrong answer", () -> answer.getView().findViewById(R.id.rlError).getVisibility() == View.VISIBLE);
            // The test hides rlError again after each wrong answer, so the next await passes only
            // once the next answer shows it anew.
            answer.getView().findViewById(R.id.rlError).setVisibility(View.GONE);
        }
        // A third wrong answer logs the user out instead of showing the error.
        typeIn(answer, R.id.edtAnswer, "c");
        click(answer.getView().findViewById(R.id.rlNext));
        awaitDialog("logged out");
        clickPositive(latestDialog());
        next(dashboard, LoginStep2Activity.class);
        AppConfig.sessionToken = token;
        assertEquals("-2", new ApiClient().getApiService().checkBalance().execute().body().getCode());
        assertEquals("Secure123", customer().password);
    }

    /** The forced new password of a login answered "-20" goes through the same endpoint. */
    @Test
    public void forcedNewPasswordReplacesTheOldOne() {
        // Setting the flag on the server's record sends the next password login to CreatePassword.
        customer().mustChangePassword = true;
        LoginStep2Activity step2 = Login.passwordStep(this, "501234567");
        CreatePassword create = Login.submit(this, step2, "Secure123", CreatePassword.class);
        type(create, R.id.edtPassword, "abc12");
        // A five-character password keeps Next hidden. The longer one lets it be tapped.
        assertEquals(View.GONE, create.findViewById(R.id.rlNext).getVisibility());
        type(create, R.id.edtPassword, "Autumn2029");
        click(create, R.id.rlNext);
        await("the new password", create::isFinishing);
        assertFalse(customer().mustChangePassword);
        // The same login step screen is used again to log in with the new password.
        Login.submit(this, step2, "Autumn2029", DashboardActivity.class);
    }

    // The steps the tests share.

    private ForgotPasswordStep2 forgotPasswordCode() {
        // The shared start of the forgotten-password tests: password login, the forgot link, the
        // number, then the code screen.
        LoginStep2Activity step2 = Login.passwordStep(this, "501234567");
        click(step2, R.id.tvForgotPassword);
        ForgotPasswordStep1 mobile = next(step2, ForgotPasswordStep1.class);
        type(mobile, R.id.edtNumber, "501234567");
        return submit(mobile, ForgotPasswordStep2.class);
    }

    private String otp(ForgotPasswordStep2 code) {
        // Codes are kept per key, and the forgotten-password code sits under the hash_id that the
        // code screen received in its intent.
        return server.bank.lastOtp(code.getIntent().getStringExtra("hash_id"));
    }

    /** Types the code and taps Next; null: waits for the screen's error instead of a next screen. */
    private <T extends Activity> T submitCode(ForgotPasswordStep2 code, String otp, Class<T> expected) {
        type(code, R.id.edtNumber, otp);
        // null picks the error path: no next screen is expected, so the method returns null once
        // tvError is visible.
        if (expected == null) {
            click(code, R.id.rlNext);
            await("the code's answer", () -> code.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
            return null;
        }
        return submit(code, expected);
    }

    /** Taps Next and opens the screen that the server's answer starts. */
    private <T extends Activity> T submit(Activity screen, Class<T> expected) {
        click(screen, R.id.rlNext);
        return answered(screen, expected);
    }

    /**
     * Profile, change password, the number, the code: gives the secret-answer step. With mistakes:
     * another number first, then a wrong code, and a new code asked for.
     */
    private Fragment changePasswordUpToTheAnswer(DashboardActivity dashboard, boolean mistakes) {
        // The menu item opens the profile fragment, and idle lets it appear before it is looked up
        // by tag.
        shadowOf(dashboard).clickMenuItem(R.id.itemAccount);
        idle();
        click(fragment(dashboard, AppConstants.PROFILE_TAG).getView().findViewById(R.id.rlChangePassword));
        Fragment mobile = fragment(dashboard, AppConstants.MOBILE_NUMBER_SCREEN);
        // With mistakes, a number other than the registered one is tried first and refused with a
        // dialog.
        if (mistakes) {
            typeIn(mobile, R.id.edtNumber, "509999999");
            click(mobile.getView().findViewById(R.id.rlNext));
            awaitDialog("not the mobile number");
            latestDialog().dismiss();
        }
        typeIn(mobile, R.id.edtNumber, "501234567");
        Fragment code = submitIn(dashboard, mobile, AppConstants.OTP_SCREEN);
        if (mistakes) {
            // The wrong code is chosen to differ from the real one. After 30 seconds a resend
            // follows, and the await holds until the server's latest code changes.
            String first = changeOtp();
            typeIn(code, R.id.edtNumber, "999999".equals(first) ? "888888" : "999999");
            click(code.getView().findViewById(R.id.rlNext));
            await("the wrong code", () -> text(code.getView()).contains("The code you entered is incorrect."));
            elapse(30000);
            click(code.getView().findViewById(R.id.tvResend));
            await("a new code", () -> !first.equals(changeOtp()));
        }
        // On both paths the latest code is typed, so after a resend the new code is used.
        typeIn(code, R.id.edtNumber, changeOtp());
        Fragment answer = submitIn(dashboard, code, AppConstants.SECRET_ANSWER_SCREEN);
        assertTrue(text(answer.getView()).contains("What is the name of your first school?"));
        return answer;
    }

    private String changeOtp() {
        // The change-of-password code is kept under the registered number with the
        // "change-password:" prefix.
        return server.bank.lastOtp("change-password:501234567");
    }

    private void typeIn(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
        idle();
    }

    /** Taps the fragment's Next and waits for the dashboard to show the next step. */
    private Fragment submitIn(DashboardActivity dashboard, Fragment step, String nextTag) {
        click(step.getView().findViewById(R.id.rlNext));
        // The next step is found by its tag in the dashboard's fragments, not as a new activity.
        return awaitFragment(dashboard, nextTag);
    }

    /** The phone receives an SMS (a GSM SMS-DELIVER PDU, 7-bit text) while the screen is in front. */
    private void receiveSms(Activity screen, String text) {
        // The last header byte is the text's character count, not its byte count.
        byte[] header = {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x00,
                0x62, 0x21, 0x21, 0x01, 0x00, 0x00, 0x00, (byte) text.length()};
        // The data holds 7 bits per character, rounded up to whole bytes. For "Your one-time code
        // is 123456", which has 28 characters, that is (196 + 7) / 8 = 25 bytes after the header.
        byte[] pdu = Arrays.copyOf(header, header.length + (text.length() * 7 + 7) / 8);
        // Stream bit b is bit b % 7 of character b / 7 and goes to bit b % 8 of data byte b / 8.
        // Character 0 fills bits 0 to 6 of the first byte, and bit 0 of character 1 lands in its
        // bit 7. Only the low seven bits of each character are used.
        for (int bit = 0; bit < text.length() * 7; bit++) {
            if ((text.charAt(bit / 7) >> (bit % 7) & 1) != 0) {
                pdu[header.length + bit / 8] |= (byte) (1 << (bit % 8));
            }
        }
        // The PDU is sent in the "pdus" array with format "3gpp", the extras of an SMS_RECEIVED
        // broadcast, and idle lets the receivers run.
        screen.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu}).putExtra("format", "3gpp"));
        idle();
    }

    private Customer customer() {
        // This is the mobile customer whose password the tests reset, change and check.
        return server.bank.byMobile("501234567");
    }
}
