/*
 * Binds MyDialogFragment's seven annotated views from the root view into its fields and routes
 * clicks on the back layout to onClickBack through a debouncing listener. The back layout is
 * looked up once and serves as the llBackButton field and as the click source. Lookups throw with
 * the quoted description if an id is missing or has the wrong type. unbind clears every field and
 * the listener, and may run only once.
 */
package com.branolia.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MyDialogFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a repeat call finds it null and throws.
     */
    private MyDialogFragment target;

    private View backButtonView;

    public MyDialogFragment_ViewBinding(final MyDialogFragment fragment, View view) {
        this.target = fragment;

        fragment.ivMainImage = Utils.findRequiredViewAsType(view, R.id.ivMainImage, "field 'ivMainImage'", ImageView.class);
        fragment.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        fragment.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        fragment.tvDesc2 = Utils.findRequiredViewAsType(view, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);

        // One lookup serves both the field and the click binding, so the description names both.
        View backView = Utils.findRequiredView(view, R.id.llBackButton, "field 'llBackButton' and method 'onClickBack'");
        fragment.llBackButton = Utils.castView(backView, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        // Kept so unbind can detach the listener even after the fragment's llBackButton field is
        // cleared.
        this.backButtonView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClickBack();
            }
        });

        fragment.tvBackText = Utils.findRequiredViewAsType(view, R.id.tvBackText, "field 'tvBackText'", TextView.class);
        fragment.ivBackImage = Utils.findRequiredViewAsType(view, R.id.ivBackImage, "field 'ivBackImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyDialogFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.ivMainImage = null;
        fragment.tvTitle = null;
        fragment.tvDesc = null;
        fragment.tvDesc2 = null;
        fragment.llBackButton = null;
        fragment.tvBackText = null;
        fragment.ivBackImage = null;

        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;

    }
}
