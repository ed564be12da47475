/*
 * Binds MoneyTransferIndiaAccount's views from its inflated layout and routes clicks on rlNext to
 * onProceed. The constructor stores each view in the fragment's fields and keeps rlNext in
 * rlNextView so unbind can detach its listener. unbind then nulls every field and may run only
 * once.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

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

public class MoneyTransferIndiaAccount_ViewBinding implements Unbinder {
    private MoneyTransferIndiaAccount target;

    /**
     * Held apart from target.rlNext so the listener can still be removed after the fragment's
     * field is nulled.
     */
    private View rlNextView;

    public MoneyTransferIndiaAccount_ViewBinding(final MoneyTransferIndiaAccount target, View source) {
        this.target = target;

        target.cvAccountNumber = Utils.findRequiredViewAsType(source, R.id.cvAccountNumber, "field 'cvAccountNumber'", CardView.class);
        target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
        target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
        View view;
        // rlNext is fetched as a plain View first so the same instance takes both the field and
        // the click listener. The description names both uses for the error thrown if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onProceed'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable it posts
        // to the main thread has run. This keeps a quick double tap from running onProceed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProceed();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MoneyTransferIndiaAccount target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvAccountNumber = null;
        target.tvAccountnumber = null;
        target.edtAccountNumber = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;

        // Removing the listener stops later taps from calling onProceed on a fragment whose view
        // fields are now null.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
