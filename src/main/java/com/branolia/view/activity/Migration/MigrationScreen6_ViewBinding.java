/*
 * Connects MigrationScreen6 to its layout. The constructor looks up every required view by id,
 * stores each one in the activity's fields, and routes taps on tvHide and rlNext through
 * debouncing listeners to onHideClick and onNextClick. The two clickable views are also kept here,
 * so that unbind can clear the activity's fields and still reach the views to detach their
 * listeners.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Binds MigrationScreen6's views and its two click handlers; unbind() undoes both.
 */
public class MigrationScreen6_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which turns a second unbind into an exception.
   */
  private MigrationScreen6 target;

  /**
   * Holds the same view as target.tvHide, kept separately because unbind nulls the activity's
   * fields before it detaches listeners.
   */
  private View hideClickSource;

  private View nextClickSource;

  public MigrationScreen6_ViewBinding(final MigrationScreen6 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted description goes into that exception's message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = Utils.findRequiredViewAsType(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = Utils.findRequiredViewAsType(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = Utils.findRequiredViewAsType(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    // tvHide is looked up once, and that one view serves both for the typed field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = Utils.castView(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    hideClickSource = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MigrationScreen6 target = this.target;
    // Reads target into a local first so the field can be cleared before the activity's views are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.edtPassword = null;
    target.tvValidate1 = null;
    target.tvValidate2 = null;
    target.tvValidate3 = null;
    target.tvHide = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvError = null;
    target.tvTitle = null;
    target.tvSubtitle = null;

    // The anonymous listeners hold the activity; removing them drops that reference from the
    // views.
    hideClickSource.setOnClickListener(null);
    hideClickSource = null;
    nextClickSource.setOnClickListener(null);
    nextClickSource = null;
  }
}
