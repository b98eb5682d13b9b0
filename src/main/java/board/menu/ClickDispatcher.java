/*
 * Routes clicks for four branches through one listener class. The constructor stores a target, a
 * data object and a kind, and onClick casts target and data to the types that kind expects. Kind 0
 * applies or rejects a theme from the theme guide grid, kind 1 opens the charge detail screen for
 * an item, and kind 2 applies a tapped wallpaper. Any other value invokes a theme-select callback.
 * A target or data of the wrong type for its kind fails with ClassCastException at click time.
 */
package board.menu;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.charge.manager.WelroLixAdapter;
import app.charge.manager.WelroLixFragment.WelroLixFragmentHelper;
import app.emoji.ui.ExtraRouter;
import app.wallpaper.WallpaperHolder;
import app.wallpaper.WallpaperListAdapter;
import board.panel.ClipboardKeys;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.ItemManager;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.event.app.AppEventLogger.EventParams;
import com.bralerix.ui.detail.charge.ChargeDetailActivity;
import suggestion.SuggestionPanel;
import theme.AppSettings;
import theme.entry.ThemeEntry;
import theme.select.ThemeSelectHandler;

/** Click listener shared by several views; {@code kind} selects the action. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; every value other than 0, 1 and 2 falls to the default
     * branch.
     */
    private final int kind;

    private final Object target;
    private final Object data;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // An unlocked theme is selected, redrawn and saved. A locked theme instead closes
                // the guide panel and hides the input panel's suggestions. Both paths then log the
                // theme name in two separate events.
                ThemeGuideModule.ThemeAdapter self = (ThemeGuideModule.ThemeAdapter) target;
                ThemeEntry theme = (ThemeEntry) data;

                AppSettings appSettings = AppSettings.Holder.INSTANCE;
                if (!appSettings.isLocked(theme)) {
                    self.selectTheme(self.themes, theme);
                    self.notifyDataSetChanged();
                    appSettings.saveTheme(theme);
                    v.post(com.facebook.appevents.CloseThemeGuideTask.INSTANCE);
                } else {
                    ExtraRouter.closePanel(ClipboardKeys.BOARD_THEME_GUIDE);
                    BoardInputHolder inputHolder = (
                            BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);

                    if (inputHolder != null) {
                        SuggestionPanel panel = inputHolder.suggestionPanel;
                        if (panel != null) {
                            panel.hide();
                        }
                    }
                }
                v.getContext();
                String themeName = theme.name;
                EventParams params = new EventParams();
                params.put("id", themeName);
                AppEventLogger.logAction("kb_default", "set", "", params);
                EventParams param = new EventParams();
                param.put("theme", theme.name);
                ThemeGuideModule.logEvent("click", param);
                break;

            case 1:
                WelroLixAdapter welroLixAdapter = (WelroLixAdapter) target;
                ItemManager item = (ItemManager) data;

                // The item inside the manager must be a WelroLixItem. The detail screen starts
                // from the fragment's activity with the source label "my", and requireActivity
                // throws if the fragment is not attached.
                WelroLixItem contentItem = (WelroLixItem) item.getItem();

                // The same target must also be a WelroLixFragmentHelper for this cast to
                // succeed.
                WelroLixFragmentHelper helper = (WelroLixFragmentHelper) welroLixAdapter;

                ChargeDetailActivity.Launcher launcher = ChargeDetailActivity.Launcher;
                FragmentActivity act = helper.getFragment().requireActivity();
                launcher.start(act, contentItem, "my");
                break;

            case 2:
                WallpaperListAdapter wallpaperListAdapter = (WallpaperListAdapter) target;
                WallpaperHolder wallpaperHolder = (WallpaperHolder) data;

                // A negative adapter position, such as RecyclerView.NO_POSITION (-1) while the
                // holder is unbound or being removed, makes the click a no-op.
                int wallpaperPosition = wallpaperHolder.getBindingAdapterPosition();
                if (wallpaperPosition < 0) {
                    break;
                }
                Item listItem = wallpaperListAdapter.items.get(wallpaperPosition);

                // Rows that are not WallpaperItem entries are ignored.
                if (listItem instanceof WallpaperItem) {
                    WallpaperItem wallpaperItem = (WallpaperItem) listItem;
                    wallpaperListAdapter.applyWallpaper(wallpaperItem.getWallpaper());
                }
                break;
            default:
                // Reached for kind 3 and every other value, negatives included.
                ThemeSelectHandler selfObj = (ThemeSelectHandler) target;
                ThemeItem themeItem = (ThemeItem) data;

                selfObj.callback.invoke(themeItem);
        }
    }

    /**
     * The argument order is target, data, kind; ThemeAdapter passes itself, the theme and 0.
     */
    public ClickDispatcher(Object target, Object data, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
}
