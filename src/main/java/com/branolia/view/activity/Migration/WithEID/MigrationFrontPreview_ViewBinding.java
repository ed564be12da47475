/*
 * Binds MigrationFrontPreview's ivFront, progress and tvProgress fields to views found in the
 * given root, in ButterKnife's binder form. It also wires rlNext and tvTryAgain to onNextClick and
 * onTryAgain through debouncing listeners. The fields must be bound before the activity's
 * setupViews uses them. unbind clears the fields and both listeners, and throws if it is called
 * again.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationFrontPreview_ViewBinding implements Unbinder {
  private MigrationFrontPreview target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View viewRlNext;

  private View viewTvTryAgain;

  public MigrationFrontPreview_ViewBinding(final MigrationFrontPreview target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at bind time, and the message names the field.
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.ivFront, "field 'ivFront'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    viewRlNext = view;
    // Debouncing drops a repeat tap that arrives before the first has been handled, which limits
    // duplicate uploads from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
    viewTvTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationFrontPreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the exception above.
    this.target = null;

    target.ivFront = null;
    target.progress = null;
    target.tvProgress = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvTryAgain.setOnClickListener(null);
    viewTvTryAgain = null;
  }
}
