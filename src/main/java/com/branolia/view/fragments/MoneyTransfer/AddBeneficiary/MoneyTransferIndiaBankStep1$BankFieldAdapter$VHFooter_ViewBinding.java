/*
 * Attaches the footer row's five views to a VHFooter holder and releases them later. The
 * constructor looks up each view by id inside the row and stores it on the holder. ButterKnife's
 * required lookup fails if an id is missing or the view has another type. unbind clears the
 * holder's references, and a second call throws.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyTransferIndiaBankStep1$BankFieldAdapter$VHFooter_ViewBinding implements Unbinder {
  private MoneyTransferIndiaBankStep1.BankFieldAdapter.VHFooter target;

  public MoneyTransferIndiaBankStep1$BankFieldAdapter$VHFooter_ViewBinding(
      MoneyTransferIndiaBankStep1.BankFieldAdapter.VHFooter target, View source) {
    this.target = target;

    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvSendWithIfsc = Utils.findRequiredViewAsType(source, R.id.tvSendWithIfsc, "field 'tvSendWithIfsc'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferIndiaBankStep1.BankFieldAdapter.VHFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later unbind hits the check above and throws.
    this.target = null;

    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvSendWithIfsc = null;
  }
}
