/*
 * Connects an AddEmiratesId instance to its inflated layout. The constructor fills tvEn and tvHi
 * and routes rlNext clicks to onReadyClick, and unbind undoes both; unbind may run only once per
 * binding.
 */
package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class AddEmiratesId_ViewBinding implements Unbinder {
    private AddEmiratesId target;

    private View rlNextView;

    public AddEmiratesId_ViewBinding(final AddEmiratesId target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the source view lacks the id or the view is of another type, so
        // the layout and the fields must stay in step.
        target.tvEn = Utils.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
        target.tvHi = Utils.findRequiredViewAsType(source, R.id.tvHi, "field 'tvHi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onReadyClick'");
        // Kept so that unbind can detach the click listener later.
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReadyClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddEmiratesId target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second unbind call hits the exception above.
        this.target = null;

        target.tvEn = null;
        target.tvHi = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;


    }
}
