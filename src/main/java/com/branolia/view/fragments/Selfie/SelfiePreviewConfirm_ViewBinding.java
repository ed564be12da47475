/*
 * Binds SelfiePreviewConfirm to its view. Every annotated field is looked up by id and cast to its
 * type, and the rlNext and tvTryAgain views get debouncing click listeners that call onNext and
 * onTryAgain. Neither click view is a fragment field, so both are kept here for unbind, which
 * nulls the fragment's fields and removes the two listeners.
 */
package com.branolia.view.fragments.Selfie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SelfiePreviewConfirm_ViewBinding implements Unbinder {
    private SelfiePreviewConfirm target;

    private View rlNextView;

    private View tvTryAgainView;

    public SelfiePreviewConfirm_ViewBinding(final SelfiePreviewConfirm target, View source) {
        this.target = target;

        View view;
        // The field ivImage is bound to the ivProfile id; a missing view or a wrong type throws,
        // with the quoted field name in the message.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivImage'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.llAppBar, "field 'appBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
        rlNextView = view;
        // Debouncing ignores repeat clicks queued before the first one is handled, so a quick
        // double tap starts one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
        tvTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        SelfiePreviewConfirm target = this.target;
        // Unbinding twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.progress = null;
        target.tvProgress = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.appBar = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvTryAgainView.setOnClickListener(null);
        tvTryAgainView = null;
    }
}
