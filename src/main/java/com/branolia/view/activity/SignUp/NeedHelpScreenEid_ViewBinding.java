/*
 * Fills NeedHelpScreenEid's progress, tvProgress and rlProgress fields from the source view and
 * routes debounced taps on rlNext and tvContactUs to onNextClick and onContactUsClick. unbind
 * reverses each of these steps. Every lookup is required, so a layout lacking any of these ids
 * fails at bind time.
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

public class NeedHelpScreenEid_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws.
   */
  private NeedHelpScreenEid target;

  private View nextView;

  private View contactUsView;

  public NeedHelpScreenEid_ViewBinding(final NeedHelpScreenEid target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tvContactUs, "method 'onContactUsClick'");
    contactUsView = view;
    // Debouncing means a quick double tap on Contact Us triggers one handler call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContactUsClick();
      }
    });
  }

  @Override
  public void unbind() {
    NeedHelpScreenEid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rlProgress = null;

    // Clearing the listeners stops the views from referencing the activity through the callbacks.
    nextView.setOnClickListener(null);
    nextView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
  }
}
