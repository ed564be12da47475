/*
 * Connects a field row holder to its layout by looking up the label, text input and card by id,
 * and releases those references on unbind.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;

public class MoneyTransferFieldBankFragment1$BankFieldAdapter$VHItem_ViewBinding implements Unbinder {
  private MoneyTransferFieldBankFragment1.BankFieldAdapter.VHItem target;

  public MoneyTransferFieldBankFragment1$BankFieldAdapter$VHItem_ViewBinding(MoneyTransferFieldBankFragment1.BankFieldAdapter.VHItem target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.tvFieldName = Utils.findRequiredViewAsType(source, R.id.tvFieldName, "field 'tvFieldName'", TextView.class);
    target.edtFieldName = Utils.findRequiredViewAsType(source, R.id.edtFieldName, "field 'edtFieldName'", EditText.class);
    target.cvField = Utils.findRequiredViewAsType(source, R.id.cvField, "field 'cvField'", CardView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferFieldBankFragment1.BankFieldAdapter.VHItem target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFieldName = null;
    target.edtFieldName = null;
    target.cvField = null;
  }
}
