package com.branolia.view.activity.SignUp;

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
 * Wires the layout views into SignUpSecurityAns2's fields. Clicks on rlNext go to onNext and
 * clicks on tvQuestionClick go to ontvQuestionClick.
 */
public class SignUpSecurityAns2_ViewBinding implements Unbinder {
  private SignUpSecurityAns2 target;

  private View rlNextView;

  private View tvQuestionClickView;

  public SignUpSecurityAns2_ViewBinding(final SignUpSecurityAns2 target, View source) {
    this.target = target;

    View view;
    target.progress = c.c(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = c.c(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.edtAnswer = c.c(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    // rlNext is both a bound field and the click target. The view is kept so unbind can detach its
    // listener.
    view = c.b(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = c.a(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onNext();
      }
    });
    target.rlNextUnselect = c.c(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvQuestion = c.c(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvNext = c.c(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = c.c(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvQuestionClick is bound only for its click, so the activity has no field for it.
    view = c.b(source, R.id.tvQuestionClick, "method 'ontvQuestionClick'");
    tvQuestionClickView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.ontvQuestionClick();
      }
    });
  }

  /**
   * May run once; a second call throws. Clearing the listeners drops the views' references back to
   * the activity.
   */
  @Override
  public void unbind() {
    SignUpSecurityAns2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvQuestion = null;
    target.tvNext = null;
    target.progress_circular = null;

    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvQuestionClickView.setOnClickListener(null);
    tvQuestionClickView = null;
  }
}
