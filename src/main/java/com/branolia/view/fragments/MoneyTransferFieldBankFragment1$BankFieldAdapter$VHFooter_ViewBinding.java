/*
 * Wires the footer row of the bank field list to its layout. The constructor looks up the two
 * next-button layouts, the next label, the progress spinner and the tvSendWithIfsc label by id,
 * and stores them in the holder. unbind clears them again.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;
import butterknife.internal.Utils;

public class MoneyTransferFieldBankFragment1$BankFieldAdapter$VHFooter_ViewBinding implements Unbinder {
  private MoneyTransferFieldBankFragment1.BankFieldAdapter.VHFooter target;

  public MoneyTransferFieldBankFragment1$BankFieldAdapter$VHFooter_ViewBinding(MoneyTransferFieldBankFragment1.BankFieldAdapter.VHFooter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source lacks the id or the view has
    // another type. So the footer layout must contain all five views.
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvSendWithIfsc = Utils.findRequiredViewAsType(source, R.id.tvSendWithIfsc, "field 'tvSendWithIfsc'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferFieldBankFragment1.BankFieldAdapter.VHFooter target = this.target;
    // target is nulled on the first call, so a second unbind throws. Nulling the holder fields
    // drops its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvSendWithIfsc = null;
  }
}
