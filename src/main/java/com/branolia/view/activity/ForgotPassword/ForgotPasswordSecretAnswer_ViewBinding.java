/*
 * Connects ForgotPasswordSecretAnswer to its layout. The constructor looks up each view by id
 * under the given root, stores it in the activity's package-private fields, and routes four clicks
 * to the activity's handlers. unbind() undoes this once: it nulls the activity's view fields and
 * removes the four click listeners. A second call throws.
 */
package com.branolia.view.activity.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ForgotPasswordSecretAnswer_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value marks the binding as already released.
     */
    private ForgotPasswordSecretAnswer target;

    /**
     * Kept only so that unbind() can detach its listener, because the activity has no field for
     * this view.
     */
    private View viewForgotSecretAnswer;

    private View viewNext;

    private View viewContactUs;

    private View viewTryAnotherQuest;

    public ForgotPasswordSecretAnswer_ViewBinding(final ForgotPasswordSecretAnswer target, View source) {
        this.target = target;

        View view;
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        // Each clickable view is kept in a field so unbind() can detach its listener later.
        view = Utils.findRequiredView(source, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest' and method 'onTryAnotherQuestClick'");
        target.tvTryAnotherQuest = Utils.castView(view, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest'", TextView.class);
        viewTryAnotherQuest = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAnotherQuestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onContactUsClick'");
        target.tvContactUs = Utils.castView(view, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactUsClick();
            }
        });
        // The answer field has no click binding, so it is only cast and stored.
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        // This view is looked up only for its click, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tvForgotSecretAnswer, "method 'onForgotSecretAnswer'");
        viewForgotSecretAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotSecretAnswer();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordSecretAnswer target = this.target;
        // A second unbind() fails here before it reaches the saved views, which were nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.rlError = null;
        target.tvQuestion = null;
        target.tvTryAnotherQuest = null;
        target.tvContactUs = null;
        target.edtAnswer = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;


        // Listeners are removed through the saved views because the activity's fields were nulled
        // above and tvForgotSecretAnswer never had one.
        viewTryAnotherQuest.setOnClickListener(null);
        viewTryAnotherQuest = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewForgotSecretAnswer.setOnClickListener(null);
        viewForgotSecretAnswer = null;
    }
}
