/*
 * Connects SignUpSecurityAns2's view fields and click methods to views found in the given source
 * hierarchy, and disconnects them in unbind. The constructor looks up each required view by id and
 * casts it to the declared type, failing if the view is missing. It also attaches debounced click
 * listeners for Next and the question link, keeping both clicked views so unbind can detach their
 * listeners. unbind may run only once; target is non-null exactly until then.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpSecurityAns2_ViewBinding implements Unbinder {
  private SignUpSecurityAns2 target;

  private View rlNextView;

  private View tvQuestionClickView;

  public SignUpSecurityAns2_ViewBinding(final SignUpSecurityAns2 target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    // rlNext is both a field and a click target. It is looked up once, and that single view is
    // cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive before the previous one
    // has been handled, which adds to the touch lock set in onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvQuestionClick has a click method but no field, so the view is kept only in
    // tvQuestionClickView for unbind.
    view = Utils.findRequiredView(source, R.id.tvQuestionClick, "method 'ontvQuestionClick'");
    tvQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ontvQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpSecurityAns2 target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be released. Any activity code that touches
    // these fields afterwards will get null.
    target.progress = null;
    target.tvProgress = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvQuestion = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Each listener captures target, so removing them stops a late click from calling into an
    // unbound activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvQuestionClickView.setOnClickListener(null);
    tvQuestionClickView = null;
  }
}
