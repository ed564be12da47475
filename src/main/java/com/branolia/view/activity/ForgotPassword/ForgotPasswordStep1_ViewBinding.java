package com.branolia.view.activity.ForgotPassword;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

/**
 * Connects ForgotPasswordStep1's views. Only rlNext gets a click handler, and it calls onNext.
 */
public class ForgotPasswordStep1_ViewBinding implements Unbinder {
    private ForgotPasswordStep1 target;

    private View viewNext;

    public ForgotPasswordStep1_ViewBinding(final ForgotPasswordStep1 target, View source) {
        this.target = target;

        View view;
        target.rlProgress = c.c(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.tvTitle = c.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewNext = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.edtNumber = c.c(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
        target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = c.c(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    }

    @Override
    public void a() {
        ForgotPasswordStep1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.tvTitle = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.edtNumber = null;
        target.tvNext = null;
        target.progress_circular = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
