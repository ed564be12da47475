/*
 * Binds the RecyclerView with id rvCountryList from the source view into RAKBankListActivity's
 * rvBankList field. unbind clears that field and its own target reference.
 */
package com.branolia.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RAKBankListActivity_ViewBinding implements Unbinder {
  private RAKBankListActivity target;

  public RAKBankListActivity_ViewBinding(RAKBankListActivity target, View source) {
    this.target = target;

    target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvBankList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RAKBankListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankList = null;
  }
}
