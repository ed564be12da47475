/*
 * Links the dashboard transaction row's title, two-part amount and date fields to their views by
 * id when a ViewHolder is built, then sets them back to null on unbind. The stored target is
 * nulled before the fields, so calling unbind a second time throws IllegalStateException.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.ViewHolder target;

  public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;


    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvAmount1 and tvAmount2 show the whole part and the fractional part of one amount.
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvTitle = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvDate = null;
  }
}
