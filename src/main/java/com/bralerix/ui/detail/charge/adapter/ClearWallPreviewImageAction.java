package com.bralerix.ui.detail.charge.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import jm.j_2;
import jm.k_2;

import im.a_2;

import yl.m_2;

/**
 * Completion callback for the wallpaper thumbnail fade-out in WallPreviewViewHolder; hides that
 * image so it stays hidden afterwards.
 */
public final class ClearWallPreviewImageAction extends k_2 implements a_2 {

    public final WelroLixPreviewAdapter.WallPreviewViewHolder holder;

    public ClearWallPreviewImageAction(WelroLixPreviewAdapter.WallPreviewViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView imageView = holder.binding.wallpaperImage;
        j_2.h(imageView, "binding.wallpaperIV");
        AppUtils.hideView(imageView);
        return m_2.a;
    }
}
