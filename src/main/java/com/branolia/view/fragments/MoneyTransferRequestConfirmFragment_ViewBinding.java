/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. Taps on rlNext and ivCancel get debouncing listeners that call
 * confirmTransactionMobileTopUp and onCancel. unbind nulls every field and detaches both
 * listeners, and a second unbind throws.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyTransferRequestConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MoneyTransferRequestConfirmFragment target;

  /**
   * Kept so unbind can detach the Next click listener after the fragment's field has been nulled.
   */
  private View rlNextView;

  /**
   * ivCancel has no field on the fragment, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View cancelView;

  public MoneyTransferRequestConfirmFragment_ViewBinding(
      final MoneyTransferRequestConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvpurpose = Utils.findRequiredViewAsType(source, R.id.tvpurpose, "field 'tvpurpose'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvDestCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvDestCurrencyCode, "field 'tvDestCurrencyCode'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", RelativeLayout.class);
    target.llBankName = Utils.findRequiredViewAsType(source, R.id.llBankName, "field 'llBankName'", RelativeLayout.class);
    // rlNext is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'confirmTransactionMobileTopUp'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, which
    // limits duplicate submits from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmTransactionMobileTopUp();
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.edtReferelCode = Utils.findRequiredViewAsType(source, R.id.edtReferelCode, "field 'edtReferelCode'", EditText.class);
    target.cvReferrer = Utils.findRequiredViewAsType(source, R.id.cvReferrer, "field 'cvReferrer'", CardView.class);
    target.tvReferral = Utils.findRequiredViewAsType(source, R.id.tvReferral, "field 'tvReferral'", TextView.class);
    // ivCancel only carries a click handler, so it is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferRequestConfirmFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefName = null;
    target.tvAccountnumber = null;
    target.tvFees = null;
    target.tvBenefAmount = null;
    target.tvTotalAmount = null;
    target.tvpurpose = null;
    target.tvBankName = null;
    target.tvDestCurrencyCode = null;
    target.llAccount = null;
    target.llBankName = null;
    target.rlNext = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.edtReferelCode = null;
    target.cvReferrer = null;
    target.tvReferral = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous click
    // classes.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
