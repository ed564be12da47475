/*
 * Renders a list of TransactionHistory.Data as dashboard rows. Each row shows the type as the
 * title, the date, and the plain amount split at the decimal point into two text views. The amount
 * uses a fixed colour for credits and the app's primary colour otherwise.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.pojo.TransactionHistory;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference. getItemCount and binding read it directly, so callers that change the
     * list must notify the adapter.
     */
    List<TransactionHistory.Data> transactions;

    public TransactionHistoryAdapter(Context context, List<TransactionHistory.Data> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_transaction_dash, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row needs a non-null plain_amount and trn_type, since both are dereferenced below.
        holder.tvTitle.setText(transactions.get(position).getType());
        // split takes a regex, so the dot is escaped. For example "1250.75" gives "1250" and
        // ".75"; an amount with no dot leaves the second part empty.
        String amount[] = transactions.get(position).getPlain_amount().split("\\.");
        holder.tvAmount1.setText(amount[0]);
        holder.tvAmount2.setText(amount.length > 1 ? "." + amount[1] : "");
        holder.tvDate.setText(transactions.get(position).getDate_format());
        // The colour is set in both branches because holders are recycled; otherwise a credit
        // row's colour would carry over to a debit row bound later. The match ignores case, so
        // "CREDIT" also counts as a credit.
        if (transactions.get(position).getTrn_type().equalsIgnoreCase("Credit")) {
            holder.tvAmount1.setTextColor(Color.parseColor("#508909"));
            holder.tvAmount2.setTextColor(Color.parseColor("#508909"));
        } else {
            holder.tvAmount1.setTextColor(context.getResources().getColor(R.color.colorPrimaryNew));
            holder.tvAmount2.setTextColor(context.getResources().getColor(R.color.colorPrimaryNew));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAmount1)
        TextView tvAmount1;
        @BindView(R.id.tvAmount2)
        TextView tvAmount2;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
