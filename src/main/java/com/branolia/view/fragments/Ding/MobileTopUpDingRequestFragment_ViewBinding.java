/*
 * Looks up each view of the top-up request screen by resource id and stores it in the matching
 * field of the fragment, then routes clicks on the rlNext view to the fragment's onContinue. The
 * constructor does all the lookups at once against the root view it is given. unbind undoes that
 * work by nulling every field and removing the click listener. The binding must be constructed
 * before unbind is called, and unbind may run only once.
 */
package com.branolia.view.fragments.Ding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MobileTopUpDingRequestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private MobileTopUpDingRequestFragment target;

  /**
   * Holds the rlNext view separately from the fragment's field, so unbind can still remove its
   * listener after the field has been nulled.
   */
  private View rlNextView;

  public MobileTopUpDingRequestFragment_ViewBinding(final MobileTopUpDingRequestFragment target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted text only names the field in that error message.
    target.llDynamic = Utils.findRequiredViewAsType(view, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    target.llDynamicRegion = Utils.findRequiredViewAsType(view, R.id.llDynamicRegion, "field 'llDynamicRegion'", LinearLayout.class);
    target.llDynamicOperator = Utils.findRequiredViewAsType(view, R.id.llDynamicOperator, "field 'llDynamicOperator'", LinearLayout.class);
    target.llStatic = Utils.findRequiredViewAsType(view, R.id.llStatic, "field 'llStatic'", LinearLayout.class);
    target.llStaticOperator = Utils.findRequiredViewAsType(view, R.id.llStaticOperator, "field 'llStaticOperator'", LinearLayout.class);
    target.llStaticRegion = Utils.findRequiredViewAsType(view, R.id.llStaticRegion, "field 'llStaticRegion'", LinearLayout.class);
    target.llAmountField = Utils.findRequiredViewAsType(view, R.id.llAmountField, "field 'llAmountField'", LinearLayout.class);
    target.spnOperator = Utils.findRequiredViewAsType(view, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.tvOperatorspn = Utils.findRequiredViewAsType(view, R.id.tvOperatorspn, "field 'tvOperatorspn'", TextView.class);
    target.spnRegion = Utils.findRequiredViewAsType(view, R.id.spnRegion, "field 'spnRegion'", Spinner.class);
    target.spnProducts = Utils.findRequiredViewAsType(view, R.id.spnProducts, "field 'spnProducts'", Spinner.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(view, R.id.tvRechargeAmount, "field 'tvRechargeAmount'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(view, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(view, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.llProduct = Utils.findRequiredViewAsType(view, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(view, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(view, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(view, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(view, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvRangeText = Utils.findRequiredViewAsType(view, R.id.tvRangeText, "field 'tvRangeText'", TextView.class);
    // Fetched as a plain View so that one instance is both cast into the field and given the
    // listener. The description names both the field and onContinue so that a missing view reports
    // both.
    View view2 = Utils.findRequiredView(view, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
    target.rlNext = Utils.castView(view2, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view2;
    // The debouncing listener drops extra taps that arrive in quick succession, so one burst of
    // taps calls onContinue only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });

    target.rlNextUnselect = Utils.findRequiredViewAsType(view, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(view, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(view, R.id.tvValidity, "field 'tvValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the fields can still be cleared after this.target is nulled.
    MobileTopUpDingRequestFragment target = this.target;
    if (target == null) {
      // A second unbind ends here because target is already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llDynamic = null;
    target.llDynamicRegion = null;
    target.llDynamicOperator = null;
    target.llStatic = null;
    target.llStaticOperator = null;
    target.llStaticRegion = null;
    target.llAmountField = null;
    target.spnOperator = null;
    target.tvOperatorspn = null;
    target.spnRegion = null;
    target.spnProducts = null;
    target.tvRechargeAmount = null;
    target.tvOperator = null;
    target.tvRegion = null;
    target.edtAmount = null;
    target.llProduct = null;
    target.tvBenefAmount = null;
    target.tvTotalAmount = null;
    target.tvCurrencyCode = null;
    target.tvFees = null;
    target.tvRangeText = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvDesc = null;
    target.tvValidity = null;

    // Removing the listener stops the click callback from keeping a reference to the fragment
    // after the bindings are cleared.
    this.rlNextView.setOnClickListener(null);
    this.rlNextView = null;
  }
}
