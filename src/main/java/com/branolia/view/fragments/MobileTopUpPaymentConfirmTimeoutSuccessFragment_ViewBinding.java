/*
 * Binds five TextViews from an inflated view onto the fragment's package-visible fields through
 * Butter Knife's required-view lookup, and sets those fields back to null on unbind.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MobileTopUpPaymentConfirmTimeoutSuccessFragment_ViewBinding implements Unbinder {
  private MobileTopUpPaymentConfirmTimeoutSuccessFragment target;

  public MobileTopUpPaymentConfirmTimeoutSuccessFragment_ViewBinding(
      MobileTopUpPaymentConfirmTimeoutSuccessFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not a
    // TextView, so the layout must contain all five ids.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a second unbind throw instead of silently
    // clearing a released fragment.
    MobileTopUpPaymentConfirmTimeoutSuccessFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvBenefName = null;
    target.tvNumber = null;
    target.tvAmount = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
