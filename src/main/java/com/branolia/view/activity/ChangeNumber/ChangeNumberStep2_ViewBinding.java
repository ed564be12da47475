/*
 * Binds ChangeNumberStep2 to its layout. Eight views are looked up in source and assigned to the
 * activity's fields, and clicks on rlNext go through a debounced listener to onNext. unbind nulls
 * every field and detaches that listener. Calling it a second time throws IllegalStateException
 * because target is already cleared.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class ChangeNumberStep2_ViewBinding implements Unbinder {
  private ChangeNumberStep2 target;

  private View viewRlNext;

  public ChangeNumberStep2_ViewBinding(final ChangeNumberStep2 target, View source) {
    this.target = target;

    View view;
    // Each findRequired helper throws IllegalStateException at bind time, naming the field, if the
    // layout lacks the id.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    // Kept here so unbind can still remove the listener after it has nulled the activity's rlNext
    // field.
    viewRlNext = view;
    // The debounced listener drops a click that arrives before the previous one is handled, which
    // limits double submissions of the card number.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", PinView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangeNumberStep2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.ivCard = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtCardNumber = null;
    target.tvError = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listener stops the view from calling onNext on an activity whose fields are now
    // null.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
