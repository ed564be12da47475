/*
 * Feeds a ListView one row per top-up record: getCount and getItem read the public items list on
 * every call, and getView reuses the row the list recycles or inflates a new one, then writes six
 * text fields from the record at that position. Because the list is read live, rows appended by
 * the owner appear only after notifyDataSetChanged.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branolia.app.R;
import com.branolia.pojo.TransferToConfirmation;

import java.util.List;

/**
 * Rows of the mobile top-up history: beneficiary nickname, number and operator, date, result
 * (recharge_msg) and total amount of each recharge. The owner appends later pages to
 * {@link #items} and calls notifyDataSetChanged.
 */
public class TransactionAdapter extends BaseAdapter {

    private final Context context;
    public List<TransferToConfirmation.Data> items;

    public TransactionAdapter(Context context, List<TransferToConfirmation.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TransferToConfirmation.Data getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id stays the same only while records are appended at the
        // end.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row holds the previous record's text, so each field below is overwritten
        // every time.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_topup_transaction, parent, false);
        TransferToConfirmation.Data item = items.get(position);
        ((TextView) row.findViewById(R.id.tvTxnName)).setText(item.getNick_name());
        ((TextView) row.findViewById(R.id.tvTxnNumber)).setText(item.getDestination_msisdn());
        ((TextView) row.findViewById(R.id.tvTxnOperator)).setText(item.getOperator());
        ((TextView) row.findViewById(R.id.tvTxnDate)).setText(item.getDate());
        ((TextView) row.findViewById(R.id.tvTxnStatus)).setText(item.getRecharge_msg());
        ((TextView) row.findViewById(R.id.tvTxnAmount)).setText(item.getTotal_amount());
        return row;
    }
}
