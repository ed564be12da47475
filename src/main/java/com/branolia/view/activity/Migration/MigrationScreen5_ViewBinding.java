/*
 * Connects MigrationScreen5's two progress views by id and routes clicks on rlNext to onNext
 * through a debouncing listener. rlNext has no field in the activity, so it is looked up only for
 * the listener. unbind nulls both fields, detaches the listener and throws if called a second
 * time.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationScreen5_ViewBinding implements Unbinder {
  private MigrationScreen5 target;

  private View rlNextView;

  public MigrationScreen5_ViewBinding(MigrationScreen5 target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationScreen5 target = this.target;
    // target is nulled below, so this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    // Removing the listener releases the reference to target that the anonymous listener holds.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
