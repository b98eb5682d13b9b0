/*
 * Saves one wallpaper through SaveWallpaperCoroutine, run to completion with runBlocking, then
 * adds LocalItemsFragment and waits until its adapter holds it. In edit mode the first row's
 * delete button is shown. Tapping it empties the adapter and shows the empty view, and a later
 * onReload still finds nothing, so the delete reached storage and not just the list.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.welrolix.data.SaveWallpaperCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The My tab's saved wallpapers page: an applied wallpaper is listed, and edit mode deletes it. */
@RunWith(RobolectricTestRunner.class)
public class LocalItemsFragmentTest {
    @Test
    public void listsTheAppliedWallpaperAndDeletesIt() throws Exception {
        Wallpaper lake = new Wallpaper(0, "lake", "Quiet Lake", null, "lake_thumb.png", null, new Lock(Lock.LOCK_NONE));
        // runBlocking returns only when the save is done, so the fragment always finds the
        // wallpaper when it loads.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SaveWallpaperCoroutine(lake).run(cont));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalItemsFragment page = new LocalItemsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.adapter.items.size() == 1);
        assertEquals("Quiet Lake", page.adapter.items.get(0).title);

        page.setEditMode(true);
        // Idling lets the rows rebind, which shows their delete buttons.
        shadowOf(Looper.getMainLooper()).idle();
        View delete = page.binding.recyclerView.getChildAt(0).findViewById(R.id.delete_button_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await(() -> page.adapter.items.isEmpty());
        assertEquals(View.VISIBLE, page.binding.llEmpty.getVisibility());
        // Reloading from storage confirms the wallpaper is gone there too.
        page.onReload();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.adapter.items.isEmpty());
    }

    /**
     * Idles the main looper before each 10 ms sleep, up to 300 times (about 3 s), and returns
     * silently on a timeout so the next assertion fails with its own message.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
