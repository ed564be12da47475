/*
 * Binds a LocalMobileTopUpFragment's list and empty-state views from a source view, routes taps on
 * rlNext to moveToAddBenefScreen, and undoes both in unbind.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branolia.app.R;

public class LocalMobileTopUpFragment_ViewBinding implements Unbinder {
  private LocalMobileTopUpFragment target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View nextView;

  public LocalMobileTopUpFragment_ViewBinding(final LocalMobileTopUpFragment target, View source) {
    this.target = target;

    View view;
    target.rvMobileTopUp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvMobileTopUp, "field 'rvMobileTopUp'", RecyclerView.class);
    target.llNoBenef = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rlNext, "method 'moveToAddBenefScreen'");
    nextView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick burst opens the add screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveToAddBenefScreen();
      }
    });
  }

  @Override
  public void unbind() {
    LocalMobileTopUpFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMobileTopUp = null;
    target.llNoBenef = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
