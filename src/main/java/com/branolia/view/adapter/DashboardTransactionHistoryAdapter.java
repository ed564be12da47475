/*
 * Shows at most five transactions as dashboard rows, each with a type title, a date and an amount
 * split into whole and fractional parts, coloured by whether the transaction is a credit. The list
 * is kept by reference, so changes the caller makes show up once the adapter is notified.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.pojo.TransactionHistory;

import java.util.List;

public class DashboardTransactionHistoryAdapter extends RecyclerView.Adapter<DashboardTransactionHistoryAdapter.ViewHolder> {
    Context context;
    List<TransactionHistory.Data> transactions;

    public DashboardTransactionHistoryAdapter(Context context, List<TransactionHistory.Data> transactions) {
        this.context=context;
        this.transactions=transactions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.row_transaction_dash, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // the dashboard shows at most five rows
        return transactions.size()<=5 ? transactions.size() : 5;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(transactions.get(position).getType());
        // Splits on a literal dot: "1,250.75" yields "1,250" and ".75", while "300" yields a
        // single piece and leaves the second view empty.
        String[] amounts = transactions.get(position).getPlain_amount().split("\\.");

        holder.tvAmount1.setText(amounts[0]);
        holder.tvAmount2.setText(amounts.length > 1 ? "."+amounts[1] : "");
        holder.tvDate.setText(transactions.get(position).getDate_format());
        // The match ignores case, so "credit" and "CREDIT" both take the fixed hex colour; every
        // other trn_type takes colorPrimaryNew.
        if(transactions.get(position).getTrn_type().equalsIgnoreCase("Credit")) {
            holder.tvAmount1.setTextColor(Color.parseColor("#508909"));
            holder.tvAmount2.setTextColor(Color.parseColor("#508909"));
        }
        else
        {
            holder.tvAmount1.setTextColor(context.getResources().getColor(R.color.colorPrimaryNew));
            holder.tvAmount2.setTextColor(context.getResources().getColor(R.color.colorPrimaryNew));
        }
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAmount1)
        TextView tvAmount1;
        @BindView(R.id.tvAmount2)
        TextView tvAmount2;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind runs the matching ViewHolder_ViewBinding constructor, which fills
            // the four fields below from this row view.
            ButterKnife.bind(this,v);
        }
    }
}
