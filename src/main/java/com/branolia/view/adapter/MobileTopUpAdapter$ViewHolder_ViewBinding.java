/*
 * Binds a top-up row's name and number texts, remove icon, tappable container and pending
 * indicator to the holder's fields by id, and nulls them in unbind. Only the fields are set here;
 * MobileTopUpAdapter attaches the click listeners on each bind. A second call to unbind throws.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MobileTopUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobileTopUpAdapter.ViewHolder target;

  public MobileTopUpAdapter$ViewHolder_ViewBinding(MobileTopUpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.rlTopup = Utils.findRequiredViewAsType(source, R.id.rlTopup, "field 'rlTopup'", RelativeLayout.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.llPending, "field 'llPending'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileTopUpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.ivRemove = null;
    target.rlTopup = null;
    target.llPending = null;
  }
}
