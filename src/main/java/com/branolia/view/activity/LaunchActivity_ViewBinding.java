/*
 * Binds the launch screen's pager, dots indicator and login layout into a LaunchActivity, and
 * routes login and sign-up clicks to its handlers. unbind reverses this and may be called only
 * once.
 */
package com.branolia.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.AutoScroller.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    private View rlLoginView;
    private View rlSignUpView;

    /**
     * Required lookups throw at bind time if an id is missing or of the wrong type.
     */
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
        target.dots_indicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dots_indicator'", DotsIndicator.class);
        
        // rlLogin is both a field and a click target: it is fetched as a View, cast for the field,
        // and the View is kept for unbind.
        View rlLoginView = Utils.findRequiredView(source, R.id.rlLogin, "field 'rlLogin' and method 'onLoginClick'");
        target.rlLogin = Utils.castView(rlLoginView, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
        this.rlLoginView = rlLoginView;
        // The debouncing listener drops rapid repeat clicks, so a double tap opens the login
        // screen once.
        rlLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoginClick();
            }
        });
        
        // rlSignUp is bound only for its click. The activity has no field for it.
        View rlSignUpView = Utils.findRequiredView(source, R.id.rlSignUp, "method 'onSignUpClick'");
        this.rlSignUpView = rlSignUpView;
        rlSignUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignUpClick();
            }
        });
    }

    /**
     * The target is cleared first, so a second unbind throws instead of running again. The
     * listeners are removed because they capture the activity.
     */
    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.dots_indicator = null;
        target.rlLogin = null;

        rlLoginView.setOnClickListener(null);
        rlLoginView = null;
        rlSignUpView.setOnClickListener(null);
        rlSignUpView = null;
    }
}
