/*
 * Shows the outcome of a failed money transfer from string arguments and lets the user open a
 * receipt. onAttach stores the host as the title callback, onViewCreated sets the screen title,
 * and initViews fills the amount, beneficiary, reference, purpose, amount and date fields. The fee
 * row appears only when a fee is given. The download button opens ReceiptActivity with the
 * transaction id, file name and DashboardActivity's session token; a granted permission result
 * with code 100 starts DownloadService for the same transaction instead.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.utils.DownloadService;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ReceiptActivity;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MoneyTransferPaymentConfirmFailedFragment extends BaseFragment {
    /**
     * Set in onAttach, so it is ready by onViewCreated. The host activity must implement
     * FragmentCallback.
     */
    private BaseFragment.FragmentCallback callback;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.llfee)
    LinearLayout llfee;
    @BindView(R.id.tvAccountId)
    TextView tvAccountId;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvBenefName)
    TextView tvBenefName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDestinationAmmount)
    TextView tvDestinationAmmount;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvReferenceNumber)
    TextView tvReferenceNumber;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTotalDebited)
    TextView tvTotalDebited;

    /**
     * Flushes locally queued analytics hits, then sends a screen view under this screen's name.
     */
    private void trackScreen() {
        com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity());
        analytics.dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Money Transfer Transaction Failed Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Hands the transaction table id to DownloadService as "tid"; the download itself happens in
     * that service.
     */
    private void downloadReceipt() {
        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra("tid", getArguments().getString("trn_table_id"));
        getActivity().startService(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_money_transfer_paymentconfirmation_failed, viewGroup, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled. An empty result, or a first result other than 0
        // (PackageManager.PERMISSION_GRANTED), counts as denied and shows a toast.
        if (requestCode == 100) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                ToastUtils.show("Permission Denied, Please allow to proceed !");
            } else {
                downloadReceipt();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The title is set only when arguments exist.
        if (getArguments() != null) {
            this.callback.setScreenTitle("Money Transfer Confirmation");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        this.tvAmount.setText(getArguments().getString("amount"));
        this.tvBenefName.setText(getArguments().getString("benef_name"));
        this.tvReferenceNumber.setText(getArguments().getString("trans_ref"));
        this.tvNote.setText(getArguments().getString("purpose"));
        this.tvDestinationAmmount.setText(getArguments().getString("dest_amount"));
        this.tvTotalDebited.setText(getArguments().getString("total_debited"));
        this.tvDate.setText(getArguments().getString("trn_date"));
        // The "fee" argument must be present. An empty string hides the fee row; any other value
        // shows the row with that value.
        if (!getArguments().getString("fee").isEmpty()) {
            this.llfee.setVisibility(View.VISIBLE);
            this.tvFees.setText(getArguments().getString("fee"));
            return;
        }
        this.llfee.setVisibility(View.GONE);
    }

    /**
     * Requires the host to be DashboardActivity for the session token. The receipt opens in
     * ReceiptActivity rather than being downloaded here.
     */
    @OnClick(R.id.btnDownload)
    public void onDownloadClick() {
        Intent intent = new Intent(getActivity(), ReceiptActivity.class);
        intent.putExtra("trn_id", getArguments().getString("trn_table_id"));
        intent.putExtra("name", getArguments().getString("pdf_name"));
        intent.putExtra("session_token", ((DashboardActivity) getActivity()).getSessionToken());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Records this screen as current and sets the adjust-resize (16) soft input mode before
        // tracking the view.
        AppConfig.currentScreen = AppConstants.MONEY_TRANSFER_PAYMENT_FAILED;
        getActivity().getWindow().setSoftInputMode(16);
        initialized = true;
        trackScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // FragmentCallback.
        this.callback = (BaseFragment.FragmentCallback) context;
    }
}
