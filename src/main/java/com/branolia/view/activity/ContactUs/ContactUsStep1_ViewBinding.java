/*
 * Wires the views of the ContactUsStep1 screen into that screen's fields using ButterKnife. The
 * constructor looks up each view by id under the given root, assigns it, and attaches a click
 * handler to the next button that calls the screen's onNext. unbind reverses this by clearing
 * every field it set and detaching that listener. It can run only once per binding object, which
 * holds the target and the clickable view between the two calls.
 */
package com.branolia.view.activity.ContactUs;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ContactUsStep1_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ContactUsStep1 target;

  /**
   * Kept apart from target.rlNext because unbind clears that field first but still has to remove
   * the listener from this view.
   */
  private View rlNextView;

  public ContactUsStep1_ViewBinding(ContactUsStep1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // breaks construction here rather than at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.tvCardSerial = Utils.findRequiredViewAsType(source, R.id.tvCardSerial, "field 'tvCardSerial'", TextView.class);
    target.edtCardSerial = Utils.findRequiredViewAsType(source, R.id.edtCardSerial, "field 'edtCardSerial'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
    target.spnEnquiry = Utils.findRequiredViewAsType(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvCallUs = Utils.findRequiredViewAsType(source, R.id.tvCallUs, "field 'tvCallUs'", TextView.class);
    // rlNext is both a field and a click target, so it is fetched untyped once. It is then cast
    // for the field and reused for the listener, and the description string names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs on
    // the main thread, so a quick double tap calls onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvComments = Utils.findRequiredViewAsType(source, R.id.cvComments, "field 'cvComments'", CardView.class);
    target.cvEnquiry = Utils.findRequiredViewAsType(source, R.id.cvEnquiry, "field 'cvEnquiry'", CardView.class);
    target.cvEmail = Utils.findRequiredViewAsType(source, R.id.cvEmail, "field 'cvEmail'", CardView.class);
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.cvCompany = Utils.findRequiredViewAsType(source, R.id.cvCompany, "field 'cvCompany'", CardView.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CardView.class);
    target.cvCardSerial = Utils.findRequiredViewAsType(source, R.id.cvCardSerial, "field 'cvCardSerial'", CardView.class);
    target.cvCode = Utils.findRequiredViewAsType(source, R.id.cvCode, "field 'cvCode'", CardView.class);
    target.cvSubEnquiry = Utils.findRequiredViewAsType(source, R.id.cvSubEnquiry, "field 'cvSubEnquiry'", CardView.class);
    target.tvSubEnquiry = Utils.findRequiredViewAsType(source, R.id.tvSubEnquiry, "field 'tvSubEnquiry'", TextView.class);
    target.spnSubEnquiry = Utils.findRequiredViewAsType(source, R.id.spnSubEnquiry, "field 'spnSubEnquiry'", Spinner.class);
  }

  @Override
  public void unbind() {
    ContactUsStep1 target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the screen holds no view references, and any code in ContactUsStep1 that reads
    // these fields later sees null.
    target.tvName = null;
    target.edtName = null;
    target.tvCardSerial = null;
    target.edtCardSerial = null;
    target.tvNumber = null;
    target.edtNumber = null;
    target.tvEmail = null;
    target.edtEmail = null;
    target.tvEnquiry = null;
    target.spnEnquiry = null;
    target.edtComment = null;
    target.rlProgress = null;
    target.tvCallUs = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.toolbar = null;
    target.cvComments = null;
    target.cvEnquiry = null;
    target.cvEmail = null;
    target.cvMobile = null;
    target.cvCompany = null;
    target.cvName = null;
    target.cvCardSerial = null;
    target.cvCode = null;
    target.cvSubEnquiry = null;
    target.tvSubEnquiry = null;
    target.spnSubEnquiry = null;

    // Detaching the listener stops a later tap from calling onNext on a screen whose fields are
    // now null.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
