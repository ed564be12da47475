/*
 * Binds UsernameStep4's views to its fields and connects taps on the show/hide label and the next
 * button to onHideClick and onNextClick. Each lookup fails at construction with an exception
 * naming the field if its id is missing or its view has an unexpected type. unbind clears the
 * fields and both listeners, and a second call throws.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class UsernameStep4_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and then used as the marker that the bindings were cleared.
     */
    private UsernameStep4 target;
    private View tvHideView;
    private View rlNextView;

    public UsernameStep4_ViewBinding(final UsernameStep4 target, View source) {
        this.target = target;

        View view;
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        // Looked up as a plain View first so the same instance can be cast for the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
        target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // Debouncing drops further taps until the current one is handled, so a double tap starts
        // only one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        UsernameStep4 target = this.target;
        // Throwing here makes a repeated unbind an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.edtPassword = null;
        target.tvHide = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.tvError = null;

        // Removing the listeners drops their references to the target so the screen can be
        // released.
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
