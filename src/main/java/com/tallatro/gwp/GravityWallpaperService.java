/*
 * Runs a live wallpaper whose engine draws a JBox2D scene through a GL gravity view rendered onto
 * the wallpaper's own surface. On creation the engine takes the scene's box elements from
 * GravityStore, or, for the real wallpaper, parses them from a JSON preference and caches them
 * there; without elements no view is made. A non-preview engine then becomes GravityStore's single
 * listener, so later element changes reach its view through onBoxElementsChanged. Visibility
 * changes pause or resume the view, and destruction unregisters the engine before releasing the
 * view's GL, physics and loader state.
 */
package com.tallatro.gwp;

import android.content.Context;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.gl.GLGravityView;
import com.tallatro.jbox2d.model.BitmapElement;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;

import app.elements.SensorSource;

import gravity.GravityStore;

import app.jbox2d.data.BoxElementsLoader;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

import renderer.BoxRenderer;

import shader.ShaderProgram;

import work.LoadTask;

public final class GravityWallpaperService extends WallpaperService {

    public final class WallpaperEngine extends WallpaperService.Engine implements GravityStore.Listener {

        public final Context context;

        /**
         * Stays null when onCreate found no box elements, which is why every callback below checks
         * it first.
         */
        public WallpaperSurfaceView surfaceView;

        public final class WallpaperSurfaceView extends GLGravityView {

            public WallpaperSurfaceView(Context context) {
                super(context, null);
            }

            // Draws into the wallpaper engine's surface instead of a window surface.
            @Override
            public SurfaceHolder getHolder() {
                SurfaceHolder surfaceHolder = WallpaperEngine.this.getSurfaceHolder();
                return surfaceHolder;
            }

            // Frees the GL objects, the physics world and pending loads, then detaches the view.
            public final void release() {
                // Stops the renderer before deleting its GL objects; resetting textureId to 0
                // makes the texture check below skip a second delete if release runs again.
                BoxRenderer boxRenderer = this.renderer;
                boxRenderer.stop();
                int textureId = boxRenderer.textureId;
                if (textureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                    boxRenderer.textureId = 0;
                }
                ShaderProgram primaryProgram = boxRenderer.primaryProgram;
                if (primaryProgram != null) {
                    GLES20.glDeleteProgram(primaryProgram.programId);
                }
                ShaderProgram secondaryProgram = boxRenderer.secondaryProgram;
                if (secondaryProgram != null) {
                    GLES20.glDeleteProgram(secondaryProgram.programId);
                }
                // Stopping the sensor and dropping its impulse listener keeps sensor callbacks
                // from reaching a renderer whose world is being torn down.
                SensorSource sensorSource = boxRenderer.sensorSource;
                if (sensorSource != null) {
                    sensorSource.stopListening();
                }
                SensorSource currentSensorSource = boxRenderer.sensorSource;
                if (currentSensorSource != null) {
                    currentSensorSource.impulseListener = null;
                }
                // Bodies are destroyed while holding the map's lock; null entries are skipped, and
                // the map is cleared even when there is no world.
                synchronized (boxRenderer.bodies) {
                    World world = boxRenderer.world;
                    if (world != null) {
                        for (Map.Entry<BitmapElement, Body> entry : boxRenderer.bodies.entrySet()) {
                            Body body = entry.getValue();
                            if (body == null) {
                                continue;
                            }
                            world.destroyBody(body);
                        }
                    }
                    boxRenderer.bodies.clear();
                }
                boxRenderer.world = null;
                BoxElementsLoader boxElementsLoader = this.loader;
                // Cancels the loader's job if it is still active, then cancels each queued load
                // with interruption and empties the list, so pending loads are abandoned along
                // with the view.
                if (boxElementsLoader.job.isActive()) {
                    boxElementsLoader.job.cancel(null);
                }
                Iterator iterator = boxElementsLoader.tasks.iterator();
                while (iterator.hasNext()) {
                    Future future = (LoadTask) iterator.next();
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                boxElementsLoader.tasks.clear();
                // The engine never adds this view to a window, so the detach callback is invoked
                // by hand to run the view's window teardown.
                onDetachedFromWindow();
            }
        }

        public WallpaperEngine(Context context) {
            this.context = context;
        }

        @Override
        public final void onBoxElementsChanged(BoxElements boxElements) {
            // Called by GravityStore on the registered engine; an engine without a view ignores
            // the update.
            GLGravityView gLGravityView = this.surfaceView;
            if (gLGravityView != null) {
                gLGravityView.setBoxElements(boxElements);
            }
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            BoxElements boxElements;
            super.onCreate(surfaceHolder);
            // A preview takes only the cached elements; the real wallpaper falls back to the saved
            // JSON when nothing is cached.
            if (isPreview()) {
                boxElements = GravityStore.boxElements;
            } else {
                Context context = GravityWallpaperService.this;
                boxElements = GravityStore.boxElements;
                if (boxElements == null) {
                    String string = context.getSharedPreferences("gravity_wallpaper_settings", 0).getString("gravity_wallpaper", null);
                    boxElements = null;
                    if (string != null) {
                        // Unparseable JSON is swallowed and leaves null, and that result is still
                        // cached, so corrupt data means no view is created.
                        try {
                            Gson value = (Gson) GravityStore.gson.getValue();
                            boxElements = value.fromJson(string, BoxElements.class);
                        } catch (Exception unused) {
                        }
                        GravityStore.boxElements = boxElements;
                    }
                }
            }
            if (boxElements == null) {
                return;
            }
            WallpaperSurfaceView wallpaperSurfaceView = new WallpaperSurfaceView(this.context);
            wallpaperSurfaceView.setBoxElements(boxElements);
            this.surfaceView = wallpaperSurfaceView;
            // Only the non-preview engine registers; the listener slot is static, so the last
            // non-preview engine created receives updates.
            if (isPreview()) {
                return;
            }
            GravityStore.listener = this;
        }

        @Override
        public final void onDestroy() {
            // The identity check keeps a destroyed older engine from clearing a newer engine's
            // registration.
            if (GravityStore.listener == this) {
                GravityStore.listener = null;
            }
            WallpaperSurfaceView wallpaperSurfaceView = this.surfaceView;
            if (wallpaperSurfaceView != null) {
                wallpaperSurfaceView.release();
            }
            super.onDestroy();
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Visible calls the view's onResume and hidden its onPause; an engine without a view
            // does nothing.
            if (visible) {
                GLGravityView gLGravityView = this.surfaceView;
                if (gLGravityView != null) {
                    gLGravityView.onResume();
                    return;
                }
                return;
            }
            GLGravityView gLGravityView2 = this.surfaceView;
            if (gLGravityView2 != null) {
                gLGravityView2.onPause();
            }
        }
    }

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        // Each engine gets the service itself as its context.
        return new WallpaperEngine(this);
    }
}
