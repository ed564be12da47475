/*
 * Wires the views of a UsernameStep3 screen to its fields and sends taps on the resend link and
 * the next button to its onResendCode and onNext methods. The constructor looks up each view by id
 * under the given root and casts it to the declared type. A missing view or a view of another type
 * fails there with an exception naming the field. The binding keeps the target and the two
 * clickable views so that unbind can null every field and detach both listeners, and unbind may
 * run only once.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class UsernameStep3_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that the bindings were already cleared.
     */
    private UsernameStep3 target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View tvResendView;
    private View rlNextView;

    public UsernameStep3_ViewBinding(final UsernameStep3 target, View source) {
        this.target = target;

        View view;
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        // The description names both the field and the handler so the lookup's error message
        // identifies which binding needs the view.
        view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
        target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
        tvResendView = view;
        // The debouncing listener drops further taps until the current one has been handled, so a
        // quick double tap produces one onResendCode call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendCode();
            }
        });
        target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UsernameStep3 target = this.target;
        // A second unbind throws instead of silently doing nothing, so repeated teardown shows up
        // as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.tvResend = null;
        target.tvResendTimer = null;
        target.tvError = null;
        target.tvTitle = null;
        target.llTimer = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.edtNumber = null;
        target.tvNext = null;
        target.tvChangeNumber = null;
        target.progress_circular = null;

        // The anonymous listeners hold the target, so removing them lets the screen be released
        // once the fields are cleared.
        tvResendView.setOnClickListener(null);
        tvResendView = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
