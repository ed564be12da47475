/*
 * Binds the six text and checkbox views of the salary-advance confirmation fragment and wires two
 * clicks, rlBottom to onCotinueClick and tvTermsAndCondition to onTermsClick. unbind clears the
 * fields and both listeners.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoanSalaryAdvanceConfirmFragment_ViewBinding implements Unbinder {
  private LoanSalaryAdvanceConfirmFragment target;

  private View rlBottomView;

  private View termsView;

  /**
   * Each lookup throws if the layout lacks the id or has the wrong view type, so the layout must
   * contain all six views and both clickable ones.
   */
  public LoanSalaryAdvanceConfirmFragment_ViewBinding(final LoanSalaryAdvanceConfirmFragment target,
      View source) {
    this.target = target;

    target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
    target.tvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tvAdvanceAmount, "field 'tvAdvanceAmount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.cbMain = Utils.findRequiredViewAsType(source, R.id.cbMain, "field 'cbMain'", CheckBox.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
    View view;
    // Debounced, so a quick double tap on continue starts a single OTP request.
    view = Utils.findRequiredView(source, R.id.rlBottom, "method 'onCotinueClick'");
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCotinueClick();
      }
    });
    // Also debounced, which keeps one tap from opening the viewer twice.
    view = Utils.findRequiredView(source, R.id.tvTermsAndCondition, "method 'onTermsClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
  }

  /**
   * Can run only once; a second call throws. It nulls the six view fields and removes both click
   * listeners, so the destroyed views no longer call into the fragment.
   */
  @Override
  public void unbind() {
    LoanSalaryAdvanceConfirmFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDueAmount = null;
    target.tvAdvanceAmount = null;
    target.tvFee = null;
    target.tvBalance = null;
    target.cbMain = null;
    target.cbTerms = null;

    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
