/*
 * Finds the required tvTitle view in the given root when constructed and nulls it on unbind. The
 * first unbind also clears target, so a second call throws IllegalStateException.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class FrontCapture_ViewBinding implements Unbinder {
    private FrontCapture target;

    public FrontCapture_ViewBinding(FrontCapture target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FrontCapture target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
        }
    }
}
