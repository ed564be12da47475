/*
 * Connects EIDConfirmationActivity's seven annotated views and its two click handlers to an
 * inflated view tree, and unbind later releases them. Every view is a required lookup, so the
 * layout must define all of these ids with matching types. The click listeners call the activity's
 * onNextClick and onTryAgainClick directly.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EIDConfirmationActivity_ViewBinding implements Unbinder {
    private EIDConfirmationActivity target;

    private View rlNextView;
    private View tvTryAgainView;

    /**
     * Binding assigns the activity's package-visible fields directly, which is why they are not
     * private in the activity.
     */
    public EIDConfirmationActivity_ViewBinding(final EIDConfirmationActivity target, View source) {
        this.target = target;

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvEIDNumber = Utils.findRequiredViewAsType(source, R.id.tvEIDNumber, "field 'tvEIDNumber'", TextView.class);
        target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
        rlNextView = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        // The debouncing wrapper ignores repeat clicks that come in quick succession, so Next does
        // not start the selfie screen twice.
        rlNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextClick();
            }
        });
        tvTryAgainView = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgainClick'");
        tvTryAgainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTryAgainClick();
            }
        });
    }

    @Override
    public void unbind() {
        EIDConfirmationActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target before it clears anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // Nulling the fields and listeners drops the references between the activity and its
        // views, and the activity's fields must not be used after this.
        target.progress = null;
        target.tvProgress = null;
        target.tvEIDNumber = null;
        target.tvExpiryDate = null;
        target.tvName = null;
        target.tvDOB = null;
        target.tvNationality = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvTryAgainView.setOnClickListener(null);
        tvTryAgainView = null;
    }
}
