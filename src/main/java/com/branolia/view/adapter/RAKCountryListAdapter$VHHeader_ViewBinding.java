/*
 * Fills the header holder's own flag, country, currency and row-container fields from a row view,
 * after the parent binding has filled the same-named fields of the base holder from the same view
 * ids. unbind clears both levels, its own fields first and then the parent's, and can run only
 * once per binding.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branolia.app.R;

public class RAKCountryListAdapter$VHHeader_ViewBinding extends RAKCountryListAdapter$ViewHolder_ViewBinding
{
  private RAKCountryListAdapter.VHHeader target;
  
  public RAKCountryListAdapter$VHHeader_ViewBinding(RAKCountryListAdapter.VHHeader target, View view)
  {
    // Binds the inherited base-holder fields before this class fills the header's own fields.
    super(target, view);
    this.target = target;
    target.ivFlag = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llCountry = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llCountry, "field 'llCountry'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    RAKCountryListAdapter.VHHeader target = this.target;
    if (target != null)
    {
      this.target = null;
      target.ivFlag = null;
      target.tvCountry = null;
      target.tvCurrencyCode = null;
      target.llCountry = null;
      super.unbind();
      return;
    }
    // Reached on a second unbind call, because the first one already nulled target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
