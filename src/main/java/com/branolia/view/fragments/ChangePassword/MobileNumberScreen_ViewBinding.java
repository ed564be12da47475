/*
 * Binds MobileNumberScreen's fields to views in its layout and routes clicks on rlNext to onNext.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind nulls every bound
 * field and detaches the listener, and throws if called a second time.
 */
package com.branolia.view.fragments.ChangePassword;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class MobileNumberScreen_ViewBinding implements Unbinder {
  private MobileNumberScreen target;

  /**
   * Kept only so unbind can remove the onNext listener.
   */
  private View rlNextView;

  public MobileNumberScreen_ViewBinding(final MobileNumberScreen target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener stops a fast double tap from calling onNext twice and starting two
    // sendOtp calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    // The cast is checked, so a layout with a plain EditText under edtNumber fails here rather
    // than later.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy keeps the fragment reachable for the nulling below after this.target is cleared.
    MobileNumberScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvTitle = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.appBar = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from the view.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
