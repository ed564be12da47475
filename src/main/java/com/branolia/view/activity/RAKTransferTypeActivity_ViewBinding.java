/*
 * Binds RAKTransferTypeActivity's bank and cash cards by id from the source view. unbind nulls
 * both fields and the stored target, so the activity no longer holds the views, and a second
 * unbind throws an IllegalStateException.
 */
package com.branolia.view.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKTransferTypeActivity_ViewBinding implements Unbinder {
  private RAKTransferTypeActivity target;

  public RAKTransferTypeActivity_ViewBinding(RAKTransferTypeActivity target, View source) {
    this.target = target;

    target.cvBank = Utils.findRequiredViewAsType(source, R.id.cvBank, "field 'cvBank'", CardView.class);
    target.cvCash = Utils.findRequiredViewAsType(source, R.id.cvCash, "field 'cvCash'", CardView.class);
  }

  @Override
  public void unbind() {
    RAKTransferTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBank = null;
    target.cvCash = null;
  }
}
