/*
 * Binds ChangeNumberStep1. It assigns rlProgress to the activity and gives the two card rows
 * debounced click listeners that call onBlueCardClick and onBlackCardClick. The rows are not
 * fields of the activity, so the binding keeps its own references to them to detach the listeners
 * in unbind, which may run only once.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ChangeNumberStep1_ViewBinding implements Unbinder {
  private ChangeNumberStep1 target;

  private View viewRlBlueCard;

  private View viewRlBlackCard;

  public ChangeNumberStep1_ViewBinding(final ChangeNumberStep1 target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    // The message names only the method because this view is never assigned to an activity field;
    // its single use is the click listener.
    view = Utils.findRequiredView(source, R.id.rlBlueCard, "method 'onBlueCardClick'");
    viewRlBlueCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlueCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBlackCard, "method 'onBlackCardClick'");
    viewRlBlackCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNumberStep1 target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;

    viewRlBlueCard.setOnClickListener(null);
    viewRlBlueCard = null;
    viewRlBlackCard.setOnClickListener(null);
    viewRlBlackCard = null;
  }
}
