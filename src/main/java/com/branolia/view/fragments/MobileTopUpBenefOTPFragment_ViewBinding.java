/*
 * Connects the recharge OTP fragment's view fields to views in its inflated layout, and routes
 * taps on the resend text and the next button to the fragment's onResendClick and
 * onSubmitOtpClick. The constructor runs once per inflated view and resolves every field, throwing
 * if a required id is missing or has the wrong type. unbind undoes this exactly once: it nulls
 * every field and detaches both click listeners, and a second call throws. The two retained views
 * are state shared between the constructor and unbind.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class MobileTopUpBenefOTPFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that bindings were already
     * cleared.
     */
    private MobileTopUpBenefOTPFragment target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * target's fields have been nulled.
     */
    private View resendView;
    private View nextView;

    public MobileTopUpBenefOTPFragment_ViewBinding(final MobileTopUpBenefOTPFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws IllegalStateException, quoting the given
        // description, when the id is absent from source or the view is not of the requested
        // class.
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        // The view is looked up and then cast as separate steps, because the same instance is both
        // stored in a field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendClick'");
        target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
        resendView = view;
        // The debouncing listener ignores further taps until the re-enable it posts to the main
        // thread has run, so a quick double tap reaches onResendClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendClick();
            }
        });
        target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // Same pattern as the resend view; taps on rlNext reach onSubmitOtpClick.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitOtpClick'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitOtpClick();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        // The cast requires the layout's edtNumber to be the app's PinView, not a plain EditText.
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        MobileTopUpBenefOTPFragment target = this.target;
        // Guards against a second unbind, since the target and retained views are already null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later unbind call fails the check above.
        this.target = null;

        target.rlProgress = null;
        target.tvResend = null;
        target.tvResendTimer = null;
        target.tvError = null;
        target.tvTitle = null;
        target.llTimer = null;
        target.llMain = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.edtNumber = null;
        target.tvNext = null;
        target.tvChangeNumber = null;
        target.progress_circular = null;
        target.appBar = null;

        // The anonymous listeners capture the fragment, so leaving them on the views would keep
        // the fragment reachable from a detached view tree.
        resendView.setOnClickListener(null);
        resendView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
