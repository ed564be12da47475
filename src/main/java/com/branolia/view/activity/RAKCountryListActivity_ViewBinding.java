/*
 * Binds RAKCountryListActivity's list and all-countries label, and routes clicks on btnProceed and
 * tvClose to onProceedClick and onClose. The two button views are kept in fields so unbind can
 * detach their listeners as well as clearing the activity's fields.
 */
package com.branolia.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKCountryListActivity_ViewBinding implements Unbinder {
  private RAKCountryListActivity target;

  public RAKCountryListActivity_ViewBinding(RAKCountryListActivity target, View source) {
    this.target = target;

    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.tvAllCountries = Utils.findRequiredViewAsType(source, R.id.tvAllCountries, "field 'tvAllCountries'", TextView.class);
    // The description string names the handler method and is used in the error raised when the
    // view is missing.
    proceedButtonView = Utils.findRequiredView(source, R.id.btnProceed, "method 'onProceedClick'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap cannot start the transfer-type screen twice.
    proceedButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the target passed to the constructor, which stays reachable only until unbind
        // removes this listener.
        target.onProceedClick();
      }
    });
    closeButtonView = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    RAKCountryListActivity target = this.target;
    // The target is cleared after the first unbind, so calling it again throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountryList = null;
    target.tvAllCountries = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

  /**
   * Kept only so unbind can remove the proceed listener.
   */
  private View proceedButtonView;

  private View closeButtonView;
}
