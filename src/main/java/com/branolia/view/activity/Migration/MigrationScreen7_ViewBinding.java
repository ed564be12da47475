package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.branolia.app.R;

/**
 * Binds the progress views and wires rlNext to onNext; rlNext itself gets no field.
 */
public class MigrationScreen7_ViewBinding implements Unbinder {
  private MigrationScreen7 target;

  private View nextClickSource;

  public MigrationScreen7_ViewBinding(final MigrationScreen7 target, View source) {
    this.target = target;

    View view;
    target.progress = c.c(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = c.c(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view = c.b(source, R.id.rlNext, "method 'onNext'");
    nextClickSource = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onNext();
      }
    });
  }

  /**
   * A second unbind throws. The listener is detached after the fields are cleared.
   */
  @Override
  public void a() {
    MigrationScreen7 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;

    nextClickSource.setOnClickListener(null);
    nextClickSource = null;
  }
}
