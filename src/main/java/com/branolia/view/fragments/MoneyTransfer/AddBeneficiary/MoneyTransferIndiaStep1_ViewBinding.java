/*
 * Binds MoneyTransferIndiaStep1 to its inflated view. The constructor finds each required view by
 * id, casts it into the fragment's fields, and wires rlNext to onClick and tvNoIfsc to
 * onNoIfscClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching both listeners. Both click views are kept in fields of their own so that their
 * listeners can be removed; tvNoIfsc has no field in the fragment.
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

public class MoneyTransferIndiaStep1_ViewBinding implements Unbinder {
    private MoneyTransferIndiaStep1 target;

    private View rlNextView;

    private View tvNoIfscView;

    public MoneyTransferIndiaStep1_ViewBinding(final MoneyTransferIndiaStep1 target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws at bind time, and the quoted description names
        // the field in the message.
        target.edtIFSC = Utils.findRequiredViewAsType(source, R.id.edtIFSC, "field 'edtIFSC'", EditText.class);
        target.cvIFSC = Utils.findRequiredViewAsType(source, R.id.cvIFSC, "field 'cvIFSC'", CardView.class);
        target.tvIFSC = Utils.findRequiredViewAsType(source, R.id.tvIFSC, "field 'tvIFSC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onClick'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one is
        // handled, so a double tap on Next starts one search rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tvNoIfsc, "method 'onNoIfscClick'");
        tvNoIfscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoIfscClick();
            }
        });
    }

    @Override
    public void unbind() {
        MoneyTransferIndiaStep1 target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtIFSC = null;
        target.cvIFSC = null;
        target.tvIFSC = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvNoIfscView.setOnClickListener(null);
        tvNoIfscView = null;
    }
}
