/*
 * Binds MigrationScreen11's eight view fields from the given root, and routes clicks on rlNext to
 * onNext and on tvQuestionClick to ontvQuestionClick. The two click views are also kept in fields
 * here so unbind can detach their listeners. unbind nulls the activity's view fields, and a second
 * call throws.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationScreen11_ViewBinding implements Unbinder {
    private MigrationScreen11 target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View rlNextView;
    private View tvQuestionClickView;

    public MigrationScreen11_ViewBinding(MigrationScreen11 target, View source) {
        this.target = target;

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
        // rlNext is both a bound field and a click source, so it is looked up once and then cast,
        // and the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread
        // re-enables it, so a quick double tap reaches onNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        // tvQuestionClick has no field in the activity; only its click handler is attached.
        view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'ontvQuestionClick'");
        tvQuestionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontvQuestionClick();
            }
        });
    }

    @Override
    public void unbind() {
        MigrationScreen11 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.edtAnswer = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvQuestion = null;
        target.tvNext = null;
        target.progress_circular = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the cleared target.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvQuestionClickView.setOnClickListener(null);
        tvQuestionClickView = null;
    }
}
