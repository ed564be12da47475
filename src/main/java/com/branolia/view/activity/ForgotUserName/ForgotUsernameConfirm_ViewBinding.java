/*
 * Binds the two display fields of ForgotUsernameConfirm and sends taps on the rlNext view to its
 * rlNext method. A missing view makes the constructor throw with an error naming the binding.
 * unbind nulls the fields and detaches the listener, and it throws if called twice.
 */
package com.branolia.view.activity.ForgotUserName;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ForgotUsernameConfirm_ViewBinding implements Unbinder {
    private ForgotUsernameConfirm target;
    private View rlNextView;

    public ForgotUsernameConfirm_ViewBinding(final ForgotUsernameConfirm target, View source) {
        this.target = target;

        View view;
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'", TextView.class);
        // This view is bound only for its click, with no matching field on the target, so only the
        // local reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlNext();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotUsernameConfirm target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.tvReferenceNumber = null;

        // Detaching the listener drops its reference to the target.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
