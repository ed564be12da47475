/*
 * Shows money-transfer beneficiaries in a RecyclerView and routes a tap on a row by the
 * beneficiary's status: active ones go to the select listener when the network is up, pending ones
 * get a notice, and any other status opens an OTP verification fragment on the DashboardActivity.
 * Deletion takes several steps. The remove icon opens a confirm dialog, and confirming records the
 * row in pendingRemovePosition and hands the beneficiary id and status to the verify listener. A
 * later call to removeSelected then drops that row. The list is the caller's own instance, and
 * removeSelected changes it in place.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.branolia.app.R;
import com.branolia.pojo.RAKV2.RAKV2BenefList;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.MoneyTransferBenefOTPFragment;
import app.core.config.AppConstants;

import java.util.List;

public class MoneyTransferAdapter extends RecyclerView.Adapter<MoneyTransferAdapter.ViewHolder> {
    Context context;
    BenefSelectListener selectListener;
    /**
     * The caller's list itself, so removals made here are visible to whoever passed it in, and
     * vice versa.
     */
    public List<RAKV2BenefList.Beneficiaries> beneficiaries;
    VerifyListener verifyListener;
    FirebaseAnalytics analytics;
    // Position of the beneficiary to drop from the list once its removal is confirmed
    int pendingRemovePosition = -1;

    /**
     * analytics is obtained from the same context that is later cast to DashboardActivity for
     * fragment navigation.
     */
    public MoneyTransferAdapter(Context mContext, Fragment mFragment, List<RAKV2BenefList.Beneficiaries> beneficiarieslist, BenefSelectListener selectListener, VerifyListener verifyListener) {
        this.context = mContext;
        this.beneficiaries = beneficiarieslist;
        this.selectListener = selectListener;
        this.verifyListener = verifyListener;
        analytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * Only DeleteConfirmListener calls this, and it passes the id and status of the row whose
     * removal was confirmed.
     */
    final void requestVerify(String benefId, String benefStatus) {
        verifyListener.onVerifyRequested(benefId, benefStatus);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout params resolve.
        View v = LayoutInflater.from(context).inflate(R.layout.row_money_transfer_benef, parent, false);
        return new ViewHolder(v);
    }

    private void selectBeneficiary(ViewHolder viewHolder, int position) {
        // The name comes from the bound tvName text rather than the model, along with the list
        // entry at the same position.
        this.selectListener.onBeneficiarySelected(viewHolder.tvName.getText().toString(), beneficiaries.get(position));
    }

    /**
     * A cancelable dialog with a single button that just dismisses it; nothing else changes.
     */
    private void showPendingNotice(){
        MessageDialog2 messageDialog = new MessageDialog2(context, 5);
        messageDialog.setCancelable(true);
        messageDialog.setTitle("Important Notice");
        messageDialog.setMessage("For security reason, we need to approve the beneficiary first. This can take up-to 24 hours.");
        messageDialog.setPositiveText("Ok, Got It");
        messageDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onConfirm(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.show();
    }

    public void removeSelected() {
        // -1 means no confirmed removal is waiting, and then only the reset below runs.
        if (pendingRemovePosition != -1) {
            beneficiaries.remove(pendingRemovePosition);
            notifyItemRemoved(pendingRemovePosition);
            // Rows after the removed one must be rebound because their click listeners captured
            // their old positions at bind time. Without the rebind, tapping the row that moved
            // from 3 to 2 would still act on index 3.
            notifyItemRangeChanged(pendingRemovePosition, beneficiaries.size());
        }
        // Reset unconditionally so that a repeated call cannot remove a second row at the same
        // index.
        pendingRemovePosition = -1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(beneficiaries.get(position).getFull_name());
        // An empty account id marks a cash-pickup beneficiary: the bank name is hidden and the
        // number field shows the fixed label.
        if (beneficiaries.get(position).getOther_account_id().isEmpty()) {
            holder.tvNumber.setText(beneficiaries.get(position).getOther_account_id());
            holder.tvAccountName.setVisibility(View.GONE);
            holder.tvNumber.setText("Cash Pickup");
        } else {
            // Visibility is set explicitly because holders are recycled, and a holder last used
            // for a cash-pickup row would otherwise keep tvAccountName hidden.
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvAccountName.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(beneficiaries.get(position).getOther_account_id());
            holder.tvAccountName.setText(beneficiaries.get(position).getOther_bank_name());
        }

        // The pending badge shows only for the status "not verified", compared without regard to
        // case. Any other status hides it, which also clears a badge left over from a recycled
        // row.
        if (beneficiaries.get(position).getStatus().toLowerCase().equalsIgnoreCase("not verified")) {
            holder.llPending.setVisibility(View.VISIBLE);
        } else {
            holder.llPending.setVisibility(View.GONE);
        }

        // A fresh listener per bind fixes the position it will act on; removeSelected relies on
        // rebinding to refresh it.
        holder.ivRemove.setOnClickListener(new DeleteClickListener(position));

        holder.rlBenef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged for every tap, before the status is checked.
                analytics.logEvent("mtransfer_send", null);
                if (beneficiaries.get(position).getStatus().equalsIgnoreCase("active")) {
                    // When offline, an active beneficiary tap does nothing further here.
                    if (new NetworkChecker(context).isConnected()) {
                        selectBeneficiary(holder, position);
                    }
                } else if(beneficiaries.get(position).getStatus().equalsIgnoreCase("pending")) {
                    showPendingNotice();
                }
                else {

                    // Every status other than active or pending, including "not verified", goes to
                    // OTP verification with from set to "verify", an empty step and the remaining
                    // resend count.
                    Fragment fragment = new MoneyTransferBenefOTPFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("benef_id", beneficiaries.get(position).getBenef_id());
                    mBundle.putString("from", "verify");
                    mBundle.putString("name", beneficiaries.get(position).getFull_name());
                    mBundle.putString("step", "");
                    mBundle.putString("resend_remaining", beneficiaries.get(position).getResend_remaining());
                    // The cast requires the adapter's context to be a DashboardActivity; any other
                    // context throws ClassCastException on tap.
                    fragment.setArguments(mBundle);
                    ((DashboardActivity) context).addFragment(fragment, AppConstants.TAG_BENEF_OTP);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so it drops by one right after removeSelected.
        return beneficiaries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.llPending)
        LinearLayout llPending;
        @BindView(R.id.rlBenef)
        RelativeLayout rlBenef;
        @BindView(R.id.tvAccountName)
        TextView tvAccountName;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the row position captured when the row was bound, and shows the delete confirmation.
     */
    class DeleteClickListener implements View.OnClickListener {
        private final int position;

        DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            MessageDialog2 messageDialog = new MessageDialog2(context);
            messageDialog.setCancelable(true);
            messageDialog.setMessage("Are you sure you want to delete this beneficiary?");
            // Cancel only dismisses the dialog, leaving pendingRemovePosition untouched.
            messageDialog.setShowNegativeButton(true);
            messageDialog.setNegativeText("Cancel  ");
            messageDialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onConfirm(MessageDialog2 dialog) {
                    dialog.dismiss();
                }
            });
            messageDialog.setPositiveText("Delete Beneficiary");
            // The confirm listener gets this instance so it can read the captured position.
            messageDialog.setPositiveListener(new DeleteConfirmListener(this));
            messageDialog.show();
        }

        class DeleteConfirmListener implements MessageDialog2.DialogButtonListener {
            final DeleteClickListener clickListener;

            DeleteConfirmListener(DeleteClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onConfirm(MessageDialog2 dialog) {
                dialog.dismiss();
                // The position is recorded before the network check, so it stays pending even when
                // offline and no verify request is sent. It stays until removeSelected clears it
                // or another confirmation overwrites it.
                pendingRemovePosition = clickListener.position;

                if (new NetworkChecker(context).isConnected()) {
                    requestVerify(beneficiaries.get(clickListener.position).getBenef_id(), beneficiaries.get(clickListener.position).getStatus());
                }
            }
        }
    }

    /**
     * Receives the displayed name and the model of an active beneficiary that was tapped.
     */
    public interface BenefSelectListener {
        void onBeneficiarySelected(String benefName, RAKV2BenefList.Beneficiaries beneficiary);
    }

    /**
     * Receives the id and status of a beneficiary whose deletion the user confirmed.
     */
    public interface VerifyListener {
        void onVerifyRequested(String benefId, String benefStatus);
    }
}
