/*
 * Connects MigrationScreen3's fields to the views in its layout and routes clicks on rlNext to
 * onNext. The constructor looks up each view by id with ButterKnife's required-view helpers, which
 * throw if an id is absent or has the wrong type. unbind reverses this by nulling every field and
 * removing the click listener, so it must follow the constructor and may run only once.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

public class MigrationScreen3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private MigrationScreen3 target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View rlNextView;

  public MigrationScreen3_ViewBinding(MigrationScreen3 target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // rlNext is looked up once and then cast, so the same view instance serves as both the field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a double tap from
    // calling onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    MigrationScreen3 target = this.target;
    // A second unbind fails here rather than dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Detaching the listener drops its reference to target, so the view no longer reaches the
    // activity after unbinding.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
