/*
 * Every lookup is required, so a layout missing any of the five ids fails in the constructor
 * rather than leaving a null field. rlNext is looked up once and serves both the field and the
 * click listener. It is kept in rlNextView so unbind can remove the listener after the target's
 * fields are cleared.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Binds UsernameStep1's views and routes rlNext clicks to onNextClick(). unbind() reverses both.
 */
public class UsernameStep1_ViewBinding implements Unbinder {
  private UsernameStep1 target;

  private View rlNextView;

  public UsernameStep1_ViewBinding(final UsernameStep1 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method this view serves. It appears only in the
    // error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so this.target can be nulled first. A repeat call then throws
    // instead of clearing twice.
    UsernameStep1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.edtUsername = null;
    target.rlProgress = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
