/*
 * Finds the pager and tab layout in the inflated view by id and stores them in the fragment's
 * fields, then sets those fields back to null on unbind.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;

public class ExchangeRateContainerFragment_ViewBinding implements Unbinder {
    private ExchangeRateContainerFragment target;

    public ExchangeRateContainerFragment_ViewBinding(ExchangeRateContainerFragment target, View source) {
        this.target = target;

        // Each view is required: a missing id or a wrong view type makes the lookup throw instead
        // of leaving the field null.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ExchangeRateContainerFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
