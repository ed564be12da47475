/*
 * Binds the activity's title TextView from the given root view when constructed and clears it on
 * unbind; a second unbind throws IllegalStateException because the target reference is dropped the
 * first time.
 */
package com.branolia.view.fragments.UpdateEID;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class UpdateEIDBackCaptureActivity_ViewBinding implements Unbinder {
  private UpdateEIDBackCaptureActivity target;

  public UpdateEIDBackCaptureActivity_ViewBinding(UpdateEIDBackCaptureActivity target, View source
  ) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateEIDBackCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

  }
}
