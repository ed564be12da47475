/*
 * Binds MigrationScreen12's six view fields from the given root and routes rlNext clicks to
 * onReadyClick. rlNext has no field on the activity; it is held here in rlNextView only so unbind
 * can remove its listener. unbind nulls the activity's fields, and calling it twice throws.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationScreen12_ViewBinding implements Unbinder {
    private MigrationScreen12 target;

    private View rlNextView;

    public MigrationScreen12_ViewBinding(MigrationScreen12 target, View source) {
        this.target = target;

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        // The error text names only the method, because no activity field is bound to rlNext.
        View view = Utils.findRequiredView(source, R.id.rlNext, "method 'onReadyClick'");
        rlNextView = view;
        // Debounced: repeat clicks delivered before the main thread re-enables the listener are
        // dropped, so one quick tap sequence leads to a single acceptTerms call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadyClick();
            }
        });
    }

    @Override
    public void unbind() {
        MigrationScreen12 target = this.target;
        // target is nulled first, so a second unbind fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.webView = null;
        target.progressBar1 = null;
        target.tvNext = null;
        target.progress_circular = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
