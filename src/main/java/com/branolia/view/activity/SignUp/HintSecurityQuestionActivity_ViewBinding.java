/*
 * Assigns HintSecurityQuestionActivity's progress and tvProgress fields from the source view and
 * sends debounced rlNext taps to onNext. unbind releases both fields and the listener. A missing
 * required view id fails at bind time.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class HintSecurityQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeated call can be detected and rejected with an exception.
   */
  private HintSecurityQuestionActivity target;

  private View nextView;

  public HintSecurityQuestionActivity_ViewBinding(final HintSecurityQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    HintSecurityQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // callback.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
