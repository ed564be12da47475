/*
 * Assigns the nine text fields of the failed-recharge fragment from the inflated layout, one id
 * per field. Any missing id or any view that is not a TextView throws at construction. unbind
 * nulls every field once, and a second call throws because target is cleared first.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MobileTopUpPaymentConfirmFailedFragment_ViewBinding implements Unbinder {
    private MobileTopUpPaymentConfirmFailedFragment target;

    public MobileTopUpPaymentConfirmFailedFragment_ViewBinding(MobileTopUpPaymentConfirmFailedFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field description, if its id is
        // absent or the view is not a TextView.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
        target.tvreceiptText = Utils.findRequiredViewAsType(source, R.id.tvreceiptText, "field 'tvreceiptText'", TextView.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    }

    @Override
    public void unbind() {
        MobileTopUpPaymentConfirmFailedFragment target = this.target;
        // A repeated unbind fails here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvBenefName = null;
        target.tvNumber = null;
        target.tvAmount = null;
        target.tvDate = null;
        target.tvDesc = null;
        target.tvValidity = null;
        target.tvreceiptText = null;
        target.tvFees = null;
    }
}
