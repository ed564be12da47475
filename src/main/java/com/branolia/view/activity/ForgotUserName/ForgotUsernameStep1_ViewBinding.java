/*
 * Binds the layout views of ForgotUsernameStep1 to its fields and routes taps on rlNext to onNext.
 * The constructor looks up each view by ID in the source view, checks its type and assigns it;
 * unbind reverses this by nulling every field and detaching the click listener. The constructor
 * must run before the activity touches any bound field, and unbind may run only once.
 */
package com.branolia.view.activity.ForgotUserName;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ForgotUsernameStep1_ViewBinding implements Unbinder {
  private ForgotUsernameStep1 target;

  /**
   * Held separately so unbind can detach the click listener after the target field is cleared.
   */
  private View viewRlNext;

  public ForgotUsernameStep1_ViewBinding(ForgotUsernameStep1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is of another type; the
    // quoted field name appears in that error.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.tvCardSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvCardSerialNumber, "field 'tvCardSerialNumber'", TextView.class);
    target.edtCardSerialNumber = Utils.findRequiredViewAsType(source, R.id.edtCardSerialNumber, "field 'edtCardSerialNumber'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // The mobile field is looked up by R.id.edtNumber, matching the activity's annotation.
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtMobileNumber'", EditText.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
    target.edtEnquiry = Utils.findRequiredViewAsType(source, R.id.edtEnquiry, "field 'edtEnquiry'", EditText.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.tvCallUs = Utils.findRequiredViewAsType(source, R.id.tvCallUs, "field 'tvCallUs'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap on Next does not
    // start two requests.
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
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.cvSerial = Utils.findRequiredViewAsType(source, R.id.cvSerial, "field 'cvSerial'", CardView.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CardView.class);
    target.cvEnquiry = Utils.findRequiredViewAsType(source, R.id.cvEnquiry, "field 'cvEnquiry'", CardView.class);
    target.cvComments = Utils.findRequiredViewAsType(source, R.id.cvComments, "field 'cvComments'", CardView.class);
  }

  @Override
  public void unbind() {
    ForgotUsernameStep1 target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvName = null;
    target.edtName = null;
    target.tvCardSerialNumber = null;
    target.edtCardSerialNumber = null;
    target.tvNumber = null;
    target.edtMobileNumber = null;
    target.tvEnquiry = null;
    target.edtEnquiry = null;
    target.edtComment = null;
    target.tvCallUs = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.toolbar = null;
    target.cvMobile = null;
    target.cvSerial = null;
    target.cvName = null;
    target.cvEnquiry = null;
    target.cvComments = null;

    // Removing the listener drops the last reference from the view back to the activity through
    // target.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
