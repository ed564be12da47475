/*
 * Binds the four view fields of a NotificationAdapter row holder to their views in the inflated
 * row and nulls them on unbind. The constructor keeps the holder as the target that unbind clears,
 * and unbind may run only once.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong class.
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivNotify = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
    target.rlNotification = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a repeated call throws rather than passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.ivNotify = null;
    target.rlNotification = null;
  }
}
