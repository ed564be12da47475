/*
 * Shows the receipt for a failed mobile recharge. bindData reads a serialized
 * TransferToConfirmation.Data from the arguments under "response", fills the text views from it,
 * and hides the validity and receipt rows when their text is empty. onAttach captures the host as
 * FragmentCallback, which onViewCreated uses to set the title. onActivityCreated records the
 * current screen and sends an analytics screen view.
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

public class MobileTopUpPaymentConfirmFailedFragment extends BaseFragment {
    BaseFragment.FragmentCallback listener;
    /**
     * Filled from the arguments in bindData.
     */
    TransferToConfirmation.Data confirmation;
    /**
     * The binding class assigns each of these fields from a layout id of the same name.
     */
    @BindView(R.id.tvAmount)
    TextView tvAmount, tvMsg, tvBenefName, tvNumber, tvDate, tvFees, tvDesc, tvValidity , tvreceiptText;

    private void trackTransactionFailedScreen() {
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Mobile Top Up Transaction Failed Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topuppaymentconfirmation_failed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.setTitle("Mobile Recharge Confirmation");
    }

    @Override
    public void bindData() {
        super.bindData();
        // The arguments must hold a TransferToConfirmation.Data under "response"; it and each
        // getter used below are dereferenced without null checks.
        confirmation = (TransferToConfirmation.Data) getArguments().getSerializable("response");
        tvAmount.setText(confirmation.getTotal_amount());
        tvMsg.setText(confirmation.getMsg());
        tvDate.setText(confirmation.getDate_style2());
        tvNumber.setText(confirmation.getDestination_msisdn());
        tvFees.setText(confirmation.getFee_amount());
        tvBenefName.setText(confirmation.getNick_name());
        // The description and read-more text are joined with no separator. An empty description
        // shows only the read-more text, and an empty read-more shows only the description; for
        // example, "Talk" and " more" give "Talk more".
        if (confirmation.getDescriptionMarkdown().length() == 0) {
            tvDesc.setText(confirmation.getReadMoreMarkdown());
        } else if (confirmation.getReadMoreMarkdown().length() == 0) {
            tvDesc.setText(confirmation.getDescriptionMarkdown());
        } else {
            tvDesc.setText(confirmation.getDescriptionMarkdown() + confirmation.getReadMoreMarkdown());
        }
        // The validity row appears only when there is text, shown with a "Validity : " prefix;
        // otherwise it is GONE and takes up no space.
        if (confirmation.getValidityPeriodIso().length() > 0) {
            tvValidity.setVisibility(View.VISIBLE);
            tvValidity.setText("Validity : " + confirmation.getValidityPeriodIso());
        } else {
            tvValidity.setVisibility(View.GONE);
        }
        // The receipt row follows the same rule: VISIBLE with the text when it is non-empty,
        // otherwise GONE.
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
        AppConfig.currentScreen = AppConstants.SCREEN_TOP_UP_FAILED;
        initialized = true;
        trackTransactionFailedScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentCallback; the title is set through it in onViewCreated.
        listener = (BaseFragment.FragmentCallback) context;
    }
}
