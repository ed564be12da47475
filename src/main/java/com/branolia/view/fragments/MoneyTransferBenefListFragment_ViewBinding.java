/*
 * Connects MoneyTransferBenefListFragment's three view fields and four click handlers to views in
 * its inflated layout, and undoes that on unbind. The constructor finds each required view by id
 * and attaches a debouncing listener that calls the matching fragment method. unbind clears the
 * fields and listeners and drops the target.
 */
package com.branolia.view.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyTransferBenefListFragment_ViewBinding implements Unbinder {
    private MoneyTransferBenefListFragment target;
    private View addBenefView;
    private View checkRatesView;
    private View whatsappView;
    private View promoView;

    public MoneyTransferBenefListFragment_ViewBinding(MoneyTransferBenefListFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the text names
        // the field in that error.
        target.rvMoneyTransfer = Utils.findRequiredViewAsType(source, R.id.rvMoneyTransfer, "field 'rvMoneyTransfer'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rlAbbBenef, "method 'onSubmit'");
        addBenefView = view;
        // DebouncingOnClickListener forwards a click through doClick and ignores rapid repeat
        // taps, so onSubmit is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCheckRates, "method 'checkRates'");
        checkRatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkRates();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWhatsapp, "method 'onWhatsappClick'");
        whatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWhatsappClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_promo, "method 'onPromoClick'");
        promoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoClick();
            }
        });
    }

    @Override
    public void unbind() {
        MoneyTransferBenefListFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMoneyTransfer = null;
        target.swipe_refresh_layout = null;
        target.llNoBenef = null;

        // Listeners are cleared so the views no longer call into the fragment after unbinding.
        addBenefView.setOnClickListener(null);
        addBenefView = null;
        checkRatesView.setOnClickListener(null);
        checkRatesView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
        promoView.setOnClickListener(null);
        promoView = null;
    }
}
