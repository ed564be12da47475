/*
 * Binds the list view with id listView1 to lvTransaction and the message view to tvText on
 * MobileTopUpTransactionHistoryFragment, and clears both on unbind.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.CustomListView;

public class MobileTopUpTransactionHistoryFragment_ViewBinding implements Unbinder {
  private MobileTopUpTransactionHistoryFragment target;

  public MobileTopUpTransactionHistoryFragment_ViewBinding(
      MobileTopUpTransactionHistoryFragment target, View source) {
    this.target = target;

    target.lvTransaction = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'lvTransaction'", CustomListView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and nulling target first makes a repeated unbind fail with IllegalStateException.
    MobileTopUpTransactionHistoryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvTransaction = null;
    target.tvText = null;
  }
}
