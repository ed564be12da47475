/*
 * Connects LoyalityFragment to its inflated layout. The constructor looks up each of the twelve
 * views by id in the source view and stores it, typed, in the matching fragment field, and unbind
 * clears those fields again. The constructor must run after inflation and before the fragment's
 * helpers touch any field, and unbind may run only once per binding.
 */
package com.branolia.view.fragments.Loyality;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class LoyalityFragment_ViewBinding implements Unbinder {
    private LoyalityFragment target;

    public LoyalityFragment_ViewBinding(LoyalityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type. A layout change that drops one of these ids therefore fails here at
        // binding time, not later in a helper.
        target.rlLoyality = Utils.findRequiredViewAsType(source, R.id.rlLoyality, "field 'rlLoyality'", RelativeLayout.class);
        target.tvTransferText = Utils.findRequiredViewAsType(source, R.id.tvTransferText, "field 'tvTransferText'", AppCompatTextView.class);
        target.tvTransferText1 = Utils.findRequiredViewAsType(source, R.id.tvTransferText1, "field 'tvTransferText1'", AppCompatTextView.class);
        target.tvTransferText2 = Utils.findRequiredViewAsType(source, R.id.tvTransferText2, "field 'tvTransferText2'", AppCompatTextView.class);
        target.tvTransferText3 = Utils.findRequiredViewAsType(source, R.id.tvTransferText3, "field 'tvTransferText3'", AppCompatTextView.class);
        target.ivFirstTransfer = Utils.findRequiredViewAsType(source, R.id.ivFirstTransfer, "field 'ivFirstTransfer'", AppCompatImageView.class);
        target.ivTransfer5 = Utils.findRequiredViewAsType(source, R.id.ivTransfer5, "field 'ivTransfer5'", AppCompatImageView.class);
        target.rlLoyalityTransfer = Utils.findRequiredViewAsType(source, R.id.rlLoyalityTransfer, "field 'rlLoyalityTransfer'", RelativeLayout.class);
        target.cvTransfer1 = Utils.findRequiredViewAsType(source, R.id.cvTransfer1, "field 'cvTransfer1'", CardView.class);
        target.cvTransfer2 = Utils.findRequiredViewAsType(source, R.id.cvTransfer2, "field 'cvTransfer2'", CardView.class);
        target.cvTransfer3 = Utils.findRequiredViewAsType(source, R.id.cvTransfer3, "field 'cvTransfer3'", CardView.class);
        target.cvMain = Utils.findRequiredViewAsType(source, R.id.cvMain, "field 'cvMain'", CardView.class);
    }

    @Override
    public void unbind() {
        LoyalityFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views once the binding ends.
        target.rlLoyality = null;
        target.tvTransferText = null;
        target.tvTransferText1 = null;
        target.tvTransferText2 = null;
        target.tvTransferText3 = null;
        target.ivFirstTransfer = null;
        target.ivTransfer5 = null;
        target.rlLoyalityTransfer = null;
        target.cvTransfer1 = null;
        target.cvTransfer2 = null;
        target.cvTransfer3 = null;
        target.cvMain = null;
    }
}
