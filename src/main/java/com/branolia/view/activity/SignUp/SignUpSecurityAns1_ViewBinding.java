/*
 * Links SignUpSecurityAns1 to its layout. The progress bar, percentage label, question label,
 * answer box and both next-button states are stored on the activity. Debounced listeners send
 * rlNext taps to onNexr and tvQuestionClick taps to onChangeQuestionClick. unbind() nulls all six
 * activity fields, detaches both listeners, and can run only once.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpSecurityAns1_ViewBinding implements Unbinder {
    private SignUpSecurityAns1 target;

    private View viewRlNext;

    private View viewTvQuestionClick;

    public SignUpSecurityAns1_ViewBinding(final SignUpSecurityAns1 target, View source) {
        this.target = target;

        View view;
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
        // rlNext is both a field and a click target, so it is found once as a plain View and then
        // cast; castView throws if the view is of another type.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNexr'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNexr();
            }
        });
        // rlNextUnselect gets no listener, so taps on the inactive placeholder do nothing.
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'onChangeQuestionClick'");
        viewTvQuestionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeQuestionClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpSecurityAns1 target = this.target;
        // Repeat calls throw because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.tvQuestion = null;
        target.edtAnswer = null;
        target.rlNext = null;
        target.rlNextUnselect = null;

        // Only the two clickable views had listeners, so only they need detaching.
        viewRlNext.setOnClickListener(null);
        viewRlNext = null;

        viewTvQuestionClick.setOnClickListener(null);
        viewTvQuestionClick = null;

    }
}
