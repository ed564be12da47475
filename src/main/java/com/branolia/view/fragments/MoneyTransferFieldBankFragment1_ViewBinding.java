/*
 * Looks up the fragment's RecyclerView by id in the given root view, throwing if it is absent, and
 * assigns it to the fragment field. unbind nulls that field and refuses a second call.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;

public class MoneyTransferFieldBankFragment1_ViewBinding implements Unbinder {
  private MoneyTransferFieldBankFragment1 target;

  public MoneyTransferFieldBankFragment1_ViewBinding(MoneyTransferFieldBankFragment1 target,
      View source) {
    this.target = target;

    target.rvBankField = Utils.findRequiredViewAsType(source, R.id.rvBankField, "field 'rvBankField'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferFieldBankFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankField = null;
  }
}
