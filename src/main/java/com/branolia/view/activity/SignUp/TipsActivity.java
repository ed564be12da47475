/*
 * Shows five sign-up tips in a pager that advances one page per Next tap and, on the fifth page,
 * swaps Next for a button that leads on. The three parallel arrays feed a TipsPagerAdapter built
 * in setupViewPager, which overrides BaseActivity's method, and a page listener toggles the two
 * buttons. When the "from" extra is "signup", the final button logs an analytics event, stores the
 * login data from the intent in preferences and AppConfig, and starts DashboardActivity in a fresh
 * task; for any other value it just finishes. Back presses are ignored, so the two buttons are the
 * only way out.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.TipsPagerAdapter;
import com.branolia.view.customviews.CustomViewPager;

import app.core.config.AppConfig;

public class TipsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Holds the index the next Next tap moves to; it starts at 1 because page 0 is shown first, so
     * the first tap goes to page 1 and leaves the counter at 2.
     */
    int currentPage=1;
    @BindView(R.id.rlGoDashboard)
    RelativeLayout rlGoDashboard;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    /**
     * The icon, title and description arrays are read in parallel by index, so each must hold five
     * entries in the same order.
     */
    int[] pageIcons = {R.drawable.security,R.drawable.phone,R.drawable.swipe,R.drawable.mail,R.drawable.women};
    String[] pageTitles = {"Keep Your\nAccount Safe","Bank Transfer\nor Cash Pickup","Avoid Fees For\nInsufficient Balance","Sign Up To SMS\nAlerts","Travel Without\nCash"};
    String[] pageDescriptions = {"Never share your card number,\npassword or PIN with anyone","Send money instantly to\n55+ countries at the best rates","Check your balance on the app\nbefore using your card","Know when your salary has been \ncredited or your card is used","Use your card at ATM, in shops\nor online anywhere in the world"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
    }

    @Override
    public void setupViewPager() {
        super.setupViewPager();
        // With paging turned off here, page changes come from onSkip calling setCurrentItem.
        viewPager.setPagingEnabled(false);
        TipsPagerAdapter tipsPagerAdapter =  new TipsPagerAdapter(this,pageIcons,pageTitles,pageDescriptions);
        viewPager.setAdapter(tipsPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // the last tip swaps the next button for the dashboard button
                if(i==4){
                    rlNext.setVisibility(View.GONE);
                    rlGoDashboard.setVisibility(View.VISIBLE);
                }else {
                    rlNext.setVisibility(View.VISIBLE);
                    rlGoDashboard.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The empty body swallows the back key, so the user cannot leave the tips except through the
     * two buttons.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Moves to currentPage, then increments it, so taps land on pages 1, 2, 3 and 4; reaching 4
     * makes onPageSelected hide this button.
     */
    @OnClick(R.id.rlNext)
    public void onSkip(){
        viewPager.setCurrentItem(currentPage);
        currentPage++;
    }

    @OnClick(R.id.rlGoDashboard)
    public void onNext(){
        // Only a "from" extra equal to "signup" leads to the dashboard; any other value finishes
        // the activity and returns to whichever screen started it.
        if (getIntent().getStringExtra("from").equals("signup"))
        {
            // The migration flag defaults to true, so a sign-up intent without that extra is
            // logged as a migration success.
            if(getIntent().getBooleanExtra("migration", true)){
                firebaseAnalytics.logEvent("migration_success_go_to_dashboard",null);
            }
            else {
                firebaseAnalytics.logEvent("signup_go_to_dashboard",null);
            }
            // The "data" extra is cast to LoginPojo.Data, so the starting screen must put that
            // type under this key.
            openDashboard((LoginPojo.Data) getIntent().getSerializableExtra("data"));
        }
        else finish();
    }

    /**
     * Copies fields of the login response into preferences, static AppConfig fields and the
     * dashboard intent's extras, then starts DashboardActivity and finishes this screen.
     */
    private void openDashboard(LoginPojo.Data data) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(getApplicationContext());
        preferenceHelper.saveMobileNumber(data.getMob_num());

        AppConfig.eidExpired=data.isEid_expired();
        AppConfig.sessionToken = data.getSession_token();

        final Intent intent = new Intent(this, DashboardActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so back
        // from the dashboard cannot return to the sign-up screens or to these tips.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("card_num", data.getCard_num());
        intent.putExtra("full_name",data.getFull_name());
        intent.putExtra("session_token",data.getSession_token());
        intent.putExtra("email_id",data.getEmail());
        intent.putExtra("service_restriction_mobile",data.getService_restriction_mobile());
        intent.putExtra("service_restriction_email",data.getService_restriction_email());
        intent.putExtra("balance_activated",data.getActivated_balance_enquiry());
        intent.putExtra("transaction_activated",data.getActivated_trans_enquiry());

        // Each of these writes builds a new PreferenceHelper on this activity's context, while the
        // mobile number above was saved through one built on the application context.
        new PreferenceHelper(this).putString(PreferenceHelper.CARD_SWITCHED,data.getCard_switched());
        new PreferenceHelper(this).putString(PreferenceHelper.RAK_ENABLED,data.getRak_enabled());
        new PreferenceHelper(this).putString(PreferenceHelper.NATIONALITY,data.getNationality());

        new PreferenceHelper(this).putInt(PreferenceHelper.RAK_BENEF_COUNT,data.getRak_benef_count());
        new PreferenceHelper(this).putBoolean(PreferenceHelper.AAS_ENABLED,data.isAas_enabled());
        new PreferenceHelper(this).saveBoolean(PreferenceHelper.SHOW_EID_BUTTON,data.isShow_eid_button());
        new PreferenceHelper(this).putString(PreferenceHelper.KEY_EID_STATUS,data.getEid_status());

        intent.putExtra("blue_card_status",data.getBlue_card_status());
        intent.putExtra("yellow_card_status",data.getYellow_card_status());
        intent.putExtra("blue_bin_series",data.getBlue_bin_series());
        intent.putExtra("yellow_bin_series",data.getYellow_bin_series());

        intent.putExtra("eid_expiry", data.isEid_expired());
        intent.putExtra("msg","");
        intent.putExtra("code","");
        intent.putExtra("fragment", "DashboardActivity");
        intent.putExtra("aas_offer", data.isAas_offer());
        intent.putExtra("show_aas_offer", data.isShow_aas_offer());

        // Deeplink and notification are forwarded only as markers: whatever value came in, the
        // dashboard receives the fixed string "deeplink" under either key.
        if (getIntent().hasExtra("deeplink"))
        {
            intent.putExtra("deeplink", "deeplink");

        }
        if (getIntent().hasExtra("notification"))
        {
            intent.putExtra("notification", "deeplink");

        }

        AppConfig.loggedIn=true;
        new PreferenceHelper(this).putString(PreferenceHelper.SHOW_KYC_POPUP,data.getShow_kyc_popup());
        // The whole serialized data object is forwarded as well, alongside the single fields
        // copied out of it above.
        intent.putExtra("data", getIntent().getSerializableExtra("data"));
        intent.putExtra("show_eid_popup", false);
        startActivity(intent);
        finish();
    }

}
