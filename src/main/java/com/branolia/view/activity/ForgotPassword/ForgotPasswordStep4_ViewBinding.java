/*
 * Keeps the target and the rlNext view so unbind can detach the listener later. The constructor
 * fails through Utils.findRequiredView if the layout has no rlNext.
 */
package com.branolia.view.activity.ForgotPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Wires the rlNext click to ForgotPasswordStep4.rlNext(). unbind() removes the wiring again.
 */
public class ForgotPasswordStep4_ViewBinding implements Unbinder {
  private ForgotPasswordStep4 target;

  private View rlNextView;

  public ForgotPasswordStep4_ViewBinding(final ForgotPasswordStep4 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
