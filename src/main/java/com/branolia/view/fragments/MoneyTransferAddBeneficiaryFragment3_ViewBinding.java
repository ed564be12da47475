/*
 * Connects the beneficiary review fragment to its layout. The constructor stores each required
 * view in the target's fields and sends debounced taps on the next button to onSubmit. unbind
 * nulls the fields, removes that listener, and throws if it is called a second time.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyTransferAddBeneficiaryFragment3_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null value means the bindings have already been cleared.
   */
  private MoneyTransferAddBeneficiaryFragment3 target;

  /**
   * Kept so that unbind can detach the submit listener after target.rlNext has been nulled.
   */
  private View rlNextView;

  public MoneyTransferAddBeneficiaryFragment3_ViewBinding(
      final MoneyTransferAddBeneficiaryFragment3 target, View source) {
    this.target = target;

    View view;
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
    target.tvAccountnumberlabel = Utils.findRequiredViewAsType(source, R.id.tvAccountnumberlabel, "field 'tvAccountnumberlabel'", TextView.class);
    // The button is looked up once, then both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmit'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.llLabelView = Utils.findRequiredViewAsType(source, R.id.llLabelView, "field 'llLabelView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAddBeneficiaryFragment3 target = this.target;
    // Prevents a second unbind from running, because the view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.tvCountry = null;
    target.tvAccountnumber = null;
    target.tvAccountnumberlabel = null;
    target.rlNext = null;
    target.tvConfirm = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.llLabelView = null;

    // Removing the listener lets the button drop the anonymous listener, which holds the fragment.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
