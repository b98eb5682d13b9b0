/*
 * Starts LatinIME under Robolectric with an editor attached and its input view set as a plain
 * activity's content. It then drives the menu and theme-guide panels, fetched through ExtraRouter
 * by ClipboardKeys. The menu test checks the item count, toggling the vibration switch and the
 * manage-themes button opening EntryActivity. The theme test saves one custom theme and copies one
 * downloaded pack, then checks that tapping each grid cell makes it the current theme.
 */
package board.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.ui.ExtraRouter;
import board.panel.ClipboardKeys;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.view.MainMenuView;
import com.bralerix.ui.entry.EntryActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import customtheme.CustomTheme;
import menu.SwitchMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;
import theme.AppSettings;
import theme.AppSettingsHolder;

/** The keyboard's menu panel and its theme guide, under the keyboard stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BoardPanelsTest {

    /**
     * The order matters: the editor is attached before onCreateInputView, and the looper is idled
     * so posted panel setup runs before the BOARD_INPUT panel is fetched.
     */
    private static BoardInputHolder startKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.attachEditor(new EditText(activity));
        activity.setContentView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        return (BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);
    }

    @Test
    public void menuOpensWithItsItemsASwitchTogglesAndManageThemesOpensEntry() {
        // The first child of the strip's left container opens the menu panel.
        startKeyboard().stripView.getFunEntryView().leftContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BoardMenuModule menu = (BoardMenuModule) ExtraRouter.getPanel(ClipboardKeys.BOARD_MENU);
        assertTrue(menu.isShowing());
        MainMenuView view = menu.menuController.viewRef.get();
        // The adapter holds two items, and the first is a switch bound to the "vibrate_on"
        // preference.
        assertEquals(2, view.recyclerView.getAdapter().getItemCount());
        assertEquals("vibrate_on", ((SwitchMenuItem) view.items.get(0)).preferenceKey);

        FeatureFlags settings = ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // Reads the current value first, so the toggle is checked against it whatever the default
        // is.
        boolean vibrate = settings.isVibrationEnabled();
        // Card clicks within 200 ms of the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Clicking the first row flips the setting. The one-second idle before it keeps the click
        // outside the window in which clicks are dropped.
        view.recyclerView.getChildAt(0).performClick();
        assertEquals(!vibrate, settings.isVibrationEnabled());

        view.manageThemeButton.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), intent.getComponent().getClassName());
        // The EntryActivity intent carries MORE_APPS set to true, and opening it closes the menu.
        assertTrue(intent.getBooleanExtra("MORE_APPS", false));
        assertFalse(menu.isShowing());
    }

    @Test
    public void themeGuideListsTheInstalledThemesAndATapSelectsOne() throws java.io.IOException {
        // Saves a custom theme, so one theme is installed before the pack is added.
        AppSettingsHolder.SettingsHolder.INSTANCE.saveCustomTheme(new CustomTheme("Mine", "diy.mine", new CustomTheme.Config("", 1)));
        // A theme pack downloaded in the app.
        java.io.File pack = AppSettingsHolder.packFile(RuntimeEnvironment.getApplication(), "com.keyboard.theme.neonnight");
        // Creates the target's parent directories. Files.copy without REPLACE_EXISTING throws if
        // the target file already exists.
        pack.getParentFile().mkdirs();
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/data/files/themes/neon_night.7z"), pack.toPath());
        startKeyboard();
        ExtraRouter.openPanel(ClipboardKeys.BOARD_THEME_GUIDE, null);
        shadowOf(Looper.getMainLooper()).idle();
        ThemeGuideModule guide = (ThemeGuideModule) ExtraRouter.getPanel(ClipboardKeys.BOARD_THEME_GUIDE);
        RecyclerView grid = guide.guideView.findViewById(R.id.themeRV);
        // The grid has two cells: the custom theme first, then the pack.
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performClick();
        // Each tap changes AppSettings' current theme straight away, without idling the looper.
        assertEquals("Mine", AppSettings.Holder.INSTANCE.currentTheme.name);
        grid.getChildAt(1).performClick();
        assertEquals("Neon Night", AppSettings.Holder.INSTANCE.currentTheme.name);
    }
}
