/*
 * Feeds a ListView one row per older transfer record: getCount and getItem read the public items
 * list on every call, and getView reuses the recycled row or inflates a new one, then fills five
 * text fields, turning the response code into a status word. Rows appended by the owner show only
 * after notifyDataSetChanged.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branolia.app.R;
import com.branolia.pojo.TransferToTransactionList;

import java.util.List;

/**
 * Rows of the older top-up transaction list: beneficiary nickname, date, reference number, result
 * (resp_code_ct "1" failed, "2" pending, else successful) and amount of each transfer. The owner
 * appends later pages to {@link #items} and calls notifyDataSetChanged.
 */
public class TransactionListAdapter extends BaseAdapter {

    private final Context context;
    public List<TransferToTransactionList.Data> items;

    public TransactionListAdapter(Context context, List<TransferToTransactionList.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TransferToTransactionList.Data getItem(int position) {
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
        // Recycled rows keep the previous record's text, so every field below is set on each call.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_transfer_transaction, parent, false);
        TransferToTransactionList.Data item = items.get(position);
        ((TextView) row.findViewById(R.id.tvTxnName)).setText(item.getBenef_nickname());
        ((TextView) row.findViewById(R.id.tvTxnDate)).setText(item.getRec_created());
        ((TextView) row.findViewById(R.id.tvTxnReference)).setText(item.getRet_ref_num());
        ((TextView) row.findViewById(R.id.tvTxnStatus)).setText("1".equals(item.getResp_code_ct()) ? "Failed"
                : "2".equals(item.getResp_code_ct()) ? "Pending" : "Successful");
        ((TextView) row.findViewById(R.id.tvTxnAmount)).setText(item.getAmount());
        return row;
    }
}
