/*
 * Connects NewContactUs to its layout with ButterKnife. The constructor assigns the progress
 * overlay and toolbar fields and routes taps on ivWhatsappMoney, debounced, to onWhatsappClick.
 * unbind clears both fields and that listener, and is allowed only once.
 */
package com.branolia.view.activity.ContactUs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class NewContactUs_ViewBinding implements Unbinder {
  private NewContactUs target;

  /**
   * The tapped view has no field on the screen, so this reference is the only way unbind can
   * remove its listener.
   */
  private View whatsappView;

  public NewContactUs_ViewBinding(final NewContactUs target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivWhatsappMoney, "method 'onWhatsappClick'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsappClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewContactUs target = this.target;
    // Throws when bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.toolbar = null;

    whatsappView.setOnClickListener(null);
    whatsappView = null;
  }
}
