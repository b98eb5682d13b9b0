/*
 * Saves two wallpapers in order, lake then rose, through SaveWallpaperCoroutine. It checks that
 * WallpaperManagerViewModel.fetch publishes them with rose first, and that delete(rose) leaves
 * only lake with isEmpty false. Results arrive through LiveData, so await() idles the main looper
 * until the expected value shows up or about 2 s pass.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.welrolix.data.SaveWallpaperCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class WallpaperManagerViewModelTest {

    // Applied wallpapers are saved newest first; deleting one leaves the other.
    @Test
    public void listsSavedWallpapersAndDeletes() throws Exception {
        Wallpaper lake = new Wallpaper(0, "lake", "Quiet Lake", null, "lake_thumb.png", null, new Lock(Lock.LOCK_NONE));
        Wallpaper rose = new Wallpaper(0, "rose", "Rose Garden", null, "rose_thumb.png", null, new Lock(Lock.LOCK_NONE));
        // Each save runs to completion before the next starts, which fixes the order: lake first,
        // rose second.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SaveWallpaperCoroutine(lake).run(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SaveWallpaperCoroutine(rose).run(cont));

        WallpaperManagerViewModel viewModel = new WallpaperManagerViewModel(RuntimeEnvironment.getApplication());
        viewModel.fetch();
        // getManagerItems() holds null until fetch has published its list.
        await(() -> viewModel.getManagerItems().getValue() != null);
        List<WallpaperManagerItem> items = viewModel.getManagerItems().getValue();
        assertEquals(2, items.size());
        // Rose was saved last yet comes first, which shows the newest-first order.
        assertEquals("rose", items.get(0).getWallpaper().getKey());

        viewModel.delete(rose);
        await(() -> viewModel.getManagerItems().getValue().size() == 1);
        assertEquals("lake", viewModel.getManagerItems().getValue().get(0).getWallpaper().getKey());
        // isEmpty must hold an actual FALSE, not null, once one wallpaper remains.
        assertEquals(Boolean.FALSE, viewModel.isEmpty().getValue());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
