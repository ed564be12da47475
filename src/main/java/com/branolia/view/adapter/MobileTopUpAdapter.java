/*
 * Lists saved mobile top-up beneficiaries with their nickname, a number chosen by category and a
 * pending marker, and sends two actions out through listeners. A tap on the row calls
 * OnTopUpClickListener with the beneficiary id and status. A tap on the remove icon opens a
 * confirmation dialog; on Ok it records pendingDeletePosition and calls confirmRemove, which
 * reports the beneficiary to OnBeneficiaryRemoveListener. The row is dropped from the shared list
 * only when removePending is called afterwards.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.branolia.app.R;
import com.branolia.pojo.IntlBenefList;

import java.util.List;

import app.core.config.AppConstants;

public class MobileTopUpAdapter extends RecyclerView.Adapter<MobileTopUpAdapter.ViewHolder> {
    private String displayNumber;
    Context context;
    /**
     * This is the caller's list, not a copy, so removePending changes the caller's data too.
     */
    final List<IntlBenefList.DataList> beneficiaries;
    public interface OnTopUpClickListener {
        void onTopUp(String benefId, String status);
    }

    OnTopUpClickListener topUpListener;
    public interface OnBeneficiaryRemoveListener {
        /**
         * before_size is the list size before any row is removed.
         */
        void onRemove(String benefId, String category, int before_size);
    }

    String category;
    String regionCode;
    OnBeneficiaryRemoveListener removeListener;
    /**
     * -1 means no delete is pending; DeleteConfirmListener sets it, and removePending uses it and
     * resets it.
     */
    int pendingDeletePosition = -1;

    public MobileTopUpAdapter(Context context, List<IntlBenefList.DataList> beneficiaries,
                              String category, boolean show_title, String regionCode,
                              OnBeneficiaryRemoveListener removeListener,
                              OnTopUpClickListener topUpListener) {
        this.context=context;
        this.beneficiaries=beneficiaries;
        this.category=category;
        this.regionCode=regionCode;
        FirebaseAnalytics.getInstance(context);
        this.removeListener=removeListener;
        this.topUpListener = topUpListener;
    }

    final void confirmRemove(String benefId) {
        // With 3 beneficiaries this reports 3, because the row is still in the list at this point.
        removeListener.onRemove(benefId,category,beneficiaries.size());
    }

    public void removePending()
    {
        // drops the row whose removal was confirmed in the dialog
        if (pendingDeletePosition != -1) {
            // Because the argument is an int, List.remove drops the entry at that index, not a
            // matching object.
            beneficiaries.remove(pendingDeletePosition);
            notifyDataSetChanged();
            notifyItemRangeChanged(pendingDeletePosition, beneficiaries.size());
        }
        // The reset happens on every call, so calling again removes nothing more until another
        // delete is confirmed.
        pendingDeletePosition=-1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(beneficiaries.get(position).getIn_nick_name());
        // Only the category equal to FORMATTED_NUMBER_CATEGORY, ignoring case, shows fmt_mob_num;
        // every other category shows mob_num.
        if (category.equalsIgnoreCase(AppConstants.FORMATTED_NUMBER_CATEGORY)) {
            displayNumber = beneficiaries.get(position).getFmt_mob_num();
            holder.tvNumber.setText(beneficiaries.get(position).getFmt_mob_num());
        }
        else {
            displayNumber = beneficiaries.get(position).getMob_num();
            holder.tvNumber.setText(beneficiaries.get(position).getMob_num());
        }

        // Only a status of exactly "1" shows the pending marker; the else branch hides it so a
        // recycled row does not keep an earlier row's marker.
        if(beneficiaries.get(position).getStatus().equals("1"))
            holder.llPending.setVisibility(View.VISIBLE);
        else holder.llPending.setVisibility(View.GONE);

        // A fresh listener carries this bind's position to the delete dialog.
        holder.ivRemove.setOnClickListener(new MobileTopUpAdapter$DeleteClickListener(this,position));

        holder.rlTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition=position;
                topUpListener.onTopUp(beneficiaries.get(position).getBenef_id(),beneficiaries.get(position).getStatus());
            }
        });
    }

    /**
     * Records the last tapped row's position; it is written when the row is tapped.
     */
    int selectedPosition;
    @Override
    public MobileTopUpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.row_top_up, parent, false);
        return new MobileTopUpAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;
        @BindView(R.id.rlTopup)
        RelativeLayout rlTopup;

        @BindView(R.id.llPending)
        LinearLayout llPending;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
