/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes taps on the
 * Next row to onSubmit. unbind undoes all of this. Every lookup is required, so a missing id or a
 * wrong view type fails during binding rather than later.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MoneyTransferAddcashPickupBenefFragment2_ViewBinding implements Unbinder {
  private MoneyTransferAddcashPickupBenefFragment2 target;

  /**
   * Kept apart from target.rlNext so that unbind can still detach the click listener after it has
   * cleared the fragment's fields.
   */
  private View viewRlNext;

  public MoneyTransferAddcashPickupBenefFragment2_ViewBinding(
      final MoneyTransferAddcashPickupBenefFragment2 target, View source) {
    this.target = target;

    View view;
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tvPickupLocation, "field 'tvPickupLocation'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmit'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so one tap does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAddcashPickupBenefFragment2 target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.tvType = null;
    target.tvCountry = null;
    target.tvPickupLocation = null;
    target.rlNext = null;
    target.tvNext = null;
    target.progress_circular = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
