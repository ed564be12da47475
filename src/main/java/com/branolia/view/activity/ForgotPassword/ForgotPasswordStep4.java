/*
 * Final forgot-password screen. Its only action, the rlNext click, takes the Serializable
 * LoginPojo.Data from the "data" extra and either finishes sign-in or falls back to the launch
 * screen. initViews reads the extra into userData, and rlNext picks the route. openDashboard
 * copies session values into AppConfig and PreferenceHelper, then builds an intent for
 * MigrationScreen1 or DashboardActivity from the same data. It clears the task so no
 * forgot-password screen stays behind. Back presses do nothing, so rlNext is the only way out.
 */
package com.branolia.view.activity.ForgotPassword;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.Migration.MigrationScreen1;
import app.core.config.AppConfig;

public class ForgotPasswordStep4 extends BaseActivity {


    /**
     * Null until initViews finds the "data" extra, and stays null when it is absent, which sends
     * rlNext to the launch screen.
     */
    private LoginPojo.Data userData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_step4);
    }


    @Override
    public void initViews() {
        super.initViews();
        if (getIntent() != null) {
            // getSerializableExtra returns null for a missing key, so userData stays null rather
            // than throwing. The cast fails only if "data" holds another type.
            userData = ((LoginPojo.Data) getIntent().getSerializableExtra("data"));
        }

    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.rlNext)
    public void rlNext() {

        // Any exception thrown while building the dashboard intent ends on the launch screen
        // instead. AppConfig and preference values written before the throw are not rolled back.
        try {
            if (userData != null) {
                openDashboard(userData);
            } else {
                openLaunchScreen();
            }

        } catch (Exception e) {
            openLaunchScreen();

        }
    }

    private void openLaunchScreen() {
        Intent intent = new Intent(this, LaunchActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so this screen is removed without
        // calling finish() and back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    private void openDashboard(LoginPojo.Data data) {


        analytics.logEvent("forgotpass_changed_success", null);

        // AppConfig is written before startActivity, so these values are already set when the next
        // screen is created.
        AppConfig.eidExpired = data.isEid_expired();
        AppConfig.sessionToken = data.getSession_token();


        Intent intent;

        // A "username" extra on this screen's intent selects migration: the stored mobile number
        // is emptied and MigrationScreen1 opens. Otherwise the number from data is stored and
        // DashboardActivity opens. The extras below go to whichever screen was picked.
        if (getIntent().hasExtra("username")) {
            new PreferenceHelper(getApplicationContext()).setMobileNumber("");

            intent = new Intent(ForgotPasswordStep4.this, MigrationScreen1.class);
        } else {
            new PreferenceHelper(getApplicationContext()).setMobileNumber(data.getMob_num());

            intent = new Intent(ForgotPasswordStep4.this, DashboardActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("card_num", data.getCard_num());
        intent.putExtra("full_name", data.getFull_name());
        intent.putExtra("session_token", data.getSession_token());
        intent.putExtra("email_id", data.getEmail());
        intent.putExtra("service_restriction_mobile", data.getService_restriction_mobile());
        intent.putExtra("service_restriction_email", data.getService_restriction_email());
        intent.putExtra("balance_activated", data.getActivated_balance_enquiry());
        intent.putExtra("transaction_activated", data.getActivated_trans_enquiry());

        new PreferenceHelper(ForgotPasswordStep4.this).putString(PreferenceHelper.CARD_SWITCHED, data.getCard_switched());

        new PreferenceHelper(ForgotPasswordStep4.this).putString(PreferenceHelper.RAK_ENABLED, data.getRak_enabled());
        new PreferenceHelper(ForgotPasswordStep4.this).putInt(PreferenceHelper.RAK_BENEF_COUNT, data.getRak_benef_count());

        new PreferenceHelper(ForgotPasswordStep4.this).putBoolean(PreferenceHelper.AAS_ENABLED, data.isAas_enabled());
        new PreferenceHelper(ForgotPasswordStep4.this).saveBoolean(PreferenceHelper.SHOW_EID_BUTTON, data.isShow_eid_button());
        new PreferenceHelper(ForgotPasswordStep4.this).putString(PreferenceHelper.KEY_EID_STATUS, data.getEid_status());


        intent.putExtra("blue_card_status", data.getBlue_card_status());
        intent.putExtra("yellow_card_status", data.getYellow_card_status());
        intent.putExtra("blue_bin_series", data.getBlue_bin_series());
        intent.putExtra("yellow_bin_series", data.getYellow_bin_series());
        intent.putExtra("eid_expiry", data.isEid_expired());
        // msg and code are sent empty, and fragment names DashboardActivity, whichever screen was
        // chosen above.
        intent.putExtra("msg", "");
        intent.putExtra("code", "");
        intent.putExtra("fragment", "DashboardActivity");
        intent.putExtra("aas_offer", data.isAas_offer());
        intent.putExtra("show_aas_offer", data.isShow_aas_offer());
        // Only the presence of deeplink or notification is forwarded. Both carry the fixed value
        // "deeplink", not the incoming extra's value.
        if (getIntent().hasExtra("deeplink")) {
            intent.putExtra("deeplink", "deeplink");
        }
        if (getIntent().hasExtra("notification")) {
            intent.putExtra("notification", "deeplink");
        }
        intent.putExtra("data", data);
        // loggedIn is set just before the new task starts, and finish() then ends this screen as
        // well.
        AppConfig.loggedIn = true;
        startActivity(intent);
        finish();
    }
}
