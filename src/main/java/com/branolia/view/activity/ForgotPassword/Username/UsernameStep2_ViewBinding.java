/*
 * Fills UsernameStep2's six view fields through required lookups, so a missing id fails in the
 * constructor. rlNext is fetched once for both its field and a debouncing listener. That view is
 * kept in rlNextView because unbind nulls the target's fields before detaching the listener.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

/**
 * Binds UsernameStep2's views and routes rlNext clicks to onNext(). unbind() reverses both.
 */
public class UsernameStep2_ViewBinding implements Unbinder {
  private UsernameStep2 target;

  private View rlNextView;

  public UsernameStep2_ViewBinding(final UsernameStep2 target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    // edtNumber is cast to the app's PinView, so the layout must use that class for this id.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a second unbind() throw.
    UsernameStep2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.edtNumber = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // The listener is removed through the saved view, because target.rlNext was already nulled
    // above.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
