/*
 * Drives the app end to end under Robolectric. Each test logs in with the same mobile number,
 * clicks through the dashboard's screens, waits for fragments and server replies, and then checks
 * both the screen text and the bank server's records: balance, beneficiaries and top-ups. Several
 * tests change server state directly through state() or the Customer object right before the click
 * it should affect, so that one rule at a time decides the outcome. The helpers find child pages
 * of tabbed containers, scroll list rows into view by their text, and hand picker results back to
 * the screen that asked for them. ShortCallTimeout caps OkHttp calls only for the test that needs
 * a late operator reply to time out.
 */
package com.branolia.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branolia.app.R;
import com.branolia.test.AppTestCase;
import com.branolia.test.Login;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ExchangeRates.RateCountryListActivity;
import com.branolia.view.activity.MobileRechargeCountryListActivity;
import com.branolia.view.activity.RAKTransferTypeActivity;
import com.branolia.view.customviews.CustomListView;
import com.branolia.view.fragments.ExchangeRateCurrencyCalculatorFragment;
import com.branolia.view.fragments.ExchangeRateMyCurrencyFragment;
import com.branolia.view.fragments.InternationalMobileTopUpFragment;
import com.branolia.view.fragments.LocalMobileTopUpFragment;
import com.branolia.view.fragments.MobileTopUpTransactionHistoryFragment;
import com.branolia.view.fragments.Ding.MobileTopUpDingTransactionHistoryFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.config.AppConstants;
import bankserver.Customer;
import bankserver.RatesTopUpEndpoints;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Exchange rates and the calculator, mobile top-up of saved local and international
 * numbers, top-up beneficiaries and the top-up history, driven from the dashboard against the
 * bank server stand-in; then the rules the top-up confirmation rests on.
 */
public class RatesTopUpJobsTest extends AppTestCase {

    /**
     * Both the login number and the key for server.bank.byMobile, so the Customer fetched from the
     * server is always the one who is logged in.
     */
    private static final String MOBILE = "501234567";

    /**
     * Two pickers nest here: the country list opens a transfer-type screen, and the results go
     * back innermost first.
     */
    @Test
    public void ratesOfMyCurrencyAndTheCalculator() {
        DashboardActivity dash = login();
        click(dash, R.id.tvRates);
        // Fragment transactions run asynchronously, so the rates fragment is polled for before its
        // child pages are read.
        await("the rates screen", () -> fragment(dash, AppConstants.TAG_EXCHANGE_RATE) != null);
        Fragment rates = fragment(dash, AppConstants.TAG_EXCHANGE_RATE);

        // My currency: India by bank transfer, the rate of one dirham.
        click(page(rates, ExchangeRateMyCurrencyFragment.class).getView().findViewById(R.id.cvCurrency));
        // The intent is captured before next() opens the country list, so the same intent can be
        // given to returnResult once the picker finishes.
        Intent pickCountry = shadowOf(dash).peekNextStartedActivity();
        RateCountryListActivity countries = next(dash, RateCountryListActivity.class);
        click(row(countries.findViewById(R.id.rvCountryList), "India - "));
        RAKTransferTypeActivity type = next(countries, RAKTransferTypeActivity.class);
        click(type, R.id.cvBank);
        // The transfer-type result goes to the country list first, then the country list's result
        // goes to the dashboard, in reverse of the order they were opened.
        returnResult(countries, type);
        returnResult(dash, pickCountry, countries);
        View myCurrency = page(rates, ExchangeRateMyCurrencyFragment.class).getView();
        // The rate in rupees of one dirham, filled in once the server answers.
        await("the rate", () -> text(myCurrency).contains("INR 22.65"));
        assertTrue(text(myCurrency).contains("Has the value of (Via Bank Transfer):"));

        // Shown again on the next visit, still as a bank-transfer rate.
        dash.onBackPressed();
        // Lets the back navigation's fragment transaction run before the rates button is clicked
        // again.
        idle();
        click(dash, R.id.tvRates);
        // The fragment is looked up again on every poll because the rates screen was reopened, so
        // the earlier reference may not be the one on screen.
        await("the rates screen again", () -> fragment(dash, AppConstants.TAG_EXCHANGE_RATE) != null
                && page(fragment(dash, AppConstants.TAG_EXCHANGE_RATE), ExchangeRateMyCurrencyFragment.class).getView() != null
                && text(page(fragment(dash, AppConstants.TAG_EXCHANGE_RATE), ExchangeRateMyCurrencyFragment.class).getView())
                        .contains("INR 22.65"));
        // The reference is refreshed so the calculator steps below act on the rates screen that is
        // shown now.
        rates = fragment(dash, AppConstants.TAG_EXCHANGE_RATE);
        assertTrue(text(page(rates, ExchangeRateMyCurrencyFragment.class).getView()).contains("(Via Bank Transfer)"));

        // Calculator: AED 1,000 to Pakistan by cash pick-up.
        ((ViewPager) rates.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        View calculator = page(rates, ExchangeRateCurrencyCalculatorFragment.class).getView();
        click(calculator.findViewById(R.id.cvCountry));
        // Same capture-then-open pattern as above, but with no transfer-type step: the country
        // list returns straight to the dashboard.
        pickCountry = shadowOf(dash).peekNextStartedActivity();
        countries = next(dash, RateCountryListActivity.class);
        click(row(countries.findViewById(R.id.rvCountryList), "Pakistan - "));
        returnResult(dash, pickCountry, countries);
        click(calculator.findViewById(R.id.rbCashPickUp));
        ((EditText) calculator.findViewById(R.id.edtAmount)).setText("1000");
        idle();
        // The amount field reformats what is typed with a thousands separator, so "1000" reads
        // back as "1,000".
        assertEquals("1,000", textOf(calculator, R.id.edtAmount));
        click(calculator.findViewById(R.id.rlNext));
        // The money block becomes visible only after the conversion reply, so the texts below are
        // read after this wait.
        await("the conversion", () -> calculator.findViewById(R.id.llMoney).getVisibility() == View.VISIBLE);
        assertEquals("AED 1,000", textOf(calculator, R.id.tvSourceCurrency));
        // AED 1,000 at 75.40 rupees per dirham gives PKR 75,400.00.
        assertEquals("PKR 75,400.00", textOf(calculator, R.id.tvDestinationCurrency));
    }

    /** Turning the device while my currency's rate is asked: the app opens at home again. */
    @Test
    public void turningTheDeviceWhileTheRateIsAskedOpensTheHomeAgain() {
        DashboardActivity dash = login();
        click(dash, R.id.tvRates);
        await("the rates screen", () -> fragment(dash, AppConstants.TAG_EXCHANGE_RATE) != null);
        click(page(fragment(dash, AppConstants.TAG_EXCHANGE_RATE), ExchangeRateMyCurrencyFragment.class)
                .getView().findViewById(R.id.cvCurrency));
        Intent pickCountry = shadowOf(dash).peekNextStartedActivity();
        RateCountryListActivity countries = next(dash, RateCountryListActivity.class);
        click(row(countries.findViewById(R.id.rvCountryList), "India - "));
        RAKTransferTypeActivity type = next(countries, RAKTransferTypeActivity.class);
        click(type, R.id.cvBank);
        returnResult(countries, type);
        // The country list's result is delivered to the dashboard during the rotation. The
        // returned activity is the one rebuilt after it, and it must come back showing the home
        // fragment.
        DashboardActivity turned = rotateWhileAsking(dash, () -> shadowOf(dash).receiveResult(pickCountry,
                shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent()));
        awaitFragment(turned, AppConstants.DASHBOARD_TAG);
    }

    @Test
    public void topUpASavedLocalNumber() {
        DashboardActivity dash = login();
        // The server's own record of the customer: its balance changes as top-ups are paid, so
        // reading it after the flow shows the debit.
        Customer sara = server.bank.byMobile(MOBILE);
        click(dash, R.id.ivLocal);
        View list = topUpList(dash, LocalMobileTopUpFragment.class);
        click(row(list.findViewById(R.id.rvMobileTopUp), "Home"));
        await("the local recharge screen", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_LOCAL_DING_REQUEST) != null);
        View request = fragment(dash, AppConstants.MOBILE_TOP_UP_LOCAL_DING_REQUEST).getView();
        // The products load from the server; 20.00 is the total for the product at index 0, so
        // this wait marks the list as ready.
        await("the first product", () -> "20.00".equals(textOf(request, R.id.tvTotalAmount)));
        ((Spinner) request.findViewById(R.id.spnProducts)).setSelection(1);
        idle();
        // Selecting index 1 changes the total to that product's price of 55.00.
        assertEquals("55.00", textOf(request, R.id.tvTotalAmount));

        click(request.findViewById(R.id.rlNext));
        View confirm = confirmScreen(dash);
        // The confirmation lists the nickname, a label, and the number written with its country
        // code and spaced groups.
        assertTrue(text(confirm).contains("Home\nMobile number\n+971 55 123 4567"));
        click(confirm.findViewById(R.id.rlNext));
        await("the result", () -> fragment(dash, AppConstants.MOBILE_TOPUP_SUCCESS) != null);
        String result = text(fragment(dash, AppConstants.MOBILE_TOPUP_SUCCESS).getView());
        assertTrue(result, result.contains("AED 55.00"));
        assertTrue(result, result.contains("+971 55 123 4567"));
        // 2450.75 − 55.00 = 2395.75. The starting balance of 2450.75 is the one the limit test
        // finds unchanged.
        assertEquals(2395.75, sara.balance, 0.001);
        // Exactly one top-up is recorded for the customer.
        assertEquals(1, state().topUpsOf(sara.id).size());
    }

    @Test
    public void topUpASavedInternationalNumberWithAnAmountOfItsRange() {
        DashboardActivity dash = login();
        Customer sara = server.bank.byMobile(MOBILE);
        click(dash, R.id.ivInternational);
        View list = topUpList(dash, InternationalMobileTopUpFragment.class);
        click(row(list.findViewById(R.id.rvMobileTopUp), "Mum"));
        await("the international recharge screen", () -> fragment(dash, AppConstants.MOBILE_TOPUP_DING_TAG) != null);
        View request = fragment(dash, AppConstants.MOBILE_TOPUP_DING_TAG).getView();
        // The operator is taken from the saved number before any choice is made.
        assertEquals("Airtel India", textOf(request, R.id.tvOperator));
        ((Spinner) request.findViewById(R.id.spnRegion)).setSelection(1);
        idle();
        Spinner products = request.findViewById(R.id.spnProducts);
        // Entry 4 is the open-amount product, labelled with its AED 10 to 500 range.
        assertEquals("Any amount (AED 10 - 500)", products.getAdapter().getItem(4));
        products.setSelection(4);
        idle();
        assertEquals("Enter amount between AED 10 to AED 500", textOf(request, R.id.tvRangeText));
        ((EditText) request.findViewById(R.id.edtAmount)).setText("150");
        idle();
        // The amount is checked 2 s after the last key, then estimated by the server.
        await("the estimate", () -> "150.00".equals(textOf(request, R.id.tvTotalAmount)));
        assertEquals("3.75", textOf(request, R.id.tvFees));
        // The fee and the amount received come from the server's estimate for AED 150.
        assertEquals("3312.56", textOf(request, R.id.tvBenefAmount));

        click(request.findViewById(R.id.rlNext));
        View confirm = confirmScreen(dash);
        assertTrue(text(confirm).contains("Mum\nMobile number\n+91 98470 12345\nCountry\nIndia\nOperator\nAirtel India"));
        click(confirm.findViewById(R.id.rlNext));
        await("the result", () -> fragment(dash, AppConstants.MOBILE_TOPUP_SUCCESS) != null);
        assertTrue(text(fragment(dash, AppConstants.MOBILE_TOPUP_SUCCESS).getView()).contains("AED 150.00"));
        // 2450.75 − 150.00 = 2300.75, so the debit equals the total shown and the 3.75 fee is not
        // added on top.
        assertEquals(2300.75, sara.balance, 0.001);
    }

    @Test
    public void addVerifyAndDeleteTopUpBeneficiaries() {
        DashboardActivity dash = login();
        Customer sara = server.bank.byMobile(MOBILE);
        click(dash, R.id.ivInternational);
        View list = topUpList(dash, InternationalMobileTopUpFragment.class);

        // Add a number in Pakistan: the country comes from the picker, the code from the SMS.
        click(list.findViewById(R.id.rlNext));
        await("the add screen", () -> fragment(dash, AppConstants.ADD_BENEF_TAG) != null);
        View add = fragment(dash, AppConstants.ADD_BENEF_TAG).getView();
        click(add.findViewById(R.id.cvCode));
        Intent pickCountry = shadowOf(dash).peekNextStartedActivity();
        MobileRechargeCountryListActivity countries = next(dash, MobileRechargeCountryListActivity.class);
        // Typing "pak" filters the country list before the row is looked for.
        type(countries, R.id.edtSearch, "pak");
        click(row(countries.findViewById(R.id.rvCountryList), "Pakistan - "));
        returnResult(dash, pickCountry, countries);
        // The dialling code is filled in from the country chosen in the picker.
        assertEquals("+92", textOf(add, R.id.tvCode));
        ((EditText) add.findViewById(R.id.edtName)).setText("Cousin");
        ((EditText) add.findViewById(R.id.edtNumber)).setText("3111234567");
        idle();
        click(add.findViewById(R.id.rlNext));
        await("the code screen", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_OTP) != null);
        // The beneficiary is already stored, unverified, by the time the code screen opens.
        RatesTopUpEndpoints.Beneficiary cousin = beneficiary(sara, "Cousin");
        assertFalse(cousin.verified);
        View otp = fragment(dash, AppConstants.MOBILE_TOP_UP_OTP).getView();
        ((EditText) otp.findViewById(R.id.edtNumber)).setText(server.bank.lastOtp(RatesTopUpEndpoints.otpKey(cousin.id)));
        idle();
        click(otp.findViewById(R.id.rlNext));
        // Success closes the code screen and brings back the container's international page; both
        // are awaited before the row is checked.
        await("the list again", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_OTP) == null
                && page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), InternationalMobileTopUpFragment.class).getView() != null);
        // The same Beneficiary object held by the server has now been marked verified.
        assertTrue(cousin.verified);
        View again = page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), InternationalMobileTopUpFragment.class).getView();
        await("the new row", () -> row(again.findViewById(R.id.rvMobileTopUp), "Cousin") != null);

        // Delete "Mum".
        click(row(again.findViewById(R.id.rvMobileTopUp), "Mum").findViewById(R.id.ivRemove));
        Dialog sure = latestDialog();
        assertTrue(text(sure).contains("Delete selected beneficiary?"));
        clickInDialog("Ok");
        await("the row to go", () -> row(again.findViewById(R.id.rvMobileTopUp), "Mum") == null);
        // After "Ok" the server no longer lists a beneficiary with that nickname.
        assertNull(beneficiary(sara, "Mum"));
    }

    @Test
    public void topUpHistoryInPagesAndTheOlderList() {
        DashboardActivity dash = login();
        Customer sara = server.bank.byMobile(MOBILE);
        // The list the server keeps for the customer; the rows added to it below are served as her
        // history.
        List<RatesTopUpEndpoints.TopUp> made = state().topUpsOf(sara.id);
        // Twelve rows: i = 1 is the oldest (12 hours ago) and i = 12 the newest (1 hour ago), each
        // sending 10 × i, so the newest is AED 120 and the only failed one.
        for (int i = 1; i <= 12; i++) {
            RatesTopUpEndpoints.TopUp topUp = new RatesTopUpEndpoints.TopUp();
            topUp.id = String.valueOf(9000 + i);
            topUp.benefId = "5001";
            topUp.nickName = "Home";
            topUp.number = "+971 55 123 4567";
            topUp.operator = "du";
            topUp.currency = "AED";
            topUp.send = topUp.receive = 10 * i;
            topUp.created = LocalDateTime.now().minusHours(13 - i);
            topUp.validity = "";
            topUp.description = "";
            topUp.failed = i == 12;
            made.add(topUp);
        }

        click(dash, R.id.ivLocal);
        topUpList(dash, LocalMobileTopUpFragment.class);
        Fragment container = fragment(dash, AppConstants.TAG_MOBILE_TOPUP);
        ((ViewPager) container.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        CustomListView history = page(container, MobileTopUpDingTransactionHistoryFragment.class).getView().findViewById(R.id.listView1);
        await("the first page", () -> history.getVisibility() == View.VISIBLE && history.getAdapter() != null);
        // Newest first: 10 rows and the load-more row, then the last 2 when the list reaches its end.
        assertEquals(11, history.getAdapter().getCount());
        // Item 0 is the newest row, i = 12: 10 × 12 = 120.
        assertEquals("AED 120.00", ((com.branolia.pojo.TransferToConfirmation.Data) history.getAdapter().getItem(0)).getTotal_amount());
        // Each row tells its result: the newest failed, the one before it paid.
        assertTrue(text(history).contains("AED 120.00 recharge failed") && text(history).contains("AED 110.00 recharge successful"));
        // Scrolling to position 10, the load-more row, asks for the next page.
        history.smoothScrollToPosition(10);
        await("the second page", () -> history.getAdapter().getCount() == 13);
        // Item 11 is the oldest row, i = 1: 10 × 1 = 10.
        assertEquals("AED 10.00", ((com.branolia.pojo.TransferToConfirmation.Data) history.getAdapter().getItem(11)).getTotal_amount());

        // The older list, which nothing in the app opens, hosted as the dashboard hosts screens.
        dash.addFragment(new MobileTopUpTransactionHistoryFragment(), "MobileTopUpTransactionHistoryFragment");
        idle();
        CustomListView older = fragment(dash, "MobileTopUpTransactionHistoryFragment").getView().findViewById(R.id.listView1);
        await("the older list", () -> older.getVisibility() == View.VISIBLE && older.getAdapter() != null);
        assertEquals("12 rows and the load-more row", 13, older.getAdapter().getCount());
        assertTrue(text(older).contains("Home\n"));
        // Rows show "TU" and the id (9000 + 12 = 9012 for the failed one) followed by its status.
        assertTrue(text(older).contains("TU9012\nFailed\n") && text(older).contains("TU9011\nSuccessful\n"));
    }

    // ---- rules ----

    @Test
    public void newNumbersAreCheckedAndVerifiedWithTheirCode() {
        DashboardActivity dash = login();
        Customer sara = server.bank.byMobile(MOBILE);
        click(dash, R.id.ivLocal);
        View list = topUpList(dash, LocalMobileTopUpFragment.class);
        click(list.findViewById(R.id.rlNext));
        // The local list opens its own add screen, under a different tag from the international
        // one.
        await("the add screen", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_ADD_BENEF_LOCAL) != null);
        View add = fragment(dash, AppConstants.MOBILE_TOP_UP_ADD_BENEF_LOCAL).getView();
        ((EditText) add.findViewById(R.id.edtName)).setText("Work");
        ((EditText) add.findViewById(R.id.edtNumber)).setText("0421234567");
        idle();
        click(add.findViewById(R.id.rlNext));
        // A landline is refused and the number field cleared for another try.
        await("the refusal", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(text(latestDialog()).contains("Please enter a valid UAE mobile number"));
        clickInDialog("Ok, Got It");
        // After the refusal is acknowledged, the number field reads back empty.
        assertEquals("", textOf(add, R.id.edtNumber));

        ((EditText) add.findViewById(R.id.edtNumber)).setText("0509876543");
        idle();
        click(add.findViewById(R.id.rlNext));
        await("the code screen", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_BENEF_OTP) != null);
        View otp = fragment(dash, AppConstants.MOBILE_TOP_UP_BENEF_OTP).getView();
        // The code screen names the number the code was sent to.
        assertTrue(text(otp).contains("Sent to 0509876543"));
        RatesTopUpEndpoints.Beneficiary work = beneficiary(sara, "Work");
        String code = server.bank.lastOtp(RatesTopUpEndpoints.otpKey(work.id));
        ((EditText) otp.findViewById(R.id.edtNumber)).setText(code.equals("000000") ? "111111" : "000000");
        idle();
        click(otp.findViewById(R.id.rlNext));
        await("the wrong code message", () -> otp.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals("The code you entered is not correct. Please try again.", textOf(otp, R.id.tvError));
        // A wrong code leaves the beneficiary unverified and the code screen open.
        assertFalse(work.verified);

        ((EditText) otp.findViewById(R.id.edtNumber)).setText(code);
        idle();
        click(otp.findViewById(R.id.rlNext));
        // Success closes the code screen and brings back the container's local page; both are
        // awaited.
        await("the list again", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_BENEF_OTP) == null
                && page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), LocalMobileTopUpFragment.class).getView() != null);
        assertTrue(work.verified);
        // The list reloads: the new number is there, without the pending-verification mark.
        View again = page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), LocalMobileTopUpFragment.class).getView();
        await("the new row", () -> row(again.findViewById(R.id.rvMobileTopUp), "Work") != null);
        assertFalse(text(row(again.findViewById(R.id.rvMobileTopUp), "Work")).contains("Pending verification"));
    }

    /**
     * Each refusal is set up on the server just before its click and undone after it, so every
     * click meets only one rule.
     */
    @Test
    public void confirmationIsRefusedWithoutEmiratesIdWhilePendingAndOverTheMonthlyLimit() {
        DashboardActivity dash = login();
        Customer sara = server.bank.byMobile(MOBILE);
        click(dash, R.id.ivLocal);
        View list = topUpList(dash, LocalMobileTopUpFragment.class);
        click(row(list.findViewById(R.id.rvMobileTopUp), "Home"));
        await("the local recharge screen", () -> fragment(dash, AppConstants.MOBILE_TOP_UP_LOCAL_DING_REQUEST) != null
                && "20.00".equals(textOf(fragment(dash, AppConstants.MOBILE_TOP_UP_LOCAL_DING_REQUEST).getView(), R.id.tvTotalAmount)));
        click(fragment(dash, AppConstants.MOBILE_TOP_UP_LOCAL_DING_REQUEST).getView().findViewById(R.id.rlNext));
        View confirm = confirmScreen(dash);

        // The ID status is changed on the server just before the click and restored after the
        // dialog, so only this attempt is refused for it.
        sara.eidStatus = "not_added";
        click(confirm.findViewById(R.id.rlNext));
        awaitDialog("Add Emirates ID");
        latestDialog().dismiss();
        sara.eidStatus = "verified";

        // An earlier top-up with the beneficiary id used for "Home" in the history test, still
        // within its pendingUntil time an hour ahead, makes the server refuse with the pending
        // notice.
        RatesTopUpEndpoints.TopUp earlier = new RatesTopUpEndpoints.TopUp();
        earlier.id = "9001";
        earlier.benefId = "5001";
        earlier.created = LocalDateTime.now();
        earlier.pendingUntil = earlier.created.plusHours(1);
        state().topUpsOf(sara.id).add(earlier);
        click(confirm.findViewById(R.id.rlNext));
        await("the pending notice", () -> text(latestDialog()).contains("is still being processed"));
        clickInDialog("Ok, Got it");
        assertNotNull("code 4 keeps the confirmation", fragment(dash, AppConstants.MOBILE_TOPUP_CONFIRM));
        // Cleared so that the next attempt meets only the monthly limit.
        state().topUpsOf(sara.id).clear();

        // A limit of 10 is below the 20.00 product being confirmed.
        state().monthlyLimit = 10;
        click(confirm.findViewById(R.id.rlNext));
        await("the limit", () -> text(latestDialog()).contains("Limit Reached"));
        assertTrue(text(latestDialog()).contains("You can recharge up to AED 10.00 a month."));
        clickInDialog("Ok, Got it");
        // Unlike the pending refusal, the limit refusal closes the confirmation, and nothing is
        // debited or recorded.
        assertNull(fragment(dash, AppConstants.MOBILE_TOPUP_CONFIRM));
        assertEquals(2450.75, sara.balance, 0.001);
        assertTrue(state().topUpsOf(sara.id).isEmpty());
    }

    /**
     * The shadow applies only to this test; instrumentedPackages lets Robolectric instrument
     * okhttp3 so that the Builder can be shadowed.
     */
    @Test
    @Config(shadows = ShortCallTimeout.class, instrumentedPackages = "okhttp3")
    public void operatorsThatCannotBeReachedOrAnswerLate() {
        Customer sara = server.bank.byMobile(MOBILE);
        // Saved before login so that both numbers are already in the list when it first loads.
        RatesTopUpEndpoints.Beneficiary uncle = saved(sara, "Uncle", "+919447012345");
        RatesTopUpEndpoints.Beneficiary friend = saved(sara, "Friend", "+919712345678");
        DashboardActivity dash = login();

        // Vi cannot be reached: the failed screen, nothing debited.
        View confirm = intlConfirm(dash, "Friend");
        click(confirm.findViewById(R.id.rlNext));
        await("the failed screen", () -> fragment(dash, AppConstants.MOBILE_TOPUP_FAILED) != null);
        assertTrue(text(fragment(dash, AppConstants.MOBILE_TOPUP_FAILED).getView()).contains("The operator could not be reached"));
        assertEquals(2450.75, sara.balance, 0.001);

        // BSNL answers after the app has stopped waiting: the recharge is shown as debited.
        dash.onBackPressed();
        idle();
        confirm = intlConfirm(dash, "Uncle");
        click(confirm.findViewById(R.id.rlNext));
        await("the pending screen", () -> fragment(dash, AppConstants.MOBILE_TOPUP_TIMEOUT) != null);
        String shown = text(fragment(dash, AppConstants.MOBILE_TOPUP_TIMEOUT).getView());
        // The product at index 1 for this number costs AED 8.13: 2450.75 − 8.13 = 2442.62.
        assertTrue(shown, shown.contains("AED 8.13"));
        assertTrue(shown, shown.contains("Uncle"));
        assertTrue(shown, shown.contains("+91 94470 12345"));
        assertEquals(2442.62, sara.balance, 0.001);
        List<RatesTopUpEndpoints.TopUp> made = state().topUpsOf(sara.id);
        // The last recorded top-up is Uncle's and still pending; the first is Friend's, so the
        // failed attempt was recorded too.
        assertEquals("pending", made.get(made.size() - 1).status());
        assertEquals(uncle.id, made.get(made.size() - 1).benefId);
        assertEquals(friend.id, made.get(0).benefId);
    }

    /**
     * Every call of the app's OkHttp clients ends after 3 s at most, so the confirmation's 180-s
     * wait for an operator that answers late ends within the test, with the failure OkHttp gives
     * then ("timeout").
     */
    @Implements(value = OkHttpClient.Builder.class, isInAndroidSdk = false)
    public static class ShortCallTimeout {
        /**
         * The real builder instance that this shadow stands beside.
         */
        @RealObject
        private OkHttpClient.Builder builder;

        @Implementation
        protected OkHttpClient.Builder readTimeout(long timeout, TimeUnit unit) {
            // The @Direct reflector runs the real readTimeout rather than this shadow again, so
            // the app's own read timeout is still set.
            reflector(BuilderReflector.class, builder).readTimeout(timeout, unit);
            // callTimeout bounds the whole call, so the app's 180-second wait ends after 3 s. The
            // builder is returned so chained calls keep working.
            return builder.callTimeout(3, TimeUnit.SECONDS);
        }

        /**
         * A reflector over the real Builder, used to reach the method this shadow replaces.
         */
        @ForType(OkHttpClient.Builder.class)
        interface BuilderReflector {
            @Direct
            OkHttpClient.Builder readTimeout(long timeout, TimeUnit unit);
        }
    }

    // ---- helpers ----

    private DashboardActivity login() {
        // Logs in with the shared mobile number and returns the dashboard that is shown after
        // login.
        DashboardActivity dash = Login.withMobile(this, MOBILE, "Secure123");
        return dash;
    }

    /** A verified number abroad of the customer, as if added and verified earlier. */
    private RatesTopUpEndpoints.Beneficiary saved(Customer customer, String name, String number) {
        // intlBeneficiary builds the record from the number; the owner, nickname and verified flag
        // set here make it look added and verified earlier.
        RatesTopUpEndpoints.Beneficiary beneficiary = state().intlBeneficiary(number);
        beneficiary.customerId = customer.id;
        beneficiary.nickName = name;
        beneficiary.verified = true;
        state().beneficiariesOf(customer.id).add(beneficiary);
        return beneficiary;
    }

    /** From the dashboard to the confirmation of the first product of a saved number abroad. */
    private View intlConfirm(DashboardActivity dash, String name) {
        click(dash, R.id.ivInternational);
        View list = topUpList(dash, InternationalMobileTopUpFragment.class);
        // The list can show rows before this one is bound, so the wait is for the named row
        // itself.
        await(name, () -> row(list.findViewById(R.id.rvMobileTopUp), name) != null);
        click(row(list.findViewById(R.id.rvMobileTopUp), name));
        await("the international recharge screen", () -> fragment(dash, AppConstants.MOBILE_TOPUP_DING_TAG) != null);
        View request = fragment(dash, AppConstants.MOBILE_TOPUP_DING_TAG).getView();
        ((Spinner) request.findViewById(R.id.spnProducts)).setSelection(1);
        idle();
        click(request.findViewById(R.id.rlNext));
        return confirmScreen(dash);
    }

    private RatesTopUpEndpoints.State state() {
        // All the top-up data the tests read or change lives in this state, bound to the server's
        // bank.
        return RatesTopUpEndpoints.state(server.bank);
    }

    private RatesTopUpEndpoints.Beneficiary beneficiary(Customer customer, String name) {
        // Linear search by nickname that returns the first match, or null when there is none; the
        // delete check relies on that null.
        for (RatesTopUpEndpoints.Beneficiary beneficiary : state().beneficiariesOf(customer.id)) {
            if (beneficiary.nickName.equals(name)) {
                return beneficiary;
            }
        }
        return null;
    }

    /** The page of a tabbed container (ViewPager of child fragments) of the given type. */
    private static <T extends Fragment> T page(Fragment container, Class<T> type) {
        // Returns the first attached child of the given type, or null while none is attached,
        // which is why the await conditions test for null.
        for (Fragment child : container.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }

    /** The top-up container's local or international list, once its beneficiaries have loaded. */
    private View topUpList(DashboardActivity dash, Class<? extends Fragment> type) {
        // Passes only once the container, its page, the page's view and a visible list with at
        // least one row all exist; an empty list never passes.
        await("the top-up list", () -> fragment(dash, AppConstants.TAG_MOBILE_TOPUP) != null
                && page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), type) != null
                && page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), type).getView() != null
                && page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), type).getView()
                        .findViewById(R.id.rvMobileTopUp).getVisibility() == View.VISIBLE
                && ((RecyclerView) page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), type).getView()
                        .findViewById(R.id.rvMobileTopUp)).getChildCount() > 0);
        return page(fragment(dash, AppConstants.TAG_MOBILE_TOPUP), type).getView();
    }

    private View confirmScreen(DashboardActivity dash) {
        // Waits for the confirmation fragment and returns its view.
        return awaitFragment(dash, AppConstants.MOBILE_TOPUP_CONFIRM).getView();
    }

    /** The row of a list that shows the text (a name, a country), scrolled into view; or null. */
    private View row(View list, String wanted) {
        RecyclerView rows = (RecyclerView) list;
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            // A RecyclerView holds views only for rows near the screen, so each position is
            // scrolled into view and laid out before the children are searched; the first match is
            // returned.
            rows.scrollToPosition(position);
            idle();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (withText(rows.getChildAt(i), wanted) != null) {
                    return rows.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    private void returnResult(Activity opener, Activity opened) {
        // Takes the opener's pending start-for-result request for its intent, which the
        // three-argument returnResult uses to deliver the opened screen's result.
        returnResult(opener, shadowOf(opener).getNextStartedActivityForResult().intent, opened);
    }
}
