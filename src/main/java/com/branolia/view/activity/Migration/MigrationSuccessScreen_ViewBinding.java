/*
 * Wires the screen's Next control to MigrationSuccessScreen.rlNext(): the constructor finds the
 * required view and attaches a click listener, and unbind detaches it. The debouncing listener
 * drops rapid repeat taps, so rlNext is not triggered twice by one double tap.
 */
package com.branolia.view.activity.Migration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationSuccessScreen_ViewBinding implements Unbinder {
  private MigrationSuccessScreen target;

  private View rlNextView;

  public MigrationSuccessScreen_ViewBinding(MigrationSuccessScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run once per binding. The cleared target marks it as spent, and removing the
    // listener stops the view from calling into a screen that is going away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
