package app.wallpaper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;

/**
 * Wallpaper cells and the bundled wallpaper take one span; titles, ads and loading rows the whole row.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperFragment fragment;
    public final int spanCount;

    public GridSpanSizeLookup(WallpaperFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        Item item = fragment.wallpaperAdapter.items.get(position);
        return item instanceof WallpaperItem || item == InternalWallpaperItem.INSTANCE ? 1 : spanCount;
    }
}
