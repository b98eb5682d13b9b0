/*
 * Zero-argument callback that hides the wallpaper thumbnail of one WallpaperDetailAdapter page;
 * the holder passes it to AppUtils.fadeOutView when background content takes over the preview.
 */
package com.bralerix.ui.detail.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearWallpaperImageAction extends Lambda implements Function0 {

    public final WallpaperDetailAdapter.WallpaperDetailViewHolder holder;

    public ClearWallpaperImageAction(WallpaperDetailAdapter.WallpaperDetailViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView imageView = holder.binding.wallpaperImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.wallpaperIV");
        AppUtils.hideView(imageView);
        // Function0 must return an object, so Unit is returned and callers receive no value.
        return Unit.INSTANCE;
    }
}
