/*
 * Wires LoanGiftDialogFragment to its layout. The constructor finds four views by id in the given
 * root, assigns them to the fragment's fields, and attaches click listeners that call onClickBack
 * and onSendClick. If a view is missing or has the wrong type, the Utils lookups throw with the
 * quoted field or method description. unbind clears the fields and detaches both listeners, and
 * may run only once.
 */
package com.branolia.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class LoanGiftDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call sees null and throws.
     */
    private LoanGiftDialogFragment target;

    /**
     * Kept so unbind can remove the back click listener after the lookup variable is gone.
     */
    private View backButtonView;

    private View sendButtonView;

    public LoanGiftDialogFragment_ViewBinding(final LoanGiftDialogFragment fragment, View source) {
        this.target = fragment;

        View view;
        fragment.tvBackText = Utils.findRequiredViewAsType(source, R.id.tvBackText, "field 'tvBackText'", TextView.class);
        fragment.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
        fragment.ivGiftWrap = Utils.findRequiredViewAsType(source, R.id.ivGiftWrap, "field 'ivGiftWrap'", ImageView.class);
        fragment.rlTopParent = Utils.findRequiredViewAsType(source, R.id.rlTopParent, "field 'rlTopParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llBackButton, "method 'onClickBack'");
        backButtonView = view;
        // The debouncing listener ignores rapid repeated taps, so a double tap can't notify and
        // dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBottom, "method 'onSendClick'");
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoanGiftDialogFragment fragment = this.target;
        // Guards against a repeat unbind, because the views below would already be null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.tvBackText = null;
        fragment.rlParent = null;
        fragment.ivGiftWrap = null;
        fragment.rlTopParent = null;

        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;

        this.sendButtonView.setOnClickListener(null);
        this.sendButtonView = null;

    }
}
