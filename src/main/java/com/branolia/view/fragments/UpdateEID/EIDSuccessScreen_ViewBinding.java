/*
 * Binds an EIDSuccessScreen: tvMsg is looked up from the layout and rlNext taps go to its rlNext
 * method; unbind reverses this once.
 */
package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EIDSuccessScreen_ViewBinding implements Unbinder {
    private EIDSuccessScreen target;

    private View rlNextView;

    public EIDSuccessScreen_ViewBinding(final EIDSuccessScreen target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no TextView with the id tvMsg, so the reused layout must keep
        // that view.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlNext();
            }
        });
    }

    @Override
    public void unbind() {
        EIDSuccessScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws, because target is cleared here before anything else.
        this.target = null;

        target.tvMsg = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;


    }
}
