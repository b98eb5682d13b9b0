package com.bralerix.ui.detail.charge.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

import jm.j_2;
import jm.k_2;

import im.a_2;

import yl.m_2;

/**
 * Completion callback for the foreground thumbnail fade-out in WelroLixPreviewViewHolder; hides
 * that image so it stays hidden afterwards.
 */
public final class ClearChargeImageAction extends k_2 implements a_2 {

    public final WelroLixPreviewAdapter.WelroLixPreviewViewHolder holder;

    public ClearChargeImageAction(WelroLixPreviewAdapter.WelroLixPreviewViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView imageView = holder.binding.foregroundImage;
        j_2.h(imageView, "binding.wallpaperIV");
        AppUtils.hideView(imageView);
        return m_2.a;
    }
}
