/*
 * Looks up the three views of the success layout and assigns them to the fragment; unbind clears
 * them again and throws if called twice.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;

/**
 * Binds three views and no click handlers, so unbind() only nulls the fields.
 */
public class LoanSalarySuccessFragment_ViewBinding implements Unbinder {
    private LoanSalarySuccessFragment target;

    public LoanSalarySuccessFragment_ViewBinding(LoanSalarySuccessFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a layout missing any of these ids fails when
        // binding.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoanSalarySuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind throw.
        this.target = null;

        target.tvDesc = null;
        target.tvDesc2 = null;
        target.llMain = null;
    }
}
