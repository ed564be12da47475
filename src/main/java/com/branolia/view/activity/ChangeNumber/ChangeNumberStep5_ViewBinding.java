/*
 * Assigns ChangeNumberStep5's view fields from the given root view and sends taps on rlNext to
 * onNext through a debouncing listener. Each lookup throws if the id is missing or the view has
 * the wrong type, so a mismatched layout fails at bind time. unbind can run once: it nulls the
 * fields and detaches the click listener.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class ChangeNumberStep5_ViewBinding implements Unbinder {
  private ChangeNumberStep5 target;

  /**
   * Kept so that unbind can remove the click listener after the activity's rlNext field has been
   * nulled.
   */
  private View viewRlNext;

  public ChangeNumberStep5_ViewBinding(final ChangeNumberStep5 target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    // A single lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangeNumberStep5 target = this.target;
    // The target is cleared before anything else, so a second unbind call throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
