/*
 * Attaches MigrationSelfie's progress and tvProgress fields to views in the given root and routes
 * debounced taps on rlNext to onNextClick. unbind clears the fields and the listener, and throws
 * if the bindings were already cleared.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationSelfie_ViewBinding implements Unbinder {
  private MigrationSelfie target;

  /**
   * Held so that unbind can detach the listener.
   */
  private View viewRlNext;

  public MigrationSelfie_ViewBinding(final MigrationSelfie target, View source) {
    this.target = target;

    View view;
    // Both views must exist with these types, or binding throws with a message naming the field.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationSelfie target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
