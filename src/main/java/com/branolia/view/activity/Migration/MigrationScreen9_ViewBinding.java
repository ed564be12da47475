/*
 * Binds MigrationScreen9's views and routes two taps through debouncing listeners: rlNext to
 * onNexr, and tvQuestionClick to onChangeQuestionClick. Both clickable views are kept in fields,
 * so unbind can detach their listeners after it has cleared the activity's view fields.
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

public class MigrationScreen9_ViewBinding implements Unbinder {
  private MigrationScreen9 target;

  private View nextClickSource;

  /**
   * Kept only so that unbind can remove its listener, because the activity has no field for this
   * view.
   */
  private View changeQuestionClickSource;

  public MigrationScreen9_ViewBinding(final MigrationScreen9 target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    // The rlNext view is looked up once, then both cast into the typed field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNexr'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNexr();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    // tvQuestionClick is looked up only for its click, with no activity field, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'onChangeQuestionClick'");
    changeQuestionClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationScreen9 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.tvQuestion = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;

    // Both listeners hold the activity, so both are removed to drop those references.
    nextClickSource.setOnClickListener(null);
    nextClickSource = null;
    changeQuestionClickSource.setOnClickListener(null);
    changeQuestionClickSource = null;
  }
}
