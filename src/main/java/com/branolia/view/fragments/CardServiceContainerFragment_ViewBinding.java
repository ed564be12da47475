/*
 * Looks up the view pager and the tab layout by ID in the fragment's inflated view and writes them
 * into its fields; findRequiredViewAsType throws if either view is missing or has the wrong type.
 * unbind nulls both fields and may run only once.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;
import butterknife.internal.Utils;

public class CardServiceContainerFragment_ViewBinding implements Unbinder {
    private CardServiceContainerFragment target;

    public CardServiceContainerFragment_ViewBinding(CardServiceContainerFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        CardServiceContainerFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
