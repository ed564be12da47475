/*
 * Binds the confirmation screen's progress layout, reference text and message text into a
 * ContactUsConfirmActvity and routes rlNext clicks to its rlNext method. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.branolia.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ContactUsConfirmActvity_ViewBinding implements Unbinder {

    private ContactUsConfirmActvity target;

    private View rlNextView;

    /**
     * Each required lookup throws if the id is missing or of another type, so a layout without any
     * of these views fails here.
     */
    public ContactUsConfirmActvity_ViewBinding(ContactUsConfirmActvity target, View view) {
        this.target = target;

        target.rlProgress = Utils.findRequiredViewAsType(view, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.tvReferenceNumber = Utils.findRequiredViewAsType(view, R.id.tvReferenceNumber, "field 'tvReferenceNumber'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(view, R.id.tvMsg, "field 'tvMsg'", TextView.class);

        // rlNext has no field on the activity. Only its click is bound, and the View is kept so
        // unbind can detach the listener.
        View rlNextView = Utils.findRequiredView(view, R.id.rlNext, "method 'rlNext'");
        this.rlNextView = rlNextView;
        rlNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rlNext();
            }
        });
    }

    /**
     * The target is nulled before anything else, so a repeat call throws "Bindings already
     * cleared." and leaves the fields alone.
     */
    @Override
    public void unbind() {
        ContactUsConfirmActvity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.tvReferenceNumber = null;
        target.tvMsg = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
