/*
 * Hosts the first login step as two pages, a username login and a mobile login, behind a tab bar
 * whose tabs are restyled in code. onCreate fills the pager, links the tabs to it, then relabels,
 * styles and widens the tabs. That order matters because the tabs exist only once the pager has
 * its adapter. When the intent lacks a "changeUser" extra and a non-empty username is stored,
 * initViews opens LoginStep2Activity directly.
 */
package com.branolia.view.activity.Login;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.adapter.TabPagerAdapter;
import com.branolia.view.customviews.CustomViewPager;

public class LoginContainerActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.tab)
    public TabLayout tabLayout;

    /**
     * Without the "changeUser" extra, a stored non-empty username sends the user straight on to
     * the password step, while a null or empty one keeps this screen. This activity is not
     * finished, so it stays underneath.
     */
    @Override
    public void initViews() {
        super.initViews();
        if(!getIntent().hasExtra("changeUser")){
            if(new PreferenceHelper(this).getUsername()!=null){
                if(new PreferenceHelper(this).getUsername().length()>0){
                    startActivity(new Intent(LoginContainerActivity.this,LoginStep2Activity.class));
                }
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void onBack() {
        goToLaunchActivity();
    }

    /**
     * Unlike the back icon, this path starts LaunchActivity without the "fromLogin" extra and
     * finishes only this activity instead of clearing the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(LoginContainerActivity.this,LaunchActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_container);

        // Swiping is turned off, so pages change only through the tabs.
        viewPager.setPagingEnabled(false);
        setupViewPager(viewPager);
        // setupWithViewPager builds one tab per adapter page, so the adapter must be set first or
        // getTabAt(1) in setupTabs finds no tab.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        adjustTabWidths();
    }

    /**
     * The TabLayout's first child is the strip holding the tab views. Each tab view gets a weight
     * of 1 so all tabs share the width equally. The cast assumes the strip gives its children
     * LinearLayout params.
     */
    private void adjustTabWidths() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = vg.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.weight = 1;
            tab.setLayoutParams(lp);
        }
    }

    /**
     * finishAffinity closes this activity and those beneath it in the task, leaving
     * LaunchActivity, marked with "fromLogin", as the screen on top.
     */
    private void goToLaunchActivity() {
        startActivity(new Intent(LoginContainerActivity.this, LaunchActivity.class).putExtra("fromLogin", true));
        finishAffinity();
    }

    /**
     * Replaces the adapter titles "ONE" and "TWO" with "Username" and "Mobile Number", giving tab
     * 1 an inflated TextView in the unselected light grey style. The listener then restyles tabs
     * as the selection changes: the tab being left gets the light font and grey, and the new one
     * gets the medium font and the primary color. It walks only the direct TextView children of
     * that tab's view in the strip. Styling runs only on changes made after the listener is added.
     */
    private void setupTabs() {

        Typeface typeRegular = Typeface.createFromAsset(getAssets(), "montserrat_light.otf");

        TextView customSelectedTab = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_selected_text, null);
        customSelectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        customSelectedTab.setTextColor(Color.parseColor("#AEB6B7"));
        customSelectedTab.setTypeface(typeRegular);
        customSelectedTab.setText("Mobile Number");
        tabLayout.getTabAt(1).setCustomView(customSelectedTab);

        tabLayout.getTabAt(0).setText("Username");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup tabLayout1 = ((ViewGroup) LoginContainerActivity.this.tabLayout.getChildAt(0));
                ViewGroup tabs = (ViewGroup) tabLayout1.getChildAt(tab.getPosition());
                int tabChildCount = tabs.getChildCount();

                for (int i = 0; i < tabChildCount; i++) {
                    View customViewz = tabs.getChildAt(i);
                    if (customViewz instanceof TextView) {
                        Typeface typeRegular = Typeface.createFromAsset(getAssets(), "montserrat_light.otf");
                        TextView uI = (TextView) customViewz;
                        uI.setTypeface(typeRegular);
                        uI.setTextColor(Color.parseColor("#AEB6B7"));
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup tabLayout = ((ViewGroup) LoginContainerActivity.this.tabLayout.getChildAt(0));
                ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(tab.getPosition());
                int tabChildCount = tabs.getChildCount();

                for (int i = 0; i < tabChildCount; i++) {
                    View customViewz = tabs.getChildAt(i);
                    if (customViewz instanceof TextView) {
                        Typeface typeRegular = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                        TextView uI = (TextView) customViewz;
                        uI.setTypeface(typeRegular);
                        uI.setTextColor(getResources().getColor(R.color.colorPrimaryNew));
                    }
                }
            }
        });
    }

    /**
     * Page order fixes the tab positions, username at 0 and mobile at 1, which setupTabs relies
     * on. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment resumed,
     * while the other stays started.
     */
    private void setupViewPager(CustomViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new UsernameLoginFragment(), "ONE");
        adapter.addFragment(new MobileLoginFragment(), "TWO");
        viewPager.setAdapter(adapter);
    }
}
