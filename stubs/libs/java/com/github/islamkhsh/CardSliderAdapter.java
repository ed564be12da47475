/*
 * Stand-in for CardSlider (com.github.islamkhsh:cardslider), not served by Maven Central; only the
 * members this app calls.
 */
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a {@link CardSliderViewPager}: subclasses bind each card in {@link #bindVH}.
 */
public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public CardSliderAdapter() {
    }

    /**
     * Fills the card at the given position.
     */
    public abstract void bindVH(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindVH(holder, position);
    }
}
