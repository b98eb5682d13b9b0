package com.tallatro.widget.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import app.graphics.PlayerBufferHolder;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;

import y3.b1_2;
import y3.g0_2;

import animation.AnimatedView;

/**
 * Background view that plays a video from a Uri, with no visible controls.
 */
public final class VideoBackgroundView extends PlayerView implements AnimatedView<Uri> {

    public b1_2 player;

    public VideoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zoom fills the view and crops the video rather than leaving bars.
        setResizeMode(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseController(false);
    }

    @Override
    public void setData(Uri data) {
        // A null Uri tears the player down instead of leaving the old one bound.
        if (data != null) {
            b1_2 p = new PlayerBufferHolder(getContext()).createPlayer();
            p.M(Collections.singletonList(g0_2.b(data)));
            p.prepare();
            player = p;
        } else {
            release();
        }
    }

    @Override
    public void start() {
        // Attaches the current player, which may be null, before playback is requested.
        setPlayer(player);
        b1_2 p = player;
        if (p != null) {
            p.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        b1_2 p = player;
        if (p != null) {
            p.setPlayWhenReady(false);
        }
    }

    @Override
    public void release() {
        b1_2 p = player;
        if (p != null) {
            p.setPlayWhenReady(false);
        }
        setPlayer(null);

        b1_2 p2 = player;
        if (p2 != null) {
            p2.J();
        }

        player = null;
    }
}
