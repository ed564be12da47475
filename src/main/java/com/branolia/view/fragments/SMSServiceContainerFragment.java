package com.branolia.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.SMSService;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.TabPagerAdapter;

import core.common.config.AppConfig;
import core.common.config.AppConstants;
import core.common.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import r.d;
import r.f;
import r.t;

/**
 * Hosts the two SMS alert tabs in a ViewPager. The subscription status is fetched only when
 * AppConfig.smsService is empty. Once cached, it is what both tab fragments read.
 */
public class SMSServiceContainerFragment extends BaseFragment {

    private ToolbarHost dashboardListener;

    @BindView
    public TabLayout tabLayout;

    @BindView
    public ViewPager viewPager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ToolbarHost, or this cast throws ClassCastException on
        // attach.
        this.dashboardListener = (ToolbarHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smsservice_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dashboardListener.updateToolbar("SMS Alerts", U().getColor(R.color.colorPrimaryNew));
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SMS_SERVICE_SCREEN;
        screenFlag = true;
        setupScreen();
        initAnalytics();

        // If nothing is cached and the device is offline, neither the fetch nor setupPager runs,
        // so the pager has no pages.
        if (AppConfig.smsService == null) {
            NetworkChecker networkChecker = new NetworkChecker(y());
            if (networkChecker.isConnected()) {
                fetchServiceStatus();
            }
        } else {
            setupPager();
        }
    }

    private void initAnalytics() {
        GoogleAnalytics.getInstance(y()).h();
        Tracker tracker =
                ((ApplicationContext) y().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        tracker.b1("SMS Service Android");
        tracker.Y0(new com.google.android.gms.analytics.g_2().a());
    }

    private void setupTabs() {

        try {
            // Any exception in this block is caught, so the listener below is still registered.
            // Tab 1's custom view starts in the unselected style, light font and #626666, which
            // matches what the listener applies to unselected tabs.
            tabLayout.getTabAt(0).q("Security Alerts");

            Typeface face;

            face = Typeface.createFromAsset(U().getAssets(), "montserrat_light.otf");
            TextView textView = (TextView) LayoutInflater.from(y()).inflate(R.layout.tab_selected_text, null);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#626666"));
            textView.setTypeface(face);
            textView.setText("Salary Alerts");

            tabLayout.getTabAt(1).setCustomView(textView);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        // b applies the light grey style and c the bold #2E4697 style to every TextView inside the
        // affected tab. a does nothing.
        tabLayout.c(new TabLayout.d() {
            @Override
            public void b(TabLayout.Tab tab) {
                // Reaches a tab's inner views through the TabLayout's first child, taking its
                // child at tab.f(). This depends on TabLayout's internal view layout.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.f());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface face;
                        // A Typeface is created from the asset on every call.
                        face = Typeface.createFromAsset(U().getAssets(), "montserrat_light.otf");
                        ((TextView) tabViewChild).setTypeface(face);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void c(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.f());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface face;
                        face = Typeface.createFromAsset(U().getAssets(), "montserrat_bold.otf");
                        ((TextView) tabViewChild).setTypeface(face);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }

            @Override
            public void a(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The status request sends an empty body.
     */
    private Map<String, String> buildEmptyParams() {
        Map<String, String> body = new HashMap<>();
        return body;
    }

    private void fetchServiceStatus() {
        showLoader();
        ApiClient apiClient = new ApiClient();
        d<SMSService> smsServiceCall = apiClient.getService().getSmsServiceStatus(buildEmptyParams());
        smsServiceCall.q0(new f<SMSService>() {
            @Override
            public void a(d<SMSService> call, t<SMSService> response) {
                hideLoader();
                if (ResponseValidator.isValid(response.a(), y())) {
                    if (response.a().getStatus().equalsIgnoreCase("success")) {
                        AppConfig.smsService = response.a();
                        setupPager();
                    } else {
                        ToastUtils.show(response.a().getMsg());
                        tabLayout.setupWithViewPager(viewPager);
                        setupTabs();
                    }
                }
            }

            @Override
            public void b(d<SMSService> call, Throwable e) {
                hideLoader();
                showFailureMessage();
            }
        });
    }

    /**
     * Order matters. The adapter must be set before setupWithViewPager so tabs are built from its
     * pages, and setupTabs and setEqualTabWeights need those tabs to exist.
     */
    private void setupPager() {
        attachAdapter(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        setEqualTabWeights();
    }


    private void attachAdapter(ViewPager viewPager) {
        Bundle bundle = new Bundle();

        // Both child fragments get the same empty Bundle.
        Fragment smsSalaryAlertFragment = new SMSSalaryAlertFragment();
        smsSalaryAlertFragment.F1(bundle);

        Fragment smsPerTransactionFragment = new SMSperTransactionFragment();
        smsPerTransactionFragment.F1(bundle);

        // When h0() is false, no adapter is set. The later tab setup then finds no tabs.
        if (!h0()) {
            return;
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(E(), 1);
        // Page order fixes tab positions. Per-transaction is index 0 and salary is index 1, which
        // setupTabs pairs with "Security Alerts" and "Salary Alerts".
        tabPagerAdapter.addFragment(smsPerTransactionFragment, "One");
        tabPagerAdapter.addFragment(smsSalaryAlertFragment, "TWO");
        viewPager.setAdapter(tabPagerAdapter);
    }

    /**
     * Weight 1 on every tab view splits the strip width evenly; with two tabs, each gets half. The
     * strip's children must use LinearLayout.LayoutParams, or the cast fails.
     */
    private void setEqualTabWeights() {
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }


}
