/*
 * Wires the card-statement layout into a CardStatementFragment's fields and routes clicks on the
 * two date fields and the next button to that fragment's handlers. The constructor looks up each
 * view by id under the source view and assigns it to the matching field on the target. It also
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears every
 * field the constructor set and removes those listeners; a second call throws
 * IllegalStateException.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class CardStatementFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private CardStatementFragment target;

  /**
   * Kept apart from the typed target field so that unbind can still reach the view to remove its
   * click listener after it has nulled that field.
   */
  private View rlNextView;

  private View edtFromDateView;

  private View edtToDateView;

  public CardStatementFragment_ViewBinding(final CardStatementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the
    // id, so every one of these views must exist in the inflated layout.
    target.llPeriod = Utils.findRequiredViewAsType(source, R.id.llPeriod, "field 'llPeriod'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.spnStatementType = Utils.findRequiredViewAsType(source, R.id.spnStatementType, "field 'spnStatementType'", Spinner.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tvStatement, "field 'tvStatement'", TextView.class);
    target.spnPeriod = Utils.findRequiredViewAsType(source, R.id.spnPeriod, "field 'spnPeriod'", Spinner.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.cvEmail = Utils.findRequiredViewAsType(source, R.id.cvEmail, "field 'cvEmail'", CardView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // Fetched once as a plain View so the same object can be cast for the field, stored for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.edtToDate, "field 'edtToDate' and method 'onToDateClick'");
    target.edtToDate = Utils.castView(view, R.id.edtToDate, "field 'edtToDate'", EditText.class);
    edtToDateView = view;
    // DebouncingOnClickListener ignores a second click until the first has been dispatched, so a
    // quick double tap calls onToDateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToDateClick();
      }
    });
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtFromDate, "field 'edtFromDate' and method 'onFromDateClick'");
    target.edtFromDate = Utils.castView(view, R.id.edtFromDate, "field 'edtFromDate'", EditText.class);
    edtFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromDateClick();
      }
    });
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    // rlNext is both a bound field and the submit click target. rlNextUnselect, bound just below,
    // gets no listener here.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CardStatementFragment target = this.target;
    // The target is read into a local and then nulled first, so a repeated unbind fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPeriod = null;
    target.llDate = null;
    target.spnStatementType = null;
    target.tvStatement = null;
    target.spnPeriod = null;
    target.tvPeriod = null;
    target.cvEmail = null;
    target.edtEmail = null;
    target.tvEmail = null;
    target.edtToDate = null;
    target.tvToDate = null;
    target.edtFromDate = null;
    target.tvFromDate = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // The stored views are used because the target's fields were just nulled above.
    edtToDateView.setOnClickListener(null);
    edtToDateView = null;
    edtFromDateView.setOnClickListener(null);
    edtFromDateView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
