/*
 * Binds EIDFrontPreviewActivity's three view fields and two click handlers to views found in the
 * source view, and undoes all of it in unbind. Every lookup is required, so a layout lacking one
 * of these ids fails at bind time.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EIDFrontPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private EIDFrontPreviewActivity target;

  private View nextView;

  private View tryAgainView;

  public EIDFrontPreviewActivity_ViewBinding(final EIDFrontPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.ivFront, "field 'ivFront'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    nextView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap on Next
    // starts one upload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    EIDFrontPreviewActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFront = null;
    target.progress = null;
    target.tvProgress = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // callbacks.
    nextView.setOnClickListener(null);
    nextView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
