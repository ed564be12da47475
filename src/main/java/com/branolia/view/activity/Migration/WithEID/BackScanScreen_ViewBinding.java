/*
 * Binds BackScanScreen's fields to views found in a source view tree and wires the rlNext click to
 * onNext. unbind reverses this: it clears the fields, detaches the listener, and refuses a second
 * call.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class BackScanScreen_ViewBinding implements Unbinder {
    private BackScanScreen target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View viewNext;

    public BackScanScreen_ViewBinding(final BackScanScreen target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type makes ButterKnife throw here, naming the field
        // in the message.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
        viewNext = view;
        // The debouncing listener drops clicks that come in rapid succession, so a double tap does
        // not start BackCapture twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        BackScanScreen target = this.target;
        // target is nulled before the fields are cleared, so any later call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.tvTitle = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
