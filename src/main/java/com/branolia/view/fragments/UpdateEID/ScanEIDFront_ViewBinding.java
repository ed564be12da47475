/*
 * Connects a ScanEIDFront fragment to its layout. The constructor finds four required views by id
 * and assigns them to the fragment. It then sends debounced clicks on tvNoEid to onReadyClick and
 * on rlNext to onNext. unbind clears the fields and both listeners, and throws if called a second
 * time.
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

public class ScanEIDFront_ViewBinding implements Unbinder {
  private ScanEIDFront target;

  /**
   * Kept for unbind. tvNoEid is wired to onReadyClick, so tracing that tap starts here rather than
   * from a method named after the view.
   */
  private View tvNoEidView;

  private View rlNextView;

  public ScanEIDFront_ViewBinding(final ScanEIDFront target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The description names the handler method, so an error for a missing tvNoEid shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tvNoEid, "method 'onReadyClick'");
    tvNoEidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadyClick();
      }
    });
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
    ScanEIDFront target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind call throw before it touches any field.
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvTitle = null;
    target.appBar = null;

    // Both listeners are removed so neither view keeps a reference to the fragment after
    // unbinding.
    tvNoEidView.setOnClickListener(null);
    tvNoEidView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
