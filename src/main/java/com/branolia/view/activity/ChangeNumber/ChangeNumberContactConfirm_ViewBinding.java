/*
 * Assigns ChangeNumberContactConfirm's progress layout and reference-number text view from the
 * source view, and routes debounced clicks on Next to rlNext. unbind reverses both.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ChangeNumberContactConfirm_ViewBinding implements Unbinder {
  private ChangeNumberContactConfirm target;

  private View nextView;

  public ChangeNumberContactConfirm_ViewBinding(final ChangeNumberContactConfirm target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, naming the field in the message.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'", TextView.class);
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
    ChangeNumberContactConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvReferenceNumber = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
