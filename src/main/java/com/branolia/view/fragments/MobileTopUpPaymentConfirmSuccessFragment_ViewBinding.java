package com.branolia.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Assigns the nine text fields of the successful-recharge fragment from the inflated layout, one
 * id per field. Any missing or mistyped view throws at construction. unbind nulls every field
 * once, and a repeated call throws because target is cleared first.
 */
public class MobileTopUpPaymentConfirmSuccessFragment_ViewBinding implements Unbinder {
    private MobileTopUpPaymentConfirmSuccessFragment target;

    public MobileTopUpPaymentConfirmSuccessFragment_ViewBinding(MobileTopUpPaymentConfirmSuccessFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field description, if its id is
        // absent or the view is not a TextView.
        target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
        target.tvreceiptText = Utils.findRequiredViewAsType(source, R.id.tvreceiptText, "field 'tvreceiptText'", TextView.class);
    }

    @Override
    public void unbind() {
        MobileTopUpPaymentConfirmSuccessFragment target = this.target;
        // This fails on a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBenefName = null;
        target.tvNumber = null;
        target.tvAmount = null;
        target.tvContent = null;
        target.tvDate = null;
        target.tvFees = null;
        target.tvDesc = null;
        target.tvValidity = null;
        target.tvreceiptText = null;
    }
}
