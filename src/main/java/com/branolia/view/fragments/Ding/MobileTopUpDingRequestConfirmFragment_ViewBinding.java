/*
 * Connects the confirm-top-up fragment's summary fields and its two buttons to views in an
 * inflated layout, and later undoes that wiring. The constructor fills eleven TextView fields of
 * the target straight from the source view. It then wraps each click in a
 * DebouncingOnClickListener that forwards to a fragment method. The two clickable views are kept
 * in fields so that unbind() can detach their listeners, and everything the constructor sets on
 * the target, unbind() sets back to null.
 */
package com.branolia.view.fragments.Ding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Binds the top-up summary views and routes rlNext to confirmTransactionMobileTopUp() and ivCancel
 * to onCancelRecharge(). unbind() clears them and may be called only once.
 */
public class MobileTopUpDingRequestConfirmFragment_ViewBinding implements Unbinder {
  private MobileTopUpDingRequestConfirmFragment target;

  private View rlNextView;

  private View cancelView;

  public MobileTopUpDingRequestConfirmFragment_ViewBinding(
      final MobileTopUpDingRequestConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view is not a TextView, and the quoted field name goes into that error message.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'confirmTransactionMobileTopUp'");
    rlNextView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the next main-thread pass after a click, so a quick double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmTransactionMobileTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onCancelRecharge'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    MobileTopUpDingRequestConfirmFragment target = this.target;
    // The target is cleared first, so a second unbind() finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.tvBenefName = null;
    target.tvNumber = null;
    target.tvCountry = null;
    target.tvOperator = null;
    target.tvRegion = null;
    target.tvFees = null;
    target.tvBenefAmount = null;
    target.tvTotalAmount = null;
    target.tvCurrencyCode = null;
    target.tvDesc = null;
    target.tvValidity = null;

    // Removing the listeners drops the references they hold to the fragment.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
