package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.branolia.app.R;
import com.branolia.view.customviews.PinView;

/**
 * Binds MigrationScreen3's views and routes rlNext clicks to onNext.
 */
public class MigrationScreen3_ViewBinding implements Unbinder {
  private MigrationScreen3 target;

  private View rlNextView;

  public MigrationScreen3_ViewBinding(MigrationScreen3 target, View source) {
    this.target = target;

    View view;
    target.progress = c.c(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = c.c(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    // Keeps the rlNext view so unbinding can detach its click listener.
    rlNextView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onNext();
      }
    });
    target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.edtNumber = c.c(source, R.id.edtNumber, "field 'edtNumber'", PinView.class);
    target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = c.c(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void a() {
    MigrationScreen3 target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Detaches the listener so the view no longer calls into the activity after unbinding.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
