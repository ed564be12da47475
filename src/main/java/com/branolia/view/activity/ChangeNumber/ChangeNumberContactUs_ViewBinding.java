/*
 * Connects ChangeNumberContactUs to its layout. The constructor looks up each required view in
 * source, assigns it to the activity's package-private fields, and sends clicks on rlNext to
 * onNext. unbind reverses this once, nulling the fields and removing the listener; a second call
 * throws.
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

public class ChangeNumberContactUs_ViewBinding implements Unbinder {
  private ChangeNumberContactUs target;

  /**
   * Kept here so unbind can still detach the click listener after it has nulled the activity's own
   * rlNext reference.
   */
  private View viewRlNext;

  public ChangeNumberContactUs_ViewBinding(final ChangeNumberContactUs target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw IllegalStateException, naming the field in the
    // message, when the layout lacks the id. The activity's layout must therefore contain all
    // seven views.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // which limits duplicate calls to onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvCallUs = Utils.findRequiredViewAsType(source, R.id.tvCallUs, "field 'tvCallUs'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeNumberContactUs target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvCallUs = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
