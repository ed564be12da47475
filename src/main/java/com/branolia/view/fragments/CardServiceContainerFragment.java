/*
 * Shows a two-tab screen whose pager holds a transaction history page and a card statement page,
 * with the tab strip styled by hand. onAttach keeps the host activity as a ToolbarHost, and
 * onViewCreated sets the toolbar title through it. onActivityCreated does the rest in a fixed
 * order: read the arguments, build the pager adapter, attach the tabs to the pager, restyle the
 * tabs, then send a screen view. The tab code reaches into TabLayout's first child, the strip that
 * holds one view per tab, so it only works once the tabs exist.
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

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.TransactionHistory;
import com.branolia.view.adapter.TabPagerAdapter;
import app.core.config.AppConfig;
import app.core.config.AppConstants;

/**
 * Hosts two pages: transactions, then statements. It reads "amount" and "transData" from getArguments() when
 * that is non-null and passes them on to the first page.
 */
public class CardServiceContainerFragment extends BaseFragment {

    @BindView(R.id.tab)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private TransactionHistory transactionHistory;
    private String amount;

    /**
     * Set in onAttach and used in onViewCreated, which the framework calls later.
     */
    private ToolbarHost toolbarListener;

    /**
     * Gives each tab view in the strip a layout weight of 1, so the tabs share the strip's width
     * equally. The cast to LinearLayout.LayoutParams relies on the strip being a LinearLayout, and
     * the loop must run after setupWithViewPager has created the tabs.
     */
    private void styleTabsEqualWidth() {
        ViewGroup extract = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = extract.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }

    private void initAnalytics() {

        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).
                getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        // The screen name stays on the shared tracker, so later hits sent through this tracker
        // also carry it until another screen sets its own.
        tracker.setScreenName("Card Service Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private void setupTabs() {

        // Overwrites the title the pager gave the first tab. getTabAt returns null here if the
        // pager has no pages yet, so this must follow setupWithViewPager.
        tabLayout.getTabAt(0).setText("All Transactions");

        Typeface typefaceLight = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
        // Inflated with a null parent, so no container layout params are applied. Its light font
        // and grey colour match the style that onTabUnselected applies below.
        TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
        tabTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTwo.setTextColor(Color.parseColor("#626666"));
        tabTwo.setTypeface(typefaceLight);
        tabTwo.setText("Statements");
        // The second tab shows this custom TextView in place of its default title.
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        // The listener is added after the tabs are attached, so it restyles only later selection
        // changes and not the tab already selected at this point.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restyles every TextView in the tab view at index tab.getPosition() with the light font and
                // grey colour. onTabSelected applies the bold font and blue, so keep the two callbacks
                // paired.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
                        ((TextView) tabViewChild).setTypeface(typeface);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }


            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same walk over the tab's direct children as onTabUnselected, with the bold font
                // and the blue colour instead.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_bold.otf");
                        ((TextView) tabViewChild).setTypeface(typeface);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }

            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {

        // This page gets the amount and transaction data only through the argument bundle built
        // below.
        Fragment fragmentOne = new TransactionHistoryFragment();

        Bundle bundle = new Bundle();
        // These keys are the same ones read from getArguments() in onActivityCreated. Either value stays null if getArguments() is null
        // or lacks the entry.
        bundle.putString("amount", amount);
        bundle.putSerializable("transData", transactionHistory);
        fragmentOne.setArguments(bundle);

        // The child fragment manager ties both pages to this fragment rather than to the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        adapter.addFragment(fragmentOne, "ONE");
        adapter.addFragment(new CardStatementFragment(), "TWO");
        viewPager.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cardservice_container, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarListener.applyToolbarTitle("Transactions", getResources().getColor(R.color.colorPrimaryNew));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This is a global screen marker; whichever fragment runs onActivityCreated last overwrites it.
        AppConfig.currentScreen = AppConstants.CARD_SERVICE;
        isInitialized = true;

        setupBaseLayout();

        // The arguments must be read before setupViewPager, which copies these two fields into the
        // first page's bundle.
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            transactionHistory = (TransactionHistory) getArguments().getSerializable("transData");
        }

        setupViewPager(viewPager);
        // Creates one tab per pager page. setupTabs and styleTabsEqualWidth below index into those
        // tabs, so this call must come first.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        styleTabsEqualWidth();

        initAnalytics();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement ToolbarHost.
        toolbarListener = (ToolbarHost) context;
    }


}
