/*
 * Binds the country list, search box and header text into a MobileRechargeCountryListActivity and
 * routes tvClose clicks to onClose. unbind clears them and may run only once.
 */
package com.branolia.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MobileRechargeCountryListActivity_ViewBinding implements Unbinder {

    private MobileRechargeCountryListActivity target;

    private View tvCloseView;

    public MobileRechargeCountryListActivity_ViewBinding(MobileRechargeCountryListActivity target, View source) {
        this.target = target;

        target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.tvAllCountries = Utils.findRequiredViewAsType(source, R.id.tvAllCountries, "field 'tvAllCountries'", TextView.class);
        
        // tvClose has no field on the activity. It is bound only for its click, and its View is
        // kept so unbind can remove the listener.
        View tvCloseView = Utils.findRequiredView(source, R.id.tvClose, "method 'onClose'");
        this.tvCloseView = tvCloseView;
        tvCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClose();
            }
        });
    }

    /**
     * Clearing the target first makes a repeat call throw "Bindings already cleared.".
     */
    @Override
    public void unbind() {
        MobileRechargeCountryListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCountryList = null;
        target.edtSearch = null;
        target.tvAllCountries = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
