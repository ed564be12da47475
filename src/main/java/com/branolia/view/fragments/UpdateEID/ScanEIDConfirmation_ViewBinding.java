/*
 * Connects a ScanEIDConfirmation fragment to its layout. The constructor finds eight required
 * views by id, casts each one to its expected type and stores it in the fragment's field. It then
 * attaches debounced click listeners: rlNext calls onNextClick and tvTryAgain calls
 * onTryAgainClick. unbind clears those fields and listeners once, and a second call throws.
 */
package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;

public class ScanEIDConfirmation_ViewBinding implements Unbinder {
  private ScanEIDConfirmation target;

  /**
   * Both click-target views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View rlNextView;

  private View tvTryAgainView;

  public ScanEIDConfirmation_ViewBinding(final ScanEIDConfirmation target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class. A
    // layout change that drops or changes the type of one of these views therefore breaks here, at
    // bind time.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvEIDNumber = Utils.findRequiredViewAsType(source, R.id.tvEIDNumber, "field 'tvEIDNumber'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    rlNextView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not open TakeSelfie twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgainClick'");
    tvTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanEIDConfirmation target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null before clearing the fields makes any later unbind call fail at once.
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvEIDNumber = null;
    target.tvExpiryDate = null;
    target.tvName = null;
    target.tvDOB = null;
    target.tvNationality = null;
    target.appBar = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // classes.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
