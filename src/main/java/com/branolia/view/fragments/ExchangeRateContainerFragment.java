/*
 * Builds a two-page tabbed screen. It creates two pages that share one argument bundle, puts them
 * in the pager through an adapter, and links the tab layout to that pager. It then restyles and
 * sizes the tabs and logs a screen view. The host activity is cast to a toolbar host on attach,
 * and once the view exists that callback sets the toolbar title and color. The setup steps run in
 * onActivityCreated in a fixed order, because each step relies on what the step before it created.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.TabPagerAdapter;
import app.core.config.AppConfig;
import app.core.config.AppConstants;

/**
 * Hosts two pages in a tabbed pager. Both pages receive the same "response" value read from this
 * fragment's getArguments() bundle.
 */
public class ExchangeRateContainerFragment extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    private BaseFragment.ToolbarHost hostCallbacks;

    /**
     * Equalizes all tab widths in the tab layout to be the same width
     */
    private void equalizeTabWidths() {
        // Child 0 of the tab layout is the strip that holds one view per tab, so child i here is
        // the view of tab i. The loop therefore needs the tabs to exist already.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = vg.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // Every tab gets the same weight of 1, so the strip shares its spare width equally
            // among them.
            layoutParams.weight = 1f;
            tab.setLayoutParams(layoutParams);
        }
    }

    private void trackScreenView() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        // The tracker comes from the application object, so the host's application must be an
        // ApplicationContext or this cast throws.
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Exchange Rate Screen Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void setupTabTitles() {
        // getTabAt(0) and getTabAt(1) are only non-null after setupWithViewPager has made a tab
        // per adapter page. These titles replace the ones given to the adapter.
        tabLayout.getTabAt(0).setText("My Currencies");

        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
        // Tab 1 gets an inflated TextView as its custom view, styled with the light font and gray
        // color used for an unselected tab, because tab 0 is the selected tab at start.
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#626666"));
        textView.setTypeface(tf);
        textView.setText("Calculator");
        tabLayout.getTabAt(1).setCustomView(textView);


        // On each selection change, every TextView directly inside the tab's view is restyled. The
        // newly selected tab becomes bold and blue, and the tab just left becomes light and gray,
        // so tab 1's custom view changes too.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                // The value from tab.getPosition() is used as the child index into the tab strip.
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int j = 0; j < tabChildCount; j++) {
                    View tabViewChild = vgTab.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
                        ((TextView) tabViewChild).setTypeface(tf);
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
                        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "montserrat_bold.otf");
                        ((TextView) tabViewChild).setTypeface(tf);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }
        });


    }

    private void setupPages(ViewPager viewPager) {
        Fragment myCurrency = new ExchangeRateMyCurrencyFragment();
        Fragment calculator = new ExchangeRateCurrencyCalculatorFragment();

        // One Bundle instance is given to both pages, so both see the same "response" value. This
        // fragment must itself have been created with arguments, or getArguments() returns null
        // here and the line throws.
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", getArguments().getSerializable("response"));
        myCurrency.setArguments(bundle);
        calculator.setArguments(bundle);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 1);
        // The order of addFragment fixes the tab positions: the currencies page is tab 0 and the
        // calculator is tab 1, which matches the indexes used in setupTabTitles.
        adapter.addFragment(myCurrency, "ONE");
        adapter.addFragment(calculator, "TWO");
        viewPager.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exchange_rate_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // hostCallbacks is assigned in onAttach, which the framework calls before the view is
        // created, so it is set by this point.
        hostCallbacks.setToolbar("Rates", getResources().getColor(R.color.colorPrimaryNew));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_EXCHANGE_RATE;
        isContainer = true;
        initViews();
        // Pages must be in the pager before setupWithViewPager builds tabs from them, and the
        // title and width steps need those tabs, so these calls cannot be reordered.
        setupPages(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabTitles();
        equalizeTabWidths();
        trackScreenView();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement BaseFragment.ToolbarHost, or this cast throws a
        // ClassCastException when the fragment attaches.
        hostCallbacks = (BaseFragment.ToolbarHost) activity;
    }

    /**
     * Back is asked of the current tab, the one resumed, as it would be on top of the back stack.
     */
    @Override
    public boolean canGoBack() {
        return currentTabCanGoBack();
    }

}
