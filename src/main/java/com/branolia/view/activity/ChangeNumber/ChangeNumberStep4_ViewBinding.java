/*
 * Butter Knife binding for ChangeNumberStep4. The constructor finds every required view in the
 * source view, casts it and assigns it to the activity's fields. It also attaches debounced click
 * listeners for try another, contact us, Next and forgot secret answer. The four clickable views
 * are held in fields so unbind can detach their listeners after nulling the activity's view
 * fields. Binding must happen before the activity touches those fields, and unbind may run only
 * once.
 */
package com.branolia.view.activity.ChangeNumber;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ChangeNumberStep4_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and its null check makes a second unbind throw.
   */
  private ChangeNumberStep4 target;

  /**
   * tvForgotSecretAnswer has no activity field; this reference is kept only so unbind can detach
   * its listener.
   */
  private View forgotSecretAnswerView;

  private View contactUsView;

  private View nextView;

  private View tryAnotherQuestView;

  public ChangeNumberStep4_ViewBinding(final ChangeNumberStep4 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from the layout
    // or the view has a different type.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // tvTryAnotherQuest is both a field, whose visibility the activity toggles after a wrong
    // answer, and the trigger for onTryAnotherQuestClick.
    view = Utils.findRequiredView(source, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest' and method 'onTryAnotherQuestClick'");
    target.tvTryAnotherQuest = Utils.castView(view, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest'", TextView.class);
    tryAnotherQuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAnotherQuestClick();
      }
    });
    // tvContactUs is likewise both a field shown after a second wrong answer and the trigger for
    // onContactUsClick.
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
    // The debounced listener ignores rapid repeated taps on Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // Only a listener is bound here, because the activity has no field for this view.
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
    ChangeNumberStep4 target = this.target;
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

    // Detaching the listeners releases the anonymous classes that hold the activity.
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
