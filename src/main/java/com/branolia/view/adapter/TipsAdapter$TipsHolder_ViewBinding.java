/*
 * Links the TipsHolder's ivTip field to the image view with id ivTip in the card and nulls it on
 * unbind. The target reference is cleared first, so unbind can run only once without throwing.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class TipsAdapter$TipsHolder_ViewBinding implements Unbinder {
  private TipsAdapter.TipsHolder target;

  public TipsAdapter$TipsHolder_ViewBinding(TipsAdapter.TipsHolder target, View source) {
    this.target = target;


    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsAdapter.TipsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.ivTip = null;
  }
}
