/*
 * Zero-argument callback that hides the wallpaper thumbnail of a WallPreviewViewHolder; the holder
 * passes it to AppUtils.fadeOutView once background content from the charge resource is set.
 */
package com.bralerix.ui.detail.charge.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearWallPreviewImageAction extends Lambda implements Function0 {

    public final WelroLixPreviewAdapter.WallPreviewViewHolder holder;

    public ClearWallPreviewImageAction(WelroLixPreviewAdapter.WallPreviewViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView imageView = holder.binding.wallpaperImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.wallpaperIV");
        AppUtils.hideView(imageView);
        // Unit is returned only to satisfy Function0's object result.
        return Unit.INSTANCE;
    }
}
