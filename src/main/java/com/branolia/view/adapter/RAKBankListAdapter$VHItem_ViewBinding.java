/*
 * Binds the radio button, name text and container views of a bank item row to a
 * RAKBankListAdapter.VHItem and releases them on unbind. The super constructor fills the base
 * ViewHolder's fields of the same names with the same views before this class fills the item's own
 * fields. Unbinding runs in the reverse direction, item fields first and then the base.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKBankListAdapter$VHItem_ViewBinding extends RAKBankListAdapter$ViewHolder_ViewBinding {
    /**
     * Keeps the item until unbind; a null value marks the bindings as cleared.
     */
    private RAKBankListAdapter.VHItem target3;

    public RAKBankListAdapter$VHItem_ViewBinding(RAKBankListAdapter.VHItem vHItem, View view) {
        super(vHItem, view);
        this.target3 = vHItem;
        // Throws, naming the field, when the id is missing from the row or the view has a
        // different type.
        vHItem.rbBank = Utils.findRequiredViewAsType(view, R.id.rbBank, "field 'rbBank'", RadioButton.class);
        vHItem.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        vHItem.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    }

    @Override // com.branolia.view.adapter.RAKBankListAdapter$ViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        RAKBankListAdapter.VHItem vHItem = this.target3;
        if (vHItem != null) {
            this.target3 = null;
            vHItem.rbBank = null;
            vHItem.tvName = null;
            vHItem.llContainer = null;
            // The base fields are cleared after the item's own; calling unbind again throws
            // because target3 is already null.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
