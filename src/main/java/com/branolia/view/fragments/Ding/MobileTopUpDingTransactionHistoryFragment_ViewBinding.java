/*
 * Binds the history fragment's list and empty-state views by id, and unbind clears them. A second
 * unbind call throws.
 */
package com.branolia.view.fragments.Ding;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.CustomListView;

public class MobileTopUpDingTransactionHistoryFragment_ViewBinding implements Unbinder {
  private MobileTopUpDingTransactionHistoryFragment target;

  public MobileTopUpDingTransactionHistoryFragment_ViewBinding(MobileTopUpDingTransactionHistoryFragment target, View view) {
    this.target = target;

    // The layout id listView1 maps to the lvTransaction field. The lookup throws if the view is
    // missing or is not a CustomListView.
    target.lvTransaction = Utils.findRequiredViewAsType(view, R.id.listView1, "field 'lvTransaction'", CustomListView.class);
    target.llNoBenef = Utils.findRequiredViewAsType(view, R.id.llNoBenef, "field 'llNoBenef'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MobileTopUpDingTransactionHistoryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes any later unbind call throw.
    this.target = null;

    target.lvTransaction = null;
    target.llNoBenef = null;
  }
}
