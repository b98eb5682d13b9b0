/*
 * Fills in the one piece WallpaperListAdapter leaves abstract. It keeps the fragment that hosts
 * the list so that a tap can start the detail screen from that fragment's activity.
 */
package app.wallpaper;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import java.util.ArrayList;

/**
 * The wallpaper tab's list. A tap opens the wallpaper's detail page.
 */
public final class WallpaperAdapter extends WallpaperListAdapter {
    public final WallpaperFragment fragment;

    public WallpaperAdapter(WallpaperFragment fragment, ArrayList<Item> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public void onWallpaperClick(Wallpaper item) {
        // The source tag is "wallpaper_page". item is null for the bundled wallpaper, so the
        // detail screen receives null then. requireActivity throws if the fragment is detached.
        WallpaperDetailActivity.Companion.start(fragment.requireActivity(), "wallpaper_page", item);
    }
}
