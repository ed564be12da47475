/*
 * Binds EIDConfirmation's seven display fields to views in a source view tree and connects two
 * clickable views to its handlers. rlNext calls onNextClick and tvTryAgain calls onTryAgainClick,
 * each through a debouncing listener. unbind nulls every bound field, detaches both listeners, and
 * throws if called a second time.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EIDConfirmation_ViewBinding implements Unbinder {
    private EIDConfirmation target;

    /**
     * Each clicked view is kept in its own field so unbind can remove its listener later.
     */
    private View viewNext;

    private View viewTryAgain;

    public EIDConfirmation_ViewBinding(final EIDConfirmation target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its view is absent from the layout or has another type, naming the
        // field in the message.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvEIDNumber = Utils.findRequiredViewAsType(source, R.id.tvEIDNumber, "field 'tvEIDNumber'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        viewNext = view;
        // Debouncing drops repeated rapid taps, so MigrationSelfie is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        // The local view variable is reused for the second click target once the first is stored
        // in viewNext.
        view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgainClick'");
        viewTryAgain = view;
        // Same debounce on Try again, so a double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgainClick();
            }
        });
    }

    @Override
    public void unbind() {
        EIDConfirmation target = this.target;
        // target is cleared right after this check, so a repeated unbind fails here before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.tvEIDNumber = null;
        target.tvExpiryDate = null;
        target.tvName = null;
        target.tvDOB = null;
        target.tvNationality = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // handlers or the activity.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;
    }
}
