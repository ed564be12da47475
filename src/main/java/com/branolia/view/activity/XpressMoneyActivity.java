package com.branolia.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.branolia.app.R;
import com.branolia.view.fragments.MoneyXpressFragment;

import app.core.config.AppConstants;

/**
 * Cash pick-up location finder, opened by the "Find a location" links of the transfer screens. It
 * hosts MoneyXpressFragment, the app's agent-finder web page, under a toolbar that the fragment
 * titles. The callers' "location" and "for" extras name the country's link and whom the pick-up is
 * for; the fragment shows its own finder page, which covers every country.
 */
public class XpressMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xpress_money);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, new MoneyXpressFragment(), AppConstants.TAG_XPRESS_MONEY)
                    .commit();
        }
    }
}
