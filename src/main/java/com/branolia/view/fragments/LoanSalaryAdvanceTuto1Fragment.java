package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branolia.app.R;

/**
 * Tutorial page 1 of the salary advance pager in LoanSalaryAdvanceFragment. It only shows its
 * text; the last page (LoanSalaryAdvanceTuto4Fragment) closes the tutorial.
 */
public class LoanSalaryAdvanceTuto1Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_salary_tuto1_advance, container, false);
    }
}
