/*
 * Hooks rlNext clicks in MigrationScreen1 to onNext through a debounced listener and removes that
 * listener on unbind; no view fields are set on the activity.
 */
package com.branolia.view.activity.Migration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationScreen1_ViewBinding implements Unbinder {
    private MigrationScreen1 target;

    private View rlNextView;

    public MigrationScreen1_ViewBinding(MigrationScreen1 target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so a second call throws here before touching rlNextView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
