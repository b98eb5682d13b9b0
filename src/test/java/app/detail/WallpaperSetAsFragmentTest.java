/*
 * Drives WallpaperSetAsFragment inside a FragmentActivity for still, gravity, parallax and video
 * wallpapers fetched by key from a ContentServer. open loads the Wallpaper through
 * WallpaperRepository, passes it as the ARG_WALLPAPER argument and commits a new fragment; each
 * test then clicks one of the binding's buttons. For live kinds, picker waits for the started
 * activity and checks that it is the live wallpaper change action with the expected service
 * component. For still images, await polls ShadowWallpaperManager's per-screen bitmaps.
 * GravityStore's static state is read to confirm the stored elements, and one test sets its
 * listener so it takes the part of a running engine.
 */
package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.kk.parallax.wallpaper.ParallaxWallpaperService;
import com.tallatro.gwp.GravityWallpaperService;
import com.tallatro.videowallpaper.VideoWallpaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.charge.network.WallpaperRepository;
import app.retrofit.ApiClient;
import gravity.GravityStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.ContentServer;

/** Set as: a still image reaches the chosen screen; a live kind is stored and its service picked. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSetAsFragmentTest {
    private ContentServer server;
    private FragmentActivity activity;
    private WallpaperSetAsFragment fragment;

    @Before
    public void start() {
        // The shared AndroidViewModel factory would keep an earlier test's Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it with commitNow.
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
        // The "balls" wallpaper leaves two elements in GravityStore before any picker result comes
        // back.
        assertEquals(2, GravityStore.boxElements.getElements().size());
        // Answering the picker request with RESULT_OK is followed by a check that the
        // gravity_wallpaper preference now holds a value.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertNotNull(activity.getSharedPreferences("gravity_wallpaper_settings", 0).getString("gravity_wallpaper", null));
    }

    @Test
    public void parallaxIsStoredAndItsServicePicked() throws Exception {
        open("hills");
        fragment.binding.setAsWallpaperTV.performClick();
        picker(ParallaxWallpaperService.class);
        // The service is created through Robolectric so its engine can be built and read the
        // parallax data stored by the click above.
        ParallaxWallpaperService service = Robolectric.setupService(ParallaxWallpaperService.class);
        ParallaxWallpaperService.ParallaxEngine engine = (ParallaxWallpaperService.ParallaxEngine) service.onCreateEngine();
        com.tallatro.gwp.GravityWallpaperServiceTest.attach(engine);
        engine.onCreate(engine.getSurfaceHolder());
        // Two parallax elements for "hills" show that the data stored by the fragment reached the
        // engine.
        assertEquals(2, engine.surfaceView.getParallax().getElements().size());
        // Ends the lifecycle of the engine started above.
        engine.onDestroy();
    }

    // A still image goes to the screen the user picks: home, lock or both.
    @Test
    public void imageReachesTheChosenScreen() throws Exception {
        // The shadow keeps a separate bitmap per flag, so each screen can be checked on its own.
        ShadowWallpaperManager manager = shadowOf(activity.getSystemService(WallpaperManager.class));
        open("lake");
        fragment.binding.setAsLockscreenTV.performClick();
        await(() -> manager.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        // Choosing the lock screen only must leave the home-screen bitmap empty.
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM));
        Bitmap lake = manager.getBitmap(WallpaperManager.FLAG_LOCK);
        open("rose");
        // A second fragment is added to the same activity, and its click is the one being tested.
        fragment.binding.setAsBothTV.performClick();
        await(() -> manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // Both flags hold the very same Bitmap instance, so one image was applied to both screens.
        assertSame(manager.getBitmap(WallpaperManager.FLAG_SYSTEM), manager.getBitmap(WallpaperManager.FLAG_LOCK));
        // The lock bitmap is no longer the lake image, so setting both replaced the earlier
        // lock-screen choice.
        assertNotSame(lake, manager.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    // The video is downloaded, its local path kept for the service, and the video service picked.
    @Test
    public void videoIsStoredAndItsServicePicked() throws Exception {
        open("rain");
        fragment.binding.setAsWallpaperTV.performClick();
        picker(VideoWallpaperService.class);
        // The stored path is a URI string; File.length() is 0 for a missing file, so the check
        // below covers both that the file exists and that it is not empty.
        String path = activity.getSharedPreferences("video_wallpaper_setting", 0).getString("video_path", null);
        assertTrue(path, new File(android.net.Uri.parse(path).getPath()).length() > 0);
    }

    // With the gravity wallpaper already current, its running engine takes the new elements; no picker.
    @Test
    public void runningGravityWallpaperTakesTheNewElements() throws Exception {
        // setWallpaperComponent requires this permission, so it is granted first; the method is
        // not in the public SDK, hence the reflective call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity.getSystemService(WallpaperManager.class), "setWallpaperComponent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(ComponentName.class, new ComponentName(activity, GravityWallpaperService.class)));
        // A one-element array lets the listener lambda write the elements it receives.
        com.tallatro.jbox2d.BoxElements[] running = new com.tallatro.jbox2d.BoxElements[1];
        GravityStore.listener = elements -> running[0] = elements;
        open("balls");
        fragment.binding.setAsWallpaperTV.performClick();
        await(() -> running[0] != null);
        // The listener is static, so it is cleared before the assertions and a failure cannot
        // leave it set for later tests.
        GravityStore.listener = null;
        assertEquals(2, running[0].getElements().size());
        // No activity started for a result means the live wallpaper picker was skipped.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private void open(String key) throws Exception {
        Wallpaper wallpaper = (Wallpaper) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WallpaperRepository.INSTANCE.getWallpaper(key, cont));
        Bundle arguments = new Bundle();
        arguments.putParcelable(WallpaperSetAsFragment.ARG_WALLPAPER, wallpaper);
        fragment = new WallpaperSetAsFragment();
        fragment.setArguments(arguments);
        // android.R.id.content is the activity's content root; commitNow attaches the fragment at
        // once, before the idle that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the work the fragment posted to the main looper while it was being created.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The system's live wallpaper picker, asked for with the service preset.
    private Intent picker(Class<?> service) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult takes the next request off the queue, so the assignment
        // inside the lambda keeps it once found.
        await(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        Intent intent = started[0].intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The service the picker opens on is carried as a ComponentName in
        // EXTRA_LIVE_WALLPAPER_COMPONENT.
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(service.getName(), component.getClassName());
        return intent;
    }

    /**
     * Up to 500 rounds of a main-looper idle and a 10 ms sleep, about 5 seconds; it returns
     * quietly on timeout and leaves the failure to the assertions.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
