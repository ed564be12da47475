/*
 * Connects the calculator fragment's view fields to the views under a layout root and routes three
 * taps to fragment methods. The constructor looks up each id under `source` and assigns it to the
 * fragment field of the same name. `rlNext` and `rlSendMoney` get both a field and a click
 * handler, while `cvCountry` gets only a click handler. The three clickable views are also kept
 * here so that `unbind` can detach their listeners. `unbind` clears every field and listener and
 * may run only once per binding.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ExchangeRateCurrencyCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind`. `unbind` then sets it to null, and that null is how a
   * second call is detected.
   */
  private ExchangeRateCurrencyCalculatorFragment target;

  /**
   * `rlNextView`, `rlSendMoneyView` and `cvCountryView` are kept separately from the fragment
   * fields. `unbind` nulls those fields first, so it needs these to remove the listeners
   * afterwards.
   */
  private View rlNextView;

  private View rlSendMoneyView;

  private View cvCountryView;

  public ExchangeRateCurrencyCalculatorFragment_ViewBinding(
      final ExchangeRateCurrencyCalculatorFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is not found under `source` or the view is not of
    // the given class. The quoted description names the field in the error message.
    target.cvAmount = Utils.findRequiredViewAsType(source, R.id.cvAmount, "field 'cvAmount'", CardView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.rlSelectedCountry = Utils.findRequiredViewAsType(source, R.id.rlSelectedCountry, "field 'rlSelectedCountry'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.cvCash = Utils.findRequiredViewAsType(source, R.id.cvCash, "field 'cvCash'", CardView.class);
    target.rbCashPickUp = Utils.findRequiredViewAsType(source, R.id.rbCashPickUp, "field 'rbCashPickUp'", RadioButton.class);
    target.cvBank = Utils.findRequiredViewAsType(source, R.id.cvBank, "field 'cvBank'", CardView.class);
    target.rbBankDeposit = Utils.findRequiredViewAsType(source, R.id.rbBankDeposit, "field 'rbBankDeposit'", RadioButton.class);
    target.tvSourceCurrency = Utils.findRequiredViewAsType(source, R.id.tvSourceCurrency, "field 'tvSourceCurrency'", TextView.class);
    target.tvDestinationCurrency = Utils.findRequiredViewAsType(source, R.id.tvDestinationCurrency, "field 'tvDestinationCurrency'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    // The view is fetched untyped first so that one instance can be both cast into `target.rlNext`
    // and given a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'callMyCurrencyRateApi'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap calls `callMyCurrencyRateApi` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMyCurrencyRateApi();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlSendMoney, "field 'rlSendMoney' and method 'onMoneyTransferClick'");
    target.rlSendMoney = Utils.castView(view, R.id.rlSendMoney, "field 'rlSendMoney'", RelativeLayout.class);
    rlSendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyTransferClick();
      }
    });
    // The fragment has no field for `cvCountry`, so the view is referenced only through
    // `cvCountryView` and its listener.
    view = Utils.findRequiredView(source, R.id.cvCountry, "method 'getCurrency'");
    cvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrency();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRateCurrencyCalculatorFragment target = this.target;
    // A second `unbind` fails loudly instead of nulling fields on a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the view tree can be
    // collected while the fragment instance lives on.
    target.cvAmount = null;
    target.tvAmount = null;
    target.edtAmount = null;
    target.rlSelectedCountry = null;
    target.tvHint = null;
    target.ivFlag = null;
    target.tvCountry = null;
    target.tvCurrencyCode = null;
    target.llType = null;
    target.cvCash = null;
    target.rbCashPickUp = null;
    target.cvBank = null;
    target.rbBankDeposit = null;
    target.tvSourceCurrency = null;
    target.tvDestinationCurrency = null;
    target.llMoney = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.rlSendMoney = null;

    // Removing the listeners stops the views from calling back into the fragment through the
    // captured `target`.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlSendMoneyView.setOnClickListener(null);
    rlSendMoneyView = null;
    cvCountryView.setOnClickListener(null);
    cvCountryView = null;
  }
}
