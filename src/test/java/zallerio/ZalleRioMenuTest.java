/*
 * Builds the keyboard service on a fresh install with one font registered, then opens the
 * cool-font menu and clicks its two action rows. Each click must start EntryActivity carrying that
 * row's source extra. The extras of the last click's intent then start MainActivity, whose store
 * fragment must show the fonts page. The font and the theme holder are process-wide state, so both
 * are set before the service is built.
 */
package zallerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.store.StickerStoreFragment;
import app.ui.binding.TabViewPagerBinding;
import app.ui.observers.ZalleRioManager;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.AppSettingsHolder;

/**
 * On a fresh install the keyboard's cool-font menu lists its actions and the fonts held;
 * an action opens EntryActivity with its source, which lands on the store's Fonts page.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalleRioMenuTest {

    @Test
    public void menuOpensOnAFreshInstallAndItsActionsOpenTheFontsPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettingsHolder.SettingsHolder.INSTANCE.currentTheme = null;  // no theme applied yet
        ZalleRioResouce font = new ZalleRioResouce();
        font.mPreview = "Bold";
        // The font must be registered before showCoolFontMenu, which reads the manager's resources
        // only when it builds the list.
        ZalleRioManager.getInstance().addResource(font);
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        RecyclerView menu = ime.showCoolFontMenu();
        RecyclerView.Adapter adapter = menu.getAdapter();
        // The menu holds the two action items showCoolFontMenu adds first, plus the one registered
        // font: 2 + 1 = 3.
        assertEquals(3, adapter.getItemCount());
        String[] sources = {"kb_cool_font_my", "kb_cool_font_recom"};
        Intent intent = null;
        // Only positions 0 and 1, the action rows, are clicked; position 2 is the font row.
        for (int i = 0; i < sources.length; i++) {
            // Creating and binding a holder by hand gives a clickable view for position i without
            // depending on layout.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(menu, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's intent; after the loop, intent holds the second action's intent.
            intent = shadowOf(app).getNextStartedActivity();
            assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(sources[i], intent.getStringExtra("key_source"));
        }
        // EntryActivity hands its extras on to MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtras(intent.getExtras())).setup().get();
        // Draining the main looper runs posted work, such as fragment setup, before the tab and
        // pager are read.
        shadowOf(Looper.getMainLooper()).idle();
        StickerStoreFragment store = main.stickerStoreFragment;
        assertEquals(3, main.currentTab);
        assertEquals(store.zalleRioTab, ((TabViewPagerBinding) store.binding).viewPager.getCurrentItem());
    }
}
