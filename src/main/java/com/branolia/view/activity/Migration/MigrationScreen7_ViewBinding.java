/*
 * Binds MigrationScreen7's progress views and routes taps on rlNext to onNext through a debouncing
 * listener; unbind clears both fields and detaches that listener.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationScreen7_ViewBinding implements Unbinder {
  private MigrationScreen7 target;

  private View nextClickSource;

  public MigrationScreen7_ViewBinding(final MigrationScreen7 target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // rlNext is looked up only for its click, with no field to fill, so unbind has just the
    // listener to remove for it.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    nextClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationScreen7 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    nextClickSource.setOnClickListener(null);
    nextClickSource = null;
  }
}
