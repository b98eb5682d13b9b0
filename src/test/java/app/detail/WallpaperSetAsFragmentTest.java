package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.kk.parallax.wallpaper.ParallaxWallpaperService;
import com.tallatro.gwp.GravityWallpaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import app.charge.network.WallpaperRepository;
import app.retrofit.ApiClient;
import gravity.GravityStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.ContentServer;

/** Set as: a live kind is stored and its service picked. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSetAsFragmentTest {
    private ContentServer server;
    private FragmentActivity activity;
    private WallpaperSetAsFragment fragment;

    @Before
    public void start() {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Test
    public void gravityIsStoredAndItsServicePicked() throws Exception {
        open("balls");
        fragment.binding.setAsWallpaperTV.performClick();
        Intent picker = picker(GravityWallpaperService.class);
        assertEquals(2, GravityStore.boxElements.getElements().size());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertNotNull(activity.getSharedPreferences("gravity_wallpaper_settings", 0).getString("gravity_wallpaper", null));
    }

    @Test
    public void parallaxIsStoredAndItsServicePicked() throws Exception {
        open("hills");
        fragment.binding.setAsWallpaperTV.performClick();
        picker(ParallaxWallpaperService.class);
        ParallaxWallpaperService service = Robolectric.setupService(ParallaxWallpaperService.class);
        ParallaxWallpaperService.ParallaxEngine engine = (ParallaxWallpaperService.ParallaxEngine) service.onCreateEngine();
        com.tallatro.gwp.GravityWallpaperServiceTest.attach(engine);
        engine.onCreate(engine.getSurfaceHolder());
        assertEquals(2, engine.surfaceView.getParallax().getElements().size());
        engine.onDestroy();
    }

    private void open(String key) throws Exception {
        Wallpaper wallpaper = (Wallpaper) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WallpaperRepository.INSTANCE.getWallpaper(key, cont));
        Bundle arguments = new Bundle();
        arguments.putParcelable(WallpaperSetAsFragment.ARG_WALLPAPER, wallpaper);
        fragment = new WallpaperSetAsFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The system's live wallpaper picker, asked for with the service preset.
    private Intent picker(Class<?> service) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        Intent intent = started[0].intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(service.getName(), component.getClassName());
        return intent;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
