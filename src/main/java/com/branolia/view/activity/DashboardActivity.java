/*
 * Runs the signed-in home screen: in onCreate it either sends a user with no session token to
 * MobileLoginActivity, or copies the login extras into preferences and notification tags and shows
 * the dashboard fragment. Every screen is pushed through addFragment, which swaps the single
 * container and names the back-stack entry after the tag. A back-stack listener restyles the
 * toolbar from the top entry's name. onBackPressed and the pop helpers choose how far to unwind
 * from the names of the top two entries. onNewIntent turns links and pushes that arrive later into
 * a transfer request whose answer opens a money-transfer screen.
 */
package com.branolia.view.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branolia.app.R;
import com.branolia.notification.NotificationTags;
import com.branolia.pojo.DeepLink.RecentBenefTransaction;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.dialog.ConfirmDialog;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import com.branolia.view.fragments.MoneyTransferContainerFragment;
import com.branolia.view.fragments.MoneyTransferRequestFragment;
import com.branolia.view.fragments.NotificationFragment;
import com.branolia.view.fragments.ProfileFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends BaseActivity implements BaseFragment.FragmentCallback, BaseFragment.ToolbarHost {

    public static String messageProgressAction = "message progress";
    /**
     * Action that makes ToolbarRefreshReceiver rebuild the options menu; the same receiver listens
     * for it through registerReceiver in onCreate and through LocalBroadcastManager between
     * onResume and onPause.
     */
    public static String notificationReceivedAction = "notification_received";
    public Toolbar toolbar;
    /**
     * Set only when the launching intent carries a "data" extra; otherwise it stays null.
     */
    LoginPojo.Data userData;
    /**
     * Dismissed in onDestroy when it is non-null and still showing.
     */
    private LoadingDialog progressDialog;
    private ToolbarRefreshReceiver receiver;
    /**
     * Taken from the "card_num" extra, so it is null when that extra is absent.
     */
    private String cardNumber;
    /**
     * Index into nationalities and nationalityTexts for the user's code, or -1 when the code is
     * not one of the six.
     */
    private int nationalityIndex = -1;
    /**
     * Nationality codes, as the login answer's "nationality" field carries them, that have their
     * own notification tags and money-transfer text. Any other nationality counts as "ROW".
     */
    private final String[] nationalities = {"IN", "PK", "BD", "LK", "PH", "NP"};
    /**
     * Money-transfer text shown on the dashboard's country card, one per entry of nationalities.
     */
    private final String[] nationalityTexts = {
            "Send money to India in minutes at great rates.",
            "Send money to Pakistan in minutes at great rates.",
            "Send money to Bangladesh in minutes at great rates.",
            "Send money to Sri Lanka in minutes at great rates.",
            "Send money to the Philippines in minutes at great rates.",
            "Send money to Nepal in minutes at great rates."};
    /**
     * The tags for all known codes are removed first, so a user whose nationality changed keeps no
     * old tag. Then one transfer-state tag is added. For "PK" with isRak_trn_done() true, the
     * result is "PK" plus "PK_and_Send_money_before". For an unlisted code such as "US" with
     * false, the result is only "ROW_and_Not_send_money_before", because no bare "ROW" tag is
     * added. A fixed tag is added for every user, and "RMT_ready" follows isRmt_ready().
     */
    private void trackNationality(LoginPojo.Data obj) {
        // Refresh notification tags for the user's nationality and transfer state
        NotificationTags.addTag("BranoLia");

        // Three removals per code, eighteen in all: the bare code and both transfer-state
        // variants.
        for (int i = 0; i < nationalities.length; i++) {
            NotificationTags.removeTag(nationalities[i]);
            NotificationTags.removeTag(nationalities[i] + "_and_Send_money_before");
            NotificationTags.removeTag(nationalities[i] + "_and_Not_send_money_before");
        }
        // The check uses equals, so case must match; a null nationality is not in the list and
        // takes the ROW branch.
        if (Arrays.asList(nationalities).contains(obj.getNationality())) {
            NotificationTags.removeTag("ROW_and_Send_money_before");
            NotificationTags.removeTag("ROW_and_Not_send_money_before");
            NotificationTags.addTag(obj.getNationality());
            if (obj.isRak_trn_done()) {
                NotificationTags.addTag(obj.getNationality() + "_and_Send_money_before");
                NotificationTags.removeTag(obj.getNationality() + "_and_Not_send_money_before");
            } else {
                NotificationTags.addTag(obj.getNationality() + "_and_Not_send_money_before");
                NotificationTags.removeTag(obj.getNationality() + "_and_Send_money_before");
            }
        } else {
            if (obj.isRak_trn_done()) {
                NotificationTags.addTag("ROW_and_Send_money_before");
                NotificationTags.removeTag("ROW_and_Not_send_money_before");
            } else {
                NotificationTags.addTag("ROW_and_Not_send_money_before");
                NotificationTags.removeTag("ROW_and_Send_money_before");
            }
        }
        if (obj.isRmt_ready()) {
            NotificationTags.addTag("RMT_ready");
        } else {
            NotificationTags.removeTag("RMT_ready");
        }
    }
    /**
     * Restores the dashboard look. setSupportActionBar is called again each time, so toolbar must
     * already be assigned. It runs for the first screen, whenever the stack is down to one entry,
     * and when HOME_TAG is on top.
     */
    private void resetToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setIcon(R.drawable.ic_head_login);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setElevation(0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
        refreshStatusBar();
    }



    /**
     * fragmentTag must not be null, since equals is called on it. Cancel only closes the dialog.
     * YES closes it and then leaves the flow by tag. The loan OTP screen clears the stack to a
     * fresh dashboard. The money-transfer OTP screen queues three pops through popToDashboard. Any
     * other tag queues two pops through popBackOnce, so from a stack of depth 3 the user lands on
     * the bottom entry.
     */
    private void showCancelDialog(final String fragmentTag) {
        MessageDialog dialog = new MessageDialog(this, 0);
        dialog.setTitle("Warning");
        dialog.setShowCancelButton(true);
        dialog.setMessage("Do you want to cancel the transaction?");
        dialog.setButtonText("YES");
        dialog.setShowIcon(true);
        dialog.setCancelClickListener(null);
        dialog.setOkClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog messageDialog) {
                messageDialog.dismiss();
                if (fragmentTag.equals("LoanSalaryAdvanceOTPFragment")) {
                    replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD_TAG);
                } else if (fragmentTag.equalsIgnoreCase(AppConstants.MONEY_TRANSFER_OTP_TAG)) {
                    popToDashboard();
                } else {
                    popBackOnce();
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts the single "clicked" field, which is "" for a link and "push" for a notification from
     * onNewIntent. A status of "success" in any case opens MoneyTransferRequestFragment with the
     * answer's data under "response" and an empty "name". Otherwise, code "1" opens the transfer
     * container. Any other answer, and any network failure, only closes the loading dialog.
     */
    private void requestTransaction(String clicked) {
        final LoadingDialog loadingDialog = LoadingDialog.create(DashboardActivity.this);
        loadingDialog.setMessage("Processing");
        ApiClient http = new ApiClient();
        Call<RecentBenefTransaction> call = http.service().postClick(buildClickedParams(clicked));
        call.enqueue(new Callback<RecentBenefTransaction>() {
            @Override
            public void onResponse(Call<RecentBenefTransaction> call, Response<RecentBenefTransaction> response) {
                loadingDialog.dismiss();
                // The body's status and code are read only after ResponseValidator accepts it.
                if (ResponseValidator.isValid(response.body(), DashboardActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new MoneyTransferRequestFragment();
                        Bundle args = new Bundle();
                        args.putString("name", "");
                        args.putSerializable("response", response.body().getData());
                        fragment.setArguments(args);
                        addFragment(fragment, AppConstants.MONEY_TRANSFER_REQUEST_TAG);
                    } else if (response.body().getCode().equals("1")) {
                        addFragment(new MoneyTransferContainerFragment(), AppConstants.MONEY_TRANSFER_CONTAINER_TAG);
                    }
                }
            }

            @Override
            public void onFailure(Call<RecentBenefTransaction> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Wraps the value in a one-entry map; "push" becomes {clicked=push}.
     */
    private Map<String, String> buildClickedParams(String clicked) {
        Map<String, String> params = new HashMap<>();
        params.put("clicked", clicked);
        return params;
    }

    /**
     * Returns the user to a single screen. ANDing with the complement of
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR clears that one bit and keeps the other flags.
     * popBackStack(null, POP_BACK_STACK_INCLUSIVE) removes every entry. Both the pop and the add
     * are queued on the fragment manager, so they run in that order and the new fragment ends up
     * as the only entry. Any exception is swallowed, and the screen then stays as it was.
     */
    public void replaceFragmentClearStack(Fragment fragment, String tag) {
        try {
            toolbar.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
            // If the tag equals AppConfig.NO_TAG, the stack is not cleared, and addFragment also
            // ignores that tag, so nothing changes.
            String backStateId = AppConfig.NO_TAG;
            if (!backStateId.equalsIgnoreCase(tag)) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            addFragment(fragment, tag);
        } catch (Exception ex) {
        }
    }

    /**
     * The keyboard is hidden first so it does not stay over the screen underneath. Nothing is
     * popped unless getBackStackEntryCount() is above 1. The pop is queued and runs after the
     * caller returns, so callers can still add the next screen, and the count read after it is
     * the one from before: at 2, the pop goes back to the dashboard and the light status bar flag
     * is cleared.
     */
    public void popBackStackSafely() {
        hideKeyboard(this);
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                String backStateId = AppConstants.HOME_TAG;
                if (!AppConfig.NO_TAG.equalsIgnoreCase(backStateId)) {
                    getSupportFragmentManager().popBackStack();
                    if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                        }
                    }
                }
            } else {
                // Last screen on the stack: ask before leaving
                new ConfirmDialog(this, true);
            }
        } catch (Exception ex) {
            // The exception is only printed, and the back stack is left as it was.
            ex.printStackTrace();
        }
    }

    /**
     * Each of the three pops goes through the guard in popBackStackSafely. The pops are queued,
     * so all three calls see the depth from before the first.
     */
    public void popToDashboard() {
        // From a stack of depth 4 (the dashboard and three screens), all three calls see 4, and
        // the three queued pops leave only the dashboard.
        popBackStackSafely();
        popBackStackSafely();
        popBackStackSafely();
    }

    /**
     * Despite the name, this queues two pops, both guarded by the depth read before either runs.
     */
    public void popBackOnce() {
        popBackStackSafely();
        popBackStackSafely();
    }

    public void setCardNumber(String c) {
        cardNumber = c;
    }

    /**
     * Reads "show_aas_offer", which is a different extra from the "aas_offer" that isAasOffer and
     * the dashboard arguments read; it defaults to false.
     */
    public boolean isShowAasOffer() {
        return getIntent().getBooleanExtra("show_aas_offer", false);
    }

    /**
     * Either redirects to login or builds the signed-in screen; only the second path assigns
     * toolbar and receiver, so the other methods must tolerate both being null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Set before the token check, so it is true even on the path that redirects to login.
        AppConfig.loggedIn = true;
        // AppConfig.sessionToken must be non-null here; an empty token means the user is not
        // signed in.
        if (AppConfig.sessionToken.length() == 0) {
            String action = getIntent().getDataString();
            Intent loginIntent = new Intent(this, MobileLoginActivity.class);

            // A viewed link that does not point at "deep-link.php" gets a "deeplink" extra, so the
            // login screen knows a link is waiting; other links add nothing.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && action != null) {
                if (!action.contains("deep-link.php")) {
                    loginIntent.putExtra("deeplink", "deeplink");
                }
            }
            // NEW_TASK together with CLEAR_TASK clears the whole task, this activity included, so
            // Back from login cannot return to a dashboard that has no session.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
        } else {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // Clears every status-bar notification the app has posted once the dashboard opens.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
            // The overflow icon is set before resetToolbar hands the toolbar to
            // setSupportActionBar.
            Drawable overflowIcon = AppCompatResources.getDrawable(this, R.drawable.ic_more);
            toolbar.setOverflowIcon(overflowIcon);
            resetToolbar();
            if (getIntent() != null) {
                setCardNumber(getIntent().getStringExtra("card_num"));
                PreferenceHelper pref = new PreferenceHelper(this);
                // Stored even when the extra is missing, in which case the value is null.
                pref.putString(PreferenceHelper.KEY_SERVICE_RESTRICTION_MOBILE, getServiceRestrictionMobile());
                if (getIntent().hasExtra("data")) {
                    userData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
                    new PreferenceHelper(this).putString("nationality_icon", userData.getNationality_icon());
                    new PreferenceHelper(this).putString("mob_num", userData.getMob_num());
                    new PreferenceHelper(this).putString(PreferenceHelper.KEY_VIDEO_URL, userData.getVideo_url());
                    new PreferenceHelper(this).putString("show_eid_msg_screen", userData.getShow_eid_msg_screen());
                    // Name and currency code joined as "name (code)", for example "Nepal (NPR)".
                    new PreferenceHelper(this).putString("nationality_name_code", userData.getNationality_name() + " (" + userData.getCurrency_code() + ")");
                    trackNationality(userData);
                    // The six codes are distinct, so at most one index matches; for example, "LK"
                    // gives 3 and the Sri Lanka text.
                    for (int i = 0; i < nationalities.length; i++) {
                        if (nationalities[i].equals(userData.getNationality())) {
                            nationalityIndex = i;
                        }
                    }
                    // A nationality outside the list stores an empty string instead of a text.
                    new PreferenceHelper(this).putString("nationality_mt_text", nationalityIndex != -1 ? nationalityTexts[nationalityIndex] : "");
                    new PreferenceHelper(this).putBoolean(PreferenceHelper.KEY_FIRST_TRANSACTION, userData.isIs_first_trn());
                    new PreferenceHelper(this).putInt(PreferenceHelper.KEY_TRN_DONE_COUNT, userData.getTrn_done_count());
                    // The dashboard's send-money and rates tiles read these two: a blue card opens
                    // them only while transfers (rak_enabled "1") are enabled.
                    new PreferenceHelper(this).putString(PreferenceHelper.KEY_CARD_TYPE, userData.getBlue_card_status() != null && userData.getBlue_card_status().length() > 0 ? "blue" : "yellow");
                    // Only the exact string "1" counts as enabled; null and every other value
                    // store "disabled".
                    new PreferenceHelper(this).putString(PreferenceHelper.KEY_TRANSFER_STATUS, "1".equals(userData.getRak_enabled()) ? "enabled" : "disabled");
                }
                // Cleared whenever an intent is present, whether or not "data" came with it.
                AppConfig.pendingData = null;
            }
            new PreferenceHelper(this).clearValue("");
            // A missing "balance_activated" extra leaves the stored flag untouched. "0" stores
            // false, and any other value, such as "1" or "yes", stores true.
            if (getBalanceActivated() != null) {
                if (getBalanceActivated().equalsIgnoreCase("0")) {
                    new PreferenceHelper(this).saveBoolean(PreferenceHelper.KEY_BALANCE_ACTIVATED, false);
                } else {
                    new PreferenceHelper(this).saveBoolean(PreferenceHelper.KEY_BALANCE_ACTIVATED, true);
                }
            }
            // Same rule for "transaction_activated", stored through storeBoolean instead of
            // saveBoolean.
            if (getTransactionActivated() != null) {
                if (getTransactionActivated().equalsIgnoreCase("0")) {
                    new PreferenceHelper(this).storeBoolean(PreferenceHelper.KEY_TRANSACTION_ACTIVATED, false);
                } else {
                    new PreferenceHelper(this).storeBoolean(PreferenceHelper.KEY_TRANSACTION_ACTIVATED, true);
                }
            }
            Fragment fragment = new NewDashboardFragment();
            Bundle args = new Bundle();
            // Each argument falls back to a default when its extra is absent. Note that
            // "show_eid_popup" defaults to true, while the other booleans default to false.
            args.putBoolean("eid_expiry", getIntent().getBooleanExtra("eid_expiry", false));
            args.putString("msg", getIntent().getStringExtra("msg"));
            // A missing "code" becomes "" rather than being left out of the bundle.
            if (getIntent().hasExtra("code"))
                args.putString("code", getIntent().getStringExtra("code"));
            else
                args.putString("code", "");
            args.putBoolean("aas_offer", getIntent().getBooleanExtra("aas_offer", false));
            args.putBoolean("show_eid_popup", getIntent().getBooleanExtra("show_eid_popup", true));
            if (getIntent().hasExtra("in_app_popup_url"))
                args.putString("in_app_popup_url", getIntent().getStringExtra("in_app_popup_url"));
            else
                args.putString("in_app_popup_url", "");
            // A push carries "notification" without "deeplink"; either one makes the fragment ask
            // for the recent transfer, and "notification" marks it as a push.
            if (getIntent().hasExtra("deeplink") || getIntent().hasExtra("notification")) {
                args.putString("deeplink", "deeplink");
                if (getIntent().hasExtra("notification")) {
                    args.putString("notification", "deeplink");
                } else {
                    args.putString("notification", "");
                }
            } else {
                // With neither extra present, only "deeplink" is set to ""; "notification" is left
                // out of the bundle entirely.
                args.putString("deeplink", "");
            }
            fragment.setArguments(args);
            // This is the first entry, named DASHBOARD_TAG, so a back-stack count of 1 means the
            // dashboard is alone.
            addFragment(fragment, AppConstants.DASHBOARD_TAG);
            // Restyle the toolbar for whichever fragment is now on top of the back stack
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    // When getBackStackEntryCount() is 1 or less, the dashboard look is restored whatever the tag.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        // Entry names are the tags given to addFragment, so this is the tag of the
                        // screen now showing.
                        final String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                        // resetToolbar also turns the up arrow back off, undoing the
                        // setDisplayHomeAsUpEnabled(true) just above.
                        if (tag.equalsIgnoreCase(AppConstants.HOME_TAG)) {
                            resetToolbar();
                        } else {
                            // The notifications screen gets a white toolbar with elevation 5, a
                            // back arrow tinted to the status-bar colour and a title coloured
                            // through HTML.
                            if (tag.equalsIgnoreCase(AppConstants.NOTIFICATION_TAG)) {
                                Drawable icon = getResources().getDrawable(R.drawable.ico_navbar_back);
                                icon.setColorFilter(getResources().getColor(R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
                                getSupportActionBar().setHomeAsUpIndicator(icon);
                                getSupportActionBar().setIcon(R.drawable.ic_head_login);
                                getSupportActionBar().setElevation(5);
                                toolbar.setBackgroundColor(Color.WHITE);
                                setStatusBarColor(getResources().getColor(R.color.colorStatusBar));
                                getSupportActionBar().setTitle(Html.fromHtml("<font color='#25204D'>Notifications </font>"));
                            } else {
                                // For all other screens, the defaults are a white back arrow,
                                // white title text and a cleared light-status-bar bit. The
                                // branches below then override them, and the first matching test
                                // wins. A tag that starts with "Money" but contains "Loan" takes
                                // the Money branch. "UpdateEIDFragment" matches the
                                // case-insensitive "UpdateEidFragment" test before reaching the
                                // UpdateEID prefix test.
                                toolbar.setVisibility(View.VISIBLE);
                                Drawable iconBack = getResources().getDrawable(R.drawable.ico_navbar_back);
                                iconBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                                getSupportActionBar().setHomeAsUpIndicator(iconBack);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                                }
                                toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
                                // Profile, top-up and privacy screens get the dark back icon,
                                // primary-coloured title and the standard status bar.
                                if (tag.equalsIgnoreCase(AppConstants.PROFILE_TAG) || tag.startsWith("MobileTopUp") || tag.equals("PrivacyPolicy")) {
                                    getSupportActionBar().setSubtitle(null);
                                    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
                                    toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryNew));
                                    refreshStatusBar();
                                } else if (tag.startsWith("Money")) {
                                    if (!tag.equalsIgnoreCase(AppConstants.MONEY_TRANSFER_CONTAINER_TAG)) {
                                        tag.equalsIgnoreCase(AppConstants.EXCHANGE_TAG);
                                    }
                                    getSupportActionBar().setSubtitle(null);
                                    // These titles are only reached when the tag also starts with
                                    // "Money", since this branch is entered only then.
                                    if (tag.equals(AppConstants.MONEY_TRANSFER_TAG)) {
                                        getSupportActionBar().setTitle("Money Transfer");
                                    } else if (tag.equals(AppConstants.ADD_BENEFICIARY_TAG) || tag.equals(AppConstants.BENEFICIARY_DETAILS_TAG)
                                            || tag.equals(AppConstants.BENEFICIARY_BANK_TAG) || tag.equals(AppConstants.BENEFICIARY_CONFIRM_TAG)) {
                                        getSupportActionBar().setTitle("Add Beneficiary");
                                    }
                                    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
                                    toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryNew));
                                    refreshStatusBar();
                                } else if (tag.startsWith("SMS")) {
                                    getSupportActionBar().setSubtitle(null);
                                    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
                                    toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryNew));
                                    refreshStatusBar();
                                } else if (tag.startsWith("Card")) {
                                    getSupportActionBar().setElevation(0);
                                    getSupportActionBar().setSubtitle(null);
                                    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
                                    toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryNew));
                                    setStatusBarColor(getResources().getColor(R.color.bg_color_dashboard));
                                    refreshStatusBar();
                                } else if (tag.equalsIgnoreCase(AppConstants.PAYMENT_TAG)) {
                                    getSupportActionBar().setSubtitle(null);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPaymentToolbar));
                                    setStatusBarColor(getResources().getColor(R.color.colorPaymentstatusBar));
                                    getSupportActionBar().setTitle("Payment");
                                } else if (tag.contains("Loan")) {
                                    getSupportActionBar().setTitle("Advance Against Salary");
                                    setStatusBarColor(getResources().getColor(R.color.colorLoanstatusBar));
                                    getSupportActionBar().setSubtitle(null);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorLoanToolbar));
                                } else if (tag.contains("ExchangeRate")) {
                                    getSupportActionBar().setSubtitle(null);
                                    getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
                                    toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryNew));
                                    refreshStatusBar();
                                } else if (tag.equalsIgnoreCase("UpdateEidFragment")) {
                                    getSupportActionBar().setTitle("Update Emirates ID");
                                    getSupportActionBar().setSubtitle(null);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                } else if (tag.equalsIgnoreCase(AppConstants.DEALS_TAG)) {
                                    getSupportActionBar().setSubtitle(null);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorDealsToolbar));
                                    setStatusBarColor(getResources().getColor(R.color.colorDealsstatusBar));
                                    getSupportActionBar().setTitle("Deals");
                                } else if (tag.equals("ContactUsFragment")) {
                                    getSupportActionBar().setTitle("Contact Us");
                                    getSupportActionBar().setSubtitle(null);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                } else if (tag.startsWith("Changepwd") || tag.startsWith("UpdateEID") || tag.startsWith("Selfie")) {
                                    getSupportActionBar().setSubtitle(null);
                                    if (tag.startsWith("Changepwd")) {
                                        toolbar.setTitle("Change Password");
                                    } else if (tag.startsWith("UpdateEID")) {
                                        toolbar.setTitle("Update Emirates ID");
                                    } else {
                                        toolbar.setTitle("");
                                    }
                                    // Every tag in this group except exactly "ChangepwdFragment"
                                    // gets a white toolbar. setSystemUiVisibility here replaces
                                    // all flags with the light-status-bar flag alone, rather than
                                    // adding it.
                                    if (!tag.equals("ChangepwdFragment")) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                        }
                                        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back));
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                                        setStatusBarColor(getResources().getColor(R.color.colorWhite));
                                        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.actionbarTextSize);
                                    }
                                    // This hides the toolbar only for tags that also start with
                                    // one of the three prefixes above.
                                    if (tag.equals(AppConstants.HIDDEN_TOOLBAR_TAG) || tag.equals(AppConstants.BLANK_TAG)) {
                                        toolbar.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Any tag matched by no test gets the primary colour and no
                                    // subtitle.
                                    getSupportActionBar().setSubtitle(null);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                }
                            }
                            // A new listener replaces the old one on every change and captures
                            // this tag. Pressing the arrow on an OTP screen asks before
                            // cancelling; anywhere else, it acts like Back.
                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (tag.equalsIgnoreCase(AppConstants.MONEY_TRANSFER_OTP_TAG) || tag.equalsIgnoreCase(AppConstants.SALARY_OTP_TAG) || tag.equals("LoanSalaryAdvanceOTPFragment")) {
                                        showCancelDialog(tag);
                                    } else {
                                        onBackPressed();
                                    }
                                }
                            });
                        }
                    } else {
                        // With one entry or none, the dashboard look is restored whatever the tag.
                        resetToolbar();
                    }
                }
            });
            // A single instance is registered twice, and each registration is undone by its
            // counterpart: this one in onDestroy, the local one in onPause.
            receiver = new ToolbarRefreshReceiver();
            // From Android 13 a receiver of the app's own broadcasts says it is not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(receiver, new IntentFilter(notificationReceivedAction), Context.RECEIVER_NOT_EXPORTED);
            else
            registerReceiver(receiver, new IntentFilter(notificationReceivedAction));
            Intent intent = getIntent();
            intent.getAction();
            intent.getData();
        }
    }

    /**
     * replace keeps only one fragment in R.id.fragment, and addToBackStack(tag) names the entry so
     * that the listener, onBackPressed and isVisibleToUser can read it. The commit is queued, not
     * immediate. A tag equal to AppConfig.NO_TAG is ignored. An exception from commit, such as the
     * IllegalStateException raised after the state is saved, is swallowed, and the screen is then
     * not shown.
     */
    public void addFragment(Fragment fragment, String tag) {
        try {
            if (!AppConfig.NO_TAG.equalsIgnoreCase(tag)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment, fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
                getSupportFragmentManager().getBackStackEntryCount();
            }
        } catch (Exception ioe) {
        }
    }

    /**
     * The dashboard fragment's name for addFragment.
     */
    public void openFragment(Fragment fragment, String tag) {
        addFragment(fragment, tag);
    }

    /**
     * The loan gift dialog may be offered when the login answer asked to show the AAS offer.
     */
    public boolean canShowLoanGift() {
        return isShowAasOffer();
    }

    /**
     * True while the dashboard is the screen the user sees: the activity is not finishing and the
     * dashboard entry is on top of the back stack (or the stack is still empty).
     */
    public boolean isVisibleToUser() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // With [DASHBOARD_TAG, PROFILE_TAG], the top name is not the dashboard, so the result is
        // false; a count of 0, before the first commit has run, gives true.
        return !isFinishing() && (count == 0 || AppConstants.DASHBOARD_TAG.equals(manager.getBackStackEntryAt(count - 1).getName()));
    }

    @Override
    public void setToolbarTitle(String title) {
        if (title != null) {
            try {
                toolbar.setTitle(title);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showConnectionError() {
        MessageDialog alert = new MessageDialog(this, 0);
        alert.setCancelable(true);
        alert.setTitle("Connection Error");
        alert.setMessage(getString(R.string.error_in_server_connection_please_try_later));
        alert.setButtonText("Ok, Got It");
        alert.setOkClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog messageDialog) {
                messageDialog.dismiss();
            }
        });
        alert.show();
    }

    @Override
    public void onBackPressed() {
        try {
            String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            String backStateName = "tag";
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                backStateName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
            }
            // The fragment is looked up by the same tag that named its entry, because addFragment
            // uses one tag for both.
            Fragment visibleFragment = getSupportFragmentManager().findFragmentByTag(tag);
            // A BackHandler fragment that answers false keeps the screen as it is. If it answers
            // true and the entry below is the transfer flow, a new container is pushed instead of
            // popping.
            if (visibleFragment instanceof BackHandler) {
                boolean canGoBack = ((BackHandler) visibleFragment).canGoBack();
                if (canGoBack) {
                    if (backStateName.equals(AppConstants.MONEY_TRANSFER_FLOW_TAG)) {
                        addFragment(new MoneyTransferContainerFragment(), AppConstants.MONEY_TRANSFER_CONTAINER_TAG);
                    } else {
                        super.onBackPressed();
                    }
                }
            } else if (tag != null && backStateName != null) {
                if (tag.equals(AppConstants.MONEY_TRANSFER_OTP_TAG) || tag.equalsIgnoreCase(AppConstants.SALARY_OTP_TAG) || tag.equals("LoanSalaryAdvanceOTPFragment")) {
                    showCancelDialog(tag);
                } else if (tag.equalsIgnoreCase(AppConstants.SALARY_TAG) || tag.equalsIgnoreCase(AppConstants.MAIN_TAG) || tag.equals(AppConstants.MONEY_TRANSFER_CONTAINER_TAG)) {
                    if (backStateName.equals(AppConstants.DASHBOARD_TAG) || backStateName.equals(AppConstants.WELCOME_TAG)) {
                        popBackStackSafely();
                    } else {
                        replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD_TAG);
                    }
                } else if (!backStateName.equalsIgnoreCase(AppConstants.MONEY_TRANSFER_CONTAINER_TAG)) {
                    if (tag.equalsIgnoreCase(AppConstants.TRANSFER_START_TAG) || tag.equalsIgnoreCase(AppConstants.TRANSFER_STEP_TAG)) {
                        Fragment fragment = new MoneyTransferContainerFragment();
                        addFragment(fragment, AppConstants.MONEY_TRANSFER_CONTAINER_TAG);
                    } else if (backStateName.equals(AppConstants.MONEY_TRANSFER_FLOW_TAG)) {
                        Fragment fragment = new MoneyTransferContainerFragment();
                        addFragment(fragment, AppConstants.MONEY_TRANSFER_CONTAINER_TAG);
                    } else if (backStateName.equalsIgnoreCase(AppConstants.MONEY_TRANSFER_TAG)) {
                        popToDashboard();
                    } else if (backStateName.equals(AppConstants.MONEY_TRANSFER_OTP_TAG)) {
                        popToDashboard();
                        popBackStackSafely();
                    } else if (backStateName.equalsIgnoreCase(AppConstants.BLANK_TAG)) {
                        Fragment fragment = new NewDashboardFragment();
                        replaceFragmentClearStack(fragment, AppConstants.DASHBOARD_TAG);
                    } else {
                        popBackStackSafely();
                    }
                } else {
                    popBackStackSafely();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception ex) {
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String dataString = intent.getDataString();
        boolean notification = intent.hasExtra("notification");
        boolean notificationClick = intent.hasExtra("notifyClick");
        if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
            if (AppConfig.sessionToken.length() == 0) {
                Intent loginIntent = new Intent(this, MobileLoginActivity.class);
                // Unlike onCreate, this always sets "deeplink", using "" for "deep-link.php"
                // links.
                if (!dataString.contains("deep-link.php")) {
                    loginIntent.putExtra("deeplink", "deeplink");
                } else {
                    loginIntent.putExtra("deeplink", "");
                }
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            } else {
                if (!dataString.contains("deep-link.php")) {
                    requestTransaction("");
                }
            }
        } else if (Intent.ACTION_VIEW.equals(action) && notification) {
            requestTransaction("push");
        } else if (Intent.ACTION_VIEW.equals(action) && notificationClick) {
            addFragment(new NotificationFragment(), AppConstants.NOTIFICATION_TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemAccount:
                addFragment(new ProfileFragment(), AppConstants.PROFILE_TAG);
                break;
            case R.id.itemLogout:
                AppConfig.loggedIn = false;
                new ConfirmDialog(this, false);
                break;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(notificationReceivedAction));
        invalidateOptionsMenu();
    }

    /**
     * Each matching broadcast, whatever its extras, makes onCreateOptionsMenu run again. As an
     * inner class, it holds a reference to this activity.
     */
    public class ToolbarRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Returns the "balance_activated" extra, or null when the intent lacks it; onCreate turns "0"
     * into false.
     */
    public String getBalanceActivated() {
        String balanceActivated = null;
        if (getIntent().hasExtra("balance_activated")) {
            balanceActivated = getIntent().getStringExtra("balance_activated");
            return balanceActivated;
        } else {
            return balanceActivated;
        }
    }

    @Override
    public void applyToolbarTitle(String title, int color) {
        if (title != null) {
            try {
                toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
                setStatusBarColor(getResources().getColor(R.color.bg_color_dashboard));
                refreshStatusBar();
                toolbar.setTitle(title);
                toolbar.setTitleTextColor(color);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the "email_id" extra, or null when it is absent.
     */
    public String getEmailId() {
        String emailId = getIntent().getStringExtra("email_id");
        return emailId;
    }

    /**
     * Returns the "service_restriction_mobile" extra; onCreate stores it even when it is null.
     */
    public String getServiceRestrictionMobile() {
        String mobileNumber = getIntent().getStringExtra("service_restriction_mobile");
        return mobileNumber;
    }

    /**
     * Also overwrites AppConfig.sessionToken as a side effect. If the intent has extras but no
     * "session_token", the global is set to null. If there are no extras at all, the
     * NullPointerException is caught, null is returned and the global is left unchanged.
     */
    public String getSessionToken() {
        try {
            AppConfig.sessionToken = getIntent().getExtras().getString("session_token");
            return getIntent().getExtras().getString("session_token");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the "transaction_activated" extra, or null when it is absent.
     */
    public String getTransactionActivated() {
        String transactionActivated = null;
        if (getIntent().hasExtra("transaction_activated")) {
            transactionActivated = getIntent().getStringExtra("transaction_activated");
            return transactionActivated;
        } else {
            return transactionActivated;
        }
    }

    /**
     * Reads "aas_offer", which is separate from the "show_aas_offer" extra that isShowAasOffer
     * reads.
     */
    public boolean isAasOffer() {
        return getIntent().getBooleanExtra("aas_offer", false);
    }

    /**
     * Implemented by fragments that want a say in Back. onBackPressed asks the fragment on top,
     * and false keeps the user on it.
     */
    public interface BackHandler {
        boolean canGoBack();
    }

}
