/*
 * Connects FrontScanScreen's annotated fields and click handlers to views inside a given root
 * view, in ButterKnife's binder form. The constructor assigns progress, tvProgress and tvTitle. It
 * also attaches debouncing click listeners to tvNoEid and rlNext, which call onReadyClick and
 * onNext. unbind reverses all of this and may be called only once.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class FrontScanScreen_ViewBinding implements Unbinder {
  private FrontScanScreen target;

  /**
   * The clicked views are kept so that unbind can detach their listeners later.
   */
  private View viewTvNoEid;

  private View viewRlNext;

  public FrontScanScreen_ViewBinding(final FrontScanScreen target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field or method in that error.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNoEid, "method 'onReadyClick'");
    viewTvNoEid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    FrontScanScreen target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;

    viewTvNoEid.setOnClickListener(null);
    viewTvNoEid = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
