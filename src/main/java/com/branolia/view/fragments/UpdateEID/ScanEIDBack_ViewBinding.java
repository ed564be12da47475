/*
 * Connects a ScanEIDBack fragment to its inflated layout. The constructor looks up the required
 * progress bar, progress text, title text and app bar by id and stores each one in the fragment's
 * fields. It also attaches a debounced click on rlNext that calls onNext. unbind reverses this and
 * works once, after the constructor.
 */
package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;

public class ScanEIDBack_ViewBinding implements Unbinder {
  private ScanEIDBack target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View rlNextView;

  public ScanEIDBack_ViewBinding(final ScanEIDBack target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The description string names the bound method and appears in the error raised if the layout
    // has no rlNext.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ScanEIDBack target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call reaches the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;
    target.appBar = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep holding.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
