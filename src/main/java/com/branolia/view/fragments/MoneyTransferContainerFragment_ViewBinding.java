/*
 * Binds MoneyTransferContainerFragment's pager and tab bar by ID as ButterKnife's Unbinder. The
 * constructor requires both views to exist with the right type, and unbind clears both fields. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;
import butterknife.internal.Utils;

public class MoneyTransferContainerFragment_ViewBinding implements Unbinder {
  private MoneyTransferContainerFragment target;

  public MoneyTransferContainerFragment_ViewBinding(MoneyTransferContainerFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MoneyTransferContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
