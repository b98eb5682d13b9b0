/*
 * Hosts the store fragment in a bare activity and checks the five tab titles in order. It then
 * selects the tab at the fragment's zalleRioTab index. The pager position, the companion's tab
 * name and the fragments list must all agree on that page. A click on the toolbar's more icon must
 * start the upload activity. The main looper is idled after the commit and after the selection so
 * pager and tab updates have run.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.ui.Sticker2UploadStickerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store tab shows its five titled sub-tabs; a tab shows its page; the more icon opens the upload. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreFragmentTest {

    @Test
    public void subTabsAreTitledAndSwitchPages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StickerStoreFragment store = new StickerStoreFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = store.binding.tabLayout;
        String[] titles = {"Themes", "Stickers", "Fonts", "Sounds", "Emoticons"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Selecting the tab moves viewPager2 to the same index once the looper runs; fragments is
        // indexed by pager position, so the current item resolves to zalleRioFragment.
        tabs.getTabAt(store.zalleRioTab).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(store.zalleRioTab, store.binding.viewPager2.getCurrentItem());
        assertEquals("zallerio", StickerStoreFragment.Companion.getTabName(store));
        assertEquals(store.zalleRioFragment, store.fragments.get(store.binding.viewPager2.getCurrentItem()));

        store.binding.toolbarLayout.appMoreIcon.performClick();
        assertEquals(Sticker2UploadStickerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
