/*
 * Binds TakeSelfie to its view. Three fields are looked up by id and cast, and rlNext gets a
 * debouncing listener that calls onNextClick. unbind clears the fields, detaches that listener and
 * throws if called a second time.
 */
package com.branolia.view.fragments.Selfie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class TakeSelfie_ViewBinding implements Unbinder {
    private TakeSelfie target;

    private View rlNextView;

    public TakeSelfie_ViewBinding(final TakeSelfie target, View source) {
        this.target = target;

        View view;
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.llAppBar, "field 'appBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        rlNextView = view;
        // Debouncing drops repeat clicks queued before the first one is handled, so a double tap
        // opens the capture screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        TakeSelfie target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.appBar = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
