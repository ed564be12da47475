/*
 * Shows the receipt for a successful mobile recharge, built the same way as the failure screen.
 * bindData deserializes a TransferToConfirmation.Data from "response" and fills the views,
 * including the payment message, and hides the empty validity and receipt rows. The title is set
 * only when arguments exist. onActivityCreated records the screen, sends an analytics screen view,
 * and logs a local or international success event chosen by the "local" argument.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.TransferToConfirmation;
import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MobileTopUpPaymentConfirmSuccessFragment extends BaseFragment {

    /**
     * Filled from the arguments in bindData.
     */
    TransferToConfirmation.Data confirmation;

    /**
     * The binding class assigns each of these fields from a layout id of the same name.
     */
    @BindView(R.id.tvAmount)
    TextView tvAmount, tvBenefName, tvNumber, tvDate, tvContent, tvDesc, tvFees,  tvValidity , tvreceiptText;
    private FragmentCallback listener;

    private void trackTransactionSuccessScreen() {
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Mobile Top Up Transaction Success Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topuppaymentconfirmation_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set only when arguments are present; listener comes from onAttach.
        if (getArguments() != null) {
            listener.setTitle("Mobile Recharge Confirmation");
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        // The arguments must hold a TransferToConfirmation.Data under "response"; the getters
        // below are dereferenced without null checks.
        confirmation = (TransferToConfirmation.Data) getArguments().getSerializable("response");
        tvAmount.setText(confirmation.getTotal_amount());
        tvBenefName.setText(confirmation.getNick_name());
        tvNumber.setText(confirmation.getDestination_msisdn());
        tvContent.setText(confirmation.getPayment_msg());
        tvDate.setText(confirmation.getDate_style2());
        tvFees.setText(confirmation.getFee_amount());
        // The description and read-more text are joined with no separator, and an empty part is
        // dropped: an empty description and a read-more of "X" give "X".
        if (confirmation.getDescriptionMarkdown().length() == 0) {
            tvDesc.setText(confirmation.getReadMoreMarkdown());
        } else if (confirmation.getReadMoreMarkdown().length() == 0) {
            tvDesc.setText(confirmation.getDescriptionMarkdown());
        } else {
            tvDesc.setText(confirmation.getDescriptionMarkdown() + confirmation.getReadMoreMarkdown());
        }
        // The validity row is shown with a "Validity : " prefix when there is text, and is GONE
        // otherwise.
        if (confirmation.getValidityPeriodIso().length() > 0) {
            tvValidity.setVisibility(View.VISIBLE);
            tvValidity.setText("Validity : " + confirmation.getValidityPeriodIso());
        } else {
            tvValidity.setVisibility(View.GONE);
        }
        // The receipt row is VISIBLE with its text when non-empty, and GONE otherwise.
        if (confirmation.getReceipt_text().length() > 0) {
            tvreceiptText.setVisibility(View.VISIBLE);
            tvreceiptText.setText(confirmation.getReceipt_text());
        } else {
            tvreceiptText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_TOP_UP_SUCCESS;
        initialized = true;
        trackTransactionSuccessScreen();
        if (getArguments() != null) {
            // getBoolean returns false when "local" is absent, so missing flags log the
            // international event.
            if (getArguments().getBoolean("local")) {
                firebaseAnalytics.logEvent("mobile_topup_local_success", null);
            } else {
                firebaseAnalytics.logEvent("mobile_topup_intl_success", null);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (FragmentCallback) context;
    }
}
