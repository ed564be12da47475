/*
 * Looks up the success fragment's detail views, status icon and repeat button in a layout and
 * assigns them to the fragment's fields. It also routes taps on the download button to
 * onDownloadClick through a debounced listener. unbind reverses this: it nulls each field and
 * detaches the listener. It throws if called again after bindings are cleared.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.branolia.app.R;
import butterknife.internal.Utils;

public class MoneyTransferPaymentConfirmSuccessFragment_ViewBinding implements Unbinder {
  private MoneyTransferPaymentConfirmSuccessFragment target;

  /**
   * Holds the download button only so unbind can remove its click listener.
   */
  private View view7f0b0087;

  public MoneyTransferPaymentConfirmSuccessFragment_ViewBinding(
      final MoneyTransferPaymentConfirmSuccessFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw with the quoted
    // description, so the success layout must contain every id below.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDestinationAmmount = Utils.findRequiredViewAsType(source, R.id.tvDestinationAmmount, "field 'tvDestinationAmmount'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'", TextView.class);
    target.tvTotalDebited = Utils.findRequiredViewAsType(source, R.id.tvTotalDebited, "field 'tvTotalDebited'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // btnRepeat is bound as a RelativeLayout, so the view with that id must be one.
    target.btnRepeat = Utils.findRequiredViewAsType(source, R.id.btnRepeat, "field 'btnRepeat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onDownloadClick'");
    view7f0b0087 = view;
    // The debounced listener stops rapid repeated taps from starting several receipt downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeping the target in a local lets its fields be nulled after this.target is cleared; a
    // second call throws instead.
    MoneyTransferPaymentConfirmSuccessFragment target = this.target;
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
    target.btnRepeat = null;

    // Clearing the listener releases the button's reference to the fragment held by the anonymous
    // listener.
    view7f0b0087.setOnClickListener(null);
    view7f0b0087 = null;
  }
}
