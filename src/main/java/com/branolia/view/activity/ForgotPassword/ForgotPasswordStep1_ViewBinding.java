/*
 * Binds ForgotPasswordStep1 to its layout. The constructor copies each view found by id under the
 * root into the activity's fields and routes clicks on rlNext to onNext(). unbind() clears those
 * fields and the listener, and can run only once; a second call throws.
 */
package com.branolia.view.activity.ForgotPassword;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class ForgotPasswordStep1_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which also marks the binding as already released.
     */
    private ForgotPasswordStep1 target;

    /**
     * The only clickable view, saved so that unbind() can remove its listener.
     */
    private View viewNext;

    public ForgotPasswordStep1_ViewBinding(final ForgotPasswordStep1 target, View source) {
        this.target = target;

        View view;
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewNext = view;
        // Repeated clicks that arrive in quick succession are ignored, so a double tap calls
        // onNext() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        // The number field is bound as the custom PinView type, because the activity calls
        // PinView's setError(boolean) on it.
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordStep1 target = this.target;
        // A second call throws here instead of reaching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.tvTitle = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.edtNumber = null;
        target.tvNext = null;
        target.progress_circular = null;

        // The listener is removed through the saved view because target.rlNext was nulled just
        // above.
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
