/*
 * Binds EditProfileFragment's seven views to its fields and sends clicks on the save button to
 * onSaveClick. The save button is looked up only for its listener and is kept so that unbind can
 * detach it. unbind nulls the seven fields, removes the listener, and throws if called twice.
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

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value here makes a repeated unbind throw.
   */
  private EditProfileFragment target;

  private View btnSaveView;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtPOBox = Utils.findRequiredViewAsType(source, R.id.edtPOBox, "field 'edtPOBox'", EditText.class);
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'spnCity'", Spinner.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // No fragment field holds the save button, so only the method is named in the lookup
    // description.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
    btnSaveView = view;
    // Debounced, so a rapid double tap triggers at most one save attempt per dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtAddress = null;
    target.edtPOBox = null;
    target.spnCity = null;
    target.tvCity = null;
    target.tvEmail = null;
    target.tvAddress = null;

    // The listener is removed through the stored view, because the fragment has no field for this
    // button.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
