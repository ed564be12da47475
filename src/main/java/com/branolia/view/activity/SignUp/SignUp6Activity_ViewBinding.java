/*
 * Connects SignUp6Activity's annotated fields to the views of a layout and wires debounced taps on
 * tvHide and rlNext to onHideClick and onNextClick. The constructor resolves every id in source
 * and casts the view to the field's type. unbind, allowed once, clears all those fields and
 * detaches both listeners, which is why the two clickable views are also kept here.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUp6Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private SignUp6Activity target;

  private View tvHideView;

  private View rlNextView;

  public SignUp6Activity_ViewBinding(final SignUp6Activity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // The field is typed EditText, so the view with this id must be an EditText or a subclass, or
    // the lookup fails.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = Utils.findRequiredViewAsType(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = Utils.findRequiredViewAsType(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = Utils.findRequiredViewAsType(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    // tvHide is found once, cast for the field and reused for its click listener; rlNext below
    // follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    tvHideView = view;
    // Taps arriving in quick succession are dropped, so a burst of taps toggles password
    // visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUp6Activity target = this.target;
    // A second call throws rather than working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.edtPassword = null;
    target.tvValidate1 = null;
    target.tvValidate2 = null;
    target.tvValidate3 = null;
    target.tvHide = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvError = null;

    // Detaching the listeners stops later taps from reaching the activity after unbinding.
    tvHideView.setOnClickListener(null);
    tvHideView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
