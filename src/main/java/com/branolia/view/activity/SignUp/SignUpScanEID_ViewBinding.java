/*
 * Attaches SignUpScanEID to its layout. progress, tvProgress and tvTitle are assigned to the
 * activity, and debounced listeners route tvNoEid to onReadyClick and rlNext to onNext. Both
 * clickable views are kept so unbind() can detach their listeners after nulling the activity
 * fields. unbind works once and throws on a repeat.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpScanEID_ViewBinding implements Unbinder {
    private SignUpScanEID target;

    private View viewTvNoEid;

    private View viewRlNext;

    public SignUpScanEID_ViewBinding(final SignUpScanEID target, View source) {
        this.target = target;

        View view;
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Each findRequiredView throws if the layout has no view with that id, so renaming an id
        // in the layout breaks binding here, at construction.
        view = Utils.findRequiredView(source, R.id.tvNoEid, "method 'onReadyClick'");
        viewTvNoEid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadyClick();
            }
        });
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
        SignUpScanEID target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.tvTitle = null;

        // Listeners are removed so the views stop calling back into the unbound activity.
        viewTvNoEid.setOnClickListener(null);
        viewTvNoEid = null;

        viewRlNext.setOnClickListener(null);
        viewRlNext = null;

    }
}
