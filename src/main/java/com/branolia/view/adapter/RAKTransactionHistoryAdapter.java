/*
 * Shows a paged list of money-transfer history rows in a RecyclerView, with an optional trailing
 * progress row while more pages load. The owner adds pages with addTransactions and brackets each
 * load with addLoadingItem and removeLoadingItem. Taps on pending rows reach the owner through
 * OnTransactionClickListener; once it has a fresh status it calls updateStatus, which merges the
 * result into the row and opens the detail screen. Taps on other rows open the detail fragment
 * directly. The loading flag and the shared transactions list together decide which view type each
 * position gets.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKTransactionHistory;
import com.branolia.pojo.RAKV2.RAKV2TransactionStatus;
import app.core.config.AppConstants;
import app.core.config.AppConfig;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.MoneyTransferPaymentConfirmFailedFragment;
import com.branolia.view.fragments.MoneyTransferPaymentConfirmSuccessFragment;

import java.util.List;

public class RAKTransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, shared with the caller by reference. While loading is true, the progress row
     * is an empty Data entry at the end of this same list.
     */
    public List<RAKTransactionHistory.Data> transactions;
    Context context;
    /**
     * True while an empty placeholder sits at the end of transactions. getItemViewType uses it to
     * draw that last position as a progress row.
     */
    private boolean loading = false;
    FirebaseAnalytics analytics;

    OnTransactionClickListener listener;

    public RAKTransactionHistoryAdapter(Context context, List<RAKTransactionHistory.Data> transactions, OnTransactionClickListener listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;

        analytics = FirebaseAnalytics.getInstance(context);
    }


    /**
     * Passes the position along so that a later updateStatus call can target the same row.
     */
    private void notifyPendingClick(int position) {
        listener.onTransactionClick(position, transactions.get(position).getTrn_table_id());
    }

    /**
     * Copies the status response onto the existing row field by field, in place. Any field not
     * listed here, such as trn_type, keeps its old value.
     */
    private void updateTransaction(int position, RAKV2TransactionStatus.Data data) {
        transactions.get(position).setBenef_name(data.getBenef_name());
        transactions.get(position).setDescription(data.getDescription());
        transactions.get(position).setValue_amount_format(data.getValue_amount_format());
        transactions.get(position).setDestination_amount_format(data.getDestination_amount_format());
        transactions.get(position).setValue_total_amount_format(data.getValue_total_amount_format());
        transactions.get(position).setTrn_date(data.getTrn_date());
        transactions.get(position).setTrn_table_id(data.getTrn_table_id());
        transactions.get(position).setPdf_name(data.getPdf_name());
        transactions.get(position).setTo_account_id(data.getTo_account_id());
        transactions.get(position).setResp_charge_cur(data.getResp_charge_cur());
        transactions.get(position).setResp_charge_amt(data.getResp_charge_amt());
        transactions.get(position).setReference_id(data.getReference_id());
        transactions.get(position).setResp_msg(data.getResp_msg());
        transactions.get(position).setResp_status(data.getResp_status());
    }

    private void openTransactionDetail(int position) {
        analytics.logEvent("mtransfer_transfer_status_tab_select", null);

        AppConfig.transferFlag = false;

        // The fields common to both outcomes go in first. The branch below adds the ones specific
        // to the success screen or the failure screen.
        Bundle bundle = new Bundle();
        bundle.putString("benef_name", transactions.get(position).getBenef_name());
        bundle.putString("purpose", transactions.get(position).getDescription());
        bundle.putString("amount", transactions.get(position).getValue_amount_format());
        bundle.putString("dest_amount", transactions.get(position).getDestination_amount_format());
        bundle.putString("total_debited", transactions.get(position).getValue_total_amount_format());
        bundle.putString("trn_date", transactions.get(position).getTrn_date());
        bundle.putString("trn_table_id", transactions.get(position).getTrn_table_id());
        bundle.putString("pdf_name", transactions.get(position).getPdf_name());
        bundle.putBoolean("show_repeat", true);

        // Successful and pending both open the success screen, with the status string passed
        // along. Any other status, for example "failed", opens the failure screen with resp_msg.
        // The comparison ignores case, so "PENDING" counts as pending.
        if (transactions.get(position).getResp_status().toLowerCase().equalsIgnoreCase("successful") || transactions.get(position).getResp_status().toLowerCase().equalsIgnoreCase("pending")) {
            Fragment paymentConfirmSuccessFragment = new MoneyTransferPaymentConfirmSuccessFragment();
            bundle.putString("account_id", transactions.get(position).getTo_account_id());
            // The fee is the currency and the amount joined by a space: currency "USD" and amount
            // "5.00" give "USD 5.00".
            bundle.putString("fee", transactions.get(position).getResp_charge_cur() + " " + transactions.get(position).getResp_charge_amt());
            bundle.putString("trans_ref", transactions.get(position).getReference_id());
            bundle.putString("status", transactions.get(position).getResp_status());
            paymentConfirmSuccessFragment.setArguments(bundle);
            ((DashboardActivity) context).addFragment(paymentConfirmSuccessFragment, AppConstants.MONEY_TRANSFER_SUCCESS_TAG);
        } else {
            Fragment paymentConfirmFailedFragment = new MoneyTransferPaymentConfirmFailedFragment();
            bundle.putString("fee", transactions.get(position).getResp_charge_cur() + " " + transactions.get(position).getResp_charge_amt());
            bundle.putString("trans_ref", transactions.get(position).getReference_id());
            bundle.putString("resp_msg", transactions.get(position).getResp_msg());
            paymentConfirmFailedFragment.setArguments(bundle);
            ((DashboardActivity) context).addFragment(paymentConfirmFailedFragment, AppConstants.MONEY_TRANSFER_FAILED_TAG);
        }
    }

    /**
     * Appends a page and redraws the whole list. removeLoadingItem should run first; otherwise the
     * placeholder ends up mid-list and, while loading is true, the new last real row is drawn as a
     * progress row.
     */
    public void addTransactions(List<RAKTransactionHistory.Data> list) {
        transactions.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends an empty Data as the placeholder and sets loading, so getItemViewType returns 0 for
     * that last position. Notifying only the inserted index avoids rebinding the existing rows.
     */
    public void addLoadingItem() {
        loading = true;
        transactions.add(new RAKTransactionHistory.Data());
        notifyItemInserted(transactions.size() - 1);
    }

    public void clearTransactions() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears loading and removes whatever entry is last, taking it to be the placeholder. On an
     * empty list, position is -1 and get throws.
     */
    public void removeLoadingItem(boolean notifyAdapter) {
        loading = false;
        int position = transactions.size() - 1;
        RAKTransactionHistory.Data item = transactions.get(position);
        if (item != null) {
            transactions.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Merges a fresh status into the row, redraws the list, then opens that row's detail screen.
     * position must still index the same row it had when notifyPendingClick fired.
     */
    public void updateStatus(int position, RAKV2TransactionStatus.Data data) {
        updateTransaction(position, data);
        // show_status_update is copied here because updateTransaction does not copy it.
        transactions.get(position).setShow_status_update(data.isShow_status_update());
        notifyDataSetChanged();
        openTransactionDetail(position);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the progress row and type 1 is a transaction row; onCreateViewHolder switches
        // on the same numbers. With loading true and 5 items, position 4 gives 0 and positions 0
        // to 3 give 1.
        if (transactions.get(position) instanceof RAKTransactionHistory.Data) {
            if (loading) {
                if (position == (transactions.size() - 1)) {
                    return 0;
                }
            }
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress rows have nothing to bind, so only ViewHolder instances are bound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(context).inflate(R.layout.row_rak_transaction_history, parent, false);
                return new ViewHolder(v);
            case 0:
                View vLoad = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new ProgressHolder(vLoad);
        }
        return null;
    }

    /**
     * Called with the row position and its trn_table_id when a pending row is tapped.
     */
    public interface OnTransactionClickListener {
        void onTransactionClick(int position, String id);
    }

    /**
     * A non-static inner class, so bind and its click handler can read the adapter's transactions
     * and call its private methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSourceAmount)
        TextView tvSourceAmount;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.cvStatus)
        CardView cvStatus;
        @BindView(R.id.rlTransaction)
        RelativeLayout rlTransaction;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Date, name, type and amount are set on every bind. The status icon and colour are
         * cleared first and set only for pending, successful or failed rows.
         */
        public void bind(int position) {
            tvDate.setText(transactions.get(position).getTrn_date());
            tvName.setText(transactions.get(position).getBenef_name());
            tvType.setText(transactions.get(position).getTrn_type());
            tvSourceAmount.setText(transactions.get(position).getValue_amount_format());
            // Holders are recycled. Without this reset, a row with a null or unrecognised status
            // would keep the icon and colour of the row last bound to this holder.
            ivStatus.setBackgroundResource(0);
            cvStatus.setCardBackgroundColor(Color.TRANSPARENT);
            if (transactions.get(position).getResp_status() != null) {
                if (transactions.get(position).getResp_status().toLowerCase().equalsIgnoreCase("pending")) {
                    tvName.setText(transactions.get(position).getBenef_name());
                    tvType.setText(transactions.get(position).getTrn_type());

                    ivStatus.setBackgroundResource(R.drawable.ic_checkstatus);
                    cvStatus.setCardBackgroundColor(Color.parseColor("#EBE000"));
                    tvSourceAmount.setText(transactions.get(position).getValue_amount_format());


                } else if (transactions.get(position).getResp_status().toLowerCase().equalsIgnoreCase("successful")) {
                    tvName.setText(transactions.get(position).getBenef_name());
                    tvType.setText(transactions.get(position).getTrn_type());

                    ivStatus.setBackgroundResource(R.drawable.ic_success);
                    cvStatus.setCardBackgroundColor(Color.parseColor("#29C500"));
                    tvSourceAmount.setText(transactions.get(position).getValue_amount_format());
                } else if (transactions.get(position).getResp_status().toLowerCase().equalsIgnoreCase("failed")) {
                    tvName.setText(transactions.get(position).getBenef_name());
                    tvType.setText(transactions.get(position).getTrn_type());

                    ivStatus.setBackgroundResource(R.drawable.ic_failed);
                    cvStatus.setCardBackgroundColor(Color.parseColor("#EB1800"));
                    tvSourceAmount.setText(transactions.get(position).getValue_amount_format());
                }
            }
            // The handler captures position at bind time. A null status makes the tap do nothing;
            // pending asks the listener for a status refresh, and any other status opens the
            // detail screen.
            rlTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (transactions.get(position).getResp_status() != null) {
                        if (transactions.get(position).getResp_status().toLowerCase().equalsIgnoreCase("pending")) {
                            notifyPendingClick(position);
                        } else {
                            openTransactionDetail(position);
                        }
                    }
                }
            });

        }
    }

    public class ProgressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public ProgressHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
