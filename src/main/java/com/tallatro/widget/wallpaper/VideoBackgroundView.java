/*
 * Plays a video Uri as a full-bleed background with no controls, using an ExoPlayer. setData
 * builds and prepares a fresh player but does not attach it to the view. start attaches it and
 * begins playback, and stop pauses it. release detaches the player and frees it, leaving the field
 * null. Each new Uri replaces the previous player, and null data only releases.
 */
package com.tallatro.widget.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import app.graphics.PlayerBufferHolder;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;

import animation.AnimatedView;

public final class VideoBackgroundView extends PlayerView implements AnimatedView<Uri> {

    public SimpleExoPlayer player;

    public VideoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zoom resizing fills the view and crops the video instead of letterboxing it.
        setResizeMode(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseController(false);
    }

    @Override
    public void setData(Uri data) {
        if (data != null) {
            // The old player is released first, so at most one player exists per view.
            release();
            SimpleExoPlayer p = new PlayerBufferHolder(getContext()).createPlayer();
            p.setMediaItems(Collections.singletonList(MediaItem.fromUri(data)));
            p.prepare();
            player = p;
        } else {
            release();
        }
    }

    @Override
    public void start() {
        // With no player this attaches null, leaving the view without a player.
        setPlayer(player);
        SimpleExoPlayer p = player;
        if (p != null) {
            p.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        SimpleExoPlayer p = player;
        if (p != null) {
            p.setPlayWhenReady(false);
        }
    }

    @Override
    public void release() {
        SimpleExoPlayer p = player;
        if (p != null) {
            p.setPlayWhenReady(false);
        }
        // The player is detached from the view before it is released.
        setPlayer(null);

        SimpleExoPlayer p2 = player;
        if (p2 != null) {
            p2.release();
        }

        player = null;
    }
}
