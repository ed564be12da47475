/*
 * Feeds a card slider with one card per drawable resource id in tipImages and reports taps by
 * position to OnTipClickListener. The slider library calls onCreateViewHolder to inflate each card
 * and bindVH to fill it. bindVH sets the image and a click handler for each card.
 */
package com.branolia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.islamkhsh.CardSliderAdapter;
import com.branolia.app.R;

public class TipsAdapter extends CardSliderAdapter<TipsAdapter.TipsHolder> {

    /**
     * Drawable resource ids. The array length is the card count, and index i is card i.
     */
    int[] tipImages;
    OnTipClickListener listener;

    public TipsAdapter(int[] tipImages, OnTipClickListener listener) {
        this.tipImages = tipImages;
        this.listener = listener;
    }

    @Override
    public void bindVH(TipsHolder holder, int position) {
        holder.ivTip.setImageResource(tipImages[position]);
        holder.ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the card binds, so the listener receives the index
                // into tipImages.
                listener.onTipClick(position);
            }
        });
    }

    @Override
    public TipsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tips, parent, false);
        return new TipsHolder(v);
    }

    @Override
    public int getItemCount() {
        return tipImages.length;
    }


    class TipsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTip)
        ImageView ivTip;

        public TipsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnTipClickListener {
        void onTipClick(int position);
    }
}
