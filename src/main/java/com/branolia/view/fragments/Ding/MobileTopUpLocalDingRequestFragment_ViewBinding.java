/*
 * Binds the fragment's view fields from the inflated layout, routes rlNext clicks to onContinue,
 * and clears all of it in unbind. Each required lookup fails if the id is missing or has the wrong
 * view type, and names the field in that error. unbind may run only once per binding.
 */
package com.branolia.view.fragments.Ding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MobileTopUpLocalDingRequestFragment_ViewBinding implements Unbinder {
  private MobileTopUpLocalDingRequestFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View rlNextClickView;

  public MobileTopUpLocalDingRequestFragment_ViewBinding(final MobileTopUpLocalDingRequestFragment target, View source) {
    this.target = target;

    target.llDynamicOperator = Utils.findRequiredViewAsType(source, R.id.llDynamicOperator, "field 'llDynamicOperator'", LinearLayout.class);
    target.spnOperator = Utils.findRequiredViewAsType(source, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.spnProducts = Utils.findRequiredViewAsType(source, R.id.spnProducts, "field 'spnProducts'", Spinner.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvBenefAmount = Utils.findRequiredViewAsType(source, R.id.tvBenefAmount, "field 'tvBenefAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    View view;
    // rlNext is looked up once and that view serves both as the field, after the cast to
    // RelativeLayout, and as the click target.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onContinue'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive together, so one tap calls
    // onContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
  }

  @Override
    public void unbind() {
    MobileTopUpLocalDingRequestFragment target = this.target;
    // target is nulled before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDynamicOperator = null;
    target.spnOperator = null;
    target.spnProducts = null;
    target.llProduct = null;
    target.tvBenefAmount = null;
    target.tvTotalAmount = null;
    target.tvCurrencyCode = null;
    target.tvFees = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.tvDesc = null;
    target.tvValidity = null;

    // The listener captures target, so removing it stops the view from holding the fragment.
    rlNextClickView.setOnClickListener(null);
    rlNextClickView = null;

  }
}
