/*
 * Connects the my-currency fragment's five view fields to views under a layout root and attaches
 * three click handlers. `cvCurrency` and `tvChangeCurrency` both call `getCurrency`, and `rlNext`
 * calls `onMoneyTransferClick`. The clickable views are held here so that `unbind` can clear the
 * fields and detach the listeners, which it allows exactly once.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ExchangeRateMyCurrencyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which uses that null to reject a repeated call.
   */
  private ExchangeRateMyCurrencyFragment target;

  private View cvCurrencyView;

  private View tvChangeCurrencyView;

  private View rlNextView;

  public ExchangeRateMyCurrencyFragment_ViewBinding(
      final ExchangeRateMyCurrencyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under `source` or the view has the wrong class.
    target.llCurrencySel = Utils.findRequiredViewAsType(source, R.id.llCurrencySel, "field 'llCurrencySel'", LinearLayout.class);
    target.llCountrySel = Utils.findRequiredViewAsType(source, R.id.llCountrySel, "field 'llCountrySel'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // Two separate views share the `getCurrency` handler, each with its own debouncing listener.
    // Taps on the two views are therefore debounced independently.
    view = Utils.findRequiredView(source, R.id.cvCurrency, "method 'getCurrency'");
    cvCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeCurrency, "method 'getCurrency'");
    tvChangeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrency();
      }
    });
    // `rlNext` has no field in this fragment; it is reachable only through `rlNextView` for its
    // listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onMoneyTransferClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyTransferClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRateMyCurrencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails at the check above even if
    // clearing is interrupted.
    this.target = null;

    target.llCurrencySel = null;
    target.llCountrySel = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvDate = null;

    // Detaching the listeners stops the views from calling the fragment after unbinding.
    cvCurrencyView.setOnClickListener(null);
    cvCurrencyView = null;
    tvChangeCurrencyView.setOnClickListener(null);
    tvChangeCurrencyView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
