/*
 * Assigns BackCapture's tvTitle from the inflated layout, throwing if the view is missing or of
 * another type. unbind clears the field; calling it a second time throws IllegalStateException.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class BackCapture_ViewBinding implements Unbinder {
  private BackCapture target;

  public BackCapture_ViewBinding(BackCapture target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BackCapture target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
