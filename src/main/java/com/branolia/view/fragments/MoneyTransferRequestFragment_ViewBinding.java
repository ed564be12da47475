/*
 * The constructor copies each view of the transfer request layout into the fragment's fields and
 * attaches a click listener to rlNext. unbind nulls every one of those fields and detaches the
 * listener. The fragment may touch its views only between these two calls. unbind works once only:
 * it clears target first, so a second call throws. rlNextUnselect is bound as a plain field with
 * no listener, so a tap on it reaches no method here.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Binds the transfer request screen's views by id (each id is the field's name) and wires rlNext
 * to onContinue.
 */
public class MoneyTransferRequestFragment_ViewBinding implements Unbinder {
  private MoneyTransferRequestFragment target;

  /**
   * The rlNext view is held apart from target.rlNext so its listener can still be removed in
   * unbind after the fragment's field is cleared.
   */
  private View rlNextView;

  public MoneyTransferRequestFragment_ViewBinding(final MoneyTransferRequestFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the bind fail here with the quoted field
    // name.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvDestCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvDestCurrencyCode, "field 'tvDestCurrencyCode'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    // The delivery-notice spinner is bound like the text views. Its item selection is not wired
    // here.
    target.spnDeliveryNotice = Utils.findRequiredViewAsType(source, R.id.spnDeliveryNotice, "field 'spnDeliveryNotice'", Spinner.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
    // rlNext is looked up once, untyped, because the same view is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run onContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tvPickupLocation, "field 'tvPickupLocation'", TextView.class);
    target.tvBenglaTransfer = Utils.findRequiredViewAsType(source, R.id.tvBenglaTransfer, "field 'tvBenglaTransfer'", TextView.class);
    target.cvAmount = Utils.findRequiredViewAsType(source, R.id.cvAmount, "field 'cvAmount'", CardView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferRequestFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing a
    // released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefName = null;
    target.tvBankName = null;
    target.tvAccountId = null;
    target.edtAmount = null;
    target.tvBenefAmount = null;
    target.tvDestCurrencyCode = null;
    target.tvFees = null;
    target.tvTotalAmount = null;
    target.spnDeliveryNotice = null;
    target.tvPurpose = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvPickupLocation = null;
    target.tvBenglaTransfer = null;
    target.cvAmount = null;
    target.tvAmount = null;

    // Removing the listener keeps a late tap on the view from calling onContinue on a fragment
    // whose view fields are already null.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
