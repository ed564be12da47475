/*
 * Connects the login container layout to its activity by looking up the pager and tab views into
 * the activity's fields and routing back-icon clicks to onBack. unbind clears the target first, so
 * a second call hits the null check and throws.
 */
package com.branolia.view.activity.Login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.branolia.app.R;
import com.branolia.view.customviews.CustomViewPager;

public class LoginContainerActivity_ViewBinding implements Unbinder {
  private LoginContainerActivity target;

  private View ivBackView;

  public LoginContainerActivity_ViewBinding(final LoginContainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one is handled, so a quick
    // double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LoginContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
