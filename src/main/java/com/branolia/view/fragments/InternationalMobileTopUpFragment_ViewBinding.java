package com.branolia.view.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branolia.app.R;

/**
 * Binds the list, the empty state and the rlNext click to moveToAddBenefScreen. The fields are
 * assigned directly, so they cannot be private in the fragment.
 */
public class InternationalMobileTopUpFragment_ViewBinding implements Unbinder {
  private InternationalMobileTopUpFragment target;

  private View rlNextView;

  public InternationalMobileTopUpFragment_ViewBinding(final InternationalMobileTopUpFragment target, View source) {
    this.target = target;

    target.rvMobileTopUp = butterknife.c.c.c(source, R.id.rvMobileTopUp, "field 'rvMobileTopUp'", RecyclerView.class);
    target.llNoBenef = butterknife.c.c.c(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);
    View view;
    view = butterknife.c.c.b(source, R.id.rlNext, "method 'moveToAddBenefScreen'");
    rlNextView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View v) {
        target.moveToAddBenefScreen();
      }
    });
  }

  @Override
  public void unbind() {
    InternationalMobileTopUpFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvMobileTopUp = null;
    target.llNoBenef = null;

    // Removing the listener drops the view's reference back to the fragment.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
