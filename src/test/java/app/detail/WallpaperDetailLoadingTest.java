/*
 * Runs the detail page's three loader coroutines against an ItemListViewModel seeded with a
 * preview row, an ad placeholder and a loading row. LoadInitialCoroutine adds related wallpapers
 * and removes the loading row. LoadMoreCoroutine is then called past the last page, where it adds
 * nothing and turns off autoLoad. LoadDetailCoroutine fills the preview with the full wallpaper's
 * content. Each loader is a Kotlin top-level suspend function called through its Kt class with
 * runBlocking, and the server is started and stopped around the test.
 */
package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.retrofit.ApiClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.ContentServer;

/** The detail page's data: the full wallpaper with its content, and related wallpapers page by page. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailLoadingTest {
    private ContentServer server;

    @Before
    public void start() {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
    }

    @After
    public void stop() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Test
    public void loadsPreviewAndPagesUntilTheLast() throws Exception {
        // The key "rain" is what the detail load looks up; the end of the test expects the
        // server's entry for it to carry a video URL ending in rain.mp4.
        Wallpaper listed = new Wallpaper(1, "rain", "Blue Rain", null, "rain_thumb.png", null, new Lock(Lock.LOCK_VIDEO));
        ItemListViewModel viewModel = new ItemListViewModel();
        // setValue must run on the main thread, which is the thread Robolectric runs this test on.
        viewModel.itemsLiveData.setValue(Arrays.asList(new WallpaperPreviewItem(listed, null), AdPlaceholderItem.INSTANCE, LoadingItem.INSTANCE));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> LoadInitialCoroutineKt.LoadInitialCoroutine(viewModel, c));
        List<Item> items = viewModel.items.getValue();
        // Six WallpaperItem rows are expected from this server after the first load.
        assertEquals(6, items.stream().filter(i -> i instanceof WallpaperItem).count());
        assertFalse(items.contains(LoadingItem.INSTANCE));
        // A pageIndex of -1 after the first load goes with the next step: loading more then adds
        // nothing and clears autoLoad.
        assertEquals(-1, viewModel.pageIndex);

        // Past the last page nothing is added and loading more stops.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> LoadMoreCoroutineKt.LoadMoreCoroutine(viewModel, c));
        assertFalse(viewModel.autoLoad);
        // An unchanged size shows that nothing was appended, not even a new loading row.
        assertEquals(items.size(), viewModel.items.getValue().size());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> LoadDetailCoroutineKt.LoadDetailCoroutine(viewModel, listed, c));
        // The looper is idled before each sleep so results posted to the main thread are delivered
        // at once; the loop ends when bgContent is set or after 500 rounds.
        for (int i = 0; i < 500 && ((WallpaperPreviewItem) viewModel.items.getValue().get(0)).getBgContent() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        WallpaperPreviewItem preview = (WallpaperPreviewItem) viewModel.items.getValue().get(0);
        // The video URL is read from the preview's wallpaper after the detail load, so it comes
        // from the fetched wallpaper's content.
        assertTrue(preview.getWallpaper().getContent().getVideoUrl().endsWith("rain.mp4"));
        assertNotNull(preview.getBgContent().getVideoUri());
    }
}
