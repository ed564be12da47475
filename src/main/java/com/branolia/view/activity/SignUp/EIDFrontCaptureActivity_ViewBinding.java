/*
 * Binds the title TextView of EIDFrontCaptureActivity from a view tree and clears it on unbind;
 * unbind works once, and a second call throws IllegalStateException because the target is already
 * null.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EIDFrontCaptureActivity_ViewBinding implements Unbinder {
    private EIDFrontCaptureActivity target;

    public EIDFrontCaptureActivity_ViewBinding(EIDFrontCaptureActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EIDFrontCaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
