package com.valtavia.jmsxsj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    private static GlideUtils instance;

    private GlideUtils() {
    }

    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    /**
     * Loads a network image (full URL) into imageView.
     */
    public void show(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows a drawable or mipmap resource.
     */
    public void show(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Shows resId, with placeholderId in the view until it is loaded.
     */
    public void show(Context context, int placeholderId, int resId, ImageView imageView) {
        Glide.with(context).load(resId).placeholder(placeholderId).into(imageView);
    }
}
