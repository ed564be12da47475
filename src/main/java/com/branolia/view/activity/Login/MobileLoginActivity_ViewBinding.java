/*
 * Binds MobileLoginActivity's fields and click handlers to views under a root view, and reverses
 * that in unbind. The constructor resolves each required id and assigns the casted view to the
 * activity. rlNext, tvChangeNumber and ivBack get debounced listeners that call onNext,
 * onChangenumber and onBack. tvChangeNumber and ivBack have no field on the activity, so their
 * references live only here. unbind clears the activity fields and listeners, and it may run once.
 */
package com.branolia.view.activity.Login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class MobileLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null signals the bindings are already cleared.
     */
    private MobileLoginActivity target;

    /**
     * Held so unbind can remove their listeners; nothing else keeps tvChangeNumber or ivBack.
     */
    private View rlNextView;
    private View tvChangeNumberView;
    private View ivBackView;

    public MobileLoginActivity_ViewBinding(MobileLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws with this description at bind time, so a layout without rlNext fails
        // here rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        // Debouncing ignores rapid repeat taps, so one press starts LoginStep2Activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
        view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangenumber'");
        tvChangeNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangenumber();
            }
        });
        // ivBack calls onBack, which goes through onBackPressed and lands on LaunchActivity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        MobileLoginActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNext = null;
        target.rlNextUnselect = null;
        target.edtNumber = null;

        // Listeners are detached before the references are dropped, since afterwards nothing here
        // can reach those views.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvChangeNumberView.setOnClickListener(null);
        tvChangeNumberView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
