/*
 * Connects MigrationScreen4's twelve view fields by id and attaches debouncing click listeners:
 * tvResend to onResendCode, rlNext to onNext and tvChangeNumber to onChangeNumber. Each required
 * lookup throws if the layout lacks the id or the view has another type. unbind nulls all twelve
 * fields and detaches the three listeners, and a second call throws because target is already
 * null.
 */
package com.branolia.view.activity.Migration;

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

public class MigrationScreen4_ViewBinding implements Unbinder {
  private MigrationScreen4 target;

  /**
   * Each of these three view references exists only so that unbind can remove the click listener
   * it set.
   */
  private View tvResendView;

  private View rlNextView;

  private View tvChangeNumberView;

  public MigrationScreen4_ViewBinding(MigrationScreen4 target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // tvResend is fetched once as a plain View and then cast, so the same instance becomes both
    // the field and the click target.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onResendCode'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendCode();
      }
    });
    target.tvResendTimer = Utils.findRequiredViewAsType(source, R.id.tvResendTimer, "field 'tvResendTimer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    // Same field-plus-listener pattern as tvResend, here routing to onNext.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvChangeNumber has no field in the activity; it is looked up only to attach the
    // onChangeNumber listener.
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "method 'onChangeNumber'");
    tvChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationScreen4 target = this.target;
    // The null check makes a repeated unbind fail with an exception instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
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

    // Removing all three listeners drops their references to target once the fields are cleared.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvChangeNumberView.setOnClickListener(null);
    tvChangeNumberView = null;
  }
}
