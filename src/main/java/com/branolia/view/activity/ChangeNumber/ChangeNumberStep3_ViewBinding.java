/*
 * Butter Knife binding for ChangeNumberStep3. The constructor looks up each view by id in the
 * source view, casts it and assigns it to the activity's package-private fields. It also wires the
 * three clickable views to onNext, onHideClick and onForgotPassword through debounced listeners.
 * Views that got a listener are kept in fields so unbind can detach them; unbind nulls the
 * activity's fields and may run only once.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ChangeNumberStep3_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and its null check turns a second unbind into an
   * IllegalStateException.
   */
  private ChangeNumberStep3 target;

  /**
   * Held only so unbind can remove the click listener attached here.
   */
  private View nextView;

  private View hideView;

  private View forgotPasswordView;

  public ChangeNumberStep3_ViewBinding(final ChangeNumberStep3 target, View source) {
    this.target = target;

    View view;
    // The find-required helpers throw an exception naming the field when the layout lacks the id
    // or the view has another type, so a layout change shows up at bind time.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, which limits double taps on Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    // tvForgotPassword has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNumberStep3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.rlProgress = null;
    target.tvHide = null;
    target.tvError = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // classes.
    nextView.setOnClickListener(null);
    nextView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
