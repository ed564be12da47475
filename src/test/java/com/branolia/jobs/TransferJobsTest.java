/*
 * Exercises the Send Money flow of DashboardActivity, whose steps are fragments found by
 * back-stack tag, together with the picker activities it starts for results, against the transfer
 * endpoints of the test server. Most tests log in with MOBILE, open the beneficiary list through
 * transfers(), and read or change server data through state(), sara(), last() and beneficiary().
 * shown() treats a step as current only when its tagged fragment is resumed and visible. A picker
 * started for a result is opened with picker(), which keeps the started intent in pickerIntent. It
 * must be answered with returnResult() before the next picker opens, because the field holds only
 * one intent.
 */
package com.branolia.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKBankList;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.pojo.RAKV2.RAKV2BenefList;
import com.branolia.test.AppTestCase;
import com.branolia.test.Login;
import com.branolia.utils.DownloadService;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ExchangeRates.RateCountryListActivity;
import com.branolia.view.activity.RAKBankListActivity;
import com.branolia.view.activity.RAKBranchListActivity;
import com.branolia.view.activity.RAKCountryListActivity;
import com.branolia.view.activity.RAKSearchActivity;
import com.branolia.view.activity.RAKTransferTypeActivity;
import com.branolia.view.activity.ReceiptActivity;
import com.branolia.view.activity.XpressMoneyActivity;
import com.branolia.view.adapter.MoneyTransferAdapter;
import com.branolia.view.dialog.EidNotAddedDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import bankserver.Customer;
import bankserver.TransferEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money transfer, its beneficiaries, its status and its pickers. */
@Config(qualifiers = "w360dp-h800dp")
public class TransferJobsTest extends AppTestCase {

    /**
     * The customer used throughout, with the password Secure123 and a starting balance of 2450.75,
     * which the balance checks below assume.
     */
    private static final String MOBILE = "501234567";

    /** The intent of the picker opened last, to hand its result back to the screen that asked. */
    private Intent pickerIntent;

    @Test
    public void sendMoneyByBankTransferAndDownloadTheReceipt() throws Exception {
        DashboardActivity dash = transfers();
        click(row(dash, "Ravi Kumar", R.id.rlBenef));
        // Tapping a beneficiary row opens the request fragment; shown() waits until it is the
        // resumed one on top.
        await("the request screen", () -> shown(dash, AppConstants.MONEY_TRANSFER_REQUEST_TAG));
        type(dash, R.id.edtAmount, "100");
        await("the charges", () -> dash.findViewById(R.id.rlNext).isShown());
        // For 100 typed in, the charges answer shows 2,265.00 to be received and 115.00 to be
        // debited, that is 15.00 of charges on top of the amount.
        assertEquals("2,265.00", textOf(dash, R.id.tvBenefAmount));
        assertEquals("115.00", textOf(dash, R.id.tvTotalAmount));
        click(dash, R.id.rlNext);
        await("the confirmation", () -> shown(dash, AppConstants.TRANSFER_CONFIRM_TAG));
        // The first purpose is the spinner's default; it is sent (and signed) like any other.
        assertEquals("FAMILY MAINTENANCE AND SAVINGS", textOf(dash, R.id.tvpurpose));
        click(dash, R.id.rlNext);
        await("the result", () -> shown(dash, AppConstants.MONEY_TRANSFER_SUCCESS_TAG));

        // last() is the newest stored transfer, the one this confirmation created.
        TransferEndpoints.Transfer made = last();
        assertEquals("pending", made.status);
        assertEquals("FAM", made.purposeCode);
        assertEquals(100, made.amount, 0.001);
        // The whole 115 comes off the balance: 2450.75 - 115 = 2335.75.
        assertEquals(2450.75 - 115, sara().balance, 0.001);
        assertEquals(made.reference, textOf(dash, R.id.tvReferenceNumber));
        // The debited total is shown with the currency and two decimals, so 115 reads as AED
        // 115.00.
        assertEquals("AED 115.00", textOf(dash, R.id.tvTotalDebited));

        click(dash, R.id.btnDownload);
        ReceiptActivity receipt = next(dash, ReceiptActivity.class);
        Intent download = shadowOf(receipt).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the recorded intent is handed to
        // DownloadService and handled here.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        await("the saved receipt", () -> text(receipt).contains("Receipt saved to Downloads"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Receipt.pdf");
        // ISO-8859-1 maps each byte to one char, so the PDF's binary parts become a string without
        // decoding errors and its text can be searched.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Reference: " + made.reference));

        // Back leaves the result for the beneficiary list, then the home reads the new balance.
        dash.onBackPressed();
        await("the beneficiary list", () -> shown(dash, AppConstants.MONEY_TRANSFER_CONTAINER_TAG));
        dash.onBackPressed();
        // The home shows the balance of 2335.75 left above in two views: the whole part 2335 and
        // the fraction .75.
        await("the new balance", () -> shown(dash, AppConstants.DASHBOARD_TAG) && textOf(dash, R.id.tvAmount1).equals("2335"));
        assertEquals(".75", textOf(dash, R.id.tvAmount2));
    }

    @Test
    public void cashPickupNeedsTheTransferCodeAndFindsALocation() {
        DashboardActivity dash = transfers();
        click(row(dash, "Anil Sharma", R.id.rlBenef));
        await("the request screen", () -> shown(dash, AppConstants.MONEY_TRANSFER_REQUEST_TAG));

        // The pick-up text's link opens the location finder, which hosts MoneyXpressFragment.
        TextView pickup = dash.findViewById(R.id.tvPickupLocation);
        assertEquals("Collect the cash at any partner agent in India. Find a location", pickup.getText().toString());
        ((Spanned) pickup.getText()).getSpans(0, pickup.length(), ClickableSpan.class)[0].onClick(pickup);
        XpressMoneyActivity finder = next(dash, XpressMoneyActivity.class);
        WebView page = finder.findViewById(R.id.webView);
        assertEquals("http://www.xpressmoney.com/find-an-agent.php", shadowOf(page).getLastLoadedUrl());
        // The finder's page is held by the fragment tagged TAG_XPRESS_MONEY, which must be the
        // resumed one.
        assertTrue(shown(finder, AppConstants.TAG_XPRESS_MONEY));

        type(dash, R.id.edtAmount, "200");
        await("the charges", () -> dash.findViewById(R.id.rlNext).isShown());
        click(dash, R.id.rlNext);
        await("the confirmation", () -> shown(dash, AppConstants.TRANSFER_CONFIRM_TAG));
        click(dash, R.id.rlNext);
        await("the code screen", () -> shown(dash, AppConstants.TAG_TRANSFER_OTP));
        TransferEndpoints.Transfer pickupTransfer = last();
        // A cash pick-up transfer waits in otp status until its code is entered, and nothing comes
        // off the balance before that.
        assertEquals("otp", pickupTransfer.status);
        // Back on the code screen asks before leaving the transfer.
        dash.onBackPressed();
        Dialog cancel = latestDialog();
        assertTrue(text(cancel).contains("Do you want to cancel the transaction?"));
        cancel.dismiss();
        // The code is read after the dialog has been closed, keyed by TransferEndpoints.otpKey for
        // this transfer.
        String code = server.bank.lastOtp(TransferEndpoints.otpKey(pickupTransfer));

        type(dash, R.id.edtNumber, wrong(code));
        click(dash, R.id.rlNext);
        awaitDialog("incorrect");
        clickPositive(latestDialog());
        // A wrong code clears the field and leaves the balance at 2450.75.
        assertEquals("", textOf(dash, R.id.edtNumber));
        assertEquals(2450.75, sara().balance, 0.001);

        type(dash, R.id.edtNumber, code);
        click(dash, R.id.rlNext);
        await("the result", () -> shown(dash, AppConstants.MONEY_TRANSFER_SUCCESS_TAG));
        assertEquals("pending", pickupTransfer.status);
        // The 200 plus 20 of charges comes off the balance: 2450.75 - 220 = 2230.75.
        assertEquals(2450.75 - 220, sara().balance, 0.001);
        // For a cash pick-up, the result screen hides the account id row.
        assertEquals(View.GONE, dash.findViewById(R.id.tvAccountId).getVisibility());
        dash.onBackPressed();
        await("the beneficiary list", () -> shown(dash, AppConstants.MONEY_TRANSFER_CONTAINER_TAG));
    }

    @Test
    public void withoutAnEmiratesIdOnFileAddingABeneficiaryAsksForIt() {
        // Set before the login so the dashboard learns of the missing ID as it opens.
        sara().eidStatus = "not_added";
        DashboardActivity dash = Login.withMobile(this, MOBILE, "Secure123");
        await("the home's notice", () -> latestDialog() instanceof EidNotAddedDialog);
        latestDialog().dismiss();
        click(dash, R.id.ivSendMoney);
        await("the beneficiary list's answer", () -> shown(dash, AppConstants.MONEY_TRANSFER_CONTAINER_TAG)
                && dash.findViewById(R.id.llNoBenef).isShown());
        click(dash, R.id.rlAbbBenef);
        // Without an ID on file, Add shows the same dialog and the add fragment never reaches the
        // back stack.
        assertTrue(latestDialog() instanceof EidNotAddedDialog && latestDialog().isShowing());
        assertNull(fragment(dash, AppConstants.TAG_ADD_BENEFICIARY));
    }

    @Test
    public void repeatTheLatestTransferFromALinkOrAPush() {
        DashboardActivity dash = Login.withMobile(this, MOBILE, "Secure123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.branolia.example/send-again"));
        // The link arrives as a new intent to the running dashboard, which opens the request
        // screen for the latest transfer with its beneficiary and amount filled in.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(dash, link);
        await("the request screen", () -> shown(dash, AppConstants.MONEY_TRANSFER_REQUEST_TAG));
        assertEquals("Ravi Kumar", textOf(dash, R.id.tvBenefName));
        assertEquals("300", textOf(dash, R.id.edtAmount));
        await("the charges", () -> dash.findViewById(R.id.rlNext).isShown());
        click(dash, R.id.rlNext);
        await("the confirmation", () -> shown(dash, AppConstants.TRANSFER_CONFIRM_TAG));
        click(dash, R.id.rlNext);
        await("the result", () -> shown(dash, AppConstants.MONEY_TRANSFER_SUCCESS_TAG));
        assertEquals("Ravi Kumar", last().beneficiary.fullName());
        assertEquals(300, last().amount, 0.001);
        // 300 plus 15 of charges: 2450.75 - 315 = 2135.75.
        assertEquals(2450.75 - 315, sara().balance, 0.001);

        // The notification of that transfer repeats it too.
        Intent bell = new Intent(Intent.ACTION_VIEW).putExtra("notifyClick", "1");
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(dash, bell);
        await("the notifications", () -> text(dash).contains("Money sent - Your transfer of AED 300.00"));
        // The notification row is found by its whole text; tapping it fills the request screen
        // again with the same beneficiary and amount.
        click(row(dash, "Money sent - Your transfer of AED 300.00 to Ravi Kumar is on its way. Tap to send it again.",
                R.id.rlNotification));
        await("the request screen again", () -> shown(dash, AppConstants.MONEY_TRANSFER_REQUEST_TAG));
        assertEquals("Ravi Kumar", textOf(dash, R.id.tvBenefName));
        assertEquals("300", textOf(dash, R.id.edtAmount));

        // With nothing to repeat, a push opens the transfer screen instead.
        state().transfers.clear();
        // This push uses the notification extra rather than notifyClick, and with the transfer
        // list empty it lands on the list.
        Intent push = new Intent(Intent.ACTION_VIEW).putExtra("notification", "1");
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(dash, push);
        await("the transfer screen", () -> shown(dash, AppConstants.MONEY_TRANSFER_CONTAINER_TAG));
    }

    @Test
    public void addABankBeneficiaryAbroadWithTheBankSearch() {
        DashboardActivity dash = transfers();
        startAdding(dash, "Imran", "Qureshi", "Pakistan - ", R.id.rbBankDeposit);
        click(dash, R.id.rlNext);
        await("the bank fields", () -> shown(dash, AppConstants.MONEY_TRANSFER_FIELD_BANK_1));
        // The bank name and the city go into rows 0 and 1 of the bank field list.
        typeInRow(dash, 0, "Habib");
        typeInRow(dash, 1, "Karachi");
        click(dash, R.id.rlNext);
        // The clock is moved on 250 ms before the test looks for the started search screen.
        elapse(250);
        await("the search results", () -> shadowOf(dash).peekNextStartedActivity() != null);
        RAKSearchActivity search = picker(dash, RAKSearchActivity.class);
        assertTrue(text(search).contains("Habib Bank Limited"));
        click(row(search, "Karachi Main", R.id.cvMain));
        // Picking a branch sets the picker's result, which returnResult hands to the dashboard
        // along with the intent that picker() kept.
        returnResult(dash, search);

        await("the account step", () -> shown(dash, AppConstants.MONEY_TRANSFER_ADD_BENEF_ACCOUNT));
        // The IBAN is typed without its country prefix; the review and the server show it with PK
        // in front.
        type(dash, R.id.edtIBAN, "12ABCD1234567890123456");
        click(dash, R.id.rlNext);
        await("the review", () -> shown(dash, AppConstants.BENEFICIARY_DETAILS_TAG));
        assertTrue(text(dash).contains("Bank Name:\nHabib Bank Limited\nBranch Name:\nKarachi Main"));
        assertTrue(text(dash).contains("PK12ABCD1234567890123456"));
        // Coming back to the review (the app was left a moment) shows its rows once.
        Fragment review = fragment(dash, AppConstants.BENEFICIARY_DETAILS_TAG);
        // Capping the fragment at STARTED and then raising it back to RESUMED runs its pause and
        // resume; the split count below gives the number of "Bank Name:" labels, and 1 means the
        // rows were not added a second time.
        dash.getSupportFragmentManager().beginTransaction().setMaxLifecycle(review, Lifecycle.State.STARTED).commitNow();
        dash.getSupportFragmentManager().beginTransaction().setMaxLifecycle(review, Lifecycle.State.RESUMED).commitNow();
        idle();
        assertEquals(1, text(dash).split("Bank Name:").length - 1);
        click(dash, R.id.rlNext);
        // verifyNewBeneficiary enters the server's code and waits for the name to appear in the
        // list.
        verifyNewBeneficiary(dash, "Imran Qureshi");

        TransferEndpoints.Beneficiary imran = beneficiary("Imran Qureshi");
        assertEquals("active", imran.status);
        assertEquals("PK12ABCD1234567890123456", imran.accountId);
        // The branch picked in the search is stored as the other_branch_name field.
        assertEquals("Karachi Main", imran.fields.get("other_branch_name"));

        // The form remembers the last country.
        click(dash, R.id.rlAbbBenef);
        await("the first step", () -> shown(dash, AppConstants.TAG_ADD_BENEFICIARY));
        assertEquals("Pakistan", textOf(dash, R.id.edtCountry));
    }

    @Test
    public void addAnIndianBeneficiaryByIfscCode() {
        DashboardActivity dash = transfers();
        startAdding(dash, "Meena", "Pillai", "India - ", R.id.rbBankDeposit);
        click(dash, R.id.rlNext);
        await("the IFSC step", () -> shown(dash, AppConstants.MONEY_TRANSFER_INDIA_STEP_1));

        // An IFSC code the server doesn't know brings a dialog naming that code; once it is
        // closed, the same step accepts a known code.
        type(dash, R.id.edtIFSC, "SBIN0009999");
        click(dash, R.id.rlNext);
        awaitDialog("SBIN0009999");
        clickPositive(latestDialog());

        type(dash, R.id.edtIFSC, "SBIN0001002");
        click(dash, R.id.rlNext);
        await("the account step", () -> shown(dash, AppConstants.MONEY_TRANSFER_INDIA_ACCOUNT));
        type(dash, R.id.edtAccountNumber, "123456789012");
        click(dash, R.id.rlNext);
        await("the review", () -> shown(dash, AppConstants.BENEFICIARY_DETAILS_TAG));
        assertTrue(text(dash).contains("Branch Name:\nMumbai Andheri\nIFSC Code:\nSBIN0001002"));
        click(dash, R.id.rlNext);
        verifyNewBeneficiary(dash, "Meena Pillai");
        assertEquals("SBIN0001002", beneficiary("Meena Pillai").fields.get("identifier_code1"));
    }

    /** Turning the device while a bank is searched, by IFSC code or by name: the app opens at home again. */
    @Test
    public void turningTheDeviceWhileABankIsSearchedOpensTheHomeAgain() {
        DashboardActivity dash = transfers();
        startAdding(dash, "Meena", "Pillai", "India - ", R.id.rbBankDeposit);
        click(dash, R.id.rlNext);
        await("the IFSC step", () -> shown(dash, AppConstants.MONEY_TRANSFER_INDIA_STEP_1));
        type(dash, R.id.edtIFSC, "SBIN0001002");
        // rotateWhileAsking is given the tap on Next that starts the IFSC lookup, and
        // awaitFragment waits on its return until the dashboard fragment is shown.
        awaitFragment(rotateWhileAsking(dash, () -> dash.findViewById(R.id.rlNext).performClick()), AppConstants.DASHBOARD_TAG);

        // A new login starts the second case, the search by bank name.
        DashboardActivity again = transfers();
        startAdding(again, "Joseph", "Mathew", "India - ", R.id.rbBankDeposit);
        click(again, R.id.rlNext);
        await("the IFSC step", () -> shown(again, AppConstants.MONEY_TRANSFER_INDIA_STEP_1));
        click(again, R.id.tvNoIfsc);
        await("the bank fields", () -> shown(again, AppConstants.MONEY_TRANSFER_INDIA_BANK_STEP1));
        typeInRow(again, 0, "State Bank");
        typeInRow(again, 1, "Mumbai");
        awaitFragment(rotateWhileAsking(again, () -> {
            again.findViewById(R.id.rlNext).performClick();
            // The clock is moved on inside the action, as in the search without rotation, so the
            // search starts before the turn.
            elapse(250);
        }), AppConstants.DASHBOARD_TAG);
    }

    @Test
    public void addAnIndianBeneficiaryByBankSearch() {
        DashboardActivity dash = transfers();
        startAdding(dash, "Joseph", "Mathew", "India - ", R.id.rbBankDeposit);
        click(dash, R.id.rlNext);
        await("the IFSC step", () -> shown(dash, AppConstants.MONEY_TRANSFER_INDIA_STEP_1));
        click(dash, R.id.tvNoIfsc);
        await("the bank fields", () -> shown(dash, AppConstants.MONEY_TRANSFER_INDIA_BANK_STEP1));
        typeInRow(dash, 0, "State Bank");
        typeInRow(dash, 1, "Mumbai");
        click(dash, R.id.rlNext);
        elapse(250);
        await("the search results", () -> shadowOf(dash).peekNextStartedActivity() != null);
        RAKSearchActivity search = picker(dash, RAKSearchActivity.class);
        // 12 branches match: the first page shows 10, the end of the list asks for 20.
        RecyclerView results = search.findViewById(R.id.rvCountryList);
        assertEquals(10, results.getAdapter().getItemCount());
        // Position 9 is the last row of the first page; scrolling there makes the list load the
        // rest, and the count goes from 10 to 12.
        results.scrollToPosition(9);
        await("the second page", () -> results.getAdapter().getItemCount() == 12);
        results.scrollToPosition(11);
        // Scrolling to row 11 and idling lays out the last row so it can be found by its text.
        idle();
        click(row(search, "Mumbai Chembur", R.id.cvMain));
        returnResult(dash, search);

        await("the account step", () -> shown(dash, AppConstants.MONEY_TRANSFER_INDIA_ACCOUNT));
        type(dash, R.id.edtAccountNumber, "998877665544");
        click(dash, R.id.rlNext);
        await("the review", () -> shown(dash, AppConstants.BENEFICIARY_DETAILS_TAG));
        assertTrue(text(dash).contains("Bank Name:\nState Bank of India\nBranch Name:\nMumbai Chembur"));
        click(dash, R.id.rlNext);
        verifyNewBeneficiary(dash, "Joseph Mathew");
        // The branch chosen in the search brings its IFSC code, which is stored as
        // identifier_code1.
        assertEquals("SBIN0001012", beneficiary("Joseph Mathew").fields.get("identifier_code1"));
    }

    @Test
    public void addACashPickupBeneficiaryAndLeaveItsCodeForLater() {
        DashboardActivity dash = transfers();
        startAdding(dash, "Sita", "Thapa", "Nepal - ", R.id.rbCashPickUp);
        click(dash, R.id.rlNext);
        await("the cash pick-up step", () -> shown(dash, AppConstants.MONEY_TRANSFER_ADD_CASH_PICKUP_BENEF_2));
        assertTrue(text(dash).contains("Sita Thapa") && text(dash).contains("Cash Pick Up"));
        click(dash, R.id.rlNext);
        await("the code screen", () -> shown(dash, AppConstants.BENEF_OTP));
        TransferEndpoints.Beneficiary sita = beneficiary("Sita Thapa");
        // The beneficiary is stored once this step is confirmed, as kind cash with country NP,
        // before any code is entered.
        assertEquals("cash", sita.kind);
        assertEquals("NP", sita.country);

        // Back from the code screen: the kept list reloads and shows her, still to be verified.
        dash.onBackPressed();
        await("the list with Sita Thapa", () -> listed(dash, "Sita Thapa"));
        // Leaving the code screen keeps the beneficiary at not verified.
        assertEquals("not verified", sita.status);
    }

    @Test
    public void finishVerifyingABeneficiary() {
        DashboardActivity dash = transfers();
        View priya = row(dash, "Priya Nair", R.id.rlBenef);
        // A beneficiary still to be verified shows the pending marker in its row.
        assertEquals(View.VISIBLE, priya.findViewById(R.id.llPending).getVisibility());
        click(priya);
        await("the code screen", () -> shown(dash, AppConstants.BENEF_OTP));
        TransferEndpoints.Beneficiary b = beneficiary("Priya Nair");
        // Opening the screen from the list sends a new code at once.
        await("the new code", () -> server.bank.lastOtp(TransferEndpoints.otpKey(b)) != null);
        String code = server.bank.lastOtp(TransferEndpoints.otpKey(b));

        type(dash, R.id.edtNumber, wrong(code));
        click(dash, R.id.rlNext);
        await("the wrong-code message", () -> dash.findViewById(R.id.tvError).isShown());
        // Unlike the cash pick-up transfer's code screen, a wrong code here shows an inline
        // message instead of a dialog.
        assertEquals("The code you entered is incorrect. Please try again.", textOf(dash, R.id.tvError));

        type(dash, R.id.edtNumber, code);
        click(dash, R.id.rlNext);
        // The right code brings a dialog mentioning 1 hour; after it, the row loses its pending
        // marker and the server has the beneficiary active.
        awaitDialog("within 1 hour");
        clickPositive(latestDialog());
        await("the list again", () -> text(dash).contains("Priya Nair") && row(dash, "Priya Nair", R.id.rlBenef)
                .findViewById(R.id.llPending).getVisibility() == View.GONE);
        assertEquals("active", b.status);
    }

    @Test
    public void removeABeneficiary() {
        DashboardActivity dash = transfers();
        // The remove icon is looked up inside the beneficiary's own row, so the right beneficiary
        // is removed.
        click(row(dash, "Ravi Kumar", R.id.rlBenef).findViewById(R.id.ivRemove));
        Dialog confirm = latestDialog();
        assertTrue(text(confirm).contains("Are you sure you want to delete this beneficiary?"));
        clickPositive(confirm);
        await("the removal", () -> !text(dash).contains("Ravi Kumar"));
        assertEquals("Ravi Kumar has been removed from your beneficiaries.", ShadowToast.getTextOfLatestToast());
        // The server keeps the removed beneficiary with status removed, and the other rows stay
        // listed.
        assertEquals("removed", beneficiary("Ravi Kumar").status);
        assertTrue(text(dash).contains("Anil Sharma"));
    }

    @Test
    public void followTheTransferStatus() {
        DashboardActivity dash = transfers();
        ViewPager pager = dash.findViewById(R.id.viewPager);
        // Page 1 of the pager holds the transfers list.
        pager.setCurrentItem(1);
        await("the transfers", () -> text(dash).contains("Anil Sharma") && text(dash).contains("AED 300.00"));
        assertTrue(text(dash).contains("AED 120.00") && text(dash).contains("AED 250.00"));

        // A pending transfer is asked for its status when tapped: it has been paid out since.
        state().settleAfterMillis = 0;
        View pending = row(dash, "AED 300.00", R.id.rlTransaction);
        click(pending);
        await("the status", () -> shown(dash, AppConstants.MONEY_TRANSFER_SUCCESS_TAG));
        // Index 2 of the server's transfers is the one listed as AED 300.00.
        TransferEndpoints.Transfer paid = state().transfers.get(2);
        assertEquals("successful", paid.status);
        // The status reaches the result fragment through its status argument.
        assertEquals("successful", fragment(dash, AppConstants.MONEY_TRANSFER_SUCCESS_TAG).getArguments().getString("status"));
        assertEquals(paid.reference, textOf(dash, R.id.tvReferenceNumber));
    }

    @Test
    public void pickersReturnTheirChoice() throws Exception {
        // The token comes from logging in on the server directly, so ApiClient calls work without
        // the login screens.
        AppConfig.sessionToken = server.bank.login(sara());
        // The country list is fetched with an empty parameter map and handed to the picker as its
        // response extra.
        RAKCountryList countries = new ApiClient().getService().getCountryList(new HashMap<>()).execute().body();

        // The rates tab's country picker, then the payout type.
        Intent rates = new Intent().putExtra("response", countries).putExtra("selected_country", "")
                .putExtra("from", "exchange rate").putExtra("type", "bank");
        RateCountryListActivity rateList = launch(RateCountryListActivity.class, rates);
        click(row(rateList, "Philippines - ", R.id.llCountry));
        RAKTransferTypeActivity type = next(rateList, RAKTransferTypeActivity.class);
        click(type, R.id.cvCash);
        // Choosing cash returns type 1 with the picked country's data; PH is the code of the row
        // tapped.
        assertEquals("1", shadowOf(type).getResultIntent().getStringExtra("type"));
        assertEquals("PH", ((RAKCountryList.Data) shadowOf(type).getResultIntent().getSerializableExtra("data")).getCountry_code());

        // The bank picker, with the bank chosen before at the top.
        RAKBankList banks = new Gson().fromJson("{\"status\":\"success\",\"data\":{\"21\":\"Habib Bank Limited\","
                + "\"22\":\"Meezan Bank\"}}", RAKBankList.class);
        RAKBankListActivity bankList = launch(RAKBankListActivity.class,
                new Intent().putExtra("response", banks).putExtra("bank_selected", ""));
        click(row(bankList, "Meezan Bank", R.id.llContainer));
        // Bank ids are the keys under data; tapping a row returns its key, 22 for the second bank.
        assertEquals("22", shadowOf(bankList).getResultIntent().getStringExtra("bank_id"));

        // The branch picker asks the server for the bank's branches; with the current branch at
        // the top, another row returns its own branch.
        RAKBranchListActivity branches = launch(RAKBranchListActivity.class, new Intent().putExtra("country_code", "IN")
                .putExtra("bank_name", "HDFC Bank").putExtra("branch_selected", "Kochi MG Road"));
        // The rows come from a server call, so the test waits until a known branch is listed.
        await("the branches", () -> text(branches).contains("Chennai Anna Nagar"));
        click(row(branches, "Chennai Anna Nagar", R.id.llContainer));
        Intent branch = shadowOf(branches).getResultIntent();
        assertEquals("Chennai Anna Nagar", branch.getStringExtra("name"));
        assertEquals("1202", branch.getStringExtra("branch_id"));
        // The result carries the branch's name, id and address line.
        assertEquals("Anna Nagar, Chennai", branch.getStringExtra("branch"));
    }

    @Test
    public void transferRulesLimitsSignatureAndBeneficiaryCount() throws Exception {
        // A limit of 3 makes the list refuse to add, since it already holds at least three
        // beneficiaries.
        state().maxBeneficiaries = 3;
        DashboardActivity dash = transfers();
        // The login's rak_benef_count is the limit the list checks before adding.
        click(dash, R.id.rlAbbBenef);
        assertTrue(text(latestDialog()).contains("maximum number of beneficiaries"));
        clickPositive(latestDialog());

        click(row(dash, "Ravi Kumar", R.id.rlBenef));
        await("the request screen", () -> shown(dash, AppConstants.MONEY_TRANSFER_REQUEST_TAG));
        type(dash, R.id.edtAmount, "10");
        // 10 is below the minimum: the dialog appears and the field is cleared.
        awaitDialog("minimum amount");
        assertEquals("", textOf(dash, R.id.edtAmount));
        clickPositive(latestDialog());
        // 2500 plus charges is more than the 2450.75 balance, so the balance check refuses it.
        type(dash, R.id.edtAmount, "2500");
        await("the balance check", () -> text(latestDialog()).contains("not enough"));
        clickPositive(latestDialog());

        // A transfer whose signature does not match is refused and moves no money.
        int before = state().transfers.size();
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", beneficiary("Ravi Kumar").id);
        params.put("amount", "100");
        params.put("purpose_of_remittance", "FAM");
        params.put("code", "");
        // The signature passed is not one the server accepts for these parameters; the answer's
        // code is 5.
        assertEquals("5", new ApiClient().getService().createTransaction(params, "0123456789abcdef0123456789abcdef")
                .execute().body().getCode());
        // Neither the stored transfers nor the balance of 2450.75 has changed.
        assertEquals(before, state().transfers.size());
        assertEquals(2450.75, sara().balance, 0.001);
    }

    // Helpers

    private Customer sara() {
        return server.bank.byMobile(MOBILE);
    }

    private TransferEndpoints.State state() {
        // The transfer data is kept on the bank object, so fields set here, such as
        // settleAfterMillis, change the server's answers.
        return TransferEndpoints.state(server.bank);
    }

    /** The transfer made last. */
    private TransferEndpoints.Transfer last() {
        // Throws IndexOutOfBoundsException when no transfer is stored.
        return state().transfers.get(state().transfers.size() - 1);
    }

    /**
     * Searches every stored beneficiary by full name, removed ones included; the first match is
     * returned.
     */
    private TransferEndpoints.Beneficiary beneficiary(String name) {
        for (TransferEndpoints.Beneficiary b : state().beneficiaries) {
            if (b.fullName().equals(name)) {
                return b;
            }
        }
        // An unknown name fails the test with the name in the message.
        throw new AssertionError("no beneficiary " + name);
    }

    /** Logs Sara in and opens Send Money, as the dashboard's tile does. */
    private DashboardActivity transfers() {
        DashboardActivity dash = Login.withMobile(this, MOBILE, "Secure123");
        click(dash, R.id.ivSendMoney);
        // Waiting for a known beneficiary's name means the list has loaded from the server.
        await("the beneficiary list", () -> text(dash).contains("Ravi Kumar"));
        return dash;
    }

    /** Add Beneficiary: the names, then the country from the country picker. */
    private void startAdding(DashboardActivity dash, String first, String last, String countryRow, int payout) {
        click(dash, R.id.rlAbbBenef);
        await("the first step", () -> shown(dash, AppConstants.TAG_ADD_BENEFICIARY));
        type(dash, R.id.edtFirstName, first);
        type(dash, R.id.edtLastName, last);
        click(dash, R.id.cvCountry);
        RAKCountryListActivity countries = picker(dash, RAKCountryListActivity.class);
        click(row(countries, countryRow, R.id.llCountry));
        returnResult(dash, countries);
        // The country field shows the row text without its " - " suffix, so "Pakistan - " becomes
        // "Pakistan".
        assertEquals(countryRow.replace(" - ", ""), textOf(dash, R.id.edtCountry));
        // The country preselects its payout type; tapping it (again) enables Next.
        assertTrue(((RadioButton) dash.findViewById(payout)).isChecked());
        click(dash, payout);
        assertTrue(dash.findViewById(R.id.rlNext).isShown());
    }

    /** The code screen after adding a beneficiary: the code sent, then back to the list. */
    private void verifyNewBeneficiary(DashboardActivity dash, String name) {
        await("the code screen", () -> shown(dash, AppConstants.BENEF_OTP));
        TransferEndpoints.Beneficiary added = beneficiary(name);
        // A newly added beneficiary stays not verified until its code is entered.
        assertEquals("not verified", added.status);
        type(dash, R.id.edtNumber, server.bank.lastOtp(TransferEndpoints.otpKey(added)));
        click(dash, R.id.rlNext);
        awaitDialog("within 1 hour");
        clickPositive(latestDialog());
        await("the list with " + name, () -> listed(dash, name));
        assertEquals("active", added.status);
    }

    /** Whether the fragment of the back-stack tag is the one on the screen now. */
    private boolean shown(Activity activity, String tag) {
        Fragment top = fragment(activity, tag);
        // A tagged fragment that is kept on the back stack but covered by another is not resumed
        // or not shown, so only the top one passes.
        return top != null && top.isResumed() && top.getView() != null && top.getView().isShown();
    }

    /** Whether the beneficiary list on the screen holds the name (shown or scrolled away). */
    private static boolean listed(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvMoneyTransfer);
        // Returns false while the list is missing or its adapter is not yet the beneficiary
        // adapter, so the method can be polled during loading.
        if (list == null || !(list.getAdapter() instanceof MoneyTransferAdapter)) {
            return false;
        }
        // Reads the adapter's data instead of its views, so names in rows scrolled out of view are
        // found too.
        for (RAKV2BenefList.Beneficiaries b : ((MoneyTransferAdapter) list.getAdapter()).beneficiaries) {
            if (b.getFull_name().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void typeInRow(Activity activity, int position, String text) {
        RecyclerView fields = activity.findViewById(R.id.rvBankField);
        ((EditText) fields.getLayoutManager().findViewByPosition(position).findViewById(R.id.edtFieldName)).setText(text);
        idle();
    }

    /** Opens the picker the screen started for a result. */
    private <T extends Activity> T picker(Activity from, Class<T> type) {
        // peek leaves the started activity in the queue for next to take, and the intent is kept
        // for returnResult.
        pickerIntent = shadowOf(from).peekNextStartedActivityForResult().intent;
        return next(from, type);
    }

    /** Hands the finished picker's result to the screen that opened it. */
    private void returnResult(Activity from, Activity picker) {
        // Uses the intent of the last picker, so it must follow the picker call it answers.
        returnResult(from, pickerIntent, picker);
    }

    private static String wrong(String code) {
        // Gives any code other than the real one: 111111 when the real code is 000000, otherwise
        // 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** The view with the id that holds the visible text (a list row, say). */
    private static View row(Activity activity, String text, int id) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // Walks up from the view showing the text until it reaches the ancestor with the id; a
        // parent that is not a View fails the test.
        while (view.getId() != id) {
            ViewParent parent = view.getParent();
            assertTrue("no parent " + id + " around " + text, parent instanceof View);
            view = (View) parent;
        }
        return view;
    }
}
