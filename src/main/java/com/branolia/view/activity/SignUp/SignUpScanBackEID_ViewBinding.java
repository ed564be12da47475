/*
 * Binds SignUpScanBackEID's progress bar, percentage label and title from the supplied root view,
 * and routes debounced taps on rlNext to onNext. unbind() clears those three fields, detaches the
 * listener and forgets the target, after which the binding can't be reused.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpScanBackEID_ViewBinding implements Unbinder {
    private SignUpScanBackEID target;

    private View viewRlNext;

    public SignUpScanBackEID_ViewBinding(final SignUpScanBackEID target, View source) {
        this.target = target;

        View view;
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The view is kept only so unbind can remove its listener; no field on the activity holds
        // it.
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpScanBackEID target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.tvTitle = null;

        viewRlNext.setOnClickListener(null);
        viewRlNext = null;

    }
}
