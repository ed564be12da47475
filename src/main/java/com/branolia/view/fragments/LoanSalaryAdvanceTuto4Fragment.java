/*
 * Final tutorial page: the start button hides the parent fragment's rlMain and saves that the loan
 * tutorial is done.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;

public class LoanSalaryAdvanceTuto4Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_salary_tuto4_advance, container, false);
    }

    /**
     * The cast requires getParentFragment() to return a LoanSalaryAdvanceFragment. Otherwise it throws
     * ClassCastException before the flag is saved.
     */
    @OnClick(R.id.btnStart)
    public void onStartClick() {
        ((LoanSalaryAdvanceFragment) getParentFragment()).rlMain.setVisibility(View.GONE);
        // The flag is written only after the parent's view is hidden. The helper is built from the
        // hosting activity on each tap.
        PreferenceHelper prefs = new PreferenceHelper(getActivity());
        prefs.putBoolean(PreferenceHelper.LOAN_TUTORIAL_DONE, true);
    }
}
