package com.branolia.view.customviews;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for loading remote images (flags, profile pictures) into ImageViews:
 * {@code ImageLoader.with(context).load(url).into(imageView)}. It hands the work to Glide.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
