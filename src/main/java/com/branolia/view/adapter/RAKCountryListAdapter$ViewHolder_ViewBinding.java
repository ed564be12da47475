/*
 * Looks up the flag, country, currency and container views by id in a row view and stores them in
 * the base country-row holder, throwing if any of them is absent or of another type. unbind nulls
 * them and drops the holder reference.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branolia.app.R;

public class RAKCountryListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private RAKCountryListAdapter.ViewHolder target;
  
  public RAKCountryListAdapter$ViewHolder_ViewBinding(RAKCountryListAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // The header and item bindings look up these same four ids again for their own fields.
    target.ivFlag = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llCountry = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    RAKCountryListAdapter.ViewHolder target = this.target;
    if (target != null)
    {
      // Nulling target first makes any later unbind reach the exception below rather than clear
      // the fields twice.
      this.target = null;
      target.ivFlag = null;
      target.tvCountry = null;
      target.tvCurrencyCode = null;
      target.llCountry = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
