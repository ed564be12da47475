/*
 * Connects TipsActivity's pager and its two button layouts to views in a layout. The constructor
 * looks each view up by id and attaches click listeners that call onNext and onSkip. unbind
 * reverses this by clearing the activity's fields and detaching both listeners, and it can run
 * only once.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.CustomViewPager;

public class TipsActivity_ViewBinding implements Unbinder {
  private TipsActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewGoDashboard;

  private View viewNext;

  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlGoDashboard, "field 'rlGoDashboard' and method 'onNext'");
    target.rlGoDashboard = Utils.castView(view, R.id.rlGoDashboard, "field 'rlGoDashboard'", RelativeLayout.class);
    viewGoDashboard = view;
    // A debouncing listener drops rapid repeated clicks, so a double tap does not start the
    // dashboard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSkip'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    TipsActivity target = this.target;
    // The first call clears target, so any later call fails here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlGoDashboard = null;
    target.rlNext = null;

    viewGoDashboard.setOnClickListener(null);
    viewGoDashboard = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
