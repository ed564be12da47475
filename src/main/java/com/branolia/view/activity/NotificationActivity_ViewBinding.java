/*
 * Binds the empty-state text and the notification RecyclerView into a NotificationActivity,
 * throwing at bind time if either id is missing or of the wrong type. unbind clears both fields
 * and may run only once, because it nulls the target first and a repeat call throws.
 */
package com.branolia.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class NotificationActivity_ViewBinding implements Unbinder {

    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target, View view) {
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(view, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.rvNotification =
                Utils.findRequiredViewAsType(view, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoData = null;
        target.rvNotification = null;
    }
}
