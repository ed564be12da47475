/*
 * Connects LoginStep2Activity's view fields and click handlers to the views found under a given
 * root view, and undoes the connection in unbind. The constructor looks up each required id, casts
 * it to the field's type and stores it on the activity. Five views get a DebouncingOnClickListener
 * that forwards to the matching activity method. Three of those views are not kept on the
 * activity, so their only reference is in this object. The constructor must run before unbind.
 * unbind is one-shot: it clears the activity fields and listeners, and a second call throws.
 */
package com.branolia.view.activity.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class LoginStep2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private LoginStep2Activity target;

    /**
     * Kept only so unbind can detach their click listeners and drop the references.
     */
    private View rlNextView;
    private View tvHideView;
    private View tvChangeUserView;
    private View tvForgotPasswordView;
    private View ivBackView;

    public LoginStep2Activity_ViewBinding(LoginStep2Activity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception ButterKnife raises when the id is missing
        // from the layout, so a missing view fails here at bind time rather than later as a null
        // field.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // The debouncing listener lets one click through and ignores rapid repeats, so one tap
        // cannot start the next step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
        target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHideClick();
            }
        });
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
        // Click-only binding: the activity gets no field for this view, so tvChangeUserView is its
        // sole holder.
        view = Utils.findRequiredView(source, R.id.tvchangeUser, "method 'onChangeUserClick'");
        tvChangeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeUserClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPasswordClick'");
        tvForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        LoginStep2Activity target = this.target;
        // Fails fast on a second unbind instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, a repeat call still hits
        // the check above.
        this.target = null;

        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.tvTitle = null;
        target.progress_circular = null;
        target.edtPassword = null;
        target.tvHide = null;
        target.tvWelcome = null;

        // Listeners are removed before the references are dropped; once tvChangeUserView,
        // tvForgotPasswordView and ivBackView are nulled, nothing can reach those views to detach
        // them.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        tvChangeUserView.setOnClickListener(null);
        tvChangeUserView = null;
        tvForgotPasswordView.setOnClickListener(null);
        tvForgotPasswordView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
