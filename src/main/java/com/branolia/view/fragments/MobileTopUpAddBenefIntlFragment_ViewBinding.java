/*
 * Wires MobileTopUpAddBenefIntlFragment's annotated fields to views found in the source view and
 * attaches click handlers on rlNext and cvCode, which call onSubmitClick and onCountryClick. Every
 * lookup is required, so a layout lacking any of these ids fails while the binding is built.
 * unbind reverses all of it, nulling each field and detaching both listeners, and it may run only
 * once.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.branolia.app.R;

public class MobileTopUpAddBenefIntlFragment_ViewBinding implements Unbinder {
  private MobileTopUpAddBenefIntlFragment target;

  /**
   * Click sources are held here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View countryCodeView;

  private View nextView;

  /**
   * Fields are assigned directly on target, so the fragment's bound fields must stay visible to
   * this package.
   */
  public MobileTopUpAddBenefIntlFragment_ViewBinding(final MobileTopUpAddBenefIntlFragment target,
      View source) {
    this.target = target;

    View view;
    target.cvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CardView.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.cvMobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.tvNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.edtNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    target.tvCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ivFlag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    // rlNext is both a bound field and a click source, so the view is looked up once, cast for the
    // field and reused for the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
    target.rlNext = butterknife.internal.Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    // Debounced: further taps are ignored until the main thread has handled the first, so a burst
    // of taps sends one submission.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.rlNextUnselect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.edtNickName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", EditText.class);
    target.edtMobileNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    target.edtCountry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", EditText.class);
    target.tvDialCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDialCode, "field 'tvDialCode'", TextView.class);
    // cvCode has only a click binding and no field, so just the view reference is kept.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cvCode, "method 'onCountryClick'");
    countryCodeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryClick();
      }
    });
  }

  @Override
  public void unbind() {
    MobileTopUpAddBenefIntlFragment target = this.target;
    // target doubles as the bound flag; it is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvName = null;
    target.tvName = null;
    target.edtName = null;
    target.cvMobile = null;
    target.tvNumber = null;
    target.edtNumber = null;
    target.tvCode = null;
    target.ivFlag = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.edtNickName = null;
    target.edtMobileNumber = null;
    target.edtCountry = null;
    target.tvDialCode = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
  }
}
