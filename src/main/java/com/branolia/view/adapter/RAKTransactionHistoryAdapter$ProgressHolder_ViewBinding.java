/*
 * Connects a ProgressHolder's progressBar field to the view with id progressBar inside the row
 * view, then undoes that link on unbind. The constructor looks the view up at once. unbind clears
 * the stored target before the field, so a second unbind call throws instead of running twice.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKTransactionHistoryAdapter$ProgressHolder_ViewBinding implements Unbinder {
  private RAKTransactionHistoryAdapter.ProgressHolder target;

  public RAKTransactionHistoryAdapter$ProgressHolder_ViewBinding(
      RAKTransactionHistoryAdapter.ProgressHolder target, View source) {
    this.target = target;


    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RAKTransactionHistoryAdapter.ProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.progressBar = null;
  }
}
