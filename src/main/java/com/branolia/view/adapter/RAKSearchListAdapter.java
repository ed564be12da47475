/*
 * Lists bank and branch search results in a RecyclerView inside RAKSearchActivity and returns the
 * chosen entry as that activity's result. setItems replaces the contents, and each bound row reads
 * two keys from its map. A tap packs the row into a result Intent and finishes the activity, and
 * binding the last row asks the OnLoadMoreListener for more data.
 */
package com.branolia.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.view.activity.RAKSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RAKSearchListAdapter extends RecyclerView.Adapter<RAKSearchListAdapter.ViewHolder> {
     Context context;
     /**
      * The adapter creates and owns this list; setItems copies into it rather than keeping the
      * caller's list.
      */
     List<HashMap<String, String>> items;
    private final OnLoadMoreListener listener;
    public RAKSearchListAdapter(Context context, OnLoadMoreListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
    }

    private boolean isHeader(int position) {
        return (position == 0);
    }

    /**
     * context must be a RAKSearchActivity or the casts throw ClassCastException; the HashMap goes
     * in as a Serializable extra under searchList.
     */
    private void finishWithResult(String bankName, String branchName, HashMap<String, String> searchList) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bankname", bankName);
        returnIntent.putExtra("branchname", branchName);
        returnIntent.putExtra("searchList", searchList);

        ((RAKSearchActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((RAKSearchActivity) context).finish();
    }

    public void setItems(List<HashMap<String, String>> items) {
        this.items.clear();
        this.items.addAll(items);

        // Full refresh, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RAKSearchListAdapter.ViewHolder holder, final int position) {
        // A key missing from the map gives null here.
        holder.tvBankName.setText(items.get(position).get("other_bank_name"));
        holder.tvBranchName.setText(items.get(position).get("other_branch_name"));

        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the texts shown in the row together with the whole map at the bound
                // position.
                finishWithResult(holder.tvBankName.getText().toString(), holder.tvBranchName.getText().toString(), items.get(position));
            }
        });

        // Last row reached: ask for the next page
        if (position >= getItemCount() - 1) {
            // With 20 items this fires when position 19 is bound; an empty list binds no rows, so
            // it never fires then.
            listener.onLoadMore();
        }


    }

    @Override
    public RAKSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout; the viewType from getItemViewType is not used here.
        View view = LayoutInflater.from(context).inflate(R.layout.row_rak_search_field, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 0;
        }

        return 1;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvMain)
        CardView cvMain;
        @BindView(R.id.tvBankName)
        TextView tvBankName;
        @BindView(R.id.tvBranchName)
        TextView tvBranchName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
