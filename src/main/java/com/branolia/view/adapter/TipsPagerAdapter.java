package com.branolia.view.adapter;

import android.content.Context;

/**
 * Pages of the tips shown after sign-up: the same image, title and subtitle pages as the welcome
 * screen's slides.
 */
public class TipsPagerAdapter extends LaunchPagerAdapter {

    public TipsPagerAdapter(Context context, int[] images, String[] titles, String[] subtitles) {
        super(context, images, titles, subtitles);
    }
}
