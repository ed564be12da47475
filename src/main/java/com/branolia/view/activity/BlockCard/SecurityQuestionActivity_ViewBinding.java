/*
 * Connects SecurityQuestionActivity's annotated fields and click methods to views found in the
 * given source view, and undoes that wiring on unbind. The constructor looks up each required id
 * and assigns the typed view to the matching field. For clickable ids it also keeps the view, so
 * the listener can be cleared later. Clicks pass through DebouncingOnClickListener before reaching
 * the activity's handler methods.
 */
package com.branolia.view.activity.BlockCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SecurityQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a second unbind call then throws.
   */
  private SecurityQuestionActivity target;

  /**
   * Click-wired views are held only so unbind can remove their listeners. tvForgotSecretAnswer has
   * no field in the activity and is held only here.
   */
  private View contactUsView;

  private View forgotSecretAnswerView;

  private View nextView;

  private View tryAnotherQuestView;

  public SecurityQuestionActivity_ViewBinding(final SecurityQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // Looked up once as a plain View, so the same instance serves both the field cast and the
    // click listener. The message names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest' and method 'onTryAnotherQuestClick'");
    target.tvTryAnotherQuest = Utils.castView(view, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest'", TextView.class);
    tryAnotherQuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAnotherQuestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onContactUsClick'");
    target.tvContactUs = Utils.castView(view, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // Only a click handler is bound for this id, with no field.
    view = Utils.findRequiredView(source, R.id.tvForgotSecretAnswer, "method 'onForgotSecretAnswer'");
    forgotSecretAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotSecretAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.rlError = null;
    target.tvQuestion = null;
    target.tvTryAnotherQuest = null;
    target.tvContactUs = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    tryAnotherQuestView.setOnClickListener(null);
    tryAnotherQuestView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    forgotSecretAnswerView.setOnClickListener(null);
    forgotSecretAnswerView = null;
  }
}
