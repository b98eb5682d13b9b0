/*
 * Builds DownloadManagerFragment in a FragmentActivity after one charge pack, "aurora", is added
 * to history through WelroLixFiles. It reads the eight tab titles, then selects tab 2 and waits
 * until the LocalPackFragment at that index is added and its page adapter shows the single pack;
 * the window is measured and laid out by hand during the wait. Clicking the title text toggles
 * edit mode: the title reads "Done", paging is disabled and the row's delete icon shows. A second
 * click restores "Edit" and paging. await advances the main looper's clock by 50 ms per round.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.binding.TabPagerBinding;
import app.welrolix.data.WelroLixFiles;
import app.welrolix.data.WelroLixLocalDataTest;
import pack.LocalPackFragment;

/** The My tab's eight titled pages; tapping the title puts the shown page (here the charge packs) in edit mode and back. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerFragmentTest {

    @Test
    public void titledPagesAndTheTitleTogglesEditModeOfTheShownPage() throws Exception {
        core.AppContextHolder.init(RuntimeEnvironment.getApplication());
        WelroLixFiles.addToHistory(WelroLixLocalDataTest.pack("aurora", 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadManagerFragment fragment = new DownloadManagerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The binding field is declared with a broader type, so it is cast to the tab pager's
        // binding.
        TabPagerBinding binding = (TabPagerBinding) fragment.binding;
        List<String> titles = new ArrayList<>();
        // String.valueOf turns the tab's CharSequence into a String, giving "null" for a tab
        // without text instead of throwing.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) titles.add(String.valueOf(binding.tabLayout.getTabAt(i).getText()));
        assertEquals(Arrays.asList("Themes", "Wallpapers", "Charging", "Custom", "Stickers", "Fonts", "Sounds", "Emoticons"), titles);

        binding.tabLayout.getTabAt(2).select();
        // Entries in fragments line up with tab positions, so index 2 is the Charging page.
        LocalPackFragment pack = (LocalPackFragment) fragment.fragments.get(2);
        View root = activity.getWindow().getDecorView();
        // ViewPager2 creates its page fragments only during layout, so the decor view is measured
        // and laid out at 320 by 470 in every round until the page is added.
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
            return pack.isAdded();
        });
        // An item count of 1 matches the single history entry added at the start.
        await(() -> pack.isAdded() && pack.getPackPage() != null && pack.getPackPage().adapter.getItemCount() == 1);
        assertSame(pack, fragment.currentPage);

        binding.titleText.performClick();
        assertEquals("Done", binding.titleText.getText().toString());
        // In edit mode, swiping between pages is turned off.
        assertFalse(binding.viewPager.isUserInputEnabled());
        RecyclerView list = pack.getPackPage().binding.list;
        // Measured with unspecified specs and laid out at 1000 by 1000, the list creates its first
        // child so the delete icon can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View delete = list.getChildAt(0).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        binding.titleText.performClick();
        assertEquals("Edit", binding.titleText.getText().toString());
        assertTrue(binding.viewPager.isUserInputEnabled());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // idleFor moves Robolectric's clock forward 50 ms, so delayed posts also run, not only
            // those already due; up to 300 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
