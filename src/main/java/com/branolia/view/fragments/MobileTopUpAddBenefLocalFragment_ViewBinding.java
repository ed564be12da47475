/*
 * The constructor copies each annotated view of the inflated layout into the fragment's fields and
 * attaches a click listener to rlNext. unbind undoes both. The fragment may use these fields only
 * between the two calls. unbind works once per binding: it clears target first, so a second call
 * finds null and throws.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Binds the local add-beneficiary form by id and wires rlNext to onSubmitClick.
 */
public class MobileTopUpAddBenefLocalFragment_ViewBinding implements Unbinder {
  private MobileTopUpAddBenefLocalFragment target;

  /**
   * The rlNext view is kept here, apart from the fragment's field, so unbind can still detach its
   * listener after target.rlNext has been nulled.
   */
  private View nextView;

  public MobileTopUpAddBenefLocalFragment_ViewBinding(final MobileTopUpAddBenefLocalFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the bind fail here with the quoted field
    // name. A renamed id therefore shows up as soon as the screen is bound.
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    // rlNext is looked up once, untyped, because the same view is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    nextView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MobileTopUpAddBenefLocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvName = null;
    target.tvName = null;
    target.edtName = null;
    target.cvMobile = null;
    target.tvNumber = null;
    target.edtNumber = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listener keeps a late tap on the view from calling onSubmitClick on a fragment
    // whose view fields are already null.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
