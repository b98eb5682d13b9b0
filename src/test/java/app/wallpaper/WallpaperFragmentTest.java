/*
 * Each test starts a ContentServer, points ApiClient at it and stops it afterwards. The fragment
 * is hosted in a bare activity and loadMore is called. The main looper is then drained between
 * short sleeps until the page arrives. The first test checks the item order. It also checks that
 * an observer's inserts minus removals equal the final size, so every change was announced to the
 * RecyclerView. The second saves an unlocked copy of a wallpaper through WallpapersLocalDataSource
 * while the activity is stopped, then checks that wallpaper's tile after the activity resumes.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.retrofit.ApiClient;
import app.welrolix.data.WallpapersLocalDataSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.ContentServer;

/** The wallpaper tab: the built-in item, then the server's pages with ad slots among the wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {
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

    // One page holds all six: the title once, an ad slot after the second wallpaper, each row announced to the list; the last page
    // (offset -1) ends the paging, so asking again adds nothing.
    @Test
    public void listsThePageWithBuiltInItemAndAdSlot() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperFragment fragment = new WallpaperFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<Item> items = fragment.wallpaperAdapter.items;
        // A one-element array lets the anonymous observer update the count. It starts at the
        // current size, so the built-in item is counted; a loading row inserted then removed nets
        // zero.
        int[] announced = {items.size()};
        fragment.wallpaperAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                announced[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                announced[0] -= count;
            }
        });
        fragment.loadMore();
        // Ends once there are at least 2 items and no LoadingItem, or after 500 rounds.
        for (int i = 0; i < 500 && (items.size() < 2 || items.contains(LoadingItem.INSTANCE)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Expected order is the built-in item, a title, lake, a second wallpaper, the ad slot at
        // index 4, then four more wallpapers: 1 + 1 + 6 + 1 = 9 items.
        assertSame(InternalWallpaperItem.INSTANCE, items.get(0));
        assertTrue(items.get(1) instanceof TitleItem);
        assertEquals("lake", ((WallpaperItem) items.get(2)).getWallpaper().getKey());
        assertTrue(items.get(4) == AdPlaceholderItem.INSTANCE || items.get(4) instanceof NativeAdItem);
        assertEquals(6, items.stream().filter(i -> i instanceof WallpaperItem).count());
        assertEquals(9, items.size());
        assertEquals(items.size(), announced[0]);

        // The page just loaded was the last one, so a second loadMore must leave items equal to
        // this copy.
        List<Item> before = new ArrayList<>(items);
        fragment.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, items);
    }

    // A wallpaper unlocked on its page (kept in history.json) shows no lock on its tile once the tab is back.
    @Test
    public void unlockedWallpaperLosesItsLockOnReturn() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WallpaperFragment fragment = new WallpaperFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.loadMore();
        // At least four items are needed so index 3, the second wallpaper, exists; its tile starts
        // with lockTV visible.
        for (int i = 0; i < 500 && fragment.wallpaperAdapter.items.size() < 4; i++) idle();
        Wallpaper night = ((WallpaperItem) fragment.wallpaperAdapter.items.get(3)).getWallpaper();
        RecyclerView list = fragment.requireView().findViewById(R.id.moreRV);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.lockTV).getVisibility());
        // The save happens while the activity is stopped, so restart and resume run the fragment's
        // return path with the unlocked record already written.
        controller.pause().stop();
        // runBlocking from Java: the lambda receives the scope and a continuation and hands the
        // continuation to the suspend saveWallpaper. The copy keeps key, title, thumbnail and
        // lock, and builds its State from the lock's type.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> WallpapersLocalDataSource.INSTANCE.saveWallpaper(
                new Wallpaper(0, night.getKey(), night.getTitle(), null, night.getThumbUrl(), null, night.getLock(), new State(night.getLock().getType())), cont));
        controller.restart().resume();
        for (int i = 0; i < 50; i++) idle();
        // The same RecyclerView is queried after the return, and the holder at position 3 now has
        // lockTV gone.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.lockTV).getVisibility());
    }

    /**
     * Drains the main looper, then sleeps 10 ms so background loads have time to post their
     * results; callers loop on it.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
