package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.branolia.app.R;

/**
 * Pages of the tips shown after sign-up. The three arrays are parallel: page i shows images[i]
 * with titles[i] and subtitles[i].
 */
public class TipsPagerAdapter extends PagerAdapter {

    private final Context context;
    private final int[] images;
    private final String[] titles;
    private final String[] subtitles;

    public TipsPagerAdapter(Context context, int[] images, String[] titles, String[] subtitles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_tips_page, container, false);
        ((ImageView) page.findViewById(R.id.ivPageImage)).setImageResource(images[position]);
        ((TextView) page.findViewById(R.id.tvPageTitle)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.tvPageSubtitle)).setText(subtitles[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
