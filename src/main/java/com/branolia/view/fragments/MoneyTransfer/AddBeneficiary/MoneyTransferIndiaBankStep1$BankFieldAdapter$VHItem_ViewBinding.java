/*
 * Attaches a field row's label, text box and card to a VHItem holder, and clears them on unbind.
 * Every lookup is required, so binding fails if the row layout lacks one of these ids or uses a
 * different view type there. The first unbind drops the target reference, so calling unbind a
 * second time throws.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyTransferIndiaBankStep1$BankFieldAdapter$VHItem_ViewBinding implements Unbinder {
  private MoneyTransferIndiaBankStep1.BankFieldAdapter.VHItem target;

  public MoneyTransferIndiaBankStep1$BankFieldAdapter$VHItem_ViewBinding(
      MoneyTransferIndiaBankStep1.BankFieldAdapter.VHItem target, View source) {
    this.target = target;

    target.tvFieldName = Utils.findRequiredViewAsType(source, R.id.tvFieldName, "field 'tvFieldName'", TextView.class);
    target.edtFieldName = Utils.findRequiredViewAsType(source, R.id.edtFieldName, "field 'edtFieldName'", EditText.class);
    target.cvField = Utils.findRequiredViewAsType(source, R.id.cvField, "field 'cvField'", CardView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferIndiaBankStep1.BankFieldAdapter.VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFieldName = null;
    target.edtFieldName = null;
    target.cvField = null;
  }
}
