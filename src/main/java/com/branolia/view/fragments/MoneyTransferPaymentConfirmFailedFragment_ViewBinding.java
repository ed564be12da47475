/*
 * Looks up the failed-confirmation fragment's twelve detail views in a layout and stores them on
 * the fragment. It also wires the download button to the fragment's onDownloadClick through a
 * debounced listener. The constructor fills the fragment fields and the listener, and unbind later
 * clears both. unbind can succeed only once per binding object, because it nulls target and throws
 * on any later call.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.branolia.app.R;
import butterknife.internal.Utils;

public class MoneyTransferPaymentConfirmFailedFragment_ViewBinding implements Unbinder {
  private MoneyTransferPaymentConfirmFailedFragment target;

  /**
   * Keeps the download button here rather than on the fragment, so unbind can detach its listener
   * after the fragment fields are cleared.
   */
  private View view7f0b0087;

  public MoneyTransferPaymentConfirmFailedFragment_ViewBinding(
      final MoneyTransferPaymentConfirmFailedFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception carrying the quoted field description if source
    // lacks the id or the view has another type, so the layout must contain every id bound below.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDestinationAmmount = Utils.findRequiredViewAsType(source, R.id.tvDestinationAmmount,
        "field 'tvDestinationAmmount'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'",
        TextView.class);
    target.tvTotalDebited = Utils.findRequiredViewAsType(source, R.id.tvTotalDebited, "field 'tvTotalDebited'",
        TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.llfee = Utils.findRequiredViewAsType(source, R.id.llfee, "field 'llfee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onDownloadClick'");
    view7f0b0087 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession after one is handled,
    // so a double tap calls onDownloadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the fragment's views can still be
    // cleared below; a second unbind finds null and throws.
    MoneyTransferPaymentConfirmFailedFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBenefName = null;
    target.tvAccountId = null;
    target.tvAmount = null;
    target.tvDestinationAmmount = null;
    target.tvFees = null;
    target.tvDate = null;
    target.tvNote = null;
    target.tvReferenceNumber = null;
    target.tvTotalDebited = null;
    target.tvTitle = null;
    target.ivStatus = null;
    target.llfee = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // the fragment.
    view7f0b0087.setOnClickListener(null);
    view7f0b0087 = null;
  }
}
