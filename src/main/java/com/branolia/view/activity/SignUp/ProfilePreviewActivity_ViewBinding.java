/*
 * Connects ProfilePreviewActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each required view by id, assigns it to the target and wires
 * rlNext and tvTryAgain to onNext and onTryAgain. unbind reverses all of this, and can run only
 * once.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ProfilePreviewActivity_ViewBinding implements Unbinder {
  private ProfilePreviewActivity target;

  /**
   * These two views are kept so that unbind can remove their listeners.
   */
  private View nextView;

  private View tryAgainView;

  public ProfilePreviewActivity_ViewBinding(final ProfilePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivImage'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    nextView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls onNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePreviewActivity target = this.target;
    // Clearing target first marks the binding as used, so a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progress = null;
    target.tvProgress = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listeners drops their references to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
