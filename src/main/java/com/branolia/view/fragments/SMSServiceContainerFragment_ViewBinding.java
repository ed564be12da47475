/*
 * Connects SMSServiceContainerFragment to its layout. The constructor finds the required ViewPager
 * and TabLayout by id and assigns them to the fragment's public fields. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;

public class SMSServiceContainerFragment_ViewBinding implements Unbinder {
  private SMSServiceContainerFragment target;

  public SMSServiceContainerFragment_ViewBinding(SMSServiceContainerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SMSServiceContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
