/*
 * Connects the beneficiary entry fragment to its layout. The constructor looks up each required
 * view in the source hierarchy by resource id and stores it in a field of the target fragment. It
 * also attaches click listeners that send taps on the country card and the country text field to
 * onCountryClick, and taps on the next button to onSubmit. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears every binding once; a second call
 * throws.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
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

public class MoneyTransferAddBeneficiaryFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a null value means the bindings
   * have already been cleared.
   */
  private MoneyTransferAddBeneficiaryFragment1 target;

  /**
   * Kept beside target.cvCountry so that unbind can remove the click listener after the fragment
   * field has been nulled.
   */
  private View cvCountryView;

  /**
   * Kept so that unbind can detach the listener from the country text field.
   */
  private View edtCountryView;

  /**
   * Kept so that unbind can detach the submit listener from the next button.
   */
  private View rlNextView;

  /**
   * Every lookup is a required one, so the source hierarchy must contain all of these ids.
   */
  public MoneyTransferAddBeneficiaryFragment1_ViewBinding(
      final MoneyTransferAddBeneficiaryFragment1 target, View source) {
    this.target = target;

    View view;
    target.cvFirstName = Utils.findRequiredViewAsType(source, R.id.cvFirstName, "field 'cvFirstName'", CardView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.cvMiddleName = Utils.findRequiredViewAsType(source, R.id.cvMiddleName, "field 'cvMiddleName'", CardView.class);
    target.tvMiddleName = Utils.findRequiredViewAsType(source, R.id.tvMiddleName, "field 'tvMiddleName'", TextView.class);
    target.edtMiddleName = Utils.findRequiredViewAsType(source, R.id.edtMiddleName, "field 'edtMiddleName'", EditText.class);
    target.cvLastName = Utils.findRequiredViewAsType(source, R.id.cvLastName, "field 'cvLastName'", CardView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tvLastName, "field 'tvLastName'", TextView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    // A view that has both a field and a handler is looked up once, then cast for the field and
    // reused to attach the listener. The description string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cvCountry, "field 'cvCountry' and method 'onCountryClick'");
    target.cvCountry = Utils.castView(view, R.id.cvCountry, "field 'cvCountry'", CardView.class);
    cvCountryView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap calls
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryClick();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    // The text field forwards to the same onCountryClick as the card, so a tap on either one has
    // the same effect.
    view = Utils.findRequiredView(source, R.id.edtCountry, "field 'edtCountry' and method 'onCountryClick'");
    target.edtCountry = Utils.castView(view, R.id.edtCountry, "field 'edtCountry'", EditText.class);
    edtCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryClick();
      }
    });
    target.cvCash = Utils.findRequiredViewAsType(source, R.id.cvCash, "field 'cvCash'", CardView.class);
    target.rbCashPickUp = Utils.findRequiredViewAsType(source, R.id.rbCashPickUp, "field 'rbCashPickUp'", RadioButton.class);
    target.cvBank = Utils.findRequiredViewAsType(source, R.id.cvBank, "field 'cvBank'", CardView.class);
    target.rbBankDeposit = Utils.findRequiredViewAsType(source, R.id.rbBankDeposit, "field 'rbBankDeposit'", RadioButton.class);
    target.llTransfer = Utils.findRequiredViewAsType(source, R.id.llTransfer, "field 'llTransfer'", LinearLayout.class);
    // The next button is the only view here that calls onSubmit.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmit'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAddBeneficiaryFragment1 target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvFirstName = null;
    target.tvFirstName = null;
    target.edtFirstName = null;
    target.cvMiddleName = null;
    target.tvMiddleName = null;
    target.edtMiddleName = null;
    target.cvLastName = null;
    target.tvLastName = null;
    target.edtLastName = null;
    target.cvCountry = null;
    target.tvCountry = null;
    target.edtCountry = null;
    target.cvCash = null;
    target.rbCashPickUp = null;
    target.cvBank = null;
    target.rbBankDeposit = null;
    target.llTransfer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listeners lets the views drop the anonymous listeners, which hold target, so
    // the views no longer keep the fragment alive.
    cvCountryView.setOnClickListener(null);
    cvCountryView = null;
    edtCountryView.setOnClickListener(null);
    edtCountryView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
