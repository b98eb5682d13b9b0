/*
 * Runs a live wallpaper that plays a saved video through an ExoPlayer feeding a GL renderer drawn
 * on the wallpaper's surface. onCreate builds the renderer, GL view and player only when a video
 * path is stored; otherwise all later callbacks find null fields and do nothing. A non-preview
 * engine becomes ResourceIndex's video receiver, so a new URI replaces the player's media.
 * Visibility starts or pauses playback and the GL thread, surface size changes update the
 * renderer's viewport, and surface destruction releases the player and the view.
 */
package com.tallatro.videowallpaper;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;
import java.util.Collections;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.graphics.PlayerBufferHolder;

import video.ResourceIndex;

import video.VideoRenderer;
import video.VideoUriReceiver;

public final class VideoWallpaperService extends WallpaperService {

    public final class WallpaperEngine extends WallpaperService.Engine implements VideoUriReceiver {

        public final Context context;

        /**
         * renderer, surfaceView and player are set together in onCreate; player goes back to null
         * once the surface is destroyed.
         */
        public VideoRenderer renderer;

        public VideoWallpaperSurfaceView surfaceView;

        public SimpleExoPlayer player;

        public final class VideoWallpaperSurfaceView extends GLSurfaceView {

            public VideoWallpaperSurfaceView(Context context) {
                super(context);
            }

            // Draws into the wallpaper engine's surface instead of a window surface.
            @Override
            public SurfaceHolder getHolder() {
                SurfaceHolder surfaceHolder = WallpaperEngine.this.getSurfaceHolder();
                return surfaceHolder;
            }

            public final void release() {
                // GLSurfaceView ends its render thread on detach; the engine never adds this view
                // to a window, so the call is made by hand.
                onDetachedFromWindow();
            }
        }

        public WallpaperEngine(Context context) {
            this.context = context;
        }

        @Override
        public final void onVideoUriChanged(Uri uri) {
            // Ignored once the player has been released; otherwise the playlist becomes this
            // single URI and is prepared again, keeping the current play-when-ready setting.
            SimpleExoPlayer videoPlayer = this.player;
            if (videoPlayer == null) {
                return;
            }
            videoPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(uri)));
            videoPlayer.prepare();
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            Uri uri;
            onSurfaceCreated(surfaceHolder);
            Context context = this.context;
            // Mode 0 is the private preferences mode; no stored path means no renderer, view or
            // player.
            String string = context.getSharedPreferences("video_wallpaper_setting", 0).getString("video_path", null);
            if (string == null) {
                uri = null;
            } else {
                uri = Uri.parse(string);
            }
            if (uri == null) {
                return;
            }
            this.renderer = new VideoRenderer(this.context);
            VideoWallpaperSurfaceView videoWallpaperSurfaceView = new VideoWallpaperSurfaceView(this.context);
            // The context version must be set before setRenderer, and render mode 1 draws frames
            // continuously rather than on request.
            videoWallpaperSurfaceView.setEGLContextClientVersion(2);
            videoWallpaperSurfaceView.setPreserveEGLContextOnPause(true);
            videoWallpaperSurfaceView.setRenderer(this.renderer);
            videoWallpaperSurfaceView.setRenderMode(1);
            this.surfaceView = videoWallpaperSurfaceView;
            SimpleExoPlayer videoPlayer = new PlayerBufferHolder(VideoWallpaperService.this).createPlayer();
            // Lets the player be called from threads other than its own without throwing.
            // (ExoPlayer 2.19 keeps this switch package-private.)
            try {
                Method wrongThread = SimpleExoPlayer.class.getDeclaredMethod("setThrowsWhenUsingWrongThread", boolean.class);
                wrongThread.setAccessible(true);
                wrongThread.invoke(videoPlayer, false);
            } catch (ReflectiveOperationException ignored) {
            }
            VideoRenderer videoRenderer = this.renderer;
            if (videoRenderer != null) {
                videoRenderer.setPlayer(videoPlayer);
            }
            this.player = videoPlayer;
            // The player is prepared without being told to play; playback begins when the engine
            // becomes visible.
            videoPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(uri)));
            videoPlayer.prepare();
            // Previews do not register, so URI changes reach only the real wallpaper.
            if (isPreview()) {
                return;
            }
            ResourceIndex.videoUriReceiver = this;
        }

        @Override
        public final void onDestroy() {
            // Destroying any non-preview engine clears the shared receiver slot.
            if (!isPreview()) {
                ResourceIndex.videoUriReceiver = null;
            }
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            VideoRenderer videoRenderer = this.renderer;
            // Skips when there is no renderer or the size is unchanged; a repeat 1080x2400 change
            // after a 1080x2400 one leaves the viewport alone.
            if (videoRenderer == null || (width == videoRenderer.width && height == videoRenderer.height)) {
                return;
            }
            videoRenderer.width = width;
            videoRenderer.height = height;
            videoRenderer.updateViewport();
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            SimpleExoPlayer videoPlayer = this.player;
            if (videoPlayer != null) {
                // Playback is stopped only if it was set to play, but the player is always
                // released and dropped, so later visibility and URI callbacks skip it.
                if (videoPlayer.getPlayWhenReady()) {
                    videoPlayer.setPlayWhenReady(false);
                    videoPlayer.stop();
                }
                videoPlayer.release();
                this.player = null;
            }
            VideoWallpaperSurfaceView videoWallpaperSurfaceView = this.surfaceView;
            if (videoWallpaperSurfaceView != null) {
                videoWallpaperSurfaceView.release();
            }
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // A null renderer means onCreate found no video, so there is nothing to resume or
            // pause.
            if (this.renderer == null) {
                return;
            }
            if (visible) {
                SimpleExoPlayer videoPlayer = this.player;
                if (videoPlayer != null) {
                    videoPlayer.setPlayWhenReady(true);
                }
                VideoWallpaperSurfaceView videoWallpaperSurfaceView = this.surfaceView;
                if (videoWallpaperSurfaceView != null) {
                    videoWallpaperSurfaceView.onResume();
                    return;
                }
                return;
            }
            SimpleExoPlayer videoPlayer2 = this.player;
            if (videoPlayer2 != null) {
                videoPlayer2.setPlayWhenReady(false);
            }
            VideoWallpaperSurfaceView videoWallpaperSurfaceView2 = this.surfaceView;
            if (videoWallpaperSurfaceView2 != null) {
                videoWallpaperSurfaceView2.onPause();
            }
        }
    }

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }
}
