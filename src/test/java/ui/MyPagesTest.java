/*
 * Runs one shared scenario, listsOneAndDeletesIt, against five ItemListFragment pages: downloaded
 * themes, applied wallpapers, DIY themes, sticker groups and added text faces. Each test first
 * stores one item the way its own screen would. The scenario then shows the page, waits for one
 * row, turns on edit mode, taps the row's delete button and expects an empty adapter with the
 * empty view shown. Four tests also check the store itself, such as the theme pack file being gone
 * or the text face returning to type 0.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.model.Sticker2;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.store.LocalDiyFragment;
import app.store.LocalStickerFragment;
import app.store.LocalThemeFragment;
import app.welrolix.data.SaveWallpaperCoroutine;
import customtheme.CustomTheme;
import emotion.StickerFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import sticker.StickerManager;
import textface.LocalTextFaceFragment;
import theme.AppSettingsHolder;

/** Each "My" page lists what another screen saved and deletes it in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        // Runs before each test, so the stores the pages read have the application context.
        core.AppContextHolder.init(context);
    }

    @Test
    public void downloadedTheme() throws Exception {
        File pack = AppSettingsHolder.packFile(context, "theme.ocean");
        pack.getParentFile().mkdirs();
        // An empty file at the path packFile gives is enough for the theme page to list one theme.
        pack.createNewFile();
        listsOneAndDeletesIt(new LocalThemeFragment());
        assertEquals(false, pack.exists());
    }

    @Test
    public void appliedWallpaper() throws Exception {
        Wallpaper lake = new Wallpaper(0, "lake", "Quiet Lake", null, "lake_thumb.png", null, new Lock(Lock.LOCK_NONE));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SaveWallpaperCoroutine(lake).run(cont));
        // Only the shared scenario checks this page; no store check follows.
        listsOneAndDeletesIt(new LocalItemsFragment());
    }

    @Test
    public void savedDiyTheme() throws Exception {
        AppSettingsHolder.SettingsHolder.INSTANCE.saveCustomTheme(new CustomTheme("Mine", "diy1", new CustomTheme.Config("bg.png", 1L)));
        listsOneAndDeletesIt(new LocalDiyFragment());
        assertEquals(Collections.emptyList(), AppSettingsHolder.SettingsHolder.INSTANCE.getCustomThemes());
    }

    @Test
    public void addedStickerGroup() throws Exception {
        Sticker2.StickerGroup cats = new Sticker2.StickerGroup();
        cats.key = "cats";
        cats.name = "Cats";
        StickerManager.getInstance().addToLocal(context, cats);
        listsOneAndDeletesIt(new LocalStickerFragment());
        assertEquals(0, StickerManager.getInstance().loadGroups(context).size());
    }

    @Test
    public void addedTextFace() throws Exception {
        String title = StickerFragment.loadTextFaces(context).get(0).title;
        // Marks the first text face as added by putting its title in the KEY_ADDED set; apply()
        // updates the in-memory preferences at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(StickerFragment.KEY_ADDED, Collections.singleton(title)).apply();
        listsOneAndDeletesIt(new LocalTextFaceFragment());
        // After the delete, the group reads as not added (type 0) again.
        assertEquals(0, StickerFragment.loadTextFaces(context).get(0).type);
    }

    /**
     * Adds the page to a bare activity and waits for exactly one row. It turns on edit mode, lays
     * the list out by hand, taps the first row's delete button and waits for the adapter to empty.
     */
    private static void listsOneAndDeletesIt(ItemListFragment page) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.adapter.getItemCount() == 1);
        assertEquals(1, page.adapter.getItemCount());
        page.setEditMode(true);
        RecyclerView list = page.binding.recyclerView;
        // Measure specs of 0 are UNSPECIFIED with no size; the layout call at 1000 by 1000 then
        // creates the row views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View delete = list.getChildAt(0).findViewById(R.id.delete_button_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await(() -> page.adapter.getItemCount() == 0);
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.binding.llEmpty.getVisibility());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, idling before each 10 ms sleep (about 2 s), and returns
        // silently so the caller's assertions report a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
