package com.branolia.view.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.branolia.app.R;

/**
 * Binds no fields, only the btnStart click to onStartClick.
 */
public class LoanSalaryAdvanceTuto4Fragment_ViewBinding implements Unbinder {
    private LoanSalaryAdvanceTuto4Fragment target;

    private View viewBtnStart;

    public LoanSalaryAdvanceTuto4Fragment_ViewBinding(final LoanSalaryAdvanceTuto4Fragment target, View source) {
        this.target = target;

        View view;
        view = butterknife.c.c.b(source, R.id.btnStart, "method 'onStartClick'");
        viewBtnStart = view;
        view.setOnClickListener(new butterknife.c.b() {
            @Override
            public void a(View v) {
                target.onStartClick();
            }
        });
    }

    /**
     * Removes the kept listener. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void a() {
        LoanSalaryAdvanceTuto4Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
    }
}
