/*
 * Shows the money-transfer area as two swipeable pages, a beneficiary list and a transaction
 * history, under a TabLayout. onActivityCreated builds the pager adapter and links the tab bar to
 * it, so the tabs are created from the pages. It then relabels and styles the tabs and gives each
 * one equal width. Selecting a tab switches its text views to a bold blue font, and the tab being
 * left goes back to light grey. The host activity supplies the toolbar title and colour through
 * ToolbarHost.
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

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.view.adapter.TabPagerAdapter;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MoneyTransferContainerFragment extends BaseFragment implements MoneyTransferTransactionHistoryFragment.TransactionHistoryHost {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tab)
    public TabLayout tabLayout;
    BaseFragment.ToolbarHost toolbarHost;

    /**
     * The TabLayout's first child is the strip holding one view per tab. Giving each a weight of 1
     * splits the width evenly, so with two tabs each takes half. This must run after the tabs
     * exist.
     */
    private void equalizeTabWidths() {
        final ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.weight = 1f;
            tabView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Flushes queued Analytics hits, then sends a screen view under this fixed name through the
     * application's app tracker.
     */
    private void trackScreenView() {
        com.google.android.gms.analytics.GoogleAnalytics mGoogleAnalytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity());
        mGoogleAnalytics.dispatchLocalHits();

        ApplicationContext application = (ApplicationContext) getActivity().getApplication();
        Tracker mTracker = application
                .getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        mTracker.setScreenName("Money Transfer Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private void setupTabs() {

        // Tabs exist only after setupWithViewPager, so getTabAt would return null if this ran
        // earlier. The first tab keeps its default view with new text. The second gets an inflated
        // TextView as its custom view, styled light grey like an unselected tab.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setText("My Beneficiaries");
        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        tv.setTextColor(Color.parseColor("#626666"));
        tv.setTypeface(font);
        tv.setText("Transfer Status");
        TabLayout.Tab tab2 = tabLayout.getTabAt(1);
        tab2.setCustomView(tv);

        // Only TextView children of a tab view are restyled, found by tab.getPosition() as an index into the
        // strip. Callback c sets bold blue, callback b sets light grey, and callback a does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int j = 0; j < tabChildCount; j++) {
                    View tabViewChild = vgTab.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
                        ((TextView) tabViewChild).setTypeface(font);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int j = 0; j < tabChildCount; j++) {
                    View tabViewChild = vgTab.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "montserrat_bold.otf");
                        ((TextView) tabViewChild).setTypeface(font);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }
        });
    }

    private void setupPager(ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. ONE and
        // TWO become the tab titles in setupWithViewPager, until setupTabs relabels the first tab
        // and gives the second a custom view.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new MoneyTransferBenefListFragment(), "ONE");
        adapter.addFragment(new MoneyTransferTransactionHistoryFragment(), "TWO");
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbarHost is set in onAttach, which runs before this.
        toolbarHost.updateToolbar("Money Transfer", getResources().getColor(R.color.colorPrimaryNew));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_MONEY_TRANSFER;
        screenInitialized = true;
        AppConfig.screenFlag = false;
        prepareScreen();
        // Order matters here. The pager needs its adapter before setupWithViewPager, which creates
        // the tabs that setupTabs and equalizeTabWidths then read.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        equalizeTabWidths();
        trackScreenView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BaseFragment.ToolbarHost, or this cast throws
        // ClassCastException.
        toolbarHost = (BaseFragment.ToolbarHost) context;
    }
}
