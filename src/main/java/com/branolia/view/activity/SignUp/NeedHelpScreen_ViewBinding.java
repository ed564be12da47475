/*
 * Assigns NeedHelpScreen's progress, tvProgress and rlProgress fields from the source view and
 * forwards debounced rlNext taps to onNextClick. unbind clears them again. A missing required id
 * fails when binding.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class NeedHelpScreen_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which makes a repeated unbind throw IllegalStateException.
   */
  private NeedHelpScreen target;

  private View nextView;

  public NeedHelpScreen_ViewBinding(final NeedHelpScreen target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    NeedHelpScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rlProgress = null;

    // Removing the click listener drops the anonymous callback that holds the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
