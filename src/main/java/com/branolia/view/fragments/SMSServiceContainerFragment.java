/*
 * Hosts the two SMS alert tabs in a ViewPager and loads the shared SMS service status they
 * display. After the activity is created, it tags the screen and reports a screen view to Google
 * Analytics. If AppConfig.smsService is still null and the device is online, it fetches the
 * status. Once a status exists, it builds the pager with the per-transaction tab first and the
 * salary tab second, then restyles the tab labels and sets equal tab weights. Both child tabs read
 * AppConfig.smsService on resume, so the status is stored before the pager is built.
 */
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
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.TabPagerAdapter;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSServiceContainerFragment extends BaseFragment implements DashboardActivity.BackHandler {

    /**
     * Host activity, cast in onAttach; attaching to a context that does not implement ToolbarHost
     * throws ClassCastException there.
     */
    private ToolbarHost dashboardListener;

    @BindView(R.id.tab)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.dashboardListener = (ToolbarHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smsservice_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the host toolbar's title and color for this screen. dashboardListener is already
        // set here because onAttach runs before view creation.
        dashboardListener.updateToolbar("SMS Alerts", getResources().getColor(R.color.colorPrimaryNew));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SMS_SERVICE_SCREEN;
        screenFlag = true;
        setupScreen();
        initAnalytics();

        // A cached status skips the network call and builds the pager at once. Without one, the
        // fetch builds the pager on success; when offline, neither happens and no adapter is
        // attached.
        if (AppConfig.smsService == null) {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                fetchServiceStatus();
            }
        } else {
            setupPager();
        }
    }

    private void initAnalytics() {
        // Sends any analytics hits queued on the device, then records a view of this screen on the
        // app tracker.
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker tracker =
                ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("SMS Service Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private void setupTabs() {

        // Tab 0 gets plain text, and tab 1 gets a custom TextView in the unselected style, with
        // light font and gray color. Any exception in this block, such as getTabAt returning null
        // when fewer tabs exist, is swallowed, and the selection listener below is still added.
        try {
            tabLayout.getTabAt(0).setText("Security Alerts");

            Typeface face;

            face = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#626666"));
            textView.setTypeface(face);
            textView.setText("Salary Alerts");

            tabLayout.getTabAt(1).setCustomView(textView);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        // Restyles every TextView child of a tab's view: bold and blue when the tab is selected,
        // light and gray when it is unselected. Reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reaches a tab's inner views through the TabLayout's first child, taking its
                // child at tab.getPosition(). This depends on TabLayout's internal view layout.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface face;
                        face = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
                        ((TextView) tabViewChild).setTypeface(face);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same view walk as onTabUnselected, but with the bold font and the selected
                // color.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface face;
                        face = Typeface.createFromAsset(getResources().getAssets(), "montserrat_bold.otf");
                        ((TextView) tabViewChild).setTypeface(face);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The status request sends an empty body map.
     */
    private Map<String, String> buildEmptyParams() {
        Map<String, String> body = new HashMap<>();
        return body;
    }

    private void fetchServiceStatus() {
        showLoader();
        ApiClient apiClient = new ApiClient();
        Call<SMSService> smsServiceCall = apiClient.getService().getSmsServiceStatus(buildEmptyParams());
        smsServiceCall.enqueue(new Callback<SMSService>() {
            @Override
            public void onResponse(Call<SMSService> call, Response<SMSService> response) {
                hideLoader();
                // A non-success status shows the server message as a toast and wires the tabs
                // without attaching an adapter. AppConfig.smsService stays null, so the next visit
                // fetches again.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Stored before setupPager so the tab fragments find it when they resume.
                        AppConfig.smsService = response.body();
                        setupPager();
                    } else {
                        ToastUtils.show(response.body().getMsg());
                        tabLayout.setupWithViewPager(viewPager);
                        setupTabs();
                    }
                }
            }

            @Override
            public void onFailure(Call<SMSService> call, Throwable e) {
                hideLoader();
                showFailureMessage();
            }
        });
    }

    /**
     * Order matters here. setupWithViewPager creates the tabs from the adapter, so the adapter is
     * attached first, and the styling and weight steps need those tabs to exist.
     */
    private void setupPager() {
        attachAdapter(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        setEqualTabWeights();
    }


    private void attachAdapter(ViewPager viewPager) {
        Bundle bundle = new Bundle();

        // Both tabs receive the same empty Bundle instance.
        Fragment smsSalaryAlertFragment = new SMSSalaryAlertFragment();
        smsSalaryAlertFragment.setArguments(bundle);

        Fragment smsPerTransactionFragment = new SMSperTransactionFragment();
        smsPerTransactionFragment.setArguments(bundle);

        // When isAdded() is false, no adapter is set. The later tab setup then finds no tabs.
        if (!isAdded()) {
            return;
        }

        // Adapter positions decide tab order. Position 0 is the per-transaction fragment, later
        // labeled "Security Alerts", and position 1 is the salary fragment, labeled "Salary
        // Alerts". The titles passed here become the initial tab text, which setupTabs then
        // replaces.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        tabPagerAdapter.addFragment(smsPerTransactionFragment, "One");
        tabPagerAdapter.addFragment(smsSalaryAlertFragment, "TWO");
        viewPager.setAdapter(tabPagerAdapter);
    }

    private void setEqualTabWeights() {
        // Every tab view in the TabLayout's first child gets a layout weight of 1, so the tabs
        // share the strip's width evenly. The cast requires that child to give its tabs
        // LinearLayout parameters.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Back is asked of the current tab, the one resumed, as it would be on top of the back stack.
     */
    @Override
    public boolean canGoBack() {
        return currentTabCanGoBack();
    }

}
