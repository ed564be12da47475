/*
 * Binds the contact form's views to ContactUsFragment's fields and routes clicks on the call text
 * to onCall and on the send button to onSendContactFormClick. The send button is found only to
 * attach its listener; it is kept in btnSendContactFormView and not assigned to any fragment
 * field. unbind nulls the eight fields, detaches both listeners, and throws if called again.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. That null is what makes a second unbind throw IllegalStateException.
   */
  private ContactUsFragment target;

  private View tvCallView;

  private View btnSendContactFormView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edtCompany, "field 'edtCompany'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComments, "field 'edtComments'", EditText.class);
    target.spnEnquiry = Utils.findRequiredViewAsType(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
    // tv_call is both a bound field and a click target, so it is looked up once and reused for the
    // cast, the stored view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onCall'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall();
      }
    });
    // The description names only the method because no field holds this view.
    view = Utils.findRequiredView(source, R.id.btnSendContactForm, "method 'onSendContactFormClick'");
    btnSendContactFormView = view;
    // Debounced, so a quick double tap triggers at most one send attempt per dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendContactFormClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtCompany = null;
    target.edtMobileNumber = null;
    target.edtCardNumber = null;
    target.edtEmail = null;
    target.edtComments = null;
    target.spnEnquiry = null;
    target.tv_call = null;

    // The stored views are needed here because tv_call was just nulled on the fragment, and the
    // send button never had a field.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    btnSendContactFormView.setOnClickListener(null);
    btnSendContactFormView = null;
  }
}
