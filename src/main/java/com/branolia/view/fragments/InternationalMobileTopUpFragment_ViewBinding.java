/*
 * Binds the international top-up fragment's list and empty-state views and wires the rlNext click
 * to moveToAddBenefScreen. unbind later clears those references and the listener.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class InternationalMobileTopUpFragment_ViewBinding implements Unbinder {
  private InternationalMobileTopUpFragment target;

  private View rlNextView;

  /**
   * findRequiredViewAsType throws if the id is missing or has another type, so the layout must
   * contain both views.
   */
  public InternationalMobileTopUpFragment_ViewBinding(final InternationalMobileTopUpFragment target, View source) {
    this.target = target;

    target.rvMobileTopUp = Utils.findRequiredViewAsType(source, R.id.rvMobileTopUp, "field 'rvMobileTopUp'", RecyclerView.class);
    target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'moveToAddBenefScreen'");
    rlNextView = view;
    // The debouncing listener ignores a click that comes right after another, which keeps one tap
    // from starting two add flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveToAddBenefScreen();
      }
    });
  }

  /**
   * Can run only once; a second call throws. Nulling the fields keeps the fragment from holding
   * views that are gone.
   */
  @Override
  public void unbind() {
    InternationalMobileTopUpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvMobileTopUp = null;
    target.llNoBenef = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
