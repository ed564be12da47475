/*
 * Connects the code-entry fragment's annotated fields to the views in its layout and wires its two
 * click handlers, following Butterknife's Unbinder contract. The constructor finds each required
 * view by id and assigns it to the matching package-private field. rlNext and tvResend also get
 * debouncing listeners that call onSubmitOtpClick and onResendClick. unbind clears every field and
 * both listeners, and it may be called only once.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class MoneyTransferTransactionOTPFragment_ViewBinding implements Unbinder {
  private MoneyTransferTransactionOTPFragment target;

  /**
   * Kept so that unbind can remove the submit click listener.
   */
  private View rlNextClickView;

  /**
   * Kept so that unbind can remove the resend click listener.
   */
  private View tvResendClickView;

  public MoneyTransferTransactionOTPFragment_ViewBinding(
      final MoneyTransferTransactionOTPFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description names the
    // field and method so that error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitOtpClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextClickView = view;
    // Debounced so that quick repeated taps do not call onSubmitOtpClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitOtpClick();
      }
    });
    // Each lookup both finds the view and checks its type, so a missing view or a view of the
    // wrong class fails the bind.
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendClick'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferTransactionOTPFragment target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.tvChangeNumber = null;
    target.rlProgress = null;
    target.appBar = null;
    target.tvResendTimer = null;
    target.tvError = null;
    target.tvTitle = null;
    target.llTimer = null;
    target.llMain = null;
    target.tvResend = null;

    // Removing the listeners means the views no longer hold a reference to the fragment through
    // their click handlers.
    rlNextClickView.setOnClickListener(null);
    rlNextClickView = null;
    tvResendClickView.setOnClickListener(null);
    tvResendClickView = null;
  }
}
