package com.bralerix.ui.detail.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import jm.j_2;
import jm.k_2;

import im.a_2;

import yl.m_2;

/**
 * Completion callback for the thumbnail fade-out in WallpaperDetailViewHolder; hides that image so
 * it stays hidden after the fade.
 */
public final class ClearWallpaperImageAction extends k_2 implements a_2 {

    public final WallpaperDetailAdapter.WallpaperDetailViewHolder holder;

    public ClearWallpaperImageAction(WallpaperDetailAdapter.WallpaperDetailViewHolder holder) {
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
