/*
 * Shows an image from a Uri as a view background, loading it into this view through Glide.
 */
package com.tallatro.widget.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public final class ImageBackgroundView extends AppCompatImageView {

    public ImageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setData(Uri imageUri) {
        // Center-crop scales the image to cover the whole view while keeping its aspect ratio,
        // cropping the overflow.
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(imageUri).into(this);
    }
}
