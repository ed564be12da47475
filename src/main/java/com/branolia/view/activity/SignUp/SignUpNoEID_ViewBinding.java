/*
 * Connects SignUpNoEID to its layout. rlProgress and tvNext are looked up and stored on the
 * activity. rlNext is wired to onNextClick and tveid to onClick, each through a debounced
 * listener. Both views are kept so unbind() can detach their listeners and drop every reference.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpNoEID_ViewBinding implements Unbinder {
    private SignUpNoEID target;

    private View viewRlNext;

    private View viewTveid;

    public SignUpNoEID_ViewBinding(final SignUpNoEID target, View source) {
        this.target = target;

        View view;
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        // The same local view variable is reused, so each clickable view is saved in its own field
        // first to let unbind reach it.
        view = Utils.findRequiredView(source, R.id.tveid, "method 'onClick'");
        viewTveid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpNoEID target = this.target;
        // Calling unbind twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProgress = null;
        target.tvNext = null;

        viewRlNext.setOnClickListener(null);
        viewRlNext = null;

        viewTveid.setOnClickListener(null);
        viewTveid = null;

    }
}
