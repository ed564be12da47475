/*
 * Stand-in for CardSlider (com.github.islamkhsh:cardslider), not served by Maven Central; only the
 * members this app calls.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal slider of cards: a RecyclerView laid out in one row that snaps to one card at a time.
 */
public class CardSliderViewPager extends RecyclerView {

    public CardSliderViewPager(Context context) {
        super(context);
        init(context);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setAdapter(CardSliderAdapter<?> adapter) {
        super.setAdapter(adapter);
    }
}
