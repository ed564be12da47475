/*
 * Binds MobileLoginFragment's rlNext, rlNextUnselect and edtNumber fields. It also wires debounced
 * clicks on rlNext and tvChangeNumber to onNext and onChangenumber, with no back-arrow binding.
 * The constructor must run before unbind. unbind clears the fields and listeners once and throws
 * if called again.
 */
package com.branolia.view.activity.Login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class MobileLoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null value is the already-unbound marker.
     */
    private MobileLoginFragment target;

    /**
     * Kept only so unbind can detach listeners; tvChangeNumber has no field on the fragment.
     */
    private View rlNextView;
    private View tvChangeNumberView;

    public MobileLoginFragment_ViewBinding(MobileLoginFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws with this description at bind time.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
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
    }

    @Override
    public void unbind() {
        MobileLoginFragment target = this.target;
        // A repeat unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNext = null;
        target.rlNextUnselect = null;
        target.edtNumber = null;

        // Listeners are removed before the references are nulled, because after that the views are
        // unreachable from here.
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        tvChangeNumberView.setOnClickListener(null);
        tvChangeNumberView = null;
    }
}
