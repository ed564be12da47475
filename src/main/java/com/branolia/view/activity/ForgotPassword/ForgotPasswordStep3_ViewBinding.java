/*
 * Butter Knife binder that connects ForgotPasswordStep3 to its layout. The constructor looks up
 * each required view in source by id, casts it and stores it in the activity's field, throwing if
 * a view is missing or of another type. Debounced click listeners on tvHide and rlNext call
 * onHideClick and onNextClick. unbind nulls the fields and detaches both listeners; a second call
 * throws IllegalStateException.
 */
package com.branolia.view.activity.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ForgotPasswordStep3_ViewBinding implements Unbinder {
  private ForgotPasswordStep3 target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View tvHideView;

  private View rlNextView;

  public ForgotPasswordStep3_ViewBinding(final ForgotPasswordStep3 target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = Utils.findRequiredViewAsType(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = Utils.findRequiredViewAsType(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = Utils.findRequiredViewAsType(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    // tvHide is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    tvHideView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    // rlNext is found with the same find-then-cast pattern, because it is both a bound field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordStep3 target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.edtPassword = null;
    target.tvValidate1 = null;
    target.tvValidate2 = null;
    target.tvValidate3 = null;
    target.tvHide = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.tvError = null;
    target.progress_circular = null;

    // Detaching the listeners drops the views' references to the activity.
    tvHideView.setOnClickListener(null);
    tvHideView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
