/*
 * Shows bank names in a RecyclerView, optionally with the bank named headerName pinned as a header
 * row at position 0. Choosing a row sets its name and id as the result of RAKBankListActivity and
 * finishes it. The constructor keeps the caller's name and id lists as the filtered lists and
 * copies them into allNames and allIds. filterBanks rebuilds the filtered lists from those copies,
 * recomputes itemCount and refreshes the list. onCreateViewHolder picks a plain, header or item
 * holder from headerName and the view type, and onBindViewHolder fills it and wires its clicks to
 * finishWithResult.
 */
package com.branolia.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.view.activity.RAKBankListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RAKBankListAdapter extends RecyclerView.Adapter<RAKBankListAdapter.ViewHolder> {

    /**
     * Position 0 counts as the header even when headerName is empty; onCreateViewHolder then
     * ignores the view type.
     */
    private boolean isHeader(int position) {
        return position == 0;
    }

    Context context;
    /**
     * The filtered lists are the caller's own lists and are changed in place by filterBanks. Index
     * i of a name list pairs with index i of the matching id list.
     */
    ArrayList<String> filteredNames, filteredIds, allNames, allIds;
    String headerName;
    /**
     * Row count reported to RecyclerView; set here from the name count and reset by filterBanks.
     */
    int itemCount;
    /**
     * Set while binding the header to the id of the filtered entry named headerName; stays null if
     * no entry matches.
     */
    String selectedBankId = null;

    public RAKBankListAdapter(Context c, ArrayList<String> name, ArrayList<String> id, String headerName) {
        this.context = c;
        this.filteredNames = name;
        this.filteredIds = id;

        allNames = new ArrayList<>();
        allIds = new ArrayList<>();

        // The copies are taken before any filter clears the caller's lists, so they keep the full
        // set.
        allNames.addAll(name);
        allIds.addAll(id);

        this.headerName = headerName;
        // No slot is added for the header, because the header's own name is left out of the item
        // rows. With names A, B, C and header B the count is 3: position 0 shows B, and positions
        // 1 and 2 show A and C.
        itemCount = name.size();
    }

    private void finishWithResult(String name, String id) {
        // The casts throw ClassCastException if the adapter was built with a context of another
        // type.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bank_id", id);
        returnIntent.putExtra("name", name);
        ((RAKBankListActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((RAKBankListActivity) context).finish();
    }

    public void filterBanks(String charText) {
        List<String> listOfFilteredNames = new ArrayList<>();
        // Both the query and each name are lowercased with the default locale, so matching ignores
        // case.
        charText = charText.toLowerCase(Locale.getDefault());

        // Clearing these also empties the caller's lists, since they are the same objects.
        filteredNames.clear();
        filteredIds.clear();

        // An empty query restores every name, the header's included, and counts them as the
        // constructor does.
        if (charText.length() == 0) {
            filteredNames.addAll(allNames);
            filteredIds.addAll(allIds);
            itemCount = filteredIds.size();
        } else {
            for (int i = 0; i < allNames.size(); i++) {
                if (allNames.get(i).toLowerCase(Locale.getDefault()).contains(charText)) {
                    // The header name is left out of the matches because position 0 already shows
                    // it. With names Alpha, Beta and Alpine, header Beta and query "al", the
                    // matches are Alpha and Alpine, and the count is 2 + 1 = 3.
                    if (!allNames.get(i).equalsIgnoreCase(headerName)) {
                        filteredNames.add(allNames.get(i));
                        filteredIds.add(allIds.get(i));
                    }
                }
            }
            // A non-blank header reserves one extra row for position 0.
            if (headerName.trim().length() != 0)
                itemCount = filteredIds.size() + 1;
            else
                itemCount = filteredIds.size();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * this method return the header and item
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no header every row is a plain ViewHolder, so onBindViewHolder takes its last
        // branch and uses the position directly as a list index.
        if (headerName.equals("")) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_rak_bank, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_bank, parent, false);
            return new VHHeader(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rak_bank, parent, false);
            return new VHItem(view);
        }
        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    /**
     * this method bind of the data to header and item
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The subclass checks come first because VHHeader and VHItem are also ViewHolders and
        // would otherwise fall into the plain branch.
        if (holder instanceof VHHeader) {
            // holder.tvName is the base field and VHheader.tvName the header's own field; both
            // hold the same view because the binding fills both.
            holder.tvName.setText(headerName);
            VHHeader VHheader = (VHHeader) holder;
            VHheader.rbBank.setChecked(true);
            // After a non-empty filter the header name is no longer in filteredNames, so nothing
            // matches and selectedBankId keeps its earlier value, or null.
            for (int i = 0; i < filteredNames.size(); i++) {
                if (filteredNames.get(i).equals(headerName)) {
                    selectedBankId = filteredIds.get(i);
                }
            }

            VHheader.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is read from the text view when the click happens.
                    String name = holder.tvName.getText().toString();
                    finishWithResult(name, selectedBankId);
                }
            });
        } else if (holder instanceof VHItem) {
            // Names other than the header's, so that adapter position p maps to index p - 1 of
            // these lists.
            ArrayList<String> allowCardNames = new ArrayList<>();
            ArrayList<String> bankid = new ArrayList<>();

            for (int i = 0; i < filteredNames.size(); i++) {
                if (!filteredNames.get(i).equals(headerName)) {
                    allowCardNames.add(filteredNames.get(i));
                    bankid.add(filteredIds.get(i));
                }
            }

            VHItem VHitem = (VHItem) holder;
            for (int i = 0; i < allowCardNames.size(); i++) {
                // With filtered names A, B, C and header B, position 2 reads index 1 and shows C.
                // Every pass sets the same text; with an empty list no text is set.
                String bankName = allowCardNames.get(position - 1);
                VHitem.tvName.setText(bankName);
            }

            VHitem.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = holder.tvName.getText().toString();
                    // The position is the one captured at bind time, and the id comes from the
                    // same p - 1 index as the shown name.
                    finishWithResult(name, bankid.get(position - 1));
                }
            });

            VHitem.rbBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = holder.tvName.getText().toString();
                    finishWithResult(name, bankid.get(position - 1));
                }
            });

        } else {
            // Without a header, position p is index p of both filteredNames and filteredIds.
            holder.tvName.setText(filteredNames.get(position));
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = holder.tvName.getText().toString();
                    // filteredIds is read at click time, so it reflects any filter applied after
                    // the row was bound.
                    finishWithResult(name, filteredIds.get(position));
                }
            });
            holder.rbBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = holder.tvName.getText().toString();
                    finishWithResult(name, filteredIds.get(position));
                }
            });
        }
    }

    /**
     * this class use to bind the view of item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.rbBank)
        RadioButton rbBank;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife chooses the binding for the runtime class of this, so for a header or
            // item holder this call already fills the base fields and the subclass's fields.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * this class use to bind the view of header
     */
    public class VHHeader extends ViewHolder {
        /**
         * These fields hide the base ones of the same names; code holding a ViewHolder reference
         * reaches the base fields instead.
         */
        @BindView(R.id.rbBank)
        RadioButton rbBank;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        public VHHeader(View v) {
            super(v);
            // Binding again finds the same three views and stores the same references into the
            // fields.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * this class use to bind the view of item
     */
    public class VHItem extends ViewHolder {
        @BindView(R.id.rbBank)
        RadioButton rbBank;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        /**
         * Like the header, this is bound once through the base constructor and again here.
         */
        public VHItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
