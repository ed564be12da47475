/*
 * Assigns ChangeNumberStep6's view fields from the root view and attaches debouncing click
 * listeners that call onResendCode, onNext and onChangeNumber. A lookup throws when a required
 * view is missing or has another type, so a layout lacking, for example, tvResend or
 * tvChangeNumber fails at bind time rather than on first use. tvChangeNumber gets a listener but
 * has no field on the activity. unbind clears the target first, nulls each field and then detaches
 * all three listeners.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class ChangeNumberStep6_ViewBinding implements Unbinder {
  private ChangeNumberStep6 target;

  /**
   * The three clickable views are held here because unbind must reach them after the activity's
   * fields are nulled, and tvChangeNumber has no activity field at all.
   */
  private View viewTvResend;

  private View viewRlNext;

  private View viewTvChangeNumber;

  public ChangeNumberStep6_ViewBinding(final ChangeNumberStep6 target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    // One lookup serves both the tvResend field and its listener; castView checks the type after
    // the view is found.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendCode();
      }
    });
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    // The view variable is reused for rlNext; its reference is saved in viewRlNext before the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // Only a click handler is bound here, and the activity holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangeNumber'");
    viewTvChangeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNumberStep6 target = this.target;
    // Clearing the target before the fields means a second unbind call throws instead of operating
    // on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvResend = null;
    target.tvResendTimer = null;
    target.tvError = null;
    target.tvTitle = null;
    target.llTimer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Listeners are removed after the fields are nulled, through the references kept in this
    // class.
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvChangeNumber.setOnClickListener(null);
    viewTvChangeNumber = null;
  }
}
