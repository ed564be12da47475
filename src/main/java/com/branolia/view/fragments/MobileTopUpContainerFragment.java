/*
 * Hosts the mobile recharge screen: a ViewPager with local, international and history pages,
 * linked to a TabLayout whose tab text is restyled bold blue when selected and light grey when
 * not. All setup runs in onActivityCreated in a fixed order. The adapter is set first,
 * setupWithViewPager then creates one tab per page, setupTabs relabels and styles tabs 0 to 2
 * (which must already exist), and the tab strip widths are then equalized. The host activity
 * supplies the title through the FragmentCallback captured in onAttach. The method also records
 * the current screen and sends an analytics screen view.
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
import com.branolia.view.fragments.Ding.MobileTopUpDingTransactionHistoryFragment;
import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MobileTopUpContainerFragment extends BaseFragment {

    @BindView(R.id.tab)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Assigned in onAttach; the host context must implement FragmentCallback, or the cast there
     * throws ClassCastException.
     */
    BaseFragment.FragmentCallback listener;

    private void equalizeTabWidths()
    {
        // Child 0 of the TabLayout is the strip that holds one view per tab, in tab order; the
        // cast below assumes the strip uses LinearLayout params.
        ViewGroup mTabStrip = (ViewGroup)tabLayout.getChildAt(0);
        for (int i =0; i < tabLayout.getTabCount(); i++)
        {
            View tabView = mTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // A weight of 1 on every tab view splits the strip's spare width evenly, so with three
            // tabs each one gets a third of it.
            layoutParams.weight = 1;
            tabView.setLayoutParams(layoutParams);
        }
    }

    private void setupTabs() {
        // Tab 0 keeps its default text view, padded with spaces; tabs 1 and 2 get inflated custom
        // views that start in the light grey unselected style.
        tabLayout.getTabAt(0).setText(" Local  ");
        // Loaded once here and shared by both custom views.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
        // Inflated with no parent, because setCustomView attaches the view to the tab itself.
        TextView valuetextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
        valuetextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valuetextView.setTextColor(Color.parseColor("#626666"));
        valuetextView.setTypeface(typeface);
        valuetextView.setText("International");
        tabLayout.getTabAt(1).setCustomView(valuetextView);

        valuetextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
        valuetextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valuetextView.setTextColor(Color.parseColor("#626666"));
        valuetextView.setTypeface(typeface);
        valuetextView.setText("History");
        tabLayout.getTabAt(2).setCustomView(valuetextView);

        // Selected tab gets the bold blue style, the others the light grey style
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vg = null;
                vg = (ViewGroup) tabLayout.getChildAt(0);

                // Only the direct TextView children of the tab view at the tab's position are
                // restyled; this covers both the default label and a custom TextView added to the
                // tab.
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_light.otf");
                        TextView textView = (TextView) tabViewChild;
                        textView.setTypeface(typeface);
                        textView.setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup vg = null;
                vg = (ViewGroup) tabLayout.getChildAt(0);

                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();

                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {

                        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_bold.otf");
                        TextView textView = (TextView) tabViewChild;
                        textView.setTypeface(typeface);
                        textView.setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }
        });

    }

    private void setupViewPagerAdapter(final ViewPager viewPager) {
        // With this behaviour only the current page's fragment is resumed, and pages that are off
        // screen stay at most started.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The titles are replaced after setupWithViewPager: setupTabs overwrites the text of tab 0
        // and puts custom views on tabs 1 and 2.
        adapter.addFragment(new LocalMobileTopUpFragment(), "ONE");
        adapter.addFragment(new InternationalMobileTopUpFragment(), "TWO");
        adapter.addFragment(new MobileTopUpDingTransactionHistoryFragment(), "THREE");
        viewPager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so one page on each side of the current one is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        // Opens the international page when the arguments hold "from" = "click_intl". The switch
        // is posted 10 ms ahead, so it runs after the rest of onActivityCreated has finished on this thread.
        if (getArguments() != null && getArguments().containsKey("from") && getArguments().getString("from").equals("click_intl")) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                }
            }, 10);
        }
    }

    private void trackMobileTopUpScreen() {
        if (getActivity() != null) {
            // Flushes analytics hits queued on the device before the new screen view is built and
            // sent below.
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        }
        // The app tracker comes from the application class, so getApplication must return an
        // ApplicationContext.
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Mobile Top Up Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mobiletopup_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onAttach runs before onViewCreated, so listener is already set here.
        listener.setTitle("Mobile Recharge");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A global marker of the visible screen, shared with other code through AppConfig.
        AppConfig.currentScreen = AppConstants.SCREEN_MOBILE_TOP_UP;
        initialized = true;
        initViews();
        setupViewPagerAdapter(viewPager);
        // This must follow setupViewPagerAdapter, because it builds the tabs from the adapter;
        // otherwise getTabAt(1) and getTabAt(2) in setupTabs would return null.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        equalizeTabWidths();
        trackMobileTopUpScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (BaseFragment.FragmentCallback) context;
    }
}
