/*
 * Wires SignUpCongratsActivity's views. The constructor looks up tvMsg and imageView4 in the given
 * root view and puts a debounced click handler on rlNext that calls target.rlNext(). unbind()
 * reverses this once, nulling the fields and detaching the listener.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpCongratsActivity_ViewBinding implements Unbinder {
    private SignUpCongratsActivity target;

    private View viewRlNext;

    public SignUpCongratsActivity_ViewBinding(final SignUpCongratsActivity target, View source) {
        this.target = target;

        View view;
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        // The lookup throws if the layout has no rlNext, so the layout and this binding must agree
        // on ids.
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlNext();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpCongratsActivity target = this.target;
        // A second unbind call is rejected instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.imageView4 = null;

        viewRlNext.setOnClickListener(null);
        viewRlNext = null;

    }
}
