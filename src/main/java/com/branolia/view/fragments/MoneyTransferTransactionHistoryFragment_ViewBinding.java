/*
 * The constructor copies the list and the empty-state text into the fragment, and unbind nulls
 * both. No listener is attached, so unbind has nothing else to undo. A second unbind throws,
 * because target is cleared on the first.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Binds the transfer list and its empty-state text by id.
 */
public class MoneyTransferTransactionHistoryFragment_ViewBinding implements Unbinder {
  private MoneyTransferTransactionHistoryFragment target;

  public MoneyTransferTransactionHistoryFragment_ViewBinding(
      MoneyTransferTransactionHistoryFragment target, View source) {
    this.target = target;

    // If either id is missing from the layout, or has another view type, the bind fails here with
    // the quoted field name.
    target.rvTransactionHistory = Utils.findRequiredViewAsType(source, R.id.rvTransactionHistory, "field 'rvTransactionHistory'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferTransactionHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransactionHistory = null;
    target.tvNoData = null;
  }
}
