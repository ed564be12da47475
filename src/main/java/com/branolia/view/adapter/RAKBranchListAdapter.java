/*
 * Lists bank branches from RAKBranchList.Data entries, optionally with the branch named headerName
 * pinned as a header row at position 0. Choosing a row sets its name, bank id, branch id and first
 * address line as the result of RAKBranchListActivity and finishes it. The constructor keeps the
 * caller's list as filteredBranches and copies it into allBranches. countRows and filterBranches
 * set itemCount, and onCreateViewHolder and onBindViewHolder build and fill header, item or plain
 * rows. The header's click uses the bankId, branchId and branchAddress fields stored while the
 * header was bound.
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
import com.branolia.pojo.RAK.RAKBranchList;
import com.branolia.view.activity.RAKBranchListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RAKBranchListAdapter extends RecyclerView.Adapter<RAKBranchListAdapter.ViewHolder> {

    /**
     * Position 0 counts as the header even when headerName is empty; onCreateViewHolder then
     * ignores the view type.
     */
    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Row count reported to RecyclerView, set by the constructor and by filterBranches.
     */
    private int itemCount;
    Context context;
    /**
     * bankId and branchAddress, like branchId below, are set while the header is bound and read by
     * the header's click; they are null until a branch named headerName has been bound.
     */
    String headerName, bankId = null, branchAddress = null;
    private String branchId;
    /**
     * filteredBranches is the caller's list and is changed in place; allBranches is a full copy
     * used as the source for filtering.
     */
    List<RAKBranchList.Data> filteredBranches, allBranches;

    public RAKBranchListAdapter(Context c, String headerName, List<RAKBranchList.Data> branchList) {
        this.context = c;
        this.filteredBranches = branchList;
        this.headerName = headerName;

        allBranches = new ArrayList<RAKBranchList.Data>();
        // Copied before any filter clears the caller's list.
        allBranches.addAll(branchList);

        this.itemCount = countRows();
    }

    /**
     * With branches X, Y, Z: header Y gives 1 + 2 = 3 rows, header W gives 1 + 3 = 4, and an empty
     * or null header gives 3. Every branch whose name equals the header is skipped, duplicates
     * included.
     */
    private int countRows() {
        int rows = filteredBranches.size();
        if (headerName != null && !headerName.equals("")) {
            // One header row plus every branch whose name differs from the header's.
            rows = 1;
            for (RAKBranchList.Data data : filteredBranches) {
                if (!data.getBranch_name().equals(headerName)) {
                    rows++;
                }
            }
        }
        return rows;
    }

    private void finishWithResult(String name, String bankId, String branchId, String branchAddress) {
        // The casts below throw ClassCastException if the context is not a RAKBranchListActivity.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bank_id", bankId);
        returnIntent.putExtra("branch_id", branchId);
        returnIntent.putExtra("name", name);
        returnIntent.putExtra("branch", branchAddress);
        ((RAKBranchListActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((RAKBranchListActivity) context).finish();
    }

    public void filterBranches(String charText) {
        // Both the query and each branch name are lowercased with the default locale, so matching
        // ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        // This also empties the caller's list, since it is the same object.
        filteredBranches.clear();
        if (charText.length() == 0) {
            filteredBranches.addAll(allBranches);
            // An empty query restores all branches and counts them as the constructor does.
            itemCount = countRows();
        } else {
            for (RAKBranchList.Data data : allBranches) {
                if (data.getBranch_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    // This comparison ignores case, so a branch whose name equals the header in
                    // any case is left out of the matches.
                    if (!data.getBranch_name().equalsIgnoreCase(headerName)) {
                        filteredBranches.add(data);
                    }
                }
            }

            // With branches Alpha, Beta and Alpine, header Beta and query "al", the matches are
            // Alpha and Alpine and the count is 2 + 1 = 3.
            if (headerName.trim().length() != 0)
                itemCount = filteredBranches.size() + 1;
            else
                itemCount = filteredBranches.size();

        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for the first row and 1 for all others; onCreateViewHolder maps these to the
        // header and item holders.
        if (isHeader(position)) {
            return 0;
        } else {
            return 1;
        }
    }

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

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The subclass checks come first because VHHeader and VHItem are also ViewHolders and
        // would otherwise fall into the plain branch.
        if (holder instanceof VHHeader) {
            holder.tvName.setText(headerName);
            VHHeader VHheader = (VHHeader) holder;
            VHheader.rbBank.setChecked(true);
            // If several branches share the header name, the last one wins. After a non-empty
            // filter none is present, so the fields keep their earlier values.
            for (int i = 0; i < filteredBranches.size(); i++) {
                if (filteredBranches.get(i).getBranch_name().equals(headerName)) {
                    bankId = filteredBranches.get(i).getBank_id();
                    branchId = filteredBranches.get(i).getBranch_id();
                    branchAddress = filteredBranches.get(i).getBranch_address1();
                }
            }

            VHheader.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fields are read when the click happens, not when the row was bound.
                    finishWithResult(headerName, bankId, branchId, branchAddress);
                }
            });
        } else if (holder instanceof VHItem) {
            // Names other than the header's, so adapter position p maps to index p - 1. The
            // branches of those names are kept in the same order for the click.
            ArrayList<String> allowCardNames = new ArrayList<>();
            ArrayList<RAKBranchList.Data> otherBranches = new ArrayList<>();

            for (int i = 0; i < filteredBranches.size(); i++) {
                if (!filteredBranches.get(i).getBranch_name().equals(headerName)) {
                    allowCardNames.add(filteredBranches.get(i).getBranch_name());
                    otherBranches.add(filteredBranches.get(i));
                }
            }

            VHItem VHitem = (VHItem) holder;
            for (int i = 0; i < allowCardNames.size(); i++) {
                // With filtered branches X, Y, Z and header Y, position 2 reads index 1 and shows
                // Z. Every pass sets the same text; with an empty list no text is set.
                String bankName = allowCardNames.get(position - 1);
                VHitem.tvName.setText(bankName);
            }

            VHitem.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch comes from the same p - 1 index as the shown name, using the
                    // position captured at bind time.
                    finishWithResult(holder.tvName.getText().toString(), otherBranches.get(position - 1).getBank_id(), otherBranches.get(position - 1).getBranch_id(), otherBranches.get(position - 1).getBranch_address1());
                }
            });

            VHitem.rbBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishWithResult(holder.tvName.getText().toString(), otherBranches.get(position - 1).getBank_id(), otherBranches.get(position - 1).getBranch_id(), otherBranches.get(position - 1).getBranch_address1());
                }
            });

        } else {
            // Without a header, position p is index p of filteredBranches, read again at click
            // time.
            holder.tvName.setText(filteredBranches.get(position).getBranch_name());
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishWithResult(filteredBranches.get(position).getBranch_name(), filteredBranches.get(position).getBank_id(),
                            filteredBranches.get(position).getBranch_id(), filteredBranches.get(position).getBranch_address1());
                }
            });
            holder.rbBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishWithResult(filteredBranches.get(position).getBranch_name(), filteredBranches.get(position).getBank_id(),
                            filteredBranches.get(position).getBranch_id(), filteredBranches.get(position).getBranch_address1());
                }
            });
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rbBank)
        RadioButton rbBank;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife picks the binding for the runtime class of this, so for a header or item
            // holder this call already fills both the base fields and the subclass's fields.
            ButterKnife.bind(this, v);
        }
    }

    public class VHHeader extends ViewHolder {
        /**
         * These fields hide the base ones of the same names; holder.tvName in onBindViewHolder
         * reaches the base field, which holds the same view.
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

    public class VHItem extends ViewHolder {
        @BindView(R.id.rbBank)
        RadioButton rbBank;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llContainer)
        LinearLayout llContainer;

        public VHItem(View v) {
            super(v);
            // Like the header, this is bound once through the base constructor and again here.
            ButterKnife.bind(this, v);
        }
    }
}
