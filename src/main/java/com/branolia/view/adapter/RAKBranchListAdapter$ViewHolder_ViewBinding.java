/*
 * Binds the three views of a branch row layout to the fields of a RAKBranchListAdapter.ViewHolder
 * and releases them on unbind. The header and item bindings extend this class and call it first,
 * so the fields declared on the base holder are filled for every kind of row. Unbind may run only
 * once per binding.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKBranchListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private RAKBranchListAdapter.ViewHolder target;

    public RAKBranchListAdapter$ViewHolder_ViewBinding(RAKBranchListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Fails with an exception naming the field if the id is missing or the view is not of the
        // requested type.
        viewHolder.rbBank = Utils.findRequiredViewAsType(view, R.id.rbBank, "field 'rbBank'", RadioButton.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        viewHolder.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RAKBranchListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.rbBank = null;
            viewHolder.tvName = null;
            viewHolder.llContainer = null;
            // Returns before the throw below, so only the second and later calls reach it.
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
