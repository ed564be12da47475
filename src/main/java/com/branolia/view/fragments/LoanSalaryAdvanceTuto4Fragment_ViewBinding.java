/*
 * Binds no fields. It attaches a debounced click listener to btnStart that calls onStartClick, so
 * unbind only clears that listener and the target reference.
 */
package com.branolia.view.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoanSalaryAdvanceTuto4Fragment_ViewBinding implements Unbinder {
    private LoanSalaryAdvanceTuto4Fragment target;

    private View viewBtnStart;

    public LoanSalaryAdvanceTuto4Fragment_ViewBinding(final LoanSalaryAdvanceTuto4Fragment target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout without btnStart fails at bind time, not on the
        // first tap.
        view = Utils.findRequiredView(source, R.id.btnStart, "method 'onStartClick'");
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoanSalaryAdvanceTuto4Fragment target = this.target;
        // Calling unbind twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching the listener stops a later tap from reaching the fragment.
        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
    }
}
