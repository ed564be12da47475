/*
 * Shows a confirmation for a recharge that timed out but is reported as successful, filled from
 * five plain string arguments rather than a serialized response. Unlike the success and failure
 * screens, it sends no analytics hit. onAttach captures the host as FragmentCallback for the
 * title.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.branolia.app.R;
import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MobileTopUpPaymentConfirmTimeoutSuccessFragment extends BaseFragment {

    @BindView(R.id.tvAmount)
    TextView tvAmount, tvBenefName, tvNumber, tvDate, tvContent;
    private FragmentCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topuppaymentconfirmation_timeout_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.setTitle("Mobile Recharge Confirmation");
    }

    @Override
    public void bindData() {
        super.bindData();
        // The arguments must be non-null; a missing key returns null, which TextView shows as
        // empty text.
        tvAmount.setText(getArguments().getString("amount"));
        tvBenefName.setText(getArguments().getString("name"));
        tvNumber.setText(getArguments().getString("mobile"));
        tvContent.setText(getArguments().getString("content"));
        tvDate.setText(getArguments().getString("date"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_TOP_UP_TIMEOUT_SUCCESS;
        initialized = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (FragmentCallback) context;
    }
}
