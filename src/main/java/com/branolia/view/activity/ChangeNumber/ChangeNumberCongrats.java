/*
 * Final screen of a number change: it shows a confirmation and, when Next is tapped, stores the
 * returned login data and opens the dashboard as a new task. initData reads the LoginPojo.Data
 * from the "data" extra, and navigateToDashboard later uses it. There it writes the mobile number
 * and feature flags into PreferenceHelper, sets the AppConfig session fields and forwards card and
 * account details as dashboard extras. Back presses are ignored, so Next is the way forward.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.DashboardActivity;

import app.core.config.AppConfig;

public class ChangeNumberCongrats extends BaseActivity{

    /**
     * Loaded in initData and needed non-null by navigateToDashboard.
     */
    private LoginPojo.Data loginData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_congrats);
    }

    @OnClick(R.id.rlNext)
    public void rlNext(){
        navigateToDashboard(loginData);


    }

    @Override
    public void initData() {

        super.initData();
        loginData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Saves the mobile number as both mobile number and username. The session token goes into
     * AppConfig as well as the extras, and loggedIn is set just before the dashboard starts.
     */
    private void navigateToDashboard(LoginPojo.Data data) {
        analytics.logEvent("changenumber_success", null);
        PreferenceHelper preferenceHelper = new PreferenceHelper(getApplicationContext());
        preferenceHelper.setMobileNumber(data.getMob_num());
        preferenceHelper.setUsername(data.getMob_num());
        AppConfig.eidExpired = data.isEid_expired();
        AppConfig.sessionToken = data.getSession_token();
        Intent intent = new Intent(this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK drops every earlier activity in the task, so back from the
        // dashboard cannot return to the change-number flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("card_num", data.getCard_num());
        intent.putExtra("full_name", data.getFull_name());
        intent.putExtra("session_token", data.getSession_token());
        intent.putExtra("email_id", data.getEmail());

        intent.putExtra("service_restriction_mobile", data.getService_restriction_mobile());
        intent.putExtra("service_restriction_email", data.getService_restriction_email());

        intent.putExtra("balance_activated", data.getActivated_balance_enquiry());
        intent.putExtra("transaction_activated", data.getActivated_trans_enquiry());

        new PreferenceHelper(this).putValue(PreferenceHelper.KEY_CARD_SWITCHED, data.getCard_switched());

        new PreferenceHelper(this).putValue(PreferenceHelper.KEY_RAK_ENABLED, data.getRak_enabled());
        new PreferenceHelper(this).putCount(PreferenceHelper.KEY_RAK_BENEF_COUNT, data.getRak_benef_count());

        new PreferenceHelper(this).putBoolean(PreferenceHelper.KEY_AAS_ENABLED, data.isAas_enabled());

        new PreferenceHelper(this).putFlag(PreferenceHelper.KEY_SHOW_EID_BUTTON, data.isShow_eid_button());
        new PreferenceHelper(this).putString(PreferenceHelper.KEY_EID_STATUS, data.getEid_status());

        intent.putExtra("blue_card_status", data.getBlue_card_status());
        intent.putExtra("yellow_card_status", data.getYellow_card_status());

        intent.putExtra("blue_bin_series", data.getBlue_bin_series());
        intent.putExtra("yellow_bin_series", data.getYellow_bin_series());
        intent.putExtra("eid_expiry", data.isEid_expired());
        intent.putExtra("msg", "");
        intent.putExtra("code", "");
        intent.putExtra("fragment", "DashboardActivity");
        intent.putExtra("aas_offer", data.isAas_offer());
        intent.putExtra("show_aas_offer", data.isShow_aas_offer());

        // Deep-link and notification markers are passed on only when this screen was itself
        // started with them, and both carry the value "deeplink".
        if (getIntent().hasExtra("deeplink"))
            intent.putExtra("deeplink", "deeplink");

        if (getIntent().hasExtra("notification"))
            intent.putExtra("notification", "deeplink");

        intent.putExtra("data",data);
        AppConfig.loggedIn = true;

        startActivity(intent);
        finish();
    }



}
