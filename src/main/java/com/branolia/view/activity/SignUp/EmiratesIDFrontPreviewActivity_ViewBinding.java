/*
 * Assigns EmiratesIDFrontPreviewActivity's text, ivImage and tvNext fields from the source view
 * and routes taps on tvClick to onClick. unbind clears those fields and the listener. Each view is
 * required, so a missing id fails when binding.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class EmiratesIDFrontPreviewActivity_ViewBinding implements Unbinder {
  private EmiratesIDFrontPreviewActivity target;

  private View clickView;

  public EmiratesIDFrontPreviewActivity_ViewBinding(final EmiratesIDFrontPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClick, "method 'onClick'");
    clickView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmiratesIDFrontPreviewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.text = null;
    target.tvNext = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
