/*
 * Connects TransactionHistoryFragment's list, amount container and two amount labels to the
 * inflated layout, with no click handlers. unbind nulls them and may run only once.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
  private TransactionHistoryFragment target;

  /**
   * Each lookup throws if its id is missing from source or has the wrong type.
   */
  public TransactionHistoryFragment_ViewBinding(TransactionHistoryFragment target, View source) {
    this.target = target;

    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryFragment target = this.target;
    // Null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransaction = null;
    target.llAmount = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
  }
}
