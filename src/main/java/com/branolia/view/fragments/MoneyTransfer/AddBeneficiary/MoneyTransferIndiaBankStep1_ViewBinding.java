/*
 * Attaches the fragment's RecyclerView from the inflated layout by id and sets it to null on
 * unbind. The first unbind clears the stored target, so a second call throws.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyTransferIndiaBankStep1_ViewBinding implements Unbinder {
  private MoneyTransferIndiaBankStep1 target;

  public MoneyTransferIndiaBankStep1_ViewBinding(MoneyTransferIndiaBankStep1 target,
      View source) {
    this.target = target;

    // Binding fails if the layout has no rvBankField or if that view is not a RecyclerView.
    target.rvBankField = Utils.findRequiredViewAsType(source, R.id.rvBankField, "field 'rvBankField'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferIndiaBankStep1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankField = null;
  }
}
