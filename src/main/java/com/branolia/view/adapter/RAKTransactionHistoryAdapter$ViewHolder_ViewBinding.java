/*
 * Connects the seven view fields of a transaction-history ViewHolder to their views in the
 * inflated row. The constructor looks each one up by id and types it to the widget class that the
 * field expects. unbind reverses this: it takes the target and nulls the stored reference, so a
 * repeated call throws, then sets every field back to null.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKTransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RAKTransactionHistoryAdapter.ViewHolder target;

  public RAKTransactionHistoryAdapter$ViewHolder_ViewBinding(RAKTransactionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;


    // findRequiredViewAsType fails if the id is missing from the row layout or if the view is not
    // of the given class, so the layout and the field types must match.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSourceAmount = Utils.findRequiredViewAsType(source, R.id.tvSourceAmount, "field 'tvSourceAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.cvStatus = Utils.findRequiredViewAsType(source, R.id.cvStatus, "field 'cvStatus'", CardView.class);
    target.rlTransaction = Utils.findRequiredViewAsType(source, R.id.rlTransaction, "field 'rlTransaction'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RAKTransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvName = null;
    target.tvType = null;
    target.tvSourceAmount = null;
    target.tvDate = null;
    target.ivStatus = null;
    target.cvStatus = null;
    target.rlTransaction = null;
  }
}
