/*
 * Assigns the container fragment's pager and tab fields from the inflated layout, throwing if
 * either id is missing or has the wrong type. unbind nulls both fields and throws if it is called
 * a second time.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;

public class MobileTopUpContainerFragment_ViewBinding implements Unbinder {
    private MobileTopUpContainerFragment target;

    public MobileTopUpContainerFragment_ViewBinding(MobileTopUpContainerFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MobileTopUpContainerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the null check above rejects any repeated unbind.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
