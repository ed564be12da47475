/*
 * Connects AddEmailActivity's view fields and its onNext and onSkip handlers to the views found
 * under a given root view. unbind reverses this by nulling the fields and removing the click
 * listeners.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class AddEmailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Setting it to null marks the bindings as cleared.
   */
  private AddEmailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewRlNext;

  private View viewTvSkip;

  public AddEmailActivity_ViewBinding(final AddEmailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field description if the view is missing or has the wrong
    // type.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    // rlNext is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so onNext does
    // not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onSkip'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
    target.tvTitleTool = Utils.findRequiredViewAsType(source, R.id.tvTitleTool, "field 'tvTitleTool'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddEmailActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.tvSkip = null;
    target.tvTitleTool = null;
    target.progress_circular = null;

    // Removing the listeners keeps the views from holding on to the activity through the click
    // callbacks.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
  }
}
