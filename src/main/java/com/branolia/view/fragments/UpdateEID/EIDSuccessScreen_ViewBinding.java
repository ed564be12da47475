package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.branolia.app.R;

/**
 * Binds tvMsg and routes rlNext clicks to rlNext(). unbind() undoes both.
 */
public class EIDSuccessScreen_ViewBinding implements Unbinder {
    private EIDSuccessScreen target;

    private View rlNextView;

    public EIDSuccessScreen_ViewBinding(final EIDSuccessScreen target, View source) {
        this.target = target;

        View view;
        target.tvMsg = c.c(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        view = c.b(source, R.id.rlNext, "method 'rlNext'");
        rlNextView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.rlNext();
            }
        });
    }

    @Override
    public void unbind() {
        EIDSuccessScreen target = this.target;
        // A second unbind() throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;

        // The listener is detached so a click after unbinding cannot reach the fragment.
        rlNextView.setOnClickListener(null);
        rlNextView = null;


    }
}
