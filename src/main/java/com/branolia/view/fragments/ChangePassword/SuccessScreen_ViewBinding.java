/*
 * Attaches SuccessScreen.rlNext as the click handler of the rlNext view and detaches it on unbind.
 * No fields are bound because the fragment declares none with @BindView. A second unbind throws
 * because target is already null.
 */
package com.branolia.view.fragments.ChangePassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SuccessScreen_ViewBinding implements Unbinder {
  private SuccessScreen target;

  private View rlNextView;

  public SuccessScreen_ViewBinding(final SuccessScreen target, View source) {
    this.target = target;

    View view;
    // The description lists only the method, since there is no field to fill.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy is needed because there are no fragment fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
