/*
 * Connects SMSSalaryAlertFragment to its layout. The constructor finds each required view by id in
 * the given root, checks its type and stores it in the fragment's package-private field. It also
 * routes clicks on rlNext to onSubscribeSalaryClick, and unbind reverses all of this once.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SMSSalaryAlertFragment_ViewBinding implements Unbinder {
  private SMSSalaryAlertFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own rlNext field is cleared.
   */
  private View rlNextView;

  public SMSSalaryAlertFragment_ViewBinding(final SMSSalaryAlertFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubscribeSalaryClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not reach
    // onSubscribeSalaryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeSalaryClick();
      }
    });
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.ivActive, "field 'ivActive'", ImageView.class);
    target.llAlreadySubscribed = Utils.findRequiredViewAsType(source, R.id.llAlreadySubscribed, "field 'llAlreadySubscribed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SMSSalaryAlertFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener drops the references between the fragment and its views
    // once the bindings are released.
    target.tvPhoneNumber = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.rlNext = null;
    target.ivActive = null;
    target.llAlreadySubscribed = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
