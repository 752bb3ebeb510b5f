/*
 * A single shared loader that sends every picture, avatars included, through the same Picasso
 * request.
 */
package com.valrira.cartstudy.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads pictures from their URLs into views, through Picasso.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
        // An empty url is passed as null because Picasso refuses an empty path; with null, Picasso
        // makes no request.
        Picasso.with(imageView.getContext()).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }

    public void loadAvatar(String url, ImageView imageView) {
        loadImage(url, imageView);
    }
}
