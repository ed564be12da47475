package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;
import com.branolia.view.customviews.PinEntryEditText;

/**
 * Looks up the three views by id and routes llResend clicks to onResendClick.
 */
public class LoanSalaryAdvanceOTPFragment_ViewBinding implements Unbinder {
    private LoanSalaryAdvanceOTPFragment target;

    private View viewLlResend;

    public LoanSalaryAdvanceOTPFragment_ViewBinding(final LoanSalaryAdvanceOTPFragment target, View source) {
        this.target = target;

        View view;
        target.tvResendRemaining = butterknife.c.c.c(source, R.id.tvResendRemaining, "field 'tvResendRemaining'", TextView.class);
        target.tvOTP = butterknife.c.c.c(source, R.id.tvOTP, "field 'tvOTP'", PinEntryEditText.class);
        view = butterknife.c.c.b(source, R.id.llResend, "field 'llResend' and method 'onResendClick'");
        target.llResend = butterknife.c.c.a(view, R.id.llResend, "field 'llResend'", LinearLayout.class);
        // Kept so a() can detach the click listener.
        viewLlResend = view;
        view.setOnClickListener(new butterknife.c.b() {
            @Override
            public void a(View v) {
                target.onResendClick();
            }
        });
    }

    /**
     * Unbinds once. target is nulled first, so a second call throws IllegalStateException instead
     * of clearing again.
     */
    @Override
    public void a() {
        LoanSalaryAdvanceOTPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResendRemaining = null;
        target.tvOTP = null;
        target.llResend = null;

        viewLlResend.setOnClickListener(null);
        viewLlResend = null;
    }
}
