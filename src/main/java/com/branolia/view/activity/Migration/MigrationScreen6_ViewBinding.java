package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.branolia.app.R;

/**
 * Binds MigrationScreen6's views and its two click handlers; a() undoes both.
 */
public class MigrationScreen6_ViewBinding implements Unbinder {
  private MigrationScreen6 target;

  private View hideClickSource;

  private View nextClickSource;

  public MigrationScreen6_ViewBinding(final MigrationScreen6 target, View source) {
    this.target = target;

    View view;
    target.progress = c.c(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = c.c(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.edtPassword = c.c(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.tvValidate1 = c.c(source, R.id.tvValidate1, "field 'tvValidate1'", TextView.class);
    target.tvValidate2 = c.c(source, R.id.tvValidate2, "field 'tvValidate2'", TextView.class);
    target.tvValidate3 = c.c(source, R.id.tvValidate3, "field 'tvValidate3'", TextView.class);
    // The one lookup of tvHide serves as both the field and the click source for onHideClick.
    view = c.b(source, R.id.tvHide, "field 'tvHide' and method 'onHideClick'");
    target.tvHide = c.a(view, R.id.tvHide, "field 'tvHide'", TextView.class);
    hideClickSource = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onHideClick();
      }
    });
    // Only rlNext gets a listener. rlNextUnselect, shown while the rules fail, has none, so taps
    // on it do nothing.
    view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onNextClick'");
    target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextClickSource = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onNextClick();
      }
    });
    target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = c.c(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvError = c.c(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvTitle = c.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = c.c(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  /**
   * Unbinding is allowed once; a second call throws because target is already null.
   */
  @Override
  public void a() {
    MigrationScreen6 target = this.target;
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

    // Listeners are detached so the views stop referencing the activity.
    hideClickSource.setOnClickListener(null);
    hideClickSource = null;
    nextClickSource.setOnClickListener(null);
    nextClickSource = null;
  }
}
