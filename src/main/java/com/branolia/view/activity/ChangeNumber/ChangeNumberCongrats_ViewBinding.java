/*
 * Binds the Next view of ChangeNumberCongrats to its rlNext handler through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ChangeNumberCongrats_ViewBinding implements Unbinder {
  private ChangeNumberCongrats target;

  private View nextView;

  public ChangeNumberCongrats_ViewBinding(final ChangeNumberCongrats target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the target first, so a second unbind throws. No activity fields are bound, so only
    // the listener is detached.
    ChangeNumberCongrats target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
