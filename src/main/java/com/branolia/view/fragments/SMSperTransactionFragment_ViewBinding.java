/*
 * Connects SMSperTransactionFragment to its layout. The constructor finds each required view by id
 * in the given root, checks its type and stores it in the fragment's field. It also routes rlNext
 * clicks to onSubscribeTransactionClick, and unbind clears the fields and the listener exactly
 * once.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SMSperTransactionFragment_ViewBinding implements Unbinder {
  private SMSperTransactionFragment target;

  /**
   * Held so unbind can detach the click listener after the fragment's rlNext field is cleared.
   */
  private View rlNextView;

  public SMSperTransactionFragment_ViewBinding(final SMSperTransactionFragment target,
      View source) {
    this.target = target;

    View view;
    target.llSMSTransactionHint = Utils.findRequiredViewAsType(source, R.id.llSMSTransactionHint, "field 'llSMSTransactionHint'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubscribeTransactionClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // Debounced, so rapid repeated taps on the button are ignored rather than each reaching the
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeTransactionClick();
      }
    });
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.ivActive, "field 'ivActive'", ImageView.class);
  }

  @Override
  public void unbind() {
    SMSperTransactionFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSMSTransactionHint = null;
    target.tvPhoneNumber = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.rlNext = null;
    target.ivActive = null;

    // Removing the listener drops the view's hold on the anonymous listener, which refers to the
    // fragment.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
