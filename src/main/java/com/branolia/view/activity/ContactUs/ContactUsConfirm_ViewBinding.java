/*
 * Connects ContactUsConfirm to its layout. The constructor finds the three required views by id
 * and assigns them to the activity's fields, then makes taps on the rlNext view call the
 * activity's rlNext through a debouncing listener. unbind undoes this once, clearing the fields
 * and the listener.
 */
package com.branolia.view.activity.ContactUs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ContactUsConfirm_ViewBinding implements Unbinder {
  private ContactUsConfirm target;

  private View rlNextView;

  public ContactUsConfirm_ViewBinding(final ContactUsConfirm target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    rlNextView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run rlNext
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsConfirm target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvReferenceNumber = null;
    target.tvMsg = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
