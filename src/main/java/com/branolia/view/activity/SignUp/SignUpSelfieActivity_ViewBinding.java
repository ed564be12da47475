/*
 * Connects SignUpSelfieActivity's two progress views and its Next click to views found in the
 * source hierarchy, failing if any required view is missing. unbind clears the fields and the
 * listener, and it may run only once.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpSelfieActivity_ViewBinding implements Unbinder {
  private SignUpSelfieActivity target;

  private View rlNextView;

  public SignUpSelfieActivity_ViewBinding(final SignUpSelfieActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // rlNext has a click method but no field in the activity, so the view is kept only in
    // rlNextView for unbind.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpSelfieActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    // The listener captures target, so it is removed to stop a late tap from reaching an unbound
    // activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
