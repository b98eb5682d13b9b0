/*
 * Wraps the hide step for the charge preview page's foreground thumbnail as a Kotlin Function0. It
 * keeps the view holder and reads that holder's binding only when invoked, so the view it hides is
 * the one bound at that moment.
 */
package com.bralerix.ui.detail.charge.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Completion callback for the foreground thumbnail fade-out in WelroLixPreviewViewHolder; hides
 * that image so it stays hidden afterwards.
 */
public final class ClearChargeImageAction extends Lambda implements Function0 {

    public final WelroLixPreviewAdapter.WelroLixPreviewViewHolder holder;

    public ClearChargeImageAction(WelroLixPreviewAdapter.WelroLixPreviewViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Targets foregroundImage, the same view the holder fades out in bind.
        AppCompatImageView imageView = holder.binding.foregroundImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.wallpaperIV");
        AppUtils.hideView(imageView);
        // Returns Unit because Function0 must return an object.
        return Unit.INSTANCE;
    }
}
