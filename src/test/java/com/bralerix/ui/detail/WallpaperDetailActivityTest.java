/*
 * Runs a wallpaper's detail screen against a local content server, whose address goes into the
 * static ApiClient.baseUrl before each test and is cleared after. One test loads the rewarded ad,
 * opens the unlock sheet, and waits until the unlock reaches both the view model and local
 * storage. The other applies an unlocked wallpaper and waits for the result page and the history
 * file. The helpers open the screen with its extras, flush fragment transactions, read stored
 * wallpapers through a blocking coroutine, and poll the main looper.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.result.WallpaperResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import app.detail.WallpaperDetailSheet;
import app.detail.WallpaperSetAsFragment;
import app.retrofit.ApiClient;
import app.welrolix.data.WallpaperFiles;
import app.welrolix.data.WallpapersLocalDataSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.ContentServer;

/** A wallpaper's page: unlock by the rewarded ad, then apply, which opens the result page. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {
    private ContentServer server;

    @Before
    public void start() {
        // Port 0 lets the server take any free port; its actual address comes back from baseUrl().
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        // The start screen registers the ad placements, "general_rewarded" among them.
        Robolectric.buildActivity(EntryActivity.class).create();
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so later code no longer points at the stopped server.
        ApiClient.baseUrl = null;
    }

    // A locked wallpaper's button opens the unlock sheet; the rewarded ad (stand-in) unlocks it and
    // the unlock is kept in history.json.
    @Test
    public void lockedWallpaperIsUnlockedByTheRewardedAd() throws Exception {
        WallpaperDetailActivity activity = open(new Wallpaper(0, "night", "Starry Night", null, "night_thumb.png", null, new Lock(Lock.LOCK_VIDEO)));
        // A LOCK_VIDEO wallpaper opens locked.
        assertEquals(Boolean.FALSE, activity.getLoadingViewModel().unlockedState.getValue());
        // As the wallpaper tab does, the rewarded ad is loaded ahead.
        AdInstance rewarded = AdConfigRegistry.instance.findConfig("general_rewarded");
        AdConfigRegistry.instance.load(activity, "general_rewarded", null);
        // The sheet's click below comes only once the rewarded ad reports ready.
        await(() -> rewarded.isReady(null));
        // Invoking the list adapter's retryAction is what brings up the sheet tagged "unlock"
        // here.
        activity.listAdapter.retryAction.invoke();
        WallpaperDetailSheet sheet = (WallpaperDetailSheet) find(activity, "unlock");
        sheet.binding.unlockLayout.performClick();
        await(() -> Boolean.TRUE.equals(activity.getLoadingViewModel().unlockedState.getValue()));
        // The unlock is stored asynchronously, so the test waits for the "night" entry before
        // reading it.
        await(() -> stored().stream().anyMatch(w -> w.getKey().equals("night")));
        // Only the first stored entry is checked, and storage is read again to get it.
        assertFalse(WallpaperKt.isLocked(stored().get(0)));

        // Unlocked, the sheet's button asks for the set-as choice.
        sheet.binding.unlockLayout.performClick();
        assertNotNull(find(activity, "set_as"));
    }

    // Applying an unlocked wallpaper saves it and opens the result page.
    @Test
    public void applyingOpensTheResultPage() throws Exception {
        WallpaperDetailActivity activity = open(new Wallpaper(0, "lake", "Quiet Lake", null, "lake_thumb.png", null, new Lock(Lock.LOCK_NONE)));
        // The page has its picture from the server before the user applies it.
        await(() -> activity.getViewModel().wallpaper.getContent() != null);
        activity.listAdapter.retryAction.invoke();
        ((WallpaperSetAsFragment) find(activity, "set_as")).binding.setAsWallpaperTV.performClick();
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity removes
        // each intent it returns.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WallpaperResultActivity.class.getName(), next[0].getComponent().getClassName());
        // The history file is written asynchronously after the result page starts.
        await(() -> WallpaperFiles.historyFile().exists());
        assertEquals("lake", stored().get(0).getKey());
    }

    private static WallpaperDetailActivity open(Wallpaper wallpaper) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("source", "wallpaper_page").putExtra("wallpaper", wallpaper);
        return Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
    }

    /**
     * Pending transactions run and the looper is drained first, so a fragment committed just
     * before is found. Null comes back when no fragment has the tag.
     */
    private static androidx.fragment.app.Fragment find(WallpaperDetailActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<Wallpaper> stored() {
        try {
            // runBlocking runs the suspend getWallpapers from Java, with the lambda passing its
            // continuation on. The result comes back as Object and is cast.
            return (List<Wallpaper>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> WallpapersLocalDataSource.INSTANCE.getWallpapers(cont));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, which is wrapped here so callers need no
            // handler.
            throw new RuntimeException(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a looper drain then a 10 ms sleep, about 5 s. On timeout it
        // returns quietly and the next assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
