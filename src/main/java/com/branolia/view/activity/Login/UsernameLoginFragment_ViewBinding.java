/*
 * Binds UsernameLoginFragment's five view fields to views under a root view. It also wires
 * debounced clicks on rlNext and tvUserName to onNext and onUsernameClick. tvUserName is
 * click-only, so this object alone holds that view for unbinding. unbind clears the fields and
 * listeners and may be called once; a second call throws.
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

public class UsernameLoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null means the bindings were already cleared.
     */
    private UsernameLoginFragment target;

    /**
     * Held so unbind can detach listeners and release both views.
     */
    private View rlNextView;
    private View tvUserNameView;

    public UsernameLoginFragment_ViewBinding(UsernameLoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string labels the failure when the id is absent, so the error names the
        // field and method involved.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // Debouncing lets one tap through and drops rapid repeats, so onNext starts one step-two
        // screen per press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        // Bound as EditText; a different view type at this id fails the cast here with this
        // description.
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvUserName, "method 'onUsernameClick'");
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUsernameClick();
            }
        });
    }

    @Override
    public void unbind() {
        UsernameLoginFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.edtUsername = null;

        // Listeners are detached before the references are dropped, since afterwards nothing here
        // can reach those views.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
    }
}
