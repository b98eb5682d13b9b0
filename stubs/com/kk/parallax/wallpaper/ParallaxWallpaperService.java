/*
 * Stand-in for the outside 3D parallax renderer's live wallpaper (com.kk.parallax.wallpaper.
 * ParallaxWallpaperService). Its engine reads the Parallax JSON the app stores in preferences
 * parallax_wallpaper_setting/parallax_image, takes later changes through ParallaxCallbacks, and
 * hands the model to a ParallaxSurfaceView drawn on the wallpaper surface.
 */
package com.kk.parallax.wallpaper;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.kk.parallax3d.gl.view.ParallaxSurfaceView;
import com.kk.parallax3d.model.Parallax;

import app.parallax.ParallaxCallbacks;

public class ParallaxWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ParallaxEngine();
    }

    public class ParallaxEngine extends Engine implements ParallaxCallbacks.ParallaxListener {
        public ParallaxSurfaceView surfaceView;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Parallax parallax = null;
            String json = getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE)
                    .getString("parallax_image", null);
            if (json != null) {
                try {
                    parallax = ParallaxCallbacks.gsonLazy.getValue().fromJson(json, Parallax.class);
                } catch (Exception ignored) {
                }
            }
            if (parallax == null) return;
            surfaceView = new ParallaxSurfaceView(ParallaxWallpaperService.this, null) {
                @Override
                public SurfaceHolder getHolder() {
                    return ParallaxEngine.this.getSurfaceHolder();
                }
            };
            surfaceView.setParallax(parallax);
            if (!isPreview()) ParallaxCallbacks.listener = this;
        }

        @Override
        public void onParallaxChanged(Parallax parallax) {
            if (surfaceView != null) surfaceView.setParallax(parallax);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (surfaceView == null) return;
            if (visible) surfaceView.onResume();
            else surfaceView.onPause();
        }

        @Override
        public void onDestroy() {
            if (ParallaxCallbacks.listener == this) ParallaxCallbacks.listener = null;
            if (surfaceView != null) surfaceView.releaseSurface();
            super.onDestroy();
        }
    }
}
