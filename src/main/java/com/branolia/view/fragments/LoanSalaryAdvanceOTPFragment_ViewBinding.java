/*
 * Assigns the fragment's three view fields from the inflated layout and routes taps on the resend
 * row to onResendClick. unbind reverses both steps and may run only once per binding.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;
import com.branolia.view.customviews.PinEntryEditText;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoanSalaryAdvanceOTPFragment_ViewBinding implements Unbinder {
    private LoanSalaryAdvanceOTPFragment target;

    private View viewLlResend;

    public LoanSalaryAdvanceOTPFragment_ViewBinding(final LoanSalaryAdvanceOTPFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent or the view has another type, so the
        // layout must contain all three views.
        target.tvResendRemaining = Utils.findRequiredViewAsType(source, R.id.tvResendRemaining, "field 'tvResendRemaining'", TextView.class);
        target.tvOTP = Utils.findRequiredViewAsType(source, R.id.tvOTP, "field 'tvOTP'", PinEntryEditText.class);
        view = Utils.findRequiredView(source, R.id.llResend, "field 'llResend' and method 'onResendClick'");
        target.llResend = Utils.castView(view, R.id.llResend, "field 'llResend'", LinearLayout.class);
        // Kept so unbind() can detach the click listener.
        viewLlResend = view;
        // The debouncing listener collapses rapid repeated taps, so one quick double tap sends a
        // single resend request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoanSalaryAdvanceOTPFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResendRemaining = null;
        target.tvOTP = null;
        target.llResend = null;

        // The listener is detached so the view no longer calls into the fragment after unbinding.
        viewLlResend.setOnClickListener(null);
        viewLlResend = null;
    }
}
