/*
 * Connects SelfiePreview's fields and click handlers to views inside the given source view, and
 * disconnects them again. The constructor looks up each required view by id and throws if one is
 * missing or has the wrong type. It keeps both clickable views so unbind can remove their
 * listeners. unbind nulls every field it set and may run only once.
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

/**
 * Binds the selfie preview's image, its progress views and its two buttons, by the ids of the
 * screen's annotations: tvNext completes the migration, tvTryAgain closes the preview.
 */
public class SelfiePreview_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private SelfiePreview target;

  private View viewTvNext;

  private View viewTvTryAgain;

  public SelfiePreview_ViewBinding(final SelfiePreview target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener drops clicks that arrive while one is being handled, so a quick
    // double tap calls onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // tvTryAgain gets a click handler only; SelfiePreview has no field for it.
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
    SelfiePreview target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.progress = null;
    target.tvProgress = null;
    target.progress_circular = null;
    target.ivImage = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvTryAgain.setOnClickListener(null);
    viewTvTryAgain = null;
  }
}
