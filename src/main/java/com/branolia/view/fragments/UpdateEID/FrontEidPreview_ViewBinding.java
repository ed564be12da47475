/*
 * Fills FrontEidPreview's bound fields from the inflated layout and forwards rlNext and tvTryAgain
 * clicks to its handlers. unbind detaches the listeners, clears the fields and may run only once.
 */
package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;

public class FrontEidPreview_ViewBinding implements Unbinder {
    private FrontEidPreview target;

    /**
     * Held only so that unbind can clear this view's click listener.
     */
    private View rlNextView;

    private View tryAgainView;

    public FrontEidPreview_ViewBinding(final FrontEidPreview target, View source) {
        this.target = target;

        View view;
        // A lookup throws when an id is missing or the view is not of the requested class; the
        // description string names the field or method that needed it.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.ivFront = Utils.findRequiredViewAsType(source, R.id.ivFront, "field 'ivFront'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        rlNextView = view;
        // Taps in quick succession are filtered by the debouncing listener before onNextClick sees
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryagain'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryagain();
            }
        });
    }

    @Override
    public void unbind() {
        FrontEidPreview target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so calling unbind again throws the exception above.
        this.target = null;

        target.appBar = null;
        target.ivFront = null;
        target.progress = null;
        target.tvProgress = null;

        // After the listeners are removed, the view references are dropped, so this binding holds
        // no views.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;


    }
}
