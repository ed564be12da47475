/*
 * Looks up the radio button, name text and container views of a bank header row and stores them
 * into a RAKBankListAdapter.VHHeader, then releases them on unbind. The super constructor first
 * fills the same-named fields declared on the base ViewHolder, so the base fields and the header's
 * own fields point at the same views. Unbinding clears the header's fields and then delegates to
 * the base binding.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKBankListAdapter$VHHeader_ViewBinding extends RAKBankListAdapter$ViewHolder_ViewBinding {
    /**
     * Holds the header until unbind; null means the bindings were already cleared.
     */
    private RAKBankListAdapter.VHHeader target2;

    public RAKBankListAdapter$VHHeader_ViewBinding(RAKBankListAdapter.VHHeader vHHeader, View view) {
        super(vHHeader, view);
        this.target2 = vHHeader;
        // Each lookup throws, naming the field, if the row has no view with that id or the view
        // has another type.
        vHHeader.rbBank = Utils.findRequiredViewAsType(view, R.id.rbBank, "field 'rbBank'", RadioButton.class);
        vHHeader.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        vHHeader.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    }

    @Override // com.branolia.view.adapter.RAKBankListAdapter$ViewHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        RAKBankListAdapter.VHHeader vHHeader = this.target2;
        if (vHHeader != null) {
            this.target2 = null;
            vHHeader.rbBank = null;
            vHHeader.tvName = null;
            vHHeader.llContainer = null;
            // The base fields are cleared only after the header's own; a second unbind finds
            // target2 null and throws.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
