/*
 * Connects EIDBackPreviewActivity's three annotated views and its two click handlers to an
 * inflated view tree, and unbind later releases them.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EIDBackPreviewActivity_ViewBinding implements Unbinder {
    private EIDBackPreviewActivity target;

    private View rlNextView;
    private View tvTryAgainView;

    public EIDBackPreviewActivity_ViewBinding(final EIDBackPreviewActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing or has the wrong type, so
        // the layout must contain all of these views.
        target.ivFront = Utils.findRequiredViewAsType(source, R.id.ivFront, "field 'ivFront'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        rlNextView = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        // The debouncing listener drops rapid repeat clicks, which keeps a double tap on Next from
        // starting two uploads.
        rlNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextClick();
            }
        });
        tvTryAgainView = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
        tvTryAgainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        EIDBackPreviewActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.ivFront = null;
        target.progress = null;
        target.tvProgress = null;

        // Clearing the listeners removes the click callbacks, which capture the activity.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvTryAgainView.setOnClickListener(null);
        tvTryAgainView = null;
    }
}
