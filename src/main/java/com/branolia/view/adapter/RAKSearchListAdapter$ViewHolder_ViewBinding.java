/*
 * Binds the search row's bank name text, branch name text and card container from a row view into
 * the search holder, failing if any of those views is missing or of another type. unbind nulls
 * those fields and the holder reference, and a second call throws IllegalStateException.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.branolia.app.R;

public class RAKSearchListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private RAKSearchListAdapter.ViewHolder target;
  
  public RAKSearchListAdapter$ViewHolder_ViewBinding(RAKSearchListAdapter.ViewHolder target, View view)
  {
    this.target = target;
    target.tvBankName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBranchName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.cvMain = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.cvMain, "field 'cvMain'", CardView.class);
  }
  
  @Override
  public void unbind()
  {
    RAKSearchListAdapter.ViewHolder target = this.target;
    if (target != null)
    {
      // Clearing target first is what sends a repeated call to the throw below.
      this.target = null;
      target.tvBankName = null;
      target.tvBranchName = null;
      target.cvMain = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
