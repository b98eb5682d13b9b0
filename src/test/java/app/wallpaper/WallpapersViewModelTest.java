/*
 * Checks that a wallpaper's lock and state objects decide whether it is locked, and that an unlock
 * saved by UnlockWallpaperCoroutine is applied to a fresh listed copy with the same key. The test
 * saves an unlocked copy first. It then gives WallpapersViewModel.syncState a list holding a
 * title, a free wallpaper and the locked listing, and waits for the view model to publish the
 * changed positions.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.welrolix.data.UnlockWallpaperCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class WallpapersViewModelTest {

    // A wallpaper stays locked until its lock type is unlocked; the unlock kept in history.json
    // unlocks the copy the server lists again.
    @Test
    public void storedUnlockUnlocksListedCopy() throws Exception {
        // listed has a video lock and no State, so isLocked is true. free uses LOCK_NONE, so it is
        // not locked.
        Wallpaper listed = new Wallpaper(0, "night", "Starry Night", null, "night_thumb.png", null, new Lock(Lock.LOCK_VIDEO));
        Wallpaper free = new Wallpaper(0, "lake", "Quiet Lake", null, "lake_thumb.png", null, new Lock(Lock.LOCK_NONE));
        assertTrue(WallpaperKt.isLocked(listed));
        assertFalse(WallpaperKt.isLocked(free));

        // This copy has the same key as listed, "night". Its extra State carries LOCK_VIDEO, which
        // marks that lock type as unlocked, so isLocked returns false.
        Wallpaper unlocked = new Wallpaper(0, "night", "Starry Night", null, "night_thumb.png", null,
                new Lock(Lock.LOCK_VIDEO), new State(Lock.LOCK_VIDEO));
        assertFalse(WallpaperKt.isLocked(unlocked));
        // runBlocking waits for the coroutine to finish, so the unlock is saved before the view
        // model reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new UnlockWallpaperCoroutine(unlocked).run(cont));

        WallpapersViewModel viewModel = new WallpapersViewModel(RuntimeEnvironment.getApplication());
        List<Item> items = Arrays.asList(new TitleItem("Wallpapers", false), new WallpaperItem(free), new WallpaperItem(listed));
        viewModel.syncState(items);
        // syncState publishes asynchronously, and a null value means nothing has been posted yet.
        // The loop polls up to 100 times, idling the main looper and sleeping 10 ms each round,
        // which is about one second in all.
        for (int i = 0; i < 100 && viewModel.getChangedPositions().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Position 2 is the listed wallpaper, since index 0 is the title and index 1 the free one.
        // The next assertion shows that syncState changes the listed object itself.
        assertEquals(Arrays.asList(2), viewModel.getChangedPositions().getValue().peekContent());
        assertFalse(WallpaperKt.isLocked(listed));
    }
}
