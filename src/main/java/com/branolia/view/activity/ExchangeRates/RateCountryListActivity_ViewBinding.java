/*
 * Binds the country list and the all-countries label of RateCountryListActivity by id through
 * ButterKnife and clears both on unbind. Construction fails if either view is missing or of
 * another type, and a second unbind throws.
 */
package com.branolia.view.activity.ExchangeRates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class RateCountryListActivity_ViewBinding implements Unbinder {
  private RateCountryListActivity target;

  public RateCountryListActivity_ViewBinding(RateCountryListActivity target, View source) {
    this.target = target;

    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.tvAllCountries = Utils.findRequiredViewAsType(source, R.id.tvAllCountries, "field 'tvAllCountries'", TextView.class);
  }

  @Override
  public void unbind() {
    RateCountryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountryList = null;
    target.tvAllCountries = null;
  }
}
