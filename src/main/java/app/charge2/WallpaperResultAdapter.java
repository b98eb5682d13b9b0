/*
 * Reuses the wallpaper list adapter for the result screen's item list, so that tapping a wallpaper
 * opens its detail screen.
 */
package app.charge2;

import app.wallpaper.WallpaperListAdapter;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.result.WallpaperResultActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperResultAdapter extends WallpaperListAdapter {

    public final WallpaperResultActivity activity;

    public WallpaperResultAdapter(WallpaperResultActivity activity, ArrayList<Item> items) {
        super(items);
        this.activity = activity;
    }

    @Override
    public final void onWallpaperClick(Wallpaper item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Opens the detail screen from the hosting activity and tags the launch with the source
        // "apply_success".
        WallpaperDetailActivity.Companion.start(activity, "apply_success", item);
    }
}
