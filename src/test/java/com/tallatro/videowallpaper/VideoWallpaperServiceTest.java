/*
 * Checks that the video wallpaper engine plays the URI stored through ResourceIndex and follows a
 * later setVideoUri call, because while alive it is registered as ResourceIndex.videoUriReceiver.
 * It reuses GravityWallpaperServiceTest.attach so onCreate can run without a wallpaper host. It
 * tears down the surface before the engine, after which the receiver must be cleared.
 */
package com.tallatro.videowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tallatro.gwp.GravityWallpaperServiceTest;

import video.ResourceIndex;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    // The engine plays the saved video and switches when set-as picks another one.
    @Test
    public void enginePlaysSavedVideoAndSwitches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri first = Uri.parse("file:///data/rain.mp4");
        Uri second = Uri.parse("file:///data/sea.mp4");
        // Stored before the service starts, so onCreate finds the first video.
        ResourceIndex.setVideoUri(app, first);

        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        VideoWallpaperService.WallpaperEngine engine = (VideoWallpaperService.WallpaperEngine) service.onCreateEngine();
        GravityWallpaperServiceTest.attach(engine);
        engine.onCreate(engine.getSurfaceHolder());
        assertEquals(first, engine.player.getCurrentMediaItem().localConfiguration.uri);
        // The renderer draws from the same player instance that the engine controls.
        assertSame(engine.player, engine.renderer.player);
        assertSame(engine, ResourceIndex.videoUriReceiver);

        ResourceIndex.setVideoUri(app, second);
        // No looper idle comes between the calls, so the switch has to happen within setVideoUri
        // itself.
        assertEquals(second, engine.player.getCurrentMediaItem().localConfiguration.uri);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
        assertNull(ResourceIndex.videoUriReceiver);
    }
}
