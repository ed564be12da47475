/*
 * Binds the six view fields of a MoneyTransferAdapter row holder to the matching views of an
 * inflated row and clears them again on unbind. The constructor keeps the holder so that unbind
 * can null exactly the fields it set, and unbind works only once.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;

public class MoneyTransferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyTransferAdapter.ViewHolder target;

  public MoneyTransferAdapter$ViewHolder_ViewBinding(MoneyTransferAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from the row layout or the
    // view is not of the given class, so a layout change fails at bind time rather than later with
    // a null field.
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.llPending = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llPending, "field 'llPending'", LinearLayout.class);
    target.rlBenef = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlBenef, "field 'rlBenef'", RelativeLayout.class);
    target.tvAccountName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.ivRemove = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.llPending = null;
    target.rlBenef = null;
    target.tvAccountName = null;
    target.ivRemove = null;
  }
}
