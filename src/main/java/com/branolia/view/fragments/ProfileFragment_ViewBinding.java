/*
 * Connects the profile fragment's seven view fields and eight click handlers to the inflated
 * layout. Each clickable row is kept in its own field so that unbind can remove the listener
 * later. Listeners use ButterKnife's DebouncingOnClickListener, which drops a repeated click that
 * comes before the current one has been handled. Every lookup is required, so a layout missing any
 * of these ids fails when binding instead of later on use. unbind nulls the fragment fields,
 * detaches all eight listeners, and throws if called a second time.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Each of these eight fields keeps a clicked view only so unbind can clear its listener and drop
   * the reference.
   */
  private View blockCardView;

  private View emiratesIdView;

  private View changePasswordView;

  private View changeEmailView;

  private View contactUsView;

  private View privacyView;

  private View feesView;

  private View updateNumberView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn; its current value is saved to the matching field
    // before the next lookup replaces it.
    View view;
    target.llEid = Utils.findRequiredViewAsType(source, R.id.llEid, "field 'llEid'", LinearLayout.class);
    target.ivcountry = Utils.findRequiredViewAsType(source, R.id.ivcountry, "field 'ivcountry'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tv_add_change_email = Utils.findRequiredViewAsType(source, R.id.tv_add_change_email, "field 'tv_add_change_email'", TextView.class);
    // rlBlockCard is both a field on the fragment and a click target, so it is looked up once and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlBlockCard, "field 'rlBlockCard' and method 'onBlockCard'");
    target.rlBlockCard = Utils.castView(view, R.id.rlBlockCard, "field 'rlBlockCard'", RelativeLayout.class);
    blockCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockCard();
      }
    });
    // The EID row's click goes to onPasswordAction, which opens the EID front-scan screen.
    view = Utils.findRequiredView(source, R.id.rlupdateEmiratesId, "method 'onPasswordAction'");
    emiratesIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordAction();
      }
    });
    // The remaining rows are click targets only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.rlChangePassword, "method 'onUpdatePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChangeEmailAddress, "method 'onChangeEmail'");
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContactUs, "method 'onContactUs'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onPrivacyPolicy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeesAndCharges, "method 'onFeeChargeClick'");
    feesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeeChargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdateNumber, "method 'onChangeNumber'");
    updateNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Throws if bindings were already cleared, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so the fragment does not keep the old view tree alive.
    target.llEid = null;
    target.ivcountry = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tv_add_change_email = null;
    target.rlBlockCard = null;

    // Listeners are removed before each saved view is dropped, so the old views no longer
    // reference the fragment through their click handlers.
    blockCardView.setOnClickListener(null);
    blockCardView = null;
    emiratesIdView.setOnClickListener(null);
    emiratesIdView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    feesView.setOnClickListener(null);
    feesView = null;
    updateNumberView.setOnClickListener(null);
    updateNumberView = null;
  }
}
