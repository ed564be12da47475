/*
 * Shows the outcome of a completed money transfer, filling labels and a status icon from the
 * fragment's argument bundle. onCreate sets a shared notification action, retains the instance and
 * sends a screen-view hit. onAttach takes the host as a FragmentCallback, and onViewCreated uses
 * it to set the title. onActivityCreated writes the argument values into the bound views. The
 * download button opens ReceiptActivity with receipt details and a session token read from the
 * DashboardActivity host.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ReceiptActivity;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MoneyTransferPaymentConfirmSuccessFragment extends BaseFragment {

    @BindView(R.id.tvBenefName)
    TextView tvBenefName;
    @BindView(R.id.tvAccountId)
    TextView tvAccountId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDestinationAmmount)
    TextView tvDestinationAmmount;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvReferenceNumber)
    TextView tvReferenceNumber;
    @BindView(R.id.tvTotalDebited)
    TextView tvTotalDebited;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.btnRepeat)
    RelativeLayout btnRepeat;


    /**
     * Set in onAttach from the host context; it is used for the title only when arguments are
     * present.
     */
    private FragmentCallback listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_paymentconfirmation_success, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentCallback, or this cast throws
        // ClassCastException during attach.
        listener = (FragmentCallback) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            listener.updateTitle("Money Transfer Confirmation");

        }
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        if (getArguments() != null) {
            // The status is compared in lower case, so "PENDING" or "Pending" shows the pending
            // icon and any other value, such as "completed", shows success; without the key the
            // layout's default image stays.
            if (getArguments().containsKey("status")) {
                if (getArguments().getString("status").toLowerCase().equals("pending")) {
                    ivStatus.setImageResource(R.drawable.icon_pending_);
                } else {
                    ivStatus.setImageResource(R.drawable.icon_success);
                }
            }


            tvAmount.setText(getArguments().getString("amount"));
            tvBenefName.setText(getArguments().getString("benef_name"));

            // account_id must be in the arguments, since an absent key yields null and length()
            // would throw; an empty string hides the view with GONE, so it takes no space.
            if (getArguments().getString("account_id").length() > 0) {
                tvAccountId.setText(getArguments().getString("account_id"));
            } else {
                tvAccountId.setVisibility(View.GONE);
            }


            tvNote.setText(getArguments().getString("purpose"));
            tvDestinationAmmount.setText(getArguments().getString("dest_amount"));
            tvFees.setText(getArguments().getString("fee"));
            tvReferenceNumber.setText(getArguments().getString("trans_ref"));
            tvTotalDebited.setText(getArguments().getString("total_debited"));
            tvDate.setText(getArguments().getString("trn_date"));
        }


    }


    @OnClick(R.id.btnDownload)
    public void onDownloadClick() {
        // Logs the download event with no parameters before leaving for the receipt screen.
        eventTracker.logEvent("mtransfer_download_receipt", null);
        Intent intent = new Intent(getActivity(), ReceiptActivity.class);
        // Unlike onActivityCreated, this does not check for null arguments. The receipt uses
        // trn_table_id, not the trans_ref shown on screen, and the host must be a
        // DashboardActivity for the session token cast.
        intent.putExtra("trn_id", getArguments().getString("trn_table_id"));
        intent.putExtra("name", getArguments().getString("pdf_name"));
        intent.putExtra("session_token", ((DashboardActivity) getActivity()).getSessionToken());
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes shared static state in AppConfig on every creation of this fragment.
        AppConfig.notificationAction = AppConstants.notificationReceivedAction;
        // A retained instance survives configuration changes without onCreate running again, so
        // rotation neither resends the screen view nor resets the notification action.
        setRetainInstance(true);
        trackScreenView();
    }

    private void trackScreenView() {
        // Flushes analytics hits queued on the device before this screen view is sent.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        // getActivity() is non-null here because onAttach runs before onCreate; the application
        // object must be an ApplicationContext for this cast.
        Tracker t = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);
        t.setScreenName("Money Transfer Transaction Success Screen Android");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
