/*
 * Binds views from a dashboard fragment's inflated layout to fields of a NewDashboardFragment, and
 * routes clicks on some of those views to methods of that fragment; unbind later undoes both. The
 * constructor looks up each id under source in a fixed order. A required lookup or a cast that
 * fails throws, and any fields assigned before that point stay assigned. Each view that gets a
 * click listener is also kept in a private field of this binding, so unbind can detach exactly the
 * listeners the constructor installed. The constructor and unbind share target as their only
 * state: unbind works once, then target is null and a second call throws.
 */
package com.branolia.view.fragments.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.branolia.app.R;

/**
 * Pairs one fragment instance with one inflated view tree. Create a new binding for each new
 * layout rather than reusing an unbound one.
 */
public class NewDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses null here to detect that the
   * bindings were already cleared.
   */
  private NewDashboardFragment target;

  /**
   * The viewXxx fields below are kept only so unbind can reach clickable views. For views that are
   * also fragment fields, they hold the same object as the matching target field.
   */
  private View viewIvTryAgainBalance;

  private View viewIvTryAgainTrn;

  private View viewRlUnblockCard;

  private View viewRlActivate;

  private View viewLlViewAllTrns;

  private View viewIvLocal;

  private View viewIvInternational;

  private View viewTvRecharge;

  private View viewIvSendMoney;

  private View viewRlNext;

  private View viewRlNextNotAvailable;

  private View viewFrameLoyality;

  private View viewTvRates;

  private View viewTvSMSAlerts;

  private View viewIvCardSecurity;

  private View viewIvCardCovid;

  private View viewIvSupport;

  private View viewIvDashVideo;

  private View viewIvNoonOffer;

  private View viewIvCardfb;

  /**
   * source is the root searched for every id and target receives every field. The target fields
   * must be accessible from this package, because they are written directly.
   */
  public NewDashboardFragment_ViewBinding(final NewDashboardFragment target, View source) {
    this.target = target;

    // Reused for each lookup. The assignment nested inside castView's argument keeps the untyped
    // view so it can be stored in a private field and given a listener.
    View view;
    // The description string appears only in the exception message when the id is absent or the
    // view is not an ImageView. One id can back both a field and a click method, as here.
    target.ivTryAgainBalance = Utils.castView(view = Utils.findRequiredView(source, R.id.ivTryAgainBalance, "field 'ivTryAgainBalance' and method 'onTryAgainBalanceClick'"), R.id.ivTryAgainBalance, "field 'ivTryAgainBalance'", ImageView.class);
    this.viewIvTryAgainBalance = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a double tap calls the handler once. The listener captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainBalanceClick();
      }
    });
    target.ivTryAgainTrn = Utils.castView(view = Utils.findRequiredView(source, R.id.ivTryAgainTrn, "field 'ivTryAgainTrn' and method 'onTryAgainTrnClick'"), R.id.ivTryAgainTrn, "field 'ivTryAgainTrn'", ImageView.class);
    this.viewIvTryAgainTrn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainTrnClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. These views get no click
    // handling, so no private field is kept for them.
    target.ll_placeholder_balance = Utils.findRequiredViewAsType(source, R.id.ll_placeholder_balance, "field 'll_placeholder_balance'", LinearLayout.class);
    target.ll_placeholder_trn = Utils.findRequiredViewAsType(source, R.id.ll_placeholder_trn, "field 'll_placeholder_trn'", LinearLayout.class);
    target.llTransaction = Utils.findRequiredViewAsType(source, R.id.llTransaction, "field 'llTransaction'", LinearLayout.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.shimmer_view_balance = Utils.findRequiredViewAsType(source, R.id.shimmer_view_balance, "field 'shimmer_view_balance'", ShimmerFrameLayout.class);
    target.shimmer_view_trn = Utils.findRequiredViewAsType(source, R.id.shimmer_view_trn, "field 'shimmer_view_trn'", ShimmerFrameLayout.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.ivcountry = Utils.findRequiredViewAsType(source, R.id.ivcountry, "field 'ivcountry'", ImageView.class);
    target.rlBalance_Transaction = Utils.findRequiredViewAsType(source, R.id.rlBalance_Transaction, "field 'rlBalance_Transaction'", RelativeLayout.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
    // rlUnblockCard and rlActivate are both fragment fields and click sources, so they get the
    // same treatment as the two try-again icons.
    target.rlUnblockCard = Utils.castView(view = Utils.findRequiredView(source, R.id.rlUnblockCard, "field 'rlUnblockCard' and method 'onUnblockCard'"), R.id.rlUnblockCard, "field 'rlUnblockCard'", RelativeLayout.class);
    this.viewRlUnblockCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnblockCard();
      }
    });
    target.rlActivate = Utils.castView(view = Utils.findRequiredView(source, R.id.rlActivate, "field 'rlActivate' and method 'onActivateCardClick'"), R.id.rlActivate, "field 'rlActivate'", RelativeLayout.class);
    this.viewRlActivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateCardClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNoTransaction = Utils.findRequiredViewAsType(source, R.id.tvNoTransaction, "field 'tvNoTransaction'", TextView.class);
    // Looked up by R.id.ivcountries, a different id from the R.id.ivcountry bound to ivcountry
    // above.
    target.ivCountries = Utils.findRequiredViewAsType(source, R.id.ivcountries, "field 'ivCountries'", ImageView.class);
    target.rlbgCountries = Utils.findRequiredViewAsType(source, R.id.rlbgCountries, "field 'rlbgCountries'", RelativeLayout.class);
    target.rl_country_not_available = Utils.findRequiredViewAsType(source, R.id.rl_country_not_available, "field 'rl_country_not_available'", RelativeLayout.class);
    target.rl_country_available = Utils.findRequiredViewAsType(source, R.id.rl_country_available, "field 'rl_country_available'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.TipsViewPager = Utils.findRequiredViewAsType(source, R.id.TipsViewPager, "field 'TipsViewPager'", CardSliderViewPager.class);
    // Method-only binding: the view is not written to the fragment. It is reachable only through
    // viewLlViewAllTrns, and only until unbind.
    view = Utils.findRequiredView(source, R.id.llViewAllTrns, "method 'onViewAlTrnsClick'");
    this.viewLlViewAllTrns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAlTrnsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocal, "method 'onLocalRechargeClick'");
    this.viewIvLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInternational, "method 'onInternatonalRechargeClick'");
    this.viewIvInternational = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInternatonalRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'onRechargeClick'");
    this.viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    // This view and the three after it (rlNext, rlNext_NotAvailable, frameLoyality) all call
    // onSendMoneyClcik. Each still gets its own listener and private field, so each is detached on
    // its own.
    view = Utils.findRequiredView(source, R.id.ivSendMoney, "method 'onSendMoneyClcik'");
    this.viewIvSendMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMoneyClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onSendMoneyClcik'");
    this.viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMoneyClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext_NotAvailable, "method 'onSendMoneyClcik'");
    this.viewRlNextNotAvailable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMoneyClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLoyality, "method 'onSendMoneyClcik'");
    this.viewFrameLoyality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMoneyClcik();
      }
    });
    // The remaining bindings follow the same pattern: one view, one no-argument fragment method,
    // one private field.
    view = Utils.findRequiredView(source, R.id.tvRates, "method 'onExchangeRateClick'");
    this.viewTvRates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSMSAlerts, "method 'onSMSAlertClick'");
    this.viewTvSMSAlerts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSAlertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardSecurity, "method 'onCardSecurityClick'");
    this.viewIvCardSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardSecurityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardCovid, "method 'onCardCovidClick'");
    this.viewIvCardCovid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardCovidClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSupport, "method 'onWhatsappClick'");
    this.viewIvSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsappClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDashVideo, "method 'onVideoClick'");
    this.viewIvDashVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoonOffer, "method 'onNoonOfferClick'");
    this.viewIvNoonOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoonOfferClick();
      }
    });
    // Last binding. If any lookup above throws, the constructor never reaches here and the later
    // views get no listeners.
    view = Utils.findRequiredView(source, R.id.ivCardfb, "method 'onFboClick'");
    this.viewIvCardfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFboClick();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before any other work. A repeated call then
   * always throws IllegalStateException, even if an earlier call failed partway through.
   */
  @Override
  public void unbind() {
    NewDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 26 fragment fields the constructor assigned, so the fragment stops
    // referencing views from a layout that is being discarded. Code in the fragment that runs
    // after this sees null.
    target.ivTryAgainBalance = null;
    target.ivTryAgainTrn = null;
    target.ll_placeholder_balance = null;
    target.ll_placeholder_trn = null;
    target.llTransaction = null;
    target.llAmount = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvCountryName = null;
    target.shimmer_view_balance = null;
    target.shimmer_view_trn = null;
    target.rvTransaction = null;
    target.ivcountry = null;
    target.rlBalance_Transaction = null;
    target.rlError = null;
    target.rlUnblockCard = null;
    target.rlActivate = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNoTransaction = null;
    target.ivCountries = null;
    target.rlbgCountries = null;
    target.rl_country_not_available = null;
    target.rl_country_available = null;
    target.tvText = null;
    target.TipsViewPager = null;

    // Each of the 20 listener-holding views is detached before its field is cleared. Otherwise a
    // view still alive could call back into the fragment through the captured target after
    // unbinding.
    viewIvTryAgainBalance.setOnClickListener(null);
    viewIvTryAgainBalance = null;
    viewIvTryAgainTrn.setOnClickListener(null);
    viewIvTryAgainTrn = null;
    viewRlUnblockCard.setOnClickListener(null);
    viewRlUnblockCard = null;
    viewRlActivate.setOnClickListener(null);
    viewRlActivate = null;
    viewLlViewAllTrns.setOnClickListener(null);
    viewLlViewAllTrns = null;
    viewIvLocal.setOnClickListener(null);
    viewIvLocal = null;
    viewIvInternational.setOnClickListener(null);
    viewIvInternational = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewIvSendMoney.setOnClickListener(null);
    viewIvSendMoney = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewRlNextNotAvailable.setOnClickListener(null);
    viewRlNextNotAvailable = null;
    viewFrameLoyality.setOnClickListener(null);
    viewFrameLoyality = null;
    viewTvRates.setOnClickListener(null);
    viewTvRates = null;
    viewTvSMSAlerts.setOnClickListener(null);
    viewTvSMSAlerts = null;
    viewIvCardSecurity.setOnClickListener(null);
    viewIvCardSecurity = null;
    viewIvCardCovid.setOnClickListener(null);
    viewIvCardCovid = null;
    viewIvSupport.setOnClickListener(null);
    viewIvSupport = null;
    viewIvDashVideo.setOnClickListener(null);
    viewIvDashVideo = null;
    viewIvNoonOffer.setOnClickListener(null);
    viewIvNoonOffer = null;
    // Clearing these fields assumes the constructor finished, because each one is dereferenced
    // without a null check.
    viewIvCardfb.setOnClickListener(null);
    viewIvCardfb = null;
  }
}
